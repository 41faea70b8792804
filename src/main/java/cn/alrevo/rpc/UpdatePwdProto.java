/*
 * Three nano protobuf messages for the password-update calls: one request with five string fields,
 * one with three, and a response wrapping one nested CommonProto.AppInfo. Each class follows the
 * same cycle. clear sets defaults, writeTo and computeSerializedSize handle only non-default
 * fields in field-number order, and mergeFromStream reads tags until end of input. Strings default
 * to empty and the nested message to null, so after parsing an absent field and an empty one look
 * the same.
 */
package cn.alrevo.rpc;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface UpdatePwdProto {

    final class UpdatePwdRequest extends MessageNano {

        /**
         * Zero-length array shared by all callers. It is set once under double-checked locking,
         * and volatile makes the assignment visible to threads that skip the lock.
         */
        private static volatile UpdatePwdRequest[] EMPTY_CACHE;

        /**
         * Fields 1 to 5 on the wire, in declared order. After clear none is null, and writeTo
         * calls equals on each, so assigning null makes the next write throw NullPointerException.
         */
        public String phone;
        public String oldPwd;
        public String newPwd;
        public String userNo;
        public String teamId;

        public static UpdatePwdRequest[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new UpdatePwdRequest[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        /**
         * Calls clear so every field starts as an empty string rather than null.
         */
        public UpdatePwdRequest() {
            clear();
        }

        /**
         * Returns this for chaining. cachedSize -1 marks any stored size as stale, so the next
         * size query runs computeSerializedSize again.
         */
        public UpdatePwdRequest clear() {
            phone = "";
            oldPwd = "";
            newPwd = "";
            userNo = "";
            teamId = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Skips empty strings under the same tests as computeSerializedSize. The two must stay
         * matched, or a length prefix computed from the size would disagree with the bytes
         * written.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!phone.equals("")) {
                output.writeString(1, phone);
            }
            if (!oldPwd.equals("")) {
                output.writeString(2, oldPwd);
            }
            if (!newPwd.equals("")) {
                output.writeString(3, newPwd);
            }
            if (!userNo.equals("")) {
                output.writeString(4, userNo);
            }
            if (!teamId.equals("")) {
                output.writeString(5, teamId);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!phone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, phone);
            }
            if (!oldPwd.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, oldPwd);
            }
            if (!newPwd.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, newPwd);
            }
            if (!userNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, userNo);
            }
            if (!teamId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, teamId);
            }
            return size;
        }

        @Override
        public UpdatePwdRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFromStream(input);
        }

        /**
         * A tag is the field number times 8 plus the wire type, so field 1 length-delimited (type
         * 2) is 10, and fields 2 to 5 give 18, 26, 34 and 42. readTag returns 0 at end of input. A
         * field seen twice keeps its last value. Other tags go to parseUnknownField, which skips
         * them and returns false on an end-group tag, ending the parse.
         */
        public UpdatePwdRequest mergeFromStream(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        phone = input.readString();
                        break;
                    }
                    case 18: {
                        oldPwd = input.readString();
                        break;
                    }
                    case 26: {
                        newPwd = input.readString();
                        break;
                    }
                    case 34: {
                        userNo = input.readString();
                        break;
                    }
                    case 42: {
                        teamId = input.readString();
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

        /**
         * Parses a whole byte array into a new message. Malformed input raises
         * InvalidProtocolBufferNanoException.
         */
        public static UpdatePwdRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UpdatePwdRequest(), data);
        }

        /**
         * Reads from an already positioned stream until its end or an end-group tag.
         */
        public static UpdatePwdRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UpdatePwdRequest().mergeFromStream(input);
        }
    }

    final class UpdatePwdResponse extends MessageNano {

        private static volatile UpdatePwdResponse[] EMPTY_CACHE;

        /**
         * Field 1. It is null when absent, so readers must check it before use, and writeTo then
         * omits it.
         */
        public CommonProto.AppInfo result;

        public static UpdatePwdResponse[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new UpdatePwdResponse[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public UpdatePwdResponse() {
            clear();
        }

        /**
         * Resets result to null, so a parse that lacks field 1 leaves no earlier value behind.
         */
        public UpdatePwdResponse clear() {
            result = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (result != null) {
                output.writeMessage(1, result);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (result != null) {
                // computeMessageSize counts the tag, the nested length prefix and the nested body.
                size += CodedOutputByteBufferNano.computeMessageSize(1, result);
            }
            return size;
        }

        @Override
        public UpdatePwdResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFromStream(input);
        }

        public UpdatePwdResponse mergeFromStream(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    // Tag 10 is field 1, length-delimited. readMessage merges into any existing
                    // result rather than replacing it, so a field sent twice combines both parts.
                    case 10: {
                        if (result == null) {
                            result = new CommonProto.AppInfo();
                        }
                        input.readMessage(result);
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

        public static UpdatePwdResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UpdatePwdResponse(), data);
        }

        public static UpdatePwdResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UpdatePwdResponse().mergeFromStream(input);
        }
    }

    final class ValidCodeRequest extends MessageNano {

        private static volatile ValidCodeRequest[] EMPTY_CACHE;

        /**
         * Fields 1 to 3, read under tags 10, 18 and 26. After clear none is null, and writeTo
         * relies on that.
         */
        public String phone;
        public String validCode;
        public String token;

        public static ValidCodeRequest[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new ValidCodeRequest[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public ValidCodeRequest() {
            clear();
        }

        /**
         * Same defaults as UpdatePwdRequest.clear, applied to the three fields of this message.
         */
        public ValidCodeRequest clear() {
            phone = "";
            validCode = "";
            token = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Empty strings are not written, so a receiver parses them back as empty through its
            // own clear.
            if (!phone.equals("")) {
                output.writeString(1, phone);
            }
            if (!validCode.equals("")) {
                output.writeString(2, validCode);
            }
            if (!token.equals("")) {
                output.writeString(3, token);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!phone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, phone);
            }
            if (!validCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, validCode);
            }
            if (!token.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, token);
            }
            return size;
        }

        @Override
        public ValidCodeRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return mergeFromStream(input);
        }

        /**
         * Same tag loop as UpdatePwdRequest, covering only fields 1 to 3. Tags 34 and 42 would be
         * skipped here as unknown.
         */
        public ValidCodeRequest mergeFromStream(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        phone = input.readString();
                        break;
                    }
                    case 18: {
                        validCode = input.readString();
                        break;
                    }
                    case 26: {
                        token = input.readString();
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

        /**
         * Same entry points as the other messages. A byte array is parsed whole, and a stream is
         * read to its end.
         */
        public static ValidCodeRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ValidCodeRequest(), data);
        }

        public static ValidCodeRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new ValidCodeRequest().mergeFromStream(input);
        }
    }
}
