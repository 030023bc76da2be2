/*
 * Holds one campaign screen, a title and image URL with a display order, and carries it between
 * Android components as a Parcel. writeToParcel and the Parcel constructor must handle the fields
 * in the same sequence (title, image URL, order), and CREATOR rebuilds single screens and arrays
 * from a Parcel.
 */
package com.obbemex.ads.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One screen of a campaign: a title over an image; natural ordering is by order.
 */
public class AdsScreen implements Parcelable, Comparable<AdsScreen> {
	private String title;
	private String imageUrl;
	private int order;

	public AdsScreen() {
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	@Override
	public int compareTo(AdsScreen screen) {
		// Uses explicit comparisons rather than subtraction, so extreme orders of opposite sign
		// cannot overflow; order 2 against 5 gives -1, and equal orders give 0.
		return (order > screen.order) ? 1 : (order < screen.order ? -1 : 0);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Same order as the Parcel constructor reads them.
		dest.writeString(this.title);
		dest.writeString(this.imageUrl);
		dest.writeInt(this.order);
	}

	protected AdsScreen(Parcel in) {
		this.title = in.readString();
		this.imageUrl = in.readString();
		this.order = in.readInt();
	}

	public static final Creator<AdsScreen> CREATOR = new Creator<AdsScreen>() {
		public AdsScreen createFromParcel(Parcel source) {
			return new AdsScreen(source);
		}

		public AdsScreen[] newArray(int size) {
			return new AdsScreen[size];
		}
	};
}
