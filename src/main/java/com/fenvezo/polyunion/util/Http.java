/*
 * Opens one HttpURLConnection per call, sends a GET or a UTF-8 JSON POST, and returns the body as
 * UTF-8 text, throwing IOException on a network failure or any status outside 2xx.
 */
package com.fenvezo.polyunion.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The aggregator's small HTTP client (GET and JSON POST), run on worker threads.
 */
final class Http {
    /**
     * Used for both the connect and the read timeout; each applies on its own.
     */
    private static final int TIMEOUT_MS = 5000;

    private Http() {
    }

    static String get(String url) throws IOException {
        return send(url, null);
    }

    static String postJson(String url, String json) throws IOException {
        return send(url, json.getBytes(StandardCharsets.UTF_8));
    }

    private static String send(String url, byte[] body) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(encode(url)).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            // A null body keeps the connection's default GET.
            if (body != null) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body);
                }
            }
            int code = conn.getResponseCode();
            // Integer division keeps only 200 to 299: 204 passes, while 304 or 404 throw with the
            // status in the message.
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code);
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                return out.toString("UTF-8");
            }
        } finally {
            // Runs on success and failure alike, releasing the connection.
            conn.disconnect();
        }
    }

    /** Percent-encodes what a URL may not carry as is (spaces, brackets, non-ASCII), keeping its delimiters. */
    static String encode(String url) {
        // Works on UTF-8 bytes: letters, digits and the listed delimiters pass, and everything
        // else becomes %XX in upper-case hex. A space (0x20) becomes %20 and é (C3 A9) becomes
        // %C3%A9; % itself is kept, so an already encoded URL is not encoded twice.
        StringBuilder sb = new StringBuilder();
        for (byte b : url.getBytes(StandardCharsets.UTF_8)) {
            int c = b & 0xff;
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || "-._~:/?#&=%+,;@!$*'".indexOf(c) >= 0) {
                sb.append((char) c);
            } else {
                sb.append('%').append(Character.toUpperCase(Character.forDigit(c >> 4, 16)))
                        .append(Character.toUpperCase(Character.forDigit(c & 15, 16)));
            }
        }
        return sb.toString();
    }
}
