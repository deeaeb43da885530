/*
 * Streams a file's raw bytes as an OkHttp request body with a generic binary content type, and
 * reports the file's current size as the body length.
 */
package com.dortelor.sdk.logging;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import com.dortelor.sdk.util.IoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

final class FileRequestBody extends RequestBody
{

    /**
     * The file to upload
     */
    final File file;

    FileRequestBody(GeofenceHandler handler, File file)
    {
        this.file = file;
    }

    @Override
    public final MediaType contentType()
    {
        return MediaType.parse("application/octet-stream");
    }

    @Override
    public final long contentLength()
    {
        return file.length();
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException
    {
        FileInputStream in = null;
        try
        {
            in = new FileInputStream(file);
            IoUtils.copy(in, sink.outputStream());
        }
        finally
        {
            // Runs even when opening or copying throws, so the stream is released; `in` stays null
            // if opening the file failed.
            IoUtils.closeQuietly(in);
        }
    }
}
