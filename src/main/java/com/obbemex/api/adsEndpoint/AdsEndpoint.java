package com.obbemex.api.adsEndpoint;

/**
 * Service definition for AdsEndpoint (v1).
 *
 * <p>
 * This service is built with its {@link Builder}; every method returns a request that makes the
 * HTTP call when {@code execute()} is called on it.
 * </p>
 */
@SuppressWarnings("javadoc")
public class AdsEndpoint extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient {

  /**
   * The default encoded root URL of the service. This is determined when the library is generated
   * and normally should not be changed.
   */
  public static final String DEFAULT_ROOT_URL = "https://api.backend.example/_ah/api/";

  /**
   * The default encoded service path of the service. This is determined when the library is
   * generated and normally should not be changed.
   */
  public static final String DEFAULT_SERVICE_PATH = "adsEndpoint/v1/";

  /**
   * @param builder builder
   */
  AdsEndpoint(Builder builder) {
    // The root URL, service path and initializers all come from the builder.
    super(builder);
  }

  /**
   * Create a request for the method "getCampaignOrder".
   *
   * The campaign orders of an application, with its ads settings, in the language asked.
   *
   * @param packageName package name of the application
   * @param language language
   * @param region region
   * @return the request
   */
  public GetCampaignOrder getCampaignOrder(java.lang.String packageName, java.lang.String language, java.lang.String region) throws java.io.IOException {
    GetCampaignOrder result = new GetCampaignOrder(packageName, language, region);
    // initialize applies the client's request initializer to the request, so a request built
    // without this method would skip it.
    initialize(result);
    return result;
  }

  public class GetCampaignOrder extends AdsEndpointRequest<com.obbemex.api.adsEndpoint.model.COResponse> {

    private static final String REST_PATH = "campaignorder/{packageName}/{language}/{region}";

    protected GetCampaignOrder(java.lang.String packageName, java.lang.String language, java.lang.String region) {
      // The null is the request body, since a GET sends none; the class is what the JSON response
      // is parsed into.
      super(AdsEndpoint.this, "GET", REST_PATH, null, com.obbemex.api.adsEndpoint.model.COResponse.class);
      // A null argument throws NullPointerException with this message when the request is built,
      // before any HTTP call.
      this.packageName = com.google.api.client.util.Preconditions.checkNotNull(packageName, "Required parameter packageName must be specified.");
      this.language = com.google.api.client.util.Preconditions.checkNotNull(language, "Required parameter language must be specified.");
      this.region = com.google.api.client.util.Preconditions.checkNotNull(region, "Required parameter region must be specified.");
    }

    /**
     * The field name must match the {packageName} placeholder in REST_PATH.
     */
    @com.google.api.client.util.Key
    private java.lang.String packageName;

    @com.google.api.client.util.Key
    private java.lang.String language;

    @com.google.api.client.util.Key
    private java.lang.String region;
  }

  /**
   * Create a request for the method "getCampaignLocale".
   *
   * The locale of a campaign in the language asked.
   *
   * @param inventoryId id of the campaign
   * @param language language
   * @param variant variant of the language (country)
   * @return the request
   */
  public GetCampaignLocale getCampaignLocale(java.lang.String inventoryId, java.lang.String language, java.lang.String variant) throws java.io.IOException {
    // The inventoryId argument fills the {inventoryId} path segment; variant is sent as the last
    // segment.
    GetCampaignLocale result = new GetCampaignLocale(inventoryId, language, variant);
    initialize(result);
    return result;
  }

  public class GetCampaignLocale extends AdsEndpointRequest<com.obbemex.api.adsEndpoint.model.CampaignLocale> {

    /**
     * Every placeholder here is required; checkNotNull below rejects null for each.
     */
    private static final String REST_PATH = "campaignlocale/{inventoryId}/{language}/{variant}";

