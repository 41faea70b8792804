/*
 * Defines four protobuf nano message classes: a PosName request and response and a HardProduct
 * request and response, none of which declares a field. Each follows the same pattern. clear only
 * resets the cached size, and computeSerializedSize returns the base size of zero. writeTo adds
 * nothing to the base class, and mergeFrom reads and skips tags until the input ends. Any field a
 * peer sends is therefore dropped on parsing, and every instance encodes as an empty body.
 */
package cn.alrevo.rpc;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Messages of grpc.PosNameApiService, which no screen calls.
 */
public interface PosNameProto {

    final class PosNameRequest extends MessageNano {

        /**
         * Volatile so the unlocked read in emptyArray sees the array only once it is fully built.
         */
        private static volatile PosNameRequest[] EMPTY_CACHE;

        /**
         * The outer check avoids taking the lock once the array exists. The inner check stops a
         * thread that waited on the lock from replacing an array set meanwhile.
         */
        public static PosNameRequest[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new PosNameRequest[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public PosNameRequest() {
            clear();
        }

        public PosNameRequest clear() {
            // Nothing but the cached size to reset; -1 forces it to be recomputed when next asked
            // for.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Zero from the base class, since no fields are added.
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public PosNameRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Loops until tag 0 marks the end of input. Any other tag is skipped by
            // parseUnknownField, and a false return, which comes from an end-group tag, also ends
            // parsing.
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

    /**
     * Empty reply; parsing any body into it leaves no data, because every field is skipped.
     */
    final class PosNameResponse extends MessageNano {

        private static volatile PosNameResponse[] EMPTY_CACHE;

        public static PosNameResponse[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new PosNameResponse[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public PosNameResponse() {
            clear();
        }

        public PosNameResponse clear() {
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
        public PosNameResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    /**
     * Carries no parameters, so every instance encodes to zero bytes.
     */
    final class HardProductRequest extends MessageNano {

        private static volatile HardProductRequest[] EMPTY_CACHE;

        public static HardProductRequest[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new HardProductRequest[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public HardProductRequest() {
            clear();
        }

        public HardProductRequest clear() {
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

        /**
         * Tag 0 ends the message, and every other tag is skipped and discarded, as in the other
         * field-less messages here.
         */
        @Override
        public HardProductRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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

    /**
     * Field-less reply; any fields the peer encodes are skipped during mergeFrom and lost.
     */
    final class HardProductResponse extends MessageNano {

        private static volatile HardProductResponse[] EMPTY_CACHE;

        public static HardProductResponse[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new HardProductResponse[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public HardProductResponse() {
            clear();
        }

        public HardProductResponse clear() {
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
        public HardProductResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // readTag returns 0 once the input is exhausted, which is the normal way out of
                // this loop.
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
