/*
 * Defines protobuf nano message classes for a terminal device service. The outgoing request is
 * DeviceRequest, which carries query, paging, target-agent and SN fields. The replies are built
 * from a CommonResult header plus repeated DeviceItem, QueryHistoryItem or ServiceItem entries.
 * Every class follows one pattern: the constructor calls clear() to set defaults,
 * computeSerializedSize() and writeTo() emit only non-default fields in field-number order, and
 * mergeFrom() reads tags until the input ends and routes each to its field. Reply classes nest the
 * item classes, so parsing recurses into their mergeFrom through readMessage and writing recurses
 * through writeMessage.
 */
package cn.alrevo.rpc;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Messages of grpc.TerminalApiService: the device list, device issue and recovery, and activity
 * types.
 */
public interface TerminalProto {

    /**
     * Request message with twenty fields numbered 1 to 20 in declaration order: eighteen strings
     * plus two int32 paging fields, pageSize as field 10 and pageNo as field 12.
     */
    final class DeviceRequest extends MessageNano {

        /**
         * Shared zero-length array handed out by emptyArray(). It is volatile so that a thread
         * which sees it non-null outside the lock also sees the finished array.
         */
        private static volatile DeviceRequest[] EMPTY_CACHE;

        public String agentNo;
        public String agentNode;
        public String deviceSn;
        public String terminalNo;
        public String psamNo;
        public String deviceStatus;
        public String deviceType;
        public String merchantName;
        public String agentName;
        public int pageSize;
        public String activityType;
        public int pageNo;
        public String queryType;
        public String startDate;
        public String endDate;
        public String targetAgentNo;
        public String targetAgentNode;
        public String issueSn;
        public String startSn;
        public String endSn;

