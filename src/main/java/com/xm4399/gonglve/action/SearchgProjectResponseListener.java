/*
 * Handles the game-project lookup for a search keyword. On code "100", the "gameProject" tab
 * appends all projects to its list, or shows a "no projects" dialog when there are none. Other
 * tabs keep only the first project for the card. The card is then filled from mGameProjectEntity,
 * and the "news" and "videos" tabs go on to load page 1 of their own search for the same keyword.
 * A null parse or any other code stops here with no UI change.
 */
package com.xm4399.gonglve.action;

import android.app.AlertDialog;
import android.view.View;

import com.android.volley.Response;
import com.xm4399.gonglve.bean.GameProjects;
import com.fenlatec.devtool.utils.json.JsonUtil;

/**
 * 游戏专题信息监听类
 * 
 *
 */
class SearchgProjectResponseListener implements
		Response.Listener<String> {

	final SearchgFragment fragment;
	private final String keyword;

	SearchgProjectResponseListener(SearchgFragment fragment, String keyword) {
		this.fragment = fragment;
		this.keyword = keyword;
	}

	@Override
	public void onResponse(String response) {
		GameProjects gameProjects = JsonUtil.fromJson(GameProjects.class,
				response.toString());

		if (gameProjects != null && gameProjects.getCode().equals("100")) {
			// An empty result on a tab other than "gameProject" leaves mGameProjectEntity as it
			// was.
			if (gameProjects.getResult().size() != 0) {
				if (fragment.mTag.equals("gameProject")) {
					fragment.mGameProjectEntityList.addAll(gameProjects
							.getResult());
					fragment.mResultGameProjectListView
							.setVisibility(View.VISIBLE);
					fragment.mSeachGameProjectResultAdapter
							.notifyDataSetChanged();
				} else {
					fragment.mGameProjectEntity = gameProjects.getResult()
							.get(0);
				}
			} else {
				if (fragment.mTag.equals("gameProject")) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							fragment.getActivity());
					builder.setMessage("未查到相关专题");
					builder.setTitle("搜索结果");
					builder.setNegativeButton("确定",
							new GameProjectEmptyDialogListener(this));
					builder.create().show();
				}
			}
			// May hold a project from an earlier response. SearchgTextWatcher clears it when the
			// search text changes.
			if (fragment.mGameProjectEntity != null) {
				// 加载数据
				fragment.mGameProjectView.setVisibility(View.VISIBLE);
				fragment.mImageHelper.display(fragment.mGameProjectEntity
						.getPic(), fragment.mGameProjectIcon,
						30, 100);
				fragment.mGameProjectTitle
						.setText(fragment.mGameProjectEntity.getTypename());
				fragment.mGameProjectType.setText(fragment.mGameProjectEntity.getPic_description1());
				fragment.mGameProjectIntroduction.setText(fragment.mGameProjectEntity.getPic_description2());
			}
			// Any other tab, including "gameProject", loads nothing further.
			if (fragment.mTag.equals("news")) {
				fragment.loadSearchNewsData(keyword, 1);
			} else if (fragment.mTag.equals("videos")) {
				fragment.loadSearchVideoData(keyword, 1);
			}
		}
	}

}
