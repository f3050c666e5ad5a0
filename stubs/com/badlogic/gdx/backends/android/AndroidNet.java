// Stand-in for libGDX's AndroidNet: real HTTP through HttpURLConnection on a background thread, the listener called
// from that thread (as libGDX does); openURI starts an ACTION_VIEW intent. The system property gdx.net.redirect
// ("host=http://127.0.0.1:PORT", comma-separated list allowed) sends requests for that host to the given base
// instead, path and query kept.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.badlogic.gdx.Net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AndroidNet implements Net {
    public static final String REDIRECT_PROPERTY = "gdx.net.redirect";

    private final Activity activity;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "NetThread");
        thread.setDaemon(true);
        return thread;
    });

    AndroidNet(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void openURI(String uri) {
        activity.runOnUiThread(() -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri))));
    }

    @Override
    public void sendHttpRequest(Net.HttpRequest request, HttpResponseListener listener) {
        // libGDX's Net reports a missing URL with a GdxRuntimeException; this stub passes an
        // IllegalArgumentException to failed.
        if (request.url == null) {
            listener.failed(new IllegalArgumentException("the request names no URL"));
            return;
        }
        executor.execute(() -> {
            byte[] result;
            try {
                HttpURLConnection connection = (HttpURLConnection) redirect(new URL(request.url)).openConnection();
                try {
                    connection.setRequestMethod(request.httpMethod);
                    connection.setConnectTimeout(request.timeOut);
                    connection.setReadTimeout(request.timeOut);
                    connection.connect();
                    // The whole body is read and the connection closed before the listener runs,
                    // so a read error goes to failed instead. libGDX instead hands the listener
                    // the open connection, which it reads lazily.
                    result = body(connection);
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                listener.failed(e);
                return;
            }
            listener.handleHttpResponse(() -> result);
        });
    }

    private static byte[] body(HttpURLConnection connection) throws IOException {
        InputStream in;
        try {
            in = connection.getInputStream();
        } catch (IOException e) {
            in = connection.getErrorStream();
            if (in == null) {
                return new byte[0];
            }
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) != -1;) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** The URL with its host replaced by the base that gdx.net.redirect gives for that host, if any. */
    static URL redirect(URL url) throws IOException {
        String setting = System.getProperty(REDIRECT_PROPERTY);
        if (setting == null) {
            return url;
        }
        for (String entry : setting.split(",")) {
            int eq = entry.indexOf('=');
            if (eq > 0 && entry.substring(0, eq).trim().equalsIgnoreCase(url.getHost())) {
                String base = entry.substring(eq + 1).trim();
                if (base.endsWith("/")) {
                    base = base.substring(0, base.length() - 1);
                }
                String query = url.getQuery() == null ? "" : "?" + url.getQuery();
                return new URL(base + url.getPath() + query);
            }
        }
        return url;
    }
}