    protected GetCampaignLocale(java.lang.String inventoryId, java.lang.String language, java.lang.String variant) {
      super(AdsEndpoint.this, "GET", REST_PATH, null, com.obbemex.api.adsEndpoint.model.CampaignLocale.class);
      this.inventoryId = com.google.api.client.util.Preconditions.checkNotNull(inventoryId, "Required parameter inventoryId must be specified.");
      this.language = com.google.api.client.util.Preconditions.checkNotNull(language, "Required parameter language must be specified.");
      this.variant = com.google.api.client.util.Preconditions.checkNotNull(variant, "Required parameter variant must be specified.");
    }

    @com.google.api.client.util.Key
    private java.lang.String inventoryId;

    @com.google.api.client.util.Key
    private java.lang.String language;

    @com.google.api.client.util.Key
    private java.lang.String variant;
  }

  /**
   * Create a request for the method "getAppListing".
   *
   * The app listings of an application in the language asked.
   *
   * @param language language
   * @param packageName package name of the application
   * @param variant variant of the language (country)
   * @return the request
   */
  public GetAppListing getAppListing(java.lang.String language, java.lang.String packageName, java.lang.String variant) throws java.io.IOException {
    // Argument order differs from getCampaignOrder: language comes before packageName here and in
    // getAppRater.
    GetAppListing result = new GetAppListing(language, packageName, variant);
    initialize(result);
    return result;
  }

  public class GetAppListing extends AdsEndpointRequest<com.obbemex.api.adsEndpoint.model.CollectionResponseListing> {

    /**
     * Language is the first path segment, so a swapped argument still builds a valid-looking path
     * but asks for the wrong listing.
     */
    private static final String REST_PATH = "applisting/{language}/{packageName}/{variant}";

    protected GetAppListing(java.lang.String language, java.lang.String packageName, java.lang.String variant) {
      super(AdsEndpoint.this, "GET", REST_PATH, null, com.obbemex.api.adsEndpoint.model.CollectionResponseListing.class);
      this.language = com.google.api.client.util.Preconditions.checkNotNull(language, "Required parameter language must be specified.");
      this.packageName = com.google.api.client.util.Preconditions.checkNotNull(packageName, "Required parameter packageName must be specified.");
      this.variant = com.google.api.client.util.Preconditions.checkNotNull(variant, "Required parameter variant must be specified.");
    }

    @com.google.api.client.util.Key
    private java.lang.String language;

    @com.google.api.client.util.Key
    private java.lang.String packageName;

    @com.google.api.client.util.Key
    private java.lang.String variant;
  }

  /**
   * Create a request for the method "trackView".
   *
   * Counts one view of a campaign order.
   *
   * @param campaignOrderId id of the campaign order
   * @param language language
   * @return the request
   */
  public TrackView trackView(java.lang.String campaignOrderId, java.lang.String language) throws java.io.IOException {
    // The view is counted per language as well as per campaign order.
    TrackView result = new TrackView(campaignOrderId, language);
    initialize(result);
    return result;
  }

  public class TrackView extends AdsEndpointRequest<Void> {

    private static final String REST_PATH = "trackview/{campaignOrderId}/{language}";

    protected TrackView(java.lang.String campaignOrderId, java.lang.String language) {
      // A POST with no body; the Void response type means execute returns no parsed object.
      super(AdsEndpoint.this, "POST", REST_PATH, null, Void.class);
      this.campaignOrderId = com.google.api.client.util.Preconditions.checkNotNull(campaignOrderId, "Required parameter campaignOrderId must be specified.");
      this.language = com.google.api.client.util.Preconditions.checkNotNull(language, "Required parameter language must be specified.");
    }

    @com.google.api.client.util.Key
    private java.lang.String campaignOrderId;

    @com.google.api.client.util.Key
    private java.lang.String language;
  }

  /**
   * Create a request for the method "trackClick".
   *
   * Counts one click of a campaign order.
   *
   * @param campaignOrderId id of the campaign order
   * @param language language
   * @return the request
   */
  public TrackClick trackClick(java.lang.String campaignOrderId, java.lang.String language) throws java.io.IOException {
    // Same path shape as trackView; only the first segment differs.
    TrackClick result = new TrackClick(campaignOrderId, language);
    initialize(result);
    return result;
  }

