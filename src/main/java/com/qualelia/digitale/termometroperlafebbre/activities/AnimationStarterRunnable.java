/*
 * Starts the scan once the one-second hold delay posted by FingerTouchListener has passed. A bar
 * sweeps over the finger image while the result view slides into place, and the phone vibrates in
 * a loop. Both animations are stored on the shared MainActivity so the touch listener can clear
 * them when the finger lifts.
 */
package com.qualelia.digitale.termometroperlafebbre.activities;

import android.view.View;
import android.view.animation.TranslateAnimation;

class AnimationStarterRunnable implements Runnable {

    final FingerTouchListener touchListener;

    AnimationStarterRunnable(FingerTouchListener touchListener){

        this.touchListener = touchListener;
    }

    @Override
    public void run() {

        // Only start the scan if the finger is still held down
        if (touchListener.activity.calculating) {

            touchListener.activity.scanBar.setVisibility(View.VISIBLE);

            // The offset runs from the finger view's Y down by the bar height plus 120 pixels;
            // with Y=400 and a 30-pixel bar it goes from 400 to 550.
            touchListener.activity.scanAnimation = new TranslateAnimation(0,
                    0, touchListener.activity.fingerView.getY(), touchListener.activity.fingerView.getY() + touchListener.activity.scanBar.getHeight() + 120);

            touchListener.activity.scanAnimation.setDuration(1000);
            touchListener.activity.scanAnimation.setFillAfter(true);
            // A repeat count of 5 gives six one-second sweeps, which matches the 6000 ms result
            // slide below.
            touchListener.activity.scanAnimation.setRepeatCount(5);
            touchListener.activity.scanBar.startAnimation(touchListener.activity.scanAnimation);
            touchListener.activity.resultView.setVisibility(View.VISIBLE);
            touchListener.activity.resultAnimation = new TranslateAnimation(0, 0, 350, 0);
            touchListener.activity.resultAnimation.setDuration(6000);
            touchListener.activity.resultAnimation.setFillAfter(true);
            touchListener.activity.resultAnimation.setRepeatCount(0);
            // A repeat index of 0 loops the whole pattern until cancel is called on the vibrator.
            touchListener.vibrator.vibrate(touchListener.pattern, 0);
            // The end listener sits on the result animation rather than the bar, so the next step
            // fires after the full six seconds.
            touchListener.activity.resultAnimation.setAnimationListener(new AnimationEndListener(this));

            touchListener.activity.resultView.startAnimation(touchListener.activity.resultAnimation);
        }
    }
}
