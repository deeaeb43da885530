/*
 * Wraps an OkHttpClient so that every request it creates is signed before it is sent. The
 * constructor rebuilds the given client with certificate-pin and error interceptors and a single
 * TLS connection spec. newCall passes each request through signRequest. signRequest turns the
 * request into canonical bytes, appends a fresh nonce, signs that with the native signer under the
 * key store's identifier, and adds the signature, nonce and session id as headers.
 */
package unnamed;

import com.google.api.client.util.Charsets;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;
import za.co.evbetix.securekit.SecureKitLog;
import com.soldato.container.Container;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.TlsVersion;

import okio.Buffer;

@Instrumented
public class SigningCallFactory implements Call.Factory {
	/**
	 * Holds the rebuilt client; the client passed to the constructor is only used as a template
	 * for it.
	 */
	OkHttpClient client;
	List<Interceptor> networkInterceptors = new ArrayList<>();
	List<Interceptor> applicationInterceptors = new ArrayList<>();
	NativeCipher signer = Container.getInstance().getNativeCipher();
	Listener keySource = new PrivateKeyStore();
	DeviceProbe deviceProbe = new SessionStore();
	
	public SigningCallFactory(OkHttpClient client) {
		OkHttpClient.Builder newClient = client.newBuilder();
		configure(newClient);
	}
	
	private void configure(OkHttpClient.Builder client) {
		networkInterceptors.add(new CertificatePinInterceptor());
		applicationInterceptors.add(new ErrorInterceptor());	
		client.interceptors().addAll(applicationInterceptors);
		client.networkInterceptors().addAll(networkInterceptors);
		// This spec is the only one allowed, so connections must use TLS 1.2 with one of these
		// three AES-128-GCM suites, and plain HTTP connections are refused.
		client.connectionSpecs(Collections.singletonList(connectionSpec()));
		this.client = client.build();
	}
	
	// GET and DELETE are signed over the lower-cased URL, everything else over the body
	private byte[] canonicalBytes(Request request) {
		Buffer input = new Buffer();
		if (request.method().equalsIgnoreCase("GET") 
		 || request.method().equalsIgnoreCase("DELETE")) 
		{
			return request.url().toString().toLowerCase().getBytes(Charsets.UTF_8);
		} else try {
			// If writing the body fails, the error is only logged, and whatever bytes were already
			// buffered get signed.
			request.body().writeTo(input);
		} catch (IOException e) {SecureKitLog.error(e.toString()); }
		return input.readByteArray();
	}
	
	private ConnectionSpec connectionSpec() {
		ConnectionSpec spec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
				.tlsVersions(TlsVersion.TLS_1_2)
				.cipherSuites(CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
							  CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
							  CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256)
				.build();
		return spec;
	}
	
	/**
	 * The salt is appended after the message, so a 10-byte body plus a 36-character UUID nonce
	 * gives 46 signed bytes.
	 */
	private String sign(byte[] message, String salt, String keyName) {
		byte[] nonceBytes = salt.getBytes();
		byte[] input = Arrays.copyOf(message, message.length + nonceBytes.length);
		System.arraycopy(nonceBytes, 0, input, message.length, nonceBytes.length);
		return signer.signToString(keyName.getBytes(Charsets.UTF_8), input);
	}

	/**
	 * The nonce header carries the same value that was appended before signing, so the receiver
	 * can rebuild the signed bytes from the body or URL and that header.
	 */
	private Request signRequest(Request request) {
		byte[] message = canonicalBytes(request);
		String nonce = newNonce();
		String sign = sign(message, nonce, keySource.getIdentifier());
		SessionHolder session = deviceProbe.getSession();
		Request.Builder raw = request
				.newBuilder()
				.addHeader("X-REQUEST-SIGNATURE", sign)
				.addHeader("X-REQUEST-NONCE", nonce)
				.addHeader("X-REQUEST-SESSION", session.getId());
		if (!(raw instanceof Request.Builder)) return raw.build();
		return OkHttp3Instrumentation.build(raw);
	}
	
	private String newNonce() {
		return UUID.randomUUID().toString();
	}

	/**
	 * Each call gets its own nonce and signature, so two calls for the same request carry
	 * different headers.
	 */
	@Override
	public Call newCall(Request request) {
		Request signedRequest = signRequest(request);
		if (!(client instanceof OkHttpClient)) return client.newCall(signedRequest);
		else return OkHttp3Instrumentation.newCall(client, signedRequest);
	}
}
