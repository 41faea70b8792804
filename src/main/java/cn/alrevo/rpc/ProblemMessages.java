/*
 * Protocol-buffer "nano" message classes that encode and decode a few small records: a pair of
 * strings, two lists of such pairs plus one extra pair, a single string, and an empty message.
 * Each class keeps its fields as public mutable members and resets them in clear(). writeTo and
 * computeSerializedSize walk the same fields in the same order, and readFrom loops over wire tags
 * until tag 0 or an unhandled tag. The static parseFrom methods create a fresh instance and fill
 * it from bytes or from an already open input stream.
 */
package cn.alrevo.rpc;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Only serves as a namespace for the nested message classes and adds no members of its own.
 */
public interface ProblemMessages {
    /**
     * Two optional string fields numbered 1 and 2, both empty by default; it is the element type
     * of the lists in ProblemDetail and ProblemInfo.
     */
    public static final class StringPair extends MessageNano {
        /**
         * Zero-length array created once and shared by every caller, so resetting a list field
         * never allocates.
         */
        private static volatile StringPair[] _emptyArray;
        public String first;
        public String second;

        /**
         * Plain delegation, so the library's generic merge entry points end up in the typed
         * readFrom below.
         */
        public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return readFrom(codedInputByteBufferNano);
        }

        /**
         * Double-checked lazy init: the volatile read skips the lock once the array exists, and
         * the second check under the shared library lock stops two threads from both creating it.
         */
        public static StringPair[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StringPair[0];
                    }
                }
            }
            return _emptyArray;
        }

        public StringPair() {
            clear();
        }

        /**
         * Resets both strings to "" rather than null, because writeTo and computeSerializedSize
         * call equals on them without a null check; callers must keep them non-null too.
         */
        public StringPair clear() {
            this.first = "";
            this.second = "";
            // -1 marks the cached encoded size as not yet computed, so the next size query
            // recomputes it after the fields change.
            this.cachedSize = -1;
            return this;
        }

        /**
         * An empty string is the default and is never written, so a pair ("", "x") encodes only
         * field 2 and decodes back to the same values.
         */
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.first.equals("")) {
                output.writeString(1, this.first);
            }
            if (!this.second.equals("")) {
                output.writeString(2, this.second);
            }
            super.writeTo(output);
        }

        /**
         * Must count exactly the fields writeTo emits, with the same empty-string skips, because
         * the size cached here is written as the length prefix when this pair is nested in another
         * message.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.first.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.first);
            }
            if (this.second.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(2, this.second);
        }

        /**
         * Reads tags until the end of input (tag 0). A repeated string field overwrites the
         * earlier value, so the last occurrence wins.
         */
        public StringPair readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 10 is field 1 with the length-delimited wire type ((1 << 3) | 2).
                    case 10:
                        this.first = input.readString();
                        break;
                    // 18 is field 2 with the length-delimited wire type ((2 << 3) | 2).
                    case 18:
                        this.second = input.readString();
                        break;
                    default:
                        // Unrecognised fields are skipped so that newer senders stay readable; if
                        // the library reports that it cannot skip, parsing stops and returns what
                        // was read so far.
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        /**
         * Decodes a complete byte array into a new instance; malformed data surfaces as
         * InvalidProtocolBufferNanoException.
         */
        public static StringPair parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new StringPair(), data);
        }

        /**
         * Reads from the stream's current position until the end of input or an unhandled tag,
         * leaving the stream positioned after what was consumed.
         */
        public static StringPair parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new StringPair().readFrom(input);
        }
    }

    /**
     * A repeated list of pairs as field 1 and one optional nested pair as field 2; an absent field
     * 2 is represented by null.
     */
    public static final class ProblemDetail extends MessageNano {
        private static volatile ProblemDetail[] _emptyArray;
        public StringPair[] items;
        public StringPair info;

        public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return readFrom(codedInputByteBufferNano);
        }

        public static ProblemDetail[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ProblemDetail[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ProblemDetail() {
            clear();
        }

        public ProblemDetail clear() {
            // Starts from the shared zero-length array rather than null; writeTo and readFrom
            // still accept null here.
            this.items = StringPair.emptyArray();
            this.info = null;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Null entries in the array are skipped, so an array {a, null, b} encodes as two
            // field-1 records.
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    StringPair item = this.items[i];
                    if (item != null) {
                        output.writeMessage(1, item);
                    }
                }
            }
            if (this.info != null) {
                output.writeMessage(2, this.info);
            }
            super.writeTo(output);
        }

        /**
         * Sums one tagged, length-prefixed record per non-null item plus field 2 if present,
         * mirroring writeTo exactly so the cached size matches what gets written.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    StringPair item = this.items[i];
                    if (item != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, item);
                    }
                }
            }
            if (this.info != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(2, this.info);
            }
            return size;
        }

        /**
         * Appends repeated items to any that are already present and merges field 2 into an
         * existing instance, so reading two inputs in turn accumulates the lists instead of
         * replacing them.
         */
        public ProblemDetail readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    int i;
                    switch (tag) {
                        case 10:
                            // Counts how many consecutive field-1 records follow, starting with
                            // the one whose tag was just read, without consuming them. With 2
                            // existing items and 3 records in a row, the new array has length 5.
                            i = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                            int length = this.items == null ? 0 : this.items.length;
                            StringPair[] newArray2 = new StringPair[(length + i)];
                            if (length != 0) {
                                System.arraycopy(this.items, 0, newArray2, 0, length);
                            }
                            // Fills from the old length onward. Each pass except the last reads
                            // one record and then consumes the next tag, which is known to be
                            // another field-1 tag. In the example, indexes 2 and 3 are filled in
                            // this loop.
                            i = length;
                            while (i < newArray2.length - 1) {
                                newArray2[i] = new StringPair();
                                input.readMessage(newArray2[i]);
                                input.readTag();
                                i++;
                            }
                            // The last record is read without consuming a following tag, so the
                            // outer loop reads and dispatches whatever tag comes next; in the
                            // example this fills index 4.
                            newArray2[i] = new StringPair();
                            input.readMessage(newArray2[i]);
                            this.items = newArray2;
                            break;
                        case 18:
                            // A repeated field 2 is merged into the same nested instance rather
                            // than replacing it, so each string field inside takes its last value.
                            if (this.info == null) {
                                this.info = new StringPair();
                            }
                            input.readMessage(this.info);
                            break;
                        default:
                            if (WireFormatNano.parseUnknownField(input, tag)) {
                                break;
                            }
                            return this;
                    }
                } else {
                    return this;
                }
            }
        }

        public static ProblemDetail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ProblemDetail(), data);
        }

        public static ProblemDetail parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ProblemDetail().readFrom(input);
        }
    }

    /**
     * Same field numbers, types and logic as ProblemDetail, so bytes written by either class parse
     * into the other.
     */
    public static final class ProblemInfo extends MessageNano {
        private static volatile ProblemInfo[] _emptyArray;
        public StringPair[] items;
        public StringPair info;

        public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return readFrom(codedInputByteBufferNano);
        }

        public static ProblemInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ProblemInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        public ProblemInfo() {
            clear();
        }

        /**
         * Same reset as ProblemDetail: shared empty list, null nested pair, and size cache
         * invalidated.
         */
        public ProblemInfo clear() {
            this.items = StringPair.emptyArray();
            this.info = null;
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes only non-null list entries in array order, then the nested pair if it is set.
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    StringPair item = this.items[i];
                    if (item != null) {
                        output.writeMessage(1, item);
                    }
                }
            }
            if (this.info != null) {
                output.writeMessage(2, this.info);
            }
            super.writeTo(output);
        }

        /**
         * Mirrors writeTo; any change to the fields written there has to be made here as well.
         */
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    StringPair item = this.items[i];
                    if (item != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, item);
                    }
                }
            }
            if (this.info != null) {
                return size + CodedOutputByteBufferNano.computeMessageSize(2, this.info);
            }
            return size;
        }

        /**
         * Same tag-10 batching and tag-18 merging as ProblemDetail.readFrom. An input with no
         * field-1 records leaves the existing list as it was.
         */
        public ProblemInfo readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag != 0) {
                    int i;
                    switch (tag) {
                        case 10:
                            i = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                            int length = this.items == null ? 0 : this.items.length;
                            // Holds the old items followed by the newly counted ones; the old
                            // entries are copied over before any new ones are read.
                            StringPair[] newArray2 = new StringPair[(length + i)];
                            if (length != 0) {
                                System.arraycopy(this.items, 0, newArray2, 0, length);
                            }
                            i = length;
                            while (i < newArray2.length - 1) {
                                newArray2[i] = new StringPair();
                                input.readMessage(newArray2[i]);
                                input.readTag();
                                i++;
                            }
                            newArray2[i] = new StringPair();
                            input.readMessage(newArray2[i]);
                            this.items = newArray2;
                            break;
                        case 18:
                            if (this.info == null) {
                                this.info = new StringPair();
                            }
                            input.readMessage(this.info);
                            break;
                        default:
                            if (WireFormatNano.parseUnknownField(input, tag)) {
                                break;
                            }
                            return this;
                    }
                } else {
                    return this;
                }
            }
        }

        public static ProblemInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ProblemInfo(), data);
        }

        public static ProblemInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ProblemInfo().readFrom(input);
        }
    }

    /**
     * One optional string as field 1; an empty string is the default and is never sent on the
     * wire.
     */
    public static final class SingleText extends MessageNano {
        private static volatile SingleText[] _emptyArray;
        public String text;

        public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return readFrom(codedInputByteBufferNano);
        }

        public static SingleText[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SingleText[0];
                    }
                }
            }
            return _emptyArray;
        }

        public SingleText() {
            clear();
        }

        public SingleText clear() {
            // Kept non-null because writeTo and computeSerializedSize dereference it.
            this.text = "";
            this.cachedSize = -1;
            return this;
        }

        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // An empty text produces no bytes for this field, so the whole message can encode to
            // nothing.
            if (!this.text.equals("")) {
                output.writeString(1, this.text);
            }
            super.writeTo(output);
        }

        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Mirrors the empty-string skip in writeTo so the computed size matches the bytes
            // written.
            if (this.text.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(1, this.text);
        }

        /**
         * Only tag 10 (field 1, length-delimited) is recognised; if it appears more than once, the
         * last value is kept.
         */
        public SingleText readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        this.text = input.readString();
                        break;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        public static SingleText parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SingleText(), data);
        }

        public static SingleText parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new SingleText().readFrom(input);
        }
    }

    /**
     * Carries no fields and does not override writeTo or computeSerializedSize, so it encodes only
     * what the base class contributes.
     */
    public static final class EmptyMessage extends MessageNano {
        private static volatile EmptyMessage[] _emptyArray;

        public MessageNano mergeFrom(CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
            return readFrom(codedInputByteBufferNano);
        }

        public static EmptyMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public EmptyMessage() {
            clear();
        }

        /**
         * With no fields to reset, this only invalidates the cached size.
         */
        public EmptyMessage clear() {
            this.cachedSize = -1;
            return this;
        }

        /**
         * Accepts any input by skipping every field until the end or until the library cannot skip
         * a tag; nothing that is read is kept.
         */
        public EmptyMessage readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default:
                        if (WireFormatNano.parseUnknownField(input, tag)) {
                            break;
                        }
                        return this;
                }
            }
        }

        /**
         * Used where a message value is required but carries no data; any fields in the bytes are
         * consumed and dropped.
         */
        public static EmptyMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyMessage(), data);
        }

        public static EmptyMessage parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new EmptyMessage().readFrom(input);
        }
    }
}
