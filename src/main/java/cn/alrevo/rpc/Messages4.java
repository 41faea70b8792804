/*
 * Defines five protobuf-nano message classes that turn their public fields into protobuf wire
 * bytes and back. Each class follows the same cycle. reset fills the fields with defaults, and
 * writeTo emits only the fields that differ from those defaults. computeSerializedSize predicts
 * the byte count of exactly those emissions, and readFrom loops over tags to fill the fields until
 * the input ends. Container nests Attributes in two repeated fields, and Entry and Container each
 * hold an OptionMessages.Option message. The static parseFrom overloads run readFrom on a fresh
 * instance, while mergeFrom on an existing instance layers new data over what it already holds.
 */
package cn.alrevo.rpc;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface Messages4 {

    /**
     * Message with one nested Option at field 1 and four string fields at numbers 2 to 5. Each
     * string is written only when non-empty, and the nested message only when non-null.
     */
    final class Entry extends MessageNano {
        /**
         * Zero-length array shared by every caller of emptyArray. Being volatile and checked twice
         * under the library-wide lazy-init lock, it is created once and other threads see it fully
         * built.
         */
        private static volatile Entry[] cachedEmptyArray;
        public OptionMessages.Option result;
        public String myBisCount;
        public String newBisCount;
        public String todayTradeCount;
        public String newsCount;
        /**
         * Routes the library's generic merge entry point to readFrom. MessageNano.mergeFrom and
         * parseFrom(byte[]) therefore parse through the same switch, and fields absent from the
         * input keep whatever the instance already held.
         */
        @Override public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException { return readFrom(input); }
        public static Entry[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmptyArray == null) cachedEmptyArray = new Entry[0];
                }
            }
            return cachedEmptyArray;
        }
        /**
         * Calls reset so a new instance starts with the same defaults that writeTo treats as
         * absent.
         */
        public Entry() { reset(); }
        /**
         * Empty strings and a null message are the values writeTo skips. Setting cachedSize to -1
         * marks the cached size stale, so the next size query recomputes it instead of reusing a
         * value from before the reset.
         */
        public Entry reset() { result = null; myBisCount = ""; newBisCount = ""; todayTradeCount = ""; newsCount = ""; cachedSize = -1; return this; }
        /**
         * Fields go out in ascending field-number order. The conditions here must match
         * computeSerializedSize exactly, because when this message is nested, the parent writes a
         * length prefix taken from that size. Example: with only newsCount = "7" set, the output
         * is tag 42, length 1, then the one byte of the string.
         */
        @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.result != null) { output.writeMessage(1, this.result); }
            if (!this.myBisCount.equals("")) { output.writeString(2, this.myBisCount); }
            if (!this.newBisCount.equals("")) { output.writeString(3, this.newBisCount); }
            if (!this.todayTradeCount.equals("")) { output.writeString(4, this.todayTradeCount); }
            if (!this.newsCount.equals("")) { output.writeString(5, this.newsCount); }
            super.writeTo(output);
        }
        @Override protected int computeSerializedSize() {
            // Starts from the base class's contribution and adds each emitted field's tag, length
            // prefix and payload. For newsCount = "7" alone that is 1 tag byte + 1 length byte + 1
            // data byte = 3.
            int size = super.computeSerializedSize();
            if (this.result != null) { size += CodedOutputByteBufferNano.computeMessageSize(1, this.result); }
            if (!this.myBisCount.equals("")) { size += CodedOutputByteBufferNano.computeStringSize(2, this.myBisCount); }
            if (!this.newBisCount.equals("")) { size += CodedOutputByteBufferNano.computeStringSize(3, this.newBisCount); }
            if (!this.todayTradeCount.equals("")) { size += CodedOutputByteBufferNano.computeStringSize(4, this.todayTradeCount); }
            if (!this.newsCount.equals("")) { size += CodedOutputByteBufferNano.computeStringSize(5, this.newsCount); }
            return size;
        }
        /**
         * Each tag is the field number shifted left three bits, OR'd with wire type 2 for
         * length-delimited data, so field 2 gives 18 and field 5 gives 42. A string field seen
         * twice is overwritten, so the last occurrence wins. Tag 0 means the input, or the current
         * nested limit, is exhausted.
         */
        public Entry readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: return this;
                    // A result already present is merged into rather than replaced, so a second
                    // field-1 occurrence on the wire combines with the first as protobuf requires
                    // for embedded messages.
                    case 10: { if (this.result == null) this.result = new OptionMessages.Option(); input.readMessage(this.result); break; }
                    case 18: { this.myBisCount = input.readString(); break; }
                    case 26: { this.newBisCount = input.readString(); break; }
                    case 34: { this.todayTradeCount = input.readString(); break; }
                    case 42: { this.newsCount = input.readString(); break; }
                    // Unrecognised fields are skipped, so input carrying extra field numbers still
                    // parses. parseUnknownField returns false on an end-group tag, which ends this
                    // message.
                    default: { if (!WireFormatNano.parseUnknownField(input, tag)) return this; break; }
                }
            }
        }
        /**
         * Parses through mergeFrom on a fresh instance, so read failures surface as the declared
         * InvalidProtocolBufferNanoException rather than a plain IOException.
         */
        public static Entry parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new Entry(), data); }
        /**
         * Reads from the stream's current position until tag 0 or an end-group tag. The caller
         * keeps ownership of the stream and any limit pushed on it.
         */
        public static Entry parseFrom(CodedInputByteBufferNano input) throws IOException { return new Entry().readFrom(input); }
    }

    /**
     * Holds two repeated Attributes lists at fields 1 and 4, an optional Option header at field 2
     * and an int32 count at field 3.
     */
    final class Container extends MessageNano {
        private static volatile Container[] cachedEmptyArray;
        /**
         * reset points this at the shared zero-length array. readFrom never writes into the
         * current array; it builds a larger copy, so the shared instance stays empty.
         */
        public Attributes[] items;
        public OptionMessages.Option header;
        /**
         * A value of 0 is not written, so 0 and absent read back the same.
         */
        public int count;
        public Attributes[] extras;
        @Override public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException { return readFrom(input); }
        public static Container[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmptyArray == null) cachedEmptyArray = new Container[0];
                }
            }
            return cachedEmptyArray;
        }
        public Container() { reset(); }
        /**
         * Both arrays start as the shared empty Attributes array rather than null. The header
         * starts null, so it is omitted from output until assigned.
         */
        public Container reset() { items = Attributes.emptyArray(); header = null; count = 0; extras = Attributes.emptyArray(); cachedSize = -1; return this; }
        /**
         * Each non-null element becomes its own field-1 or field-4 record. Null elements are
         * skipped, so an array {a, null, b} reads back as {a, b}.
         */
        @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    Attributes elem = this.items[i];
                    if (elem != null) { output.writeMessage(1, elem); }
                }
            }
            if (this.header != null) { output.writeMessage(2, this.header); }
            // writeInt32 sign-extends negative values to ten varint bytes, following protobuf
            // int32 encoding. For example, count = -1 costs 1 tag byte plus 10.
            if (this.count != 0) { output.writeInt32(3, this.count); }
            if (this.extras != null && this.extras.length > 0) {
                for (int i = 0; i < this.extras.length; i++) {
                    Attributes elem = this.extras[i];
                    if (elem != null) { output.writeMessage(4, elem); }
                }
            }
            super.writeTo(output);
        }
        /**
         * Must visit the same elements under the same null checks as writeTo. Counting a null
         * element here would make a parent's length prefix larger than the bytes actually written.
         */
        @Override protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    Attributes elem = this.items[i];
                    if (elem != null) { size += CodedOutputByteBufferNano.computeMessageSize(1, elem); }
                }
            }
            if (this.header != null) { size += CodedOutputByteBufferNano.computeMessageSize(2, this.header); }
            if (this.count != 0) { size += CodedOutputByteBufferNano.computeInt32Size(3, this.count); }
            if (this.extras != null && this.extras.length > 0) {
                for (int i = 0; i < this.extras.length; i++) {
                    Attributes elem = this.extras[i];
                    if (elem != null) { size += CodedOutputByteBufferNano.computeMessageSize(4, elem); }
                }
            }
            return size;
        }
        public Container readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: return this;
                    // 10 is field 1 with wire type 2. getRepeatedFieldArrayLength counts this
                    // record plus any directly following records with the same tag, then rewinds
                    // so they can be read below. New elements go after existing ones, so merging
                    // into a filled instance accumulates items.
                    case 10: {
                        int arrLen = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = (this.items == null) ? 0 : this.items.length;
                        Attributes[] newArr = new Attributes[i + arrLen];
                        if (i != 0) { System.arraycopy(this.items, 0, newArr, 0, i); }
                        // Example: two existing items and three consecutive field-1 records give
                        // arrLen 3 and newArr length 5. The loop reads indexes 2 and 3, each
                        // followed by readTag to consume the next record's tag. Index 4 is read
                        // after the loop, because the tag that follows it belongs to the outer
                        // switch.
                        for (; i < newArr.length - 1; i++) {
                            newArr[i] = new Attributes();
                            input.readMessage(newArr[i]);
                            input.readTag();
                        }
                        newArr[i] = new Attributes();
                        input.readMessage(newArr[i]);
                        this.items = newArr;
                        break;
                    }
                    // Like Entry's result, an existing header is merged into rather than replaced.
                    case 18: { if (this.header == null) this.header = new OptionMessages.Option(); input.readMessage(this.header); break; }
                    // 24 is field 3 with wire type 0 (varint), and the last value read wins.
                    case 24: { this.count = input.readInt32(); break; }
                    // Same append scheme as items, keyed on tag 34 (field 4, wire type 2). When
                    // field-1 and field-4 records interleave, each run of consecutive records is
                    // appended in its own pass, and the two lists stay separate.
                    case 34: {
                        int arrLen = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = (this.extras == null) ? 0 : this.extras.length;
                        Attributes[] newArr = new Attributes[i + arrLen];
                        if (i != 0) { System.arraycopy(this.extras, 0, newArr, 0, i); }
                        for (; i < newArr.length - 1; i++) {
                            newArr[i] = new Attributes();
                            input.readMessage(newArr[i]);
                            input.readTag();
                        }
                        newArr[i] = new Attributes();
                        input.readMessage(newArr[i]);
                        this.extras = newArr;
                        break;
                    }
                    default: { if (!WireFormatNano.parseUnknownField(input, tag)) return this; break; }
                }
            }
        }
        public static Container parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new Container(), data); }
        /**
         * Unlike the byte-array overload, this reads straight from the caller's stream with no
         * wrapping of the IOException.
         */
        public static Container parseFrom(CodedInputByteBufferNano input) throws IOException { return new Container().readFrom(input); }
    }

    /**
     * Six string fields at numbers 1 to 6, each omitted from output when empty; with no nested or
     * repeated fields, parsing only ever replaces strings.
     */
    final class Summary extends MessageNano {
        private static volatile Summary[] cachedEmptyArray;
        public String agentNo;
        public String oneAgentNo;
        public String agentNode;
        public String userNo;
        public String teamId;
        public String agentLevel;
        @Override public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException { return readFrom(input); }
        public static Summary[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmptyArray == null) cachedEmptyArray = new Summary[0];
                }
            }
            return cachedEmptyArray;
        }
        public Summary() { reset(); }
        public Summary reset() { agentNo = ""; oneAgentNo = ""; agentNode = ""; userNo = ""; teamId = ""; agentLevel = ""; cachedSize = -1; return this; }
        /**
         * Example: agentNo of two ASCII characters and every other field empty give tag 10, length
         * 2, then the two bytes, 4 bytes in all.
         */
        @Override public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.agentNo.equals("")) { output.writeString(1, this.agentNo); }
            if (!this.oneAgentNo.equals("")) { output.writeString(2, this.oneAgentNo); }
            if (!this.agentNode.equals("")) { output.writeString(3, this.agentNode); }
            if (!this.userNo.equals("")) { output.writeString(4, this.userNo); }
            if (!this.teamId.equals("")) { output.writeString(5, this.teamId); }
            if (!this.agentLevel.equals("")) { output.writeString(6, this.agentLevel); }
            super.writeTo(output);
        }
        /**
         * Must keep the same six conditions as writeTo; for the two-character agentNo above this
         * returns 1 + 1 + 2 = 4.
         */
        @Override protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.agentNo.equals("")) { size += CodedOutputByteBufferNano.computeStringSize(1, this.agentNo); }
            if (!this.oneAgentNo.equals("")) { size += CodedOutputByteBufferNano.computeStringSize(2, this.oneAgentNo); }
            if (!this.agentNode.equals("")) { size += CodedOutputByteBufferNano.computeStringSize(3, this.agentNode); }
            if (!this.userNo.equals("")) { size += CodedOutputByteBufferNano.computeStringSize(4, this.userNo); }
            if (!this.teamId.equals("")) { size += CodedOutputByteBufferNano.computeStringSize(5, this.teamId); }
            if (!this.agentLevel.equals("")) { size += CodedOutputByteBufferNano.computeStringSize(6, this.agentLevel); }
            return size;
        }
        /**
         * Tags run from 10 to 50 in steps of 8, because each step in field number adds 8 to the
         * tag while the wire type stays 2.
         */
        public Summary readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: return this;
                    case 10: { this.agentNo = input.readString(); break; }
                    case 18: { this.oneAgentNo = input.readString(); break; }
                    case 26: { this.agentNode = input.readString(); break; }
                    case 34: { this.userNo = input.readString(); break; }
                    case 42: { this.teamId = input.readString(); break; }
                    case 50: { this.agentLevel = input.readString(); break; }
                    default: { if (!WireFormatNano.parseUnknownField(input, tag)) return this; break; }
                }
            }
        }
        public static Summary parseFrom(byte[] data) throws InvalidProtocolBufferNanoException { return MessageNano.mergeFrom(new Summary(), data); }
        public static Summary parseFrom(CodedInputByteBufferNano input) throws IOException { return new Summary().readFrom(input); }
    }

    /**
     * Eighteen string fields numbered 1 to 18, each written only when non-empty; this is the
     * element type of both repeated lists in Container.
     */
    final class Attributes extends MessageNano {
        private static volatile Attributes[] cachedEmptyArray;
        public String text1;
        public String text2;
        public String text3;
        public String text4;
        public String text5;
        public String text6;
        public String text7;
        public String text8;
        public String text9;
        public String text10;
        public String text11;
        public String text12;
        public String text13;
        public String text14;
        public String text15;
        public String text16;
        public String text17;
        public String text18;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        /**
         * Container.reset takes its starting arrays from here, so one zero-length array serves
         * every Container.
         */
        public static Attributes[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmptyArray == null) cachedEmptyArray = new Attributes[0];
                }
            }
            return cachedEmptyArray;
        }

        public Attributes() {
            reset();
        }

        /**
         * Every field returns to the empty string that writeTo skips, so a reset instance
         * serializes to nothing beyond the base class's output.
         */
        public Attributes reset() {
            text1 = ""; text2 = ""; text3 = ""; text4 = ""; text5 = ""; text6 = "";
            text7 = ""; text8 = ""; text9 = ""; text10 = ""; text11 = ""; text12 = "";
            text13 = ""; text14 = ""; text15 = ""; text16 = ""; text17 = ""; text18 = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.text1.equals("")) { output.writeString(1, this.text1); }
            if (!this.text2.equals("")) { output.writeString(2, this.text2); }
            if (!this.text3.equals("")) { output.writeString(3, this.text3); }
            if (!this.text4.equals("")) { output.writeString(4, this.text4); }
            if (!this.text5.equals("")) { output.writeString(5, this.text5); }
            if (!this.text6.equals("")) { output.writeString(6, this.text6); }
            if (!this.text7.equals("")) { output.writeString(7, this.text7); }
            if (!this.text8.equals("")) { output.writeString(8, this.text8); }
            if (!this.text9.equals("")) { output.writeString(9, this.text9); }
            if (!this.text10.equals("")) { output.writeString(10, this.text10); }
            if (!this.text11.equals("")) { output.writeString(11, this.text11); }
            if (!this.text12.equals("")) { output.writeString(12, this.text12); }
            if (!this.text13.equals("")) { output.writeString(13, this.text13); }
            if (!this.text14.equals("")) { output.writeString(14, this.text14); }
            if (!this.text15.equals("")) { output.writeString(15, this.text15); }
            if (!this.text16.equals("")) { output.writeString(16, this.text16); }
            if (!this.text17.equals("")) { output.writeString(17, this.text17); }
            if (!this.text18.equals("")) { output.writeString(18, this.text18); }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.text1.equals("")) { size += CodedOutputByteBufferNano.computeStringSize(1, this.text1); }
            if (!this.text2.equals("")) { size += CodedOutputByteBufferNano.computeStringSize(2, this.text2); }
            if (!this.text3.equals("")) { size += CodedOutputByteBufferNano.computeStringSize(3, this.text3); }
            if (!this.text4.equals("")) { size += CodedOutputByteBufferNano.computeStringSize(4, this.text4); }
            if (!this.text5.equals("")) { size += CodedOutputByteBufferNano.computeStringSize(5, this.text5); }
            if (!this.text6.equals("")) { size += CodedOutputByteBufferNano.computeStringSize(6, this.text6); }
            if (!this.text7.equals("")) { size += CodedOutputByteBufferNano.computeStringSize(7, this.text7); }
            if (!this.text8.equals("")) { size += CodedOutputByteBufferNano.computeStringSize(8, this.text8); }
            if (!this.text9.equals("")) { size += CodedOutputByteBufferNano.computeStringSize(9, this.text9); }
            if (!this.text10.equals("")) { size += CodedOutputByteBufferNano.computeStringSize(10, this.text10); }
            if (!this.text11.equals("")) { size += CodedOutputByteBufferNano.computeStringSize(11, this.text11); }
            if (!this.text12.equals("")) { size += CodedOutputByteBufferNano.computeStringSize(12, this.text12); }
            if (!this.text13.equals("")) { size += CodedOutputByteBufferNano.computeStringSize(13, this.text13); }
            if (!this.text14.equals("")) { size += CodedOutputByteBufferNano.computeStringSize(14, this.text14); }
            if (!this.text15.equals("")) { size += CodedOutputByteBufferNano.computeStringSize(15, this.text15); }
            if (!this.text16.equals("")) { size += CodedOutputByteBufferNano.computeStringSize(16, this.text16); }
            if (!this.text17.equals("")) { size += CodedOutputByteBufferNano.computeStringSize(17, this.text17); }
            if (!this.text18.equals("")) { size += CodedOutputByteBufferNano.computeStringSize(18, this.text18); }
            return size;
        }

        /**
         * Tag 130 for field 16 is 16 × 8 + 2. readTag returns the decoded number, so the two-byte
         * encoding still matches a single case label.
         */
        public Attributes readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: return this;
                    case 10: { this.text1 = input.readString(); break; }
                    case 18: { this.text2 = input.readString(); break; }
                    case 26: { this.text3 = input.readString(); break; }
                    case 34: { this.text4 = input.readString(); break; }
                    case 42: { this.text5 = input.readString(); break; }
                    case 50: { this.text6 = input.readString(); break; }
                    case 58: { this.text7 = input.readString(); break; }
                    case 66: { this.text8 = input.readString(); break; }
                    case 74: { this.text9 = input.readString(); break; }
                    case 82: { this.text10 = input.readString(); break; }
                    case 90: { this.text11 = input.readString(); break; }
                    case 98: { this.text12 = input.readString(); break; }
                    case 106: { this.text13 = input.readString(); break; }
                    case 114: { this.text14 = input.readString(); break; }
                    case 122: { this.text15 = input.readString(); break; }
                    case 130: { this.text16 = input.readString(); break; }
                    case 138: { this.text17 = input.readString(); break; }
                    case 146: { this.text18 = input.readString(); break; }
                    default: { if (!WireFormatNano.parseUnknownField(input, tag)) return this; break; }
                }
            }
        }

        /**
         * Fields missing from the bytes keep the defaults set by the constructor's reset.
         */
        public static Attributes parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Attributes(), data);
        }

        public static Attributes parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Attributes().readFrom(input);
        }
    }

    /**
     * Five string fields plus two int32 fields at numbers 3 and 4, with field numbers running 1 to
     * 7 without gaps.
     */
    final class Config extends MessageNano {
        private static volatile Config[] cachedEmptyArray;
        public String text1;
        public String text2;
        public int number1;
        public int number2;
        public String text5;
        public String text6;
        public String text7;

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public static Config[] emptyArray() {
            if (cachedEmptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmptyArray == null) cachedEmptyArray = new Config[0];
                }
            }
            return cachedEmptyArray;
        }

        public Config() {
            reset();
        }

        public Config reset() {
            // Ints default to 0 and strings to empty, matching the values writeTo omits.
            text1 = ""; text2 = ""; number1 = 0; number2 = 0; text5 = ""; text6 = ""; text7 = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.text1.equals("")) { output.writeString(1, this.text1); }
            if (!this.text2.equals("")) { output.writeString(2, this.text2); }
            if (this.number1 != 0) { output.writeInt32(3, this.number1); }
            if (this.number2 != 0) { output.writeInt32(4, this.number2); }
            if (!this.text5.equals("")) { output.writeString(5, this.text5); }
            if (!this.text6.equals("")) { output.writeString(6, this.text6); }
            if (!this.text7.equals("")) { output.writeString(7, this.text7); }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // A negative number1 or number2 adds eleven bytes here (one tag byte plus ten varint
            // bytes), which must match what writeInt32 emits.
            int size = super.computeSerializedSize();
            if (!this.text1.equals("")) { size += CodedOutputByteBufferNano.computeStringSize(1, this.text1); }
            if (!this.text2.equals("")) { size += CodedOutputByteBufferNano.computeStringSize(2, this.text2); }
            if (this.number1 != 0) { size += CodedOutputByteBufferNano.computeInt32Size(3, this.number1); }
            if (this.number2 != 0) { size += CodedOutputByteBufferNano.computeInt32Size(4, this.number2); }
            if (!this.text5.equals("")) { size += CodedOutputByteBufferNano.computeStringSize(5, this.text5); }
            if (!this.text6.equals("")) { size += CodedOutputByteBufferNano.computeStringSize(6, this.text6); }
            if (!this.text7.equals("")) { size += CodedOutputByteBufferNano.computeStringSize(7, this.text7); }
            return size;
        }

        /**
         * Tags 24 and 32 carry wire type 0 for the varint ints. A field-3 record sent with wire
         * type 2 would arrive as tag 26, miss every case and be skipped as unknown, leaving
         * number1 unchanged.
         */
        public Config readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: return this;
                    case 10: { this.text1 = input.readString(); break; }
                    case 18: { this.text2 = input.readString(); break; }
                    case 24: { this.number1 = input.readInt32(); break; }
                    case 32: { this.number2 = input.readInt32(); break; }
                    case 42: { this.text5 = input.readString(); break; }
                    case 50: { this.text6 = input.readString(); break; }
                    case 58: { this.text7 = input.readString(); break; }
                    default: { if (!WireFormatNano.parseUnknownField(input, tag)) return this; break; }
                }
            }
        }

        public static Config parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Config(), data);
        }

        /**
         * Does not reset or check the stream position first; parsing starts wherever the caller
         * left the stream.
         */
        public static Config parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Config().readFrom(input);
        }
    }
}
