package com.obbemex.api.adsEndpoint.model;

/**
 * Model definition for CollectionResponseLocale.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the ads endpoint.
 * </p>
 */
@SuppressWarnings("javadoc")
public final class CollectionResponseLocale extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<Locale> items;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String nextPageToken;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<Locale> getItems() {
    // Null, not an empty list, when the response has no items field, so callers must check before
    // iterating.
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public CollectionResponseLocale setItems(java.util.List<Locale> items) {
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
  public CollectionResponseLocale setNextPageToken(String nextPageToken) {
    this.nextPageToken = nextPageToken;
    return this;
  }

  @Override
  public CollectionResponseLocale set(String fieldName, Object value) {
    // Narrowed return type keeps chained set calls on this class; a name with no @Key field is
    // kept as an unknown key.
    return (CollectionResponseLocale) super.set(fieldName, value);
  }

  @Override
  public CollectionResponseLocale clone() {
    // Narrowed return type, so callers need no cast.
    return (CollectionResponseLocale) super.clone();
  }

}
