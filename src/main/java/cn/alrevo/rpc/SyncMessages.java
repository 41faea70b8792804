/*
 * Defines protocol buffer nano message classes for a request, its payload entries, a frame with
 * headers, a header, and an empty message. Each class keeps its fields public and resets them to
 * defaults in its constructor. writeTo emits only non-default fields in field-number order, and
 * computeSerializedSize adds up the same fields so that length prefixes match the written bytes.
 * readFrom loops over wire tags until end of input or an end-group tag, and it merges into the
 * current object: scalars are overwritten, repeated fields are appended, and the nested message is
 * merged into the existing instance.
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
 * Serves only as a namespace for the nested message classes and declares no methods of its own.
 */
public interface SyncMessages {
    /**
     * Message with string fields 1 to 5, 7 and 8 and a repeated Payload message in field 6.
     */
    final class Request extends MessageNano {
        /**
         * Shared zero-length array handed out by emptyArray. It is volatile so that the
         * double-checked initialisation publishes it safely to other threads.
         */
        private static volatile Request[] cachedEmpty;
        public String id;
        public String title;
        public String url;
        public String host;
        public String token;
        /**
         * Field 6. Null is tolerated when writing and reading, but reset sets it to the shared
         * empty array.
         */
        public Payload[] payloads;
        public String region;
        public String version;
        
        public Request() {
            // Sets every field to its default, so a new instance encodes to zero bytes until a
            // field is set.
            this.reset();
        }
        
        /**
         * Returns one lazily created zero-length array per class. It can be shared because an
         * empty array has no elements to change.
         */
        public static Request[] emptyArray() {
            if (Request.cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    // Checked a second time under the library-wide lock, so threads that race past
                    // the first check still create only one array.
                    if (Request.cachedEmpty == null) {
                        Request.cachedEmpty = new Request[0];
                    }
                }
            }
            return Request.cachedEmpty;
        }
        
