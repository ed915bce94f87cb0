/*
 * Shows a two-page ranking screen that mirrors the new-game screen: a ViewPager holds a rank list
 * fragment and a rank detail fragment, and a PagerSlidingTabStrip takes its labels from the
 * rank_tab_title array. onCreate sets the layout, then initView builds the pager and strip and
 * applies the tab style, then setListeners wires the back button. That order matters because
 * setListeners reads the viewPager field that initView fills. The pause and resume hooks pass the
 * class name and the activity to com.e.a.b, and onDestroy removes the activity from
 * ActivityCollector.
 */
package com.xm4399.gonglve.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.xm4399.gonglve.R;
import com.xm4399.gonglve.adapter.TabPagerAdapter;
import com.xm4399.gonglve.collector.ActivityCollector;
import com.xm4399.gonglve.fragment.RankDetailFragment;
import com.xm4399.gonglve.fragment.RankListFragment;
import com.xm4399.gonglve.util.DensityUtils;
import com.xm4399.gonglve.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 人气排行页面RankActivity
 */

public class RankActivity extends FragmentActivity {
    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;

    /**
     * Launches the ranking screen from any Context without extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, RankActivity.class));
    }

    private void initView() {
        TextView title = (TextView) findViewById(R.id.title_text);
        title.setText("人气排行");

        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.rank_tabs);
        // These titles travel to the adapter with the fragment list, so their order has to follow
        // the fragments added below: list page, then detail page.
        final String[] titles = getResources().getStringArray(R.array.rank_tab_title);
        viewPager = (ViewPager) findViewById(R.id.rank_pager);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new RankListFragment());
        fragments.add(new RankDetailFragment());
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // The pager gets its adapter before the strip is attached to it.
        tabStrip.setViewPager(viewPager);

        // Text size and colours are applied after binding, as the last step of view setup.
        initTabStyle();
    }

    private void setListeners() {
        //页面滑动事件监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        //返回按钮点击
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        //title点击
        findViewById(R.id.title_text).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
    }

    /**
     * 设置Tab风格
     */
    private void initTabStyle() {
        // Converts 16 sp to pixels for the tab label size.
        tabStrip.setTextSize(DensityUtils.sp2px(this, 16.0F));
        // Green marks the selected tab and dark grey marks the rest.
        tabStrip.setSelectedTextColor(Color.parseColor("#46b450"));
        tabStrip.setTextColor(Color.parseColor("#333333"));
        tabStrip.setTabBackground(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView looks up views by id, so this call has to come first.
        setContentView(R.layout.activity_rank);

        initView();
        setListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Keeps ActivityCollector from holding a destroyed activity.
        ActivityCollector.removeActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.e.a.b.b(getClass().getSimpleName());
        com.e.a.b.a(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These calls mirror onPause in reverse: here the name goes to a and the activity to b.
        com.e.a.b.a(getClass().getSimpleName());
        com.e.a.b.b(this);
    }
}
