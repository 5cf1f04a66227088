/*
 * Runs after the 3500 ms delay posted by ScanButtonListener. It opens MainActivity from Entree,
 * then dismisses the progress dialog that the listener stored on Entree.
 */
package com.qualelia.digitale.termometroperlafebbre.activities;

import android.content.Intent;

class ScanFinishRunnable implements Runnable {

    final ScanButtonListener clickListener;

    ScanFinishRunnable(ScanButtonListener clickListener){

        this.clickListener = clickListener;
    }

    @Override
    public void run() {

        Intent i = new Intent(clickListener.entree, MainActivity.class);
        clickListener.entree.startActivity(i);
        clickListener.entree.progressDialog.dismiss();
    }
}
