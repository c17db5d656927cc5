/*
 * Shows the learning menu for one language variant, whose code arrives as the NAME_VARIANT extra.
 * onCreate builds a horizontal strip of categories and a vertical list of lexicon fields from that
 * code, and every tap opens another activity with the variant and the chosen key as extras. A tap
 * on a field's main area passes through an interstitial ad when one is loaded, and otherwise opens
 * the lexicon at once. onStart initializes the ads SDK and loads a fresh ad. The field tap and the
 * later ad-dismissal callback share mInterstitialAd and textFieldID, which carry the pending
 * choice across the ad.
 */
package com.miraro.cosmo.mazahuaappversion2;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miraro.cosmo.mazahuaappversion2.Adapter.AlphabetAdapterRecycler;
import com.miraro.cosmo.mazahuaappversion2.Adapter.FieldAdapterRecycler;
import com.miraro.cosmo.mazahuaappversion2.Model.Field;
import com.miraro.cosmo.mazahuaappversion2.Model.itemAlphabet;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.List;

public class LanguageActivity extends AppCompatActivity {

    List<Field> fieldList = new ArrayList<>();
    List<itemAlphabet> categoryList = new ArrayList<>();
    List<Field> fieldListOn = new ArrayList<>();

    RecyclerView recyclerField,recyclerCategory;
    FieldAdapterRecycler fieldAdapterRecycler;
    AlphabetAdapterRecycler alphabetAdapterRecycler;

