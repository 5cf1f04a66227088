/*
 * Records option 2 on Entree, then shows the interstitial if one is loaded, or otherwise opens the
 * workout app directly.
 */
package com.qualelia.digitale.termometroperlafebbre.activities;

import android.view.View;

class WorkoutAppClickListener implements View.OnClickListener {

    final Entree entree;

    WorkoutAppClickListener(Entree entree){
        this.entree = entree;
    }

    @Override
    public void onClick(View view) {

        entree.selectedOption = 2;

        if(entree.interstitial.isLoaded())
            entree.interstitial.show();
        else
            entree.openApp(Entree.WORKOUT_APP);
    }
}
