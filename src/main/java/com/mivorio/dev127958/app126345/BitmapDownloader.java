/*
 * Downloads an image from a URL string and decodes it with BitmapFactory, returning null when the
 * URL is malformed, the connection fails or the data cannot be decoded.
 */
package com.mivorio.dev127958.app126345;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class BitmapDownloader
{
    private static final String TAG = BitmapDownloader.class
            .getName();

    public static Bitmap loadBitmap(String url)
    {
        return fetchBitmap(url);
    }

    private static Bitmap fetchBitmap(String urlString)
    {
        Bitmap result = null;
        InputStream is = null;
        SkippingInputStream sis = null;

        try
        {
            URL url = new URL(urlString);
            URLConnection connection;
            connection = url.openConnection();

            connection.connect();

            // download the file
            is = connection.getInputStream();
            // The wrapper makes skip() advance by reading bytes when the network stream skips
            // none, which the decoder may rely on.
            sis = new SkippingInputStream(is);

            result = BitmapFactory.decodeStream(sis);

        }
        catch (MalformedURLException mue)
        {
            // invalid URL, return null
        }
        catch (IOException ioe)
        {
            // download failed, return whatever was decoded
        }
        finally
        {
            // Both streams are closed here, and close errors are swallowed so they never reach the
            // caller.
            try
            {
                if (is != null)
                    is.close();

                if (sis != null)
                    sis.close();
            }
            catch (IOException e)
            {
            }
        }

        return result;
    }
}
