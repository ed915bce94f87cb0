/*
 * Click handler for the close button that calls the bar's current listener, and ignores the tap
 * while no listener is set.
 */
package cn.m4399.common.view.widget;

import android.view.View;

class NavigationClickListener implements View.OnClickListener {

    final NavigationBarView navigationBar;

    NavigationClickListener(NavigationBarView view) {
        navigationBar = view;
    }

    @Override
    public void onClick(View v) {
        if (navigationBar.listener != null) {
            navigationBar.listener.onClose();
        }
    }

}
