// Stand-in for the Firebase Remote Config backend: a small HTTP server on 127.0.0.1 that answers
// every fetch (POST .../namespaces/<ns>:fetch) with the values of a JSON file (an object of key to
// string value), read again on each fetch; while the file is missing it answers 503 (unavailable),
// as a throttled backend does. FetchHandler finds it through the system property
// "remoteconfig.url" (default http://127.0.0.1:8099).
// Run: java standin.RemoteConfigServer [port (8099)] values.json
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class RemoteConfigServer {
    public final HttpServer server;

    public RemoteConfigServer(int port, File valuesFile) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            byte[] body;
            int status;
            if (!exchange.getRequestURI().getPath().endsWith(":fetch")) {
                body = new byte[0];
                status = 404;
            } else if (!valuesFile.exists()) {
                body = new byte[0];
                status = 503;
            } else {
                String values = new String(Files.readAllBytes(valuesFile.toPath()), StandardCharsets.UTF_8);
                body = ("{\"state\":\"UPDATE\",\"entries\":" + values + "}").getBytes(StandardCharsets.UTF_8);
                status = 200;
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        });
        server.start();
    }

    /** The base URL to put in the "remoteconfig.url" setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 1 ? Integer.parseInt(args[0]) : 8099;
        RemoteConfigServer server = new RemoteConfigServer(port, new File(args[args.length - 1]));
        System.out.println("remote config stand-in at " + server.url());
    }
}