  public class TrackClick extends AdsEndpointRequest<Void> {

    private static final String REST_PATH = "trackclick/{campaignOrderId}/{language}";

    protected TrackClick(java.lang.String campaignOrderId, java.lang.String language) {
      // A POST with no body; execute returns no parsed object.
      super(AdsEndpoint.this, "POST", REST_PATH, null, Void.class);
      this.campaignOrderId = com.google.api.client.util.Preconditions.checkNotNull(campaignOrderId, "Required parameter campaignOrderId must be specified.");
      this.language = com.google.api.client.util.Preconditions.checkNotNull(language, "Required parameter language must be specified.");
    }

    @com.google.api.client.util.Key
    private java.lang.String campaignOrderId;

    @com.google.api.client.util.Key
    private java.lang.String language;
  }

  /**
   * Create a request for the method "listCampaign".
   *
   * @return the request
   */
  public ListCampaign listCampaign() throws java.io.IOException {
    // Takes no parameters; the fixed path "campaign" is sent as is.
    ListCampaign result = new ListCampaign();
    initialize(result);
    return result;
  }

  public class ListCampaign extends AdsEndpointRequest<com.obbemex.api.adsEndpoint.model.CollectionResponseCampaign> {

    private static final String REST_PATH = "campaign";

    protected ListCampaign() {
      super(AdsEndpoint.this, "GET", REST_PATH, null, com.obbemex.api.adsEndpoint.model.CollectionResponseCampaign.class);
    }
  }

  /**
   * Create a request for the method "listScreens".
   *
   * The screens of one locale of a campaign.
   *
   * @param campaignId id of the campaign
   * @param localeId id of the campaign locale
   * @return the request
   */
  public ListScreens listScreens(java.lang.String campaignId, java.lang.String localeId) throws java.io.IOException {
    // Both ids go into the path, so each must be non-null.
    ListScreens result = new ListScreens(campaignId, localeId);
    initialize(result);
    return result;
  }

  public class ListScreens extends AdsEndpointRequest<com.obbemex.api.adsEndpoint.model.CollectionResponseScreen> {

    private static final String REST_PATH = "screens/{campaignId}/{localeId}";

    protected ListScreens(java.lang.String campaignId, java.lang.String localeId) {
      super(AdsEndpoint.this, "GET", REST_PATH, null, com.obbemex.api.adsEndpoint.model.CollectionResponseScreen.class);
      this.campaignId = com.google.api.client.util.Preconditions.checkNotNull(campaignId, "Required parameter campaignId must be specified.");
      this.localeId = com.google.api.client.util.Preconditions.checkNotNull(localeId, "Required parameter localeId must be specified.");
    }

    @com.google.api.client.util.Key
    private java.lang.String campaignId;

    @com.google.api.client.util.Key
    private java.lang.String localeId;
  }

  /**
   * Create a request for the method "getAppRater".
   *
   * The app rater settings of an application with its texts in the language asked.
   *
   * @param language language
   * @param packageName package name of the application
   * @param variant variant of the language (country)
   * @return the request
   */
  public GetAppRater getAppRater(java.lang.String language, java.lang.String packageName, java.lang.String variant) throws java.io.IOException {
    // Argument order matches getAppListing: language, packageName, variant.
    GetAppRater result = new GetAppRater(language, packageName, variant);
    initialize(result);
    return result;
  }

  public class GetAppRater extends AdsEndpointRequest<com.obbemex.api.adsEndpoint.model.AppRaterResponse> {

    private static final String REST_PATH = "apprater/{language}/{packageName}/{variant}";

    protected GetAppRater(java.lang.String language, java.lang.String packageName, java.lang.String variant) {
      super(AdsEndpoint.this, "GET", REST_PATH, null, com.obbemex.api.adsEndpoint.model.AppRaterResponse.class);
      this.language = com.google.api.client.util.Preconditions.checkNotNull(language, "Required parameter language must be specified.");
      this.packageName = com.google.api.client.util.Preconditions.checkNotNull(packageName, "Required parameter packageName must be specified.");
      this.variant = com.google.api.client.util.Preconditions.checkNotNull(variant, "Required parameter variant must be specified.");
    }

