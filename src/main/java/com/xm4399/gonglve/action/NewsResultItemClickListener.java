/*
 * Opens NewsDetailActivity for the tapped row of the article result list, passing only the article
 * id as the "id" extra.
 */
package com.xm4399.gonglve.action;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 文章结果列表item点击监听类
 * 
 *
 */
class NewsResultItemClickListener implements AdapterView.OnItemClickListener {

	final SearchgFragment fragment;

	NewsResultItemClickListener(SearchgFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(fragment.getActivity(),
				NewsDetailActivity.class);
		// Position indexes mNewsResultList directly, so rows must match list entries.
		intent.putExtra(
				"id",
				fragment.mNewsResultList.get(position)
						.getId());
		fragment.getActivity().startActivity(intent);

	}

}
