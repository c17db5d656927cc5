/*
 * Runs a timed quiz of QUIZ_COUNT questions drawn from the static list that SplashQuizActivity
 * fills, shuffled once in onCreate. setAllData shows the question at index and restarts a
 * 20-second countdown. An option handler compares the choice with getAns, locks the cards and arms
 * Next through Correct or Wrong. Next raises a counter and index, then loads the next question or,
 * after the last one, sends both counts and the three names to ResultActivity. If the countdown
 * ends, a dialog offers to restart through SplashQuizActivity.
 */
package com.miraro.cosmo.mazahuaappversion2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.miraro.cosmo.mazahuaappversion2.Model.Quiz;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;

import java.util.Collections;
import java.util.List;

public class QuizActivity extends AppCompatActivity {

    List<Quiz> allQuestionList;
    Quiz quiz;
    /**
     * Position in the shuffled list; the screen shows it as index+1, so index 0 appears as
     * question 1.
     */
    int index = 0;
    int correctCount = 0;
    int wrongCount = 0;
    /**
     * Seconds left on the current question. setAllData resets it to 20, and each tick lowers it
     * for the progress bar.
     */
    int timerValue;
    CountDownTimer countDownTimer;

    //hooks
    TextView TextQuestion, countLabel;
    RoundedHorizontalProgressBar progressBar;
    Button buttonNext;
    CardView cardOA, cardOB, cardOC, cardOD;
    TextView optionA, optionB, optionC, optionD;
    ImageView imageQuestion;
    String nameQuiz, nameVariant, nameField;
    /**
     * Questions per round. The list must hold at least this many entries, since get(index) reaches
     * index 9. ResultActivity also uses it as the score denominator.
     */
    static final int QUIZ_COUNT = 10;

