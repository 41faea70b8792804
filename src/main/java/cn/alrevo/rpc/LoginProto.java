/*
 * Defines three nano protobuf messages: VersionInfo with three strings, AdvItem with fourteen
 * strings, and ClientInfoList with a repeated AdvItem list and one nested AppInfo. Each class
 * resets its fields to defaults in clear, writes only non-default fields in writeTo, counts the
 * same fields in computeSerializedSize, and reads tagged fields back in mergeFrom while skipping
 * unknown tags. writeTo and computeSerializedSize must test the same conditions, because the
 * library sizes the output buffer from the latter before the former fills it. Each static
 * parseFrom creates a fresh instance and merges the input into it.
 */
package cn.alrevo.rpc;

public interface LoginProto {
  /**
   * Three string fields numbered 1 to 3; an empty string stands for unset and is not written.
   */
  public static final class VersionInfo extends
      com.google.protobuf.nano.MessageNano {

    /**
     * Returns one shared zero-length array, created lazily with double-checked locking on the
     * library's lazy-init lock; the volatile field makes the published array visible to other
     * threads.
     */
    public static VersionInfo[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new VersionInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    private static volatile VersionInfo[] _emptyArray;
    /**
     * These public fields must be non-null when writing or sizing, since both call equals on them;
     * clear sets each to empty.
     */
    public java.lang.String teamId;
    public java.lang.String appNo;
    public java.lang.String type;

    public VersionInfo() {
      clear();
    }

    /**
     * Resets every field and sets cachedSize to -1, so the next size request recomputes instead of
     * reusing a stale value; returns this for chaining.
     */
    public VersionInfo clear() {
      teamId = "";
      appNo = "";
      type = "";
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        // A field holding "" is omitted, so a reader leaves it at its cleared default of "" and
        // the value round-trips.
        if (!teamId.equals("")) {
            output.writeString(1, teamId);
        }
        if (!appNo.equals("")) {
            output.writeString(2, appNo);
        }
        if (!type.equals("")) {
            output.writeString(3, type);
        }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Adds one term per non-empty field covering tag, length prefix and UTF-8 bytes; for example
      // teamId "ab" adds 1 + 1 + 2 = 4 bytes.
      int size = super.computeSerializedSize();
        if (!teamId.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(1, teamId);
        }
        if (!appNo.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(2, appNo);
        }
        if (!type.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(3, type);
        }
      return size;
    }

    @Override
    public VersionInfo mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      // Loops until readTag returns 0 at end of input. Case order in the switch does not affect
      // matching, so the default listed first only catches tags without their own case.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Unknown fields are skipped and reading continues; a false result ends the parse with
            // the fields read so far.
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
            // Tag 10 is field 1 with wire type 2 (1*8+2), and 18 and 26 follow for fields 2 and 3;
            // if a field appears twice, the last value read wins.
            case 10: {
                teamId = input.readString();
                break;
            }
            case 18: {
                appNo = input.readString();
                break;
            }
            case 26: {
                type = input.readString();
                break;
            }
        }
      }
    }

    /**
     * Parses a whole byte array into a fresh instance; malformed bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static VersionInfo parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new VersionInfo(), data);
    }

    /**
     * Starts from a new instance, so no earlier state leaks into the result.
     */
    public static VersionInfo parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new VersionInfo().mergeFrom(input);
    }
  }
  /**
   * Holds repeated AdvItem entries under field 1 and an optional AppInfo message under field 2.
   */
  public static final class ClientInfoList extends
      com.google.protobuf.nano.MessageNano {

    public static ClientInfoList[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new ClientInfoList[0];
          }
        }
      }
      return _emptyArray;
    }

    private static volatile ClientInfoList[] _emptyArray;
    /**
     * Starts as the shared empty array after clear; mergeFrom swaps in a longer array rather than
     * growing this one in place.
     */
    public cn.alrevo.rpc.LoginProto.AdvItem[] banners;
    public CommonProto.AppInfo result;

    public ClientInfoList() {
      clear();
    }

    public ClientInfoList clear() {
      // Uses the shared empty array rather than null, so callers can read banners.length without a
      // null check.
      banners = cn.alrevo.rpc.LoginProto.AdvItem.emptyArray();
      // null marks the nested message as absent, and both writeTo and computeSerializedSize skip
      // it.
      result = null;
      cachedSize = -1;
      return this;
    }
    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        // Each banner is written as its own length-delimited entry under field 1, so the list
        // order on the wire is the array order.
        if (banners != null && banners.length > 0) {
            for (int i = 0; i < banners.length; i++) {
                cn.alrevo.rpc.LoginProto.AdvItem element = banners[i];
                // Null slots in banners are skipped, so they vanish after a round trip.
                // computeSerializedSize skips them the same way.
                if (element != null) {
                    output.writeMessage(1, element);
                }
            }
        }
        if (result != null) {
            output.writeMessage(2, result);
        }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
        if (banners != null && banners.length > 0) {
            for (int i = 0; i < banners.length; i++) {
                cn.alrevo.rpc.LoginProto.AdvItem element = banners[i];
                if (element != null) {
                    size += com.google.protobuf.nano.CodedOutputByteBufferNano
                            .computeMessageSize(1, element);
                }
            }
        }
        // computeMessageSize covers the tag, the length prefix and the nested message's own
        // serialized size.
        if (result != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeMessageSize(2, result);
        }
      return size;
    }

    @Override
    public ClientInfoList mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
            case 10: {
                // getRepeatedFieldArrayLength counts the run of consecutive tag-10 entries
                // starting at the current one and rewinds the input to it, so arrayLength is at
                // least 1.
                int arrayLength = com.google.protobuf.nano.WireFormatNano
                    .getRepeatedFieldArrayLength(input, 10);
                // New entries are appended after any already present. For example, 2 existing
                // banners and 3 consecutive entries give a 5-slot array, with slots 2 to 4 filled
                // here.
                int i = banners == null ? 0 : banners.length;
                cn.alrevo.rpc.LoginProto.AdvItem[] newArray =
                        new cn.alrevo.rpc.LoginProto.AdvItem[i + arrayLength];
                if (i != 0) {
                    java.lang.System.arraycopy(banners, 0, newArray, 0, i);
                }
                // Stops one short of the end because each pass also consumes the next tag, which
                // the count showed is another tag 10; the final entry leaves the tag after it for
                // the outer loop.
                for (; i < newArray.length - 1; i++) {
                    newArray[i] = new cn.alrevo.rpc.LoginProto.AdvItem();
                    input.readMessage(newArray[i]);
                    input.readTag();
                }
                // Last one without readTag.
                newArray[i] = new cn.alrevo.rpc.LoginProto.AdvItem();
                input.readMessage(newArray[i]);
                // Assigned only after every entry is read, so a read error part way through leaves
                // the previous array in place.
                banners = newArray;
                break;
            }
            case 18: {
                // A second result entry merges into the first instead of replacing it, since
                // readMessage fills the existing instance.
                if (result == null) {
                    result = new CommonProto.AppInfo();
                }
                input.readMessage(result);
                break;
            }
        }
      }
    }

    /**
     * Parses a whole byte array into a fresh instance; malformed bytes raise
     * InvalidProtocolBufferNanoException.
     */
    public static ClientInfoList parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new ClientInfoList(), data);
    }

    public static ClientInfoList parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new ClientInfoList().mergeFrom(input);
    }
  }
  /**
   * Fourteen string fields numbered 1 to 14, each omitted on the wire when empty.
   */
  public static final class AdvItem extends
      com.google.protobuf.nano.MessageNano {

    /**
     * Same lazy shared empty array as in the other messages; ClientInfoList.clear uses it as the
     * default for banners.
     */
    public static AdvItem[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AdvItem[0];
          }
        }
      }
      return _emptyArray;
    }

    private static volatile AdvItem[] _emptyArray;
    /**
     * All fourteen fields must be non-null when writing or sizing; clear and readString in
     * mergeFrom only store non-null strings.
     */
    public java.lang.String imageUrl;
    public java.lang.String linkUrl;
    public java.lang.String title;
    public java.lang.String text4;
    public java.lang.String text5;
    public java.lang.String text6;
    public java.lang.String text7;
    public java.lang.String text8;
    public java.lang.String text9;
    public java.lang.String text10;
    public java.lang.String text11;
    public java.lang.String text12;
    public java.lang.String text13;
    public java.lang.String text14;

    public AdvItem() {
      clear();
    }

    /**
     * mergeFrom leaves fields it does not read unchanged, so an instance reused for parsing needs
     * this reset first to avoid mixing old and new values.
     */
    public AdvItem clear() {
      imageUrl = "";
      linkUrl = "";
      title = "";
      text4 = "";
      text5 = "";
      text6 = "";
      text7 = "";
      text8 = "";
      text9 = "";
      text10 = "";
      text11 = "";
      text12 = "";
      text13 = "";
      text14 = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
            throws java.io.IOException {
        // Each check here has a twin in computeSerializedSize; adding a field means adding it to
        // clear, to both of those methods, and to mergeFrom.
        if (!imageUrl.equals("")) {
            output.writeString(1, imageUrl);
        }
        if (!linkUrl.equals("")) {
            output.writeString(2, linkUrl);
        }
        if (!title.equals("")) {
            output.writeString(3, title);
        }
        if (!text4.equals("")) {
            output.writeString(4, text4);
        }
        if (!text5.equals("")) {
            output.writeString(5, text5);
        }
        if (!text6.equals("")) {
            output.writeString(6, text6);
        }
        if (!text7.equals("")) {
            output.writeString(7, text7);
        }
        if (!text8.equals("")) {
            output.writeString(8, text8);
        }
        if (!text9.equals("")) {
            output.writeString(9, text9);
        }
        if (!text10.equals("")) {
            output.writeString(10, text10);
        }
        if (!text11.equals("")) {
            output.writeString(11, text11);
        }
        if (!text12.equals("")) {
            output.writeString(12, text12);
        }
        if (!text13.equals("")) {
            output.writeString(13, text13);
        }
        if (!text14.equals("")) {
            output.writeString(14, text14);
        }
        super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
        // Tags up to 114 fit in one varint byte, so for example a five-character ASCII text14 adds
        // 1 + 1 + 5 = 7 bytes.
        if (!imageUrl.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(1, imageUrl);
        }
        if (!linkUrl.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(2, linkUrl);
        }
        if (!title.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(3, title);
        }
        if (!text4.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(4, text4);
        }
        if (!text5.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(5, text5);
        }
        if (!text6.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(6, text6);
        }
        if (!text7.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(7, text7);
        }
        if (!text8.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(8, text8);
        }
        if (!text9.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(9, text9);
        }
        if (!text10.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(10, text10);
        }
        if (!text11.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(11, text11);
        }
        if (!text12.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(12, text12);
        }
        if (!text13.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(13, text13);
        }
        if (!text14.equals("")) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeStringSize(14, text14);
        }
      return size;
    }

    @Override
    public AdvItem mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      // Ends on tag 0 at end of input; a field seen twice keeps its last value.
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
              return this;
            }
            break;
          }
            // Tags follow field*8+2, so imageUrl is 10 and text14 is 14*8+2 = 114. Renumbering a
            // field means changing its tag here and its number in writeTo and
            // computeSerializedSize.
            case 10: {
                imageUrl = input.readString();
                break;
            }
            case 18: {
                linkUrl = input.readString();
                break;
            }
            case 26: {
                title = input.readString();
                break;
            }
            case 34: {
                text4 = input.readString();
                break;
            }
            case 42: {
                text5 = input.readString();
                break;
            }
            case 50: {
                text6 = input.readString();
                break;
            }
            case 58: {
                text7 = input.readString();
                break;
            }
            case 66: {
                text8 = input.readString();
                break;
            }
            case 74: {
                text9 = input.readString();
                break;
            }
            case 82: {
                text10 = input.readString();
                break;
            }
            case 90: {
                text11 = input.readString();
                break;
            }
            case 98: {
                text12 = input.readString();
                break;
            }
            case 106: {
                text13 = input.readString();
                break;
            }
            case 114: {
                text14 = input.readString();
                break;
            }
        }
      }
    }

    /**
     * Like the other messages, wraps the array in a fresh instance and reads it to the end.
     */
    public static AdvItem parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new AdvItem(), data);
    }

    /**
     * Reads from the stream into a new instance until end of input or a tag that stops the parse.
     */
    public static AdvItem parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      return new AdvItem().mergeFrom(input);
    }
  }
}
