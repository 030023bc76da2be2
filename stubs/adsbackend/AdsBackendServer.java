/*
 * Stand-in for the ads backend: the Cloud Endpoints API "adsEndpoint" v1 that the client
 * com.obbemex.api.adsEndpoint.AdsEndpoint calls. The real service can't be had here, so this small
 * HTTP server on loopback answers the client's ten routes from the data file beside it
 * (stubs/adsbackend/ads-data.json) and counts views and clicks in memory.
 */
package adsbackend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Start from the project root: {@code mvn -q -B compile
 * org.codehaus.mojo:exec-maven-plugin:3.5.0:java -Dexec.mainClass=adsbackend.AdsBackendServer
 * -Dexec.args="8080 stubs/adsbackend/ads-data.json"}; the arguments (port, data file) are
 * optional. Then run the app with -Dcom.obbemex.ads.devServer=127.0.0.1:8080.
 */
public class AdsBackendServer {
    public static final String BASE_PATH = "/_ah/api/adsEndpoint/v1/";
    public static final String DEFAULT_DATA_FILE = "stubs/adsbackend/ads-data.json";
    public static final int DEFAULT_PORT = 8080;

    private static final int VIEWS = 0;
    private static final int CLICKS = 1;

    private final HttpServer mServer;
    private final JsonObject mData;
    /** campaign order id -> language -> {views, clicks} */
    private final Map<String, Map<String, long[]>> mCounts = new HashMap<>();

    private AdsBackendServer(HttpServer server, JsonObject data) {
        mServer = server;
        mData = data;
    }

