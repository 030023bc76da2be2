package com.obbemex.api.adsEndpoint.model;

/**
 * Model definition for CollectionResponseCampaign.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the ads endpoint.
 * </p>
 */
@SuppressWarnings("javadoc")
public final class CollectionResponseCampaign extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<Campaign> items;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String nextPageToken;

  // Caches the null placeholder instance of the list element type.
  static {
    // Registers the Campaign null placeholder at class load, so a JSON null element in items is
    // preserved rather than lost.
    com.google.api.client.util.Data.nullOf(Campaign.class);
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<Campaign> getItems() {
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public CollectionResponseCampaign setItems(java.util.List<Campaign> items) {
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
  public CollectionResponseCampaign setNextPageToken(String nextPageToken) {
    // A null token means the key is absent, which callers can take as the last page.
    this.nextPageToken = nextPageToken;
    return this;
  }

  /**
   * Narrows GenericJson.set to this type for chaining; keys with no matching field are kept in the
   * unknown-key map.
   */
  @Override
  public CollectionResponseCampaign set(String fieldName, Object value) {
    return (CollectionResponseCampaign) super.set(fieldName, value);
  }

  /**
   * Returns a copy of this response that can be changed without affecting the original.
   */
  @Override
  public CollectionResponseCampaign clone() {
    return (CollectionResponseCampaign) super.clone();
  }

}
