/*
 * Wraps one writable handle to the database from AdsDbHelper and offers reads and writes on the
 * campaign and applisting tables. Campaign rows are addressed by campaign id together with package
 * name. List queries walk a cursor, fill a LocalCampaign or LocAppListing from each row through
 * its load method, then sort the list with Collections.sort. getInstance keeps one shared adapter
 * in a static field, while the public constructor opens its own helper and handle.
 */
package com.obbemex.ads.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obbemex.ads.dao.AdsContract.CampaignEntry;
import com.obbemex.ads.model.LocAppListing;
import com.obbemex.ads.model.LocalCampaign;
import com.obbemex.ads.utility.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DBAdapter {
    private final AdsDbHelper mDbHelper;
    private final SQLiteDatabase mDb;
    private static DBAdapter sDbAdapter = null;

    public static DBAdapter getInstance(Context context) {
        // Only the first call's context is used; later calls get the cached adapter whatever
        // context they pass.
        if (sDbAdapter == null) sDbAdapter = new DBAdapter(context);
        return sDbAdapter;
    }

    public DBAdapter(Context context) {
        mDbHelper = new AdsDbHelper(context);
        // Opening here creates or upgrades the database on first use, and the handle is held in a
        // final field from then on.
        mDb = mDbHelper.getWritableDatabase();
    }


    //campaign
    public long deleteCampaignEntriesByCampaignOrderArrays(String[] campaignOrderArrays) {
        // The first array element binds package_name=?, and the elements after it bind, in order,
        // the placeholders that makePlaceholders(length - 1) builds for the NOT IN list. Rows of
        // that package whose campaign_id is not among them are deleted.
        String placeHolder = Utility.makePlaceholders(campaignOrderArrays.length - 1);
        return mDb.delete(CampaignEntry.TABLE_NAME,
                CampaignEntry.COLUMN_PACKAGE_NAME + "=?"
                        + " AND " + CampaignEntry.COLUMN_CAMPAIGN_ID + " NOT IN ("
                        + placeHolder + ")",
                campaignOrderArrays);
    }

    public List<LocAppListing> getListing(String appId){
        Cursor cursor = mDb.query(AppListingContract.TABLE_NAME, null, AppListingContract.AppEntry.COLUMN_APP_ID + "=?",
                new String[]{appId}, null, null, null, null);
        List<LocAppListing> items = new ArrayList<>();
        // Move the cursor to the first record.
        cursor.moveToFirst();
        try {
            // On an empty result moveToFirst leaves the cursor after the last row, so the loop is
            // skipped and an empty list is returned.
            while (!cursor.isAfterLast()) {
                LocAppListing item = new LocAppListing();
                item.load(cursor);
                items.add(item);
                cursor.moveToNext();
            }

        } finally {
            if (cursor != null) cursor.close();
        }
        // Ordered by LocAppListing's natural ordering.
        Collections.sort(items);
        return items;
    }

    public long insertListing(ContentValues values) {
        return mDb.insert(AppListingContract.TABLE_NAME, null, values);
    }

    public long deleteListing() {
        // A null where clause deletes every row; the result is the number removed.
        return mDb.delete(AppListingContract.TABLE_NAME, null, null);
    }

    public boolean isListingExist(String appId) {
        Cursor c = this.mDb.rawQuery("SELECT 1 FROM " + AppListingContract.TABLE_NAME + " WHERE " + AppListingContract.AppEntry.COLUMN_APP_ID+"=? ", new String[]{appId});
        // SELECT 1 carries no data; moveToFirst is true as soon as one row matches.
        boolean exists = (c.moveToFirst());
        c.close();

        return exists;
    }

    public long insertCampaign(ContentValues values) {
        // Returns the new row id, or -1 on failure, such as a campaign_order_id that is already
        // stored.
        return mDb.insert(CampaignEntry.TABLE_NAME, null, values);
    }

    public long updateCampaign(ContentValues values, String campaignId, String packageName) {
        // Returns the number of rows changed, which is 0 when no campaign matches both the id and
        // the package.
        return mDb.update(CampaignEntry.TABLE_NAME, values,
                CampaignEntry.COLUMN_CAMPAIGN_ID + "=? and "
                + CampaignEntry.COLUMN_PACKAGE_NAME+ "=?",
                new String[] { campaignId, packageName });
    }

    public long updateCampaignByPackageName(ContentValues values, String packageName) {
        // Applies the values to every campaign of the package at once.
        return mDb.update(CampaignEntry.TABLE_NAME, values,
                CampaignEntry.COLUMN_PACKAGE_NAME + "=?",
                new String[] { packageName });
    }

    public long deleteCampaignByid(String campaignId, String packageName) {
        return mDb.delete(CampaignEntry.TABLE_NAME,
                CampaignEntry.COLUMN_CAMPAIGN_ID + "=? and "
                        + CampaignEntry.COLUMN_PACKAGE_NAME+ "=?",
                new String[] { campaignId, packageName });
    }



    public List<LocalCampaign> getSortedActiveCampaignList(String packageName) {
        // The 0 is bound as text but compared against INTEGER columns, so SQLite converts it and
        // the query keeps rows where both enabled flags are non-zero.
        Cursor cursor = mDb.query(CampaignEntry.TABLE_NAME, null, CampaignEntry.COLUMN_PACKAGE_NAME+ "=? AND (" + CampaignEntry.COLUMN_ENABLED + " !=? AND " + CampaignEntry.COLUMN_CAMPAIGN_ENABLED +" !=? )",
                new String[]{packageName, "0", "0"}, null, null, null, null);
        List<LocalCampaign> items = new ArrayList<>();
        // Move the cursor to the first record.
        cursor.moveToFirst();
        try {
            while (!cursor.isAfterLast()) {
                LocalCampaign item = new LocalCampaign();
                item.load(cursor);
                items.add(item);
                cursor.moveToNext();
            }
            
        } finally {
            if (cursor != null) cursor.close();
        }
        Collections.sort(items);
        return items;
    }

    public LocalCampaign getCampaignById(String campaignId, String packageName) {
        Cursor cursor = mDb.query(CampaignEntry.TABLE_NAME, null,
                CampaignEntry.COLUMN_CAMPAIGN_ID + "=? and "
                        + CampaignEntry.COLUMN_PACKAGE_NAME+ "=?",
                new String[] { campaignId, packageName }, null, null, null, null);

        try {
            // isAfterLast is true for a cursor with no rows, so an empty result gives null; only the
            // first matching row is returned.
            if (cursor != null && !cursor.isAfterLast()) {
                // Moves from the start position onto the first row before load reads it.
                cursor.moveToFirst();
                LocalCampaign item = new LocalCampaign();
                item.load(cursor);
                return item;
            }
        } finally {
            if (cursor != null) cursor.close();
        }

        return null;
    }

    public boolean isExist(String campaignId, String packageName) {
        // The same existence test as isListingExist, keyed by campaign id and package name.
        Cursor c = this.mDb.rawQuery("SELECT 1 FROM " + CampaignEntry.TABLE_NAME + " WHERE " + CampaignEntry.COLUMN_CAMPAIGN_ID + "=? AND " + CampaignEntry.COLUMN_PACKAGE_NAME + "=?", new String[]{campaignId, packageName});
        boolean exists = (c.moveToFirst());
        c.close();

        return exists;
    }
}
