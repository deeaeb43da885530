package com.evbetix.stubs;

import com.dortelor.core.model.thrift.DeviceInfo;
import com.dortelor.core.model.thrift.HardEventDetectionConfiguration;
import com.dortelor.core.model.thrift.HardEventDetectionPeakCheckConfiguration;
import com.dortelor.core.model.thrift.SdkAuth;
import com.dortelor.core.model.thrift.SdkConfiguration;
import com.dortelor.core.model.thrift.SdkToken;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.protocol.BinaryProtocol;
import com.microsoft.thrifty.transport.BufferTransport;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.Credentials;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stand-in for the telematics SDK's backend (the SDK's base URL, set through the setting
 * dortelor.sdk.baseUrl): sdk/auth, sdk/person, sdk/link-legacy-install, auth/token, the
 * configuration (sdk/{person id}), the payload submissions (sdk/{person id}/payloads) and the
 * store the event log and the log files are uploaded to (sdk/{person id}/events/{file},
 * sdk/{person id}/logs/{file}). It knows one app id and secret, keeps the users and tokens it
 * hands out and the payloads, events and logs it is sent, and answers from them.
 */
public class TelematicsServer extends Dispatcher {

    private final MockWebServer server = new MockWebServer();
    private final Gson gson = new Gson();
    private final String appId;
    private final String secret;
    private final Map<String, User> usersByAccessToken = new HashMap<>();
    private final Map<String, User> usersByRefreshToken = new HashMap<>();
    private final Map<String, User> usersByPerson = new HashMap<>();

    /** The configuration handed to every user; the backend's operators change it. */
    public SdkConfiguration configuration;
    /** Whether the users it creates are active. */
    public boolean newUsersActive = true;
    /** How long an access token lives. */
    public long tokenLifetimeMillis = 60 * 60 * 1000L;
    /** The paths of the requests it answered, in order. */
    public final List<String> served = Collections.synchronizedList(new java.util.ArrayList<String>());
    /** The events uploaded from the SDK's event log, by the person id of the user who sent them. */
    public final Map<String, List<unnamed.Event>> events = new HashMap<>();
    /** The payloads submitted, by the person id of the user who sent them. */
    public final Map<String, List<com.dortelor.core.model.thrift.Payload>> payloads = new HashMap<>();
    /** The log files uploaded, by person id and file name. */
    public final Map<String, Map<String, String>> logs = new HashMap<>();
    /** The devices that authenticated, as they described themselves. */
    public final List<DeviceInfo> devices = Collections.synchronizedList(new java.util.ArrayList<DeviceInfo>());

    public static final class User {
        /** The user id, which is also the person id the backend hands out. */
        public final String personId = UUID.randomUUID().toString();
        public boolean active = true;
        String accessToken;
        String refreshToken;
        long expiresAt;
    }

    public TelematicsServer(String appId, String secret) {
        this.appId = appId;
        this.secret = secret;
        this.configuration = new SdkConfiguration.Builder()
                .logging(false).killswitch("enable_sdk_at_version_4.0.0")
                .sensorData(true).screenEvents(true).callEvents(true).bluetoothEvents(false)
                .wifiEligiblePayloads(Collections.<Byte>emptyList()).mobileEligiblePayloads(Collections.<Byte>emptyList())
                .wifiQuotaMb((short) 100).mobileQuotaMb((short) 20).diskQuotaMb((short) 50)
                .metaUserEnabled(false)
                // Hard events: runs above 10.8 m/s² (gravity included), whatever the speed.
                .hardEventDetectionConfig(new HardEventDetectionConfiguration.Builder().enabled(true)
                        .secretKey(Collections.singletonMap((short) 0, new HardEventDetectionPeakCheckConfiguration.Builder()
                                .peakThreshold((short) 11).build())).build())
                .build();
    }

