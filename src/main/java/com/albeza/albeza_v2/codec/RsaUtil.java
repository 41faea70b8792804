/*
 * RSA key generation, MD5withRSA signing and verifying, and RSA/ECB/PKCS1Padding encryption in
 * both directions (public-key encrypt with private-key decrypt, and private-key encrypt with
 * public-key decrypt). Every crypto method takes its key as a string, turns it into bytes with
 * FileCodec.decodeToBytes, and reads public keys as X.509 and private keys as PKCS#8.
 * generateKeyPairMap keeps a new pair in a map that getPublicKeyHex and getPrivateKeyHex turn back
 * into strings. Input longer than one RSA block is split into fixed-size chunks, and the outputs
 * are joined in order.
 */
package com.albeza.albeza_v2.codec;

import java.io.ByteArrayOutputStream;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * <pre>
 * desc   : RSA加解密工具类
 * </pre>
 */
public class RsaUtil {
	/**加密算法RSA*/
	public static final String RSA_ALGORITHM = "RSA";
	/**MD5withRSA算法*/
	public static final String SIGN_ALGORITHM = "MD5withRSA";
	/**公钥名称*/
	private static final String PUBLIC_KEY_NAME = "RSAPublicKey";
	/**私钥名称*/
	private static final String PRIVATE_KEY_NAME = "RSAPrivateKey";
	/**加密数据块大小*/
	private static final int ENCRYPT_BLOCK_SIZE = 117;
	/**解密数据块大小*/
	private static final int DECRYPT_BLOCK_SIZE = 128;

	/**
	 * The key is 1024 bits, so the modulus is 128 bytes. Both chunk sizes fit this size: 128 bytes
	 * per decrypt block, and 117 bytes per encrypt block, which is 128 minus the 11 bytes PKCS#1
	 * v1.5 padding needs. The keys sit under private name constants, so callers read them back
	 * through getPublicKeyHex and getPrivateKeyHex.
	 */
	public static Map<String, Object> generateKeyPairMap() throws Exception {
		KeyPairGenerator kpg = KeyPairGenerator.getInstance(RSA_ALGORITHM);
		kpg.initialize(1024);
		KeyPair kp = kpg.generateKeyPair();
		RSAPublicKey publicKey = (RSAPublicKey) kp.getPublic();
		RSAPrivateKey privateKey = (RSAPrivateKey) kp.getPrivate();
		Map<String, Object> map = new HashMap<String, Object>(2);
		map.put(PUBLIC_KEY_NAME, publicKey);
		map.put(PRIVATE_KEY_NAME, privateKey);
		return map;
	}

	/**
	 * byte数组转换成十六进制字符
	 */
	public static String toHexString(byte b[]) { 
		// A table of all 256 two-character uppercase hex strings is rebuilt on every call. The
		// byte cast makes values 128..255 negative, but masking with 0xf keeps only the nibble.
		// For i = 200, (byte) 200 is -56, -56 >> 4 is -4, and -4 & 0xf is 12, giving 'C'. The low
		// nibble, -56 & 0xf, is 8, so the entry is "C8".
		String hexString[] = new String[256]; 
		for (int i = 0; i < 256; i++) { 
			StringBuilder hexStr = new StringBuilder(2); 
			hexStr.append(Character.toUpperCase(Character.forDigit( 
					(byte) i >> 4 & 0xf, 
							16))).append(Character.toUpperCase( 
							Character.forDigit((byte) i & 0xf, 
									16))); 
			hexString[i] = hexStr.toString(); 
		} 

		StringBuilder result = new StringBuilder(b.length * 2);
		// aB & 0xff turns the signed byte into an index from 0 to 255, so byte -1 maps to "FF". An
		// empty array gives an empty string.
		for (byte aB : b) { 
			result.append(hexString[(aB & 0xff)]); 
		} 
		return result.toString(); 
	} 

	/**
	 * 签名(MD5)
	 */
	public static String sign(byte[] data, String privateKeyStr) throws Exception {
		// 解码私钥字符串
		byte[] privateKey = FileCodec.decodeToBytes(privateKeyStr);

		PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(privateKey);
		KeyFactory keyFactory = KeyFactory.getInstance(RSA_ALGORITHM);
		PrivateKey privateK = keyFactory.generatePrivate(pkcs8KeySpec);
		// 用私钥对信息生成数字签名
		Signature signature = Signature.getInstance(SIGN_ALGORITHM);
		signature.initSign(privateK);
		signature.update(data);
		byte[] signData = signature.sign();
		return FileCodec.encodeToString(signData);
	}

	/**
	 * 验签(MD5)
	 * @return 是否合法
	 */
	public static boolean verify(byte[] data, String publicKeyStr, String sign) throws Exception {
		// 解码公钥字符串
		byte[] publicKey = FileCodec.decodeToBytes(publicKeyStr);

		X509EncodedKeySpec publicSpec = new X509EncodedKeySpec(publicKey);
		KeyFactory keyFactory = KeyFactory.getInstance(RSA_ALGORITHM);
		PublicKey publicK = keyFactory.generatePublic(publicSpec);

		Signature signature = Signature.getInstance(SIGN_ALGORITHM);
		signature.initVerify(publicK);
		signature.update(data);
		// The signature text goes through the same decodeToBytes call as the keys, the counterpart
		// of the encodeToString used in sign. A signature that does not match the data gives
		// false.
		return signature.verify(FileCodec.decodeToBytes(sign));
	}

	/**
	 * 私钥解密(分段解密)
	 */
	public static byte[] decryptWithPrivateKey(byte[] encryptedData, String privateKeyStr) throws Exception {
		byte[] privateKey = FileCodec.decodeToBytes(privateKeyStr);
		PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(privateKey);
		KeyFactory factory = KeyFactory.getInstance(RSA_ALGORITHM);
		PrivateKey key = factory.generatePrivate(keySpec);
		// Each doFinal call resets the cipher to its initialized state, so this one Cipher
		// instance handles every block in turn.
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.DECRYPT_MODE, key);

