/*
 * Runs when the result-slide animation started by AnimationStarterRunnable ends, and picks the
 * next step from the activity's shared calculating flag. While the finger is still down it shows
 * the interstitial or the result; otherwise it resets.
 */
package com.qualelia.digitale.termometroperlafebbre.activities;

import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener {

    final AnimationStarterRunnable starter;

    AnimationEndListener(AnimationStarterRunnable starter){
        this.starter = starter;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {

        // FingerTouchListener clears calculating on ACTION_UP, so false here means the finger was
        // lifted before the six-second slide finished.
        if (starter.touchListener.activity.calculating){

            // Show the ad first if it is ready, otherwise the result right away
            if(starter.touchListener.activity.interstitial.isLoaded()) {
                // Vibration is cancelled on this branch because showResult, which receives the
                // vibrator on the other branch, is not called here.
                starter.touchListener.activity.interstitial.show();
                starter.touchListener.vibrator.cancel();
            }
            else
                starter.touchListener.activity.showResult(starter.touchListener.vibrator);
        } else
            starter.touchListener.activity.reset(starter.touchListener.vibrator);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
