/*
 * Splash screen that slides the logo and text images in with two animations, then opens
 * VariantActivity after DURACION_SPLASH milliseconds and finishes itself. onDestroy drops the
 * pending switch.
 */
package com.miraro.cosmo.mazahuaappversion2;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    private final int DURACION_SPLASH = 3000; //3 segundos
    ImageView imageSplash, imageText;
    Animation fromtop, fromBottom;
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // This second request overrides the full-sensor request above, so the splash stays in
        // portrait.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_main);

        //hooks
        imageSplash = findViewById(R.id.splashimageID);
        imageText = findViewById(R.id.splashTextID);

        fromtop = AnimationUtils.loadAnimation(this, R.anim.fromtop);
        fromBottom = AnimationUtils.loadAnimation(this, R.anim.frombottom);


        imageSplash.setAnimation(fromtop);
        imageText.setAnimation(fromBottom);


        // Posted on the handler field so that onDestroy can remove it. It fires 3000 ms after
        // onCreate, starts VariantActivity and closes the splash.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(MainActivity.this, VariantActivity.class);
                startActivity(intent);
                //we finish this activity so that when we press the back button the application doesn't run the splash atcivity
                finish();
            }
        }, DURACION_SPLASH);
    }

    /** Leaving during the splash cancels the switch. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }
}
