package com.obbemex.api.adsEndpoint.model;

/**
 * Model definition for CollectionResponseListing.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the ads endpoint.
 * </p>
 */
@SuppressWarnings("javadoc")
public final class CollectionResponseListing extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<AppListing> items;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String nextPageToken;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<AppListing> getItems() {
    // Null, not an empty list, when the response has no items field, so callers must check before
    // iterating.
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public CollectionResponseListing setItems(java.util.List<AppListing> items) {
    this.items = items;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getNextPageToken() {
    // Null when the response carries no token.
    return nextPageToken;
  }

  /**
   * @param nextPageToken nextPageToken or {@code null} for none
   */
  public CollectionResponseListing setNextPageToken(String nextPageToken) {
    this.nextPageToken = nextPageToken;
    return this;
  }

  @Override
  public CollectionResponseListing set(String fieldName, Object value) {
    // Narrowed return type keeps chained set calls on this class; a name with no @Key field is
    // kept as an unknown key.
    return (CollectionResponseListing) super.set(fieldName, value);
  }

  @Override
  public CollectionResponseListing clone() {
    // Narrowed return type, so callers need no cast.
    return (CollectionResponseListing) super.clone();
  }

}
