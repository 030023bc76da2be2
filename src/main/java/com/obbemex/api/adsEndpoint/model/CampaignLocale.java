package com.obbemex.api.adsEndpoint.model;

/**
 * Model definition for CampaignLocale.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the ads endpoint.
 * </p>
 */
@SuppressWarnings("javadoc")
public final class CampaignLocale extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String actionText;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String appListingDescription;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String appListingTitle;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private BlobImage blobLogoImage;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String description;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private Long id;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String language;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<Screen> screens;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String titleColor;

  // Caches the null placeholder instance of the list element type.
  static {
    // Registers the Screen null placeholder at class load, so a JSON null element in screens is
    // kept as an explicit null instead of being read as a missing entry.
    com.google.api.client.util.Data.nullOf(Screen.class);
  }

  /**
   * @return value or {@code null} for none
   */
  public String getActionText() {
    return actionText;
  }

  /**
   * @param actionText actionText or {@code null} for none
   */
  public CampaignLocale setActionText(String actionText) {
    this.actionText = actionText;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getAppListingDescription() {
    return appListingDescription;
  }

  /**
   * @param appListingDescription appListingDescription or {@code null} for none
   */
  public CampaignLocale setAppListingDescription(String appListingDescription) {
    this.appListingDescription = appListingDescription;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getAppListingTitle() {
    return appListingTitle;
  }

  /**
   * @param appListingTitle appListingTitle or {@code null} for none
   */
  public CampaignLocale setAppListingTitle(String appListingTitle) {
    this.appListingTitle = appListingTitle;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public BlobImage getBlobLogoImage() {
    return blobLogoImage;
  }

  /**
   * @param blobLogoImage blobLogoImage or {@code null} for none
   */
  public CampaignLocale setBlobLogoImage(BlobImage blobLogoImage) {
    // This logo is separate from the Campaign's blobLogoImage; setting it here leaves the
    // campaign-level image unchanged.
    this.blobLogoImage = blobLogoImage;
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
  public CampaignLocale setDescription(String description) {
    this.description = description;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getId() {
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public CampaignLocale setId(Long id) {
    // @JsonString makes this id a quoted string in the JSON, which keeps 64-bit values exact
    // beyond 2^53.
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getLanguage() {
    return language;
  }

  /**
   * @param language language or {@code null} for none
   */
  public CampaignLocale setLanguage(String language) {
    this.language = language;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<Screen> getScreens() {
    return screens;
  }

  /**
   * @param screens screens or {@code null} for none
   */
  public CampaignLocale setScreens(java.util.List<Screen> screens) {
    this.screens = screens;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getTitleColor() {
    return titleColor;
  }

  /**
   * @param titleColor titleColor or {@code null} for none
   */
  public CampaignLocale setTitleColor(String titleColor) {
    this.titleColor = titleColor;
    return this;
  }

  /**
   * Narrows GenericJson.set to CampaignLocale so chained calls keep that type; a key with no
   * matching field goes into the unknown-key map.
   */
  @Override
  public CampaignLocale set(String fieldName, Object value) {
    return (CampaignLocale) super.set(fieldName, value);
  }

  /**
   * Returns a CampaignLocale copy that can be changed without affecting this instance.
   */
  @Override
  public CampaignLocale clone() {
    return (CampaignLocale) super.clone();
  }

}
