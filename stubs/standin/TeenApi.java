/* Stand-in server part: the teen-mode API (status, password md5, online minutes, eduH5 per device id). Registered by StandInServer. */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

/**
 * POST {@code /teen/<path>} with the JSON of TeenRequest ({@code cid, appid, appkey, status, pwd, npwd, time}).
 * Paths: {@code mode} (read the state), {@code status} (turn teen mode on/off with the md5 password),
 * {@code time} (add online minutes; 0 reads them, -1 resets them), {@code resetPwd} (record a password
 * appeal), {@code updatePwd} (old md5 to new md5). Every answer carries {@code code} (200, or 403 for a
 * wrong password) and {@code now} in epoch seconds. Online minutes start again each day at 06:00 GMT+8.
 * The eduH5 flag comes from {@code teen-devices.properties} beside this file
 * ({@code eduH5.default}, {@code eduH5.<cid>}); the directory can be set with {@code -Dstandin.dir}.
 */
final class TeenApi {
    private static final ZoneOffset ZONE = ZoneOffset.ofHours(8);
    private static final Gson GSON = new Gson();
    private static final Map<String, Device> DEVICES = new ConcurrentHashMap<>();
    private static Properties data;

    private TeenApi() {}

    static final class Device {
        int status;
        String pwdMd5 = "";
        int onlineMinutes;
        LocalDate day;
        long appealAt;
    }

    static void register(HttpServer server) {
        server.createContext("/teen/mode", ex -> handle(ex, TeenApi::mode));
        server.createContext("/teen/status", ex -> handle(ex, TeenApi::status));
        server.createContext("/teen/time", ex -> handle(ex, TeenApi::time));
        server.createContext("/teen/resetPwd", ex -> handle(ex, TeenApi::resetPwd));
        server.createContext("/teen/updatePwd", ex -> handle(ex, TeenApi::updatePwd));
    }

    private interface Op {
        Map<String, Object> apply(Device d, JsonObject req);
    }

    private static void handle(HttpExchange ex, Op op) throws IOException {
        JsonObject req;
        try {
            req = JsonParser.parseString(new String(StandInServer.readBody(ex), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            StandInServer.sendJson(ex, 400, "{\"code\":400,\"msg\":\"bad request\"}");
            return;
        }
        String cid = str(req, "cid");
        Map<String, Object> out;
        Device d = DEVICES.computeIfAbsent(cid, k -> new Device());
        synchronized (d) {
            rollDay(d);
            out = op.apply(d, req);
        }
        out.put("now", Instant.now().getEpochSecond());
        int code = (Integer) out.get("code");
        StandInServer.sendJson(ex, code, GSON.toJson(out));
    }

    private static Map<String, Object> mode(Device d, JsonObject req) {
        Map<String, Object> out = ok();
        out.put("status", d.status);
        out.put("onlineTm", d.onlineMinutes);
        out.put("isEduH5", eduH5(str(req, "cid")));
        return out;
    }

    private static Map<String, Object> status(Device d, JsonObject req) {
        String pwd = str(req, "pwd");
        int want = num(req, "status");
        if (d.status == 1 && !d.pwdMd5.equals(pwd)) return denied();
        if (want == 1 && d.status != 1) d.pwdMd5 = pwd;
        d.status = want == 1 ? 1 : 0;
        return ok();
    }

    private static Map<String, Object> time(Device d, JsonObject req) {
        int minutes = num(req, "time");
        Map<String, Object> out = ok();
        if (minutes == -1) {
            d.onlineMinutes = 0;
            out.put("onlineTm", -1);
        } else {
            if (minutes > 0) d.onlineMinutes += minutes;
            out.put("onlineTm", d.onlineMinutes);
        }
        out.put("isEduH5", eduH5(str(req, "cid")));
        return out;
    }

    private static Map<String, Object> resetPwd(Device d, JsonObject req) {
        d.appealAt = Instant.now().getEpochSecond();
        Map<String, Object> out = ok();
        out.put("msg", "appeal recorded");
        return out;
    }

    private static Map<String, Object> updatePwd(Device d, JsonObject req) {
        if (d.pwdMd5.isEmpty() || !d.pwdMd5.equals(str(req, "pwd"))) return denied();
        d.pwdMd5 = str(req, "npwd");
        Map<String, Object> out = ok();
        out.put("msg", "password updated");
        return out;
    }

    /** Today's minutes belong to the day that began at 06:00 GMT+8. */
    private static void rollDay(Device d) {
        LocalDate day = Instant.now().atOffset(ZONE).minusHours(6).toLocalDate();
        if (!day.equals(d.day)) {
            d.day = day;
            d.onlineMinutes = 0;
        }
    }

    private static synchronized boolean eduH5(String cid) {
        if (data == null) {
            data = new Properties();
            Path file = Paths.get(System.getProperty("standin.dir", "stubs/standin"), "teen-devices.properties");
            if (Files.exists(file)) {
                try (InputStream in = Files.newInputStream(file)) {
                    data.load(in);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return Boolean.parseBoolean(data.getProperty("eduH5." + cid, data.getProperty("eduH5.default", "false")));
    }

    private static Map<String, Object> ok() {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", 200);
        return out;
    }

    private static Map<String, Object> denied() {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", 403);
        out.put("msg", "wrong password");
        return out;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }
}
