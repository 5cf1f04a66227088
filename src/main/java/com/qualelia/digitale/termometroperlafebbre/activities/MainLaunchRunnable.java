/*
 * Opens MainActivity from Entree and then closes Entree's progress dialog, which must already be
 * set when this runs.
 */
package com.qualelia.digitale.termometroperlafebbre.activities;

import android.content.Intent;

class MainLaunchRunnable implements Runnable {

    final EntreeAdListener owner;

    MainLaunchRunnable(EntreeAdListener owner){
        this.owner = owner;
    }

    @Override
    public void run() {

        Intent i = new Intent(owner.entree, MainActivity.class);
        owner.entree.startActivity(i);
        owner.entree.progressDialog.dismiss();
    }
}
