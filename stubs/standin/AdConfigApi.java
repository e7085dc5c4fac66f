/*
 * Stand-in server part: the ad-config key-info endpoint, plus the agreement pages that the about-us and
 * privacy-prompt links open. Registered by StandInServer.
 *   POST /config/keyinfo     body {deviceId, imei, imsi, tags, keys:[..]}: answers each asked key that
 *                            adconfig-keyinfo.json beside this file holds, as {key, value: the item's JSON};
 *                            no deviceId or no keys answers code 400, success false
 *   GET  /agreement/<name>   the page agreement/<name> beside this file, 404 if there is none
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public final class AdConfigApi {
    private static final List<String> REQUESTS = new ArrayList<>();

    private AdConfigApi() {}

    static void register(HttpServer server) {
        server.createContext("/config/keyinfo", AdConfigApi::keyInfo);
        server.createContext("/agreement/", AdConfigApi::agreement);
    }

    /** The key-info request bodies received so far, oldest first. */
    public static List<String> requests() {
        synchronized (REQUESTS) {
            return new ArrayList<>(REQUESTS);
        }
    }

    private static Path dir() {
        return Paths.get(System.getProperty("standin.dir", "stubs/standin"));
    }

    private static void keyInfo(HttpExchange ex) throws IOException {
        String body = new String(StandInServer.readBody(ex), StandardCharsets.UTF_8);
        synchronized (REQUESTS) {
            REQUESTS.add(body);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("version", 1);
        JsonObject request;
        try {
            request = JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            request = new JsonObject();
        }
        JsonArray keys = request.has("keys") && request.get("keys").isJsonArray() ? request.getAsJsonArray("keys") : new JsonArray();
        String deviceId = request.has("deviceId") && !request.get("deviceId").isJsonNull() ? request.get("deviceId").getAsString() : "";
        if (deviceId.isEmpty() || keys.size() == 0) {
            answer.addProperty("code", 400);
            answer.addProperty("success", false);
            answer.addProperty("message", "deviceId and keys are required");
            answer.add("data", new JsonArray());
            StandInServer.sendJson(ex, 200, answer.toString());
            return;
        }
        JsonObject stored = JsonParser.parseString(
                new String(Files.readAllBytes(dir().resolve("adconfig-keyinfo.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray data = new JsonArray();
        for (JsonElement key : keys) {
            JsonElement value = stored.get(key.getAsString());
            if (value != null) {
                JsonObject item = new JsonObject();
                item.addProperty("key", key.getAsString());
                item.addProperty("value", value.toString());
                data.add(item);
            }
        }
        answer.addProperty("code", 200);
        answer.addProperty("success", true);
        answer.addProperty("message", "ok");
        answer.add("data", data);
        StandInServer.sendJson(ex, 200, answer.toString());
    }

    private static void agreement(HttpExchange ex) throws IOException {
        String name = Paths.get(ex.getRequestURI().getPath()).getFileName().toString();
        Path page = dir().resolve("agreement").resolve(name);
        if (!Files.isRegularFile(page)) {
            StandInServer.send(ex, 404, "text/plain; charset=utf-8", new byte[0]);
            return;
        }
        StandInServer.send(ex, 200, "text/html; charset=utf-8", Files.readAllBytes(page));
    }
}
