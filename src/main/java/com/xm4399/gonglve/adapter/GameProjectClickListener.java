/*
 * Opens GameDetailActivity for one GameProjectEntity when its row is clicked. It passes the
 * entity's id as the "id" extra and its typename as the "title" extra, and starts the activity
 * from the owning GameProjectAdapter's context.
 */
package com.xm4399.gonglve.adapter;

import android.content.Intent;
import android.view.View;

import com.xm4399.gonglve.action.GameDetailActivity;
import com.xm4399.gonglve.bean.GameProjects.GameProjectEntity;

class GameProjectClickListener implements View.OnClickListener {

	private final GameProjectEntity entity;
	final GameProjectAdapter adapter;

	GameProjectClickListener(GameProjectAdapter adapter, GameProjectEntity entity) {
		super();
		this.adapter = adapter;
		this.entity = entity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, GameDetailActivity.class);// 创建Intent对象
		intent.putExtra("id", entity.getId());// 将id对象添加到Intent的附加信息里面
		intent.putExtra("title", entity.getTypename());
		adapter.context.startActivity(intent);// 启动GameDetailActivity
	}

}
