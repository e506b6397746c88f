/*
 * Turns the box's hex random number into the hex key field of the door command by encrypting it
 * with AES under a key given as text.
 */
package com.ralsaria.wzc.service.bluetooth;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The key step of the Bluetooth door command: the box's random number encrypted with the order's
 * security code.
 */
public class LeAesUtil {

    /**
     * AES/ECB of the hex data, zero-filled to whole 16-byte blocks, with the key's characters as the
     * AES key (16, 24 or 32 characters).
     *
     * @return the cipher text as upper-case hex digits
     */
    public static String encode(String data, String key) throws Exception {
        byte[] plain = LeMessage.hexToByte(data);
        // Rounds up to whole blocks, because NoPadding rejects partial ones: 5 bytes give
        // (5+15)/16 = 1 block and 17 give 2, and empty data still yields one block of zeros.
        int blocks = Math.max(1, (plain.length + 15) / 16);
        Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
        // The key is taken as its UTF-8 bytes, so a non-ASCII character counts as more than one
        // byte; any byte length other than 16, 24 or 32 makes init throw.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return LeMessage.byteToHex(cipher.doFinal(Arrays.copyOf(plain, blocks * 16)));
    }
}
