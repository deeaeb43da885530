/*
 * Declares the operations on one stream: open, close and cancel, taking and sending headers,
 * reading into a sink, and flushing a buffer. open, close and flushStream declare IOException.
 * takeHeaders declares StreamResetException and ProtocolException. cancel, read and sendHeaders
 * declare no checked exceptions.
 */
package unnamed;

import com.dortelor.okhttp3.internal.http2.StreamResetException;
import com.dortelor.okhttp3.u2dc8u2107u1d72u3eb6u3902u34a0u3b6au470u10bdu1152u2d62u40f4u3d7bu36dcu3b73u3b04u38e9u3517u4187u1e51u34f0u3cdfu346cu360;
import com.dortelor.okhttp3.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6ca;
import com.dortelor.okhttp3.u49du3960u145bu3e4uc25u3ff7u341au3da8uab8u3c46u2d38u3edbu350eu15a3u9a7u1345u3a76ud25u4271u3146u3935u2054udc1u994u1a0du;

import java.io.IOException;
import java.net.ProtocolException;

public interface Http2Stream {
  void open() throws IOException;

  void close() throws IOException;

  /**
   * Unlike open and close, cancel declares no IOException, so callers need no try block around it.
   */
  void cancel();

  /**
   * Declares only these two exceptions rather than IOException in general.
   */
  u49du3960u145bu3e4uc25u3ff7u341au3da8uab8u3c46u2d38u3edbu350eu15a3u9a7u1345u3a76ud25u4271u3146u3935u2054udc1u994u1a0du.u115au4027u1ec7u3bd4u11beu1302u1479u422eu11e5u34ddu8abu2c8fu3cefu12f6u149cu1384uaafu37cfua8fu13e4u42a3u7a5u42b4u30b6u3 takeHeaders(boolean flag) throws StreamResetException, ProtocolException;

  /**
   * Takes a sink and a byte count and returns a value without declaring any checked exception.
   */
  com.dortelor.okio.u41b5u41du153cu40eau3d87u391fu4bbu7a5u37bbu16b7u1577u36f1u14bfu3800u537u3713u1145u16c1u1485u4180ud14u40f1u3e7u435u1f3au3c12u41acu4e2u3e35u805u4116u3b6 read(u2dc8u2107u1d72u3eb6u3902u34a0u3b6au470u10bdu1152u2d62u40f4u3d7bu36dcu3b73u3b04u38e9u3517u4187u1e51u34f0u3cdfu346cu360 sink, long byteCount);

  void flushStream(u2dc8u2107u1d72u3eb6u3902u34a0u3b6au470u10bdu1152u2d62u40f4u3d7bu36dcu3b73u3b04u38e9u3517u4187u1e51u34f0u3cdfu346cu360 buffer) throws IOException;

  u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6ca sendHeaders(u49du3960u145bu3e4uc25u3ff7u341au3da8uab8u3c46u2d38u3edbu350eu15a3u9a7u1345u3a76ud25u4271u3146u3935u2054udc1u994u1a0du headers);
}
