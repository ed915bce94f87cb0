/*
 * Handler subclass with no overrides; ProgressDialog posts its delayed dismiss on it.
 */
package cn.m4399.common.controller.dialog;

import android.os.Handler;

final class DismissHandler extends Handler {};
