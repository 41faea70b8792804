/*
 * Defines the protobuf-nano messages for merchant onboarding calls: settlement account checks,
 * base info checks, bank lookup, merchant creation and item detail queries. Every response class
 * that has fields carries a CommonProto.AppInfo at field 1 beside its payload. AddMerchantRequest
 * and QueryMerItemDetailsResponse are the composite messages. They nest Blob, Session, Config,
 * Stats, Header, Link, Tag and Detail, several as repeated arrays that mergeFrom grows by
 * appending each run of equal tags. Every class keeps writeTo and computeSerializedSize under
 * identical skip rules. mergeFrom reads tags until the end of input and drops unknown fields.
 * Several classes declare no fields and encode as zero bytes.
 */
package cn.alrevo.rpc;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Messages of grpc.MerAddService: merchant onboarding, settlement account checks and a merchant's
 * details. A field named textN is field N.
 */
public interface MerAddProto {

    /**
     * Single-string request with text at field 1. When text is empty nothing is written, so the
     * request serializes to zero bytes, the same as a fieldless request.
     */
    final class CheckSettleAccountNoRequest extends MessageNano {

        private static volatile CheckSettleAccountNoRequest[] EMPTY_CACHE;

        public String text;

        /**
         * Double-checked lazy creation under InternalNano.LAZY_INIT_LOCK. The first null test
         * avoids locking once the array exists. The second makes sure a thread that waited for the
         * lock does not store a second array. The volatile field lets lock-free readers see the
         * finished array.
         */
        public static CheckSettleAccountNoRequest[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new CheckSettleAccountNoRequest[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public CheckSettleAccountNoRequest() {
            clear();
        }

        /**
         * text is reset to empty rather than null, because writeTo and computeSerializedSize call
         * text.equals and would throw on null.
         */
        public CheckSettleAccountNoRequest clear() {
            text = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!text.equals("")) {
                output.writeString(1, text);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, text);
            }
            return size;
        }

        @Override
        public CheckSettleAccountNoRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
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
     * Response pairing an attachment message at field 1 with a string at field 2.
     */
    final class CheckSettleAccountNoResponse extends MessageNano {

        private static volatile CheckSettleAccountNoResponse[] EMPTY_CACHE;

        public CommonProto.AppInfo attachment;
        public String text;

