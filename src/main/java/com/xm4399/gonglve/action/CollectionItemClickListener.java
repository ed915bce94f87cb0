/*
 * Handles taps on a favourites row in one of two modes, chosen by the edit toggle's text. While
 * the toggle reads "完成", a tap flips the item's checked flag, keeps mSelectedList in step, updates
 * the delete counter and syncs the select-all box. Otherwise the tap opens a detail screen.
 */
package com.xm4399.gonglve.action;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.xm4399.gonglve.R;
import com.xm4399.gonglve.bean.CommonObjects.CommonObjectsResult.CommonObject;

class CollectionItemClickListener implements AdapterView.OnItemClickListener {
    final MyCollectionActivity activity;

    CollectionItemClickListener(MyCollectionActivity a) {
        this.activity = a;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int i,
                            long l) {
        // 可编辑：选择是否删除
        if (activity.getEditText().equals("完成")) {
            // 在编辑状态
            CommonObject commonObj = activity.mList.get(i);
            // The item's flag and its membership in mSelectedList change together, so the
            // adapter's check marks match the list that the delete sends.
            if (commonObj.isChecked()) {
                commonObj.setChecked(false);
                activity.mSelectedList.remove(commonObj);
            } else {
                commonObj.setChecked(true);
                activity.mSelectedList.add(commonObj);
            }
            activity.mCollectionAdapter.notifyDataSetChanged();

            activity.mDeleteNum.setText(
                    "（" + activity.mSelectedList.size() + "）"
            );

            // 如果数据项全待全部删除，则设置全选的多选按钮为被选的一方
            if (activity.mSelectedList.size() != activity.mList.size()) {
                activity.mCheckAllState = false;
                activity.mAllSelectCB.setBackgroundResource(R.drawable.icon_check_box2);
            } else {
                activity.mCheckAllState = true;
                activity.mAllSelectCB.setBackgroundResource(R.drawable.icon_check_box1);
            }

        } else {
            // 不可编辑状态：进入新闻或者视频详情。
            Intent i_ = null;
            // Type "1" opens the news screen and every other type opens the video screen. The "id"
            // extra carries getCid(), while the delete request uses getId().
            if (activity.mList.get(i).getType().equals("1")) {
                // 新闻
                i_ = new Intent(activity, NewsDetailActivity.class);
            } else {
                i_ = new Intent(activity, VideoDetailActivity.class);
            }
            i_.putExtra("title", activity.mList.get(i).getTitle());
            i_.putExtra("id", activity.mList.get(i).getCid());
            activity.startActivity(i_);
        }
    }
}
