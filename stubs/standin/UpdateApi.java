/*
 * Stand-in server part: the self-update query and the APK download. Registered by StandInServer.
 *   POST /update/query       body: DES/ECB/NoPadding ciphertext (key "YOUR_KEY", zero-padded) of
 *                            {"head":{"mcd":103001,...},"body":{"tInfo":{...}}}; the reply is encrypted the same way:
 *                            {"head":{...},"body":{"errorCode":0,"policy":..,"title":..,"content":..,"ver":..,
 *                            "fileUrl":..,"md5":..,"totalSize":..,"timeInterval":..}}. The offer comes from
 *                            update/offers.json beside this file: the entry for the request's chId, else "*". When the
 *                            app's apkVer is not lower than the offer, the answer is policy 3 (no update).
 *   GET|HEAD /update/apk/<name>  an APK from update/, honouring "Range: bytes=a-b" (206 + Content-Range).
 * The last decrypted request is kept in memory (lastRequest), and the Range header of each APK request (ranges).
 * chunkDelayMs pauses after each KB of an APK body, so that a test can catch a download half-way.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public final class UpdateApi {
    private static final byte[] KEY = "YOUR_KEY".getBytes(StandardCharsets.US_ASCII);
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");

    /** The last query as the server decrypted it. */
    public static volatile JSONObject lastRequest;
    /** The Range header of each APK request, in order ("" for none). */
    public static final List<String> ranges = new CopyOnWriteArrayList<>();
    /** A pause after each KB of an APK body; 0 sends it at once. */
    public static volatile int chunkDelayMs;

    private UpdateApi() {}

    static void register(HttpServer server) {
        server.createContext("/update/query", UpdateApi::query);
        server.createContext("/update/apk/", UpdateApi::apk);
    }

    private static Path dir() {
        return Paths.get(System.getProperty("standin.dir", "stubs/standin"), "update");
    }

    private static void query(HttpExchange ex) throws IOException {
        try {
            byte[] plain = des(Cipher.DECRYPT_MODE, StandInServer.readBody(ex));
            JSONObject request = new JSONObject(new String(plain, StandardCharsets.UTF_8).trim());
            lastRequest = request;
            JSONObject head = request.getJSONObject("head");
            JSONObject tInfo = request.getJSONObject("body").getJSONObject("tInfo");
            JSONObject body = new JSONObject().put("errorCode", 0);
            JSONObject offer = offerFor(tInfo.optString("chId"));
            if (head.optInt("mcd") != 103001 || offer == null || tInfo.optInt("apkVer") >= offer.getInt("ver")) {
                body.put("policy", 3);
            } else {
                Path apk = dir().resolve(offer.getString("apk"));
                byte[] bytes = Files.readAllBytes(apk);
                body.put("policy", offer.getInt("policy")).put("title", offer.getString("title"))
                        .put("content", offer.getString("content")).put("ver", offer.getInt("ver"))
                        .put("fileUrl", "http://" + ex.getLocalAddress().getHostString() + ":" + ex.getLocalAddress().getPort()
                                + "/update/apk/" + apk.getFileName())
                        .put("md5", md5(bytes)).put("totalSize", bytes.length)
                        .put("timeInterval", offer.optInt("timeInterval", 24));
            }
            JSONObject reply = new JSONObject().put("head", head).put("body", body);
            StandInServer.send(ex, 200, "application/octet-stream",
                    des(Cipher.ENCRYPT_MODE, reply.toString().getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            StandInServer.send(ex, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static JSONObject offerFor(String chId) throws Exception {
        JSONArray offers = new JSONArray(new String(Files.readAllBytes(dir().resolve("offers.json")), StandardCharsets.UTF_8));
        JSONObject fallback = null;
        for (int i = 0; i < offers.length(); i++) {
            JSONObject o = offers.getJSONObject(i);
            if (o.getString("chId").equals(chId)) return o;
            if (o.getString("chId").equals("*")) fallback = o;
        }
        return fallback;
    }

    private static void apk(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/update/apk/".length());
        Path file = dir().resolve(name).normalize();
        if (name.contains("/") || !Files.isRegularFile(file)) {
            StandInServer.send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        byte[] all = Files.readAllBytes(file);
        int from = 0, to = all.length - 1, code = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        ranges.add(range == null ? "" : range);
        Matcher m = range == null ? null : RANGE.matcher(range.trim());
        if (m != null && m.matches()) {
            if (!m.group(1).isEmpty()) {
                from = Integer.parseInt(m.group(1));
                if (!m.group(2).isEmpty()) to = Math.min(to, Integer.parseInt(m.group(2)));
            } else if (!m.group(2).isEmpty()) {
                from = Math.max(0, all.length - Integer.parseInt(m.group(2)));
            }
            if (from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + all.length);
                StandInServer.send(ex, 416, "text/plain", new byte[0]);
                return;
            }
            code = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + all.length);
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.getResponseHeaders().set("ETag", "\"" + md5(all) + "\"");
        int length = to - from + 1;
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(length));
            ex.sendResponseHeaders(code, -1);
            ex.close();
            return;
        }
        ex.sendResponseHeaders(code, length);
        try (OutputStream out = ex.getResponseBody()) {
            for (int at = from; at <= to; at += 1024) {
                out.write(all, at, Math.min(1024, to + 1 - at));
                out.flush();
                if (chunkDelayMs > 0) Thread.sleep(chunkDelayMs);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) sb.append(String.format("%02x", b & 0xFF));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] des(int mode, byte[] data) throws Exception {
        if (mode == Cipher.ENCRYPT_MODE && data.length % 8 != 0) {
            data = Arrays.copyOf(data, (data.length | 7) + 1);
        }
        Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(KEY)));
        return cipher.doFinal(data);
    }
}
