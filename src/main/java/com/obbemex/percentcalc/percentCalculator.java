/*
 * Runs a percentage calculator screen with three numeric fields: original value, percentage and
 * final value. One field is the result and is computed from the other two. The operation mode
 * comes from the fragment arguments or from onEvent. modeSelection relabels the radios for that
 * mode and picks the default result field. Tapping an input field opens CalculatorDialogFragment,
 * which targets this fragment; OnResult writes the returned amount into the field whose view id
 * matches, then calls calculate. The mode and mSelected fields are the shared state calculate
 * branches on, and highlighting a panel is what sets mSelected.
 */
package com.obbemex.percentcalc;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.text.ClipboardManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.obbemex.percentcalc.object.OperationSelect;

import java.text.DecimalFormat;

/**
 * Implements CalculatorCallbacks so the calculator dialog can hand amounts back. All widget fields
 * are looked up in onViewCreated, so they are null before the view exists.
 */
public class percentCalculator extends FragmentHandler implements CalculatorDialogFragment.CalculatorCallbacks {
    private static final int CALCULATOR_DIALOG_ID = 3;

    // Constants for calculating the different values
    private static final int CALCULATE_ORIGINAL_VALUE = 0;
    /**
     * Together with CALCULATE_ORIGINAL_VALUE (0), these are the values mSelected takes. Each names
     * the one field calculate overwrites; the other two fields act as inputs.
     */
    private static final int CALCULATE_PERCENTAGE = 1;
    private static final int CALCULATE_FINAL_VALUE = 2;

    // Widget view variables
    private TextView mOriginalValueText;
    private TextView mPercentText;
    private TextView mFinalValueText;
    private TextView mInfoText;
    private LinearLayout mOriginalValuePanel;
    private LinearLayout mPercentagePanel;
    private LinearLayout mFinalValuePanel;
    private LinearLayout mInfoPanel;
    private RadioButton mOriginalValueRadio;
    private RadioButton mPercentageRadio;
    private RadioButton mFinalValueRadio;
    private SandwichNativeAdsView adView;

