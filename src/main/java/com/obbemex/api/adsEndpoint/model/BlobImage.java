package com.obbemex.api.adsEndpoint.model;

/**
 * Model definition for BlobImage.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the ads endpoint.
 * </p>
 */
@SuppressWarnings("javadoc")
public final class BlobImage extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Integer height;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private Long id;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String imageUrl;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key @com.google.api.client.json.JsonString
  private Long size;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Integer width;

  /**
   * @return value or {@code null} for none
   */
  public Integer getHeight() {
    return height;
  }

  /**
   * @param height height or {@code null} for none
   */
  public BlobImage setHeight(Integer height) {
    this.height = height;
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
  public BlobImage setId(Long id) {
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getImageUrl() {
    return imageUrl;
  }

  /**
   * @param imageUrl imageUrl or {@code null} for none
   */
  public BlobImage setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Long getSize() {
    return size;
  }

  /**
   * @param size size or {@code null} for none
   */
  public BlobImage setSize(Long size) {
    // Because of @JsonString, size is sent as a JSON string such as "5242880", which keeps the
    // full 64-bit range; height and width are plain JSON numbers.
    this.size = size;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getWidth() {
    return width;
  }

  /**
   * @param width width or {@code null} for none
   */
  public BlobImage setWidth(Integer width) {
    this.width = width;
    return this;
  }

  /**
   * Narrows GenericJson.set to BlobImage for chaining; a name no field declares is kept in the
   * unknown-key map.
   */
  @Override
  public BlobImage set(String fieldName, Object value) {
    return (BlobImage) super.set(fieldName, value);
  }

  /**
   * Returns a BlobImage copy that can be changed without affecting this instance.
   */
  @Override
  public BlobImage clone() {
    return (BlobImage) super.clone();
  }

}
