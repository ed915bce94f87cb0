/*
 * Callback given the raw ViewPager position each time a page is selected.
 */
package com.xm4399.gonglve.view;

/**
 * 页码切换listener
 */
public interface OnPageIndexListener {

    public void onIndexChanged(int index);

}
