/*
 * Checks the native ad slot on a calculator page. With nothing queued on NativeAdsManager, the
 * slot hides, since neither native nor AdMob ads fill. When an ad is queued before the page opens,
 * the slot shows its texts and rating.
 */
package com.obbemex.percentcalc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SandwichNativeAdsViewTest {

    // Starts the app, clicks the first card of the home list and returns the calculator's ad slot.
    private ViewGroup openCalculatorAdSlot() {
        MainCall activity = Robolectric.buildActivity(MainCall.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.calculator_type_list);
        // The first row is clicked without scrolling, since setup has already laid out the top of
        // the list.
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (ViewGroup) activity.findViewById(R.id.adView);
    }

    @Test
    public void hidesWhenNativeAndAdMobHaveNoFill() {
        // Nothing is queued, so both ad sources come back empty and the slot is hidden.
        assertEquals(View.GONE, openCalculatorAdSlot().getVisibility());
    }

    @Test
    public void showsNativeAdHandedToTheManager() {
        // The ad has to be queued before the page opens, because the loads start when the page is
        // created.
        NativeAdsManager.queueAds(new NativeAd("Tip n Split", "Split any bill", "Install",
                new NativeAd.Rating(4.5, 5), new NativeAd.Image("icon"),
                new NativeAd.Image("cover")));
        ViewGroup slot = openCalculatorAdSlot();

        assertEquals(View.VISIBLE, slot.getVisibility());
        // Both loads answer onAdsLoaded; only the first one builds the scroller.
        assertEquals(1, slot.getChildCount());
        assertEquals("Tip n Split", text(slot, R.id.nativeAdTitle));
        assertEquals("Split any bill", text(slot, R.id.nativeAdBody));
        assertEquals("Install", text(slot, R.id.nativeAdCallToAction));
        RatingBar rating = (RatingBar) slot.findViewById(R.id.nativeAdStarRating);
        assertEquals(View.VISIBLE, rating.getVisibility());
        // The rating keeps both its value and its scale: 4.5 out of 5 stars.
        assertEquals(5, rating.getNumStars());
        assertEquals(4.5f, rating.getRating(), 0.01f);
    }

    /**
     * Reads the text of the TextView with that id under the ad slot.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
