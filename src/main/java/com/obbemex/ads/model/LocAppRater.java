/*
 * Flattens an AppRaterResponse and its nested AppRater into one object holding the rating prompt's
 * settings (package name, days before launch, launch count, enabled flag) and its texts. load
 * converts the API model, passing values to the constructor in its parameter order. The fields are
 * public; getters and setters cover only the eight values taken from the AppRater.
 */
package com.obbemex.ads.model;

import com.obbemex.api.adsEndpoint.model.AppRater;
import com.obbemex.api.adsEndpoint.model.AppRaterResponse;

public class LocAppRater {

	public Long id;
	public String title;
	public String description;
	public String locId;
	public String localeDescription;
	public String rateText;
	public String postponeText;
	public String neverText;
	
    public String packageName;

    public int daysBeforeLaunch;

    public int launchCount;

    public boolean isEnabled;
	
	/**
	 * Eight of the twelve parameters are Strings, so swapping two of them at a call site compiles
	 * without error and silently puts a text in the wrong field.
	 */
	public LocAppRater(String packageName, int daysBeforeLaunch, int launchCount, boolean isEnabled, Long id, String title, String description, String locId, String localeDescription, String rateText, String postponeText, String neverText) {
	    this.packageName = packageName;
	    this.daysBeforeLaunch = daysBeforeLaunch;
	    this.launchCount = launchCount;
	    this.isEnabled = isEnabled;
	    this.id = id;
	    this.title = title;
	    this.description = description;
	    this.locId = locId;
	    this.localeDescription = localeDescription;
	    this.rateText = rateText;
	    this.postponeText = postponeText;
	    this.neverText = neverText;
	}
	
	/**
	 * Returns null for a null response; a non-null response whose getRater() returns null throws
	 * NullPointerException at rater.getId().
	 */
	public static LocAppRater load(AppRaterResponse appRaterResponse) {
	    if (appRaterResponse != null) {
	        final AppRater rater = appRaterResponse.getRater();
	        return new LocAppRater(appRaterResponse.getPackageName(), appRaterResponse.getDaysBeforeLaunch(), appRaterResponse.getLaunchCount(),
	                appRaterResponse.getIsEnabled(), rater.getId(), rater.getTitle(), rater.getDescription(), rater.getLocId(),
	                rater.getLocaleDescription(), rater.getRateText(), rater.getPostponeText(), rater.getNeverText());
	    }
	    return null;
	}
	

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
	
	public String getLocId() {
		return locId;
	}
	public void setLocId(String locId) {
		this.locId = locId;
	}
	
	public String getLocaleDescription() {
		return localeDescription;
	}
	public void setLocaleDescription(String localeDescription) {
		this.localeDescription = localeDescription;
	}
	
	public String getRateText() {
		return rateText;
	}
	public void setRateText(String rateText) {
		this.rateText = rateText;
	}
	
	public String getPostponeText() {
		return postponeText;
	}
	public void setPostponeText(String postponeText) {
		this.postponeText = postponeText;
	}
	
	public String getNeverText() {
		return neverText;
	}
	public void setNeverText(String neverText) {
		this.neverText = neverText;
	}

}
