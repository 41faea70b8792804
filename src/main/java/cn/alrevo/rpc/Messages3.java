/*
 * Defines protocol buffer nano message classes as nested types of one interface, each holding
 * public fields and converting them to and from the protobuf wire format. For every class, clear
 * sets defaults, while computeSerializedSize and writeTo walk the fields in field-number order and
 * skip default values. readFrom switches on each wire tag and fills fields until the input ends or
 * an end-group tag appears. Response nests Profile, Record and Option; Section, Group, Listing and
 * Bundle2 each hold a repeated nested type. Nested messages are written behind a length prefix
 * taken from the size computation, so writeTo and computeSerializedSize have to stay in step.
 */
package cn.alrevo.rpc;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Holds no methods or constants; it only groups the message classes below, so callers refer to
 * them as Messages3.KeyValue, Messages3.Response and so on. Classes nested in an interface are
 * implicitly static, so each can be built without an enclosing instance.
 */
public interface Messages3 {
    /**
     * Message with two string fields, key as field 1 and value as field 2; Section stores a
     * repeated list of these. An instance is mutable, so reading into it a second time merges into
     * the values already present rather than starting fresh.
     */
    public final static class KeyValue extends MessageNano {
        /**
         * Lazily created shared zero-length array; volatile makes the fully built array visible to
         * other threads as soon as the first null test sees it.
         */
        private static volatile KeyValue[] cachedEmpty;
        /**
         * Returns one shared empty array per class, so clear in a containing message can reset a
         * repeated field without allocating. A zero-length array has no slots to write, so a
         * single instance can serve every holder.
         */
        public static KeyValue[] emptyArray() {
            if (cachedEmpty == null) {
                // Double-checked locking: the outer null test skips the lock on the common path,
                // and the monitor is the library's shared lazy-init lock, so every message class
                // funnels its first creation through the same lock.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    // Tested again under the lock because another thread may have created the
                    // array between the first test and acquiring the monitor; without this second
                    // test two different empty arrays could be handed out.
                    if (cachedEmpty == null) {
                        cachedEmpty = new KeyValue[0];
                    }
                }
            }
            return cachedEmpty;
        }

        /**
         * Both strings default to the empty string rather than null; writeTo and
         * computeSerializedSize call equals on them, so assigning null makes those calls throw
         * NullPointerException.
         */
        public String key;
        public String value;

        /**
         * Runs clear so a new instance starts with all defaults and no cached size.
         */
        public KeyValue() {
            clear();
        }

        /**
         * Resets every field to its default and returns this for chaining. Reusing an instance for
         * an unrelated parse needs this call first, because readFrom only overwrites the fields it
         * actually meets in the input.
         */
        public KeyValue clear() {
            key = "";
            value = "";
            // Minus one marks the serialized size as not yet computed, so the next size request
            // recomputes it instead of reusing a value from before the reset.
            cachedSize = -1;
            return this;
        }

