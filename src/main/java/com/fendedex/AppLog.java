/*
 * Holds a debug switch, a log tag and the message texts that the ad and lifecycle code logs.
 * Callers add error details to the prefix texts. log writes to Logcat at debug level only when the
 * switch is TRUE. logLifecycle names the activity class with the event, so each line shows which
 * screen it came from.
 */
package com.fendedex;

import android.app.Activity;
import android.util.Log;

/**
 * Debug log of ad, consent and lifecycle events. Nothing is written unless debugEnabled is TRUE;
 * SplashActivity copies it from testMode.
 */
abstract class AppLog {
        /**
         * Tests filter captured logs by this tag, so changing it changes what they find.
         */
        static final String TAG = "FrenchLessons";
        /**
         * This is a Boolean object, not a primitive. log compares it with Boolean.TRUE.equals, so
         * a null counts as off instead of failing on unboxing.
         */
        static Boolean debugEnabled = Boolean.FALSE;
        static Integer logLevel;

        static String appOpenAdLoadErrorPrefix = "App open ad failed to load";
        static String appOpenAdLoadedMessage = "App open ad loaded";
        static String appOpenAdImpressionMessage = "App open ad impression";
        static String appOpenAdShowErrorPrefix = "App open ad failed to show";
        static String appOpenAdOpenedMessage = "App open ad opened";
        static String appOpenAdClosedMessage = "App open ad closed";
        static String appOpenAdClickedMessage = "App open ad clicked";
        static String consentErrorMessage = "Consent form failed";
        static String consentStatusMessage = "Consent form done";
        static String consentErrorPrefix = "Consent information update failed";
        /**
         * The prefixes end with ": " because the error text follows directly. For example,
         * admobErrorPrefix with "no fill" logs "AdMob banner failed to load: no fill".
         */
        static String fbAdErrorPrefix = "Audience Network banner error: ";
        static String fbAdLoadedMessage = "Audience Network banner loaded";
        static String fbAdClickedMessage = "Audience Network banner clicked";
        static String fbAdImpressionMessage = "Audience Network banner impression";
        static String admobErrorPrefix = "AdMob banner failed to load: ";
        static String admobAdLoadedMessage = "AdMob banner loaded";
        static String admobAdOpenedMessage = "AdMob banner opened";
        static String admobAdClosedMessage = "AdMob banner closed";
        static String admobAdImpressionMessage = "AdMob banner impression";
        static String admobAdClickedMessage = "AdMob banner clicked";
        static String initStatusPrefix = "Mobile Ads initialized: ";
        static String audienceInitPrefix = "Audience Network initialized before start: ";
        static String adReadyMessage = "Ads can be requested";
        static String adNotReadyMessage = "Ads cannot be requested yet";
        static String onBackPressedEvent = "onBackPressed";
        static String onDestroyEvent = "onDestroy";
        static String onPauseEvent = "onPause";
        static String onResumeEvent = "onResume";
        static String onStartEvent = "onStart";
        static String onStopEvent = "onStop";

        /**
         * Every message goes through this check, so turning the switch off silences every AppLog
         * call at once.
         */
        static void log(String message) {
            if (Boolean.TRUE.equals(debugEnabled)) {
                Log.d(TAG, message);
            }
        }

        /**
         * An event of onPauseEvent from a SplashActivity gives "onPause : SplashActivity".
         */
        static void logLifecycle(String event, Activity activity) {
            log(event + " : " + activity.getClass().getSimpleName());
        }
}
