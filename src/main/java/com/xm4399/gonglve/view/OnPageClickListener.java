/*
 * Callback for a tap on a page; it is given the pager's current page index.
 */
package com.xm4399.gonglve.view;

/**
 * page页面的点击listener
 */
public interface OnPageClickListener {

    public void onPageClick(int index);
}