    /** Starts the server on this machine and points the SDK at it. */
    public TelematicsServer start() throws IOException {
        server.setDispatcher(this);
        server.start();
        System.setProperty("dortelor.sdk.baseUrl", server.url("/").toString());
        return this;
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    public String url() {
        return server.url("/").toString();
    }

    public synchronized User user(String personId) {
        return usersByPerson.get(personId);
    }

    /** Ends the user's access token now, as its lifetime running out would. */
    public synchronized void expire(String personId) {
        usersByPerson.get(personId).expiresAt = System.currentTimeMillis();
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        served.add(path);
        try {
            if (path.equals("/sdk/auth")) {
                return auth(request);
            } else if (path.equals("/auth/token")) {
                return refresh(request);
            }
            User user = usersByAccessToken.get(bearer(request));
            if (user == null || user.expiresAt <= System.currentTimeMillis()) {
                return new MockResponse().setResponseCode(401);
            }
            if (path.equals("/sdk/person") || path.equals("/sdk/link-legacy-install")) {
                JsonObject person = new JsonObject();
                person.addProperty("person_id", user.personId);
                person.addProperty("is_active", user.active);
                return new MockResponse().setBody(gson.toJson(person));
            } else if (path.equals("/sdk/" + user.personId)) {
                read(request, DeviceInfo.ADAPTER);
                return thrift(configuration, SdkConfiguration.ADAPTER);
            } else if (path.startsWith("/sdk/" + user.personId + "/events/")) {
                // An event log file: one event, gzip-compressed.
                unnamed.Event event = unnamed.Event.ADAPTER.read(new BinaryProtocol(new BufferTransport(
                        new Buffer().readFrom(new java.util.zip.GZIPInputStream(request.getBody().inputStream())))));
                if (!events.containsKey(user.personId)) {
                    events.put(user.personId, new java.util.ArrayList<unnamed.Event>());
                }
                events.get(user.personId).add(event);
                return new MockResponse().setResponseCode(201);
            } else if (path.equals("/sdk/" + user.personId + "/payloads")) {
                if (!payloads.containsKey(user.personId)) {
                    payloads.put(user.personId, new java.util.ArrayList<com.dortelor.core.model.thrift.Payload>());
                }
                payloads.get(user.personId).add(read(request, com.dortelor.core.model.thrift.Payload.ADAPTER));
                return new MockResponse().setResponseCode(201);
            } else if (path.startsWith("/sdk/" + user.personId + "/logs/")) {
                if (!logs.containsKey(user.personId)) {
                    logs.put(user.personId, new HashMap<String, String>());
                }
                logs.get(user.personId).put(path.substring(path.lastIndexOf('/') + 1), request.getBody().readUtf8());
                return new MockResponse().setResponseCode(201);
            }
            return new MockResponse().setResponseCode(404);
        } catch (IOException e) {
            return new MockResponse().setResponseCode(400);
        }
    }

    private MockResponse auth(RecordedRequest request) throws IOException {
        if (!Credentials.basic(appId, secret).equals(request.getHeader("Authorization"))) {
            return new MockResponse().setResponseCode(401);
        }
        devices.add(read(request, DeviceInfo.ADAPTER));
        User user = new User();
        user.active = newUsersActive;
        usersByPerson.put(user.personId, user);
        issueTokens(user);
        SdkToken token = new SdkToken.Builder().userId(user.personId).token(user.accessToken)
                .refreshToken(user.refreshToken).expiresAt(user.expiresAt).build();
        return thrift(new SdkAuth.Builder().setToken(token).setConfiguration(configuration).build(), SdkAuth.ADAPTER);
    }

    private MockResponse refresh(RecordedRequest request) {
        JsonObject body = gson.fromJson(request.getBody().readUtf8(), JsonObject.class);
        User user = usersByRefreshToken.get(body.has("refresh_token") ? body.get("refresh_token").getAsString() : null);
        if (!"refresh_token".equals(body.get("grant_type").getAsString()) || user == null) {
            return new MockResponse().setResponseCode(400);
        }
        usersByAccessToken.remove(user.accessToken);
        usersByRefreshToken.remove(user.refreshToken);
        issueTokens(user);
        JsonObject token = new JsonObject();
        token.addProperty("token", user.accessToken);
        token.addProperty("refresh_token", user.refreshToken);
        token.addProperty("expires_at", user.expiresAt);
        return new MockResponse().setBody(gson.toJson(token));
    }

    private void issueTokens(User user) {
        user.accessToken = UUID.randomUUID().toString();
        user.refreshToken = UUID.randomUUID().toString();
        user.expiresAt = System.currentTimeMillis() + tokenLifetimeMillis;
        usersByAccessToken.put(user.accessToken, user);
        usersByRefreshToken.put(user.refreshToken, user);
    }

    private static String bearer(RecordedRequest request) {
        String header = request.getHeader("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring(7) : null;
    }

    private static <T> T read(RecordedRequest request, Adapter<T, ?> adapter) throws IOException {
        return adapter.read(new BinaryProtocol(new BufferTransport(request.getBody())));
    }

    private static <T> MockResponse thrift(T struct, Adapter<T, ?> adapter) throws IOException {
        Buffer buffer = new Buffer();
        adapter.write(new BinaryProtocol(new BufferTransport(buffer)), struct);
        return new MockResponse().setHeader("Content-Type", "application/x-thrift").setBody(buffer);
    }
}
