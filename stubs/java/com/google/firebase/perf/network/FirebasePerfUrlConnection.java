// Stand-in for Firebase Performance's FirebasePerfUrlConnection (firebase-perf is not served). The real one wraps the
// connection to time it; with no Performance backend there is nothing to time for, so the connection comes back as is.
package com.google.firebase.perf.network;

import java.io.IOException;

public class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) throws IOException {
        return connection;
    }
}
