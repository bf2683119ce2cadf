/*
 * Encrypts strings with AES in CBC mode with PKCS5 padding and returns the cipher bytes through
 * Base64.encodeBytes as a string. The key and IV are rebuilt from the public static fields
 * secretKey and ivSeed on every call, so a change to either affects later calls.
 */
package com.fentedex.powerclean.codec;

import java.io.UnsupportedEncodingException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesEncryptor {

	public static String secretKey = "1";
	public static String ivSeed = "2";

	static AlgorithmParameterSpec createIvSpec() {
		AlgorithmParameterSpec result = null;
		try {
			// copyOf truncates or zero-pads the UTF-8 bytes to exactly 16, the AES block size that
			// a CBC IV must have.
			result = new IvParameterSpec(java.util.Arrays.copyOf(ivSeed.getBytes("UTF-8"), 16));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return result;
	}

	static Key createKey() {
		Key result = null;
		try {
			MessageDigest digester = MessageDigest.getInstance("SHA-256");
			byte[] data = secretKey.getBytes("UTF-8");
			// A SHA-256 digest is 32 bytes, so SecretKeySpec gets a 256-bit AES key whatever the
			// length of secretKey.
			data = digester.digest(data);
			result = new SecretKeySpec(data, "AES");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static String encrypt(String inputValue) {
		try {
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, createKey(), createIvSpec());
			// getBytes with no charset uses the platform default encoding, unlike the key and IV,
			// which use UTF-8.
			byte[] cipherBytes = cipher.doFinal(inputValue.getBytes());
			String base64 = Base64.encodeBytes(cipherBytes);
			return base64;
		} catch (Exception e) {
			// Any failure, checked or not, reaches the caller as an unchecked RuntimeException
			// wrapping the cause.
			throw new RuntimeException(e);
		}
	}

}
