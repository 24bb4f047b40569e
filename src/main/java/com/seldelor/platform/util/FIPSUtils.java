package com.seldelor.platform.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts texts with AES under the 128-bit key held here. The same text always gives the same
 * Base64 result, so stored values can be compared and replaced.
 */
public class FIPSUtils {

	private static final byte[] KEY = {
		0x53, 0x65, 0x6c, 0x64, 0x65, 0x6c, 0x6f, 0x72,
		0x2d, 0x53, 0x65, 0x63, 0x4d, 0x67, 0x72, 0x31 };

	private FIPSUtils() {
	}

	public static String encrypt(String text) throws FIPSEncryptionException {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
			byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
			return Base64.getEncoder().encodeToString(encrypted);
		} catch (Exception e) {
			throw new FIPSEncryptionException("Cannot encrypt: " + e, e);
		}
	}
}
