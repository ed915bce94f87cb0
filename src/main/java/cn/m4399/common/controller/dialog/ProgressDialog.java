/*
 * Tracks the progress dialog it last showed through static state. Each show call dismisses the
 * previous dialog before creating a new one, and dismissCurrent also cancels any pending timed
 * dismissal and resets back-key cancelling. The timed variant posts DismissTask on a static
 * handler, which later calls dismissCurrent and the one-shot callback.
 */
package cn.m4399.common.controller.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.m4399.common.Logger;
import cn.m4399.common.util.ResourceUtil;

public class ProgressDialog extends Dialog {
    private static ProgressDialog current;
    static DismissCallback callback;
    private static boolean cancelOnBack = false;

    /**
     * Created without a Looper argument, so it posts to the looper of the thread that first
     * initialises this class.
     */
    private static Handler handler = new DismissHandler();
    private static Runnable dismissTask = new DismissTask();

    private CharSequence message;
    private TextView textView;

    private View view;

    private ProgressDialog(Context context, CharSequence message) {
        super(context, ResourceUtil.getStyleId("m4399BaseDialogStyle"));
        this.message = message;
    }

    public static void dismissCurrent() {
        // Removing the task first keeps an earlier timer from closing a dialog shown later.
        handler.removeCallbacks(dismissTask);
        if (current != null) {
            try {
                current.dismiss();
            } catch (Exception e) {
                Logger.verbose(e.toString());
            }
            // Cleared even if dismiss threw, so the next show starts fresh.
            current = null;
        }
        cancelOnBack = false;
    }

    /** 显示进度对话框 */
    public static void showProgress(Context context, CharSequence message) {
        // context 不是 Activity，或 Activity 已结束、已销毁时不显示
        if (context == null || !(context instanceof Activity) || ((Activity) context).isFinishing()
                || (Build.VERSION.SDK_INT >= 17 && isActivityDestroyed((Activity) context))) {
            // Returning here leaves any dialog already shown untouched.
            return;
        }

        dismissCurrent();
        current = new ProgressDialog(context, message);
        current.show();
        cancelOnBack = false; // 默认的不可按返回键取消
    }

    public static void showProgressCancelable(Context context, CharSequence message,
            boolean cancelable) {
        showProgress(context, message);
        // Set after showProgress, which resets the flag; if showProgress returned early, this
        // changes the flag of the dialog already showing.
        ProgressDialog.cancelOnBack = cancelable;
    }

    /**
     * 显示对话框，并在 delay 毫秒后自动关闭
     */
    public static void showProgressTimed(Context context, CharSequence message, boolean cancelable,
            long delay) {
        showProgressCancelable(context, message, cancelable);
        if (context != null) {
            // With delay 3000 the dialog closes about 3 s later unless dismissCurrent runs first;
            // the task is posted even when showProgress skipped showing.
            handler.postDelayed(dismissTask, delay);
        }
    }

    /**
     * Returns the activity destroyed state of the activity.
     *
     * @param activity the activity
     * @return true if the activity is destroyed
     */
    @SuppressLint("NewApi")
    private static boolean isActivityDestroyed(final Activity activity) {
        // Only reached when SDK_INT is at least 17, which the caller checks first.
        return activity.isDestroyed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view =
                LayoutInflater.from(getContext()).inflate(ResourceUtil.getLayoutId("m4399loginsdk_dialog_progress"),
                        null, false);
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Built-in cancelling stays off; the back key is handled in onKeyDown according to
        // cancelOnBack.
        setCancelable(false);
        textView = (TextView) view.findViewById(ResourceUtil.getViewId("com_pgd_textview"));
        if (textView != null && !TextUtils.isEmpty(message)) {
            textView.setText(message);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (cancelOnBack && keyCode == KeyEvent.KEYCODE_BACK) {
            // Going through dismissCurrent also clears the static reference and the pending timer.
            dismissCurrent();
        }

        return super.onKeyDown(keyCode, event);
    }
}
