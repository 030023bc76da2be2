/*
 * Checks the Utility and AppsUtils helpers under Robolectric. The first test installs a package in
 * the shadow package manager so that AppsUtils.isAppInstalled and campaign selection see it, then
 * picks a campaign by show count and install state. The second test covers time formatting,
 * SQL-style placeholders, turning campaign orders into string arrays, matching an order by
 * inventory id, and rewriting image URLs.
 */
package com.obbemex.ads.utility;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.obbemex.ads.model.LocalCampaign;
import com.obbemex.ads.setting.Settings;
import com.obbemex.api.adsEndpoint.model.BlobImage;
import com.obbemex.api.adsEndpoint.model.Campaign;
import com.obbemex.api.adsEndpoint.model.CampaignOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UtilityTest {

    /**
     * Only the package name and the current show count are set, since those are the fields the
     * selection test depends on.
     */
    private static LocalCampaign local(String campaignPackage, int shown) {
        LocalCampaign campaign = new LocalCampaign();
        campaign.setCampaignPackageName(campaignPackage);
        campaign.setCurrentShowCount(shown);
        return campaign;
    }

    /**
     * An order carries just its inventory id, which is what toCampaignOrderStrings and
     * getMatchingCampaign read.
     */
    private static CampaignOrder order(long inventoryId) {
        return new CampaignOrder().setInventory(new Campaign().setId(inventoryId));
    }

    @Test
    public void suitableCampaignIsTheFirstNotShownOutAndNotInstalled() {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.installed";
        shadowOf(context.getPackageManager()).installPackage(installed);
        assertTrue(AppsUtils.isAppInstalled(context, "com.example.installed"));
        assertFalse(AppsUtils.isAppInstalled(context, "com.example.missing"));

        LocalCampaign shownOut = local("com.example.a", 3);
        LocalCampaign isInstalled = local("com.example.installed", 0);
        LocalCampaign suitable = local("com.example.b", 2);
        List<LocalCampaign> list = Arrays.asList(shownOut, isInstalled, suitable, local("com.example.c", 0));
        // With a limit of 3, "a" is skipped because it has already been shown 3 times, and
        // "installed" is skipped because it is installed; "b", shown 2 times, is returned even
        // though "c" would also qualify, so the first match wins.
        assertSame(suitable, Utility.getSuitableCampaignList(context, list, 3));
        // A limit of 0 rules out every campaign, since every show count is at least 0, so the
        // result is null.
        assertNull(Utility.getSuitableCampaignList(context, list, 0));
    }

    @Test
    public void formatsTimesPlaceholdersOrdersAndImageUrls() {
        // 90061001 ms is 86400000 + 3600000 + 60000 + 1000 + 1, which is one of each unit.
        assertEquals("1 days 1 hours 1 minutes 1 seconds 1 ms", Utility.convertTimeToHuman(90061001L));
        assertEquals("?,?,?", Utility.makePlaceholders(3));
        try {
            // A count of zero has to throw; any RuntimeException is accepted.
            Utility.makePlaceholders(0);
            fail();
        } catch (RuntimeException expected) {
        }

        List<CampaignOrder> orders = Arrays.asList(order(5001), order(5002));
        // The package name comes first, followed by each inventory id as a string, in list order.
        assertArrayEquals(new String[]{"com.obbemex.percentcalc", "5001", "5002"},
                Utility.toCampaignOrderStrings(orders, "com.obbemex.percentcalc"));
        // The match compares the inventory id as text and returns the same order object.
        assertSame(orders.get(1), Utility.getMatchingCampaign(orders, "5002"));
        assertNull(Utility.getMatchingCampaign(orders, "5003"));

        BlobImage image = new BlobImage().setImageUrl("http://localhost:8080/_ah/img/a").setWidth(300);
        // The "localhost" host is replaced by the dev host, the port and path are kept, and the
        // width is appended as "=s300".
        assertEquals("http://" + Settings.getDevHost() + ":8080/_ah/img/a=s300", Utility.getBlobImageUrl(image));
    }
}
