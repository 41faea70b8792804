/*
 * Writes strings and byte arrays through one new SecureStore and reads them through another, so
 * the values outlive an instance. A removed key or a key never stored reads as null. A value put
 * with a lifetime reads as null once that lifetime has passed.
 */
package com.albeza.albeza_v2.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The gesture and password store: values stay on the device until removed or out of their lifetime. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SecureStoreTest {

    private SecureStore open() {
        return new SecureStore(RuntimeEnvironment.getApplication());
    }

    @Test
    public void keepsStringsAndBytesAcrossInstancesUntilRemoved() {
        open().put("login_password", "s3cret");
        open().put("GesturePassword_7", new byte[]{0, 4, 8});
        assertEquals("s3cret", open().getString("login_password"));
        assertArrayEquals(new byte[]{0, 4, 8}, open().getBytes("GesturePassword_7"));
        open().remove("login_password");
        assertNull(open().getString("login_password"));
        assertNull(open().getBytes("never_put"));
    }

    @Test
    public void aValueWithALifetimeIsGoneAfterIt() throws InterruptedException {
        SecureStore store = open();
        // Read before the sleep, cacheTime is present. After 1.1 s it is gone, while itemValue,
        // put without a lifetime, remains.
        store.put("cacheTime", "123", 1);
        store.put("itemValue", "2 minutes");
        assertEquals("123", store.getString("cacheTime"));
        Thread.sleep(1100);
        assertNull(store.getString("cacheTime"));
        assertEquals("2 minutes", store.getString("itemValue"));
    }
}
