/*
 * Click handler that hands every click straight to MainActivity.startScan, where the scan handling
 * takes place.
 */
package com.qualelia.digitale.termometroperlafebbre.activities;

import android.view.View;

class StartScanClickListener implements View.OnClickListener {

    final MainActivity activity;

    StartScanClickListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startScan();
    }
}
