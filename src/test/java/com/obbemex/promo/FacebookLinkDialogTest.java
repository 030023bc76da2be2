/*
 * Robolectric tests for FacebookLinkDialog, driven either through its static launch, which
 * consults a launch counter and the locale, or through a direct show aimed at a target fragment.
 * Host and Target record the callbacks and results each path delivers. Every helper idles the main
 * looper after acting, so fragment transactions and click handlers have run before the assertions
 * read the counts, the fragment manager or the counter.
 */
package com.obbemex.promo;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FacebookLinkDialogTest {

    /**
     * Counts each callback so a test can tell whether a button reached the activity, and how
     * often.
     */
    public static class Host extends AppCompatActivity implements FacebookLinkDialog.FacebookLinkCallback {
        int follows, laters;

        @Override
        public void onFollow() { follows++; }

        @Override
        public void onLater() { laters++; }
    }

    /**
     * Keeps only the last request code and result intent, which is how a dialog with a target
     * fragment reports back.
     */
    public static class Target extends Fragment {
        Intent data;
        int requestCode;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.data = data;
        }
    }

    private static Host host(String locale) {
        // The qualifiers are set before the activity is built so that it starts with that
        // language; the tests use "en" and "fr".
        RuntimeEnvironment.setQualifiers(locale);
        return Robolectric.buildActivity(Host.class).setup().get();
    }

    /** Calls launch() and returns the dialog it put up, or null. */
    private static FacebookLinkDialog launch(Host host, int max) {
        FacebookLinkDialog.launch(host, max);
        // Lets posted work such as the show transaction run; before that, the tag lookup can still
        // miss the fragment.
        shadowOf(Looper.getMainLooper()).idle();
        FacebookLinkDialog d = (FacebookLinkDialog) host.getSupportFragmentManager()
                .findFragmentByTag(FacebookLinkDialog.class.getName());
        // A fragment whose dialog is not showing also counts as nothing shown, so silent launches
        // can be asserted with assertNull.
        return d != null && d.getDialog().isShowing() ? d : null;
    }

    private static FacebookLinkDialog show(Host host, Fragment target, int requestCode) {
        // Showing the dialog directly skips launch, so the counter and the locale play no part
        // here.
        FacebookLinkDialog d = new FacebookLinkDialog();
        d.setTargetFragment(target, requestCode);
        d.show(host.getSupportFragmentManager(), FacebookLinkDialog.class.getName());
        shadowOf(Looper.getMainLooper()).idle();
        return d;
    }

    private static void click(FacebookLinkDialog d, int id) {
        d.getDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsOnMaxthLaunchAndFollowReachesActivity() {
        Host host = host("en");
        // With a maximum of 3, the first two launches stay silent and the third one shows the
        // dialog.
        assertNull(launch(host, 3));
        assertNull(launch(host, 3));
        FacebookLinkDialog d = launch(host, 3);
        assertNotNull(d);

        click(d, R.id.follow_now);
        assertEquals(1, host.follows);
        // Following dismisses the dialog, which removes its fragment from the manager.
        assertNull(host.getSupportFragmentManager().findFragmentByTag(FacebookLinkDialog.class.getName()));
        // completing is left to the activity
        assertFalse(FacebookLinkDialog.getLaunchCounter(host).isCompleted());
    }

    @Test
    public void launchNeedsEnglishAndStoredMaximum() {
        Host fr = host("fr");
        for (int i = 0; i < 3; i++) {
            assertNull(launch(fr, 1));
        }

        // a maximum of zero falls back to MAX_COUNT, and the first stored maximum stays
        Host en = host("en");
        // The first launch passes 0, which becomes MAX_COUNT and is stored, and later passes of 1
        // are ignored. So MAX_COUNT - 1 launches stay silent and launch number MAX_COUNT shows.
        for (int i = 1; i < FacebookLinkDialog.MAX_COUNT; i++) {
            assertNull(launch(en, i == 1 ? 0 : 1));
        }
        assertNotNull(launch(en, 1));
    }

    @Test
    public void laterResetsCountCancelCountsAsLaterAndDontShowCompletes() {
        Host host = host("en");
        // With a maximum of 2, the second launch shows. After "later" the count starts again, so
        // the third launch is silent and the fourth shows.
        launch(host, 2);
        FacebookLinkDialog d = launch(host, 2);
        click(d, R.id.maybe_later);
        assertEquals(1, host.laters);
        assertEquals(1, FacebookLinkDialog.getLaunchCounter(host).getLaterCount());
        assertNull(launch(host, 2));

        d = launch(host, 2);
        ((CheckBox) d.getDialog().findViewById(R.id.dont_show_again)).setChecked(true);
        // Cancelling with "don't show again" checked is treated as a later: both later counts
        // reach 2, the counter completes, and no further launch shows.
        d.getDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, host.laters);
        LaunchCounter counter = FacebookLinkDialog.getLaunchCounter(host);
        assertEquals(2, counter.getLaterCount());
        assertTrue(counter.isCompleted());
        for (int i = 0; i < 3; i++) {
            assertNull(launch(host, 2));
        }
    }

    @Test
    public void targetFragmentGetsResultInsteadOfActivity() {
        Host host = host("en");
        Target target = new Target();
        // commitNow attaches the target right away, before it is set as the dialog's target
        // fragment.
        host.getSupportFragmentManager().beginTransaction().add(target, "target").commitNow();

        FacebookLinkDialog d = show(host, target, 7);
        click(d, R.id.follow_now);
        assertEquals(7, target.requestCode);
        // The action comes back as an int extra under "buttons_actions".
        assertEquals(FacebookLinkDialog.ACTION_FOLLOW, target.data.getIntExtra("buttons_actions", 0));
        // The result goes to the target, not to the host's callback. Unlike the activity path,
        // this path leaves the counter completed.
        assertEquals(0, host.follows);
        assertTrue(FacebookLinkDialog.getLaunchCounter(host).isCompleted());

        d = show(host, target, 8);
        ((CheckBox) d.getDialog().findViewById(R.id.dont_show_again)).setChecked(true);
        click(d, R.id.maybe_later);
        assertEquals(8, target.requestCode);
        assertEquals(FacebookLinkDialog.ACTION_LATER_DONT_SHOW, target.data.getIntExtra("buttons_actions", 0));
        assertEquals(0, host.laters);
    }
}
