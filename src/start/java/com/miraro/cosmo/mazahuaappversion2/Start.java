/*
 * Runs the app's launch path once outside a device and reports what ends up on screen. main runs
 * the nested InHost class through JUnitCore, prints each failure's trace and sets the exit code
 * from the result. InHost.run starts the launch activity and advances the paused main looper by 3
 * s. It then starts at most one activity that the first one asked for, drains the looper, and
 * walks the visible view tree to print every non-empty text.
 */
package com.miraro.cosmo.mazahuaappversion2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app in Robolectric, its host here, as a person does: the manifest's launcher
 * activity, then 3 s for the splash. Prints the activity then in front and the texts it shows.
 * JUnit only hands Robolectric's sandbox over; this is no test. Run it with the README's start
 * command.
 */
public class Start {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.InHost.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // An exit code of 0 on success and 1 otherwise lets a shell script tell the outcomes
        // apart.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class InHost {
        @org.junit.Test
        public void run() throws Exception {
            android.content.Context context = RuntimeEnvironment.getApplication();
            // The manifest must declare a launcher activity, because start reads this intent's
            // component.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity activity = start(launch);
            System.out.println("Started: " + activity.getClass().getSimpleName());
            // Advancing the looper clock runs every delayed task that falls due within the 3 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // getNextStartedActivity hands over each queued intent only once, and only the first
            // one is followed here.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                activity = start(next);
            }
            // Runs the work the second activity posted during setup before its views are read.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("In front after 3 s: " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView());
        }

        private static Activity start(Intent intent) throws ClassNotFoundException {
            // The class named in the component is loaded by reflection. asSubclass throws if that
            // class is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup drives the activity through create, start, resume and visible, so its views
            // are laid out when they are read.
            return Robolectric.buildActivity(type, intent).setup().get();
        }

        private static void print(View view) {
            // Both INVISIBLE and GONE stop the walk, and the whole subtree under such a view is
            // skipped.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            // Buttons and EditTexts are TextViews as well, so their texts print too.
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
