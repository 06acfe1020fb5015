/*
 * Replacement of the public MAC vendor web API that MacVendorClient asks, for machines that can't
 * reach it. Not part of the app: a single-file program that `java` runs directly, serving on this
 * machine's loopback.
 *
 *     java stubs/MacVendorServer.java [port] [oui.csv]
 *
 * It reads Debian's ieee-data OUI listing (default /usr/share/ieee-data/oui.csv) when it starts.
 * For GET <base><MAC>.json it answers a JSON array whose first object's "company" is the
 * organisation that the listing gives for the MAC's first three bytes, and [] for a MAC the
 * listing lacks. Port 0 (the default) takes a free port; the first line it prints names the base
 * to give the app as the system property macvendor.api.base.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MacVendorServer {
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        String listing = args.length > 1 ? args[1] : "/usr/share/ieee-data/oui.csv";
        Map<String, String> vendors = readListing(listing);

        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> answer(exchange, vendors));
        server.start();
        System.out.println("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        System.out.flush();
    }

    /**
     * Maps each MA-L assignment (six hex digits) to its organisation name.
     */
    static Map<String, String> readListing(String path) throws IOException {
        Map<String, String> vendors = new HashMap<>();
        for (String line : Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8)) {
            List<String> fields = splitCsv(line);
            if (fields.size() > 2 && fields.get(1).length() == 6) {
                vendors.put(fields.get(1).toUpperCase(), fields.get(2).trim());
            }
        }
        return vendors;
    }

    static List<String> splitCsv(String line) {
        List<String> fields = new ArrayList<>();
        StringBuilder field = new StringBuilder();
        boolean quoted = false;
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (c == '"') {
                if (quoted && i + 1 < line.length() && line.charAt(i + 1) == '"') {
                    field.append('"');
                    i++;
                } else {
                    quoted = !quoted;
                }
            } else if (c == ',' && !quoted) {
                fields.add(field.toString());
                field.setLength(0);
            } else {
                field.append(c);
            }
        }
        fields.add(field.toString());
        return fields;
    }

    static void answer(HttpExchange exchange, Map<String, String> vendors) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String mac = path.substring(path.lastIndexOf('/') + 1).replace(".json", "");
        String hex = mac.replaceAll("[^0-9A-Fa-f]", "").toUpperCase();
        String company = hex.length() >= 6 ? vendors.get(hex.substring(0, 6)) : null;

        String body = company == null ? "[]"
                : "[{\"company\":\"" + company.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}]";
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        // One lookup a connection: the app's HTTP client keeps no connection to reuse.
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
