/*
 * Fills a list with one row per entry of primaryTexts, showing the entries at the same index of
 * three parallel arrays, and gives each row two tap areas that speak shared AppState text through
 * two TextToSpeech engines.
 */
package com.fendedex;

import android.app.Activity;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import learning.french.language.R;

public class SpeechListAdapter extends ArrayAdapter {

        private final Activity activity;

        private final String[] primaryTexts;

        private final String[] secondaryTexts;

        private final String[] tertiaryTexts;

        /**
         * Reassigned on every getView call, so afterwards they hold the views of the latest row
         * built, not of any fixed row.
         */
        TextView firstText, secondText, thirdText;

        LinearLayout leftButtonLayout;

        LinearLayout rightButtonLayout;

        /**
         * The row count comes from primaryTexts. secondaryTexts and tertiaryTexts need at least as
         * many entries, or getView fails with an index error.
         */
        public SpeechListAdapter(Activity activity, String[] primaryTexts, String[] secondaryTexts, String[] tertiaryTexts) {
            // Handing primaryTexts to the superclass makes the row count its length.
            super(activity, R.layout.customlistview1, primaryTexts);
            this.activity = activity;
            this.primaryTexts = primaryTexts;
            this.secondaryTexts = secondaryTexts;
            this.tertiaryTexts = tertiaryTexts;
        }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = activity.getLayoutInflater();
        // convertView is ignored, so every call inflates a new row; with a null root the attach
        // flag has no effect and the row is returned unattached.
        View rowView = inflater.inflate(R.layout.customlistview1, null, true);

        firstText = rowView.findViewById(R.id.text111);

        secondText = rowView.findViewById(R.id.text222);

        thirdText = rowView.findViewById(R.id.text333);

        leftButtonLayout = rowView.findViewById(R.id.lll444);
        rightButtonLayout = rowView.findViewById(R.id.lll555);

        // Example: position 2 shows primaryTexts[2], secondaryTexts[2] and tertiaryTexts[2] in the
        // three text views.
        firstText.setText(primaryTexts[position]);

        secondText.setText(secondaryTexts[position]);

        thirdText.setText(tertiaryTexts[position]);

        // Each listener captures this row's position, so a tap speaks the entry at that index.
        leftButtonLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // QUEUE_FLUSH makes a tap cut off speech still playing. languageCodes
            // and pronunciations must cover every position, and both TTS objects must be set
            // before any tap.
            AdUtils.AppState.primaryTts.speak(String.valueOf(AdUtils.AppState.languageCodes[position]), TextToSpeech.QUEUE_FLUSH, null);          } }); rightButtonLayout.setOnClickListener(new View.OnClickListener() {        @Override
        public void onClick(View v) {
            AdUtils.AppState.secondaryTts.speak(String.valueOf(AdUtils.AppState.pronunciations[position]), TextToSpeech.QUEUE_FLUSH, null);          } });
            return rowView;
    }
}
