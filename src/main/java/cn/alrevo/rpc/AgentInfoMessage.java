/*
 * Protobuf-nano message classes for three agent calls: an agent list query and its paged reply,
 * one agent's detail reply, and a per-agent merchant count query and reply. Every class follows
 * the same cycle: the constructor calls clear() to set proto3 defaults, and computeSerializedSize
 * and writeTo emit only non-default fields in field-number order. mergeFrom reads tag and value
 * pairs until the input ends. The list reply nests AgentItem records, and the merchant reply nests
 * AgentMerchantItem records plus a CommonProto.AppInfo header. Size and write methods must test
 * identical conditions, because nested records are length-prefixed with the computed size.
 */
package cn.alrevo.rpc;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Messages of agent.AgentApiService: the agent list, one agent's details and an agent's merchants.
 */
public interface AgentInfoMessage {

    /**
     * Query parameters for the agent list, all optional. An unset string stays empty and an unset
     * number stays zero, and neither is sent, so an explicit page of 0 and an unset page produce
     * the same bytes.
     */
    final class AgentInfoListRequest extends MessageNano {

        /**
         * Holds the shared zero-length array that emptyArray() creates lazily; volatile so a
         * thread taking the unsynchronized first check sees a fully published array.
         */
        private static volatile AgentInfoListRequest[] EMPTY_CACHE;

        public String agentNo;
        public String agentName;
        public String queryCreateTimeBegin;
        public String queryCreateTimeEnd;
        public boolean hasChildAgent;
        public int page;
        public int pageSize;

