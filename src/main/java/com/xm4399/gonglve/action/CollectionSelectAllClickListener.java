/*
 * Toggles select-all on the favourites screen. It switches mCheckAllState, the box image, every
 * item's checked flag, the delete counter and mSelectedList together, then redraws the list.
 */
package com.xm4399.gonglve.action;

import android.view.View;

import com.xm4399.gonglve.R;

class CollectionSelectAllClickListener implements View.OnClickListener {
    final MyCollectionActivity activity;

    CollectionSelectAllClickListener(MyCollectionActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        if (activity.mCheckAllState) {
            // 全选被选中，点击后全选的多选框改为未选中的状态
            activity.mCheckAllState = false;
            activity.mAllSelectCB.setBackgroundResource(R.drawable.icon_check_box2);
            activity.setCheckBoxCheckedState(false);  // 设置所有的数据项未被选中
            activity.mDeleteNum.setText("（0）");

            if (activity.mSelectedList != null) {
                activity.mSelectedList.clear();
            }

        } else {
            // 全选未被选中，点击后全选的多选框改为被选中的状态
            activity.mCheckAllState = true;
            activity.mAllSelectCB.setBackgroundResource(R.drawable.icon_check_box1);
            activity.setCheckBoxCheckedState(true); // 设置所有的数据项被选中
            activity.mDeleteNum.setText("（" + activity.mList.size() + "）");
            // Clearing before adding all rows keeps items already picked one by one from appearing
            // twice.
            if (activity.mSelectedList != null) {
                activity.mSelectedList.clear();
            }

            // mSelectedList now mirrors mList, which the delete response relies on when it
            // compares counts and removes rows.
            activity.mSelectedList.addAll(activity.mList);
        }
        activity.mCollectionAdapter.notifyDataSetChanged();
    }
}
