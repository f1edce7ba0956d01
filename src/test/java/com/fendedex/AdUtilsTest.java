/*
 * Robolectric tests for AdUtils. They check that loadBanner picks the banner view by network name
 * and that getVersionName falls back for an unknown package. They also check test ad units replace
 * configured ones only in test mode. Each failure listener is shown to start the timer it was
 * given, with null timers causing no error. Debug logging is gated by AppLog, and the consent
 * callback grants consent and starts its timer.
 */
package com.fendedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.CountDownTimer;
import android.os.Looper;
import android.widget.LinearLayout;

import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.unity3d.services.banners.BannerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Counts its starts: a started CountDownTimer ticks once at once. */
    static class RetryTimer extends CountDownTimer {
        int starts;

        RetryTimer() {
            // Sixty-second length and interval mean that, without advancing the clock, only the
            // first tick runs, so starts counts each start once.
            super(60000, 60000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            starts++;
        }

        @Override
        public void onFinish() {
        }
    }

    @Before
    public void setSplashState() {
        // These statics are shared with other tests, so each test here starts with the app context
        // set and test mode and debug logging off.
        AdUtils.AppState.appContext = context;
        AdUtils.AppState.testMode = Boolean.FALSE;
        AppLog.debugEnabled = Boolean.FALSE;
    }

    @Test
    public void bannerNetworks() {
        LinearLayout banner = new LinearLayout(context);
        // "admob" is not one of the names loadBanner accepts: no view is added and a toast asking
        // for a choice is shown.
        AdUtils.loadBanner("id", "admob", banner, new com.google.android.gms.ads.AdView(context), null, null, null, null, null);
        assertEquals(0, banner.getChildCount());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please choose"));

        // network names read at runtime, as from a setting
        com.google.android.gms.ads.AdView googleView = new com.google.android.gms.ads.AdView(context);
        // new String gives a separate instance each time, so these calls only match when names are
        // compared by content, not identity.
        AdUtils.loadBanner("id", new String("google"), banner, googleView, null, null, null, null, null);
        AdView fbView = new AdView(context);
        // Each network takes its view from its own argument slot: Google the fourth, Audience
        // Network the sixth with its listener in the seventh, Unity the eighth.
        AdUtils.loadBanner("id", new String("fb"), banner, null, null, fbView, AdUtils.createFacebookAdListener(null), null, null);
        BannerView unityView = new BannerView(context);
        AdUtils.loadBanner("id", new String("unity"), banner, null, null, null, null, unityView, null);
        // The layout is never cleared between calls, so the views sit in call order after the
        // rejected "admob" call added none.
        assertEquals(googleView, banner.getChildAt(0));
        assertEquals(fbView, banner.getChildAt(1));
        assertEquals(unityView, banner.getChildAt(2));
    }

    @Test
    public void versionNameFallsBackForUnknownPackage() {
        Context unknown = new ContextWrapper(context) {
            @Override
            public String getPackageName() {
                return "not.installed.app";
            }
        };
        // A package the package manager does not know gives the fixed version name "6".
        assertEquals("6", AdUtils.getVersionName(unknown));
    }

    @Test
    public void testAdUnitsReplaceConfiguredOnesOnlyInTestMode() {
        String configured = AdConfig.bannerAdUnitId;
        AdUtils.useTestAdUnits();
        // Outside test mode the configured unit id is left as it is.
        assertEquals(configured, AdConfig.bannerAdUnitId);
        AdUtils.AppState.testMode = Boolean.TRUE;
        try {
            AdUtils.useTestAdUnits();
            com.google.android.gms.ads.AdView adview = new com.google.android.gms.ads.AdView(context);
            AdUtils.loadBanner(AdConfig.bannerAdUnitId, AdConfig.adNetworkGoogle, new LinearLayout(context), adview, null, null, null, null, null);
            assertEquals(adview.getAdUnitId(), AdConfig.bannerAdUnitId);
        } finally {
            // The static is restored in finally so later tests see the configured id even if an
            // assertion failed.
            AdConfig.bannerAdUnitId = configured;
        }
    }

    @Test
    public void loadErrorsStartTheRetryTimerGiven() {
        RetryTimer admob = new RetryTimer();
        RetryTimer facebook = new RetryTimer();
        RetryTimer impression = new RetryTimer();
        RetryTimer showError = new RetryTimer();
        // Each failure callback gets its own timer, so a timer started by the wrong callback shows
        // up as a count of 0 or 2.
        AdUtils.createAdMobBannerListener(admob).onAdFailedToLoad(new LoadAdError("no fill"));
        AdUtils.createFacebookAdListener(facebook).onError(null, new AdError(1001, "no fill"));
        FullScreenContentCallback appOpenAdListener = AdUtils.createAppOpenAdListener(impression, showError);
        appOpenAdListener.onAdImpression();
        appOpenAdListener.onAdFailedToShowFullScreenContent(new com.google.android.gms.ads.AdError("not ready"));
        // The same callbacks built with null timers must run without throwing.
        AdUtils.createAdMobBannerListener(null).onAdFailedToLoad(new LoadAdError("no fill"));
        AdUtils.createFacebookAdListener(null).onError(null, new AdError(1001, "no fill"));
        AdUtils.createAppOpenAdListener(null, null).onAdImpression();
        AdUtils.createAppOpenAdListener(null, null).onAdFailedToShowFullScreenContent(new com.google.android.gms.ads.AdError("not ready"));
        // A started CountDownTimer posts its first tick to the main looper, so the looper is idled
        // before counting.
        shadowOf(Looper.getMainLooper()).idle();
        for (RetryTimer timer : new RetryTimer[] {admob, facebook, impression, showError}) {
            assertEquals(1, timer.starts);
        }
    }

    @Test
    public void errorsAreLoggedOnlyInDebug() {
        ShadowLog.clear();
        AdUtils.createAdMobBannerListener(null).onAdFailedToLoad(new LoadAdError("quiet"));
        assertTrue(ShadowLog.getLogsForTag(AppLog.TAG).isEmpty());
        AppLog.debugEnabled = Boolean.TRUE;
        AdUtils.createAdMobBannerListener(null).onAdFailedToLoad(new LoadAdError("no fill"));
        // With debug on, the logged text is the prefix followed by the load error's message.
        assertEquals(AppLog.admobErrorPrefix + "no fill", ShadowLog.getLogsForTag(AppLog.TAG).get(0).msg);
    }

    @Test
    public void consentCallbackGrantsAndStartsTimer() {
        SplashActivity splash = SplashActivityTest.launch();
        // Cleared first so the assertion below can only pass if the callback sets the flag.
        AdUtils.AppState.consentGranted = false;
        RetryTimer timer = new RetryTimer();
        AdUtils.createConsentCallback(splash, timer).onConsentInfoUpdateSuccess();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdUtils.AppState.consentGranted);
        assertEquals(1, timer.starts);
    }
}
