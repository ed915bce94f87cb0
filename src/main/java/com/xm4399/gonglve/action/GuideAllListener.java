/*
 * Handles one page of the all-guides response for Guide_AllFragment. It marks the first load done,
 * parses the JSON, copies the page into mCurrentPageList, and appends each guide to mList behind a
 * letter separator row the first time its letter is seen. Letters end up as an upper-case letter
 * or "#", and each new letter is also recorded in mLetterIndexList and mCharacterList, which
 * GuideAllScrollListener uses to tell when every guide is shown. mContinueLoad is set back to true
 * after a bad code and after a parsed page, so the next scroll to the bottom may ask for more.
 */
package com.xm4399.gonglve.action;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.xm4399.gonglve.bean.GuideAllBeans;
import com.xm4399.gonglve.bean.Guides;
import com.fenlatec.devtool.utils.json.JsonUtil;

import org.json.JSONObject;

class GuideAllListener implements Response.Listener<JSONObject> {
    final Guide_AllFragment owner;

    GuideAllListener(Guide_AllFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Only a request tagged "normal" counts toward the fragment's initial load;
        // GuideAllScrollListener tags further pages "loadingMore".
        if (owner.mTag.equals("normal")) {
            owner.loadAllGameDataComplete = true;
            owner.dataLoadComplete();
        }

        GuideAllBeans allGuideBeans = JsonUtil.fromJson(GuideAllBeans.class, response.toString());
        // A null parse or any code other than "100" ends the refresh and re-enables paging without
        // touching the lists.
        if (allGuideBeans == null || !allGuideBeans.getCode().equals("100")) {
            owner.mContinueLoad = true;
            owner.mListView.onRefreshComplete();
            return;
        }
        try {
            // mTotalNum is the server's full guide count; if count is not a number, the previous
            // total is kept.
            owner.mTotalNum = Integer.parseInt(allGuideBeans.getResult().getCount());
        } catch (NumberFormatException e) {
            Log.d("TAG", "String转int类型出错");
        }

        if (owner.mCurrentPageList != null) {
            owner.mCurrentPageList.clear();
        }
        owner.mCurrentPageList.addAll(allGuideBeans.getResult().getData());


        for (int i = 0; i < owner.mCurrentPageList.size(); i++) {
            Guides.Guide guideAll = owner.mCurrentPageList.get(i);
            String str = guideAll.getLetter();

            // Only a single lower-case letter is changed, e.g. "b" becomes "B"; any other value is
            // grouped under "#".
            if (str.matches("[a-z]")) {
                str = str.toUpperCase();
                    guideAll.setLetter(str);
            } else {
                str = "#";
                guideAll.setLetter(str);
            }


            // Searches the letters seen across all loaded pages, so each letter gets one separator
            // row in total, not one per page.
            boolean mIsContain = false;
            if (owner.mLetterIndexList.size() > 0) {
                for (int m = 0; m < owner.mLetterIndexList.size(); m++) {
                    if (str.equals(owner.mLetterIndexList.get(m))) {
                        mIsContain = true;
                        break;
                    }
                }
            }

            // The separator goes into mList just before the first guide with that letter and is
            // also counted in mCharacterList.
            if (!mIsContain) {
                owner.mLetterIndexList.add(str);
                // 添加首字母索引
                Guides.Guide characterBean = new Guides.Guide();
                characterBean.setTypename(str);
                characterBean.setLetter(str);
                characterBean.setType(Guides.Guide.GUIDE_ALL_ITEM_KIND2);
                characterBean.setItemType("charitem");
                characterBean.setSubscribeid("0");
                owner.mList.add(characterBean);
                owner.mCharacterList.add(characterBean);
            }
            // Real guides are tagged "item", so GuideAllItemClickListener opens them.
            guideAll.setItemType("item");
            owner.mList.add(guideAll);
        }


        owner.mContinueLoad = true;
        owner.mAdapter.notifyDataSetChanged();
        // The footer is reset to its loading prompt; GuideAllScrollListener switches it to the
        // all-shown text once mList holds every guide plus the separators.
        owner.mFooterPB.setVisibility(View.VISIBLE);
        owner.mFooterPrompt.setText("正在加载中......");

        owner.mListView.onRefreshComplete();
    }
}
