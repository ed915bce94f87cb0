/*
 * Share button click handler that copies the current article's thumbnail, title and URL into an
 * ArticleAndVideoBean and shows a ShareDialog with it.
 */
package com.xm4399.gonglve.action;

import android.view.View;

import com.xm4399.gonglve.bean.ArticleAndVideoBean;
import com.xm4399.gonglve.dialog.ShareDialog;

class ShareClickListener implements View.OnClickListener {
        final NewsDetailActivity activity;

        ShareClickListener(NewsDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            com.f.a.b.a(activity, "arc_share");

            //分享
            ArticleAndVideoBean articleAndVideoBean = new ArticleAndVideoBean();
            articleAndVideoBean.setPicUrl(activity.mArticle.getLitpic());
            articleAndVideoBean.setTitle(activity.mArticle.getTitle());
            articleAndVideoBean.setUrl(activity.mArticle.getUrl());
            ShareDialog arg = new ShareDialog(activity);
            arg.show(articleAndVideoBean);

        }
    }
