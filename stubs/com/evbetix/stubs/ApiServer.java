package com.evbetix.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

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

    /** The insurer's policyholders it knows: ID or passport number to cell number. */
    public final Map<String, String> policyholders = new HashMap<>();

    /** The OTP messages it sent: cell number to the last OTP sent there. */
    public final Map<String, String> sentOtps = new HashMap<>();

    /** How long an OAuth token it gives out stays valid. */
    public long tokenLifetimeMillis = 15 * 60 * 1000;

    public static final int OTP_TRIES = 3;

    /** A user who started registration, with the OTP, device and tokens given out to them. */
    public static class User {
        public String userId = UUID.randomUUID().toString();
        public String idNumber;
        public String cellNumber;
        public String nickname;
        public String dortelorId;
        String otp;
        int otpRetriesLeft;
        boolean otpVerified;
        /** The user's standing that the dashboard shows: rank, rewards, and the last trip's figures under the API's keys. */
        public String currentRank;
        public String totalAvailable;
        public String totalPending;
        public String payDate;
        public final JsonObject lastTrip = new JsonObject();
        /** The policyholder's details that the profile shows. */
        public String firstname;
        public String surname;
        public String emailAddress;
        /** The feedback messages the user sent, and the device's push notification token. */
        public final List<String> feedback = new java.util.ArrayList<>();
        public String pushNotificationToken;
        /** The user's moments: segment id to what it says about the user. */
        public final Map<String, String> moments = new java.util.LinkedHashMap<>();
        /**
         * The user's trips under the API's keys (id, startTime, endTime, distance, the scores,
         * vehicleRegistration, and for the map mapData, an encoded polyline, and tripMapDetails),
         * and the user's vehicles (vehicleMake, vehicleModel, vehicleRegistration).
         */
        public final List<JsonObject> trips = new java.util.ArrayList<>();
        public final List<JsonObject> vehicles = new java.util.ArrayList<>();
    }

    /** An OAuth token it gave out, with the user, its expiry and its refresh token. */
    static class Token {
        User user;
        long expiresAt;
        String refreshToken;
    }

    /**
     * The weather cells it tracks, as the weather calls give them: period, speed, direction, dbz
     * and the outline (geometry of x/y points).
     */
    public final List<JsonObject> weatherCells = new java.util.ArrayList<>();

    public final Map<String, User> usersById = new HashMap<>();
    private final Map<String, User> usersByNumber = new HashMap<>();
    private final Map<String, String[]> devicesByAlias = new HashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, Token> refreshTokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    /** Starts the server on this machine and points the app at it. */
    public ApiServer start() throws IOException {
        server.setDispatcher(this);
        // TLS 1.2 with the pinned stand-in certificate, as the app's signing transport asks.
        server.useHttps(StandInTls.get().serverSocketFactory(), false);
        server.start();
        System.setProperty("iotfapp.api.baseUrl", server.url(BASE_PATH).newBuilder().host("localhost").build().toString());
        return this;
    }

    /** Stops once the app has sent nothing for a moment, so that no call is left in flight. */
    public void stop() throws IOException {
        int seen;
        do {
            seen = server.getRequestCount();
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
        } while (seen != server.getRequestCount());
        server.shutdown();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        List<String> path = request.getRequestUrl().pathSegments();
        // Claims: the document service takes its uploads as multipart form data.
        if (path.get(path.size() - 1).equals("uploadDocument")) {
            return json(uploadDocument(request));
        }
        JsonObject body = gson.fromJson(request.getBody().readUtf8(), JsonObject.class);
        switch (path.get(path.size() - 1)) {
            // Claims: starting a claim, its case's tasks, its number and status, its documents.
            case "causeCodes":
                return json(causeCodes(body));
            case "initiateClaim":
                return json(initiateClaim(body));
            case "submitTask":
            case "submitListTask":
                return json(submitTask(body));
            case "claimNumber":
                return json(claimNumber(body));
            case "claimStatus":
                return json(claimStatus(request.getRequestUrl().queryParameter("claimNumber")));
            case "createCaseAndDocuments":
                return json(createCaseAndDocuments(body));
            case "deleteDocument":
                return json(deleteDocument(body));
            case "checkVersion":
                return json(checkVersion(body));
            case "initiateRegistration":
                return json(initiateRegistration(body));
            case "initiateAlreadyRegistered":
                return json(initiateAlreadyRegistered(body));
            case "verifyOtp":
                return json(verifyOtp(body));
            case "resendOtp":
                return json(resendOtp(body));
            case "completeRegistration":
                return json(completeRegistration(body));
            case "registerDevice":
                return json(registerDevice(body));
            case "authenticateLogin":
                return json(authenticateLogin(body));
            case "refreshOAuthToken":
                return refreshOAuthToken(body);
            case "updateDortelorId":
                return bearer(request, user -> {
                    user.dortelorId = string(body, "dortelorId");
                    return result("0000", "Success");
                });
            case "dashboardDetails":
                return bearer(request, this::dashboardDetails);
            // Claims
            case "policyDetails":
                return bearer(request, this::policyDetails);
            case "claimsHistory":
                return bearer(request, user -> envelope("0000", "Success", claims(user)));
            case "claimsNotification":
                return bearer(request, user -> claimsNotification(user, body));
            // The dashboard menu's screens.
            case "profileDetails":
                return bearer(request, this::profileDetails);
            case "changeNickname":
                return bearer(request, user -> changeNickname(user, body));
            case "myMoments":
                return bearer(request, this::myMoments);
            case "tripDetailsWithPaging":
            case "tripDetailsWithPagingByDate":
                return bearer(request, user -> trips(user, body));
            case "tripMapData":
                return bearer(request, user -> tripMapData(user, body));
            case "heavyWeatherEvents":
                return json(weatherEvents(body, 50, Double.MAX_VALUE));
            case "moderateWeatherEvents":
                return json(weatherEvents(body, 35, 50));
            case "feedback":
                return bearer(request, user -> feedback(user, body));
            case "pushNotificationToken":
                return bearer(request, user -> {
                    user.pushNotificationToken = string(body, "pushNotificationToken");
                    return result(user.pushNotificationToken == null ? "0009" : "0000", "Success");
                });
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

    private JsonObject initiateRegistration(JsonObject body) {
        String number = string(body, "idNumber");
        String cellNumber = policyholders.get(number);
        if (cellNumber == null) {
            return result("0003", "No policy was found for this ID or passport number.");
        }
        User user = usersByNumber.get(number);
        if (user != null && user.nickname != null) {
            return result("0002", "This ID or passport number is already registered. Please log in.");
        }
        if (user == null) {
            user = new User();
            user.idNumber = number;
            user.cellNumber = cellNumber;
            usersByNumber.put(number, user);
            usersById.put(user.userId, user);
        }
        return registration(user);
    }

    private JsonObject initiateAlreadyRegistered(JsonObject body) {
        User user = usersByNumber.get(string(body, "idNumber"));
        if (user == null || user.nickname == null) {
            return result("0004", "This ID or passport number is not registered.");
        }
        return registration(user);
    }

    private JsonObject registration(User user) {
        sendOtp(user);
        JsonObject reply = result("0000", "Success");
        reply.addProperty("userId", user.userId);
        reply.addProperty("cellNumber", user.cellNumber);
        reply.addProperty("nickname", user.nickname);
        reply.addProperty("cifProfile", true);
        reply.addProperty("policy", true);
        return reply;
    }

    private void sendOtp(User user) {
        user.otp = String.format("%06d", random.nextInt(1000000));
        user.otpRetriesLeft = OTP_TRIES;
        user.otpVerified = false;
        sentOtps.put(user.cellNumber, user.otp);
    }

    private JsonObject verifyOtp(JsonObject body) {
        User user = usersById.get(string(body, "userId"));
        if (user == null || user.otp == null) {
            return result("0004", "No OTP was sent to this user.");
        }
        JsonObject reply;
        if (user.otpRetriesLeft <= 0) {
            reply = result("0006", "No attempts left. Please request a new OTP.");
        } else if (user.otp.equals(string(body, "otpToBeVerified"))) {
            user.otpVerified = true;
            user.otp = null;
            reply = result("0000", "Success");
        } else {
            user.otpRetriesLeft--;
            reply = result("0005", "The OTP is incorrect.");
        }
        reply.addProperty("otpRetriesLeft", user.otpRetriesLeft);
        return reply;
    }

    private JsonObject resendOtp(JsonObject body) {
        User user = usersById.get(string(body, "userId"));
        if (user == null) {
            return result("0004", "Unknown user.");
        }
        sendOtp(user);
        JsonObject reply = result("0000", "Success");
        reply.addProperty("otpRetriesLeft", user.otpRetriesLeft);
        return reply;
    }

    private JsonObject completeRegistration(JsonObject body) {
        User user = usersById.get(string(body, "userId"));
        String nickname = string(body, "nickname");
        if (user == null || !user.otpVerified) {
            return result("0004", "The OTP of this user has not been verified.");
        }
        if (nickname == null || nickname.trim().isEmpty()) {
            return result("0009", "A nickname is required.");
        }
        user.nickname = nickname.trim();
        user.dortelorId = string(body, "dortelorId");
        return result("0000", "Success");
    }

    private JsonObject registerDevice(JsonObject body) {
        User user = usersById.get(string(body, "userId"));
        if (user == null || !user.otpVerified) {
            return result("0004", "The OTP of this user has not been verified.");
        }
        String alias = UUID.randomUUID().toString();
        devicesByAlias.put(alias, new String[] {user.userId, string(body, "deviceId")});
        JsonObject reply = result("0000", "Success");
        reply.addProperty("deviceAlias", alias);
        return reply;
    }

    private JsonObject authenticateLogin(JsonObject body) {
        String[] device = devicesByAlias.get(string(body, "deviceAlias"));
        if (device == null || !device[1].equals(string(body, "deviceId"))) {
            return result("0008", "This device is not registered.");
        }
        User user = usersById.get(device[0]);
        JsonObject reply = tokensFor(user);
        reply.addProperty("dortelorIdRequired", user.dortelorId == null);
        return reply;
    }

    private JsonObject dashboardDetails(User user) {
        JsonObject reply = result("0000", "Success");
        user.lastTrip.entrySet().forEach(field -> reply.add(field.getKey(), field.getValue()));
        reply.addProperty("currentRank", user.currentRank);
        JsonObject rewards = new JsonObject();
        rewards.addProperty("totalAvailable", user.totalAvailable);
        rewards.addProperty("totalPending", user.totalPending);
        rewards.addProperty("payDate", user.payDate);
        reply.add("rewardsBalanceDetails", rewards);
        return reply;
    }

    // Claims: each user's policy with its insured items, and the claims made with their statuses.

    /**
     * Each user's policy under the API's keys (policyNumber, status, personalDetails, vehicleList,
     * buildingList, contentList, allRiskItemDetailsList); a user without one gets code 0007.
     */
    public final Map<String, JsonObject> policies = new HashMap<>();

    /**
     * Each user's claims under the API's keys (claimNumber, itemNumber, insureType, causeCode,
     * status, updatedOn, subStatuses, ...); a claim notification it accepts is added as received.
     */
    public final Map<String, com.google.gson.JsonArray> claimsByUser = new HashMap<>();

    private int claimCount;

    private com.google.gson.JsonArray claims(User user) {
        return claimsByUser.computeIfAbsent(user.userId, id -> new com.google.gson.JsonArray());
    }

    private JsonObject policyDetails(User user) {
        JsonObject policy = policies.get(user.userId);
        return policy == null ? envelope("0007", "No policy was found.", null) : envelope("0000", "Success", policy);
    }

    private JsonObject claimsNotification(User user, JsonObject body) {
        JsonObject policy = policies.get(user.userId);
        if (policy == null || !"ACTIVE".equals(string(policy, "status"))) {
            return envelope("0007", "No active policy was found.", null);
        }
        String itemNumber = string(body, "itemNumber");
        boolean insured = false;
        for (String list : new String[] {"buildingList", "contentList", "allRiskItemDetailsList", "vehicleList"}) {
            if (policy.has(list)) {
                for (com.google.gson.JsonElement item : policy.getAsJsonArray(list)) {
                    JsonObject fields = item.getAsJsonObject();
                    String number = fields.has("itemNumber") ? string(fields, "itemNumber") : string(fields, "itemNo");
                    insured |= number != null && number.equals(itemNumber);
                }
            }
        }
        String[] required = {"contactNumber", "incidentDate", "incidentDescription", "causeCode", "insureType"};
        for (String key : required) {
            if (string(body, key) == null || string(body, key).trim().isEmpty()) {
                return envelope("0010", key + " is required.", null);
            }
        }
        if (!insured) {
            return envelope("0011", "The item is not on the policy.", null);
        }
        JsonObject claim = new JsonObject();
        String claimNumber = String.format("CLM%06d", ++claimCount);
        claim.addProperty("claimNumber", claimNumber);
        claim.addProperty("itemNumber", itemNumber);
        claim.addProperty("insureType", string(body, "insureType"));
        claim.addProperty("causeCode", string(body, "causeCode"));
        claim.addProperty("causeDescription", string(body, "incidentDescription"));
        claim.addProperty("status", "Claim received");
        claim.addProperty("updatedOn", java.time.LocalDateTime.now().withNano(0).toString());
        claim.addProperty("appInd", false);
        vehicle(user.userId, itemNumber, claim);
        claims(user).add(claim);
        return envelope("0000", "Success", new com.google.gson.JsonPrimitive(claimNumber));
    }

    /** A claim on an insured vehicle carries the vehicle's make, model, year and registration. */
    private void vehicle(String userId, String itemNumber, JsonObject claim) {
        JsonObject policy = policies.get(userId);
        if (policy == null || !policy.has("vehicleList") || itemNumber == null || !"MOTOR".equals(string(claim, "insureType"))) {
            return;
        }
        for (com.google.gson.JsonElement item : policy.getAsJsonArray("vehicleList")) {
            JsonObject vehicle = item.getAsJsonObject();
            if (itemNumber.equals(vehicle.has("itemNumber") ? string(vehicle, "itemNumber") : string(vehicle, "itemNo"))) {
                for (String key : new String[] {"make", "model", "year", "registrationNumber"}) {
                    if (vehicle.has(key)) {
                        claim.add(key, vehicle.get(key));
                    }
                }
            }
        }
    }

    private static JsonObject envelope(String code, String message, com.google.gson.JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        reply.add("data", data);
        return reply;
    }

    private JsonObject profileDetails(User user) {
        JsonObject reply = result("0000", "Success");
        reply.addProperty("cellNumber", user.cellNumber);
        reply.addProperty("emailAddress", user.emailAddress);
        reply.addProperty("firstname", user.firstname);
        reply.addProperty("nickname", user.nickname);
        reply.addProperty("surname", user.surname);
        return reply;
    }

    private JsonObject changeNickname(User user, JsonObject body) {
        String nickname = string(body, "nickname");
        if (nickname == null || nickname.trim().isEmpty()) {
            return result("0009", "A nickname is required.");
        }
        user.nickname = nickname.trim();
        return result("0000", "Your nickname was changed.");
    }

    private com.google.gson.JsonArray myMoments(User user) {
        com.google.gson.JsonArray reply = new com.google.gson.JsonArray();
        user.moments.forEach((segment, explanation) -> {
            JsonObject moment = new JsonObject();
            moment.addProperty("segment_definition_id", segment);
            moment.addProperty("explanation_you", explanation);
            reply.add(moment);
        });
        return reply;
    }

    /** A page (from 1) of the user's trips, newest first, for a vehicle and between two times if asked. */
    private JsonObject trips(User user, JsonObject body) {
        String vehicle = string(body, "vehicleRegistration");
        String from = string(body, "startTime");
        String to = string(body, "endTime");
        List<JsonObject> matching = new java.util.ArrayList<>();
        for (JsonObject trip : user.trips) {
            String start = trip.get("startTime").getAsString();
            if ((vehicle == null || vehicle.isEmpty() || vehicle.equals(string(trip, "vehicleRegistration")))
                    && (from == null || start.compareTo(from) >= 0) && (to == null || start.compareTo(to) <= 0)) {
                matching.add(trip);
            }
        }
        matching.sort((a, b) -> b.get("startTime").getAsString().compareTo(a.get("startTime").getAsString()));
        int limit = body.get("limit").getAsInt();
        int first = (body.get("page").getAsInt() - 1) * limit;
        com.google.gson.JsonArray page = new com.google.gson.JsonArray();
        for (int i = first; i >= 0 && i < Math.min(matching.size(), first + limit); i++) {
            JsonObject trip = matching.get(i).deepCopy();
            trip.remove("mapData");
            trip.remove("tripMapDetails");
            page.add(trip);
        }
        JsonObject reply = page.size() == 0 ? result("0001", "No more trips") : result("0000", "Success");
        reply.add("tripDetails", page);
        com.google.gson.JsonArray vehicles = new com.google.gson.JsonArray();
        user.vehicles.forEach(vehicles::add);
        reply.add("userVehicles", vehicles);
        return reply;
    }

    private JsonObject tripMapData(User user, JsonObject body) {
        for (JsonObject trip : user.trips) {
            if (trip.get("id").getAsString().equals(string(body, "id"))) {
                if (!trip.has("mapData")) {
                    return result("0001", "No route was recorded for this trip");
                }
                JsonObject reply = result("0000", "Success");
                reply.add("mapData", trip.get("mapData"));
                reply.add("tripMapDetails", trip.has("tripMapDetails") ? trip.get("tripMapDetails") : new com.google.gson.JsonArray());
                return reply;
            }
        }
        return result("0004", "Unknown trip");
    }

    /** The cells of the period whose reflectivity is in [minDbz, maxDbz), within 50 km of the location. */
    private JsonObject weatherEvents(JsonObject body, double minDbz, double maxDbz) {
        double latitude = Double.parseDouble(string(body, "latitude"));
        double longitude = Double.parseDouble(string(body, "longitude"));
        com.google.gson.JsonArray details = new com.google.gson.JsonArray();
        for (JsonObject cell : weatherCells) {
            double dbz = cell.get("dbz").getAsDouble();
            JsonObject first = cell.getAsJsonArray("geometry").get(0).getAsJsonObject();
            double distance = kilometres(latitude, longitude, first.get("x").getAsDouble(), first.get("y").getAsDouble());
            if (dbz >= minDbz && dbz < maxDbz && distance <= 50 && cell.get("period").getAsString().equals(string(body, "period"))) {
                JsonObject detail = cell.deepCopy();
                detail.addProperty("distance", Math.round(distance * 10) / 10.0);
                details.add(detail);
            }
        }
        JsonObject reply = details.size() == 0 ? result("0007", "No weather events") : result("0000", "Success");
        reply.add("weatherDetails", details);
        return reply;
    }

    private static double kilometres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private JsonObject feedback(User user, JsonObject body) {
        String message = string(body, "message");
        if (message == null || message.trim().isEmpty()) {
            return result("0009", "Please tell us what your feedback is.");
        }
        user.feedback.add(message.trim());
        return result("0000", "Thank you, " + user.nickname + ". We received your feedback.");
    }

    private JsonObject tokensFor(User user) {
        Token token = new Token();
        token.user = user;
        token.expiresAt = System.currentTimeMillis() + tokenLifetimeMillis;
        token.refreshToken = UUID.randomUUID().toString();
        String oauthToken = UUID.randomUUID().toString();
        tokens.put(oauthToken, token);
        refreshTokens.put(token.refreshToken, token);
        JsonObject reply = result("0000", "Success");
        reply.addProperty("oauthToken", oauthToken);
        reply.addProperty("refreshToken", token.refreshToken);
        reply.addProperty("userId", user.userId);
        return reply;
    }

    private MockResponse refreshOAuthToken(JsonObject body) {
        Token token = refreshTokens.remove(string(body, "refreshToken"));
        if (token == null) {
            return new MockResponse().setResponseCode(401).setBody("Token was not recognised");
        }
        return json(tokensFor(token.user));
    }

    private MockResponse bearer(RecordedRequest request, java.util.function.Function<User, ?> call) {
        String header = request.getHeader("Authorization");
        Token token = header == null ? null : tokens.get(header.replaceFirst("^Bearer ", ""));
        if (token == null) {
            return new MockResponse().setResponseCode(401).setBody("Token was not recognised");
        }
        if (token.expiresAt < System.currentTimeMillis()) {
            return new MockResponse().setResponseCode(401).setBody("Token has expired");
        }
        return json(call.apply(token.user));
    }

    private static String string(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
    }

    private static JsonObject result(String code, String message) {
        JsonObject entry = new JsonObject();
        entry.addProperty("code", code);
        entry.addProperty("message", message);
        com.google.gson.JsonArray result = new com.google.gson.JsonArray();
        result.add(entry);
        JsonObject reply = new JsonObject();
        reply.add("result", result);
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

    // Claims: the cause codes of each insured type, and the claims' cases in the workflow with the
    // tasks sent to them and the documents the document service keeps for them.

    /** The cause codes of each insure type, by category under the API's keys (accident, glass, ...). */
    public final Map<String, JsonObject> causeCodes = new HashMap<>();

    /** The tasks a case must have before it gets a claim number: a glass claim's, and any other's. */
    public static final List<String> GLASS_TASKS = java.util.Arrays.asList("incident_description_glass", "glass_damage_assessment");
    public static final List<String> ACCIDENT_TASKS = java.util.Arrays.asList("incident_details", "incident_description", "driver_details");

    /** A claim's case: what it is for, the tasks sent to it, its documents and its claim number. */
    public static class ClaimCase {
        public final String caseInstanceId = UUID.randomUUID().toString();
        public String userId;
        public String insureType;
        public String itemNumber;
        public String causeCode;
        public String policyNumber;
        public final Map<String, com.google.gson.JsonElement> tasks = new java.util.LinkedHashMap<>();
        /** The document service's case, with its required documents by id (a file's name once uploaded, or null). */
        public String documentCaseId;
        public final Map<String, String> documents = new java.util.LinkedHashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public String claimNumber;
        public String status;

        boolean glass(Map<String, JsonObject> causeCodes) {
            JsonObject codes = causeCodes.get(insureType);
            if (codes == null || !codes.has("glass")) {
                return false;
            }
            for (com.google.gson.JsonElement code : codes.getAsJsonArray("glass")) {
                if (causeCode != null && causeCode.equals(string(code.getAsJsonObject(), "code"))) {
                    return true;
                }
            }
            return false;
        }
    }

    public final Map<String, ClaimCase> cases = new java.util.LinkedHashMap<>();

    private static JsonObject reply(String code, String message, com.google.gson.JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        reply.add("data", data);
        return reply;
    }

    private JsonObject causeCodes(JsonObject body) {
        JsonObject codes = causeCodes.get(string(body, "insureType"));
        return codes == null ? reply("0012", "No cause codes for this insure type.", null) : reply("0000", "Success", codes);
    }

    /** Opens a case, or hands back the one still in progress for the item and cause unless a new one is asked for. */
    private JsonObject initiateClaim(JsonObject body) {
        if (string(body, "userId") == null || string(body, "itemNumber") == null || string(body, "causeCode") == null) {
            return reply("0010", "userId, itemNumber and causeCode are required.", null);
        }
        JsonObject data = new JsonObject();
        if (!"NEW".equals(string(body, "requestType"))) {
            for (ClaimCase open : cases.values()) {
                if (open.claimNumber == null && open.userId.equals(string(body, "userId"))
                        && open.itemNumber.equals(string(body, "itemNumber")) && open.causeCode.equals(string(body, "causeCode"))) {
                    data.addProperty("caseInstanceId", open.caseInstanceId);
                    data.addProperty("status", "IN_PROGRESS");
                    data.addProperty("message", "A claim for this item and cause is in progress.");
                    return reply("0000", "Success", data);
                }
            }
        }
        ClaimCase opened = new ClaimCase();
        opened.userId = string(body, "userId");
        opened.insureType = string(body, "insureType");
        opened.itemNumber = string(body, "itemNumber");
        opened.causeCode = string(body, "causeCode");
        opened.policyNumber = string(body, "policyNumber");
        cases.put(opened.caseInstanceId, opened);
        data.addProperty("caseInstanceId", opened.caseInstanceId);
        data.addProperty("status", "INITIATED");
        return reply("0000", "Success", data);
    }

    /** Keeps a task's variables (a list, or a list of lists) under its name on the case; a later one replaces it. */
    private JsonObject submitTask(JsonObject body) {
        ClaimCase open = cases.get(string(body, "instanceId"));
        if (open == null || open.claimNumber != null) {
            return reply("0013", "No open case " + string(body, "instanceId") + ".", null);
        }
        open.tasks.put(string(body, "taskName"), body.get("taskVariables"));
        JsonObject data = new JsonObject();
        data.addProperty("taskId", UUID.randomUUID().toString());
        return reply("0000", "Success", data);
    }

    /** Gives the case its claim number once it holds every task it needs (and a glass claim a photo). */
    private JsonObject claimNumber(JsonObject body) {
        ClaimCase open = cases.get(string(body, "instanceId"));
        if (open == null) {
            return reply("0013", "No case " + string(body, "instanceId") + ".", null);
        }
        JsonObject data = new JsonObject();
        if (open.claimNumber == null) {
            boolean glass = open.glass(causeCodes);
            List<String> missing = new java.util.ArrayList<>(glass ? GLASS_TASKS : ACCIDENT_TASKS);
            missing.removeAll(open.tasks.keySet());
            if (glass && open.files.isEmpty()) {
                missing.add("photos");
            }
            if (!missing.isEmpty()) {
                data.addProperty("failureReason", "Still to be sent: " + String.join(", ", missing));
                return reply("0014", "The claim is not complete.", data);
            }
            open.claimNumber = String.format("CLM%06d", ++claimCount);
            open.status = "Claim received";
            // The claim joins the user's claims, as the claims in progress show them.
            JsonObject claim = new JsonObject();
            claim.addProperty("claimNumber", open.claimNumber);
            claim.addProperty("itemNumber", open.itemNumber);
            claim.addProperty("insureType", open.insureType);
            claim.addProperty("causeCode", open.causeCode);
            claim.addProperty("status", open.status);
            claim.addProperty("updatedOn", java.time.LocalDateTime.now().withNano(0).toString());
            claim.addProperty("appInd", false);
            vehicle(open.userId, open.itemNumber, claim);
            claimsByUser.computeIfAbsent(open.userId, id -> new com.google.gson.JsonArray()).add(claim);
        }
        data.addProperty("claimNumber", open.claimNumber);
        data.addProperty("message", open.status);
        return reply("0000", "Success", data);
    }

    private JsonObject claimStatus(String claimNumber) {
        for (ClaimCase claim : cases.values()) {
            if (claim.claimNumber != null && claim.claimNumber.equals(claimNumber)) {
                JsonObject data = new JsonObject();
                data.addProperty("claimNumber", claim.claimNumber);
                data.addProperty("message", claim.status);
                return reply("0000", "Success", data);
            }
        }
        return reply("0013", "No claim " + claimNumber + ".", null);
    }

    /** Opens the case's document case with imageNumber required documents more. */
    private JsonObject createCaseAndDocuments(JsonObject body) {
        ClaimCase open = cases.get(string(body, "instanceId"));
        if (open == null) {
            return reply("0013", "No case " + string(body, "instanceId") + ".", null);
        }
        if (open.documentCaseId == null) {
            open.documentCaseId = UUID.randomUUID().toString();
        }
        int count = body.has("imageNumber") ? body.get("imageNumber").getAsInt() : 1;
        com.google.gson.JsonArray required = new com.google.gson.JsonArray();
        for (int i = 1; i <= count; i++) {
            String documentId = UUID.randomUUID().toString();
            open.documents.put(documentId, null);
            JsonObject document = new JsonObject();
            document.addProperty("docSubType", string(body, "imageClaimType") + "_damage_photo");
            document.addProperty("documentId", documentId);
            document.addProperty("description", "Damage photo " + i);
            document.addProperty("displayName", "Photo " + i);
            required.add(document);
        }
        JsonObject data = new JsonObject();
        data.addProperty("caseId", open.documentCaseId);
        data.add("requiredDocumentDetailsList", required);
        return reply("0000", "Success", data);
    }

    private ClaimCase documentCase(String documentCaseId) {
        for (ClaimCase claim : cases.values()) {
            if (claim.documentCaseId != null && claim.documentCaseId.equals(documentCaseId)) {
                return claim;
            }
        }
        return null;
    }

    /** Keeps the uploaded file in the required document that the form names, if that one holds none yet. */
    private JsonObject uploadDocument(RecordedRequest request) {
        String contentType = request.getHeader("Content-Type");
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        String content = request.getBody().readString(java.nio.charset.StandardCharsets.ISO_8859_1);
        Map<String, String> fields = new HashMap<>();
        String fileName = null;
        byte[] file = null;
        for (String part : content.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String value = part.substring(split + 4, part.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            java.util.regex.Matcher filename = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (filename.find()) {
                fileName = filename.group(1);
                file = value.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
            } else if (name.find()) {
                fields.put(name.group(1), value);
            }
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("name", fileName);
        ClaimCase claim = documentCase(fields.get("caseId"));
        String documentId = fields.get("documentId");
        if (claim == null || file == null || !claim.documents.containsKey(documentId)) {
            entry.addProperty("error", "No such document to fill.");
        } else if (claim.documents.get(documentId) != null) {
            entry.addProperty("error", "The document already holds a file.");
        } else {
            claim.documents.put(documentId, fileName);
            claim.files.put(documentId, file);
            entry.addProperty("size", file.length);
            entry.addProperty("url", "documents/" + documentId);
            entry.addProperty("delete_url", "deleteDocument");
            entry.addProperty("delete_type", "POST");
        }
        com.google.gson.JsonArray files = new com.google.gson.JsonArray();
        files.add(entry);
        JsonObject reply = new JsonObject();
        reply.add("files", files);
        return reply;
    }

    /** Empties the required document: its file is gone, and it may take another. */
    private JsonObject deleteDocument(JsonObject body) {
        String documentId = string(body, "documentId");
        JsonObject data = new JsonObject();
        for (ClaimCase claim : cases.values()) {
            if (claim.files.remove(documentId) != null) {
                claim.documents.put(documentId, null);
                data.addProperty("result", true);
                return reply("0000", "Success", data);
            }
        }
        data.addProperty("result", false);
        return reply("0015", "No file in document " + documentId + ".", data);
    }

    private MockResponse json(Object reply) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(reply));
    }
}
