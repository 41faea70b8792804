/*
 * Holds AppInfoReply, a nano protobuf message whose eight fields map to field numbers 1 to 8: a
 * nested Option header, an int32 status and six strings. clear sets every field to its default,
 * and writeTo emits only the fields that differ from that default. computeSerializedSize counts
 * exactly the same fields, and mergeFrom reads tagged fields back until the input ends. Because
 * defaults are omitted, a zero status or an empty string decodes the same as a field that was
 * never sent.
 */
package cn.alrevo.rpc;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

public interface AppInfoProto {

    public final static class AppInfoReply extends MessageNano {

        /**
         * Lazily built with double-checked locking on the shared nano lock; volatile makes the
         * array written inside the lock visible to threads that skip the lock.
         */
        private static volatile AppInfoReply[] _emptyArray;

        public static AppInfoReply[] emptyArray() {

            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AppInfoReply[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Null means absent: the header is then not written, and mergeFrom creates it when field 1
         * is first read.
         */
        public OptionMessages.Option header;

        public int status;

        /**
         * String fields must stay non-null, since writeTo and computeSerializedSize call equals on
         * them; clear resets them to empty strings rather than null.
         */
        public String appName;

        public String appVersion;

        public String packageName;

        public String signature;

        public String channel;

        public String message;

        public AppInfoReply() {
            clear();
        }


        public AppInfoReply clear() {
            header = null;
            status = 0;
            appName = "";
            appVersion = "";
            packageName = "";
            signature = "";
            channel = "";
            message = "";
            // A value of -1 marks the cached serialized size as not yet computed, so the next size
            // request recomputes it after the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {

            // Each check skips a default value; computeSerializedSize must keep the same
            // conditions and field numbers, because the output buffer is sized from its count.
            if (header != null) {
                output.writeMessage(1, header);
            }

            if (status != 0) {
                output.writeInt32(2, status);
            }

            if (!this.appName.equals("")) {
                output.writeString(3, this.appName);
            }

            if (!this.appVersion.equals("")) {
                output.writeString(4, this.appVersion);
            }

            if (!this.packageName.equals("")) {
                output.writeString(5, this.packageName);
            }

            if (!this.signature.equals("")) {
                output.writeString(6, this.signature);
            }

            if (!this.channel.equals("")) {
                output.writeString(7, this.channel);
            }

            if (!this.message.equals("")) {
                output.writeString(8, this.message);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Starts from the base class's count so that any bytes written by super.writeTo are
            // included.
            int size = super.computeSerializedSize();

            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, header);
            }

            if (status != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, status);
            }

            if (!this.appName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.appName);
            }

            if (!this.appVersion.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.appVersion);
            }

            if (!this.packageName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.packageName);
            }

            if (!this.signature.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.signature);
            }

            if (!this.channel.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.channel);
            }

            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.message);
            }
            return size;
        }

        @Override
        public AppInfoReply mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            // Each tag is the field number times 8 plus the wire type: 10 is field 1
            // length-delimited, 16 is field 2 varint, and 66 is field 8 length-delimited (8 × 8 +
            // 2).
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input, which ends the message.
                    case 0:
                        return this;
                    default: {
                        // Unknown fields are skipped; parseUnknownField returns false on an
                        // end-group tag, which also ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // An existing header is merged into rather than replaced, so repeated
                        // field 1 entries combine, while scalar and string fields keep the last
                        // value read.
                        if (header == null) {
                            header = new OptionMessages.Option();
                        }
                        input.readMessage(header);
                        break;
                    }
                    case 16: {
                        status = input.readInt32();
                        break;
                    }
                    case 26: {
                        appName = input.readString();
                        break;
                    }
                    case 34: {
                        appVersion = input.readString();
                        break;
                    }
                    case 42: {
                        packageName = input.readString();
                        break;
                    }
                    case 50: {
                        signature = input.readString();
                        break;
                    }
                    case 58: {
                        channel = input.readString();
                        break;
                    }
                    case 66: {
                        message = input.readString();
                        break;
                    }
                }
            }
        }

        public static AppInfoReply parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Throws InvalidProtocolBufferNanoException when the bytes are malformed.
            return MessageNano.mergeFrom(new AppInfoReply(), data);
        }

        public static AppInfoReply parseFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            return new AppInfoReply().mergeFrom(input);
        }
    }
}
