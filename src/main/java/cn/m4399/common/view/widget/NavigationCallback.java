/*
 * Called by NavigationBarView's close button; onClose runs once per tap.
 */
package cn.m4399.common.view.widget;

public interface NavigationCallback {

    public void onClose();

}
