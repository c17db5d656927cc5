/*
 * Checks the built-in lexicon for variant ta and field f3. It lists two words with their Spanish,
 * English and bracketed phoneme texts, and the second and third target views are hidden. Typing in
 * the search box narrows the list. A row's play button starts a media player on a raw resource,
 * its copy button copies a text without brackets, and clearing the box restores both words.
 */
package com.miraro.cosmo.mazahuaappversion2;

import static com.miraro.cosmo.mazahuaappversion2.Screens.idle;
import static com.miraro.cosmo.mazahuaappversion2.Screens.open;
import static com.miraro.cosmo.mazahuaappversion2.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LexiconActivityTest {

    @Test
    public void listsBuiltInWordsSearchesPlaysAndCopies() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every player created from now on adds its shadow here, so the most recent one can be
        // inspected after a tap.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Any data source reports a duration of 100 ms and no preparation delay, so playback can
        // start without real media.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        LexiconActivity activity = open(LexiconActivity.class, "NAME_VARIANT", "ta", "NAME_FIELD", "f3");
        RecyclerView list = activity.findViewById(R.id.recyclerviewlexiconID);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Borrego", text(row(list, 0), R.id.sourceID));
        assertEquals("sheep", text(row(list, 0), R.id.englishID));
        assertEquals("[ndenchuru]", text(row(list, 0), R.id.phonemeID1));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.viewTargetID2).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.viewTargetID3).getVisibility());

        ((EditText) activity.findViewById(R.id.edittext)).setText("gat");
        // Lets filtering work posted to the main looper finish before the count is read.
        idle();
        // "gat" keeps only the row whose Spanish text is checked next.
        assertEquals(1, list.getAdapter().getItemCount());
        View gato = row(list, 0);
        assertEquals("Gato", text(gato, R.id.sourceID));

        gato.findViewById(R.id.playAudioID1).performClick();
        ShadowMediaPlayer player = players.get(players.size() - 1);
        // The expected source is an android.resource URI built from the package name and a raw
        // resource id.
        assertEquals(DataSource.toDataSource("android.resource://" + activity.getPackageName() + "/" + R.raw.borregotaw), player.getDataSource());
        assertTrue(player.isReallyPlaying());

        gato.findViewById(R.id.copyID1).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text carries no square brackets, unlike the phoneme as it is shown.
        assertEquals("ndenchuru", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The search filters the whole list again: clearing the box brings every word back.
        ((EditText) activity.findViewById(R.id.edittext)).setText("");
        idle();
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /**
     * Reads a TextView's text by id within a row. LexiconOnActivityTest and OnlineContentTest
     * reuse it.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
