package com.obbemex.api.adsEndpoint.model;

/**
 * Model definition for ViewStat.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the ads endpoint.
 * </p>
 */
@SuppressWarnings("javadoc")
public final class ViewStat extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private Long clickCount;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String language;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private Long viewCount;

  /**
   * @return value or {@code null} for none
   */
  public Long getClickCount() {
    // Sent as a JSON string by @JsonString, so large counts stay exact; null when absent, so
    // unboxing needs a check.
    return clickCount;
  }

  /**
   * @param clickCount clickCount or {@code null} for none
   */
  public ViewStat setClickCount(Long clickCount) {
    this.clickCount = clickCount;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getLanguage() {
    // The language these counts belong to; null when absent.
    return language;
  }

  /**
   * @param language language or {@code null} for none
   */
  public ViewStat setLanguage(String language) {
    this.language = language;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getViewCount() {
    // Also a JSON string; null when absent, so check before unboxing.
    return viewCount;
  }

  /**
   * @param viewCount viewCount or {@code null} for none
   */
  public ViewStat setViewCount(Long viewCount) {
    this.viewCount = viewCount;
    return this;
  }

  @Override
  public ViewStat set(String fieldName, Object value) {
    // Narrowed return type for chaining; names with no @Key field are kept as unknown keys.
    return (ViewStat) super.set(fieldName, value);
  }

  @Override
  public ViewStat clone() {
    // Narrowed return type, so callers need no cast.
    return (ViewStat) super.clone();
  }

}
