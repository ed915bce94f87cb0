/*
 * Opens the video detail screen for a tapped row of the pull-to-refresh video list and passes that
 * row's video id and title.
 */
package com.xm4399.gonglve.action;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 视频列表项目点击监视器
 * 
 */
class VideoChildItemClickListener implements AdapterView.OnItemClickListener {

	final VideoChildFragment fragment;

	VideoChildItemClickListener(VideoChildFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Adapter positions count header rows, so they are subtracted: with one header, a tap at
		// position 3 reads mList item 2.
		int postion1 = position - fragment.mListView.getRefreshableView()
				.getHeaderViewsCount();
		Intent intent = new Intent(fragment.getActivity(),
				VideoDetailActivity.class);
		intent.putExtra("id", fragment.mList.get(postion1).getVid());
		intent.putExtra("title", fragment.mList.get(postion1).getTitle());
		fragment.getActivity().startActivity(intent);
	}

}
