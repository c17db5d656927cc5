/*
 * Shows the PDF entries stored under MazahuaApp_PDF/<variant>/<field> as a list, using a
 * FirebaseRecyclerOptions adapter that maps each child to FilePDF. A tap saves the file's URL and
 * name in fields. If an interstitial is loaded, the ad is shown and its dismissal callback opens
 * ShowFileActivity; otherwise the viewer opens at once with the same extras. The adapter only
 * listens between onStart and onStop. Each onStart initializes the ads SDK and then requests a new
 * interstitial.
 */
package com.miraro.cosmo.mazahuaappversion2;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miraro.cosmo.mazahuaappversion2.Adapter.FirebaseFileAdapter;
import com.miraro.cosmo.mazahuaappversion2.Model.FilePDF;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.database.FirebaseDatabase;

public class ListFileActivity extends AppCompatActivity {

    /**
     * Holds the loaded interstitial. It is null until a load succeeds, and it is set back to null
     * once the ad is shown, when showing fails or when loading fails. While it is null, a tap
     * opens the file with no ad.
     */
    private InterstitialAd mInterstitialAd;
    private static final String TAG = "----> INTERSTITIAL AD";

    RecyclerView recyclerViewListFile;
    FirebaseFileAdapter firebaseFileAdapter;
    /**
     * fileNAME and fileURL carry the tapped entry from the click handler to the ad dismissal
     * callback, which runs later and has no other way to know which file to open.
     */
    String fileNAME;
    String fileURL;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_list_file);

        //recyclerFILE
        recyclerViewListFile = findViewById(R.id.recyclerFileID);
        recyclerViewListFile.setLayoutManager(new LinearLayoutManager(ListFileActivity.this));

        //RECIBIMOS LA VARIANTE Y EL AREA
        Intent intent = getIntent();
        // Both extras become path segments of the query below, so the caller must supply
        // NAME_VARIANT and NAME_FIELD.
        String nameVariant = intent.getExtras().getString("NAME_VARIANT");
        String nameField = intent.getExtras().getString("NAME_FIELD");

        //CONSULTA FIREBASE
        FirebaseRecyclerOptions<FilePDF> options =
                new FirebaseRecyclerOptions.Builder<FilePDF>()
                        .setQuery(FirebaseDatabase.getInstance().getReference().child("MazahuaApp_PDF")
                                .child(nameVariant).child(nameField), FilePDF.class)
                        .build();
        //INICIAR ADAPTADOR
        firebaseFileAdapter = new FirebaseFileAdapter(options, this);
        // The adapter delivers no rows until startListening is called in onStart.
        recyclerViewListFile.setAdapter(firebaseFileAdapter);

        //EVENTO CLICK ADAPTADOR
        firebaseFileAdapter.setOnItemClickListener(new FirebaseFileAdapter.OnItemClickListener() {
            @Override
            public void onClick(String url, String name) {
                // Stored in fields first because, when an ad is shown, the viewer is opened later
                // from onAdDismissedFullScreenContent rather than here.
                fileURL = url;
                fileNAME = name;

                // Ad ready: show it and let the dismissal callback start ShowFileActivity. Not
                // ready: open the viewer directly with the same two extras.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(ListFileActivity.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    //Seteamos Datos para el intent
                    Intent intent1 = new Intent(ListFileActivity.this, ShowFileActivity.class);
                    intent1.putExtra("FILE_URL", fileURL);
                    intent1.putExtra("FILE_NAME", fileNAME);
                    //iniciamos el intent
                    startActivity(intent1);
                }
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Paired with stopListening in onStop, so the list only follows database changes while the
        // screen is visible.
        firebaseFileAdapter.startListening();

        //INTERSTITIAL ADS
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                setAds();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();

        firebaseFileAdapter.stopListening();
    }

    /**
     * Requests one interstitial. On success it stores the ad and attaches the callbacks that open
     * the viewer once the ad closes.
     */
    public void setAds() {

        AdRequest interstitialAdRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", interstitialAdRequest,
                new InterstitialAdLoadCallback() {
                    @Override public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");

                        // Attached before any show call, because the click handler relies on this
                        // callback to open the file after the ad.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                Log.d("TAG", "The ad was dismissed.");
                                //Seteamos Datos para el intent
                                Intent intent1 = new Intent(ListFileActivity.this, ShowFileActivity.class);
                                intent1.putExtra("FILE_URL", fileURL);
                                intent1.putExtra("FILE_NAME", fileNAME);
                                //iniciamos el intent
                                startActivity(intent1);
                            }
                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show: the file opens
                                // as it would after the ad, and later taps skip this ad.
                                Log.d("TAG", "The ad failed to show.");
                                mInterstitialAd = null;
                                onAdDismissedFullScreenContent();
                            }
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.i(TAG, loadAdError.getMessage());
                        // Taps take the direct path to the viewer until the next onStart requests
                        // another ad.
                        mInterstitialAd = null;

                    }
                });
    }

}
