/*
 * Exercises DBAdapter on the campaign and listing tables, and AdsDbHelper's upgrade path, under
 * Robolectric. Each campaign row gets an order id made of package and campaign id joined by a
 * slash, so the same id can live in two packages. The tests check filtering, sorting by position,
 * updates, lookups and deletes by package. The last test writes version 1 and version 2 schemas by
 * hand and opens them through the helper to check the move to version 3.
 */
package com.obbemex.ads.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.obbemex.ads.model.LocAppListing;
import com.obbemex.ads.model.LocalCampaign;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DBAdapterTest {
    private static final String PKG = "com.obbemex.percentcalc";
    private final Context context = RuntimeEnvironment.getApplication();

    private static ContentValues campaign(String pkg, String id, int position, int enabled, int campaignEnabled) {
        ContentValues values = new ContentValues();
        values.put("package_name", pkg);
        values.put("campaign_id", id);
        values.put("campaign_package_name", "com.example." + id);
        values.put("campaign_order_id", pkg + "/" + id);
        values.put("current_show_count", 0);
        values.put("enabled", enabled);
        values.put("campaign_enabled", campaignEnabled);
        values.put("position", position);
        return values;
    }

    private static String ids(List<LocalCampaign> list) {
        StringBuilder sb = new StringBuilder();
        for (LocalCampaign c : list) {
            sb.append(c.getCampaignId()).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void campaignsAreStoredUpdatedListedAndDeleted() {
        DBAdapter db = new DBAdapter(context);
        db.insertCampaign(campaign(PKG, "c3", 3, 1, 1));
        db.insertCampaign(campaign(PKG, "c1", 1, 1, 1));
        db.insertCampaign(campaign(PKG, "c2", 2, 1, 1));
        db.insertCampaign(campaign(PKG, "off", 0, 0, 1));
        db.insertCampaign(campaign(PKG, "campaignOff", 0, 1, 0));
        // The same id c1 under com.other has order id com.other/c1, so it does not collide.
        // Inserting c1 again for PKG repeats PKG/c1, and that insert returns -1.
        db.insertCampaign(campaign("com.other", "c1", 0, 1, 1));
        // campaign_order_id is unique
        assertEquals(-1, db.insertCampaign(campaign(PKG, "c1", 9, 1, 1)));

        // Inserted as c3, c1, c2 but listed by position. Three rows drop out: off has enabled 0,
        // campaignOff has campaign_enabled 0, and the com.other row belongs to another package.
        assertEquals("c1 c2 c3", ids(db.getSortedActiveCampaignList(PKG)));

        ContentValues shown = new ContentValues();
        shown.put("current_show_count", 4);
        // Returns the number of rows changed: one, the c2 of PKG.
        assertEquals(1, db.updateCampaign(shown, "c2", PKG));
        LocalCampaign c2 = db.getCampaignById("c2", PKG);
        assertEquals(4, c2.getCurrentShowCount());
        assertEquals("com.example.c2", c2.getCampaignPackageName());
        assertEquals(PKG + "/c2", c2.getCampaignOrderId());
        // getOrder reads the position column.
        assertEquals(2, c2.getOrder());
        assertNull(db.getCampaignById("missing", PKG));
        // Lookups match both the campaign id and the package.
        assertTrue(db.isExist("c1", "com.other"));
        assertFalse(db.isExist("c2", "com.other"));

        assertEquals(1, db.deleteCampaignByid("c3", PKG));
        // Keeps only c1 and off of PKG; the other package is untouched.
        assertEquals(2, db.deleteCampaignEntriesByCampaignOrderArrays(new String[]{PKG, "c1", "off"}));
        assertEquals("c1", ids(db.getSortedActiveCampaignList(PKG)));
        assertTrue(db.isExist("off", PKG));

        ContentValues disabled = new ContentValues();
        disabled.put("enabled", 0);
        // Both PKG rows that are left, c1 and off, get disabled; com.other's c1 stays active.
        assertEquals(2, db.updateCampaignByPackageName(disabled, PKG));
        assertTrue(db.getSortedActiveCampaignList(PKG).isEmpty());
        assertEquals("c1", ids(db.getSortedActiveCampaignList("com.other")));
    }

    /**
     * The package_name column holds the campaign name, which getCampaignName reads back;
     * default_icon comes back through getIconUrl.
     */
    private static ContentValues listing(String appId, String campaign, int position) {
        ContentValues values = new ContentValues();
        values.put("app_id", appId);
        values.put("package_name", campaign);
        values.put("locale_id", "en");
        values.put("default_icon", "http://icons/" + campaign);
        values.put("position", position);
        values.put("title", "Title " + campaign);
        values.put("description", "About " + campaign);
        return values;
    }

    @Test
    public void listingIsStoredSortedAndCleared() {
        DBAdapter db = new DBAdapter(context);
        db.insertListing(listing(PKG, "second", 2));
        db.insertListing(listing(PKG, "first", 1));
        db.insertListing(listing("com.other", "other", 0));

        // Only PKG's two rows, sorted by position, although second was inserted first.
        List<LocAppListing> items = db.getListing(PKG);
        assertEquals(2, items.size());
        LocAppListing first = items.get(0);
        assertEquals("first", first.getCampaignName());
        assertEquals(PKG, first.getAppId());
        assertEquals("en", first.getLanguage());
        assertEquals("http://icons/first", first.getIconUrl());
        // No optional icon column was written, so it reads null.
        assertNull(first.getOptionalIconUrl());
        assertEquals("Title first", first.getTitle());
        assertEquals("About first", first.getDescription());
        assertEquals("second", items.get(1).getCampaignName());
        assertTrue(db.isListingExist("com.other"));
        assertFalse(db.isListingExist("com.none"));

        // Takes no package, so all three rows go, com.other's included.
        assertEquals(3, db.deleteListing());
        assertFalse(db.isListingExist(PKG));
        assertTrue(db.getListing(PKG).isEmpty());
    }

    @Test
    public void upgradesFromVersionsOneAndTwo() {
        for (int version = 1; version <= 2; version++) {
            // Each pass starts from a new file, so the schema written below is the only one.
            context.deleteDatabase(AdsDbHelper.DATABASE_NAME);
            SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(
                    context.getDatabasePath(AdsDbHelper.DATABASE_NAME), null);
            // Version 2 has campaign_package_name; version 1 lacks it.
            old.execSQL("CREATE TABLE campaign (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " package_name TEXT NOT NULL, campaign_id TEXT NOT NULL,"
                    + (version == 2 ? " campaign_package_name TEXT," : "")
                    + " campaign_order_id TEXT UNIQUE NOT NULL, current_show_count INTEGER NOT NULL,"
                    + " enabled INTEGER NOT NULL, campaign_enabled INTEGER NOT NULL,"
                    + " position INTEGER NOT NULL)");
            old.execSQL("INSERT INTO campaign (package_name, campaign_id, campaign_order_id,"
                    + " current_show_count, enabled, campaign_enabled, position)"
                    + " VALUES ('" + PKG + "', 'c1', 'o1', 2, 1, 1, 1)");
            // Stamping the old version makes the helper run its upgrade on open.
            old.setVersion(version);
            old.close();

            AdsDbHelper helper = new AdsDbHelper(context);
            SQLiteDatabase db = helper.getWritableDatabase();
            assertEquals(3, db.getVersion());
            Cursor cursor = db.rawQuery("SELECT campaign_package_name, current_show_count FROM campaign", null);
            assertTrue(cursor.moveToFirst());
            // The column exists after either upgrade and is null for the old row, which never set
            // it; the show count of 2 survives.
            assertTrue(cursor.isNull(0));
            assertEquals(2, cursor.getInt(1));
            cursor.close();
            // The listing table, with its title column, exists after the upgrade, so an insert
            // into it and a read from it both work.
            db.insert(AppListingContract.TABLE_NAME, null, listing(PKG, "first", 1));
            cursor = db.rawQuery("SELECT title FROM " + AppListingContract.TABLE_NAME, null);
            assertTrue(cursor.moveToFirst());
            assertEquals("Title first", cursor.getString(0));
            cursor.close();
            // Closed before the next pass deletes the file.
            helper.close();
        }
    }
}
