/*
 * Launches the app from its launcher intent under Robolectric and prints what a user would see. It
 * lets the splash run its seven-second loading, then prints the splash's visible texts and whether
 * the start button shows. Next it presses start, builds the lesson screen from the recorded intent
 * and prints each row's three texts.
 */
package com.fendedex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import learning.french.language.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as a launcher would, under Robolectric: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws ClassNotFoundException {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("learning.french.language");
        // The class is resolved from the launch intent, so whichever activity the manifest makes
        // the launcher is the one started.
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Seven seconds is the splash loading time, after which the start button is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        // The first child of the content frame is the root view of the splash layout.
        ViewGroup screen = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println("== Splash ==");
        for (int i = 0; i < screen.getChildCount(); i++) {
            View view = screen.getChildAt(i);
            // The start button and hidden views are skipped so only visible text is printed.
            if (view instanceof TextView && view.getId() != R.id.button11 && view.isShown()) {
                System.out.println(((TextView) view).getText());
            }
        }
        View start = splash.findViewById(R.id.button11);
        System.out.println("Start button shown: " + start.isShown());
        start.performClick();

        // Robolectric only records the intent the start button sends, so the lesson is built from
        // it by hand.
        Activity lesson = Robolectric.buildActivity(Activity2.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        ListView list = lesson.findViewById(R.id.listView1);
        ListAdapter rows = list.getAdapter();
        System.out.println("== Lesson ==");
        for (int i = 0; i < rows.getCount(); i++) {
            View row = rows.getView(i, null, list);
            System.out.println(((TextView) row.findViewById(R.id.text111)).getText() + " - " + ((TextView) row.findViewById(R.id.text222)).getText() + " - " + ((TextView) row.findViewById(R.id.text333)).getText());
        }
    }
}
