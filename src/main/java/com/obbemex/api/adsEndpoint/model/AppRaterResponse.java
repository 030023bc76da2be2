package com.obbemex.api.adsEndpoint.model;

/**
 * Model definition for AppRaterResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the ads endpoint.
 * </p>
 */
@SuppressWarnings("javadoc")
public final class AppRaterResponse extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Integer daysBeforeLaunch;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Boolean enabled;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Boolean isEnabled;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Integer launchCount;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String packageName;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private AppRater rater;

  /**
   * @return value or {@code null} for none
   */
  public Integer getDaysBeforeLaunch() {
    return daysBeforeLaunch;
  }

  /**
   * @param daysBeforeLaunch daysBeforeLaunch or {@code null} for none
   */
  public AppRaterResponse setDaysBeforeLaunch(Integer daysBeforeLaunch) {
    this.daysBeforeLaunch = daysBeforeLaunch;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getEnabled() {
    return enabled;
  }

  /**
   * @param enabled enabled or {@code null} for none
   */
  public AppRaterResponse setEnabled(Boolean enabled) {
    // enabled and isEnabled are two distinct JSON keys, each nullable on its own; setting one
    // never sets the other, so a reader must decide which one it trusts.
    this.enabled = enabled;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getIsEnabled() {
    return isEnabled;
  }

  /**
   * @param isEnabled isEnabled or {@code null} for none
   */
  public AppRaterResponse setIsEnabled(Boolean isEnabled) {
    this.isEnabled = isEnabled;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getLaunchCount() {
    return launchCount;
  }

  /**
   * @param launchCount launchCount or {@code null} for none
   */
  public AppRaterResponse setLaunchCount(Integer launchCount) {
    this.launchCount = launchCount;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getPackageName() {
    return packageName;
  }

  /**
   * @param packageName packageName or {@code null} for none
   */
  public AppRaterResponse setPackageName(String packageName) {
    this.packageName = packageName;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public AppRater getRater() {
    return rater;
  }

  /**
   * @param rater rater or {@code null} for none
   */
  public AppRaterResponse setRater(AppRater rater) {
    // Holds a nested AppRater object; null means the rater key is absent from the JSON, not that
    // it is empty.
    this.rater = rater;
    return this;
  }

  /**
   * Narrows GenericJson.set to AppRaterResponse so the builder chain keeps its type; unknown names
   * are kept in the generic map and not dropped.
   */
  @Override
  public AppRaterResponse set(String fieldName, Object value) {
    return (AppRaterResponse) super.set(fieldName, value);
  }

  /**
   * Gives back an AppRaterResponse copy, so callers can edit it, for example swap the rater,
   * without altering the response they got.
   */
  @Override
  public AppRaterResponse clone() {
    return (AppRaterResponse) super.clone();
  }

}
