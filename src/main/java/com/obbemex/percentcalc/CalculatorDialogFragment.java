package com.obbemex.percentcalc;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Pocket calculator keypad. OK evaluates the pending operation and hands the result to the target
 * fragment's OnResult(id, amount) as plain number text; Cancel calls OnCalculatorCancel(id).
 */
public class CalculatorDialogFragment extends DialogFragment {
    private static final String ID = "id";
    private static final String INITIAL = "initial";

    private TextView mDisplay;
    private double mAccumulator;
    private char mOperation;
    // True while the display shows a result or the initial value, so the next digit starts a new
    // number.
    private boolean mNewNumber = true;

    /**
     * Build the dialog only through this method; onCreateDialog reads both arguments and gets no
     * Bundle otherwise.
     */
    public static CalculatorDialogFragment newInstance(int id, String initial) {
        CalculatorDialogFragment dialog = new CalculatorDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ID, id);
        args.putString(INITIAL, initial);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final int id = getArguments().getInt(ID);
        // Every row in the keypad must be a ViewGroup and every key a Button, or the casts in the
        // loop and in onClick throw ClassCastException.
        View view = getActivity().getLayoutInflater().inflate(R.layout.calculator_dialog, null);
        mDisplay = (TextView) view.findViewById(R.id.display);
        mDisplay.setText(getArguments().getString(INITIAL));

        // Every key of the keypad rows is told apart by its text.
        View.OnClickListener keyListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                press(((Button) v).getText().toString());
            }
        };
        ViewGroup keypad = (ViewGroup) view.findViewById(R.id.keypad);
        for (int i = 0; i < keypad.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) keypad.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                row.getChildAt(j).setOnClickListener(keyListener);
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        return builder.setView(view)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    // The target fragment must be set and implement CalculatorCallbacks, or this
                    // throws.
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Applies the pending operation first, so "2 + 3" then OK returns "5"
                        // rather than "3".
                        press("=");
                        ((CalculatorCallbacks) getTargetFragment()).OnResult(id,
                                format(value(mDisplay.getText().toString())));
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        ((CalculatorCallbacks) getTargetFragment()).OnCalculatorCancel(id);
                    }
                }).create();
    }

    private void press(String key) {
        String display = mDisplay.getText().toString();
        // Only the first character of the key text counts, so a label must not be empty and any
        // label starting with 'C' clears.
        char c = key.charAt(0);
        if (Character.isDigit(c)) {
            // A lone "0" is replaced, so "0" then "5" shows "5" rather than "05".
            mDisplay.setText(mNewNumber || display.equals("0") ? key : display + key);
            mNewNumber = false;
        } else if (c == '.') {
            if (mNewNumber) {
                // Starting a number with the point gives "0.", so "." then "5" reads as 0.5.
                mDisplay.setText("0.");
            } else if (!display.contains(".")) {
                mDisplay.setText(display + ".");
            }
            mNewNumber = false;
        } else if (c == 'C') {
            mDisplay.setText("0");
            mOperation = 0;
            mNewNumber = true;
        } else {
            // An operator or "=": the pending operation is worked out first, so chained
            // operations go left to right. A second operator in a row only replaces the first.
            if (mOperation == 0) {
                // With no pending operation, the display becomes the left operand.
                mAccumulator = value(display);
            } else if (!mNewNumber || c == '=') {
                // Left to right: "2 + 3 × 4 =" gives 20, not 14.
                mAccumulator = apply(mAccumulator, mOperation, value(display));
                mDisplay.setText(format(mAccumulator));
            }
            // After "=" no operation is pending, so the next operator takes the shown result as
            // its left operand.
            mOperation = c == '=' ? 0 : c;
            mNewNumber = true;
        }
    }

    private static double apply(double left, char operation, double right) {
        switch (operation) {
            case '+':
                return left + right;
            // Keys must use these exact minus and times characters. Any other operator, including
            // a different division sign, divides.
            case '−':
                return left - right;
            case '×':
                return left * right;
            default:
                // Dividing by zero gives infinity or NaN, which format turns into "Error".
                return left / right;
        }
    }

    // Text that is not a number, such as "Error", reads as 0.
    private static double value(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // Plain number text with a point and no grouping, e.g. "150" or "12.5"; a division by zero
    // gives "Error".
    private static String format(double value) {
        if (Double.isInfinite(value) || Double.isNaN(value)) {
            return "Error";
        }
        // Up to ten decimals, with trailing zeros dropped: 1/3 gives "0.3333333333". Locale.US
        // keeps the point whatever the device language.
        return new DecimalFormat("0.##########", DecimalFormatSymbols.getInstance(Locale.US))
                .format(value);
    }

    public interface CalculatorCallbacks {
        /**
         * Receives the id passed to newInstance, so one target can tell several fields apart.
         */
        void OnResult(int type, String amount);

        void OnResult(String amount);

        /**
         * Gets the same id as OnResult.
         */
        void OnCalculatorCancel(int type);
    }
}
