/*
 * Robolectric tests of the quiz path from splash to result. startQuiz seeds ten questions in the
 * in-memory database under a variant and field, opens the splash, checks its bar and loaded list,
 * then advances the main looper clock until the splash starts the quiz, and opens the quiz. Each
 * test uses its own variant, so the seeded paths don't overlap. The tests lean on Screens, whose
 * started empties the record of activity starts, so each check sees only the starts made since the
 * previous one.
 */
package com.miraro.cosmo.mazahuaappversion2;

import static com.miraro.cosmo.mazahuaappversion2.Screens.follow;
import static com.miraro.cosmo.mazahuaappversion2.Screens.idleFor;
import static com.miraro.cosmo.mazahuaappversion2.Screens.open;
import static com.miraro.cosmo.mazahuaappversion2.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.miraro.cosmo.mazahuaappversion2.Model.Quiz;
import com.google.firebase.database.FirebaseDatabase;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /** Stores ten questions whose answer is option B, and runs the splash until the quiz opens. */
    private static QuizActivity startQuiz(String variant, String field) {
        // For i from 0 to 9 the stored question carries qi, and its B option and its answer both
        // read bi, so each question and its right option share one index.
        for (int i = 0; i < 10; i++) {
            FirebaseDatabase.getInstance().getReference("MazahuaApp_QUIZ").child(variant).child(field).child("q" + i)
                    .setValue(new Quiz("q" + i, "a" + i, "b" + i, "c" + i, "d" + i, "b" + i, ""));
        }
        SplashQuizActivity splash = open(SplashQuizActivity.class, "NAME_VARIANT", variant, "NAME_FIELD", field, "NAME_QUIZ", "Colores");
        ProgressBar bar = splash.findViewById(R.id.progress_bar_2);
        // The splash bar runs to 5, and open's idle has already delivered the first database read,
        // which fills the static list with all ten questions.
        assertEquals(5, bar.getMax());
        assertEquals(10, SplashQuizActivity.quizArrayListFirebase.size());
        // The splash hands over between 4.5 and 5.5 seconds: no quiz start at 4500 ms, one by 5500
        // ms, and follow opens the quiz with that start's intent.
        idleFor(4500);
        assertNull(started(QuizActivity.class));
        idleFor(1000);
        return follow(QuizActivity.class);
    }

    @Test
    public void tenQuestionsAnsweredThroughNextGiveTheResult() {
        QuizActivity quiz = startQuiz("sfp_sac", "colors");
        // A question added once the splash has read the field reaches neither the list nor a new quiz.
        FirebaseDatabase.getInstance().getReference("MazahuaApp_QUIZ/sfp_sac/colors/q10").setValue(new Quiz("q10", "a", "b", "c", "d", "b", ""));
        idleFor(5000);
        assertNull(started(QuizActivity.class));
        assertEquals(10, SplashQuizActivity.quizArrayListFirebase.size());
        // Ten rounds: the counter reads 1 to 10, and each shown question qN must have bN on its
        // second option, e.g. q3 with b3.
        for (int question = 1; question <= 10; question++) {
            assertEquals(String.valueOf(question), ((TextView) quiz.findViewById(R.id.countLabelID)).getText().toString());
            String shown = ((TextView) quiz.findViewById(R.id.questionID)).getText().toString();
            assertEquals("b" + shown.substring(1), ((TextView) quiz.findViewById(R.id.answerID2)).getText().toString());
            // Right (option B) for the first seven questions, then wrong with options A, C and D.
            int[] wrong = {R.id.cardOptionID1, R.id.cardOptionID3, R.id.cardOptionID4};
            // wrong[question - 8] maps questions 8, 9 and 10 to options 1, 3 and 4, so seven
            // rounds are right and three are wrong.
            quiz.findViewById(question <= 7 ? R.id.cardOptionID2 : wrong[question - 8]).performClick();
            quiz.findViewById(R.id.nextQuestionID).performClick();
            // Next again before an option is chosen skips nothing.
            quiz.findViewById(R.id.nextQuestionID).performClick();
        }
        // started keeps only the last ResultActivity start, which must carry 7 right, 3 wrong and
        // the quiz name given to the splash.
        Intent result = started(ResultActivity.class);
        assertEquals(7, result.getIntExtra("CORRECT", -1));
        assertEquals(3, result.getIntExtra("WRONG", -1));
        assertEquals("Colores", result.getStringExtra("NAME_QUIZ"));
    }

    @Test
    public void timerCountsDownFromTwentyAndTimeOutOffersTheSplashAgain() {
        QuizActivity quiz = startQuiz("don_sal", "colors");
        ProgressBar timer = quiz.findViewById(R.id.quiz_timerID);
        // The quiz timer's bar has a maximum of 20.
        assertEquals(20, timer.getMax());
        idleFor(5000);
        // CountDownTimer ticks once as it starts, then once a second.
        assertEquals(14, timer.getProgress());
        // Another 15 s brings the total to 20 s, when the time-out dialog is expected to be
        // showing; its try-again button restarts the splash with the same variant and field.
        idleFor(15000);
        Dialog timeOut = ShadowDialog.getLatestDialog();
        assertTrue(timeOut.isShowing());
        timeOut.findViewById(R.id.button_tryAgainID).performClick();
        Intent again = started(SplashQuizActivity.class);
        assertEquals("don_sal", again.getStringExtra("NAME_VARIANT"));
        assertEquals("colors", again.getStringExtra("NAME_FIELD"));
    }

    @Test
    public void resultShowsScoreAddsToTheRunningTotalAndReturnsToTheVariant() {
        // commit writes synchronously, so the seeded total of 35 is stored before ResultActivity
        // reads it on create.
        RuntimeEnvironment.getApplication().getSharedPreferences("quizApp", Context.MODE_PRIVATE).edit().putInt("totalScore", 35).commit();
        ResultActivity result = open(ResultActivity.class, new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
                .putExtra("CORRECT", 7).putExtra("WRONG", 3).putExtra("NAME_QUIZ", "Colores")
                .putExtra("NAME_VARIANT", "ixt_scb").putExtra("NAME_FIELD", "colors"));
        assertEquals("7/10", ((TextView) result.findViewById(R.id.resultLabelID)).getText().toString());
        // The new total is 35 plus the 7 correct answers, 42; it is shown here and written back to
        // the same preferences.
        assertEquals("Puntos Totales: 42", ((TextView) result.findViewById(R.id.totalScoreLabelID)).getText().toString());
        assertEquals("Colores", ((TextView) result.findViewById(R.id.nameQuizID)).getText().toString());
        // Only the date's shape is checked: two digits, two digits, four digits.
        assertTrue(((TextView) result.findViewById(R.id.textDateID)).getText().toString().matches("\\d\\d/\\d\\d/\\d{4}"));
        assertEquals(7f, ((CircularProgressBar) result.findViewById(R.id.circularProgressBar)).getProgress(), 0f);
        assertEquals(42, result.getSharedPreferences("quizApp", Context.MODE_PRIVATE).getInt("totalScore", 0));

        // Return starts LanguageActivity with the variant that came in the intent.
        result.findViewById(R.id.buttonreturnID).performClick();
        assertEquals("ixt_scb", started(LanguageActivity.class).getStringExtra("NAME_VARIANT"));
    }
}
