package com.obbemex.percentcalc.object;

/**
 * One row of the home list. An icon of -1 marks a description row; modes 0 to 3 are the
 * operations and 100 and 101 the promo cards.
 */
public class CalculatorTypes {
    private int icon;
    private String title;
    private String subtitle;
    private int mode;

    /**
     * The description row passes a null title and subtitle along with an icon and mode of -1.
     */
    public CalculatorTypes(int icon, String title, String subtitle, int mode) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.mode = mode;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getMode() {
        return mode;
    }
}
