package com.albeza.albeza_v2.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

/**
 * Provides Base64 encoding and decoding in a streaming fashion (unlimited size).
 * When encoding, no line wrapping is used by default.
 */
public class Base64Helper {

  /**
   * Encodes a String in Base64 format. No blanks or line breaks are inserted.
   * The result is built using ASCII.
   *
   * @param s a String to be encoded.
   * @return A String with the Base64 encoded data.
   */
  public static String encode(String s) throws RuntimeException {
    // Uses the platform default charset, and decode(String) uses the same default. For example
    // "Man" encodes to "TWFu".
    byte[] bytes = encodeBytes(s.getBytes()); //encode using default character set
    String encodedString;
    try {
      encodedString = new String(bytes, "ASCII");
    } catch (UnsupportedEncodingException e) {
      throw new RuntimeException("ASCII is not supported!", e);
    }

    return encodedString;
  }

  /**
  * Encodes a string in Base64 format. No blanks or line breaks are inserted.
   *
   * @param s  a String to be encoded.
   * @param charsetName The name of a supported
   *                    {@linkplain java.nio.charset.Charset <tt>charset</tt>}.
   * @return A String with the Base64 encoded data.
   */
  public static String encode(String s, String charsetName) throws RuntimeException {
    byte[] bytes;
     try {
      bytes = s.getBytes(charsetName);
     } catch (UnsupportedEncodingException e) {
      throw new RuntimeException("Unsupported charset: " + charsetName, e);
    }
    bytes = encodeBytes(bytes);

    String encodedString;
    try {
      encodedString = new String(bytes, "ASCII");
    } catch (UnsupportedEncodingException e) {
      throw new RuntimeException("ASCII is not supported!", e);
    }

    return encodedString;
  }

  /**
  * Decodes a Base64 encoded String to a String using the default character set.
   * Line feeds are ignored.
   *
   * @param encodedString  a String with Base64 encoded data
   * @return The decoded String
   */
  public static String decode(String encodedString) throws RuntimeException {
     byte[] bytes;
     try {
      bytes = encodedString.getBytes("ASCII"); //encoded string always in ASCII
     } catch (UnsupportedEncodingException e) {
      throw new RuntimeException("ASCII is not supported!", e);
    }

    // Characters other than the alphabet, padding, CR and LF cause an IOException, which is
    // rethrown here as a RuntimeException.
    bytes = decodeBytes(bytes);

    String decodedString;
    //decode using default character set
    decodedString = new String(bytes);

    return decodedString;
  }

  /**
   * Decodes a Base64 encoded String to a String using the given charset.
   * Line feeds are ignored.
   *
   * @param encodedString  a String with Base64 encoded data
   * @param charsetName The name of a supported
     *                    {@linkplain java.nio.charset.Charset <tt>charset</tt>}.
   * @return The decoded String
   */
  public static String decode(String encodedString, String charsetName) throws RuntimeException {
    byte[] bytes;
    try {
      bytes = encodedString.getBytes("ASCII"); //encoded string always in ASCII
    } catch (UnsupportedEncodingException e) {
      throw new RuntimeException("ASCII is not supported!", e);
    }

    bytes = decodeBytes(bytes);

    String decodedString;
    try {
      decodedString = new String(bytes, charsetName);
    } catch (UnsupportedEncodingException e) {
      throw new RuntimeException("Unsupported charset: " + charsetName, e);
    }

    return decodedString;
  }

  /**
   * Encodes a byte array in Base64 format. No blanks or line breaks
   * are inserted.
   *
   * @param bytes  a byte array to be encoded.
   * @return A byte array with the Base64 encoded data.
   */
  public static byte[] encodeBytes(byte[] bytes) throws RuntimeException {
    // A line length of 0 means no line breaks.
    return encodeBytesWrapped(bytes, 0);
  }

  /**
   * Encodes a byte array in Base64 format breaking lines
   * into a given number of characters. If the value is
   * zero then no line-breaking is performed.
   *
   * @param bytes a byte array to be encoded.
   * @return A byte array with the Base64 encoded data.
   */
  public static byte[] encodeBytesWrapped(byte[] bytes, int lineLength) throws RuntimeException{
    // Breaks are written only between four-character groups, and only when the line count equals
    // lineLength exactly. A lineLength that is not a multiple of 4 never wraps; 76 does.
    ByteArrayInputStream in = new ByteArrayInputStream(bytes);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try {
      encodeStreamWrapped(in, out, lineLength);
    } catch (IOException e) { //should not happen...
      throw new RuntimeException("Unexpected I/O error", e);
    } finally {
      // Closing the byte array streams has no effect, and out.toByteArray() still works after
      // close.
      try {
        in.close();
      } catch (Throwable e) { //ignore errors closing streams
      }
      try {
        out.close();
      } catch (Throwable e) {
      }
    }

    return out.toByteArray();
  }

