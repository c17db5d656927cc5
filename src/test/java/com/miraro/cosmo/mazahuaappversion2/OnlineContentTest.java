/*
 * Each test writes through one of AddActivity's box and button pairs, then opens a reading screen
 * and checks what it shows. The add helper opens a fresh AddActivity, types into one box and taps
 * its button. The tests cover the required-box error, sentence playback, pausing and load failure,
 * keys that the database would refuse, PDF listing and the viewer's URL, and a video list with its
 * count toast. They also check that a destroyed video screen hears no later change and that the
 * tutorial comes from its own path.
 */
package com.miraro.cosmo.mazahuaappversion2;

import static com.miraro.cosmo.mazahuaappversion2.LexiconActivityTest.text;
import static com.miraro.cosmo.mazahuaappversion2.Screens.follow;
import static com.miraro.cosmo.mazahuaappversion2.Screens.idle;
import static com.miraro.cosmo.mazahuaappversion2.Screens.idleFor;
import static com.miraro.cosmo.mazahuaappversion2.Screens.open;
import static com.miraro.cosmo.mazahuaappversion2.Screens.read;
import static com.miraro.cosmo.mazahuaappversion2.Screens.row;
import static com.miraro.cosmo.mazahuaappversion2.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/** What AddActivity writes reaches the sentence, PDF and video screens. */
@RunWith(RobolectricTestRunner.class)
public class OnlineContentTest {

    /**
     * Returns the activity so that callers can read the box's error afterwards.
     */
    private static AddActivity add(int box, int button, String text) {
        AddActivity add = open(AddActivity.class);
        ((EditText) add.findViewById(box)).setText(text);
        add.findViewById(button).performClick();
        return add;
    }

    @Test
    public void anEmptyBoxIsRequiredAndWritesNothing() {
        // Five pairs, each made of a box and the button that submits it.
        int[][] boxes = {{R.id.EditTexID, R.id.btnAgregarID}, {R.id.EditTexID2, R.id.btnAgregarID2},
                {R.id.EditTexID3, R.id.btnAgregarID3}, {R.id.EditTexID4, R.id.btnAgregarID4}, {R.id.EditTexID5, R.id.btnAgregarID5}};
        // Stored data is captured before the empty submits and compared afterwards, so any write
        // they made would show up as a difference.
        Object before = read("").getValue();
        for (int[] box : boxes) {
            AddActivity add = add(box[0], box[1], "");
            // Every empty box gets the error text "Requerido".
            assertEquals("Requerido", ((EditText) add.findViewById(box[0])).getError().toString());
        }
        assertEquals(before, read("").getValue());
    }

    @Test
    public void aSentenceAddedIsListedAndATapPlaysItAndASecondStopsIt() {
        // A 60 s duration keeps the clip playing when the second tap comes; there is no
        // preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        add(R.id.EditTexID5, R.id.btnAgregarID5, "Me llamo Mateo");
        assertEquals("", ((EditText) open(AddActivity.class).findViewById(R.id.EditTexID5)).getText().toString());

        // The sentence is listed under zit_cm and presentation, the same place as the audio path
        // read below.
        SentenceActivity activity = open(SentenceActivity.class, "NAME_VARIANT", "zit_cm", "NAME_FIELD", "presentation");
        View sentence = row(activity.findViewById(R.id.recyclerSentenceID), 0);
        assertEquals("Me llamo Mateo", text(sentence, R.id.sourceSentenceID));
        assertEquals("In chuzgo e Mateo", text(sentence, R.id.targetSentenceID));

        sentence.findViewById(R.id.playSentenceID).performClick();
        assertTrue(players.get(0).isReallyPlaying());
        // The player's source is the audio URL stored under that sentence's own text as key.
        assertEquals(DataSource.toDataSource(read("MazahuaApp_Sentence/zit_cm/presentation/Me llamo Mateo/audio").getValue().toString()),
                players.get(0).getDataSource());
        sentence.findViewById(R.id.playSentenceID).performClick();
        // A second tap on a playing row pauses it and shows the toast "PAUSE".
        assertFalse(players.get(0).isReallyPlaying());
        assertEquals("PAUSE", ShadowToast.getTextOfLatestToast());

        // An address that fails to load is reported, and no player is started unprepared.
        ShadowMediaPlayer.addException(players.get(0).getDataSource(), new IOException("unreachable"));
        // ASSERT makes a start on a player that never prepared throw, so the failed load has to be
        // handled before any play call.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
        sentence.findViewById(R.id.playSentenceID).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error found is"));
    }

