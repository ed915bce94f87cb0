/*
 * Wrapper layout that inflates a SmoothProgressBar and toggles it between VISIBLE and GONE. The
 * bar is found in the constructor, so show and hide are usable at once.
 */
package cn.m4399.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.thirdparty.progressbar.SmoothProgressBar;

import cn.m4399.common.util.ResourceUtil;

public class NetworkProgressBar extends LinearLayout {

    private SmoothProgressBar progressBar;

    public NetworkProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(
                ResourceUtil
                        .getLayoutId("m4399loginsdk_view_network_progress_bar"),
                this);

        progressBar = (SmoothProgressBar) view.findViewById(ResourceUtil
                .getViewId("webview_progressbar"));
    }

    /**
     * Resets the bar to GONE before showing it, then makes it visible, and always returns true.
     */
    public boolean show() {
        hide();

        progressBar.setVisibility(VISIBLE);

        return true;
    }

    public void hide() {
        // Only the inner bar is hidden; this layout itself stays visible.
        progressBar.setVisibility(GONE);
    }
}
