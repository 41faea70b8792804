/*
 * Defines protobuf-nano messages for product, profit-share, rate and quota data. Each kind pairs
 * an item message with a list message that holds an AppInfo status in field 1 and a repeated array
 * of items in field 2. Every class runs the same cycle: clear() restores proto defaults and resets
 * cachedSize, writeTo() emits only non-default fields, computeSerializedSize() counts exactly
 * those bytes, and mergeFrom() reads tags until input ends. During a merge, scalars are
 * overwritten and repeated elements are appended. Size and write logic must stay in step, because
 * nested messages are written behind a length prefix taken from the computed size.
 */
package cn.alrevo.rpc;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Messages of product.ProductApiService: an agent's products, profit shares, rates and quotas.
 */
public interface ProductMessage {

    /**
     * Holds one product by name and is the element type of AgentProductList's repeated field 2.
     */
    final class ProductItem extends MessageNano {

        /**
         * Lazily created zero-length array shared by every caller of emptyArray(). It is volatile
         * so that a thread seeing it non-null also sees the fully constructed array.
         */
        private static volatile ProductItem[] EMPTY_CACHE;

        /**
         * Field 1; the empty string is its default and is not written. It must not be null,
         * because writeTo and computeSerializedSize call equals on it and would throw
         * NullPointerException.
         */
        public String name;