        public static CheckSettleAccountNoResponse[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new CheckSettleAccountNoResponse[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public CheckSettleAccountNoResponse() {
            clear();
        }

        public CheckSettleAccountNoResponse clear() {
            attachment = null;
            text = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (attachment != null) {
                output.writeMessage(1, attachment);
            }
            if (!text.equals("")) {
                output.writeString(2, text);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (attachment != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, attachment);
            }
            if (!text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, text);
            }
            return size;
        }

        @Override
        public CheckSettleAccountNoResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    // attachment is created on the first tag 10 and merged into on later ones. Tag
                    // 18 overwrites text, so the last occurrence wins.
                    case 10: {
                        if (attachment == null) {
                            attachment = new CommonProto.AppInfo();
                        }
                        input.readMessage(attachment);
                        break;
                    }
                    case 18: {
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
     * Fieldless request. writeTo adds nothing of its own and computeSerializedSize returns only
     * the base size, so it encodes as zero bytes.
     */
    final class RegAgeScopeRequest extends MessageNano {

        private static volatile RegAgeScopeRequest[] EMPTY_CACHE;

        public static RegAgeScopeRequest[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new RegAgeScopeRequest[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public RegAgeScopeRequest() {
            clear();
        }

        public RegAgeScopeRequest clear() {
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
        public RegAgeScopeRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
     * Fieldless response. Parsing it only consumes the input, and none of the received data is
     * kept on the object.
     */
    final class RegAgeScopeResponse extends MessageNano {

        private static volatile RegAgeScopeResponse[] EMPTY_CACHE;

        public static RegAgeScopeResponse[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new RegAgeScopeResponse[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public RegAgeScopeResponse() {
            clear();
        }

        public RegAgeScopeResponse clear() {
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
        public RegAgeScopeResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
     * Six strings at fields 1 to 6, each written only when non-empty.
     */
    final class BaseInfoCheckRequest extends MessageNano {

        private static volatile BaseInfoCheckRequest[] EMPTY_CACHE;

        public String text1;
        public String text2;
        public String text3;
        public String text4;
        public String text5;
        public String text6;

        public static BaseInfoCheckRequest[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new BaseInfoCheckRequest[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public BaseInfoCheckRequest() {
            clear();
        }

        public BaseInfoCheckRequest clear() {
            text1 = "";
            text2 = "";
            text3 = "";
            text4 = "";
            text5 = "";
            text6 = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!text1.equals("")) {
                output.writeString(1, text1);
            }
            if (!text2.equals("")) {
                output.writeString(2, text2);
            }
            if (!text3.equals("")) {
                output.writeString(3, text3);
            }
            if (!text4.equals("")) {
                output.writeString(4, text4);
            }
            if (!text5.equals("")) {
                output.writeString(5, text5);
            }
            if (!text6.equals("")) {
                output.writeString(6, text6);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!text1.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, text1);
            }
            if (!text2.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, text2);
            }
            if (!text3.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, text3);
            }
            if (!text4.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, text4);
            }
            if (!text5.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, text5);
            }
            if (!text6.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, text6);
            }
            return size;
        }

        @Override
        public BaseInfoCheckRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        text1 = input.readString();
                        break;
                    }
                    case 18: {
                        text2 = input.readString();
                        break;
                    }
                    case 26: {
                        text3 = input.readString();
                        break;
                    }
                    case 34: {
                        text4 = input.readString();
                        break;
                    }
                    case 42: {
                        text5 = input.readString();
                        break;
                    }
                    case 50: {
                        text6 = input.readString();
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
     * Holds only the attachment at field 1. If the input has no field-1 entry, attachment stays
     * null after mergeFrom, so readers must test for null.
     */
    final class BaseInfoCheckResponse extends MessageNano {

        private static volatile BaseInfoCheckResponse[] EMPTY_CACHE;

        public CommonProto.AppInfo attachment;

        public static BaseInfoCheckResponse[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new BaseInfoCheckResponse[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public BaseInfoCheckResponse() {
            clear();
        }

        public BaseInfoCheckResponse clear() {
            attachment = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (attachment != null) {
                output.writeMessage(1, attachment);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (attachment != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, attachment);
            }
            return size;
        }

        @Override
        public BaseInfoCheckResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        if (attachment == null) {
                            attachment = new CommonProto.AppInfo();
                        }
                        input.readMessage(attachment);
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
     * Two-string request at fields 1 and 2. Its layout matches Token's, so bytes written from one
     * parse into the other with the same values.
     */
    final class GetBankAndCnapRequest extends MessageNano {

        private static volatile GetBankAndCnapRequest[] EMPTY_CACHE;

        public String text1;
        public String text2;

        public static GetBankAndCnapRequest[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new GetBankAndCnapRequest[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public GetBankAndCnapRequest() {
            clear();
        }

        public GetBankAndCnapRequest clear() {
            text1 = "";
            text2 = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!text1.equals("")) {
                output.writeString(1, text1);
            }
            if (!text2.equals("")) {
                output.writeString(2, text2);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!text1.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, text1);
            }
            if (!text2.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, text2);
            }
            return size;
        }

        @Override
        public GetBankAndCnapRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        text1 = input.readString();
                        break;
                    }
                    case 18: {
                        text2 = input.readString();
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
     * Two-string element of GetBankAndCnapResponse.items, at fields 1 and 2.
     */
    final class Token extends MessageNano {

        private static volatile Token[] EMPTY_CACHE;

        public String text1;
        public String text2;

        /**
         * Supplies the initial value of GetBankAndCnapResponse.items through that class's clear().
         */
        public static Token[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new Token[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public Token() {
            clear();
        }

        public Token clear() {
            text1 = "";
            text2 = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!text1.equals("")) {
                output.writeString(1, text1);
            }
            if (!text2.equals("")) {
                output.writeString(2, text2);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!text1.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, text1);
            }
            if (!text2.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, text2);
            }
            return size;
        }

        @Override
        public Token mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        text1 = input.readString();
                        break;
                    }
                    case 18: {
                        text2 = input.readString();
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
     * Response with the attachment at field 1 and a repeated Token list at field 2. Each list
     * element is written as its own length-delimited entry with tag 18.
     */
    final class GetBankAndCnapResponse extends MessageNano {

        private static volatile GetBankAndCnapResponse[] EMPTY_CACHE;

        public CommonProto.AppInfo attachment;
        public Token[] items;

        public static GetBankAndCnapResponse[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new GetBankAndCnapResponse[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public GetBankAndCnapResponse() {
            clear();
        }

        /**
         * items gets Token's shared zero-length array instead of null. mergeFrom always builds a
         * new array and only copies from the old one, so the shared array is never written into.
         */
        public GetBankAndCnapResponse clear() {
            attachment = null;
            items = Token.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (attachment != null) {
                output.writeMessage(1, attachment);
            }
            if (items != null) {
                for (Token element : items) {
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
            if (attachment != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, attachment);
            }
            if (items != null) {
                for (Token element : items) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public GetBankAndCnapResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        if (attachment == null) {
                            attachment = new CommonProto.AppInfo();
                        }
                        input.readMessage(attachment);
                        break;
                    }
                    case 18: {
                        // getRepeatedFieldArrayLength counts this entry plus every directly
                        // following entry with the same tag, then rewinds to the current one. The
                        // array therefore grows once per run instead of once per element.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        // Elements from an earlier merge or an earlier run are kept, and the new
                        // ones are appended after them.
                        int i = items == null ? 0 : items.length;
                        Token[] newArray = new Token[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        // All but the last element are read here, each followed by readTag to
                        // consume the next identical tag counted above. For example, 2 existing
                        // items and a run of 3 give a 5-slot array: slots 2 and 3 are filled in
                        // this loop and slot 4 after it.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Token();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without consuming another tag, leaving the
                        // outer loop's readTag to fetch whatever follows the run.
                        newArray[i] = new Token();
                        input.readMessage(newArray[i]);
                        // The field is replaced only after every element has parsed, so an
                        // IOException above leaves items as it was.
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
     * Fieldless request that encodes as zero bytes. All of its methods only maintain the base
     * MessageNano contract.
     */
    final class GetMerProductListRequest extends MessageNano {

        private static volatile GetMerProductListRequest[] EMPTY_CACHE;

        public static GetMerProductListRequest[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new GetMerProductListRequest[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public GetMerProductListRequest() {
            clear();
        }

        public GetMerProductListRequest clear() {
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
        public GetMerProductListRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Every nonzero tag is skipped, so parsing only walks the input.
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
     * Fieldless response. Any fields the input carries are skipped, so nothing is exposed to
     * callers.
     */
    final class GetMerProductListResponse extends MessageNano {

        private static volatile GetMerProductListResponse[] EMPTY_CACHE;

        public static GetMerProductListResponse[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new GetMerProductListResponse[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public GetMerProductListResponse() {
            clear();
        }

        public GetMerProductListResponse clear() {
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
        public GetMerProductListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Discards every field until readTag returns 0 or parseUnknownField reports an
            // end-group tag.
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
     * Fieldless request, written as zero bytes and parsed by skipping all input.
     */
    final class GetServiceInfoByParamsRequest extends MessageNano {

        private static volatile GetServiceInfoByParamsRequest[] EMPTY_CACHE;

        public static GetServiceInfoByParamsRequest[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new GetServiceInfoByParamsRequest[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public GetServiceInfoByParamsRequest() {
            clear();
        }

        public GetServiceInfoByParamsRequest clear() {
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
        public GetServiceInfoByParamsRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // The default branch handles every tag, because no case other than 0 is declared.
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
     * Response holding only result, a CommonProto.AppInfo at field 1 (tag 10). Its encoding is
     * identical to BaseInfoCheckResponse's attachment field.
     */
    final class CommonResponse extends MessageNano {

        private static volatile CommonResponse[] EMPTY_CACHE;

        public CommonProto.AppInfo result;

        public static CommonResponse[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new CommonResponse[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public CommonResponse() {
            clear();
        }

        public CommonResponse clear() {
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
                size += CodedOutputByteBufferNano.computeMessageSize(1, result);
            }
            return size;
        }

        @Override
        public CommonResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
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
    }

    /**
     * Fieldless request, zero bytes on the wire.
     */
    final class CheckRegistRulesRequest extends MessageNano {

        private static volatile CheckRegistRulesRequest[] EMPTY_CACHE;

        public static CheckRegistRulesRequest[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new CheckRegistRulesRequest[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public CheckRegistRulesRequest() {
            clear();
        }

        public CheckRegistRulesRequest clear() {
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
        public CheckRegistRulesRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
     * Pairs a string at field 1 with raw bytes at field 2. The bytes are written and read as they
     * are, with no UTF-8 encoding or decoding.
     */
    final class Blob extends MessageNano {

        private static volatile Blob[] EMPTY_CACHE;

        public String text;
        public byte[] data;

        /**
         * Supplies the initial value of AddMerchantRequest.blobs through that class's clear().
         */
        public static Blob[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new Blob[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public Blob() {
            clear();
        }

        /**
         * data starts as the library's shared empty byte array, which is the value writeTo and
         * computeSerializedSize compare against.
         */
        public Blob clear() {
            text = "";
            data = WireFormatNano.EMPTY_BYTES;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!text.equals("")) {
                output.writeString(1, text);
            }
            // Arrays.equals compares contents, so any zero-length array is skipped, not only the
            // shared one. A 4-byte data value costs 1 + 1 + 4 = 6 bytes on the wire.
            if (!java.util.Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, data);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo's two skips. For example, text "a" with 4 bytes of data totals 3 + 6
            // = 9 bytes.
            int size = super.computeSerializedSize();
            if (!text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, text);
            }
            if (!java.util.Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano.computeBytesSize(2, data);
            }
            return size;
        }

        @Override
        public Blob mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        text = input.readString();
                        break;
                    }
                    case 18: {
                        // Tag 18 replaces the data reference instead of appending to it, so when
                        // field 2 appears more than once the last entry wins.
                        data = input.readBytes();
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
     * Twelve strings at non-contiguous field numbers: 1, 2, 3, 6, 10, 11, 13, 16, 17, 18, 20 and
     * 23. The numbers between them have no case in mergeFrom, so entries carrying them are skipped
     * and lost.
     */
    final class Session extends MessageNano {

        private static volatile Session[] EMPTY_CACHE;

        public String text1;
        public String text2;
        public String text3;
        public String text6;
        public String text10;
        public String text11;
        public String text13;
        public String text16;
        public String text17;
        public String text18;
        public String text20;
        public String text23;

        public static Session[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new Session[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        /**
         * Used both as AddMerchantRequest.session and as QueryMerItemDetailsResponse.header.
         */
        public Session() {
            clear();
        }

        public Session clear() {
            text1 = "";
            text2 = "";
            text3 = "";
            text6 = "";
            text10 = "";
            text11 = "";
            text13 = "";
            text16 = "";
            text17 = "";
            text18 = "";
            text20 = "";
            text23 = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!text1.equals("")) {
                output.writeString(1, text1);
            }
            if (!text2.equals("")) {
                output.writeString(2, text2);
            }
            if (!text3.equals("")) {
                output.writeString(3, text3);
            }
            if (!text6.equals("")) {
                output.writeString(6, text6);
            }
            if (!text10.equals("")) {
                output.writeString(10, text10);
            }
            if (!text11.equals("")) {
                output.writeString(11, text11);
            }
            if (!text13.equals("")) {
                output.writeString(13, text13);
            }
            if (!text16.equals("")) {
                output.writeString(16, text16);
            }
            if (!text17.equals("")) {
                output.writeString(17, text17);
            }
            if (!text18.equals("")) {
                output.writeString(18, text18);
            }
            if (!text20.equals("")) {
                output.writeString(20, text20);
            }
            if (!text23.equals("")) {
                output.writeString(23, text23);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!text1.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, text1);
            }
            if (!text2.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, text2);
            }
            if (!text3.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, text3);
            }
            if (!text6.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, text6);
            }
            if (!text10.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, text10);
            }
            if (!text11.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, text11);
            }
            if (!text13.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, text13);
            }
            if (!text16.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(16, text16);
            }
            if (!text17.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(17, text17);
            }
            if (!text18.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(18, text18);
            }
            if (!text20.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(20, text20);
            }
            if (!text23.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(23, text23);
            }
            return size;
        }

        @Override
        public Session mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        text1 = input.readString();
                        break;
                    }
                    case 18: {
                        text2 = input.readString();
                        break;
                    }
                    case 26: {
                        text3 = input.readString();
                        break;
                    }
                    case 50: {
                        text6 = input.readString();
                        break;
                    }
                    case 82: {
                        text10 = input.readString();
                        break;
                    }
                    case 90: {
                        text11 = input.readString();
                        break;
                    }
                    case 106: {
                        text13 = input.readString();
                        break;
                    }
                    // 130 (field 16) is the first label whose tag takes two bytes on the wire.
                    // readTag returns the decoded int, so the label is compared as a plain number.
                    case 130: {
                        text16 = input.readString();
                        break;
                    }
                    case 138: {
                        text17 = input.readString();
                        break;
                    }
                    case 146: {
                        text18 = input.readString();
                        break;
                    }
                    case 162: {
                        text20 = input.readString();
                        break;
                    }
                    case 186: {
                        text23 = input.readString();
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
     * Fieldless message nested in AddMerchantRequest at field 10. A non-null Config still adds 2
     * bytes there: tag 82 and length 0.
     */
    final class Config extends MessageNano {

        private static volatile Config[] EMPTY_CACHE;

        public static Config[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new Config[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public Config() {
            clear();
        }

        public Config clear() {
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
        public Config mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
     * Four strings at fields 1, 3, 4 and 7. status is field 7, tag 58. Used for
     * AddMerchantRequest.tags and for both the rows and columns of QueryMerItemDetailsResponse.
     */
    final class Tag extends MessageNano {

        private static volatile Tag[] EMPTY_CACHE;

        public String text1;
        public String text3;
        public String text4;
        public String status;

        public static Tag[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new Tag[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public Tag() {
            clear();
        }

        public Tag clear() {
            text1 = "";
            text3 = "";
            text4 = "";
            status = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!text1.equals("")) {
                output.writeString(1, text1);
            }
            if (!text3.equals("")) {
                output.writeString(3, text3);
            }
            if (!text4.equals("")) {
                output.writeString(4, text4);
            }
            if (!status.equals("")) {
                output.writeString(7, status);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!text1.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, text1);
            }
            if (!text3.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, text3);
            }
            if (!text4.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, text4);
            }
            if (!status.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, status);
            }
            return size;
        }

        @Override
        public Tag mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        text1 = input.readString();
                        break;
                    }
                    case 26: {
                        text3 = input.readString();
                        break;
                    }
                    case 34: {
                        text4 = input.readString();
                        break;
                    }
                    case 58: {
                        status = input.readString();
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
     * Eleven strings at fields 1, 6, 8, 10, 12 to 15 and 16 to 18, the last three named
     * serviceName, cardType and serviceTime. Used for AddMerchantRequest.stats and for
     * QueryMerItemDetailsResponse.views.
     */
    final class Stats extends MessageNano {

        private static volatile Stats[] EMPTY_CACHE;

        public String text1;
        public String text6;
        public String text8;
        public String text10;
        public String text12;
        public String text13;
        public String text14;
        public String text15;
        public String serviceName;
        public String cardType;
        public String serviceTime;

        public static Stats[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new Stats[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public Stats() {
            clear();
        }

        public Stats clear() {
            text1 = "";
            text6 = "";
            text8 = "";
            text10 = "";
            text12 = "";
            text13 = "";
            text14 = "";
            text15 = "";
            serviceName = "";
            cardType = "";
            serviceTime = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!text1.equals("")) {
                output.writeString(1, text1);
            }
            if (!text6.equals("")) {
                output.writeString(6, text6);
            }
            if (!text8.equals("")) {
                output.writeString(8, text8);
            }
            if (!text10.equals("")) {
                output.writeString(10, text10);
            }
            if (!text12.equals("")) {
                output.writeString(12, text12);
            }
            if (!text13.equals("")) {
                output.writeString(13, text13);
            }
            if (!text14.equals("")) {
                output.writeString(14, text14);
            }
            if (!text15.equals("")) {
                output.writeString(15, text15);
            }
            if (!serviceName.equals("")) {
                output.writeString(16, serviceName);
            }
            if (!cardType.equals("")) {
                output.writeString(17, cardType);
            }
            if (!serviceTime.equals("")) {
                output.writeString(18, serviceTime);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!text1.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, text1);
            }
            if (!text6.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, text6);
            }
            if (!text8.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, text8);
            }
            if (!text10.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, text10);
            }
            if (!text12.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, text12);
            }
            if (!text13.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, text13);
            }
            if (!text14.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, text14);
            }
            if (!text15.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, text15);
            }
            if (!serviceName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(16, serviceName);
            }
            if (!cardType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(17, cardType);
            }
            if (!serviceTime.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(18, serviceTime);
            }
            return size;
        }

        @Override
        public Stats mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        text1 = input.readString();
                        break;
                    }
                    case 50: {
                        text6 = input.readString();
                        break;
                    }
                    case 66: {
                        text8 = input.readString();
                        break;
                    }
                    case 82: {
                        text10 = input.readString();
                        break;
                    }
                    case 98: {
                        text12 = input.readString();
                        break;
                    }
                    case 106: {
                        text13 = input.readString();
                        break;
                    }
                    case 114: {
                        text14 = input.readString();
                        break;
                    }
                    case 122: {
                        text15 = input.readString();
                        break;
                    }
                    case 130: {
                        serviceName = input.readString();
                        break;
                    }
                    case 138: {
                        cardType = input.readString();
                        break;
                    }
                    case 146: {
                        serviceTime = input.readString();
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
     * Nine strings at fields 5, 8 to 11, 15 and 16 to 18, the last three named limitName, cardType
     * and timeRange. Fields 17 and 18 have the same numbers as Stats' cardType and serviceTime, so
     * bytes from one type fill those two fields when parsed as the other.
     */
    final class Header extends MessageNano {

        private static volatile Header[] EMPTY_CACHE;

        public String text5;
        public String text8;
        public String text9;
        public String text10;
        public String text11;
        public String text15;
        public String limitName;
        public String cardType;
        public String timeRange;

        public static Header[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new Header[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public Header() {
            clear();
        }

        public Header clear() {
            text5 = "";
            text8 = "";
            text9 = "";
            text10 = "";
            text11 = "";
            text15 = "";
            limitName = "";
            cardType = "";
            timeRange = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!text5.equals("")) {
                output.writeString(5, text5);
            }
            if (!text8.equals("")) {
                output.writeString(8, text8);
            }
            if (!text9.equals("")) {
                output.writeString(9, text9);
            }
            if (!text10.equals("")) {
                output.writeString(10, text10);
            }
            if (!text11.equals("")) {
                output.writeString(11, text11);
            }
            if (!text15.equals("")) {
                output.writeString(15, text15);
            }
            if (!limitName.equals("")) {
                output.writeString(16, limitName);
            }
            if (!cardType.equals("")) {
                output.writeString(17, cardType);
            }
            if (!timeRange.equals("")) {
                output.writeString(18, timeRange);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!text5.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, text5);
            }
            if (!text8.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, text8);
            }
            if (!text9.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, text9);
            }
            if (!text10.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, text10);
            }
            if (!text11.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, text11);
            }
            if (!text15.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, text15);
            }
            if (!limitName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(16, limitName);
            }
            if (!cardType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(17, cardType);
            }
            if (!timeRange.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(18, timeRange);
            }
            return size;
        }

        @Override
        public Header mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 42: {
                        text5 = input.readString();
                        break;
                    }
                    case 66: {
                        text8 = input.readString();
                        break;
                    }
                    case 74: {
                        text9 = input.readString();
                        break;
                    }
                    case 82: {
                        text10 = input.readString();
                        break;
                    }
                    case 90: {
                        text11 = input.readString();
                        break;
                    }
                    case 122: {
                        text15 = input.readString();
                        break;
                    }
                    case 130: {
                        limitName = input.readString();
                        break;
                    }
                    case 138: {
                        cardType = input.readString();
                        break;
                    }
                    case 146: {
                        timeRange = input.readString();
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
     * Two strings at fields 1 and 5, nested once in AddMerchantRequest at field 13.
     */
    final class Link extends MessageNano {

        private static volatile Link[] EMPTY_CACHE;

        public String text1;
        public String text5;

        public static Link[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new Link[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public Link() {
            clear();
        }

        public Link clear() {
            text1 = "";
            text5 = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!text1.equals("")) {
                output.writeString(1, text1);
            }
            if (!text5.equals("")) {
                output.writeString(5, text5);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!text1.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, text1);
            }
            if (!text5.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, text5);
            }
            return size;
        }

        @Override
        public Link mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        text1 = input.readString();
                        break;
                    }
                    case 42: {
                        text5 = input.readString();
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
     * Four strings at fields 1, 5, 7 and 24. This is the Detail used by AddMerchantRequest.events,
     * a different class from DetailMessage.Detail, which declares no fields.
     */
    final class Detail extends MessageNano {

        private static volatile Detail[] EMPTY_CACHE;

        public String text1;
        public String text5;
        public String text7;
        public String text24;

        public static Detail[] emptyArray() {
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
            text1 = "";
            text5 = "";
            text7 = "";
            text24 = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!text1.equals("")) {
                output.writeString(1, text1);
            }
            if (!text5.equals("")) {
                output.writeString(5, text5);
            }
            if (!text7.equals("")) {
                output.writeString(7, text7);
            }
            if (!text24.equals("")) {
                output.writeString(24, text24);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!text1.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, text1);
            }
            if (!text5.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, text5);
            }
            if (!text7.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, text7);
            }
            if (!text24.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(24, text24);
            }
            return size;
        }

        @Override
        public Detail mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        text1 = input.readString();
                        break;
                    }
                    case 42: {
                        text5 = input.readString();
                        break;
                    }
                    case 58: {
                        text7 = input.readString();
                        break;
                    }
                    case 194: {
                        text24 = input.readString();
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
     * Composite onboarding request. It has five strings at fields 1, 2, 4, 5 and 7, then nested
     * messages at fields 8 to 15. Of these, session (9), config (10) and link (13) are single,
     * while blobs (8), stats (11), infos (12), tags (14) and events (15) are repeated.
     */
    final class AddMerchantRequest extends MessageNano {

        private static volatile AddMerchantRequest[] EMPTY_CACHE;

        public String text1;
        public String text2;
        public String text4;
        public String text5;
        public String text7;
        public Blob[] blobs;
        public Session session;
        public Config config;
        public Stats[] stats;
        public Header[] infos;
        public Link link;
        public Tag[] tags;
        public Detail[] events;

        public static AddMerchantRequest[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new AddMerchantRequest[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public AddMerchantRequest() {
            clear();
        }

        /**
         * Each repeated field gets its element type's shared empty array, and each singular
         * message is set to null. mergeFrom replaces arrays rather than filling them, so the
         * shared arrays stay empty.
         */
        public AddMerchantRequest clear() {
            text1 = "";
            text2 = "";
            text4 = "";
            text5 = "";
            text7 = "";
            blobs = Blob.emptyArray();
            session = null;
            config = null;
            stats = Stats.emptyArray();
            infos = Header.emptyArray();
            link = null;
            tags = Tag.emptyArray();
            events = Detail.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!text1.equals("")) {
                output.writeString(1, text1);
            }
            if (!text2.equals("")) {
                output.writeString(2, text2);
            }
            if (!text4.equals("")) {
                output.writeString(4, text4);
            }
            if (!text5.equals("")) {
                output.writeString(5, text5);
            }
            if (!text7.equals("")) {
                output.writeString(7, text7);
            }
            // blobs entries go to field 8, tag 66. For example, a Blob with 100 bytes of data and
            // empty text is written as tag 66, length 102, then the inner 1 + 1 + 100 bytes.
            if (blobs != null) {
                for (Blob element : blobs) {
                    if (element != null) {
                        output.writeMessage(8, element);
                    }
                }
            }
            if (session != null) {
                output.writeMessage(9, session);
            }
            if (config != null) {
                output.writeMessage(10, config);
            }
            if (stats != null) {
                for (Stats element : stats) {
                    if (element != null) {
                        output.writeMessage(11, element);
                    }
                }
            }
            if (infos != null) {
                for (Header element : infos) {
                    if (element != null) {
                        output.writeMessage(12, element);
                    }
                }
            }
            if (link != null) {
                output.writeMessage(13, link);
            }
            if (tags != null) {
                for (Tag element : tags) {
                    if (element != null) {
                        output.writeMessage(14, element);
                    }
                }
            }
            if (events != null) {
                for (Detail element : events) {
                    if (element != null) {
                        output.writeMessage(15, element);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!text1.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, text1);
            }
            if (!text2.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, text2);
            }
            if (!text4.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, text4);
            }
            if (!text5.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, text5);
            }
            if (!text7.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, text7);
            }
            if (blobs != null) {
                for (Blob element : blobs) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(8, element);
                    }
                }
            }
            if (session != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(9, session);
            }
            if (config != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(10, config);
            }
            if (stats != null) {
                for (Stats element : stats) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(11, element);
                    }
                }
            }
            if (infos != null) {
                for (Header element : infos) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(12, element);
                    }
                }
            }
            if (link != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(13, link);
            }
            if (tags != null) {
                for (Tag element : tags) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(14, element);
                    }
                }
            }
            if (events != null) {
                for (Detail element : events) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(15, element);
                    }
                }
            }
            return size;
        }

        @Override
        public AddMerchantRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        text1 = input.readString();
                        break;
                    }
                    case 18: {
                        text2 = input.readString();
                        break;
                    }
                    case 34: {
                        text4 = input.readString();
                        break;
                    }
                    case 42: {
                        text5 = input.readString();
                        break;
                    }
                    case 58: {
                        text7 = input.readString();
                        break;
                    }
                    case 66: {
                        // A run of consecutive field-8 entries is counted first and appended to
                        // blobs in one array growth. An interleaved different tag ends the run,
                        // and a later field-8 run comes back through this case and appends again.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 66);
                        int i = blobs == null ? 0 : blobs.length;
                        Blob[] newArray = new Blob[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(blobs, 0, newArray, 0, i);
                        }
                        // readTag between elements consumes the repeated tag 66 that
                        // getRepeatedFieldArrayLength already counted. The last element is left
                        // for the read after the loop.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Blob();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Blob();
                        input.readMessage(newArray[i]);
                        blobs = newArray;
                        break;
                    }
                    case 74: {
                        // session is merged into when it is already present. Two field-9 entries
                        // therefore combine, with strings from the later entry winning.
                        if (session == null) {
                            session = new Session();
                        }
                        input.readMessage(session);
                        break;
                    }
                    case 82: {
                        // Config declares no fields, so merging it only consumes the nested bytes.
                        if (config == null) {
                            config = new Config();
                        }
                        input.readMessage(config);
                        break;
                    }
                    case 90: {
                        // Same append logic for stats at field 11, tag 90. For example, 1 existing
                        // Stats and a run of 2 give a 3-slot array: slot 1 is read inside the loop
                        // and slot 2 after it.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 90);
                        int i = stats == null ? 0 : stats.length;
                        Stats[] newArray = new Stats[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(stats, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Stats();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Stats();
                        input.readMessage(newArray[i]);
                        stats = newArray;
                        break;
                    }
                    case 98: {
                        // infos at field 12, tag 98, holding Header elements appended to any
                        // already present.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 98);
                        int i = infos == null ? 0 : infos.length;
                        Header[] newArray = new Header[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(infos, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Header();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Header();
                        input.readMessage(newArray[i]);
                        infos = newArray;
                        break;
                    }
                    case 106: {
                        // link at field 13, tag 106, is created on first sight and merged into
                        // afterwards.
                        if (link == null) {
                            link = new Link();
                        }
                        input.readMessage(link);
                        break;
                    }
                    case 114: {
                        // tags at field 14, tag 114, holding Tag elements.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 114);
                        int i = tags == null ? 0 : tags.length;
                        Tag[] newArray = new Tag[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(tags, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Tag();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Tag();
                        input.readMessage(newArray[i]);
                        tags = newArray;
                        break;
                    }
                    case 122: {
                        // events at field 15, tag 122, is built from this interface's own Detail
                        // with four string fields.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 122);
                        int i = events == null ? 0 : events.length;
                        Detail[] newArray = new Detail[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(events, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Detail();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Detail();
                        input.readMessage(newArray[i]);
                        // Assigned only after every element has parsed, so a failure midway leaves
                        // events unchanged.
                        events = newArray;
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
     * Four strings at fields 1 to 4, with the same tags as the first four fields of
     * BaseInfoCheckRequest.
     */
    final class QueryMerItemDetailsRequest extends MessageNano {

        private static volatile QueryMerItemDetailsRequest[] EMPTY_CACHE;

        public String text1;
        public String text2;
        public String text3;
        public String text4;

        public static QueryMerItemDetailsRequest[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new QueryMerItemDetailsRequest[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public QueryMerItemDetailsRequest() {
            clear();
        }

        public QueryMerItemDetailsRequest clear() {
            text1 = "";
            text2 = "";
            text3 = "";
            text4 = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!text1.equals("")) {
                output.writeString(1, text1);
            }
            if (!text2.equals("")) {
                output.writeString(2, text2);
            }
            if (!text3.equals("")) {
                output.writeString(3, text3);
            }
            if (!text4.equals("")) {
                output.writeString(4, text4);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!text1.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, text1);
            }
            if (!text2.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, text2);
            }
            if (!text3.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, text3);
            }
            if (!text4.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, text4);
            }
            return size;
        }

        @Override
        public QueryMerItemDetailsRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        text1 = input.readString();
                        break;
                    }
                    case 18: {
                        text2 = input.readString();
                        break;
                    }
                    case 26: {
                        text3 = input.readString();
                        break;
                    }
                    case 34: {
                        text4 = input.readString();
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
     * Detail-query response. It holds the attachment at field 1, views (repeated Stats) at field
     * 2, widgets (repeated Header) at field 3, two repeated Tag lists (rows at field 4 and columns
     * at field 5) and a single Session as header at field 6.
     */
    final class QueryMerItemDetailsResponse extends MessageNano {

        private static volatile QueryMerItemDetailsResponse[] EMPTY_CACHE;

        public CommonProto.AppInfo attachment;
        public Stats[] views;
        public Header[] widgets;
        public Tag[] rows;
        public Tag[] columns;
        public Session header;

        public static QueryMerItemDetailsResponse[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new QueryMerItemDetailsResponse[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public QueryMerItemDetailsResponse() {
            clear();
        }

        /**
         * Four repeated fields receive shared empty arrays. rows and columns receive the same Tag
         * array, which is harmless because mergeFrom never writes into it.
         */
        public QueryMerItemDetailsResponse clear() {
            attachment = null;
            views = Stats.emptyArray();
            widgets = Header.emptyArray();
            rows = Tag.emptyArray();
            columns = Tag.emptyArray();
            header = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (attachment != null) {
                output.writeMessage(1, attachment);
            }
            if (views != null) {
                for (Stats element : views) {
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if (widgets != null) {
                for (Header element : widgets) {
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            if (rows != null) {
                for (Tag element : rows) {
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            if (columns != null) {
                for (Tag element : columns) {
                    if (element != null) {
                        output.writeMessage(5, element);
                    }
                }
            }
            if (header != null) {
                output.writeMessage(6, header);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (attachment != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, attachment);
            }
            if (views != null) {
                for (Stats element : views) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (widgets != null) {
                for (Header element : widgets) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            if (rows != null) {
                for (Tag element : rows) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            if (columns != null) {
                for (Tag element : columns) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                    }
                }
            }
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(6, header);
            }
            return size;
        }

        @Override
        public QueryMerItemDetailsResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        if (attachment == null) {
                            attachment = new CommonProto.AppInfo();
                        }
                        input.readMessage(attachment);
                        break;
                    }
                    case 18: {
                        // views grows once per run of tag 18. For example, a response listing 3
                        // Stats back to back yields a single growth to 3 elements.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = views == null ? 0 : views.length;
                        Stats[] newArray = new Stats[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(views, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Stats();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Stats();
                        input.readMessage(newArray[i]);
                        views = newArray;
                        break;
                    }
                    case 26: {
                        // widgets, at field 3 (tag 26), receives Header elements with the same
                        // run-and-append handling.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = widgets == null ? 0 : widgets.length;
                        Header[] newArray = new Header[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(widgets, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Header();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Header();
                        input.readMessage(newArray[i]);
                        widgets = newArray;
                        break;
                    }
                    case 34: {
                        // rows is filled from tag 34 here and columns from tag 42 below. Both
                        // build Tag elements, and each list is appended independently.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = rows == null ? 0 : rows.length;
                        Tag[] newArray = new Tag[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(rows, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Tag();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Tag();
                        input.readMessage(newArray[i]);
                        rows = newArray;
                        break;
                    }
                    case 42: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        int i = columns == null ? 0 : columns.length;
                        Tag[] newArray = new Tag[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(columns, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new Tag();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        newArray[i] = new Tag();
                        input.readMessage(newArray[i]);
                        columns = newArray;
                        break;
                    }
                    case 50: {
                        // header is a Session at field 6 (tag 50), and it is merged into if seen
                        // more than once.
                        if (header == null) {
                            header = new Session();
                        }
                        input.readMessage(header);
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
     * Eleven strings at fields 1 to 11 in declaration order, serviceName through id. The highest
     * tag, 90, fits in one byte.
     */
    final class Summary extends MessageNano {

        private static volatile Summary[] EMPTY_CACHE;

        public String serviceName;
        public String cardType;
        public String serviceTime;
        public String minAmount;
        public String dayAmount;
        public String countAmount;
        public String dayCardAmount;
        public String dayCardCount;
        public String serviceId;
        public String fixedQuota;
        public String id;

        public static Summary[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new Summary[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public Summary() {
            clear();
        }

        public Summary clear() {
            serviceName = "";
            cardType = "";
            serviceTime = "";
            minAmount = "";
            dayAmount = "";
            countAmount = "";
            dayCardAmount = "";
            dayCardCount = "";
            serviceId = "";
            fixedQuota = "";
            id = "";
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
            if (!minAmount.equals("")) {
                output.writeString(4, minAmount);
            }
            if (!dayAmount.equals("")) {
                output.writeString(5, dayAmount);
            }
            if (!countAmount.equals("")) {
                output.writeString(6, countAmount);
            }
            if (!dayCardAmount.equals("")) {
                output.writeString(7, dayCardAmount);
            }
            if (!dayCardCount.equals("")) {
                output.writeString(8, dayCardCount);
            }
            if (!serviceId.equals("")) {
                output.writeString(9, serviceId);
            }
            if (!fixedQuota.equals("")) {
                output.writeString(10, fixedQuota);
            }
            if (!id.equals("")) {
                output.writeString(11, id);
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
            if (!minAmount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, minAmount);
            }
            if (!dayAmount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, dayAmount);
            }
            if (!countAmount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, countAmount);
            }
            if (!dayCardAmount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, dayCardAmount);
            }
            if (!dayCardCount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, dayCardCount);
            }
            if (!serviceId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, serviceId);
            }
            if (!fixedQuota.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, fixedQuota);
            }
            if (!id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, id);
            }
            return size;
        }

        @Override
        public Summary mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        minAmount = input.readString();
                        break;
                    }
                    case 42: {
                        dayAmount = input.readString();
                        break;
                    }
                    case 50: {
                        countAmount = input.readString();
                        break;
                    }
                    case 58: {
                        dayCardAmount = input.readString();
                        break;
                    }
                    case 66: {
                        dayCardCount = input.readString();
                        break;
                    }
                    case 74: {
                        serviceId = input.readString();
                        break;
                    }
                    case 82: {
                        fixedQuota = input.readString();
                        break;
                    }
                    case 90: {
                        id = input.readString();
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
     * Fifteen strings at fields 1 to 15 in declaration order. Field 15 is the highest number whose
     * tag, 122, still fits in one byte.
     */
    final class Profile extends MessageNano {

        private static volatile Profile[] EMPTY_CACHE;

        public String serviceName;
        public String cardType;
        public String serviceTime;
        public String rateType;
        public String serviceId;
        public String fixedRate;
        public String id;
        public String singleNumAmount;
        public String rate;
        public String safeLine;
        public String capping;
        public String ldr1Rate;
        public String ldr1Max;
        public String ldr2Rate;
        public String rateTypeText;

        public static Profile[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new Profile[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public Profile() {
            clear();
        }

        /**
         * Resets all fifteen strings. A field added at 16 or above would need a two-byte tag, such
         * as 130, as its case label in mergeFrom.
         */
        public Profile clear() {
            serviceName = "";
            cardType = "";
            serviceTime = "";
            rateType = "";
            serviceId = "";
            fixedRate = "";
            id = "";
            singleNumAmount = "";
            rate = "";
            safeLine = "";
            capping = "";
            ldr1Rate = "";
            ldr1Max = "";
            ldr2Rate = "";
            rateTypeText = "";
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
            if (!rateType.equals("")) {
                output.writeString(4, rateType);
            }
            if (!serviceId.equals("")) {
                output.writeString(5, serviceId);
            }
            if (!fixedRate.equals("")) {
                output.writeString(6, fixedRate);
            }
            if (!id.equals("")) {
                output.writeString(7, id);
            }
            if (!singleNumAmount.equals("")) {
                output.writeString(8, singleNumAmount);
            }
            if (!rate.equals("")) {
                output.writeString(9, rate);
            }
            if (!safeLine.equals("")) {
                output.writeString(10, safeLine);
            }
            if (!capping.equals("")) {
                output.writeString(11, capping);
            }
            if (!ldr1Rate.equals("")) {
                output.writeString(12, ldr1Rate);
            }
            if (!ldr1Max.equals("")) {
                output.writeString(13, ldr1Max);
            }
            if (!ldr2Rate.equals("")) {
                output.writeString(14, ldr2Rate);
            }
            if (!rateTypeText.equals("")) {
                output.writeString(15, rateTypeText);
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
            if (!rateType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, rateType);
            }
            if (!serviceId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, serviceId);
            }
            if (!fixedRate.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, fixedRate);
            }
            if (!id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, id);
            }
            if (!singleNumAmount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, singleNumAmount);
            }
            if (!rate.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, rate);
            }
            if (!safeLine.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, safeLine);
            }
            if (!capping.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, capping);
            }
            if (!ldr1Rate.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, ldr1Rate);
            }
            if (!ldr1Max.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, ldr1Max);
            }
            if (!ldr2Rate.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, ldr2Rate);
            }
            if (!rateTypeText.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, rateTypeText);
            }
            return size;
        }

        @Override
        public Profile mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                        rateType = input.readString();
                        break;
                    }
                    case 42: {
                        serviceId = input.readString();
                        break;
                    }
                    case 50: {
                        fixedRate = input.readString();
                        break;
                    }
                    case 58: {
                        id = input.readString();
                        break;
                    }
                    case 66: {
                        singleNumAmount = input.readString();
                        break;
                    }
                    case 74: {
                        rate = input.readString();
                        break;
                    }
                    case 82: {
                        safeLine = input.readString();
                        break;
                    }
                    case 90: {
                        capping = input.readString();
                        break;
                    }
                    case 98: {
                        ldr1Rate = input.readString();
                        break;
                    }
                    case 106: {
                        ldr1Max = input.readString();
                        break;
                    }
                    case 114: {
                        ldr2Rate = input.readString();
                        break;
                    }
                    case 122: {
                        rateTypeText = input.readString();
                        break;
                    }
                    // Tags beyond these fifteen are skipped, so a Profile written back out carries
                    // only the fields declared here.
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
