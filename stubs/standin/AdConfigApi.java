/* Stand-in server part: the ad-config key-info endpoint. Registered by StandInServer. */
package standin;

import com.sun.net.httpserver.HttpServer;

final class AdConfigApi {
    private AdConfigApi() {}

    static void register(HttpServer server) {
    }
}
