/*
 * Volley listener that parses a comment-list JSON response and writes the result directly into
 * fields of the GameDetailCommentFragment it was built with. A count of "0" zeroes pageNum and
 * removes the list footer. Any other count stores the parsed total, appends the page of comments
 * to the adapter's list and shows the loading footer. Either way, scroll loading is re-enabled at
 * the end.
 */
package com.xm4399.gonglve.action;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.xm4399.gonglve.bean.CommentEntitys;
import com.fenlatec.devtool.utils.json.JsonUtil;

import org.json.JSONObject;

/**
 * 游戏详情界面评论网络返回后的监听者
 * 
 */
class CommentListListener implements Response.Listener<JSONObject> {
	final GameDetailCommentFragment fragment;

	CommentListListener(GameDetailCommentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(final JSONObject response) {
		CommentEntitys commentEntitys = JsonUtil.fromJson(CommentEntitys.class,
				response.toString());
		// 显示当前游戏的评论总数
		fragment.mtvCommentTotalNum.setText(commentEntitys.getNum());
		if (commentEntitys.getNum().equals("0")) {
			fragment.pageNum = 0;
			fragment.mListView.removeFooterView(fragment.mFooterView);// 没有评论的情况就直接隐藏页脚
		} else {

			try {
				// If the count is not numeric, mCommentTotalNum keeps its previous value, but the
				// comments are still appended.
				fragment.mCommentTotalNum = Integer.parseInt(commentEntitys
						.getNum());
			} catch (NumberFormatException e) {
				Log.d("TAG", "字符串转化为数字出错");
			}

			fragment.mComments.addAll(commentEntitys.getContent());
			fragment.mCommentAdapter.notifyDataSetChanged();
			fragment.mFooterPB.setVisibility(View.VISIBLE);// 页脚显示进度条
			fragment.mFooterPrompt.setText("正在加载中......");
		}

		// The progress bar is hidden only for the "normal" tag.
		if (fragment.mTag.equals("normal")) {
			fragment.showProgressBar(false);// 隐藏progressBar
		}
		// 标记是否继续执行滚动加载
		fragment.mContinueLoad = true;
	}
}
