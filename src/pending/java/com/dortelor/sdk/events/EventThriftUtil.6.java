package com.dortelor.sdk.events;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.util.Optional;
import com.dortelor.sdk.util.InputStreamTransport;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

// Deserializes thrift payloads from an input stream.
@InjectUsing(componentName = "ThriftUtil")
public class EventThriftUtil {

    public final <T> Optional<T> deserialize(InputStream is, Adapter<T, ?> adapter, boolean gzip) {
        try {
            ThriftProtocol thriftProto = null;
            try {
                // The gzip constructor reads the header at once, so a non-gzip payload fails here
                // and yields absent.
                if (gzip) {
                    is = new GZIPInputStream(is, 8192);
                }
                InputStreamTransport transport = new InputStreamTransport(is);
                thriftProto = new ThriftProtocol(transport);
                // A null read result also yields absent.
                return Optional.fromNullable(adapter.read(thriftProto));
            } catch (Exception e) {
                logger.error(e, "Error deserializing thrift payload (adapter=%s)",
                        adapter.getClass().getName());
                return Optional.absent();
            } finally {
                // Always closes the caller's stream; with gzip this is the wrapper, whose close
                // also closes the original stream.
                IoUtils.closeQuietly(is);
                IoUtils.closeQuietly(thriftProto);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
}
