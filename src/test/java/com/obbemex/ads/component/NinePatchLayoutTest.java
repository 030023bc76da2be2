/*
 * Measures NinePatchLayout with an exact height and checks the width it picks from its ratio
 * attributes. A ratio of 3 by 4 at height 400 gives 400 × 3 / 4 = 300. Both the empty attribute
 * set and the context-only constructor give 200 at height 320, a width of five eighths of the
 * height.
 */
package com.obbemex.ads.component;

import android.view.View;

import com.obbemex.ads.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class NinePatchLayoutTest {

    private static int widthFor(NinePatchLayout layout, int height) {
        // The width is only capped at 1000, which leaves room for the ratio alone to set it; the
        // height is exact and kept.
        layout.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        assertEquals(height, layout.getMeasuredHeight());
        return layout.getMeasuredWidth();
    }

    @Test
    public void widthFollowsHeightAndRatio() {
        NinePatchLayout ratio = new NinePatchLayout(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet()
                        .addAttribute(R.attr.npl_widthRatio, "3")
                        .addAttribute(R.attr.npl_heightRatio, "4")
                        .build());
        assertEquals(300, widthFor(ratio, 400));

        NinePatchLayout defaults = new NinePatchLayout(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().build());
        assertEquals(200, widthFor(defaults, 320));
        assertEquals(200, widthFor(new NinePatchLayout(RuntimeEnvironment.getApplication()), 320));
    }
}
