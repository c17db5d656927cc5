/*
 * Checks the splash screen's timing. Right after setup it has started nothing, and once the paused
 * main looper's clock has moved on 3 s it has started VariantActivity.
 */
package com.miraro.cosmo.mazahuaappversion2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void splashOpensVariantListAfterThreeSeconds() {
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        
        // Nothing is started during setup, so the next screen must come from delayed work, not
        // from onCreate.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(VariantActivity.class.getName(), next.getComponent().getClassName());
    }
}
