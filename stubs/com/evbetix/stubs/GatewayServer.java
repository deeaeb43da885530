package com.evbetix.stubs;

import com.google.api.client.json.gson.GsonFactory;
import com.google.api.client.json.webtoken.JsonWebSignature;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the secure gateway (https://gateway.example, set through the setting
 * securekit.gateway). Register keeps the device's public key under a new aid; register, verify and
 * attestation are accepted only when X-REQUEST-SIGNATURE is a SHA256withRSA signature, by that key,
 * of the lower-cased body followed by X-REQUEST-NONCE. Each register and verify opens a session;
 * attestation needs one ("6.1" when it is unknown) and answers from the JWS it is sent ("2.2" when
 * the device fails integrity).
 */
public class GatewayServer extends Dispatcher {
    private final MockWebServer server = new MockWebServer();
    private final Gson gson = new Gson();
    final Map<String, PublicKey> devices = new ConcurrentHashMap<>();
    final Map<String, String> sessions = new ConcurrentHashMap<>();

    /** The version status answered (0 forced upgrade, 1 advised upgrade, 2 version ok). */
    public volatile int versionStatus = 2;

    public GatewayServer start() throws IOException {
        server.setDispatcher(this);
        server.start();
        System.setProperty("securekit.gateway", "http://" + server.getHostName() + ":" + server.getPort());
        return this;
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    public MockWebServer server() {
        return server;
    }

    /** Ends every session, as the gateway does when they time out. */
    public void expireSessions() {
        sessions.clear();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String body = request.getBody().clone().readUtf8();
        JsonObject json = gson.fromJson(body, JsonObject.class);
        try {
            switch (request.getRequestUrl().encodedPath()) {
                case "/gateway/api/devices/register": {
                    PublicKey key = publicKey(json.get("PubKey").getAsString());
                    if (!signed(request, body, key)) return error(400, "Errors", "1.1");
                    String aid = UUID.randomUUID().toString();
                    devices.put(aid, key);
                    return session(aid);
                }
                case "/gateway/api/devices/verify": {
                    String aid = request.getHeader("X-REQUEST-AID");
                    PublicKey key = aid == null ? null : devices.get(aid);
                    if (key == null) return error(400, "Errors", "1.2");
                    if (!signed(request, body, key)) return error(400, "Errors", "1.1");
                    return session(aid);
                }
                case "/gateway/api/attestation": {
                    String session = request.getHeader("X-REQUEST-SESSION");
                    String aid = session == null ? null : sessions.get(session);
                    if (aid == null) return error(400, "Errors", "6.1");
                    if (!signed(request, body, devices.get(aid))) return error(400, "Errors", "1.1");
                    return attested(json.get("data").getAsString()) ? new MockResponse().setBody("{}")
                            : error(400, "errors", "2.2");
                }
                default:
                    return new MockResponse().setResponseCode(404);
            }
        } catch (GeneralSecurityException | IOException | RuntimeException e) {
            return error(400, "Errors", "1.0");
        }
    }

    private MockResponse session(String aid) {
        String session = UUID.randomUUID().toString();
        sessions.put(session, aid);
        JsonObject answer = new JsonObject();
        answer.addProperty("Aid", aid);
        answer.addProperty("SessionId", session);
        answer.addProperty("StatusCode", versionStatus);
        answer.addProperty("Label", "1.0.0");
        answer.add("Messages", gson.toJsonTree(new String[0]));
        return new MockResponse().setBody(answer.toString());
    }

    private MockResponse error(int code, String list, String error) {
        return new MockResponse().setResponseCode(code).setBody("{\"" + list + "\":[\"" + error + "\"]}");
    }

    private static PublicKey publicKey(String pem) throws GeneralSecurityException {
        String base64 = pem.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(base64)));
    }

    private static boolean signed(RecordedRequest request, String body, PublicKey key) throws GeneralSecurityException {
        return verify(key, body.toLowerCase(java.util.Locale.ROOT).getBytes(StandardCharsets.UTF_8),
                request.getHeader("X-REQUEST-NONCE"), request.getHeader("X-REQUEST-SIGNATURE"));
    }

    /**
     * For the app API stand-in: true when session is open and signature is the device's signature
     * of message followed by nonce.
     */
    public boolean signedByDevice(String session, byte[] message, String nonce, String signature) {
        String aid = session == null ? null : sessions.get(session);
        try {
            return aid != null && verify(devices.get(aid), message, nonce, signature);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }

    private static boolean verify(PublicKey key, byte[] message, String nonce, String signature) throws GeneralSecurityException {
        if (signature == null || nonce == null || key == null) return false;
        Signature verifier = Signature.getInstance("SHA256withRSA");
        verifier.initVerify(key);
        verifier.update(message);
        verifier.update(nonce.getBytes(StandardCharsets.UTF_8));
        return verifier.verify(Base64.getDecoder().decode(signature));
    }

    /** The JWS is signed by its leaf certificate and says the device passed both checks. */
    private static boolean attested(String jws) throws IOException, GeneralSecurityException {
        JsonWebSignature token = JsonWebSignature.parse(GsonFactory.getDefaultInstance(), jws);
        java.security.cert.X509Certificate leaf = (java.security.cert.X509Certificate) java.security.cert.CertificateFactory
                .getInstance("X.509").generateCertificate(new java.io.ByteArrayInputStream(
                        Base64.getDecoder().decode(token.getHeader().getX509Certificates().get(0))));
        return token.verifySignature(leaf.getPublicKey())
                && Boolean.TRUE.equals(token.getPayload().get("basicIntegrity"))
                && Boolean.TRUE.equals(token.getPayload().get("ctsProfileMatch"));
    }
}
