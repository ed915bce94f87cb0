/*
 * Handles messages for the video detail screen. Message 10 carries a comment position in obj and
 * switches the bottom bar to reply mode: it shows the send button and score area and hides share
 * and collect. Every message also updates playback state. flag becomes false when there is no
 * player and true while one plays. The time labels and seek bar then follow the playing position.
 */
package com.xm4399.gonglve.action;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 处理回复评论消息并更新播放进度
 * 
 */
class VideoDetailHandler extends Handler {

	final VideoDetailActivity activity;

	VideoDetailHandler(VideoDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 10) {
			int position = (Integer) msg.obj;
			activity.mCommentPostion = position;
			activity.isReplay = true;
			activity.mCommentContent.setFocusable(true);
			activity.onFocusChange(true);
			activity.mSendComment.setVisibility(View.VISIBLE);
			activity.mlayoutShare.setVisibility(View.GONE); // 将分享和收藏隐藏
			activity.mlayoutCollect.setVisibility(View.GONE);
			activity.mRelativeLayoutScore.setVisibility(View.VISIBLE);
		}
		if (activity.mMediaPlayer == null) { // 播放器未创建
			activity.flag = false;
		} else { // 如果视频正在播放
			if (activity.mMediaPlayer.isPlaying()) {
				activity.flag = true;
				int position = activity.mMediaPlayer.getCurrentPosition();
				int duration = activity.mMediaPlayer.getDuration();
				int max = activity.mVideoSeekBar.getMax();
				activity.mVideoDurationTime.setText(activity
						.formatTime(activity.mMediaPlayer.getDuration()));
				activity.mVideoPlayTime.setText(activity
						.formatTime(activity.mMediaPlayer
								.getCurrentPosition()));
				// Scales the position into the seek bar range: 30000 ms of 120000 with max 100
				// gives 25.
				activity.mVideoSeekBar.setProgress(position * max / duration);
			}
		}
	}

}
