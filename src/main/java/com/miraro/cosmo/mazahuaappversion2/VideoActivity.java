/*
 * Shows a list of videos for one variant and field. onCreate sets up a fixed-size vertical
 * RecyclerView, reads NAME_VARIANT and NAME_FIELD, gets the root database reference and listens on
 * MazahuaApp_Video/variant/field. Each result becomes an array of URL strings for
 * VideoAdapterRecycler, and a toast shows how many there are. onDestroy detaches the listener from
 * the same path.
 */
package com.miraro.cosmo.mazahuaappversion2;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public class VideoActivity extends AppCompatActivity {

    RecyclerView recyclerViewVideo;
    String nameVariant, nameField;

    FirebaseDatabase firebaseDatabase;
    DatabaseReference databaseReference;
    ValueEventListener valueEventListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_video);

        recyclerViewVideo = findViewById(R.id.recycler_viewVideo);
        // A fixed size means changes to the adapter's contents do not resize the RecyclerView
        // itself.
        recyclerViewVideo.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerViewVideo.setLayoutManager(linearLayoutManager);

        Intent intent = getIntent();
        // Both extras must be non-null, because they are used as path segments both here and in
        // onDestroy.
        nameVariant= intent.getExtras().getString("NAME_VARIANT");
        nameField= intent.getExtras().getString("NAME_FIELD");


        inicializarfirebase();//databaseReference <-referencia a la base de datos

        listarDatos(nameVariant,nameField);

    }

    private void inicializarfirebase() {
        // initializeApp runs before getInstance, which needs an initialized default Firebase app.
        FirebaseApp.initializeApp(this);
        firebaseDatabase =FirebaseDatabase.getInstance(); //interfaz entre la aplic y db
        databaseReference =firebaseDatabase.getReference();
    }



    private void listarDatos(String nameVariant,String nameField) {
        // This listener fires on the first load and again on every change under the path, until
        // onDestroy. Each call builds a new url list, so earlier results are not added twice.
        valueEventListener = databaseReference.child("MazahuaApp_Video").child(nameVariant).child(nameField).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                ArrayList<String> url = new ArrayList<>(); //lista
                for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                    // Each child's value is turned into a string with toString, so each child
                    // holds one URL and its key is not used.
                    url.add(dataSnapshot.getValue().toString());
                    // The array and the adapter are rebuilt after every child from all URLs read
                    // so far, so with three children the last adapter set holds all three.
                    String[]videoUrl = url.toArray(new String[url.size()]);
                    VideoAdapterRecycler videoAdapterRecycler = new VideoAdapterRecycler(videoUrl,getLifecycle());
                    recyclerViewVideo.setAdapter(videoAdapterRecycler);
                }
                // The toast shows how many URLs were read, for example "3"; with no children no
                // adapter is set and it shows "0".
                Toast.makeText(VideoActivity.this,String.valueOf(url.size()),Toast.LENGTH_LONG).show();



            }

            @Override
            public void onCancelled(DatabaseError error) {
                Toast.makeText(VideoActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This uses the same three child segments as listarDatos, so the removal reaches the
        // listener added there.
        databaseReference.child("MazahuaApp_Video").child(nameVariant).child(nameField).removeEventListener(valueEventListener);
    }
}
