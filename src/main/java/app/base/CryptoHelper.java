/*
 * Before Base64, the output is 12 IV bytes followed by the GCM cipher text, with its 16-byte tag
 * appended (TAG_BITS 128). The AES key is the SHA-256 of a fixed prefix plus tokenKey. The same
 * tokenKey therefore always yields the same key, and decrypt needs the tokenKey that was used to
 * encrypt. encrypt draws a fresh IV on every call, so encrypting the same value twice gives
 * different text.
 */
package app.base;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the session tokens that AuthManager keeps in the preferences and decrypts them back: AES-GCM with a key
 * derived from the preference key, a random IV stored in front of the cipher text, the whole in Base64.
 */
public class CryptoHelper {

    /**
     * This is the standard 96-bit GCM IV; decrypt reads exactly this many bytes from the front of
     * the decoded input.
     */
    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;

    public static String encrypt(String value, String tokenKey) {
        if (value == null) {
            return null;
        }
        try {
            byte[] iv = new byte[IV_LENGTH];
            // A new IV for every call matters because GCM must never reuse an IV with the same
            // key.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, keyFor(tokenKey), new GCMParameterSpec(TAG_BITS, iv));
            byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Cipher setup failures become an unchecked exception here, whereas decrypt turns
            // failures into null.
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String value, String tokenKey) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        try {
            byte[] in = Base64.decode(value, Base64.NO_WRAP);
            // Input of 12 bytes or fewer holds at most an IV and no tag, so it is rejected before
            // the cipher runs.
            if (in.length <= IV_LENGTH) {
                return null;
            }
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The IV is taken from bytes 0 to 11 of the decoded input in place, and the cipher
            // text starts right after it.
            cipher.init(Cipher.DECRYPT_MODE, keyFor(tokenKey), new GCMParameterSpec(TAG_BITS, in, 0, IV_LENGTH));
            return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    private static SecretKeySpec keyFor(String tokenKey) throws GeneralSecurityException {
        // SHA-256 yields 32 bytes, so the key is AES-256.
        byte[] key = MessageDigest.getInstance("SHA-256").digest(("app.base.CryptoHelper/" + tokenKey).getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(key, "AES");
    }
}
