/*
 * Encrypts and decrypts with RSA/ECB/PKCS1Padding using one public key held as a Base64 string.
 * encrypt turns UTF-8 text into Base64 cipher text, and decrypt reverses that. Each call decodes
 * the key and builds a fresh Cipher through cipher(mode).
 */
package com.dradetix.baseproject.utils.crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA-1024, RSA/ECB/PKCS1Padding, with the server's public key: requests are encrypted with it and
 * responses, which the server encrypts with its private key, are decrypted with it.
 */
public class RsaUtil {
    /**
     * The Base64 form of an X.509-encoded public key, the layout X509EncodedKeySpec expects.
     */
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDH+jzcUCbaP+lG26r7wgUnoEjF8dgOvajc/UUOy3wYWWpMfn9zARXC/Fl3999WS6tqN02uxCgtsdLwj53oa++22o+NMw9GSehZYAAoIRS5ElmNL+5QU35UTDPQGwJtmK7vE6g3woqiJdboMa+MUeAoGI9zLEgX/5F85RQoGWw0VQIDAQAB";

    public static String encrypt(String content) throws Exception {
        // Base64.DEFAULT inserts line breaks, and decoding with DEFAULT accepts them.
        return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE)
                .doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);
    }

    public static String decrypt(String content) throws Exception {
        // doFinal processes one RSA block only, so content must fit within the key size less the
        // 11 bytes of PKCS#1 padding.
        return new String(cipher(Cipher.DECRYPT_MODE)
                .doFinal(Base64.decode(content, Base64.DEFAULT)), StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.DEFAULT)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(mode, key);
        return cipher;
    }
}
