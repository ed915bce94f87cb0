/*
 * Shows a two-page tab screen: a ViewPager holding a new-game list fragment and a new-game rank
 * fragment, with a PagerSlidingTabStrip above it whose labels come from a string-array resource.
 * onCreate inflates the layout and then calls initView, which builds the pager and strip and
 * styles the tabs. setListeners runs after that because it uses the viewPager field that initView
 * assigns. onResume and onPause hand the class's simple name and the activity to com.e.a.b, and
 * onDestroy drops the activity from ActivityCollector.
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
import com.xm4399.gonglve.fragment.NewGameListFragment;
import com.xm4399.gonglve.fragment.NewGameRankFragment;
import com.xm4399.gonglve.util.DensityUtils;
import com.xm4399.gonglve.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 新游开测页面NewGameActivity
 */

public class NewGameActivity extends FragmentActivity {
    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;

    /**
     * Opens this screen with an explicit Intent and no extras, so callers only need a Context.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, NewGameActivity.class));
    }

    private void initView() {
        TextView title = (TextView) findViewById(R.id.title_text);
        title.setText("新游开测");

        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.newgame_tabs);
        // The labels go to the adapter along with the fragment list, so keep the array's entries
        // in the same order as the fragments added below: list first, rank second.
        final String[] titles = getResources().getStringArray(R.array.game_tab_title);
        viewPager = (ViewPager) findViewById(R.id.newgame_pager);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new NewGameListFragment());
        fragments.add(new NewGameRankFragment());
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // The strip is bound only after the pager has its adapter, so it is attached to a pager
        // that already has both pages.
        tabStrip.setViewPager(viewPager);

        // Styling runs last, once the strip is bound to the pager.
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
        // The size is given as 16 sp and converted to pixels before it reaches the strip.
        tabStrip.setTextSize(DensityUtils.sp2px(this, 16.0F));
        // Selected tab labels are green and the other labels are dark grey.
        tabStrip.setSelectedTextColor(Color.parseColor("#46b450"));
        tabStrip.setTextColor(Color.parseColor("#333333"));
        tabStrip.setTabBackground(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because every findViewById call depends on it.
        setContentView(R.layout.activity_newgame);

        initView();
        setListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from the shared collector once it is destroyed.
        ActivityCollector.removeActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onResume calls a with the name and b with the activity, and this method makes the same
        // calls the other way round.
        com.e.a.b.b(getClass().getSimpleName());
        com.e.a.b.a(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.e.a.b.a(getClass().getSimpleName());
        com.e.a.b.b(this);
    }
}
