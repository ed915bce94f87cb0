/*
 * Error panel with an image, a message and a retry button, switched between a no-network look and
 * a server-error look. Each show method records its state, makes the panel visible and swaps image
 * and text. Only the no-network look keeps the retry button visible. The caller wires retry
 * through setRetryListener and reads getState to learn which look was shown last.
 */
package cn.m4399.common.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.m4399.common.util.ResourceUtil;

public class NetworkErrorView extends LinearLayout {

    private ImageView backgroundImage;

    private TextView infoText;

    private Button retryButton;

    /**
     * 网络错误状态码
     */
    public final int stateNoNetwork = 1;

    /**
     * 服务器错误状态码
     */
    public final int stateServerError = 2;

    /**
     * 当前状态码
     */
    private int state = stateNoNetwork;

    public NetworkErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(
                ResourceUtil.getLayoutId("m4399loginsdk_view_network_error"),
                this);

        backgroundImage = (ImageView) view.findViewById(ResourceUtil
                .getViewId("check_network_bkimg"));
        infoText = (TextView) view.findViewById(ResourceUtil
                .getViewId("check_network_info"));
        retryButton = (Button) view.findViewById(ResourceUtil
                .getViewId("check_network_btn"));
    }

    public void showNoNetwork() {
        state = stateNoNetwork;

        setVisibility(View.VISIBLE);

        backgroundImage.setBackgroundResource(ResourceUtil
                .getDrawableId("m4399loginsdk_png_no_network"));

        retryButton.setVisibility(View.VISIBLE);

        infoText.setText(ResourceUtil
                .getStringValue("m4399loginsdk_login_no_network"));
    }

    /**
     * Needs no ordering with the show methods, since the button exists from construction on and
     * keeps its listener while hidden.
     */
    public void setRetryListener(View.OnClickListener listener) {
        retryButton.setOnClickListener(listener);
    }

    public void showServerError() {
        state = stateServerError;

        setVisibility(View.VISIBLE);

        backgroundImage
                .setBackgroundResource(ResourceUtil
                        .getDrawableId("m4399loginsdk_png_request_server_error"));

        // GONE rather than INVISIBLE, so the button takes no space; a later showNoNetwork makes it
        // visible again.
        retryButton.setVisibility(View.GONE);

        infoText.setText(ResourceUtil
                .getStringValue("m4399loginsdk_network_view_timeout"));
    }

    /**
     * Returns 1 or 2 for the last show call, and 1 before any call; hide leaves it unchanged.
     */
    public int getState() {
        return state;
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