    /**
     * Serves the data file on 127.0.0.1; port 0 picks a free port.
     */
    public static AdsBackendServer start(int port, String dataFile) throws IOException {
        JsonObject data;
        try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get(dataFile)),
                StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        final AdsBackendServer backend = new AdsBackendServer(server, data);
        server.createContext(BASE_PATH, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                backend.handle(exchange);
            }
        });
        server.start();
        return backend;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        String dataFile = args.length > 1 ? args[1] : DEFAULT_DATA_FILE;
        AdsBackendServer backend = start(port, dataFile);
        System.out.println("Ads backend stand-in on http://127.0.0.1:" + backend.getPort()
                + BASE_PATH + " serving " + dataFile);
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    public synchronized long getViewCount(String campaignOrderId) {
        return total(campaignOrderId, VIEWS);
    }

    public synchronized long getClickCount(String campaignOrderId) {
        return total(campaignOrderId, CLICKS);
    }

    private long total(String campaignOrderId, int kind) {
        long sum = 0;
        Map<String, long[]> byLanguage = mCounts.get(campaignOrderId);
        if (byLanguage != null) {
            for (long[] counts : byLanguage.values()) {
                sum += counts[kind];
            }
        }
        return sum;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getRawPath().substring(BASE_PATH.length())
                .split("/", -1);
        for (int i = 0; i < parts.length; i++) {
            parts[i] = URLDecoder.decode(parts[i], "UTF-8");
        }
        int status;
        JsonElement body;
        try {
            body = route(exchange.getRequestMethod(), parts);
            status = body == null ? 204 : 200;
            if (body != null) {
                body = body.deepCopy();
                absoluteImageUrls(body);
            }
        } catch (NotFoundException e) {
            status = 404;
            body = error(404, "notFound", e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            body = error(500, "backendError", String.valueOf(e));
        }
        if (body == null) {
            exchange.sendResponseHeaders(status, -1);
        } else {
            byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(status, bytes.length);
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
        }
        exchange.close();
    }

    private JsonElement route(String method, String[] p) throws NotFoundException {
        String name = p[0];
        if ("GET".equals(method)) {
            if (name.equals("campaignorder") && p.length == 4) {
                return campaignOrder(p[1], p[2], p[3]);
            } else if (name.equals("campaignlocale") && p.length == 4) {
                return campaignLocale(p[1], p[2], p[3]);
            } else if (name.equals("applisting") && p.length == 4) {
                return appListing(p[1], p[2], p[3]);
            } else if (name.equals("campaign") && p.length == 1) {
                return collection(mData.getAsJsonArray("campaigns"));
            } else if (name.equals("screens") && p.length == 3) {
                return screens(p[1], p[2]);
            } else if (name.equals("apprater") && p.length == 4) {
                return appRater(p[1], p[2], p[3]);
            } else if (name.equals("locale") && p.length == 1) {
                return collection(mData.getAsJsonArray("locales"));
            } else if (name.equals("application") && p.length == 1) {
                return applications();
            }
        } else if ("POST".equals(method) && p.length == 3) {
            if (name.equals("trackview")) {
                track(p[1], p[2], VIEWS);
                return null;
            } else if (name.equals("trackclick")) {
                track(p[1], p[2], CLICKS);
                return null;
            }
        }
        throw new NotFoundException("No such method: " + method + " " + name);
    }

    private JsonObject campaignOrder(String packageName, String language, String region)
            throws NotFoundException {
        JsonObject app = application(packageName);
        JsonArray coList = new JsonArray();
        for (JsonObject order : sortedByOrder(app.getAsJsonArray("invList"))) {
            JsonObject co = new JsonObject();
            co.add("id", order.get("id"));
            co.add("order", order.get("order"));
            co.add("enabled", order.get("enabled"));
            co.add("inventory", campaignIn(campaign(string(order, "campaignId")), language, region));
            co.add("viewStatisticList", viewStats(string(order, "id")));
            coList.add(co);
        }
        JsonObject response = new JsonObject();
        response.add("coList", coList);
        response.add("enabled", app.get("isEnabled"));
        response.add("isEnabled", app.get("isEnabled"));
        response.add("launchEnabled", app.get("isLaunchAdsEnabled"));
        response.add("noShowThreshold", app.get("noShowThreshold"));
        response.add("rotation", app.get("rotateCount"));
        response.add("waitAppRater", app.get("isWaitAppRater"));
        return response;
    }

    private JsonObject campaignLocale(String campaignId, String language, String variant)
            throws NotFoundException {
        JsonArray locales = campaign(campaignId).getAsJsonArray("locales");
        String match = matchLanguage(languagesOf(locales), language, variant);
        if (match == null) {
            throw new NotFoundException("Campaign " + campaignId + " has no locale " + language);
        }
        return find(locales, "language", match);
    }

    private JsonObject appListing(String language, String packageName, String variant)
            throws NotFoundException {
        JsonArray items = new JsonArray();
        for (JsonObject listing : sortedByOrder(application(packageName).getAsJsonArray("appListing"))) {
            JsonObject item = new JsonObject();
            item.add("id", listing.get("id"));
            item.add("order", listing.get("order"));
            item.add("enabled", listing.get("enabled"));
            item.add("campaign", campaignIn(campaign(string(listing, "campaignId")), language, variant));
            items.add(item);
        }
        return collection(items);
    }

    private JsonObject screens(String campaignId, String localeId) throws NotFoundException {
        JsonObject locale = find(campaign(campaignId).getAsJsonArray("locales"), "id", localeId);
        if (locale == null) {
            throw new NotFoundException("Campaign " + campaignId + " has no locale id " + localeId);
        }
        JsonArray items = new JsonArray();
        for (JsonObject screen : sortedByOrder(locale.getAsJsonArray("screens"))) {
            items.add(screen);
        }
        return collection(items);
    }

    private JsonObject appRater(String language, String packageName, String variant)
            throws NotFoundException {
        JsonObject app = application(packageName);
        JsonObject raters = app.getAsJsonObject("raters");
        String match = matchLanguage(new ArrayList<>(raters.keySet()), language, variant);
        if (match == null) {
            throw new NotFoundException("No app rater for " + packageName + " in " + language);
        }
        JsonObject rater = raters.getAsJsonObject(match).deepCopy();
        rater.addProperty("locId", match);
        JsonObject locale = find(mData.getAsJsonArray("locales"), "id", match);
        if (locale != null) {
            rater.add("localeDescription", locale.get("description"));
        }
        JsonObject response = new JsonObject();
        response.addProperty("packageName", packageName);
        response.add("daysBeforeLaunch", app.get("raterDays"));
        response.add("launchCount", app.get("raterLaunchCount"));
        response.add("isEnabled", app.get("raterIsEnabled"));
        response.add("enabled", app.get("isEnabled"));
        response.add("rater", rater);
        return response;
    }

    private JsonObject applications() {
        JsonArray items = new JsonArray();
        for (JsonElement element : mData.getAsJsonArray("applications")) {
            JsonObject app = element.getAsJsonObject().deepCopy();
            app.remove("invList");
            app.remove("appListing");
            app.remove("raters");
            items.add(app);
        }
        return collection(items);
    }

    private synchronized void track(String campaignOrderId, String language, int kind)
            throws NotFoundException {
        boolean known = false;
        for (JsonElement app : mData.getAsJsonArray("applications")) {
            known |= find(app.getAsJsonObject().getAsJsonArray("invList"), "id", campaignOrderId) != null;
        }
        if (!known) {
            throw new NotFoundException("No campaign order " + campaignOrderId);
        }
        Map<String, long[]> byLanguage = mCounts.get(campaignOrderId);
        if (byLanguage == null) {
            byLanguage = new HashMap<>();
            mCounts.put(campaignOrderId, byLanguage);
        }
        long[] counts = byLanguage.get(language);
        if (counts == null) {
            counts = new long[2];
            byLanguage.put(language, counts);
        }
        counts[kind]++;
    }

    private synchronized JsonArray viewStats(String campaignOrderId) {
        JsonArray stats = new JsonArray();
        Map<String, long[]> byLanguage = mCounts.get(campaignOrderId);
        if (byLanguage != null) {
            for (Map.Entry<String, long[]> entry : byLanguage.entrySet()) {
                JsonObject stat = new JsonObject();
                stat.addProperty("language", entry.getKey());
                stat.addProperty("viewCount", String.valueOf(entry.getValue()[VIEWS]));
                stat.addProperty("clickCount", String.valueOf(entry.getValue()[CLICKS]));
                stats.add(stat);
            }
        }
        return stats;
    }

    private JsonObject application(String packageName) throws NotFoundException {
        JsonObject app = find(mData.getAsJsonArray("applications"), "id", packageName);
        if (app == null) {
            throw new NotFoundException("No application " + packageName);
        }
        return app;
    }

    private JsonObject campaign(String campaignId) throws NotFoundException {
        JsonObject campaign = find(mData.getAsJsonArray("campaigns"), "id", campaignId);
        if (campaign == null) {
            throw new NotFoundException("No campaign " + campaignId);
        }
        return campaign;
    }

    /**
     * The campaign with only its locale in the language asked (none when it has no such locale).
     */
    private JsonObject campaignIn(JsonObject campaign, String language, String variant) {
        JsonObject copy = campaign.deepCopy();
        JsonArray locales = new JsonArray();
        String match = matchLanguage(languagesOf(campaign.getAsJsonArray("locales")), language, variant);
        if (match != null) {
            locales.add(find(campaign.getAsJsonArray("locales"), "language", match));
        }
        copy.add("locales", locales);
        return copy;
    }

    /**
     * language_VARIANT, else the language, else English; null when none of them is offered.
     */
    private static String matchLanguage(List<String> offered, String language, String variant) {
        String[] wanted = {language + "_" + variant, language, "en"};
        for (String want : wanted) {
            for (String name : offered) {
                if (name.equalsIgnoreCase(want)) {
                    return name;
                }
            }
        }
        return null;
    }

    private static List<String> languagesOf(JsonArray locales) {
        List<String> languages = new ArrayList<>();
        for (JsonElement locale : locales) {
            languages.add(string(locale.getAsJsonObject(), "language"));
        }
        return languages;
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement element : array) {
            if (value.equals(string(element.getAsJsonObject(), key))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String string(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsString() : null;
    }

    private static List<JsonObject> sortedByOrder(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : array) {
            list.add(element.getAsJsonObject());
        }
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Integer.compare(a.get("order").getAsInt(), b.get("order").getAsInt());
            }
        });
        return list;
    }

    private static JsonObject collection(JsonArray items) {
        JsonObject response = new JsonObject();
        response.add("items", items);
        return response;
    }

    /**
     * Image paths in the data are served the way the dev server reports them: on localhost with
     * this server's port (Utility.getBlobImageUrl rewrites localhost to the dev host).
     */
    private void absoluteImageUrls(JsonElement element) {
        if (element.isJsonArray()) {
            for (JsonElement child : element.getAsJsonArray()) {
                absoluteImageUrls(child);
            }
        } else if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            String url = string(object, "imageUrl");
            if (url != null && url.startsWith("/")) {
                object.addProperty("imageUrl", "http://localhost:" + getPort() + url);
            }
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                absoluteImageUrls(entry.getValue());
            }
        }
    }

    /**
     * The error body Google APIs send, which the client turns into a GoogleJsonResponseException.
     */
    private static JsonObject error(int code, String reason, String message) {
        JsonObject item = new JsonObject();
        item.addProperty("domain", "global");
        item.addProperty("reason", reason);
        item.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(item);
        JsonObject error = new JsonObject();
        error.add("errors", errors);
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("error", error);
        return body;
    }

    private static class NotFoundException extends Exception {
        NotFoundException(String message) {
            super(message);
        }
    }
}
