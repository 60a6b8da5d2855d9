/*
 * Stand-in for the app's fuel price server, which can't be had here. It serves GET /hargabbm
 * with the price list in the JSON file it is given (shape {"data":[{"jenisbbm":..,"hargabbm":..}]}),
 * read anew for each request, on a loopback port; anything else gets 404.
 * Start: java -cp target/classes serverhargabbm.ServerHargaBBM <daftarharga.json> [port]
 * The app reaches it through the setting konsumsibbm.alamatserver (a system property).
 */
package serverhargabbm;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ServerHargaBBM {

    private final HttpServer server;

    public ServerHargaBBM(final File daftarHarga, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                boolean harga = "GET".equals(exchange.getRequestMethod())
                        && "/hargabbm".equals(exchange.getRequestURI().getPath());
                byte[] isi = harga ? Files.readAllBytes(daftarHarga.toPath())
                        : "Not found".getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type",
                        harga ? "application/json; charset=utf-8" : "text/plain");
                exchange.sendResponseHeaders(harga ? 200 : 404, isi.length);
                try (OutputStream keluar = exchange.getResponseBody()) {
                    keluar.write(isi);
                }
            }
        });
        server.start();
    }

    /** The base address to give the app, e.g. http://127.0.0.1:8080. */
    public String getAlamat() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ServerHargaBBM server = new ServerHargaBBM(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("Server harga BBM di " + server.getAlamat() + "/hargabbm");
        System.out.println("Setelan aplikasi: -Dkonsumsibbm.alamatserver=" + server.getAlamat());
    }
}
