/*
 * Subclass that only forwards the (Context, AttributeSet) XML-inflation constructor to
 * PinnedSectionListView; all behavior is inherited.
 */
package com.fenlatec.devtool.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import de.halfbit.pinnedsection.PinnedSectionListView;

/**
 * 分组标题悬停在顶部的ListView，供下拉刷新控件使用；适配器需实现 SectionHeaderAdapter
 */
public class RefreshableListView extends PinnedSectionListView {

	public RefreshableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
