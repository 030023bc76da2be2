/*
 * Builds the launcher screen. A RecyclerView lists the operations from the operation_type and
 * operation_subtitle arrays, then a description row and two promo cards. ChangeView swaps a page
 * fragment in over that list and puts it on the back stack. A back-stack listener shows the list
 * again, with the plain title, once the stack is empty. On a fresh start, a default_view
 * preference above 0 opens the calculator page directly, after posting the mode as a sticky
 * OperationSelect.
 */
package com.obbemex.percentcalc;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.obbemex.percentcalc.adapter.CalculatorTypeAdapter;
import com.obbemex.percentcalc.object.CalculatorTypes;
import com.obbemex.percentcalc.object.OperationSelect;

import java.util.ArrayList;
import java.util.List;

/**
 * Launcher: shows the home list of operations, or the calculator page chosen as default page, and
 * keeps the operation label of the toolbar.
 */
public class MainCall extends AppCompatActivity {
    /**
     * Indexed by mode, in step with operation_type. The loop in onCreate reads
     * OPERATION_ICONS[mode] and subtitles[mode] for every title, so both arrays need at least as
     * many entries as operation_type, or the loop throws ArrayIndexOutOfBoundsException.
     */
    private static final int[] OPERATION_ICONS = {R.drawable.ic_percent_value,
            R.drawable.ic_increase_by_percent, R.drawable.ic_decrease_by_percent,
            R.drawable.ic_percent_change};

    private RecyclerView mCalculatorTypeList;
    private TextView mToolbarOperationSpinner;
    /**
     * The mode handed to the operation picker when the toolbar label is tapped; only
     * setCurrentMainSpinnerMode changes it, so it is 0 until that setter is called.
     */
    private int mCurrentMainSpinnerMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_call);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        mToolbarOperationSpinner = (TextView) findViewById(R.id.toolbar_operation_spinner);
        mToolbarOperationSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on the current mode.
                ToolbarOperationSpinner.newInstance(mCurrentMainSpinnerMode)
                        .show(getSupportFragmentManager(), "operation");
            }
        });

        String[] titles = getResources().getStringArray(R.array.operation_type);
        String[] subtitles = getResources().getStringArray(R.array.operation_subtitle);
        List<CalculatorTypes> calculatorTypesList = new ArrayList<>();
        for (int mode = 0; mode < titles.length; mode++) {
            calculatorTypesList.add(new CalculatorTypes(OPERATION_ICONS[mode], titles[mode],
                    subtitles[mode], mode));
        }
        // Icon -1 marks this as the description row; it has no title, no subtitle and no operation
        // mode.
        calculatorTypesList.add(new CalculatorTypes(-1, null, null, -1));
        // Modes 100 and 101 keep the promo cards apart from operation modes 0 to 3.
        calculatorTypesList.add(new CalculatorTypes(R.drawable.ic_tipnsplit,
                getString(R.string.tipnsplit_title), getString(R.string.tipnsplit_subtitle), 100));
        calculatorTypesList.add(new CalculatorTypes(R.drawable.ic_discountcalc,
                getString(R.string.discountcalc_title), getString(R.string.discountcalc_subtitle), 101));

        mCalculatorTypeList = (RecyclerView) findViewById(R.id.calculator_type_list);
        mCalculatorTypeList.setLayoutManager(new LinearLayoutManager(this));
        mCalculatorTypeList.setAdapter(new CalculatorTypeAdapter(this, calculatorTypesList));

        // The home list shows only while no page is on the back stack; Back from a page brings it
        // back with the title instead of the operation label.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    mCalculatorTypeList.setVisibility(View.VISIBLE);
                    mToolbarOperationSpinner.setVisibility(View.GONE);
                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                } else {
                    mCalculatorTypeList.setVisibility(View.GONE);
                }
            }
        });

        // Index 0 of setting_page_default is the home list, 1 to 4 the calculator in modes 0 to 3.
        int defaultView = getSharedPreferences("user_preferences", Context.MODE_PRIVATE)
                .getInt("default_view", 0);
        // Only on a fresh start: on recreation the fragment manager restores the back stack
        // itself, so pushing the page again would stack a second copy. Example: default_view 2
        // gives mode 1, the second entry of operation_type.
        if (savedInstanceState == null && defaultView > 0) {
            int mode = defaultView - 1;
            Bundle bundle = new Bundle();
            bundle.putInt("intent_mode_type", mode);
            setCurrentMainSpinnerMode(mode);
            OperationSelect operationSelect = new OperationSelect();
            operationSelect.setMode(mode);
            // Posted sticky before the page is added, so the page gets this mode at once when it
            // registers sticky in onStart.
            MyApplication.getBus().postSticky(operationSelect);
            ChangeView(percentCalculator.newInstance(), bundle);
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // A restored page is already on the back stack, so the list is hidden directly here.
            mCalculatorTypeList.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_call, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.default_page) {
            // The dialog opens on the stored default page, or on 0 when none was saved.
            SettingPageDefault.newInstance(getSharedPreferences("user_preferences", Context.MODE_PRIVATE)
                    .getInt("default_view", 0)).show(getSupportFragmentManager(), "default_page");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setCurrentMainSpinnerMode(int mode) {
        mCurrentMainSpinnerMode = mode;
    }

    public void setToolbarOperationSpinnerText(String text) {
        mToolbarOperationSpinner.setText(text);
    }

    /**
     * In this class, only the back-stack listener hides the label again, when the last page is
     * popped.
     */
    public void showToolbarOperationSpinner() {
        mToolbarOperationSpinner.setVisibility(View.VISIBLE);
    }

    // The fragment takes the place of the home list, on the back stack, with the bundle as its
    // arguments.
    public void ChangeView(Fragment fragment, Bundle bundle) {
        // Arguments are set before the transaction adds the fragment. The commit runs later, and
        // the back-stack listener then hides the list.
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
    }
}
