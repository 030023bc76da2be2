/*
 * Shows a follow-or-later promo dialog after a counted number of app launches and records the
 * user's answer in a LaunchCounter backed by one shared-preferences file. The static launch method
 * shows the dialog only for English locales and only while the counter is not completed. Each call
 * adds one launch, and the dialog appears once the count reaches the stored maximum. Choosing
 * "later" or cancelling resets the count and raises the later count, and the checked checkbox
 * marks the counter completed. The choice goes to a target fragment through onActivityResult if
 * one is set, and otherwise to an activity implementing FacebookLinkCallback.
 */
package com.obbemex.promo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;

import java.util.Locale;

public class FacebookLinkDialog extends DialogFragment {

    public static final String SHARED_PREFERENCES_NAME = "SP_FACEBOOK_LINK";
    /**
     * Fallback launch threshold, used whenever a caller passes zero or a negative maximum.
     */
    public static final int    MAX_COUNT               = 5;

    public static final int    ACTION_FOLLOW           = 1;
    public static final int    ACTION_LATER            = 2;
    /**
     * Values placed under EXTRAS_ACTION in the result Intent sent to a target fragment.
     */
    public static final int    ACTION_LATER_DONT_SHOW  = 3;

    public interface FacebookLinkCallback {
        void onFollow();

        void onLater();
    }


    public static final String EN                      = "en";
    private static final String EXTRAS_ACTION          = "buttons_actions";

    /**
     * Height-to-width ratio applied in onStart.
     */
    public static final float ASPECT_RATIO = 1.5489f;

    private CheckBox mCBDontShow;
    private long MAX_COUNT_TO_SHOW_DONT_SHOW = 1;

    private LaunchCounter mLaunchCounter;

    private FacebookLinkCallback mCallback;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (activity instanceof FacebookLinkCallback) {
            // A host that does not implement the callback leaves this null, and the click and
            // cancel paths then only notify a target fragment.
            mCallback = (FacebookLinkCallback) activity;
        }

        // Must be set before any later or cancel handling, which uses this counter directly.
        mLaunchCounter = getLaunchCounter(activity);
    }


    public static LaunchCounter getLaunchCounter(Activity activity, int maxLaunch) {
        // The maximum is written only if none is stored yet, so after the first counter is
        // created, a different maxLaunch passed here has no effect.
        return new LaunchCounter(activity, SHARED_PREFERENCES_NAME, maxLaunch > 0 ? maxLaunch : MAX_COUNT);
    }


    public static LaunchCounter getLaunchCounter(Activity activity) {
        return getLaunchCounter(activity, MAX_COUNT);
    }


    /**
     * Shows the dialog at once, with no locale check and no counting.
     */
    public static void launchTest(AppCompatActivity activity) {
        FacebookLinkDialog dialog = new FacebookLinkDialog();
        dialog.show(activity.getSupportFragmentManager(), FacebookLinkDialog.class.getName());
    }


    public static void launch(AppCompatActivity activity, int maxLaunches) {
        Locale locale = activity.getResources().getConfiguration().locale;

        if (locale == null || !locale.getLanguage().startsWith(EN)) {
            return;
        }

        // Example with a stored maximum of 5: calls one to four raise the count to 1 to 4 and
        // return, and the fifth call reaches 5 and shows the dialog.
        LaunchCounter launchCounter = getLaunchCounter(activity, maxLaunches);

        if (launchCounter.isCompleted()) {
            return;
        }

        launchCounter.launch();

        if (launchCounter.shouldLaunch()) {
            FacebookLinkDialog dialog = new FacebookLinkDialog();
            dialog.show(activity.getSupportFragmentManager(), FacebookLinkDialog.class.getName());
        }
    }


    /**
     * Same bookkeeping as the dialog's own later path, except that it never marks the counter
     * completed.
     */
    public static void onLaterClicked(Activity activity) {
        LaunchCounter lc = getLaunchCounter(activity);

        lc.resetLaunch();
        lc.setLaterCount(lc.getLaterCount() + 1);
    }


    public static void follow(Activity activity, String url, int requestCode) {
        Intent browseIntent = new Intent(Intent.ACTION_VIEW);
        browseIntent.setData(Uri.parse(url));
        // The request code comes back to the activity's onActivityResult when the browser activity
        // returns.
        activity.startActivityForResult(browseIntent, requestCode);
    }


    public static void follow(Fragment fragment, String url, int requestCode) {
        Intent browseIntent = new Intent(Intent.ACTION_VIEW);
        browseIntent.setData(Uri.parse(url));
        fragment.startActivityForResult(browseIntent, requestCode);
    }


    public static String getInfo(Activity activity) {
        // Returns a text dump of the counter's stored values.
        return getLaunchCounter(activity).toString();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() != null) {
            Resources res = getResources();
            Window window = getDialog().getWindow();

            int width = res.getDimensionPixelSize(R.dimen.facebook_link_dialog_width);
            // The height follows the width, so a width of 300 px gives a height of 464 px (300 ×
            // 1.5489 = 464.67, truncated by the cast).
            int height = (int) (width * ASPECT_RATIO);
            window.setLayout(width, height);
        }
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogPromo);

        // Inflated with no parent because the AlertDialog supplies the container once the view is
        // set.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_facebook_link_layout, null);
        View followNow  = view.findViewById(R.id.follow_now);
        View maybeLater = view.findViewById(R.id.maybe_later);
        mCBDontShow = (CheckBox) view.findViewById(R.id.dont_show_again);

        followNow.setOnClickListener(mClickListeners);
        maybeLater.setOnClickListener(mClickListeners);

        builder.setView(view);

        return builder.create();
    }


    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // A back press or an outside tap counts the same as "later".
        onLaterClickedOrDismissed();
        if (mCallback != null) {
            mCallback.onLater();
        }
    }


    private View.OnClickListener mClickListeners = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.follow_now) {
                if (getTargetFragment() != null) {
                    Intent data = new Intent();
                    data.putExtra(EXTRAS_ACTION, ACTION_FOLLOW);
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);

                    // The counter is marked completed only in this target-fragment branch; the
                    // callback branch leaves the stored state unchanged.
                    getLaunchCounter(getActivity()).setCompleted();
                }
                else if (mCallback != null) {
                    mCallback.onFollow();
                }


                dismiss();
            } else if (view.getId() == R.id.maybe_later) {
                onLaterClickedOrDismissed();

                Intent data = new Intent();
                data.putExtra(EXTRAS_ACTION, ACTION_LATER);

                if (mCBDontShow.isChecked()) {
                    // Uses the same key, so a checked box replaces ACTION_LATER with
                    // ACTION_LATER_DONT_SHOW rather than adding a second extra.
                    data.putExtra(EXTRAS_ACTION, ACTION_LATER_DONT_SHOW);
                }

                if (getTargetFragment() != null) {
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
                }
                else if (mCallback != null) {
                    mCallback.onLater();
                }

                dismiss();
            }
        }
    };


    private void onLaterClickedOrDismissed() {
        // Resetting to zero means a maximum of 5 calls for another five launches before the dialog
        // shows again.
        mLaunchCounter.resetLaunch();
        mLaunchCounter.setLaterCount(mLaunchCounter.getLaterCount() + 1);

        // The null check covers a cancel that arrives before onCreateDialog has created the
        // checkbox.
        if (mCBDontShow != null && mCBDontShow.isChecked()) {
            getLaunchCounter(getActivity()).setCompleted();
        }
    }

}