    @com.google.api.client.util.Key
    private java.lang.String language;

    @com.google.api.client.util.Key
    private java.lang.String packageName;

    @com.google.api.client.util.Key
    private java.lang.String variant;
  }

  /**
   * Create a request for the method "listLocale".
   *
   * @return the request
   */
  public ListLocale listLocale() throws java.io.IOException {
    // Takes no parameters; the fixed path "locale" is sent as is.
    ListLocale result = new ListLocale();
    initialize(result);
    return result;
  }

  public class ListLocale extends AdsEndpointRequest<com.obbemex.api.adsEndpoint.model.CollectionResponseLocale> {

    private static final String REST_PATH = "locale";

    protected ListLocale() {
      super(AdsEndpoint.this, "GET", REST_PATH, null, com.obbemex.api.adsEndpoint.model.CollectionResponseLocale.class);
    }
  }

  /**
   * Create a request for the method "getApplications".
   *
   * @return the request
   */
  public GetApplications getApplications() throws java.io.IOException {
    // Takes no parameters; the fixed path "application" is sent as is.
    GetApplications result = new GetApplications();
    initialize(result);
    return result;
  }

  public class GetApplications extends AdsEndpointRequest<com.obbemex.api.adsEndpoint.model.CollectionResponseApplication> {

    private static final String REST_PATH = "application";

    protected GetApplications() {
      super(AdsEndpoint.this, "GET", REST_PATH, null, com.obbemex.api.adsEndpoint.model.CollectionResponseApplication.class);
    }
  }

  /**
   * Builder for {@link AdsEndpoint}.
   */
  public static final class Builder extends com.google.api.client.googleapis.services.json.AbstractGoogleJsonClient.Builder {

    /**
     * Returns an instance of a new builder.
     *
     * @param transport HTTP transport, which should normally be:
     *        <ul>
     *        <li>Google App Engine:
     *        {@code com.google.api.client.extensions.appengine.http.UrlFetchTransport}</li>
     *        <li>Android: {@code newCompatibleTransport} from
     *        {@code com.google.api.client.extensions.android.http.AndroidHttp}</li>
     *        <li>Java: {@link com.google.api.client.googleapis.javanet.GoogleNetHttpTransport#newTrustedTransport()}
     *        </li>
     *        </ul>
     * @param jsonFactory JSON factory
     * @param httpRequestInitializer HTTP request initializer or {@code null} for none
     */
    public Builder(com.google.api.client.http.HttpTransport transport, com.google.api.client.json.JsonFactory jsonFactory,
        com.google.api.client.http.HttpRequestInitializer httpRequestInitializer) {
      // false tells the client that responses are not wrapped in a "data" object. The root URL
      // starts as DEFAULT_ROOT_URL until setRootUrl replaces it.
      super(
          transport,
          jsonFactory,
          DEFAULT_ROOT_URL,
          DEFAULT_SERVICE_PATH,
          httpRequestInitializer,
          false);
    }

    /** Builds a new instance of {@link AdsEndpoint}. */
    @Override
    public AdsEndpoint build() {
      // The new client copies the builder's settings, so later builder changes do not reach it.
      return new AdsEndpoint(this);
    }

    @Override
    public Builder setRootUrl(String rootUrl) {
      // Narrowed return type keeps chained calls on this Builder, so build still returns
      // AdsEndpoint.
      return (Builder) super.setRootUrl(rootUrl);
    }

    @Override
    public Builder setGoogleClientRequestInitializer(
        com.google.api.client.googleapis.services.GoogleClientRequestInitializer googleClientRequestInitializer) {
      // Narrowed return type for chaining, as with setRootUrl.
      return (Builder) super.setGoogleClientRequestInitializer(googleClientRequestInitializer);
    }
  }
}