        /**
         * Creates the array at most once. The first null check lets later calls skip the lock, and
         * the second check inside the lock stops two racing threads from each creating one. The
         * lock object is the library-wide one that all nano messages share.
         */
        public static DeviceRequest[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new DeviceRequest[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        /**
         * Fields start at protobuf defaults through clear(), so a fresh message serializes to zero
         * bytes.
         */
        public DeviceRequest() {
            clear();
        }

        /**
         * Resets every field to its default and returns this for chaining. Call it before reusing
         * an instance with mergeFrom, because mergeFrom leaves any field absent from the input at
         * its prior value.
         */
        public DeviceRequest clear() {
            agentNo = "";
            agentNode = "";
            deviceSn = "";
            terminalNo = "";
            psamNo = "";
            deviceStatus = "";
            deviceType = "";
            merchantName = "";
            agentName = "";
            pageSize = 0;
            activityType = "";
            pageNo = 0;
            queryType = "";
            startDate = "";
            endDate = "";
            targetAgentNo = "";
            targetAgentNode = "";
            issueSn = "";
            startSn = "";
            endSn = "";
            // -1 marks the size cached by the base class as not yet computed, so the next
            // getCachedSize() recomputes it instead of returning a stale length.
            cachedSize = -1;
            return this;
        }

        /**
         * Writes only fields that are non-null and non-empty, or non-zero for the two ints, in
         * ascending field order. The conditions must match computeSerializedSize() exactly,
         * because the library sizes the output buffer from that method before calling writeTo. A
         * reader cannot tell an empty string from an unset field.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (agentNo != null && !agentNo.equals("")) {
                // Field 1 is length-delimited: tag byte 10 (1 << 3 | 2), then the byte count as a
                // varint, then the UTF-8 bytes.
                output.writeString(1, agentNo);
            }
            if (agentNode != null && !agentNode.equals("")) {
                output.writeString(2, agentNode);
            }
            if (deviceSn != null && !deviceSn.equals("")) {
                output.writeString(3, deviceSn);
            }
            if (terminalNo != null && !terminalNo.equals("")) {
                output.writeString(4, terminalNo);
            }
            if (psamNo != null && !psamNo.equals("")) {
                output.writeString(5, psamNo);
            }
            if (deviceStatus != null && !deviceStatus.equals("")) {
                output.writeString(6, deviceStatus);
            }
            if (deviceType != null && !deviceType.equals("")) {
                output.writeString(7, deviceType);
            }
            if (merchantName != null && !merchantName.equals("")) {
                output.writeString(8, merchantName);
            }
            if (agentName != null && !agentName.equals("")) {
                output.writeString(9, agentName);
            }
            // Zero is the int32 default and is omitted, so a pageSize of 0 cannot be told apart
            // from one that was never sent.
            if (pageSize != 0) {
                // Varint encoding: pageSize 20 takes one tag byte (80) and one value byte, while a
                // negative value is sign-extended to ten value bytes.
                output.writeInt32(10, pageSize);
            }
            if (activityType != null && !activityType.equals("")) {
                output.writeString(11, activityType);
            }
            if (pageNo != 0) {
                output.writeInt32(12, pageNo);
            }
            if (queryType != null && !queryType.equals("")) {
                output.writeString(13, queryType);
            }
            if (startDate != null && !startDate.equals("")) {
                output.writeString(14, startDate);
            }
            if (endDate != null && !endDate.equals("")) {
                output.writeString(15, endDate);
            }
            // From field 16 on, the tag no longer fits in seven bits, so each tag takes two bytes
            // (16 << 3 | 2 = 130).
            if (targetAgentNo != null && !targetAgentNo.equals("")) {
                output.writeString(16, targetAgentNo);
            }
            if (targetAgentNode != null && !targetAgentNode.equals("")) {
                output.writeString(17, targetAgentNode);
            }
            if (issueSn != null && !issueSn.equals("")) {
                output.writeString(18, issueSn);
            }
            if (startSn != null && !startSn.equals("")) {
                output.writeString(19, startSn);
            }
            if (endSn != null && !endSn.equals("")) {
                output.writeString(20, endSn);
            }
            // The base MessageNano writes nothing here, so this call adds no bytes.
            super.writeTo(output);
        }

        /**
         * Sums each present field's encoded length: tag bytes, a length varint for strings, then
         * the payload. For example, agentNo "AB" adds 1 + 1 + 2 = 4 bytes and pageSize 20 adds 2,
         * giving 6 for a message holding only those two fields.
         */
        @Override
        protected int computeSerializedSize() {
            // Starts from the base class total, which is 0 for a plain MessageNano.
            int size = super.computeSerializedSize();
            if (agentNo != null && !agentNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, agentNo);
            }
            if (agentNode != null && !agentNode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, agentNode);
            }
            if (deviceSn != null && !deviceSn.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, deviceSn);
            }
            if (terminalNo != null && !terminalNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, terminalNo);
            }
            if (psamNo != null && !psamNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, psamNo);
            }
            if (deviceStatus != null && !deviceStatus.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, deviceStatus);
            }
            if (deviceType != null && !deviceType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, deviceType);
            }
            if (merchantName != null && !merchantName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, merchantName);
            }
            if (agentName != null && !agentName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, agentName);
            }
            if (pageSize != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(10, pageSize);
            }
            if (activityType != null && !activityType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, activityType);
            }
            if (pageNo != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(12, pageNo);
            }
            if (queryType != null && !queryType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, queryType);
            }
            if (startDate != null && !startDate.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, startDate);
            }
            if (endDate != null && !endDate.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, endDate);
            }
            if (targetAgentNo != null && !targetAgentNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(16, targetAgentNo);
            }
            if (targetAgentNode != null && !targetAgentNode.equals("")) {
                // Two-byte tag: targetAgentNode "X" costs 2 + 1 + 1 = 4 bytes, one more than the
                // same value would cost in field 15.
                size += CodedOutputByteBufferNano.computeStringSize(17, targetAgentNode);
            }
            if (issueSn != null && !issueSn.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(18, issueSn);
            }
            if (startSn != null && !startSn.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(19, startSn);
            }
            if (endSn != null && !endSn.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(20, endSn);
            }
            return size;
        }

        /**
         * Reads tag after tag until the input ends and assigns each recognised field. A field seen
         * twice keeps the last value, and fields not on the wire keep whatever the instance
         * already held. Returns this so calls can chain.
         */
        @Override
        public DeviceRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // A tag combines field number and wire type as (number << 3) | type. readTag
                // returns 0 at the end of the input, which the case below turns into the only
                // normal exit.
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
                        agentNode = input.readString();
                        break;
                    }
                    case 26: {
                        deviceSn = input.readString();
                        break;
                    }
                    case 34: {
                        terminalNo = input.readString();
                        break;
                    }
                    case 42: {
                        psamNo = input.readString();
                        break;
                    }
                    case 50: {
                        deviceStatus = input.readString();
                        break;
                    }
                    case 58: {
                        deviceType = input.readString();
                        break;
                    }
                    case 66: {
                        merchantName = input.readString();
                        break;
                    }
                    case 74: {
                        agentName = input.readString();
                        break;
                    }
                    // Tag 80 is field 10 with wire type 0 (varint). A field 10 sent
                    // length-delimited would arrive as 82 and fall through to the default branch,
                    // leaving pageSize unchanged.
                    case 80: {
                        pageSize = input.readInt32();
                        break;
                    }
                    case 90: {
                        activityType = input.readString();
                        break;
                    }
                    case 96: {
                        pageNo = input.readInt32();
                        break;
                    }
                    case 106: {
                        queryType = input.readString();
                        break;
                    }
                    case 114: {
                        startDate = input.readString();
                        break;
                    }
                    case 122: {
                        endDate = input.readString();
                        break;
                    }
                    // 130 is field 16 as a string. readTag decodes the two-byte varint back into
                    // one int, so case values can exceed 127.
                    case 130: {
                        targetAgentNo = input.readString();
                        break;
                    }
                    case 138: {
                        targetAgentNode = input.readString();
                        break;
                    }
                    case 146: {
                        issueSn = input.readString();
                        break;
                    }
                    case 154: {
                        startSn = input.readString();
                        break;
                    }
                    case 162: {
                        endSn = input.readString();
                        break;
                    }
                    // Unknown tags are skipped and dropped, including known field numbers with an
                    // unexpected wire type. A plain MessageNano keeps no unknown-field store, so
                    // these fields are lost if the message is written again. A false result
                    // signals an end-group tag, which stops parsing.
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
     * The reply header of this service: status "false" marks a failure, msg says why.
     */
    final class CommonResult extends MessageNano {

        /**
         * Backs emptyArray(). CommonResult is only used singly in this file, so nothing here calls
         * it.
         */
        private static volatile CommonResult[] EMPTY_CACHE;

        /**
         * Field 1, tag 10. An empty status is not written and reads back as empty.
         */
        public String status;
        public String msg;

        public static CommonResult[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new CommonResult[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public CommonResult() {
            clear();
        }

        public CommonResult clear() {
            status = "";
            msg = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Unlike DeviceRequest, there is no null check here, so status and msg must be
            // non-null when writing or sizing. clear() and mergeFrom only store non-null strings.
            if (!status.equals("")) {
                output.writeString(1, status);
            }
            if (!msg.equals("")) {
                output.writeString(2, msg);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Example: status "false" with an empty msg gives 1 tag byte + 1 length byte + 5 bytes
            // = 7.
            int size = super.computeSerializedSize();
            if (!status.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, status);
            }
            if (!msg.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, msg);
            }
            return size;
        }

        /**
         * Same loop as the other messages, over two string fields with tags 10 and 18. Reading
         * into an existing header overwrites only the fields present on the wire.
         */
        @Override
        public CommonResult mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        status = input.readString();
                        break;
                    }
                    case 18: {
                        msg = input.readString();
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
     * Device row of a list reply, with fourteen string fields numbered 1 to 14 in declaration
     * order. canIssue and canRecycle are carried as text like every other field here.
     */
    final class DeviceItem extends MessageNano {

        /**
         * Its emptyArray() supplies the default for DeviceListResponse.items, so all empty replies
         * share one instance.
         */
        private static volatile DeviceItem[] EMPTY_CACHE;

        public String sn;
        public String terminal;
        public String psam;
        public String model;
        public String state;
        public String agentNo;
        public String agentName;
        public String merchantNo;
        public String merchantName;
        public String activityName;
        public String createTime;
        public String startTime;
        public String canIssue;
        public String canRecycle;

        public static DeviceItem[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new DeviceItem[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public DeviceItem() {
            clear();
        }

        /**
         * Must leave every field non-null, because writeTo and computeSerializedSize here call
         * equals on each field without a null check.
         */
        public DeviceItem clear() {
            sn = "";
            terminal = "";
            psam = "";
            model = "";
            state = "";
            agentNo = "";
            agentName = "";
            merchantNo = "";
            merchantName = "";
            activityName = "";
            createTime = "";
            startTime = "";
            canIssue = "";
            canRecycle = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Assigning null to any field of this class makes this and every later check throw
            // NullPointerException.
            if (!sn.equals("")) {
                output.writeString(1, sn);
            }
            if (!terminal.equals("")) {
                output.writeString(2, terminal);
            }
            if (!psam.equals("")) {
                output.writeString(3, psam);
            }
            if (!model.equals("")) {
                output.writeString(4, model);
            }
            if (!state.equals("")) {
                output.writeString(5, state);
            }
            if (!agentNo.equals("")) {
                output.writeString(6, agentNo);
            }
            if (!agentName.equals("")) {
                output.writeString(7, agentName);
            }
            if (!merchantNo.equals("")) {
                output.writeString(8, merchantNo);
            }
            if (!merchantName.equals("")) {
                output.writeString(9, merchantName);
            }
            if (!activityName.equals("")) {
                // Field 10 is a string here (tag 82), whereas in DeviceRequest field 10 is the
                // int32 pageSize (tag 80).
                output.writeString(10, activityName);
            }
            if (!createTime.equals("")) {
                output.writeString(11, createTime);
            }
            if (!startTime.equals("")) {
                output.writeString(12, startTime);
            }
            if (!canIssue.equals("")) {
                output.writeString(13, canIssue);
            }
            if (!canRecycle.equals("")) {
                output.writeString(14, canRecycle);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Must test the same fields in the same way as writeTo, or the buffer sized from this
            // total will not match the bytes written.
            if (!sn.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, sn);
            }
            if (!terminal.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, terminal);
            }
            if (!psam.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, psam);
            }
            if (!model.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, model);
            }
            if (!state.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, state);
            }
            if (!agentNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, agentNo);
            }
            if (!agentName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, agentName);
            }
            if (!merchantNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, merchantNo);
            }
            if (!merchantName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, merchantName);
            }
            if (!activityName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, activityName);
            }
            if (!createTime.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, createTime);
            }
            if (!startTime.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, startTime);
            }
            if (!canIssue.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, canIssue);
            }
            if (!canRecycle.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, canRecycle);
            }
            return size;
        }

        /**
         * Every case value is (field number << 3) | 2 because all fourteen fields are strings;
         * field 14, for example, gives 112 + 2 = 114.
         */
        @Override
        public DeviceItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        sn = input.readString();
                        break;
                    }
                    case 18: {
                        terminal = input.readString();
                        break;
                    }
                    case 26: {
                        psam = input.readString();
                        break;
                    }
                    case 34: {
                        model = input.readString();
                        break;
                    }
                    case 42: {
                        state = input.readString();
                        break;
                    }
                    case 50: {
                        agentNo = input.readString();
                        break;
                    }
                    case 58: {
                        agentName = input.readString();
                        break;
                    }
                    case 66: {
                        merchantNo = input.readString();
                        break;
                    }
                    case 74: {
                        merchantName = input.readString();
                        break;
                    }
                    case 82: {
                        activityName = input.readString();
                        break;
                    }
                    case 90: {
                        createTime = input.readString();
                        break;
                    }
                    case 98: {
                        startTime = input.readString();
                        break;
                    }
                    case 106: {
                        canIssue = input.readString();
                        break;
                    }
                    case 114: {
                        canRecycle = input.readString();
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
     * List reply with a nested CommonResult header in field 1, repeated DeviceItem rows in field
     * 2, and an int32 totalCount in field 3 that is independent of items.length.
     */
    final class DeviceListResponse extends MessageNano {

        private static volatile DeviceListResponse[] EMPTY_CACHE;

        /**
         * Null until set or read. While null, the header is absent and nothing is written for
         * field 1.
         */
        public CommonResult result;
        /**
         * mergeFrom always builds a new array, so the shared zero-length default is never written
         * into.
         */
        public DeviceItem[] items;
        public int totalCount;

        public static DeviceListResponse[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new DeviceListResponse[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public DeviceListResponse() {
            clear();
        }

        public DeviceListResponse clear() {
            // result is cleared to null rather than to an empty CommonResult, so the header stays
            // out of the output until assigned.
            result = null;
            items = DeviceItem.emptyArray();
            totalCount = 0;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // writeMessage prefixes the nested bytes with the nested message's cached size, which
            // computeSerializedSize refreshes. Changing result between sizing and writing would
            // leave that prefix stale.
            if (result != null) {
                output.writeMessage(1, result);
            }
            // Null elements are skipped, so an items array with gaps serializes only its non-null
            // rows. Each row becomes its own tag-18 record.
            if (items != null) {
                for (DeviceItem element : items) {
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            // A totalCount of 0 is omitted and reads back as 0.
            if (totalCount != 0) {
                output.writeInt32(3, totalCount);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Example: a 7-byte header plus one 10-byte DeviceItem costs 1 + 1 + 7 for field 1 and
            // 1 + 1 + 10 for field 2, 21 bytes in total, and totalCount 0 adds nothing.
            int size = super.computeSerializedSize();
            if (result != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, result);
            }
            if (items != null) {
                for (DeviceItem element : items) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (totalCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, totalCount);
            }
            return size;
        }

        @Override
        public DeviceListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        // An existing header is reused, so readMessage merges into it and any
                        // fields the new header omits keep their old values.
                        if (result == null) {
                            result = new CommonResult();
                        }
                        input.readMessage(result);
                        break;
                    }
                    case 18: {
                        // Counts how many tag-18 records sit back to back, starting with the one
                        // whose tag was just read, then rewinds the input to the start of this
                        // record's body. This lets the array grow once for the whole run.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        // Rows already held, from an earlier run or an earlier merge, are kept and
                        // the new rows are appended after them.
                        int i = items == null ? 0 : items.length;
                        DeviceItem[] newArray = new DeviceItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        // Each row but the last is followed by its own tag 18, which readTag
                        // consumes; the last row is read without consuming the tag after it, so
                        // the outer loop sees that tag. Example: 2 held rows and a run of 3 give a
                        // 5-slot array, this loop fills slots 2 and 3, and slot 4 is filled below.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new DeviceItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new DeviceItem();
                        input.readMessage(newArray[i]);
                        // The new array is swapped in only after every row of the run has parsed.
                        // If readMessage throws midway, items still holds the old array.
                        items = newArray;
                        break;
                    }
                    case 24: {
                        // Field 3 as a varint, tag 24 (3 << 3 | 0).
                        totalCount = input.readInt32();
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
     * Reply with a CommonResult header at field 1 and repeated QueryHistoryItem entries at field
     * 2. Unlike the other list replies, it parses the repeated field one record at a time.
     */
    final class ChooseAgentResponse extends MessageNano {

        private static volatile ChooseAgentResponse[] EMPTY_CACHE;

        public CommonResult result;
        /** One agent each: text = agent name, ids = agent number, keyword = agent node. */
        public QueryHistoryItem[] items;

        public static ChooseAgentResponse[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new ChooseAgentResponse[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public ChooseAgentResponse() {
            clear();
        }

        /**
         * items gets the shared empty array, so a cleared reply writes no field-2 records.
         */
        public ChooseAgentResponse clear() {
            result = null;
            items = QueryHistoryItem.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (result != null) {
                output.writeMessage(1, result);
            }
            // There is no null check on the array or its entries, so items and every element must
            // be non-null when writing.
            for (QueryHistoryItem element : items) {
                output.writeMessage(2, element);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (result != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, result);
            }
            // Must visit the same elements as writeTo, so that the sized buffer matches the bytes
            // written.
            for (QueryHistoryItem element : items) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, element);
            }
            return size;
        }

        @Override
        public ChooseAgentResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        if (result == null) {
                            result = new CommonResult();
                        }
                        input.readMessage(result);
                        break;
                    }
                    case 18: {
                        // Each tag-18 record is parsed into its own new item, even when records
                        // sit back to back. The header case above reuses an existing CommonResult,
                        // as DeviceListResponse does.
                        QueryHistoryItem item = new QueryHistoryItem();
                        input.readMessage(item);
                        // Copies the old entries into a new array one slot longer and puts the new
                        // item in the last slot. This requires items to be non-null, and n records
                        // cost n copies, about n²/2 element moves in total.
                        QueryHistoryItem[] newArray = java.util.Arrays.copyOf(items, items.length + 1);
                        newArray[items.length] = item;
                        items = newArray;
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
     * Message with four string fields numbered 1 to 4, also used as the element type of
     * ChooseAgentResponse.items.
     */
    final class QueryHistoryItem extends MessageNano {

        private static volatile QueryHistoryItem[] EMPTY_CACHE;

        public String requestType;
        public String keyword;
        public String ids;
        public String text;

        public static QueryHistoryItem[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new QueryHistoryItem[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public QueryHistoryItem() {
            clear();
        }

        public QueryHistoryItem clear() {
            requestType = "";
            keyword = "";
            ids = "";
            text = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Fields must be non-null. Each present field costs tag, length and bytes, so ids "12" on
         * its own serializes to 1 + 1 + 2 = 4 bytes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!requestType.equals("")) {
                output.writeString(1, requestType);
            }
            if (!keyword.equals("")) {
                output.writeString(2, keyword);
            }
            if (!ids.equals("")) {
                output.writeString(3, ids);
            }
            if (!text.equals("")) {
                output.writeString(4, text);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!requestType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, requestType);
            }
            if (!keyword.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, keyword);
            }
            if (!ids.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, ids);
            }
            if (!text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, text);
            }
            return size;
        }

        /**
         * Tags 10, 18, 26 and 34 are fields 1 to 4 as strings, and a repeated field overwrites the
         * earlier value.
         */
        @Override
        public QueryHistoryItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        requestType = input.readString();
                        break;
                    }
                    case 18: {
                        keyword = input.readString();
                        break;
                    }
                    case 26: {
                        ids = input.readString();
                        break;
                    }
                    case 34: {
                        text = input.readString();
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
     * Code and name pair used as the repeated entries of ActivityInfoResponse.
     */
    final class ServiceItem extends MessageNano {

        private static volatile ServiceItem[] EMPTY_CACHE;

        public String code;
        public String name;

        public static ServiceItem[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new ServiceItem[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public ServiceItem() {
            clear();
        }

        public ServiceItem clear() {
            code = "";
            name = "";
            cachedSize = -1;
            return this;
        }

        /**
         * An entry with empty code and name produces zero bytes, yet the enclosing
         * ActivityInfoResponse still writes a two-byte record for it (tag 18, length 0).
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!code.equals("")) {
                output.writeString(1, code);
            }
            if (!name.equals("")) {
                output.writeString(2, name);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!code.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, code);
            }
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, name);
            }
            return size;
        }

        /**
         * Reads tags 10 and 18 as strings until the input ends. A nested read stops at the length
         * limit set by the caller's readMessage, which readTag reports as 0.
         */
        @Override
        public ServiceItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        code = input.readString();
                        break;
                    }
                    case 18: {
                        name = input.readString();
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
     * Reply with a CommonResult in field 1 (named header here rather than result) and repeated
     * ServiceItem entries in field 2, with no count field. Its repeated field is parsed in runs,
     * the same way DeviceListResponse parses its rows.
     */
    final class ActivityInfoResponse extends MessageNano {

        private static volatile ActivityInfoResponse[] EMPTY_CACHE;

        /**
         * Null until set or read. While null, field 1 is left out of the output.
         */
        public CommonResult header;
        public ServiceItem[] items;

        public static ActivityInfoResponse[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new ActivityInfoResponse[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public ActivityInfoResponse() {
            clear();
        }

        public ActivityInfoResponse clear() {
            header = null;
            // Shared empty array as the default. mergeFrom replaces it rather than filling it.
            items = ServiceItem.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (header != null) {
                output.writeMessage(1, header);
            }
            // Null entries are skipped, matching the sizing loop below, so both count the same
            // records.
            if (items != null) {
                for (ServiceItem element : items) {
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Example: a 7-byte header plus two ServiceItem entries of 5 bytes each give (1 + 1 +
            // 7) + 2 × (1 + 1 + 5) = 23 bytes.
            int size = super.computeSerializedSize();
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            if (items != null) {
                for (ServiceItem element : items) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public ActivityInfoResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        // Reusing the existing header means a second field-1 record merges into
                        // the first rather than replacing it.
                        if (header == null) {
                            header = new CommonResult();
                        }
                        input.readMessage(header);
                        break;
                    }
                    case 18: {
                        // Run length of consecutive tag-18 records, starting with the one whose
                        // tag was just read. The input is rewound afterwards, so the rows are then
                        // read for real below.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = items == null ? 0 : items.length;
                        ServiceItem[] newArray = new ServiceItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        // All rows but the last consume the tag 18 that follows them. With no held
                        // rows and a run of 1, this loop body never runs and only the single read
                        // below happens.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ServiceItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new ServiceItem();
                        input.readMessage(newArray[i]);
                        // Assigned only after the whole run has parsed, so a failure part way
                        // through leaves the previous entries in place.
                        items = newArray;
                        break;
                    }
                    default: {
                        // Unknown or mismatched tags are skipped and discarded, and an end-group
                        // tag ends parsing early.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
    }
}
