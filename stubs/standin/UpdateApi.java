/* Stand-in server part: the self-update query and the APK download. Registered by StandInServer. */
package standin;

import com.sun.net.httpserver.HttpServer;

final class UpdateApi {
    private UpdateApi() {}

    static void register(HttpServer server) {
    }
}
