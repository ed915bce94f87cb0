/*
 * Opens VideoDetailActivity for the tapped row of the video result list, passing that video's id
 * and title as the "id" and "title" extras.
 */
package com.xm4399.gonglve.action;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 视频结果列表item点击监听类
 * 
 *
 */
class VideoResultItemClickListener implements AdapterView.OnItemClickListener {

	final SearchgFragment fragment;

	VideoResultItemClickListener(SearchgFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(fragment.getActivity(),
				VideoDetailActivity.class);
		// Position indexes mVideoResultList directly, so list rows must match the list's entries
		// one-to-one.
		intent.putExtra(
				"id",
				fragment.mVideoResultList.get(position)
						.getId());
		intent.putExtra(
				"title",
				fragment.mVideoResultList.get(position)
						.getTitle());
		fragment.getActivity().startActivity(intent);

	}

}
