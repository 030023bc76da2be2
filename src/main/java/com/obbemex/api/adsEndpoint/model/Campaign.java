package com.obbemex.api.adsEndpoint.model;

/**
 * Model definition for Campaign.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the ads endpoint.
 * </p>
 */
@SuppressWarnings("javadoc")
public final class Campaign extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String actionTextColor;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private Long animationDelay;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String backgroundColor;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private BlobImage blobBackgroundImage;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private BlobImage blobBackgroundLandscapeImage;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private BlobImage blobLogoImage;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String buttonNormalColor;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String buttonPressedColor;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private Long displayTime;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private Long id;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Boolean isEnabled;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<CampaignLocale> locales;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String name;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String packageName;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String titleTextColor;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Boolean useAnimation;

  /**
   * @return value or {@code null} for none
   */
  public String getActionTextColor() {
    return actionTextColor;
  }

  /**
   * @param actionTextColor actionTextColor or {@code null} for none
   */
  public Campaign setActionTextColor(String actionTextColor) {
    // The color fields are free-form strings, and this class applies no format check to them.
    this.actionTextColor = actionTextColor;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getAnimationDelay() {
    return animationDelay;
  }

  /**
   * @param animationDelay animationDelay or {@code null} for none
   */
  public Campaign setAnimationDelay(Long animationDelay) {
    // animationDelay, displayTime and id all carry @JsonString, so each travels as a quoted
    // decimal string rather than a JSON number. A value of 1500 goes out as "1500", and a receiver
    // that expects a number must parse it.
    this.animationDelay = animationDelay;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getBackgroundColor() {
    return backgroundColor;
  }

  /**
   * @param backgroundColor backgroundColor or {@code null} for none
   */
  public Campaign setBackgroundColor(String backgroundColor) {
    this.backgroundColor = backgroundColor;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public BlobImage getBlobBackgroundImage() {
    return blobBackgroundImage;
  }

  /**
   * @param blobBackgroundImage blobBackgroundImage or {@code null} for none
   */
  public Campaign setBlobBackgroundImage(BlobImage blobBackgroundImage) {
    // The three BlobImage fields are separate nested objects. Setting the portrait background
    // leaves the landscape background and the logo as they are.
    this.blobBackgroundImage = blobBackgroundImage;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public BlobImage getBlobBackgroundLandscapeImage() {
    return blobBackgroundLandscapeImage;
  }

  /**
   * @param blobBackgroundLandscapeImage blobBackgroundLandscapeImage or {@code null} for none
   */
  public Campaign setBlobBackgroundLandscapeImage(BlobImage blobBackgroundLandscapeImage) {
    this.blobBackgroundLandscapeImage = blobBackgroundLandscapeImage;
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
  public Campaign setBlobLogoImage(BlobImage blobLogoImage) {
    this.blobLogoImage = blobLogoImage;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getButtonNormalColor() {
    return buttonNormalColor;
  }

  /**
   * @param buttonNormalColor buttonNormalColor or {@code null} for none
   */
  public Campaign setButtonNormalColor(String buttonNormalColor) {
    this.buttonNormalColor = buttonNormalColor;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getButtonPressedColor() {
    return buttonPressedColor;
  }

  /**
   * @param buttonPressedColor buttonPressedColor or {@code null} for none
   */
  public Campaign setButtonPressedColor(String buttonPressedColor) {
    this.buttonPressedColor = buttonPressedColor;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getDisplayTime() {
    return displayTime;
  }

  /**
   * @param displayTime displayTime or {@code null} for none
   */
  public Campaign setDisplayTime(Long displayTime) {
    this.displayTime = displayTime;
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
  public Campaign setId(Long id) {
    this.id = id;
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
  public Campaign setIsEnabled(Boolean isEnabled) {
    this.isEnabled = isEnabled;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<CampaignLocale> getLocales() {
    return locales;
  }

  /**
   * @param locales locales or {@code null} for none
   */
  public Campaign setLocales(java.util.List<CampaignLocale> locales) {
    // The list is stored by reference, not copied. The CampaignLocale elements each hold their own
    // screens and logo image, which can differ from this campaign's blobLogoImage.
    this.locales = locales;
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
  public Campaign setName(String name) {
    this.name = name;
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
  public Campaign setPackageName(String packageName) {
    this.packageName = packageName;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getTitleTextColor() {
    return titleTextColor;
  }

  /**
   * @param titleTextColor titleTextColor or {@code null} for none
   */
  public Campaign setTitleTextColor(String titleTextColor) {
    this.titleTextColor = titleTextColor;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getUseAnimation() {
    return useAnimation;
  }

  /**
   * @param useAnimation useAnimation or {@code null} for none
   */
  public Campaign setUseAnimation(Boolean useAnimation) {
    this.useAnimation = useAnimation;
    return this;
  }

  @Override
  public Campaign set(String fieldName, Object value) {
    return (Campaign) super.set(fieldName, value);
  }

  /**
   * Returns a Campaign copy that can be changed without affecting this instance.
   */
  @Override
  public Campaign clone() {
    return (Campaign) super.clone();
  }

}
