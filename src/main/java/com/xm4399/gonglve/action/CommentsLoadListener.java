/*
 * Fills an article's comment section from a comment response. It shows the total, then either
 * marks the article as having no comments or appends this page of comments. Either way it
 * re-enables paging. On the "normal" load it also sets its completion flag and calls
 * dataLoadComplete, which OtherLookLoadListener also calls after setting its own flag.
 */
package com.xm4399.gonglve.action;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.xm4399.gonglve.bean.CommentEntitys;
import com.fenlatec.devtool.utils.json.JsonUtil;

import org.json.JSONObject;

class CommentsLoadListener implements Response.Listener<JSONObject> {
    final NewsDetailActivity owner;

    CommentsLoadListener(NewsDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        CommentEntitys commentEntitys = JsonUtil.fromJson(CommentEntitys.class, jsonObject.toString());
        owner.mtvCommentTotalNum.setText(commentEntitys.getNum());
        // The count arrives as a string, and "0" resets pageNum to 0, shows the no-comment text
        // and removes the loading footer.
        if (commentEntitys.getNum().equals("0") ){

            owner.pageNum=0;

            owner.mtvNoComment.setVisibility(View.VISIBLE);//显示无评论;
            owner.mListView.removeFooterView(owner.mFooterView);
        } else {
            try {
                // A non-numeric count is only logged, so mCommentTotalNum keeps its old value
                // while the new comments are still appended.
                owner.mCommentTotalNum = Integer.parseInt(commentEntitys.getNum());//获取总评论数
            } catch (NumberFormatException e) {
                Log.d("TAG", "字符串转化为数字出错");
            }
            owner.mComments.addAll(commentEntitys.getContent());
            owner.mCommentAdapter.notifyDataSetChanged();
            owner.mFooterPB.setVisibility(View.VISIBLE);
            owner.mFooterPrompt.setText("正在加载中......");
        }
        // Set in both branches so a later scroll may ask for more comments.
        owner.mContinueLoad = true;
        if (owner.mTag.equals("normal")) {
            owner.CommentDataLoadComplete = true;
            owner.dataLoadComplete();
        }
    }
}
