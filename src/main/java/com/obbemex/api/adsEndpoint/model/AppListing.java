package com.obbemex.api.adsEndpoint.model;

/**
 * Model definition for AppListing.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the ads endpoint.
 * </p>
 */
@SuppressWarnings("javadoc")
public final class AppListing extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Campaign campaign;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Boolean enabled;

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
   * @return value or {@code null} for none
   */
  public Campaign getCampaign() {
    return campaign;
  }

  /**
   * @param campaign campaign or {@code null} for none
   */
  public AppListing setCampaign(Campaign campaign) {
    this.campaign = campaign;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getEnabled() {
    return enabled;
  }

  /**
   * @param enabled enabled or {@code null} for none
   */
  public AppListing setEnabled(Boolean enabled) {
    this.enabled = enabled;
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
  public AppListing setId(Long id) {
    // With @JsonString the id is written as a JSON string, so 64-bit values outside the safe range
    // of a JSON number survive the round trip: 9007199254740993 goes out as "9007199254740993".
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getOrder() {
    return order;
  }

  /**
   * @param order order or {@code null} for none
   */
  public AppListing setOrder(Integer order) {
    this.order = order;
    return this;
  }

  @Override
  public AppListing set(String fieldName, Object value) {
    return (AppListing) super.set(fieldName, value);
  }

  /**
   * The cast cannot fail, because the GenericJson clone keeps the runtime class; the copy can be
   * changed without touching this instance's own field values.
   */
  @Override
  public AppListing clone() {
    return (AppListing) super.clone();
  }

}
