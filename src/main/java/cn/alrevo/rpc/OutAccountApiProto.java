/*
 * Defines protobuf nano message classes for the out-account service. AccountRequest carries eight
 * query strings. AccountResponse carries status strings plus a repeated list of AccountItem
 * balance records. Two field-less create-default messages have no content. Every class follows one
 * cycle: the constructor calls clear to set defaults, writeTo and computeSerializedSize handle
 * only non-default fields in field-number order, and mergeFrom reads tags until the input ends.
 * AccountResponse nests AccountItem as field 3, so its write and size paths rely on AccountItem's
 * own computeSerializedSize.
 */
package cn.alrevo.rpc;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Messages of grpc.OutAccountApiService: the agent's withdrawal accounts and balances.
 */
public interface OutAccountApiProto {

    /**
     * Query parameters as eight length-delimited strings numbered 1 to 8 in declaration order, so
     * each read tag is the field number times 8 plus wire type 2.
     */
    final class AccountRequest extends MessageNano {

        /**
         * Volatile so that a thread which sees it non-null in emptyArray also sees the fully built
         * array.
         */
        private static volatile AccountRequest[] EMPTY_CACHE;

        public String type;
        public String agentNo;
        public String productCode;
        public String accountType;
        public String queryMode;
        public String startDate;
        public String endDate;
        public String sortType;

