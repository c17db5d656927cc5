/*
 * Checks that the alphabet screen fills six grid RecyclerViews. Each grid must have a fixed item
 * count, five columns and a known image in its first cell.
 */
package com.miraro.cosmo.mazahuaappversion2;

import static com.miraro.cosmo.mazahuaappversion2.Screens.open;
import static com.miraro.cosmo.mazahuaappversion2.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlphabetActivityTest {

    @Test
    public void showsSixLetterGroupsInFiveColumnGrids() {
        AlphabetActivity activity = open(AlphabetActivity.class);
        // grids, sizes and first are parallel arrays: index i describes the same grid in all
        // three.
        int[] grids = {R.id.alphabet1_ID, R.id.alphabet2_ID, R.id.alphabet3_ID, R.id.alphabet4_ID, R.id.alphabet5_ID, R.id.alphabet6_ID};
        // Together the six counts come to 5+5+4+14+23+7 = 58 cards.
        int[] sizes = {5, 5, 4, 14, 23, 7};
        int[] first = {R.drawable.ia, R.drawable.ian, R.drawable.iah, R.drawable.ib, R.drawable.ib_g, R.drawable.ich_g};
        for (int i = 0; i < grids.length; i++) {
            RecyclerView grid = activity.findViewById(grids[i]);
            assertEquals(sizes[i], grid.getAdapter().getItemCount());
            assertEquals(5, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
            ImageView letter = row(grid, 0).findViewById(R.id.imageAlphabetID);
            // Drawables do not override equals, so the comparison uses the resource id each
            // drawable was created from.
            assertEquals(first[i], shadowOf(letter.getDrawable()).getCreatedFromResId());
        }
    }
}
