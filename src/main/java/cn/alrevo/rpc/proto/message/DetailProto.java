/*
 * Declares Detail, a protobuf nano message with no fields of its own. Writing and sizing defer
 * wholly to MessageNano, and parsing reads tags and skips every field it meets, so the bytes of
 * any incoming field are dropped.
 */
package cn.alrevo.rpc.proto.message;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * The detail message of SuperPushProto.Order and Booking; no caller reads a field of it.
 */
public interface DetailProto {

    final class Detail extends MessageNano {

        private static volatile Detail[] EMPTY_CACHE;

        public static Detail[] emptyArray() {
            // Checked twice, outside and inside the shared nano lock, so only the first callers
            // pay for locking and one array is kept.
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new Detail[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public Detail() {
            clear();
        }

        public Detail clear() {
            // -1 tells MessageNano the size is stale and must be recomputed.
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
        public Detail mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // Tag 0 means end of input. Any other tag is skipped, and parseUnknownField
                // returning false (an end-group tag) also stops the parse.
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
