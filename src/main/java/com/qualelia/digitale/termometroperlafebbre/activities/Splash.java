package com.qualelia.digitale.termometroperlafebbre.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.qualelia.digitale.termometroperlafebbre.R;

/**
 * Launcher activity: shows the splash screen, then leaves for Entree after a short delay.
 */
public class Splash extends Activity {

    static final long DELAY = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        new Handler().postDelayed(new SplashToEntreeRunnable(this), DELAY);
    }
}
