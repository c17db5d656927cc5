/*
 * Helpers that drive Robolectric's main looper, which runs posted work only when told to. open
 * builds an activity through setup, then idles so that work it posted, such as the database's
 * first delivery, runs. idleFor advances the fake clock so that delayed posts and timers fire.
 * started empties the application's record of activity starts, and follow opens the last matching
 * start as the app would. row lays out a RecyclerView so its rows exist, and read takes one
 * snapshot through a short-lived listener.
 */
package com.miraro.cosmo.mazahuaappversion2;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** What the screen tests share: opening screens as the app does, time, rows, the database. */
final class Screens {

    private Screens() {
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static <T extends Activity> T open(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // extras come in key, value pairs; an odd count ends in an ArrayIndexOutOfBoundsException.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return open(type, intent);
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The last activity start of that type since the previous call, or null. */
    static Intent started(Class<? extends Activity> type) {
        Intent found = null;
        Intent next;
        // getNextStartedActivity removes each start it returns, so the loop empties the queue, and
        // starts of other types are lost as well.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Implicit intents have no component, so they never match.
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                found = next;
            }
        }
        return found;
    }

    /** Opens the screen that the last start of that type asked for. */
    static <T extends Activity> T follow(Class<T> type) {
        Intent intent = started(type);
        assertNotNull(type.getSimpleName() + " was not started", intent);
        return open(type, intent);
    }

    static View row(RecyclerView recyclerView, int position) {
        // Rows exist only after measure and layout. An exact width of 1080 and a height of up to
        // 20000 let every row of a short list be laid out; without this,
        // findViewHolderForAdapterPosition gives null.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        recyclerView.layout(0, 0, 1080, recyclerView.getMeasuredHeight());
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** What the database holds at path now, read as the app reads it. */
    static DataSnapshot read(String path) {
        final DataSnapshot[] result = new DataSnapshot[1];
        ValueEventListener listener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                result[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        };
        FirebaseDatabase.getInstance().getReference(path).addValueEventListener(listener);
        // register posts the first snapshot to the main looper, so idle delivers it before the
        // listener is removed; if nothing arrives, the result is null.
        idle();
        FirebaseDatabase.getInstance().getReference(path).removeEventListener(listener);
        return result[0];
    }
}
