/*
 * Ad listener for MainActivity: when the ad is closed, it hides the loading view and shows the
 * result, passing the stored vibrator on to showResult.
 */
package com.qualelia.digitale.termometroperlafebbre.activities;

import android.os.Vibrator;

import com.google.android.gms.ads.AdListener;

class VibrationAdCallback extends AdListener {

    final MainActivity activity;
    final Vibrator vibrator;

    VibrationAdCallback(MainActivity activity, Vibrator vibrator){
        this.activity = activity;
        this.vibrator = vibrator;
    }

    @Override
    public void onAdClosed() {

        activity.hideLoading();
        activity.showResult(vibrator);
    }
}
