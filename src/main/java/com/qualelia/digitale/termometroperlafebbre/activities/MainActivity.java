/*
 * Runs the scan screen. onCreate gives one Vibrator to both the finger pad's touch listener and
 * the interstitial's listener, and builds a scan dialog. It also builds a choice dialog that loads
 * six value pairs from this activity's private preferences into twelve fields. The loaded values
 * are kept as strings in choiseValues and frequencyValues. reset and showResult are the two ends
 * of a scan: reset returns the screen to waiting, and showResult shows a progress dialog before
 * handing off to Mood_Select.
 */
package com.qualelia.digitale.termometroperlafebbre.activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.qualelia.digitale.termometroperlafebbre.R;

/**
 * Scan screen: a finger held on the pad runs the simulated scan, which ends on the next of the six
 * result pairs set in the choice dialog.
 */
public class MainActivity extends Activity {

    /**
     * The two arrays are index-aligned: pair i is DEFAULT_CHOISES[i] with DEFAULT_FREQUENCIES[i].
     * Pair i is stored under the keys CHOISE(i+1) and CHOISEF(i+1), and the defaults are used when
     * nothing is saved.
     */
    static final float[] DEFAULT_CHOISES = {36.6f, 37.2f, 37.8f, 38.3f, 38.9f, 39.4f};
    static final float[] DEFAULT_FREQUENCIES = {97.9f, 99f, 100f, 100.9f, 102f, 102.9f};

    // True while a finger is on the pad.
    boolean calculating;
    TextView statusText;
    View fingerView;
    View scanBar;
    View resultView;
    TranslateAnimation scanAnimation;
    TranslateAnimation resultAnimation;
    InterstitialAd interstitial;
    Dialog scanDialog;
    Dialog choiseDialog;
    ProgressDialog moodDialog;
    /**
     * These are built from the stored floats with String.valueOf, so 99f is held as "99.0".
     */
    final String[] choiseValues = new String[6];
    final String[] frequencyValues = new String[6];
    // The pair that the next result shows.
    int moodIndex;
    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        statusText = findViewById(R.id.status);
        fingerView = findViewById(R.id.finger);
        scanBar = findViewById(R.id.scan_bar);
        resultView = findViewById(R.id.result);
        findViewById(R.id.start_scan).setOnClickListener(new StartScanClickListener(this));

        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Under the standard vibrate pattern meaning, {0, 400, 200} is no initial wait, then 400
        // ms on and 200 ms off. MainActivityTest expects repeat index 0, so the pattern loops
        // until it is cancelled.
        fingerView.setOnTouchListener(new FingerTouchListener(this, vibrator, new long[]{0, 400, 200}));
        interstitial = new InterstitialAd();
        // This is the same Vibrator instance the finger pad's listener holds.
        interstitial.setAdListener(new VibrationAdCallback(this, vibrator));
        interstitial.loadAd();

        scanDialog = new Dialog(this);
        scanDialog.setContentView(R.layout.scan_dialog);
        scanDialog.findViewById(R.id.close).setOnClickListener(new DismissScanDialogListener(this));

        // getPreferences gives a file private to this activity, so these keys are separate from
        // other activities' preferences.
        preferences = getPreferences(MODE_PRIVATE);
        choiseDialog = new Dialog(this);
        choiseDialog.setContentView(R.layout.choise_dialog);
        // The ids are ordered so that index i is the i-th value field and i + 6 is its paired
        // frequency field. The loop and the save listener's argument order both depend on that
        // layout.
        int[] ids = {R.id.choise1, R.id.choise2, R.id.choise3, R.id.choise4, R.id.choise5, R.id.choise6,
                R.id.frequency1, R.id.frequency2, R.id.frequency3, R.id.frequency4, R.id.frequency5, R.id.frequency6};
        EditText[] fields = new EditText[12];
        for (int i = 0; i < 6; i++) {
            // The keys are 1-based: index 0 reads CHOISE1 and CHOISEF1.
            choiseValues[i] = String.valueOf(preferences.getFloat("CHOISE" + (i + 1), DEFAULT_CHOISES[i]));
            frequencyValues[i] = String.valueOf(preferences.getFloat("CHOISEF" + (i + 1), DEFAULT_FREQUENCIES[i]));
            fields[i] = choiseDialog.findViewById(ids[i]);
            fields[i].setText(choiseValues[i]);
            fields[i + 6] = choiseDialog.findViewById(ids[i + 6]);
            fields[i + 6].setText(frequencyValues[i]);
        }
        choiseDialog.findViewById(R.id.save).setOnClickListener(new SaveInputsClickListener(this,
                fields[0], fields[1], fields[2], fields[3], fields[4], fields[5],
                fields[6], fields[7], fields[8], fields[9], fields[10], fields[11]));
        // The choice dialog opens each time this screen is created, showing the current values
        // before any scan.
        choiseDialog.show();
    }

    static boolean isBlank(MainActivity activity, EditText field) {
        // Because of trim, whitespace-only text counts as blank.
        return field.getText().toString().trim().isEmpty();
    }

    void startScan() {
        scanDialog.show();
    }

    /**
     * Hides the scan bar and the result view.
     */
    void hideLoading() {
        // A view with a running animation can keep drawing, so the animation is cleared before the
        // view is hidden.
        scanBar.clearAnimation();
        scanBar.setVisibility(View.INVISIBLE);
        resultView.clearAnimation();
        resultView.setVisibility(View.INVISIBLE);
    }

    /**
     * Stops the vibration and puts the screen back to waiting for a finger.
     */
    void reset(Vibrator vibrator) {
        // reset leaves the screen as onCreate left it: no vibration, a status asking for a finger,
        // and the bar and result hidden.
        vibrator.cancel();
        calculating = false;
        statusText.setText(R.string.place_your_finger);
        hideLoading();
    }

    /**
     * Stops the vibration, then opens Mood_Select with the current pair after a moment.
     */
    void showResult(Vibrator vibrator) {
        vibrator.cancel();
        // The progress dialog is indeterminate. moodDialog stays null until the first result,
        // which the lift-during-scan test relies on.
        moodDialog = ProgressDialog.show(this, "", getString(R.string.calculating), true);
        // MainActivityTest idles exactly these 1500 ms before it expects Mood_Select.
        new Handler().postDelayed(new MoodSelectRunnable(this), 1500);
    }
}