        /**
         * Writes each set field as tag, length and UTF-8 bytes in field-number order. A reader
         * cannot tell an empty string from a field that was never set, and sees the default empty
         * string in both cases.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // Empty strings are skipped, matching the default, so a KeyValue with both fields
            // empty serializes to zero bytes.
            if (!key.equals("")) {
                output.writeString(1, key);
            }
            if (!value.equals("")) {
                output.writeString(2, value);
            }
            // Lets the base class append its own output after the known fields; the matching super
            // call in computeSerializedSize keeps the two byte counts equal.
            super.writeTo(output);
        }

        /**
         * Must count exactly the bytes writeTo emits, since a length prefix for this message is
         * taken from this size. Example: key "ab" alone costs one tag byte, one length byte and
         * two data bytes, 4 in all; adding value "xyz" adds 1 + 1 + 3 = 5 for a total of 9.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!key.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, key);
            }
            if (!value.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, value);
            }
            return size;
        }

        /**
         * Library entry point for merging; it delegates to readFrom, which returns the concrete
         * class so direct callers need no cast.
         */
        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return readFrom(input);
        }

        /**
         * Reads tags until the input ends, storing known fields and skipping the rest. A field
         * that is absent from the input keeps its current value, and a field that appears twice
         * ends up with the later occurrence.
         */
        public KeyValue readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            for (;;) {
                // Each tag packs field number and wire type as (number << 3) | type. readTag
                // returns 0 once the current limit is reached, which is how the loop learns the
                // message has ended, including a nested message bounded by readMessage.
                int tag = input.readTag();
                switch (tag) {
                // Zero is not a valid tag, so it serves only as the end marker and the filled
                // instance is returned.
                case 0: return this;
                // Field 1 with wire type 2 (length-delimited): 1 << 3 | 2 = 10.
                case 10: {
                    key = input.readString();
                    break;
                }
                // Field 2, length-delimited: 2 << 3 | 2 = 18.
                case 18: {
                    value = input.readString();
                    break;
                }
                // Unknown field numbers and mismatched wire types land here. The library skips the
                // field's bytes without keeping them, so writing this message again drops them.
                default: {
                    // The library returns false for an end-group tag, which ends this message the
                    // same way tag 0 does.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                }
            }
        }

        /**
         * Parses a complete byte array through the library helper, which reports malformed data as
         * InvalidProtocolBufferNanoException. Each call starts from a newly constructed instance.
         */
        public static KeyValue parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new KeyValue(), data);
        }

        /**
         * Reads from an existing stream into a new instance. Unlike the byte-array form, it does
         * not check how reading stopped and leaves the stream wherever the loop ended.
         */
        public static KeyValue parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new KeyValue().readFrom(input);
        }
    }

    /**
     * Groups a repeated list of KeyValue entries (field 1) with an enabled flag (field 2) and a
     * name (field 3).
     */
    public final static class Section extends MessageNano {
        private static volatile Section[] cachedEmpty;
        public static Section[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new Section[0];
                    }
                }
            }
            return cachedEmpty;
        }

        /**
         * Holds the shared empty array after clear. readFrom replaces it with a new, longer array
         * rather than growing it in place, so the shared empty instance is never written to.
         */
        public KeyValue[] entries;
        public boolean enabled;
        public String name;

        public Section() {
            clear();
        }

        public Section clear() {
            // Points at the shared zero-length array instead of allocating a new one for every
            // cleared Section.
            entries = KeyValue.emptyArray();
            enabled = false;
            name = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // A null or empty array writes nothing, so after a round trip both come back as the
            // empty array.
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; i++) {
                    KeyValue element = entries[i];
                    // Null slots are skipped rather than written, so an array {a, null, b} comes
                    // back from parsing as {a, b} with length 2.
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            // Only true is written, as tag 16 plus one byte; false is the default and takes no
            // space.
            if (enabled != false) {
                output.writeBool(2, enabled);
            }
            if (!name.equals("")) {
                output.writeString(3, name);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each entry costs its tag, the varint length of its body and the body itself. This
            // loop applies the same null checks as writeTo, so the two agree element for element.
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; i++) {
                    KeyValue element = entries[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (enabled != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, enabled);
            }
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, name);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return readFrom(input);
        }

        /**
         * Scalar fields take the last value seen, while repeated entries are appended to whatever
         * the array already holds, so merging twice into one Section concatenates the two lists.
         */
        public Section readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                case 0: return this;
                // Repeated field 1 with length-delimited entries; consecutive entries share this
                // tag and are read here as one batch.
                case 10: {
                    // Counts this occurrence plus the run of identical tags directly after it and
                    // then rewinds the input. The value is at least 1, so the array can be sized
                    // once for the whole run and the final slot below always exists.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    // The starting index equals the number of entries kept from earlier reads, so
                    // new entries go after them.
                    int i = entries == null ? 0 : entries.length;
                    // Example: with 2 existing entries and a run of 3 tags, arrayLength is 3, the
                    // new array has 5 slots and i starts at 2.
                    KeyValue[] newArray = new KeyValue[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(entries, 0, newArray, 0, i);
                    }
                    // Fills every new slot except the last, each followed by readTag to consume
                    // the next entry's tag, which the count guarantees is another 10. Continuing
                    // the example, slots 2 and 3 are read here and slot 4 is left for the code
                    // below.
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new KeyValue();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new KeyValue();
                    // The final entry is read without consuming a tag, so the outer loop's readTag
                    // sees whatever field follows the run; consuming a tag here would lose that
                    // field.
                    input.readMessage(newArray[i]);
                    // The field is replaced only after every entry in the run has been read; if a
                    // nested read throws, the previous array stays in place.
                    entries = newArray;
                    break;
                }
                // Field 2 as a varint: 2 << 3 | 0 = 16.
                case 16: {
                    enabled = input.readBool();
                    break;
                }
                case 26: {
                    name = input.readString();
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

        public static Section parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Section(), data);
        }

        public static Section parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new Section().readFrom(input);
        }
    }

    /**
     * Message with a single string field, text, as field 1, so its only recognized tag is 10.
     */
    public final static class Label extends MessageNano {
        private static volatile Label[] cachedEmpty;
        public static Label[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new Label[0];
                    }
                }
            }
            return cachedEmpty;
        }

        public String text;

        public Label() {
            clear();
        }

        public Label clear() {
            text = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // An empty text produces no bytes, which gives a serialized size of 0.
            if (!text.equals("")) {
                output.writeString(1, text);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, text);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return readFrom(input);
        }

        /**
         * With only one known field, every other tag goes to the default branch and is skipped.
         */
        public Label readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                case 0: return this;
                case 10: {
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

        public static Label parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Label(), data);
        }

        public static Label parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new Label().readFrom(input);
        }
    }

    /**
     * Name-and-value pair of strings on fields 1 and 2, laid out on the wire exactly like
     * KeyValue; Response carries a repeated list of these as its field 3.
     */
    public final static class Option extends MessageNano {
        private static volatile Option[] cachedEmpty;
        public static Option[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new Option[0];
                    }
                }
            }
            return cachedEmpty;
        }

        public String name;
        public String value;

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
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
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
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return readFrom(input);
        }

        /**
         * A field seen twice keeps only the second string: name "a" followed by name "b" leaves
         * name as "b".
         */
        public Option readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                case 0: return this;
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

        public static Option parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Option(), data);
        }

        public static Option parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new Option().readFrom(input);
        }
    }

    /**
     * Three string fields, id, title and url, on fields 1 to 3; Response holds a repeated list of
     * these as its field 2.
     */
    public final static class Record extends MessageNano {
        private static volatile Record[] cachedEmpty;
        public static Record[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new Record[0];
                    }
                }
            }
            return cachedEmpty;
        }

        public String id;
        public String title;
        public String url;

        public Record() {
            clear();
        }

        public Record clear() {
            id = "";
            title = "";
            url = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // Every string is optional on the wire; a Record with only url set writes just tag 26
            // followed by the url.
            if (!id.equals("")) {
                output.writeString(1, id);
            }
            if (!title.equals("")) {
                output.writeString(2, title);
            }
            if (!url.equals("")) {
                output.writeString(3, url);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, id);
            }
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, title);
            }
            if (!url.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, url);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return readFrom(input);
        }

        /**
         * Loops with while until readTag gives 0 instead of using a case 0 branch; the read still
         * ends on the same conditions, the end of input or an end-group tag from the default
         * branch.
         */
        public Record readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            int tag;
            while((tag = input.readTag()) != 0) {
                switch (tag) {
                case 10: {
                    id = input.readString();
                    break;
                }
                case 18: {
                    title = input.readString();
                    break;
                }
                case 26: {
                    url = input.readString();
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
            // Reached when readTag reports the end of input.
            return this;
        }

        public static Record parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Record(), data);
        }

        public static Record parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new Record().readFrom(input);
        }
    }

    /**
     * Largest message here: an optional Profile header, repeated Record items and Option options,
     * a hasMore flag and ten string fields, numbered 1 to 14 in declaration order.
     */
    public final static class Response extends MessageNano {
        private static volatile Response[] cachedEmpty;
        public static Response[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new Response[0];
                    }
                }
            }
            return cachedEmpty;
        }

        /**
         * The only message-typed field that can be null; null means absent, and clear sets it back
         * to null rather than to an empty Profile.
         */
        public Profile header;
        public Record[] items;
        public Option[] options;
        public String title;
        public String subtitle;
        /**
         * Written only when true, as tag 48 (field 6, varint) plus one byte.
         */
        public boolean hasMore;
        public String nextPageToken;
        public String cursor;
        public String icon;
        public String color;
        public String footer;
        public String note;
        public String summary;
        public String extra;

        public Response() {
            clear();
        }

        public Response clear() {
            // Setting the header to null instead of clearing it leaves any Profile object
            // referenced elsewhere untouched; the next parse allocates a new one if a header
            // appears.
            header = null;
            items = Record.emptyArray();
            options = Option.emptyArray();
            title = "";
            subtitle = "";
            hasMore = false;
            nextPageToken = "";
            cursor = "";
            icon = "";
            color = "";
            footer = "";
            note = "";
            summary = "";
            extra = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // A null header writes nothing, while a non-null but empty Profile still writes tag 10
            // and a zero length byte, so the header's presence survives a round trip even when it
            // has no content.
            if (header != null) {
                output.writeMessage(1, header);
            }
            // Items go out before options, and both before the scalar fields, following field
            // numbers 2 and 3. readFrom accepts fields in any order, but computeSerializedSize
            // must count this same set of elements.
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Record element = items[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (options != null && options.length > 0) {
                for (int i = 0; i < options.length; i++) {
                    Option element = options[i];
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            if (!title.equals("")) {
                output.writeString(4, title);
            }
            if (!subtitle.equals("")) {
                output.writeString(5, subtitle);
            }
            if (hasMore != false) {
                output.writeBool(6, hasMore);
            }
            if (!nextPageToken.equals("")) {
                output.writeString(7, nextPageToken);
            }
            if (!cursor.equals("")) {
                output.writeString(8, cursor);
            }
            if (!icon.equals("")) {
                output.writeString(9, icon);
            }
            if (!color.equals("")) {
                output.writeString(10, color);
            }
            if (!footer.equals("")) {
                output.writeString(11, footer);
            }
            if (!note.equals("")) {
                output.writeString(12, note);
            }
            if (!summary.equals("")) {
                output.writeString(13, summary);
            }
            if (!extra.equals("")) {
                output.writeString(14, extra);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // An empty header still counts 2 bytes here, one for tag 10 and one for the zero
            // length, matching what writeTo emits.
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    Record element = items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (options != null && options.length > 0) {
                for (int i = 0; i < options.length; i++) {
                    Option element = options[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, title);
            }
            if (!subtitle.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, subtitle);
            }
            if (hasMore != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(6, hasMore);
            }
            if (!nextPageToken.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, nextPageToken);
            }
            if (!cursor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, cursor);
            }
            if (!icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, icon);
            }
            if (!color.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, color);
            }
            if (!footer.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, footer);
            }
            if (!note.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, note);
            }
            if (!summary.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, summary);
            }
            if (!extra.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, extra);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return readFrom(input);
        }

        /**
         * Reads all fourteen known fields in any order. The header merges into an existing
         * Profile, the two repeated fields append, and every other field is overwritten by its
         * last occurrence.
         */
        public Response readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                case 0: return this;
                case 10: {
                    // Creating the Profile only when absent means a second header occurrence
                    // merges into the first: a later header carrying only an email keeps the
                    // earlier name.
                    if (header == null) {
                        header = new Profile();
                    }
                    input.readMessage(header);
                    break;
                }
                // Items and options use the same batching as Section: each run of consecutive
                // equal tags is counted, the array is grown once, and the new entries are appended
                // after the existing ones.
                case 18: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                    int i = items == null ? 0 : items.length;
                    Record[] newArray = new Record[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(items, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Record();
                        input.readMessage(newArray[i]);
                        // Consumes the next tag 18, so the following readMessage starts at that
                        // entry's length prefix.
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new Record();
                    input.readMessage(newArray[i]);
                    items = newArray;
                    break;
                }
                case 26: {
                    // Field 3 is tag 26 (3 << 3 | 2). Options separated by an item or another
                    // field form two runs, and each run extends the array by its own count.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                    int i = options == null ? 0 : options.length;
                    Option[] newArray = new Option[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(options, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Option();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new Option();
                    input.readMessage(newArray[i]);
                    options = newArray;
                    break;
                }
                case 34: {
                    title = input.readString();
                    break;
                }
                case 42: {
                    subtitle = input.readString();
                    break;
                }
                // Field 6 as a varint: 6 << 3 | 0 = 48; readBool treats any non-zero varint as
                // true.
                case 48: {
                    hasMore = input.readBool();
                    break;
                }
                // Field 7, length-delimited: 7 << 3 | 2 = 58. The remaining cases step by 8 per
                // field number, up to 14 << 3 | 2 = 114 for extra.
                case 58: {
                    nextPageToken = input.readString();
                    break;
                }
                case 66: {
                    cursor = input.readString();
                    break;
                }
                case 74: {
                    icon = input.readString();
                    break;
                }
                case 82: {
                    color = input.readString();
                    break;
                }
                case 90: {
                    footer = input.readString();
                    break;
                }
                case 98: {
                    note = input.readString();
                    break;
                }
                case 106: {
                    summary = input.readString();
                    break;
                }
                case 114: {
                    extra = input.readString();
                    break;
                }
                // Also receives any known field number sent with a different wire type, such as
                // field 6 as a string (tag 50); it is skipped and hasMore stays unchanged.
                default: {
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
                }
            }
        }

        public static Response parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Response(), data);
        }

        public static Response parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new Response().readFrom(input);
        }
    }

    /**
     * Two string fields, text and source, on fields 1 and 2, with the same encoding and merging
     * rules as KeyValue.
     */
    public final static class Hint extends MessageNano {
        private static volatile Hint[] cachedEmpty;
        public static Hint[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new Hint[0];
                    }
                }
            }
            return cachedEmpty;
        }

        public String text;
        public String source;

        public Hint() {
            clear();
        }

        public Hint clear() {
            text = "";
            source = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (!text.equals("")) {
                output.writeString(1, text);
            }
            if (!source.equals("")) {
                output.writeString(2, source);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, text);
            }
            if (!source.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, source);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return readFrom(input);
        }

        public Hint readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                case 0: return this;
                case 10: {
                    text = input.readString();
                    break;
                }
                case 18: {
                    source = input.readString();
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

        public static Hint parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Hint(), data);
        }

        public static Hint parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new Hint().readFrom(input);
        }
    }

    /**
     * Three string fields, kind, label and color, on fields 1 to 3; Group holds a repeated list of
     * these as its field 1.
     */
    public final static class Badge extends MessageNano {
        private static volatile Badge[] cachedEmpty;
        public static Badge[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new Badge[0];
                    }
                }
            }
            return cachedEmpty;
        }

        public String kind;
        public String label;
        public String color;

        public Badge() {
            clear();
        }

        public Badge clear() {
            kind = "";
            label = "";
            color = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (!kind.equals("")) {
                output.writeString(1, kind);
            }
            if (!label.equals("")) {
                output.writeString(2, label);
            }
            if (!color.equals("")) {
                output.writeString(3, color);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!kind.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, kind);
            }
            if (!label.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, label);
            }
            if (!color.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, color);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return readFrom(input);
        }

        public Badge readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                case 0: return this;
                case 10: {
                    kind = input.readString();
                    break;
                }
                case 18: {
                    label = input.readString();
                    break;
                }
                case 26: {
                    color = input.readString();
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

        public static Badge parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Badge(), data);
        }

        public static Badge parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new Badge().readFrom(input);
        }
    }

    /**
     * Badge list with display settings: repeated Badge members (field 1), a visible flag (2), a
     * caption string (3) and two int32 fields, priority (4) and limit (5).
     */
    public final static class Group extends MessageNano {
        private static volatile Group[] cachedEmpty;
        public static Group[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new Group[0];
                    }
                }
            }
            return cachedEmpty;
        }

        // Badge group (collection of individual badges)
        public Badge[] members;
        /**
         * False by default and then omitted from the output, so a parsed Group reports false both
         * when the sender wrote false and when it wrote nothing.
         */
        public boolean visible;
        public String caption;
        /**
         * int32 values are encoded as varints, and a negative number is sign-extended to ten
         * bytes: priority -1 costs 1 tag byte plus 10, while priority 1 costs 2 bytes in total.
         */
        public int priority;
        public int limit;

        public Group() {
            clear();
        }

        public Group clear() {
            members = Badge.emptyArray();
            visible = false;
            caption = "";
            priority = 0;
            limit = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (members != null && members.length > 0) {
                for (int i = 0; i < members.length; i++) {
                    Badge element = members[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (visible != false) {
                output.writeBool(2, visible);
            }
            if (!caption.equals("")) {
                output.writeString(3, caption);
            }
            // Zero is skipped like the other defaults; any non-zero value, negative ones included,
            // is written.
            if (priority != 0) {
                output.writeInt32(4, priority);
            }
            if (limit != 0) {
                output.writeInt32(5, limit);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (members != null && members.length > 0) {
                for (int i = 0; i < members.length; i++) {
                    Badge element = members[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (visible != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, visible);
            }
            if (!caption.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, caption);
            }
            // Follows the same varint width rules as writeInt32; computeInt32Size(4, 300) is 1 + 2
            // = 3 bytes because 300 needs two 7-bit groups.
            if (priority != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, priority);
            }
            if (limit != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, limit);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return readFrom(input);
        }

        public Group readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                case 0: return this;
                case 10: {
                    // Members are batched exactly like Section entries; tag 10 here is field 1 of
                    // Group, not of Badge.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = members == null ? 0 : members.length;
                    Badge[] newArray = new Badge[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(members, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Badge();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new Badge();
                    input.readMessage(newArray[i]);
                    members = newArray;
                    break;
                }
                case 16: {
                    visible = input.readBool();
                    break;
                }
                case 26: {
                    caption = input.readString();
                    break;
                }
                // Field 4 as a varint: 4 << 3 | 0 = 32; readInt32 reads the full varint, so a
                // ten-byte negative encoding restores the negative value.
                case 32: {
                    priority = input.readInt32();
                    break;
                }
                // Field 5 as a varint: 5 << 3 | 0 = 40.
                case 40: {
                    limit = input.readInt32();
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

        public static Group parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Group(), data);
        }

        public static Group parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new Group().readFrom(input);
        }
    }

    /**
     * Four string fields, name, email, phone and avatarUrl, on fields 1 to 4; it appears singly as
     * the Response header and as a repeated list in Listing.
     */
    public final static class Profile extends MessageNano {
        private static volatile Profile[] cachedEmpty;
        public static Profile[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new Profile[0];
                    }
                }
            }
            return cachedEmpty;
        }

        public String name;
        public String email;
        public String phone;
        public String avatarUrl;

        public Profile() {
            clear();
        }

        public Profile clear() {
            name = "";
            email = "";
            phone = "";
            avatarUrl = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // Each field is written only when non-empty, so a Profile holding just a name costs 2
            // bytes plus the name's UTF-8 length, as long as that length is under 128.
            if (!name.equals("")) {
                output.writeString(1, name);
            }
            if (!email.equals("")) {
                output.writeString(2, email);
            }
            if (!phone.equals("")) {
                output.writeString(3, phone);
            }
            if (!avatarUrl.equals("")) {
                output.writeString(4, avatarUrl);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, name);
            }
            if (!email.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, email);
            }
            if (!phone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, phone);
            }
            if (!avatarUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, avatarUrl);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return readFrom(input);
        }

        public Profile readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                case 0: return this;
                case 10: {
                    name = input.readString();
                    break;
                }
                case 18: {
                    email = input.readString();
                    break;
                }
                case 26: {
                    phone = input.readString();
                    break;
                }
                // Field 4, length-delimited: 4 << 3 | 2 = 34.
                case 34: {
                    avatarUrl = input.readString();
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

        public static Profile parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Profile(), data);
        }

        public static Profile parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new Profile().readFrom(input);
        }
    }

    /**
     * Page of Profile entries with a completion flag, a cursor string and a total count, on fields
     * 1 to 4.
     */
    public final static class Listing extends MessageNano {
        private static volatile Listing[] cachedEmpty;
        public static Listing[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new Listing[0];
                    }
                }
            }
            return cachedEmpty;
        }

        public Profile[] profiles;
        public boolean complete;
        public String cursor;
        /**
         * An int32 on field 4 (tag 32); after parsing, a count of zero cannot be told apart from a
         * count that was never sent.
         */
        public int totalCount;

        public Listing() {
            clear();
        }

        public Listing clear() {
            profiles = Profile.emptyArray();
            complete = false;
            cursor = "";
            totalCount = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (profiles != null && profiles.length > 0) {
                for (int i = 0; i < profiles.length; i++) {
                    Profile element = profiles[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (complete != false) {
                output.writeBool(2, complete);
            }
            if (!cursor.equals("")) {
                output.writeString(3, cursor);
            }
            // Written only when non-zero; a count of 0 produces no bytes at all.
            if (totalCount != 0) {
                output.writeInt32(4, totalCount);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (profiles != null && profiles.length > 0) {
                for (int i = 0; i < profiles.length; i++) {
                    Profile element = profiles[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (complete != false) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, complete);
            }
            if (!cursor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, cursor);
            }
            if (totalCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(4, totalCount);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return readFrom(input);
        }

        public Listing readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                case 0: return this;
                // Profiles are appended in the order read; merging two inputs with 3 and 2
                // profiles into one Listing leaves 5 entries.
                case 10: {
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = profiles == null ? 0 : profiles.length;
                    Profile[] newArray = new Profile[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(profiles, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Profile();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new Profile();
                    input.readMessage(newArray[i]);
                    profiles = newArray;
                    break;
                }
                case 16: {
                    complete = input.readBool();
                    break;
                }
                case 26: {
                    cursor = input.readString();
                    break;
                }
                // Field 4 as a varint: 4 << 3 | 0 = 32.
                case 32: {
                    totalCount = input.readInt32();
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

        public static Listing parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Listing(), data);
        }

        public static Listing parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new Listing().readFrom(input);
        }
    }

    /**
     * Flat record of nineteen strings and two int32 fields, width and height, numbered 1 to 21 in
     * declaration order; nothing in it is nested or repeated.
     */
    public final static class Detail extends MessageNano {
        private static volatile Detail[] cachedEmpty;
        public static Detail[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new Detail[0];
                    }
                }
            }
            return cachedEmpty;
        }

        public String title;
        public String subtitle;
        public String description;
        public String author;
        public String publisher;
        public String version;
        public String language;
        public String category;
        public String website;
        public String email;
        public String phone;
        public String address;
        public String city;
        public String region;
        public String country;
        public String postalCode;
        /**
         * Coordinates are held as strings, so writeTo and readFrom pass their text through
         * unchanged, with no numeric parsing or range check.
         */
        public String latitude;
        public String longitude;
        /**
         * The only numeric fields in Detail; like the other int32 values they are omitted when 0,
         * and negative values take ten bytes.
         */
        public int width;
        public int height;
        public String signature;

        public Detail() {
            clear();
        }

        public Detail clear() {
            title = "";
            subtitle = "";
            description = "";
            author = "";
            publisher = "";
            version = "";
            language = "";
            category = "";
            website = "";
            email = "";
            phone = "";
            address = "";
            city = "";
            region = "";
            country = "";
            postalCode = "";
            latitude = "";
            longitude = "";
            width = 0;
            height = 0;
            signature = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (!title.equals("")) {
                output.writeString(1, title);
            }
            if (!subtitle.equals("")) {
                output.writeString(2, subtitle);
            }
            if (!description.equals("")) {
                output.writeString(3, description);
            }
            if (!author.equals("")) {
                output.writeString(4, author);
            }
            if (!publisher.equals("")) {
                output.writeString(5, publisher);
            }
            if (!version.equals("")) {
                output.writeString(6, version);
            }
            if (!language.equals("")) {
                output.writeString(7, language);
            }
            if (!category.equals("")) {
                output.writeString(8, category);
            }
            if (!website.equals("")) {
                output.writeString(9, website);
            }
            if (!email.equals("")) {
                output.writeString(10, email);
            }
            if (!phone.equals("")) {
                output.writeString(11, phone);
            }
            if (!address.equals("")) {
                output.writeString(12, address);
            }
            if (!city.equals("")) {
                output.writeString(13, city);
            }
            if (!region.equals("")) {
                output.writeString(14, region);
            }
            if (!country.equals("")) {
                output.writeString(15, country);
            }
            // From field 16 onward the tag no longer fits in seven bits, so each of these fields
            // costs two tag bytes instead of one; the size computation accounts for this.
            if (!postalCode.equals("")) {
                output.writeString(16, postalCode);
            }
            if (!latitude.equals("")) {
                output.writeString(17, latitude);
            }
            if (!longitude.equals("")) {
                output.writeString(18, longitude);
            }
            if (width != 0) {
                output.writeInt32(19, width);
            }
            if (height != 0) {
                output.writeInt32(20, height);
            }
            if (!signature.equals("")) {
                output.writeString(21, signature);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must cover the same fields as writeTo; a field added to one method but not the other
            // makes a length prefix computed from this size disagree with the bytes that actually
            // follow.
            int size = super.computeSerializedSize();
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, title);
            }
            if (!subtitle.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, subtitle);
            }
            if (!description.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, description);
            }
            if (!author.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, author);
            }
            if (!publisher.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, publisher);
            }
            if (!version.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, version);
            }
            if (!language.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, language);
            }
            if (!category.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, category);
            }
            if (!website.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, website);
            }
            if (!email.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, email);
            }
            if (!phone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, phone);
            }
            if (!address.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, address);
            }
            if (!city.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, city);
            }
            if (!region.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, region);
            }
            if (!country.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, country);
            }
            if (!postalCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(16, postalCode);
            }
            if (!latitude.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(17, latitude);
            }
            if (!longitude.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(18, longitude);
            }
            if (width != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(19, width);
            }
            if (height != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(20, height);
            }
            if (!signature.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(21, signature);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return readFrom(input);
        }

        /**
         * Matches each of the twenty-one fields by its exact tag value, so the order of fields in
         * the input does not matter.
         */
        public Detail readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                case 0: return this;
                case 10: {
                    title = input.readString();
                    break;
                }
                case 18: {
                    subtitle = input.readString();
                    break;
                }
                case 26: {
                    description = input.readString();
                    break;
                }
                case 34: {
                    author = input.readString();
                    break;
                }
                case 42: {
                    publisher = input.readString();
                    break;
                }
                case 50: {
                    version = input.readString();
                    break;
                }
                case 58: {
                    language = input.readString();
                    break;
                }
                case 66: {
                    category = input.readString();
                    break;
                }
                case 74: {
                    website = input.readString();
                    break;
                }
                case 82: {
                    email = input.readString();
                    break;
                }
                case 90: {
                    phone = input.readString();
                    break;
                }
                case 98: {
                    address = input.readString();
                    break;
                }
                case 106: {
                    city = input.readString();
                    break;
                }
                case 114: {
                    region = input.readString();
                    break;
                }
                case 122: {
                    country = input.readString();
                    break;
                }
                // Field 16, length-delimited: 16 << 3 | 2 = 130, which is read as a two-byte
                // varint.
                case 130: {
                    postalCode = input.readString();
                    break;
                }
                case 138: {
                    latitude = input.readString();
                    break;
                }
                case 146: {
                    longitude = input.readString();
                    break;
                }
                // Field 19 as a varint: 19 << 3 | 0 = 152.
                case 152: {
                    width = input.readInt32();
                    break;
                }
                case 160: {
                    height = input.readInt32();
                    break;
                }
                // Field 21, length-delimited: 21 << 3 | 2 = 170.
                case 170: {
                    signature = input.readString();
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

        public static Detail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Detail(), data);
        }

        public static Detail parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new Detail().readFrom(input);
        }
    }

    /**
     * File reference with fileName, mimeType and url strings on fields 1 to 3; Bundle2 holds a
     * repeated list of these.
     */
    public final static class Attachment extends MessageNano {
        private static volatile Attachment[] cachedEmpty;
        public static Attachment[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new Attachment[0];
                    }
                }
            }
            return cachedEmpty;
        }

        public String fileName;
        public String mimeType;
        public String url;

        public Attachment() {
            clear();
        }

        public Attachment clear() {
            fileName = "";
            mimeType = "";
            url = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            if (!fileName.equals("")) {
                output.writeString(1, fileName);
            }
            if (!mimeType.equals("")) {
                output.writeString(2, mimeType);
            }
            if (!url.equals("")) {
                output.writeString(3, url);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!fileName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, fileName);
            }
            if (!mimeType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, mimeType);
            }
            if (!url.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, url);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return readFrom(input);
        }

        public Attachment readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                case 0: return this;
                case 10: {
                    fileName = input.readString();
                    break;
                }
                case 18: {
                    mimeType = input.readString();
                    break;
                }
                // Field 3, length-delimited: 3 << 3 | 2 = 26.
                case 26: {
                    url = input.readString();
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

        public static Attachment parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Attachment(), data);
        }

        public static Attachment parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new Attachment().readFrom(input);
        }
    }

    /**
     * Wrapper whose only content is a repeated list of Attachment messages on field 1; with an
     * empty list it writes nothing of its own.
     */
    public final static class Bundle2 extends MessageNano {
        private static volatile Bundle2[] cachedEmpty;
        public static Bundle2[] emptyArray() {
            if (cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (cachedEmpty == null) {
                        cachedEmpty = new Bundle2[0];
                    }
                }
            }
            return cachedEmpty;
        }

        /**
         * Set to the shared empty Attachment array by clear; after readFrom it holds a newly
         * allocated array containing the earlier entries followed by the new ones.
         */
        public Attachment[] attachments;

        public Bundle2() {
            clear();
        }

        public Bundle2 clear() {
            attachments = Attachment.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws java.io.IOException {
            // Each non-null attachment is written with its own tag 10 and a length-prefixed body;
            // null slots are left out.
            if (attachments != null && attachments.length > 0) {
                for (int i = 0; i < attachments.length; i++) {
                    Attachment element = attachments[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (attachments != null && attachments.length > 0) {
                for (int i = 0; i < attachments.length; i++) {
                    Attachment element = attachments[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return readFrom(input);
        }

        /**
         * Like Record, loops with while until readTag gives 0; an end-group tag reaching the
         * default branch also ends the read.
         */
        public Bundle2 readFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            int tag;
            while((tag = input.readTag()) != 0) {
                switch (tag) {
                case 10: {
                    // Batch size for the current run of tag 10: three attachments back to back
                    // give 3, while an attachment, then an unknown field, then another attachment
                    // give 1 twice.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = attachments == null ? 0 : attachments.length;
                    Attachment[] newArray = new Attachment[i + arrayLength];
                    if (i != 0) {
                        System.arraycopy(attachments, 0, newArray, 0, i);
                    }
                    for (; i < newArray.length - 1; i++) {
                        newArray[i] = new Attachment();
                        input.readMessage(newArray[i]);
                        input.readTag();
                    }
                    // Last one without readTag.
                    newArray[i] = new Attachment();
                    input.readMessage(newArray[i]);
                    attachments = newArray;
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
            // Reached when readTag reports the end of input.
            return this;
        }

        /**
         * Parses a whole serialized byte array; the returned Bundle2 holds only the attachments
         * found in data, since it starts from a cleared instance.
         */
        public static Bundle2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Bundle2(), data);
        }

        public static Bundle2 parseFrom(CodedInputByteBufferNano input) throws java.io.IOException {
            return new Bundle2().readFrom(input);
        }
    }
}
