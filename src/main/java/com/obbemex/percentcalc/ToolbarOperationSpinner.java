/*
 * Dialog listing the operation_type array with the given index preselected. Picking an item
 * applies it at once, with no confirm button, by telling the hosting MainCall activity and posting
 * an OperationSelect event on the application bus before closing.
 */
package com.obbemex.percentcalc;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.obbemex.percentcalc.object.OperationSelect;

public class ToolbarOperationSpinner extends DialogFragment {
    private static final String POSITION = "position";

    public static ToolbarOperationSpinner newInstance(int position) {
        ToolbarOperationSpinner dialog = new ToolbarOperationSpinner();
        Bundle args = new Bundle();
        args.putInt(POSITION, position);
        dialog.setArguments(args);
        return dialog;
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        return builder.setSingleChoiceItems(R.array.operation_type, getArguments().getInt(POSITION), new DialogInterface.OnClickListener() {
            // Requires the host activity to be MainCall, or the cast throws; the posted event
            // carries the same index as the new mode.
            public void onClick(DialogInterface dialogInterface, int position) {
                ((MainCall) getActivity()).setCurrentMainSpinnerMode(position);
                OperationSelect operationSelect = new OperationSelect();
                operationSelect.setMode(position);
                MyApplication.getBus().postSticky(operationSelect);
                dialogInterface.dismiss();
            }
        }).setTitle(R.string.default_type_select).create();
    }
}
