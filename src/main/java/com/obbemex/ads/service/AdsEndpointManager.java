/*
 * Wraps a generated AdsEndpoint client in one shared instance that callers reach through
 * getInstance(). The constructor builds the client once. It chooses the JSON parser by API level,
 * turns off gzip for every request, and points at either the dev server from Settings or the
 * production root. Each public method builds one call on that client and executes it
 * synchronously, then returns the parsed response, returns its item list, or discards it. Every
 * call does network I/O on the calling thread and passes any IOException to the caller.
 */
package com.obbemex.ads.service;

import android.os.Build;

import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.extensions.android.json.AndroidJsonFactory;
import com.google.api.client.googleapis.services.AbstractGoogleClientRequest;
import com.google.api.client.googleapis.services.GoogleClientRequestInitializer;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.obbemex.ads.setting.Settings;
import com.obbemex.api.adsEndpoint.AdsEndpoint;
import com.obbemex.api.adsEndpoint.model.AppRaterResponse;
import com.obbemex.api.adsEndpoint.model.Application;
import com.obbemex.api.adsEndpoint.model.COResponse;
import com.obbemex.api.adsEndpoint.model.Campaign;
import com.obbemex.api.adsEndpoint.model.CampaignLocale;
import com.obbemex.api.adsEndpoint.model.CollectionResponseApplication;
import com.obbemex.api.adsEndpoint.model.CollectionResponseCampaign;
import com.obbemex.api.adsEndpoint.model.CollectionResponseListing;
import com.obbemex.api.adsEndpoint.model.CollectionResponseLocale;
import com.obbemex.api.adsEndpoint.model.CollectionResponseScreen;
import com.obbemex.api.adsEndpoint.model.Locale;
import com.obbemex.api.adsEndpoint.model.Screen;

import java.io.IOException;
import java.util.List;

public class AdsEndpointManager {
    private final AdsEndpoint mService;

    /**
     * Created lazily by the first getInstance() call, then returned to every later caller.
     */
    private static AdsEndpointManager sEndpoint;

    public static AdsEndpointManager getInstance() {
        if (sEndpoint == null) {
            sEndpoint = new AdsEndpointManager();
        }
        return sEndpoint;
    }

    public AdsEndpointManager() {
        // The third builder argument is null, so no HttpRequestInitializer such as credentials is
        // attached; per-request setup happens only in the GoogleClientRequestInitializer below.
        AdsEndpoint.Builder builder = new AdsEndpoint.Builder(AndroidHttp.newCompatibleTransport(),
                getJsonFactory(), null)
                .setGoogleClientRequestInitializer(new GoogleClientRequestInitializer() {
                    @Override
                    public void initialize(AbstractGoogleClientRequest<?> abstractGoogleClientRequest)
                            throws IOException {
                        // Runs for every request this client creates, so all request bodies go out
                        // uncompressed.
                        abstractGoogleClientRequest.setDisableGZipContent(true);
                    }
                });

        // Non-production builds talk to the dev server of Settings over plain HTTP;
        // getBlobImageUrl rewrites image hosts to the same address, so both read one setting.
        if (!Settings.isProduction()) {
            builder.setRootUrl("http://" + Settings.getDevServer() + "/_ah/api");
        } else {
            // Production endpoint
            builder.setRootUrl(
                    "https://api.backend.example/_ah/api");
        }
        // mService is final and built only here; every method below sends its requests through it.
        mService = builder.build();
    }

    /**
     * android.util.JsonReader, which AndroidJsonFactory wraps, exists only from API level 11, so a
     * device on API 10 gets JacksonFactory while one on API 19 gets AndroidJsonFactory.
     */
    public static final JsonFactory getJsonFactory() {
        JsonFactory factory = null;
        int curApiVersion = Build.VERSION.SDK_INT;
        if (curApiVersion >= 11) {
            factory = new AndroidJsonFactory();
        } else {
            factory = new JacksonFactory();
        }
        return factory;
    }

    public COResponse getCampaignById(String packageName,
            String language, String region) throws IOException {
        // Arguments pass through to getCampaignOrder in the same order; execute() blocks until the
        // response arrives or an IOException is thrown.
        COResponse responseInventoryOrder = mService.getCampaignOrder(
                packageName,
                language,
                region).execute();
        return responseInventoryOrder;
    }

    public CampaignLocale getAppLocale(String inventoryId,
            String language, String variant)
            throws IOException {
        return mService.getCampaignLocale(inventoryId, language, variant).execute();
    }

    public CollectionResponseListing getAppListing(String packageName,
            String language, String variant) throws IOException {
        // The endpoint method takes language before packageName, so the first two arguments are
        // passed in swapped order.
        return mService.getAppListing(language, packageName, variant).execute();
    }

    public void trackView(String campaignOrderId, String language) throws IOException {
        // The response body is never read; only a failure reaches the caller, as an IOException.
        mService.trackView(campaignOrderId, language).execute();
    }

    public void trackClick(String campaignOrderId, String language) throws IOException {
        mService.trackClick(campaignOrderId, language).execute();
    }

    public List<Campaign> listCampaigns() throws IOException {
        CollectionResponseCampaign campaignList = mService.listCampaign().execute();
        // The collection wrapper is dropped and its item list returned as it is, with no null
        // check.
        List<Campaign> list = campaignList.getItems();
        return list;
    }

    public List<Screen> listScreens(String campaignId,
            String localeId) throws IOException {
        CollectionResponseScreen screenList = mService.listScreens(campaignId, localeId)
                .execute();
        return screenList.getItems();
    }

    public AppRaterResponse getAppRater(String packageName, String language,
            String variant) throws IOException {
        // As in getAppListing, the endpoint expects language first, then packageName.
        AppRaterResponse appRater =
                mService.getAppRater(language, packageName, variant)
                        .execute();
        return appRater;
    }

    public List<Locale> listLocales() throws IOException {
        CollectionResponseLocale locales = mService.listLocale().execute();
        return locales.getItems();
    }

    public List<Application> listApplications() throws IOException {
        CollectionResponseApplication applications = mService.getApplications().execute();
        return applications.getItems();
    }

}
