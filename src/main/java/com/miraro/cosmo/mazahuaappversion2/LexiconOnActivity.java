/*
 * Lists word entries for one variant and field, read live from the Firebase Realtime Database path
 * MazahuaApp/<variant>/<field> through a FirebaseUI adapter. onCreate builds the first adapter and
 * stores its click listener in itemClickListener. filterSearch replaces the adapter with one that
 * runs a prefix query on aSource and reattaches that same listener. Item callbacks either play
 * audio from a path through one static MediaPlayer shared by all three audio buttons, or copy text
 * to the clipboard. The floating button opens SplashQuizActivity with the same variant and field,
 * and onStart and onStop start and stop whichever adapter is current.
 */
package com.miraro.cosmo.mazahuaappversion2;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miraro.cosmo.mazahuaappversion2.Adapter.LexiconOnAdapterRecycler;
import com.miraro.cosmo.mazahuaappversion2.Model.LexiconUp;
import com.miraro.cosmo.mazahuaappversion2.Model.Quiz;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.io.IOException;
import java.util.ArrayList;

public class LexiconOnActivity extends AppCompatActivity {


    RecyclerView recyclerViewLexicon;
    LexiconOnAdapterRecycler lexiconOnAdapterRecycler;
    String nameVariant, nameField;
    FloatingActionButton buttonFloating;
    public static ArrayList<Quiz> quizArrayList;
    ProgressDialog progressDialog;
    /**
     * Static, so one player is shared by every instance of this screen and by all three audio
     * callbacks. Tapping any button therefore stops a clip started by another.
     */
    private static MediaPlayer mediaPlayer;
    ClipboardManager clipboardManager;
    DatabaseReference databaseReference;
    CardView cardViewAd;
    /**
     * Kept in a field so each adapter built by filterSearch gets the same callbacks as the first.
     */
    LexiconOnAdapterRecycler.OnItemClickListener itemClickListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_lexicon_on);
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setTitle("MazahuaApp");
        dialog.setMessage("opening...");

        //*get NAME_VARIANT and NAME_FIELD
        Intent intent = getIntent();
        // Both extras are required. They form the database path in both queries, and getExtras
        // returns null when the intent has none, so this line then throws.
        nameVariant  = intent.getExtras().getString("NAME_VARIANT");
        nameField = intent.getExtras().getString("NAME_FIELD");

        //*monitoring upLEXICON
        recyclerViewLexicon = findViewById(R.id.recyclerviewlexiconIDON);
        recyclerViewLexicon.setLayoutManager(new LinearLayoutManager(this));
        buttonFloating = findViewById(R.id.floatingID);
        buttonFloating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), SplashQuizActivity.class);
                intent.putExtra("NAME_VARIANT", nameVariant);
                intent.putExtra("NAME_FIELD", nameField);
                // The quiz and result screens show NAME_QUIZ in a toast, which takes no null.
                intent.putExtra("NAME_QUIZ", nameField);
                startActivity(intent);
            }
        });
        EditText editText= findViewById(R.id.edittextON);
        clipboardManager = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        // Each child under MazahuaApp/<variant>/<field> is mapped to a LexiconUp. The adapter
        // fetches nothing until startListening, which onStart calls.
        FirebaseRecyclerOptions<LexiconUp> options =
                new FirebaseRecyclerOptions.Builder<LexiconUp>()
                        .setQuery(FirebaseDatabase.getInstance().getReference().child("MazahuaApp").child(nameVariant).child(nameField),LexiconUp.class)
                        .build();
         // Must exist before onStart runs, because onStart starts it without a null check.
         lexiconOnAdapterRecycler = new LexiconOnAdapterRecycler(options,this);
         recyclerViewLexicon.setAdapter(lexiconOnAdapterRecycler);
         dialog.dismiss();
         editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                filterSearch(s.toString());
            }
        });
        //*callback methodUnclickRecycler
        lexiconOnAdapterRecycler.setOnItemClickListener(itemClickListener = new LexiconOnAdapterRecycler.OnItemClickListener() {
            @Override
            public void onAudioA(int position, String audioAPath) {
                // Works as a toggle: while anything is playing, a tap on any audio button only
                // stops it. A second tap is needed to start a clip. A clip that ended on its own,
                // or failed to load, leaves its player to release first.
                if(mediaPlayer != null && mediaPlayer.isPlaying()){
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer = null;
                    Toast.makeText(getApplicationContext(),"PAUSE", Toast.LENGTH_SHORT).show();
                }else{
                    if (mediaPlayer != null) mediaPlayer.release();
                    // Each play gets a new player. prepare() is synchronous, so the UI thread
                    // waits until the source at the path is ready.
                    mediaPlayer =new MediaPlayer();
                    try {
                        mediaPlayer.setDataSource(audioAPath);
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        mediaPlayer.prepare();
                        mediaPlayer.start();
                    }catch (IOException e){
                        Toast.makeText(getApplicationContext(),"Error found is "+e, Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onClipA(int position, String textSourceAToCopy) {
                ClipData clipData = ClipData.newPlainText("text", textSourceAToCopy);
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(LexiconOnActivity.this, "Copied", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAudioB(int position, String audioBPath) {
                // Same toggle as onAudioA, but for the entry's second audio path.
                if(mediaPlayer != null && mediaPlayer.isPlaying()){
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer = null;
                    Toast.makeText(getApplicationContext(),"PAUSE", Toast.LENGTH_SHORT).show();
                }else{
                    if (mediaPlayer != null) mediaPlayer.release();
                    mediaPlayer =new MediaPlayer();
                    try {
                        mediaPlayer.setDataSource(audioBPath);
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        mediaPlayer.prepare();
                        mediaPlayer.start();
                    }catch (IOException e){
                        Toast.makeText(getApplicationContext(),"Error found is "+e, Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onClipB(int position, String textSourceBToCopy) {
                // Replaces the clipboard contents. "text" is only the clip's label.
                ClipData clipData = ClipData.newPlainText("text", textSourceBToCopy);
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(LexiconOnActivity.this, "Copied", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAudioC(int position, String audioCPath) {
                // Same toggle as onAudioA, but for the entry's third audio path.
                if(mediaPlayer != null && mediaPlayer.isPlaying()){
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer = null;
                    Toast.makeText(getApplicationContext(),"PAUSE", Toast.LENGTH_SHORT).show();
                }else{
                    if (mediaPlayer != null) mediaPlayer.release();
                    mediaPlayer =new MediaPlayer();
                    try {
                        mediaPlayer.setDataSource(audioCPath);
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        mediaPlayer.prepare();
                        mediaPlayer.start();
                    }catch (IOException e){
                        Toast.makeText(getApplicationContext(),"Error found is "+e, Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onClipC(int position, String textSourceCToCopy) {
                ClipData clipData = ClipData.newPlainText("text", textSourceCToCopy);
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(LexiconOnActivity.this, "Copied", Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void filterSearch(String s) {
        FirebaseRecyclerOptions<LexiconUp> options =
                new FirebaseRecyclerOptions.Builder<LexiconUp>()
                        .setQuery(FirebaseDatabase.getInstance().getReference().child("MazahuaApp").child(nameVariant).child(nameField).orderByChild("aSource").startAt(s).endAt(s+"\uf8ff"),LexiconUp.class)
                        .build();
        // Builds a new adapter for each query, after the one it replaces stops listening. It has to
        // start listening here because onStart does not run again while the screen stays visible.
        lexiconOnAdapterRecycler.stopListening();
        lexiconOnAdapterRecycler = new LexiconOnAdapterRecycler(options,this);
        // Without this, taps on rows from the new adapter would reach no callback.
        lexiconOnAdapterRecycler.setOnItemClickListener(itemClickListener);
        lexiconOnAdapterRecycler.startListening();
        // Swapping the adapter makes the RecyclerView drop the old rows and show the new query's
        // results.
        recyclerViewLexicon.setAdapter(lexiconOnAdapterRecycler);


    }

    @Override
    public void onBackPressed() {
        finish();

    }
    @Override
    protected void onStart() {
        super.onStart();
        // onCreate has already built the adapter by this point. After a search, this restarts the
        // latest adapter rather than the first one.
        lexiconOnAdapterRecycler.startListening();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only the adapter currently held in the field listens: filterSearch stops each one it
        // replaces.
        lexiconOnAdapterRecycler.stopListening();
    }

    private void loadBanner() {}
}
