/*
 * Adds an image button on top of a PullToRefreshBase view and shows or hides it. For the first
 * button it moves the view into a new RelativeLayout placed at the view's old index with its old
 * layout params, then overlays the button in that container. show must run before
 * setButtonVisible, since the button field stays null until then.
 */
package com.xm4399.gonglve.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 在下拉刷新列表上添加回到顶部的按钮
 */
public class ScrollTopButton {

	private Context context; // context
	/**
	 * Package-private so ScrollTopClickListener can reach the list it scrolls.
	 */
	PullToRefreshBase<?> refreshView; // 要添加按钮的控件
	private ImageView button; // 按钮
	// 原父控件和包裹列表的 RelativeLayout
	private ViewGroup parentView;
	private RelativeLayout container;

	/**
	 * @param context
	 * @param refreshView
	 */
	public ScrollTopButton(Context context, PullToRefreshBase<?> refreshView) {
		this.context = context;
		this.refreshView = refreshView;
	}

	/**
	 * 添加按钮
	 *
	 * @param ResId
	 *            按钮显示图片 id
	 * @param MarginInDip 水平方向边距
	 * @param MarginInDpTop 底部边距
	 * @param Gravity 1 左下角，2 右下角
	 */
	private void addButton(int ResId, int MarginInDip, int MarginInDpTop, int Gravity) {

		// 只在第一次添加时用 RelativeLayout 替换原控件的位置
		if ((parentView == null) && (container == null)) {

			ViewGroup.LayoutParams lp = refreshView.getLayoutParams();
			// The view must already have a ViewGroup parent, or this cast or the calls after it
			// fail.
			parentView = (ViewGroup) refreshView.getParent();

			container = new RelativeLayout(context);
			// 把原来的控件放到刚 new 出来的 RelativeLayout 里面
			int index = parentView.indexOfChild(refreshView);
			parentView.removeView(refreshView);
			// Reusing the removed view's index and params keeps the container in the same place
			// among its siblings.
			parentView.addView(container, index, lp);
			container.addView(refreshView);
		}

		// 现在开始添加自己的按钮，原来的控件已经成为 container 的子控件
		button = new ImageView(context);
		// Starts hidden; setButtonVisible(true) reveals it.
		button.setVisibility(View.GONE);
		button.setImageResource(ResId);

		// 按钮的位置
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Gravity values other than 1 or 2 add no rules, leaving the button at the container's
		// top-left with no margins.
		switch (Gravity) {
			case 1:
				lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				// setMargins reads these values as pixels, so dp values need converting first, for
				// example with CommonUtils.dpToPx.
				lp.setMargins(MarginInDip, 0, 0, MarginInDpTop);
				break;
			case 2:
				lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				lp.setMargins(0, 0, MarginInDip, MarginInDpTop);
				break;

		}
		button.setLayoutParams(lp);
		container.addView(button);

		parentView.invalidate();

	}

	/**
	 * 添加按钮并设置点击回到顶部
	 */
	public void show(int ResId, int MarginInDip, int MarginInDpTop, int Gravity) {
		// Each call adds another ImageView; the button field then points only to the newest one.
		addButton(ResId, MarginInDip, MarginInDpTop, Gravity);
		// 点击按钮回到列表顶部
		button.setOnClickListener(new ScrollTopClickListener(this));
	}

	/**
	 * 设置按钮显示或隐藏
	 *
	 * @param visible 是否显示按钮
	 */
	public void setButtonVisible(boolean visible) {

		if (visible)
			button.setVisibility(View.VISIBLE);
		else
			button.setVisibility(View.GONE);

	}
}
