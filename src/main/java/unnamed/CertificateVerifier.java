package unnamed;

import android.content.Context;
import android.net.http.X509TrustManagerExtensions;
import android.util.Base64;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.client.json.webtoken.JsonWebSignature;
import com.soldato.container.Container;
import com.soldato.container.Hashes;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Requests a device attestation and verifies its result.
 */
public class CertificateVerifier {
    /**
     * The raw JWS result of the last attestation response.
     */
    private String rawInput = null;
    /**
     * API key.
     */
    private static final String API_KEY = "YOUR_API_KEY";

    /**
     * Verify the attestation response.
     * @param jwsResult the JWS result string of the attestation response.
     * @param expectedNonce the nonce to use in the verification.
     * @param expectedTimestampMs the expected request timestamp (milliseconds since epoch).
     * @return the status code
     */
    private StatusCode verifyAttestation(
            String jwsResult, byte[] expectedNonce, long expectedTimestampMs) {
        this.rawInput = jwsResult;

        JsonWebSignature jwsObject;
        try {
            JsonWebSignature.Parser parser = JsonWebSignature.parser(GsonFactory.getDefaultInstance());
            parser.setPayloadClass(AttestationToken.class);
            jwsObject = parser.parse(jwsResult);
        } catch (IOException e) {
            /* Failed to parse the JWS object. */
            return new StatusCode(101, String.format("%s", jwsResult));
        }

        try {
            if (null == jwsObject.getHeader()) {
                return new StatusCode(102, StatusCode.parseTokenText);
            }

            List<String> certificateChain = jwsObject.getHeader().getX509Certificates();
            int chainLength = certificateChain.size();
            String certString;

            X509Certificate certificates[] = new X509Certificate[chainLength];
            Iterator<String> iterator = certificateChain.iterator();
            for (int i = 0; i < chainLength; i++) {
                certString = iterator.next();
                certificates[i] = parseCertificate(certString);
            }

            /* Verify the integrity of the certificate chain. */
            StatusCode checkCertificateChain = checkCertificateChain(certificates, StringConstants.attestHostname);
            if (!checkCertificateChain.isSuccess()) {
                return checkCertificateChain;
            }

            /* Verify the public key. */
            X509Certificate leafCertificate = certificates[0];
            StatusCode checkPublicKey = checkPublicKey(leafCertificate);
            if (!checkPublicKey.isSuccess()) {
                return checkPublicKey;
            }

            /* Verify the signature of the token with the leaf key. */
            if (!jwsObject.verifySignature(leafCertificate.getPublicKey())) {
                return new StatusCode(102, StatusCode.parseTokenText);
            }
        } catch (GeneralSecurityException e) {
            return new StatusCode(102, StatusCode.parseTokenText, e);
        }

        AttestationToken payload = (AttestationToken) jwsObject.getPayload();
        byte[] nonce = payload.getNonce();
        if (null == nonce || nonce.length == 0 || !Arrays.equals(nonce, expectedNonce)) {
            return new StatusCode(109, StatusCode.invalidNonceText);
        }

        if (Math.abs(payload.getTimestamp() - expectedTimestampMs) > 120000L) {
            return new StatusCode(110, StatusCode.invalidTimestampText);
        }

        /* Verify basic integrity. */
        if (!payload.isBasicIntegrity()) {
            return new StatusCode(111, StatusCode.basicIntegrityText);
        }

        if (!payload.isCtsProfileMatch()) {
            return new StatusCode(112, StatusCode.ctsProfileText);
        }
        return new StatusCode(0);
    }


    /**
     * Checks whether Google Play services are available.
     *
     * @param context the context to use for the check.
     * @return a {@link StatusCode} object with the resulting status.
     */
    private StatusCode fetchStatus(Context context) {
        int apiAvailability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        if (apiAvailability == 0) {
            return new StatusCode(0, (String) null);
        }
        String errorString;
        if (apiAvailability >= 0 && apiAvailability < StatusCode.availabilityNames.length) {
            errorString = StatusCode.availabilityNames[apiAvailability];
        } else {
            errorString = "";
        }
        return new StatusCode(apiAvailability, String.format("%s", errorString));
    }

