/*
 * Lists the sentences stored under MazahuaApp_Sentence/<variant>/<field> and plays each one's
 * audio on tap. A value listener attached in onCreate refills the list and refreshes the adapter
 * on every change, and onDestroy detaches it through the stored reference. The click handler
 * toggles playback with one static MediaPlayer. A tap while audio plays stops and frees the
 * player; any other tap frees the old player and streams the tapped URL.
 */
package com.miraro.cosmo.mazahuaappversion2;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miraro.cosmo.mazahuaappversion2.Adapter.SentenceAdapterRecycler;
import com.miraro.cosmo.mazahuaappversion2.Model.Sentence;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.IOException;
import java.util.ArrayList;

public class SentenceActivity extends AppCompatActivity {

    RecyclerView recyclerSentence;
    SentenceAdapterRecycler sentenceAdapterRecycler;
    ArrayList<Sentence> sentenceArrayList;
    DatabaseReference databaseReference;
    /**
     * Kept so that onDestroy can detach the same listener object that addValueEventListener
     * returned.
     */
    ValueEventListener valueEventListener;
    String nameVariant, nameField;

    //variable para el audio de las oraciones
    private static MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_sentence);

        //RECIBIMOS LA VARIANTE Y EL AREA, LOS GUARDAMOS EN UNA VARIABLE y CargamosRecycler
        Intent intent = getIntent();
        nameVariant = intent.getExtras().getString("NAME_VARIANT");
        nameField = intent.getExtras().getString("NAME_FIELD");

        sentenceArrayList = new ArrayList<Sentence>();
        databaseReference = FirebaseDatabase.getInstance().getReference("MazahuaApp_Sentence").child(nameVariant).child(nameField);

        recyclerSentence = findViewById(R.id.recyclerSentenceID);
        recyclerSentence.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given this same list, so refilling it and calling notifyDataSetChanged
        // updates the rows on screen.
        sentenceAdapterRecycler = new SentenceAdapterRecycler(this, sentenceArrayList);
        recyclerSentence.setAdapter(sentenceAdapterRecycler);

        // The listener stays attached until onDestroy, so every change under this path runs
        // onDataChange again. The list is cleared first so entries are not added twice.
        valueEventListener = databaseReference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                //snapshot: instantanea de los datos del lugar solicitado
                sentenceArrayList.clear();
                for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                    Sentence sentence = dataSnapshot.getValue(Sentence.class);
                    sentenceArrayList.add(sentence);
                }
                sentenceAdapterRecycler.notifyDataSetChanged();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                // When the read is cancelled, the message is shown and the list keeps its previous
                // contents.
                Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        sentenceAdapterRecycler.setOnItemClickListener(new SentenceAdapterRecycler.OnItemClickListener() {
            @Override
            public void onClick(String urlAudio) {
                //if para dejar de reproducir los audios con un click

                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer = null;
                    Toast.makeText(getApplicationContext(), "PAUSE", Toast.LENGTH_SHORT).show();
                } else {
                    // A clip that ended on its own, or failed to load, leaves its player here.
                    if (mediaPlayer != null) mediaPlayer.release();
                    mediaPlayer = new MediaPlayer();
                    try {
                        mediaPlayer.setDataSource(urlAudio);
                        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        // prepare() loads the stream before start(). An IOException from
                        // setDataSource or prepare is shown as a toast, and no audio starts.
                        mediaPlayer.prepare();
                        mediaPlayer.start();

                    } catch (IOException e) {
                        Toast.makeText(getApplicationContext(), "Error found is " + e, Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching here stops the listener from refilling the list and adapter after the screen
        // is destroyed.
        databaseReference.removeEventListener(valueEventListener);
    }
}
