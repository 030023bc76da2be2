package com.obbemex.api.adsEndpoint.model;

/**
 * Model definition for AppRater.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the ads endpoint.
 * </p>
 */
@SuppressWarnings("javadoc")
public final class AppRater extends com.google.api.client.json.GenericJson {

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
  private String locId;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String localeDescription;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String neverText;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String postponeText;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String rateText;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String title;

  /**
   * @return value or {@code null} for none
   */
  public String getDescription() {
    return description;
  }

  /**
   * @param description description or {@code null} for none
   */
  public AppRater setDescription(String description) {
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
  public AppRater setId(Long id) {
    // Sent as a JSON string because of @JsonString, so large 64-bit ids keep all their digits; a
    // client reading it as a bare number would lose precision above 2^53.
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getLocId() {
    return locId;
  }

  /**
   * @param locId locId or {@code null} for none
   */
  public AppRater setLocId(String locId) {
    // locId and localeDescription are separate JSON keys from id and description; each setter
    // writes only its own field.
    this.locId = locId;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getLocaleDescription() {
    return localeDescription;
  }

  /**
   * @param localeDescription localeDescription or {@code null} for none
   */
  public AppRater setLocaleDescription(String localeDescription) {
    this.localeDescription = localeDescription;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getNeverText() {
    return neverText;
  }

  /**
   * @param neverText neverText or {@code null} for none
   */
  public AppRater setNeverText(String neverText) {
    this.neverText = neverText;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getPostponeText() {
    return postponeText;
  }

  /**
   * @param postponeText postponeText or {@code null} for none
   */
  public AppRater setPostponeText(String postponeText) {
    this.postponeText = postponeText;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getRateText() {
    return rateText;
  }

  /**
   * @param rateText rateText or {@code null} for none
   */
  public AppRater setRateText(String rateText) {
    this.rateText = rateText;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getTitle() {
    return title;
  }

  /**
   * @param title title or {@code null} for none
   */
  public AppRater setTitle(String title) {
    this.title = title;
    return this;
  }

  @Override
  public AppRater set(String fieldName, Object value) {
    return (AppRater) super.set(fieldName, value);
  }

  /**
   * Returns an AppRater copy whose fields can be reassigned without affecting this instance; the
   * cast holds because clone keeps the runtime class.
   */
  @Override
  public AppRater clone() {
    return (AppRater) super.clone();
  }

}
