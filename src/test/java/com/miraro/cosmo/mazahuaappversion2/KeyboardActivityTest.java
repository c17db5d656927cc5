/*
 * Drives the keyboard screen. It checks that there are twenty keys, that a tap on the first key
 * inserts its letter at the cursor, and that the copy button puts the whole resulting text on the
 * clipboard.
 */
package com.miraro.cosmo.mazahuaappversion2;

import static com.miraro.cosmo.mazahuaappversion2.Screens.open;
import static com.miraro.cosmo.mazahuaappversion2.Screens.row;
import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyboardActivityTest {

    @Test
    public void keysInsertMarkedLettersAtTheCursorAndCopyCopiesTheText() {
        KeyboardActivity activity = open(KeyboardActivity.class);
        RecyclerView keys = activity.findViewById(R.id.recyclerKeyBoardID);
        assertEquals(20, keys.getAdapter().getItemCount());
        EditText text = activity.findViewById(R.id.editTextID);
        text.setText("nb");
        // Placing the cursor at index 1, between n and b, checks that a key inserts at the cursor
        // rather than appending at the end.
        text.setSelection(1);

        row(keys, 0).findViewById(R.id.cardViewLetterID).performClick();
        assertEquals("na\u0337b", text.getText().toString());
        // After the insert the cursor must be at the end of the text, not just after the inserted
        // letter.
        assertEquals(text.length(), text.getSelectionStart());

        activity.findViewById(R.id.button).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy reflects the text after the insert, so the button reads the box when it is
        // tapped.
        assertEquals("na\u0337b", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
