package com.albeza.albeza_v2.util;

import android.content.Context;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Strings and bytes kept on the device, one private file per key, each with an optional lifetime
 * in seconds; a value read after its lifetime is gone.
 */
public class SecureStore {

    private final File dir;

    public SecureStore(Context context) {
        dir = new File(context.getFilesDir(), "secure_store");
        dir.mkdirs();
    }

    public void put(String key, String value) {
        put(key, value.getBytes(StandardCharsets.UTF_8), 0);
    }

    public void put(String key, String value, int seconds) {
        put(key, value.getBytes(StandardCharsets.UTF_8), seconds);
    }

    public void put(String key, byte[] value) {
        put(key, value, 0);
    }

    private void put(String key, byte[] value, int seconds) {
        // 0 means no expiry. seconds is widened to long before the multiply, so long lifetimes
        // don't overflow int.
        long expiresAt = seconds > 0 ? System.currentTimeMillis() + seconds * 1000L : 0;
        // The key is the file name, so it must be a valid one. Writing replaces any earlier value
        // under it.
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(new File(dir, key)))) {
            // The layout is an 8-byte expiry followed by the raw value, and getBytes depends on
            // this header.
            out.writeLong(expiresAt);
            out.write(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The bytes under key, or null when there are none or their lifetime is over. */
    public byte[] getBytes(String key) {
        File file = new File(dir, key);
        if (!file.exists()) return null;
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            long expiresAt = in.readLong();
            // The value length is the file length less the 8-byte header.
            byte[] value = new byte[(int) file.length() - 8];
            in.readFully(value);
            if (expiresAt == 0 || System.currentTimeMillis() < expiresAt) return value;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // This runs after an expiry or a read error. The file is deleted either way, so that entry
        // reads as absent from then on.
        file.delete();
        return null;
    }

    public String getString(String key) {
        byte[] value = getBytes(key);
        return value == null ? null : new String(value, StandardCharsets.UTF_8);
    }

    public void remove(String key) {
        new File(dir, key).delete();
    }
}
