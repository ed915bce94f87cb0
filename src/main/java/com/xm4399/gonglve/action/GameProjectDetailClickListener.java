/*
 * Opens GameDetailActivity for the game project currently held by SearchgFragment, passing its id
 * and type name as the "id" and "title" extras.
 */
package com.xm4399.gonglve.action;

import android.content.Intent;
import android.view.View;

/**
 * 游戏专题点击监听类
 * 
 *
 */
class GameProjectDetailClickListener implements View.OnClickListener {

	final SearchgFragment fragment;

	GameProjectDetailClickListener(SearchgFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// The field is null when the search found no matching project; then the click does
		// nothing.
		if (fragment.mGameProjectEntity != null) {
			Intent intent = new Intent(fragment.getActivity(),
					GameDetailActivity.class);
			intent.putExtra(
					"id", fragment.mGameProjectEntity.getId());
			intent.putExtra(
					"title",
					fragment.mGameProjectEntity.getTypename());
			fragment.getActivity().startActivity(intent);
		}
	}
}
