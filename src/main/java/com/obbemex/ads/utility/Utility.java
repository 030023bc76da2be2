package com.obbemex.ads.utility;

import android.content.Context;

import com.obbemex.ads.model.LocalCampaign;
import com.obbemex.ads.setting.Settings;
import com.obbemex.api.adsEndpoint.model.BlobImage;
import com.obbemex.api.adsEndpoint.model.CampaignOrder;

import java.util.ArrayList;
import java.util.List;

public class Utility {
    /**
     * Millisecond units; DAY is 86,400,000, which fits in an int.
     */
    private static final int DAY = 86400000;
    private static final int HOUR = 3600000;
    private static final int MINUTE = 60000;
    private static final int SECOND = 1000;

    /**
     * Each unit is emitted only when strictly greater than it, so exactly 60000 ms gives "60
     * seconds 0 ms" rather than "1 minutes". Example: 90061001 gives "1 days 1 hours 1 minutes 1
     * seconds 1 ms".
     */
    public static String convertTimeToHuman(long milliseconds) {
        StringBuffer text = new StringBuffer("");
        if (milliseconds > DAY) {
            text.append(milliseconds / DAY).append(" days ");
            milliseconds %= DAY;
        }
        if (milliseconds > HOUR) {
            text.append(milliseconds / HOUR).append(" hours ");
            milliseconds %= HOUR;
        }
        if  (milliseconds > MINUTE) {
            text.append(milliseconds / MINUTE).append(" minutes ");
            milliseconds %= MINUTE;
        }

        if  (milliseconds > SECOND) {
            text.append(milliseconds / SECOND ).append(" seconds ");
            milliseconds %= SECOND;
        }
        text.append(milliseconds + " ms");
        return text.toString();
    }

    /**
     * Returns the first campaign in list order shown fewer than maxShowCount times whose app is
     * not installed, or null when none qualifies; list order decides priority.
     */
    public static LocalCampaign getSuitableCampaignList(Context context,
            List<LocalCampaign> list, int maxShowCount) {
        LocalCampaign suitableCampaign = null;
        for (LocalCampaign lc : list) {
            int currentCount = lc.getCurrentShowCount();
            if (currentCount < maxShowCount
                    && !AppsUtils.isAppInstalled(context, lc.getCampaignPackageName())) {
                return lc;
            }
        }
        return suitableCampaign;
    }

    /**
     * This method returns the campaign order whose inventory ID matches the given ID.
     *
     * @param list
     * @param id
     * @return matching campaign order or {@code null} if none.
     */
    public static CampaignOrder getMatchingCampaign(final List<CampaignOrder> list,
            String id) {
        CampaignOrder matchingCampaign = null;
        for (CampaignOrder campaignOrder : list) {
            // Throws a NullPointerException if an order has no inventory or id; the first match
            // wins.
            if (campaignOrder.getInventory().getId().toString().equals(id)) {
                matchingCampaign = campaignOrder;
                break;
            }
        }
        return matchingCampaign;
    }

    /**
     * This method transforms a {@link List} of {@link CampaignOrder} to
     * an array of String, starting with the package name followed by the inventory IDs.
     *
     * @param campaignOrderList
     * @param packageName       package name of Mod that displays ads.
     * @return array of String values.
     */
    public static String[] toCampaignOrderStrings(final List<CampaignOrder> campaignOrderList,
            String packageName) {
        // Index 0 is always the package name, so the array has one more element than the list; it
        // pairs with makePlaceholders when binding SQL arguments.
        ArrayList<String> coList = new ArrayList<>();
        coList.add(packageName);

        for (CampaignOrder co : campaignOrderList) {
            coList.add(String.valueOf(co.getInventory().getId()));
        }

        String[] queryValues = coList.toArray(new String[coList.size()]);

        return queryValues;
    }

    /**
     * This method builds len question marks with a comma between them.
     */
    public static String makePlaceholders(int len) {
        // Zero or negative lengths are rejected because an empty IN () list is not valid SQL.
        if (len < 1) {
            // It will lead to an invalid query anyway ..
            throw new RuntimeException("No placeholders");
        } else {
            // Capacity is exact: len marks plus len-1 commas, so len 3 gives "?,?,?".
            StringBuilder sb = new StringBuilder(len * 2 - 1);
            sb.append("?");
            for (int i = 1; i < len; i++) {
                sb.append(",?");
            }
            return sb.toString();
        }
    }

    /**
     * Get image URL with size parameter.
     */
    public static String getBlobImageUrl(BlobImage blobImage) {
        String url = blobImage.getImageUrl();
        if (!Settings.isProduction()) {
            // Dev servers report images on loopback or wildcard hosts that a device cannot reach,
            // so they are rewritten to the dev server host that AdsEndpointManager uses.
            url = url.replace("0.0.0.0", Settings.getDevHost())
                    .replace("localhost", Settings.getDevHost());
        }
        // Appends a size suffix, e.g. width 300 adds "=s300"; a null width adds "=snull".
        return url + "=s" + blobImage.getWidth();
    }
}
