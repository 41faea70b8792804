/*
 * Defines protobuf-nano message classes for a cash-withdrawal service: request and response pairs
 * that are written to and read from the protocol-buffer wire format. Every class follows the same
 * cycle: the constructor calls clear() to set defaults, writeTo and computeSerializedSize emit
 * only fields that differ from their default, and mergeFrom reads tagged fields until the input
 * ends. computeSerializedSize must count exactly what writeTo writes, because the library uses the
 * computed size as the length prefix when a message is nested. GetAccountTranInfoResponse nests
 * TxRecord entries as a repeated field, and three responses nest a CommonProto.AppInfo.
 */
package cn.alrevo.rpc;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Messages of grpc.WithdrawCashApiService: withdrawal terms, withdrawing and the account's
 * transaction records.
 */
public interface WithdrawCashMessages {

    /**
     * Message with no fields of its own: it encodes to zero bytes, and parsing only skips whatever
     * arrives.
     */
    final class IsFristAgentRequest extends MessageNano {

        /**
         * Shared zero-length array, built on first use. It is volatile so that a thread reading it
         * outside the lock sees a fully built array.
         */
        private static volatile IsFristAgentRequest[] EMPTY_CACHE;

        public static IsFristAgentRequest[] emptyArray() {
            // Double-checked locking: the outer null test skips the lock once the array exists,
            // and the inner test keeps two racing threads from each building one. The lock is the
            // library-wide InternalNano.LAZY_INIT_LOCK, which every message class here shares.
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new IsFristAgentRequest[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public IsFristAgentRequest() {
            // Going through clear() puts each new instance at the same defaults as a cleared one.
            clear();
        }

        public IsFristAgentRequest clear() {
            // -1 marks the serialized size as not yet computed, so the next size request
            // recomputes it instead of reusing a stale value.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // With no fields declared, all output comes from the base class.
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Zero fields means nothing is added to the base size.
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public IsFristAgentRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // readTag returns 0 at the end of the input, and that ends the parse.
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    default: {
                        // parseUnknownField skips a field this class does not know, and returns
                        // false on an end-group tag, which stops the parse. Fields sent by a peer
                        // with a newer schema are dropped, not kept.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
    }

    /**
     * Also a fieldless message, encoded and parsed the same way as IsFristAgentRequest.
     */
    final class IsFristAgentResponse extends MessageNano {

        private static volatile IsFristAgentResponse[] EMPTY_CACHE;

        public static IsFristAgentResponse[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new IsFristAgentResponse[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public IsFristAgentResponse() {
            clear();
        }

        public IsFristAgentResponse clear() {
            // Resetting the cached size is the whole of clear() here, because there is no field to
            // reset.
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
        public IsFristAgentResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // Any tag other than 0 goes to the default branch, because no field is declared.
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
     * Request carrying a single string, agentNo, as field number 1.
     */
    final class GetWithdrawCashInfoRequest extends MessageNano {

        private static volatile GetWithdrawCashInfoRequest[] EMPTY_CACHE;

        /**
         * Must not be null, because writeTo and computeSerializedSize call equals on it. clear()
         * sets it to "".
         */
        public String agentNo;

        public static GetWithdrawCashInfoRequest[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new GetWithdrawCashInfoRequest[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public GetWithdrawCashInfoRequest() {
            clear();
        }

        public GetWithdrawCashInfoRequest clear() {
            // The empty string is the wire default and is treated as "not set".
            agentNo = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // An empty agentNo is left out entirely, so on the receiving side an empty value and a
            // missing one read the same.
            if (!agentNo.equals("")) {
                output.writeString(1, agentNo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!agentNo.equals("")) {
                // This condition must match the one in writeTo. Example: agentNo "A12" costs 1 tag
                // byte + 1 length byte + 3 bytes = 5.
                size += CodedOutputByteBufferNano.computeStringSize(1, agentNo);
            }
            return size;
        }

        @Override
        public GetWithdrawCashInfoRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    // Tag 10 is field 1 shifted left by 3, ORed with wire type 2
                    // (length-delimited). If the field appears twice, the last value wins.
                    case 10: {
                        agentNo = input.readString();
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

    /**
     * Response with one nested message at field 1 and fourteen string fields numbered 2 to 15.
     * Every value, including rates and amounts, travels as text, and this class neither parses nor
     * checks any of them.
     */
    final class GetWithdrawCashInfoResponse extends MessageNano {

        private static volatile GetWithdrawCashInfoResponse[] EMPTY_CACHE;

        /**
         * Null means absent. clear() sets null rather than an empty instance, so writeTo skips
         * field 1 completely.
         */
        public CommonProto.AppInfo result;
        public String avaliBalance;
        public String rateType;
        public String singleNumAmount;
        public String rate;
        public String capping;
        public String safeLine;
        /**
         * The ladder fields come in Max/Rate pairs, numbered in sequence: ladder1 uses 8 and 9,
         * ladder2 uses 10 and 11, ladder3 uses 12 and 13, ladder4 uses 14 and 15.
         */
        public String ladder1Max;
        public String ladder1Rate;
        public String ladder2Max;
        public String ladder2Rate;
        public String ladder3Max;
        public String ladder3Rate;
        public String ladder4Max;
        public String ladder4Rate;

        public static GetWithdrawCashInfoResponse[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new GetWithdrawCashInfoResponse[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public GetWithdrawCashInfoResponse() {
            clear();
        }

        public GetWithdrawCashInfoResponse clear() {
            // Each string is reset to "" and not to null, which keeps the equals checks in writeTo
            // safe to call.
            result = null;
            avaliBalance = "";
            rateType = "";
            singleNumAmount = "";
            rate = "";
            capping = "";
            safeLine = "";
            ladder1Max = "";
            ladder1Rate = "";
            ladder2Max = "";
            ladder2Rate = "";
            ladder3Max = "";
            ladder3Rate = "";
            ladder4Max = "";
            ladder4Rate = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Fields are written in ascending field-number order. Readers accept any order, but
            // this matches what computeSerializedSize counts.
            if (result != null) {
                // The length prefix comes from result's cached size. Changing result after its
                // size was computed and before it is written would leave the prefix out of step
                // with the bytes.
                output.writeMessage(1, result);
            }
            if (!avaliBalance.equals("")) {
                output.writeString(2, avaliBalance);
            }
            if (!rateType.equals("")) {
                output.writeString(3, rateType);
            }
            if (!singleNumAmount.equals("")) {
                output.writeString(4, singleNumAmount);
            }
            if (!rate.equals("")) {
                output.writeString(5, rate);
            }
            if (!capping.equals("")) {
                output.writeString(6, capping);
            }
            if (!safeLine.equals("")) {
                output.writeString(7, safeLine);
            }
            if (!ladder1Max.equals("")) {
                output.writeString(8, ladder1Max);
            }
            if (!ladder1Rate.equals("")) {
                output.writeString(9, ladder1Rate);
            }
            if (!ladder2Max.equals("")) {
                output.writeString(10, ladder2Max);
            }
            if (!ladder2Rate.equals("")) {
                output.writeString(11, ladder2Rate);
            }
            if (!ladder3Max.equals("")) {
                output.writeString(12, ladder3Max);
            }
            if (!ladder3Rate.equals("")) {
                output.writeString(13, ladder3Rate);
            }
            if (!ladder4Max.equals("")) {
                output.writeString(14, ladder4Max);
            }
            if (!ladder4Rate.equals("")) {
                output.writeString(15, ladder4Rate);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // computeMessageSize counts the tag, the length varint and the nested body. Example: a
            // 20-byte body gives 1 + 1 + 20 = 22.
            if (result != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, result);
            }
            if (!avaliBalance.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, avaliBalance);
            }
            if (!rateType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, rateType);
            }
            if (!singleNumAmount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, singleNumAmount);
            }
            if (!rate.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, rate);
            }
            if (!capping.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, capping);
            }
            if (!safeLine.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, safeLine);
            }
            if (!ladder1Max.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, ladder1Max);
            }
            if (!ladder1Rate.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, ladder1Rate);
            }
            if (!ladder2Max.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, ladder2Max);
            }
            if (!ladder2Rate.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, ladder2Rate);
            }
            if (!ladder3Max.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, ladder3Max);
            }
            if (!ladder3Rate.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, ladder3Rate);
            }
            if (!ladder4Max.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, ladder4Max);
            }
            if (!ladder4Rate.equals("")) {
                // Field 15 still has a one-byte tag, since 15 << 3 | 2 = 122 is below 128. A field
                // number of 16 or higher would need two tag bytes.
                size += CodedOutputByteBufferNano.computeStringSize(15, ladder4Rate);
            }
            return size;
        }

        @Override
        public GetWithdrawCashInfoResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        // Creating the nested message only when it is null means a second field-1
                        // occurrence is merged into the existing result instead of replacing it.
                        if (result == null) {
                            result = new CommonProto.AppInfo();
                        }
                        input.readMessage(result);
                        break;
                    }
                    case 18: {
                        // Tag 18 = 2 << 3 | 2, so field 2 as a length-delimited string.
                        avaliBalance = input.readString();
                        break;
                    }
                    case 26: {
                        rateType = input.readString();
                        break;
                    }
                    case 34: {
                        singleNumAmount = input.readString();
                        break;
                    }
                    case 42: {
                        rate = input.readString();
                        break;
                    }
                    case 50: {
                        capping = input.readString();
                        break;
                    }
                    case 58: {
                        safeLine = input.readString();
                        break;
                    }
                    case 66: {
                        // Tag 66 = 8 << 3 | 2; the tags for fields 8 to 15 rise by 8 each, up to
                        // 122.
                        ladder1Max = input.readString();
                        break;
                    }
                    case 74: {
                        ladder1Rate = input.readString();
                        break;
                    }
                    case 82: {
                        ladder2Max = input.readString();
                        break;
                    }
                    case 90: {
                        ladder2Rate = input.readString();
                        break;
                    }
                    case 98: {
                        ladder3Max = input.readString();
                        break;
                    }
                    case 106: {
                        ladder3Rate = input.readString();
                        break;
                    }
                    case 114: {
                        ladder4Max = input.readString();
                        break;
                    }
                    case 122: {
                        ladder4Rate = input.readString();
                        break;
                    }
                    default: {
                        // Unknown field numbers land here, and so does a known number arriving
                        // with the wrong wire type (for example field 2 as varint tag 16). Both
                        // are skipped, not parsed.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
    }

    /**
     * Request with three strings, at field numbers 1 to 3. amount is plain text: whatever string
     * the caller sets is sent unchanged, with no numeric check or rounding here.
     */
    final class WithdrawCashRequest extends MessageNano {

        private static volatile WithdrawCashRequest[] EMPTY_CACHE;

        public String agentNo;
        public String amount;
        public String userNo;

        public static WithdrawCashRequest[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new WithdrawCashRequest[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public WithdrawCashRequest() {
            clear();
        }

        public WithdrawCashRequest clear() {
            // All three strings start as "" so that the equals calls in writeTo never see null.
            agentNo = "";
            amount = "";
            userNo = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!agentNo.equals("")) {
                output.writeString(1, agentNo);
            }
            // An empty amount is omitted, so the receiver gets "" for it.
            if (!amount.equals("")) {
                output.writeString(2, amount);
            }
            if (!userNo.equals("")) {
                output.writeString(3, userNo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!agentNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, agentNo);
            }
            if (!amount.equals("")) {
                // Example: amount "100.00" costs 1 tag byte + 1 length byte + 6 bytes = 8.
                size += CodedOutputByteBufferNano.computeStringSize(2, amount);
            }
            if (!userNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, userNo);
            }
            return size;
        }

        @Override
        public WithdrawCashRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        agentNo = input.readString();
                        break;
                    }
                    case 18: {
                        amount = input.readString();
                        break;
                    }
                    case 26: {
                        // Tag 26 = 3 << 3 | 2, which is userNo at field 3.
                        userNo = input.readString();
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

    /**
     * Response holding only the nested result message at field 1.
     */
    final class WithdrawCashResponse extends MessageNano {

        private static volatile WithdrawCashResponse[] EMPTY_CACHE;

        public CommonProto.AppInfo result;

        public static WithdrawCashResponse[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new WithdrawCashResponse[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public WithdrawCashResponse() {
            clear();
        }

        public WithdrawCashResponse clear() {
            // Null here, so a cleared response writes zero bytes of its own.
            result = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (result != null) {
                // Skipped when null. A non-null but empty result still writes a tag and a zero
                // length, 2 bytes in all.
                output.writeMessage(1, result);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (result != null) {
                // This must mirror writeTo's null check, or the size used as a length prefix would
                // be wrong.
                size += CodedOutputByteBufferNano.computeMessageSize(1, result);
            }
            return size;
        }

        @Override
        public WithdrawCashResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        // Merges into an existing result, as in GetWithdrawCashInfoResponse, so
                        // repeated field-1 entries combine instead of the last one winning
                        // outright.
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
    }

    /**
     * Request for one page of account records: agentNo at field 1, and two int32 paging values at
     * fields 2 and 3.
     */
    final class GetAccountTranInfoRequest extends MessageNano {

        private static volatile GetAccountTranInfoRequest[] EMPTY_CACHE;

        public String agentNo;
        /**
         * Zero is the default and is never written, so page 0 and an unset page look the same to
         * the receiver.
         */
        public int pageNo;
        public int pageSize;

        public static GetAccountTranInfoRequest[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new GetAccountTranInfoRequest[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public GetAccountTranInfoRequest() {
            clear();
        }

        public GetAccountTranInfoRequest clear() {
            agentNo = "";
            pageNo = 0;
            pageSize = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!agentNo.equals("")) {
                output.writeString(1, agentNo);
            }
            if (pageNo != 0) {
                // writeInt32 sign-extends negative values, so any negative pageNo takes a 10-byte
                // varint.
                output.writeInt32(2, pageNo);
            }
            if (pageSize != 0) {
                output.writeInt32(3, pageSize);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!agentNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, agentNo);
            }
            if (pageNo != 0) {
                // Example: pageNo 2 costs 1 tag byte + 1 varint byte = 2. pageSize 200 costs 1 + 2
                // = 3, because 200 is 128 or more and needs a second varint byte.
                size += CodedOutputByteBufferNano.computeInt32Size(2, pageNo);
            }
            if (pageSize != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, pageSize);
            }
            return size;
        }

        @Override
        public GetAccountTranInfoRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        agentNo = input.readString();
                        break;
                    }
                    case 16: {
                        // Tag 16 = 2 << 3 | 0, which is field 2 as a varint. Tag 24 below is field
                        // 3.
                        pageNo = input.readInt32();
                        break;
                    }
                    case 24: {
                        pageSize = input.readInt32();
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

    /**
     * One record entry, nested inside GetAccountTranInfoResponse: four strings plus two int64
     * values at field numbers 1 to 6.
     */
    final class TxRecord extends MessageNano {

        private static volatile TxRecord[] EMPTY_CACHE;

        public String balance;
        /**
         * A value of 0 is the default and is omitted on the wire. Nothing in this code fixes the
         * unit of either time value.
         */
        public long createTime;
        public long finishTime;
        public String typeCn;
        public String amount;
        public String transactionType;

        public static TxRecord[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new TxRecord[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public TxRecord() {
            clear();
        }

        public TxRecord clear() {
            balance = "";
            // Zero here, so a cleared record writes no time fields at all.
            createTime = 0L;
            finishTime = 0L;
            typeCn = "";
            amount = "";
            transactionType = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!balance.equals("")) {
                output.writeString(1, balance);
            }
            if (createTime != 0L) {
                // Varint encoding: a value of 300 takes 2 bytes plus 1 tag byte. Negative values
                // take 10 bytes.
                output.writeInt64(2, createTime);
            }
            if (finishTime != 0L) {
                output.writeInt64(3, finishTime);
            }
            if (!typeCn.equals("")) {
                output.writeString(4, typeCn);
            }
            if (!amount.equals("")) {
                output.writeString(5, amount);
            }
            if (!transactionType.equals("")) {
                output.writeString(6, transactionType);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!balance.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, balance);
            }
            if (createTime != 0L) {
                // Uses the same nonzero test as writeTo. If the two drift apart, the nested length
                // prefix in the parent's output breaks.
                size += CodedOutputByteBufferNano.computeInt64Size(2, createTime);
            }
            if (finishTime != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(3, finishTime);
            }
            if (!typeCn.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, typeCn);
            }
            if (!amount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, amount);
            }
            if (!transactionType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, transactionType);
            }
            return size;
        }

        @Override
        public TxRecord mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        balance = input.readString();
                        break;
                    }
                    case 16: {
                        // Tag 16 is field 2 as a varint, read as a 64-bit value. Tag 24 is
                        // finishTime at field 3.
                        createTime = input.readInt64();
                        break;
                    }
                    case 24: {
                        finishTime = input.readInt64();
                        break;
                    }
                    case 34: {
                        typeCn = input.readString();
                        break;
                    }
                    case 42: {
                        amount = input.readString();
                        break;
                    }
                    case 50: {
                        // Tag 50 = 6 << 3 | 2. A repeated occurrence overwrites the earlier value.
                        transactionType = input.readString();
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

    /**
     * Response holding a nested header at field 1, a repeated TxRecord list at field 2 and
     * totalCount as a string at field 3.
     */
    final class GetAccountTranInfoResponse extends MessageNano {

        private static volatile GetAccountTranInfoResponse[] EMPTY_CACHE;

        public CommonProto.AppInfo header;
        /**
         * clear() never leaves this null, but writeTo and computeSerializedSize still check for
         * null. Null elements inside the array are skipped.
         */
        public TxRecord[] records;
        public String totalCount;

        public static GetAccountTranInfoResponse[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new GetAccountTranInfoResponse[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public GetAccountTranInfoResponse() {
            clear();
        }

        public GetAccountTranInfoResponse clear() {
            header = null;
            // Every cleared instance shares the same zero-length array from TxRecord.emptyArray().
            records = TxRecord.emptyArray();
            totalCount = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (header != null) {
                output.writeMessage(1, header);
            }
            if (records != null) {
                // Each element is written as its own field-2 entry, so a 3-record array gives
                // three tag-18 entries. Null elements are dropped, so the receiver can get fewer
                // records than the array's length.
                for (TxRecord element : records) {
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (!totalCount.equals("")) {
                output.writeString(3, totalCount);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            if (records != null) {
                // Adds one tag, length and body per non-null element, following the same skips as
                // writeTo.
                for (TxRecord element : records) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (!totalCount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, totalCount);
            }
            return size;
        }

        @Override
        public GetAccountTranInfoResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        if (header == null) {
                            header = new CommonProto.AppInfo();
                        }
                        input.readMessage(header);
                        break;
                    }
                    case 18: {
                        // Counts how many consecutive tag-18 fields start at the current position,
                        // then rewinds, so the count is at least 1.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        // Records already present are kept and the new ones are appended, which
                        // gives merge semantics across several mergeFrom calls.
                        int i = records == null ? 0 : records.length;
                        TxRecord[] newArray = new TxRecord[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(records, 0, newArray, 0, i);
                        }
                        // Reads every new element except the last, each followed by a readTag that
                        // consumes the tag-18 the count said comes next. Example: 2 existing
                        // records and 3 incoming make a length-5 array; indices 2 and 3 are read
                        // here, and index 4 is read after the loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new TxRecord();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without taking the next tag, so the outer
                        // loop's readTag sees the following field.
                        newArray[i] = new TxRecord();
                        input.readMessage(newArray[i]);
                        // The field is swapped only after every read has succeeded; if readMessage
                        // throws partway, records still holds the old array.
                        records = newArray;
                        break;
                    }
                    case 26: {
                        // Tag 26 = 3 << 3 | 2. totalCount is text and is not checked against
                        // records.length.
                        totalCount = input.readString();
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
