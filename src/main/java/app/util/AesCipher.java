/*
 * decrypt and encrypt are inverses under the same fixed key: encrypt draws a fresh IV, puts it
 * before the cipher text and Base64-encodes the whole without line breaks; decrypt splits the
 * first 16 bytes off as the IV.
 */
package app.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The AES layer of the server protocol: a reply's "data" is Base64 of a 16-byte IV followed by
 * the AES/CBC/PKCS5Padding cipher text of its JSON, under the protocol key.
 */
public class AesCipher {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final SecretKeySpec KEY = new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(StandardCharsets.UTF_8), "AES");

    public static String decrypt(String data) throws GeneralSecurityException {
        byte[] bytes = Base64.decode(data, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // Input shorter than 16 bytes makes the IV spec throw IllegalArgumentException; a wrong
        // key or damaged text fails in doFinal with a GeneralSecurityException such as
        // BadPaddingException.
        cipher.init(Cipher.DECRYPT_MODE, KEY, new IvParameterSpec(bytes, 0, 16));
        return new String(cipher.doFinal(bytes, 16, bytes.length - 16), StandardCharsets.UTF_8);
    }

    public static String encrypt(String text) throws GeneralSecurityException {
        byte[] iv = new byte[16];
        // A new random IV on every call, so the same text encrypts to different output each time.
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, KEY, new IvParameterSpec(iv));
        byte[] body = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[16 + body.length];
        System.arraycopy(iv, 0, out, 0, 16);
        System.arraycopy(body, 0, out, 16, body.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }
}
