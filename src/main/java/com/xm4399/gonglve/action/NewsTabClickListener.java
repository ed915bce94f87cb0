/*
 * Turns a tab button click in the news fragment into a page change. Each of the six radio button
 * ids sets NewsFragment.TBA_FLAG, scrolls the pager to its page and shows or hides the divider.
 * Buttons, flags and pages match NewsPageChangeListener, so if that listener is on the pager it
 * fires too and sets the same values.
 */
package com.xm4399.gonglve.action;

import android.view.View;

import com.xm4399.gonglve.R;

class NewsTabClickListener implements View.OnClickListener {
    final NewsFragment fragment;

    NewsTabClickListener(final NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The page index is the flag minus one; for example, radio_game_news_gonggao gives flag 5
        // and page 4. Clicks from any other view id are ignored.
        switch (v.getId()) {
            case R.id.radio_game_news_guanfang:
                NewsFragment.TBA_FLAG = 1;
                // The true argument animates the scroll instead of jumping straight to the page.
                fragment.mViewPager.setCurrentItem(0, true);
                fragment.mDividerView.setVisibility(View.GONE);
                break;
            case R.id.radio_game_news_gonglue:
                NewsFragment.TBA_FLAG = 2;
                fragment.mViewPager.setCurrentItem(1, true);
                fragment.mDividerView.setVisibility(View.VISIBLE);
                break;
            case R.id.radio_game_news_linghuo:
                NewsFragment.TBA_FLAG = 3;
                fragment.mViewPager.setCurrentItem(2, true);
                fragment.mDividerView.setVisibility(View.VISIBLE);
                break;
            case R.id.radio_game_news_yingwen:
                NewsFragment.TBA_FLAG = 4;
                fragment.mViewPager.setCurrentItem(3, true);
                fragment.mDividerView.setVisibility(View.VISIBLE);
                break;
            case R.id.radio_game_news_gonggao:
                NewsFragment.TBA_FLAG = 5;
                fragment.mViewPager.setCurrentItem(4, true);
                fragment.mDividerView.setVisibility(View.VISIBLE);
                break;
            case R.id.radio_game_news_zixun:
                NewsFragment.TBA_FLAG = 6;
                fragment.mViewPager.setCurrentItem(5, true);
                fragment.mDividerView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
