/*
 * Robolectric tests of the scan screen, driven by real touch events on the finger view and by
 * idling the main looper. A shadow vibrator is used to read the vibration state. The tests pin the
 * timings: the scan bar appears 1000 ms after a press, and the result screen starts 1500 ms after
 * that. They also check that each held scan moves to the next pair and that lifting resets
 * everything. Further checks cover an ad loaded at the scan's end, saved pairs reaching the next
 * MainActivity, and a blank field blocking the save.
 */
package com.qualelia.digitale.termometroperlafebbre.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.qualelia.digitale.termometroperlafebbre.R;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final int[] CHOISES = {R.id.choise1, R.id.choise2, R.id.choise3, R.id.choise4, R.id.choise5, R.id.choise6};
    private static final int[] FREQUENCIES = {R.id.frequency1, R.id.frequency2, R.id.frequency3, R.id.frequency4, R.id.frequency5, R.id.frequency6};

    private MainActivity activity;
    private ShadowVibrator vibrator;

    @Before
    public void open() {
        // setupActivity runs onCreate, so in every test the choice dialog is already showing the
        // default values.
        activity = Robolectric.setupActivity(MainActivity.class);
        vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
    }

    // Animation frames move the clock on, so a held finger's whole scan runs within this idle.
    private static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    private void touch(int action) {
        // The event times come from the uptime clock, which the idle calls advance.
        long now = SystemClock.uptimeMillis();
        activity.fingerView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }

    private String status() {
        return activity.statusText.getText().toString();
    }

    private Intent nextResult() {
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(Mood_Select.class.getName(), result.getComponent().getClassName());
        return result;
    }

    private EditText field(int id) {
        return activity.choiseDialog.findViewById(id);
    }

    @Test
    public void heldFingerShowsTheNextPairEachScan() {
        touch(MotionEvent.ACTION_DOWN);
        assertEquals(activity.getString(R.string.calculating), status());
        // At 999 ms the bar is still hidden. The 1000th millisecond shows it, and within the same
        // idle the vibration stops and moodDialog opens.
        idle(999);
        assertEquals(View.INVISIBLE, activity.scanBar.getVisibility());
        idle(1);
        assertEquals(View.VISIBLE, activity.scanBar.getVisibility());
        assertEquals(0, vibrator.getRepeat());
        assertFalse(vibrator.isVibrating());
        assertTrue(activity.moodDialog.isShowing());
        // This is showResult's 1500 ms delay. After it, pair 0 of the defaults arrives as the
        // strings "36.6" and "97.9".
        idle(1500);
        Intent result = nextResult();
        assertEquals("36.6", result.getStringExtra("CHOISEC"));
        assertEquals("97.9", result.getStringExtra("CHOISEF"));
        assertFalse(activity.moodDialog.isShowing());
        // The finger is lifted so that the next press starts a new scan.
        touch(MotionEvent.ACTION_UP);

        touch(MotionEvent.ACTION_DOWN);
        idle(1000);
        // A second scan on the same screen gives pair 1, showing that the index advanced. The
        // value 99f prints as "99.0".
        idle(1500);
        Mood_Select mood = Robolectric.buildActivity(Mood_Select.class, nextResult()).setup().get();
        assertEquals("37.2", ((TextView) mood.findViewById(R.id.choise_value)).getText().toString());
        assertEquals("99.0", ((TextView) mood.findViewById(R.id.frequency_value)).getText().toString());
    }

    @Test
    public void pressingAgainSoonAfterLiftingWaitsTheFullSecond() {
        // The finger is lifted at 300 ms and pressed again 300 ms later. The bar is still hidden
        // 400 ms into the new press and appears only 1000 ms after it, so the earlier press's time
        // does not carry over.
        touch(MotionEvent.ACTION_DOWN);
        idle(300);
        touch(MotionEvent.ACTION_UP);
        idle(300);
        touch(MotionEvent.ACTION_DOWN);
        idle(400);
        assertEquals(View.INVISIBLE, activity.scanBar.getVisibility());
        idle(600);
        assertEquals(View.VISIBLE, activity.scanBar.getVisibility());
    }

    @Test
    public void liftingTheFingerDuringTheScanResetsTheScreen() {
        touch(MotionEvent.ACTION_DOWN);
        // The check and the lift are posted to run 3000 ms into the idle, while the vibrator is
        // still on, so the lift lands mid-scan. idle(10000) then lets everything still pending
        // run.
        activity.fingerView.postDelayed(() -> {
            assertTrue(vibrator.isVibrating());
            touch(MotionEvent.ACTION_UP);
        }, 3000);
        idle(10000);
        // isCancelled shows that the vibration was cancelled, not merely finished.
        assertTrue(vibrator.isCancelled());
        assertFalse(vibrator.isVibrating());
        assertEquals(activity.getString(R.string.place_your_finger), status());
        assertEquals(View.INVISIBLE, activity.resultView.getVisibility());
        // moodDialog is still null, so showResult never ran for the interrupted scan.
        assertNull(activity.moodDialog);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void loadedAdShowsAtTheEndOfTheScanThenTheResult() {
        // With an ad loaded, the ad is shown once the scan's 1000 ms pass, and it is used up at
        // once. The bar is hidden again, yet the result still follows 1500 ms later.
        activity.interstitial.markLoaded();
        touch(MotionEvent.ACTION_DOWN);
        idle(1000);
        assertFalse(activity.interstitial.isLoaded());
        assertFalse(vibrator.isVibrating());
        assertEquals(View.INVISIBLE, activity.scanBar.getVisibility());
        idle(1500);
        assertEquals("36.6", nextResult().getStringExtra("CHOISEC"));
    }

    @Test
    public void savedPairsAreStoredAndLoadedByTheNextScreen() {
        assertTrue(activity.choiseDialog.isShowing());
        // On a first run the fields hold the defaults, and index 3 is 38.3.
        assertEquals("38.3", field(R.id.choise4).getText().toString());
        for (int i = 0; i < 6; i++) {
            // Field i gets 40.i and 104.i. Since the keys are 1-based, CHOISE6 must hold 40.5 and
            // CHOISEF3 must hold 104.2.
            field(CHOISES[i]).setText("40." + i);
            field(FREQUENCIES[i]).setText("104." + i);
        }
        activity.choiseDialog.findViewById(R.id.save).performClick();
        assertFalse(activity.choiseDialog.isShowing());
        assertEquals(40.5f, activity.preferences.getFloat("CHOISE6", 0), 0);
        assertEquals(104.2f, activity.preferences.getFloat("CHOISEF3", 0), 0);

        // A fresh activity reads the saved preferences. Pair 0 comes back as "40.0" and pair 5's
        // frequency as "104.5", and the fields show the stored values.
        activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("40.0", activity.choiseValues[0]);
        assertEquals("104.5", activity.frequencyValues[5]);
        assertEquals("104.1", field(R.id.frequency2).getText().toString());
    }

    @Test
    public void blankFieldGetsItsErrorAndNothingIsSaved() {
        // One field is valid and one holds only spaces. Only the blank field gets the error, the
        // dialog stays open, and nothing is written, not even the valid value.
        field(R.id.choise1).setText("41");
        field(R.id.frequency5).setText("  ");
        activity.choiseDialog.findViewById(R.id.save).performClick();
        assertEquals(activity.getString(R.string.cant_be_empty), field(R.id.frequency5).getError().toString());
        assertNull(field(R.id.choise1).getError());
        assertTrue(activity.choiseDialog.isShowing());
        assertFalse(activity.preferences.contains("CHOISE1"));
        // choiseValues keeps the default it loaded in onCreate.
        assertEquals("36.6", activity.choiseValues[0]);
    }

    @Test
    public void scanButtonOpensAndClosesTheScanDialog() {
        activity.findViewById(R.id.start_scan).performClick();
        assertTrue(activity.scanDialog.isShowing());
        activity.scanDialog.findViewById(R.id.close).performClick();
        assertFalse(activity.scanDialog.isShowing());
    }
}
