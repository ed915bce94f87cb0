/*
 * Handles the response for the index page's single image item. With code "100" and at least one
 * banner, it caches the JSON, keeps the first banner as mSimpleBanner and builds an image-type
 * NewEntity from its picture. IndexListLoadListener later places that entity in mList, and
 * IndexItemClickListener routes taps on it through mSimpleBanner.
 */
package com.xm4399.gonglve.action;

import com.android.volley.Response;
import com.xm4399.gonglve.bean.Banners;
import com.xm4399.gonglve.bean.NewEntity;
import com.fenlatec.devtool.utils.json.JsonUtil;

import org.json.JSONObject;

class SimpleBannerLoadListener implements Response.Listener<JSONObject> {
    final NewsChildIndexFragment owner;

    SimpleBannerLoadListener(NewsChildIndexFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        Banners banners = JsonUtil.fromJson(Banners.class, jsonObject.toString());
        if (banners != null && banners.getCode().equals("100")) {
            if (banners.getResult().size() != 0) {
                owner.mySharedPreferences.setNewImage(jsonObject.toString());
                owner.mSimpleBanner = banners.getResult().get(0);
                owner.mSimpleNewEntity = new NewEntity();
                owner.mSimpleNewEntity.setLitpic(banners.getResult().get(0).getLitpic());
                owner.mSimpleNewEntity.setType("image");

            }
                // Runs for any "100" reply, even an empty one, so page 1 of the news list still
                // loads, just without an image item.
                owner.loadNewsData(1);

        }
    }
}
