/*
 * Downloads a request's url with HttpURLConnection and returns the whole response body as bytes.
 * Any status outside 200–299 becomes an IOException before the body is read. The connection is
 * released whether the method returns or throws.
 */
package com.google.android.gms.internal.ads;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** The network of the request queue: a GET over HttpURLConnection. */
public class BasicNetwork implements Network {
    @Override
    public byte[] performRequest(Request request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            int status = connection.getResponseCode();
            // Example: a 404 throws here, and NetworkDispatcher then posts that IOException as an
            // error.
            if (status < 200 || status > 299) {
                throw new IOException("HTTP " + status + " for " + request.url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                // read returns -1 only at end of stream; each pass copies just the n bytes it
                // read. An empty body gives an empty array.
                while ((n = in.read(buffer)) != -1) {
                    body.write(buffer, 0, n);
                }
                return body.toByteArray();
            }
        } finally {
            connection.disconnect();
        }
    }
}
