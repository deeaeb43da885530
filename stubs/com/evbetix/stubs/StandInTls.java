package com.evbetix.stubs;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.Base64;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Stand-in for the certificates of the outside hosts: one root, trusted through the test trust
 * store (the settings javax.net.ssl.trustStore*), signs the app API stand-in's "localhost"
 * certificate, whose key is the pin of "localhost" (setting support.pins), and the attestation
 * certificate that the SafetyNet stand-in signs its answers with.
 */
public class StandInTls {
    private static StandInTls instance;

    public final HeldCertificate root = new HeldCertificate.Builder()
            .certificateAuthority(1).commonName("Stand-in root").rsa2048().build();
    public final HeldCertificate localhost = new HeldCertificate.Builder()
            .commonName("localhost").addSubjectAlternativeName("localhost").addSubjectAlternativeName("127.0.0.1").signedBy(root).rsa2048().build();
    public final HeldCertificate attestation = new HeldCertificate.Builder()
            .commonName(unnamed.StringConstants.attestHostname).signedBy(root).rsa2048().build();

    /** Sets up the trust store, the pins and the attestation settings once per process. */
    public static synchronized StandInTls get() {
        if (instance == null) {
            try {
                instance = new StandInTls();
                instance.settle();
                // The JDK's TLS tables initialise here, before a test environment puts Conscrypt
                // first among the providers (its EC parameters refuse the binary curves they list).
                instance.serverSocketFactory().createSocket().close();
            } catch (GeneralSecurityException | IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    private void settle() throws GeneralSecurityException, IOException {
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("stand-in-root", root.certificate());
        File file = File.createTempFile("stand-in-trust", ".p12");
        file.deleteOnExit();
        try (OutputStream out = new FileOutputStream(file)) {
            trust.store(out, "stand-in".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "stand-in");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("support.pins", "localhost=" + pin(localhost) + ";127.0.0.1=" + pin(localhost));
        System.setProperty("securekit.attest.keydigest", Base64.getEncoder().encodeToString(
                MessageDigest.getInstance("SHA-256").digest(attestation.certificate().getPublicKey().getEncoded())));
    }

    /** The pin of a certificate: Base64 of the SHA-256 of its SubjectPublicKeyInfo. */
    public static String pin(HeldCertificate certificate) throws GeneralSecurityException {
        return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256")
                .digest(certificate.certificate().getPublicKey().getEncoded()));
    }

    /** For an HTTPS stand-in server presenting the localhost certificate. */
    public SSLSocketFactory serverSocketFactory() {
        return new HandshakeCertificates.Builder().heldCertificate(localhost, root.certificate()).build().sslSocketFactory();
    }
}
