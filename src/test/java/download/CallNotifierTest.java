/*
 * Runs CallNotifier's package download against a loopback HTTP server, once with a path that
 * serves a one-entry zip and once with a path nothing serves. A listener registered on the shared
 * CallNotifier instance releases a latch on either outcome, so each test can wait for the download
 * and then check the error, the cache and the unpacked file.
 */
package download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.context.AppContextHolder;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The material manager fetching a package from a loopback server, and a failed fetch. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CallNotifierTest {
    private HttpServer http;
    private String base;
    /**
     * The latch is counted down once, by whichever callback fires first, so a single await covers
     * both success and failure; error stays null on success.
     */
    private final CountDownLatch done = new CountDownLatch(1);
    private Throwable error;
    private final DownloadListener listener = new DownloadListener() {
        @Override
        public void onCompleted(DownloadTask task) {
            done.countDown();
        }

        @Override
        public void onError(DownloadTask task, Throwable e) {
            error = e;
            done.countDown();
        }
    };

    @Before
    public void start() throws Exception {
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        // Builds the zip in memory: one entry, smile.png, holding 3 bytes. The first test later
        // expects an unpacked file of exactly that length.
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("smile.png"));
            out.write(new byte[]{1, 2, 3});
        }
        // Port 0 lets the system choose a free port; base is built from the port actually bound.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only /emoji.zip has a handler, so a request for any other path gets an error response
        // from the server.
        http.createContext("/emoji.zip", exchange -> {
            exchange.sendResponseHeaders(200, zip.size());
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(zip.toByteArray());
            }
        });
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        // CallNotifier is a single shared instance, so the listener is added per test and removed
        // in stop. Without that, a finished test's listener would keep receiving callbacks.
        CallNotifier.getInstance().add(listener);
    }

    @After
    public void stop() {
        CallNotifier.getInstance().remove(listener);
        http.stop(0);
    }

    @Test
    public void unpacksAFetchedPackageAndTellsItsListeners() throws Exception {
        String url = base + "/emoji.zip";
        CallNotifier notifier = CallNotifier.getInstance();
        notifier.download(url);
        // Waits up to 10 seconds for either callback.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(null, error);
        assertTrue(notifier.isCached(url));
        // The unpacked file is found from the package path for the URL and the entry's name
        // without its extension, with PNG's extension then added.
        String png = StickerFiles.withExtension(StickerFiles.resolve(notifier.resolvePackagePath(url), "smile"), ImageFormat.PNG);
        assertEquals(3, new File(png).length());
    }

    @Test
    public void aFailedFetchLeavesNothingCached() throws Exception {
        String url = base + "/missing.svga";
        CallNotifier.startDownload(url);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertTrue(error != null);
        // After a failure the URL is neither in the cache directory nor still marked as
        // downloading.
        assertFalse(CallNotifier.getInstance().isInCacheDir(url));
        assertFalse(CallNotifier.isDownloadingNow(url));
    }
}