        public Request reset() {
            this.id = "";
            this.title = "";
            this.url = "";
            this.host = "";
            this.token = "";
            // Uses the shared empty array, so resetting allocates nothing for the repeated field.
            this.payloads = Payload.emptyArray();
            this.region = "";
            this.version = "";
            // -1 marks the cached serialized size as unknown, so the size is computed again after
            // any field change followed by reset.
            this.cachedSize = -1;
            return this;
        }
        
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            // Fields equal to "" are the proto3 default and are skipped. Every string field must
            // be non-null here because equals is called on it.
            if (!this.id.equals("")) {
                output.writeString(1, this.id);
            }
            if (!this.title.equals("")) {
                output.writeString(2, this.title);
            }
            if (!this.url.equals("")) {
                output.writeString(3, this.url);
            }
            if (!this.host.equals("")) {
                output.writeString(4, this.host);
            }
            if (!this.token.equals("")) {
                output.writeString(5, this.token);
            }
            // Each non-null element is written as its own length-delimited field 6 entry in array
            // order. Null slots are silently dropped.
            if (this.payloads != null && this.payloads.length > 0) {
                for (int i = 0; i < this.payloads.length; ++i) {
                    final Payload element = this.payloads[i];
                    if (element != null) {
                        output.writeMessage(6, element);
                    }
                }
            }
            if (!this.region.equals("")) {
                output.writeString(7, this.region);
            }
            if (!this.version.equals("")) {
                output.writeString(8, this.version);
            }
            // Lets the base class append its own contribution after the declared fields.
            super.writeTo(output);
        }
        
        @Override
        protected int computeSerializedSize() {
            // Must test exactly the same conditions as writeTo. A mismatch would make the length
            // prefix written before an embedded message disagree with its actual bytes.
            int size = super.computeSerializedSize();
            if (!this.id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.id);
            }
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
            }
            if (!this.url.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.url);
            }
            if (!this.host.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.host);
            }
            if (!this.token.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.token);
            }
            if (this.payloads != null && this.payloads.length > 0) {
                for (int i = 0; i < this.payloads.length; ++i) {
                    final Payload element = this.payloads[i];
                    if (element != null) {
                        // Counts the tag, the varint length prefix and the element's own
                        // serialized size.
                        size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                    }
                }
            }
            if (!this.region.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.region);
            }
            if (!this.version.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.version);
            }
            return size;
        }
        
        /**
         * Merges the wire data into this instance rather than clearing it first. Call reset
         * beforehand to parse into a fresh state.
         */
        public Request readFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag of 0 means the buffer is exhausted, and case 0 ends the parse.
                final int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    // Each tag is the field number shifted left by three, ORed with wire type 2
                    // for length-delimited data. For example, field 1 gives 1<<3|2 = 10 and field
                    // 8 gives 8<<3|2 = 66.
                    case 10: {
                        this.id = input.readString();
                        continue;
                    }
                    case 18: {
                        this.title = input.readString();
                        continue;
                    }
                    case 26: {
                        this.url = input.readString();
                        continue;
                    }
                    case 34: {
                        this.host = input.readString();
                        continue;
                    }
                    case 42: {
                        this.token = input.readString();
                        continue;
                    }
                    case 50: {
                        // Repeated field: new entries are appended to the existing ones
                        final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        int i = (this.payloads == null) ? 0 : this.payloads.length;
                        // Example: with 2 existing payloads and a run of 3 new entries, the new
                        // array has length 5. Indices 2 and 3 are read in the loop, and index 4 is
                        // read after it.
                        final Payload[] newArray = new Payload[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.payloads, 0, newArray, 0, i);
                        }
                        // Every entry except the last is followed by a readTag that consumes the
                        // next field 6 tag, which the lookahead has already counted.
                        while (i < newArray.length - 1) {
                            newArray[i] = new Payload();
                            input.readMessage(newArray[i]);
                            input.readTag();
                            ++i;
                        }
                        // The last entry is read without consuming a further tag, so the outer
                        // loop's readTag sees whatever field follows the run.
                        newArray[i] = new Payload();
                        input.readMessage(newArray[i]);
                        this.payloads = newArray;
                        continue;
                    }
                    case 58: {
                        this.region = input.readString();
                        continue;
                    }
                    case 66: {
                        this.version = input.readString();
                        continue;
                    }
                    // Unknown fields are skipped. parseUnknownField returns false on an end-group
                    // tag, which also ends this message.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                }
            }
        }
        
        /**
         * Wraps the whole byte array and merges it into a fresh instance. Malformed data raises
         * InvalidProtocolBufferNanoException.
         */
        public static Request parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Request(), data);
        }
        
        /**
         * Reads until the input is exhausted or an end-group tag appears, with no length limit of
         * its own. The caller must bound the input.
         */
        public static Request parseFromStream(final CodedInputByteBufferNano input) throws IOException {
            return new Request().readFrom(input);
        }
        
        @Override
        public MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            return this.readFrom(input);
        }
    }
    
    /**
     * Message holding a string in field 1 and raw bytes in field 2.
     */
    final class Payload extends MessageNano {
        private static volatile Payload[] cachedEmpty;
        public String contentType;
        public byte[] data;
        
        public Payload() {
            this.reset();
        }
        
        public static Payload[] emptyArray() {
            if (Payload.cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Payload.cachedEmpty == null) {
                        Payload.cachedEmpty = new Payload[0];
                    }
                }
            }
            return Payload.cachedEmpty;
        }
        
        public Payload reset() {
            this.contentType = "";
            // The library's shared zero-length byte array is used as the default for the bytes
            // field.
            this.data = WireFormatNano.EMPTY_BYTES;
            this.cachedSize = -1;
            return this;
        }
        
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (!this.contentType.equals("")) {
                output.writeString(1, this.contentType);
            }
            // Arrays.equals compares contents, so any zero-length array counts as the default and
            // is not written.
            if (!Arrays.equals(this.data, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, this.data);
            }
            super.writeTo(output);
        }
        
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.contentType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.contentType);
            }
            if (!Arrays.equals(this.data, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, this.data);
            }
            return size;
        }
        
        public Payload readFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        this.contentType = input.readString();
                        continue;
                    }
                    case 18: {
                        // Replaces the current bytes outright; a repeated field 2 keeps only the
                        // last value.
                        this.data = input.readBytes();
                        continue;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                }
            }
        }
        
        public static Payload parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Payload(), data);
        }
        
        public static Payload parseFromStream(final CodedInputByteBufferNano input) throws IOException {
            return new Payload().readFrom(input);
        }
        
        @Override
        public MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            return this.readFrom(input);
        }
    }
    
    /**
     * Message with repeated Header entries in field 1 and one nested CommonProto.AppInfo message
     * in field 2.
     */
    final class Frame extends MessageNano {
        private static volatile Frame[] cachedEmpty;
        public Header[] headers;
        /**
         * Null means field 2 is absent. It is written only when non-null.
         */
        public CommonProto.AppInfo payload;
        
        public Frame() {
            this.reset();
        }
        
        public static Frame[] emptyArray() {
            if (Frame.cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Frame.cachedEmpty == null) {
                        Frame.cachedEmpty = new Frame[0];
                    }
                }
            }
            return Frame.cachedEmpty;
        }
        
        public Frame reset() {
            this.headers = Header.emptyArray();
            // Clears the nested message reference rather than resetting the instance it pointed
            // to.
            this.payload = null;
            this.cachedSize = -1;
            return this;
        }
        
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            if (this.headers != null && this.headers.length > 0) {
                for (int i = 0; i < this.headers.length; ++i) {
                    final Header element = this.headers[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            // A non-null payload is written even if all of its own fields are defaults. In that
            // case it encodes as a zero-length message.
            if (this.payload != null) {
                output.writeMessage(2, this.payload);
            }
            super.writeTo(output);
        }
        
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.headers != null && this.headers.length > 0) {
                for (int i = 0; i < this.headers.length; ++i) {
                    final Header element = this.headers[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (this.payload != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, this.payload);
            }
            return size;
        }
        
        /**
         * Follows the same tag loop as Request.readFrom, with field 1 as the repeated field and
         * field 2 as a nested message.
         */
        public Frame readFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        // Repeated field: new entries are appended to the existing ones
                        final int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        final int i = (this.headers == null) ? 0 : this.headers.length;
                        final Header[] newArray = new Header[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(this.headers, 0, newArray, 0, i);
                        }
                        int j;
                        // After this loop, j equals newArray.length - 1, which is the slot filled
                        // below without reading a trailing tag.
                        for (j = i; j < newArray.length - 1; ++j) {
                            newArray[j] = new Header();
                            input.readMessage(newArray[j]);
                            input.readTag();
                        }
                        // The run count from the lookahead is at least one, so this slot always
                        // exists.
                        newArray[j] = new Header();
                        input.readMessage(newArray[j]);
                        this.headers = newArray;
                        continue;
                    }
                    case 18: {
                        // A second field 2 occurrence merges into the existing payload instead of
                        // replacing it, which follows protobuf's merge rule for message fields.
                        if (this.payload == null) {
                            this.payload = new CommonProto.AppInfo();
                        }
                        input.readMessage(this.payload);
                        continue;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                }
            }
        }
        
        public static Frame parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Frame(), data);
        }
        
        public static Frame parseFromStream(final CodedInputByteBufferNano input) throws IOException {
            return new Frame().readFrom(input);
        }
        
        @Override
        public MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            return this.readFrom(input);
        }
    }
    
    /**
     * Name and value pair of strings in fields 1 and 2. Either one is omitted on the wire when it
     * equals "".
     */
    final class Header extends MessageNano {
        private static volatile Header[] cachedEmpty;
        public String name;
        public String value;
        
        public Header() {
            this.reset();
        }
        
        public static Header[] emptyArray() {
            if (Header.cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Header.cachedEmpty == null) {
                        Header.cachedEmpty = new Header[0];
                    }
                }
            }
            return Header.cachedEmpty;
        }
        
        public Header reset() {
            this.name = "";
            this.value = "";
            this.cachedSize = -1;
            return this;
        }
        
        @Override
        public void writeTo(final CodedOutputByteBufferNano output) throws IOException {
            // Same default-skipping rule as Request.writeTo. Both name and value must be non-null.
            if (!this.name.equals("")) {
                output.writeString(1, this.name);
            }
            if (!this.value.equals("")) {
                output.writeString(2, this.value);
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
            return size;
        }
        
        /**
         * A later occurrence of either field overwrites the earlier one.
         */
        public Header readFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        this.name = input.readString();
                        continue;
                    }
                    case 18: {
                        this.value = input.readString();
                        continue;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                }
            }
        }
        
        public static Header parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Header(), data);
        }
        
        public static Header parseFromStream(final CodedInputByteBufferNano input) throws IOException {
            return new Header().readFrom(input);
        }
        
        @Override
        public MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            return this.readFrom(input);
        }
    }
    
    /**
     * Message with no fields. It overrides neither writeTo nor computeSerializedSize, so the
     * inherited versions apply.
     */
    final class Empty extends MessageNano {
        private static volatile Empty[] cachedEmpty;
        
        public Empty() {
            this.reset();
        }
        
        public static Empty[] emptyArray() {
            if (Empty.cachedEmpty == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (Empty.cachedEmpty == null) {
                        Empty.cachedEmpty = new Empty[0];
                    }
                }
            }
            return Empty.cachedEmpty;
        }
        
        /**
         * The only state to clear is the cached size.
         */
        public Empty reset() {
            this.cachedSize = -1;
            return this;
        }
        
        /**
         * Skips every field it meets, so any well-formed input parses into an Empty.
         */
        public Empty readFrom(final CodedInputByteBufferNano input) throws IOException {
            while (true) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    default: {
                        // Returns on an end-group tag, leaving the rest of the input for the
                        // caller.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        continue;
                    }
                }
            }
        }
        
        public static Empty parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Empty(), data);
        }
        
        public static Empty parseFromStream(final CodedInputByteBufferNano input) throws IOException {
            return new Empty().readFrom(input);
        }
        
        @Override
        public MessageNano mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            return this.readFrom(input);
        }
    }
}
