/*
 * Shows a splash screen with a rounded progress bar for about five seconds, then opens
 * LexiconOnActivity with the NAME_VARIANT and NAME_FIELD values this screen was started with. One
 * CountDownTimer drives both the bar and the hand-off: each tick raises the shared timerValue
 * counter by one, and the finish callback starts the next screen and closes this one.
 */
package com.miraro.cosmo.mazahuaappversion2;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;

public class SplashLexiconActivity extends AppCompatActivity {

    CountDownTimer countDownTimer;
    /**
     * Counts timer ticks and is also the value shown on the bar; it starts at 0.
     */
    int timerValue;

    private RoundedHorizontalProgressBar  mRoundedHorizontalProgressBar2;
    String nameVariant, nameField;

    private static final String TAG="--------> NATIVE AD";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_splash_lexicon);

        mRoundedHorizontalProgressBar2 = findViewById(R.id.progress_bar_2);
        mRoundedHorizontalProgressBar2 .setProgressColors(
                ResourcesCompat.getColor(getResources(),R.color.browser_actions_bg_grey,null),
                ResourcesCompat.getColor(getResources(),R.color.purple_700,null));



        timerValue=0;
        mRoundedHorizontalProgressBar2 .setProgress(0);

        Intent intent = getIntent();
        // getExtras must not return null, so the launching intent has to carry extras; a missing
        // key only leaves the field null.
        nameVariant= intent.getExtras().getString("NAME_VARIANT");
        nameField= intent.getExtras().getString("NAME_FIELD");

        // Runs for five seconds with a one-second interval, so onTick fires about once per second
        // and the bar climbs 1, 2, 3 and so on before onFinish runs.
        countDownTimer =  new CountDownTimer(5000,1000){

            @Override
            public void onTick(long millisUntilFinished) {
                timerValue++;
                mRoundedHorizontalProgressBar2 .setProgress(timerValue);
            }

            @Override
            public void onFinish() {

                Intent intent =  new Intent(SplashLexiconActivity.this, LexiconOnActivity.class);
                intent.putExtra("NAME_VARIANT",nameVariant);
                intent.putExtra("NAME_FIELD",nameField);
                startActivity(intent);
                // Finishing takes the splash off the back stack, so pressing back in the lexicon
                // does not return here.
                finish();
            }
        }.start();


    }

    /** Leaving during the splash cancels the countdown, so the lexicon does not open. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
    }

    private void activeAd(){
        countDownTimer =  new CountDownTimer(5000,1000){

            @Override
            public void onTick(long millisUntilFinished) {
                timerValue++;
                mRoundedHorizontalProgressBar2 .setProgress(timerValue);
            }

            @Override
            public void onFinish() {

                Intent intent =  new Intent(SplashLexiconActivity.this, LexiconOnActivity.class);
                intent.putExtra("NAME_VARIANT",nameVariant);
                intent.putExtra("NAME_FIELD",nameField);
                startActivity(intent);
                finish();
            }
        }.start();
    }

}
