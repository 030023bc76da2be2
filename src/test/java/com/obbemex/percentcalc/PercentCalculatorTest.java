/*
 * Checks the percent calculator page. It keys values through the calculator dialog, chooses the
 * computed field with the radio buttons, switches the operation from the toolbar label, copies a
 * value on long press, and checks the formulas of all four modes. find and keys press keypad
 * buttons by their label text, and enter runs the whole tap, key and OK flow; the calculator
 * dialog test reuses keys as well. The formula test skips the dialog and calls modeSelection and
 * OnResult on the page directly.
 */
package com.obbemex.percentcalc;

import static com.obbemex.percentcalc.MainCallTest.dialog;
import static com.obbemex.percentcalc.MainCallTest.idle;
import static com.obbemex.percentcalc.MainCallTest.openCard;
import static com.obbemex.percentcalc.MainCallTest.start;
import static com.obbemex.percentcalc.MainCallTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PercentCalculatorTest {

    // The first view under root whose text is exactly that text.
    static View find(View root, String text) {
        // String.valueOf turns a null text into "null" instead of throwing; the search is
        // depth-first, so the first match in child order wins.
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // Presses each key on the calculator dialog, one character a key.
    static void keys(Dialog calculator, String keys) {
        for (int i = 0; i < keys.length(); i++) {
            // Each character must equal a key label exactly, e.g. "×" and "−" rather than "*" and
            // "-".
            find(calculator.findViewById(R.id.keypad), keys.substring(i, i + 1)).performClick();
        }
    }

    // Taps a field, keys the value into the calculator dialog and presses OK.
    static void enter(MainCall activity, int field, String value) {
        activity.findViewById(field).performClick();
        idle();
        // The calculator dialog is the fragment tagged "this".
        AlertDialog calculator = dialog(activity, "this");
        keys(calculator, value);
        calculator.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void keyedValueComputesSelectedField() {
        MainCall activity = start();
        openCard(activity, 0);
        enter(activity, R.id.original_value, "150");
        enter(activity, R.id.percent, "20");
        assertEquals("150", text(activity, R.id.original_value));
        assertEquals("30.00", text(activity, R.id.final_value));
        // In mode 0 the final value is computed: 20 % of 150 is 30. The keyed value keeps the text
        // as entered, while computed values and the info line use two decimals.
        assertEquals("20.00% of 150.00 is 30.00", text(activity, R.id.info));

        activity.findViewById(R.id.percent).performClick();
        idle();
        AlertDialog calculator = dialog(activity, "this");
        keys(calculator, "5");
        // Cancel throws away the keyed "5", so the percent and the result stay as they were.
        calculator.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("20", text(activity, R.id.percent));
        assertEquals("30.00", text(activity, R.id.final_value));
        // The field being computed opens no calculator.
        activity.findViewById(R.id.final_value).performClick();
        idle();
        assertNull(dialog(activity, "this"));
    }

    @Test
    public void radioChoosesComputedField() {
        MainCall activity = start();
        openCard(activity, 0);
        // Choosing the original-value radio makes that field the computed one: its panel is
        // enabled and its text bold, the final panel is disabled, and the info line gives a hint.
        activity.findViewById(R.id.original_value_radio).performClick();
        idle();

        assertTrue(((RadioButton) activity.findViewById(R.id.original_value_radio)).isChecked());
        assertFalse(((RadioButton) activity.findViewById(R.id.final_value_radio)).isChecked());
        assertTrue(activity.findViewById(R.id.original_value_panel).isEnabled());
        assertFalse(activity.findViewById(R.id.final_value_panel).isEnabled());
        assertSame(Typeface.DEFAULT_BOLD, ((TextView) activity.findViewById(R.id.original_value)).getTypeface());
        assertSame(Typeface.DEFAULT, ((TextView) activity.findViewById(R.id.final_value)).getTypeface());
        assertEquals("Enter Percentage and Final value to get Original value.", text(activity, R.id.info));

        enter(activity, R.id.percent, "20");
        enter(activity, R.id.final_value, "30");
        // 30 is 20 % of 150, so the original works out to 150.00.
        assertEquals("150.00", text(activity, R.id.original_value));
    }

    @Test
    public void toolbarLabelSwitchesOperation() {
        MainCall activity = start();
        openCard(activity, 0);
        enter(activity, R.id.original_value, "150");
        enter(activity, R.id.percent, "20");

        activity.findViewById(R.id.toolbar_operation_spinner).performClick();
        idle();
        AlertDialog operations = dialog(activity, "operation");
        assertEquals(0, operations.getListView().getCheckedItemPosition());
        // Item 1 is "Increase by percent"; switching recomputes with the values already entered:
        // 150 × 1.2 = 180.
        shadowOf(operations.getListView()).performItemClick(1);
        idle();

        assertEquals("Increase by percent", text(activity, R.id.toolbar_operation_spinner));
        assertEquals("Increase by %", text(activity, R.id.percentage_radio));
        assertEquals("180.00", text(activity, R.id.final_value));
        assertEquals("150.00 increased by 20.00% is 180.00", text(activity, R.id.info));
        activity.findViewById(R.id.toolbar_operation_spinner).performClick();
        idle();
        // Reopening the dialog shows the current operation checked.
        assertEquals(1, dialog(activity, "operation").getListView().getCheckedItemPosition());
    }

    @Test
    public void longPressCopiesValue() {
        MainCall activity = start();
        openCard(activity, 0);
        enter(activity, R.id.original_value, "150");

        activity.findViewById(R.id.original_value).performLongClick();
        idle();
        // The long press opens a menu, and the "Copy" entry is found by its text anywhere under
        // the decor view.
        find(activity.getWindow().getDecorView(), "Copy").performClick();
        idle();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("150", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("150 copied to the clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void calculateEachModeAndItsInverses() {
        MainCall activity = start();
        percentCalculator page = openCard(activity, 0);
        // Per mode: final from original 150 and 20 %, original from that final and 50 %, then
        // percent from that original and final 90.
        String[][] expected = {
                {"30.00", "20.00% of 150.00 is 30.00", "60.00", "150.00"},
                {"180.00", "150.00 increased by 20.00% is 180.00", "120.00", "-25.00"},
                {"120.00", "150.00 decreased by 20.00% is 120.00", "240.00", "62.50"},
                {"180.00", "From 150.00 to 180.00 is a change of 20.00%", "120.00", "-25.00"}};
        for (int mode = 0; mode < 4; mode++) {
            // Mode 1 traced: final = 150 × 1.20 = 180; the original from 180 and 50 % is 180 / 1.5
            // = 120; the percent from 120 to 90 is (90 − 120) / 120 = −25. In mode 0, the percent
            // from original 60 and final 90 is 150.
            page.modeSelection(mode);
            activity.findViewById(R.id.final_value_radio).performClick();
            // OnResult feeds a value as the calculator dialog would, and each change recomputes
            // whichever field its radio selects.
            page.OnResult(R.id.original_value, "150");
            page.OnResult(R.id.percent, "20");
            assertEquals(expected[mode][0], text(activity, R.id.final_value));
            assertEquals(expected[mode][1], text(activity, R.id.info));

            activity.findViewById(R.id.original_value_radio).performClick();
            page.OnResult(R.id.percent, "50");
            assertEquals(expected[mode][2], text(activity, R.id.original_value));

            activity.findViewById(R.id.percentage_radio).performClick();
            page.OnResult(R.id.final_value, "90");
            assertEquals(expected[mode][3], text(activity, R.id.percent));
        }
        // A percent is measured against the original, so a zero original gives 0 in each mode,
        // as does a zero percent for the original of mode 0.
        for (int mode = 3; mode >= 0; mode--) {
            page.modeSelection(mode);
            activity.findViewById(R.id.percentage_radio).performClick();
            page.OnResult(R.id.original_value, "0");
            // A zero original gives 0.00 rather than a division error.
            assertEquals("0.00", text(activity, R.id.percent));
        }
        activity.findViewById(R.id.original_value_radio).performClick();
        page.OnResult(R.id.percent, "0");
        assertEquals("0.00", text(activity, R.id.original_value));
    }
}
