/*
 * Shows a carousel of images, chosen by the ID_VARIANT extra, that advances on its own. onCreate
 * builds the image list and styles the ViewPager2 so that neighbouring pages show at the sides,
 * shorter than the current one. sliderRunnable moves one page forward. onPageSelected, onPause and
 * onResume schedule or cancel that runnable on sliderHandler, so the carousel only advances while
 * the screen is in the foreground.
 */
package com.miraro.cosmo.mazahuaappversion2;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.miraro.cosmo.mazahuaappversion2.Adapter.SliderAdapter;
import com.miraro.cosmo.mazahuaappversion2.Model.SliderItem;

import java.util.ArrayList;
import java.util.List;

public class LeadersActivity extends AppCompatActivity {

    private ViewPager2 viewPager2;
    private Handler sliderHandler = new Handler();
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_leaders);

        Bundle bundle = getIntent().getExtras();
        // Requires an ID_VARIANT extra; id is compared with equals, so a missing value throws. An
        // unknown code leaves the carousel empty.
        id=bundle.getString("ID_VARIANT");

        viewPager2 = findViewById(R.id.viewPagerImageSliderID);

        List<SliderItem> sliderItems = new ArrayList<>();


        if (id.equals("zit_cm")) {

            // Four variants have a single image; only sfp_sac has six.
            sliderItems.add(new SliderItem(R.drawable.silverio));

        } else if (id.equals("sfp_sac")) {

            sliderItems.add(new SliderItem(R.drawable.mariana));
            sliderItems.add(new SliderItem(R.drawable.diego));
            sliderItems.add(new SliderItem(R.drawable.alejandra));
            sliderItems.add(new SliderItem(R.drawable.marcelina));
            sliderItems.add(new SliderItem(R.drawable.juana));
            sliderItems.add(new SliderItem(R.drawable.paulina));

        } else if (id.equals("ixt_scb")) {

            sliderItems.add(new SliderItem(R.drawable.gerardo));

        } else if (id.equals("tem_sft")) {

            sliderItems.add(new SliderItem(R.drawable.german));

        } else if (id.equals("don_sal")) {

            sliderItems.add(new SliderItem(R.drawable.blanca));
        }


        viewPager2.setAdapter(new SliderAdapter(sliderItems,viewPager2));

        // With clipping off and three pages kept offscreen, the pages beside the current one are
        // drawn into the padding instead of being cut off.
        viewPager2.setClipToPadding(false);
        viewPager2.setClipChildren(false);
        viewPager2.setOffscreenPageLimit(3);
        // Child 0 of a ViewPager2 is its inner RecyclerView, and setting it removes the edge glow
        // when swiping past the first or last page.
        viewPager2.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_NEVER);

        CompositePageTransformer compositePageTransformer=new CompositePageTransformer();
        // Adds a 40-pixel gap between pages.
        compositePageTransformer.addTransformer(new MarginPageTransformer(40));
        compositePageTransformer.addTransformer(new ViewPager2.PageTransformer() {
            @Override
            public void transformPage( View page, float position) {

                // Scales height by distance from the center: position 0 gives 1.0, a neighbour at
                // ±1 gives 0.85, and position 0.5 gives 0.925.
                float r= 1-Math.abs(position);
                page.setScaleY(0.85f +r*0.15f);

            }
        });

        viewPager2.setPageTransformer(compositePageTransformer);

        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback(){
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Removing before posting restarts the 3.5-second wait after each page change,
                // including manual swipes, instead of queueing a second advance.
                sliderHandler.removeCallbacks(sliderRunnable);
                sliderHandler.postDelayed(sliderRunnable,3500);
            }
        });

    }

    private Runnable sliderRunnable = new Runnable() {
        @Override
        public void run() {
            // Moves forward by one page. The resulting page change calls onPageSelected, which
            // schedules the next run, so the run does not re-post itself.
            viewPager2.setCurrentItem(viewPager2.getCurrentItem()+1);
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels the pending advance so the pager does not move while the screen is paused.
        sliderHandler.removeCallbacks(sliderRunnable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sliderHandler.postDelayed(sliderRunnable,3500);
    }

}
