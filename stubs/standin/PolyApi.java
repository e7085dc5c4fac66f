/* Stand-in server part: the ad aggregator's slot and DSP config, with its monitor and event endpoints. Registered by StandInServer. */
package standin;

import com.sun.net.httpserver.HttpServer;

final class PolyApi {
    private PolyApi() {}

    static void register(HttpServer server) {
    }
}
