package com.albeza.albeza_v2.security;

import com.albeza.albeza_v2.app.MyApplication;
import com.albeza.albeza_v2.codec.FileCodec;
import com.albeza.albeza_v2.codec.RsaUtil;

import java.nio.charset.StandardCharsets;

/** Passwords as they are sent: RSA with the app's public key, then Base64. */
public class Encryptor {

    public static String encrypt(String text) throws Exception {
        // The text is encoded as UTF-8 before RSA, and a null text throws. Any failure of the RSA
        // step reaches the caller.
        return FileCodec.encodeToString(RsaUtil.encryptWithPublicKey(text.getBytes(StandardCharsets.UTF_8), MyApplication.publicKey));
    }
}
