package com.obbemex.api.adsEndpoint.model;

/**
 * Model definition for Screen.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the ads endpoint.
 * </p>
 */
@SuppressWarnings("javadoc")
public final class Screen extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private BlobImage blobImage;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private Long id;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Integer order;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String title;

  /**
   * @return value or {@code null} for none
   */
  public BlobImage getBlobImage() {
    // Null when the screen has no image.
    return blobImage;
  }

  /**
   * @param blobImage blobImage or {@code null} for none
   */
  public Screen setBlobImage(BlobImage blobImage) {
    this.blobImage = blobImage;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getId() {
    // @JsonString sends the id as a JSON string, e.g. "12345", so 64-bit values stay exact for
    // JSON readers that use doubles.
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public Screen setId(Long id) {
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getOrder() {
    // May be null; unboxing it into an int, such as AdsScreen.setOrder takes, throws
    // NullPointerException.
    return order;
  }

  /**
   * @param order order or {@code null} for none
   */
  public Screen setOrder(Integer order) {
    this.order = order;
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
  public Screen setTitle(String title) {
    this.title = title;
    return this;
  }

  @Override
  public Screen set(String fieldName, Object value) {
    // Narrowed return type for chaining; names with no @Key field are kept as unknown keys.
    return (Screen) super.set(fieldName, value);
  }

  @Override
  public Screen clone() {
    // Narrowed return type, so callers need no cast.
    return (Screen) super.clone();
  }

}
