/*
 * Tests of the variant list screen: its adapter count, a card's start of LanguageActivity, the add
 * button, and each item of the home popup menu. Menu items are fired by calling the popup's click
 * listener, taken from its Robolectric shadow, with each item looked up by id.
 */
package com.miraro.cosmo.mazahuaappversion2;

import static com.miraro.cosmo.mazahuaappversion2.Screens.open;
import static com.miraro.cosmo.mazahuaappversion2.Screens.row;
import static com.miraro.cosmo.mazahuaappversion2.Screens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class VariantActivityTest {

    @Test
    public void listsFiveVariantsAndACardOpensItsMenu() {
        VariantActivity activity = open(VariantActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerVariantID);
        assertEquals(5, list.getAdapter().getItemCount());

        // row lays out the list first; the second card (position 1) opens the language screen for
        // sfp_sac.
        row(list, 1).findViewById(R.id.cardViewVariantID).performClick();
        assertEquals("sfp_sac", started(LanguageActivity.class).getStringExtra("NAME_VARIANT"));
    }

    @Test
    public void addButtonOpensAddActivity() {
        open(VariantActivity.class).findViewById(R.id.addID).performClick();
        assertNotNull(started(AddActivity.class));
    }

    @Test
    public void homeMenuOpensTutorialAlphabetKeyboardInfoAndPrivacy() {
        VariantActivity activity = open(VariantActivity.class);
        activity.findViewById(R.id.menuID).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Each onMenuItemClick below is followed by a started check, which also empties the start
        // queue before the next item.
        PopupMenu.OnMenuItemClickListener listener = shadowOf(menu).getOnMenuItemClickListener();

        listener.onMenuItemClick(menu.getMenu().findItem(R.id.item_tutorial));
        Intent tutorial = started(VideoActivity.class);
        assertEquals("Tutorial", tutorial.getStringExtra("NAME_VARIANT"));
        assertEquals("Tutorial", tutorial.getStringExtra("NAME_FIELD"));

        listener.onMenuItemClick(menu.getMenu().findItem(R.id.item_alphabet));
        assertNotNull(started(AlphabetActivity.class));

        listener.onMenuItemClick(menu.getMenu().findItem(R.id.item_keyboard));
        assertNotNull(started(KeyboardActivity.class));

        listener.onMenuItemClick(menu.getMenu().findItem(R.id.item_info));
        assertEquals("Lengua Mazahua", started(ShowFileActivity.class).getStringExtra("FILE_NAME"));

        listener.onMenuItemClick(menu.getMenu().findItem(R.id.item_privacy));
        // The privacy item sends an implicit view intent with no component, which started would
        // never match, so the activity's own shadow queue is read instead.
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https", privacy.getData().getScheme());
    }
}
