/*
 * Checks the request signer, the server time sync and the ROM match config parser. The signature
 * is Base64 of a JSON body followed by its HMAC-SHA1. Time sync reads the Date header of a small
 * HTTP server on the loopback address, and uses the local clock when the network flag says
 * offline. The ROM parser reads its config from assets, keeps it after the first load, and takes a
 * file on external storage instead when one exists.
 */
package com.jalleno.seasons;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;
import android.util.Base64;

import com.components.NetworkChangeReceiver;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Request signature, server time sync and the ROM match config. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RequestTimeRomTest {

    @Test
    public void signatureIsJsonFollowedByItsHmac() throws Exception {
        // The last 20 bytes are the HMAC, which is the length of a SHA-1 output, and every byte
        // before them is UTF-8 JSON.
        byte[] signed = Base64.decode(RequestSigner.signRequest("app-key"), Base64.DEFAULT);
        byte[] json = Arrays.copyOf(signed, signed.length - 20);
        JSONObject fields = new JSONObject(new String(json, StandardCharsets.UTF_8));
        assertEquals("app-key", fields.getString("ape"));
        // Throws IllegalArgumentException, failing the test, if uud is not a UUID string.
        UUID.fromString(fields.getString("uud"));
        // tsp is epoch milliseconds within one minute of this test's clock.
        assertTrue(Math.abs(System.currentTimeMillis() - fields.getLong("tsp")) < 60000);
        Mac mac = Mac.getInstance("HmacSHA1");
        // The key is the same app-key passed to signRequest, turned into bytes in the default
        // charset.
        mac.init(new SecretKeySpec("app-key".getBytes(), "HmacSHA1"));
        assertArrayEquals(mac.doFinal(json), Arrays.copyOfRange(signed, json.length, signed.length));
    }

    @Test
    public void serverTimeIsStoredOnlineAndLocalClockUsedOffline() throws Exception {
        // A time server on this machine whose clock says 2029-01-01 00:00:00 GMT.
        ServerSocket server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        // Answers every connection with the same header-only 200 response. After server.close(),
        // accept throws, the catch swallows it, and isClosed ends the loop.
        Thread answer = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket socket = server.accept(); OutputStream out = socket.getOutputStream()) {
                    out.write(("HTTP/1.1 200 OK\r\nDate: Mon, 01 Jan 2029 00:00:00 GMT\r\n"
                            + "Content-Length: 0\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                } catch (Exception ignored) {
                }
            }
        });
        answer.start();
        NetworkChangeReceiver.isConnected = true;
        // Clearing the singleton makes getInstance build a new manager for this test, and the
        // network flag above is set first so that the fetch goes online.
        TimeSyncManager.INSTANCE = null;
        TimeSyncManager sync = TimeSyncManager.getInstance(RuntimeEnvironment.getApplication());
        sync.start("http://127.0.0.1:" + server.getLocalPort() + "/");
        // Polls up to 100 times at 50 ms, about five seconds in all, for the background fetch to
        // store a time.
        for (int i = 0; i < 100 && sync.getStoredTime() == 0; i++) {
            Thread.sleep(50);
        }
        // The epoch milliseconds of the Date header that the local server sends.
        assertEquals(1861920000000L, sync.getStoredTime());
        NetworkChangeReceiver.isConnected = false;
        try {
            // With the flag off, fetchServerTime gives the local clock, within five seconds of it,
            // instead of the stored server time.
            assertTrue(Math.abs(System.currentTimeMillis() - sync.fetchServerTime()) < 5000);
        } finally {
            // Restores the static flag and closes the socket even when the assert fails; closing
            // the socket also ends the answering thread.
            NetworkChangeReceiver.isConnected = true;
            server.close();
        }
    }

    @Test
    public void romConfigIsReadFromAssetsOnce() throws Exception {
        RomInfoParser parser = new RomInfoParser(RuntimeEnvironment.getApplication());
        assertEquals(RomState.READY, parser.loadRomConfig());
        RomConfig config = parser.getRomConfig();
        assertEquals(1, config.getVersion());
        // ROM items are looked up by rom_id, not by position: the file on external storage below
        // has a single item, and it is fetched with get(5).
        assertEquals("MIUI", config.getRomItems().get(1).getRomName());
        assertEquals("ro.miui.ui.version.name", config.getRomItems().get(1).getFeatureItems().get(0).getKey());
        assertEquals(4, config.getRomItems().size());
        // A second load returns the same config object, so the assets are read once per parser.
        assertEquals(RomState.READY, parser.loadRomConfig());
        assertSame(config, parser.getRomConfig());

        // A config on the SD card takes the asset's place; fields it does not know are passed over.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File file = new File(Environment.getExternalStorageDirectory(), "rom_match_config.json");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("{\"version\": 2, \"note\": \"new\", \"rom_items\": [{\"rom_id\": 5, \"rom_name\": \"Flyme\","
                    + " \"alias\": [\"meizu\"], \"feature_items\": [{\"key\": \"ro.build.display.id\", \"weight\": 1}]}]}")
                    .getBytes(StandardCharsets.UTF_8));
        }
        // A new parser is needed here, since the first one keeps the config it already loaded.
        parser = new RomInfoParser(RuntimeEnvironment.getApplication());
        assertEquals(RomState.READY, parser.loadRomConfig());
        assertEquals(2, parser.getRomConfig().getVersion());
        assertEquals("ro.build.display.id", parser.getRomConfig().getRomItems().get(5).getFeatureItems().get(0).getKey());
    }
}