        /**
         * Returns one shared zero-length array, built on first use under the library-wide
         * lazy-init lock. The inner null check keeps a thread that waited on the lock from
         * replacing the array another thread already set.
         */
        public static AccountRequest[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new AccountRequest[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        /**
         * Runs clear so that no string starts as null. writeTo and computeSerializedSize call
         * equals on every field and would throw on a null one.
         */
        public AccountRequest() {
            clear();
        }

        public AccountRequest clear() {
            type = "";
            agentNo = "";
            productCode = "";
            accountType = "";
            queryMode = "";
            startDate = "";
            endDate = "";
            sortType = "";
            // -1 marks the size cached by MessageNano as stale, so the next getSerializedSize
            // recomputes it rather than reusing a length from before the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!type.equals("")) {
                output.writeString(1, type);
            }
            if (!agentNo.equals("")) {
                output.writeString(2, agentNo);
            }
            if (!productCode.equals("")) {
                output.writeString(3, productCode);
            }
            if (!accountType.equals("")) {
                output.writeString(4, accountType);
            }
            if (!queryMode.equals("")) {
                output.writeString(5, queryMode);
            }
            if (!startDate.equals("")) {
                output.writeString(6, startDate);
            }
            if (!endDate.equals("")) {
                output.writeString(7, endDate);
            }
            if (!sortType.equals("")) {
                output.writeString(8, sortType);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!type.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, type);
            }
            if (!agentNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, agentNo);
            }
            if (!productCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, productCode);
            }
            if (!accountType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, accountType);
            }
            if (!queryMode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, queryMode);
            }
            if (!startDate.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, startDate);
            }
            if (!endDate.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, endDate);
            }
            if (!sortType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, sortType);
            }
            return size;
        }

        @Override
        public AccountRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input, which is the normal exit.
                    case 0: {
                        return this;
                    }
                    case 10: {
                        type = input.readString();
                        break;
                    }
                    case 18: {
                        agentNo = input.readString();
                        break;
                    }
                    case 26: {
                        productCode = input.readString();
                        break;
                    }
                    case 34: {
                        accountType = input.readString();
                        break;
                    }
                    case 42: {
                        queryMode = input.readString();
                        break;
                    }
                    case 50: {
                        startDate = input.readString();
                        break;
                    }
                    case 58: {
                        endDate = input.readString();
                        break;
                    }
                    case 66: {
                        sortType = input.readString();
                        break;
                    }
                    // Unknown tags are skipped and not kept; parseUnknownField returns false only
                    // for an end-group tag, which also ends this message.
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
     * One balance held as a string in field 1, so encoding does no numeric parsing or rounding.
     */
    final class AccountItem extends MessageNano {

        private static volatile AccountItem[] EMPTY_CACHE;

        public String balance;

        public static AccountItem[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new AccountItem[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public AccountItem() {
            clear();
        }

        public AccountItem clear() {
            balance = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // An empty balance is omitted, so such an item still appears inside AccountResponse as
            // a two-byte record: tag 26 and length 0.
            if (!balance.equals("")) {
                output.writeString(1, balance);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!balance.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, balance);
            }
            return size;
        }

        @Override
        public AccountItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
     * Reply to an account query: fields 1, 2 and 4 to 6 are strings, and field 3 repeats
     * AccountItem records in order.
     */
    final class AccountResponse extends MessageNano {

        private static volatile AccountResponse[] EMPTY_CACHE;

        public String result;
        public String message;
        /**
         * mergeFrom appends to whatever array is here, so parsing into a reused instance without
         * calling clear first keeps the old items ahead of the new ones.
         */
        public AccountItem[] items;
        public String retainAmount;
        public String retainStatus;
        public String defaultStatus;

        public static AccountResponse[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new AccountResponse[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public AccountResponse() {
            clear();
        }

        public AccountResponse clear() {
            result = "";
            message = "";
            // The shared empty array can be used by every instance because a zero-length array has
            // no elements to change.
            items = AccountItem.emptyArray();
            retainAmount = "";
            retainStatus = "";
            defaultStatus = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!result.equals("")) {
                output.writeString(1, result);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            // Each non-null item is written as its own tag-26 record with a length prefix. Null
            // entries are skipped here and in computeSerializedSize alike, so the two stay in
            // step.
            if (items != null) {
                for (AccountItem element : items) {
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            if (!retainAmount.equals("")) {
                output.writeString(4, retainAmount);
            }
            if (!retainStatus.equals("")) {
                output.writeString(5, retainStatus);
            }
            if (!defaultStatus.equals("")) {
                output.writeString(6, defaultStatus);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!result.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, result);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, message);
            }
            if (items != null) {
                for (AccountItem element : items) {
                    if (element != null) {
                        // Example: an item with balance "10" has size 4, so its record costs 1 tag
                        // byte + 1 length byte + 4 = 6.
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            if (!retainAmount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, retainAmount);
            }
            if (!retainStatus.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, retainStatus);
            }
            if (!defaultStatus.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, defaultStatus);
            }
            return size;
        }

        @Override
        public AccountResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        result = input.readString();
                        break;
                    }
                    case 18: {
                        message = input.readString();
                        break;
                    }
                    case 26: {
                        // Counts the run of consecutive tag-26 records, including the one whose
                        // tag was just read, then rewinds so the loop below can read them. A run
                        // of three gives 3.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = items == null ? 0 : items.length;
                        AccountItem[] newArray = new AccountItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        // Every record but the last is followed by another tag 26, which readTag
                        // consumes here. The last is read below without one, so the outer loop
                        // reads the next tag itself. Example: 2 existing items and a run of 3 make
                        // 5 slots; i takes 2 and 3 here, and slot 4 is filled after the loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new AccountItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new AccountItem();
                        input.readMessage(newArray[i]);
                        items = newArray;
                        break;
                    }
                    case 34: {
                        retainAmount = input.readString();
                        break;
                    }
                    case 42: {
                        retainStatus = input.readString();
                        break;
                    }
                    case 50: {
                        defaultStatus = input.readString();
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
     * Has no fields: clear only resets the cached size, writeTo adds nothing, and mergeFrom skips
     * every field, so any parsed input yields an empty message.
     */
    final class CreateDefaultOutAccountRequest extends MessageNano {

        private static volatile CreateDefaultOutAccountRequest[] EMPTY_CACHE;

        public static CreateDefaultOutAccountRequest[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new CreateDefaultOutAccountRequest[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public CreateDefaultOutAccountRequest() {
            clear();
        }

        public CreateDefaultOutAccountRequest clear() {
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // With no fields this stays the base size of zero, so the request goes out as an empty
            // body.
            int size = super.computeSerializedSize();
            return size;
        }

        @Override
        public CreateDefaultOutAccountRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
     * Empty reply; mergeFrom discards whatever fields arrive, so the instance never holds data to
     * read.
     */
    final class CreateDefaultOutAccountResponse extends MessageNano {

        private static volatile CreateDefaultOutAccountResponse[] EMPTY_CACHE;

        public static CreateDefaultOutAccountResponse[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new CreateDefaultOutAccountResponse[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public CreateDefaultOutAccountResponse() {
            clear();
        }

        public CreateDefaultOutAccountResponse clear() {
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
        public CreateDefaultOutAccountResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Every nonzero tag goes to the default branch and is skipped.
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
