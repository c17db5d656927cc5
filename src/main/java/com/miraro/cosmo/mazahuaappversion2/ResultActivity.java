package com.miraro.cosmo.mazahuaappversion2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows the result of one quiz and adds its correct answers to a running total kept in the
 * "quizApp" preferences.
 */
public class ResultActivity extends AppCompatActivity {

    int correct, wrong, totalScore;

    //CIRCULAR PROGRESSBAR
    CircularProgressBar circularProgressBar;
    TextView date, time, textNameQuiz;
    String nameQuiz, nameVariant, nameField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_result);

        //hooks
        TextView result_label = findViewById(R.id.resultLabelID);
        TextView totalScore_label = findViewById(R.id.totalScoreLabelID);
        Button tryAgainButton = findViewById(R.id.buttonreturnID);

        //initializing CircularProgressBar
        circularProgressBar = findViewById(R.id.circularProgressBar);
        //initializing textview date and time
        date = findViewById(R.id.textDateID);
        time = findViewById(R.id.textTimeID);
        //inicializamos el nombre del quiz
        textNameQuiz = findViewById(R.id.nameQuizID);

        correct = getIntent().getIntExtra("CORRECT",0);
        wrong = getIntent().getIntExtra("WRONG", 0);
        nameQuiz = getIntent().getStringExtra("NAME_QUIZ");
        nameVariant = getIntent().getStringExtra("NAME_VARIANT");
        nameField = getIntent().getStringExtra("NAME_FIELD");
        Toast.makeText(this, nameQuiz, Toast.LENGTH_SHORT).show();


        //TODAY DATE AND TIME
        date.setText(getTodayDate());
        time.setText(getTime());
        //Seteamos nombre al quiz
        textNameQuiz.setText(nameQuiz);

        SharedPreferences sharedPreferences = getSharedPreferences("quizApp", Context.MODE_PRIVATE);
        // The total accumulates across quizzes. For example, a stored 35 plus 7 correct gives 42,
        // which is written back at the end of onCreate.
        totalScore = sharedPreferences.getInt("totalScore",0);
        // A screen recreated by a configuration change finds this quiz already in the total.
        if (savedInstanceState == null) totalScore = totalScore+correct;

        // The denominator is QuizActivity's QUIZ_COUNT. For example, 7 correct shows "7/10".
        result_label.setText(correct+"/"+QuizActivity.QUIZ_COUNT);
        totalScore_label.setText("Puntos Totales: "+totalScore);

        // The bar receives the raw correct count (0 to 10), not a percentage.
        circularProgressBar.setProgress(correct);

        //Try Again Button on Result Activity
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //preparamos el intent
                Intent intent = new Intent(ResultActivity.this, LanguageActivity.class);
                //agregamos valores al intent
                intent.putExtra("NAME_VARIANT", nameVariant);
                intent.putExtra("NAME_FIELD", nameField);
                //iniciamos el intent
                startActivity(intent);
                finish();

            }
        });

        //guardamos el puntaje total
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("totalScore",totalScore);
        // commit() writes synchronously on the main thread, unlike apply(), so the new total is on
        // disk before onCreate returns.
        editor.commit();
    }

    //GET TODAY DATE AND TIME METHODS
    //TODAY DATE
    private  String getTodayDate(){
        // Day/month/four-digit year, with the device's default locale.
        final String dateFormat = "dd/MM/yyyy";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat, Locale.getDefault());
        final Date date = new Date();
        return simpleDateFormat.format(date);
    }

    //TODAY TIME
    private String getTime(){
        // 12-hour clock with an AM/PM marker, such as "07:45 PM". The marker text follows the
        // default locale.
        final String timeFormat = "hh:mm a";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(timeFormat, Locale.getDefault());
        final Date date = new Date();
        return simpleDateFormat.format(date);
    }

}
