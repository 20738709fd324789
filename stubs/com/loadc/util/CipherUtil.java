/*
 * Stand-in for the LoadC library's CipherUtil: DES decryption with the JDK's javax.crypto.
 */
package com.loadc.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class CipherUtil {

	/**
	 * Decrypts Base64 text of DES/ECB/PKCS5Padding ciphertext.
	 *
	 * @param data the Base64 ciphertext
	 * @param key the key, whose UTF-8 bytes give the DES key
	 * @return the UTF-8 plaintext
	 */
	public static String DESDecrypt(String data, String key) {
		try {
			Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES")
					.generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
			return new String(cipher.doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
		} catch (Exception e) {
			throw new IllegalStateException("DES decryption failed", e);
		}
	}
}
