package com.obbemex.api.adsEndpoint.model;

/**
 * Model definition for CollectionResponseCampaignLocale.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the ads endpoint.
 * </p>
 */
@SuppressWarnings("javadoc")
public final class CollectionResponseCampaignLocale extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<CampaignLocale> items;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String nextPageToken;

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<CampaignLocale> getItems() {
    return items;
  }

  /**
   * @param items items or {@code null} for none
   */
  public CollectionResponseCampaignLocale setItems(java.util.List<CampaignLocale> items) {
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
  public CollectionResponseCampaignLocale setNextPageToken(String nextPageToken) {
    // A null token means the key is absent; a non-null token is passed back to fetch the next page
    // of locales.
    this.nextPageToken = nextPageToken;
    return this;
  }

  /**
   * Narrows GenericJson.set to this type for chaining; keys with no matching field go into the
   * unknown-key map.
   */
  @Override
  public CollectionResponseCampaignLocale set(String fieldName, Object value) {
    return (CollectionResponseCampaignLocale) super.set(fieldName, value);
  }

  /**
   * Returns a copy of this response that can be changed without affecting the original.
   */
  @Override
  public CollectionResponseCampaignLocale clone() {
    return (CollectionResponseCampaignLocale) super.clone();
  }

}
