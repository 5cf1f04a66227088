package com.qualelia.digitale.termometroperlafebbre.activities;

import android.app.ProgressDialog;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;
import com.qualelia.digitale.termometroperlafebbre.R;

/**
 * Listener of Entree's interstitial: once the ad is closed, carries out the option that was chosen
 * before it showed.
 */
class EntreeAdListener extends AdListener {

    final Entree entree;

    EntreeAdListener(Entree entree){
        this.entree = entree;
    }

    @Override
    public void onAdClosed() {

        switch (entree.selectedOption) {
            case 0:
                entree.progressDialog = ProgressDialog.show(entree, "", entree.getString(R.string.preparing_scanning), true);
                new Handler().postDelayed(new MainLaunchRunnable(this), 3500);
                break;
            case 1:
                entree.openApp(Entree.RINGTONES_APP);
                break;
            case 2:
                entree.openApp(Entree.WORKOUT_APP);
                break;
        }
    }
}