    @Test
    public void textThatDatabaseKeysRefuseIsStillAdded() {
        // The database's keys may not contain '.', '[' or ']', and this sentence has all three,
        // yet the toast still reports it as added.
        add(R.id.EditTexID5, R.id.btnAgregarID5, "Soy [Ana]. Tengo 8 años.");
        assertEquals("Agregado", ShadowToast.getTextOfLatestToast());
        // The sentence is found under don_sal and presentation, listed by its source text.
        RecyclerView sentences = open(SentenceActivity.class, "NAME_VARIANT", "don_sal", "NAME_FIELD", "presentation").findViewById(R.id.recyclerSentenceID);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < sentences.getAdapter().getItemCount(); i++) {
            shown.add(text(row(sentences, i), R.id.sourceSentenceID));
        }
        // The message shows every listed source text if the sentence is missing.
        assertTrue(shown.toString(), shown.contains("Soy [Ana]. Tengo 8 años."));
    }

    @Test
    public void aPdfAddedIsListedAndATapOpensItInTheViewerWithoutAnAd() throws Exception {
        // The PDF box writes under ixt_scb and nature, keyed by the typed name, as the path read
        // below shows.
        add(R.id.EditTexID3, R.id.btnAgregarID3, "Animales");
        ListFileActivity list = open(ListFileActivity.class, "NAME_VARIANT", "ixt_scb", "NAME_FIELD", "nature");
        RecyclerView files = list.findViewById(R.id.recyclerFileID);
        // Exactly one PDF is listed for this field.
        assertEquals(1, files.getAdapter().getItemCount());
        // Until a thumbnail loads, each row is a solid block.
        assertEquals(list.getColor(R.color.purple_500),
                ((ColorDrawable) row(files, 0).findViewById(R.id.imageFileID).getBackground()).getColor());
        row(files, 0).findViewById(R.id.cardFileID).performClick();

        String url = read("MazahuaApp_PDF/ixt_scb/nature/Animales/fileURL").getValue().toString();
        Intent viewer = started(ShowFileActivity.class);
        assertEquals(url, viewer.getStringExtra("FILE_URL"));
        // FILE_NAME carries the literal text "url", not the PDF's name.
        assertEquals("url", viewer.getStringExtra("FILE_NAME"));
        ShowFileActivity show = open(ShowFileActivity.class, viewer);
        // The viewer wraps the file URL in the Google Docs viewer, URL-encoded as UTF-8; for
        // example ':' becomes %3A and '/' becomes %2F.
        assertEquals("https://docs.google.com/gview?embedded=true&url=" + URLEncoder.encode(url, "UTF-8"),
                shadowOf((WebView) show.findViewById(R.id.viewPDFID)).getLastLoadedUrl());
    }

    @Test
    public void videosAddedGetOnePlayerEachAndTheirCount() {
        // Two video entries go under tem_sft and animals, the place the video screen reads below.
        add(R.id.EditTexID4, R.id.btnAgregarID4, "Perro");
        add(R.id.EditTexID4, R.id.btnAgregarID4, "Gato");
        // The controller is kept so that the screen can be destroyed later in the test.
        ActivityController<VideoActivity> screen = Robolectric.buildActivity(VideoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                VideoActivity.class).putExtra("NAME_VARIANT", "tem_sft").putExtra("NAME_FIELD", "animals")).setup();
        // Lets the database callbacks reach the list before it is counted.
        idle();
        VideoActivity videos = screen.get();
        RecyclerView players = videos.findViewById(R.id.recycler_viewVideo);
        assertEquals(2, players.getAdapter().getItemCount());
        // Each row's view is the YouTubePlayerView itself, which matches the cast in
        // VideoAdapterRecycler.
        assertTrue(row(players, 1) instanceof YouTubePlayerView);
        // The video screen shows its count as the text of a toast.
        assertEquals("2", ShadowToast.getTextOfLatestToast());

        // A closed screen hears no later change.
        screen.destroy();
        // A screen that still listened would toast its new count after "Agregado". Because
        // "Agregado" is still the latest toast, no count toast followed.
        add(R.id.EditTexID4, R.id.btnAgregarID4, "Caballo");
        idle();
        assertEquals("Agregado", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theTutorialIsReadFromItsOwnPath() {
        // The tutorial is stored under MazahuaApp_Video/Tutorial/Tutorial, apart from any variant
        // and field path.
        FirebaseDatabase.getInstance().getReference("MazahuaApp_Video/Tutorial/Tutorial").child("intro").setValue("uQhG90lULts");
        VariantActivity home = open(VariantActivity.class);
        // A RoboMenuItem with the tutorial id drives the menu handler without inflating a real
        // menu.
        home.onMenuItemClick(new org.robolectric.fakes.RoboMenuItem(R.id.item_tutorial));
        VideoActivity tutorial = follow(VideoActivity.class);
        assertEquals(1, ((RecyclerView) tutorial.findViewById(R.id.recycler_viewVideo)).getAdapter().getItemCount());
        // The one stored tutorial gives one row and a count toast of "1".
        assertEquals("1", ShadowToast.getTextOfLatestToast());
    }
}
