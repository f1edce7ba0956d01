/*
 * Builds the lesson screen from three parallel string arrays read from resources: words, meanings
 * and sounds. It hands them to SpeechListAdapter to fill the list. It also creates two
 * text-to-speech engines held in AdUtils.AppState, set to French and English once each reports
 * ready, and publishes the words and meanings there too. The banner layout gets an AdMob banner,
 * and the Share and Rate buttons call AdUtils helpers with this app's package name.
 */
package com.fendedex;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import learning.french.language.R;

/**
 * The lesson screen that the splash's start button opens: the lesson's words, spoken on a tap,
 * a banner, and Share and Rate buttons.
 */
public class Activity2 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity2);
        String[] words = getResources().getStringArray(R.array.lesson_words);
        String[] meanings = getResources().getStringArray(R.array.lesson_meanings);
        String[] sounds = getResources().getStringArray(R.array.lesson_sounds);
        // The left button of a row speaks languageCodes in French, the right one pronunciations
        // in English.
        AdUtils.AppState.primaryTts = new TextToSpeech(this, status -> {
            if (status == TextToSpeech.SUCCESS) {
                // The language is set only inside the ready callback, after a SUCCESS status; if
                // the engine fails to start, no language is set.
                AdUtils.AppState.primaryTts.setLanguage(Locale.FRENCH);
            }
        });
        AdUtils.AppState.secondaryTts = new TextToSpeech(this, status -> {
            if (status == TextToSpeech.SUCCESS) {
                AdUtils.AppState.secondaryTts.setLanguage(Locale.ENGLISH);
            }
        });
        // These statics are replaced on every onCreate, so they always hold the arrays of the
        // newest lesson screen.
        AdUtils.AppState.languageCodes = words;
        AdUtils.AppState.pronunciations = meanings;
        ListView listView = findViewById(R.id.listView1);
        // The adapter receives all three arrays and pairs their entries by index.
        listView.setAdapter(new SpeechListAdapter(this, words, meanings, sounds));
        LinearLayout bannerLayout = findViewById(R.id.bannerLayout);
        // The timer held in AppState is handed to the listener, so a failed load restarts it. The
        // four trailing nulls fill the slots for the other networks' views and listeners, which an
        // AdMob banner does not use.
        AdUtils.loadBanner(AdConfig.bannerAdUnitId, AdConfig.adNetworkGoogle, bannerLayout, new com.google.android.gms.ads.AdView(this), AdUtils.createAdMobBannerListener(AdUtils.AppState.bannerRetryTimer), null, null, null, null);
        findViewById(R.id.buttonShare).setOnClickListener(view -> AdUtils.shareApp(this, getPackageName(), getString(R.string.app_name)));
        findViewById(R.id.buttonRate).setOnClickListener(view -> AdUtils.openPlayStore(this, getPackageName()));
    }
}
