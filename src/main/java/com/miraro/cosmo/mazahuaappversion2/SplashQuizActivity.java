/*
 * Loads the quiz items for one variant and field from the Firebase Realtime Database, then shows a
 * five-second splash and opens QuizActivity. onCreate reads NAME_VARIANT, NAME_FIELD and
 * NAME_QUIZ, resets the static quiz list and attaches a listener on MazahuaApp_QUIZ/variant/field.
 * The first result fills the list, and only then is the countdown created that moves the progress
 * bar and passes the three names on. A random number drawn once per launch picks how the bar
 * moves. onDestroy detaches the listener and cancels the timer.
 */
package com.miraro.cosmo.mazahuaappversion2;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.miraro.cosmo.mazahuaappversion2.Model.LexiconUp;
import com.miraro.cosmo.mazahuaappversion2.Model.Quiz;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;

import java.util.ArrayList;
import java.util.Random;

public class SplashQuizActivity extends AppCompatActivity {

    CountDownTimer countDownTimer;
    /**
     * random is drawn once, in the range 0 to 99, and picks one of three progress patterns;
     * timerValue counts ticks.
     */
    int timerValue, random;

    private RoundedHorizontalProgressBar  mRoundedHorizontalProgressBar2;

    public static ArrayList<LexiconUp> lexiconUpArrayList;
    private static final String TAG="--------> NATIVE AD";

    String nameVariant, nameField, nameQuiz;

    /**
     * Because the list is static it outlives this activity; onCreate replaces it with an empty
     * list on every launch, before the read fills it.
     */
    public static ArrayList<Quiz> quizArrayListFirebase;
    DatabaseReference databaseReferenceTest, databaseReference;
    ValueEventListener valueEventListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_splash_quiz);


        random = new Random().nextInt(100);

        Intent intent = getIntent();
        // The intent must carry extras, and nameVariant and nameField must be non-null because
        // they are used below as child path segments.
        nameVariant= intent.getExtras().getString("NAME_VARIANT");
        nameField= intent.getExtras().getString("NAME_FIELD");
        nameQuiz = intent.getExtras().getString("NAME_QUIZ");


        mRoundedHorizontalProgressBar2 =findViewById(R.id.progress_bar_2);
        mRoundedHorizontalProgressBar2 .setProgressColors(
                ResourcesCompat.getColor(getResources(),R.color.browser_actions_bg_grey,null),
                ResourcesCompat.getColor(getResources(),R.color.purple_700,null));



        timerValue=0;
        mRoundedHorizontalProgressBar2 .setProgress(0);

        quizArrayListFirebase = new ArrayList<>();

        databaseReference = FirebaseDatabase.getInstance().getReference("MazahuaApp_QUIZ").child(nameVariant).child(nameField);
        // The countdown starts only after data arrives, so QuizActivity opens only once the list
        // has been filled. The first data is the only one read: later changes add nothing. A failed
        // read starts no countdown; it is shown and the splash closes.
        valueEventListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                // Detaching inside the first callback is what makes this read happen only once.
                databaseReference.removeEventListener(this);

                for (DataSnapshot dataSnapshot1 : dataSnapshot.getChildren()){
                    // Firebase maps each child onto Quiz by property name, and the children arrive
                    // in key order.
                    Quiz quiz = dataSnapshot1.getValue(Quiz.class);
                    quizArrayListFirebase.add(quiz);
                }

                countDownTimer =  new CountDownTimer(5000,1000){

                    @Override
                    public void onTick(long millisUntilFinished) {

                        // When random is below 30, the bar shows 1, 1, 1, 4, 5 over ticks one to
                        // five: ticks two and three hold it at 1, and then it jumps to the count.
                        if (random<30) {
                            timerValue = timerValue + 1;
                            if (timerValue > 1 && timerValue < 4)
                                mRoundedHorizontalProgressBar2.setProgress(1);
                            else
                                mRoundedHorizontalProgressBar2.setProgress(timerValue);

                        }else if (random>=30 && random<=50){
                            // When random is from 30 to 50, the count still goes up but the bar
                            // stays at 1 on every tick.
                            timerValue = timerValue + 1;
                            mRoundedHorizontalProgressBar2.setProgress(1);
                        }else if (random>50){
                            // When random is above 50, ticks one and two show 1 and then the bar
                            // follows the count: 1, 1, 3, 4, 5.
                            timerValue = timerValue + 1;
                            if (timerValue<3)
                                mRoundedHorizontalProgressBar2.setProgress(1);
                            else
                                mRoundedHorizontalProgressBar2.setProgress(timerValue);
                        }

                    }

                    @Override
                    public void onFinish() {

                        Intent intent =  new Intent(SplashQuizActivity.this, QuizActivity.class);
                        intent.putExtra("NAME_QUIZ", nameQuiz);
                        intent.putExtra("NAME_VARIANT",nameVariant);
                        intent.putExtra("NAME_FIELD",nameField);
                        startActivity(intent);
                        // Finishing after the start keeps the splash off the back stack.
                        finish();

                    }
                }.start();

            }
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Toast.makeText(getApplicationContext(), databaseError.getMessage(), Toast.LENGTH_SHORT).show();
                finish();
            }
        });

    }

    /** Leaving before the quiz opens stops the wait for data and the countdown. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        databaseReference.removeEventListener(valueEventListener);
        // The timer is created only in onDataChange, so it is still null if the activity closes
        // before the data arrives.
        if (countDownTimer != null) countDownTimer.cancel();
    }



    private Quiz putQuiz(LexiconUp lexiconUp){

        String source = lexiconUp.getaSource();
        String target = lexiconUp.getdTarget();
        String option1 = "prueba 1";
        String option2 = "prueba 2";
        String option3 = "prueba 3";
        String answer = lexiconUp.getdTarget();
        String url = lexiconUp.getbImage();


        return new Quiz(source,target,option1,option2,option3,answer,url);
    }
}