    /**
     * Request the attestation API.
     * @param context the Android {@link Context} to use for the API calls.
     * @param callback the {@link StateHandler} to trigger when we have an answer.
     */
    public void requestAttestation(Context context, final StateHandler callback) {
        final byte[] NONCE = Container.getInstance().getNativeCipher().randomBytes(32);

        /* Caching acquired timestamp in a variable that we
           can use in the success-listener of the attest call */
        final long requestTimestamp = System.currentTimeMillis();

        StatusCode checkPlayServices = fetchStatus(context);
        if (!checkPlayServices.isSuccess()) {
            callback.onExit(checkPlayServices);
            return;
        }

        com.soldato.container.Native.SafetyNet.startSafetyNet();

        /*
         * Call the attestation API; the result is verified in the success listener.
         */
        Task<SafetyNetApi.AttestationResponse> attest = SafetyNet.getClient(context).attest(NONCE, API_KEY);
        attest.addOnSuccessListener(new OnSuccessListener<SafetyNetApi.AttestationResponse>() {
            @Override
            public void onSuccess(SafetyNetApi.AttestationResponse attestationResponse) {
                final String jwsResult = attestationResponse.getJwsResult();
                StatusCode statusCode;
                if (null == jwsResult) {
                    statusCode = new StatusCode(100, StatusCode.nullResultText);
                } else {
                    statusCode = verifyAttestation(jwsResult, NONCE, requestTimestamp);
                }
                com.soldato.container.Native.SafetyNet.reportSafetyNetResult(statusCode.isSuccess());
                // A success goes on to the gateway, a failed check marks the device compromised.
                callback.handle(statusCode);
            }
        });
        attest.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                StatusCode statusCode;
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    String statusCodeString = CommonStatusCodes.getStatusCodeString(apiException.getStatusCode());
                    statusCode = new StatusCode(apiException.getStatusCode(), "ApiException: " + statusCodeString, e);
                } else {
                    statusCode = new StatusCode(40, e);
                }
                com.soldato.container.Native.SafetyNet.reportSafetyNetResult(statusCode.isSuccess());
                callback.onExit(statusCode);
            }
        });
    }

    /**
     * Validate the integrity of a certificate chain.
     * @param certificates the chain of certificates to validate.
     * @param expectedHostname the expected hostname of the certificate.
     * @return a {@link StatusCode} object with the resulting status.
     */
    private StatusCode checkCertificateChain(X509Certificate[] certificates, String expectedHostname) {
        X509Certificate leafCertificate = certificates[0];
        if (null == leafCertificate) {
            return new StatusCode(103, StatusCode.noLeafCertText);
        }

        String leafSubjectDN = leafCertificate.getSubjectDN().getName();
        String[] rdns = leafSubjectDN.split(StringConstants.rawInput);
        if (rdns.length != 2) {
            return new StatusCode(104, StatusCode.unexpectedSubjectText);
        }

        String subjectCommonName = rdns[1].split("[,]")[0];
        if (!subjectCommonName.equals(StringConstants.attestHostname)) {
            return new StatusCode(105, StatusCode.wrongLeafHostText);
        }

        try {

            X509TrustManager defaultTrustManager = getDefaultTrustManager();
            X509TrustManagerExtensions trustManagerExt = new X509TrustManagerExtensions(defaultTrustManager);
            String authType = StringConstants.authType;
            List<X509Certificate> x509Certificates = trustManagerExt.checkServerTrusted(certificates, authType, expectedHostname);


            X509Certificate lastCert = (X509Certificate)x509Certificates.get(x509Certificates.size() - 1);

            boolean isUserAdded = trustManagerExt.isUserAddedCertificate(lastCert);

            if (isUserAdded) {
                return new StatusCode(106, StatusCode.userAddedCertText);
            }

        } catch (NoSuchAlgorithmException | KeyStoreException | CertificateException e) {
            return new StatusCode(107, e);
        }

        return new StatusCode(0);
    }

    /**
     * Verify the attested public key.
     * @param leafCertificate the certificate containing the public key.
     * @return a {@link StatusCode} object with the resulting status.
     */
    private StatusCode checkPublicKey(X509Certificate leafCertificate) {
        byte[] publicKey = leafCertificate.getPublicKey().getEncoded();
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(StringConstants.digestAlgorithm);
            byte[] digestValue = messageDigest.digest(publicKey);
            if (!Arrays.equals(digestValue, Hashes.PUBLIC_KEY_DIGEST)) {
                return new StatusCode(108, StatusCode.invalidPublicKeyText);
            }
        } catch (NoSuchAlgorithmException e) {
            return new StatusCode(108, e);
        }
        return new StatusCode(0);
    }


    /**
     * Gets the default trust manager to use in order to validate the certificates.
     * @return the default X509 trust manager, or null if there is none.
     * @throws NoSuchAlgorithmException if the desired trust manager algorithm is not available.
     * @throws KeyStoreException if the trust manager factory cannot be initialized.
     */
    private static X509TrustManager getDefaultTrustManager() throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(
                TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init((KeyStore) null);

        TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
        for (TrustManager trustManager : trustManagers) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        return null;
    }

    /**
     * Parses an X509 certificate from string source.
     * @param certificateBase64 the base 64 representation of the certificate.
     * @return the resulting certificate.
     * @throws CertificateException if the certificate cannot be parsed.
     */
    private static X509Certificate parseCertificate(String certificateBase64) throws CertificateException {
        InputStream certFis = null;
        try {
            byte[] certKey = Base64.decode(certificateBase64, Base64.DEFAULT);
            certFis = new ByteArrayInputStream(certKey);
            X509Certificate cert = (X509Certificate) CertificateFactory.getInstance(StringConstants.certificateType).generateCertificate(certFis);
            return cert;
        } finally {
            if (null != certFis) {
                try {
                    certFis.close();
                } catch (Exception e) {
                    /* Intentionally ignored */
                }
                certFis = null;
            }
        }
    }

    public String getRawInput() {
        return rawInput;
    }
}
