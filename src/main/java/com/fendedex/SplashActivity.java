/*
 * Runs the launch screen: it seeds the shared AdUtils.AppState with context, intents, language
 * data and test-mode flags, works out the consent state, and drives a countdown that either
 * reveals a start button after seven seconds or opens the next screen after two. When the consent
 * SDK says ads may be requested, ad SDK setup runs on a background thread and then returns to the
 * UI thread, where AdLoader requests one app open ad whose callback shows it on this activity if
 * consent was granted. Pausing, stopping, destroying, pressing Back or tapping start all call
 * releaseAds. Results from the consent form only set AppState.consentGranted and log.
 */
package com.fendedex;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.util.Locale;

import learning.french.language.R;

/**
 * Registers itself with ProcessLifecycleOwner in onCreate; its activity lifecycle callbacks only
 * record the started activity.
 */
public class SplashActivity extends AppCompatActivity implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * isAdReady checks this field, and releaseAds sets it to null on the long splash.
     */
    private AppOpenAd appOpenAd = null;
    String languageCode;
    TextView versionText;

    private FullScreenContentCallback adListener;

    private AppOpenAd.AppOpenAdLoadCallback adLoadCallback;

    private Activity currentActivity;
    Button startButton;
    TextView progressText;
    TextView loadingText;
    TextView nextLevelText;
    TextView lessonNumberText;
    TextView emailText;
    /**
     * Static tick counter for the splash countdowns; onCreate resets it, and each onTick raises it
     * by one.
     */
    static Integer tickCount;
    private ProgressBar progressBar;
    /**
     * Number of progress steps shown by updateLoadingText, reset to zero in onCreate.
     */
    static Integer loadCount;

    /**
     * Static, so it outlives this activity instance; loadAdsOnUi replaces it and releaseAds clears
     * it on the long splash.
     */
    private static AdLoader adLoader;

    /**
     * Runs ad SDK initialization on a new thread so onCreate returns without waiting for it.
     */
    private void startBackgroundInit() {
        new Thread(() -> initializeAds()).start();
    }

    /**
     * Builds a fresh loader each time, so its loading flag starts false, and requests the app open
     * ad with the application context.
     */
    private void loadAdsOnUi() {
        adLoader = new AdLoader();           adLoader.loadAppOpenAd(AdUtils.AppState.appContext);
    }

    /**
     * Starts MobileAds with the listener that sets consentChecked, logs whether Audience Network
     * is initialized before starting it, registers the test device in test mode, then hands off to
     * the UI thread to request the ad. testMode is unboxed, so onCreate must have set it.
     */
    private void initializeAds() {
        MobileAds.initialize(this, AdUtils.createInitListener());          AppLog.log(AppLog.audienceInitPrefix + AudienceNetworkAds.isInitialized(AdUtils.AppState.appContext));          AudienceNetworkAds.initialize(this);          if (AdUtils.AppState.testMode) {                                AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");                    }                    runOnUiThread(() -> loadAdsOnUi());      }

    /**
     * Prevents overlapping app open ad requests: a new request starts only when none is in flight
     * and no ad is held.
     */
    private class AdLoader {

        private boolean loaded;
        private long lastLoadTime;
        /**
         * True while this loader has a request in flight; loadAppOpenAd sets and clears it.
         */
        private boolean loading;

        public AdLoader() {
            lastLoadTime = 0L;
            loading = false;
            loaded = false;
        }

        /**
         * Builds a new listener and load callback on every call, before the guard is checked;
         * building the callback already raises AppState.adLoadActive.
         */
        private void loadAppOpenAd(Context applicationContext) {
            // The same timer is passed for both the impression and the failure to show, so either
            // event starts interstitialTimeoutTimer if it is set.
            adListener = AdUtils.createAppOpenAdListener(AdUtils.AppState.interstitialTimeoutTimer, AdUtils.AppState.interstitialTimeoutTimer);
            adLoadCallback = AdUtils.createAppOpenAdCallback(adListener, AdUtils.AppState.splashActivity);
            // Example: a second call while the first request is still loading, or after an ad is
            // held, builds the callbacks but sends no request.
            if (!loading && !isAdReady()) {
                loading = true;
                AdRequest request = new AdRequest.Builder().build();
                // The interstitial unit id is used for this app open ad, locked to portrait;
                // adLoadCallback shows it on splashActivity once loaded if consent was granted.
                AppOpenAd.load(applicationContext, AdConfig.interstitialAdUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, adLoadCallback);
                // the load callback already cleared the flag, so a later request may start again
                if (!AdUtils.AppState.adLoadActive) {
                    loading = false;
                }
            }
        }

        /**
         * Ready means the activity holds an ad in appOpenAd.
         */
        private boolean isAdReady() {
            return appOpenAd != null;
        }
    }
    /**
     * Result of the consent form opened by requestConsent; unlike the AdUtils consent callback it
     * starts no timer, so it only sets consentGranted and logs.
     */
    private static void onConsentResult(FormError consentError) {
        if (consentError != null) {
            AppLog.log(AppLog.consentErrorMessage);
        } else {
            AdUtils.AppState.consentGranted = true;
            AppLog.log(AppLog.consentStatusMessage);
            AppLog.log("consentstatus = " + String.valueOf(ConsentStore.getConsentStatus()));
        }
    }

    /**
     * Failure path of the consent info update started in onCreate; consentError is dereferenced,
     * so it must be non-null.
     */
    private static void onConsentError(FormError consentError) {
        AppLog.log("consentstatus = " + String.valueOf(ConsentStore.getConsentStatus()));
        AppLog.log(AppLog.consentErrorPrefix + " with error:" + consentError.getMessage());
    }

    /**
     * Drops the held app open ad and the static loader only on the long splash. On the short
     * splash both are kept.
     */
    protected void releaseAds() {
        // isLongSplash is unboxed here, so onCreate must set it before any pause, stop, destroy,
        // back press or start tap.
        if (AdUtils.AppState.isLongSplash) {
            if (appOpenAd != null) {
                appOpenAd = null;
            }
            if (adLoader != null) {
                adLoader = null;
            }
        }
    }

    /**
     * Starts Activity2 and finishes this screen, so Back from there does not return to the splash.
     */
    public void openMainActivity() { Intent intent = new Intent(this, Activity2.class);        startActivity(intent);        finish();      }

    /**
     * Maps the tick to one of four dot states with tick % 4 and raises loadCount on step 1.
     * Example: tick 5 gives step 1, so loadCount rises from 1 to 2, the counter reads ( 2 / 7 )
     * and the text reads Loading files . ; tick 8 gives step 0 and plain Loading files. loadCount
     * must be non-null, which onCreate ensures.
     */
    public void updateLoadingText(int tick) {            int step = tick % 4;            if (step == 1) {                loadCount++;                progressText.setText("( " + loadCount + " / 7 )");                  }              if (step == 0) {                loadingText.setText("Loading files");                  }              if (step == 1) {                    loadingText.setText("Loading files .");            }              if (step == 2) {                    loadingText.setText("Loading files . .");            }              if (step == 3) {                    loadingText.setText("Loading files . . .");            }      }

    /**
     * Releases ads and logs before finishing; super.onBackPressed then runs on an activity that is
     * already finishing.
     */
    @Override
    public void onBackPressed() {        releaseAds();          AppLog.logLifecycle(AppLog.onBackPressedEvent, AdUtils.AppState.splashActivity);        exitActivity();          super.onBackPressed();      }

    /**
     * Everything runs in one pass: window and layout setup, shared state, language title, views,
     * consent, the countdown, then ad setup.
     */
    @Override     protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, which is why the title is
        // removed first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);          getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);          setContentView(R.layout.activity_splash);
        // Seeds AppState before anything reads it; debugFlag is set FALSE just before testMode
        // copies it, so useTestAdUnits changes nothing here. For the title, the device language is
        // saved to ConsentStore and set as locale, the first 23 languageNames are compared with
        // ConsentStore.getLanguageIndex(), and a match copies the title at that index, so both
        // arrays need 23 entries; then the old locale returns. Stored consent NOT_REQUIRED or
        // OBTAINED grants consent at once, UNKNOWN starts an info update, and the start button
        // opens the next screen only for those two statuses.
        AdUtils.AppState.splashActivity = this;        AdUtils.AppState.debugFlag = Boolean.FALSE;        AdUtils.AppState.appContext = getApplicationContext();        AdUtils.AppState.mainIntent = new Intent(this, MainActivity.class);        AdUtils.AppState.secondIntent = new Intent(this, Activity2.class);        AdUtils.AppState.packageName = getApplicationContext().getPackageName();        AdUtils.AppState.isLongSplash = Boolean.TRUE;        AdUtils.AppState.testMode = AdUtils.AppState.debugFlag;        AdUtils.AppState.consentGranted = false;        AdUtils.AppState.consentChecked = false;        AdUtils.useTestAdUnits();                AppLog.debugEnabled = AdUtils.AppState.testMode;        AppLog.logLevel = 1;        AdUtils.AppState.minTickInterval = 1;        AdUtils.AppState.maxTickCount = 10;        AdUtils.AppState.languageNames = getResources().getStringArray(R.array.listLangues_);        AdUtils.AppState.languageTitles = getResources().getStringArray(R.array.list11);        AdUtils.AppState.languageName = AdConfig.languageName;        Resources resources = getResources();        Configuration config = resources.getConfiguration();        Locale oldLocale = config.locale;        ConsentStore.saveLanguage(languageCode = Locale.getDefault().getLanguage());          config.locale = new Locale(languageCode);          resources.updateConfiguration(config, null);          for (Integer langIndex = 0; langIndex < 23; langIndex++) {                if (String.valueOf(ConsentStore.getLanguageIndex()).equals(AdUtils.AppState.languageNames[langIndex])) {                    AdUtils.AppState.languageTitle = AdUtils.AppState.languageTitles[langIndex];                  } }         config.locale = oldLocale;                resources.updateConfiguration(config, null);                 ActionBar supportActionBar = getSupportActionBar();          if (supportActionBar != null) {                supportActionBar.hide();                 }                ProcessLifecycleOwner.get().getLifecycle().addObserver(this);        versionText = findViewById(R.id.VersionApplication);        emailText = findViewById(R.id.textViewEmail);        lessonNumberText = findViewById(R.id.LessonNumber);        lessonNumberText.setText(getResources().getString(R.string.txt5) + " : (3)");        versionText.setText(getResources().getString(R.string.txt6) + " : (" + AdUtils.getVersionName(getApplicationContext()) + ")");        tickCount = 0;         progressText = findViewById(R.id.textViewSplash1);          loadingText = findViewById(R.id.textViewSplash2);          nextLevelText = findViewById(R.id.NextLevel);          startButton = findViewById(R.id.button11);          progressBar = findViewById(R.id.progressBar2);          startButton.setVisibility(View.INVISIBLE);          nextLevelText.setText(AdUtils.AppState.languageTitle);          AdUtils.AppState.mainIntent = new Intent(AdUtils.AppState.appContext, MainActivity.class);          AdUtils.AppState.secondIntent = new Intent(AdUtils.AppState.appContext, Main2Activity.class);          tickCount = 0;         loadCount = 0;         setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);                 ConsentRequestParameters consentRequest = new ConsentRequestParameters.Builder().build();                AdUtils.AppState.consentInformation = UserMessagingPlatform.getConsentInformation(AdUtils.AppState.appContext);          AppLog.log("consentstatus = " + String.valueOf(ConsentStore.getConsentStatus()));          if ((ConsentStore.getConsentStatus() == ConsentInformation.ConsentStatus.NOT_REQUIRED) | (ConsentStore.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED)) {                     AdUtils.AppState.consentGranted = true;          }          if (ConsentStore.getConsentStatus() == ConsentInformation.ConsentStatus.UNKNOWN) {                     AdUtils.AppState.consentInformation.requestConsentInfoUpdate(AdUtils.AppState.splashActivity, consentRequest, () -> requestConsent(), consentError -> onConsentError(consentError));        }          startButton.setOnClickListener(new View.OnClickListener() {              @Override              public void onClick(View view) {                    releaseAds();                                      boolean canContinue = (ConsentStore.getConsentStatus() == ConsentInformation.ConsentStatus.NOT_REQUIRED) | (ConsentStore.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED);                    if (canContinue) {                          openMainActivity();                    }              }          });          if (AdUtils.AppState.isLongSplash) {                new CountDownTimer(7000, 250) {                    @Override                    public void onTick(long millisUntilFinished) {                          tickCount++;                          if (tickCount < 32) {                                    updateLoadingText(tickCount);                        }                    }
                    // A 250 ms interval over 7000 ms gives roughly 28 ticks, so the tickCount < 32
                    // guard stays true throughout; when the countdown ends the start button
                    // appears, the progress views hide and the user must tap to move on.
                    @Override                    public void onFinish() {                                startButton.setVisibility(View.VISIBLE);                                progressBar.setVisibility(View.INVISIBLE);                                progressText.setVisibility(View.INVISIBLE);                                loadingText.setVisibility(View.INVISIBLE);                                emailText.setVisibility(View.INVISIBLE);                    }              }.start();
        } else {
            // Two seconds with one-second ticks: each tick writes ( n / 2 ) with tickCount as n,
            // reusing languageCode to hold the text, and no tap is needed.
            new CountDownTimer(2000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {                          tickCount++;                          if (tickCount < 10) {                                languageCode = "( " + tickCount.toString() + " / 2 )";                                progressText.setText(languageCode);                        }                    }
                // onFinish opens the next screen directly. After either timer starts, ad setup
                // begins only if consentInformation.canRequestAds() is true; otherwise only a log
                // line is written.
                @Override public void onFinish() {                          openMainActivity();                    }              }.start();                }         if (AdUtils.AppState.consentInformation.canRequestAds()) {                     startBackgroundInit();                     AppLog.log(AppLog.adReadyMessage);        } else {                     AppLog.log(AppLog.adNotReadyMessage);        }
    }
    @Override protected void onDestroy() {        releaseAds();          AppLog.logLifecycle(AppLog.onDestroyEvent, AdUtils.AppState.splashActivity);                super.onDestroy();      }
    /**
     * Pause, stop and destroy all release ads, so on the long splash a held app open ad is
     * dropped whenever this screen leaves the foreground.
     */
    @Override public void onPause() {        releaseAds();          AppLog.logLifecycle(AppLog.onPauseEvent, AdUtils.AppState.splashActivity);                super.onPause();      }
    /**
     * Resume and start only log; no ad is requested again when the screen returns.
     */
    @Override public void onResume() {        AppLog.logLifecycle(AppLog.onResumeEvent, AdUtils.AppState.splashActivity);                super.onResume();      }
    @Override protected void onStart() {        AppLog.logLifecycle(AppLog.onStartEvent, AdUtils.AppState.splashActivity);                super.onStart();      }
    @Override protected void onStop() {        releaseAds();          AppLog.logLifecycle(AppLog.onStopEvent, AdUtils.AppState.splashActivity);                super.onStop();      }

    /**
     * Success path of the consent info update started in onCreate; the form shows only if
     * required, and its result goes to onConsentResult.
     */
    private void requestConsent() {        UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, consentError -> onConsentResult(consentError));      }

    public void exitActivity() {        finish();      }

    /**
     * Of these activity callbacks only onActivityStarted acts, recording the started activity in
     * currentActivity.
     */
    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override public void onActivityStarted(Activity activity) { currentActivity = activity;}
    @Override public void onActivityResumed(Activity activity) { }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
    @Override public void onActivityDestroyed(Activity activity) { }

    }
