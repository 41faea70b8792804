/*
 * Defines one protocol-buffer message with two booleans and two strings, encoded as fields 1 to 4.
 * Defaults come from clear(). writeTo and computeSerializedSize skip any field still at its
 * default. mergeFrom fills fields by tag until end of input. computeSerializedSize must mirror
 * writeTo field for field, because the runtime sizes buffers and length prefixes from it.
 */
package cn.alrevo.rpc;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface OptionMessages {
    final class Option extends MessageNano {
        private static volatile Option[] _emptyArray;
        /**
         * Field 1. False is the default and is never written, so a reader cannot tell an absent
         * value from false.
         */
        public boolean success;
        public String message;
        public String description;
        /**
         * Field 4, stored and written the same way as success.
         */
        public boolean selected;

        public static Option[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Option[0];
                    }
                }
            }
            return _emptyArray;
        }

        public Option() {
            super();
            clear();
        }

        public Option clear() {
            this.success = false;
            this.message = "";
            this.description = "";
            this.selected = false;
            this.cachedSize = -1;
            return this;
        }

        /**
         * Writes fields in number order, each only when non-default. A true boolean takes 2 bytes
         * (tag plus value), so success set to true with everything else empty serializes to 2
         * bytes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano cos) throws IOException {
            boolean bool = this.success;
            if (bool) {
                cos.writeBool(1, bool);
            }
            if (!this.message.equals("")) {
                cos.writeString(2, this.message);
            }
            if (!this.description.equals("")) {
                cos.writeString(3, this.description);
            }
            bool = this.selected;
            if (bool) {
                cos.writeBool(4, bool);
            }
            super.writeTo(cos);
        }

        /**
         * Adds sizes under the same conditions as writeTo; for example, computeBoolSize(1, true)
         * is 2.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            boolean bool = this.success;
            if (bool) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, bool);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            if (!this.description.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.description);
            }
            bool = this.selected;
            if (bool) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, bool);
            }
            return size;
        }

        @Override
        public Option mergeFrom(CodedInputByteBufferNano cis) throws IOException {
            while (true) {
                int tag = cis.readTag();
                switch (tag) {
                    case 0:
                        return this;

                    // Tag 8 is field 1 as a varint, and any non-zero varint reads as true. Tags 18
                    // and 26 are fields 2 and 3, length-delimited, and 32 is field 4 as a varint.
                    case 8: {
                        this.success = cis.readBool();
                        break;
                    }

                    case 18: {
                        this.message = cis.readString();
                        break;
                    }

                    case 26: {
                        this.description = cis.readString();
                        break;
                    }

                    case 32: {
                        this.selected = cis.readBool();
                        break;
                    }

                    // Unrecognised tags are skipped. An end-group tag makes parseUnknownField
                    // return false and ends the read.
                    default: {
                        if (!WireFormatNano.parseUnknownField(cis, tag)) {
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

        public static Option parseFrom(CodedInputByteBufferNano cis) throws IOException {
            return new Option().mergeFrom(cis);
        }
    }
}
