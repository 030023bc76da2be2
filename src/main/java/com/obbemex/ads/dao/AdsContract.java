/*
 * Holds the constants that a content provider and the database share for the campaign table: the
 * authority, its base content URI, the MIME types for a list and for a single row, and the column
 * names.
 */
package com.obbemex.ads.dao;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.net.Uri;
import android.provider.BaseColumns;

public class AdsContract {
    public static final String CONTENT_AUTHORITY = "com.obbemex.ads";
    public static final Uri BASE_CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
    public static final String PATH_CAMPAIGN = "campaign";


    /**
     * The _ID primary key column comes from BaseColumns.
     */
    public static final class CampaignEntry implements BaseColumns {
        public static final String TABLE_NAME = "campaign";

        public static final Uri CONTENT_URI =
                BASE_CONTENT_URI.buildUpon().appendPath(PATH_CAMPAIGN).build();

        /**
         * Yields vnd.android.cursor.dir/com.obbemex.ads/campaign; the item type is the same with
         * vnd.android.cursor.item.
         */
        public static final String CONTENT_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_CAMPAIGN;
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_CAMPAIGN;

        public static final String COLUMN_PACKAGE_NAME = "package_name";
        public static final String COLUMN_CAMPAIGN_PACKAGE_NAME = "campaign_package_name";

        public static final String COLUMN_CAMPAIGN_ID = "campaign_id";

        public static final String COLUMN_CAMPAIGN_ORDER_ID = "campaign_order_id";

        public static final String COLUMN_CURRENT_SHOW_COUNT = "current_show_count";

        public static final String COLUMN_ENABLED = "enabled";

        public static final String COLUMN_CAMPAIGN_ENABLED = "campaign_enabled";

        public static final String COLUMN_POSITION = "position";


        public static Uri buildInventoryUri(long id) {
            return ContentUris.withAppendedId(CONTENT_URI, id);
        }

    }
}
