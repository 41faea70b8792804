/*
 * Defines the protobuf messages exchanged for query records, items, BpInfo entries and
 * profit-share entries, each on the nano runtime's MessageNano base. Every class follows one
 * cycle: the constructor calls reset to load defaults, writeTo emits only the fields that differ
 * from those defaults in ascending field-number order, computeSerializedSize predicts exactly that
 * byte count, and mergeFrom reads tags until the input ends. Singular fields are overwritten when
 * read again, while repeated fields are appended to. Result, GetBpIdResponse and
 * ProfitSettingResponse hold arrays of QueryRecord, BpInfo and ProfitShare as length-delimited
 * nested messages, and Item holds one nested DetailMessage.Detail.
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
 * Acts only as a namespace: it declares no methods, so callers name each message as
 * ProfitSettingMessage.QueryRecord, ProfitSettingMessage.Result and so on.
 */
public interface ProfitSettingMessage {

    public static final class QueryRecord extends
            MessageNano {

        /**
         * Volatile so that a thread which reads a non-null value also sees the finished
         * zero-length array, which the double-checked locking in emptyArray needs.
         */
        private static volatile QueryRecord[] _emptyArray;

        /**
         * Returns one shared zero-length array, which Result.reset uses as the default for records
         * so that a fresh Result allocates nothing for an empty list.
         */
        public static QueryRecord[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // Locks on the runtime's shared lazy-init lock rather than on this class, so every
                // nano message type serializes its first initialization through the same monitor.
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    // Checks again under the lock because another thread may have created the
                    // array between the unlocked check and acquiring the lock; without this, two
                    // racing callers could each get a different array.
                    if (_emptyArray == null) {
                        _emptyArray = new QueryRecord[0];
                    }
                }
            }
            return _emptyArray;
        }

        // string number = 1;
        public String number;

        // string name = 2;
        public String name;

        // string phone = 3;
        public String phone;

        // string status = 4;
        public String status;

        // string product = 5;
        public String product;

        // string createTime = 6;
        public String createTime;

        // string opinion = 7;
        public String opinion;

        // string publisher = 8;
        public String publisher;

        // string copyright = 9;
        public String copyright;

        /**
         * Calls reset so that no String field is ever null after construction, which writeTo and
         * computeSerializedSize depend on when they call equals on each field.
         */
        public QueryRecord() {
            super();
            reset();
        }

        /**
         * Restores every field to the empty string, the same value writeTo treats as absent, and
         * returns this so that a reset can be chained with mergeFrom when reusing an instance.
         */
        public QueryRecord reset() {
            number = "";
            name = "";
            phone = "";
            status = "";
            product = "";
            createTime = "";
            opinion = "";
            publisher = "";
            copyright = "";
            // A cachedSize of -1 tells MessageNano that the stored size is stale, so the next size
            // request calls computeSerializedSize again instead of returning a figure taken before
            // the reset.
            cachedSize = -1;
            return this;
        }

        /**
         * Requires every String field to be non-null, because each check calls equals on the field
         * itself. A field holding "" is skipped, so a receiver cannot tell an empty value from a
         * field that was never set.
         */
        @Override
        public void writeTo(
                CodedOutputByteBufferNano output)
                throws IOException {
            if (!this.number.equals("")) {
                // Emits tag byte 10, then the UTF-8 length as a varint, then the bytes; fields are
                // written in ascending number order, which lets a reader expect them sorted even
                // though mergeFrom accepts any order.
                output.writeString(1, this.number);
            }
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            if (!this.phone.equals("")) {
                output.writeString(3, this.phone);
            }
            if (!this.status.equals("")) {
                output.writeString(4, this.status);
            }
            if (!this.product.equals("")) {
                output.writeString(5, this.product);
            }
            if (!this.createTime.equals("")) {
                output.writeString(6, this.createTime);
            }
            if (!this.opinion.equals("")) {
                output.writeString(7, this.opinion);
            }
            if (!this.publisher.equals("")) {
                output.writeString(8, this.publisher);
            }
            if (!this.copyright.equals("")) {
                output.writeString(9, this.copyright);
            }
            // Lets the base class add its own part after this class's fields;
            // computeSerializedSize starts from the matching base size so the two totals stay
            // equal.
            super.writeTo(output);
        }

        /**
         * Returns the byte count writeTo will emit. computeStringSize counts the tag, the length
         * varint and the UTF-8 bytes, so a number of "abc" costs 1 + 1 + 3 = 5 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            // Each condition below mirrors one in writeTo; if a field were skipped in one method
            // but not the other, the length prefix written for this message inside a Result would
            // not match the bytes that follow it.
            int size = super.computeSerializedSize();
            if (!this.number.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.number);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            if (!this.phone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.phone);
            }
            if (!this.status.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.status);
            }
            if (!this.product.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.product);
            }
            if (!this.createTime.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.createTime);
            }
            if (!this.opinion.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.opinion);
            }
            if (!this.publisher.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.publisher);
            }
            if (!this.copyright.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.copyright);
            }
            return size;
        }

        /**
         * Merges into the current object rather than starting clean: fields that do not appear in
         * the input keep their present values, so callers reusing an instance must call reset
         * first.
         */
        @Override
        public QueryRecord mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                // readTag returns 0 once the input is exhausted, which the case below turns into a
                // normal return.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Skips the bytes of any field number this class does not know, so input
                    // carrying extra fields still parses. parseUnknownField returns false only for
                    // a tag that closes a group, which also ends this message.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 10 is field 1 shifted left three bits with wire type 2 (length-delimited): 1
                    // * 8 + 2. The same rule gives 18 for field 2 and 74 for field 9.
                    case 10: {
                        this.number = input.readString();
                        break;
                    }
                    case 18: {
                        this.name = input.readString();
                        break;
                    }
                    case 26: {
                        this.phone = input.readString();
                        break;
                    }
                    case 34: {
                        this.status = input.readString();
                        break;
                    }
                    case 42: {
                        this.product = input.readString();
                        break;
                    }
                    case 50: {
                        this.createTime = input.readString();
                        break;
                    }
                    case 58: {
                        this.opinion = input.readString();
                        break;
                    }
                    case 66: {
                        this.publisher = input.readString();
                        break;
                    }
                    case 74: {
                        this.copyright = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a whole byte array into a fresh QueryRecord; a read failure surfaces as
         * InvalidProtocolBufferNanoException, the narrower exception this overload declares.
         */
        public static QueryRecord parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryRecord(), data);
        }

        /**
         * Reads from the stream's current position until readTag yields 0 or a group end, and any
         * IOException from the stream is passed on unchanged.
         */
        public static QueryRecord parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new QueryRecord().mergeFrom(input);
        }
    }

    /**
     * Carries a list of QueryRecord entries with a hasMore flag, a message string and an int32
     * total; the tags are 10, 16, 26 and 32, since hasMore and total are varints (wire type 0).
     */
    public static final class Result extends
            MessageNano {

        /**
         * Backs Result.emptyArray with the same volatile double-checked scheme as QueryRecord.
         */
        private static volatile Result[] _emptyArray;

        /**
         * Returns the one shared zero-length Result array, created on first call.
         */
        public static Result[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        // Created at most once, because the second null check runs while the lock
                        // is held.
                        _emptyArray = new Result[0];
                    }
                }
            }
            return _emptyArray;
        }

        // repeated QueryRecord records = 1;
        public QueryRecord[] records;

        // bool hasMore = 2;
        public boolean hasMore;

        // string message = 3;
        public String message;

        // int32 total = 4;
        public int total;

        public Result() {
            super();
            reset();
        }

        /**
         * Starts records as the shared zero-length array instead of null, so code can read
         * records.length without a null check right after construction or reset.
         */
        public Result reset() {
            records = QueryRecord.emptyArray();
            hasMore = false;
            message = "";
            total = 0;
            // Marks the cached size stale so that the next size query recomputes it from the reset
            // fields.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(
                CodedOutputByteBufferNano output)
                throws IOException {
            // Tolerates a caller setting records to null, and skips null elements, so the number
            // of entries written can be smaller than records.length.
            if (this.records != null && this.records.length > 0) {
                for (int i = 0; i < this.records.length; i++) {
                    QueryRecord element = this.records[i];
                    if (element != null) {
                        // Each element goes out as its own tag 10 entry with a length prefix, not
                        // as one packed block; mergeFrom depends on this when it counts
                        // consecutive tag 10 entries.
                        output.writeMessage(1, element);
                    }
                }
            }
            // A false hasMore is the default and is not written, so a reader that sees no tag 16
            // leaves hasMore as false after its own reset.
            if (this.hasMore) {
                output.writeBool(2, this.hasMore);
            }
            if (!this.message.equals("")) {
                output.writeString(3, this.message);
            }
            // Only a non-zero total is written. A negative total is sign-extended to a ten-byte
            // varint, so computeInt32Size(4, -1) is 1 + 10 = 11 bytes.
            if (this.total != 0) {
                output.writeInt32(4, this.total);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.records != null && this.records.length > 0) {
                for (int i = 0; i < this.records.length; i++) {
                    QueryRecord element = this.records[i];
                    if (element != null) {
                        // computeMessageSize adds the tag, a length varint and the nested size. A
                        // QueryRecord holding only number "abc" is 5 bytes, so here it costs 1 + 1
                        // + 5 = 7.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.hasMore) {
                // A true bool costs one tag byte and one value byte, so this adds 2.
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.hasMore);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.message);
            }
            if (this.total != 0) {
                // computeInt32Size counts the tag plus the varint; for total 300 that is 1 + 2 = 3
                // bytes, since 300 needs two seven-bit groups.
                size += CodedOutputByteBufferNano.computeInt32Size(4, this.total);
            }
            return size;
        }

        @Override
        public Result mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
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
                    // getRepeatedFieldArrayLength counts the run of consecutive tag 10 entries
                    // starting at the current one and leaves the read position unchanged, so the
                    // whole run can be read into one new array.
                    case 10: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        // A null records is treated like an empty one. Example: with 2 records
                        // already held and a run of 3 on the wire, i starts at 2 and newArray gets
                        // length 5.
                        int i = this.records == null ? 0 : this.records.length;
                        // Appends rather than replaces: the old entries are copied to the front,
                        // so two separate runs of tag 10 in the input end up as one list.
                        QueryRecord[] newArray = new QueryRecord[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.records, 0, newArray, 0, i);
                        }
                        // Reads every entry but the last, and after each one readTag consumes the
                        // tag 10 that begins the next entry. In the example above, indexes 2 and 3
                        // are read here.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new QueryRecord();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last entry, index 4 in the example, is read without a following
                        // readTag, so the outer loop's readTag sees whatever field comes after the
                        // run.
                        newArray[i] = new QueryRecord();
                        input.readMessage(newArray[i]);
                        // Published only after every entry has been read, so an exception partway
                        // through leaves the previous array in place.
                        this.records = newArray;
                        break;
                    }
                    case 16: {
                        // 16 is field 2 with wire type 0; any non-zero varint reads as true.
                        this.hasMore = input.readBool();
                        break;
                    }
                    case 26: {
                        this.message = input.readString();
                        break;
                    }
                    // 32 is field 4 with wire type 0; readInt32 keeps the low 32 bits of the
                    // varint, so the ten-byte form of a negative total reads back as the same
                    // negative value.
                    case 32: {
                        this.total = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a byte array into a fresh Result, records included, with failures reported as
         * InvalidProtocolBufferNanoException.
         */
        public static Result parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Result(), data);
        }

        /**
         * Stream overload: a fresh Result merged from the current position of input.
         */
        public static Result parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new Result().mergeFrom(input);
        }
    }

    /**
     * Fourteen fields mixing int32 varints, strings and one nested message. The tags run from 8
     * for index to 114 for note, and every field number is below 16, so each tag fits in a single
     * byte.
     */
    public static final class Item extends
            MessageNano {

        /**
         * Holds the lazily created zero-length Item array used by emptyArray.
         */
        private static volatile Item[] _emptyArray;

        /**
         * Returns the one shared zero-length Item array, created under the library lock on first
         * use.
         */
        public static Item[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Item[0];
                    }
                }
            }
            return _emptyArray;
        }

        // int32 index = 1;
        public int index;

        // string name = 2;
        public String name;

        // string description = 3;
        public String description;

        // string imageUrl = 4;
        public String imageUrl;

        // string thumbUrl = 5;
        public String thumbUrl;

        // string linkUrl = 6;
        public String linkUrl;

        // string tag = 7;
        public String tag;

        // string source = 8;
        public String source;

        // string status = 9;
        public String status;

        // int32 count = 10;
        public int count;

        // int32 rank = 11;
        public int rank;

        // DetailMessage.Detail detail = 12;
        public DetailMessage.Detail detail;

        // string extra = 13;
        public String extra;

        // string note = 14;
        public String note;

        public Item() {
            super();
            reset();
        }

        /**
         * Sets detail to null rather than to an empty Detail, so a reset Item writes no field 12
         * at all; strings become "" and counters 0, all of which writeTo omits.
         */
        public Item reset() {
            index = 0;
            name = "";
            description = "";
            imageUrl = "";
            thumbUrl = "";
            linkUrl = "";
            tag = "";
            source = "";
            status = "";
            count = 0;
            rank = 0;
            detail = null;
            extra = "";
            note = "";
            // Invalidates the cached size so the next size request reflects the cleared fields.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(
                CodedOutputByteBufferNano output)
                throws IOException {
            // Zero is the default for index, count and rank, so a value of 0 is indistinguishable
            // on the wire from an unset field.
            if (this.index != 0) {
                output.writeInt32(1, this.index);
            }
            if (!this.name.equals("")) {
                output.writeString(2, this.name);
            }
            if (!this.description.equals("")) {
                output.writeString(3, this.description);
            }
            if (!this.imageUrl.equals("")) {
                output.writeString(4, this.imageUrl);
            }
            if (!this.thumbUrl.equals("")) {
                output.writeString(5, this.thumbUrl);
            }
            if (!this.linkUrl.equals("")) {
                output.writeString(6, this.linkUrl);
            }
            if (!this.tag.equals("")) {
                output.writeString(7, this.tag);
            }
            if (!this.source.equals("")) {
                output.writeString(8, this.source);
            }
            if (!this.status.equals("")) {
                output.writeString(9, this.status);
            }
            if (this.count != 0) {
                output.writeInt32(10, this.count);
            }
            if (this.rank != 0) {
                output.writeInt32(11, this.rank);
            }
            // Presence is decided by null, not by content: a non-null Detail whose own size is
            // zero is still written, costing the tag byte 98 plus a zero length byte, 2 bytes in
            // all.
            if (this.detail != null) {
                output.writeMessage(12, this.detail);
            }
            if (!this.extra.equals("")) {
                // Field 13 with wire type 2 gives tag 106, still below 128 and so still a single
                // tag byte.
                output.writeString(13, this.extra);
            }
            if (!this.note.equals("")) {
                output.writeString(14, this.note);
            }
            // The base class's part goes after all fourteen fields, matching the starting value of
            // computeSerializedSize.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.index != 0) {
                // For index 5 this adds 1 tag byte plus 1 value byte, 2 in all; an index of 128 or
                // more needs a second value byte.
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.index);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            if (!this.description.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.description);
            }
            if (!this.imageUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.imageUrl);
            }
            if (!this.thumbUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.thumbUrl);
            }
            if (!this.linkUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.linkUrl);
            }
            if (!this.tag.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.tag);
            }
            if (!this.source.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.source);
            }
            if (!this.status.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.status);
            }
            if (this.count != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, this.count);
            }
            if (this.rank != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(11, this.rank);
            }
            if (this.detail != null) {
                // Asks the nested detail for its own size, so a Detail changed after its size was
                // cached could make this total disagree with what writeTo emits.
                size += CodedOutputByteBufferNano.computeMessageSize(12, this.detail);
            }
            if (!this.extra.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, this.extra);
            }
            if (!this.note.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, this.note);
            }
            return size;
        }

        @Override
        public Item mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                // Reads the next tag; 0 means the input is used up and parsing stops normally.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Unrecognized tags are skipped, so fields added beyond 14 by a sender do not
                    // break this reader.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // 8 is field 1 with wire type 0 (varint): 1 * 8 + 0.
                    case 8: {
                        this.index = input.readInt32();
                        break;
                    }
                    case 18: {
                        this.name = input.readString();
                        break;
                    }
                    case 26: {
                        this.description = input.readString();
                        break;
                    }
                    case 34: {
                        this.imageUrl = input.readString();
                        break;
                    }
                    case 42: {
                        this.thumbUrl = input.readString();
                        break;
                    }
                    case 50: {
                        this.linkUrl = input.readString();
                        break;
                    }
                    case 58: {
                        this.tag = input.readString();
                        break;
                    }
                    case 66: {
                        this.source = input.readString();
                        break;
                    }
                    case 74: {
                        this.status = input.readString();
                        break;
                    }
                    // 80 and 88 are fields 10 and 11 as varints: 10 * 8 and 11 * 8.
                    case 80: {
                        this.count = input.readInt32();
                        break;
                    }
                    case 88: {
                        this.rank = input.readInt32();
                        break;
                    }
                    // 98 is field 12 with wire type 2. The existing detail is reused, so a second
                    // field 12 in the same input merges into it instead of replacing it.
                    case 98: {
                        if (this.detail == null) {
                            // Created only when the first field 12 arrives, which keeps detail
                            // null for inputs that do not carry one.
                            this.detail = new DetailMessage.Detail();
                        }
                        input.readMessage(this.detail);
                        break;
                    }
                    case 106: {
                        this.extra = input.readString();
                        break;
                    }
                    // 114 is field 14 with wire type 2; field 16 and above would need a two-byte
                    // tag, because 16 * 8 reaches 128.
                    case 114: {
                        this.note = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a byte array into a fresh Item, nested detail included, with failures reported as
         * InvalidProtocolBufferNanoException.
         */
        public static Item parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Item(), data);
        }

        /**
         * Stream overload: builds a new Item and merges it from the current position of input.
         */
        public static Item parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new Item().mergeFrom(input);
        }
    }

    /**
     * Six string fields numbered 1 to 6, all length-delimited, giving tags 10, 18, 26, 34, 42 and
     * 50; GetBpIdResponse carries a list of these.
     */
    public static final class BpInfo extends
            MessageNano {

        /**
         * Shared zero-length array that GetBpIdResponse.reset installs as its default items.
         */
        private static volatile BpInfo[] _emptyArray;

        /**
         * Double-checked lazy creation of the shared zero-length BpInfo array.
         */
        public static BpInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new BpInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        // string bpName = 1;
        public String bpName;

        // string bpId = 2;
        public String bpId;

        // string remark = 3;
        public String remark;

        // string bpType = 4;
        public String bpType;

        // string allowIndividualApply = 5;
        public String allowIndividualApply;

        // string groupNo = 6;
        public String groupNo;

        public BpInfo() {
            super();
            reset();
        }

        /**
         * Sets all six strings to "", which keeps them non-null for the equals checks in writeTo
         * and marks each one as absent on the wire.
         */
        public BpInfo reset() {
            bpName = "";
            bpId = "";
            remark = "";
            bpType = "";
            allowIndividualApply = "";
            groupNo = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(
                CodedOutputByteBufferNano output)
                throws IOException {
            // Each string is written only when non-empty, in field order 1 to 6, and a null field
            // must not reach this method.
            if (!this.bpName.equals("")) {
                output.writeString(1, this.bpName);
            }
            if (!this.bpId.equals("")) {
                output.writeString(2, this.bpId);
            }
            if (!this.remark.equals("")) {
                output.writeString(3, this.remark);
            }
            if (!this.bpType.equals("")) {
                output.writeString(4, this.bpType);
            }
            // allowIndividualApply is carried as text, not as a bool, so any non-empty value,
            // including text such as "false", is written; only "" is left out.
            if (!this.allowIndividualApply.equals("")) {
                output.writeString(5, this.allowIndividualApply);
            }
            if (!this.groupNo.equals("")) {
                output.writeString(6, this.groupNo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo field by field: a bpId of 8 ASCII characters adds 1 tag + 1 length +
            // 8 bytes = 10.
            int size = super.computeSerializedSize();
            if (!this.bpName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.bpName);
            }
            if (!this.bpId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.bpId);
            }
            if (!this.remark.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.remark);
            }
            if (!this.bpType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.bpType);
            }
            if (!this.allowIndividualApply.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.allowIndividualApply);
            }
            if (!this.groupNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.groupNo);
            }
            return size;
        }

        /**
         * Overwrites each string field it finds; a field that appears twice keeps its last value.
         */
        @Override
        public BpInfo mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                // A tag of 0 marks the end of the input.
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
                    case 10: {
                        this.bpName = input.readString();
                        break;
                    }
                    case 18: {
                        this.bpId = input.readString();
                        break;
                    }
                    case 26: {
                        this.remark = input.readString();
                        break;
                    }
                    case 34: {
                        this.bpType = input.readString();
                        break;
                    }
                    // 42 is field 5 with wire type 2: 5 * 8 + 2.
                    case 42: {
                        this.allowIndividualApply = input.readString();
                        break;
                    }
                    case 50: {
                        this.groupNo = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a byte array into a fresh BpInfo.
         */
        public static BpInfo parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new BpInfo(), data);
        }

        /**
         * Stream overload: a fresh BpInfo merged from the current position of input.
         */
        public static BpInfo parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new BpInfo().mergeFrom(input);
        }
    }

    /**
     * A page of BpInfo entries with a success flag and a message. An empty message is not written.
     */
    public static final class GetBpIdResponse extends
            MessageNano {

        /**
         * Backing field for the shared zero-length GetBpIdResponse array.
         */
        private static volatile GetBpIdResponse[] _emptyArray;

        /**
         * Lazily creates and returns the single zero-length GetBpIdResponse array.
         */
        public static GetBpIdResponse[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetBpIdResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        // repeated BpInfo items = 1;
        public BpInfo[] items;

        // bool success = 2;
        public boolean success;

        // string message = 3;
        public String message;

        public GetBpIdResponse() {
            super();
            reset();
        }

        /**
         * items starts as BpInfo's shared zero-length array, success as false and message as "",
         * none of which writeTo emits.
         */
        public GetBpIdResponse reset() {
            items = BpInfo.emptyArray();
            success = false;
            message = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(
                CodedOutputByteBufferNano output)
                throws IOException {
            // Null array and null elements are both skipped; each remaining BpInfo is written as
            // its own tag 10 entry with a length prefix.
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    BpInfo element = this.items[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            // Only a true success is written, as tag 16 followed by one byte.
            if (this.success) {
                output.writeBool(2, this.success);
            }
            if (!this.message.equals("")) {
                output.writeString(3, this.message);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Sums one computeMessageSize per non-null element: two BpInfo entries of 10 bytes
            // each add 2 * (1 + 1 + 10) = 24.
            int size = super.computeSerializedSize();
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    BpInfo element = this.items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.success) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.success);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.message);
            }
            return size;
        }

        @Override
        public GetBpIdResponse mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                // Reads one tag per field; 0 ends the message.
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
                    // Same append pattern as records in Result: count the run of tag 10 entries,
                    // grow the array by that count, and copy any existing items to the front.
                    case 10: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        // A null items is treated as empty, so the copy is skipped and reading
                        // starts at index 0.
                        int i = this.items == null ? 0 : this.items.length;
                        BpInfo[] newArray = new BpInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.items, 0, newArray, 0, i);
                        }
                        // Each entry except the last is followed by readTag, which consumes the
                        // tag 10 that begins the next entry in the run.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new BpInfo();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The final entry is read without a trailing readTag, so the outer loop
                        // picks up the next field's tag.
                        newArray[i] = new BpInfo();
                        input.readMessage(newArray[i]);
                        // Published only after the whole run is read, so a failed read keeps the
                        // earlier items.
                        this.items = newArray;
                        break;
                    }
                    case 16: {
                        // 16 is field 2 as a varint; any non-zero value reads as true.
                        this.success = input.readBool();
                        break;
                    }
                    case 26: {
                        this.message = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a byte array into a fresh GetBpIdResponse, nested BpInfo entries included.
         */
        public static GetBpIdResponse parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetBpIdResponse(), data);
        }

        /**
         * Stream overload: a fresh GetBpIdResponse merged from the current position of input.
         */
        public static GetBpIdResponse parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new GetBpIdResponse().mergeFrom(input);
        }
    }

    /**
     * Holds a single string, agentNo, as field 1; when agentNo is empty the message encodes to
     * zero bytes of its own.
     */
    public static final class GetBpIdRequest extends
            MessageNano {

        /**
         * Backing field for the shared zero-length GetBpIdRequest array.
         */
        private static volatile GetBpIdRequest[] _emptyArray;

        /**
         * Lazily creates and returns the one zero-length GetBpIdRequest array.
         */
        public static GetBpIdRequest[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new GetBpIdRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        // string agentNo = 1;
        public String agentNo;

        public GetBpIdRequest() {
            super();
            reset();
        }

        /**
         * Sets agentNo to "", so a fresh request writes nothing until agentNo is filled in.
         */
        public GetBpIdRequest reset() {
            agentNo = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(
                CodedOutputByteBufferNano output)
                throws IOException {
            // agentNo must be non-null here; for a four-character ASCII agentNo this emits tag 10,
            // length 4, then the 4 bytes.
            if (!this.agentNo.equals("")) {
                output.writeString(1, this.agentNo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Matches writeTo: the same four-character agentNo costs 1 + 1 + 4 = 6 bytes, and an
            // empty one costs nothing.
            if (!this.agentNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.agentNo);
            }
            return size;
        }

        @Override
        public GetBpIdRequest mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                // Reads tags until 0, the end of input.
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
                    // 10 is field 1 with wire type 2; a later occurrence replaces an earlier
                    // agentNo.
                    case 10: {
                        this.agentNo = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a byte array into a fresh GetBpIdRequest.
         */
        public static GetBpIdRequest parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new GetBpIdRequest(), data);
        }

        /**
         * Stream overload: a fresh GetBpIdRequest merged from the current position of input.
         */
        public static GetBpIdRequest parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new GetBpIdRequest().mergeFrom(input);
        }
    }

    /**
     * Ten string fields numbered 1 to 10, all length-delimited, giving tags from 10 for cost up to
     * 82 for shareData; ProfitSettingResponse holds a list of these.
     */
    public static final class ProfitShare extends
            MessageNano {

        /**
         * Backing field for the zero-length array that ProfitSettingResponse.reset installs.
         */
        private static volatile ProfitShare[] _emptyArray;

        /**
         * Double-checked lazy creation of the shared zero-length ProfitShare array.
         */
        public static ProfitShare[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ProfitShare[0];
                    }
                }
            }
            return _emptyArray;
        }

        // string cost = 1;
        public String cost;

        // string bpName = 2;
        public String bpName;

        // string cardType = 3;
        public String cardType;

        // string holidaysMark = 4;
        public String holidaysMark;

        // string serviceId = 5;
        public String serviceId;

        // string serviceType = 6;
        public String serviceType;

        // string serviceTypeName = 7;
        public String serviceTypeName;

        // string pbName = 8;
        public String pbName;

        // string unitCode = 9;
        public String unitCode;

        // string shareData = 10;
        public String shareData;

        public ProfitShare() {
            super();
            reset();
        }

        /**
         * All ten fields become "", including cost, which is carried as text; no number is parsed
         * or checked anywhere in this class.
         */
        public ProfitShare reset() {
            cost = "";
            bpName = "";
            cardType = "";
            holidaysMark = "";
            serviceId = "";
            serviceType = "";
            serviceTypeName = "";
            pbName = "";
            unitCode = "";
            shareData = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(
                CodedOutputByteBufferNano output)
                throws IOException {
            // cost is written as a string whenever it is non-empty, so a value such as "0" is
            // still sent; only "" counts as absent.
            if (!this.cost.equals("")) {
                output.writeString(1, this.cost);
            }
            if (!this.bpName.equals("")) {
                output.writeString(2, this.bpName);
            }
            if (!this.cardType.equals("")) {
                output.writeString(3, this.cardType);
            }
            if (!this.holidaysMark.equals("")) {
                output.writeString(4, this.holidaysMark);
            }
            if (!this.serviceId.equals("")) {
                output.writeString(5, this.serviceId);
            }
            if (!this.serviceType.equals("")) {
                output.writeString(6, this.serviceType);
            }
            if (!this.serviceTypeName.equals("")) {
                output.writeString(7, this.serviceTypeName);
            }
            if (!this.pbName.equals("")) {
                output.writeString(8, this.pbName);
            }
            if (!this.unitCode.equals("")) {
                output.writeString(9, this.unitCode);
            }
            // Field 10 with wire type 2 makes tag 82, still a single byte.
            if (!this.shareData.equals("")) {
                output.writeString(10, this.shareData);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo: a ProfitShare with only cost "12.50" set totals 1 + 1 + 5 = 7
            // bytes.
            int size = super.computeSerializedSize();
            if (!this.cost.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.cost);
            }
            if (!this.bpName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.bpName);
            }
            if (!this.cardType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.cardType);
            }
            if (!this.holidaysMark.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.holidaysMark);
            }
            if (!this.serviceId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.serviceId);
            }
            if (!this.serviceType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.serviceType);
            }
            if (!this.serviceTypeName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.serviceTypeName);
            }
            if (!this.pbName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.pbName);
            }
            if (!this.unitCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.unitCode);
            }
            if (!this.shareData.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.shareData);
            }
            return size;
        }

        @Override
        public ProfitShare mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                // A tag of 0 means the input is used up.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Skips fields this class does not list, and stops on a group-end tag.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        this.cost = input.readString();
                        break;
                    }
                    case 18: {
                        this.bpName = input.readString();
                        break;
                    }
                    case 26: {
                        this.cardType = input.readString();
                        break;
                    }
                    case 34: {
                        this.holidaysMark = input.readString();
                        break;
                    }
                    case 42: {
                        this.serviceId = input.readString();
                        break;
                    }
                    case 50: {
                        this.serviceType = input.readString();
                        break;
                    }
                    case 58: {
                        this.serviceTypeName = input.readString();
                        break;
                    }
                    case 66: {
                        this.pbName = input.readString();
                        break;
                    }
                    case 74: {
                        this.unitCode = input.readString();
                        break;
                    }
                    // 82 is field 10 with wire type 2: 10 * 8 + 2.
                    case 82: {
                        this.shareData = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a byte array into a fresh ProfitShare.
         */
        public static ProfitShare parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ProfitShare(), data);
        }

        /**
         * Stream overload: a fresh ProfitShare merged from the current position of input.
         */
        public static ProfitShare parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new ProfitShare().mergeFrom(input);
        }
    }

    /**
     * A page of ProfitShare entries with a success flag and a message.
     */
    public static final class ProfitSettingResponse extends
            MessageNano {

        /**
         * Backing field for the shared zero-length ProfitSettingResponse array.
         */
        private static volatile ProfitSettingResponse[] _emptyArray;

        /**
         * Lazily creates and returns the one zero-length ProfitSettingResponse array.
         */
        public static ProfitSettingResponse[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ProfitSettingResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        // repeated ProfitShare profitShares = 1;
        public ProfitShare[] profitShares;

        // bool success = 2;
        public boolean success;

        // string message = 3;
        public String message;

        public ProfitSettingResponse() {
            super();
            reset();
        }

        /**
         * profitShares starts as ProfitShare's shared zero-length array, so a new response has no
         * entries and writes no field 1.
         */
        public ProfitSettingResponse reset() {
            profitShares = ProfitShare.emptyArray();
            success = false;
            message = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(
                CodedOutputByteBufferNano output)
                throws IOException {
            // Writes each non-null ProfitShare as a separate tag 10 entry with a length prefix; a
            // null array writes nothing for field 1.
            if (this.profitShares != null && this.profitShares.length > 0) {
                for (int i = 0; i < this.profitShares.length; i++) {
                    ProfitShare element = this.profitShares[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            // success goes out only when true, as tag 16 and a single byte.
            if (this.success) {
                output.writeBool(2, this.success);
            }
            if (!this.message.equals("")) {
                output.writeString(3, this.message);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // With the 7-byte ProfitShare from the earlier example, each entry adds 1 + 1 + 7 = 9,
            // so three of them add 27.
            int size = super.computeSerializedSize();
            if (this.profitShares != null && this.profitShares.length > 0) {
                for (int i = 0; i < this.profitShares.length; i++) {
                    ProfitShare element = this.profitShares[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.success) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, this.success);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.message);
            }
            return size;
        }

        @Override
        public ProfitSettingResponse mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                // Reads the next tag; 0 ends the message.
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
                    case 10: {
                        // Same append pattern as the other repeated fields. Entries already in
                        // profitShares are copied first and kept.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        // A null profitShares counts as zero existing entries, so no copy is made
                        // and reading starts at index 0.
                        int i = this.profitShares == null ? 0 : this.profitShares.length;
                        ProfitShare[] newArray = new ProfitShare[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.profitShares, 0, newArray, 0, i);
                        }
                        // readTag after each entry but the last consumes the tag 10 that starts
                        // the next entry in the counted run.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ProfitShare();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last entry of the run is read with no readTag after it, leaving the
                        // next field's tag for the outer loop.
                        newArray[i] = new ProfitShare();
                        input.readMessage(newArray[i]);
                        // Assigned only after every entry is read, so a failed read leaves
                        // profitShares unchanged.
                        this.profitShares = newArray;
                        break;
                    }
                    case 16: {
                        // 16 is field 2 as a varint; any non-zero value sets success to true.
                        this.success = input.readBool();
                        break;
                    }
                    case 26: {
                        // 26 is field 3 with wire type 2; a later message replaces an earlier one.
                        this.message = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a byte array into a fresh ProfitSettingResponse, nested entries included.
         */
        public static ProfitSettingResponse parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ProfitSettingResponse(), data);
        }

        /**
         * Stream overload: a fresh ProfitSettingResponse merged from the current position of
         * input.
         */
        public static ProfitSettingResponse parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new ProfitSettingResponse().mergeFrom(input);
        }
    }

    /**
     * Carries a repeated string ids as field 1 and a single keyword as field 2; the ids are plain
     * strings, so no nested message objects are built when reading.
     */
    public static final class ProfitSettingRequest extends
            MessageNano {

        /**
         * Backing field for the shared zero-length ProfitSettingRequest array.
         */
        private static volatile ProfitSettingRequest[] _emptyArray;

        /**
         * Lazily creates and returns the one zero-length ProfitSettingRequest array.
         */
        public static ProfitSettingRequest[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ProfitSettingRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        // repeated string ids = 1;
        public String[] ids;

        // string keyword = 2;
        public String keyword;

        public ProfitSettingRequest() {
            super();
            reset();
        }

        public ProfitSettingRequest reset() {
            // ids starts as the library's shared empty String array rather than null, so
            // ids.length is always readable after reset.
            ids = WireFormatNano.EMPTY_STRING_ARRAY;
            keyword = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(
                CodedOutputByteBufferNano output)
                throws IOException {
            // Null entries are skipped, but an empty string entry is still written, unlike the
            // singular keyword.
            if (this.ids != null && this.ids.length > 0) {
                for (int i = 0; i < this.ids.length; i++) {
                    String element = this.ids[i];
                    if (element != null) {
                        output.writeString(1, element);
                    }
                }
            }
            // keyword, unlike the ids entries, is left out when it is empty.
            if (!this.keyword.equals("")) {
                output.writeString(2, this.keyword);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.ids != null && this.ids.length > 0) {
                // Counts only non-null entries, since writeTo skips nulls and the two totals must
                // agree.
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < this.ids.length; i++) {
                    String element = this.ids[i];
                    if (element != null) {
                        dataCount++;
                        // computeStringSizeNoTag counts the length varint plus the UTF-8 bytes,
                        // leaving the tag to be added separately below.
                        dataSize += CodedOutputByteBufferNano
                                .computeStringSizeNoTag(element);
                    }
                }
                size += dataSize;
                // Adds one tag byte per written entry, because field 1 with wire type 2 encodes as
                // the single byte 10. Example: ids {"a", null, "bc"} gives dataSize (1+1)+(1+2) =
                // 5 and dataCount 2, so 7 bytes.
                size += 1 * dataCount;
            }
            if (!this.keyword.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.keyword);
            }
            return size;
        }

        @Override
        public ProfitSettingRequest mergeFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            while (true) {
                int tag = input.readTag();
                // Tag 10 is the repeated ids field and tag 18 is keyword; both are
                // length-prefixed strings.
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Appends the run of consecutive tag 10 strings to any ids already held,
                    // growing the array by the counted run length.
                    case 10: {
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        // A null ids counts as empty, so no copy is made.
                        int i = this.ids == null ? 0 : this.ids.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.ids, 0, newArray, 0, i);
                        }
                        // readTag after every string but the last consumes the tag 10 that starts
                        // the next string in the run.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // The last string of the run is read without a trailing readTag, so the
                        // outer loop sees the next field's tag.
                        newArray[i] = input.readString();
                        // Assigned after the whole run is read, so a failure partway through keeps
                        // the previous ids.
                        this.ids = newArray;
                        break;
                    }
                    case 18: {
                        // A later keyword replaces an earlier one; it is never appended the way
                        // ids entries are.
                        this.keyword = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a byte array into a fresh ProfitSettingRequest.
         */
        public static ProfitSettingRequest parseFrom(
                byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ProfitSettingRequest(), data);
        }

        /**
         * Stream overload: a fresh ProfitSettingRequest merged from the current position of input.
         */
        public static ProfitSettingRequest parseFrom(
                CodedInputByteBufferNano input)
                throws IOException {
            return new ProfitSettingRequest().mergeFrom(input);
        }
    }
}
