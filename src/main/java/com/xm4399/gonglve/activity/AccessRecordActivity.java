/*
 * Lists visited pages read from the local Record table, newest first, into an adapter-backed
 * ListView. An empty-state label and a clear button are shown or hidden by whether any row exists.
 * initData builds the views, loads the records and binds listeners in that order: loadRecords
 * needs the list and adapter from initViews, and the listeners need the views. Clear, scroll and
 * item-click handling live in listener objects that receive this activity.
 */
package com.xm4399.gonglve.activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.xm4399.gonglve.R;
import com.xm4399.gonglve.adapter.RecordAdapter;
import com.xm4399.gonglve.base.BaseActivity;
import com.xm4399.gonglve.bean.RecordEntity;
import com.xm4399.gonglve.db.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public class AccessRecordActivity extends BaseActivity {

	ListView listView;
	RecordAdapter adapter;
	List<RecordEntity> records;
	private TextView clearButton;//清空
	int hiddenVisibility = View.GONE;
	TextView emptyView;

	@Override
	protected void initData(Bundle savedInstanceState) {

		setTitleText("访问记录");
		showLoading(true);
		
		initViews();

		loadRecords();

		bindListeners();
	}

	private void initViews() {
		clearButton = (TextView) findViewById(R.id.btn_clear);
		records = new ArrayList<RecordEntity>();
		adapter = new RecordAdapter(this, records);
		listView = (ListView) findViewById(R.id.record_list);
		listView.setAdapter(adapter);
		emptyView = (TextView) findViewById(R.id.record_empty);
	}

	/**
	 * 从数据库查询访问记录
	 */
	private void loadRecords() {

		// The cursor and database are declared outside try so finally can close both whichever
		// step fails.
		SQLiteDatabase db = null;
		Cursor cursor = null;
		try {
			// Clearing first makes a repeated call replace the list rather than append to it.
			records.clear();
			// 获取数据库连接
			DatabaseHelper dbHelper = DatabaseHelper.getInstance();
			db = dbHelper.getWritableDatabase();
			cursor = db.query("Record", null, null, null, null, null,
					"time desc", null);

			// Visibility is decided from the row count before any row is read: with zero rows the
			// list is hidden, the empty label shown and the clear button hidden.
			if (cursor.getCount() > 0) {
				setClearVisible(true);
				clearButton.setText("清空");
				listView.setVisibility(View.VISIBLE);
				emptyView.setVisibility(View.GONE);
			} else {
				setClearVisible(false);
				listView.setVisibility(View.GONE);
				emptyView.setVisibility(View.VISIBLE);
			}

			while (cursor.moveToNext()) {
				String picUrl = cursor.getString(cursor
						.getColumnIndex("picUrl"));
				String title = cursor.getString(cursor.getColumnIndex("title"));
				long time = cursor.getLong(cursor.getColumnIndex("time"));
				String recordId = cursor.getString(cursor
						.getColumnIndex("record_id"));
				String type = cursor.getString(cursor.getColumnIndex("type"));

				RecordEntity recordEntity = new RecordEntity();
				recordEntity.setId(recordId);
				recordEntity.setPicUrl(picUrl);
				recordEntity.setTitle(title);
				recordEntity.setTime(time);
				recordEntity.setType(type);
				records.add(recordEntity);

			}
			// The adapter holds this same list object, so one notify after the loop redraws every
			// added record.
			adapter.notifyDataSetChanged();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (cursor != null) {
					cursor.close();
				}
				if (db != null) {
					db.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Runs after the try block even when the query throws an Exception, because the catch
		// swallows it, so the loading indicator is turned off in that case too.
		showLoading(false);

	}

	private void bindListeners() {

		clearButton.setOnClickListener(new ClearClickListener(this));
		listView.setOnScrollListener(new RecordScrollListener(this));
		listView.setOnItemClickListener(new RecordItemClickListener(this));
	}

	/**
	 * 主要是 TextView(清空)设置
	 * 
	 * @param visible
	 */
	protected void setClearVisible(boolean visible) {
		if (visible) {
			clearButton.setVisibility(View.VISIBLE);
		} else {
			clearButton.setVisibility(View.GONE);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_record;
	}

	@Override
	protected int getTitleLayoutId() {
		return R.layout.layout_titlebar;
	}

	@Override
	protected boolean showTitleBar() {
		return true;
	}

	@Override
	protected boolean showBackButton() {
		return true;
	}

	@Override
	protected boolean useFullScreen() {
		return false;
	}

	@Override
	protected boolean enableSwipeBack() {
		return true;
	}

	@Override
	protected void onBackToTop() {
		// Jumps to the first row and hides the back-to-top control.
		listView.setSelection(0);
		showBackTop(false);
	}
	
}
