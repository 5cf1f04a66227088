/*
 * Launches Mood_Select with the choice and frequency text at the current mood index, then advances
 * that index and closes the mood dialog.
 */
package com.qualelia.digitale.termometroperlafebbre.activities;

import android.content.Intent;

class MoodSelectRunnable implements Runnable {

    final MainActivity activity;

    MoodSelectRunnable(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {


        Intent i = new Intent(activity, Mood_Select.class);
        i.putExtra("CHOISEC", activity.choiseValues[activity.moodIndex]);
        i.putExtra("CHOISEF", activity.frequencyValues[activity.moodIndex]);

        activity.startActivity(i);

        // The index cycles from 0 through 5, one step per run, and wraps back to 0 after 5.
        if (activity.moodIndex == 5)
            activity.moodIndex = 0;
        else
            activity.moodIndex++;

        activity.moodDialog.dismiss();
    }
}
