/*
 * Holds Settings, a field-less protobuf nano message. Serializing adds nothing beyond
 * MessageNano's own output, and parsing consumes and throws away each field until the input or an
 * enclosing group ends.
 */
package cn.alrevo.rpc.proto.message;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The settings message of SuperPushProto.Order; no caller reads a field of it.
 */
public interface SettingsProto {

    final class Settings extends MessageNano {

        /**
         * Lazily built empty array shared by all callers of emptyArray; volatile so that other
         * threads see it fully published.
         */
        private static volatile Settings[] EMPTY_CACHE;

        public static Settings[] emptyArray() {
            if (EMPTY_CACHE == null) {
                // The second null check, under the nano library's init lock, stops two racing
                // threads from each building an array.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new Settings[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public Settings() {
            clear();
        }

        public Settings clear() {
            // -1 discards any cached serialized size, forcing the next request to compute it
            // again.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public Settings mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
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
