package com.xm4399.gonglve.view;

/**
 * viewport,可视范围改变监听
 */
public interface OnViewportChangedListener {

    /**
     * viewport改变
     *
     * @param x    改变后x值
     * @param y    改变后y值
     * @param oldX 改变前x值
     * @param oldY 改变前y值
     */
    public abstract void onViewportChanged(int x, int y, int oldX, int oldY);
}
