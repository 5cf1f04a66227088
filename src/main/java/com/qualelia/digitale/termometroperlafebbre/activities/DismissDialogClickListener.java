/*
 * Click handler that closes the exit dialog held by the given Entree activity and leaves the
 * activity itself open.
 */
package com.qualelia.digitale.termometroperlafebbre.activities;

import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {

    final Entree entree;

    DismissDialogClickListener(Entree entree){
        this.entree = entree;
    }

    @Override
    public void onClick(View view) {
        entree.exitDialog.dismiss();
    }
}
