package com.mellevia.study;

import android.os.Looper;

import org.robolectric.Shadows;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.concurrent.Callable;

import stubserver.ApiServer;

/**
 * Starts the replacement API server once on a free loopback port and points the online-config
 * setting (hostURL) at it; waits on the main looper for answers that arrive from Volley's threads.
 */
public final class TestServer {
    private static ApiServer server;
    public static String host;

    public static synchronized String start() throws IOException {
        if (server == null) {
            server = ApiServer.start(0);
            host = "http://127.0.0.1:" + server.port();
            File settings = File.createTempFile("onlineconfig", ".properties");
            settings.deleteOnExit();
            try (FileWriter out = new FileWriter(settings)) {
                out.write("hostURL=" + host + "\n");
            }
            System.setProperty("onlineconfig.file", settings.getPath());
        }
        return host;
    }

    /** Idles the main looper until the condition holds, at most ten seconds. */
    public static boolean await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    private TestServer() {
    }
}
