/*
 * Shows a searchable, offline list of word entries picked by two intent extras. onCreate reads
 * NAME_VARIANT and NAME_FIELD. createListLexicon hands them to one of four per-variant builders,
 * which fill hard-coded Lexicon entries for each field. setLexiconRecycler then binds that list to
 * a RecyclerView whose item callbacks play a raw audio resource or copy text to the clipboard.
 * Each edit in the search box runs filterSearch over the unfiltered list kept in lexiconList and
 * passes the matching subset to the adapter. A single MediaPlayer in mp is shared: createAudio
 * releases the previous player before making the next, and onDestroy releases the last one.
 */
package com.miraro.cosmo.mazahuaappversion2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miraro.cosmo.mazahuaappversion2.Adapter.LexiconAdapterRecycler;
import com.miraro.cosmo.mazahuaappversion2.Model.Lexicon;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class LexiconActivity extends AppCompatActivity {

    RecyclerView recyclerLexicon;
    LexiconAdapterRecycler lexiconAdapterRecycler;
    String nameVariant, nameField;
    ClipboardManager clipboardManager;
    FloatingActionButton buttonFloating;
    /**
     * Holds the most recent player from createAudio so the next tap and onDestroy can release it;
     * null until the first audio tap.
     */
    private MediaPlayer mp = null;
    /**
     * Stays the full, unfiltered list after onCreate, so every search starts from all entries
     * rather than from the last filtered result.
     */
    List<Lexicon> lexiconList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A later call to setRequestedOrientation replaces this one, so the screen ends up locked
        // to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        // Hides the status bar while this screen is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_lexicon);
        clipboardManager = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        //*Findbyview
        buttonFloating = findViewById(R.id.floatingID);
        EditText editText= findViewById(R.id.edittext);
        // Filtering runs after every edit, including deletions. Clearing the box gives an empty
        // string, which every source contains, so the full list comes back.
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
        //*get NAME_VARIANT and NAME_FIELD
        Intent intent = getIntent();
        // The launching intent must carry extras: getExtras returns null otherwise and this line
        // throws. A missing NAME_VARIANT makes createListLexicon throw on equals.
        nameVariant  = intent.getExtras().getString("NAME_VARIANT");
        nameField = intent.getExtras().getString("NAME_FIELD");

        //*viewlist
        lexiconList = createListLexicon(nameVariant, nameField);
        setLexiconRecycler(lexiconList);
        // recyclerLexicon is only assigned inside setLexiconRecycler, so this listener can only be
        // attached after that call.
        recyclerLexicon.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A positive dy means the list content moved up as the user scrolls toward later
                // items. Zero or negative dy shows the button again.
                if (dy>0){    //when scroll down hide the floatbutton
                    buttonFloating.hide();
                }else{ //when up
                    buttonFloating.show();
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    /**
     * Does a case-insensitive substring match on each entry's source, keeping the original order.
     * For example, "DEN" and "ndenchuru" both become lowercase, so that entry is kept.
     */
    private void filterSearch(String s) {
        ArrayList<Lexicon> filteredList = new ArrayList<>();
        for (Lexicon lexicon: lexiconList){
            if (lexicon.getSource().toLowerCase().contains(s.toLowerCase())){
                filteredList.add(lexicon);
            }
        }
        // The adapter receives a new list object on each call. lexiconList itself is never
        // changed.
        lexiconAdapterRecycler.filterList(filteredList);
    }

    /**
     * Any variant other than ta, tb, tc or td returns an empty list, so the screen shows nothing.
     * For example, "tb" with "f3" gives the two entries built in variantTB's f3 branch.
     */
    private List<Lexicon> createListLexicon(String nameVariant, String nameField) {
        List<Lexicon> lexiconList = new ArrayList<>();
        if (nameVariant.equals("ta")){
            lexiconList = variantTA(nameField);
        } else if (nameVariant.equals("tb")){
            lexiconList = variantTB(nameField);
        } else if (nameVariant.equals("tc")){
            lexiconList = variantTC(nameField);
        } else if (nameVariant.equals("td")){
            lexiconList = variantTD(nameField);
        }
        return lexiconList;
    }

    /**
     * Field f1 yields nine identical entries, f2 and f3 yield two each, and any other field yields
     * an empty list.
     */
    private List<Lexicon> variantTA(String nameField) {
        List<Lexicon> lexiconList = new ArrayList<>();
        if (nameField.equals("f1")){
            lexiconList.add(new Lexicon(R.drawable.iborrego,"dos","ndenchuru","[ndenchuru]","sheep", R.raw.borregotaw, R.raw.borregotaw));
            lexiconList.add(new Lexicon(R.drawable.iborrego,"dos","ndenchuru","[ndenchuru]","sheep", R.raw.borregotaw, R.raw.borregotaw));
            lexiconList.add(new Lexicon(R.drawable.iborrego,"dos","ndenchuru","[ndenchuru]","sheep", R.raw.borregotaw, R.raw.borregotaw));
            lexiconList.add(new Lexicon(R.drawable.iborrego,"dos","ndenchuru","[ndenchuru]","sheep", R.raw.borregotaw, R.raw.borregotaw));
            lexiconList.add(new Lexicon(R.drawable.iborrego,"dos","ndenchuru","[ndenchuru]","sheep", R.raw.borregotaw, R.raw.borregotaw));
            lexiconList.add(new Lexicon(R.drawable.iborrego,"dos","ndenchuru","[ndenchuru]","sheep", R.raw.borregotaw, R.raw.borregotaw));
            lexiconList.add(new Lexicon(R.drawable.iborrego,"dos","ndenchuru","[ndenchuru]","sheep", R.raw.borregotaw, R.raw.borregotaw));
            lexiconList.add(new Lexicon(R.drawable.iborrego,"dos","ndenchuru","[ndenchuru]","sheep", R.raw.borregotaw, R.raw.borregotaw));
            lexiconList.add(new Lexicon(R.drawable.iborrego,"dos","ndenchuru","[ndenchuru]","sheep", R.raw.borregotaw, R.raw.borregotaw));
        }else if (nameField.equals("f2")) {
            lexiconList.add(new Lexicon(R.drawable.iborrego, "rojo", "ndenchu\u0338ru\u0338", "[ndenchuru]", "sheep", R.raw.borregotaw, R.raw.borregotaw));
            lexiconList.add(new Lexicon(R.drawable.iborrego, "amarillo", "ndenchuru", "[ndenchuru]", "sheep", R.raw.borregotaw, R.raw.borregotaw));
        }else if (nameField.equals("f3")) {
            lexiconList.add(new Lexicon(R.drawable.iborrego, "Borrego", "ndenchu\u0338ru\u0338", "[ndenchuru]", "sheep", R.raw.borregotaw, R.raw.borregotaw));
            lexiconList.add(new Lexicon(R.drawable.iborrego, "Gato", "ndenchuru", "[ndenchuru]", "sheep", R.raw.borregotaw, R.raw.borregotaw));
        }
        return lexiconList;
    }
    /**
     * Same structure as variantTA: two entries per known field and an empty list for any other
     * field.
     */
    private List<Lexicon> variantTB(String nameField) {
        List<Lexicon> lexiconList = new ArrayList<>();
        if (nameField.equals("f1")){
            lexiconList.add(new Lexicon(R.drawable.iborrego,"uno","ndenchu\u0338ru\u0338","[ndenchuru]","sheep", R.raw.borregotaw, R.raw.borregotaw));
            lexiconList.add(new Lexicon(R.drawable.iborrego,"dos","ndenchuru","[ndenchuru]","sheep", R.raw.borregotaw, R.raw.borregotaw));
        }else if (nameField.equals("f2")) {
            lexiconList.add(new Lexicon(R.drawable.iborrego, "rojo", "ndenchu\u0338ru\u0338", "[ndenchuru]", "sheep", R.raw.borregotaw, R.raw.borregotaw));
            lexiconList.add(new Lexicon(R.drawable.iborrego, "amarillo", "ndenchuru", "[ndenchuru]", "sheep", R.raw.borregotaw, R.raw.borregotaw));
        }else if (nameField.equals("f3")) {
            lexiconList.add(new Lexicon(R.drawable.iborrego, "nube", "ndenchu\u0338ru\u0338", "[ndenchuru]", "sheep", R.raw.borregotaw, R.raw.borregotaw));
            lexiconList.add(new Lexicon(R.drawable.iborrego, "sol", "ndenchuru", "[ndenchuru]", "sheep", R.raw.borregotaw, R.raw.borregotaw));
        }
        return lexiconList;
    }
    /**
     * Builds the same entries for each field as variantTB.
     */
    private List<Lexicon> variantTC(String nameField) {
        List<Lexicon> lexiconList = new ArrayList<>();
        if (nameField.equals("f1")){
            lexiconList.add(new Lexicon(R.drawable.iborrego,"uno","ndenchu\u0338ru\u0338","[ndenchuru]","sheep", R.raw.borregotaw, R.raw.borregotaw));
            lexiconList.add(new Lexicon(R.drawable.iborrego,"dos","ndenchuru","[ndenchuru]","sheep", R.raw.borregotaw, R.raw.borregotaw));
        }else if (nameField.equals("f2")) {
            lexiconList.add(new Lexicon(R.drawable.iborrego, "rojo", "ndenchu\u0338ru\u0338", "[ndenchuru]", "sheep", R.raw.borregotaw, R.raw.borregotaw));
            lexiconList.add(new Lexicon(R.drawable.iborrego, "amarillo", "ndenchuru", "[ndenchuru]", "sheep", R.raw.borregotaw, R.raw.borregotaw));
        }else if (nameField.equals("f3")) {
            lexiconList.add(new Lexicon(R.drawable.iborrego, "nube", "ndenchu\u0338ru\u0338", "[ndenchuru]", "sheep", R.raw.borregotaw, R.raw.borregotaw));
            lexiconList.add(new Lexicon(R.drawable.iborrego, "sol", "ndenchuru", "[ndenchuru]", "sheep", R.raw.borregotaw, R.raw.borregotaw));
        }
        return lexiconList;
    }
    /**
     * Builds the same entries for each field as variantTB and variantTC.
     */
    private List<Lexicon> variantTD(String nameField) {
        List<Lexicon> lexiconList = new ArrayList<>();
        if (nameField.equals("f1")){
            lexiconList.add(new Lexicon(R.drawable.iborrego,"uno","ndenchu\u0338ru\u0338","[ndenchuru]","sheep", R.raw.borregotaw, R.raw.borregotaw));
            lexiconList.add(new Lexicon(R.drawable.iborrego,"dos","ndenchuru","[ndenchuru]","sheep", R.raw.borregotaw, R.raw.borregotaw));
        }else if (nameField.equals("f2")) {
            lexiconList.add(new Lexicon(R.drawable.iborrego, "rojo", "ndenchu\u0338ru\u0338", "[ndenchuru]", "sheep", R.raw.borregotaw, R.raw.borregotaw));
            lexiconList.add(new Lexicon(R.drawable.iborrego, "amarillo", "ndenchuru", "[ndenchuru]", "sheep", R.raw.borregotaw, R.raw.borregotaw));
        }else if (nameField.equals("f3")) {
            lexiconList.add(new Lexicon(R.drawable.iborrego, "nube", "ndenchu\u0338ru\u0338", "[ndenchuru]", "sheep", R.raw.borregotaw, R.raw.borregotaw));
            lexiconList.add(new Lexicon(R.drawable.iborrego, "sol", "ndenchuru", "[ndenchuru]", "sheep", R.raw.borregotaw, R.raw.borregotaw));
        }
        return lexiconList;
    }

    /**
     * Looks up the RecyclerView here rather than in onCreate. Its field stays null until this
     * runs.
     */
    private void setLexiconRecycler(List<Lexicon> lexiconList) {
        recyclerLexicon = findViewById(R.id.recyclerviewlexiconID);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerLexicon.setLayoutManager(layoutManager);
        // The adapter starts with the full list. filterSearch later swaps in subsets through
        // filterList on this same adapter.
        lexiconAdapterRecycler = new LexiconAdapterRecycler(this, lexiconList);
        recyclerLexicon.setAdapter(lexiconAdapterRecycler);
        //*get track of item clicks
        lexiconAdapterRecycler.setOnItemClickListener(new LexiconAdapterRecycler.OnItemClickListener() {
            @Override
            public void onAudioClick(int position, int audioAPath) {
                // A resource id of 0 marks an entry with no audio. Android never assigns 0 to a
                // real resource, so it works as an absent marker.
                if (audioAPath != 0){
                    // Going through createAudio stops and frees any clip still playing, so two
                    // taps never overlap.
                    MediaPlayer mediaPlayer = createAudio(audioAPath);
                    mediaPlayer.start();
                }else {
                    Toast.makeText(LexiconActivity.this, "Audio aún no disponible :(", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onClip(int position, String textSourceToCopy) {
                // Replaces whatever the system clipboard held. "text" is only the clip's label.
                ClipData clipData = ClipData.newPlainText("text", textSourceToCopy);
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(LexiconActivity.this, "Copied", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Stops and releases the previous player before replacing it, then creates a new player that
     * MediaPlayer.create has already prepared, so the caller can start it at once.
     */
    public MediaPlayer createAudio(int path){
        if (mp != null){
            mp.stop();
            mp.release();
            mp = null;
        }
        mp = MediaPlayer.create(this, path);
        return mp;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the last player made by createAudio, if any audio was ever played.
        if (mp != null) mp.release();
    }
}
