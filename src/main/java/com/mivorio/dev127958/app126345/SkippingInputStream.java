/*
 * Input stream wrapper whose skip keeps going until the requested count is skipped or the stream
 * ends.
 */
package com.mivorio.dev127958.app126345;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

final class SkippingInputStream extends FilterInputStream
{
    // skip() reads a single byte whenever the wrapped stream skips nothing
    public SkippingInputStream(InputStream in)
    {
        super(in);
    }

    @Override
    public final long skip(long byteCount) throws IOException
    {
        long totalBytesSkipped = 0L;
        while (totalBytesSkipped < byteCount)
        {
            long bytesSkipped = in.skip(byteCount
                    - totalBytesSkipped);
            // A zero skip need not mean end of stream, so one byte is read instead to make
            // progress.
            if (bytesSkipped == 0L)
            {
                int b = read();
                if (b < 0)
                {
                    break; // we reached EOF
                }
                else
                {
                    bytesSkipped = 1; // we read one byte
                }
            }
            totalBytesSkipped += bytesSkipped;
        }
        // This is less than byteCount only at end of stream, and zero for a zero or negative
        // count; for example, skip(10) with 7 bytes left returns 7.
        return totalBytesSkipped;
    }
}
