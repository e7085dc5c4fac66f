/*
 * Stand-in server part: the ad aggregator's slot and DSP config, with its monitor and event endpoints.
 * Registered by StandInServer, under the path of polyunion.base.url (/poly/).
 *   GET  /poly/slot?appId=..&slotId=..   a slot's config from poly-slots.json beside this file: criteriaId, a fresh
 *                                        searchId, dspCode, adParallel and the ordered networks (dspItems); an unknown
 *                                        slot or an empty appId answers code 40004 / 40001
 *   GET  /poly/monitor?type=REQ|RES&..   records the hit's query
 *   POST /poly/event                     records the event's JSON body
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class PolyApi {
    private static final String PREFIX = "/poly/";
    private static final List<String> MONITORS = new ArrayList<>();
    private static final List<String> EVENTS = new ArrayList<>();
    private static final List<String> SLOT_REQUESTS = new ArrayList<>();

    private PolyApi() {}

    static void register(HttpServer server) {
        server.createContext(PREFIX + "slot", PolyApi::slot);
        server.createContext(PREFIX + "monitor", ex -> {
            record(MONITORS, URLDecoder.decode(String.valueOf(ex.getRequestURI().getRawQuery()), "UTF-8"));
            StandInServer.sendJson(ex, 200, "{\"code\":0}");
        });
        server.createContext(PREFIX + "event", ex -> {
            record(EVENTS, new String(StandInServer.readBody(ex), StandardCharsets.UTF_8));
            StandInServer.sendJson(ex, 200, "{\"code\":0}");
        });
    }

    /** The monitor hits received so far (decoded queries), oldest first. */
    public static List<String> monitors() {
        synchronized (MONITORS) {
            return new ArrayList<>(MONITORS);
        }
    }

    /** The event bodies received so far, oldest first. */
    public static List<String> events() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    /** The slot ids whose config was asked for, oldest first. */
    public static List<String> slotRequests() {
        synchronized (SLOT_REQUESTS) {
            return new ArrayList<>(SLOT_REQUESTS);
        }
    }

    private static void record(List<String> list, String entry) {
        synchronized (list) {
            list.add(entry);
        }
    }

    private static void slot(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String appId = q.getOrDefault("appId", "");
        String slotId = q.getOrDefault("slotId", "");
        record(SLOT_REQUESTS, slotId);
        String searchId = UUID.randomUUID().toString().replace("-", "");
        try {
            JSONObject answer = new JSONObject();
            answer.put("searchId", searchId);
            JSONObject slots = new JSONObject(new String(Files.readAllBytes(dataFile()), StandardCharsets.UTF_8));
            JSONObject slot = slots.optJSONObject(slotId);
            if (appId.isEmpty()) {
                answer.put("code", 40001).put("msg", "appId is empty").put("dspCode", 40001);
            } else if (slot == null) {
                answer.put("code", 40004).put("msg", "slot not found: " + slotId).put("dspCode", 40004);
            } else {
                answer.put("code", 0).put("msg", "ok");
                answer.put("criteriaId", slot.optInt("criteriaId"));
                answer.put("dspCode", slot.optInt("dspCode"));
                answer.put("adParallel", slot.optInt("adParallel", 2));
                answer.put("dspItems", slot.optJSONArray("dspItems"));
            }
            StandInServer.sendJson(ex, 200, answer.toString());
        } catch (Exception e) {
            StandInServer.sendJson(ex, 500, "{\"code\":500,\"msg\":\"" + e.getClass().getSimpleName() + "\"}");
        }
    }

    private static Path dataFile() {
        return Paths.get(System.getProperty("standin.dir", "stubs/standin"), "poly-slots.json");
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (raw == null) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }
}
