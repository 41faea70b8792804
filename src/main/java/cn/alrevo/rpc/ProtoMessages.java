/*
 * Defines protocol buffer message classes on the protobuf nano runtime, all nested in one
 * interface so callers reach them as ProtoMessages.X. Every class follows the same cycle: clear()
 * sets each field to its default, writeTo() emits only non-default fields in ascending
 * field-number order, computeSerializedSize() counts exactly those bytes, and readFrom() walks
 * tags until the input ends, merging what it finds into the current instance. Several classes
 * carry a nested AppInfo header and a repeated array of a smaller message, and Envelope nests
 * Info. writeTo and computeSerializedSize must skip the same values, because the length prefix of
 * a nested message comes from its computed size.
 */
package cn.alrevo.rpc;

import cn.alrevo.rpc.CommonProto.AppInfo;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Declares no members of its own and serves only as a namespace for the message classes, so each
 * one is used as a plain top-level type without an outer instance.
 */
public interface ProtoMessages {

    /**
     * Holds four optional strings, name, version, author and license, as fields 1 to 4. An empty
     * string counts as unset, so a field set to "" and a field never set look the same after a
     * round trip.
     */
    public static final class Meta extends MessageNano {
        /**
         * Holds a lazily created zero-length array. Because it is volatile, a thread that sees the
         * non-null reference also sees the finished array, which the double-checked locking in
         * emptyArray depends on.
         */
        private static volatile Meta[] _emptyArray;

