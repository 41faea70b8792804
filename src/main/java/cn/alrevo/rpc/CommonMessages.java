/*
 * Defines four small protocol-buffer messages for the nano runtime: one with no fields, one with
 * two strings, one with a single int32 and one with a single string, all built on the same
 * pattern. The constructor calls clear() to set defaults. writeTo and computeSerializedSize emit
 * only non-default fields, in field-number order. mergeFrom reads tags until end of input, so any
 * field not present keeps its cleared value. computeSerializedSize must count exactly the bytes
 * writeTo emits, because the runtime sizes buffers and length prefixes from it.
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
 * Serves only as a namespace for the nested message classes and declares no methods of its own.
 */
public interface CommonMessages {
    /**
     * Message with no fields: it inherits writeTo and computeSerializedSize unchanged, and its
     * parser skips every field it meets.
     */
    final class EmptyMessage extends MessageNano {
        /**
         * Shared zero-length array, created once on first use; volatile so that the double-checked
         * lock in emptyArray publishes it safely to other threads.
         */
        private static volatile EmptyMessage[] _emptyArray;

        /**
         * Returns one shared empty array so that callers needing an empty EmptyMessage[] do not
         * allocate each time. The second null check inside the lock stops two threads that both
         * saw null from each creating their own array.
         */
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
            super();
            clear();
        }

        /**
         * Resets to defaults. A cachedSize of -1 marks the serialized size as not yet computed, so
         * the next size query recomputes it; returns this for chaining.
         */
        public EmptyMessage clear() {
            this.cachedSize = -1;
            return this;
        }

        /**
         * Reads tags until readTag returns 0 at end of input. Every field is skipped, and a false
         * result from parseUnknownField (an end-group tag) also stops reading.
         */
        @Override
        public EmptyMessage mergeFrom(CodedInputByteBufferNano cis) throws IOException {
            while (true) {
                int tag = cis.readTag();
                if (tag == 0) {
                    return this;
                }

                if (!WireFormatNano.parseUnknownField(cis, tag)) {
                    return this;
                }
            }
        }

        /**
         * Parses a whole byte array through MessageNano.mergeFrom, which reports malformed input
         * as InvalidProtocolBufferNanoException.
         */
        public static EmptyMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyMessage(), data);
        }

        /**
         * Reads from an already open stream; unlike the byte-array form, this one propagates a
         * plain IOException.
         */
        public static EmptyMessage parseFrom(CodedInputByteBufferNano cis) throws IOException {
            return new EmptyMessage().mergeFrom(cis);
        }
    }

    final class Label extends MessageNano {
        private static volatile Label[] _emptyArray;
        /**
         * Field 1. The empty string is the default and is never written.
         */
        public String title;
        public String description;

        public static Label[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Label[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Label() {
            super();
            clear();
        }

        public Label clear() {
            this.title = "";
            this.description = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes field 1 and then field 2, skipping empty strings. Each string costs one tag byte,
         * a length varint and its UTF-8 bytes, so a title of "ab" takes 4 bytes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano cos) throws IOException {
            if (!this.title.equals("")) {
                cos.writeString(1, this.title);
            }
            if (!this.description.equals("")) {
                cos.writeString(2, this.description);
            }
            super.writeTo(cos);
        }

        /**
         * Must add up the same fields under the same conditions as writeTo; any mismatch makes the
         * length prefix of an enclosing message wrong.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
            }
            if (!this.description.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.description);
            }
            return size;
        }

        @Override
        public Label mergeFrom(CodedInputByteBufferNano cis) throws IOException {
            while (true) {
                int tag = cis.readTag();
                switch (tag) {
                    case 0:
                        return this;

                    // Tag 10 is field 1 with wire type 2 (length-delimited), since (1 << 3) | 2 =
                    // 10. A repeated occurrence overwrites the earlier value.
                    case 10: {
                        this.title = cis.readString();
                        break;
                    }

                    // Tag 18 is field 2, length-delimited: (2 << 3) | 2 = 18.
                    case 18: {
                        this.description = cis.readString();
                        break;
                    }

                    // Unknown tags are skipped and not kept, so re-serializing the message drops
                    // them.
                    default: {
                        if (!WireFormatNano.parseUnknownField(cis, tag)) {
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

        public static Label parseFrom(CodedInputByteBufferNano cis) throws IOException {
            return new Label().mergeFrom(cis);
        }
    }

    final class Count extends MessageNano {
        private static volatile Count[] _emptyArray;
        /**
         * Field 1 as an int32. Zero is the default and is not written.
         */
        public int count;

        public static Count[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Count[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Count() {
            super();
            clear();
        }

        public Count clear() {
            this.count = 0;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes a varint only when count is non-zero. A count of 5 gives tag byte 8 plus one
         * value byte, 2 bytes in all, while a negative count is sign-extended to a 10-byte varint.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano cos) throws IOException {
            if (this.count != 0) {
                cos.writeInt32(1, this.count);
            }
            super.writeTo(cos);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.count != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, this.count);
            }
            return size;
        }

        @Override
        public Count mergeFrom(CodedInputByteBufferNano cis) throws IOException {
            while (true) {
                int tag = cis.readTag();
                switch (tag) {
                    case 0:
                        return this;

                    // Tag 8 is field 1 with wire type 0 (varint): (1 << 3) | 0 = 8.
                    case 8: {
                        this.count = cis.readInt32();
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

        public static Count parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Count(), data);
        }

        public static Count parseFrom(CodedInputByteBufferNano cis) throws IOException {
            return new Count().mergeFrom(cis);
        }
    }

    final class Name extends MessageNano {
        private static volatile Name[] _emptyArray;
        public String name;

        public static Name[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Name[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Name() {
            super();
            clear();
        }

        public Name clear() {
            this.name = "";
            this.cachedSize = -1;
            return this;
        }

        /**
         * Same layout as Label's title: only a non-empty name is written, as field 1.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano cos) throws IOException {
            if (!this.name.equals("")) {
                cos.writeString(1, this.name);
            }
            super.writeTo(cos);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
            }
            return size;
        }

        @Override
        public Name mergeFrom(CodedInputByteBufferNano cis) throws IOException {
            while (true) {
                int tag = cis.readTag();
                switch (tag) {
                    case 0:
                        return this;

                    // Tag 10 is field 1, length-delimited; a later occurrence replaces an earlier
                    // one.
                    case 10: {
                        this.name = cis.readString();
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

        public static Name parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Name(), data);
        }

        public static Name parseFrom(CodedInputByteBufferNano cis) throws IOException {
            return new Name().mergeFrom(cis);
        }
    }
}
