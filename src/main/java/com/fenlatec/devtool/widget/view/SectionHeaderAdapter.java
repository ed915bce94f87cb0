/*
 * Maps PinnedSectionListView's pin check to isSectionHeader: the default isItemViewTypePinned
 * forwards each view type to it.
 */
package com.fenlatec.devtool.widget.view;

import de.halfbit.pinnedsection.PinnedSectionListView;

/**
 * RefreshableListView 的适配器：返回 true 的 item 类型作为分组标题悬停
 */
public interface SectionHeaderAdapter extends PinnedSectionListView.PinnedSectionListAdapter {

	boolean isSectionHeader(int viewType);

	@Override
	default boolean isItemViewTypePinned(int viewType) {
		return isSectionHeader(viewType);
	}
}
