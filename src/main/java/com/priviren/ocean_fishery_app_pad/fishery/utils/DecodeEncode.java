/*
 * Encrypts text with AES under a caller-supplied string key and returns the ciphertext as
 * single-line Base64, so it can be sent or stored as plain text.
 */
package com.priviren.ocean_fishery_app_pad.fishery.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DecodeEncode {
    /** AES (ECB, PKCS5 padding) of text under a 16-byte key, as Base64. */
    public static String Encrypt(String text, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The key's UTF-8 bytes are used as the AES key directly, so they must number 16, 24 or
        // 32, or init throws.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
