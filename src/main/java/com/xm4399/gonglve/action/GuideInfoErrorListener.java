package com.xm4399.gonglve.action;

import android.util.Log;

import com.a.a.aa;
import com.a.a.u_2;

import de.greenrobot.event.EventBus;

/**
 * Logs the failure and posts the shared "dataloadError" string, as the more-guides and news error
 * listeners do.
 */
class GuideInfoErrorListener  implements u_2{
    final GameDetailGuideFragment owner;

    GuideInfoErrorListener(GameDetailGuideFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(aa error) {
        Log.e("TAG",error.getMessage(),error);
        EventBus.getDefault().post("dataloadError");
    }
}
