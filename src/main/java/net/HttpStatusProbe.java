/*
 * Opens a connection to a URL at construction and reads its HTTP response code on request.
 */
package net;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public final class HttpStatusProbe implements Probe {
    public final URLConnection connection;

    public static final class Placeholder {
    }

    /**
     * The URL is parsed and openConnection is called here, so a malformed URL fails in the
     * constructor with an IOException.
     */
    public HttpStatusProbe(String str) throws IOException {
        this.connection = new URL(str).openConnection();
    }

    // Returns 0 when the connection is not an HTTP connection.
    public final int getStatusCode() throws IOException, ArrayIndexOutOfBoundsException {
        URLConnection uRLConnection = this.connection;
        if (uRLConnection instanceof HttpURLConnection) {
            return ((HttpURLConnection) uRLConnection).getResponseCode();
        }
        return 0;
    }
}
