package com.obbemex.api.adsEndpoint.model;

/**
 * Model definition for COResponse.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the ads endpoint.
 * </p>
 */
@SuppressWarnings("javadoc")
public final class COResponse extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private java.util.List<CampaignOrder> coList;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Boolean enabled;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Boolean isEnabled;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Boolean launchEnabled;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Integer noShowThreshold;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Integer rotation;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private Boolean waitAppRater;

  // Caches the null placeholder instance of the list element type.
  static {
    // Registers the CampaignOrder null placeholder at class load, so a JSON null element in coList
    // can be told apart from a missing entry.
    com.google.api.client.util.Data.nullOf(CampaignOrder.class);
  }

  /**
   * @return value or {@code null} for none
   */
  public java.util.List<CampaignOrder> getCoList() {
    return coList;
  }

  /**
   * @param coList coList or {@code null} for none
   */
  public COResponse setCoList(java.util.List<CampaignOrder> coList) {
    // The list is stored by reference, not copied; null means the coList key is absent, while an
    // empty list is serialized as [].
    this.coList = coList;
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
  public COResponse setEnabled(Boolean enabled) {
    this.enabled = enabled;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getIsEnabled() {
    return isEnabled;
  }

  /**
   * @param isEnabled isEnabled or {@code null} for none
   */
  public COResponse setIsEnabled(Boolean isEnabled) {
    // enabled, isEnabled and launchEnabled are three separate nullable JSON keys; none of them is
    // computed from another.
    this.isEnabled = isEnabled;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getLaunchEnabled() {
    return launchEnabled;
  }

  /**
   * @param launchEnabled launchEnabled or {@code null} for none
   */
  public COResponse setLaunchEnabled(Boolean launchEnabled) {
    this.launchEnabled = launchEnabled;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getNoShowThreshold() {
    return noShowThreshold;
  }

  /**
   * @param noShowThreshold noShowThreshold or {@code null} for none
   */
  public COResponse setNoShowThreshold(Integer noShowThreshold) {
    this.noShowThreshold = noShowThreshold;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Integer getRotation() {
    return rotation;
  }

  /**
   * @param rotation rotation or {@code null} for none
   */
  public COResponse setRotation(Integer rotation) {
    this.rotation = rotation;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public Boolean getWaitAppRater() {
    return waitAppRater;
  }

  /**
   * @param waitAppRater waitAppRater or {@code null} for none
   */
  public COResponse setWaitAppRater(Boolean waitAppRater) {
    this.waitAppRater = waitAppRater;
    return this;
  }

  /**
   * Narrows GenericJson.set to COResponse so chaining works; keys with no matching field go into
   * the unknown-key map.
   */
  @Override
  public COResponse set(String fieldName, Object value) {
    return (COResponse) super.set(fieldName, value);
  }

  /**
   * Returns a COResponse copy that can be changed without affecting this instance.
   */
  @Override
  public COResponse clone() {
    return (COResponse) super.clone();
  }

}
