/*
 * Parses the banner response, caches it when non-empty, refills the owner's banner list, refreshes
 * the pager and its indicators, then calls loadImageData. Nothing happens unless parsing succeeds
 * and the code is "100".
 */
package com.xm4399.gonglve.action;

import com.android.volley.Response;
import com.xm4399.gonglve.bean.Banners;
import com.fenlatec.devtool.utils.json.JsonUtil;

import org.json.JSONObject;

class BannersLoadListener implements Response.Listener<JSONObject> {
    final NewsChildIndexFragment owner;

    BannersLoadListener(NewsChildIndexFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        Banners banners = JsonUtil.fromJson(Banners.class, jsonObject.toString());
        if (banners != null && banners.getCode().equals("100")) {
            if (banners.getResult().size() != 0) {
                // The raw JSON is cached only when it holds at least one banner, so an empty reply
                // keeps the banners cached earlier.
                owner.mySharedPreferences.setNewsBanner(jsonObject.toString());
            }

            if (owner.mBannersList != null) {
                owner.mBannersList.clear();
            }
            // Clearing and refilling keeps the same list object, which is then handed to the
            // pager, with one indicator shown per banner.
            owner.mBannersList.addAll(banners.getResult());
            owner.mCusViewPager.addLoopItems(owner.mBannersList);
            owner.mRecommendBannerAdapter.notifyDataSetChanged();
            owner.mCusViewPager.showIndicators(owner.mBannersList.size());
            owner.loadImageData();


        }
    }
}