        /**
         * The null check is repeated under the library-wide lazy-init lock, so two threads racing
         * past the first check still create only one array. A zero-length array has no slots to
         * change, so every caller can hold the same instance.
         */
        public static AgentInfoListRequest[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new AgentInfoListRequest[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        /**
         * Delegating to clear() gives every string the empty default instead of Java's null;
         * writeTo and computeSerializedSize rely on that, because they call equals on each string.
         */
        public AgentInfoListRequest() {
            clear();
        }

        public AgentInfoListRequest clear() {
            agentNo = "";
            agentName = "";
            queryCreateTimeBegin = "";
            queryCreateTimeEnd = "";
            hasChildAgent = false;
            page = 0;
            pageSize = 0;
            // -1 marks the cached serialized size as unknown, so the next size request recomputes
            // it instead of returning the size of the old field values.
            cachedSize = -1;
            return this;
        }

        /**
         * Skips each field that holds its default (empty string, false or 0), so a freshly cleared
         * request encodes to zero bytes. Every string field must be non-null here, since equals is
         * called on it.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!agentNo.equals("")) {
                output.writeString(1, agentNo);
            }
            if (!agentName.equals("")) {
                output.writeString(2, agentName);
            }
            if (!queryCreateTimeBegin.equals("")) {
                output.writeString(3, queryCreateTimeBegin);
            }
            if (!queryCreateTimeEnd.equals("")) {
                output.writeString(4, queryCreateTimeEnd);
            }
            if (hasChildAgent) {
                output.writeBool(5, hasChildAgent);
            }
            // Only zero is skipped; a negative page is written, and writeInt32 sign-extends a
            // negative int to a ten-byte varint.
            if (page != 0) {
                output.writeInt32(6, page);
            }
            if (pageSize != 0) {
                output.writeInt32(7, pageSize);
            }
            super.writeTo(output);
        }

        /**
         * Adds the tag, length and body of each non-default field to the base size. For example,
         * agentNo "A1" adds one tag byte, one length byte and two data bytes, 4 in all. Each
         * condition must match the one in writeTo.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!agentNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, agentNo);
            }
            if (!agentName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, agentName);
            }
            if (!queryCreateTimeBegin.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, queryCreateTimeBegin);
            }
            if (!queryCreateTimeEnd.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, queryCreateTimeEnd);
            }
            if (hasChildAgent) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, hasChildAgent);
            }
            if (page != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, page);
            }
            if (pageSize != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, pageSize);
            }
            return size;
        }

        /**
         * Each tag is (field number << 3) | wire type, so 10 is field 1, length-delimited, and 48
         * is field 6 as a varint. readTag returns 0 at the end of input. Fields absent from the
         * input keep their current values, so clear() must be called before reusing an instance.
         */
        @Override
        public AgentInfoListRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        agentName = input.readString();
                        break;
                    }
                    case 26: {
                        queryCreateTimeBegin = input.readString();
                        break;
                    }
                    case 34: {
                        queryCreateTimeEnd = input.readString();
                        break;
                    }
                    // 40 = (5 << 3) | 0, so field 5 arrives as a varint and is read as a boolean.
                    case 40: {
                        hasChildAgent = input.readBool();
                        break;
                    }
                    case 48: {
                        page = input.readInt32();
                        break;
                    }
                    case 56: {
                        pageSize = input.readInt32();
                        break;
                    }
                    // Any other tag, including a known field number with an unexpected wire type,
                    // is skipped. parseUnknownField returns false only for an end-group tag, which
                    // ends this message.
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
     * One row of the agent list reply, read into AgentInfoListResponse.data. Every field is a
     * string, isDirectChild included, so its values are whatever text the sender supplies, not a
     * boolean.
     */
    final class AgentItem extends MessageNano {

        private static volatile AgentItem[] EMPTY_CACHE;

        public String agentId;
        public String agentName;
        public String isDirectChild;
        public String title;
        public String name;
        public String phone;
        public String state;

        /**
         * Same lazy, lock-guarded single instance as the other emptyArray methods.
         * AgentInfoListResponse.clear() installs this array, so empty replies share it.
         */
        public static AgentItem[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new AgentItem[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public AgentItem() {
            clear();
        }

        /**
         * Resets all seven strings to empty. mergeFrom in the list reply builds each row with a
         * new AgentItem, so rows read there always start from these defaults.
         */
        public AgentItem clear() {
            agentId = "";
            agentName = "";
            isDirectChild = "";
            title = "";
            name = "";
            phone = "";
            state = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Field numbers 1 to 7 follow declaration order. Empty strings are omitted, so a row whose
         * fields are all empty is written as a zero-length nested record.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!agentId.equals("")) {
                output.writeString(1, agentId);
            }
            if (!agentName.equals("")) {
                output.writeString(2, agentName);
            }
            if (!isDirectChild.equals("")) {
                output.writeString(3, isDirectChild);
            }
            if (!title.equals("")) {
                output.writeString(4, title);
            }
            if (!name.equals("")) {
                output.writeString(5, name);
            }
            if (!phone.equals("")) {
                output.writeString(6, phone);
            }
            if (!state.equals("")) {
                output.writeString(7, state);
            }
            super.writeTo(output);
        }

        /**
         * When the list reply writes this row, the length prefix placed before the row's bytes
         * comes from the size computed here. If this size and writeTo's output disagreed, the
         * bytes after the row would be misread.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!agentId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, agentId);
            }
            if (!agentName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, agentName);
            }
            if (!isDirectChild.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, isDirectChild);
            }
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, title);
            }
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, name);
            }
            if (!phone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, phone);
            }
            if (!state.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, state);
            }
            return size;
        }

        /**
         * The tags run from 10 to 58 in steps of 8: field n with wire type 2 gives (n << 3) | 2.
         * For example, 42 is field 5, name.
         */
        @Override
        public AgentItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        agentId = input.readString();
                        break;
                    }
                    case 18: {
                        agentName = input.readString();
                        break;
                    }
                    case 26: {
                        isDirectChild = input.readString();
                        break;
                    }
                    case 34: {
                        title = input.readString();
                        break;
                    }
                    case 42: {
                        name = input.readString();
                        break;
                    }
                    case 50: {
                        phone = input.readString();
                        break;
                    }
                    case 58: {
                        state = input.readString();
                        break;
                    }
                    // Unrecognized fields are skipped so that a row carrying extra fields still
                    // parses. Reading stops at the row's own length limit, where readTag returns
                    // 0.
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
     * One page of the agent list. totalCount is sent separately from data, so it need not equal
     * data.length.
     */
    final class AgentInfoListResponse extends MessageNano {

        private static volatile AgentInfoListResponse[] EMPTY_CACHE;

        /**
         * After clear() this holds the shared empty array, never null. The write and size methods
         * still tolerate a null array and skip null elements.
         */
        public AgentItem[] data;
        public int totalCount;

        public static AgentInfoListResponse[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new AgentInfoListResponse[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public AgentInfoListResponse() {
            clear();
        }

        public AgentInfoListResponse clear() {
            // Installing the shared empty array means an empty reply allocates no array. Callers
            // should assign a new array rather than store into this one, which has no slots
            // anyway.
            data = AgentItem.emptyArray();
            totalCount = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Each non-null row becomes its own field-1 record. Null rows are dropped, so the number
         * read back can be smaller than data.length. An empty list with a totalCount of 0 encodes
         * to zero bytes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (data != null) {
                for (AgentItem element : data) {
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (totalCount != 0) {
                output.writeInt32(2, totalCount);
            }
            super.writeTo(output);
        }

        /**
         * computeMessageSize counts each row's tag, length varint and body, and caches that row's
         * size. writeMessage in writeTo then reads the cached size for the length prefix, so sizes
         * are computed before writing.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (data != null) {
                for (AgentItem element : data) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, element);
                    }
                }
            }
            if (totalCount != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, totalCount);
            }
            return size;
        }

        /**
         * Rows already in data are kept and new rows are appended after them. totalCount is
         * overwritten by the last value read.
         */
        @Override
        public AgentInfoListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    // getRepeatedFieldArrayLength counts how many tag-10 records follow in an
                    // unbroken run, including the one whose tag was just read, then rewinds. The
                    // new array is the old length plus that count.
                    case 10: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                        int i = data == null ? 0 : data.length;
                        AgentItem[] newArray = new AgentItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(data, 0, newArray, 0, i);
                        }
                        // Each row but the last is followed by readTag, which consumes the tag-10
                        // known to come next. The tag after the final row is left for the outer
                        // loop. For example, with 2 existing rows and a run of 3: arrayLength is
                        // 3, i starts at 2, newArray has 5 slots, the loop fills slots 2 and 3,
                        // and slot 4 is read after it.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new AgentItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new AgentItem();
                        input.readMessage(newArray[i]);
                        data = newArray;
                        break;
                    }
                    // 16 = (2 << 3) | 0, so totalCount is field 2 as a varint.
                    case 16: {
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
     * Detail reply for one agent: fourteen string fields, numbered 1 to 14 in declaration order,
     * with no numbers or nested records. On the wire, an empty string and an absent field look the
     * same.
     */
    final class AgentInfoByNoResponse extends MessageNano {

        private static volatile AgentInfoByNoResponse[] EMPTY_CACHE;

        public String status;
        public String agentName;
        public String peopleName;
        public String address;
        public String phone;
        public String email;
        public String superAgentName;
        public String agentLevel;
        public String accountType;
        public String accountName;
        public String accountNo;
        public String bankName;
        public String bankNumber;
        /** The agent's state code (0 closed to new merchants, 1 normal, 2 frozen); status is the reply's failure flag. */
        public String state;

        /**
         * Lazily creates one shared zero-length array under the library's lock. Nothing shown in
         * this class uses it.
         */
        public static AgentInfoByNoResponse[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new AgentInfoByNoResponse[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public AgentInfoByNoResponse() {
            clear();
        }

        /**
         * Resets all fourteen strings to empty. Without this, a reused instance would keep values
         * from an earlier reply for any field that the next input omits.
         */
        public AgentInfoByNoResponse clear() {
            status = "";
            agentName = "";
            peopleName = "";
            address = "";
            phone = "";
            email = "";
            superAgentName = "";
            agentLevel = "";
            accountType = "";
            accountName = "";
            accountNo = "";
            bankName = "";
            bankNumber = "";
            state = "";
            cachedSize = -1;
            return this;
        }

        /**
         * All fourteen tags fit in one byte, since the largest, (14 << 3) | 2 = 114, is below 128.
         * Each non-empty field therefore costs one tag byte plus its length and body.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!status.equals("")) {
                output.writeString(1, status);
            }
            if (!agentName.equals("")) {
                output.writeString(2, agentName);
            }
            if (!peopleName.equals("")) {
                output.writeString(3, peopleName);
            }
            if (!address.equals("")) {
                output.writeString(4, address);
            }
            if (!phone.equals("")) {
                output.writeString(5, phone);
            }
            if (!email.equals("")) {
                output.writeString(6, email);
            }
            if (!superAgentName.equals("")) {
                output.writeString(7, superAgentName);
            }
            if (!agentLevel.equals("")) {
                output.writeString(8, agentLevel);
            }
            if (!accountType.equals("")) {
                output.writeString(9, accountType);
            }
            if (!accountName.equals("")) {
                output.writeString(10, accountName);
            }
            if (!accountNo.equals("")) {
                output.writeString(11, accountNo);
            }
            if (!bankName.equals("")) {
                output.writeString(12, bankName);
            }
            if (!bankNumber.equals("")) {
                output.writeString(13, bankNumber);
            }
            if (!state.equals("")) {
                output.writeString(14, state);
            }
            super.writeTo(output);
        }

        /**
         * For example, accountNo "abc" adds 1 tag byte, 1 length byte and 3 data bytes, 5 in all.
         * A non-ASCII string counts its UTF-8 bytes, not its characters.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!status.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, status);
            }
            if (!agentName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, agentName);
            }
            if (!peopleName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, peopleName);
            }
            if (!address.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, address);
            }
            if (!phone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, phone);
            }
            if (!email.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, email);
            }
            if (!superAgentName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, superAgentName);
            }
            if (!agentLevel.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, agentLevel);
            }
            if (!accountType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, accountType);
            }
            if (!accountName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, accountName);
            }
            if (!accountNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, accountNo);
            }
            if (!bankName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, bankName);
            }
            if (!bankNumber.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, bankNumber);
            }
            if (!state.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, state);
            }
            return size;
        }

        /**
         * If a field appears twice in the input, the later value replaces the earlier one, because
         * each case simply assigns.
         */
        @Override
        public AgentInfoByNoResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        agentName = input.readString();
                        break;
                    }
                    case 26: {
                        peopleName = input.readString();
                        break;
                    }
                    case 34: {
                        address = input.readString();
                        break;
                    }
                    case 42: {
                        phone = input.readString();
                        break;
                    }
                    case 50: {
                        email = input.readString();
                        break;
                    }
                    case 58: {
                        superAgentName = input.readString();
                        break;
                    }
                    case 66: {
                        agentLevel = input.readString();
                        break;
                    }
                    case 74: {
                        accountType = input.readString();
                        break;
                    }
                    case 82: {
                        accountName = input.readString();
                        break;
                    }
                    case 90: {
                        accountNo = input.readString();
                        break;
                    }
                    case 98: {
                        bankName = input.readString();
                        break;
                    }
                    case 106: {
                        bankNumber = input.readString();
                        break;
                    }
                    // 114 = (14 << 3) | 2, so state is field 14, length-delimited.
                    case 114: {
                        state = input.readString();
                        break;
                    }
                    // Skipped unknown fields are not kept, so writing this message back out drops
                    // them.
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
     * Query with two strings, date and agentNode. No format is checked here, so any text is
     * accepted, and an empty value is not sent at all.
     */
    final class AgentMerchantRequest extends MessageNano {

        private static volatile AgentMerchantRequest[] EMPTY_CACHE;

        public String date;
        public String agentNode;

        public static AgentMerchantRequest[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new AgentMerchantRequest[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public AgentMerchantRequest() {
            clear();
        }

        /**
         * Both strings return to empty, which is the value mergeFrom leaves in place when the
         * input omits a field.
         */
        public AgentMerchantRequest clear() {
            date = "";
            agentNode = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes date as field 1 and agentNode as field 2; a request with both empty produces zero
         * bytes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!date.equals("")) {
                output.writeString(1, date);
            }
            if (!agentNode.equals("")) {
                output.writeString(2, agentNode);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!date.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, date);
            }
            if (!agentNode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, agentNode);
            }
            return size;
        }

        /**
         * Tags 10 and 18 are fields 1 and 2 with wire type 2.
         */
        @Override
        public AgentMerchantRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        date = input.readString();
                        break;
                    }
                    case 18: {
                        agentNode = input.readString();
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
     * One row of the merchant reply. count is carried as text and is not parsed here, so a value
     * that looks numeric passes through unchanged.
     */
    final class AgentMerchantItem extends MessageNano {

        private static volatile AgentMerchantItem[] EMPTY_CACHE;

        public String name;
        public String count;

        public static AgentMerchantItem[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new AgentMerchantItem[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public AgentMerchantItem() {
            clear();
        }

        /**
         * Both strings start empty; AgentMerchantResponse.mergeFrom builds each row with a new
         * instance, so read rows start here.
         */
        public AgentMerchantItem clear() {
            name = "";
            count = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Empty name or count is omitted, so a row with both empty still appears in the reply as a
         * zero-length record.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!name.equals("")) {
                output.writeString(1, name);
            }
            if (!count.equals("")) {
                output.writeString(2, count);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, name);
            }
            if (!count.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, count);
            }
            return size;
        }

        /**
         * A later duplicate of field 1 or 2 overwrites the earlier value.
         */
        @Override
        public AgentMerchantItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        name = input.readString();
                        break;
                    }
                    case 18: {
                        count = input.readString();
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
     * Merchant reply: a result header in field 1 and the rows in field 2.
     */
    final class AgentMerchantResponse extends MessageNano {

        private static volatile AgentMerchantResponse[] EMPTY_CACHE;

        /**
         * Null means no field 1 on the wire; unlike the string fields, absence here is shown by
         * null, not by a default value.
         */
        public CommonProto.AppInfo status;
        public AgentMerchantItem[] items;

        public static AgentMerchantResponse[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new AgentMerchantResponse[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public AgentMerchantResponse() {
            clear();
        }

        public AgentMerchantResponse clear() {
            // status starts null rather than as a new AppInfo, so readers must null-check it
            // before reading success.
            status = null;
            items = AgentMerchantItem.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the header first, then one field-2 record per non-null row; null rows are
         * dropped.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != null) {
                output.writeMessage(1, status);
            }
            if (items != null) {
                for (AgentMerchantItem element : items) {
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Each nested record adds its tag, its length varint and its body, and computing that size
         * caches it for the length prefix that writeTo writes next.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, status);
            }
            if (items != null) {
                for (AgentMerchantItem element : items) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public AgentMerchantResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    // If status already exists, readMessage merges into it, so a second field-1
                    // record changes only the fields it carries. For example, a first header with
                    // success true, followed by one carrying only a message, leaves success true.
                    case 10: {
                        if (status == null) {
                            status = new CommonProto.AppInfo();
                        }
                        input.readMessage(status);
                        break;
                    }
                    case 18: {
                        // Same run-length batch read as in AgentInfoListResponse, here for tag 18
                        // = (2 << 3) | 2; existing rows are kept and the run is appended.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = items == null ? 0 : items.length;
                        AgentMerchantItem[] newArray = new AgentMerchantItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        // The readTag after each row consumes the tag-18 known to come next; the
                        // tag after the last row is left for the outer loop's readTag.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new AgentMerchantItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new AgentMerchantItem();
                        input.readMessage(newArray[i]);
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
}
