package com.obbemex.percentcalc;

import static com.obbemex.percentcalc.MainCallTest.dialog;
import static com.obbemex.percentcalc.MainCallTest.idle;
import static com.obbemex.percentcalc.MainCallTest.openCard;
import static com.obbemex.percentcalc.MainCallTest.start;
import static com.obbemex.percentcalc.MainCallTest.text;
import static com.obbemex.percentcalc.PercentCalculatorTest.keys;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalculatorDialogFragmentTest {

    @Test
    public void keypadWorksLikePocketCalculator() {
        MainCall activity = start();
        openCard(activity, 0);
        activity.findViewById(R.id.original_value).performClick();
        idle();
        // The calculator dialog fragment is tagged "this".
        AlertDialog calculator = dialog(activity, "this");
        TextView display = (TextView) calculator.findViewById(R.id.display);
        // An empty field opens the keypad showing 0.00.
        assertEquals("0.00", display.getText().toString());

        // Input in the keys pressed; expected display after them.
        String[][] cases = {
                {"7", "7"},                // a digit replaces the initial value
                {"C2+3×4=", "20"},         // chained operations go left to right
                {"5", "5"},                // after "=" a digit starts a new number
                {"C1.5.2×2=", "3.04"},     // a second point in a number is ignored
                {"C.5−2=", "-1.5"},        // a leading point reads as 0.
                {"C9−×3=", "27"},          // a second operator replaces the first
                {"C7÷2=", "3.5"},
                {"C0.1+0.2=", "0.3"},
                {"C1÷0=", "Error"},
                {"C8×2", "2"}};
        // Cases run in order on the same dialog and only "C" clears it, so "5" depends on the "="
        // before it; for example 1.5.2 reads as 1.52, and ×2 gives 3.04.
        for (String[] c : cases) {
            keys(calculator, c[0]);
            assertEquals(c[0], c[1], display.getText().toString());
        }
        // OK works out the pending 8 × 2 and hands plain number text.
        calculator.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The field receives "16", not the display's two-decimal form.
        assertEquals("16", text(activity, R.id.original_value));
    }
}
