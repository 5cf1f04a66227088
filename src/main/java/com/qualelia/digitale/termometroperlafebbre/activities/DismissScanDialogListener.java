/*
 * Click handler that dismisses the scan dialog held by the given MainActivity without changing any
 * scan state.
 */
package com.qualelia.digitale.termometroperlafebbre.activities;

import android.view.View;

class DismissScanDialogListener implements View.OnClickListener {

    final MainActivity activity;

    DismissScanDialogListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.scanDialog.dismiss();
    }
}
