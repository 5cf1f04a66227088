package com.qualelia.digitale.termometroperlafebbre.activities;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the app whose package name sits at the clicked row's position.
 */
class ListItemClickListener implements AdapterView.OnItemClickListener {

    final Entree entree;

    ListItemClickListener(Entree entree){
        this.entree = entree;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long l) {

        // Position i indexes appNames directly, so that array must follow the list's row order.
        entree.openApp(entree.appNames[i]);
    }
}
