/*
 * Checks the text typed into the article page's comment box, then sends it through
 * activity.comment or activity.reply, chosen by the activity's isReplay flag. Empty text, or text
 * under five bytes in GB2312, stops with a toast. A logged-out user gets a login popup instead of
 * a send. After a send or a login popup, the reply flag, focus and bottom bar are reset and the
 * box is cleared.
 */
package com.xm4399.gonglve.action;

import android.text.TextUtils;
import android.view.View;

import com.xm4399.gonglve.bean.AlertEntity;
import com.xm4399.gonglve.dialog.AlertPopup;
import com.xm4399.gonglve.util.CommonUtils;

import java.io.UnsupportedEncodingException;

class ArticleCommentSendClickListener implements View.OnClickListener {
        final NewsDetailActivity activity;

        ArticleCommentSendClickListener(NewsDetailActivity activity) {
            this.activity = activity;
        }

        /**
         * 提交评论
         */
        @Override
        public void onClick(View view) {
            String text = activity.mCommentContent.getText().toString();
            if (TextUtils.isEmpty(text)) {
                CommonUtils.showToast(activity, "您还未输入发送内容");
            } else  {
                // If the charset lookup throws, bytes keeps this 200-element array, so the length
                // check below passes.
                byte[] bytes = new byte[200];
                try {
                    bytes = text.getBytes("gb2312");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // GB2312 uses two bytes per Chinese character and one per ASCII character. Two
                // Chinese characters (4 bytes) or "abcd" are refused, while three Chinese
                // characters (6 bytes) or "abcde" pass.
                if (bytes.length < 5) {
                    CommonUtils.showToast(activity, "亲，您发表的内容太少了");
                } else {
                    if (activity.isReplay == false) {
                        if (activity.mMySharedPreferences.isUserLoginState()) {
                            activity.comment(text);
                        } else {
                            // A logged-out user gets a needLogin popup built with the activity's
                            // request queue and preferences, and the text is not sent.
                            AlertEntity alertReturnBean = new AlertEntity();
                            alertReturnBean.setType("needLogin");
                            alertReturnBean.setTitle("");
                            alertReturnBean.setContent("您还未登录，不能评论，请先登录");
                            alertReturnBean.setCancelContent("取消");
                            alertReturnBean.setConfirmContent("登录");
                            alertReturnBean.setUrl("");
                            AlertPopup dialogLinkPopup = new AlertPopup(activity, alertReturnBean, activity.mRequestQueue, activity.mMySharedPreferences);
                            dialogLinkPopup.show();
                        }
                    } else {
                        if (activity.mMySharedPreferences.isUserLoginState()) {
                            activity.reply(text);
                        } else {
                            AlertEntity alertReturnBean = new AlertEntity();
                            alertReturnBean.setType("needLogin");
                            alertReturnBean.setTitle("");
                            alertReturnBean.setContent("您还未登录，不能回复，请先登录");
                            alertReturnBean.setCancelContent("取消");
                            alertReturnBean.setConfirmContent("登录");
                            alertReturnBean.setUrl("");
                            AlertPopup dialogLinkPopup = new AlertPopup(activity, alertReturnBean, activity.mRequestQueue, activity.mMySharedPreferences);
                            dialogLinkPopup.show();
                        }
                    }
                    // This reset runs after a login popup as well as after a send, so the typed
                    // text is cleared either way. The next send is then a top-level comment until
                    // isReplay is set again.
                    activity.isReplay = false;
                    activity.onFocusChange(false);
                    activity.mSendComment.setVisibility(View.GONE);
                    activity.mlayoutCollect.setVisibility(View.VISIBLE);
                    activity.mlayoutShare.setVisibility(View.VISIBLE);
                    activity.mRelativeLayoutScore.setVisibility(View.GONE);
                    activity.mCommentContent.setText("");

                }
            }
        }
    }
