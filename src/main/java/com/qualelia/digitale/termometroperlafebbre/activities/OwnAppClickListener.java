/*
 * Click handler that passes this app's own package name to Entree.openApp, the same routine the
 * other app links use.
 */
package com.qualelia.digitale.termometroperlafebbre.activities;

import android.view.View;

class OwnAppClickListener implements View.OnClickListener {

    final Entree entree;

    OwnAppClickListener(Entree entree){
        this.entree = entree;
    }

    @Override
    public void onClick(View view) {
        entree.openApp("com.qualelia.digitale.termometroperlafebbre");
    }
}
