/*
 * Opens GameDetailActivity for the tapped row of the game project result list, passing that
 * entity's id and type name.
 */
package com.xm4399.gonglve.action;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 游戏专题列表item点击监听类
 * 
 *
 */
class GameProjectItemClickListener implements AdapterView.OnItemClickListener {

	final SearchgFragment fragment;

	GameProjectItemClickListener(SearchgFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(fragment.getActivity(),
				GameDetailActivity.class);
		// The click position is used directly as an index into mGameProjectEntityList, so the
		// list's rows must line up one-to-one with that list.
		intent.putExtra(
				"id", fragment.mGameProjectEntityList.get(
						position).getId());
		intent.putExtra(
				"title",
				fragment.mGameProjectEntityList.get(
						position).getTypename());
		fragment.getActivity().startActivity(intent);

	}

}
