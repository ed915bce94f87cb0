/*
 * Serves the pager's pageViews list to the inner ViewPager, with each View as its own page key.
 * instantiateItem adds the view at a position and returns it, isViewFromObject compares by
 * identity, and destroyItem removes the view again. The list is read at each call rather than
 * copied.
 */
package com.xm4399.gonglve.view;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

class ViewListPagerAdapter extends PagerAdapter {

    final CusViewPager pager;

    ViewListPagerAdapter(CusViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        // Any exception, such as a position beyond the list, is caught and dropped, so destroyItem
        // never throws.
        try {
            ((ViewPager) container).removeView(pager.pageViews.get(position));

        } catch (Exception ex) {

        }
    }

    @Override
    public void finishUpdate(View container) {

    }

    @Override
    public int getCount() {
        // A null list and an empty list both give 0 pages.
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
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(pager.pageViews.get(position));
        return pager.pageViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // No state is saved, so there is nothing for restoreState to restore.
        return null;
    }

    @Override
    public void startUpdate(View container) {

    }
}
