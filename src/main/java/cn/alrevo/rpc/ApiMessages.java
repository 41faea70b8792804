/*
 * Protobuf nano message classes for an app-info reply that carries a list of agent records, a
 * boolean and a string. Each class resets to defaults in clear and writes only non-default fields
 * in writeTo. computeSerializedSize counts the matching bytes, and parseFields reads fields back
 * by wire tag; mergeFrom and the static parseFrom methods all route through parseFields.
 * AppInfoResponse stores its AgentInfo values as repeated length-delimited field 1, serializing
 * and parsing each through AgentInfo's own methods.
 */
package cn.alrevo.rpc;

// nano messages
public interface ApiMessages {
  final class AppInfoResponse extends
      com.google.protobuf.nano.MessageNano {

    /**
     * emptyArray hands out this shared zero-length array. The volatile field plus the recheck
     * inside the lock mean concurrent callers create it at most once and see it fully published.
     */
    private static volatile AppInfoResponse[] _emptyArray;
    public static AppInfoResponse[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AppInfoResponse[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * clear sets this to the shared empty AgentInfo array rather than null. Parsing replaces it
     * with a longer copy instead of growing it in place. Null entries are skipped when writing and
     * sizing.
     */
    public  ApiMessages.AgentInfo[] items;

    public boolean  flag;

    public String  label;

    public AppInfoResponse() {
      clear();
    }

    /**
     * Setting cachedSize to -1 marks any previously computed size as stale; the constructor relies
     * on clear for all initial values.
     */
    public AppInfoResponse clear() {
      items = cn.alrevo.rpc.ApiMessages.AgentInfo.emptyArray();
      flag = false;
      label = "";
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Fields are written in ascending field number. Each item becomes its own field-1 entry, so
      // the list is repeated, not packed. A false flag and an empty label are omitted, and reading
      // them back yields the same defaults.
      if (this.items != null && this.items.length > 0) {
        for (int i = 0; i < this.items.length; i++) {
          cn.alrevo.rpc.ApiMessages.AgentInfo element = this.items[i];
          if (element != null) {
            output.writeMessage(1, element);
          }
        }
      }
      if (this.flag) {
        output.writeBool(2, this.flag);
      }
      // label must be non-null here because equals is called on it. clear and parsing always leave
      // a string in place.
      if (!this.label.equals("")) {
        output.writeString(3, this.label);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      // Must apply exactly the same skip rules as writeTo. When this message is nested, the length
      // prefix written before it comes from this size, and a mismatch would corrupt the enclosing
      // message.
      int size = super.computeSerializedSize();
      if (this.items != null && this.items.length > 0) {
        for (int i = 0; i < this.items.length; i++) {
          cn.alrevo.rpc.ApiMessages.AgentInfo element = this.items[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano
                    .computeMessageSize(1, element);
          }
        }
      }
      if (this.flag) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeBoolSize(2, this.flag);
      }
      if (!this.label.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(3, this.label);
      }
      return size;
    }

    @Override
    public com.google.protobuf.nano.MessageNano mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return parseFields(input);
    }

    public AppInfoResponse parseFields(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Loops until tag 0 (end of input) or until parseUnknownField returns false, which it does
      // for an end-group tag. A tag is the field number shifted left three bits, plus the wire
      // type: 10 = 1<<3|2 for items, 16 = 2<<3|0 for flag, 26 = 3<<3|2 for label. Other tags are
      // skipped and not kept.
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
            // getRepeatedFieldArrayLength counts the tag-10 entries that follow in a row and
            // rewinds to the first, so the array is sized once. Example: with 2 existing items and
            // 3 consecutive entries, newArray has 5 slots. Slots 0-1 are copied, and slots 2 and 3
            // are read, each followed by readTag to consume the next tag 10. Slot 4 is read last,
            // and the outer loop then reads the tag after it.
            int arrayLength = com.google.protobuf.nano.WireFormatNano
                .getRepeatedFieldArrayLength(input, 10);
            int i = this.items == null ? 0 : this.items.length;
            cn.alrevo.rpc.ApiMessages.AgentInfo[] newArray =
                    new cn.alrevo.rpc.ApiMessages.AgentInfo[i + arrayLength];
            if (i != 0) {
              System.arraycopy(this.items, 0, newArray, 0, i);
            }
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new cn.alrevo.rpc.ApiMessages.AgentInfo();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new cn.alrevo.rpc.ApiMessages.AgentInfo();
            input.readMessage(newArray[i]);
            this.items = newArray;
            break;
          }
          // readBool treats any nonzero varint as true.
          case 16: {
            this.flag = input.readBool();
            break;
          }
          case 26: {
            this.label = input.readString();
            break;
          }
        }
      }
    }

    /**
     * Parses a complete byte array into a fresh message; malformed input throws
     * InvalidProtocolBufferNanoException.
     */
    public static AppInfoResponse parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      return com.google.protobuf.nano.MessageNano.mergeFrom(new AppInfoResponse(), data);
    }

    public static AppInfoResponse parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Reads from the stream's current position until tag 0 or an end-group tag, starting from
      // all defaults.
      return new AppInfoResponse().parseFields(input);
    }
  }


  final class AgentInfo extends
      com.google.protobuf.nano.MessageNano {

    private static volatile AgentInfo[] _emptyArray;
    public static AgentInfo[] emptyArray() {
      // Lazily initializes the empty array
      if (_emptyArray == null) {
        synchronized (
            com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
          if (_emptyArray == null) {
            _emptyArray = new AgentInfo[0];
          }
        }
      }
      return _emptyArray;
    }

    /**
     * There are eight fields, numbered 1 to 8 in declaration order. The six strings default to
     * empty and the two counts to 0, and default values are never written.
     */
    public String  name;

    public String  qrCode;

    /**
     * Written as an int32 varint. A negative value takes 10 bytes on the wire, while 0 takes none
     * because it is skipped.
     */
    public int  count1;

    public String  text3;

    public String  text4;

    public String  text5;

    public String  text6;

    public int  count2;

    public AgentInfo() {
      clear();
    }

    public AgentInfo clear() {
      name = "";
      qrCode = "";
      count1 = 0;
      text3 = "";
      text4 = "";
      text5 = "";
      text6 = "";
      count2 = 0;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      // Uses the same order and skip rules as computeSerializedSize. All six strings must be
      // non-null, since equals is called on each.
      if (!this.name.equals("")) {
        output.writeString(1, this.name);
      }
      if (!this.qrCode.equals("")) {
        output.writeString(2, this.qrCode);
      }
      if (this.count1 != 0) {
        output.writeInt32(3, this.count1);
      }
      if (!this.text3.equals("")) {
        output.writeString(4, this.text3);
      }
      if (!this.text4.equals("")) {
        output.writeString(5, this.text4);
      }
      if (!this.text5.equals("")) {
        output.writeString(6, this.text5);
      }
      if (!this.text6.equals("")) {
        output.writeString(7, this.text6);
      }
      if (this.count2 != 0) {
        output.writeInt32(8, this.count2);
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (!this.name.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(1, this.name);
      }
      if (!this.qrCode.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(2, this.qrCode);
      }
      if (this.count1 != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(3, this.count1);
      }
      if (!this.text3.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(4, this.text3);
      }
      if (!this.text4.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(5, this.text4);
      }
      if (!this.text5.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(6, this.text5);
      }
      if (!this.text6.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeStringSize(7, this.text6);
      }
      if (this.count2 != 0) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano
            .computeInt32Size(8, this.count2);
      }
      return size;
    }

    @Override
    public com.google.protobuf.nano.MessageNano mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return parseFields(input);
    }

    public AgentInfo parseFields(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      // Tags follow field<<3|wiretype: the strings at fields 1, 2, 4, 5, 6 and 7 give 10, 18, 34,
      // 42, 50 and 58, and the varint counts at fields 3 and 8 give 24 and 64. When a field
      // appears twice, the last value wins, because each case overwrites.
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
            this.name = input.readString();
            break;
          }
          case 18: {
            this.qrCode = input.readString();
            break;
          }
          case 24: {
            this.count1 = input.readInt32();
            break;
          }
          case 34: {
            this.text3 = input.readString();
            break;
          }
          case 42: {
            this.text4 = input.readString();
            break;
          }
          case 50: {
            this.text5 = input.readString();
            break;
          }
          case 58: {
            this.text6 = input.readString();
            break;
          }
          case 64: {
            this.count2 = input.readInt32();
            break;
          }
        }
      }
    }

    public static AgentInfo parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Starts from a fresh AgentInfo, so fields absent from data keep their defaults.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new AgentInfo(), data);
    }

    public static AgentInfo parseFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
        throws java.io.IOException {
      return new AgentInfo().parseFields(input);
    }
  }
}
