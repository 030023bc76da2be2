package com.obbemex.api.adsEndpoint.model;

/**
 * Model definition for CollectionResponseApplication.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the ads endpoint.
 * </p>
 */
@SuppressWarnings("javadoc")
public final class CollectionResponseApplication extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<Application> items;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String nextPageToken;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<Application> getItems() {
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public CollectionResponseApplication setItems(java.util.List<Application> items) {
    this.items = items;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getNextPageToken() {
    return nextPageToken;
  }

  /**
   * @param nextPageToken nextPageToken or {@code null} for none
   */
  public CollectionResponseApplication setNextPageToken(String nextPageToken) {
    // A null token means the key is absent, and callers paging through results should stop when
    // they see it.
    this.nextPageToken = nextPageToken;
    return this;
  }

  /**
   * Narrows GenericJson.set to this type for chaining; keys with no matching field are kept in the
   * unknown-key map.
   */
  @Override
  public CollectionResponseApplication set(String fieldName, Object value) {
    return (CollectionResponseApplication) super.set(fieldName, value);
  }

  /**
   * Returns a copy of this response that can be changed without affecting the original.
   */
  @Override
  public CollectionResponseApplication clone() {
    return (CollectionResponseApplication) super.clone();
  }

}
