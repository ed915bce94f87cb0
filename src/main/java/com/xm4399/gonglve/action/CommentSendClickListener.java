/*
 * Validates the text in the comment box and sends it when send is tapped. Empty text, or text
 * under 5 bytes in GB2312, gets a toast and leaves the box untouched. Otherwise isReplay chooses
 * between fragment.comment and fragment.reply, and a logged-out user is shown a login popup
 * instead. In every case that passes validation, the reply flag is then cleared, the box is
 * emptied and the bar returns to share mode, including the case where only the popup was shown.
 */
package com.xm4399.gonglve.action;

import android.text.TextUtils;
import android.view.View;

import com.xm4399.gonglve.bean.AlertEntity;
import com.xm4399.gonglve.dialog.AlertPopup;
import com.xm4399.gonglve.util.CommonUtils;

import java.io.UnsupportedEncodingException;

class CommentSendClickListener implements View.OnClickListener {
    private final GameDetailCommentFragment fragment;

    CommentSendClickListener(final GameDetailCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        final String comment = fragment.mCommentContent.getText().toString();
        // 当评论内容为空给出提示
        if (TextUtils.isEmpty(comment)) {
            CommonUtils.showToast(fragment.getActivity(), "您还未输入发送内容");
        } else {
            byte[] str = new byte[200];
            try {
                // The length is measured in GB2312 bytes, where a Chinese character takes 2 bytes
                // and an ASCII letter takes 1. So two Chinese characters (4 bytes) are rejected,
                // while three (6 bytes) or five letters pass.
                str = comment.getBytes("gb2312");
            } catch (UnsupportedEncodingException e) {
                // If the charset is unavailable, str keeps its 200-byte initial array, and the
                // length check below passes.
                e.printStackTrace();
            }
            if (str.length < 5) {
                CommonUtils.showToast(fragment.getActivity(), "亲，您发表的内容太少了");
            } else {
                // 如果为评论发表评论
                if (!fragment.isReplay) {
                    if (fragment.mySharedPreferences.isUserLoginState()) {

                        fragment.comment(comment);
                    } else {
                        // A logged-out user gets a needLogin popup with cancel and login buttons,
                        // and the text is not sent.
                        AlertEntity entity = new AlertEntity();
                        entity.setType("needLogin");
                        entity.setTitle("");
                        entity.setContent("您还未登录，不能评论，请先登录");
                        entity.setCancelContent("取消");
                        entity.setConfirmContent("登录");
                        entity.setUrl("");
                        AlertPopup alert = new AlertPopup(fragment.getActivity(),
                                entity, fragment.requestQueue,
                                fragment.mySharedPreferences);
                        alert.show();
                    }
                } else {// 如果为回复发表回复
                    if (fragment.mySharedPreferences.isUserLoginState()) {

                        fragment.reply(comment);
                    } else {
                        AlertEntity entity = new AlertEntity();
                        entity.setType("needLogin");
                        entity.setTitle("");
                        entity.setContent("您还未登录，不能回复，请先登录");
                        entity.setCancelContent("取消");
                        entity.setConfirmContent("登录");
                        entity.setUrl("");
                        AlertPopup alert = new AlertPopup(fragment.getActivity(),
                                entity, fragment.requestQueue,
                                fragment.mySharedPreferences);
                        alert.show();
                    }
                }
                // 发送后隐藏发送按钮，恢复分享栏
                fragment.isReplay = false;
                fragment.onFocusChange(false);
                fragment.mSendComment.setVisibility(View.GONE);
                fragment.mlayoutShare.setVisibility(View.VISIBLE);
                fragment.mRelativeLayoutScore.setVisibility(View.GONE);
                fragment.mCommentContent.setText("");
            }
        }
    }
}