        /**
         * Checks once without locking, then again under the runtime's shared lazy-init lock, so
         * only one thread allocates. Every call after the first returns the same zero-length
         * instance.
         */
        public static Meta[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Meta[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String name;
        public String version;
        public String author;
        public String license;

        /**
         * Starts from the defaults that clear() sets, so all four strings are non-null before
         * writeTo or computeSerializedSize calls equals on them.
         */
        public Meta() {
            clear();
        }

        /**
         * Resets the instance in place and returns this, so calls can be chained. Setting
         * cachedSize to -1 marks any earlier cached size as stale, so the next size query
         * recomputes it instead of reusing a value for the old contents.
         */
        public Meta clear() {
            name = "";
            version = "";
            author = "";
            license = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.name.equals("")) {
                output.writeString(1, this.name);
            }
            if (!this.version.equals("")) {
                output.writeString(2, this.version);
            }
            if (!this.author.equals("")) {
                output.writeString(3, this.author);
            }
            if (!this.license.equals("")) {
                output.writeString(4, this.license);
            }
            // Runs after the known fields, so anything the base class adds lands at the end of
            // this message's bytes.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            if (!this.version.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.version);
            }
            if (!this.author.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.author);
            }
            if (!this.license.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.license);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        /**
         * Loops until readTag returns 0 at the end of input. Tags 10, 18, 26 and 34 are fields 1
         * to 4 with wire type 2. If a field appears twice, the second string overwrites the first,
         * so the last occurrence wins.
         */
        public Meta readFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Skips any other tag, including a known field number that arrives with an
                        // unexpected wire type. A false result means an end-group marker was
                        // reached, and parsing of this message stops there.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        this.name = input.readString();
                        break;
                    }
                    case 18: {
                        this.version = input.readString();
                        break;
                    }
                    case 26: {
                        this.author = input.readString();
                        break;
                    }
                    case 34: {
                        this.license = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Wraps the whole byte array in an input buffer and merges it into a fresh instance
         * through the runtime's static helper. Malformed data surfaces as
         * InvalidProtocolBufferNanoException.
         */
        public static Meta parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Meta(), data);
        }

        /**
         * Reads from a buffer the caller has already positioned, filling a fresh instance until
         * the buffer's end or its current limit.
         */
        public static Meta parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Meta().readFrom(input);
        }

    }

    /**
     * Pairs an optional AppInfo header (field 1) with a repeated list of Token entries (field 2).
     */
    public static final class Bundle2 extends MessageNano {
        private static volatile Bundle2[] _emptyArray;

        /**
         * Returns one shared zero-length Bundle2 array, created on first use under the runtime
         * lock.
         */
        public static Bundle2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Bundle2[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Null means absent, and writeTo then omits field 1. readFrom creates the header on first
         * sight and merges later header records into that same object.
         */
        public AppInfo header;
        /**
         * Set to Token's shared empty array by clear(). A null array, or null entries inside it,
         * are skipped both on write and in the size count, so the two stay consistent.
         */
        public Token[] tokens;

        public Bundle2() {
            clear();
        }

        /**
         * Puts the shared empty Token array in place of any list, so clearing does not allocate.
         * It also drops the header reference rather than clearing the old header object.
         */
        public Bundle2 clear() {
            header = null;
            tokens = Token.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.header != null) {
                output.writeMessage(1, this.header);
            }
            if (this.tokens != null && this.tokens.length > 0) {
                for (int i = 0; i < this.tokens.length; i++) {
                    Token element = this.tokens[i];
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
            if (this.header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
            }
            if (this.tokens != null && this.tokens.length > 0) {
                for (int i = 0; i < this.tokens.length; i++) {
                    Token element = this.tokens[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public Bundle2 readFrom(CodedInputByteBufferNano input) throws IOException {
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
                    case 10: {
                        // Keeps an existing header and merges into it, so two header records
                        // combine field by field instead of the second replacing the first.
                        if (this.header == null) {
                            this.header = new AppInfo();
                        }
                        input.readMessage(this.header);
                        break;
                    }
                    case 18: {
                        // Counts how many consecutive tag-18 records begin at the current
                        // position. The runtime then rewinds to the start of the run, so the array
                        // is resized only once per run.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        // Starts the new slots after any tokens already present, so separate runs
                        // of field 2, or a second merge into the same object, accumulate instead
                        // of replacing.
                        int i = this.tokens == null ? 0 : this.tokens.length;
                        Token[] newArray = new Token[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.tokens, 0, newArray, 0, i);
                        }
                        // Reads every element but the last, and after each one calls readTag to
                        // consume the next identical tag that the count already found. The last
                        // element is read outside the loop, so the tag after the run stays for the
                        // outer switch. Trace: 2 existing tokens and a run of 3 give a 5-slot
                        // array; indices 2 and 3 are read in the loop and index 4 after it.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Token();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Token();
                        input.readMessage(newArray[i]);
                        this.tokens = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete Bundle2 from bytes. The result's tokens array holds exactly the
         * entries found, in input order.
         */
        public static Bundle2 parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Bundle2(), data);
        }

        public static Bundle2 parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Bundle2().readFrom(input);
        }

    }

    /**
     * Holds a plain key/value string pair, used as the repeated element of Bundle2.tokens. Both
     * fields default to the empty string.
     */
    public static final class Token extends MessageNano {
        private static volatile Token[] _emptyArray;

        /**
         * Supplies the zero-length array that Bundle2.clear() assigns. The same instance is shared
         * by every Bundle2 and must never be written into; its length of 0 makes that moot.
         */
        public static Token[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Token[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String key;
        public String value;

        public Token() {
            clear();
        }

        /**
         * Empties both strings and invalidates the cached size, so a reused Token reports its new
         * length when its parent calls computeMessageSize.
         */
        public Token clear() {
            key = "";
            value = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.key.equals("")) {
                output.writeString(1, this.key);
            }
            if (!this.value.equals("")) {
                output.writeString(2, this.value);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.key.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
            }
            if (!this.value.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.value);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        /**
         * Uses the same tag loop as the other messages. If a key or value appears twice within one
         * Token, only the last string is kept.
         */
        public Token readFrom(CodedInputByteBufferNano input) throws IOException {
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
                    case 10: {
                        this.key = input.readString();
                        break;
                    }
                    case 18: {
                        this.value = input.readString();
                        break;
                    }
                }
            }
        }

        public static Token parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Token(), data);
        }

        public static Token parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Token().readFrom(input);
        }

    }

    /**
     * Combines an optional AppInfo header, a repeated Tag list, and subject and body strings, as
     * fields 1 to 4.
     */
    public static final class Document extends MessageNano {
        private static volatile Document[] _emptyArray;

        public static Document[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Document[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Null means absent, and readFrom allocates it lazily when field 1 appears.
         */
        public AppInfo header;
        /**
         * Defaults to Tag's shared empty array and never holds leftover entries from before
         * clear(). Order in the array follows the order of records in the input.
         */
        public Tag[] tags;
        public String subject;
        public String body;

        public Document() {
            clear();
        }

        /**
         * Resets all four fields, giving a Document that serialises to zero bytes.
         */
        public Document clear() {
            header = null;
            tags = Tag.emptyArray();
            subject = "";
            body = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.header != null) {
                output.writeMessage(1, this.header);
            }
            if (this.tags != null && this.tags.length > 0) {
                for (int i = 0; i < this.tags.length; i++) {
                    Tag element = this.tags[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (!this.subject.equals("")) {
                output.writeString(3, this.subject);
            }
            if (!this.body.equals("")) {
                output.writeString(4, this.body);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
            }
            if (this.tags != null && this.tags.length > 0) {
                for (int i = 0; i < this.tags.length; i++) {
                    Tag element = this.tags[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (!this.subject.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.subject);
            }
            if (!this.body.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.body);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public Document readFrom(CodedInputByteBufferNano input) throws IOException {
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
                    case 10: {
                        // Merges a repeated header record into the existing AppInfo rather than
                        // discarding earlier header data.
                        if (this.header == null) {
                            this.header = new AppInfo();
                        }
                        input.readMessage(this.header);
                        break;
                    }
                    case 18: {
                        // Uses the same append scheme as Bundle2.tokens: count the run of tag 18,
                        // grow the array once, and read each Tag. The repeated tag is consumed
                        // between elements but not after the last one.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.tags == null ? 0 : this.tags.length;
                        Tag[] newArray = new Tag[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.tags, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Tag();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Tag();
                        input.readMessage(newArray[i]);
                        this.tags = newArray;
                        break;
                    }
                    // Tag 26 is field 3 and tag 34 is field 4, both length-delimited strings. They
                    // may arrive before or after the tags run without affecting the result.
                    case 26: {
                        this.subject = input.readString();
                        break;
                    }
                    case 34: {
                        this.body = input.readString();
                        break;
                    }
                }
            }
        }

        public static Document parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Document(), data);
        }

        public static Document parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Document().readFrom(input);
        }

    }

    /**
     * Holds three strings, name, value and scope, as fields 1 to 3. It is the element type of
     * Document.tags.
     */
    public static final class Tag extends MessageNano {
        private static volatile Tag[] _emptyArray;

        public static Tag[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Tag[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String name;
        public String value;
        public String scope;

        public Tag() {
            clear();
        }

        /**
         * Resets all three strings and the cached size, so the parent's next size computation
         * reflects the new contents.
         */
        public Tag clear() {
            name = "";
            value = "";
            scope = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.name.equals("")) {
                output.writeString(1, this.name);
            }
            if (!this.value.equals("")) {
                output.writeString(2, this.value);
            }
            if (!this.scope.equals("")) {
                output.writeString(3, this.scope);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            if (!this.value.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.value);
            }
            if (!this.scope.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.scope);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        /**
         * Maps tags 10, 18 and 26 to fields 1, 2 and 3, and skips any other tag.
         */
        public Tag readFrom(CodedInputByteBufferNano input) throws IOException {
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
                    case 10: {
                        this.name = input.readString();
                        break;
                    }
                    case 18: {
                        this.value = input.readString();
                        break;
                    }
                    case 26: {
                        this.scope = input.readString();
                        break;
                    }
                }
            }
        }

        public static Tag parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Tag(), data);
        }

        public static Tag parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Tag().readFrom(input);
        }

    }

    /**
     * Holds an optional AppInfo header and a single text string, as fields 1 and 2.
     */
    public static final class Note extends MessageNano {
        private static volatile Note[] _emptyArray;

        public static Note[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Note[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AppInfo header;
        public String text;

        public Note() {
            clear();
        }

        /**
         * Drops the header reference and empties text. A cleared Note writes no bytes.
         */
        public Note clear() {
            header = null;
            text = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.header != null) {
                output.writeMessage(1, this.header);
            }
            if (!this.text.equals("")) {
                output.writeString(2, this.text);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
            }
            if (!this.text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.text);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public Note readFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // Merges repeated header records into the same AppInfo instance, so fields set
                    // by an earlier record persist unless a later one overrides them.
                    case 10: {
                        if (this.header == null) {
                            this.header = new AppInfo();
                        }
                        input.readMessage(this.header);
                        break;
                    }
                    // Reads text on tag 18 as field 2. A later occurrence replaces the earlier
                    // string.
                    case 18: {
                        this.text = input.readString();
                        break;
                    }
                }
            }
        }

        public static Note parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Note(), data);
        }

        public static Note parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Note().readFrom(input);
        }

    }

    /**
     * Holds a header plus a repeated Option list under field 2, laid out like Bundle2 but with
     * Option elements.
     */
    public static final class Section extends MessageNano {
        private static volatile Section[] _emptyArray;

        public static Section[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Section[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AppInfo header;
        /**
         * Defaults to Option's shared empty array. Null slots are tolerated on output, since
         * writeTo and computeSerializedSize both skip them.
         */
        public Option[] options;

        public Section() {
            clear();
        }

        public Section clear() {
            header = null;
            options = Option.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.header != null) {
                output.writeMessage(1, this.header);
            }
            if (this.options != null && this.options.length > 0) {
                for (int i = 0; i < this.options.length; i++) {
                    Option element = this.options[i];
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
            if (this.header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
            }
            if (this.options != null && this.options.length > 0) {
                for (int i = 0; i < this.options.length; i++) {
                    Option element = this.options[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public Section readFrom(CodedInputByteBufferNano input) throws IOException {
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
                    case 10: {
                        if (this.header == null) {
                            this.header = new AppInfo();
                        }
                        input.readMessage(this.header);
                        break;
                    }
                    case 18: {
                        // Counts the run of consecutive tag-18 Option records, and the array grows
                        // by exactly that many slots beyond the existing ones.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.options == null ? 0 : this.options.length;
                        Option[] newArray = new Option[i + length];
                        if (i != 0) {
                            System.arraycopy(this.options, 0, newArray, 0, i);
                        }
                        // Example: with no existing options and a run of 1, newArray has one slot,
                        // the loop body never runs, and the single Option is read after the loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Option();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Option();
                        input.readMessage(newArray[i]);
                        this.options = newArray;
                        break;
                    }
                }
            }
        }

        public static Section parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Section(), data);
        }

        public static Section parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Section().readFrom(input);
        }

    }

    /**
     * Holds label and description strings as fields 1 and 2. It is the element type of
     * Section.options.
     */
    public static final class Option extends MessageNano {
        private static volatile Option[] _emptyArray;

        public static Option[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Option[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String label;
        public String description;

        public Option() {
            clear();
        }

        /**
         * Empties both strings and invalidates the cached size.
         */
        public Option clear() {
            label = "";
            description = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.label.equals("")) {
                output.writeString(1, this.label);
            }
            if (!this.description.equals("")) {
                output.writeString(2, this.description);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.label.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.label);
            }
            if (!this.description.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.description);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        /**
         * Reads label from tag 10 and description from tag 18, and skips any other tag.
         */
        public Option readFrom(CodedInputByteBufferNano input) throws IOException {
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
                    case 10: {
                        this.label = input.readString();
                        break;
                    }
                    case 18: {
                        this.description = input.readString();
                        break;
                    }
                }
            }
        }

        public static Option parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Option(), data);
        }

        public static Option parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Option().readFrom(input);
        }

    }

    /**
     * Holds a header plus a repeated list of Pair entries under field 2. Entries keep the order in
     * which they appeared in the input.
     */
    public static final class Container extends MessageNano {
        private static volatile Container[] _emptyArray;

        public static Container[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Container[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AppInfo header;
        /**
         * Defaults to Pair's shared empty array. Parsing replaces this reference with a newly
         * allocated, larger array rather than writing into the shared one.
         */
        public Pair[] entries;

        public Container() {
            clear();
        }

        /**
         * Resets the header and the entries, so a reused Container carries nothing from its
         * previous contents.
         */
        public Container clear() {
            header = null;
            entries = Pair.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.header != null) {
                output.writeMessage(1, this.header);
            }
            if (this.entries != null && this.entries.length > 0) {
                for (int i = 0; i < this.entries.length; i++) {
                    Pair element = this.entries[i];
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
            if (this.header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
            }
            if (this.entries != null && this.entries.length > 0) {
                for (int i = 0; i < this.entries.length; i++) {
                    Pair element = this.entries[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public Container readFrom(CodedInputByteBufferNano input) throws IOException {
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
                    case 10: {
                        if (this.header == null) {
                            this.header = new AppInfo();
                        }
                        input.readMessage(this.header);
                        break;
                    }
                    case 18: {
                        // Copies the existing entries first and then appends the new run, so
                        // merging a second buffer into the same Container extends the list instead
                        // of replacing it.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = this.entries == null ? 0 : this.entries.length;
                        Pair[] newArray = new Pair[i + length];
                        if (i != 0) {
                            System.arraycopy(this.entries, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Pair();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Reads the last entry of the run without consuming a following tag, so
                        // the next loop iteration's readTag sees whatever field comes after the
                        // run.
                        newArray[i] = new Pair();
                        input.readMessage(newArray[i]);
                        this.entries = newArray;
                        break;
                    }
                }
            }
        }

        public static Container parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Container(), data);
        }

        public static Container parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Container().readFrom(input);
        }

    }

    /**
     * Holds two positional strings, first and second, as fields 1 and 2. It is the element type of
     * Container.entries.
     */
    public static final class Pair extends MessageNano {
        private static volatile Pair[] _emptyArray;

        public static Pair[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Pair[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String first;
        public String second;

        public Pair() {
            clear();
        }

        /**
         * Empties both strings and invalidates the cached size.
         */
        public Pair clear() {
            first = "";
            second = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.first.equals("")) {
                output.writeString(1, this.first);
            }
            if (!this.second.equals("")) {
                output.writeString(2, this.second);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.first.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.first);
            }
            if (!this.second.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.second);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        /**
         * Reads first from tag 10 and second from tag 18. Duplicate occurrences keep the last
         * value.
         */
        public Pair readFrom(CodedInputByteBufferNano input) throws IOException {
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
                    case 10: {
                        this.first = input.readString();
                        break;
                    }
                    case 18: {
                        this.second = input.readString();
                        break;
                    }
                }
            }
        }

        public static Pair parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Pair(), data);
        }

        public static Pair parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Pair().readFrom(input);
        }

    }

    /**
     * Holds a repeated Record list, an AppInfo header and an int total. Unlike the other
     * header-carrying messages, records take field 1 and the header takes field 2, so tag 10 means
     * a Record here and tag 18 the header.
     */
    public static final class Group extends MessageNano {
        private static volatile Group[] _emptyArray;

        public static Group[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Group[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Defaults to Record's shared empty array. Null elements are skipped on write and in size.
         */
        public Record[] records;
        public AppInfo header;
        /**
         * Zero is the default and is never written. Nothing here ties total to records.length.
         */
        public int total;

        public Group() {
            clear();
        }

        /**
         * Clears the records before the header and total. Field order in clear() has no effect on
         * the result.
         */
        public Group clear() {
            records = Record.emptyArray();
            header = null;
            total = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.records != null && this.records.length > 0) {
                for (int i = 0; i < this.records.length; i++) {
                    Record element = this.records[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.header != null) {
                output.writeMessage(2, this.header);
            }
            // writeInt32 uses tag 24 (field 3, wire type 0 varint). Example: total = 5 costs 2
            // bytes, while total = -1 costs 1 + 10 = 11 bytes, because a negative int32 is
            // sign-extended to 64 bits on the wire.
            if (this.total != 0) {
                output.writeInt32(3, this.total);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.records != null && this.records.length > 0) {
                for (int i = 0; i < this.records.length; i++) {
                    Record element = this.records[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.header);
            }
            if (this.total != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.total);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public Group readFrom(CodedInputByteBufferNano input) throws IOException {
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
                    case 10: {
                        // Counts the run against tag 10, because here the repeated Record field is
                        // field 1.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.records == null ? 0 : this.records.length;
                        Record[] newArray = new Record[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.records, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Record();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Record();
                        input.readMessage(newArray[i]);
                        this.records = newArray;
                        break;
                    }
                    case 18: {
                        // Merges a tag-18 header into the existing AppInfo if one is present.
                        if (this.header == null) {
                            this.header = new AppInfo();
                        }
                        input.readMessage(this.header);
                        break;
                    }
                    // Reads the varint and keeps the low 32 bits, which undoes writeInt32,
                    // including for negative values.
                    case 24: {
                        this.total = input.readInt32();
                        break;
                    }
                }
            }
        }

        public static Group parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Group(), data);
        }

        public static Group parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Group().readFrom(input);
        }

    }

    /**
     * Holds repeated Attribute items (field 1), an AppInfo header (2), count (3), and cursor and
     * token strings (4 and 5).
     */
    public static final class Batch extends MessageNano {
        private static volatile Batch[] _emptyArray;

        public static Batch[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Batch[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Attribute[] items;
        public AppInfo header;
        /**
         * Stored independently of items.length, and nothing here keeps the two in step. Zero is
         * not written.
         */
        public int count;
        public String cursor;
        public String token;

        public Batch() {
            clear();
        }

        /**
         * Restores every field, including the shared empty Attribute array for items, so a cleared
         * Batch writes zero bytes.
         */
        public Batch clear() {
            items = Attribute.emptyArray();
            header = null;
            count = 0;
            cursor = "";
            token = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    Attribute element = this.items[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.header != null) {
                output.writeMessage(2, this.header);
            }
            if (this.count != 0) {
                output.writeInt32(3, this.count);
            }
            if (!this.cursor.equals("")) {
                output.writeString(4, this.cursor);
            }
            if (!this.token.equals("")) {
                output.writeString(5, this.token);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    Attribute element = this.items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.header);
            }
            if (this.count != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, this.count);
            }
            if (!this.cursor.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.cursor);
            }
            if (!this.token.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.token);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public Batch readFrom(CodedInputByteBufferNano input) throws IOException {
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
                    case 10: {
                        // Counts the run of tag-10 Attribute records and appends them after any
                        // existing items.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = this.items == null ? 0 : this.items.length;
                        Attribute[] newArray = new Attribute[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.items, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Attribute();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Attribute();
                        input.readMessage(newArray[i]);
                        this.items = newArray;
                        break;
                    }
                    case 18: {
                        if (this.header == null) {
                            this.header = new AppInfo();
                        }
                        input.readMessage(this.header);
                        break;
                    }
                    // Tag 24 is field 3 as a varint. A later count record overwrites an earlier
                    // one.
                    case 24: {
                        this.count = input.readInt32();
                        break;
                    }
                    // Tags 34 and 42 carry cursor and token. Each is simply replaced if it
                    // repeats.
                    case 34: {
                        this.cursor = input.readString();
                        break;
                    }
                    case 42: {
                        this.token = input.readString();
                        break;
                    }
                }
            }
        }

        public static Batch parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Batch(), data);
        }

        public static Batch parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Batch().readFrom(input);
        }

    }

    /**
     * Holds key, value and type strings as fields 1 to 3. It is the element type of Batch.items.
     */
    public static final class Attribute extends MessageNano {
        private static volatile Attribute[] _emptyArray;

        public static Attribute[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Attribute[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String key;
        public String value;
        public String type;

        public Attribute() {
            clear();
        }

        /**
         * Empties all three strings and invalidates the cached size, so Batch's size count for
         * this element is recomputed.
         */
        public Attribute clear() {
            key = "";
            value = "";
            type = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.key.equals("")) {
                output.writeString(1, this.key);
            }
            if (!this.value.equals("")) {
                output.writeString(2, this.value);
            }
            if (!this.type.equals("")) {
                output.writeString(3, this.type);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.key.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.key);
            }
            if (!this.value.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.value);
            }
            if (!this.type.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.type);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        /**
         * Parses the three string fields and skips any other tag. The last occurrence of each
         * field wins.
         */
        public Attribute readFrom(CodedInputByteBufferNano input) throws IOException {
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
                    case 10: {
                        this.key = input.readString();
                        break;
                    }
                    case 18: {
                        this.value = input.readString();
                        break;
                    }
                    case 26: {
                        this.type = input.readString();
                        break;
                    }
                }
            }
        }

        public static Attribute parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Attribute(), data);
        }

        public static Attribute parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Attribute().readFrom(input);
        }

    }

    /**
     * Holds twenty flat fields with no nested messages: eighteen strings and two int32 values,
     * rank (field 12) and score (field 13).
     */
    public static final class Detail extends MessageNano {
        private static volatile Detail[] _emptyArray;

        public static Detail[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Detail[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String id;
        public String type;
        public String title;
        public String summary;
        public String author;
        public String source;
        public String url;
        public String image;
        public String thumbnail;
        public String language;
        public String category;
        public int rank;
        public int score;
        public String location;
        public String timezone;
        public String contact;
        public String status;
        public String owner;
        public String regionCode;
        public String extra;

        public Detail() {
            clear();
        }

        /**
         * Sets every string back to "" and both ints to 0, so a cleared Detail serialises to zero
         * bytes.
         */
        public Detail clear() {
            id = "";
            type = "";
            title = "";
            summary = "";
            author = "";
            source = "";
            url = "";
            image = "";
            thumbnail = "";
            language = "";
            category = "";
            rank = 0;
            score = 0;
            location = "";
            timezone = "";
            contact = "";
            status = "";
            owner = "";
            regionCode = "";
            extra = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.id.equals("")) {
                output.writeString(1, this.id);
            }
            if (!this.type.equals("")) {
                output.writeString(2, this.type);
            }
            if (!this.title.equals("")) {
                output.writeString(3, this.title);
            }
            if (!this.summary.equals("")) {
                output.writeString(4, this.summary);
            }
            if (!this.author.equals("")) {
                output.writeString(5, this.author);
            }
            if (!this.source.equals("")) {
                output.writeString(6, this.source);
            }
            if (!this.url.equals("")) {
                output.writeString(7, this.url);
            }
            if (!this.image.equals("")) {
                output.writeString(8, this.image);
            }
            if (!this.thumbnail.equals("")) {
                output.writeString(9, this.thumbnail);
            }
            if (!this.language.equals("")) {
                output.writeString(10, this.language);
            }
            if (!this.category.equals("")) {
                output.writeString(11, this.category);
            }
            // rank and score use wire type 0, so their tags are 96 and 104 rather than the
            // length-delimited pattern. A value of 0 is omitted.
            if (this.rank != 0) {
                output.writeInt32(12, this.rank);
            }
            if (this.score != 0) {
                output.writeInt32(13, this.score);
            }
            if (!this.location.equals("")) {
                output.writeString(14, this.location);
            }
            if (!this.timezone.equals("")) {
                output.writeString(15, this.timezone);
            }
            if (!this.contact.equals("")) {
                output.writeString(16, this.contact);
            }
            if (!this.status.equals("")) {
                output.writeString(17, this.status);
            }
            if (!this.owner.equals("")) {
                output.writeString(18, this.owner);
            }
            if (!this.regionCode.equals("")) {
                output.writeString(19, this.regionCode);
            }
            if (!this.extra.equals("")) {
                output.writeString(20, this.extra);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.id);
            }
            if (!this.type.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.type);
            }
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.title);
            }
            if (!this.summary.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.summary);
            }
            if (!this.author.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.author);
            }
            if (!this.source.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.source);
            }
            if (!this.url.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.url);
            }
            if (!this.image.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.image);
            }
            if (!this.thumbnail.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.thumbnail);
            }
            if (!this.language.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.language);
            }
            if (!this.category.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.category);
            }
            // Counts rank the same way writeTo emits it. A negative rank costs 11 bytes: 1 tag
            // byte plus a 10-byte varint.
            if (this.rank != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(12, this.rank);
            }
            if (this.score != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(13, this.score);
            }
            if (!this.location.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, this.location);
            }
            if (!this.timezone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, this.timezone);
            }
            if (!this.contact.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(16, this.contact);
            }
            if (!this.status.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(17, this.status);
            }
            if (!this.owner.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(18, this.owner);
            }
            if (!this.regionCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(19, this.regionCode);
            }
            if (!this.extra.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(20, this.extra);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        /**
         * Each case constant is the field number times 8 plus the wire type, which is 2 for
         * strings and 0 for rank and score. For example, extra is 20 × 8 + 2 = 162.
         */
        public Detail readFrom(CodedInputByteBufferNano input) throws IOException {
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
                    case 10: {
                        this.id = input.readString();
                        break;
                    }
                    case 18: {
                        this.type = input.readString();
                        break;
                    }
                    case 26: {
                        this.title = input.readString();
                        break;
                    }
                    case 34: {
                        this.summary = input.readString();
                        break;
                    }
                    case 42: {
                        this.author = input.readString();
                        break;
                    }
                    case 50: {
                        this.source = input.readString();
                        break;
                    }
                    case 58: {
                        this.url = input.readString();
                        break;
                    }
                    case 66: {
                        this.image = input.readString();
                        break;
                    }
                    case 74: {
                        this.thumbnail = input.readString();
                        break;
                    }
                    case 82: {
                        this.language = input.readString();
                        break;
                    }
                    case 90: {
                        this.category = input.readString();
                        break;
                    }
                    // Tag 96 is field 12 with wire type 0. If the same field number arrives
                    // length-delimited, it falls to the default branch and is skipped.
                    case 96: {
                        this.rank = input.readInt32();
                        break;
                    }
                    case 104: {
                        this.score = input.readInt32();
                        break;
                    }
                    case 114: {
                        this.location = input.readString();
                        break;
                    }
                    case 122: {
                        this.timezone = input.readString();
                        break;
                    }
                    // From this case on the constant exceeds 127, so readTag has decoded a
                    // two-byte varint to produce it.
                    case 130: {
                        this.contact = input.readString();
                        break;
                    }
                    case 138: {
                        this.status = input.readString();
                        break;
                    }
                    case 146: {
                        this.owner = input.readString();
                        break;
                    }
                    case 154: {
                        this.regionCode = input.readString();
                        break;
                    }
                    case 162: {
                        this.extra = input.readString();
                        break;
                    }
                }
            }
        }

        public static Detail parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Detail(), data);
        }

        public static Detail parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Detail().readFrom(input);
        }

    }

    /**
     * Holds seven string fields, id through description, numbered 1 to 7. It is the element type
     * of Group.records.
     */
    public static final class Record extends MessageNano {
        private static volatile Record[] _emptyArray;

        public static Record[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Record[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String id;
        public String kind;
        public String name;
        public String value;
        public String unit;
        public String source;
        public String description;

        public Record() {
            clear();
        }

        /**
         * Empties all seven strings and invalidates the cached size.
         */
        public Record clear() {
            id = "";
            kind = "";
            name = "";
            value = "";
            unit = "";
            source = "";
            description = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.id.equals("")) {
                output.writeString(1, this.id);
            }
            if (!this.kind.equals("")) {
                output.writeString(2, this.kind);
            }
            if (!this.name.equals("")) {
                output.writeString(3, this.name);
            }
            if (!this.value.equals("")) {
                output.writeString(4, this.value);
            }
            if (!this.unit.equals("")) {
                output.writeString(5, this.unit);
            }
            if (!this.source.equals("")) {
                output.writeString(6, this.source);
            }
            if (!this.description.equals("")) {
                output.writeString(7, this.description);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.id);
            }
            if (!this.kind.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.kind);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.name);
            }
            if (!this.value.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.value);
            }
            if (!this.unit.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.unit);
            }
            if (!this.source.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.source);
            }
            if (!this.description.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.description);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        /**
         * The constants 10 through 58 step by 8 because each step adds one to the field number
         * while the wire type stays 2.
         */
        public Record readFrom(CodedInputByteBufferNano input) throws IOException {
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
                    case 10: {
                        this.id = input.readString();
                        break;
                    }
                    case 18: {
                        this.kind = input.readString();
                        break;
                    }
                    case 26: {
                        this.name = input.readString();
                        break;
                    }
                    case 34: {
                        this.value = input.readString();
                        break;
                    }
                    case 42: {
                        this.unit = input.readString();
                        break;
                    }
                    case 50: {
                        this.source = input.readString();
                        break;
                    }
                    case 58: {
                        this.description = input.readString();
                        break;
                    }
                }
            }
        }

        public static Record parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Record(), data);
        }

        public static Record parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Record().readFrom(input);
        }

    }

    /**
     * Holds sixteen string fields, name through signature, numbered 1 to 16. It is nested in
     * Envelope as field 1.
     */
    public static final class Info extends MessageNano {
        private static volatile Info[] _emptyArray;

        public static Info[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Info[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String name;
        public String email;
        public String phone;
        public String address;
        public String city;
        public String region;
        public String country;
        public String postalCode;
        public String company;
        public String title;
        public String website;
        public String fax;
        public String mobile;
        public String notes;
        public String avatar;
        public String signature;

        public Info() {
            clear();
        }

        /**
         * Returns every field to "", so a cleared Info writes nothing and Envelope still emits it
         * as a zero-length record if the reference is non-null.
         */
        public Info clear() {
            name = "";
            email = "";
            phone = "";
            address = "";
            city = "";
            region = "";
            country = "";
            postalCode = "";
            company = "";
            title = "";
            website = "";
            fax = "";
            mobile = "";
            notes = "";
            avatar = "";
            signature = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.name.equals("")) {
                output.writeString(1, this.name);
            }
            if (!this.email.equals("")) {
                output.writeString(2, this.email);
            }
            if (!this.phone.equals("")) {
                output.writeString(3, this.phone);
            }
            if (!this.address.equals("")) {
                output.writeString(4, this.address);
            }
            if (!this.city.equals("")) {
                output.writeString(5, this.city);
            }
            if (!this.region.equals("")) {
                output.writeString(6, this.region);
            }
            if (!this.country.equals("")) {
                output.writeString(7, this.country);
            }
            if (!this.postalCode.equals("")) {
                output.writeString(8, this.postalCode);
            }
            if (!this.company.equals("")) {
                output.writeString(9, this.company);
            }
            if (!this.title.equals("")) {
                output.writeString(10, this.title);
            }
            if (!this.website.equals("")) {
                output.writeString(11, this.website);
            }
            if (!this.fax.equals("")) {
                output.writeString(12, this.fax);
            }
            if (!this.mobile.equals("")) {
                output.writeString(13, this.mobile);
            }
            if (!this.notes.equals("")) {
                output.writeString(14, this.notes);
            }
            if (!this.avatar.equals("")) {
                output.writeString(15, this.avatar);
            }
            if (!this.signature.equals("")) {
                output.writeString(16, this.signature);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            if (!this.email.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.email);
            }
            if (!this.phone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.phone);
            }
            if (!this.address.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.address);
            }
            if (!this.city.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.city);
            }
            if (!this.region.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.region);
            }
            if (!this.country.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.country);
            }
            if (!this.postalCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.postalCode);
            }
            if (!this.company.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.company);
            }
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.title);
            }
            if (!this.website.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.website);
            }
            if (!this.fax.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.fax);
            }
            if (!this.mobile.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, this.mobile);
            }
            if (!this.notes.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, this.notes);
            }
            if (!this.avatar.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, this.avatar);
            }
            if (!this.signature.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(16, this.signature);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        /**
         * Tag 130, for signature, is the only two-byte tag in this switch. The other fifteen cases
         * run from 10 to 122 in steps of 8.
         */
        public Info readFrom(CodedInputByteBufferNano input) throws IOException {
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
                    case 10: {
                        this.name = input.readString();
                        break;
                    }
                    case 18: {
                        this.email = input.readString();
                        break;
                    }
                    case 26: {
                        this.phone = input.readString();
                        break;
                    }
                    case 34: {
                        this.address = input.readString();
                        break;
                    }
                    case 42: {
                        this.city = input.readString();
                        break;
                    }
                    case 50: {
                        this.region = input.readString();
                        break;
                    }
                    case 58: {
                        this.country = input.readString();
                        break;
                    }
                    case 66: {
                        this.postalCode = input.readString();
                        break;
                    }
                    case 74: {
                        this.company = input.readString();
                        break;
                    }
                    case 82: {
                        this.title = input.readString();
                        break;
                    }
                    case 90: {
                        this.website = input.readString();
                        break;
                    }
                    case 98: {
                        this.fax = input.readString();
                        break;
                    }
                    case 106: {
                        this.mobile = input.readString();
                        break;
                    }
                    case 114: {
                        this.notes = input.readString();
                        break;
                    }
                    case 122: {
                        this.avatar = input.readString();
                        break;
                    }
                    case 130: {
                        this.signature = input.readString();
                        break;
                    }
                }
            }
        }

        public static Info parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Info(), data);
        }

        public static Info parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Info().readFrom(input);
        }

    }

    /**
     * Holds one string field, text, as field 1. An empty text makes the serialized form zero
     * bytes.
     */
    public static final class Label extends MessageNano {
        private static volatile Label[] _emptyArray;

        public static Label[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Label[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String text;

        public Label() {
            clear();
        }

        /**
         * Empties text and invalidates the cached size.
         */
        public Label clear() {
            text = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.text.equals("")) {
                output.writeString(1, this.text);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.text);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        /**
         * Reads text from tag 10 and skips every other tag. A repeated text keeps the last value.
         */
        public Label readFrom(CodedInputByteBufferNano input) throws IOException {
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
                    case 10: {
                        this.text = input.readString();
                        break;
                    }
                }
            }
        }

        public static Label parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Label(), data);
        }

        public static Label parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Label().readFrom(input);
        }

    }

    /**
     * Holds two nested messages, Info as field 1 and an AppInfo header as field 2. Both are null
     * by default and omitted when null.
     */
    public static final class Envelope extends MessageNano {
        private static volatile Envelope[] _emptyArray;

        public static Envelope[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Envelope[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Info info;
        public AppInfo header;

        public Envelope() {
            clear();
        }

        /**
         * Drops both references rather than clearing the nested objects, so any Info or AppInfo
         * the caller still holds is left unchanged.
         */
        public Envelope clear() {
            info = null;
            header = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.info != null) {
                output.writeMessage(1, this.info);
            }
            if (this.header != null) {
                output.writeMessage(2, this.header);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.info != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.info);
            }
            if (this.header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.header);
            }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        public Envelope readFrom(CodedInputByteBufferNano input) throws IOException {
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
                    // If Info is already set, by the caller or by an earlier record, later field-1
                    // records merge into it, and each string inside takes the last value seen.
                    case 10: {
                        if (this.info == null) {
                            this.info = new Info();
                        }
                        input.readMessage(this.info);
                        break;
                    }
                    case 18: {
                        // Merges the header in the same way: the first tag-18 record creates it
                        // and later ones update it.
                        if (this.header == null) {
                            this.header = new AppInfo();
                        }
                        input.readMessage(this.header);
                        break;
                    }
                }
            }
        }

        public static Envelope parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Envelope(), data);
        }

        public static Envelope parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Envelope().readFrom(input);
        }

    }
}
