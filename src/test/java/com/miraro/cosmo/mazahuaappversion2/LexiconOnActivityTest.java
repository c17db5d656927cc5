/*
 * Tests the online lexicon screen against the database. One test adds a word through AddActivity,
 * passes the lexicon splash on 5 s of looper time and expects the word in the list that the splash
 * leads to. Another writes three words under MazahuaApp/ixt_scb/colors and checks prefix search,
 * the second target's visibility, copying, playback and a failed load. The last writes ten
 * questions for a field and expects the quiz button to lead, through its splash, to a screen
 * showing one of them.
 */
package com.miraro.cosmo.mazahuaappversion2;

import static com.miraro.cosmo.mazahuaappversion2.LexiconActivityTest.text;
import static com.miraro.cosmo.mazahuaappversion2.Screens.follow;
import static com.miraro.cosmo.mazahuaappversion2.Screens.idle;
import static com.miraro.cosmo.mazahuaappversion2.Screens.idleFor;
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

import com.miraro.cosmo.mazahuaappversion2.Model.LexiconUp;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LexiconOnActivityTest {

    @Test
    public void aWordAddedInAddActivityAppearsAfterTheSplash() {
        AddActivity add = open(AddActivity.class);
        ((EditText) add.findViewById(R.id.EditTexID)).setText("Montaña");
        add.findViewById(R.id.btnAgregarID).performClick();

        open(SplashLexiconActivity.class, "NAME_VARIANT", "sfp_sac", "NAME_FIELD", "nature");
        // Gives the splash's delayed work time to run, after which follow picks up the
        // LexiconOnActivity that the splash started.
        idleFor(5000);
        LexiconOnActivity lexicon = follow(LexiconOnActivity.class);
        RecyclerView list = lexicon.findViewById(R.id.recyclerviewlexiconIDON);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            words.add(text(row(list, i), R.id.sourceID));
        }
        // Passing the list as the message shows every listed word if the check fails.
        assertTrue(words.toString(), words.contains("Montaña"));
    }

    @Test
    public void searchNarrowsByPrefixAndItsRowsStillPlayAndCopy() {
        String path = "MazahuaApp/ixt_scb/colors";
        // Each word is stored under its Spanish text as the key. A second target of "0", as for
        // rojo and azul, goes with the hidden second target view checked below, while rosa's real
        // second target shows it.
        FirebaseDatabase.getInstance().getReference(path).child("rojo").setValue(word("rojo", "theplama", "0", "http://127.0.0.1:9/rojo.mp3"));
        FirebaseDatabase.getInstance().getReference(path).child("rosa").setValue(word("rosa", "tsiro", "tsiro b", "http://127.0.0.1:9/rosa.mp3"));
        FirebaseDatabase.getInstance().getReference(path).child("azul").setValue(word("azul", "ixki", "0", "http://127.0.0.1:9/azul.mp3"));
        LexiconOnActivity activity = open(LexiconOnActivity.class, "NAME_VARIANT", "ixt_scb", "NAME_FIELD", "colors");
        RecyclerView list = activity.findViewById(R.id.recyclerviewlexiconIDON);
        // All three stored words are listed before any search.
        assertEquals(3, list.getAdapter().getItemCount());

        RecyclerView.Adapter<?> unfiltered = list.getAdapter();
        ((EditText) activity.findViewById(R.id.edittextON)).setText("ro");
        idle();
        assertEquals(2, list.getAdapter().getItemCount());
        // The replaced adapter stops listening, so it holds nothing.
        assertEquals(0, unfiltered.getItemCount());
        // rojo stays at index 0 and rosa at index 1, the same order as before filtering.
        View rosa = row(list, 1);
        assertEquals("rosa", text(rosa, R.id.sourceID));
        assertEquals(View.VISIBLE, rosa.findViewById(R.id.viewTargetID2).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.viewTargetID2).getVisibility());

        // The second copy button copies the second target, "tsiro b".
        rosa.findViewById(R.id.copyID2).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("tsiro b", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // Media info is registered only for rosa's URL, so that clip can prepare and play.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:9/rosa.mp3"), new ShadowMediaPlayer.MediaInfo(100, 0));
        rosa.findViewById(R.id.playAudioID1).performClick();
        // The create listener was set after the earlier steps, so the first player it records
        // belongs to this tap.
        assertEquals(DataSource.toDataSource("http://127.0.0.1:9/rosa.mp3"), players.get(0).getDataSource());
        assertTrue(players.get(0).isReallyPlaying());

        // A tap stops it; a clip that fails to load is reported, and no player starts unprepared.
        ShadowMediaPlayer.addException(DataSource.toDataSource("http://127.0.0.1:9/rojo.mp3"), new IOException("unreachable"));
        // With ASSERT, any call on a player in the wrong state throws, so a start before a
        // successful prepare fails the test.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
        View rojo = row(list, 0);
        rojo.findViewById(R.id.playAudioID1).performClick();
        rojo.findViewById(R.id.playAudioID1).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error found is"));
    }

    @Test
    public void quizButtonLoadsThatFieldsQuestionsFirst() {
        List<String> questions = new ArrayList<>();
        // Ten questions, "pregunta 0" to "pregunta 9". Each is stored under its own text, with
        // answer "a" and an empty image.
        for (int i = 0; i < 10; i++) {
            questions.add("pregunta " + i);
        }
        for (String question : questions) {
            // Quiz questions live under MazahuaApp_QUIZ, then the variant, then the field, which
            // matches the lexicon opened below.
            FirebaseDatabase.getInstance().getReference("MazahuaApp_QUIZ/zit_cm/body").child(question)
                    .setValue(new com.miraro.cosmo.mazahuaappversion2.Model.Quiz(question, "a", "b", "c", "d", "a", ""));
        }
        LexiconOnActivity lexicon = open(LexiconOnActivity.class, "NAME_VARIANT", "zit_cm", "NAME_FIELD", "body");
        lexicon.findViewById(R.id.floatingID).performClick();
        follow(SplashQuizActivity.class);
        // Lets the quiz splash's delayed work run before following to the quiz.
        idleFor(5000);
        QuizActivity quiz = follow(QuizActivity.class);
        String shown = ((TextView) quiz.findViewById(R.id.questionID)).getText().toString();
        // Any of the ten questions is accepted, so the check does not depend on which one is shown
        // first.
        assertTrue(shown, questions.contains(shown));
    }

    /**
     * Builds a stored word from the four values these tests vary. The other constructor slots get
     * fixed filler texts.
     */
    private static LexiconUp word(String source, String target, String targetB, String audio) {
        return new LexiconUp(source, "", "english", target, "[" + target + "]", audio, targetB, "[b]", "", "0", "[c]", "");
    }
}
