package com.xm4399.gonglve.view;

/**
 * page页面滑动监听
 *
 * @see OnPageClickListener
 */
public interface OnPageEdgeListener {

    /**
     * 放回到其他页面
     */
    public void onOtherPage();

    /**
     * 滑到最后一页
     */
    public void onLastPage();

}
