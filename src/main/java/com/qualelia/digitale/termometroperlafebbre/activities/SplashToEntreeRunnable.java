/*
 * Moves from the splash screen to Entree and finishes the splash, so pressing Back from Entree
 * does not return to it.
 */
package com.qualelia.digitale.termometroperlafebbre.activities;

import android.content.Intent;

class SplashToEntreeRunnable implements Runnable {

    final Splash splash;

    SplashToEntreeRunnable(Splash splash){
        this.splash = splash;
    }

    @Override
    public void run() {

        splash.startActivity(new Intent(splash, Entree.class));
        splash.finish();
    }
}
