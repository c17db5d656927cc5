/*
 * Exercises the leaders slider both through the variant list's popup menu and by opening it
 * directly. The first test picks the first menu entry on the second variant's card and then
 * follows to the slider. It then lets 3.5 s of looper time pass six times and expects exactly one
 * page step each time. By then the list has grown with an appended copy, so page 6 exists and
 * shows the image checked there. The second test opens a variant with one leader and expects the
 * pager to stay on its only page.
 */
package com.miraro.cosmo.mazahuaappversion2;

import static com.miraro.cosmo.mazahuaappversion2.Screens.follow;
import static com.miraro.cosmo.mazahuaappversion2.Screens.idle;
import static com.miraro.cosmo.mazahuaappversion2.Screens.idleFor;
import static com.miraro.cosmo.mazahuaappversion2.Screens.open;
import static com.miraro.cosmo.mazahuaappversion2.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LeadersActivityTest {

    @Test
    public void cardMenuOpensSlidingLeadersThatStartOverAfterTheLast() {
        VariantActivity variants = open(VariantActivity.class);
        row(variants.findViewById(R.id.recyclerVariantID), 1).findViewById(R.id.popup_variantID).performClick();
        // Lets the popup show before Robolectric is asked for the latest popup window.
        idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = findList(popup.getContentView());
        // Clicks position 0 of the popup's list, which is the first menu entry.
        items.performItemClick(items.getChildAt(0), 0, 0);

        LeadersActivity leaders = follow(LeadersActivity.class);
        ViewPager2 pager = leaders.findViewById(R.id.viewPagerImageSliderID);
        // Before any automatic step the adapter holds exactly the six leaders.
        assertEquals(6, pager.getAdapter().getItemCount());
        assertEquals(0, pager.getCurrentItem());
        for (int page = 1; page <= 6; page++) {
            // Each 3.5 s wait must advance exactly one page, so the slide period has to fit into
            // that wait once and not twice.
            idleFor(3500);
            assertEquals(page, pager.getCurrentItem());
        }
        // SliderAdapter appends a second copy of the list when the item at size - 2 is bound. With
        // six items that is position 4, so by page 6 the count has grown to at least twelve.
        assertTrue(pager.getAdapter().getItemCount() > 6);
        // ViewPager2 keeps its pages in an internal RecyclerView, which is its first child.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        assertEquals(R.drawable.mariana, shown(pages, 6));
    }

    @Test
    public void aVariantWithOneLeaderShowsOnePage() {
        LeadersActivity leaders = open(LeadersActivity.class, "ID_VARIANT", "zit_cm");
        ViewPager2 pager = leaders.findViewById(R.id.viewPagerImageSliderID);
        // With one item, size - 2 is -1, and no position can be bound as -1, so no copy is
        // appended and the count stays at 1.
        idleFor(3500);
        assertEquals(1, pager.getAdapter().getItemCount());
        assertEquals(0, pager.getCurrentItem());
        assertEquals(R.drawable.silverio, shown((RecyclerView) pager.getChildAt(0), 0));
    }

    private static int shown(RecyclerView pages, int position) {
        // The page's item view must be the ImageView itself, and the page must be laid out;
        // otherwise the holder lookup returns null.
        ImageView image = (ImageView) pages.findViewHolderForAdapterPosition(position).itemView;
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /**
     * Depth-first search for the first ListView inside the popup. It returns null when there is
     * none, and any view that is not a list along the way must be a ViewGroup for the cast to
     * hold.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        android.view.ViewGroup group = (android.view.ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            ListView found = findList(group.getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
