/*
 * Displays two strings taken from the starting intent's CHOISEC and CHOISEF extras. A missing
 * extra gives null, which the TextView shows as empty text.
 */
package com.qualelia.digitale.termometroperlafebbre.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.qualelia.digitale.termometroperlafebbre.R;

/**
 * Shows the result pair that MainActivity hands on.
 */
public class Mood_Select extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mood_select);
        ((TextView) findViewById(R.id.choise_value)).setText(getIntent().getStringExtra("CHOISEC"));
        ((TextView) findViewById(R.id.frequency_value)).setText(getIntent().getStringExtra("CHOISEF"));
    }
}
