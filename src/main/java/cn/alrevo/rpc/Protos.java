/*
 * Message classes for the protobuf nano wire format, one class per message, each with public
 * fields, a shared empty array, and the same set of clear, size, write and merge methods. clear()
 * sets every field to its default (empty string, false, 0, null for a nested message, a shared
 * zero-length array for a repeated one) and drops the cached size. computeSerializedSize adds up
 * the encoded size of exactly the fields that writeTo emits, and writeTo emits them in ascending
 * field number, skipping default values. mergeFrom reads tags until readTag returns 0, dispatching
 * on the encoded tag and skipping unknown ones. Messages nest: Toggle is embedded as a status or
 * header in several types, Detail sits in ItemList, Record and Bundle2, Tag in Detail and Catalog,
 * Blob in Record, Contact in Group, Catalog in Bundle2 and Option in Selection. Sizes must be
 * computed before writing, because each nested write uses the cached size that the size pass
 * stored.
 */
package cn.alrevo.rpc;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

/**
 * Nested classes of an interface are implicitly public and static, so they are referenced as
 * Protos.Toggle and so on and need no enclosing instance.
 */
public interface Protos {

    /**
     * Carries a bool at field 1 (tag 8) and a string at field 2 (tag 18). Marker, ItemList,
     * Bundle2, Group and Action embed it as status, and Selection embeds it as header.
     */
    final class Toggle extends MessageNano {
        /**
         * Holds the zero-length array once emptyArray has built it. It is volatile so that the
         * double-checked creation in emptyArray publishes a fully built array to other threads.
         */
        private static volatile Toggle[] cache;
        public boolean success;
        public String message;

