/*
 * Checks that the lexicon splash fills its bar and, between 4.5 and 5 seconds after opening,
 * starts LexiconOnActivity with the same variant and field.
 */
package com.miraro.cosmo.mazahuaappversion2;

import static com.miraro.cosmo.mazahuaappversion2.Screens.idleFor;
import static com.miraro.cosmo.mazahuaappversion2.Screens.open;
import static com.miraro.cosmo.mazahuaappversion2.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashLexiconActivityTest {

    @Test
    public void fillsItsBarThenOpensTheOnlineLexiconOfTheSameField() {
        SplashLexiconActivity splash = open(SplashLexiconActivity.class, "NAME_VARIANT", "don_sal", "NAME_FIELD", "fruits");
        ProgressBar bar = splash.findViewById(R.id.progress_bar_2);
        idleFor(4500);
        assertNull(started(LexiconOnActivity.class));
        idleFor(500);
        // By 5000 ms the bar's progress reads 5, the point by which the handover has happened.
        assertEquals(5, bar.getProgress());
        Intent lexicon = started(LexiconOnActivity.class);
        assertEquals("don_sal", lexicon.getStringExtra("NAME_VARIANT"));
        assertEquals("fruits", lexicon.getStringExtra("NAME_FIELD"));
    }
}
