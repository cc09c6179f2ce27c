/*
 * Runs the API client's name lookup against a local API server and watches the cache file it
 * writes. The file sits in CacheFiles' cacheDir, named by the md5 hex of CONTROL_CENTER_RESPONSE.
 * The test deletes the file first so the lookup must fetch and store a fresh answer. It then flips
 * one bit of the stored signature to see the kept answer refused, so the file ends the test
 * altered.
 */
package com.galtavik.happy.module.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galtavik.happy.module.api.protocol.GetApiException;
import com.galtavik.happy.utility.CacheFiles;

import com.galtavik.happy.module.api.protocol.nano.ControlCenter;
import com.google.protobuf.nano.MessageNano;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.api.ApiServer;

/**
 * The API client's address lookup: the control center's answer is checked against the bundled
 * certificate and kept on disk; a name it does not list fails with code -5, a kept answer whose
 * signature does not match with code 0.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    private static ApiServer server;

    @BeforeClass
    public static void startServer() {
        // Started once for the class; its url(name) is the address the lookup is expected to
        // return.
        server = ApiServer.start();
    }

    /** The spoilt answer goes, so that later tests in this JVM fetch a fresh one. */
    @After
    public void dropTheKeptAnswer() {
        new File(CacheFiles.getInstance().cacheDir, CacheFiles.md5Hex(ApiClient.CONTROL_CENTER_RESPONSE)).delete();
    }

    @Test
    public void anApiIsFoundThroughTheVerifiedControlCenterAnswerWhichIsKept() throws Exception {
        File cached = new File(CacheFiles.getInstance().cacheDir, CacheFiles.md5Hex(ApiClient.CONTROL_CENTER_RESPONSE));
        // Removed first so the lookup must fetch from the server and write the file whose length
        // is checked next.
        cached.delete();
        assertEquals(server.url("main_info"), ApiClient.getApiUrlByName("main_info").blockingFirst());
        assertTrue(cached.length() > 0);
        try {
            // A name missing from the answer's list surfaces as a GetApiException thrown by
            // blockingFirst, not as an empty result.
            ApiClient.getApiUrlByName("no_such_api").blockingFirst();
            throw new AssertionError("no error");
        } catch (GetApiException e) {
            assertEquals(-5, e.code);
        }

        // a kept answer whose signature no longer matches is not trusted
        ControlCenter.GetApisResponse kept = ControlCenter.GetApisResponse.parseFrom(Files.readAllBytes(cached.toPath()));
        // XOR with 1 flips the lowest bit of the first signature byte. That is enough for the
        // check to fail while the message still parses.
        kept.sign[0] ^= 1;
        Files.write(cached.toPath(), MessageNano.toByteArray(kept));
        try {
            ApiClient.getApiUrlByName("main_info").blockingFirst();
            throw new AssertionError("no error");
        } catch (GetApiException e) {
            assertEquals(0, e.code);
        }
    }
}
