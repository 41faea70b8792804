/*
 * Defines a request message and the key/value pair it nests. A Request carries an Option header, a
 * name string, one KeyValue detail and a repeated list of KeyValue items, written as fields 1 to
 * 4. Nested messages are written with a length prefix taken from their own computed size, so each
 * class's computeSerializedSize must match its writeTo. Parsing reads tags until end of input,
 * creates nested messages the first time they appear and merges later occurrences into them.
 * Repeated items are appended rather than replaced.
 */
package cn.alrevo.rpc;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface RequestMessages {
    final class Request extends MessageNano {
        private static volatile Request[] _emptyArray;
        /**
         * Field 1. Null means absent, and in that case nothing is written.
         */
        public OptionMessages.Option header;
        public String name;
        public KeyValue detail;
        /**
         * Field 4, repeated. clear() sets the shared empty array rather than null, though writeTo
         * and mergeFrom also accept null here.
         */
        public KeyValue[] items;

        public static Request[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Request[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Request() {
            super();
            clear();
        }

        /**
         * Resets every field. items points to KeyValue's shared zero-length array, so a clear does
         * not allocate.
         */
        public Request clear() {
            this.header = null;
            this.name = "";
            this.detail = null;
            this.items = KeyValue.emptyArray();
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes fields in number order. Each non-null item becomes its own field-4 entry with a
         * length prefix, and null elements are skipped without error, so three items with one null
         * produce two entries.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano cos) throws IOException {
            if (this.header != null) {
                cos.writeMessage(1, this.header);
            }
            if (!this.name.equals("")) {
                cos.writeString(2, this.name);
            }
            if (this.detail != null) {
                cos.writeMessage(3, this.detail);
            }
            if (this.items != null && this.items.length > 0) {
                for (KeyValue value : this.items) {
                    if (value != null) {
                        cos.writeMessage(4, value);
                    }
                }
            }
            super.writeTo(cos);
        }

        /**
         * Mirrors writeTo field for field. computeMessageSize adds the tag, the length varint and
         * the nested message's own size, which is why each nested message's size must be right.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.header);
            }
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.name);
            }
            if (this.detail != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, this.detail);
            }
            if (this.items != null && this.items.length > 0) {
                for (KeyValue value : this.items) {
                    if (value != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, value);
                    }
                }
            }
            return size;
        }

        @Override
        public Request mergeFrom(CodedInputByteBufferNano cis) throws IOException {
            while (true) {
                int tag = cis.readTag();
                switch (tag) {
                    case 0:
                        return this;

                    // Tag 10 is field 1, length-delimited. If a header already exists, the new
                    // bytes merge into it, so a later occurrence overwrites only the fields it
                    // carries.
                    case 10: {
                        if (this.header == null) {
                            this.header = new OptionMessages.Option();
                        }
                        cis.readMessage(this.header);
                        break;
                    }

                    case 18: {
                        this.name = cis.readString();
                        break;
                    }

                    // Tag 26 is field 3, merged into an existing detail the same way as the
                    // header.
                    case 26: {
                        if (this.detail == null) {
                            this.detail = new KeyValue();
                        }
                        cis.readMessage(this.detail);
                        break;
                    }

                    case 34: {
                        // Append the run of consecutive repeated entries to the existing items
                        int size = WireFormatNano.getRepeatedFieldArrayLength(cis, 34);
                        int length = this.items == null ? 0 : this.items.length;
                        KeyValue[] array = new KeyValue[size + length];
                        if (length != 0) {
                            System.arraycopy(this.items, 0, array, 0, length);
                        }

                        int i;
                        // Every entry but the last reads its message and then consumes the next
                        // tag, already known to be 34; the last entry leaves the following tag to
                        // the loop's readTag. For example, 2 existing items and 3 new entries give
                        // size 3, length 2 and an array of 5: indices 2 and 3 are read here, and
                        // index 4 after the loop.
                        for (i = length; i < array.length - 1; ++i) {
                            array[i] = new KeyValue();
                            cis.readMessage(array[i]);
                            cis.readTag();
                        }
                        array[i] = new KeyValue();
                        cis.readMessage(array[i]);
                        // Replaces the array, so earlier items stay at the front and new ones
                        // follow in input order.
                        this.items = array;
                        break;
                    }

                    // Unknown tags are skipped; a false result from parseUnknownField (an
                    // end-group tag) stops parsing.
                    default: {
                        if (!WireFormatNano.parseUnknownField(cis, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static Request parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Request(), data);
        }

        public static Request parseFrom(CodedInputByteBufferNano cis) throws IOException {
            return new Request().mergeFrom(cis);
        }
    }

    final class KeyValue extends MessageNano {
        private static volatile KeyValue[] _emptyArray;
        /**
         * Field 1. An empty key is not written, so an empty key and an absent key read back the
         * same.
         */
        public String key;
        public String value;

        public static KeyValue[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new KeyValue[0];
                    }
                }
            }
            return _emptyArray;
        }

        public KeyValue() {
            super();
            clear();
        }

        public KeyValue clear() {
            this.key = "";
            this.value = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes key and then value, skipping empty strings. Key "a" and value "b" take 3 bytes
         * each, 6 in all; as a nested item, a further tag byte and length byte make 8.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano cos) throws IOException {
            if (!this.key.equals("")) {
                cos.writeString(1, this.key);
            }
            if (!this.value.equals("")) {
                cos.writeString(2, this.value);
            }
            super.writeTo(cos);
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
        public KeyValue mergeFrom(CodedInputByteBufferNano cis) throws IOException {
            while (true) {
                int tag = cis.readTag();
                switch (tag) {
                    case 0:
                        return this;

                    // Tags 10 and 18 are fields 1 and 2, length-delimited; later occurrences
                    // overwrite earlier ones.
                    case 10: {
                        this.key = cis.readString();
                        break;
                    }

                    case 18: {
                        this.value = cis.readString();
                        break;
                    }

                    default: {
                        if (!WireFormatNano.parseUnknownField(cis, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        public static KeyValue parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new KeyValue(), data);
        }

        public static KeyValue parseFrom(CodedInputByteBufferNano cis) throws IOException {
            return new KeyValue().mergeFrom(cis);
        }
    }
}
