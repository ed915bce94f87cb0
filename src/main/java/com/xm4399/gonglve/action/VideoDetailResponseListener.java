/*
 * Applies the video detail reply. It marks this load done, then fills the title, author, date and
 * intro and stores the pid and video URL. It may start preparing playback and records the video in
 * local history. It finally asks for comment page 1. A null parse or a code other than "100" skips
 * straight to that comment load.
 */
package com.xm4399.gonglve.action;

import android.view.View;

import com.android.volley.Response;
import com.xm4399.gonglve.bean.ArticleAndVideoBean;
import com.xm4399.gonglve.bean.VideoDetails;
import com.xm4399.gonglve.util.CommonUtils;
import com.xm4399.gonglve.util.StoragePaths;
import com.fenlatec.devtool.utils.json.JsonUtil;

import java.util.List;

import org.json.JSONObject;

class VideoDetailResponseListener implements Response.Listener<JSONObject> {

    final VideoDetailActivity activity;

    VideoDetailResponseListener(VideoDetailActivity a){
        activity = a;
    }

    @Override
    public void onResponse(JSONObject response) {
        activity.VideoDetailDataLoadComplete = true;
        activity.dataLoadComplete();

        VideoDetails videoDetails = JsonUtil.fromJson(VideoDetails.class, response.toString());

        if (videoDetails != null){
            //codeStr("100")表示返回正确的信息
            if (videoDetails.getCode().equals("100")){

                activity.mVideo = videoDetails.getResult();
                activity.mNavigateTitle.setText(activity.mVideo.getTitle());

                activity.mVideoAuthor.setText(activity.mVideo.getVideoauthor());
                activity.mVideoTime.setText(CommonUtils.formatTimestampAsDate(activity.mVideo.getCreated()));

                // A missing or empty pid falls back to "1".
                if (activity.mVideo.getPid() == null || activity.mVideo.getPid().equals("")) {
                    activity.mPid = "1";
                } else {
                    activity.mPid = activity.mVideo.getPid();
                }


                // A missing intro is replaced by a default line built from mTitle, the title the
                // activity already holds, not the one in this reply.
                if (activity.mVideo.getMobileintro() == null ||  activity.mVideo.getMobileintro().equals("")){
                    activity.mVideo.setMobileintro(activity.mTitle+"很给力，小伙伴们有其他看法吗？欢迎留言分享哦！");
                }
                activity.mVideoIntroduction.setText(activity.getClickableHtml(activity.mVideo.getMobileintro()));
                activity.mHorizontalVideoTitle.setText(activity.mVideo.getTitle());


                // mUrl is set before MediaPrepareThread is started below.
                activity.mUrl=activity.mVideo.getVurl();


                // Playback is prepared automatically only when StoragePaths.networkType is 1;
                // otherwise the icon stays and nothing loads.
                if (StoragePaths.networkType == 1){
                    activity.mVideoIcon.setVisibility(View.GONE);
                    activity.mVideoProgressBar.setVisibility(View.VISIBLE);

                    new MediaPrepareThread(activity, 0).start();
                }

                // For the history record, a row found by query for this id and "video" is updated,
                // and otherwise one is inserted. The time is the current epoch milliseconds as a
                // string.
                if (activity.mId != null){
                    List<ArticleAndVideoBean> bean = activity.query(activity, activity.mId, "video");

                    ArticleAndVideoBean articleAndVideoBean = new ArticleAndVideoBean();
                    articleAndVideoBean.setId(activity.mId);
                    articleAndVideoBean.setPicUrl(activity.mVideo.getBigpic());
                    articleAndVideoBean.setTime(System.currentTimeMillis()+"");
                    articleAndVideoBean.setTitle(activity.mVideo.getTitle());
                    articleAndVideoBean.setType("video");

                    if(bean.size() == 0){
                        activity.insert(activity, articleAndVideoBean);
                    }else {
                        activity.update(activity, articleAndVideoBean, activity.mId, "video");
                    }
                }

            }
        }

        // Runs for every reply, so comments load even when the details fail to parse or return
        // another code.
        activity.loadCommentData(1);

    }

}
