/*
 * Play/pause button. A playing video is paused, its button icon is swapped and its position is
 * saved to mPostSize. Otherwise playback starts and the other icon is shown.
 */
package com.xm4399.gonglve.action;

import android.view.View;

import com.xm4399.gonglve.R;

class PlayPauseClickListener implements View.OnClickListener{

    final VideoDetailActivity activity;

    PlayPauseClickListener(VideoDetailActivity a){
        activity = a;
    }

    @Override
    public void onClick(View v) {

        if (activity.mMediaPlayer.isPlaying()){

            activity.mbtnVideoPlay.setBackgroundResource(R.drawable.pauseselector);
            activity.mMediaPlayer.pause();

            //记录暂停时的播放位置
            activity.mPostSize=activity.mMediaPlayer.getCurrentPosition();

        }else{
            // flag lets only one seek-bar update thread be started. PlaybackCompletionListener
            // clears it, so the next start launches a new thread.
            if (!activity.flag){
                activity.flag=true;
                new Thread(activity.mUpDateSeekBar).start();
            }

            activity.mMediaPlayer.start();
            activity.mbtnVideoPlay.setBackgroundResource(R.drawable.startselector);
        }

    }

}
