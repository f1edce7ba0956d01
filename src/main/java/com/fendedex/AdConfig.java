/*
 * Mutable static defaults for ad unit ids, ad network name, language name, lesson count and
 * related app package names, read elsewhere in the app; AdUtils.useTestAdUnits overwrites the four
 * AdMob unit ids in test mode.
 */
package com.fendedex;

public abstract class AdConfig {
        static String adNetworkGoogle = "google";
        static Integer lessonCount = 7;
        /**
         * onCreate copies languageName into AppState.languageName.
         */
        static String languageName = "French";

        static String bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";

        /**
         * SplashActivity's AdLoader requests its app open ad with this id.
         */
        static String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";

        static String nativeAdUnitId = "YOUR_NATIVE_AD_UNIT_ID";

        static String rewardAdUnitId = "YOUR_REWARD_AD_UNIT_ID";

        static String facebookPlacementId = "YOUR_FACEBOOK_PLACEMENT_ID";
        static String alphabetAppPackage = "french.alphabet.for.students";
        static String coursesAppPackage = "french.courses.offline";
        static String animalsAppPackage = "french.animals.names.with.sounds";
}
