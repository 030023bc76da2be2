/*
 * Holds one app row of the local listing table. load copies every column of the cursor's current
 * row into the fields, and the getters only read them back. Until load runs, the strings are null
 * and the numbers are 0. compareTo ranks listings by their stored order.
 */
package com.obbemex.ads.model;

import android.database.Cursor;

import com.obbemex.ads.dao.AppListingContract.AppEntry;

/**
 * One app of a listing as stored in the local listing table; natural ordering is by position.
 */
public class LocAppListing implements Comparable<LocAppListing> {
    private long mId;
    private String mAppId;
    private String mCampaignName;
    private String mLanguage;
    private String mIconUrl;
    private String mOptionalIconUrl;
    private int mOrder;
    private String mTitle;
    private String mDescription;

    public long getId() {
        return mId;
    }

    public String getAppId() {
        return mAppId;
    }

    public String getCampaignName() {
        return mCampaignName;
    }

    public String getLanguage() {
        return mLanguage;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public String getOptionalIconUrl() {
        return mOptionalIconUrl;
    }

    public int getOrder() {
        return mOrder;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDescription() {
        return mDescription;
    }

    @Override
    public int compareTo(LocAppListing listing) {
        // Ranks by explicit comparisons rather than subtraction, so no overflow is possible; a
        // listing with order 3 against one with order 1 gives 1, and it sorts after it.
        return (getOrder() > listing.getOrder()) ? 1 : (getOrder() < listing.getOrder() ? -1 : 0);
    }

    /**
     * Reads from the cursor's current row.
     */
    public void load(Cursor cursor) {
        // Each index is found by column name, so the query may return the columns in any sequence,
        // but it must include all nine; getColumnIndex returns -1 for a column it lacks.
        mId = cursor.getLong(cursor.getColumnIndex(AppEntry._ID));
        mAppId = cursor.getString(cursor.getColumnIndex(AppEntry.COLUMN_APP_ID));
        mCampaignName = cursor.getString(cursor.getColumnIndex(AppEntry.COLUMN_CAMPAIGN_NAME));
        mLanguage = cursor.getString(cursor.getColumnIndex(AppEntry.COLUMN_LANGUAGE));
        mIconUrl = cursor.getString(cursor.getColumnIndex(AppEntry.COLUMN_ICON_URL));
        mOptionalIconUrl = cursor.getString(cursor.getColumnIndex(AppEntry.COLUMN_OPTIONAL_ICON_URL));
        mOrder = cursor.getInt(cursor.getColumnIndex(AppEntry.COLUMN_ORDER));
        mTitle = cursor.getString(cursor.getColumnIndex(AppEntry.COLUMN_TITLE));
        mDescription = cursor.getString(cursor.getColumnIndex(AppEntry.COLUMN_DESCRIPTION));
    }
}
