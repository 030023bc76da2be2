/*
 * Holds one ad campaign's settings (colours, texts, image URLs, timings, flags, identifiers) plus
 * its AdsScreen list, and carries them between Android components as a Parcelable. Screens go in
 * through add and come out of getScreenList sorted by AdsScreen's natural ordering. writeToParcel
 * and the protected Parcel constructor must keep one field order: fifteen strings, two longs, two
 * flag bytes, then the typed screen list. CREATOR ties that constructor to the Parcelable
 * machinery.
 */
package com.obbemex.ads.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdsCampaign implements Parcelable {
	private String packageName;
	private String callToActionPackageName;
	private String normalButtonColor;
	private String pressedButtonColor;
	private String downloadButtonTextColor;
	private String downloadButtonText;
	private String backgroundImageUrl;
	private String backgroundImageLandUrl;
	private String backgroundColor;
	private String logoUrl;
	private String titleTextColor;
	private boolean isAnimationEnabled;
	private boolean isTracking;
	private String campaignId;
	private String campaignOrderId;
	private String campaignName;
	private long displayTime;
	private long transitionDelay;
	private String language;
	/**
	 * Starts as an empty ArrayList from the public constructor; after setScreenList(null), both
	 * add and getScreenList throw NullPointerException.
	 */
	List<AdsScreen> screenList;

	/**
	 * Gives add a mutable list to append to; every other field stays null, zero or false until
	 * set.
	 */
	public AdsCampaign() {
		screenList = new ArrayList<AdsScreen>();
	}

	/**
	 * <p>
	 * add screen to banner
	 * </p>
	 * 
	 * @param screen
	 */
	public void add(AdsScreen screen) {
		// Appends at the end, duplicates included; the insertion position is lost once
		// getScreenList sorts the list.
		screenList.add(screen);
	}

	public long getTransitionDelay() {
		return transitionDelay;
	}

	public void setTransitionDelay(long transitionDelay) {
		this.transitionDelay = transitionDelay;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getNormalButtonColor() {
		return normalButtonColor;
	}

	public void setNormalButtonColor(String normalButtonColor) {
		this.normalButtonColor = normalButtonColor;
	}

	public String getPressedButtonColor() {
		return pressedButtonColor;
	}

	public void setPressedButtonColor(String pressedButtonColor) {
		this.pressedButtonColor = pressedButtonColor;
	}

	public String getDownloadButtonText() {
		return downloadButtonText;
	}

	public void setDownloadButtonText(String downloadButtonText) {
		this.downloadButtonText = downloadButtonText;
	}

	public String getBackgroundImageUrl() {
		return backgroundImageUrl;
	}

	public void setBackgroundImageUrl(String backgroundImageUrl) {
		this.backgroundImageUrl = backgroundImageUrl;
	}

	public String getDownloadButtonTextColor() {
		return downloadButtonTextColor;
	}

	public void setDownloadButtonTextColor(String downloadButtonTextColor) {
		this.downloadButtonTextColor = downloadButtonTextColor;
	}

	public String getTitleTextColor() {
		return titleTextColor;
	}

	public void setTitleTextColor(String titleTextColor) {
		this.titleTextColor = titleTextColor;
	}

	public long getDisplayTime() {
		return displayTime;
	}

	public void setDisplayTime(long displayTime) {
		this.displayTime = displayTime;
	}

	public boolean isAnimationEnabled() {
		return isAnimationEnabled;
	}

	public void setIsAnimationEnabled(boolean isAnimationEnabled) {
		this.isAnimationEnabled = isAnimationEnabled;
	}

	public String getCallToActionPackageName() {
		return callToActionPackageName;
	}

	public void setCallToActionPackageName(String callToActionPackageName) {
		this.callToActionPackageName = callToActionPackageName;
	}

	public String getCampaignOrderId() {
		return campaignOrderId;
	}

	public void setCampaignOrderId(String campaignOrderId) {
		this.campaignOrderId = campaignOrderId;
	}

	public boolean isTracking() {
		return isTracking;
	}

	public void setIsTracking(boolean isTracking) {
		this.isTracking = isTracking;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public List<AdsScreen> getScreenList() {
		// Sorts the stored list in place on every call and returns that same list, not a copy, so
		// changes made by the caller alter the campaign. The sort is stable, so screens that
		// compare equal keep their relative order.
		Collections.sort(screenList);
		return screenList;
	}

	public void setScreenList(List<AdsScreen> screenList) {
		this.screenList = screenList;
	}

	public String getCampaignId() {
		return campaignId;
	}

	public void setCampaignId(String campaignId) {
		this.campaignId = campaignId;
	}

	public String getBackgroundImageLandUrl() {
		return backgroundImageLandUrl;
	}

	public void setBackgroundImageLandUrl(String backgroundImageLandUrl) {
		this.backgroundImageLandUrl = backgroundImageLandUrl;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public String getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgroundColor(String backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public String getCampaignName() {
		return campaignName;
	}

	public void setCampaignName(String campaignName) {
		this.campaignName = campaignName;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order here must match the read order of the Parcel constructor; adding or
		// moving a field in only one of the two places shifts every later value into the wrong
		// field.
		dest.writeString(this.packageName);
		dest.writeString(this.callToActionPackageName);
		dest.writeString(this.normalButtonColor);
		dest.writeString(this.pressedButtonColor);
		dest.writeString(this.downloadButtonTextColor);
		dest.writeString(this.downloadButtonText);
		dest.writeString(this.backgroundImageUrl);
		dest.writeString(this.backgroundImageLandUrl);
		dest.writeString(this.backgroundColor);
		dest.writeString(this.logoUrl);
		dest.writeString(this.titleTextColor);
		dest.writeString(this.campaignId);
		dest.writeString(this.campaignName);
		dest.writeString(this.language);
		dest.writeString(this.campaignOrderId);
		dest.writeLong(this.transitionDelay);
		dest.writeLong(this.displayTime);
		// Each flag becomes one byte, 1 or 0, and the constructor reads any non-zero byte as true.
		dest.writeByte(isAnimationEnabled ? (byte) 1 : (byte) 0);
		dest.writeByte(isTracking ? (byte) 1 : (byte) 0);
		// writeTypedList parcels each screen through its own writeToParcel, so it can be rebuilt
		// later with AdsScreen.CREATOR.
		dest.writeTypedList(screenList);
	}

	/**
	 * Reached through CREATOR; reads values in exactly the order writeToParcel wrote them.
	 */
	protected AdsCampaign(Parcel in) {
		this.packageName = in.readString();
		this.callToActionPackageName = in.readString();
		this.normalButtonColor = in.readString();
		this.pressedButtonColor = in.readString();
		this.downloadButtonTextColor = in.readString();
		this.downloadButtonText = in.readString();
		this.backgroundImageUrl = in.readString();
		this.backgroundImageLandUrl = in.readString();
		this.backgroundColor = in.readString();
		this.logoUrl = in.readString();
		this.titleTextColor = in.readString();
		this.campaignId = in.readString();
		this.campaignName = in.readString();
		this.language = in.readString();
		this.campaignOrderId = in.readString();
		this.transitionDelay = in.readLong();
		this.displayTime = in.readLong();
		this.isAnimationEnabled = in.readByte() != 0;
		this.isTracking = in.readByte() != 0;
		// createTypedArrayList builds a new ArrayList, so the rebuilt campaign does not share a
		// list with the sender.
		this.screenList = in.createTypedArrayList(AdsScreen.CREATOR);
	}

	/**
	 * Android's Parcelable mechanism looks up this public static field to rebuild AdsCampaign
	 * instances and arrays from a Parcel.
	 */
	public static final Creator<AdsCampaign> CREATOR = new Creator<AdsCampaign>() {
		public AdsCampaign createFromParcel(Parcel source) {
			return new AdsCampaign(source);
		}

		public AdsCampaign[] newArray(int size) {
			return new AdsCampaign[size];
		}
	};
}
