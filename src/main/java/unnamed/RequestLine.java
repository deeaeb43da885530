package unnamed;

import okhttp3.Request;

import java.net.Proxy;

/**
 * Request line writer.
 */
public final class RequestLine {

  /**
   * For example, path "/a" with query "x=1" gives "/a?x=1"; a null query gives the path alone.
   */
  public static String requestPath(okhttp3.HttpUrl url) {
    String path = url.encodedPath();
    String query = url.encodedQuery();
    return query != null ? (path + '?' + query) : path;
  }

  /**
   * Produces a line such as "GET /a?x=1 HTTP/1.1".
   */
  public static String buildRequestLine(Request request, Proxy.Type proxyType) {
    StringBuilder result = new StringBuilder();
    result.append(request.method());
    result.append(' ');

    // Plain HTTP through an HTTP proxy sends the full URL, otherwise only the path.
    if (!request.isHttps() && proxyType == Proxy.Type.HTTP) {
      result.append(request.url());
    } else {
      result.append(requestPath(request.url()));
    }

    result.append(" HTTP/1.1");
    return result.toString();
  }
}