        /**
         * Checks once without the lock and again inside it, so only the first concurrent callers
         * contend and later calls return the cached array directly. A zero-length array holds no
         * elements to change, so one instance can serve every message.
         */
        public static ProductItem[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new ProductItem[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public ProductItem() {
            // Starts each new instance from the same defaults that clear() restores.
            clear();
        }

        /**
         * Resets fields to defaults and returns this for chaining. Setting cachedSize to -1 marks
         * the serialized size as not computed, so the next size query recomputes it instead of
         * reusing a stale value.
         */
        public ProductItem clear() {
            name = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Skips the default value, so a cleared item adds nothing of its own to the output.
            if (!name.equals("")) {
                output.writeString(1, name);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!name.equals("")) {
                // Must mirror writeTo condition for condition. The enclosing list writes this
                // count as the length prefix before the bytes writeTo emits, so any mismatch
                // corrupts the stream.
                size += CodedOutputByteBufferNano.computeStringSize(1, name);
            }
            return size;
        }

        @Override
        public ProductItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads one tag per pass until the message ends; a tag packs field number and wire
            // type as (number << 3) | type.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag yields 0 when the input is exhausted, which ends this message.
                    case 0: {
                        return this;
                    }
                    // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10. A
                    // second occurrence overwrites the first name.
                    case 10: {
                        name = input.readString();
                        break;
                    }
                    default: {
                        // Unrecognised fields are skipped and not kept. parseUnknownField returns
                        // false on an end-group tag, which also stops parsing here.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
    }

    /**
     * Response carrying an AppInfo reply in field 1 and any number of ProductItem entries in field
     * 2.
     */
    final class AgentProductList extends MessageNano {

        private static volatile AgentProductList[] EMPTY_CACHE;

        public CommonProto.AppInfo reply;
        /**
         * Repeated field 2; clear() leaves it non-null, but writeTo and computeSerializedSize
         * still accept a null assigned from outside. Null elements are skipped in both.
         */
        public ProductItem[] data;

        public static AgentProductList[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new AgentProductList[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public AgentProductList() {
            clear();
        }

        public AgentProductList clear() {
            reply = null;
            // Reuses the shared zero-length array rather than allocating one per message.
            data = ProductItem.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A nested message goes out as tag, length prefix, then body, so reply's size is
            // computed before its bytes are written.
            if (reply != null) {
                output.writeMessage(1, reply);
            }
            if (data != null) {
                // Each element becomes its own field-2 entry in array order, which is the order
                // mergeFrom appends them back.
                for (ProductItem element : data) {
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (reply != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, reply);
            }
            if (data != null) {
                for (ProductItem element : data) {
                    if (element != null) {
                        // Each element costs its tag, its length prefix and its body, matching one
                        // writeMessage call in writeTo.
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public AgentProductList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        // Merges into an existing reply instead of replacing it, so repeated
                        // field-1 entries are combined through readMessage into one object.
                        if (reply == null) {
                            reply = new CommonProto.AppInfo();
                        }
                        input.readMessage(reply);
                        break;
                    }
                    case 18: {
                        // Counts how many field-2 entries follow back to back, starting with the
                        // one whose tag was just read. The input position is left where it was, so
                        // the array grows once per run instead of once per element.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        // New entries go after any items already present, so a merge never
                        // discards earlier items.
                        int i = data == null ? 0 : data.length;
                        ProductItem[] newArray = new ProductItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(data, 0, newArray, 0, i);
                        }
                        // Worked case: 2 existing items and a run of 3 entries give a length-5
                        // array. Indices 2 and 3 are read here, each followed by readTag to
                        // consume the next field-2 tag, and index 4 is read below.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new ProductItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last entry of the run is read without consuming the tag after it, so
                        // the outer loop's readTag sees the following field.
                        newArray[i] = new ProductItem();
                        input.readMessage(newArray[i]);
                        data = newArray;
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
     * One profit-share record: an int32 id in field 1 and seven string fields numbered 2 to 8 in
     * declaration order.
     */
    final class AgentShare extends MessageNano {

        private static volatile AgentShare[] EMPTY_CACHE;

        /**
         * Field 1, written as a varint; a negative id is sign-extended and takes ten bytes on the
         * wire.
         */
        public int id;
        /**
         * Each string field must stay non-null, since writeTo and computeSerializedSize compare it
         * with the empty string.
         */
        public String agentId;
        public String serviceName;
        public String serviceId;
        public String cardType;
        public String tradeTime;
        public String serviceType;
        public String inCome;

        public static AgentShare[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new AgentShare[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public AgentShare() {
            clear();
        }

        public AgentShare clear() {
            id = 0;
            agentId = "";
            serviceName = "";
            serviceId = "";
            cardType = "";
            tradeTime = "";
            serviceType = "";
            inCome = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Zero is the proto default and is left out, so after parsing an id of 0 cannot be
            // told apart from a missing id.
            if (id != 0) {
                output.writeInt32(1, id);
            }
            if (!agentId.equals("")) {
                output.writeString(2, agentId);
            }
            if (!serviceName.equals("")) {
                output.writeString(3, serviceName);
            }
            if (!serviceId.equals("")) {
                output.writeString(4, serviceId);
            }
            if (!cardType.equals("")) {
                output.writeString(5, cardType);
            }
            if (!tradeTime.equals("")) {
                output.writeString(6, tradeTime);
            }
            if (!serviceType.equals("")) {
                output.writeString(7, serviceType);
            }
            if (!inCome.equals("")) {
                output.writeString(8, inCome);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Same conditions in the same order as writeTo; field numbers 1 to 8 each fit in a
            // one-byte tag.
            if (id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, id);
            }
            if (!agentId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, agentId);
            }
            if (!serviceName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, serviceName);
            }
            if (!serviceId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, serviceId);
            }
            if (!cardType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, cardType);
            }
            if (!tradeTime.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, tradeTime);
            }
            if (!serviceType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, serviceType);
            }
            if (!inCome.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, inCome);
            }
            return size;
        }

        @Override
        public AgentShare mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    // Tag 8 is field 1 with wire type 0 (varint): (1 << 3) | 0 = 8.
                    case 8: {
                        id = input.readInt32();
                        break;
                    }
                    // String fields n = 2 to 8 use tag (n << 3) | 2, giving 18, 26, and so on up
                    // to 66; for field 8 that is 64 + 2 = 66.
                    case 18: {
                        agentId = input.readString();
                        break;
                    }
                    case 26: {
                        serviceName = input.readString();
                        break;
                    }
                    case 34: {
                        serviceId = input.readString();
                        break;
                    }
                    case 42: {
                        cardType = input.readString();
                        break;
                    }
                    case 50: {
                        tradeTime = input.readString();
                        break;
                    }
                    case 58: {
                        serviceType = input.readString();
                        break;
                    }
                    case 66: {
                        inCome = input.readString();
                        break;
                    }
                    default: {
                        // Field numbers this class does not handle are skipped; nothing of them is
                        // stored, so re-serializing this object leaves them out.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
    }

    /**
     * Response pairing an AppInfo status in field 1 with repeated AgentShare entries in field 2.
     * The list is parsed the same way as in AgentProductList.
     */
    final class AgentShareApiList extends MessageNano {

        private static volatile AgentShareApiList[] EMPTY_CACHE;

        public CommonProto.AppInfo status;
        public AgentShare[] shares;

        public static AgentShareApiList[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new AgentShareApiList[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public AgentShareApiList() {
            clear();
        }

        public AgentShareApiList clear() {
            status = null;
            // Defaults to the shared AgentShare empty array, so callers can iterate shares after
            // clear() without a null check.
            shares = AgentShare.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != null) {
                output.writeMessage(1, status);
            }
            // The null check covers a caller assigning null directly; such a list writes no
            // field-2 entries.
            if (shares != null) {
                for (AgentShare element : shares) {
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, status);
            }
            if (shares != null) {
                for (AgentShare element : shares) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public AgentShareApiList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        // Created on first sight of field 1, so status stays null when the
                        // response carries none.
                        if (status == null) {
                            status = new CommonProto.AppInfo();
                        }
                        input.readMessage(status);
                        break;
                    }
                    case 18: {
                        // For a run of one entry onto an empty list, the loop below does not
                        // execute and only the trailing read runs, so no extra tag is consumed.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = shares == null ? 0 : shares.length;
                        AgentShare[] newArray = new AgentShare[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(shares, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new AgentShare();
                            input.readMessage(newArray[i]);
                            // Consumes the field-2 tag that getRepeatedFieldArrayLength counted,
                            // leaving input at the next element's length prefix.
                            input.readTag();
                        }
                        newArray[i] = new AgentShare();
                        input.readMessage(newArray[i]);
                        shares = newArray;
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
     * One rate record; it resembles AgentShare but has no serviceType. serviceId is field 3 and
     * serviceName is field 4, the reverse of AgentShare, so tags cannot be copied between the two
     * classes.
     */
    final class RateItem extends MessageNano {

        private static volatile RateItem[] EMPTY_CACHE;

        public int id;
        public String agentId;
        public String serviceId;
        public String serviceName;
        public String cardType;
        public String tradeTime;
        /**
         * Field 7 here, whereas inCome is field 8 in AgentShare.
         */
        public String inCome;

        public static RateItem[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new RateItem[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public RateItem() {
            clear();
        }

        public RateItem clear() {
            id = 0;
            agentId = "";
            serviceId = "";
            serviceName = "";
            cardType = "";
            tradeTime = "";
            inCome = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Fields are emitted in ascending field number, though mergeFrom's switch accepts them in
         * any order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (id != 0) {
                output.writeInt32(1, id);
            }
            if (!agentId.equals("")) {
                output.writeString(2, agentId);
            }
            if (!serviceId.equals("")) {
                output.writeString(3, serviceId);
            }
            if (!serviceName.equals("")) {
                output.writeString(4, serviceName);
            }
            if (!cardType.equals("")) {
                output.writeString(5, cardType);
            }
            if (!tradeTime.equals("")) {
                output.writeString(6, tradeTime);
            }
            if (!inCome.equals("")) {
                output.writeString(7, inCome);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, id);
            }
            if (!agentId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, agentId);
            }
            if (!serviceId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, serviceId);
            }
            if (!serviceName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, serviceName);
            }
            if (!cardType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, cardType);
            }
            if (!tradeTime.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, tradeTime);
            }
            if (!inCome.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, inCome);
            }
            return size;
        }

        @Override
        public RateItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 8: {
                        id = input.readInt32();
                        break;
                    }
                    case 18: {
                        agentId = input.readString();
                        break;
                    }
                    // Tag 26 = (3 << 3) | 2 maps to serviceId in this class, while the same tag
                    // means serviceName in AgentShare.
                    case 26: {
                        serviceId = input.readString();
                        break;
                    }
                    case 34: {
                        serviceName = input.readString();
                        break;
                    }
                    case 42: {
                        cardType = input.readString();
                        break;
                    }
                    case 50: {
                        tradeTime = input.readString();
                        break;
                    }
                    // Tag 58 is field 7, the highest known here; any larger field number falls to
                    // the default branch.
                    case 58: {
                        inCome = input.readString();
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
     * Response with an AppInfo status in field 1 and RateItem entries in field 2, written and
     * parsed like the other list messages.
     */
    final class AgentRateList extends MessageNano {

        private static volatile AgentRateList[] EMPTY_CACHE;

        public CommonProto.AppInfo status;
        public RateItem[] items;

        public static AgentRateList[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new AgentRateList[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public AgentRateList() {
            clear();
        }

        public AgentRateList clear() {
            status = null;
            items = RateItem.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != null) {
                output.writeMessage(1, status);
            }
            if (items != null) {
                for (RateItem element : items) {
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, status);
            }
            if (items != null) {
                for (RateItem element : items) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public AgentRateList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        if (status == null) {
                            status = new CommonProto.AppInfo();
                        }
                        input.readMessage(status);
                        break;
                    }
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        // Merging into a list that already holds items keeps them at the front;
                        // call clear() first to replace rather than extend.
                        int i = items == null ? 0 : items.length;
                        RateItem[] newArray = new RateItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new RateItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new RateItem();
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

    /**
     * Quota limits for one service and card type: four strings in fields 1 to 4, an int32 id in
     * field 5 and five int64 amounts in fields 6 to 10.
     */
    final class QuotaItem extends MessageNano {

        private static volatile QuotaItem[] EMPTY_CACHE;

        public String serviceName;
        public String cardType;
        public String serviceTime;
        public String serviceId;
        public int id;
        /**
         * The five int64 fields are written as varints: small non-negative amounts take few bytes,
         * and negative ones take ten.
         */
        public long minAmount;
        public long countAmount;
        public long dayAmount;
        public long dayCardAmount;
        public long dayCardCount;

        public static QuotaItem[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new QuotaItem[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public QuotaItem() {
            clear();
        }

        public QuotaItem clear() {
            serviceName = "";
            cardType = "";
            serviceTime = "";
            serviceId = "";
            id = 0;
            minAmount = 0L;
            countAmount = 0L;
            dayAmount = 0L;
            dayCardAmount = 0L;
            dayCardCount = 0L;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!serviceName.equals("")) {
                output.writeString(1, serviceName);
            }
            if (!cardType.equals("")) {
                output.writeString(2, cardType);
            }
            if (!serviceTime.equals("")) {
                output.writeString(3, serviceTime);
            }
            if (!serviceId.equals("")) {
                output.writeString(4, serviceId);
            }
            // Here id is field 5, after the strings, unlike field 1 in the share and rate records.
            if (id != 0) {
                output.writeInt32(5, id);
            }
            // Each amount is left out when zero, so to a reader a parsed zero and a missing limit
            // look the same.
            if (minAmount != 0L) {
                output.writeInt64(6, minAmount);
            }
            if (countAmount != 0L) {
                output.writeInt64(7, countAmount);
            }
            if (dayAmount != 0L) {
                output.writeInt64(8, dayAmount);
            }
            if (dayCardAmount != 0L) {
                output.writeInt64(9, dayCardAmount);
            }
            if (dayCardCount != 0L) {
                output.writeInt64(10, dayCardCount);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!serviceName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, serviceName);
            }
            if (!cardType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, cardType);
            }
            if (!serviceTime.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, serviceTime);
            }
            if (!serviceId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, serviceId);
            }
            if (id != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(5, id);
            }
            if (minAmount != 0L) {
                // computeInt64Size counts tag plus varint length. For example, a minAmount of 300
                // costs 1 tag byte and 2 varint bytes, because 300 lies between 128 and 16383.
                size += CodedOutputByteBufferNano.computeInt64Size(6, minAmount);
            }
            if (countAmount != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(7, countAmount);
            }
            if (dayAmount != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(8, dayAmount);
            }
            if (dayCardAmount != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(9, dayCardAmount);
            }
            if (dayCardCount != 0L) {
                size += CodedOutputByteBufferNano.computeInt64Size(10, dayCardCount);
            }
            return size;
        }

        @Override
        public QuotaItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        serviceName = input.readString();
                        break;
                    }
                    case 18: {
                        cardType = input.readString();
                        break;
                    }
                    case 26: {
                        serviceTime = input.readString();
                        break;
                    }
                    case 34: {
                        serviceId = input.readString();
                        break;
                    }
                    // Tag 40 = (5 << 3) | 0: field 5 as a varint, the first numeric field after
                    // the four strings.
                    case 40: {
                        id = input.readInt32();
                        break;
                    }
                    case 48: {
                        minAmount = input.readInt64();
                        break;
                    }
                    case 56: {
                        countAmount = input.readInt64();
                        break;
                    }
                    case 64: {
                        dayAmount = input.readInt64();
                        break;
                    }
                    case 72: {
                        dayCardAmount = input.readInt64();
                        break;
                    }
                    // Tag 80 = (10 << 3) | 0 still fits one byte because it is below 128.
                    case 80: {
                        dayCardCount = input.readInt64();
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
     * Response with an AppInfo status in field 1 and repeated QuotaItem entries in field 2.
     */
    final class AgentQuotaList extends MessageNano {

        private static volatile AgentQuotaList[] EMPTY_CACHE;

        public CommonProto.AppInfo status;
        public QuotaItem[] items;

        public static AgentQuotaList[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new AgentQuotaList[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public AgentQuotaList() {
            clear();
        }

        public AgentQuotaList clear() {
            status = null;
            items = QuotaItem.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != null) {
                output.writeMessage(1, status);
            }
            if (items != null) {
                for (QuotaItem element : items) {
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (status != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, status);
            }
            if (items != null) {
                for (QuotaItem element : items) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public AgentQuotaList mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        if (status == null) {
                            status = new CommonProto.AppInfo();
                        }
                        input.readMessage(status);
                        break;
                    }
                    case 18: {
                        // Only consecutive field-2 entries form one run. If another field sits
                        // between entries, each later run reaches this case again and is appended
                        // after the earlier ones.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = items == null ? 0 : items.length;
                        QuotaItem[] newArray = new QuotaItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new QuotaItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Reads the final entry of the run and leaves the next tag for the outer
                        // loop, as the other list parsers do.
                        newArray[i] = new QuotaItem();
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
