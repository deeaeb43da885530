package com.dortelor.sdk.logging;

import com.dortelor.okhttp3.MediaType;
import com.dortelor.okhttp3.RequestBody;
import com.dortelor.okio.BufferedSink;
import com.dortelor.sdk.util.IoUtil;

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
        return MediaType.䈟ܝẖ㗀㿨ᛋゖ㼮㪦䄐ᯕ㢞㫄ᘓᕶࡗ㿬а䍬ࢢᕪԷ㮯㠬㿔Ḩ㲶Ϲ㮨ࠋᚄᝪᾌ㩼ᅂ㛥㪏ԑឤᚬሖ䍉ᚰὑ㮥ᇞ〻ک㰮ރ䉉ᾱٯ㰻㼕Ꮢᣐᙄᶋᣦⰰ㹭㫄㗸ਖ਼ㄐⱁ㺎ݽ㻲㹶㭫ᾩ䋬㼃䈗㣬䈝("application/octet-stream");
    }

    @Override
    public final long contentLength()
    {
        // Read while the request headers are built. File.length() gives 0 for a missing file, and
        // the file must not change before writeTo or the bytes sent will not match this length.
        return file.length();
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException
    {
        FileInputStream in = null;
        try
        {
            in = new FileInputStream(file);
            IoUtil.copy(in, sink.d());
        }
        finally
        {
            // Runs even when opening or copying throws, so in may still be null here.
            IoUtil.closeQuietly(in);
        }
    }
}
