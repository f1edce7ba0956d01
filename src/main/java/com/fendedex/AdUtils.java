/*
 * Static helpers that build the listeners and callbacks the ad and consent SDKs call back into,
 * load a banner for one of three networks, and open or share Play Store links. Most listeners only
 * log through AppLog, and some also start a CountDownTimer supplied by the caller on failure,
 * impression or granted consent, so the caller decides what happens next. State shared across
 * screens lives in the nested AppState: SplashActivity fills it in onCreate, the callbacks here
 * read consentGranted and write adLoadActive, consentGranted and consentChecked, and
 * SpeechListAdapter reads its speech arrays and engines.
 */
package com.fendedex;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.unity3d.services.banners.BannerView;

/**
 * Holds no instances; every member is static, so all callers share adRequest and AppState.
 */
abstract class AdUtils {
    /**
     * Set by loadBanner on each AdMob banner load, so only the latest request is kept.
     */
    static AdRequest adRequest;

    /**
     * The in-flight flag is raised as soon as the callback is built, before any load is started;
     * only onAdFailedToLoad and onAdLoaded lower it again. The activity passed in is the one the
     * ad is shown on, and adEventListener receives the ad's show, impression and dismiss events.
     */
    public static AppOpenAd.AppOpenAdLoadCallback createAppOpenAdCallback(final FullScreenContentCallback adEventListener, final Activity activity) {
        AdUtils.AppState.adLoadActive = true;
        return new AppOpenAd.AppOpenAdLoadCallback() {
            // On failure the error is logged and the flag cleared; no retry is started from here.
            @Override
            public void onAdFailedToLoad(LoadAdError error) {                          AppLog.log(AppLog.appOpenAdLoadErrorPrefix + " with error = " + error.toString());                          AdUtils.AppState.adLoadActive = false;                    super.onAdFailedToLoad(error);                    }

            // The event listener is attached before the ad can be shown. The ad is shown at once
            // only if consent was granted; otherwise it is only handed on to super.onAdLoaded.
            @Override
            public void onAdLoaded(AppOpenAd ad) {                          AppLog.log(AppLog.appOpenAdLoadedMessage);                          ad.setFullScreenContentCallback(adEventListener);                          AdUtils.AppState.adLoadActive = false;                          if (AdUtils.AppState.consentGranted) {                                ad.show(activity);                        }                          super.onAdLoaded(ad);                    }
        };
    }

    /**
     * Looks up this app's own package info with no flags and returns its versionName, which
     * onCreate shows in the version label.
     */
    public static String getVersionName(Context context) {            String versionName;          try {                versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
                // When the package lookup throws, the stack trace is printed and this fixed string
                // is returned instead of failing.
                e.printStackTrace();                  versionName = "6";
            }
        return versionName;
        }

    /**
     * Only in test mode, swaps the banner, interstitial, native and reward ids in AdConfig for
     * fixed test ids; facebookPlacementId is left as is. testMode is unboxed here, so it must be
     * set first, as onCreate does just before calling this.
     */
    public static void useTestAdUnits() {
        if (AdUtils.AppState.testMode) {                    AdConfig.bannerAdUnitId = "ca-app-pub-3940256099942544/6300978111";                          AdConfig.interstitialAdUnitId = "ca-app-pub-3940256099942544/1033173712";                          AdConfig.nativeAdUnitId = "ca-app-pub-3940256099942544/2247696110";                          AdConfig.rewardAdUnitId = "ca-app-pub-3940256099942544/5224354917";          }     }

