/*
 * A two-field protobuf-nano record, with a boolean success as field 1 and a text message as field
 * 2, embedded as the status header of AgentMerchantResponse.
 */
package cn.alrevo.rpc;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The result header that most replies carry: whether the call succeeded and the server's message.
 */
public interface CommonProto {

    /**
     * One class for every header spelling the messages use.
     */
    final class AppInfo extends MessageNano {

        private static volatile AppInfo[] EMPTY_CACHE;

        /**
         * false is never written, so a failed result with an empty message encodes to zero bytes
         * and reads back as success false.
         */
        public boolean success;
        public String message;

        public static AppInfo[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new AppInfo[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public AppInfo() {
            clear();
        }

        /**
         * Restores false and empty; -1 forces the next size request to recompute.
         */
        public AppInfo clear() {
            success = false;
            message = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (success) {
                output.writeBool(1, success);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (success) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, success);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, message);
            }
            return size;
        }

        /**
         * Tag 8 is field 1 as a varint and 18 is field 2, length-delimited. readBool treats any
         * nonzero varint as true.
         */
        @Override
        public AppInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 8: {
                        success = input.readBool();
                        break;
                    }
                    case 18: {
                        message = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
    }
}
