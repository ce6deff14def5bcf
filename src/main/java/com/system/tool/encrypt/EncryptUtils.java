package com.system.tool.encrypt;

import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * 加密解密工具类
 * AES/GCM, the key is the SHA-256 digest of the context text; the Base64 text holds the random
 * IV followed by the cipher text
 * @类 名    EncryptUtils
 * @Other    无
 *
 */
public class EncryptUtils {

	private static final Logger LOGGER = LogManager.getLogger(EncryptUtils.class);

	private static final String TRANSFORMATION = "AES/GCM/NoPadding";

	private static final int IV_LENGTH = 12;

	private static final int TAG_BITS = 128;

	private static final Charset UTF8 = Charset.forName("UTF-8");

	/**
	 * 加密
	 * @param str 明文
	 * @param context 密钥文本
	 * @return Base64密文，失败时为null
	 */
	public static String encrptyStr(String str, String context) {
		try {
			byte[] iv = new byte[IV_LENGTH];
			new SecureRandom().nextBytes(iv);
			byte[] data = getCipher(Cipher.ENCRYPT_MODE, context, iv).doFinal(str.getBytes(UTF8));
			byte[] out = Arrays.copyOf(iv, IV_LENGTH + data.length);
			System.arraycopy(data, 0, out, IV_LENGTH, data.length);
			return Base64.getEncoder().encodeToString(out);
		} catch (GeneralSecurityException e) {
			LOGGER.error("encrypt failed", e);
			return null;
		}
	}

	/**
	 * 解密
	 * @param str Base64密文
	 * @param context 密钥文本
	 * @return 明文，密钥错误或者不是密文时为null
	 */
	public static String decryptStr(String str, String context) {
		try {
			byte[] in = Base64.getDecoder().decode(str);
			byte[] data = getCipher(Cipher.DECRYPT_MODE, context, Arrays.copyOf(in, IV_LENGTH))
					.doFinal(in, IV_LENGTH, in.length - IV_LENGTH);
			return new String(data, UTF8);
		} catch (GeneralSecurityException | IllegalArgumentException e) {
			LOGGER.error("decrypt failed", e);
		}
		return null;
	}

	private static Cipher getCipher(int mode, String context, byte[] iv) throws GeneralSecurityException {
		byte[] key = MessageDigest.getInstance("SHA-256").digest(context.getBytes(UTF8));
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(TAG_BITS, iv));
		return cipher;
	}
}
