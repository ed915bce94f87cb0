/*
 * Turns viewport scroll changes into a message with what 1 on the activity's UI handler. Its arg1
 * is 2 when the new y offset sy is less than the old oy, and 1 otherwise.
 */
package com.xm4399.gonglve.action;

import android.os.Message;

import com.xm4399.gonglve.view.OnViewportChangedListener;

class ScoreChangeListener implements OnViewportChangedListener {
        final NewsDetailActivity activity;

        ScoreChangeListener(NewsDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onViewportChanged(int sx, int sy, int ox, int oy) {
            int tag = 1;
            // E.g. sy 100 and oy 300 give 2, while equal offsets give 1.
            if (sy < oy) {
                tag = 2;
            }
            Message message = new Message();
            message.what = 1;
            message.arg1 = tag;
            activity.mUiHandler.sendMessage(message);
        }
    }
