package com.obbemex.api.adsEndpoint.model;

/**
 * Model definition for Locale.
 *
 * <p> This is the Java data model class that specifies how to parse/serialize into the JSON that is
 * transmitted over HTTP when working with the ads endpoint.
 * </p>
 */
@SuppressWarnings("javadoc")
public final class Locale extends com.google.api.client.json.GenericJson {

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String description;

  /**
   * The value may be {@code null}.
   */
  @com.google.api.client.util.Key
  private String id;

  /**
   * @return value or {@code null} for none
   */
  public String getDescription() {
    // Null when the JSON has no description.
    return description;
  }

  /**
   * @param description description or {@code null} for none
   */
  public Locale setDescription(String description) {
    this.description = description;
    return this;
  }

  /**
   * @return value or {@code null} for none
   */
  public String getId() {
    // Unlike Screen, this id is a plain string.
    return id;
  }

  /**
   * @param id id or {@code null} for none
   */
  public Locale setId(String id) {
    this.id = id;
    return this;
  }

  @Override
  public Locale set(String fieldName, Object value) {
    // Narrowed return type for chaining. Code that also uses java.util.Locale must name one of the
    // two fully.
    return (Locale) super.set(fieldName, value);
  }

  @Override
  public Locale clone() {
    // Narrowed return type, so callers need no cast.
    return (Locale) super.clone();
  }

}
