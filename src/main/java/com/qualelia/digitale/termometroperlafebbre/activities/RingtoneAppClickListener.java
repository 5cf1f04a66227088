/*
 * Records option 1 on Entree, then shows the interstitial if one is loaded, or otherwise opens the
 * ringtones app right away.
 */
package com.qualelia.digitale.termometroperlafebbre.activities;

import android.view.View;

class RingtoneAppClickListener implements View.OnClickListener {

    final Entree entree;

    RingtoneAppClickListener(Entree entree){
        this.entree = entree;
    }

    @Override
    public void onClick(View view) {

        entree.selectedOption = 1;

        if(entree.interstitial.isLoaded())
            entree.interstitial.show();
        else
            entree.openApp(Entree.RINGTONES_APP);
    }
}
