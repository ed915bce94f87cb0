/*
 * Hides the exit-animation layout once the animation it listens to ends; start and repeat events
 * are ignored.
 */
package com.xm4399.gonglve.action;

import android.view.View;
import android.view.animation.Animation;

import com.xm4399.gonglve.R;

class AnimationEndListener implements Animation.AnimationListener {
    final NewsChildIndexFragment owner;

    AnimationEndListener(NewsChildIndexFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The layout is looked up through the owner's activity when the animation ends, so the
        // owner must still have an activity at that moment.
        View animationLayout = owner.getActivity().findViewById(R.id.index_exit_animation_layout) ;
        animationLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
