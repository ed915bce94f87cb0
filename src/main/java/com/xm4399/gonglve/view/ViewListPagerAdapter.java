package com.xm4399.gonglve.view;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Pages are the views in pager.pageViews, and each page object is the view itself, which
 * isViewFromObject depends on.
 */
class ViewListPagerAdapter extends PagerAdapter {

    final CusViewPager pager;

    ViewListPagerAdapter(CusViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void destroyItem(View arg0, int arg1, Object arg2) {
        try {
            ((ViewPager) arg0).removeView(pager.pageViews.get(arg1));

        } catch (Exception ex) {

        }
    }

    @Override
    public void finishUpdate(View arg0) {

    }

    @Override
    public int getCount() {
        // A null or empty pageViews gives zero pages.
        if (pager.pageViews != null && pager.pageViews.size() > 0) {
            return pager.pageViews.size();
        }
        return 0;
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(View arg0, int arg1) {
        ((ViewPager) arg0).addView(pager.pageViews.get(arg1));
        return pager.pageViews.get(arg1);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == (arg1);
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {
    }

    /**
     * No page state is kept, so restoreState has nothing to read.
     */
    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(View arg0) {

    }
}
