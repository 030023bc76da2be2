/*
 * Creates and upgrades the SQLite database that holds the campaign and applisting tables. onCreate
 * builds both tables for a fresh install at version 3. onUpgrade walks older versions forward:
 * from below 2 it adds campaign_package_name to the campaign table after existsColumnInTable finds
 * it absent, and from below 3 it creates the listing table.
 */
package com.obbemex.ads.dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.obbemex.ads.dao.AdsContract.CampaignEntry;
import com.obbemex.ads.dao.AppListingContract.AppEntry;

public class AdsDbHelper extends SQLiteOpenHelper {
    /**
     * Raising this makes the next open call onUpgrade with the stored old version.
     */
    private static final int DATABASE_VERSION = 3;
    static final String DATABASE_NAME = "houseads.db";

    private static final String DATABASE_ALTER_CAMPAIGN_TABLE = "ALTER TABLE "
            + CampaignEntry.TABLE_NAME + " ADD COLUMN " + CampaignEntry.COLUMN_CAMPAIGN_PACKAGE_NAME + " TEXT;";

    /**
     * Kept as an instance field so that onCreate and onUpgrade build the listing table from the
     * same statement.
     */
    final String SQL_CREATE_APP_LISTING_TABLE = "CREATE TABLE " + AppListingContract.TABLE_NAME + " ("
            + AppEntry._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + AppEntry.COLUMN_APP_ID + " TEXT NOT NULL, "
            + AppEntry.COLUMN_CAMPAIGN_NAME + " TEXT NOT NULL, "
            + AppEntry.COLUMN_LANGUAGE + " TEXT NOT NULL, "
            + AppEntry.COLUMN_ICON_URL + " TEXT, "
            + AppEntry.COLUMN_OPTIONAL_ICON_URL + " TEXT, "
            + AppEntry.COLUMN_ORDER + " INTEGER NOT NULL, "
            + AppEntry.COLUMN_TITLE + " TEXT, "
            + AppEntry.COLUMN_DESCRIPTION + " TEXT "
            + " );";

    public AdsDbHelper(Context context) {

        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
         // campaign_order_id is UNIQUE NOT NULL, so a second row with the same order id is
         // rejected. campaign_package_name is left nullable, matching the column the version-2
         // ALTER adds.
         final String SQL_CREATE_CAMPAIGN_TABLE = "CREATE TABLE " + CampaignEntry.TABLE_NAME + " ("
                 + CampaignEntry._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                 + CampaignEntry.COLUMN_PACKAGE_NAME + " TEXT NOT NULL, "
                 + CampaignEntry.COLUMN_CAMPAIGN_ID + " TEXT NOT NULL, "
                 + CampaignEntry.COLUMN_CAMPAIGN_PACKAGE_NAME + " TEXT , "
                 + CampaignEntry.COLUMN_CAMPAIGN_ORDER_ID + " TEXT UNIQUE NOT NULL, "
                 + CampaignEntry.COLUMN_CURRENT_SHOW_COUNT + " INTEGER NOT NULL, "
                 + CampaignEntry.COLUMN_ENABLED + " INTEGER NOT NULL, "
                 + CampaignEntry.COLUMN_CAMPAIGN_ENABLED + " INTEGER NOT NULL, "
                 + CampaignEntry.COLUMN_POSITION + " INTEGER NOT NULL "
                 + " );";

        sqLiteDatabase.execSQL(SQL_CREATE_CAMPAIGN_TABLE);
        sqLiteDatabase.execSQL(SQL_CREATE_APP_LISTING_TABLE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The steps are separate ifs, not else-ifs, so a version-1 database gets both in turn.
        if (oldVersion < 2) {
            // add a column if it does not exist:
            if (!existsColumnInTable(db, CampaignEntry.TABLE_NAME, CampaignEntry.COLUMN_CAMPAIGN_PACKAGE_NAME)) {
                db.execSQL(DATABASE_ALTER_CAMPAIGN_TABLE);
            }
        }
        if (oldVersion < 3) {
            // There is no IF NOT EXISTS, so this relies on the table being absent below version 3.
            db.execSQL(SQL_CREATE_APP_LISTING_TABLE);
        }
    }

    private boolean existsColumnInTable(SQLiteDatabase inDatabase, String inTable, String columnToCheck) {
        Cursor mCursor = null;
        try {
            // Trying to query the table with 0 rows
            mCursor = inDatabase.rawQuery("SELECT * FROM " + inTable + " LIMIT 0", null);
            // Using getColumnIndex() to see whether it's available
            return mCursor.getColumnIndex(columnToCheck) != -1;
        } catch (Exception Exp) {
            Log.d(AdsDbHelper.class.getSimpleName(), "Checking column"
                    + columnToCheck + " in table" + inTable
                    + " :Error " + Exp.getMessage());
            // Any error counts as the column being missing, so the caller then runs the ALTER.
            return false;
        } finally {
            if (mCursor != null) mCursor.close();
        }
    }
}
