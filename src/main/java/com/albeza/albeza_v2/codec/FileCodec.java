package com.albeza.albeza_v2.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 此类中封装了部分java文件流的操作，便于java开发人员的使用。
 */
public class FileCodec {

	private final static int BUFFER_SIZE = 1024;

	/**
	 * 将BASE64字符串解码成字节数组
	 * 
	 * @param base64
	 *            BASE64字符串
	 * @return 字节数组
	 * @throws Exception
	 */
	public static byte[] decodeToBytes(String base64) throws Exception {
		// The string is turned into bytes with the default charset. Any character outside the
		// alphabet, padding, CR and LF makes decoding throw.
		byte[] buffer = Base64Helper.decodeBytes(base64.getBytes());
		return buffer;
	}

	/**
	 * 将字节数组编码成BASE64字符串
	 * 
	 * @param bytes
	 *            字节数组
	 * @return BASE64字符串
	 * @throws Exception
	 */
	public static String encodeToString(byte[] bytes) throws Exception {
		return new String(Base64Helper.encodeBytes(bytes));
	}

	/**
	 * 将指定的文件编码成BASE64字符串
	 * 
	 * @param path
	 *            文件路径
	 * @return BASE64字符串
	 * @throws Exception
	 */
	public static String encodeFileToString(String path) throws Exception {
		byte[] bytes = readFileBytes(path);
		return encodeToString(bytes);
	}

	/**
	 * 将BASE64字符串解码成文件。
	 * 
	 * @param path
	 *            文件路径
	 * @param base64
	 *            BASE64字符串
	 * @throws Exception
	 */
	public static void decodeToFile(String path, String base64)
			throws Exception {
		byte[] bytes = decodeToBytes(base64);
		writeFileBytes(bytes, path);
	}

	/**
	 * 读取文件字节内容
	 * 
	 * @param path
	 *            文件路径
	 * @return 文件字节内容
	 * @throws Exception
	 */
	public static byte[] readFileBytes(String path) throws Exception {
		byte[] buffer = new byte[0];

		File file = new File(path);
		// A missing file yields an empty array instead of an exception, so encodeFileToString then
		// returns an empty string.
		if (file.exists()) {
			FileInputStream is = new FileInputStream(file);
			ByteArrayOutputStream os = new ByteArrayOutputStream(2048);

			byte[] tmp = new byte[BUFFER_SIZE];
			int length = 0;
			while (-1 != (length = is.read(tmp))) {
				os.write(tmp, 0, length);
				os.flush();
			}
			is.close();
			os.close();
			buffer = os.toByteArray();
		}
		return buffer;
	}

	/**
	 * 将字节数组写入指定文件。
	 * 
	 * @param bytes
	 *            字节数组
	 * @param path
	 *            文件路径
	 * @throws Exception
	 */
	public static void writeFileBytes(byte[] bytes, String path)
			throws Exception {
		InputStream is = new ByteArrayInputStream(bytes);

		File file = new File(path);

		// FileOutputStream does not create directories, so missing parent directories are made
		// first.
		if (!file.getParentFile().exists()) {
			file.getParentFile().mkdirs();
		}

		file.createNewFile();

		// An existing file is truncated and overwritten.
		OutputStream os = new FileOutputStream(file);
		byte[] tmp = new byte[BUFFER_SIZE];
		int length = 0;
		while (-1 != (length = is.read(tmp))) {
			os.write(tmp, 0, length);
			os.flush();
		}
		is.close();
		os.close();
	}
}
