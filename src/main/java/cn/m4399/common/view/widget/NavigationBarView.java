/*
 * Custom title bar that inflates its layout into itself, shows a title and a close button, and
 * forwards close taps to a NavigationCallback. The constructor inflates and binds the views, so
 * setTitle works right away. The click handler reads the listener field on each tap, so
 * setListener may be called before or after layout, and a null listener makes taps do nothing.
 */
package cn.m4399.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.m4399.common.util.ResourceUtil;

public class NavigationBarView extends LinearLayout {

    NavigationCallback listener = null;

    TextView titleView = null;

    Button closeButton = null;

    public NavigationBarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(
                ResourceUtil.getLayoutId("m4399loginsdk_view_navigation_bar"), this);

        titleView = (TextView) view.findViewById(ResourceUtil
                .getViewId("navigation_title"));
        closeButton = (Button) view.findViewById(ResourceUtil
                .getViewId("navigation_btn"));
        closeButton.setText(ResourceUtil.getStringValue("m4399loginsdk_close"));

        closeButton.setOnClickListener(new NavigationClickListener(this));
    }

    public void setListener(NavigationCallback listener) {
        this.listener = listener;
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }
}