		// Ciphertext is taken in 128-byte blocks, one doFinal each: 256 input bytes make two
		// calls. A shorter remainder is passed as it is. An empty array skips the loop and returns
		// an empty result.
		int inputLen = encryptedData.length;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int offset = 0;
		byte[] cache;
		int i = 0;
		// 对数据分段解密
		while (inputLen - offset > 0) {
			if (inputLen - offset > DECRYPT_BLOCK_SIZE) {
				cache = cipher.doFinal(encryptedData, offset, DECRYPT_BLOCK_SIZE);
			} else {
				cache = cipher.doFinal(encryptedData, offset, inputLen - offset);
			}
			out.write(cache, 0, cache.length);
			i++;
			// offset is recomputed from the block count, so after i blocks it is i * 128, and the
			// loop stops once it reaches inputLen.
			offset = i * DECRYPT_BLOCK_SIZE;
		}
		byte[] decryptedData = out.toByteArray();
		out.close();
		return decryptedData;
	}

	/**
	 * 公钥解密(分段解密)
	 */
	public static byte[] decryptWithPublicKey(byte[] encryptedData, String publicKeyStr) throws Exception {
		// Undoes encryptWithPrivateKey. It uses the X.509 public key and the same 128-byte
		// blocking.
		byte[] publicKey = FileCodec.decodeToBytes(publicKeyStr);
		X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKey);
		KeyFactory factory = KeyFactory.getInstance(RSA_ALGORITHM);
		PublicKey key = factory.generatePublic(keySpec);
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.DECRYPT_MODE, key);

		int inputLen = encryptedData.length;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int offset = 0;
		byte[] cache;
		int i = 0;
		// 对数据分段解密
		while (inputLen - offset > 0) {
			if (inputLen - offset > DECRYPT_BLOCK_SIZE) {
				cache = cipher.doFinal(encryptedData, offset, DECRYPT_BLOCK_SIZE);
			} else {
				cache = cipher.doFinal(encryptedData, offset, inputLen - offset);
			}
			out.write(cache, 0, cache.length);
			i++;
			offset = i * DECRYPT_BLOCK_SIZE;
		}
		byte[] decryptedData = out.toByteArray();
		out.close();
		return decryptedData;
	}

	/**
	 * 公钥加密(分段加密)
	 */
	public static byte[] encryptWithPublicKey(byte[] data, String publicKeyStr) throws Exception {
		byte[] publicKey = FileCodec.decodeToBytes(publicKeyStr);
		X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicKey);
		KeyFactory factory = KeyFactory.getInstance(RSA_ALGORITHM);
		PublicKey key = factory.generatePublic(keySpec);
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.ENCRYPT_MODE, key);

		// Plaintext is cut into 117-byte pieces, and each piece becomes one 128-byte block under a
		// 1024-bit key. For example, 250 bytes give pieces of 117, 117 and 16, and 384 output
		// bytes, which decryptWithPrivateKey splits back at 128-byte boundaries.
		int inputLen = data.length;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int offset = 0;
		byte[] cache;
		int i = 0;
		// 对数据分段加密
		while (inputLen - offset > 0) {
			if (inputLen - offset > ENCRYPT_BLOCK_SIZE) {
				cache = cipher.doFinal(data, offset, ENCRYPT_BLOCK_SIZE);
			} else {
				cache = cipher.doFinal(data, offset, inputLen - offset);
			}
			out.write(cache, 0, cache.length);
			i++;
			offset = i * ENCRYPT_BLOCK_SIZE;
		}
		byte[] encryptedData = out.toByteArray();
		out.close();
		return encryptedData;
	}

	/**
	 * 私钥加密(分段加密)
	 */
	public static byte[] encryptWithPrivateKey(byte[] data, String privateKeyStr) throws Exception {
		// Same 117-byte chunking as encryptWithPublicKey, but with the PKCS#8 private key;
		// decryptWithPublicKey reverses it.
		byte[] privateKey = FileCodec.decodeToBytes(privateKeyStr);
		PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(privateKey);
		KeyFactory factory = KeyFactory.getInstance(RSA_ALGORITHM);
		PrivateKey key = factory.generatePrivate(keySpec);
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.ENCRYPT_MODE, key);

		int inputLen = data.length;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int offset = 0;
		byte[] cache;
		int i = 0;
		// 对数据分段加密
		while (inputLen - offset > 0) {
			if (inputLen - offset > ENCRYPT_BLOCK_SIZE) {
				cache = cipher.doFinal(data, offset, ENCRYPT_BLOCK_SIZE);
			} else {
				cache = cipher.doFinal(data, offset, inputLen - offset);
			}
			out.write(cache, 0, cache.length);
			i++;
			offset = i * ENCRYPT_BLOCK_SIZE;
		}
		byte[] encryptedData = out.toByteArray();
		out.close();
		return encryptedData;
	}

	/**
	 * Encodes the getEncoded bytes of the key stored by generateKeyPairMap. If the map lacks that
	 * entry, key is null and the call throws NullPointerException.
	 */
	public static String getPrivateKeyHex(Map<String, Object> keyMap) throws Exception {
		Key key = (Key)keyMap.get(PRIVATE_KEY_NAME);
		return FileCodec.encodeToString(key.getEncoded());
	}

	public static String getPublicKeyHex(Map<String, Object> keyMap) throws Exception {
		Key key = (Key)keyMap.get(PUBLIC_KEY_NAME);
		return FileCodec.encodeToString(key.getEncoded());
	}
}
