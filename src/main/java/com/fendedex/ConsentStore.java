package com.fendedex;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads the consent status of the shared consent information and keeps the device language code
 * in the app's preferences.
 */
public abstract class ConsentStore {
        static final String PREFERENCES = "settings";
        static final String LANGUAGE_KEY = "language";

        /**
         * 0 unknown, 1 not required, 2 required, 3 obtained.
         */
        public static int getConsentStatus() {
            // AppState.consentInformation must be set before this call; tests swap in one with a
            // fixed status.
            return AdUtils.AppState.consentInformation.getConsentStatus();
        }

        public static void saveLanguage(String languageCode) {
            preferences().edit().putString(LANGUAGE_KEY, languageCode).apply();
        }

        /**
         * The saved language code, which SplashActivity looks up in listLangues_.
         */
        public static String getLanguageIndex() {
            // With nothing saved this gives the empty default.
            return preferences().getString(LANGUAGE_KEY, "");
        }

        private static SharedPreferences preferences() {
            // Needs AppState.appContext set first.
            return AdUtils.AppState.appContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        }
}
