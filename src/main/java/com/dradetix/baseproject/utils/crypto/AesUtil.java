package com.dradetix.baseproject.utils.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding with a 16-character key; the cipher text travels as Base64 (DEFAULT, so it
 * carries line breaks that callers strip).
 */
public class AesUtil {

    public static String encrypt(String content, String key) throws Exception {
        return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, key)
                .doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);
    }

    public static String decrypt(String content, String key) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE, key)
                .doFinal(Base64.decode(content, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher;
    }
}
