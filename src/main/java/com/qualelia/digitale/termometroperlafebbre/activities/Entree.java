/*
 * Builds the home screen once in onCreate: an interstitial whose listener acts on selectedOption
 * after the ad closes, click listeners that each receive this activity, a list whose rows map by
 * position to appNames, and an exit dialog. Back shows that dialog instead of finishing. Store
 * links all go through openApp, which turns a package name into a store-details view intent.
 */
package com.qualelia.digitale.termometroperlafebbre.activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.InterstitialAd;
import com.qualelia.digitale.termometroperlafebbre.R;

/**
 * Home screen: the scan button, links to other apps and the exit dialog.
 */
public class Entree extends Activity {

    /**
     * Each package name is used both as a list row and as a store link.
     */
    static final String RINGTONES_APP = "s7ringtones.sonneriesgalaxys7.ranats7";
    static final String WORKOUT_APP = "com.bestworkoutmusic.workoutsongs2015";

    // Row i of the list stands for appNames[i].
    final String[] appNames = {RINGTONES_APP, WORKOUT_APP};

    // What to do once the interstitial is closed: 0 scan, 1 ringtones, 2 workout songs.
    int selectedOption;
    InterstitialAd interstitial;
    ProgressDialog progressDialog;
    Dialog exitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.entree);

        interstitial = new InterstitialAd();
        // The listener gets this activity so that, once the ad closes, it can read selectedOption
        // and reach progressDialog and openApp.
        interstitial.setAdListener(new EntreeAdListener(this));
        interstitial.loadAd();

        findViewById(R.id.scan).setOnClickListener(new ScanButtonListener(this));
        findViewById(R.id.ringtones).setOnClickListener(new RingtoneAppClickListener(this));
        findViewById(R.id.workout).setOnClickListener(new WorkoutAppClickListener(this));
        findViewById(R.id.own_app).setOnClickListener(new OwnAppClickListener(this));
        ListView apps = findViewById(R.id.apps);
        // Each package name is shown as a plain text row, so a row's position is its index into
        // appNames. EntreeTest clicks row 1 and expects the second package's store page.
        apps.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, appNames));
        apps.setOnItemClickListener(new ListItemClickListener(this));

        // The exit dialog is built once here, and both of its buttons get listeners that hold this
        // activity.
        exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.exit_dialog);
        exitDialog.findViewById(R.id.exit).setOnClickListener(new ExitClickListener(this));
        exitDialog.findViewById(R.id.cancel).setOnClickListener(new DismissDialogClickListener(this));
    }

    @Override
    public void onBackPressed() {
        exitDialog.show();
    }

    /**
     * Opens the store page of the app with this package name.
     */
    void openApp(String packageName) {
        // The market scheme passes the request to whichever store app handles it. If no app
        // handles it, startActivity throws ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }
}
