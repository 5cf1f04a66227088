/*
 * Handles the scan button on Entree by recording option 0. It then shows the interstitial if one
 * is loaded, or otherwise shows a progress dialog and opens MainActivity 3.5 seconds later through
 * ScanFinishRunnable.
 */
package com.qualelia.digitale.termometroperlafebbre.activities;

import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;

import com.qualelia.digitale.termometroperlafebbre.R;

class ScanButtonListener implements View.OnClickListener {

    final Entree entree;

    ScanButtonListener(Entree entree){
        this.entree = entree;
    }

    @Override
    public void onClick(View view) {

        entree.selectedOption = 0;

        if(entree.interstitial.isLoaded())
            entree.interstitial.show();
        else{
            entree.progressDialog = ProgressDialog.show(entree, "", entree.getString(R.string.preparing_scanning), true);
            new Handler().postDelayed(new ScanFinishRunnable(this), 3500);
        }
    }
}
