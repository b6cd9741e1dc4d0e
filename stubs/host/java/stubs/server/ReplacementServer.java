/*
 * STAND-IN: the replacement servers. The app's JSON web service and the two outside services its jobs
 * call (restaurant search, place search) can't be had here, so this one Java HTTP server on
 * 127.0.0.1 answers for all of them, a path per service, from in-memory state seeded from
 * small data files beside it.
 */
package stubs.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public class ReplacementServer {

    private final HttpServer http;
    public final AppService app;

    private ReplacementServer(HttpServer http, AppService app) {
        this.http = http;
        this.app = app;
    }

    /** Starts every service on 127.0.0.1 at the given port (0: a free one). */
    public static ReplacementServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        AppService app = new AppService();
        http.createContext("/ws/", app);
        http.createContext("/places/", new PlacesService());
        http.createContext("/restaurants/", new RestaurantService());
        http.start();
        return new ReplacementServer(http, app);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base the app's Constant.WS_URL is set to; endpoint names are appended to it. */
    public String wsUrl() {
        return "http://127.0.0.1:" + port() + "/ws/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ReplacementServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("replacement server on " + server.wsUrl());
    }
}
