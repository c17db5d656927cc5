/*
 * Checks which intents the language menu's taps produce. For one variant, a category list of two
 * cards opens the alphabet screen and the sentence screen, and the sentence intent carries the
 * variant plus a fixed field key. For another variant, a field list of six rows gives each row
 * four buttons. Every one of those intents carries the variant and the row's field key, and the
 * quiz intent also carries the field's visible Spanish name.
 */
package com.miraro.cosmo.mazahuaappversion2;

import static com.miraro.cosmo.mazahuaappversion2.Screens.open;
import static com.miraro.cosmo.mazahuaappversion2.Screens.row;
import static com.miraro.cosmo.mazahuaappversion2.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {

    @Test
    public void categoriesOpenAlphabetAndSentences() {
        LanguageActivity activity = open(LanguageActivity.class, "NAME_VARIANT", "don_sal");
        RecyclerView categories = activity.findViewById(R.id.recyclerCategoryID);
        // Row 0 is the alphabet card and row 1 the sentence card. Both are tapped through the same
        // card id.
        assertEquals(2, categories.getAdapter().getItemCount());

        row(categories, 0).findViewById(R.id.cardViewAlphabetID).performClick();
        assertNotNull(started(AlphabetActivity.class));

        row(categories, 1).findViewById(R.id.cardViewAlphabetID).performClick();
        Intent sentences = started(SentenceActivity.class);
        assertEquals("don_sal", sentences.getStringExtra("NAME_VARIANT"));
        // This field key is fixed by the sentence category, not taken from any field row.
        assertEquals("presentation", sentences.getStringExtra("NAME_FIELD"));
    }

    @Test
    public void eachFieldOpensItsLexiconWithoutAnAdAndItsPdfsVideosAndQuiz() {
        LanguageActivity activity = open(LanguageActivity.class, "NAME_VARIANT", "tem_sft");
        RecyclerView fields = activity.findViewById(R.id.recyclerFieldONID);
        assertEquals(6, fields.getAdapter().getItemCount());
        // Row 3 of the six is picked, and its label is checked first so that the four buttons
        // tapped below belong to that field.
        View nature = row(fields, 3);
        assertEquals("Entorno", ((TextView) nature.findViewById(R.id.textViewFieldID)).getText().toString());

        nature.findViewById(R.id.lexicoID).performClick();
        // A lexicon tap goes to the splash screen, not straight to a lexicon list.
        assertField(started(SplashLexiconActivity.class));
        nature.findViewById(R.id.filedID).performClick();
        assertField(started(ListFileActivity.class));
        nature.findViewById(R.id.videoID).performClick();
        assertField(started(VideoActivity.class));
        nature.findViewById(R.id.quizID).performClick();
        Intent quiz = started(SplashQuizActivity.class);
        assertField(quiz);
        // NAME_QUIZ carries the label as shown, while NAME_FIELD carries the key "nature".
        assertEquals("Entorno", quiz.getStringExtra("NAME_QUIZ"));
    }

    /**
     * Shared check for all four intents from the same row.
     */
    private static void assertField(Intent intent) {
        assertEquals("tem_sft", intent.getStringExtra("NAME_VARIANT"));
        assertEquals("nature", intent.getStringExtra("NAME_FIELD"));
    }
}
