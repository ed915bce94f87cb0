/*
 * Decides at launch whether to show guide pages or go straight to MainActivity, using two stored
 * preferences. PlayGuide defaults to true, so a fresh install shows the guide. PlayUpgrade holds
 * the version code for which the guide was last shown, so a higher installed code shows the guide
 * again. When the guide is shown, both values are updated, the banner of three images starts
 * scrolling, and either the description view or the banner's jump callback opens MainActivity and
 * finishes. onCreate initialises ShareSDK before that check.
 */
package com.xm4399.gonglve.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.sharesdk.framework.ShareSDK;

import com.xm4399.gonglve.R;
import com.xm4399.gonglve.collector.ActivityCollector;
import com.xm4399.gonglve.util.AppUtils;
import com.xm4399.gonglve.util.SpUtils;
import com.xm4399.gonglve.util.ViewUtils;
import com.xm4399.gonglve.widget.banner.DepthTransformer;
import com.xm4399.gonglve.widget.banner.FadeSlideTransformer;
import com.xm4399.gonglve.widget.banner.FlowTransformer;
import com.xm4399.gonglve.widget.banner.RotateDownTransformer;
import com.xm4399.gonglve.widget.banner.RotateUpTransformer;
import com.xm4399.gonglve.widget.banner.SimpleGuideBanner;
import com.xm4399.gonglve.widget.banner.ZoomInEnter;
import com.xm4399.gonglve.widget.banner.ZoomOutSlideTransformer;

import java.util.ArrayList;

/**
 * 启动页面SplashActivity
 */

public class SplashActivity extends FragmentActivity {
    /**
     * Read from the PlayGuide preference, which is true until the guide has been shown once.
     */
    private boolean hasPlayGuide = false;// 是否需要播放引导页
    /**
     * True when the installed version code is greater than the one stored in PlayUpgrade.
     */
    private boolean hasUpgraded = false;// 升级后再次显示引导页

    Context context = SplashActivity.this;
    private View decorView;
    private Class<? extends ViewPager.PageTransformer> transformerClass;
    /**
     * Indexed by the position extra, so valid positions run from 0 to 5.
     */
    private Class<? extends ViewPager.PageTransformer>[] transformerClasses = new Class[]{DepthTransformer.class, FadeSlideTransformer.class,
            FlowTransformer.class, RotateDownTransformer.class, RotateUpTransformer.class, ZoomOutSlideTransformer.class};
    boolean isFromBanner;

    private void checkGuideAndUpgrade() {

        // 是否需要播放引导页
        hasPlayGuide = SpUtils.getBoolean("PlayGuide", true);

        // 检查是否升级
        hasUpgraded = AppUtils.getVersionCode(SplashActivity.this) > SpUtils.getInt("PlayUpgrade", 0);

        // 引导页已经播放且未升级时，直接进入主页
        if (hasPlayGuide || hasUpgraded) {
            // The description view is shown only on the guide path, and it becomes the tap target
            // set in setGuideClick.
            findViewById(R.id.guide_descr).setVisibility(View.VISIBLE);
            if (hasPlayGuide) {
                // 记录引导页已播放
                SpUtils.putBoolean("PlayGuide", false);
                // Both branches store the current version code, so the guide does not come back
                // until the code rises again.
                SpUtils.putInt("PlayUpgrade", AppUtils.getVersionCode(SplashActivity.this));
            } else if (hasUpgraded) {
                // 记录升级后引导页已播放
                SpUtils.putInt("PlayUpgrade", AppUtils.getVersionCode(SplashActivity.this));
            }
            initParams();
            setGuideClick();
        } else {
            // 进入首页
            startActivity(new Intent(context, MainActivity.class));
            // Finishing keeps the back key from returning to this screen.
            finish();
        }
    }

    private void initParams() {
        Intent intent = getIntent();
        isFromBanner = intent.getBooleanExtra("isFromBannerHome", false);
        int position = intent.getIntExtra("position", -1);
        // A position of -1, the default when the extra is missing, leaves the transformer class
        // null, and that null is what initBanner passes on.
        transformerClass = position != -1 ? transformerClasses[position] : null;
        // initBanner finds the banner through this view, so it must be set before that call.
        decorView = getWindow().getDecorView();
        initBanner();
    }

    private void setGuideClick() {
        findViewById(R.id.guide_descr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, MainActivity.class));
                finish();
            }
        });
    }

    private void initBanner() {
        SimpleGuideBanner banner = ViewUtils.findView(decorView, R.id.guide_banner);
        // The chain sets indicator size, gap, corner radius, select animation, transformer and
        // padding. It then sets the image source and starts scrolling last, once everything else
        // is configured.
        banner.setIndicatorWidth(6).
                setIndicatorHeight(6)
                .setIndicatorGap(12)
                .setIndicatorCornerRadius(3.5f)
                .setSelectAnimClass(ZoomInEnter.class)
                .setTransformerClass(transformerClass)
                .barPadding(0, 10, 0, 60)
                .setSource(getBannerImages())
                .startScroll();

        // Skipping the guide leads to the same place as tapping the description: MainActivity
        // opens and this screen finishes.
        banner.setOnJumpClickL(new SimpleGuideBanner.OnJumpClickL() {
            @Override
            public void onJumpClick() {
                startActivity(new Intent(context, MainActivity.class));
                finish();
            }
        });
    }

    /**
     * Returns the three guide drawables in this order as the banner source.
     */
    private ArrayList<Integer> getBannerImages() {
        ArrayList<Integer> al = new ArrayList<Integer>();
        al.add(R.drawable.guide1);
        al.add(R.drawable.guide2);
        al.add(R.drawable.guide3);
        return al;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Initialised here at startup, before the guide check can move on to another screen.
        ShareSDK.initSDK(this);

        com.e.a.b.a(false);

        // Runs after setContentView because both of its paths look up views or leave the screen.
        checkGuideAndUpgrade();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the splash activity from the collector when it is destroyed.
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
        com.e.a.b.a(getClass().getSimpleName());
        com.e.a.b.b(this);
    }
}
