/*
 * Checks AdsEndpointManager against a local ads backend that LocalAdsBackend starts on a free
 * loopback port and points Settings at. setUp starts that server before asking for the manager
 * instance, so the manager's first use already targets it. Because the server starts only once, it
 * and its view and click counters persist across every test in the run. The tests cover rater
 * settings and texts per package and language, campaign orders, locales, screens, listings and
 * application lists, tracking counts, and the 404 error that unknown ids raise.
 */
package com.obbemex.ads.service;

import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.obbemex.ads.model.LocAppRater;
import com.obbemex.api.adsEndpoint.model.AppListing;
import com.obbemex.api.adsEndpoint.model.Application;
import com.obbemex.api.adsEndpoint.model.COResponse;
import com.obbemex.api.adsEndpoint.model.CampaignLocale;
import com.obbemex.api.adsEndpoint.model.CampaignOrder;
import com.obbemex.api.adsEndpoint.model.Locale;
import com.obbemex.api.adsEndpoint.model.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class AdsEndpointManagerTest {
    private static final String APP = "com.obbemex.percentcalc";
    private AdsEndpointManager mManager;

    @Before
    public void setUp() {
        // The start has to come before getInstance, since it sets the dev-server property the
        // manager reads; later calls find the server already running and do nothing.
        LocalAdsBackend.start();
        mManager = AdsEndpointManager.getInstance();
    }

    @Test
    public void appRaterAndCampaignOrdersFollowPackageAndLanguage() throws IOException {
        // German texts come back for "de", and getLocId reports which language the texts were
        // taken from.
        LocAppRater de = LocAppRater.load(mManager.getAppRater(APP, "de", "DE"));
        assertEquals(Arrays.asList(APP, 3, 5, true), Arrays.<Object>asList(de.packageName,
                de.daysBeforeLaunch, de.launchCount, de.isEnabled));
        assertEquals(Arrays.asList("[APP_NAME] bewerten", "Spaeter erinnern", "de"),
                Arrays.asList(de.getTitle(), de.getPostponeText(), de.getLocId()));
        // A language without texts gets the English ones, which carry the placeholder.
        LocAppRater fr = LocAppRater.load(mManager.getAppRater(APP, "fr", ""));
        // The reported loc id "en" shows the English texts stood in for French.
        assertEquals(Arrays.asList("Rate [APP_NAME]", "No, thanks", "en"),
                Arrays.asList(fr.getTitle(), fr.getNeverText(), fr.getLocId()));
        // Another package has its own thresholds and a disabled rater, so the settings are keyed
        // by package.
        LocAppRater off = LocAppRater.load(mManager.getAppRater("com.obbemex.tipcalc", "en", "US"));
        assertEquals(Arrays.<Object>asList(10, 20, false),
                Arrays.<Object>asList(off.daysBeforeLaunch, off.launchCount, off.isEnabled));

        COResponse orders = mManager.getCampaignById(APP, "es", "MX");
        assertEquals(Arrays.<Object>asList(true, 3, 2, true), Arrays.<Object>asList(
                orders.getLaunchEnabled(), orders.getNoShowThreshold(), orders.getRotation(),
                orders.getWaitAppRater()));
        // Each order is folded into "order id/inventory id/enabled/first locale language", so a
        // single assert checks both the order of the list and its fields.
        List<Object> got = new ArrayList<>();
        for (CampaignOrder co : orders.getCoList()) {
            got.add(co.getId() + "/" + co.getInventory().getId() + "/" + co.getEnabled() + "/"
                    + co.getInventory().getLocales().get(0).getLanguage());
        }
        // Only inventory 5001 has Spanish texts, and the others fall back to "en"; order 7003 is
        // still returned even though it is disabled.
        assertEquals(Arrays.asList("7001/5001/true/es", "7002/5002/true/en", "7003/5003/false/en"), got);
    }

    @Test
    public void localesScreensListingsAndListsFollowIds() throws IOException {
        // Inventory 5001 asked for "de"/"AT" resolves to locale 6002, whose first screen has the
        // German title.
        CampaignLocale locale = mManager.getAppLocale("5001", "de", "AT");
        assertEquals(Long.valueOf(6002), locale.getId());
        assertEquals("Laenge und Gewicht umrechnen", locale.getScreens().get(0).getTitle());

        List<String> titles = new ArrayList<>();
        // Only the URL prefix is checked, because the backend's port is picked at start and
        // differs from run to run.
        for (Screen screen : mManager.listScreens("5001", "6001")) {
            titles.add(screen.getTitle() + "@" + screen.getBlobImage().getImageUrl()
                    .startsWith("http://localhost:"));
        }
        assertEquals(Arrays.asList("Convert length and weight@true", "Works offline@true"), titles);

        List<String> listings = new ArrayList<>();
        // An empty country still selects the German listing titles.
        for (AppListing listing : mManager.getAppListing(APP, "de", "").getItems()) {
            listings.add(listing.getId() + ":"
                    + listing.getCampaign().getLocales().get(0).getAppListingTitle());
        }
        assertEquals(Arrays.asList("8001:Einheitenrechner", "8002:Trinkgeldrechner"), listings);

        assertEquals(3, mManager.listCampaigns().size());
        List<String> ids = new ArrayList<>();
        for (Locale l : mManager.listLocales()) {
            ids.add(l.getId());
        }
        for (Application app : mManager.listApplications()) {
            ids.add(app.getId() + ":" + app.getRaterLaunchCount());
        }
        // Locale ids come first, then each application as "package:raterLaunchCount"; the counts 5
        // and 20 match the launchCount values read by the first test.
        assertEquals(Arrays.asList("en", "de", "es", APP + ":5", "com.obbemex.tipcalc:20"), ids);
    }

    @Test
    public void trackingCountsPerCampaignOrder() throws IOException {
        // The counts are read first and compared as deltas, because the server and its counters
        // are shared by all tests, so absolute values would depend on the order the tests run in.
        long views = LocalAdsBackend.viewCount("7001");
        long clicks = LocalAdsBackend.clickCount("7001");
        long otherViews = LocalAdsBackend.viewCount("7002");
        mManager.trackView("7001", "en");
        // A view in another language still counts toward the same order, so the view count of 7001
        // grows by 2.
        mManager.trackView("7001", "de");
        mManager.trackClick("7001", "en");
        assertEquals(views + 2, LocalAdsBackend.viewCount("7001"));
        assertEquals(clicks + 1, LocalAdsBackend.clickCount("7001"));
        // Order 7002 is untouched, which shows the counters are kept per campaign order.
        assertEquals(otherViews, LocalAdsBackend.viewCount("7002"));
    }

    @Test
    public void unknownIdsRaiseTheClientError() throws IOException {
        try {
            mManager.getAppRater("com.example.unknown", "en", "US");
            // fail() throws an AssertionError, which the GoogleJsonResponseException catch below
            // does not swallow, so a call that succeeds fails the test.
            fail();
        } catch (GoogleJsonResponseException e) {
            assertEquals(404, e.getStatusCode());
            // The error details name the package that was not found.
            assertTrue(e.getDetails().getMessage().contains("com.example.unknown"));
        }
        try {
            mManager.getCampaignById("com.example.unknown", "en", "US");
            fail();
        } catch (GoogleJsonResponseException e) {
            assertEquals(404, e.getStatusCode());
        }
        try {
            // Tracking an unknown campaign order id fails with the same 404.
            mManager.trackClick("999", "en");
            fail();
        } catch (GoogleJsonResponseException e) {
            assertEquals(404, e.getStatusCode());
        }
    }
}
