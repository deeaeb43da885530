package com.evbetix.stubs;

import android.content.Context;
import android.util.Base64;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.safetynet.SafetyNetClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.client.json.webtoken.JsonWebSignature;

import java.security.GeneralSecurityException;
import java.util.Arrays;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for Google Play services' SafetyNet on the device (Robolectric shadows, listed in
 * robolectric.properties): Play services count as available, and attest answers with a JWS signed
 * by the stand-in attestation certificate (StandInTls), its chain ending in the stand-in root, for
 * the nonce it was given. The setting safetynet.standin.verdict=fail answers a device that fails
 * basic integrity and the CTS profile.
 */
@Implements(SafetyNetClient.class)
public class SafetyNetStandIn {

    @Implementation
    protected Task<SafetyNetApi.AttestationResponse> attest(byte[] nonce, String apiKey) {
        String jws;
        try {
            jws = jws(nonce);
        } catch (GeneralSecurityException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(new SafetyNetApi.AttestationResponse() {
            @Override
            public String getJwsResult() {
                return jws;
            }
        });
    }

    static String jws(byte[] nonce) throws GeneralSecurityException {
        StandInTls tls = StandInTls.get();
        boolean pass = !"fail".equals(System.getProperty("safetynet.standin.verdict"));
        JsonWebSignature.Header header = new JsonWebSignature.Header().setAlgorithm("RS256")
                .setX509Certificates(Arrays.asList(der(tls.attestation.certificate().getEncoded()), der(tls.root.certificate().getEncoded())));
        JsonWebSignature.Payload payload = new JsonWebSignature.Payload();
        payload.set("nonce", Base64.encodeToString(nonce, Base64.NO_WRAP));
        payload.set("timestampMs", System.currentTimeMillis());
        payload.set("basicIntegrity", pass);
        payload.set("ctsProfileMatch", pass);
        try {
            return JsonWebSignature.signUsingRsaSha256(tls.attestation.keyPair().getPrivate(), GsonFactory.getDefaultInstance(), header, payload);
        } catch (java.io.IOException e) {
            throw new GeneralSecurityException(e);
        }
    }

    private static String der(byte[] encoded) {
        return Base64.encodeToString(encoded, Base64.NO_WRAP);
    }

    @Implements(GoogleApiAvailability.class)
    public static class Availability {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return 0;
        }
    }
}
