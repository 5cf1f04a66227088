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
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {

        // The position indexes appNames directly, so that array must follow the list's row order.
        entree.openApp(entree.appNames[position]);
    }
}
