/*
 * Robolectric tests for the lesson screen, opened the way a user reaches it. They cover the list
 * rows and their two speech buttons, the language set on each engine and the banner unit id. They
 * also check the Share and Rate intents, including the Rate fallback to a market address when
 * nothing handles the web address.
 */
package com.fendedex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.Locale;

import learning.french.language.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Activity2Test {

    /** Opens the lesson screen as the app does: through the splash's start button. */
    static Activity2 openLesson() {
        SplashActivity splash = SplashActivityTest.launch();
        splash.startButton.performClick();
        // Robolectric records the intent rather than starting the activity, so the lesson is built
        // from that recorded intent.
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(Activity2.class, next).setup().get();
    }

    @Test
    public void lessonRowsSpeakFrenchWordAndEnglishMeaning() {
        Activity2 lesson = openLesson();
        ListView list = lesson.findViewById(R.id.listView1);
        ListAdapter adapter = list.getAdapter();
        // The row count comes from the words array, one row per entry.
        assertEquals(7, adapter.getCount());
        // Index 1 is the second row, whose word is "Merci" and meaning "Thank you".
        View row = adapter.getView(1, null, list);
        row.findViewById(R.id.lll444).performClick();
        row.findViewById(R.id.lll555).performClick();
        // The shadows record the spoken text even though neither engine has been initialised yet.
        assertEquals("Merci", shadowOf(AdUtils.AppState.primaryTts).getLastSpokenText());
        assertEquals("Thank you", shadowOf(AdUtils.AppState.secondaryTts).getLastSpokenText());
        // Robolectric's engine never reports ready by itself.
        shadowOf(AdUtils.AppState.primaryTts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(AdUtils.AppState.secondaryTts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // These checks come only after the manual onInit calls, because Activity2 sets each
        // language inside that callback.
        assertEquals(Locale.FRENCH, shadowOf(AdUtils.AppState.primaryTts).getCurrentLanguage());
        assertEquals(Locale.ENGLISH, shadowOf(AdUtils.AppState.secondaryTts).getCurrentLanguage());

        LinearLayout banner = lesson.findViewById(R.id.bannerLayout);
        // The first child of the banner layout is the AdMob view that loadBanner added, carrying
        // the configured unit id.
        assertEquals(AdConfig.bannerAdUnitId, ((com.google.android.gms.ads.AdView) banner.getChildAt(0)).getAdUnitId());
    }

    @Test
    public void shareAndRateOpenTheStore() {
        Activity2 lesson = openLesson();
        lesson.findViewById(R.id.buttonShare).performClick();
        Intent share = shadowOf(lesson).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Share sends the https store address as text, while Rate below opens the http address.
        assertEquals("https://play.google.com/store/apps/details?id=learning.french.language", share.getStringExtra(Intent.EXTRA_TEXT));

        lesson.findViewById(R.id.buttonRate).performClick();
        Intent rate = shadowOf(lesson).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=learning.french.language", rate.getDataString());
    }

    @Test
    public void rateFallsBackToMarketWhenNoAppOpensTheWebAddress() {
        Activity2 lesson = openLesson();
        // Only the market address is made resolvable, with a made-up store activity.
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=learning.french.language"));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "store.Details";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(market, store);
        // With activity checks on, starting the http view intent, which nothing resolves, does not
        // go through, so the test expects Rate to start the market intent instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        lesson.findViewById(R.id.buttonRate).performClick();
        assertEquals(market.getData(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());
    }
}
