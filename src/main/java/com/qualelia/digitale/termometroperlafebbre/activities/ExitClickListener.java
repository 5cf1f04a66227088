/*
 * Click handler that finishes the Entree activity and then ends the whole process with exit code
 * zero.
 */
package com.qualelia.digitale.termometroperlafebbre.activities;

import android.view.View;

class ExitClickListener implements View.OnClickListener {

    final Entree entree;

    ExitClickListener(Entree entree){
        this.entree = entree;
    }

    @Override
    public void onClick(View view) {

        entree.finish();
        System.exit(0);
    }
}
