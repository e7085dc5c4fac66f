/* Stand-in server part: the teen-mode API (status, password md5, online minutes, eduH5 per device id). Registered by StandInServer. */
package standin;

import com.sun.net.httpserver.HttpServer;

final class TeenApi {
    private TeenApi() {}

    static void register(HttpServer server) {
    }
}
