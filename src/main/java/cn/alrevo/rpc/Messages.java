/*
 * Defines protocol buffer message types on the nano runtime, each holding public fields plus a
 * reset to defaults, a writer, a size counter and a tag-driven reader. For every type, writeTo and
 * computeSerializedSize walk the fields in the same field-number order and skip the same default
 * values, because the library takes the counted size as the length prefix of a nested message.
 * readFrom loops over tags until the input ends: it overwrites scalar fields, appends to repeated
 * arrays and merges into a nested message that already exists. Catalog nests arrays of Record,
 * Detail and Info, Group nests Info, and the two wrappers each hold one CommonProto.AppInfo
 * payload. Static parseFrom and parseFromStream create a fresh instance and fill it from a byte
 * array or from an already open input.
 */
package cn.alrevo.rpc;

/**
 * Acts as a namespace for the message classes; as interface members they are implicitly public and
 * static, so callers name them as Messages.Record, Messages.Catalog and so on.
 */
public interface Messages {
    /**
     * Field 1 (root): payload
     */
    final class MessageWrapper extends com.google.protobuf.nano.MessageNano {
        /**
         * Null means absent: reset sets it to null, writeTo and computeSerializedSize leave it out
         * when null, and readFrom creates it only when a field-1 entry arrives.
         */
        public cn.alrevo.rpc.CommonProto.AppInfo payload;
        /**
         * Returns one shared zero-length array per class, created on the first call, so every
         * default repeated field of this type can point at the same instance instead of
         * allocating.
         */
        public static MessageWrapper[] emptyArray() {
            // The unlocked check skips the lock once the array exists; the second check, inside
            // the lock, stops two threads that both saw null from each building an array.
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new MessageWrapper[0];
                }
            }
            return _emptyArray;
        }
        /**
         * volatile makes the assignment made inside the lock visible to threads doing the unlocked
         * read in emptyArray.
         */
        private static volatile MessageWrapper[] _emptyArray;
        /**
         * Runs reset so that fields start at the message defaults rather than at whatever the
         * field declarations alone would leave.
         */
        public MessageWrapper() {
            reset();
        }

        /**
         * Restores defaults and returns this for chaining; setting cachedSize to -1 marks the size
         * cached by the library as unknown, so the next size request recomputes it instead of
         * reusing a value from before the reset.
         */
        public MessageWrapper reset() {
            payload = null;
            cachedSize = -1;
            return this;
        }
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            // A null payload is left out of the output, matching the same null test in
            // computeSerializedSize.
            if (payload != null) {
                // Writes tag 10 (field 1, length-delimited), then the payload's byte length as a
                // varint, then the payload's own bytes.
                output.writeMessage(1, payload);
            }
            super.writeTo(output);
        }
        @Override
        protected int computeSerializedSize() {
            // Counts exactly the fields writeTo writes, under the same conditions; a mismatch
            // would give a length prefix that disagrees with the bytes written.
            int size=super.computeSerializedSize();
            if (payload!=null) {
                // computeMessageSize adds the one-byte tag, the varint holding the payload's
                // length and the payload's size; a 5-byte payload adds 1 + 1 + 5 = 7.
                size+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, payload);
            }
            return size;
        }
        @Override
        public com.google.protobuf.nano.MessageNano mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
            return readFrom(input);
        }
        /**
         * Merges input into this instance rather than replacing it: fields absent from the input
         * keep their current values, so a reused object needs reset before parsing into it.
         */
        public MessageWrapper readFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                // readTag yields 0 at the end of the input or of the current length limit, which
                // ends the loop through case 0.
                int tag=input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited nested
                    // message.
                    case 10: {
                        // An existing payload is kept and merged into, so two field-1 entries in
                        // one input combine their fields instead of the second replacing the
                        // first.
                        if (payload == null) {
                            payload = new cn.alrevo.rpc.CommonProto.AppInfo();
                        }
                        input.readMessage(payload);
                        break;
                    }
                    default: {
                        // Any other tag is skipped by the library and not stored in any field, so
                        // it is lost if this message is written again; a false result means an
                        // end-group tag, which ends this message.
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
        /**
         * Parses a whole byte array into a fresh instance; the library's static mergeFrom wraps
         * the bytes in an input and reports malformed data as InvalidProtocolBufferNanoException.
         */
        public static MessageWrapper parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new MessageWrapper(), data);
        }
        /**
         * Reads from an input the caller already holds, possibly positioned or limited, consuming
         * it up to its end or limit; unlike parseFrom it goes straight to readFrom.
         */
        public static MessageWrapper parseFromStream(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
            return new MessageWrapper().readFrom(input);
        }
    }
    /**
     * Field 1 (root): number
     * Field 2 (root): label
     * Field 3 (root): detail
     * Field 4 (root): note
     */
    final class Record extends com.google.protobuf.nano.MessageNano {
        /**
         * Encoded as an int64 varint; zero is the default and is never written, so 0 and absent
         * read back the same, and a negative value always takes ten bytes on the wire.
         */
        public long number;
        /**
         * String fields default to "" and must be non-null whenever the message is written or
         * sized, because both paths call equals on them.
         */
        public String label;
        public String detail;
        public String note;
        public static Record[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new Record[0];
                }
            }
            return _emptyArray;
        }
        private static volatile Record[] _emptyArray;
        public Record() {
            reset();
        }

        public Record reset() {
            number = 0;
            label = "";
            detail = "";
            note = "";
            cachedSize = -1;
            return this;
        }
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            // Zero is skipped; number 300 costs 3 bytes, tag 8 in one byte plus 300 as a two-byte
            // varint.
            if (number != 0) {
                output.writeInt64(1, number);
            }
            // Empty strings are skipped, so after a round trip an empty label and a missing one
            // cannot be told apart.
            if (!label.equals("")) {
                output.writeString(2, label);
            }
            if (!detail.equals("")) {
                output.writeString(3, detail);
            }
            if (!note.equals("")) {
                output.writeString(4, note);
            }
            super.writeTo(output);
        }
        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo condition for condition, so the cached size matches the bytes that
            // writeTo emits.
            int size=super.computeSerializedSize();
            if (number!=0) {
                size+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt64Size(1, number);
            }
            if (!label.equals("")) {
                // computeStringSize covers the tag, the length varint and the UTF-8 bytes; a label
                // "abc" adds 1 + 1 + 3 = 5.
                size+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, label);
            }
            if (!detail.equals("")) {
                size+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, detail);
            }
            if (!note.equals("")) {
                size+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, note);
            }
            return size;
        }
        @Override
        public com.google.protobuf.nano.MessageNano mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
            return readFrom(input);
        }
        public Record readFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag=input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 with wire type 0, a varint, matching writeInt64; a field-1
                    // entry sent with another wire type falls to the default case and is skipped.
                    case 8: {
                        number = input.readInt64();
                        break;
                    }
                    // Tags 18, 26 and 34 are fields 2, 3 and 4 with wire type 2; readString
                    // decodes one length-prefixed UTF-8 value and overwrites any earlier one, so
                    // the last occurrence wins.
                    case 18: {
                        label = input.readString();
                        break;
                    }
                    case 26: {
                        detail = input.readString();
                        break;
                    }
                    case 34: {
                        note = input.readString();
                        break;
                    }
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
        public static Record parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new Record(), data);
        }
        public static Record parseFromStream(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
            return new Record().readFrom(input);
        }
    }
    /**
     * Field 1 (root): item1
     * Field 2 (root): item2
     * Field 3 (root): item3
     * Field 4 (root): item4
     * Field 5 (root): item5
     * Field 6 (root): item6
     * Field 7 (root): item7
     * Field 8 (root): item8
     */
    final class Detail extends com.google.protobuf.nano.MessageNano {
        /**
         * Eight independent strings numbered 1 to 8; all have one-byte tags, since field numbers
         * up to 15 fit the tag in a single byte.
         */
        public String item1;
        public String item2;
        public String item3;
        public String item4;
        public String item5;
        public String item6;
        public String item7;
        public String item8;
        public static Detail[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new Detail[0];
                }
            }
            return _emptyArray;
        }
        private static volatile Detail[] _emptyArray;
        public Detail() {
            reset();
        }

        /**
         * Every item goes back to "", which keeps the non-null rule that writeTo and
         * computeSerializedSize depend on.
         */
        public Detail reset() {
            item1 = "";
            item2 = "";
            item3 = "";
            item4 = "";
            item5 = "";
            item6 = "";
            item7 = "";
            item8 = "";
            cachedSize = -1;
            return this;
        }
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            // Items go out in number order, each only when non-empty, so a Detail with every item
            // empty writes no bytes of its own.
            if (!item1.equals("")) {
                output.writeString(1, item1);
            }
            if (!item2.equals("")) {
                output.writeString(2, item2);
            }
            if (!item3.equals("")) {
                output.writeString(3, item3);
            }
            if (!item4.equals("")) {
                output.writeString(4, item4);
            }
            if (!item5.equals("")) {
                output.writeString(5, item5);
            }
            if (!item6.equals("")) {
                output.writeString(6, item6);
            }
            if (!item7.equals("")) {
                output.writeString(7, item7);
            }
            if (!item8.equals("")) {
                output.writeString(8, item8);
            }
            super.writeTo(output);
        }
        @Override
        protected int computeSerializedSize() {
            // Each non-empty item adds tag, length and content; an item of 10 ASCII characters
            // adds 1 + 1 + 10 = 12.
            int size=super.computeSerializedSize();
            if (!item1.equals("")) {
                size+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, item1);
            }
            if (!item2.equals("")) {
                size+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, item2);
            }
            if (!item3.equals("")) {
                size+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, item3);
            }
            if (!item4.equals("")) {
                size+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, item4);
            }
            if (!item5.equals("")) {
                size+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, item5);
            }
            if (!item6.equals("")) {
                size+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(6, item6);
            }
            if (!item7.equals("")) {
                size+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(7, item7);
            }
            if (!item8.equals("")) {
                size+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(8, item8);
            }
            return size;
        }
        @Override
        public com.google.protobuf.nano.MessageNano mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
            return readFrom(input);
        }
        public Detail readFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag=input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Case values step by 8 because each is field << 3 | 2; item8 is 8 << 3 | 2 =
                    // 66.
                    case 10: {
                        item1 = input.readString();
                        break;
                    }
                    case 18: {
                        item2 = input.readString();
                        break;
                    }
                    case 26: {
                        item3 = input.readString();
                        break;
                    }
                    case 34: {
                        item4 = input.readString();
                        break;
                    }
                    case 42: {
                        item5 = input.readString();
                        break;
                    }
                    case 50: {
                        item6 = input.readString();
                        break;
                    }
                    case 58: {
                        item7 = input.readString();
                        break;
                    }
                    case 66: {
                        item8 = input.readString();
                        break;
                    }
                    // A known field number sent with an unexpected wire type, such as field 1 as a
                    // varint (tag 8), matches no case, lands here and is skipped rather than read
                    // into item1.
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
        public static Detail parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new Detail(), data);
        }
        public static Detail parseFromStream(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
            return new Detail().readFrom(input);
        }
    }
    /**
     * Field 1 (root): first
     * Field 2 (root): second
     * Field 3 (root): third
     * Field 4 (root): fourth
     */
    final class Labels extends com.google.protobuf.nano.MessageNano {
        /**
         * Four strings numbered 1 to 4, defaulting to "" and skipped when empty, like Record's
         * string fields.
         */
        public String first;
        public String second;
        public String third;
        public String fourth;
        public static Labels[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new Labels[0];
                }
            }
            return _emptyArray;
        }
        private static volatile Labels[] _emptyArray;
        public Labels() {
            reset();
        }

        public Labels reset() {
            first = "";
            second = "";
            third = "";
            fourth = "";
            cachedSize = -1;
            return this;
        }
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            // Written in number order under the same empty checks that computeSerializedSize
            // applies below.
            if (!first.equals("")) {
                output.writeString(1, first);
            }
            if (!second.equals("")) {
                output.writeString(2, second);
            }
            if (!third.equals("")) {
                output.writeString(3, third);
            }
            if (!fourth.equals("")) {
                output.writeString(4, fourth);
            }
            super.writeTo(output);
        }
        @Override
        protected int computeSerializedSize() {
            int size=super.computeSerializedSize();
            if (!first.equals("")) {
                size+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, first);
            }
            if (!second.equals("")) {
                size+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, second);
            }
            if (!third.equals("")) {
                size+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, third);
            }
            if (!fourth.equals("")) {
                size+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, fourth);
            }
            return size;
        }
        @Override
        public com.google.protobuf.nano.MessageNano mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
            return readFrom(input);
        }
        public Labels readFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag=input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Later occurrences overwrite earlier ones, so merging a second Labels input
                    // keeps its values for the fields it carries and leaves the others as they
                    // were.
                    case 10: {
                        first = input.readString();
                        break;
                    }
                    case 18: {
                        second = input.readString();
                        break;
                    }
                    case 26: {
                        third = input.readString();
                        break;
                    }
                    case 34: {
                        fourth = input.readString();
                        break;
                    }
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
        public static Labels parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new Labels(), data);
        }
        public static Labels parseFromStream(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
            return new Labels().readFrom(input);
        }
    }
    /**
     * Field 1 (root): title
     * Field 2 (root): subtitle
     * Field 3 (root): author
     * Field 4 (root): publisher
     * Field 5 (root): edition
     * Field 6 (root): isbn
     * Field 7 (root): category
     * Field 8 (root): summary
     * Field 9 (root): keywords
     * Field 10 (root): language
     * Field 11 (root): region
     * Field 12 (root): format
     * Field 13 (root): rating
     * Field 14 (root): reviewer
     * Field 15 (root): series
     * Field 16 (root): website
     * Field 17 (root): imageUrl
     * Field 18 (repeated): records,array message
     * Field 19 (root): created
     * Field 20 (root): updated
     * Field 21 (root): origin
     * Field 22 (root): notes
     * Field 23 (repeated): tags,array string
     * Field 24 (repeated): details,array message
     * Field 25 (repeated): infos,array message
     */
    final class Catalog extends com.google.protobuf.nano.MessageNano {
        /**
         * Fields 1 to 15 use one-byte tags and fields 16 to 25 two-byte tags, which is why the
         * case values in readFrom pass 127 from website onward.
         */
        public String title;
        public String subtitle;
        public String author;
        public String publisher;
        public String edition;
        public String isbn;
        public String category;
        public String summary;
        public String keywords;
        public String language;
        public String region;
        public String format;
        public String rating;
        public String reviewer;
        public String series;
        public String website;
        public String imageUrl;
        /**
         * Repeated Record under field 18; defaults to the shared empty array and may be set to
         * null or hold null slots, both of which writeTo and computeSerializedSize pass over.
         */
        public Record records[];
        public String created;
        public String updated;
        public String origin;
        public String notes;
        /**
         * Repeated strings under field 23, defaulting to the library's shared empty string array;
         * null slots are left out of both output and size.
         */
        public String tags[];
        public Detail details[];
        /**
         * Uses Info, declared further down in this interface; nested classes can refer to each
         * other regardless of order.
         */
        public Info infos[];
        public static Catalog[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new Catalog[0];
                }
            }
            return _emptyArray;
        }
        private static volatile Catalog[] _emptyArray;
        public Catalog() {
            reset();
        }

        /**
         * Repeated fields get shared zero-length arrays rather than null; readFrom always builds a
         * new array when appending, so the shared instances are never written into.
         */
        public Catalog reset() {
            title = "";
            subtitle = "";
            author = "";
            publisher = "";
            edition = "";
            isbn = "";
            category = "";
            summary = "";
            keywords = "";
            language = "";
            region = "";
            format = "";
            rating = "";
            reviewer = "";
            series = "";
            website = "";
            imageUrl = "";
            records = cn.alrevo.rpc.Messages.Record.emptyArray();
            created = "";
            updated = "";
            origin = "";
            notes = "";
            tags = com.google.protobuf.nano.WireFormatNano.EMPTY_STRING_ARRAY;
            details = cn.alrevo.rpc.Messages.Detail.emptyArray();
            infos = cn.alrevo.rpc.Messages.Info.emptyArray();
            cachedSize = -1;
            return this;
        }
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            // Output follows field numbering, so the repeated records at 18 come between imageUrl
            // at 17 and created at 19 rather than being grouped with the other arrays.
            if (!title.equals("")) {
                output.writeString(1, title);
            }
            if (!subtitle.equals("")) {
                output.writeString(2, subtitle);
            }
            if (!author.equals("")) {
                output.writeString(3, author);
            }
            if (!publisher.equals("")) {
                output.writeString(4, publisher);
            }
            if (!edition.equals("")) {
                output.writeString(5, edition);
            }
            if (!isbn.equals("")) {
                output.writeString(6, isbn);
            }
            if (!category.equals("")) {
                output.writeString(7, category);
            }
            if (!summary.equals("")) {
                output.writeString(8, summary);
            }
            if (!keywords.equals("")) {
                output.writeString(9, keywords);
            }
            if (!language.equals("")) {
                output.writeString(10, language);
            }
            if (!region.equals("")) {
                output.writeString(11, region);
            }
            if (!format.equals("")) {
                output.writeString(12, format);
            }
            if (!rating.equals("")) {
                output.writeString(13, rating);
            }
            if (!reviewer.equals("")) {
                output.writeString(14, reviewer);
            }
            if (!series.equals("")) {
                output.writeString(15, series);
            }
            // From field 16 on, each tag takes two bytes; website's tag 130 goes out as the varint
            // bytes 0x82 0x01.
            if (!website.equals("")) {
                output.writeString(16, website);
            }
            if (!imageUrl.equals("")) {
                output.writeString(17, imageUrl);
            }
            // Each element becomes its own field-18 entry, in array order, which is the form
            // readFrom counts and reads back in batches.
            if (records!=null && records.length>0) {
                for (int i = 0; i < records.length; i++) {
                    Record element = records[i];
                    // Null slots are dropped, so a records array of length 3 with one null reads
                    // back with length 2 and later indices shift down by one.
                    if (element!=null) {
                        output.writeMessage(18, element);
                    }
                }
            }
            if (!created.equals("")) {
                output.writeString(19, created);
            }
            if (!updated.equals("")) {
                output.writeString(20, updated);
            }
            if (!origin.equals("")) {
                output.writeString(21, origin);
            }
            if (!notes.equals("")) {
                output.writeString(22, notes);
            }
            if (tags!=null && tags.length>0) {
                for (int i = 0; i < tags.length; i++) {
                    String element = tags[i];
                    if (element!=null) {
                        // Each string gets its own field-23 entry, tag plus length plus bytes;
                        // strings are never packed together in one entry.
                        output.writeString(23, element);
                    }
                }
            }
            if (details!=null && details.length>0) {
                for (int i = 0; i < details.length; i++) {
                    Detail element = details[i];
                    if (element!=null) {
                        // A Detail with every item empty still yields an entry: tag 194 in two
                        // bytes plus a zero length byte, 3 bytes in all, and reading it back
                        // creates an empty Detail in that slot.
                        output.writeMessage(24, element);
                    }
                }
            }
            if (infos!=null && infos.length>0) {
                for (int i = 0; i < infos.length; i++) {
                    Info element = infos[i];
                    if (element!=null) {
                        output.writeMessage(25, element);
                    }
                }
            }
            super.writeTo(output);
        }
        @Override
        protected int computeSerializedSize() {
            // Must visit fields exactly as writeTo does, including skipping null array slots, for
            // the size to agree with the output.
            int size=super.computeSerializedSize();
            if (!title.equals("")) {
                size+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, title);
            }
            if (!subtitle.equals("")) {
                size+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, subtitle);
            }
            if (!author.equals("")) {
                size+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, author);
            }
            if (!publisher.equals("")) {
                size+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, publisher);
            }
            if (!edition.equals("")) {
                size+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, edition);
            }
            if (!isbn.equals("")) {
                size+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(6, isbn);
            }
            if (!category.equals("")) {
                size+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(7, category);
            }
            if (!summary.equals("")) {
                size+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(8, summary);
            }
            if (!keywords.equals("")) {
                size+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(9, keywords);
            }
            if (!language.equals("")) {
                size+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(10, language);
            }
            if (!region.equals("")) {
                size+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(11, region);
            }
            if (!format.equals("")) {
                size+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(12, format);
            }
            if (!rating.equals("")) {
                size+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(13, rating);
            }
            if (!reviewer.equals("")) {
                size+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(14, reviewer);
            }
            if (!series.equals("")) {
                size+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(15, series);
            }
            if (!website.equals("")) {
                size+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(16, website);
            }
            if (!imageUrl.equals("")) {
                size+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(17, imageUrl);
            }
            if (records!=null && records.length>0) {
                for (int i = 0; i < records.length; i++) {
                    Record element = records[i];
                    if (element!=null) {
                        // computeMessageSize includes the two-byte tag of field 18 for every
                        // non-null record, so each record costs its own size plus its length
                        // varint plus 2.
                        size+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(18, element);
                    }
                }
            }
            if (!created.equals("")) {
                size+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(19, created);
            }
            if (!updated.equals("")) {
                size+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(20, updated);
            }
            if (!origin.equals("")) {
                size+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(21, origin);
            }
            if (!notes.equals("")) {
                size+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(22, notes);
            }
            if (tags!=null && tags.length>0) {
                // Only non-null elements are counted, so the per-element tag bytes added below
                // match the entries writeTo emits.
                int dataCount = 0;
                int dataSize = 0;
                for (int i = 0; i < tags.length; i++) {
                    String element = tags[i];
                    if (element!=null) {
                        dataCount++;
                        // computeStringSizeNoTag covers the length varint and UTF-8 bytes: tags
                        // {"ab", null, "xyz"} give 3 + 4 = 7, then 2 tag bytes for each of the 2
                        // counted elements make 11.
                        dataSize+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSizeNoTag(element);
                    }
                }
                // The tag of field 23 takes two bytes per element.
                size+=dataSize+dataCount * 2;
            }
            if (details!=null && details.length>0) {
                for (int i = 0; i < details.length; i++) {
                    Detail element = details[i];
                    if (element!=null) {
                        size+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(24, element);
                    }
                }
            }
            if (infos!=null && infos.length>0) {
                for (int i = 0; i < infos.length; i++) {
                    Info element = infos[i];
                    if (element!=null) {
                        size+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(25, element);
                    }
                }
            }
            return size;
        }
        @Override
        public com.google.protobuf.nano.MessageNano mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
            return readFrom(input);
        }
        /**
         * Every field here is length-delimited, so each case value is field << 3 | 2; imageUrl,
         * field 17, is 17 << 3 | 2 = 138.
         */
        public Catalog readFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag=input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        title = input.readString();
                        break;
                    }
                    case 18: {
                        subtitle = input.readString();
                        break;
                    }
                    case 26: {
                        author = input.readString();
                        break;
                    }
                    case 34: {
                        publisher = input.readString();
                        break;
                    }
                    case 42: {
                        edition = input.readString();
                        break;
                    }
                    case 50: {
                        isbn = input.readString();
                        break;
                    }
                    case 58: {
                        category = input.readString();
                        break;
                    }
                    case 66: {
                        summary = input.readString();
                        break;
                    }
                    case 74: {
                        keywords = input.readString();
                        break;
                    }
                    case 82: {
                        language = input.readString();
                        break;
                    }
                    case 90: {
                        region = input.readString();
                        break;
                    }
                    case 98: {
                        format = input.readString();
                        break;
                    }
                    case 106: {
                        rating = input.readString();
                        break;
                    }
                    case 114: {
                        reviewer = input.readString();
                        break;
                    }
                    case 122: {
                        series = input.readString();
                        break;
                    }
                    // readTag returns the decoded tag value, so the two-byte tags from here on
                    // still compare as plain ints such as 130.
                    case 130: {
                        website = input.readString();
                        break;
                    }
                    case 138: {
                        imageUrl = input.readString();
                        break;
                    }
                    case 146: {
                        // The library counts how many field-18 entries follow back to back,
                        // including the one whose tag was just read, and returns the input to
                        // where it was, so the new array can be sized once for the whole run.
                        int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 146);
                        // Starting at the current length makes the run append: records already
                        // present, from an earlier run in the same input or from a previous merge,
                        // are copied to the front; a records field set to null counts as empty.
                        int i = records == null ? 0 : records.length;
                        // With 2 records held and 3 consecutive field-18 entries ahead,
                        // arrayLength is 3 and newArray has length 5: indices 0 and 1 are copied,
                        // 2 and 3 are each read then followed by readTag, and 4 is read last.
                        Record[] newArray = new Record[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(records, 0, newArray, 0, i);
                        }
                        // The readTag after each element but the last consumes the next field-18
                        // tag, already known to be there from the count.
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new Record();
                            // readMessage reads the length prefix and limits the input to it, so
                            // the Record's readFrom stops at the element's end by seeing tag 0.
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new Record();
                        // Leaving the tag after the last element unread lets the outer loop's
                        // readTag fetch it and dispatch it to whichever case it belongs to.
                        input.readMessage(newArray[i]);
                        // The field is replaced only after every element has been read, so an
                        // IOException partway through leaves the previous array in place.
                        records = newArray;
                        break;
                    }
                    case 154: {
                        created = input.readString();
                        break;
                    }
                    case 162: {
                        updated = input.readString();
                        break;
                    }
                    case 170: {
                        origin = input.readString();
                        break;
                    }
                    case 178: {
                        notes = input.readString();
                        break;
                    }
                    case 186: {
                        // Same run-at-a-time reading for strings; interleaved entries such as 23,
                        // 22, 23 form two runs, each appended, so the wire order of field-23
                        // values is kept.
                        int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 186);
                        int i = tags == null ? 0 : tags.length;
                        String[] newArray = new String[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(tags, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            // readString consumes one entry's length and bytes; the readTag after
                            // it consumes the following field-23 tag.
                            newArray[i] = input.readString();
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = input.readString();
                        tags = newArray;
                        break;
                    }
                    case 194: {
                        // Details use the run-and-append reading of records with tag 194, field
                        // 24; each element is a fresh Detail filled by readMessage.
                        int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 194);
                        int i = details == null ? 0 : details.length;
                        Detail[] newArray = new Detail[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(details, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new Detail();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new Detail();
                        input.readMessage(newArray[i]);
                        details = newArray;
                        break;
                    }
                    case 202: {
                        // Infos follow the same pattern with tag 202, field 25, appending new Info
                        // elements after any already held.
                        int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 202);
                        int i = infos == null ? 0 : infos.length;
                        Info[] newArray = new Info[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(infos, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new Info();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new Info();
                        input.readMessage(newArray[i]);
                        infos = newArray;
                        break;
                    }
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
        public static Catalog parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new Catalog(), data);
        }
        public static Catalog parseFromStream(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
            return new Catalog().readFrom(input);
        }
    }
    /**
     * Field 1 (root): part1
     * Field 2 (root): part2
     * Field 3 (root): part3
     * Field 4 (root): part4
     * Field 5 (root): part5
     * Field 6 (root): part6
     * Field 7 (root): part7
     * Field 8 (root): part8
     */
    final class Info extends com.google.protobuf.nano.MessageNano {
        /**
         * Eight strings numbered 1 to 8 with the same tags and rules as Detail's items, so bytes
         * written by one of the two classes parse as the other with values landing in the matching
         * positions.
         */
        public String part1;
        public String part2;
        public String part3;
        public String part4;
        public String part5;
        public String part6;
        public String part7;
        public String part8;
        public static Info[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new Info[0];
                }
            }
            return _emptyArray;
        }
        private static volatile Info[] _emptyArray;
        public Info() {
            reset();
        }

        public Info reset() {
            part1 = "";
            part2 = "";
            part3 = "";
            part4 = "";
            part5 = "";
            part6 = "";
            part7 = "";
            part8 = "";
            cachedSize = -1;
            return this;
        }
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            // Parts go out in number order, each only when non-empty, matching
            // computeSerializedSize.
            if (!part1.equals("")) {
                output.writeString(1, part1);
            }
            if (!part2.equals("")) {
                output.writeString(2, part2);
            }
            if (!part3.equals("")) {
                output.writeString(3, part3);
            }
            if (!part4.equals("")) {
                output.writeString(4, part4);
            }
            if (!part5.equals("")) {
                output.writeString(5, part5);
            }
            if (!part6.equals("")) {
                output.writeString(6, part6);
            }
            if (!part7.equals("")) {
                output.writeString(7, part7);
            }
            if (!part8.equals("")) {
                output.writeString(8, part8);
            }
            super.writeTo(output);
        }
        @Override
        protected int computeSerializedSize() {
            int size=super.computeSerializedSize();
            // Each non-empty part adds tag, length and content; all parts empty gives size 0.
            if (!part1.equals("")) {
                size+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, part1);
            }
            if (!part2.equals("")) {
                size+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, part2);
            }
            if (!part3.equals("")) {
                size+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, part3);
            }
            if (!part4.equals("")) {
                size+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(4, part4);
            }
            if (!part5.equals("")) {
                size+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(5, part5);
            }
            if (!part6.equals("")) {
                size+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(6, part6);
            }
            if (!part7.equals("")) {
                size+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(7, part7);
            }
            if (!part8.equals("")) {
                size+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(8, part8);
            }
            return size;
        }
        @Override
        public com.google.protobuf.nano.MessageNano mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
            return readFrom(input);
        }
        /**
         * A part that appears more than once in the input keeps its last value; parts absent from
         * the input keep what they held before.
         */
        public Info readFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag=input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        part1 = input.readString();
                        break;
                    }
                    case 18: {
                        part2 = input.readString();
                        break;
                    }
                    case 26: {
                        part3 = input.readString();
                        break;
                    }
                    case 34: {
                        part4 = input.readString();
                        break;
                    }
                    case 42: {
                        part5 = input.readString();
                        break;
                    }
                    case 50: {
                        part6 = input.readString();
                        break;
                    }
                    case 58: {
                        part7 = input.readString();
                        break;
                    }
                    case 66: {
                        part8 = input.readString();
                        break;
                    }
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
        public static Info parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new Info(), data);
        }
        public static Info parseFromStream(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
            return new Info().readFrom(input);
        }
    }
    /**
     * Field 1 (root): value
     */
    final class Text extends com.google.protobuf.nano.MessageNano {
        /**
         * Single string field 1; an empty value writes no bytes, so an empty Text serializes to
         * zero bytes and parsing an empty array yields a Text whose value is "".
         */
        public String value;
        public static Text[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new Text[0];
                }
            }
            return _emptyArray;
        }
        private static volatile Text[] _emptyArray;
        public Text() {
            reset();
        }

        public Text reset() {
            value = "";
            cachedSize = -1;
            return this;
        }
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            // Only a non-empty value is written, as tag 10, length and UTF-8 bytes; "hi" takes 1 +
            // 1 + 2 = 4 bytes.
            if (!value.equals("")) {
                output.writeString(1, value);
            }
            super.writeTo(output);
        }
        @Override
        protected int computeSerializedSize() {
            int size=super.computeSerializedSize();
            if (!value.equals("")) {
                size+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, value);
            }
            return size;
        }
        @Override
        public com.google.protobuf.nano.MessageNano mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
            return readFrom(input);
        }
        public Text readFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag=input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // A repeated field-1 entry overwrites the earlier value, so the last one read
                    // is kept.
                    case 10: {
                        value = input.readString();
                        break;
                    }
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
        public static Text parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new Text(), data);
        }
        public static Text parseFromStream(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
            return new Text().readFrom(input);
        }
    }
    /**
     * Field 1 (root): enabled
     * Field 2 (repeated): infos,array message
     */
    final class Group extends com.google.protobuf.nano.MessageNano {
        /**
         * Bool field 1; false is the default and is never written, so false and absent read back
         * the same.
         */
        public boolean enabled;
        /**
         * Repeated Info under field 2, read and written like Catalog.infos but with tag 18.
         */
        public cn.alrevo.rpc.Messages.Info infos[];
        public static Group[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new Group[0];
                }
            }
            return _emptyArray;
        }
        private static volatile Group[] _emptyArray;
        public Group() {
            reset();
        }

        public Group reset() {
            enabled = false;
            infos = cn.alrevo.rpc.Messages.Info.emptyArray();
            cachedSize = -1;
            return this;
        }
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            // Only true is written: tag 8 plus one varint byte, 2 bytes in all.
            if (enabled) {
                output.writeBool(1, enabled);
            }
            if (infos!=null && infos.length>0) {
                for (int i = 0; i < infos.length; i++) {
                    Info element = infos[i];
                    if (element!=null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }
        @Override
        protected int computeSerializedSize() {
            int size=super.computeSerializedSize();
            if (enabled) {
                // computeBoolSize gives one tag byte plus one value byte, so enabled adds 2 when
                // true and nothing when false.
                size+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(1, enabled);
            }
            if (infos!=null && infos.length>0) {
                for (int i = 0; i < infos.length; i++) {
                    Info element = infos[i];
                    if (element!=null) {
                        size+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }
        @Override
        public com.google.protobuf.nano.MessageNano mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
            return readFrom(input);
        }
        public Group readFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag=input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Tag 8 is field 1 with wire type 0; readBool treats any nonzero varint as
                    // true.
                    case 8: {
                        enabled = input.readBool();
                        break;
                    }
                    // Tag 18 here is field 2, length-delimited; tag values are per message, so the
                    // same number means imageUrl's neighbour records in Catalog but infos in
                    // Group.
                    case 18: {
                        // With infos empty and two consecutive field-2 entries ahead, arrayLength
                        // is 2: index 0 is read and followed by readTag, and index 1 is read last
                        // so the outer loop gets the next tag.
                        int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = infos == null ? 0 : infos.length;
                        Info[] newArray = new Info[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(infos, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; ++i) {
                            newArray[i] = new Info();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new Info();
                        input.readMessage(newArray[i]);
                        // Assigned only after all elements parse, so a failure partway leaves the
                        // previous infos array untouched.
                        infos = newArray;
                        break;
                    }
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
        public static Group parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new Group(), data);
        }
        public static Group parseFromStream(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
            return new Group().readFrom(input);
        }
    }
    /**
     * Field 1 (root): payload
     */
    final class ResultWrapper extends com.google.protobuf.nano.MessageNano {
        /**
         * Same shape and wire format as MessageWrapper, one nested AppInfo under field 1 that is
         * null when absent, so bytes from either wrapper parse as the other.
         */
        public cn.alrevo.rpc.CommonProto.AppInfo payload;
        public static ResultWrapper[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) _emptyArray = new ResultWrapper[0];
                }
            }
            return _emptyArray;
        }
        private static volatile ResultWrapper[] _emptyArray;
        public ResultWrapper() {
            reset();
        }

        public ResultWrapper reset() {
            payload = null;
            cachedSize = -1;
            return this;
        }
        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output) throws java.io.IOException {
            // Null leaves the payload out entirely, so a ResultWrapper with no payload serializes
            // to zero bytes.
            if (payload != null) {
                output.writeMessage(1, payload);
            }
            super.writeTo(output);
        }
        @Override
        protected int computeSerializedSize() {
            int size=super.computeSerializedSize();
            if (payload!=null) {
                size+=com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, payload);
            }
            return size;
        }
        @Override
        public com.google.protobuf.nano.MessageNano mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
            return readFrom(input);
        }
        public ResultWrapper readFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag=input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        // As in MessageWrapper, a second field-1 entry merges into the payload
                        // already built rather than replacing it.
                        if (payload == null) {
                            payload = new cn.alrevo.rpc.CommonProto.AppInfo();
                        }
                        input.readMessage(payload);
                        break;
                    }
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
        public static ResultWrapper parseFrom(byte[] data) throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new ResultWrapper(), data);
        }
        public static ResultWrapper parseFromStream(com.google.protobuf.nano.CodedInputByteBufferNano input) throws java.io.IOException {
            return new ResultWrapper().readFrom(input);
        }
    }
}
