/*
 * Stand-in of the shop backend (https://api.shop.example/...) that the app's Retrofit services call
 * (client.UIAPIService, BackgroundAPIService, BlackBoltRetrofitConnector, ExchangeMailService): the real one can't be
 * had here. An HTTPS server on this machine (okhttp3 MockWebServer) answers each request from its own state: the
 * catalogue, CMS pages, stores and offers of stubs/backend/data/shop-backend/*.json and what users create, kept in
 * memory. The name points at this machine through the hosts file that the run names (-Djdk.net.hosts.file,
 * stubs/backend/hosts); the certificate is made at start and trusted by this JVM through javax.net.ssl.trustStore.
 */
package shop.backend;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public final class ShopBackend {

    /** The names the app's code calls; the hosts file points them at this machine. */
    static final String[] HOSTS = {"api.shop.example", "api.storefront.example", "api.store.example", "api.nnnow.com"};
    private static final int PORT = 443;
    private static final String RUNNING = "shop.backend.running";
    private static final String CA_PEM = "shop.backend.ca";
    private static final String LEAF_PEM = "shop.backend.leaf";

    private static MockWebServer server;
    private static Runnable stopper;
    private static Router router;

    private ShopBackend() {
    }

    /**
     * Starts the backend on port 443 of the address the hosts file gives api.shop.example, if it is not running
     * yet, with fresh state. Call it before the app makes its first HTTPS call (the trust store is set here).
     */
    public static synchronized void start() {
        Object running = System.getProperties().get(RUNNING);
        if (server != null && running == stopper) {
            return;
        }
        if (running instanceof Runnable) {
            ((Runnable) running).run(); // a server of another Robolectric sandbox holds the port
        }
        try {
            HeldCertificate leaf = trust();
            MockWebServer started = new MockWebServer();
            started.useHttps(new HandshakeCertificates.Builder()
                    .heldCertificate(leaf, HeldCertificate.decode(System.getProperty(CA_PEM)).certificate())
                    .build().sslSocketFactory(), false);
            router = Routes.all(new Router(Store.load()));
            started.setDispatcher(router);
            started.start(InetAddress.getByName(HOSTS[0]), PORT);
            server = started;
        } catch (IOException e) {
            throw new IllegalStateException("shop backend stand-in did not start on port " + PORT, e);
        }
        stopper = ShopBackend::stop;
        System.getProperties().put(RUNNING, stopper);
    }

    private static synchronized void stop() {
        try {
            if (server != null) {
                server.shutdown();
            }
        } catch (IOException ignored) {
            // the port is released either way
        }
        server = null;
    }

    /** Drops what users created and every failure set with {@link #fail}, and reloads the data files. */
    public static synchronized void reset() {
        start();
        router.reset(Store.load());
    }

    /**
     * Makes every request whose path holds {@code path} answer {@code status} with the error body that the app's
     * parsers read, until {@link #reset()}.
     */
    public static synchronized void fail(String path, int status) {
        fail(path, status, null);
    }

    /** As {@link #fail(String, int)}, with {@code errorType} as the field error (e.g. "IMS_OUT_OF_STOCK"). */
    public static synchronized void fail(String path, int status, String errorType) {
        start();
        router.fail(path, status, errorType);
    }

    /** The backend's state, for a test that needs to look into it or seed it. */
    public static synchronized Store store() {
        start();
        return router.store();
    }

    /**
     * Makes this JVM trust the backend: the CA and the leaf are made once, kept across sandboxes, and the CA is
     * written to the trust store that javax.net.ssl.trustStore names. An OkHttp client trusts what the trust store
     * held when it was built, so this must come before the app builds its Retrofit clients (APPNucleus.init, in the
     * Application's onCreate): TrustPlugin calls it before Robolectric creates each test's Application.
     */
    static synchronized HeldCertificate trust() throws IOException {
        if (System.getProperty(LEAF_PEM) != null) {
            return HeldCertificate.decode(System.getProperty(LEAF_PEM));
        }
        HeldCertificate ca = new HeldCertificate.Builder().certificateAuthority(0)
                .commonName("Shop backend stand-in CA").build();
        HeldCertificate.Builder leaf = new HeldCertificate.Builder().signedBy(ca).commonName(HOSTS[0]);
        for (String host : HOSTS) {
            leaf.addSubjectAlternativeName(host);
        }
        HeldCertificate held = leaf.build();
        try {
            KeyStore trust = KeyStore.getInstance("PKCS12");
            trust.load(null, null);
            trust.setCertificateEntry("shop-backend-ca", ca.certificate());
            Path file = Files.createTempFile("shop-backend-trust", ".p12");
            file.toFile().deleteOnExit();
            char[] password = "shop-backend".toCharArray();
            try (OutputStream out = new FileOutputStream(file.toFile())) {
                trust.store(out, password);
            }
            System.setProperty("javax.net.ssl.trustStore", file.toString());
            System.setProperty("javax.net.ssl.trustStorePassword", new String(password));
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
        System.setProperty(CA_PEM, ca.certificatePem() + ca.privateKeyPkcs8Pem());
        System.setProperty(LEAF_PEM, held.certificatePem() + held.privateKeyPkcs8Pem());
        return held;
    }
}
