/*
 * Assembles a URL string from the gateway's scheme, host and port plus collected path segments and
 * query pairs. The constructor fixes the base; addPath appends segments, setPath replaces them,
 * and build joins everything into one URI.
 */
package za.co.evbetix.securekit.gateway;

import android.util.Pair;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;

import za.co.evbetix.securekit.SecureKitLog;

/**
 * Builds the gateway's URL (setting securekit.gateway) from path segments and query pairs.
 */
public class UrlBuilder {
    private String scheme;
    private int port;
    private final ArrayList<String> pathSegments;
    private final ArrayList<Pair<String, String>> queryParameters;
    private String host;

    public UrlBuilder() {
        // The gateway's address comes from the setting securekit.gateway (default https://gateway.example).
        URI gateway = URI.create(System.getProperty("securekit.gateway", "https://gateway.example"));
        this.scheme = gateway.getScheme();
        // getPort returns -1 when the address names no port, which the URI constructor treats as
        // leaving the port out.
        this.port = gateway.getPort();
        this.pathSegments = new ArrayList<>();
        this.queryParameters = new ArrayList<>();
        this.host = gateway.getHost();
    }

    public UrlBuilder addPath(final String segment) {
        this.pathSegments.add(segment);
        return this;
    }

    public String build() {
        final StringBuilder pathBuilder = new StringBuilder();
        for (final String value : this.pathSegments) {
            // Each segment gets a leading slash unless it already has one, so "v1" then "/status"
            // give "/v1/status"; the URI constructor needs an absolute path when a host is set.
            if (value.charAt(0) != '/') {
                pathBuilder.append("/");
            }
            pathBuilder.append(value);
        }
        final StringBuilder queryBuilder = new StringBuilder();
        String delim = "";
        for (final Pair<String, String> queryParameter : this.queryParameters) {
            queryBuilder.append(delim);
            queryBuilder.append(queryParameter.first);
            queryBuilder.append("=");
            queryBuilder.append(queryParameter.second);
            delim = "&";
        }
        String url = null;
        try {
            // Empty parts pass as null so no bare "/" or "?" appears; this constructor also quotes
            // characters that are illegal in each part.
            final URI uri = new URI(this.scheme, null, this.host, this.port, (pathBuilder.length() > 0) ? pathBuilder.toString() : null, (queryBuilder.length() > 0) ? queryBuilder.toString() : null, null);
            url = uri.toString();
        } catch (URISyntaxException e) {
            SecureKitLog.error(e.toString());
        }

        return url;
    }

    public UrlBuilder setPath(final String path) {
        this.pathSegments.clear();
        this.pathSegments.add(path);
        return this;
    }
}
