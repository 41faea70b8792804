package com.albeza.albeza_v2.codec;

import java.io.IOException;
import java.io.InputStream;

/**
 * Provides Base64 decoding in a streaming fashion (unlimited size).
 */
public class Base64InputStream extends InputStream {
  /**
   * The stream that is being read.
   */
  private InputStream source;

  /**
   * The decoded buffer that will be read.
   */
  private int[] buffer;

  /**
   * The location within the decoded values.
   */
  private int position = 0;

  /**
   * Keeps track of whether the end of a stream has been reached
   * for a instance of this stream.
   */
  private boolean endOfStream = false;

  /**
   * Creates a new instance of this object.
   * @param source the stream of encoded data
   */
  public Base64InputStream(InputStream source) {
    super();
    this.source = source;
  }

  /**
   * Reads a single byte from the stream.
   * @return the byte read from the stream
   * @throws java.io.IOException if an I/O error occurs
   */
  public int read() throws IOException {
    // buffer holds the decoded bytes of one group of four characters. A new group is decoded only
    // after all of them have been returned.
    if (buffer == null || position == buffer.length) {
      if (endOfStream) { //end of stream was reached and no more bytes
        return -1;
      } else {
        fillBuffer();
        //check if no bytes were read
        if (buffer.length == 0) {
          // An empty buffer marks the end of the data.
          buffer = null;
          return -1;
        }
        position = 0;
      }
    }
    // Values range from 0 to 255, so a data byte is never confused with -1.
    return buffer[position++];
  }

  /**
   * Fills the buffer with more data. The end of stream will be reached
   * if no more data could be read.
   * @throws java.io.IOException if an I/O error occurs
   */
  private void fillBuffer() throws IOException {
    int value, bits;
    char[] base64Buffer = new char[4];
    int allocation = 0;

    //read four characters for the base 64 conversion to three bytes
    for (int i = 0; i < 4;) {
      // CR and LF are skipped without counting, so line-wrapped input decodes. Reaching the end of
      // the data inside a group is an error.
      value = source.read();
      if (value == -1) { //end of stream reached

        //no character of a new group was read?
        if (i == 0) {
          buffer = new int[0];
          endOfStream = true;
          return;
        }

        //there was not a complete grouping of four values
        //something was wrong with the data
        throw new IOException("Bad base64 stream");
      }

      //convert values to character
      base64Buffer[i] = (char)value;

      //if the character is part of the BASE64 alphabet or
      //is the PAD character, then the value of i is incremented by one
      if (Base64Constants.BASE64_ALPHABET.indexOf((char) value) != -1 ||
          (char) value == Base64Constants.PAD_CHAR) {
        i++;
      }
      // for support of line wrapped base64 streams
      else if ((char) value == '\r' || (char) value == '\n') {
        //does nothing and does not increment
      } else { //throw an error because an invalid character was found
        throw new IOException("Bad base64 stream");
      }

    }

    //validate any PAD characters in the base64 segment
    boolean pad_encountered = false;
    // Once a pad character appears, every later character in the group must also be padding.
    for (int j = 0; j < 4; j++) {
      if (base64Buffer[j] == Base64Constants.PAD_CHAR) {
        if (!pad_encountered) {
          pad_encountered = true; //first pad char found
        }
      } else if (pad_encountered) {
        //pad char already encountered so throw an error
        throw new IOException("Bad base64 stream");
      }
    }

    if (base64Buffer[3] == Base64Constants.PAD_CHAR) {
      //a padded group must be the last one in the stream
      value = source.read();
      // A padded group must end the stream: trailing CR and LF are skipped, any other byte is rejected.
      while (value == '\r' || value == '\n') {
        value = source.read();
      }
      if (value == -1) {
        endOfStream = true;
      } else {
        //more data follows the padding so throw an error
        throw new IOException("Bad base64 stream");
      }
      // "xx==" carries one byte, "xxx=" two, and an unpadded group three.
      allocation = base64Buffer[2] == Base64Constants.PAD_CHAR ? 1 : 2;
    } else {
      allocation = 3;
    }

    //perform base64 decoding:
    //combine the 6 bits of each base64 digit into one int
    bits = 0;
    for (int x = 0; x < 4; x++) {

      //ignoring pad characters
      if (base64Buffer[x] != Base64Constants.PAD_CHAR) {
        // Each character's index in the alphabet is a six-bit value placed from the top down. With
        // the standard alphabet, "TWFu" gives 19, 22, 5 and 46, so bits is 0x4D616E.
        bits |= Base64Constants.BASE64_ALPHABET.indexOf(base64Buffer[x]) <<
          ((3 - x) * 6);
      }
    }

    //retrieves the bytes from the 4 six bit groups
    buffer = new int[allocation];
    for (int b = 0; b < allocation; b++) {
      // The 24 bits are taken high byte first: 0x4D616E becomes 0x4D, 0x61, 0x6E, which is "Man".
      buffer[b] = (bits >>> ((2 - b) * 8)) & 0xFF;
    }

  }

  /**
   * Closes the input stream.
   * @throws java.io.IOException if an I/O error occurs
   */
  public void close() throws IOException {
    source.close();
  }
}