    /**
     * nameVariant is forwarded as NAME_VARIANT to every screen opened here. textFieldID keeps the
     * last tapped field so that the ad-dismissal callback, which runs later, knows which lexicon
     * to open.
     */
    String nameVariant,textFieldID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The second call replaces the first, so the screen ends up locked to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_language);

        // Requires the starting Intent to carry extras with a NAME_VARIANT string. A missing
        // Bundle throws here, and a missing value throws in the equals checks of the list
        // builders.
        nameVariant = getIntent().getExtras().getString("NAME_VARIANT");

        // Both lists depend only on nameVariant; an unrecognized code yields two empty lists and
        // so two empty views.
        categoryList = createListCategory(nameVariant);
        fieldListOn = createListVariantON(nameVariant);

        setCategoryRecycler(categoryList);
        setLanguageRecyclerON(fieldListOn);
    }


    private void setCategoryRecycler(List<itemAlphabet> categoryList) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Categories scroll sideways, while the field list set up later scrolls vertically.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerCategory = findViewById(R.id.recyclerCategoryID);
        recyclerCategory.setLayoutManager(linearLayoutManager);
        alphabetAdapterRecycler = new AlphabetAdapterRecycler(this,categoryList);
        recyclerCategory.setAdapter(alphabetAdapterRecycler);

        alphabetAdapterRecycler.setOnItemClickListener(new AlphabetAdapterRecycler.OnItemClickListener() {
            @Override
            public void onClick(String textCategory) {

                // Routing only recognizes "alphabet" and "presentation", the keys given as the
                // third itemAlphabet argument in createListCategory. Any other string opens
                // nothing. Both targets receive the category key as NAME_FIELD.
                if (textCategory.equals("alphabet")){

                    Intent intent = new Intent(getApplicationContext(), AlphabetActivity.class);
                    intent.putExtra("NAME_VARIANT", nameVariant);
                    intent.putExtra("NAME_FIELD", textCategory);
                    startActivity(intent);
                }else if (textCategory.equals("presentation")){
                    Intent intent = new Intent(getApplicationContext(), SentenceActivity.class);
                    intent.putExtra("NAME_VARIANT", nameVariant);
                    intent.putExtra("NAME_FIELD", textCategory);
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * Returns the same two categories for each of the five known variant codes and an empty list
     * for any other code. A new variant needs its own branch here and in createListVariantON.
     */
    private List<itemAlphabet> createListCategory(String nameVariant) {

        List<itemAlphabet> categoriesList = new ArrayList<>();

        if (nameVariant.equals("don_sal")){

            categoriesList.add(new itemAlphabet("Alfabeto", R.drawable.fieldalphabet,"alphabet"));
            categoriesList.add(new itemAlphabet("Presentación", R.drawable.fieldpresentation,"presentation"));
        }else if (nameVariant.equals("ixt_scb")){

            categoriesList.add(new itemAlphabet("Alfabeto", R.drawable.fieldalphabet,"alphabet"));
            categoriesList.add(new itemAlphabet("Presentación", R.drawable.fieldpresentation,"presentation"));
        }else if (nameVariant.equals("tem_sft")){

            categoriesList.add(new itemAlphabet("Alfabeto", R.drawable.fieldalphabet,"alphabet"));
            categoriesList.add(new itemAlphabet("Presentación", R.drawable.fieldpresentation,"presentation"));
        }else if (nameVariant.equals("zit_cm")){

            categoriesList.add(new itemAlphabet("Alfabeto", R.drawable.fieldalphabet,"alphabet"));
            categoriesList.add(new itemAlphabet("Presentación", R.drawable.fieldpresentation,"presentation"));
        }else if (nameVariant.equals("sfp_sac")){

            categoriesList.add(new itemAlphabet("Alfabeto", R.drawable.fieldalphabet,"alphabet"));
            categoriesList.add(new itemAlphabet("Presentación", R.drawable.fieldpresentation,"presentation"));
        }

        return categoriesList;
    }


    /**
     * Each of the five variant codes gets the same six fields in the same order: numbers, colors,
     * animals, nature, body and fruits. Any other code gets an empty list.
     */
    private List<Field> createListVariantON(String nameVariant) {

        List<Field> fieldList = new ArrayList<>();

        if (nameVariant.equals("don_sal")){

            fieldList.add(new Field("numbers","Números","Numbers", R.drawable.fieldnumbers));
            fieldList.add(new Field("colors","Colores","Colors", R.drawable.fieldcolors));
            fieldList.add(new Field("animals","Animales","Animals", R.drawable.fieldanimals));
            fieldList.add(new Field("nature","Entorno","Environment", R.drawable.fieldaround));
            fieldList.add(new Field("body","Partes del Cuerpo","Body", R.drawable.fieldbody));
            fieldList.add(new Field("fruits","Frutas y verduras","Fruits and Vegetables", R.drawable.fieldfruits));

        }else if (nameVariant.equals("ixt_scb")){

            fieldList.add(new Field("numbers","Números","Numbers", R.drawable.fieldnumbers));
            fieldList.add(new Field("colors","Colores","Colors", R.drawable.fieldcolors));
            fieldList.add(new Field("animals","Animales","Animals", R.drawable.fieldanimals));
            fieldList.add(new Field("nature","Entorno","Environment", R.drawable.fieldaround));
            fieldList.add(new Field("body","Partes del Cuerpo","Body", R.drawable.fieldbody));
            fieldList.add(new Field("fruits","Frutas y verduras","Fruits and Vegetables", R.drawable.fieldfruits));
        }else if (nameVariant.equals("tem_sft")){

            fieldList.add(new Field("numbers","Números","Numbers", R.drawable.fieldnumbers));
            fieldList.add(new Field("colors","Colores","Colors", R.drawable.fieldcolors));
            fieldList.add(new Field("animals","Animales","Animals", R.drawable.fieldanimals));
            fieldList.add(new Field("nature","Entorno","Environment", R.drawable.fieldaround));
            fieldList.add(new Field("body","Partes del Cuerpo","Body", R.drawable.fieldbody));
            fieldList.add(new Field("fruits","Frutas y verduras","Fruits and Vegetables", R.drawable.fieldfruits));

        }else if (nameVariant.equals("zit_cm")){

            fieldList.add(new Field("numbers","Números","Numbers", R.drawable.fieldnumbers));
            fieldList.add(new Field("colors","Colores","Colors", R.drawable.fieldcolors));
            fieldList.add(new Field("animals","Animales","Animals", R.drawable.fieldanimals));
            fieldList.add(new Field("nature","Entorno","Environment", R.drawable.fieldaround));
            fieldList.add(new Field("body","Partes del Cuerpo","Body", R.drawable.fieldbody));
            fieldList.add(new Field("fruits","Frutas y verduras","Fruits and Vegetables", R.drawable.fieldfruits));
        }else if (nameVariant.equals("sfp_sac")){

            fieldList.add(new Field("numbers","Números","Numbers", R.drawable.fieldnumbers));
            fieldList.add(new Field("colors","Colores","Colors", R.drawable.fieldcolors));
            fieldList.add(new Field("animals","Animales","Animals", R.drawable.fieldanimals));
            fieldList.add(new Field("nature","Entorno","Environment", R.drawable.fieldaround));
            fieldList.add(new Field("body","Partes del Cuerpo","Body", R.drawable.fieldbody));
            fieldList.add(new Field("fruits","Frutas y verduras","Fruits and Vegetables", R.drawable.fieldfruits));

        }

        return fieldList;
    }

    /**
     * Wires four callbacks per field row. The main tap goes to SplashLexiconActivity, possibly
     * through an interstitial ad, while the file, video and quiz taps open their screens directly
     * with no ad.
     */
    private void setLanguageRecyclerON(List<Field> fieldsList) {
        recyclerField = findViewById(R.id.recyclerFieldONID);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerField.setLayoutManager(linearLayoutManager);
        fieldAdapterRecycler = new FieldAdapterRecycler(this,fieldsList);
        recyclerField.setAdapter(fieldAdapterRecycler);

        fieldAdapterRecycler.setOnItemClickListener(new FieldAdapterRecycler.OnItemClickListener() {
            @Override
            public void onClick(String textFieldID) {

                // Stored on the activity before the ad is shown, because the lexicon is opened
                // later from onAdDismissedFullScreenContent, which cannot see this parameter.
                LanguageActivity.this.textFieldID = textFieldID;

                // Null when no ad has loaded yet or the last one was already used. In that case
                // the lexicon opens immediately, so the tap still leads somewhere.
                if (mInterstitialAd != null) {

                    mInterstitialAd.show(LanguageActivity.this);

                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    Intent intent = new Intent(LanguageActivity.this, SplashLexiconActivity.class);
                    intent.putExtra("NAME_VARIANT", nameVariant);
                    intent.putExtra("NAME_FIELD", textFieldID);
                    startActivity(intent);
                }

            }

            @Override
            public void onClickFile(String textFieldID) {
                Intent intent = new Intent(getApplicationContext(), ListFileActivity.class);
                intent.putExtra("NAME_VARIANT", nameVariant);
                intent.putExtra("NAME_FIELD", textFieldID);
                startActivity(intent);
            }

            @Override
            public void onClickVideo(String textFieldID) {
                Intent intent = new Intent(getApplicationContext(), VideoActivity.class);
                intent.putExtra("NAME_VARIANT", nameVariant);
                intent.putExtra("NAME_FIELD", textFieldID);
                startActivity(intent);
            }

            @Override
            public void onClickQuiz(String textFieldID, String quizID) {
                Intent intent = new Intent(getApplicationContext(), SplashQuizActivity.class);
                // NAME_QUIZ is the one extra this route adds beyond the variant and field passed
                // by the other routes.
                intent.putExtra("NAME_QUIZ", quizID);
                intent.putExtra("NAME_VARIANT", nameVariant);
                intent.putExtra("NAME_FIELD", textFieldID);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Closes this screen without calling super.
        finish();
    }

    private static final String TAG = "----> INTERSTITIAL AD";
    /**
     * Null until a load succeeds, and cleared again once the ad is shown, fails to show or fails
     * to load. Each loaded ad is therefore shown at most once, and later taps skip the ad until the
     * next load.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, including on return from the lexicon, so a fresh ad is requested
        // each time the screen becomes visible. setAds waits for SDK initialization to complete.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

                setAds();

            }
        });
    }

    public void setAds (){
        // The load is asynchronous; until onAdLoaded runs, field taps take the no-ad path.
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");

                        // The callback is attached to each newly loaded ad before it can be shown,
                        // so dismissing any ad leads to the lexicon for the field stored in
                        // textFieldID.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.

                                Log.d("TAG", "The ad was dismissed.");

                                // Reads the field recorded at tap time, which is why onClick
                                // writes textFieldID before calling show.
                                Intent intent = new Intent(LanguageActivity.this, SplashLexiconActivity.class);
                                intent.putExtra("NAME_VARIANT", nameVariant);
                                intent.putExtra("NAME_FIELD", textFieldID);
                                startActivity(intent);



                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show: the lexicon
                                // opens as it would after the ad, and later taps skip this ad.

                                Log.d("TAG", "The ad failed to show.");
                                mInterstitialAd = null;
                                onAdDismissedFullScreenContent();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        Log.i(TAG, loadAdError.getMessage());
                        // Cleared so the next tap opens the lexicon directly; a new load happens
                        // on the next onStart.
                        mInterstitialAd = null;
                    }
                });
    }


}
