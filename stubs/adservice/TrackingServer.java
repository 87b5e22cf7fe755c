/*
 * Handles every path, not only the /track that url() names. It queues each request's query and
 * answers 204 with an empty body.
 */
package adservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Stand-in for the ad service's tracking server (ad services are not rebuilt here): listens on
 * 127.0.0.1 at a free port and records the decoded query of each request it receives.
 */
public class TrackingServer {
    /** The queries received, in order. */
    public final BlockingQueue<String> received = new LinkedBlockingQueue<String>();
    private final HttpServer server;

    public TrackingServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                received.add(exchange.getRequestURI().getQuery());
                exchange.sendResponseHeaders(204, -1);
                exchange.close();
            }
        });
        server.start();
    }

    /** The tracking URL to give the tracker. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/track";
    }
}
