package com.obbemex.api.adsEndpoint.model;

/**
 * Model definition for CampaignOrder.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the ads endpoint.
 * </p>
 */
@SuppressWarnings("javadoc")
public final class CampaignOrder extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Application application;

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
  private Campaign inventory;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Integer order;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<ViewStat> viewStatisticList;

  /**
   * @return value or {@code null} for none
   */
  public Application getApplication() {
    return application;
  }

  /**
   * @param application application or {@code null} for none
   */
  public CampaignOrder setApplication(Application application) {
    // An Application can list CampaignOrders in its invList, so setting an Application that
    // contains this order creates a reference cycle that serialization would follow without end.
    this.application = application;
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
  public CampaignOrder setEnabled(Boolean enabled) {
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
  public CampaignOrder setId(Long id) {
    this.id = id;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Campaign getInventory() {
    return inventory;
  }

  /**
   * @param inventory inventory or {@code null} for none
   */
  public CampaignOrder setInventory(Campaign inventory) {
    this.inventory = inventory;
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
  public CampaignOrder setOrder(Integer order) {
    // order is a nullable Integer, so null means no order value was given, and that is not the
    // same as 0.
    this.order = order;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<ViewStat> getViewStatisticList() {
    return viewStatisticList;
  }

  /**
   * @param viewStatisticList viewStatisticList or {@code null} for none
   */
  public CampaignOrder setViewStatisticList(java.util.List<ViewStat> viewStatisticList) {
    this.viewStatisticList = viewStatisticList;
    return this;
  }

  /**
   * Narrows GenericJson.set to CampaignOrder for chaining; keys with no matching field go into the
   * unknown-key map.
   */
  @Override
  public CampaignOrder set(String fieldName, Object value) {
    return (CampaignOrder) super.set(fieldName, value);
  }

  /**
   * Returns a CampaignOrder copy that can be changed without affecting this instance.
   */
  @Override
  public CampaignOrder clone() {
    return (CampaignOrder) super.clone();
  }

}
