package com.handmark.pulltorefresh.library;

import android.widget.AbsListView;

/** Stand-in for the refreshing view as the shrunk listener {@link l} receives it (see {@link d}). */
public interface e<V extends AbsListView> {
}
