package com.evbetix.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the insurer's API server (ServicesModule's base URL, set through the setting
 * iotfapp.api.baseUrl). It keeps what it is sent and answers from that state.
 */
public class ApiServer extends Dispatcher {

    public static final String BASE_PATH = "/proxy/enterprise-ext/ext/integration/insure/";

    private final MockWebServer server = new MockWebServer();
    private final Gson gson = new Gson();

    /** The newest version of the app, and the oldest one that may still be used. */
    public int[] currentVersion = {1, 0, 0};
    public int[] minimumVersion = {1, 0, 0};

    /** Starts the server on this machine and points the app at it. */
    public ApiServer start() throws IOException {
        server.setDispatcher(this);
        server.start();
        System.setProperty("iotfapp.api.baseUrl", server.url(BASE_PATH).toString());
        return this;
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        List<String> path = request.getRequestUrl().pathSegments();
        JsonObject body = gson.fromJson(request.getBody().readUtf8(), JsonObject.class);
        switch (path.get(path.size() - 1)) {
            case "checkVersion":
                return json(checkVersion(body));
            default:
                return new MockResponse().setResponseCode(404);
        }
    }

    private JsonObject checkVersion(JsonObject body) {
        int[] version = {body.get("deviceMajorVersion").getAsInt(), body.get("deviceMinorVersion").getAsInt(),
                body.get("devicePatchVersion").getAsInt()};
        JsonObject upgrade = new JsonObject();
        boolean force = compare(version, minimumVersion) < 0;
        boolean soft = !force && compare(version, currentVersion) < 0;
        upgrade.addProperty("forceUpgradeRequired", force);
        upgrade.addProperty("softUpgradeRequired", soft);
        if (force || soft) {
            upgrade.addProperty("message", "Version " + currentVersion[0] + "." + currentVersion[1] + "."
                    + currentVersion[2] + " is available.");
        }
        JsonObject reply = new JsonObject();
        reply.add("upgradeManagement", upgrade);
        reply.add("toggles", new JsonObject());
        return reply;
    }

    private static int compare(int[] a, int[] b) {
        for (int i = 0; i < a.length; i++) {
            if (a[i] != b[i]) {
                return Integer.compare(a[i], b[i]);
            }
        }
        return 0;
    }

    private MockResponse json(Object reply) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(reply));
    }
}
