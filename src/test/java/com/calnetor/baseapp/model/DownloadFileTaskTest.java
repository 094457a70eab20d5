/*
 * Runs DownloadFileTask against a local HTTP server: one path serves a fixed body and counts
 * requests, another answers 404. The tests call doInBackground on the test thread with a url and a
 * cache key. They check that a download is written into the cache directory under FileCacheUtils'
 * name for the key. A second task with the same key must read that file without a new request, and
 * each failing case must give null.
 */
package com.calnetor.baseapp.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calnetor.baseapp.utils.FileCacheUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class DownloadFileTaskTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private HttpServer server;
    /**
     * Atomic because the server's handlers run on its own thread, not the test thread.
     */
    private final AtomicInteger hits = new AtomicInteger();
    private final byte[] body = "%PDF-1.4 report body".getBytes(StandardCharsets.UTF_8);
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/report.pdf", exchange -> {
            hits.incrementAndGet();
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/missing.pdf", exchange -> {
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        base = "http://localhost:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void downloadsOnceThenServesTheCachedFile() throws Exception {
        // The pdf folder does not exist yet, so the first download must also create it.
        File dir = new File(tmp.getRoot(), "pdf");
        DownloadFileTask task = new DownloadFileTask(dir, null);

        assertArrayEquals(body, task.doInBackground(base + "/report.pdf", "report-1"));
        assertTrue(new File(dir, FileCacheUtils.getMD5LoadedFileName("report-1")).exists());

        assertArrayEquals(body, new DownloadFileTask(dir, null).doInBackground(base + "/report.pdf", "report-1"));
        // One hit across two tasks shows that the second task was served from disk.
        assertEquals(1, hits.get());
    }

    @Test
    public void failuresGiveNull() throws Exception {
        File dir = tmp.newFolder("pdf");
        assertNull(new DownloadFileTask(dir, null).doInBackground(base + "/missing.pdf", "m"));
        assertNull(new DownloadFileTask(dir, null).doInBackground(base + "/report.pdf"));
        assertNull(new DownloadFileTask(dir, null).doInBackground("not a url", "bad"));
        assertNull(new DownloadFileTask(null, null).doInBackground(base + "/report.pdf", "r"));
        // Zero hits means the 404 went to the other path, and the calls without a key or without a
        // directory returned before sending any request.
        assertEquals(0, hits.get());
    }
}
