package com.dradetix.android;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.URL;
import java.util.Scanner;

import server.StubServer;

/**
 * Starts the stub backend once per JVM (per Robolectric sandbox), points the JVM's HTTP proxy at it
 * so every .example host reaches it, and clears its state before each test.
 */
public class ServerRule extends ExternalResource {
    private static int port;

    @Override
    protected void before() throws Exception {
        if (port == 0) {
            port = StubServer.start(0);
        }
        StubServer.reset();
        System.setProperty("http.proxyHost", InetAddress.getLoopbackAddress().getHostAddress());
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /** The plain answer of a dev hook, e.g. dev("sms?phone=13800000000") for the last SMS code. */
    public String dev(String hook) throws IOException {
        try (InputStream in = new URL("http://api.example/_dev/" + hook).openStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").hasNext() ? s.next() : "";
        }
    }
}
