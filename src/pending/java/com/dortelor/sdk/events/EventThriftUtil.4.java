package com.dortelor.sdk.events;

import com.dortelor.com.microsoft.thrifty.Adapter;
import com.dortelor.sdk.InjectUsing;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.util.zip.GZIPOutputStream;

@InjectUsing(componentName = "ThriftUtil")
public class EventThriftUtil {

  /**
   * Writes the thrift object to a file. Calling thread will be blocked until write is
   * complete.
   *
   * @param adapter      The adapter used to serialize the thrift object.
   * @param thriftObject The thrift object to write.
   * @param file         The file to write to.
   * @param compress     Whether the output is gzip-compressed.
   * @param <T>          The type of the thrift object.
   * @return true if the object was written, false if writing failed.
   */
  public final <T> boolean writeToFile(Adapter<T, ?> adapter, T thriftObject, File file, boolean compress) {

    ThriftStreamProtocol protocol = null;
    BufferedOutputStream bos = null;
    FilterOutputStream fos = null;

    try {
      bos = new BufferedOutputStream(new FileOutputStream(file), 8192);
      // fos always names the outermost stream, so closing it in the finally block also closes bos
      // and the file.
      fos = bos;

      if (compress) {
        fos = new GZIPOutputStream(bos, 8192);
      }

      protocol = new ThriftStreamProtocol(new OutputStreamTransport(fos));
      adapter.write(protocol, thriftObject);

    } catch (Exception e) {
      logger.error(e, "Error writing Thrift object to file (class=%s)",
          thriftObject.getClass().getName());
      // The finally block still runs before this return, so streams opened before the failure get
      // closed.
      return false;
    } finally {
      IoUtils.closeQuietly(protocol);
      // Closing the gzip stream writes its trailer, so a compressed file is incomplete until this
      // runs.
      IoUtils.closeQuietly(fos);
    }

    return true;
  }
}
