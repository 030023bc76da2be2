/*
 * Dialog that lets the user pick which page opens by default, using the setting_page_default
 * string array. The caller passes the currently chosen index through newInstance. Taps only update
 * userSelection, and the choice is written to the "default_view" int in the "user_preferences"
 * file only when Apply is pressed.
 */
package com.obbemex.percentcalc;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

public class SettingPageDefault extends DialogFragment {
    private static final String POSITION = "position";
    private int userSelection;

    /**
     * The position must be a valid index into setting_page_default, and that item is preselected
     * in the list.
     */
    public static SettingPageDefault newInstance(int position) {
        SettingPageDefault dialog = new SettingPageDefault();
        Bundle args = new Bundle();
        args.putInt(POSITION, position);
        dialog.setArguments(args);
        return dialog;
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final SharedPreferences sharedPreferenced = getActivity().getSharedPreferences("user_preferences", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedPreferenced.edit();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Reset from the arguments each time the dialog is created, so an unsaved pick is lost if
        // the dialog is recreated, for example on rotation.
        userSelection = getArguments().getInt(POSITION);
        return builder.setSingleChoiceItems(R.array.setting_page_default, userSelection, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int position) {
                userSelection = position;
            }
        })  .setTitle(R.string.default_page_select)
                            .setPositiveButton(R.string.apply, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    // apply() writes asynchronously, while Cancel only dismisses
                                    // and leaves the preferences unchanged.
                                    editor.putInt("default_view", userSelection).apply();
                                }
                            }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    dialog.dismiss();
                                }
                            }).create();

    }
}
