/*
 * Before each test, the JDK's keytool makes a fresh RSA key for localhost in a PKCS12 file. That
 * file serves as both the server's key store and the process-wide trust store. A JDK HttpsServer
 * on a free port is limited to one protocol and one suite. The handler echoes method, path and
 * body, so each reply proves which request arrived. awaitAnswer alternates sleeping with idling
 * the main looper, so callbacks posted there can run while the request proceeds elsewhere.
 */
package com.seltevio.sport.bet365.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.cert.CertificateException;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;

/**
 * HttpXutil against an HTTPS server on this machine: TLS 1.2 with an ECDHE_RSA suite and a
 * certificate for localhost that the test's own trust store holds.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpXutilTest {
    private static final String PASSWORD = "changeit";
    private HttpsServer server;
    /**
     * These are set by the callback, and awaitAnswer stops as soon as either one is non-null.
     */
    private String answer;
    private Throwable error;

    @Before
    public void startServer() throws Exception {
        File store = new File(Files.createTempDirectory("https").toFile(), "localhost.p12");
        // -validity 2 keeps the certificate valid for two days. The SAN entry for localhost lets
        // the client's hostname check pass for this URL.
        Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                "-genkeypair", "-alias", "localhost", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=localhost",
                "-ext", "SAN=dns:localhost", "-validity", "2", "-storetype", "PKCS12",
                "-keystore", store.getPath(), "-storepass", PASSWORD).inheritIO().start();
        // A non-zero exit means there is no key store, and every later step would fail on the
        // missing file.
        assertEquals(0, keytool.waitFor());
        // The client trusts the same file that holds the server's key, so the self-made
        // certificate passes the default chain check.
        System.setProperty("javax.net.ssl.trustStore", store.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");

        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, PASSWORD.toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        // Null trust managers and a null random source take the defaults; the server needs only
        // its key managers.
        tls.init(keyManagers.getKeyManagers(), null, null);

        // Port 0 asks the system for any free port, and params() reads the actual port back from
        // the server address.
        server = HttpsServer.create(new InetSocketAddress("localhost", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls) {
            @Override
            public void configure(HttpsParameters params) {
                // Allowing one protocol and one suite means the handshake succeeds only if the
                // client supports TLS 1.2 with ECDHE_RSA and AES-128-GCM.
                SSLParameters ssl = tls.getDefaultSSLParameters();
                ssl.setProtocols(new String[]{"TLSv1.2"});
                ssl.setCipherSuites(new String[]{"TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256"});
                params.setSSLParameters(ssl);
            }
        });
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // trim drops the trailing space left by an empty GET body, so the reply is "GET /news"
            // rather than "GET /news ".
            byte[] reply = (exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " " + body)
                    .trim().getBytes(StandardCharsets.UTF_8);
            // The exact byte count is given, so the response is sent with a fixed length rather
            // than chunked.
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
        // num is static and shared by all tests, so it is put back to 2 after each one and a
        // change made by one test does not carry into the next.
        HttpXutil.num = 2;
    }

    private RequestParams params(String path) {
        return new RequestParams("https://localhost:" + server.getAddress().getPort() + path);
    }

    private final Callback.CommonCallback<String> callback = new Callback.CommonCallback<String>() {
        @Override
        public void onSuccess(String result) {
            answer = result;
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            error = ex;
        }

        @Override
        public void onCancelled(CancelledException cex) {
        }

        @Override
        public void onFinished() {
        }
    };

    private void awaitAnswer() throws InterruptedException {
        // The loop runs at most 500 rounds of 20 ms, about ten seconds, before the test goes on to
        // its assertions either way.
        for (int i = 0; i < 500 && answer == null && error == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void getAndPostReachTheServer() throws Exception {
        HttpXutil.getHttp(params("/news"), callback);
        awaitAnswer();
        assertEquals("GET /news", answer);

        // answer is cleared so the second wait cannot stop on the first reply.
        answer = null;
        RequestParams post = params("/feedback");
        post.setBodyContent("hello");
        HttpXutil.postHttp(post, callback);
        awaitAnswer();
        assertEquals("POST /feedback hello", answer);
    }

    @Test
    public void thePinRefusesAnotherKeyOnceNumIsBelowZero() throws Exception {
        // With num at -1, the request must fail with a CertificateException mentioning an expected
        // public key somewhere in its cause chain. The server's key here is freshly generated for
        // each test.
        HttpXutil.num = -1;
        HttpXutil.getHttp(params("/news"), callback);
        awaitAnswer();
        assertNotNull(error);
        boolean pinned = false;
        // The exception may arrive wrapped, so every cause down the chain is checked, not just the
        // top one.
        for (Throwable cause = error; cause != null; cause = cause.getCause()) {
            pinned |= cause instanceof CertificateException && cause.getMessage().contains("Expected public key");
        }
        assertTrue(pinned);
    }
}
