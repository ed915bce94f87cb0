/*
 * Handles a page of comments. It reopens paging, reports a first load to dataLoadComplete and
 * shows the total count. It then either shows the no-comment label or appends the page to
 * mComments.
 */
package com.xm4399.gonglve.action;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.xm4399.gonglve.bean.CommentEntitys;
import com.fenlatec.devtool.utils.json.JsonUtil;

import org.json.JSONObject;

class CommentsResponseListener implements Response.Listener<JSONObject> {

    final VideoDetailActivity activity;

    CommentsResponseListener(VideoDetailActivity a){
        activity = a;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Set on every reply, so another page can be requested afterwards.
        activity.mContinueLoad = true;

        // Only a "normal" load reports completion; "loadingMore" pages skip it.
        if (activity.mTag.equals("normal")){
            activity.CommentDataLoadComplete = true;
            activity.dataLoadComplete();
        }

        CommentEntitys commentEntitys = JsonUtil.fromJson(CommentEntitys.class, response.toString());
        activity.mtvCommentTotalNum.setText(commentEntitys.getNum());

        if (commentEntitys.getNum().equals("0")){
            // With zero comments, pageNum goes back to 0 and the loading footer is removed from
            // the list.
            activity.pageNum = 0;
            activity.mtvNoComment.setVisibility(View.VISIBLE);
            activity.mListView.removeFooterView(activity.mFooterView);
        } else {
            try {
                // If the count is not numeric, the error is only logged and mCommentTotalNum keeps
                // its previous value.
                activity.mCommentTotalNum = Integer.parseInt(commentEntitys.getNum());
            } catch (NumberFormatException ex){
                Log.d("TAG", "字符串转化为数字出错");
            }
            //评论赋值
            activity.mComments.addAll(commentEntitys.getContent());
            // addAll appends, so each new page is added after the earlier ones.
            activity.mCommentAdapter.notifyDataSetChanged();

            activity.mFooterPB.setVisibility(View.VISIBLE);
            activity.mFooterPrompt.setText("正在加载中......");
        }
    }

}
