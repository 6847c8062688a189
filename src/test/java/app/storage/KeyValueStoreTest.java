/*
 * Builds one SDK instance with encryption enabled and writes the same key twice through
 * KeyValueStore. It then checks both what the store returns and what the raw KEY_VALUE_STORE table
 * holds. Robolectric supplies the Application and its database.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import analytics.model.InstanceMeta;
import analytics.model.SdkInstance;
import app.database.DbAdapter;
import config.BaseFilterAdapter;
import config.StorageSecurityHandler;
import core.config.LogConfig;
import encryption.EncryptionConfig;
import encryption.EncryptionOptions;
import query.QueryParams;

/** With storage encryption on, the SDK keeps its values encrypted in its database and reads them back. */
@RunWith(RobolectricTestRunner.class)
public class KeyValueStoreTest {

    @Test
    public void valueIsStoredEncryptedAndReadBackOnce() {
        Application app = RuntimeEnvironment.getApplication();
        StorageSecurityHandler config = new StorageSecurityHandler("APP_ENCRYPTED");
        // Encryption is switched on in the config before SdkInstance is built from it.
        config.updateConfig(new EncryptionConfig(new EncryptionOptions(true)));
        SdkInstance sdk = new SdkInstance(new InstanceMeta("APP_ENCRYPTED", true), config,
                new BaseFilterAdapter(new LogConfig(5, false)));
        DbAdapter db = new DbAdapter(app, sdk);
        KeyValueStore store = new KeyValueStore(app, db, sdk);

        // The second put to the same key must replace the first rather than add a row.
        store.put("remote_configuration", "{\"version\":1}");
        store.put("remote_configuration", "{\"version\":2}");

        // Reading back through the store gives the latest plain text.
        assertEquals("{\"version\":2}", store.getEntry("remote_configuration").getValue());
        // Reads the table directly through DbAdapter, not through the store. Exactly one row shows
        // the overwrite, and a value unequal to the plain text shows it is stored encrypted.
        try (Cursor rows = db.queryData("KEY_VALUE_STORE", new QueryParams(new String[]{"value"}, null, null, -1))) {
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            assertNotEquals("{\"version\":2}", rows.getString(0));
        }
    }
}
