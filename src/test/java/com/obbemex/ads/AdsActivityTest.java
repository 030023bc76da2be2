/*
 * Runs AdsActivity under Robolectric against a local ads backend and DBAdapter. The first part
 * stores a campaign row and starts the activity with that campaign in the intent. It checks the
 * first screen, its colors, the stored show count and a tracked view. It then lets the display
 * time pass to reach the second screen, and clicks download to check the store intent, the
 * finishing and a tracked click. The second part starts an unstored, partly unstyled campaign and
 * closes it.
 */
package com.obbemex.ads;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obbemex.ads.dao.DBAdapter;
import com.obbemex.ads.model.AdsCampaign;
import com.obbemex.ads.model.AdsScreen;
import com.obbemex.ads.service.LocalAdsBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsActivityTest {
    private static final String PKG = "com.obbemex.percentcalc";
    private static final String ORDER_ID = "7001";
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // The counts that count() reads come from this backend, keyed by campaign order id.
        LocalAdsBackend.start();
        // The activity uses DBAdapter's process-wide instance; open it on this test's database.
        Field instance = DBAdapter.class.getDeclaredField("sDbAdapter");
        instance.setAccessible(true);
        // The field is static, so the receiver is null; clearing it drops any instance left by an
        // earlier test.
        instance.set(null, null);
    }

    /**
     * Screens are added with order 2 before order 1. The test expects the order-1 title first, so
     * the activity must sort screens by order, not by insertion.
     */
    private static AdsScreen screen(String title, int order) {
        AdsScreen screen = new AdsScreen();
        screen.setTitle(title);
        screen.setOrder(order);
        return screen;
    }

    private static AdsCampaign campaign(String campaignId) {
        AdsCampaign campaign = new AdsCampaign();
        campaign.setCampaignId(campaignId);
        campaign.setCampaignOrderId(ORDER_ID);
        campaign.setPackageName(PKG);
        campaign.setCallToActionPackageName("com.obbemex.unitconverter");
        campaign.setLanguage("en");
        campaign.setCampaignName("Unit Converter");
        // ARGB hex: FF alpha, FF red, FF green and 00 blue is opaque yellow, checked as
        // Color.YELLOW. The download text color below reads as cyan the same way.
        campaign.setTitleTextColor("#FFFFFF00");
        campaign.setDownloadButtonText("Get it free");
        campaign.setDownloadButtonTextColor("#FF00FFFF");
        campaign.setNormalButtonColor("#FF2E7D32");
        campaign.setPressedButtonColor("#FF1B5E20");
        // Milliseconds per screen; the test advances the main looper by exactly this much to reach
        // the second screen.
        campaign.setDisplayTime(3000);
        campaign.setIsTracking(true);
        campaign.add(screen("Works offline", 2));
        campaign.add(screen("Convert length and weight", 1));
        return campaign;
    }

    private AdsActivity start(AdsCampaign campaign) {
        Intent intent = new Intent(context, AdsActivity.class)
                .putExtra(AdsActivity.EXTRA_INTERSTITIAL, campaign)
                .putExtra(AdsActivity.EXTRA_SOURCE_TYPE, AdsActivity.SOURCE_TYPE_START);
        // setup() takes the activity through create, start and resume, so its views are filled
        // before it returns.
        return Robolectric.buildActivity(AdsActivity.class, intent).setup().get();
    }

    /**
     * Polls up to 200 times at 25 ms, about 5 seconds, so a count recorded after the call still
     * passes; after that, the last count is asserted.
     */
    private static void awaitCount(long expected, boolean views) throws InterruptedException {
        for (int i = 0; i < 200 && count(views) < expected; i++) {
            Thread.sleep(25);
        }
        assertEquals(expected, count(views));
    }

    private static long count(boolean views) {
        return views ? LocalAdsBackend.viewCount(ORDER_ID) : LocalAdsBackend.clickCount(ORDER_ID);
    }

    private static int color(View view) {
        // getCurrent() picks the drawable for the present state, which is how the pressed color is
        // read after setPressed.
        return ((GradientDrawable) view.getBackground().getCurrent()).getColor().getDefaultColor();
    }

    @Test
    public void showsCountsTracksRotatesAndOpensTheStore() throws Exception {
        ContentValues stored = new ContentValues();
        stored.put("package_name", PKG);
        stored.put("campaign_id", "5001");
        stored.put("campaign_order_id", ORDER_ID);
        stored.put("current_show_count", 0);
        stored.put("enabled", 1);
        stored.put("campaign_enabled", 1);
        stored.put("position", 1);
        new DBAdapter(context).insertCampaign(stored);
        // Baselines, since the backend may already hold counts for this order id; the checks
        // expect one more of each.
        long views = count(true);
        long clicks = count(false);

        AdsActivity activity = start(campaign("5001"));
        TextView title = (TextView) activity.findViewById(R.id.title);
        Button downloadText = (Button) activity.findViewById(R.id.download_text);
        View download = activity.findViewById(R.id.download);
        assertEquals("Convert length and weight", title.getText().toString());
        assertEquals(Color.YELLOW, title.getCurrentTextColor());
        assertEquals("Get it free", downloadText.getText().toString());
        assertEquals(Color.CYAN, downloadText.getCurrentTextColor());
        assertEquals(0xFF2E7D32, color(download));
        download.setPressed(true);
        assertEquals(0xFF1B5E20, color(download));
        download.setPressed(false);
        // Starting the activity raised the stored show count from 0 to 1.
        assertEquals(1, new DBAdapter(context).getCampaignById("5001", PKG).getCurrentShowCount());
        awaitCount(views + 1, true);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals("Works offline", title.getText().toString());

        download.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Made of the call-to-action package, then AdsActivity.SOURCE_START, then "percentcalc",
        // joined with no separator.
        assertEquals("market://details?id=com.obbemex.unitconverter" + AdsActivity.SOURCE_START + "percentcalc",
                store.getDataString());
        assertTrue(activity.isFinishing());
        awaitCount(clicks + 1, false);

        // A campaign missing from the store is shown without being counted; a malformed or
        // missing color does not stop it.
        AdsCampaign unstyled = campaign("5002");
        // G is not a hex digit, so this color cannot be parsed.
        unstyled.setTitleTextColor("#FFFF00G");
        unstyled.setPressedButtonColor(null);
        AdsActivity notStored = start(unstyled);
        // Starting the activity did not insert a row for this campaign.
        assertNull(new DBAdapter(context).getCampaignById("5002", PKG));
        assertEquals("Unit Converter", ((TextView) notStored.findViewById(R.id.app_name)).getText().toString());
        notStored.findViewById(R.id.close).performClick();
        assertTrue(notStored.isFinishing());
    }
}