        /**
         * The first null test avoids the lock once the array exists. The second test, made inside
         * the library's shared LAZY_INIT_LOCK, stops two racing threads from each creating an
         * array. A zero-length array has no elements to change, so one instance can be handed to
         * every caller.
         */
        public static Toggle[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Toggle[0];
                    }
                }
            }
            return cache;
        }

        /**
         * Running clear here matters because Java would otherwise leave message as null, and
         * writeTo and computeSerializedSize call message.equals, which would throw.
         */
        public Toggle() {
            clear();
        }

        /**
         * Setting cachedSize to -1 makes the next getSerializedSize recompute the size instead of
         * returning a value cached before the reset. Returning this allows chained calls such as
         * new Toggle().clear().
         */
        public Toggle clear() {
            success = false;
            message = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // A false success is left out. A reader that sees no field 1 keeps the false that
            // clear set, so the value still round-trips.
            if (success != false) {
                output.writeBool(1, success);
            }
            // Requires message to be non-null. An empty message is not written, so the reader
            // keeps its cleared empty string.
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            // MessageNano's base writeTo writes nothing, so this call adds no bytes.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // The base size is 0 in MessageNano. The two tests below must match writeTo's, or the
            // length prefix that an enclosing message writes for this Toggle will disagree with
            // the bytes actually written.
            int size = super.computeSerializedSize();
            if (success != false) {
                // A true success costs 2 bytes: the one-byte tag 8 and the value byte 1.
                size += CodedOutputByteBufferNano.computeBoolSize(1, success);
            }
            if (!message.equals("")) {
                // Example: message "abc" under field 2 costs 1 tag byte, 1 length byte and 3 UTF-8
                // bytes, 5 in all.
                size += CodedOutputByteBufferNano.computeStringSize(2, message);
            }
            return size;
        }

        /**
         * Later occurrences of a field overwrite earlier ones. Fields that do not appear keep
         * their current values, so merging into an instance that already holds data mixes the old
         * and new values.
         */
        @Override
        public Toggle mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // readTag returns 0 when the buffer is exhausted or when the limit pushed by an
                // enclosing readMessage is reached. Both cases end this message.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 with wire type 0, a varint (1 << 3 | 0). readBool treats
                    // any nonzero varint as true.
                    case 8: {
                        success = input.readBool();
                        break;
                    }
                    // Tag 18 is field 2 with wire type 2, length-delimited (2 << 3 | 2): a length
                    // varint followed by that many UTF-8 bytes.
                    case 18: {
                        message = input.readString();
                        break;
                    }
                    default: {
                        // parseUnknownField skips over the unknown field's data, which is then
                        // discarded. It returns false for an end-group tag, and that ends the
                        // message here.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses the whole array as one Toggle. MessageNano.mergeFrom reports truncated or
         * malformed bytes as InvalidProtocolBufferNanoException.
         */
        public static Toggle parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Toggle(), data);
        }

        /**
         * Reads from the stream's current position until readTag returns 0, that is, to the end of
         * the input or the current pushed limit.
         */
        public static Toggle parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new Toggle().mergeFrom(input);
        }
    }

    /**
     * Two strings, key at field 1 (tag 10) and value at field 2 (tag 18). Both default to empty
     * and are left out of the output when empty.
     */
    final class KeyValue extends MessageNano {
        /**
         * One zero-length KeyValue array shared by all callers, created lazily by emptyArray.
         */
        private static volatile KeyValue[] cache;
        public String key;
        public String value;

        /**
         * Uses the same double-checked creation as the other message classes, with the
         * library-wide LAZY_INIT_LOCK as the monitor.
         */
        public static KeyValue[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new KeyValue[0];
                    }
                }
            }
            return cache;
        }

        public KeyValue() {
            clear();
        }

        /**
         * The constructor calls this. Resetting cachedSize matters when an instance is reused
         * after it was serialized.
         */
        public KeyValue clear() {
            key = "";
            value = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Example: key "id" is written as tag 10, length 2 and the two bytes, 4 bytes in all.
            // An empty key is omitted, so an empty key and an absent key parse the same.
            if (!key.equals("")) {
                output.writeString(1, key);
            }
            if (!value.equals("")) {
                output.writeString(2, value);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each string costs one tag byte, a length varint and its UTF-8 bytes. The checks
            // mirror writeTo so that the sum matches the written bytes.
            if (!key.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, key);
            }
            if (!value.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, value);
            }
            return size;
        }

        @Override
        public KeyValue mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1, length-delimited (1 << 3 | 2). If either tag repeats,
                    // only the last string is kept.
                    case 10: {
                        key = input.readString();
                        break;
                    }
                    case 18: {
                        value = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Builds a fresh KeyValue and fills it from the whole array, so nothing from an earlier
         * parse carries over.
         */
        public static KeyValue parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new KeyValue(), data);
        }

        /**
         * Leaves the stream positioned after the last tag this message consumed, which is the end
         * of the input or the current pushed limit.
         */
        public static KeyValue parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new KeyValue().mergeFrom(input);
        }
    }

    /**
     * Carries a name string at field 1 and raw bytes at field 2. Record holds a repeated list of
     * these at field 6.
     */
    final class Blob extends MessageNano {
        private static volatile Blob[] cache;
        public String name;
        /**
         * Defaults to the library's shared zero-length EMPTY_BYTES array rather than null.
         */
        public byte[] data;

        public static Blob[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Blob[0];
                    }
                }
            }
            return cache;
        }

        public Blob() {
            clear();
        }

        /**
         * Pointing data at WireFormatNano.EMPTY_BYTES makes a cleared Blob write and size nothing
         * for field 2, because Arrays.equals then reports the contents as equal.
         */
        public Blob clear() {
            name = "";
            data = WireFormatNano.EMPTY_BYTES;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!name.equals("")) {
                output.writeString(1, name);
            }
            // Arrays.equals compares contents, so any zero-length array counts as empty and is
            // skipped, not only the shared EMPTY_BYTES instance.
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, data);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, name);
            }
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                // Example: 300 data bytes cost 1 tag byte, 2 length bytes (300 needs two 7-bit
                // varint groups) and 300 payload bytes, 303 bytes in all.
                size += CodedOutputByteBufferNano.computeBytesSize(2, data);
            }
            return size;
        }

        @Override
        public Blob mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            // Both fields of a Blob are length-delimited, so the cases below are tag 10 for the
            // name and tag 18 for the data.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        name = input.readString();
                        break;
                    }
                    case 18: {
                        // readBytes returns the field's payload as a byte array. A zero-length
                        // field yields an empty array, which writeTo then skips again.
                        data = input.readBytes();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * The array passed in is the encoded Blob. Its payload ends up in the data field of the
         * returned instance.
         */
        public static Blob parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Blob(), data);
        }

        public static Blob parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new Blob().mergeFrom(input);
        }
    }

    /**
     * Holds an optional Toggle status at field 1, a repeated Detail list at field 2 and an int32
     * count at field 3. count is a separate field, and nothing here ties it to items.length.
     */
    final class ItemList extends MessageNano {
        private static volatile ItemList[] cache;
        public Toggle status;
        /**
         * A cleared list is the shared Detail.emptyArray() instance. mergeFrom replaces it with a
         * new, longer array rather than changing it.
         */
        public Detail[] items;
        public int count;

        public static ItemList[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new ItemList[0];
                    }
                }
            }
            return cache;
        }

        public ItemList() {
            clear();
        }

        public ItemList clear() {
            // A null status means the status is absent and it is not written.
            status = null;
            // Detail.emptyArray() gives the shared zero-length array, so a cleared ItemList has
            // zero items and writes no field-2 records.
            items = Detail.emptyArray();
            count = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Example: a status with success true and an empty message has a 2-byte body, so field
            // 1 costs tag 10, length 2 and the body, 4 bytes.
            if (status != null) {
                output.writeMessage(1, status);
            }
            // Each non-null element becomes its own field-2 record, in array order. Null slots are
            // skipped, so reading the bytes back yields a shorter array with no nulls.
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Detail element = items[i];
                    if (element != null) {
                        // writeMessage writes the element's cached size as the length prefix.
                        // computeSerializedSize must therefore have run on this message first, as
                        // MessageNano.toByteArray arranges by calling getSerializedSize before
                        // writing.
                        output.writeMessage(2, element);
                    }
                }
            }
            // A count of 0 is left out. A negative count is written as a 10-byte varint.
            if (count != 0) {
                output.writeInt32(3, count);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != null) {
                // computeMessageSize calls getSerializedSize on the nested message, which stores
                // the cachedSize that writeTo later uses as the length prefix.
                size += CodedOutputByteBufferNano.computeMessageSize(1, status);
            }
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Detail element = items[i];
                    if (element != null) {
                        // Each element is sized separately: one tag byte, a length varint and the
                        // Detail's own serialized size.
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (count != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, count);
            }
            return size;
        }

        @Override
        public ItemList mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // Nested messages merge: a repeated status record updates the existing
                        // Toggle field by field instead of replacing it.
                        if (status == null) {
                            status = new Toggle();
                        }
                        // readMessage reads the length, limits the stream to it, runs
                        // Toggle.mergeFrom until that limit returns tag 0, then restores the outer
                        // limit.
                        input.readMessage(status);
                        break;
                    }
                    case 18: {
                        // Counts this record and every directly following tag-18 record, then
                        // rewinds the stream. The array therefore grows once per run instead of
                        // once per element, and arrayLength is at least 1 because the current tag
                        // is counted.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = items == null ? 0 : items.length;
                        // Example: items already has 2 elements and the input holds 3 consecutive
                        // Detail records. arrayLength is 3, i starts at 2 and newArray has length
                        // 5; the loop fills slots 2 and 3 and the step after it fills slot 4.
                        Detail[] newArray = new Detail[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        // Stops one short of the end because the tag after the last element may
                        // belong to a different field. Leaving it unread lets the outer readTag
                        // dispatch it.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Detail();
                            input.readMessage(newArray[i]);
                            // Consumes the tag 18 that getRepeatedFieldArrayLength already counted
                            // as the start of the next element.
                            input.readTag();
                        }
                        newArray[i] = new Detail();
                        input.readMessage(newArray[i]);
                        // Detail records that another field interrupts form two runs, and each run
                        // appends to the array built so far.
                        items = newArray;
                        break;
                    }
                    // Tag 24 is field 3 as a varint (3 << 3 | 0). readInt32 keeps the low 32 bits,
                    // so a negative count read from its 10-byte form comes back unchanged.
                    case 24: {
                        count = input.readInt32();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses a fresh ItemList, so items starts from the shared empty array and holds only the
         * Detail records in data.
         */
        public static ItemList parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ItemList(), data);
        }

        public static ItemList parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new ItemList().mergeFrom(input);
        }
    }

    /**
     * Holds a string orderKey at field 1 and two int32 fields, pageNo at field 2 and pageSize at
     * field 3.
     */
    final class Span extends MessageNano {
        private static volatile Span[] cache;
        public String orderKey;
        public int pageNo;
        public int pageSize;

        public static Span[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Span[0];
                    }
                }
            }
            return cache;
        }

        public Span() {
            clear();
        }

        /**
         * All three fields reset to values that writeTo omits, so a cleared Span serializes to
         * zero bytes.
         */
        public Span clear() {
            orderKey = "";
            pageNo = 0;
            pageSize = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!orderKey.equals("")) {
                output.writeString(1, orderKey);
            }
            // A pageNo of 0 is skipped, so a reader cannot tell pageNo 0 from a missing pageNo.
            // Both read back as 0.
            if (pageNo != 0) {
                output.writeInt32(2, pageNo);
            }
            if (pageSize != 0) {
                output.writeInt32(3, pageSize);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!orderKey.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, orderKey);
            }
            if (pageNo != 0) {
                // Example: pageNo 2 costs 2 bytes (tag 16 and value 2), while pageNo 200 costs 3
                // because 200 needs two varint bytes.
                size += CodedOutputByteBufferNano.computeInt32Size(2, pageNo);
            }
            if (pageSize != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, pageSize);
            }
            return size;
        }

        @Override
        public Span mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // Tag 10 holds orderKey. A repeated occurrence replaces the earlier
                        // string.
                        orderKey = input.readString();
                        break;
                    }
                    // Tag 16 is field 2 as a varint (2 << 3 | 0). Tag 24 below is field 3 in the
                    // same form.
                    case 16: {
                        pageNo = input.readInt32();
                        break;
                    }
                    case 24: {
                        pageSize = input.readInt32();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses into a new Span. Fields absent from data stay at the defaults set by clear: an
         * empty string and two zeros.
         */
        public static Span parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Span(), data);
        }

        public static Span parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new Span().mergeFrom(input);
        }
    }

    /**
     * Holds an optional Toggle status at field 1 and a bool replySuccess at field 2. The two are
     * independent, and nothing here relates replySuccess to status.success.
     */
    final class Marker extends MessageNano {
        private static volatile Marker[] cache;
        public Toggle status;
        public boolean replySuccess;

        public static Marker[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Marker[0];
                    }
                }
            }
            return cache;
        }

        public Marker() {
            clear();
        }

        public Marker clear() {
            // A null status means field 1 is neither written nor sized.
            status = null;
            replySuccess = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // The nested Toggle is written with its own length prefix. Its field 1 does not
            // collide with this message's field 1, because it is read inside the limit set by
            // readMessage.
            if (status != null) {
                output.writeMessage(1, status);
            }
            if (replySuccess != false) {
                output.writeBool(2, replySuccess);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, status);
            }
            // A true replySuccess adds 2 bytes: tag 16 and value 1.
            if (replySuccess != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, replySuccess);
            }
            return size;
        }

        @Override
        public Marker mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // The Toggle is created only when field 1 appears, so status stays null
                        // after parsing input without it.
                        if (status == null) {
                            status = new Toggle();
                        }
                        input.readMessage(status);
                        break;
                    }
                    case 16: {
                        // Tag 16 is field 2 as a varint. Any nonzero value read makes replySuccess
                        // true.
                        replySuccess = input.readBool();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses a fresh Marker. status stays null when data has no field 1.
         */
        public static Marker parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Marker(), data);
        }

        public static Marker parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new Marker().mergeFrom(input);
        }
    }

    /**
     * A Detail, three strings, a bool, a repeated Blob list at field 6 and the order's agent node
     * at field 7.
     */
    final class Record extends MessageNano {
        /**
         * Shared zero-length Record array, built on the first emptyArray call.
         */
        private static volatile Record[] cache;
        /**
         * Optional nested Detail at field 1. It stays null unless it is set or read from input.
         */
        public Detail replyInfo;
        public String agentNo;
        public String orderNo;
        public String replyText;
        public boolean signed;
        /**
         * Repeated Blob list at field 6. It defaults to the shared array from Blob.emptyArray and
         * is replaced, not changed in place, when records are read.
         */
        public Blob[] files;
        public String agentNode;

        public static Record[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Record[0];
                    }
                }
            }
            return cache;
        }

        public Record() {
            clear();
        }

        /**
         * Sets replyInfo back to null rather than clearing the Detail it held, so any other
         * reference to that Detail still sees its old data.
         */
        public Record clear() {
            replyInfo = null;
            agentNo = "";
            orderNo = "";
            replyText = "";
            signed = false;
            files = Blob.emptyArray();
            agentNode = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Fields go out in ascending field number, 1 through 7. mergeFrom dispatches by tag,
            // so it also accepts them in any order.
            if (replyInfo != null) {
                output.writeMessage(1, replyInfo);
            }
            if (!agentNo.equals("")) {
                output.writeString(2, agentNo);
            }
            if (!orderNo.equals("")) {
                output.writeString(3, orderNo);
            }
            if (!replyText.equals("")) {
                output.writeString(4, replyText);
            }
            // signed is written only when true, as tag 40 and the value byte 1.
            if (signed != false) {
                output.writeBool(5, signed);
            }
            // Each non-null Blob becomes a separate field-6 record, placed between signed (5) and
            // agentNode (7).
            if (files != null && files.length > 0) {
                for (int i = 0; i < files.length; i++) {
                    Blob element = files[i];
                    if (element != null) {
                        output.writeMessage(6, element);
                    }
                }
            }
            if (!agentNode.equals("")) {
                output.writeString(7, agentNode);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (replyInfo != null) {
                // Example: a replyInfo whose only non-empty field is id "A1" has a 4-byte body
                // (tag 10, length 2 and 2 bytes), so field 1 costs 1 + 1 + 4 = 6 bytes.
                size += CodedOutputByteBufferNano.computeMessageSize(1, replyInfo);
            }
            if (!agentNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, agentNo);
            }
            if (!orderNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, orderNo);
            }
            if (!replyText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, replyText);
            }
            if (signed != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, signed);
            }
            if (files != null && files.length > 0) {
                for (int i = 0; i < files.length; i++) {
                    Blob element = files[i];
                    if (element != null) {
                        // Each Blob's size includes its name and data payload, plus one tag byte
                        // and a length varint for the record itself.
                        size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                    }
                }
            }
            if (!agentNode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, agentNode);
            }
            return size;
        }

        @Override
        public Record mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // A second replyInfo record merges into the same Detail: its strings overwrite
                    // the earlier ones and its tags list grows.
                    case 10: {
                        if (replyInfo == null) {
                            replyInfo = new Detail();
                        }
                        input.readMessage(replyInfo);
                        break;
                    }
                    case 18: {
                        agentNo = input.readString();
                        break;
                    }
                    // Tags 18, 26 and 34 are fields 2, 3 and 4, all length-delimited strings
                    // (field << 3 | 2).
                    case 26: {
                        orderNo = input.readString();
                        break;
                    }
                    case 34: {
                        replyText = input.readString();
                        break;
                    }
                    // Tag 40 is field 5 as a varint (5 << 3 | 0).
                    case 40: {
                        signed = input.readBool();
                        break;
                    }
                    // Tag 50 is field 6, length-delimited (6 << 3 | 2). Each run of consecutive
                    // Blob records is appended to files with a single array copy.
                    case 50: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        int i = files == null ? 0 : files.length;
                        Blob[] newArray = new Blob[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(files, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Blob();
                            input.readMessage(newArray[i]);
                            // Consumes the next tag 50 so that the following readMessage starts at
                            // that Blob's length prefix.
                            input.readTag();
                        }
                        newArray[i] = new Blob();
                        // The last Blob of the run is read without consuming the tag after it,
                        // which the outer loop's readTag then reads.
                        input.readMessage(newArray[i]);
                        files = newArray;
                        break;
                    }
                    // Tag 58 is field 7, length-delimited (7 << 3 | 2).
                    case 58: {
                        agentNode = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses a fresh Record. replyInfo stays null and files stays the shared empty array when
         * data has neither field.
         */
        public static Record parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Record(), data);
        }

        public static Record parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new Record().mergeFrom(input);
        }
    }

    /**
     * A name and value string pair at fields 1 and 2. Detail holds a repeated list of these at
     * field 11 and Catalog at field 25.
     */
    final class Tag extends MessageNano {
        private static volatile Tag[] cache;
        public String name;
        public String value;

        public static Tag[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Tag[0];
                    }
                }
            }
            return cache;
        }

        public Tag() {
            clear();
        }

        /**
         * The constructor calls this, and the repeated-field readers in Detail and Catalog
         * construct each new Tag, so every read Tag starts from empty strings.
         */
        public Tag clear() {
            name = "";
            value = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // An empty name is omitted, so a Tag with both strings empty still appears as a record
            // in its parent's list, with a body of length 0.
            if (!name.equals("")) {
                output.writeString(1, name);
            }
            if (!value.equals("")) {
                output.writeString(2, value);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: name "k" and value "v" cost 3 bytes each (tag, length 1, one byte), so the
            // body is 6 bytes and its record in Detail costs 8.
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, name);
            }
            if (!value.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, value);
            }
            return size;
        }

        @Override
        public Tag mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is the name and tag 18 the value, both length-delimited.
                    case 10: {
                        name = input.readString();
                        break;
                    }
                    case 18: {
                        value = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses a standalone Tag from the array, outside any Detail or Catalog.
         */
        public static Tag parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Tag(), data);
        }

        public static Tag parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new Tag().mergeFrom(input);
        }
    }

    /**
     * Nineteen string fields and a repeated Tag list, numbered 1 to 20, with tags at field 11.
     * ItemList, Record and Bundle2 nest it.
     */
    final class Detail extends MessageNano {
        private static volatile Detail[] cache;
        public String id;
        public String title;
        public String address;
        public String phone;
        public String email;
        public String website;
        public String region;
        public String city;
        public String street;
        public String postcode;
        /**
         * Repeated Tag list at field 11. It defaults to the shared Tag.emptyArray() and is
         * replaced by a longer array as records are read.
         */
        public Tag[] tags;
        public String fax;
        public String mobile;
        public String country;
        public String state;
        public String district;
        public String landmark;
        public String notes;
        public String remarks;
        public String description;

        public static Detail[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Detail[0];
                    }
                }
            }
            return cache;
        }

        public Detail() {
            clear();
        }

        /**
         * All nineteen strings reset to empty and tags to the shared empty array, so a cleared
         * Detail writes nothing and sizes to 0.
         */
        public Detail clear() {
            id = "";
            title = "";
            address = "";
            phone = "";
            email = "";
            website = "";
            region = "";
            city = "";
            street = "";
            postcode = "";
            tags = Tag.emptyArray();
            fax = "";
            mobile = "";
            country = "";
            state = "";
            district = "";
            landmark = "";
            notes = "";
            remarks = "";
            description = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!id.equals("")) {
                output.writeString(1, id);
            }
            if (!title.equals("")) {
                output.writeString(2, title);
            }
            if (!address.equals("")) {
                output.writeString(3, address);
            }
            if (!phone.equals("")) {
                output.writeString(4, phone);
            }
            if (!email.equals("")) {
                output.writeString(5, email);
            }
            if (!website.equals("")) {
                output.writeString(6, website);
            }
            if (!region.equals("")) {
                output.writeString(7, region);
            }
            if (!city.equals("")) {
                output.writeString(8, city);
            }
            if (!street.equals("")) {
                output.writeString(9, street);
            }
            if (!postcode.equals("")) {
                output.writeString(10, postcode);
            }
            // tags sits between postcode (10) and fax (12) in field order. Each non-null Tag is
            // written as its own field-11 record.
            if (tags != null && tags.length > 0) {
                for (int i = 0; i < tags.length; i++) {
                    Tag element = tags[i];
                    if (element != null) {
                        output.writeMessage(11, element);
                    }
                }
            }
            if (!fax.equals("")) {
                output.writeString(12, fax);
            }
            if (!mobile.equals("")) {
                output.writeString(13, mobile);
            }
            if (!country.equals("")) {
                output.writeString(14, country);
            }
            if (!state.equals("")) {
                output.writeString(15, state);
            }
            if (!district.equals("")) {
                // From field 16 on, the tags no longer fit in one varint byte. Field 16
                // length-delimited is 130, which is encoded in two bytes.
                output.writeString(16, district);
            }
            if (!landmark.equals("")) {
                output.writeString(17, landmark);
            }
            if (!notes.equals("")) {
                output.writeString(18, notes);
            }
            if (!remarks.equals("")) {
                output.writeString(19, remarks);
            }
            if (!description.equals("")) {
                output.writeString(20, description);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // The checks here must match writeTo's exactly. The total becomes this Detail's length
            // prefix inside ItemList, Record or Bundle2.
            if (!id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, id);
            }
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, title);
            }
            if (!address.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, address);
            }
            if (!phone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, phone);
            }
            if (!email.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, email);
            }
            if (!website.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, website);
            }
            if (!region.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, region);
            }
            if (!city.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, city);
            }
            if (!street.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, street);
            }
            if (!postcode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, postcode);
            }
            if (tags != null && tags.length > 0) {
                for (int i = 0; i < tags.length; i++) {
                    Tag element = tags[i];
                    if (element != null) {
                        // Each Tag's record costs one tag byte (field 11 is below 16), a length
                        // varint and the Tag's body.
                        size += CodedOutputByteBufferNano.computeMessageSize(11, element);
                    }
                }
            }
            if (!fax.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, fax);
            }
            if (!mobile.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, mobile);
            }
            if (!country.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, country);
            }
            if (!state.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, state);
            }
            if (!district.equals("")) {
                // Example: district "abc" costs 2 tag bytes, 1 length byte and 3 bytes, 6 in all,
                // one more than the same string in any of fields 1 to 15.
                size += CodedOutputByteBufferNano.computeStringSize(16, district);
            }
            if (!landmark.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(17, landmark);
            }
            if (!notes.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(18, notes);
            }
            if (!remarks.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(19, remarks);
            }
            if (!description.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(20, description);
            }
            return size;
        }

        @Override
        public Detail mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tags 10 through 82, in steps of 8, are fields 1 to 10, each a
                    // length-delimited string read by readString.
                    case 10: {
                        id = input.readString();
                        break;
                    }
                    case 18: {
                        title = input.readString();
                        break;
                    }
                    case 26: {
                        address = input.readString();
                        break;
                    }
                    case 34: {
                        phone = input.readString();
                        break;
                    }
                    case 42: {
                        email = input.readString();
                        break;
                    }
                    case 50: {
                        website = input.readString();
                        break;
                    }
                    case 58: {
                        region = input.readString();
                        break;
                    }
                    case 66: {
                        city = input.readString();
                        break;
                    }
                    case 74: {
                        street = input.readString();
                        break;
                    }
                    case 82: {
                        postcode = input.readString();
                        break;
                    }
                    // Tag 90 is field 11, length-delimited (11 << 3 | 2). Consecutive Tag records
                    // are read into one enlarged array.
                    case 90: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 90);
                        int i = tags == null ? 0 : tags.length;
                        // Example: with no earlier tags and two consecutive Tag records, the new
                        // array has length 2. The loop reads slot 0 and consumes the second tag
                        // 90, and slot 1 is read after the loop.
                        Tag[] newArray = new Tag[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(tags, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Tag();
                            input.readMessage(newArray[i]);
                            // This readTag must return 90, because getRepeatedFieldArrayLength
                            // counted only directly consecutive tag-90 records.
                            input.readTag();
                        }
                        newArray[i] = new Tag();
                        input.readMessage(newArray[i]);
                        // The array is swapped in only after every element of the run has been
                        // read.
                        tags = newArray;
                        break;
                    }
                    case 98: {
                        fax = input.readString();
                        break;
                    }
                    case 106: {
                        mobile = input.readString();
                        break;
                    }
                    case 114: {
                        country = input.readString();
                        break;
                    }
                    case 122: {
                        state = input.readString();
                        break;
                    }
                    // Tag 130 is field 16, the first tag in this message that needs two varint
                    // bytes. readTag returns the full decoded value, so the switch compares it
                    // directly.
                    case 130: {
                        district = input.readString();
                        break;
                    }
                    case 138: {
                        landmark = input.readString();
                        break;
                    }
                    case 146: {
                        notes = input.readString();
                        break;
                    }
                    case 154: {
                        remarks = input.readString();
                        break;
                    }
                    // Tag 162 is field 20 (20 << 3 | 2), the last known field of Detail.
                    case 162: {
                        description = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses a fresh Detail from the whole array, outside any enclosing message.
         */
        public static Detail parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Detail(), data);
        }

        public static Detail parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new Detail().mergeFrom(input);
        }
    }

    /**
     * Twenty-four string fields at 1 to 24 and a repeated Tag list at field 25. Bundle2 nests it
     * at field 1.
     */
    final class Catalog extends MessageNano {
        private static volatile Catalog[] cache;
        public String name;
        public String title;
        public String subtitle;
        public String summary;
        public String author;
        public String source;
        public String link;
        public String image;
        public String thumbnail;
        public String category;
        public String keyword;
        public String genre;
        public String rating;
        public String year;
        public String publisher;
        public String edition;
        public String language;
        public String format;
        public String isbn;
        public String barcode;
        public String price;
        public String currency;
        public String availability;
        public String location;
        /**
         * Repeated Tag list at field 25, whose tag needs two varint bytes. It defaults to the
         * shared Tag.emptyArray().
         */
        public Tag[] tags;

        public static Catalog[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Catalog[0];
                    }
                }
            }
            return cache;
        }

        public Catalog() {
            clear();
        }

        /**
         * Resets the twenty-four strings and the Tag list, so a cleared Catalog writes nothing.
         */
        public Catalog clear() {
            name = "";
            title = "";
            subtitle = "";
            summary = "";
            author = "";
            source = "";
            link = "";
            image = "";
            thumbnail = "";
            category = "";
            keyword = "";
            genre = "";
            rating = "";
            year = "";
            publisher = "";
            edition = "";
            language = "";
            format = "";
            isbn = "";
            barcode = "";
            price = "";
            currency = "";
            availability = "";
            location = "";
            tags = Tag.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (!name.equals("")) {
                output.writeString(1, name);
            }
            if (!title.equals("")) {
                output.writeString(2, title);
            }
            if (!subtitle.equals("")) {
                output.writeString(3, subtitle);
            }
            if (!summary.equals("")) {
                output.writeString(4, summary);
            }
            if (!author.equals("")) {
                output.writeString(5, author);
            }
            if (!source.equals("")) {
                output.writeString(6, source);
            }
            if (!link.equals("")) {
                output.writeString(7, link);
            }
            if (!image.equals("")) {
                output.writeString(8, image);
            }
            if (!thumbnail.equals("")) {
                output.writeString(9, thumbnail);
            }
            if (!category.equals("")) {
                output.writeString(10, category);
            }
            if (!keyword.equals("")) {
                output.writeString(11, keyword);
            }
            if (!genre.equals("")) {
                output.writeString(12, genre);
            }
            if (!rating.equals("")) {
                output.writeString(13, rating);
            }
            if (!year.equals("")) {
                output.writeString(14, year);
            }
            if (!publisher.equals("")) {
                output.writeString(15, publisher);
            }
            if (!edition.equals("")) {
                output.writeString(16, edition);
            }
            if (!language.equals("")) {
                output.writeString(17, language);
            }
            if (!format.equals("")) {
                output.writeString(18, format);
            }
            if (!isbn.equals("")) {
                output.writeString(19, isbn);
            }
            if (!barcode.equals("")) {
                output.writeString(20, barcode);
            }
            if (!price.equals("")) {
                output.writeString(21, price);
            }
            if (!currency.equals("")) {
                output.writeString(22, currency);
            }
            if (!availability.equals("")) {
                output.writeString(23, availability);
            }
            if (!location.equals("")) {
                output.writeString(24, location);
            }
            // The Tag list is written last, after location (24). Each non-null Tag becomes a
            // field-25 record.
            if (tags != null && tags.length > 0) {
                for (int i = 0; i < tags.length; i++) {
                    Tag element = tags[i];
                    if (element != null) {
                        output.writeMessage(25, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Fields 1 to 15 have one-byte tags and fields 16 to 25 two-byte tags, which the
            // library's size helpers account for.
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, name);
            }
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, title);
            }
            if (!subtitle.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, subtitle);
            }
            if (!summary.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, summary);
            }
            if (!author.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, author);
            }
            if (!source.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, source);
            }
            if (!link.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, link);
            }
            if (!image.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, image);
            }
            if (!thumbnail.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, thumbnail);
            }
            if (!category.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, category);
            }
            if (!keyword.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, keyword);
            }
            if (!genre.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, genre);
            }
            if (!rating.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, rating);
            }
            if (!year.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, year);
            }
            if (!publisher.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, publisher);
            }
            if (!edition.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(16, edition);
            }
            if (!language.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(17, language);
            }
            if (!format.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(18, format);
            }
            if (!isbn.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(19, isbn);
            }
            if (!barcode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(20, barcode);
            }
            if (!price.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(21, price);
            }
            if (!currency.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(22, currency);
            }
            if (!availability.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(23, availability);
            }
            if (!location.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(24, location);
            }
            if (tags != null && tags.length > 0) {
                for (int i = 0; i < tags.length; i++) {
                    Tag element = tags[i];
                    if (element != null) {
                        // Example: a Tag with a 6-byte body costs 2 tag bytes, 1 length byte and 6
                        // bytes, 9 in all.
                        size += CodedOutputByteBufferNano.computeMessageSize(25, element);
                    }
                }
            }
            return size;
        }

        @Override
        public Catalog mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        name = input.readString();
                        break;
                    }
                    case 18: {
                        title = input.readString();
                        break;
                    }
                    case 26: {
                        subtitle = input.readString();
                        break;
                    }
                    case 34: {
                        summary = input.readString();
                        break;
                    }
                    case 42: {
                        author = input.readString();
                        break;
                    }
                    case 50: {
                        source = input.readString();
                        break;
                    }
                    case 58: {
                        link = input.readString();
                        break;
                    }
                    case 66: {
                        image = input.readString();
                        break;
                    }
                    case 74: {
                        thumbnail = input.readString();
                        break;
                    }
                    case 82: {
                        category = input.readString();
                        break;
                    }
                    // Tag 90 here is field 11, the keyword string. In Detail the same tag number
                    // is the Tag list, so a tag has meaning only within its message type.
                    case 90: {
                        keyword = input.readString();
                        break;
                    }
                    case 98: {
                        genre = input.readString();
                        break;
                    }
                    case 106: {
                        rating = input.readString();
                        break;
                    }
                    case 114: {
                        year = input.readString();
                        break;
                    }
                    case 122: {
                        publisher = input.readString();
                        break;
                    }
                    case 130: {
                        edition = input.readString();
                        break;
                    }
                    case 138: {
                        language = input.readString();
                        break;
                    }
                    case 146: {
                        format = input.readString();
                        break;
                    }
                    case 154: {
                        isbn = input.readString();
                        break;
                    }
                    case 162: {
                        barcode = input.readString();
                        break;
                    }
                    case 170: {
                        price = input.readString();
                        break;
                    }
                    case 178: {
                        currency = input.readString();
                        break;
                    }
                    case 186: {
                        availability = input.readString();
                        break;
                    }
                    case 194: {
                        location = input.readString();
                        break;
                    }
                    // Tag 202 is field 25, length-delimited (25 << 3 | 2), encoded in two varint
                    // bytes.
                    case 202: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 202);
                        int i = tags == null ? 0 : tags.length;
                        Tag[] newArray = new Tag[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(tags, 0, newArray, 0, i);
                        }
                        // The same run-based append as in the other repeated readers: all but the
                        // last element consume the next tag 202, and the last leaves the following
                        // tag for the outer loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Tag();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Tag();
                        input.readMessage(newArray[i]);
                        tags = newArray;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses a fresh Catalog. tags is the shared empty array unless data contains field 25.
         */
        public static Catalog parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Catalog(), data);
        }

        public static Catalog parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new Catalog().mergeFrom(input);
        }
    }

    /**
     * Holds three optional nested messages: a Catalog at field 1, a Detail at field 2 and a Toggle
     * at field 3. Each stays null unless it is set or read.
     */
    final class Bundle2 extends MessageNano {
        private static volatile Bundle2[] cache;
        public Catalog detail;
        public Detail replyInfo;
        public Toggle status;

        public static Bundle2[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Bundle2[0];
                    }
                }
            }
            return cache;
        }

        public Bundle2() {
            clear();
        }

        /**
         * Drops references to all three nested messages instead of clearing them, so a cleared
         * Bundle2 serializes to zero bytes.
         */
        public Bundle2 clear() {
            detail = null;
            replyInfo = null;
            status = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Each present message is written as tag, length and body. The length is the
            // cachedSize stored during computeSerializedSize, so the size pass must come first.
            if (detail != null) {
                output.writeMessage(1, detail);
            }
            if (replyInfo != null) {
                output.writeMessage(2, replyInfo);
            }
            if (status != null) {
                output.writeMessage(3, status);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (detail != null) {
                // Example: a Catalog with only name "x" has a 3-byte body, so field 1 costs 1 + 1
                // + 3 = 5 bytes.
                size += CodedOutputByteBufferNano.computeMessageSize(1, detail);
            }
            if (replyInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, replyInfo);
            }
            if (status != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, status);
            }
            return size;
        }

        @Override
        public Bundle2 mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // A repeated field-1 record merges into the existing Catalog: its strings
                        // are overwritten and its Tag list grows.
                        if (detail == null) {
                            detail = new Catalog();
                        }
                        input.readMessage(detail);
                        break;
                    }
                    case 18: {
                        // Tag 18 is field 2, a Detail, and it merges the same way when it repeats.
                        if (replyInfo == null) {
                            replyInfo = new Detail();
                        }
                        input.readMessage(replyInfo);
                        break;
                    }
                    case 26: {
                        // Tag 26 is field 3, the Toggle status.
                        if (status == null) {
                            status = new Toggle();
                        }
                        input.readMessage(status);
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses a fresh Bundle2. Any of the three fields missing from data stays null.
         */
        public static Bundle2 parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Bundle2(), data);
        }

        public static Bundle2 parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new Bundle2().mergeFrom(input);
        }
    }

    /**
     * Two strings, orderId at field 1 and agentNo at field 2, both omitted when empty.
     */
    final class Link extends MessageNano {
        private static volatile Link[] cache;
        public String orderId;
        public String agentNo;

        public static Link[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Link[0];
                    }
                }
            }
            return cache;
        }

        public Link() {
            clear();
        }

        public Link clear() {
            orderId = "";
            agentNo = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Example: orderId "42" is written as tag 10, length 2 and two bytes, 4 bytes in all.
            if (!orderId.equals("")) {
                output.writeString(1, orderId);
            }
            if (!agentNo.equals("")) {
                output.writeString(2, agentNo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!orderId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, orderId);
            }
            if (!agentNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, agentNo);
            }
            return size;
        }

        @Override
        public Link mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // A repeated orderId tag keeps only the last string read.
                        orderId = input.readString();
                        break;
                    }
                    case 18: {
                        agentNo = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses a fresh Link from the array. Unknown fields in data are skipped and dropped.
         */
        public static Link parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Link(), data);
        }

        public static Link parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new Link().mergeFrom(input);
        }
    }

    /**
     * Thirteen string fields at 1 to 13. Group holds a repeated list of them at field 3.
     */
    final class Contact extends MessageNano {
        private static volatile Contact[] cache;
        public String name;
        public String phone;
        public String email;
        public String address1;
        public String address2;
        public String city;
        public String state;
        public String zip;
        public String country;
        public String fax;
        public String website;
        public String notes;
        public String mobile;

        public static Contact[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Contact[0];
                    }
                }
            }
            return cache;
        }

        public Contact() {
            clear();
        }

        /**
         * Called by the constructor and by Group's reader for each new element, so every parsed
         * Contact starts from empty strings.
         */
        public Contact clear() {
            name = "";
            phone = "";
            email = "";
            address1 = "";
            address2 = "";
            city = "";
            state = "";
            zip = "";
            country = "";
            fax = "";
            website = "";
            notes = "";
            mobile = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // All thirteen fields have one-byte tags, from 10 for field 1 up to 106 for field 13.
            if (!name.equals("")) {
                output.writeString(1, name);
            }
            if (!phone.equals("")) {
                output.writeString(2, phone);
            }
            if (!email.equals("")) {
                output.writeString(3, email);
            }
            if (!address1.equals("")) {
                output.writeString(4, address1);
            }
            if (!address2.equals("")) {
                output.writeString(5, address2);
            }
            if (!city.equals("")) {
                output.writeString(6, city);
            }
            if (!state.equals("")) {
                output.writeString(7, state);
            }
            if (!zip.equals("")) {
                output.writeString(8, zip);
            }
            if (!country.equals("")) {
                output.writeString(9, country);
            }
            if (!fax.equals("")) {
                output.writeString(10, fax);
            }
            if (!website.equals("")) {
                output.writeString(11, website);
            }
            if (!notes.equals("")) {
                output.writeString(12, notes);
            }
            if (!mobile.equals("")) {
                output.writeString(13, mobile);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: name "Li" and phone "123" cost 4 and 5 bytes, so a Contact with only those
            // two fields has a 9-byte body.
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, name);
            }
            if (!phone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, phone);
            }
            if (!email.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, email);
            }
            if (!address1.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, address1);
            }
            if (!address2.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, address2);
            }
            if (!city.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, city);
            }
            if (!state.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, state);
            }
            if (!zip.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, zip);
            }
            if (!country.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, country);
            }
            if (!fax.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, fax);
            }
            if (!website.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, website);
            }
            if (!notes.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, notes);
            }
            if (!mobile.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, mobile);
            }
            return size;
        }

        @Override
        public Contact mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        name = input.readString();
                        break;
                    }
                    case 18: {
                        phone = input.readString();
                        break;
                    }
                    case 26: {
                        email = input.readString();
                        break;
                    }
                    case 34: {
                        address1 = input.readString();
                        break;
                    }
                    case 42: {
                        address2 = input.readString();
                        break;
                    }
                    case 50: {
                        city = input.readString();
                        break;
                    }
                    case 58: {
                        state = input.readString();
                        break;
                    }
                    case 66: {
                        zip = input.readString();
                        break;
                    }
                    case 74: {
                        country = input.readString();
                        break;
                    }
                    case 82: {
                        fax = input.readString();
                        break;
                    }
                    case 90: {
                        website = input.readString();
                        break;
                    }
                    case 98: {
                        notes = input.readString();
                        break;
                    }
                    // Tag 106 is field 13 (13 << 3 | 2), the last known field of Contact.
                    case 106: {
                        mobile = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses a standalone Contact, outside any Group.
         */
        public static Contact parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Contact(), data);
        }

        public static Contact parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new Contact().mergeFrom(input);
        }
    }

    /**
     * Optional Toggle status at field 1, int32 count at field 2 and repeated Contact items at
     * field 3. The numbering differs from ItemList, where items is field 2 and count field 3.
     */
    final class Group extends MessageNano {
        private static volatile Group[] cache;
        public Toggle status;
        public int count;
        /**
         * Repeated Contact list. It defaults to the shared Contact.emptyArray() and is replaced,
         * not changed in place, when records are read.
         */
        public Contact[] items;

        public static Group[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Group[0];
                    }
                }
            }
            return cache;
        }

        public Group() {
            clear();
        }

        /**
         * status goes back to null, count to 0 and items to the shared empty array, so a cleared
         * Group writes nothing.
         */
        public Group clear() {
            status = null;
            count = 0;
            items = Contact.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (status != null) {
                output.writeMessage(1, status);
            }
            // A count of 0 is left out. Nothing here checks that count matches items.length.
            if (count != 0) {
                output.writeInt32(2, count);
            }
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Contact element = items[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, status);
            }
            if (count != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, count);
            }
            // Each non-null Contact contributes one tag byte, a length varint and its body.
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Contact element = items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        @Override
        public Group mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (status == null) {
                            status = new Toggle();
                        }
                        input.readMessage(status);
                        break;
                    }
                    case 16: {
                        // Tag 16 is field 2 as a varint (2 << 3 | 0).
                        count = input.readInt32();
                        break;
                    }
                    case 26: {
                        // Tag 26 is field 3, length-delimited. Consecutive items are appended
                        // in one batch, and only the last element leaves its following tag unread.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = items == null ? 0 : items.length;
                        Contact[] newArray = new Contact[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Contact();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last Contact of the run is read without consuming the tag after it.
                        newArray[i] = new Contact();
                        input.readMessage(newArray[i]);
                        items = newArray;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses a fresh Group. items holds only the Contact records found in data.
         */
        public static Group parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Group(), data);
        }

        public static Group parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new Group().mergeFrom(input);
        }
    }

    /**
     * Eighteen strings and two int32 fields, numbered 1 to 20, with pageNo at 17 and pageSize at
     * 18. Field 16 and above use two-byte tags.
     */
    final class Profile extends MessageNano {
        private static volatile Profile[] cache;
        public String agentName;
        public String acqMerchantNo;
        public String orderNo;
        public String acqReferenceNo;
        public String transAccountNo;
        public String orderTypeCode;
        public String orderServiceCode;
        public String replyStatus;
        public String agentIssueDealStatus;
        public String flag;
        public String payMethod;
        public String transStatus;
        public String createTimeStart;
        public String createTimeEnd;
        public String replyEndTimeStart;
        public String replyEndTimeEnd;
        /**
         * int32 at field 17, read and written as a varint.
         */
        public int pageNo;
        public int pageSize;
        public String agentNode;
        public String agentNo;

        public static Profile[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Profile[0];
                    }
                }
            }
            return cache;
        }

        public Profile() {
            clear();
        }

        /**
         * Resets all twenty fields to values that writeTo omits.
         */
        public Profile clear() {
            agentName = "";
            acqMerchantNo = "";
            orderNo = "";
            acqReferenceNo = "";
            transAccountNo = "";
            orderTypeCode = "";
            orderServiceCode = "";
            replyStatus = "";
            agentIssueDealStatus = "";
            flag = "";
            payMethod = "";
            transStatus = "";
            createTimeStart = "";
            createTimeEnd = "";
            replyEndTimeStart = "";
            replyEndTimeEnd = "";
            pageNo = 0;
            pageSize = 0;
            agentNode = "";
            agentNo = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Strings are written as given: the time-range strings and the codes are not checked
            // or parsed here.
            if (!agentName.equals("")) {
                output.writeString(1, agentName);
            }
            if (!acqMerchantNo.equals("")) {
                output.writeString(2, acqMerchantNo);
            }
            if (!orderNo.equals("")) {
                output.writeString(3, orderNo);
            }
            if (!acqReferenceNo.equals("")) {
                output.writeString(4, acqReferenceNo);
            }
            if (!transAccountNo.equals("")) {
                output.writeString(5, transAccountNo);
            }
            if (!orderTypeCode.equals("")) {
                output.writeString(6, orderTypeCode);
            }
            if (!orderServiceCode.equals("")) {
                output.writeString(7, orderServiceCode);
            }
            if (!replyStatus.equals("")) {
                output.writeString(8, replyStatus);
            }
            if (!agentIssueDealStatus.equals("")) {
                output.writeString(9, agentIssueDealStatus);
            }
            if (!flag.equals("")) {
                output.writeString(10, flag);
            }
            if (!payMethod.equals("")) {
                output.writeString(11, payMethod);
            }
            if (!transStatus.equals("")) {
                output.writeString(12, transStatus);
            }
            if (!createTimeStart.equals("")) {
                output.writeString(13, createTimeStart);
            }
            if (!createTimeEnd.equals("")) {
                output.writeString(14, createTimeEnd);
            }
            if (!replyEndTimeStart.equals("")) {
                output.writeString(15, replyEndTimeStart);
            }
            if (!replyEndTimeEnd.equals("")) {
                output.writeString(16, replyEndTimeEnd);
            }
            if (pageNo != 0) {
                // Zero is the default and is not written, so a pageNo of 0 is indistinguishable from
                // an absent pageNo.
                output.writeInt32(17, pageNo);
            }
            // pageSize follows the same rule as pageNo: 0 is omitted and reads back as 0.
            if (pageSize != 0) {
                output.writeInt32(18, pageSize);
            }
            if (!agentNode.equals("")) {
                output.writeString(19, agentNode);
            }
            if (!agentNo.equals("")) {
                output.writeString(20, agentNo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each string in fields 1 to 15 costs one tag byte, and fields 16, 19 and 20 cost two.
            if (!agentName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, agentName);
            }
            if (!acqMerchantNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, acqMerchantNo);
            }
            if (!orderNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, orderNo);
            }
            if (!acqReferenceNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, acqReferenceNo);
            }
            if (!transAccountNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, transAccountNo);
            }
            if (!orderTypeCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, orderTypeCode);
            }
            if (!orderServiceCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, orderServiceCode);
            }
            if (!replyStatus.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, replyStatus);
            }
            if (!agentIssueDealStatus.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, agentIssueDealStatus);
            }
            if (!flag.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, flag);
            }
            if (!payMethod.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, payMethod);
            }
            if (!transStatus.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, transStatus);
            }
            if (!createTimeStart.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, createTimeStart);
            }
            if (!createTimeEnd.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, createTimeEnd);
            }
            if (!replyEndTimeStart.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, replyEndTimeStart);
            }
            if (!replyEndTimeEnd.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(16, replyEndTimeEnd);
            }
            if (pageNo != 0) {
                // Example: pageNo 30 costs 2 tag bytes and 1 value byte, 3 in all. A negative pageNo
                // costs 12.
                size += CodedOutputByteBufferNano.computeInt32Size(17, pageNo);
            }
            // Example: pageSize 20 costs 3 bytes, made of 2 tag bytes and 1 value byte.
            if (pageSize != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(18, pageSize);
            }
            if (!agentNode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(19, agentNode);
            }
            if (!agentNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(20, agentNo);
            }
            return size;
        }

        @Override
        public Profile mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        agentName = input.readString();
                        break;
                    }
                    case 18: {
                        acqMerchantNo = input.readString();
                        break;
                    }
                    case 26: {
                        orderNo = input.readString();
                        break;
                    }
                    case 34: {
                        acqReferenceNo = input.readString();
                        break;
                    }
                    case 42: {
                        transAccountNo = input.readString();
                        break;
                    }
                    case 50: {
                        orderTypeCode = input.readString();
                        break;
                    }
                    case 58: {
                        orderServiceCode = input.readString();
                        break;
                    }
                    case 66: {
                        replyStatus = input.readString();
                        break;
                    }
                    case 74: {
                        agentIssueDealStatus = input.readString();
                        break;
                    }
                    case 82: {
                        flag = input.readString();
                        break;
                    }
                    case 90: {
                        payMethod = input.readString();
                        break;
                    }
                    case 98: {
                        transStatus = input.readString();
                        break;
                    }
                    case 106: {
                        createTimeStart = input.readString();
                        break;
                    }
                    case 114: {
                        createTimeEnd = input.readString();
                        break;
                    }
                    case 122: {
                        replyEndTimeStart = input.readString();
                        break;
                    }
                    // Tag 130 is field 16, a length-delimited string.
                    case 130: {
                        replyEndTimeEnd = input.readString();
                        break;
                    }
                    // Tag 136 is field 17 as a varint (17 << 3 | 0). Fields 17 and 18 are the only
                    // varint fields of Profile, so their tags end in wire type 0, unlike the
                    // string tags around them.
                    case 136: {
                        pageNo = input.readInt32();
                        break;
                    }
                    // Tag 144 is field 18 as a varint.
                    case 144: {
                        pageSize = input.readInt32();
                        break;
                    }
                    // Tag 154 is field 19 and tag 162 is field 20, both length-delimited strings.
                    case 154: {
                        agentNode = input.readString();
                        break;
                    }
                    case 162: {
                        agentNo = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses a fresh Profile. Absent int fields read as 0 and absent strings as empty.
         */
        public static Profile parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Profile(), data);
        }

        public static Profile parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new Profile().mergeFrom(input);
        }
    }

    /**
     * A name and value string pair at fields 1 and 2. Selection holds a repeated list of these at
     * field 2.
     */
    final class Option extends MessageNano {
        private static volatile Option[] cache;
        public String name;
        public String value;

        public static Option[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Option[0];
                    }
                }
            }
            return cache;
        }

        public Option() {
            clear();
        }

        public Option clear() {
            name = "";
            value = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // Both strings are skipped when empty, so an Option with neither set has a zero-length
            // body.
            if (!name.equals("")) {
                output.writeString(1, name);
            }
            if (!value.equals("")) {
                output.writeString(2, value);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, name);
            }
            if (!value.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, value);
            }
            return size;
        }

        @Override
        public Option mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // Tag 10 is the name and tag 18 the value.
                        name = input.readString();
                        break;
                    }
                    case 18: {
                        value = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses a standalone Option, outside any Selection.
         */
        public static Option parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Option(), data);
        }

        public static Option parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new Option().mergeFrom(input);
        }
    }

    /**
     * Holds an optional Toggle named header at field 1 and a repeated Option list at field 2.
     */
    final class Selection extends MessageNano {
        private static volatile Selection[] cache;
        public Toggle header;
        public Option[] options;

        public static Selection[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Selection[0];
                    }
                }
            }
            return cache;
        }

        public Selection() {
            clear();
        }

        /**
         * header goes back to null and options to the shared empty array.
         */
        public Selection clear() {
            header = null;
            options = Option.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (header != null) {
                output.writeMessage(1, header);
            }
            // Each non-null Option becomes its own field-2 record, in array order.
            if (options != null && options.length > 0) {
                for (int i = 0; i < options.length; i++) {
                    Option element = options[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            if (options != null && options.length > 0) {
                for (int i = 0; i < options.length; i++) {
                    Option element = options[i];
                    if (element != null) {
                        // Example: three Options with 6-byte bodies cost 3 × (1 + 1 + 6) = 24
                        // bytes.
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public Selection mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        if (header == null) {
                            // A repeated header record merges into the existing Toggle rather than
                            // replacing it.
                            header = new Toggle();
                        }
                        input.readMessage(header);
                        break;
                    }
                    case 18: {
                        // Counts the run of consecutive tag-18 records, which is at least this
                        // one, then rewinds so the loop below can read them.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = options == null ? 0 : options.length;
                        Option[] newArray = new Option[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(options, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Option();
                            input.readMessage(newArray[i]);
                            // Consumes the tag 18 that starts the next Option of the run.
                            input.readTag();
                        }
                        newArray[i] = new Option();
                        input.readMessage(newArray[i]);
                        // The longer array replaces the old one. Earlier elements were copied
                        // across, so they keep their order.
                        options = newArray;
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses a fresh Selection. header stays null when data has no field 1.
         */
        public static Selection parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Selection(), data);
        }

        public static Selection parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new Selection().mergeFrom(input);
        }
    }

    /**
     * A single string, text, at field 1.
     */
    final class Note extends MessageNano {
        private static volatile Note[] cache;
        public String text;

        public static Note[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Note[0];
                    }
                }
            }
            return cache;
        }

        public Note() {
            clear();
        }

        public Note clear() {
            text = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // An empty text is omitted, so a cleared Note serializes to zero bytes.
            if (!text.equals("")) {
                output.writeString(1, text);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Example: text "hello" costs 1 tag byte, 1 length byte and 5 bytes, 7 in all.
            if (!text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, text);
            }
            return size;
        }

        @Override
        public Note mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // A repeated field 1 keeps only the last text read.
                        text = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses a fresh Note from the array.
         */
        public static Note parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Note(), data);
        }

        public static Note parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new Note().mergeFrom(input);
        }
    }

    /**
     * Holds an optional Toggle status at field 1 and three strings: district at 2, province at 3
     * and city at 4.
     */
    final class Action extends MessageNano {
        private static volatile Action[] cache;
        public Toggle status;
        public String district;
        public String province;
        public String city;

        public static Action[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new Action[0];
                    }
                }
            }
            return cache;
        }

        public Action() {
            clear();
        }

        /**
         * status goes back to null and the three strings to empty.
         */
        public Action clear() {
            status = null;
            district = "";
            province = "";
            city = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            // The fields are written in field order: status, district, province, city.
            if (status != null) {
                output.writeMessage(1, status);
            }
            if (!district.equals("")) {
                output.writeString(2, district);
            }
            if (!province.equals("")) {
                output.writeString(3, province);
            }
            if (!city.equals("")) {
                output.writeString(4, city);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != null) {
                // The nested status contributes one tag byte, a length varint and its own cached
                // body size.
                size += CodedOutputByteBufferNano.computeMessageSize(1, status);
            }
            if (!district.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, district);
            }
            if (!province.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, province);
            }
            if (!city.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, city);
            }
            return size;
        }

        @Override
        public Action mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // A repeated status record merges into the Toggle already present.
                        if (status == null) {
                            status = new Toggle();
                        }
                        input.readMessage(status);
                        break;
                    }
                    // Tags 18, 26 and 34 are fields 2, 3 and 4, the district, province and city
                    // strings.
                    case 18: {
                        district = input.readString();
                        break;
                    }
                    case 26: {
                        province = input.readString();
                        break;
                    }
                    case 34: {
                        city = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Parses a fresh Action from the array.
         */
        public static Action parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Action(), data);
        }

        public static Action parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new Action().mergeFrom(input);
        }
    }

    /**
     * Has no fields. It inherits MessageNano's writeTo, which writes nothing, and
     * computeSerializedSize, which returns 0, so it always encodes to zero bytes.
     */
    final class EmptyMessage extends MessageNano {
        private static volatile EmptyMessage[] cache;

        public static EmptyMessage[] emptyArray() {
            if (cache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cache == null) {
                        cache = new EmptyMessage[0];
                    }
                }
            }
            return cache;
        }

        public EmptyMessage() {
            clear();
        }

        /**
         * Only the cached size needs resetting, because there are no fields.
         */
        public EmptyMessage clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Every nonzero tag goes to parseUnknownField, so any well-formed input parses into an
         * empty instance and the skipped data is dropped.
         */
        @Override
        public EmptyMessage mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Accepts any well-formed encoded message and returns an EmptyMessage with nothing kept
         * from it.
         */
        public static EmptyMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyMessage(), data);
        }

        public static EmptyMessage parseFrom(
                CodedInputByteBufferNano input) throws IOException {
            return new EmptyMessage().mergeFrom(input);
        }
    }
}