    // Additional Variables
    private int mode = 0;
    /**
     * Holds the result field. showInstructions and the radio listeners set it. calculate and the
     * text click listeners read it. The mode field above holds the operation, 0 to 3, as stored by
     * modeSelection and onEvent.
     */
    private int mSelected = 0;
    /**
     * Holds the last calculator dialog shown and is replaced on every showCalculator call.
     */
    private CalculatorDialogFragment mCalculatorFragment;
    /**
     * All three value fields and the info text share this long-press handler. It opens a
     * contextual action bar whose copy item puts the pressed view's current text on the clipboard,
     * so one listener serves whichever field was pressed.
     */
    private View.OnLongClickListener textViewLongClick = new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(final View view) {
            //SET ACTION MODE
            ((AppCompatActivity) getActivity()).startSupportActionMode(new ActionMode.Callback() {

                @Override
                public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                    MenuInflater inflater = actionMode.getMenuInflater();
                    inflater.inflate(R.menu.view_menu, menu);
                    actionMode.setTitle(getString(R.string.quick_action));
                    return true;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                    // Returning false tells the action mode the menu was not changed, so the items
                    // inflated in onCreateActionMode stay as they are.
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                    if (menuItem.getItemId() == R.id.copy) {
                        // The view is the one captured by onLongClick. This listener is attached
                        // only to TextViews, and the info panel forwards to mInfoText, so the cast
                        // holds.
                        String value = ((TextView) view).getText().toString();
                        // Below API 11 only the text-based android.text.ClipboardManager exists.
                        // Newer versions use ClipData, labelled with the app name.
                        if (Build.VERSION.SDK_INT < 11) {
                            ClipboardManager clipboard = (ClipboardManager) getActivity()
                                    .getSystemService(Context.CLIPBOARD_SERVICE);
                            clipboard.setText(value);
                        } else {
                            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getActivity()
                                    .getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData clip = ClipData.newPlainText(
                                    getResources().getString(R.string.app_name), value);
                            clipboard.setPrimaryClip(clip);
                        }
                        Toast.makeText(getActivity(),
                                String.format(getResources().getString(R.string.copy_value), value),
                                Toast.LENGTH_SHORT).show();
                        // The action bar closes only after a copy. True is still returned for
                        // every item, so any click counts as handled.
                        actionMode.finish();
                    }
                    return true;
                }

                @Override
                public void onDestroyActionMode(ActionMode actionMode) {
                }
            });
            return true;
        }
    };
    /**
     * Long-pressing anywhere on the info panel forwards to the info text, so the copy action
     * copies the current instruction or result message.
     */
    private View.OnLongClickListener infoPanelLongClick = new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(final View view) {
            mInfoText.performLongClick();
            return true;
        }
    };
    /**
     * Each radio listener follows the same steps. It checks only its own radio, clears bold and
     * enabled state on every panel, then highlights its own panel. highlight sets mSelected
     * through showInstructions, and the assignment that follows sets the same constant.
     */
    View.OnClickListener percentageListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            clearRadioButtons(mPercentageRadio);
            unhighlightAll();
            highlight(mPercentagePanel, mPercentText, mPercentageRadio);
            mSelected = CALCULATE_PERCENTAGE;
        }

    };
    /**
     * Makes the original value the result field, so later calculations write into it.
     */
    View.OnClickListener originalValueListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            clearRadioButtons(mOriginalValueRadio);
            unhighlightAll();
            highlight(mOriginalValuePanel, mOriginalValueText, mOriginalValueRadio);

            mSelected = CALCULATE_ORIGINAL_VALUE;
        }

    };
    /**
     * Makes the final value the result field, which is the default modeSelection picks for modes 0
     * to 2.
     */
    View.OnClickListener finalValueListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            clearRadioButtons(mFinalValueRadio);

            unhighlightAll();
            highlight(mFinalValuePanel, mFinalValueText, mFinalValueRadio);

            mSelected = CALCULATE_FINAL_VALUE;
        }

    };

    /**
     * Creates the fragment without an arguments bundle. onViewCreated calls getArguments().getInt,
     * so a bundle must be set before the view is created.
     */
    public static percentCalculator newInstance() {
        return new percentCalculator();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets this fragment take part in the host's options menu callbacks.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.percent_calculation, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The ad view may be absent from the layout, so every use of it checks for null.
        adView = (SandwichNativeAdsView) view.findViewById(R.id.adView);
        if(adView != null){
            adView.load();
        }

        mOriginalValueText = (TextView) view.findViewById(R.id.original_value);
        // One formatter is reused with changing patterns: 0.00 for the value fields and 0 for the
        // percent. clearFields later rewrites all three fields with 0.00, so the percent ends up
        // showing 0.00 too.
        final DecimalFormat numFormat = new DecimalFormat();
        numFormat.applyPattern("0.00");

        mOriginalValueText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mOriginalValueText.setText(numFormat.format(0));
        mOriginalValueText.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // The result field is computed, not typed, so tapping it does nothing. Tapping
                // either input opens the calculator seeded with that field's current text.
                if (mSelected != CALCULATE_ORIGINAL_VALUE) {
                    showCalculator(((TextView) view).getText().toString(), mOriginalValueText);
                }

            }

        });

        mPercentText = (TextView) view.findViewById(R.id.percent);
        numFormat.applyPattern("0");
        mPercentText.setText(numFormat.format(0));
        mPercentText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mPercentText.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                if (mSelected != CALCULATE_PERCENTAGE) {
                    showCalculator(((TextView) view).getText().toString(), mPercentText);
                }
            }

        });

        mFinalValueText = (TextView) view.findViewById(R.id.final_value);
        numFormat.applyPattern("0.00");
        mFinalValueText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mFinalValueText.setText(numFormat.format(0));

        mFinalValueText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSelected != CALCULATE_FINAL_VALUE) {
                    showCalculator(((TextView) view).getText().toString(), mFinalValueText);

                }
            }

        });

        mInfoText = (TextView) view.findViewById(R.id.info);
        mOriginalValuePanel = (LinearLayout) view.findViewById(R.id.original_value_panel);
        mPercentagePanel = (LinearLayout) view.findViewById(R.id.percentage_panel);
        mFinalValuePanel = (LinearLayout) view.findViewById(R.id.final_value_panel);
        mInfoPanel = (LinearLayout) view.findViewById(R.id.info_panel);

        mOriginalValueRadio = (RadioButton) view.findViewById(R.id.original_value_radio);
        mPercentageRadio = (RadioButton) view.findViewById(R.id.percentage_radio);
        mFinalValueRadio = (RadioButton) view.findViewById(R.id.final_value_radio);

        // Listeners and zeroed fields must exist before modeSelection highlights a panel and
        // builds instructions from the radio labels. The mode defaults to 0 when the key is
        // missing from the bundle.
        initListeners();
        clearFields();
        modeSelection(getArguments().getInt("intent_mode_type", 0));

    }

    /**
     * Wires long-press copy onto the three value texts and the info text, and panel selection onto
     * the three radios. The tap listeners that open the calculator are set in onViewCreated.
     */
    private void initListeners() {
        mOriginalValueText.setOnLongClickListener(textViewLongClick);
        mPercentText.setOnLongClickListener(textViewLongClick);
        mFinalValueText.setOnLongClickListener(textViewLongClick);
        mInfoText.setOnLongClickListener(textViewLongClick);
        mInfoPanel.setOnLongClickListener(infoPanelLongClick);
        mOriginalValueRadio.setOnClickListener(originalValueListener);
        mPercentageRadio.setOnClickListener(percentageListener);
        mFinalValueRadio.setOnClickListener(finalValueListener);

    }

    /**
     * Stores the mode and relabels the percentage and final radios for it. It then picks the
     * default result: the final value for modes 0 to 2 and the percentage for mode 3. A mode
     * outside 0 to 3 is still stored but leaves every panel unhighlighted. highlight already runs
     * showInstructions, so the direct call afterward writes the same text again.
     */
    public void modeSelection(int mode) {
        this.mode = mode;
        unhighlightAll();
        if (mode == 0) {
            mPercentageRadio.setText(getString(R.string.percentage));
            mFinalValueRadio.setText(getString(R.string.final_value));
            clearRadioButtons(mFinalValueRadio);
            highlight(mFinalValuePanel, mFinalValueText, mFinalValueRadio);
            showInstructions(mFinalValueRadio);
        } else if (mode == 1) {
            mPercentageRadio.setText(getString(R.string.increase_by_percent));
            mFinalValueRadio.setText(getString(R.string.final_value));
            clearRadioButtons(mFinalValueRadio);
            highlight(mFinalValuePanel, mFinalValueText, mFinalValueRadio);
            showInstructions(mFinalValueRadio);
        } else if (mode == 2) {
            mPercentageRadio.setText(getString(R.string.decrease_by_percent));
            mFinalValueRadio.setText(getString(R.string.final_value));
            clearRadioButtons(mFinalValueRadio);
            highlight(mFinalValuePanel, mFinalValueText, mFinalValueRadio);
            showInstructions(mFinalValueRadio);
        } else if (mode == 3) {
            mPercentageRadio.setText(getString(R.string.percent_change));
            mFinalValueRadio.setText(getString(R.string.final_value));
            clearRadioButtons(mPercentageRadio);
            highlight(mPercentagePanel, mPercentText, mPercentageRadio);
            showInstructions(mPercentageRadio);
        }
    }

    //	Parses the text of the given view as double, returns 0 if it is not a number
    public double getValue(TextView editText) {
        // Double.parseDouble accepts a dot as decimal separator and no grouping. Empty text, or
        // anything else it rejects, leaves value at 0, so a blank field reads the same as a real
        // 0.
        String strValue = editText.getText().toString().trim();
        double value = 0;
        try {
            value = Double.parseDouble(strValue);
        } catch (NumberFormatException e) {
        }
        return value;
    }

    //	Shows the instruction to the user depending on what the user selected, it will show the proper instruction
    //	depending on what the user selected
    protected void showInstructions(RadioButton radio) {

        // The instructions string is filled with three labels: the two inputs first, then the
        // result. The argument order in each branch decides which field the text describes as
        // computed.
        String strInstructions = getString(R.string.instructions);
        if (radio == mFinalValueRadio) {
            strInstructions = String.format(strInstructions, mOriginalValueRadio
                            .getText().toString(), mPercentageRadio.getText().toString(),
                    mFinalValueRadio.getText().toString());
            mInfoText.setText(strInstructions);
            // Each branch records its radio's constant here. That choice drives the calculate
            // branch and decides which field ignores taps.
            mSelected = CALCULATE_FINAL_VALUE;
        } else if (radio == mPercentageRadio) {
            strInstructions = String.format(strInstructions, mOriginalValueRadio
                            .getText().toString(), mFinalValueRadio.getText().toString(),
                    mPercentageRadio.getText().toString());
            mInfoText.setText(strInstructions);
            mSelected = CALCULATE_PERCENTAGE;
        } else if (radio == mOriginalValueRadio) {
            strInstructions = String.format(strInstructions, mPercentageRadio.getText()
                            .toString(), mFinalValueRadio.getText().toString(),
                    mOriginalValueRadio.getText().toString());
            mInfoText.setText(strInstructions);
            mSelected = CALCULATE_ORIGINAL_VALUE;
        }
    }

    //	Highlights the panel that is selected
    protected void highlight(LinearLayout panel, TextView textView, RadioButton radio) {
        // An enabled panel counts as highlighted and unhighlight disables it. Because this also
        // runs showInstructions, highlighting a panel is what sets mSelected.
        panel.setEnabled(true);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        showInstructions(radio);
    }

    //	Removes the highlighted panel/view
    protected void unhighlight(LinearLayout panel, TextView textView) {
        panel.setEnabled(false);
        textView.setTypeface(Typeface.DEFAULT);
    }

    //	UnhighLIghts all of the panel/view
    protected void unhighlightAll() {
        // Resets all three panels before one is highlighted, so at most one panel shows as
        // selected.
        unhighlight(mOriginalValuePanel, mOriginalValueText);
        unhighlight(mPercentagePanel, mPercentText);
        unhighlight(mFinalValuePanel, mFinalValueText);
    }

    //	Return the value of the percent as double
    protected double getPercent() {
        // getPercent, getFinalPrice and getOriginalPrice each read one field through getValue, so
        // unparsable text counts as 0.
        return getValue(mPercentText);
    }

    //	Return the value of the Final Price as double
    protected double getFinalPrice() {
        return getValue(mFinalValueText);
    }

    //	Return the original Value as double
    protected double getOriginalPrice() {
        return getValue(mOriginalValueText);
    }

    //	Sets the value of the text views
    protected void setValue(TextView textView, double newValue, String pattern) {
        // A new formatter is built on every call. DecimalFormat rounds half-even by default, so
        // with pattern 0.00 the value 0.125 shows as 0.12.
        DecimalFormat numFormat = new DecimalFormat();
        numFormat.applyPattern(pattern);
        textView.setText(numFormat.format(newValue));
    }

    //Returns the double value into string value with 2 decimal places
    protected String getFormattedValue(double value) {
        // Formats with the same 0.00 pattern as the value fields, for the numbers placed into the
        // info messages.
        final DecimalFormat numFormat = new DecimalFormat();
        numFormat.applyPattern("0.00");
        return numFormat.format(value);
    }

    //	Clears all fields with 0 as value
    protected void clearFields() {
        // Sets zero in every field. onEvent skips recalculation while all three still read 0.00.
        setValue(mOriginalValueText, 0, "0.00");
        setValue(mPercentText, 0, "0.00");
        setValue(mFinalValueText, 0, "0.00");

    }

    //	Calculates the Percentage Calculator depending on the selected option,
    //	calculations will be depending on the mode.
    protected void calculate() {
        // All three fields are read, including the result field, which is then overwritten. Each
        // branch writes only the selected field plus a result message in the info text. A mode
        // outside 0 to 3 writes nothing.
        double originalValue = getOriginalPrice();
        double percent = getPercent();
        double finalValue = getFinalPrice();

        if (mSelected == CALCULATE_FINAL_VALUE) {
            if (mode == 0) {
                // Example: 20% of 150 gives 150 * 0.20 = 30.00.
                finalValue = (originalValue * (percent / 100));
                setValue(mFinalValueText, finalValue, "0.00");
                mInfoText.setText(String.format(getString(R.string.result_percent_value),
                        getFormattedValue(percent), getFormattedValue(originalValue),
                        getFormattedValue(finalValue)));
            } else if (mode == 1) {
                // Example: 150 increased by 20% gives 150 * 1.20 = 180.00.
                finalValue = (originalValue * (1 + (percent / 100)));
                setValue(mFinalValueText, finalValue, "0.00");
                mInfoText.setText(String.format(getString(R.string.result_increase_by_percent),
                        getFormattedValue(originalValue), getFormattedValue(percent),
                        getFormattedValue(finalValue)));
            } else if (mode == 2) {
                // Example: 150 decreased by 20% gives 150 * 0.80 = 120.00. A percent above 100
                // gives a negative result.
                finalValue = (originalValue * (1 - (percent / 100)));
                setValue(mFinalValueText, finalValue, "0.00");
                mInfoText.setText(String.format(getString(R.string.result_decrease_by_percent),
                        getFormattedValue(originalValue), getFormattedValue(percent),
                        getFormattedValue(finalValue)));
            } else if (mode == 3) {
                // Percent change uses the increase formula with a signed percent. For example, 150
                // with -20 gives 150 * 0.80 = 120.00. The message lists original, final, then
                // percent.
                finalValue = (originalValue * (1 + (percent / 100)));
                setValue(mFinalValueText, finalValue, "0.00");
                mInfoText.setText(String.format(getString(R.string.result_change_percent_value),
                        getFormattedValue(originalValue), getFormattedValue(finalValue),
                        getFormattedValue(percent)));
            }
        } else if (mSelected == CALCULATE_ORIGINAL_VALUE) {
            if (mode == 0) {
                // This inverts mode 0. Example: 30 is 20% of 30 / 0.20 = 150.00. A zero percent
                // gives 0 rather than dividing.
                originalValue = percent != 0 ? (finalValue / (percent / 100)) : 0;
                setValue(mOriginalValueText, originalValue, "0.00");
                mInfoText.setText(String.format(getString(R.string.result_percent_value),
                        getFormattedValue(percent), getFormattedValue(originalValue),
                        getFormattedValue(finalValue)));
            } else if (mode == 1) {
                // This inverts mode 1. Example: 180 / 1.20 = 150.00. A -100% change gives 0
                // rather than dividing.
                originalValue = percent != -100 ? (finalValue / (1 + (percent / 100))) : 0;
                setValue(mOriginalValueText, originalValue, "0.00");
                mInfoText.setText(String.format(getString(R.string.result_increase_by_percent),
                        getFormattedValue(originalValue), getFormattedValue(percent),
                        getFormattedValue(finalValue)));
            } else if (mode == 2) {
                // This inverts mode 2. Example: 120 / 0.80 = 150.00. A 100% decrease gives 0
                // rather than dividing.
                originalValue = percent != 100 ? (finalValue / (1 - (percent / 100))) : 0;
                setValue(mOriginalValueText, originalValue, "0.00");
                mInfoText.setText(String.format(getString(R.string.result_decrease_by_percent),
                        getFormattedValue(originalValue), getFormattedValue(percent),
                        getFormattedValue(finalValue)));
            } else if (mode == 3) {
                // Inverts mode 3 the same way as mode 1. For example, 120 with -20 gives 120 /
                // 0.80 = 150.00, and -100 gives 0 rather than dividing.
                originalValue = percent != -100 ? (finalValue / (1 + (percent / 100))) : 0;
                setValue(mOriginalValueText, originalValue, "0.00");
                mInfoText.setText(String.format(getString(R.string.result_change_percent_value),
                        getFormattedValue(originalValue), getFormattedValue(finalValue),
                        getFormattedValue(percent)));
            }
        } else if (mSelected == CALCULATE_PERCENTAGE) {
            if (mode == 0) {
                // Mode 0 finds what percent the final value is of the original. Example: 30 of 150
                // gives 100 * 30 / 150 = 20.00. A zero original gives 0 rather than dividing.
                percent = originalValue != 0 ? 100 * (finalValue / originalValue) : 0;
                setValue(mPercentText, percent, "0.00");
                mInfoText.setText(String.format(getString(R.string.result_percent_value),
                        getFormattedValue(percent), getFormattedValue(originalValue),
                        getFormattedValue(finalValue)));
            } else if (mode == 1) {
                // Mode 1 finds the increase percent. Example: 150 to 180 gives 30 * 100 / 150 =
                // 20.00. A zero original gives 0 rather than dividing.
                percent = originalValue != 0
                        ? (finalValue - originalValue) * 100 / originalValue : 0;
                setValue(mPercentText, percent, "0.00");
                mInfoText.setText(String.format(getString(R.string.result_increase_by_percent),
                        getFormattedValue(originalValue), getFormattedValue(percent),
                        getFormattedValue(finalValue)));
            } else if (mode == 2) {
                // Mode 2 finds the decrease percent. Example: 150 to 120 gives 30 * 100 / 150 =
                // 20.00. A zero original gives 0 rather than dividing.
                percent = originalValue != 0
                        ? (originalValue - finalValue) * 100 / originalValue : 0;
                setValue(mPercentText, percent, "0.00");
                mInfoText.setText(String.format(getString(R.string.result_decrease_by_percent),
                        getFormattedValue(originalValue), getFormattedValue(percent),
                        getFormattedValue(finalValue)));
            } else if (mode == 3) {
                // Gives a signed change. For example, 150 to 120 gives -30 * 100 / 150 = -20.00,
                // and a zero original gives 0 rather than dividing.
                percent = originalValue != 0
                        ? (finalValue - originalValue) * 100 / originalValue : 0;
                setValue(mPercentText, percent, "0.00");
                mInfoText.setText(String.format(getString(R.string.result_change_percent_value),
                        getFormattedValue(originalValue), getFormattedValue(finalValue),
                        getFormattedValue(percent)));
            }
        }
    }

    //	Creates an instance of the calculator fragment, the value in the
    //	calculator fragment point to the property of this fragment object.
    protected void showCalculator(String initial, TextView textView) {
        // The field's view id is passed as the type so OnResult can route the amount back to that
        // field. Blank text is sent as 0.
        mCalculatorFragment = CalculatorDialogFragment.newInstance(
                textView.getId(),
                initial.trim().length() <= 0 ? "0" : initial
        );
        // Setting the target fragment lets the dialog reach this fragment's callbacks. Request
        // code 1 is not checked anywhere in this fragment.
        mCalculatorFragment.setTargetFragment(this, 1);
        // Shows the dialog through the activity's fragment manager under the tag this. getActivity
        // must be non-null here, so the call only works while the fragment is attached.
        mCalculatorFragment.show(getActivity().getSupportFragmentManager(), "this");

    }

    //	Unchecks all radio buttons and checks the current one.
    protected void clearRadioButtons(RadioButton currentRadio) {
        // Unchecks all three radios first, so only the given one ends up checked.
        mOriginalValueRadio.setChecked(false);
        mPercentageRadio.setChecked(false);
        mFinalValueRadio.setChecked(false);
        currentRadio.setChecked(true);
    }

    @Override
    public void OnResult(int type, String amount) {
        // Writes the amount as given, without reformatting, into the field whose id matches type.
        // An unknown type leaves every field unchanged, but calculate still runs afterward.
        if (type == R.id.original_value) {
            mOriginalValueText.setText(amount);
        } else if (type == R.id.percent) {
            mPercentText.setText(amount);
        } else if (type == R.id.final_value) {
            mFinalValueText.setText(amount);
        }
        calculate();
    }

    /**
     * The id-less result and the cancel callback do nothing. Without a type there is no field to
     * update, and a cancel leaves the fields and messages as they were.
     */
    @Override
    public void OnResult(String amount) {

    }

    @Override
    public void OnCalculatorCancel(int type) {
    }

    /**
     * Handles an operation chosen elsewhere. The host activity must be a MainCall, and the mode
     * must be a valid index into the operation_type array shown in the toolbar spinner.
     * Recalculation runs only if some field differs from 0.00, so a cleared screen keeps its
     * instructions. An amount returned as plain 5 still counts as different.
     */
    public void onEvent(OperationSelect operationSelect) {
        ((MainCall)getActivity()).setToolbarOperationSpinnerText(getActivity().getResources().getStringArray(R.array.operation_type)[operationSelect.getMode()]);
        // modeSelection also stores the mode, and it resets the result field to that mode's
        // default, so calculate below computes that field.
        mode = operationSelect.getMode();
        modeSelection(mode);
        if (!mOriginalValueText.getText().toString().equals("0.00")
                || !mPercentText.getText().toString().equals("0.00")
                || !mFinalValueText.getText().toString().equals("0.00"))
            calculate();
    }

    /**
     * Resumes the ad if one is present. It also hides the action bar title in favour of the
     * operation spinner, which requires the host to be an AppCompatActivity with a support action
     * bar that also implements MainCall.
     */
    @Override
    public void onResume() {
        super.onResume();

        if(adView != null){
            adView.resume();
        }

        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((MainCall)getActivity()).showToolbarOperationSpinner();
    }

    /**
     * Pauses the ad to pair with the resume call in onResume. The null check covers layouts
     * without an ad view.
     */
    @Override
    public void onPause() {
        super.onPause();

        if(adView != null){
            adView.pause();
        }
    }
}
