/*
 * Drives the press-and-hold scan on the finger image. Pressing posts an AnimationStarterRunnable
 * to run one second later, and lifting removes it and hides and clears the scan bar and result
 * view. The calculating flag on MainActivity is shared state: the runnable and
 * AnimationEndListener read it to learn whether the finger is still down.
 */
package com.qualelia.digitale.termometroperlafebbre.activities;

import android.annotation.SuppressLint;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.qualelia.digitale.termometroperlafebbre.R;

class FingerTouchListener implements View.OnTouchListener {

    final MainActivity activity;
    final long[] pattern;
    final Vibrator vibrator;
    /**
     * Holds the most recently posted runnable so that ACTION_UP can remove that exact instance
     * from the scan bar's message queue.
     */
    AnimationStarterRunnable starter;

    FingerTouchListener(MainActivity activity, Vibrator vibrator, long[] pattern){

        this.activity = activity;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Lifting removes the pending AnimationStarterRunnable, and clearing calculating lets the
        // AnimationEndListener see that the finger was lifted.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.scanBar.removeCallbacks(starter);
            activity.calculating = false;
            activity.statusText.setText(R.string.place_your_finger);
            activity.scanBar.setVisibility(View.INVISIBLE);
            activity.scanBar.clearAnimation();
            activity.resultView.setVisibility(View.INVISIBLE);
            activity.resultView.clearAnimation();
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.statusText.setText(R.string.calculating);
            activity.calculating = true;
            starter = new AnimationStarterRunnable(this);
            activity.scanBar.postDelayed(starter, 1000);
        }
        // Returning true consumes ACTION_DOWN, which the view needs in order to deliver the later
        // ACTION_UP to this listener.
        return true;
    }
}
