package com.obbemex.api.adsEndpoint.model;

/**
 * Model definition for Application.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the ads endpoint.
 * </p>
 */
@SuppressWarnings("javadoc")
public final class Application extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<AppListing> appListing;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String description;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String id;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<CampaignOrder> invList;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Boolean isEnabled;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Boolean isLaunchAdsEnabled;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Boolean isWaitAppRater;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String name;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Integer noShowThreshold;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Integer raterDays;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Boolean raterIsEnabled;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Integer raterLaunchCount;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Integer rotateCount;

  // Caches the null placeholder instances of the list element types.
  static {
    // Registers the null placeholders for the list element types when the class loads, so a JSON
    // null inside appListing or invList can be kept as an explicit null element instead of being
    // read as a missing entry.
    com.google.api.client.util.Data.nullOf(AppListing.class);
    com.google.api.client.util.Data.nullOf(CampaignOrder.class);
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<AppListing> getAppListing() {
    return appListing;
  }

  /**
   * @param appListing appListing or {@code null} for none
   */
  public Application setAppListing(java.util.List<AppListing> appListing) {
    // The list is stored as given, not copied, so later changes the caller makes to it show up
    // here.
    this.appListing = appListing;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getDescription() {
    return description;
  }

  /**
   * @param description description or {@code null} for none
   */
  public Application setDescription(String description) {
    this.description = description;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getId() {
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public Application setId(String id) {
    // Unlike the Long ids in the other models, this id is a plain String, so it is passed through
    // as text with no numeric conversion.
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<CampaignOrder> getInvList() {
    return invList;
  }

  /**
   * @param invList invList or {@code null} for none
   */
  public Application setInvList(java.util.List<CampaignOrder> invList) {
    // The elements are CampaignOrder, which holds an application field that can point back to an
    // Application; nesting an Application in its own invList makes a cycle the serializer would
    // follow without end.
    this.invList = invList;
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
  public Application setIsEnabled(Boolean isEnabled) {
    this.isEnabled = isEnabled;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getIsLaunchAdsEnabled() {
    return isLaunchAdsEnabled;
  }

  /**
   * @param isLaunchAdsEnabled isLaunchAdsEnabled or {@code null} for none
   */
  public Application setIsLaunchAdsEnabled(Boolean isLaunchAdsEnabled) {
    this.isLaunchAdsEnabled = isLaunchAdsEnabled;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getIsWaitAppRater() {
    return isWaitAppRater;
  }

  /**
   * @param isWaitAppRater isWaitAppRater or {@code null} for none
   */
  public Application setIsWaitAppRater(Boolean isWaitAppRater) {
    this.isWaitAppRater = isWaitAppRater;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getName() {
    return name;
  }

  /**
   * @param name name or {@code null} for none
   */
  public Application setName(String name) {
    this.name = name;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getNoShowThreshold() {
    return noShowThreshold;
  }

  /**
   * @param noShowThreshold noShowThreshold or {@code null} for none
   */
  public Application setNoShowThreshold(Integer noShowThreshold) {
    this.noShowThreshold = noShowThreshold;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getRaterDays() {
    return raterDays;
  }

  /**
   * @param raterDays raterDays or {@code null} for none
   */
  public Application setRaterDays(Integer raterDays) {
    this.raterDays = raterDays;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getRaterIsEnabled() {
    return raterIsEnabled;
  }

  /**
   * @param raterIsEnabled raterIsEnabled or {@code null} for none
   */
  public Application setRaterIsEnabled(Boolean raterIsEnabled) {
    this.raterIsEnabled = raterIsEnabled;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getRaterLaunchCount() {
    return raterLaunchCount;
  }

  /**
   * @param raterLaunchCount raterLaunchCount or {@code null} for none
   */
  public Application setRaterLaunchCount(Integer raterLaunchCount) {
    this.raterLaunchCount = raterLaunchCount;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getRotateCount() {
    return rotateCount;
  }

  /**
   * @param rotateCount rotateCount or {@code null} for none
   */
  public Application setRotateCount(Integer rotateCount) {
    this.rotateCount = rotateCount;
    return this;
  }

  @Override
  public Application set(String fieldName, Object value) {
    return (Application) super.set(fieldName, value);
  }

  /**
   * Returns an Application copy that can be changed without affecting this object's field values.
   */
  @Override
  public Application clone() {
    return (Application) super.clone();
  }

}
