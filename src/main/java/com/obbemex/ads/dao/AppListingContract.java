/*
 * Names the applisting table and its columns. Several constants differ from the stored names:
 * COLUMN_CAMPAIGN_NAME maps to package_name, COLUMN_LANGUAGE to locale_id and COLUMN_ORDER to
 * position.
 */
package com.obbemex.ads.dao;

import android.provider.BaseColumns;

public class AppListingContract {
    public static final String TABLE_NAME = "applisting";

    public static final class AppEntry implements BaseColumns {
        public static final String COLUMN_APP_ID = "app_id";
        public static final String COLUMN_CAMPAIGN_NAME = "package_name";
        public static final String COLUMN_LANGUAGE = "locale_id";
        public static final String COLUMN_ICON_URL = "default_icon";
        public static final String COLUMN_OPTIONAL_ICON_URL = "optional_icon";
        public static final String COLUMN_ORDER = "position";
        public static final String COLUMN_TITLE = "title";
        public static final String COLUMN_DESCRIPTION = "description";
    }

}
