/*
 * Shows the user's collected items in a paged XListView, with an edit mode for deleting them.
 * initActivity builds the views, sends the first list request, then attaches listeners; list
 * responses, load-more, edit toggling, select-all and deletion are handled by listener objects
 * that each hold this activity. Each item carries display and checked flags, which setAllDisplay
 * and setAllChecked set across every loaded item. deleteSelected joins the selected ids into
 * deleteIds before queuing the delete request.
 */
package com.xm4399.gonglve.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.xm4399.gonglve.R;
import com.xm4399.gonglve.adapter.CollectAdapter;
import com.xm4399.gonglve.base.BaseActivity;
import com.xm4399.gonglve.base.MyApplication;
import com.xm4399.gonglve.bean.UserCancelBean;
import com.xm4399.gonglve.bean.UserCollectBean;
import com.xm4399.gonglve.service.ApiUrls;
import com.xm4399.gonglve.widget.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends BaseActivity {
    XListView collectListView;//收藏列表
    boolean isEdit;
    int goneVisibility = View.GONE;
    /**
     * collectItems is the list bound to collectAdapter; selectedItems holds the items picked for
     * deletion, which deleteSelected reads.
     */
    List<UserCollectBean.ResultBean.CollectEntity> collectItems, selectedItems;//所有项目，选择项目
    CollectAdapter collectAdapter;


    boolean allChecked = false;//是否全选

    LinearLayout bottomLayout, deleteLayout;//底部布局
    TextView editButton, countText, deleteText;
    RelativeLayout selectAllLayout;
    ImageView checkIcon;

    boolean isRefreshing = false;
    /**
     * Both page counters start at 1.
     */
    int currentPage = 1;//当前请求页数
    int nextPage = 1;//下一页

    /**
     * 设置删除状态
     */
    final void setAllDisplay(boolean display) {
        // This only sets the flag on every loaded item; the adapter is not notified here.
        for (int i = 0; i < collectItems.size(); i++) {
            collectItems.get(i).setDisplay(display);
        }
    }

    /**
     * 设置选中状态
     */
    final void setAllChecked(boolean checked) {
        for (int i = 0; i < collectItems.size(); i++) {
            collectItems.get(i).setChecked(checked);
        }
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        editButton = (TextView) findViewById(R.id.right_button);//编辑或者取消删除
        collectListView = (XListView) findViewById(R.id.collect_list);
        collectListView.setPullLoadEnable(true);//上拉加载更多
        collectItems = new ArrayList<>();
        selectedItems = new ArrayList<>();
        collectAdapter = new CollectAdapter(this, collectItems);
        collectListView.setAdapter(collectAdapter);
        bottomLayout = (LinearLayout) findViewById(R.id.bottom_layout);

        countText = (TextView) findViewById(R.id.count_text);
        selectAllLayout = (RelativeLayout) findViewById(R.id.select_all_layout);
        checkIcon = (ImageView) findViewById(R.id.check_icon);
        deleteLayout = (LinearLayout) findViewById(R.id.delete_layout);
        deleteText = (TextView) findViewById(R.id.delete_button_text);

    }

    /**
     * 收藏列表请求
     */
    final void requestCollectList() {
        CollectListRequest request = new CollectListRequest(this, 1,
                ApiUrls.getUrl("getCollect"), UserCollectBean.class, null,
                new CollectListListener(this), new CollectListErrorListener(this));
        MyApplication.requestQueue.add(request);
    }

    private void setListeners() {
        //编辑状态切换
        editButton.setOnClickListener(new CollectEditClickListener(this));
        //加载更多
        collectListView.setXListViewListener(new CollectLoadListener(this));
        collectListView.setOnScrollListener(new CollectScrollListener(this));

        collectListView.setOnItemClickListener(new CollectItemClickListener(this));

        selectAllLayout.setOnClickListener(new SelectAllClickListener(this));
        deleteLayout.setOnClickListener(new DeleteCollectClickListener(this));
    }

    final void deleteSelected() {
        for (int i = 0; i < selectedItems.size(); i++) {
            // Each id is appended with a trailing separator to what deleteIds already holds; ids
            // 12 and 34 give "12|34|".
            deleteIds += selectedItems.get(i).getId() + "|";
        }
        DeleteCollectRequest request = new DeleteCollectRequest(this, 1,
                ApiUrls.getUrl("delCollect"), UserCancelBean.class, null,
                new DeleteCollectListener(this), new DeleteCollectErrorListener(this));
        MyApplication.requestQueue.add(request);
    }

    /**
     * 获取移动中Item，便于通过getView方法获取Item的View对象
     */
    public View getItemView(int position, ListView listView) {
        // When the position is on screen, the live child is returned. For example, if first is 5
        // and there are 4 children, last is 8, so position 7 gives child 2. Otherwise the adapter
        // builds a new, unattached view with no convertView.
        int first = listView.getFirstVisiblePosition();
        int last = first + listView.getChildCount() - 1;
        if (position >= first && position <= last) {
            return listView.getChildAt(position - first);
        } else {
            return listView.getAdapter().getView(position, null, listView);
        }
    }

    @Override
    protected void initActivity(Bundle savedInstanceState) {
        setTitleText("我的收藏");
        // editMode already defaults to "edit" where it is declared; this sets it again before the
        // views are built.
        editMode = "edit";
        initViews();
        requestCollectList();
        setListeners();
    }

    /**
     * Stored by setListener; nothing in this class calls it.
     */
    CollectStateListener listener;


    public void setListener(CollectStateListener listener1) {
        this.listener = listener1;
    }

    protected void setEditVisible(boolean visible) {
        if (visible) {
            editButton.setVisibility(View.VISIBLE);
        } else {
            editButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mycollection;
    }

    @Override
    protected boolean needsRefresh() {
        return true;
    }

    @Override
    protected boolean needsNetwork() {
        return true;
    }

    @Override
    protected boolean needsTitleBar() {
        return true;
    }

    @Override
    protected boolean needsLoading() {
        return true;
    }


    String editMode = "edit", deleteIds = "";

    @Override
    protected int getFooterLayoutId() {
        return R.layout.layout_comment_footer;
    }

    @Override
    protected void onRefresh() {
        // Refresh only scrolls back to the top and hides the back-to-top control; it does not
        // reload.
        collectListView.setSelection(0);
        setBackTopVisible(false);
    }

    @Override
    protected void onLoadMore() {
        // Load-more shows the loading view and repeats the list request.
        showLoading(true);
        requestCollectList();
    }
}
