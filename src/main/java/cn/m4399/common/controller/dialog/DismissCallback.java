package cn.m4399.common.controller.dialog;

/** 用于处理 Dialog 超时的回调 */
public interface DismissCallback {
    /**
     * Called after the timer of showProgressTimed has closed the dialog.
     */
    void onDismiss();
}