  /**
   * Restores the byte array to the original data.
   * Line feeds are ignored.
   * @param bytes a byte array that holds a Base64 encoded String
   * @return the decoded byte array of bytes
   */
  public static byte[] decodeBytes(byte[] bytes) throws RuntimeException {
    ByteArrayInputStream in = new ByteArrayInputStream(bytes);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try {
      decodeStream(in, out);
    } catch (IOException e) {
      throw new RuntimeException("Unexpected I/O error", e);
    } finally {
      try {
        in.close();
      } catch (Throwable e) {
      }
      try {
        out.close();
      } catch (Throwable e) {
      }
    }

    return out.toByteArray();
  }

  /**
   * Encodes a stream in Base64 format. No blanks or line breaks are inserted.
   *
   * @param in an InputStream to read the data to encode
   * @param out an OutputStream to write the results
   * @throws IOException if an I/O error occurs
   */
  public static void encodeStream(InputStream in, OutputStream out) throws IOException {
    // encodeStreamWrapped flushes the last one or two bytes with padding but leaves out open; the
    // caller closes it.
    encodeStreamWrapped(in, out, 0);
  }

  /**
   * Encodes a stream in Base64 format breaking lines into given number of
   * characters. If the value is zero then no line-breaking occurs.
   *
   * @param in an InputStream to read the data to encode
   * @param out an OutputStream to write the results
   * @param lineLength the maximum number of characters for any line
   *                   or <code>zero</code> if no line-breaking
   * @throws IOException if an I/O error occurs
   */
  public static void encodeStreamWrapped(InputStream in, OutputStream out, int lineLength)
    throws IOException {
    //create a wrapper for the OutputStream that does the encoding
    out = new Base64OutputStream(out, lineLength);
    //copy the data using a buffer
    copyStream(in, out);
    //perform final pending 6-bit conversions if there are still
    //pending bits
    ((Base64OutputStream)out).encodeBlock();
  }

  /**
   * Handles byte by byte reading of a stream performing a base64 decoding
   * of the bytes read. Base64 data may
   * be line wrapped, but any additional data in the stream may cause
   * an error.
   * @param in the InputStream to read from
   * @param out the OutputStream to write the raw decoded data to
   * @throws IOException if an I/O error occurs
   */
  public static void decodeStream(InputStream in, OutputStream out) throws IOException {
    in = new Base64InputStream(in);
    // CR and LF between groups and after the last group are skipped; anything else after a
    // padded group is rejected. Empty input gives empty output.
    copyStream(in, out);
  }

  /**
   * Encodes a File using Base64
   *
   * @param raw the File to read
   * @param enc the output File
   * @param lineLength the maximum  of characters for any line
   *                   or <code>zero</code> if no line-breaking
   * @throws IOException if an I/O error occurs
   */
  public static void encodeFileWrapped(File raw, File enc, int lineLength)
    throws IOException {
    InputStream in = null;
    OutputStream out = null;
    try {
      in = new FileInputStream(raw);
      out = new FileOutputStream(enc);
      encodeStreamWrapped(in, out, lineLength);
    } finally {
      // Output is closed before input. Close failures are swallowed so they never replace an
      // exception from the copy.
      if (out != null)
        try {
          out.close();
        } catch (Throwable e) {
        }
      if (in != null)
        try {
          in.close();
        } catch (Throwable e) {
        }
    }
  }

  /**
   * Encodes a File using Base64
   *
   * @param raw the File to read
   * @param enc the output File
   * @throws IOException if an I/O error occurs
   */
  public static void encodeFile(File raw, File enc)
    throws IOException {
    InputStream in = null;
    OutputStream out = null;
    try {
      in = new FileInputStream(raw);
      out = new FileOutputStream(enc);
      encodeStream(in, out);
    } finally {
      if (out != null)
        try {
          out.close();
        } catch (Throwable e) {
        }
      if (in != null)
        try {
          in.close();
        } catch (Throwable e) {
        }
    }
  }

  /**
   * Decodes a Base64 encoded File
   *
   * @param enc the Base64 encoded File
   * @param raw the output File
   * @throws IOException if an I/O error occurs
   */
  public static void decodeFile(File enc, File raw)
    throws IOException {
    InputStream in = null;
    OutputStream out = null;
    try {
      in = new FileInputStream(enc);
      out = new FileOutputStream(raw);
      decodeStream(in, out);
    } finally {
      if (out != null)
        try {
          out.close();
        } catch (Throwable e) {
        }
      if (in != null)
        try {
          in.close();
        } catch (Throwable e) {
        }
    }
  }
  /**
   * Performs the copy operation for the
   * stream-based streaming methods using a byte buffer.
   *
   * @param in the stream to read from
   * @param out the stream to write to
   * @throws IOException if an I/O error occurs
   */
  private static void copyStream(InputStream in, OutputStream out)
    throws IOException {
    int read;
    // Data is copied in 1024-byte chunks. read may return fewer bytes than the buffer holds, so
    // only the bytes read are written.
    byte[] buffer = new byte[1024];
    while ((read = in.read(buffer)) != -1) {
      out.write(buffer, 0, read);
    }
  }
}
