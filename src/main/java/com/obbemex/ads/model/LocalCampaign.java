/*
 * Maps one stored campaign row, with its package name, position and current show count among other
 * columns, to an object and back. load copies the Cursor's current row into the fields,
 * toContentValues turns four of them (current_show_count, campaign_id, position, package_name)
 * back into column values, and compareTo sorts instances by ascending position.
 */
package com.obbemex.ads.model;

import android.content.ContentValues;
import android.database.Cursor;

public class LocalCampaign extends Base implements Comparable<LocalCampaign> {
    private long mId;
    private String mPackageName;
    private int mOrder;
    private int mCurrentShowCount;
    private String mCampaignId;
    private String mCampaignPackageName;
    private String mCampaignOrderId;

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        mId = id;
    }

    public String getCampaignId() {
        return mCampaignId;
    }

    public void setCampaignId(String campaignId) {
        mCampaignId = campaignId;
    }

    public int getCurrentShowCount() {
        return mCurrentShowCount;
    }

    public void setCurrentShowCount(int showCount) {
        this.mCurrentShowCount = showCount;
    }

    public int getOrder() {
        return mOrder;
    }

    public void setOrder(int order) {
        this.mOrder = order;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public void setPackageName(String packageName) {
        this.mPackageName = packageName;
    }

    public String getCampaignOrderId() {
        return mCampaignOrderId;
    }

    public void setCampaignOrderId(String campaignOrderId) {
        this.mCampaignOrderId = campaignOrderId;
    }

    public String getCampaignPackageName() {
        return mCampaignPackageName;
    }

    public void setCampaignPackageName(String campaignPackageName) {
        this.mCampaignPackageName = campaignPackageName;
    }

    @Override
    public int compareTo(LocalCampaign localCampaign) {
        // Compares with relational operators rather than subtraction, so extreme values cannot
        // overflow; for example orders 2 and 5 give -1, 5 and 2 give 1, and equal orders give 0.
        return (getOrder() > localCampaign.getOrder()) ? 1 : (getOrder() < localCampaign.getOrder() ? -1 : 0);
    }

    /**
     * Reads the row the cursor currently points to, so the caller must position it first;
     * getColumnIndex returns -1 for a column the query did not select.
     */
    public void load(Cursor cursor) {
        setId(cursor.getLong(cursor.getColumnIndex("_id")));
        setPackageName(cursor.getString(cursor.getColumnIndex("package_name")));
        setCampaignPackageName(cursor.getString(cursor.getColumnIndex("campaign_package_name")));
        setCampaignOrderId(cursor.getString(cursor.getColumnIndex("campaign_order_id")));
        setCampaignId(cursor.getString(cursor.getColumnIndex("campaign_id")));
        setCurrentShowCount(cursor.getInt(cursor.getColumnIndex("current_show_count")));
        // The position column feeds mOrder, the value compareTo sorts by.
        setOrder(cursor.getInt(cursor.getColumnIndex("position")));
    }

    @Override
    public ContentValues toContentValues() {
        // Leaves out _id, campaign_package_name and campaign_order_id, so those columns are not
        // part of the returned values.
        ContentValues contentValues = new ContentValues();
        contentValues.put("current_show_count", getCurrentShowCount());
        contentValues.put("campaign_id", getCampaignId());
        contentValues.put("position", getOrder());
        contentValues.put("package_name", getPackageName());

        return contentValues;
    }
}
