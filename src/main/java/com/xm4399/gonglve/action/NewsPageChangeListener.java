/*
 * Keeps the news tab strip in step with the pager. When a page is selected, it writes the matching
 * tab number into the static NewsFragment.TBA_FLAG, checks the matching radio button, and shows
 * the divider on every page but the first. Pages 0 to 5 map to flags 1 to 6 in order, and any
 * other position changes nothing. NewsTabClickListener maps buttons back to pages with the same
 * table, so the two must be changed together.
 */
package com.xm4399.gonglve.action;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.xm4399.gonglve.R;

class NewsPageChangeListener implements ViewPager.OnPageChangeListener {
    final NewsFragment fragment;

    NewsPageChangeListener(final NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The flag is always the position plus one; for example, page 2 sets flag 3 and checks
        // radio_game_news_linghuo.
        switch (position) {
            // Only the first page hides the divider.
            case 0:
                NewsFragment.TBA_FLAG = 1;
                fragment.mRadioGroup.check(R.id.radio_game_news_guanfang);
                fragment.mDividerView.setVisibility(View.GONE);
                break;
            case 1:
                NewsFragment.TBA_FLAG = 2;
                fragment.mRadioGroup.check(R.id.radio_game_news_gonglue);
                fragment.mDividerView.setVisibility(View.VISIBLE);
                break;
            case 2:
                NewsFragment.TBA_FLAG = 3;
                fragment.mRadioGroup.check(R.id.radio_game_news_linghuo);
                fragment.mDividerView.setVisibility(View.VISIBLE);
                break;
            case 3:
                NewsFragment.TBA_FLAG = 4;
                fragment.mRadioGroup.check(R.id.radio_game_news_yingwen);
                fragment.mDividerView.setVisibility(View.VISIBLE);
                break;
            case 4:
                NewsFragment.TBA_FLAG = 5;
                fragment.mRadioGroup.check(R.id.radio_game_news_gonggao);
                fragment.mDividerView.setVisibility(View.VISIBLE);
                break;
            case 5:
                NewsFragment.TBA_FLAG = 6;
                fragment.mRadioGroup.check(R.id.radio_game_news_zixun);
                fragment.mDividerView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
