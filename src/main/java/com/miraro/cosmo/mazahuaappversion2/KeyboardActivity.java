/*
 * Shows a text field with an on-screen grid of special letters and a copy button. Tapping a key
 * inserts that key's string into the field at the cursor, and the button copies the whole field to
 * the system clipboard. onCreate fills letterList first, and then setKeyboardRecycler hands the
 * list to the adapter and wires the tap listener, so the list must be complete before that call.
 */
package com.miraro.cosmo.mazahuaappversion2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miraro.cosmo.mazahuaappversion2.Adapter.KeyboardAdapterRecycler;
import com.miraro.cosmo.mazahuaappversion2.Model.Letter;

import java.util.ArrayList;
import java.util.List;

public class KeyboardActivity extends AppCompatActivity {

    List<Letter> letterList =new ArrayList<>();
    KeyboardAdapterRecycler keyboardAdapterRecycler;
    EditText editText;
    TextView textViewKeyboard;
    RecyclerView recyclerKeyboard;
    Button buttonCopy;
    ClipboardManager clipboardManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_keyboard);


        editText = findViewById(R.id.editTextID);
        textViewKeyboard = findViewById(R.id.textTeclado);
        buttonCopy = findViewById(R.id.button);

        // The custom font is applied only to textViewKeyboard; the edit field keeps its own
        // typeface.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/scriptmtbold.ttf");
        textViewKeyboard.setTypeface(font);

        clipboardManager=(ClipboardManager)getSystemService(CLIPBOARD_SERVICE);

        // Each key except the apostrophe is a base letter followed by a combining character, so
        // one tap inserts two chars. The apostrophe appears twice so that it fills the third slot
        // of rows 1 and 3.
        letterList.add(new Letter("a\u0337"));
        letterList.add(new Letter("e\u0337"));
        letterList.add(new Letter("'"));
        letterList.add(new Letter("o\u0337"));
        letterList.add(new Letter("u\u0337"));
        letterList.add(new Letter("a\u0331"));
        letterList.add(new Letter("e\u0331"));
        letterList.add(new Letter("i\u0331"));
        letterList.add(new Letter("o\u0331"));
        letterList.add(new Letter("u\u0331"));
        letterList.add(new Letter("A\u0338"));
        letterList.add(new Letter("E\u0338"));
        letterList.add(new Letter("'"));
        letterList.add(new Letter("O\u0338"));
        letterList.add(new Letter("U\u0338"));
        letterList.add(new Letter("A\u0331"));
        letterList.add(new Letter("E\u0331"));
        letterList.add(new Letter("I\u0331"));
        letterList.add(new Letter("O\u0331"));
        letterList.add(new Letter("U\u0331"));

        setKeyboardRecycler(letterList);

        buttonCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the entire field text, not only a selection; "text" is the clip label,
                // not its content.
                ClipData clipData= ClipData.newPlainText("text",editText.getText().toString());
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(KeyboardActivity.this, "Copiado", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setKeyboardRecycler(List<Letter> letterList) {
        recyclerKeyboard = findViewById(R.id.recyclerKeyBoardID);
        // Five columns match the five slots per row in letterList, so the 20 keys give four rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,5);
        recyclerKeyboard.setLayoutManager(gridLayoutManager);
        keyboardAdapterRecycler = new KeyboardAdapterRecycler(this,letterList);
        recyclerKeyboard.setAdapter(keyboardAdapterRecycler);


        keyboardAdapterRecycler.setOnItemClickListener(new KeyboardAdapterRecycler.OnItemClickListener() {
            @Override
            public void onClick(String text) {

                // Inserts at the selection start without removing any selected text, then moves
                // the cursor to the end. Example: for field "abc" with the cursor at 1 and key
                // text "xy", the field becomes "axybc" and the cursor goes to 5. A second tap
                // therefore adds at the end, not after the first insert.
                int cursorPos = editText.getSelectionStart();
                String editTextString = editText.getText().toString();
                StringBuilder str = new StringBuilder(editTextString);
                str.insert(cursorPos, text);
                editText.setText(str.toString(), TextView.BufferType.EDITABLE);
                editText.setSelection(editText.getText().length());

            }
        });
    }
}