    //interstitial ADS
    private InterstitialAd mInterstitialAd;
    private static final String TAG = "----> INTERSTITIAL AD";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_quiz);

        //RECIBIMOS VALORES VARIANTE, AREA Y NOMBRE QUIZ
        Intent intent = getIntent();
        nameVariant = intent.getExtras().getString("NAME_VARIANT");
        nameField = intent.getExtras().getString("NAME_FIELD");
        nameQuiz = intent.getExtras().getString("NAME_QUIZ");
        Toast.makeText(this, nameQuiz, Toast.LENGTH_SHORT).show();

        Hooks();

        // This assignment refers to the same list object, so the shuffle below reorders
        // SplashQuizActivity's list, and every later get(index) reads the shuffled order.
        allQuestionList = SplashQuizActivity.quizArrayListFirebase;

        //Esto va revolver las listas una y otra vez para que sean aleatorias
        Collections.shuffle(allQuestionList);
        quiz = SplashQuizActivity.quizArrayListFirebase.get(index);
        cardOA.setBackgroundColor(getResources().getColor(R.color.white));
        cardOB.setBackgroundColor(getResources().getColor(R.color.white));
        cardOC.setBackgroundColor(getResources().getColor(R.color.white));
        cardOD.setBackgroundColor(getResources().getColor(R.color.white));
        // Next starts inactive; an option handler makes it clickable once a choice is made.
        buttonNext.setClickable(false);

        //COUNTDOWN TIMER
        countDownTimer = new CountDownTimer(20000, 1000){
            @Override
            public void onTick(long l) {
                timerValue--;
                progressBar.setProgress(timerValue);
            }

            @Override
            public void onFinish() {
                // No answer in time: a blurred dialog whose only button restarts the quiz flow
                // with the same variant, field and quiz name.
                Dialog timeOutDialog = new Dialog(QuizActivity.this);
                timeOutDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
                timeOutDialog.setContentView(R.layout.time_out_dialog);

                Button tryAgainButton = timeOutDialog.findViewById(R.id.button_tryAgainID);

                tryAgainButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(QuizActivity.this, SplashQuizActivity.class);
                        intent.putExtra("NAME_VARIANT", nameVariant);
                        intent.putExtra("NAME_FIELD", nameField);
                        intent.putExtra("NAME_QUIZ",nameQuiz);
                        startActivity(intent);

                        // Cancelled before finishing, so no tick or finish runs for a screen that
                        // is closing.
                        countDownTimer.cancel(); //ponemos a cero el CounterTimer
                        finish();
                    }
                });
                timeOutDialog.show();
            }
        };
        countDownTimer.start();

        setAllData();
    }

    private void setAllData() {
        String qLabel = String.valueOf(index+1);
        countLabel.setText(qLabel);
        TextQuestion.setText(quiz.getQuestion());
        optionA.setText(quiz.getoA());
        optionB.setText(quiz.getoB());
        optionC.setText(quiz.getoC());
        optionD.setText(quiz.getoD());

        Glide.with(this).load(quiz.getImage()).into(imageQuestion);

        timerValue = 20;  //20 seconds
        // Cancel then start gives each new question the full 20 seconds. This includes the first
        // question, whose timer was already started in onCreate, so the countdown object must
        // exist before setAllData runs.
        countDownTimer.cancel();
        countDownTimer.start();
        // Next does nothing until an option of this question is chosen.
        buttonNext.setOnClickListener(null);
    }

    private void Hooks(){
        countLabel = findViewById(R.id.countLabelID);
        progressBar = findViewById(R.id.quiz_timerID);
        TextQuestion = findViewById(R.id.questionID);
        optionA = findViewById(R.id.answerID1);
        optionB = findViewById(R.id.answerID2);
        optionC = findViewById(R.id.answerID3);
        optionD = findViewById(R.id.answerID4);
        cardOA = findViewById(R.id.cardOptionID1);
        cardOB = findViewById(R.id.cardOptionID2);
        cardOC = findViewById(R.id.cardOptionID3);
        cardOD = findViewById(R.id.cardOptionID4);

        imageQuestion = findViewById(R.id.imageID);

        buttonNext = findViewById(R.id.nextQuestionID);
    }

    /**
     * Used by all four option handlers on a correct pick: it colours the card and makes the next
     * press of Next count a correct answer.
     */
    public void Correct(CardView cardOption){

        cardOption.setBackgroundColor(getResources().getColor(R.color.teal_200));

        buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                correctCount++;
                // Example: on the tenth question, index goes from 9 to 10, the check 10 < 10
                // fails, and GameWon ends the round.
                index++;
                if (index < QUIZ_COUNT) {
                    quiz = SplashQuizActivity.quizArrayListFirebase.get(index);
                    resetColor();
                    setAllData();
                    enableButton();
                } else {
                    GameWon();
                }
            }
        });
    }

    /**
     * Same as Correct, but it counts a wrong answer. In both cases each press of Next moves index
     * forward by exactly one.
     */
    public void Wrong(CardView cardOption){
        cardOption.setBackgroundColor(getResources().getColor(R.color.wrong_color));

        buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wrongCount++;
                index++;
                if (index < QUIZ_COUNT) {
                    quiz = SplashQuizActivity.quizArrayListFirebase.get(index);
                    resetColor();
                    setAllData();
                    enableButton();
                } else {
                    GameWon();
                }
            }
        });
    }

    /**
     * Ends the round: passes both counts and the names on, stops the timer, and finishes so that
     * Back does not return to a finished quiz.
     */
    private void GameWon() {
        Intent intent = new Intent(this, ResultActivity.class);
        intent.putExtra("CORRECT",correctCount);
        intent.putExtra("WRONG",wrongCount);
        intent.putExtra("NAME_VARIANT",nameVariant);
        intent.putExtra("NAME_FIELD",nameField);
        intent.putExtra("NAME_QUIZ",nameQuiz);

        countDownTimer.cancel(); //ponemos a cero el CounterTimer

        startActivity(intent);
        finish();
    }

    /**
     * Called after each Next so the new question's cards accept a choice again.
     */
    public void enableButton(){
        cardOA.setClickable(true);
        cardOB.setClickable(true);
        cardOC.setClickable(true);
        cardOD.setClickable(true);

    }

    /**
     * Prevents a second pick on the same question from replacing Next's action or colouring
     * another card.
     */
    public void disableButton(){
        cardOA.setClickable(false);
        cardOB.setClickable(false);
        cardOC.setClickable(false);
        cardOD.setClickable(false);

    }

    public void resetColor(){
        cardOA.setBackgroundColor(getResources().getColor(R.color.white));
        cardOB.setBackgroundColor(getResources().getColor(R.color.white));
        cardOC.setBackgroundColor(getResources().getColor(R.color.white));
        cardOD.setBackgroundColor(getResources().getColor(R.color.white));

    }

    public void OptionAClick(View view){

        // Locks the cards first so only this pick counts, then lets Next respond.
        disableButton();
        buttonNext.setClickable(true);
        //Selected Option A
        if (quiz.getoA().equals(quiz.getAns())) {

            //Correct
            cardOA.setCardBackgroundColor(getResources().getColor(R.color.teal_200));
            if (index < QUIZ_COUNT) {
                Correct(cardOA);
            } else {
                GameWon();
            }
        } else {

            //Wrong
            Wrong(cardOA);
        }
    }

    public void OptionBClick(View view){

        disableButton();
        buttonNext.setClickable(true);
        //Selected Option B
        if (quiz.getoB().equals(quiz.getAns())) {

            //Correct
            cardOB.setCardBackgroundColor(getResources().getColor(R.color.teal_200));
            if (index < QUIZ_COUNT) {
                Correct(cardOB);
            } else {
                GameWon();
            }
        } else {

            //Wrong
            cardOB.setCardBackgroundColor(getResources().getColor(R.color.wrong_color));
            Wrong(cardOB);

        }

    }

    public void OptionCClick(View view){

        disableButton();
        buttonNext.setClickable(true);
        //Selected Option C
        if (quiz.getoC().equals(quiz.getAns())) {

            //Correct
            cardOC.setCardBackgroundColor(getResources().getColor(R.color.teal_200));
            if (index < QUIZ_COUNT) {
                Correct(cardOC);
            } else {
                GameWon();
            }

        } else {

            //Wrong
            Wrong(cardOC);

        }


    }

    public void OptionDClick(View view){

        disableButton();
        buttonNext.setClickable(true);
        //Selected Option D
        if (quiz.getoD().equals(quiz.getAns())) {

            //Correct
            cardOD.setCardBackgroundColor(getResources().getColor(R.color.teal_200));
            if (index < QUIZ_COUNT) {
                Correct(cardOD);
            } else {
                GameWon();
            }
        } else {

            //Wrong
            Wrong(cardOD);

        }
    }

    @Override
    public void onBackPressed() {
        // Asks before leaving. Only "Si" cancels the timer and closes the screen; "No" keeps the
        // quiz and the countdown running.
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Cerrando...")
                .setMessage("Deseas salir?")
                .setPositiveButton("Si", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        countDownTimer.cancel(); //ponemos a cero el CounterTimer
                        finish();
                    }
                })
                .setNegativeButton("No", null)
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that neither a tick nor its finish dialog fires after the screen
        // is gone.
        countDownTimer.cancel();
    }
}
