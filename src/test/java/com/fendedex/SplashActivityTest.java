/*
 * Robolectric tests for the splash screen. They check the version, lesson and device-language
 * texts and the seven-second loading with its dot animation. They also check that the start button
 * opens the lesson only when the consent status allows it. Other tests cover the consent flow on
 * first launch, the ad start in the background and finishing on back.
 */
package com.fendedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.ump.ConsentInformation;

import java.time.Duration;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import learning.french.language.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    static SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** A consent information whose status is fixed, as the platform may report it. */
    static ConsentInformation consentWithStatus(int status) {
        // The anonymous subclass fixes getConsentStatus; the tests place it in AppState after
        // launch, so the status is read when start is clicked.
        return new ConsentInformation(RuntimeEnvironment.getApplication()) {
            @Override
            public int getConsentStatus() {
                return status;
            }
        };
    }

    static String text(SplashActivity splash, int id) {
        return ((TextView) splash.findViewById(id)).getText().toString();
    }

    @Test
    public void launchShowsVersionLessonAndDeviceLanguage() {
        SplashActivity splash = launch();
        assertEquals("Version : (1.0)", text(splash, R.id.VersionApplication));
        assertEquals("Lesson : (3)", text(splash, R.id.LessonNumber));
        assertEquals("English", text(splash, R.id.NextLevel));
    }

    @Test
    public void secondDeviceLanguageIsLookedUp() {
        // The default locale is process-wide, so it is restored in finally to keep other tests on
        // the original language.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.FRENCH);
        try {
            assertEquals("Français", text(launch(), R.id.NextLevel));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void loadingRunsSevenSecondsThenShowsStartButton() {
        SplashActivity splash = launch();
        Set<String> dots = new HashSet<>();
        // Twenty-eight steps of 250 ms cover the full 7 seconds, sampling the dots text at each
        // step.
        for (int step = 0; step < 28; step++) {
            dots.add(text(splash, R.id.textViewSplash2));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        // Exactly four different dot texts appear during loading.
        assertEquals(4, dots.size());
        assertEquals("( 7 / 7 )", text(splash, R.id.textViewSplash1));
        assertEquals(View.VISIBLE, splash.startButton.getVisibility());
        // Once loading ends, the progress views and the email text are hidden while the start
        // button shows.
        for (int id : new int[] {R.id.progressBar2, R.id.textViewSplash1, R.id.textViewSplash2, R.id.textViewEmail}) {
            assertEquals(View.INVISIBLE, splash.findViewById(id).getVisibility());
        }
    }

    @Test
    public void startButtonOpensLessonOnlyWhenConsentAllows() {
        SplashActivity splash = launch();
        splash.startButton.performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Activity2.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        splash = launch();
        // Status 3 (obtained) still opens the lesson.
        AdUtils.AppState.consentInformation = consentWithStatus(3);
        splash.startButton.performClick();
        assertEquals(Activity2.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        splash = launch();
        // Status 2 (required) starts nothing and leaves the splash open.
        AdUtils.AppState.consentInformation = consentWithStatus(2);
        splash.startButton.performClick();
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void newAppRunsConsentUpdateAndForm() {
        launch();
        // On a first launch the consent update leaves status 1 (not required) and marks consent
        // granted.
        assertEquals(1, ConsentStore.getConsentStatus());
        assertTrue(AdUtils.AppState.consentGranted);
    }

    @Test
    public void adsStartInTheBackground() throws InterruptedException {
        // Set to true first so the test can see the background start clear it.
        AdUtils.AppState.adLoadActive = true;
        launch();
        long deadline = System.currentTimeMillis() + 10000;
        // The work runs on another thread, so the loop sleeps in real time and idles the main
        // looper to run posted callbacks, giving up after 10 seconds.
        while (AdUtils.AppState.adLoadActive && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(AdUtils.AppState.adLoadActive);
        assertTrue(AdUtils.AppState.consentChecked);
        assertTrue(AudienceNetworkAds.isInitialized(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void backPressFinishesSplash() {
        SplashActivity splash = launch();
        splash.onBackPressed();
        assertTrue(splash.isFinishing());
    }
}
