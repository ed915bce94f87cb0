/*
 * Shows past search words in a layout inflated from view_historyrecord, whose container holds rows
 * of TextView slots. setRecords stores the list and then either shows the empty view or fills the
 * slots row by row through fillRecords. clearRecords blanks every slot and shows the empty view.
 * Clicking a filled slot posts its text as a String event on the default EventBus.
 */
package com.xm4399.gonglve.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xm4399.gonglve.R;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 历史搜索界面
 */
public class HistoryRecordView extends LinearLayout implements View.OnClickListener
{
	private View rootView;// 根view
	private LinearLayout recordContainer;// 存储关键字的容器
	private View emptyView;// 历史为空时显示
	private List<String> records;
	private Context context;
	
	public HistoryRecordView(Context context)
	{
		super(context);
		init(context);
	}
	
	public HistoryRecordView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}
	
	private void init(Context context)
	{
		setOrientation(VERTICAL);
		this.context = context;
		rootView = inflate(context, R.layout.view_historyrecord, null);
		rootView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(rootView);// 加入资源文件
		recordContainer = (LinearLayout) rootView.findViewById(R.id.history_sw_rd);
		emptyView = rootView.findViewById(R.id.empty_layout);
	}
	
	/**
	 * Slot j of row i takes record rowSize × i + j, which assumes all rows have the same size:
	 * with rows of 3, row 1 slot 2 shows record 5. Every child of the container must be a
	 * ViewGroup of TextViews, or the casts fail.
	 */
	private void fillRecords()
	{
		for (int i = 0; i < recordContainer.getChildCount(); i++)
		{
			for (int j = 0; j < ((ViewGroup) recordContainer.getChildAt(i)).getChildCount(); j++)
			{
				if (((ViewGroup) recordContainer.getChildAt(i)).getChildCount() * i + j < records.size())
				{
					((TextView) ((ViewGroup) recordContainer.getChildAt(i)).getChildAt(j)).setText(records.get(((ViewGroup) recordContainer.getChildAt(i)).getChildCount() * i + j));
					((TextView) ((ViewGroup) recordContainer.getChildAt(i)).getChildAt(j)).setOnClickListener(this);
				}
				else
				{
					// A slot with no record loses its word and its listener.
					((TextView) ((ViewGroup) recordContainer.getChildAt(i)).getChildAt(j)).setText("");
					((ViewGroup) recordContainer.getChildAt(i)).getChildAt(j).setOnClickListener(null);
				}
			}
		}
	}
	
	public void clearRecords()
	{
		// With the list set to null, the next setRecords has nothing of its own to clear.
		records = null;
		// The rows stay and only lose their words, so that fillRecords has slots to fill again.
		for (int i = 0; i < recordContainer.getChildCount(); i++)
		{
			ViewGroup row = (ViewGroup) recordContainer.getChildAt(i);
			for (int j = 0; j < row.getChildCount(); j++)
			{
				((TextView) row.getChildAt(j)).setText("");
				row.getChildAt(j).setOnClickListener(null);
			}
		}
		emptyView.setVisibility(View.VISIBLE);
	}
	
	public boolean setRecords(List<String> records)
	{
		// The previous list is the caller's own object, stored without copying, so clearing it
		// also empties the caller's list.
		if (this.records != null)
		{
			this.records.clear();
		}
		this.records = records;
		if (this.records == null || this.records.size() <= 0)
		{
			emptyView.setVisibility(View.VISIBLE);
			return false;
		}
		else
		{
			emptyView.setVisibility(View.GONE);
			fillRecords();
			return false;
		}
	}
	
	@Override
	public void onClick(View v)
	{
		com.f.a.b.a(context, "totalsearch_histoary");
		// Only slots that hold a record get this listener, so v is a TextView showing a word.
		TextView tv = (TextView) v;
		EventBus.getDefault().post(tv.getText().toString());
	}
}
