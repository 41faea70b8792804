package com.albeza.albeza_v2.codec;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Provides Base64 encoding in a streaming fashion (unlimited size).
 */
public class Base64OutputStream extends OutputStream {
  /**
   * The stream that is being written to.
   */
  private OutputStream destination = null;
  /**
   * The pending bits to be converted.
   */
  private int pending = 0;
  /**
   * The number of bytes waiting to be processed.
   */
  private int pendingCount = 0;
  /**
   * The current number of characters in the line.
   */
  private int lineCount = 0;
  /**
   * The current line length. If this has a value of zero
   * then no line-wrapping occurs.
   */
  private int lineLength = 0;

  /**
   * Creates a new instance of this object.
   * @param destination the stream to write encoded data to
   * @param lineLength the maximum number of characters for a single line
   */
  public Base64OutputStream(OutputStream destination, int lineLength) {
    super();
    this.destination = destination;
    this.lineLength = lineLength;
  }

  /**
   * A convenience constructor that creates a Base64 stream
   * with a line length of 76.
   * @param destination the stream to write encoded data to
   */
  public Base64OutputStream(OutputStream destination) {
    // 76 is a multiple of 4, so a break follows every 19 groups.
    this(destination, 76);
  }

  /**
   * Writes the given byte to this output stream.
   * @param i the <code>int</code> to write
   *
   * @exception java.io.IOException if an I/O error occurs. In particular,
   *   an <code>IOException</code> may be thrown if the
   *   output stream has been closed.
   */
  public void write(int i) throws IOException {
    //only the low 8 bits of i are used
    //every time we receive three bytes
    //convert into four characters
    pending = (i & 0xFF) << (16 - (pendingCount * 8)) | pending;
    // The first byte lands in bits 23-16, the second in 15-8 and the third in 7-0, so "M", "a",
    // "n" gives 0x4D616E.
    pendingCount++;

    //if we have three bytes, go ahead and write it out
    if (pendingCount == 3) {
      encodeBlock();
    }
  }

  /**
   * Closes the stream and flushes the stream.
   * @throws java.io.IOException if an I/O error occurs
   */
  public void close() throws IOException {
    // Flushes the last one or two bytes with padding before closing the destination.
    encodeBlock();
    destination.close();
  }

  /**
   * Encodes any pending bits and writes them out.
   * @throws java.io.IOException if an I/O error occurs
   */
  protected void encodeBlock() throws IOException {
    //we can have at most three bytes worth of data to process
    //write segment using four characters, padding
    //if less than three bytes were written
    if (pendingCount > 0) {
      //if we have to wrap the line perform this operation
      if (lineLength > 0 && lineCount == lineLength) {
        // The break is written before the next group, so the output never ends with CRLF.
        // lineCount grows by 4 per group, so it only equals lineLength when lineLength is a
        // multiple of 4.
        destination.write("\r\n".getBytes());
        lineCount = 0;
      }

      // Shifting left by 8, 14, 20 or 26 moves the wanted six bits to the top of the int, and >>>
      // 26 brings them down as a value from 0 to 63.
      char b1 = Base64Constants.BASE64_ALPHABET.charAt((pending << 8) >>>
                26);
      char b2 = Base64Constants.BASE64_ALPHABET.charAt((pending << 14) >>>
                26);
      // One pending byte gives two characters plus "==", and two bytes give three characters plus
      // "=".
      char b3 = (pendingCount < 2
                 ? Base64Constants.PAD_CHAR
                 : Base64Constants.BASE64_ALPHABET.charAt((pending << 20) >>> 26));
      char b4 = (pendingCount < 3
                 ? Base64Constants.PAD_CHAR
                 : Base64Constants.BASE64_ALPHABET.charAt((pending << 26) >>> 26));

      //write the block to the stream
      destination.write(b1);
      destination.write(b2);
      destination.write(b3);
      destination.write(b4);

      lineCount = lineCount + 4;
      // pending must be reset here because write ORs new bytes into it.
      pendingCount = 0;
      pending = 0;
    }
  }
}
