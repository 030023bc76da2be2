package com.obbemex.ads.component;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Rounded, bordered backgrounds built in code.
 */
public class CustomBorderDrawable {

    /**
     * A button background with one colour when pressed and another otherwise; both share the
     * corner radii (in px) and the border.
     */
    public static Drawable customButton(int topLeft, int topRight, int bottomRight, int bottomLeft,
            int normalColor, int pressedColor, int borderColor, int borderWidth) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed},
                shape(topLeft, topRight, bottomRight, bottomLeft, pressedColor, borderColor, borderWidth));
        // The empty state set matches every state and StateListDrawable uses the first matching
        // entry, so this must stay after the pressed entry or the pressed colour never shows.
        drawable.addState(new int[]{},
                shape(topLeft, topRight, bottomRight, bottomLeft, normalColor, borderColor, borderWidth));
        return drawable;
    }

    private static GradientDrawable shape(int topLeft, int topRight, int bottomRight, int bottomLeft,
            int color, int borderColor, int borderWidth) {
        // Radii and stroke width are used as raw px with no density scaling.
        GradientDrawable shape = new GradientDrawable();
        // Two values per corner, clockwise from the top left.
        shape.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight,
                bottomRight, bottomRight, bottomLeft, bottomLeft});
        // Fill colour alone differs between the two states; the border is the same.
        shape.setColor(color);
        shape.setStroke(borderWidth, borderColor);
        return shape;
    }
}
