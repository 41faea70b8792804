/*
 * Declares a nano protobuf message with two string fields, key and value, together with its wire
 * encoding and decoding. writeTo and computeSerializedSize skip any field equal to the empty
 * string, and mergeFrom reads tags until the input ends. As a result, an empty string and an
 * absent field look the same after a round trip.
 */
package cn.alrevo.rpc;

import com.google.protobuf.nano.InternalNano;

public interface ProductMessages {
    public final static class StringPair extends
            com.google.protobuf.nano.MessageNano {

        private static volatile StringPair[] _emptyArray;

        /**
         * Double-checked locking on the shared nano lock: the volatile field makes the array
         * published by one thread visible to the others. The second null check stops two threads
         * that both saw null from each building an array.
         */
        public static StringPair[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new StringPair[0];
                    }
                }
            }
            return _emptyArray;
        }

        // optional string key = 1;
        public String key;

        // optional string value = 2;
        public String value;

        public StringPair() {
            clear();
        }

        /**
         * Resets both fields to the defaults that writeTo omits; a cachedSize of -1 marks the
         * serialized size as not yet computed.
         */
        public StringPair clear() {
            key = "";
            value = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // A null key or value would throw NullPointerException here, because equals is called
            // on the field itself.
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
            // This must test the same conditions as writeTo, or the precomputed size will not
            // match the bytes actually written.
            int size = super.computeSerializedSize();
            if (!this.key.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(1, this.key);
            }
            if (!this.value.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano
                        .computeStringSize(2, this.value);
            }
            return size;
        }

        @Override
        public StringPair mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                // Each tag combines a field number with a wire type: 10 is field 1 with wire type
                // 2 (1 << 3 | 2), 18 is field 2, and 0 means the input is exhausted. Unknown
                // fields are skipped, parsing stops when parseUnknownField returns false, and a
                // field seen twice keeps its last value.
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

        public static StringPair parseFrom(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            // Parsing starts from a fresh instance, so unlike mergeFrom on an existing object, no
            // earlier field values can survive.
            return com.google.protobuf.nano.MessageNano.mergeFrom(new StringPair(), data);
        }

        public static StringPair parseFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new StringPair().mergeFrom(input);
        }
    }
}
