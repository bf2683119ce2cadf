package com.fentedex.powerclean.codec;

/**
 * Base64 with the standard alphabet. Option bit 1 selects encoding and bit 8 line breaks at 76
 * characters (both read by Base64OutputStream).
 */
public class Base64 {
    private static final byte[] ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".getBytes();
    private static final byte PAD = '=';
    /** Decodabet values: -5 for white space, -9 for anything that is not Base64. */
    private static final byte WHITE_SPACE = -5;
    private static final byte INVALID = -9;
    private static final byte[] DECODABET = new byte[128];

    static {
        java.util.Arrays.fill(DECODABET, INVALID);
        for (int i = 0; i < ALPHABET.length; i++) {
            DECODABET[ALPHABET[i]] = (byte) i;
        }
        DECODABET[PAD] = -1;
        DECODABET[' '] = WHITE_SPACE;
        DECODABET['\t'] = WHITE_SPACE;
        DECODABET['\n'] = WHITE_SPACE;
        DECODABET['\r'] = WHITE_SPACE;
    }

    /** The table from a character (0 to 127) to its 6-bit value, -1 for padding. */
    static byte[] getDecodabet(int options) {
        return DECODABET;
    }

    /** Encodes the first numSigBytes (1 to 3) of threeBytes into b4, padded, and returns b4. */
    static byte[] encode3to4(byte[] b4, byte[] threeBytes, int numSigBytes, int options) {
        int bits = (numSigBytes > 0 ? (threeBytes[0] & 0xff) << 16 : 0)
                | (numSigBytes > 1 ? (threeBytes[1] & 0xff) << 8 : 0)
                | (numSigBytes > 2 ? threeBytes[2] & 0xff : 0);
        b4[0] = ALPHABET[bits >>> 18];
        b4[1] = ALPHABET[(bits >>> 12) & 0x3f];
        b4[2] = numSigBytes > 1 ? ALPHABET[(bits >>> 6) & 0x3f] : PAD;
        b4[3] = numSigBytes > 2 ? ALPHABET[bits & 0x3f] : PAD;
        return b4;
    }

    /** Decodes four characters at srcOffset into dest; returns how many bytes it wrote. */
    static int decode4to3(byte[] src, int srcOffset, byte[] dest, int destOffset, int options) {
        int bits = (DECODABET[src[srcOffset]] & 0x3f) << 18 | (DECODABET[src[srcOffset + 1]] & 0x3f) << 12;
        dest[destOffset] = (byte) (bits >>> 16);
        if (src[srcOffset + 2] == PAD) {
            return 1;
        }
        bits |= (DECODABET[src[srcOffset + 2]] & 0x3f) << 6;
        dest[destOffset + 1] = (byte) (bits >>> 8);
        if (src[srcOffset + 3] == PAD) {
            return 2;
        }
        bits |= DECODABET[src[srcOffset + 3]] & 0x3f;
        dest[destOffset + 2] = (byte) bits;
        return 3;
    }

    /** The whole input as one line of Base64, written through a Base64OutputStream. */
    public static String encodeBytes(byte[] source) {
        java.io.ByteArrayOutputStream encoded = new java.io.ByteArrayOutputStream((source.length + 2) / 3 * 4);
        try {
            Base64OutputStream stream = new Base64OutputStream(encoded, 1);
            stream.write(source, 0, source.length);
            stream.close();
            return encoded.toString("US-ASCII");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
