/*
 * Drives MainCall under Robolectric through the home list, opening calculator cards and going
 * back, saving a default page, and the promo cards that open a store. Its static helpers are also
 * used by the other calculator tests. Each helper that clicks runs the main looper afterwards, so
 * posted fragment transactions, dialog shows and layouts have finished before anything is
 * asserted. A test runs in this order: start, then row or openCard, then text or dialog on the
 * result.
 */
package com.obbemex.percentcalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainCallTest {

    /**
     * Runs the tasks queued on the main looper; fragment commits and dialog shows are posted
     * there, so without this call their views would not exist yet.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MainCall start() {
        MainCall activity = Robolectric.buildActivity(MainCall.class).setup().get();
        idle();
        return activity;
    }

    /**
     * The list is scrolled first because RecyclerView only binds rows near the screen, and
     * findViewHolderForAdapterPosition gives null for a row that is not bound.
     */
    static View row(MainCall activity, int position) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.calculator_type_list);
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    // Taps the card at that position of the home list, as the user opens a calculator.
    static percentCalculator openCard(MainCall activity, int position) {
        row(activity, position).performClick();
        idle();
        // Gives null when no page fragment is in the container.
        return (percentCalculator) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static AlertDialog dialog(MainCall activity, String tag) {
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // Null when no fragment has that tag, which lets tests assert that no dialog was opened.
        return fragment == null ? null : (AlertDialog) fragment.getDialog();
    }

    @Test
    public void startShowsHomeList() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent is resolved from the manifest, so the cast below proves MainCall is
        // the launcher activity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        MainCall activity = (MainCall) Robolectric.buildActivity(launcher, launch).setup().get();
        idle();

        String[] rows = {"Percent value", "Increase by percent", "Decrease by percent",
                "Percent change", "More apps from us", "Tip n Split", "Discount Calculator"};
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.calculator_type_list);
        assertEquals(rows.length, list.getAdapter().getItemCount());
        for (int i = 0; i < rows.length; i++) {
            View row = row(activity, i);
            TextView title = (TextView) row.findViewById(R.id.title);
            // A row without a title view is itself a TextView, like the "More apps from us"
            // header; rows that have a title must also show an icon drawable.
            String shown = (title != null ? title : (TextView) row).getText().toString();
            System.out.println("home list row " + i + ": " + shown);
            assertEquals(rows[i], shown);
            if (title != null) {
                assertNotNull(((ImageView) row.findViewById(R.id.icon)).getDrawable());
            }
        }
        // The operation label in the toolbar stays hidden on the home list.
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar_operation_spinner).getVisibility());
    }

    @Test
    public void cardOpensCalculatorInItsMode() {
        MainCall activity = start();
        // Position 2 is the "Decrease by percent" card; the page opens in that mode, with the
        // final value as the computed field.
        percentCalculator page = openCard(activity, 2);

        assertNotNull(page);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar_operation_spinner).getVisibility());
        assertEquals("Decrease by percent", text(activity, R.id.toolbar_operation_spinner));
        assertEquals("Decrease by %", text(activity, R.id.percentage_radio));
        assertTrue(((RadioButton) activity.findViewById(R.id.final_value_radio)).isChecked());
        assertEquals(View.GONE, activity.findViewById(R.id.calculator_type_list).getVisibility());

        // Back leaves the page: the list returns, the label hides again and the toolbar shows the
        // title.
        activity.onBackPressed();
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.calculator_type_list).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar_operation_spinner).getVisibility());
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_SHOW_TITLE) != 0);
    }

    @Test
    public void chosenDefaultPageOpensAtNextStart() {
        MainCall activity = start();
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        // The default_page menu item opens a single-choice dialog tagged "default_page"; before
        // any choice, item 0 is checked.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.default_page, 0));
        idle();
        AlertDialog dialog = dialog(activity, "default_page");
        assertEquals(0, dialog.getListView().getCheckedItemPosition());
        shadowOf(dialog.getListView()).performItemClick(2);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // A fresh activity, rather than the current one, opens straight on the increase page, so
        // the choice is stored beyond the activity instance.
        MainCall next = start();
        assertNotNull(next.getSupportFragmentManager().findFragmentById(R.id.container));
        assertEquals("Increase by percent", text(next, R.id.toolbar_operation_spinner));
        assertEquals("Increase by %", text(next, R.id.percentage_radio));
        assertEquals(View.GONE, next.findViewById(R.id.calculator_type_list).getVisibility());
    }

    @Test
    public void promoCardOpensStoreOnlyWhenResolved() {
        MainCall activity = start();
        // With no app resolving the market links, tapping either promo card starts nothing.
        row(activity, 5).performClick();
        row(activity, 6).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        String[] apps = {"com.obbemex.tipnsplit", "com.obbemex.discountcalc"};
        for (String app : apps) {
            ResolveInfo store = new ResolveInfo();
            store.activityInfo = new ActivityInfo();
            store.activityInfo.packageName = "com.example.store";
            store.activityInfo.name = "Store";
            // A store activity is registered for each app's market URI, so the intents can now
            // resolve.
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app)), store);
        }
        for (int i = 0; i < apps.length; i++) {
            row(activity, 5 + i).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Uri.parse("market://details?id=" + apps[i]), started.getData());
        }
        // Promo cards only start the store; they never put a page in the container.
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.container));
    }
}
