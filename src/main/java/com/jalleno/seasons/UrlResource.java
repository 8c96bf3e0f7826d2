/*
 * Wraps a URL with one open URLConnection, optionally forcing its cache setting, and tracks the
 * last input stream it handed out. openStream closes any earlier stream and reconnects before
 * reading again; close2 closes whichever stream exists and then leaves con null. Equality, hash
 * code and text come from the URL alone.
 */
package com.jalleno.seasons;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;

public class UrlResource {

    /** Original URL, used for actual access */
    public final URL url;

    /** Underlying URLConnection */
    public URLConnection con;
    public Boolean useCaches;

    /** Temporarily cached inputStream */
    public InputStream stream;

    public UrlResource(URL url, Boolean useCaches) throws IOException {
        this.url = url;
        this.con = url.openConnection();
        this.useCaches = useCaches;
        // Null leaves the connection's default caching in place.
        if (useCaches != null) {
            this.con.setUseCaches( useCaches );
        }
    }

    public void close2() throws IOException {
        try {
            if (stream != null) {
                stream.close();
            } else {
                // No stream was taken yet, so one is opened just to close it and release the
                // connection.
                con.getInputStream().close();
            }
        } finally {
            // Cleared in finally so the fields reset even when close throws.
            stream = null;
            con = null;
        }
    }

    /** Returns a (new) input stream, closing the previous first. */
    public InputStream openStream() throws IOException {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignore) {
            }
            // Reconnects because the old connection's stream was just closed.
            con = url.openConnection();
        }
        stream = con.getInputStream();
        return stream;
    }

    public long getLastModified() {
        // For jar URLs the time comes from the jar itself: a file jar through the file system,
        // falling back to its raw path when the URL is no valid URI, and any other jar through a
        // second connection, giving -1 if that fails.
        if (con instanceof JarURLConnection) {
            URL jarUrl = ((JarURLConnection) con).getJarFileURL();
            if (jarUrl.getProtocol().equals("file")) {
                try {
                    return new File(jarUrl.toURI()).lastModified();
                } catch (URISyntaxException | IllegalArgumentException ex) {
                    return new File(jarUrl.getFile()).lastModified();
                }
            } else {
                URLConnection con2 = null;
                try {
                    con2 = jarUrl.openConnection();
                    return con2.getLastModified();
                } catch (IOException ex) {
                    return -1;
                } finally {
                    if (con2 != null) {
                        try {
                            // Opening and closing the stream releases the second connection.
                            con2.getInputStream().close();
                        } catch (IOException ex) { }
                    }
                }
            }
        }

        long tLong = con.getLastModified();
        // Only -1 triggers the fallback, and only for file URLs, where File.lastModified gives 0
        // for a missing file.
        if (tLong == -1) {
            if (url.getProtocol().equals("file")) {
                return new File(url.getFile()).lastModified();
            }
        }

        return tLong;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof UrlResource ? url.equals(((UrlResource) obj).url) : false;
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    @Override
    public String toString() {
        return url.toString();
    }

    public Boolean getUseCaches() {
        return this.useCaches;
    }

    /**
     * Does nothing after close2, since con is null then; useCaches changes only while a connection
     * exists.
     */
    public void setUseCaches(boolean b) {
        if (con != null) {
            con.setUseCaches(b);
            useCaches = b;
        }
    }

}
