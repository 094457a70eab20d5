package com.calnetor.stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the app's back end (its gateway and services can't be had): a small HTTP server on
 * this machine that answers each request from a folder of response files. The rule: a request for
 * {@code /a/b/c?x=1} (any method, the query ignored) is answered with the bytes of the file
 * {@code <folder>/a/b/c}, status 200; where {@code <folder>/a/b/c} is a folder (as it is when
 * {@code /a/b/c/d} is answered too), with its file {@value #FOLDER_ANSWER}; where the folder holds
 * neither, 404 with an empty body.
 * A body that starts with '{' or '[' is sent as JSON, one that starts with '<' as HTML, any other as
 * bytes (protobuf). Each request is logged as "METHOD path status".
 */
public final class StubServer {

    /** The file inside a folder that answers the folder's own path. */
    public static final String FOLDER_ANSWER = "_index";

    private final File mFolder;
    private final List<String> mLog = Collections.synchronizedList(new ArrayList<>());
    private HttpServer mServer;

    public StubServer(File folder) {
        mFolder = folder;
    }

    /** Starts on a free port of this machine (127.0.0.1) and returns its base URL, e.g. http://127.0.0.1:40123 */
    public String start() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        mServer.createContext("/", this::answer);
        mServer.start();
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    public void stop() {
        if (mServer != null) {
            mServer.stop(0);
        }
    }

    /** The requests answered so far, one "METHOD path status" line each. */
    public List<String> log() {
        synchronized (mLog) {
            return new ArrayList<>(mLog);
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        File file = new File(mFolder, path);
        if (file.isDirectory()) {
            file = new File(file, FOLDER_ANSWER);
        }
        boolean found = !path.contains("..") && file.isFile();
        byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
        int status = found ? 200 : 404;
        if (found) {
            exchange.getResponseHeaders().set("Content-Type", type(body));
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
        String line = exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + status;
        mLog.add(line);
        System.out.println("stub-server: " + line);
    }

    private static String type(byte[] body) {
        for (byte b : body) {
            if (!Character.isWhitespace(b)) {
                return b == '{' || b == '[' ? "application/json; charset=utf-8"
                        : b == '<' ? "text/html; charset=utf-8" : "application/octet-stream";
            }
        }
        return "text/plain";
    }
}
