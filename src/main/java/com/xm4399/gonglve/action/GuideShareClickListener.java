/*
 * On each tap, builds a share entity from the guide info, using pic as the image, typename as the
 * title and typedir as the URL. It then shows that entity in a newly created ShareDialog.
 */
package com.xm4399.gonglve.action;

import android.view.View;

import com.xm4399.gonglve.bean.ArticleAndVideoBean;
import com.xm4399.gonglve.dialog.ShareDialog;

class GuideShareClickListener implements View.OnClickListener {
    private final GameDetailGuideFragment fragment;

    GuideShareClickListener(final GameDetailGuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        com.f.a.b.a(fragment.getActivity(), "zone_share");
        ArticleAndVideoBean entity = new ArticleAndVideoBean();
        entity.setPicUrl(fragment.guideInfo.getPic());
        entity.setTitle(fragment.guideInfo.getTypename());
        entity.setUrl(fragment.guideInfo.getTypedir());
        ShareDialog dialog = new ShareDialog(fragment.getActivity());
        dialog.show(entity);
    }
}
