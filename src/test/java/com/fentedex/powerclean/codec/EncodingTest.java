/*
 * Checks that AesEncryptor's output is Base64 text that decrypts back to the input, and that
 * Base64OutputStream encodes with line breaks and decodes back. Option 0 makes the stream decode
 * what is written to it; options 1 | 8 make it encode with line breaks. The helper base64Decode
 * uses the first mode.
 */
package com.fentedex.powerclean.codec;

import org.junit.Test;

import java.io.ByteArrayOutputStream;

import javax.crypto.Cipher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class EncodingTest {

    private static byte[] base64Decode(String text) throws Exception {
        ByteArrayOutputStream decoded = new ByteArrayOutputStream();
        Base64OutputStream stream = new Base64OutputStream(decoded, 0);
        // US-ASCII uses one byte per character, so text.length() is also the byte count.
        stream.write(text.getBytes("US-ASCII"), 0, text.length());
        stream.close();
        return decoded.toByteArray();
    }

    @Test
    public void encryptedTextDecodesAndDecryptsBackToInput() throws Exception {
        String encrypted = AesEncryptor.encrypt("device-1234");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Decrypts with the same key and IV that AesEncryptor supplies. A mismatch would fail the
        // padding check or give other text.
        cipher.init(Cipher.DECRYPT_MODE, AesEncryptor.createKey(), AesEncryptor.createIvSpec());
        assertEquals("device-1234", new String(cipher.doFinal(base64Decode(encrypted)), "UTF-8"));
    }

    @Test
    public void base64StreamEncodesWithLineBreaksAndDecodesBack() throws Exception {
        // 301 bytes is not a multiple of 3 (301 = 3 × 100 + 1), so the encoded text must end in
        // "=" padding.
        byte[] data = new byte[301];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (i * 37);
        }
        ByteArrayOutputStream encoded = new ByteArrayOutputStream();
        Base64OutputStream stream = new Base64OutputStream(encoded, 1 | 8);
        stream.write(data, 0, data.length);
        stream.close();
        String text = encoded.toString("US-ASCII");
        for (String line : text.split("\n")) {
            assertTrue(line.length() <= 76);
        }
        assertTrue(text.endsWith("="));
        assertArrayEquals(data, base64Decode(text));
        // Without its line breaks the stream's output equals Base64.encodeBytes on the same bytes,
        // which has no breaks.
        assertEquals(Base64.encodeBytes(data), text.replace("\n", ""));
    }
}
