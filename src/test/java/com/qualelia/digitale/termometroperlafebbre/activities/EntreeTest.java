/*
 * Robolectric tests that reach Entree the way a real launch does. Each test starts Splash from the
 * package's launcher intent, runs its delay, then builds Entree from the intent Splash started.
 * The tests check that scanning opens MainActivity only after 3500 ms, and that the buttons and
 * list rows open store pages. They also check that a loaded ad is used up and the chosen option
 * still runs, and that Back asks before exiting. Started intents are taken one at a time from the
 * shadow's queue.
 */
package com.qualelia.digitale.termometroperlafebbre.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.qualelia.digitale.termometroperlafebbre.R;

import java.security.Permission;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class EntreeTest {

    private Entree entree;

    @Before
    public void startFromSplash() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.qualelia.digitale.termometroperlafebbre");
        Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
        // Confirms the manifest names Splash as the launcher, so the test follows the real start
        // path.
        assertEquals(Splash.class.getName(), launch.getComponent().getClassName());
        // Idling by exactly Splash.DELAY runs the posted runnable. After that, Splash must be
        // finishing with Entree queued as the next activity.
        ShadowLooper.idleMainLooper(Splash.DELAY, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Entree.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        entree = Robolectric.buildActivity(Entree.class, next).setup().get();
    }

    private String nextStorePage() {
        // getNextStartedActivity removes the intent it returns, so each call sees the latest
        // click's intent rather than an earlier one.
        Intent intent = shadowOf(entree).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    private void assertScanOpensMainActivity() {
        assertTrue(entree.progressDialog.isShowing());
        // Checks the 3500 ms delay at its boundary. At 3499 ms nothing has started, and one more
        // millisecond launches MainActivity and dismisses the progress dialog.
        ShadowLooper.idleMainLooper(3499, TimeUnit.MILLISECONDS);
        assertEquals(null, shadowOf(entree).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(entree).getNextStartedActivity().getComponent().getClassName());
        assertFalse(entree.progressDialog.isShowing());
    }

    @Test
    public void scanButtonOpensMainActivityAfterTheDelay() {
        entree.findViewById(R.id.scan).performClick();
        assertScanOpensMainActivity();
    }

    @Test
    public void buttonsAndListRowsOpenTheirStorePages() {
        entree.findViewById(R.id.ringtones).performClick();
        assertEquals("market://details?id=s7ringtones.sonneriesgalaxys7.ranats7", nextStorePage());
        entree.findViewById(R.id.workout).performClick();
        assertEquals("market://details?id=com.bestworkoutmusic.workoutsongs2015", nextStorePage());
        entree.findViewById(R.id.own_app).performClick();
        // own_app opens the store page for this app's own package.
        assertEquals("market://details?id=com.qualelia.digitale.termometroperlafebbre", nextStorePage());
        ListView apps = entree.findViewById(R.id.apps);
        // Row position 1 maps to appNames[1].
        apps.performItemClick(null, 1, 1);
        assertEquals("market://details?id=com.bestworkoutmusic.workoutsongs2015", nextStorePage());
    }

    @Test
    public void closedAdCarriesOutTheChosenOption() {
        // markLoaded makes show() act. show() clears loaded and calls onAdClosed at once, so
        // isLoaded being false proves the ad was shown and the selectedOption path ran.
        entree.interstitial.markLoaded();
        entree.findViewById(R.id.scan).performClick();
        assertFalse(entree.interstitial.isLoaded());
        assertScanOpensMainActivity();

        // Each option needs markLoaded again because show() uses up the ad.
        entree.interstitial.markLoaded();
        entree.findViewById(R.id.ringtones).performClick();
        assertEquals("market://details?id=s7ringtones.sonneriesgalaxys7.ranats7", nextStorePage());

        entree.interstitial.markLoaded();
        entree.findViewById(R.id.workout).performClick();
        assertEquals("market://details?id=com.bestworkoutmusic.workoutsongs2015", nextStorePage());
    }

    @Test
    public void backAsksBeforeExiting() {
        entree.onBackPressed();
        assertTrue(entree.exitDialog.isShowing());
        entree.exitDialog.findViewById(R.id.cancel).performClick();
        assertFalse(entree.exitDialog.isShowing());
        assertFalse(entree.isFinishing());

        entree.onBackPressed();
        // System.exit would end the test JVM, so a temporary SecurityManager turns exit into an
        // exception that carries its status. checkPermission is left empty so no other permission
        // check is blocked, including restoring the previous manager.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            entree.exitDialog.findViewById(R.id.exit).performClick();
            fail("the process should have exited");
        } catch (SecurityException expected) {
            // The exit button is expected to call exit with status 0 and to finish the activity.
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // The old manager is restored in finally so later tests run under it even if an
            // assertion fails.
            System.setSecurityManager(previous);
        }
        assertTrue(entree.isFinishing());
    }
}