    /**
     * At most one network branch runs, chosen by an exact match of adNetworkName against google,
     * fb or unity, and only when that network's view is non-null; banner must then be non-null
     * because the view is added to it. A null name becomes the text null and matches nothing.
     * Example: unity with bannerView null only makes banner visible. In the google branch test
     * mode ignores adUnitId and sets a fixed id, and the request is kept in the static adRequest.
     * Any other name shows the warning toast and loads nothing.
     */
    public static void loadBanner(String adUnitId, String adNetworkName, LinearLayout banner, com.google.android.gms.ads.AdView googleAdView, AdListener adListener, AdView facebookAdView, com.facebook.ads.AdListener facebookBannerListener, BannerView bannerView, BannerView.IListener unityBannerListener) {          warnInvalidAdNetwork(adNetworkName);          if (AdUtils.AppState.testMode != null && AdUtils.AppState.testMode) {                AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");          }          if (banner != null) {            banner.setVisibility(View.VISIBLE);        }          if (googleAdView != null && String.valueOf(adNetworkName).equals("google")) {            if (AdUtils.AppState.testMode) {                adRequest = new AdRequest.Builder().build();                 googleAdView.setAdUnitId("ca-app-pub-3940256099942544/6300978111");              } else {                adRequest = new AdRequest.Builder().build();                 googleAdView.setAdUnitId(adUnitId);              }            googleAdView.loadAd(adRequest);              googleAdView.setAdListener(adListener);                               banner.addView(googleAdView);          }          if (facebookAdView != null && String.valueOf(adNetworkName).equals("fb")) {            banner.addView(facebookAdView);            facebookAdView.loadAd(facebookAdView.buildLoadAdConfig().withAdListener(facebookBannerListener).build());          }          if (bannerView != null && String.valueOf(adNetworkName).equals("unity")) {            bannerView.setListener(unityBannerListener);            bannerView.load();            banner.addView(bannerView);          }     }

    /**
     * Sends a plain-text SEND intent whose subject joins appName and packageName and whose text is
     * the Play Store web link; for appName Quiz and packageName a.b the subject is Quiz(a.b).
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it; with no app to handle SEND,
     * startActivity throws.
     */
    public static void shareApp(Context context, String packageName, String appName) {        Intent shareIntent = new Intent("android.intent.action.SEND");          shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);          shareIntent.setType("text/plain");          String extraText = "https://play.google.com/store/apps/details?id=" + packageName;          shareIntent.putExtra("android.intent.extra.SUBJECT", appName + "(" + packageName + ")");          shareIntent.putExtra("android.intent.extra.TEXT", extraText);          context.startActivity(shareIntent);            }

    /**
     * The toast appears for any name other than the three listed.
     */
    public static void warnInvalidAdNetwork(String adNetworkName) {          if (!"google".equals(adNetworkName) && !"fb".equals(adNetworkName) && !"unity".equals(adNetworkName)) {            Toast.makeText(AdUtils.AppState.appContext, "Please choose whichcompany you want ! for showing banner ads choose between : google or bf or unity", Toast.LENGTH_LONG).show();      }     }

    /**
     * Hands the market scheme and the Play Store web address to openUriOrFallback for the given
     * package.
     */
    public static void openPlayStore(Context context, String packageName) {openUriOrFallback("market://details?id=", "http://play.google.com/store/apps/details?id=", context, packageName);      }

    public static void openUriOrFallback(String androidScheme, String webScheme, Context context, String packageName) {
        try {              Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(webScheme + packageName));              intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);              context.startActivity(intent);                    } catch (ActivityNotFoundException activityNotFound) {                    Intent  marketIntent = new Intent("android.intent.action.VIEW", Uri.parse(androidScheme + packageName));                    marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);                    context.startActivity(marketIntent);              }          }

    /**
     * Builds the success listener for a consent info update: it loads and shows the consent form
     * when one is required, and on dismissal without error sets consentGranted, logs the stored
     * status and starts countDownTimer, which must then be non-null. A form error is only logged
     * and the timer is not started.
     */
    public static ConsentInformation.OnConsentInfoUpdateSuccessListener createConsentCallback(final Activity activity, CountDownTimer countDownTimer) {        return new ConsentInformation.OnConsentInfoUpdateSuccessListener() {            @Override
      public void onConsentInfoUpdateSuccess() {                  UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentForm.OnConsentFormDismissedListener() {                        @Override
                 public void onConsentFormDismissed(FormError consentError) {                            if (consentError != null) {                              AppLog.log(AppLog.consentErrorMessage);                        } else {                              AdUtils.AppState.consentGranted = true;                              AppLog.log(AppLog.consentStatusMessage);                              AppLog.log("consentstatus = " + String.valueOf(ConsentStore.getConsentStatus()));                              countDownTimer.start();                        }                          }                    });                }             };          }

    /**
     * Builds the failure listener for a consent info update, which only logs the stored status and
     * the error message; consentError is dereferenced, so it must be non-null.
     */
    public static ConsentInformation.OnConsentInfoUpdateFailureListener createConsentFailureCallback() {        return new ConsentInformation.OnConsentInfoUpdateFailureListener() {            @Override
      public void onConsentInfoUpdateFailure(FormError consentError) {                  AppLog.log("consentstatus = " + String.valueOf(ConsentStore.getConsentStatus()));                  AppLog.log(AppLog.consentErrorPrefix + " with error:" + consentError.getMessage());              }             };          }

    /**
     * Builds a Facebook banner listener that logs every event; only onError also starts
     * facebookRetry, and only when it is non-null, so a null timer means no retry.
     */
    public static com.facebook.ads.AdListener createFacebookAdListener(final CountDownTimer facebookRetry) {        return new com.facebook.ads.AdListener() {            @Override
      public void onError(Ad ad, AdError adError) {                  AppLog.log(AppLog.fbAdErrorPrefix + adError.getErrorMessage() + " error code = " + String.valueOf(adError.getErrorCode()));                  if (facebookRetry != null) {                        facebookRetry.start();                  }              }             @Override             public void onLoggingImpression(Ad ad) {                  AppLog.log(AppLog.fbAdImpressionMessage);              }             @Override             public void onAdLoaded(Ad ad) {                  AppLog.log(AppLog.fbAdLoadedMessage);              }             @Override             public void onAdClicked(Ad ad) {                  AppLog.log(AppLog.fbAdClickedMessage);              }             };          }

    /**
     * An impression and a failure to show each start their own timer when it is non-null; the
     * other events only log.
     */
    public static FullScreenContentCallback createAppOpenAdListener(final CountDownTimer impressionRetry, final CountDownTimer errorRetry) {        return new FullScreenContentCallback() {            @Override
      public void onAdImpression() {                AppLog.log(AppLog.appOpenAdImpressionMessage);                if (impressionRetry != null) {                    impressionRetry.start();                }            }             @Override             public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {                AppLog.log(AppLog.appOpenAdShowErrorPrefix + " with error : " + adError.toString());                if (errorRetry != null) {                    errorRetry.start();                }            }             @Override             public void onAdShowedFullScreenContent() {                AppLog.log(AppLog.appOpenAdOpenedMessage);            }             @Override             public void onAdDismissedFullScreenContent() {                AppLog.log(AppLog.appOpenAdClosedMessage);            }             @Override             public void onAdClicked() {                AppLog.log(AppLog.appOpenAdClickedMessage);            }         };     }

    /**
     * Builds the AdMob banner listener for loadBanner; a load failure logs the message and starts
     * admobRetry when non-null, and the other five events only log.
     */
    public static AdListener createAdMobBannerListener(final CountDownTimer admobRetry) {        return new AdListener() {            @Override
      public void onAdFailedToLoad(LoadAdError adError) {                  AppLog.log(AppLog.admobErrorPrefix + adError.getMessage());                  if (admobRetry != null) {                        admobRetry.start();                  }              }             @Override             public void onAdLoaded() {                  AppLog.log(AppLog.admobAdLoadedMessage);              }             @Override             public void onAdOpened() {              AppLog.log(AppLog.admobAdOpenedMessage);              }             @Override             public void onAdClosed() {              AppLog.log(AppLog.admobAdClosedMessage);              }             @Override             public void onAdImpression() {                  AppLog.log(AppLog.admobAdImpressionMessage);              }             @Override             public void onAdClicked() {              AppLog.log(AppLog.admobAdClickedMessage);              }         };     }

    /**
     * Builds the AdMob initialization listener; on completion it sets consentChecked, which
     * onCreate reset to false, and logs the adapter status map.
     */
    public static OnInitializationCompleteListener createInitListener() {        return new OnInitializationCompleteListener() {            @Override            public void onInitializationComplete(InitializationStatus initializationStatus) {                AdUtils.AppState.consentChecked = true;                AppLog.log(AppLog.initStatusPrefix  + initializationStatus.getAdapterStatusMap());                       }              };      }

    /**
     * Shared static state with no instances; SplashActivity.onCreate assigns most of it, and
     * fields without an initializer stay null until assigned.
     */
    public abstract static class AppState {
        static Boolean adsReadyFlag = Boolean.FALSE;
        public static final Integer consentStatusNotRequired = 4;
        public static final Integer consentStatusObtained = 3;
        public static final Integer consentStatusRequired = 1;
        static ConsentInformation.OnConsentInfoUpdateFailureListener consentFailureCallback;
        static m2.c_2 appOpenAdHelper = null;
        static e2.a_2 nativeAdLoader = null;
        /**
         * Gates the automatic show in createAppOpenAdCallback; set true when the stored consent
         * status is NOT_REQUIRED or OBTAINED, or when a consent form closes without error.
         */
        public static boolean consentGranted = false;
        public static boolean unusedFlag = false;
        /**
         * True from the moment the app open ad callback is built until it reports a load or a
         * failure. SplashActivity.AdLoader reads it to clear its loading flag.
         */
        public static boolean adLoadActive = false;

        /**
         * Set by the language loop in onCreate only on a match, so without one it keeps its
         * previous value, null on first launch.
         */
        public static String languageTitle;

        /**
         * Chooses between the seven-second and two-second splash and whether releaseAds drops the
         * ad; onCreate sets it to TRUE.
         */
        public static Boolean isLongSplash;

        /**
         * Copied from debugFlag in onCreate; decides the test ids and the test device
         * registration.
         */
        public static Boolean testMode;

        public static String languageName;

        public static Boolean debugFlag = Boolean.FALSE;

        public static String selectedCode;

        static String[] languageTitles;

        static Integer unusedCounter;

        public static String packageName;

        static String[] languageExtras;

        static Integer lessonIndex;

        /**
         * Indexed by list row position in SpeechListAdapter and spoken through primaryTts, while
         * pronunciations is spoken through secondaryTts.
         */
        static String[] languageCodes;

        static String[] pronunciations;

        static TextToSpeech secondaryTts;

        static TextToSpeech primaryTts;

        static boolean consentChecked;

        static ConsentInformation consentInformation;

        public static Activity activityTwo;

        public static Activity activityThree;

        public static Activity activityFour;

        /**
         * The activity that app open ads are shown on and that lifecycle log lines name.
         */
        public static Activity splashActivity;

        public static Context appContext;

        public static String separator = " ";

        public static Intent secondIntent;

        /**
         * onCreate assigns both intents twice; the later ones, built from appContext, stay, with
         * secondIntent pointing at Main2Activity.
         */
        public static Intent mainIntent;

        static String[] languageNames;

        static Boolean firstRunFlag = Boolean.FALSE;

        static ConsentInformation.OnConsentInfoUpdateSuccessListener consentConnectCallback;

        static CountDownTimer interstitialRetryTimer;

        static CountDownTimer nativeRetryTimer;

        static CountDownTimer bannerRetryTimer;

        static CountDownTimer rewardRetryTimer;

        /**
         * Passed to the app open ad listener for both impression and show failure.
         */
        static CountDownTimer interstitialTimeoutTimer;

        static CountDownTimer appOpenRetryTimer;

        public static Integer maxTickCount;

        public static Integer minTickInterval;
        }
}
