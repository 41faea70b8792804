/*
 * Declares protobuf nano message classes that move plain public fields to and from protobuf wire
 * bytes. Every class repeats one cycle: clear sets each field to its default,
 * computeSerializedSize and writeTo walk the fields in field-number order and skip any value still
 * at its default, and readFrom loops over incoming tags, assigning known fields and skipping the
 * rest until readTag returns 0. Several messages nest others from this interface (Itinerary holds
 * Address, Journey holds Leg, Trip holds Stop, Route holds Segment, Booking holds Customer) or
 * types from CommonProto, SettingsProto, DetailProto and SummaryProto, and those nested values are
 * written as length-prefixed blocks. The only static mutable state is one lazily built empty-array
 * cache per class, all guarded by InternalNano.LAZY_INIT_LOCK.
 */
package cn.alrevo.rpc.proto.message;

import cn.alrevo.rpc.CommonProto;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Nano protobuf message classes.
 */
public interface SuperPushProto {

    /**
     * Holds ten string fields numbered 1 to 10, each sent as a length-delimited field, so the tag
     * read back is the field number shifted left by three plus wire type 2: field 1 gives 10 and
     * field 10 gives 82. All ten tags stay below 128 and take one byte each on the wire. Instances
     * are mutable and have no locking of their own, so a Header shared between threads needs
     * outside coordination.
     */
    public static final class Header extends MessageNano {

        /**
         * Zero-length array handed out by emptyArray; it is volatile so that a thread which sees
         * it non-null also sees the finished array, which the unlocked first check in emptyArray
         * relies on.
         */
        private static volatile Header[] emptyCache;
        public String id;
        public String source;
        public String target;
        public String kind;
        public String version;
        public String region;
        public String locale;
        public String agent;
        public String token;
        public String signature;

        /**
         * Checks the cache once without the lock and again inside it, so at most one array is ever
         * stored even when threads race here. The lock is the library-wide
         * InternalNano.LAZY_INIT_LOCK, the same object every class in this file synchronizes on.
         * One zero-length instance can go to every caller because it has no slots that anyone
         * could change.
         */
        public static Header[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Header[0];
                    }
                }
            }
            return emptyCache;
        }

        /**
         * Runs clear so no string field starts as null; writeTo and computeSerializedSize call
         * equals on every string and would throw NullPointerException on a null one.
         */
        public Header() {
            clear();
        }

        /**
         * Resets every field to the value writeTo treats as absent and returns this, so a reset
         * can be chained as new Header().clear().writeTo(out) style calls. Setting cachedSize to
         * -1 marks any earlier size as unknown, so the next size request recomputes it instead of
         * reusing a length that described the old values.
         */
        public Header clear() {
            id = "";
            source = "";
            target = "";
            kind = "";
            version = "";
            region = "";
            locale = "";
            agent = "";
            token = "";
            signature = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes the fields in ascending number order and skips any equal to the empty string, so
         * a Header straight from clear writes zero bytes. The skip tests must stay identical to
         * those in computeSerializedSize: when a message is nested, the enclosing writer emits its
         * length prefix from that size, and a field counted in one method but not the other would
         * leave the prefix wrong by that field's byte count.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    // Each writeString emits the tag byte, a varint byte count and then the UTF-8
                    // bytes; an id of "ab" becomes tag 10, length 2 and two bytes of text.
                    if (!id.equals("")) {
                        output.writeString(1, id);
                    }
                    if (!source.equals("")) {
                        output.writeString(2, source);
                    }
                    if (!target.equals("")) {
                        output.writeString(3, target);
                    }
                    if (!kind.equals("")) {
                        output.writeString(4, kind);
                    }
                    if (!version.equals("")) {
                        output.writeString(5, version);
                    }
                    if (!region.equals("")) {
                        output.writeString(6, region);
                    }
                    if (!locale.equals("")) {
                        output.writeString(7, locale);
                    }
                    if (!agent.equals("")) {
                        output.writeString(8, agent);
                    }
                    if (!token.equals("")) {
                        output.writeString(9, token);
                    }
                    if (!signature.equals("")) {
                        output.writeString(10, signature);
                    }
            // MessageNano's own writeTo adds nothing, so this call leaves the output as it is;
            // unknown fields skipped by readFrom are not stored anywhere and never reappear here.
            super.writeTo(output);
        }

        /**
         * Sums the bytes writeTo would produce. A string field costs one tag byte plus the varint
         * of its UTF-8 length plus that length, so id "ab" adds 1 + 1 + 2 = 4, and a 200-byte
         * region adds 1 + 2 + 200 = 203 because 200 needs two varint bytes.
         */
        @Override
        protected int computeSerializedSize() {
            // Starts from the base total, which is 0 for a plain MessageNano, so the result is
            // exactly the sum of the fields below.
            int size = super.computeSerializedSize();
                    if (!id.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(1, id);
                    }
                    if (!source.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(2, source);
                    }
                    if (!target.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(3, target);
                    }
                    if (!kind.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(4, kind);
                    }
                    if (!version.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(5, version);
                    }
                    if (!region.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(6, region);
                    }
                    if (!locale.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(7, locale);
                    }
                    if (!agent.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(8, agent);
                    }
                    if (!token.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(9, token);
                    }
                    if (!signature.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(10, signature);
                    }
            return size;
        }

        /**
         * Forwards to readFrom, which assigns into this instance rather than a new one, so fields
         * already set survive unless the input carries them again.
         */
        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        /**
         * Reads tag after tag until readTag returns 0, which happens at the end of the buffer or
         * at the limit set for a nested message. Each known tag overwrites its field, so if id
         * appears twice the second value wins. A field sent with the wrong wire type never
         * matches: id encoded as a varint carries tag 8, not 10, and is skipped by the default
         * branch.
         */
        public Header readFrom(CodedInputByteBufferNano input) throws IOException {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Although it is placed first, this branch runs only for tags no case lists,
                    // because Java matches switch cases by value regardless of order.
                    // parseUnknownField skips the field's bytes and returns false only for an
                    // end-group tag, which ends this message.
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // readString reads the varint length and decodes that many bytes as UTF-8.
                        id = input.readString();
                        break;
                    }
                    case 18: {
                        source = input.readString();
                        break;
                    }
                    case 26: {
                        target = input.readString();
                        break;
                    }
                    case 34: {
                        kind = input.readString();
                        break;
                    }
                    case 42: {
                        version = input.readString();
                        break;
                    }
                    case 50: {
                        region = input.readString();
                        break;
                    }
                    case 58: {
                        locale = input.readString();
                        break;
                    }
                    case 66: {
                        agent = input.readString();
                        break;
                    }
                    case 74: {
                        token = input.readString();
                        break;
                    }
                    case 82: {
                        signature = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Treats the whole array as one Header; an empty array has no tags and yields an instance
         * with every field empty. Malformed bytes surface as InvalidProtocolBufferNanoException
         * rather than a partly filled result.
         */
        public static Header parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Header(), data);
        }

        /**
         * Reads from the stream's current position until tag 0 or an end-group tag and leaves the
         * stream just past the last field read; with no limit pushed by the caller it consumes
         * everything up to the end of the input.
         */
        public static Header parseFromStream(CodedInputByteBufferNano input)
                throws IOException {
            return new Header()
                       .readFrom(input);
        }
    }

    /**
     * Six string fields, numbers 1 to 6, read back under tags 10, 18, 26, 34, 42 and 50. It is
     * also the element type of Itinerary.addresses, where each instance travels as a nested
     * length-prefixed block.
     */
    public static final class Address extends MessageNano {

        /**
         * Backing store for emptyArray, which Itinerary.clear also calls, so the same zero-length
         * array can sit in the addresses field of many Itinerary objects at once.
         */
        private static volatile Address[] emptyCache;
        public String line1;
        public String line2;
        public String city;
        public String state;
        public String zip;
        public String country;

        /**
         * Same double-checked creation as the other classes; the returned array is shared, so
         * callers must replace it rather than try to fill it.
         */
        public static Address[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Address[0];
                    }
                }
            }
            return emptyCache;
        }

        /**
         * Calling clear here gives each string the empty value that writeTo and
         * computeSerializedSize need to be non-null.
         */
        public Address() {
            clear();
        }

        /**
         * Because the empty string is also what writeTo omits, a field set deliberately to ""
         * cannot be told apart from one never set once the message has been written and read back.
         */
        public Address clear() {
            line1 = "";
            line2 = "";
            city = "";
            state = "";
            zip = "";
            country = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes each non-empty field in order 1 to 6. A zip of "12345" costs tag 42, length 5 and
         * five bytes, seven in all, the same amount computeSerializedSize adds for it.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    if (!line1.equals("")) {
                        output.writeString(1, line1);
                    }
                    if (!line2.equals("")) {
                        output.writeString(2, line2);
                    }
                    if (!city.equals("")) {
                        output.writeString(3, city);
                    }
                    if (!state.equals("")) {
                        output.writeString(4, state);
                    }
                    if (!zip.equals("")) {
                        output.writeString(5, zip);
                    }
                    if (!country.equals("")) {
                        output.writeString(6, country);
                    }
            super.writeTo(output);
        }

        /**
         * With only city "Rome" set the total is 1 + 1 + 4 = 6 bytes; Itinerary then wraps that in
         * its own tag and length byte, so such an address costs 8 bytes there.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
                    if (!line1.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(1, line1);
                    }
                    if (!line2.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(2, line2);
                    }
                    if (!city.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(3, city);
                    }
                    if (!state.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(4, state);
                    }
                    if (!zip.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(5, zip);
                    }
                    if (!country.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(6, country);
                    }
            return size;
        }

        /**
         * Gives MessageNano callers and readMessage the same merge behaviour as readFrom.
         */
        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        /**
         * Called through Itinerary's readMessage for each nested address; there readTag returns 0
         * at the nested limit instead of at the end of the outer buffer, and control returns to
         * the Itinerary loop.
         */
        public Address readFrom(CodedInputByteBufferNano input) throws IOException {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unknown fields are skipped and dropped, so a newer sender's extra fields
                        // vanish if this Address is written again.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        line1 = input.readString();
                        break;
                    }
                    case 18: {
                        line2 = input.readString();
                        break;
                    }
                    case 26: {
                        city = input.readString();
                        break;
                    }
                    case 34: {
                        state = input.readString();
                        break;
                    }
                    case 42: {
                        zip = input.readString();
                        break;
                    }
                    case 50: {
                        country = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * An empty array produces an Address whose six fields are all empty.
         */
        public static Address parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Address(), data);
        }

        /**
         * Suited to reading one Address out of a larger stream once the caller has set the limit
         * that marks where it ends.
         */
        public static Address parseFromStream(CodedInputByteBufferNano input)
                throws IOException {
            return new Address()
                       .readFrom(input);
        }
    }

    /**
     * Combines a CommonProto.AppInfo message as field 1, a repeated list of Address as field 2 and
     * an int32 as field 3. The message and list entries use wire type 2 (tags 10 and 18), while
     * dayCount is a varint with wire type 0, hence tag 24.
     */
    public static final class Itinerary extends MessageNano {

        private static volatile Itinerary[] emptyCache;
        /**
         * Null means absent; writeTo leaves it out and readFrom creates it the first time field 1
         * arrives.
         */
        public CommonProto.AppInfo header;
        /**
         * Not null after clear; null entries inside the array are skipped on write, so they
         * disappear after a round trip.
         */
        public Address[] addresses;
        /**
         * Written only when non-zero, so 0 and unset look the same on the wire.
         */
        public int dayCount;

        public static Itinerary[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Itinerary[0];
                    }
                }
            }
            return emptyCache;
        }

        public Itinerary() {
            clear();
        }

        /**
         * Drops the header reference rather than clearing the AppInfo itself, so an AppInfo object
         * a caller still holds keeps its values. The addresses field goes back to the shared empty
         * array, which readFrom later replaces instead of writing into.
         */
        public Itinerary clear() {
            header = null;
            addresses = Address.emptyArray();
            dayCount = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes header, then every non-null address as its own field 2 entry, then dayCount. The
         * reader does not depend on this order, as it dispatches on each tag as it comes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    if (header != null) {
                        // writeMessage emits the tag, the nested message's size as a varint and
                        // then the nested bytes, so the nested size must match what that message
                        // actually writes.
                        output.writeMessage(1, header);
                    }
                    // The null and length checks let a caller set addresses to null without a
                    // failure; null elements inside the array are then skipped one at a time.
                    if (addresses != null && addresses.length > 0) {
                        for (int i = 0; i < addresses.length; i++) {
                            Address element = addresses[i];
                            if (element != null) {
                                output.writeMessage(2, element);
                            }
                        }
                    }
                    if (dayCount != 0) {
                        // A negative dayCount is sign-extended to a ten-byte varint, so -1 costs
                        // 11 bytes with its tag while 5 costs 2.
                        output.writeInt32(3, dayCount);
                    }
            super.writeTo(output);
        }

        /**
         * Must skip exactly the header, addresses and dayCount values that writeTo skips. With one
         * Address holding only city "Rome" and dayCount 3, the total is 8 + 2 = 10 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
                    if (header != null) {
                        // computeMessageSize asks the nested message for its size, which
                        // recomputes and caches it, then adds the tag and length-prefix bytes.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, header);
                    }
                    if (addresses != null && addresses.length > 0) {
                        for (int i = 0; i < addresses.length; i++) {
                            Address element = addresses[i];
                            if (element != null) {
                                size += CodedOutputByteBufferNano
                                        .computeMessageSize(2, element);
                            }
                        }
                    }
                    if (dayCount != 0) {
                        size += CodedOutputByteBufferNano
                                .computeInt32Size(3, dayCount);
                    }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        /**
         * Accepts header, addresses and dayCount in any order and any number of times: header
         * merges, addresses append and dayCount keeps the last value seen.
         */
        public Itinerary readFrom(CodedInputByteBufferNano input) throws IOException {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }                        break;
                    }
                    case 10: {
                        // Reuses an existing header so a second field 1 in the input merges into
                        // the first rather than replacing it; a header set by the caller before
                        // parsing is merged into in the same way.
                        if (header == null) {
                            header = new CommonProto.AppInfo();
                        }
                        input.readMessage(header);
                        break;
                    }
                    case 18: {
                        // getRepeatedFieldArrayLength counts this entry plus every directly
                        // following entry with tag 18 and then rewinds, so length is at least 1
                        // and the array grows once per run of entries instead of once per entry.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        // Entries already present are kept, so parsing appends to whatever
                        // addresses held before, including entries a caller set before calling
                        // mergeFrom.
                        int len = addresses == null ? 0 : addresses.length;
                        Address[] newArray = new Address[len + length];
                        if (len != 0) {
                            System.arraycopy(addresses, 0, newArray, 0, len);
                        }
                        // Reads all but the last entry of the run; after each one readTag consumes
                        // the next tag 18 that the count already confirmed. Trace: two addresses
                        // held and three arriving in a row give length 3 and a five-slot array;
                        // slots 0 and 1 are copied, this loop fills 2 and 3, and the code below
                        // fills 4.
                        for (; len < newArray.length - 1; ++len) {
                            newArray[len] = new Address();
                            input.readMessage(newArray[len]);
                            input.readTag();
                        }
                        // The last entry of the run is read without a following readTag because
                        // the outer loop must read the next tag itself; consuming it here would
                        // lose whatever field follows the run.
                        newArray[len] = new Address();
                        input.readMessage(newArray[len]);
                        // The field is swapped only after every entry has been read, so an
                        // IOException partway through leaves addresses as it was.
                        addresses = newArray;
                        break;
                    }
                    case 24: {
                        // readInt32 reads a varint and keeps its low 32 bits, so the ten-byte form
                        // of a negative number comes back as that same negative number.
                        dayCount = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * An empty array yields an Itinerary with null header, the shared empty addresses array
         * and dayCount 0.
         */
        public static Itinerary parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Itinerary(), data);
        }

        /**
         * Builds a fresh Itinerary, so no addresses from an earlier object are carried over into
         * the result.
         */
        public static Itinerary parseFromStream(CodedInputByteBufferNano input)
                throws IOException {
            return new Itinerary()
                       .readFrom(input);
        }
    }

    /**
     * Carries an AppInfo header, a SettingsProto.Settings object and two repeated lists,
     * DetailProto.Detail and SummaryProto.Summary, as fields 1 to 4. All four are
     * length-delimited, so the tags run 10, 18, 26 and 34.
     */
    public static final class Order extends MessageNano {

        private static volatile Order[] emptyCache;
        public CommonProto.AppInfo header;
        /**
         * Singular nested message; null means absent, and repeated field 2 entries in the input
         * merge into one object.
         */
        public SettingsProto.Settings settings;
        /**
         * Starts as DetailProto.Detail's shared empty array; readFrom appends by building new
         * arrays.
         */
        public DetailProto.Detail[] details;
        /**
         * Same handling as details but for field 4 with SummaryProto.Summary elements.
         */
        public SummaryProto.Summary[] summaries;

        public static Order[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Order[0];
                    }
                }
            }
            return emptyCache;
        }

        public Order() {
            clear();
        }

        /**
         * Both lists point at the shared empty arrays of their own element classes, so a cleared
         * Order and a fresh one write nothing for fields 3 and 4.
         */
        public Order clear() {
            header = null;
            settings = null;
            details = DetailProto.Detail.emptyArray();
            summaries = SummaryProto.Summary.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Writes every detail before any summary, whatever order they were parsed in; each entry
         * carries its own tag, so a reader still rebuilds each list in its own order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    if (header != null) {
                        output.writeMessage(1, header);
                    }
                    if (settings != null) {
                        output.writeMessage(2, settings);
                    }
                    // Null array or null elements are skipped, so writing never fails on them and
                    // they do not come back after parsing.
                    if (details != null && details.length > 0) {
                        for (int i = 0; i < details.length; i++) {
                            DetailProto.Detail element = details[i];
                            if (element != null) {
                                output.writeMessage(3, element);
                            }
                        }
                    }
                    // Summaries go out after details with field number 4, one tag per element.
                    if (summaries != null && summaries.length > 0) {
                        for (int i = 0; i < summaries.length; i++) {
                            SummaryProto.Summary element = summaries[i];
                            if (element != null) {
                                output.writeMessage(4, element);
                            }
                        }
                    }
            super.writeTo(output);
        }

        /**
         * For each non-null detail or summary this adds one tag byte, the varint length of that
         * element and the element's own size; a 300-byte detail costs 1 + 2 + 300 = 303 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
                    if (header != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, header);
                    }
                    if (settings != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(2, settings);
                    }
                    // The loop shape and skip rules must mirror writeTo's detail loop, or the
                    // length prefix of an enclosing message would be off.
                    if (details != null && details.length > 0) {
                        for (int i = 0; i < details.length; i++) {
                            DetailProto.Detail element = details[i];
                            if (element != null) {
                                size += CodedOutputByteBufferNano
                                        .computeMessageSize(3, element);
                            }
                        }
                    }
                    if (summaries != null && summaries.length > 0) {
                        for (int i = 0; i < summaries.length; i++) {
                            SummaryProto.Summary element = summaries[i];
                            if (element != null) {
                                size += CodedOutputByteBufferNano
                                        .computeMessageSize(4, element);
                            }
                        }
                    }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        /**
         * Handles four fields: header and settings merge on repeats, while details and summaries
         * append each run of entries to their arrays.
         */
        public Order readFrom(CodedInputByteBufferNano input) throws IOException {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }                        break;
                    }
                    case 10: {
                        if (header == null) {
                            header = new CommonProto.AppInfo();
                        }
                        input.readMessage(header);
                        break;
                    }
                    case 18: {
                        // Created lazily so settings stays null for input that lacks field 2.
                        if (settings == null) {
                            settings = new SettingsProto.Settings();
                        }
                        input.readMessage(settings);
                        break;
                    }
                    case 26: {
                        // Counts the run of consecutive tag-26 entries starting at the current
                        // one; details and summaries interleaved in the input form several short
                        // runs, each appended in turn.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int len = details == null ? 0 : details.length;
                        DetailProto.Detail[] newArray = new DetailProto.Detail[len + length];
                        if (len != 0) {
                            System.arraycopy(details, 0, newArray, 0, len);
                        }
                        // With no details yet and a run of one, newArray has one slot, this loop
                        // does not run and only the final read below fills it.
                        for (; len < newArray.length - 1; ++len) {
                            newArray[len] = new DetailProto.Detail();
                            input.readMessage(newArray[len]);
                            input.readTag();
                        }
                        // Final element of the run, read without consuming the following tag so
                        // the outer loop can dispatch it.
                        newArray[len] = new DetailProto.Detail();
                        input.readMessage(newArray[len]);
                        details = newArray;
                        break;
                    }
                    case 34: {
                        // Same append scheme keyed to tag 34; a run of two onto an empty list
                        // gives a two-slot array, one pass through the loop and one final read.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int len = summaries == null ? 0 : summaries.length;
                        SummaryProto.Summary[] newArray = new SummaryProto.Summary[len + length];
                        if (len != 0) {
                            System.arraycopy(summaries, 0, newArray, 0, len);
                        }
                        for (; len < newArray.length - 1; ++len) {
                            newArray[len] = new SummaryProto.Summary();
                            input.readMessage(newArray[len]);
                            input.readTag();
                        }
                        newArray[len] = new SummaryProto.Summary();
                        input.readMessage(newArray[len]);
                        // Assigned only after the whole run is read, so a failure mid-run leaves
                        // summaries unchanged.
                        summaries = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * An empty array gives an Order with null header and settings and both lists empty.
         */
        public static Order parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Order(), data);
        }

        /**
         * Reads one Order from the current stream position, stopping at tag 0 or an end-group tag.
         */
        public static Order parseFromStream(CodedInputByteBufferNano input)
                throws IOException {
            return new Order()
                       .readFrom(input);
        }
    }

    /**
     * Pairs an AppInfo message, stored in the field profile, with name and email strings as fields
     * 2 and 3.
     */
    public static final class Rider extends MessageNano {

        private static volatile Rider[] emptyCache;
        public CommonProto.AppInfo profile;
        public String name;
        public String email;

        public static Rider[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Rider[0];
                    }
                }
            }
            return emptyCache;
        }

        public Rider() {
            clear();
        }

        /**
         * Leaves profile null rather than building an empty AppInfo, so a cleared Rider writes
         * nothing for field 1.
         */
        public Rider clear() {
            profile = null;
            name = "";
            email = "";
            cachedSize = -1;
            return this;
        }

        /**
         * With profile null and both strings empty this writes zero bytes; otherwise fields appear
         * in order profile, name, email.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    if (profile != null) {
                        output.writeMessage(1, profile);
                    }
                    if (!name.equals("")) {
                        output.writeString(2, name);
                    }
                    if (!email.equals("")) {
                        output.writeString(3, email);
                    }
            super.writeTo(output);
        }

        /**
         * name "abc" adds 1 + 1 + 3 = 5 bytes; an AppInfo of 12 bytes adds 1 + 1 + 12 = 14 for
         * profile.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
                    if (profile != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, profile);
                    }
                    if (!name.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(2, name);
                    }
                    if (!email.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(3, email);
                    }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        /**
         * profile merges across repeated field 1 entries, while name and email keep only their
         * last value.
         */
        public Rider readFrom(CodedInputByteBufferNano input) throws IOException {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }                        break;
                    }
                    case 10: {
                        // Created on first sight and filled by readMessage, which bounds the
                        // nested read to the length prefix.
                        if (profile == null) {
                            profile = new CommonProto.AppInfo();
                        }
                        input.readMessage(profile);
                        break;
                    }
                    case 18: {
                        name = input.readString();
                        break;
                    }
                    case 26: {
                        email = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * An empty array gives a Rider with null profile and empty strings.
         */
        public static Rider parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Rider(), data);
        }

        /**
         * Does not check that the stream ended at a clean boundary; it stops at the first tag 0 or
         * end-group tag.
         */
        public static Rider parseFromStream(CodedInputByteBufferNano input)
                throws IOException {
            return new Rider()
                       .readFrom(input);
        }
    }

    /**
     * Fifteen string fields numbered 1 to 15. The highest tag, 122 for reference (15 shifted left
     * by three, plus 2), still fits in one byte, so each field's overhead is one tag byte plus its
     * length varint.
     */
    public static final class Leg extends MessageNano {

        private static volatile Leg[] emptyCache;
        public String origin;
        public String destination;
        public String carrier;
        public String number;
        public String departure;
        public String arrival;
        public String gate;
        public String terminal;
        public String seat;
        public String cabin;
        public String meal;
        public String baggage;
        public String status;
        public String notes;
        public String reference;

        public static Leg[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Leg[0];
                    }
                }
            }
            return emptyCache;
        }

        public Leg() {
            clear();
        }

        /**
         * All fifteen strings go back to empty, which is the value writeTo omits.
         */
        public Leg clear() {
            origin = "";
            destination = "";
            carrier = "";
            number = "";
            departure = "";
            arrival = "";
            gate = "";
            terminal = "";
            seat = "";
            cabin = "";
            meal = "";
            baggage = "";
            status = "";
            notes = "";
            reference = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Field order is origin first and reference last; an all-empty Leg writes nothing and,
         * nested in Journey, costs only its tag and a zero length byte.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    if (!origin.equals("")) {
                        output.writeString(1, origin);
                    }
                    if (!destination.equals("")) {
                        output.writeString(2, destination);
                    }
                    if (!carrier.equals("")) {
                        output.writeString(3, carrier);
                    }
                    if (!number.equals("")) {
                        output.writeString(4, number);
                    }
                    if (!departure.equals("")) {
                        output.writeString(5, departure);
                    }
                    if (!arrival.equals("")) {
                        output.writeString(6, arrival);
                    }
                    if (!gate.equals("")) {
                        output.writeString(7, gate);
                    }
                    if (!terminal.equals("")) {
                        output.writeString(8, terminal);
                    }
                    if (!seat.equals("")) {
                        output.writeString(9, seat);
                    }
                    if (!cabin.equals("")) {
                        output.writeString(10, cabin);
                    }
                    if (!meal.equals("")) {
                        output.writeString(11, meal);
                    }
                    if (!baggage.equals("")) {
                        output.writeString(12, baggage);
                    }
                    if (!status.equals("")) {
                        output.writeString(13, status);
                    }
                    if (!notes.equals("")) {
                        output.writeString(14, notes);
                    }
                    if (!reference.equals("")) {
                        output.writeString(15, reference);
                    }
            super.writeTo(output);
        }

        /**
         * A Leg with only origin and destination set, each three ASCII characters, costs 5 + 5 =
         * 10 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
                    if (!origin.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(1, origin);
                    }
                    if (!destination.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(2, destination);
                    }
                    if (!carrier.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(3, carrier);
                    }
                    if (!number.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(4, number);
                    }
                    if (!departure.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(5, departure);
                    }
                    if (!arrival.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(6, arrival);
                    }
                    if (!gate.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(7, gate);
                    }
                    if (!terminal.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(8, terminal);
                    }
                    if (!seat.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(9, seat);
                    }
                    if (!cabin.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(10, cabin);
                    }
                    if (!meal.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(11, meal);
                    }
                    if (!baggage.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(12, baggage);
                    }
                    if (!status.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(13, status);
                    }
                    if (!notes.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(14, notes);
                    }
                    if (!reference.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(15, reference);
                    }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        /**
         * Tags run from 10 to 122 in steps of 8, one per field number; anything else is skipped.
         */
        public Leg readFrom(CodedInputByteBufferNano input) throws IOException {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        origin = input.readString();
                        break;
                    }
                    case 18: {
                        destination = input.readString();
                        break;
                    }
                    case 26: {
                        carrier = input.readString();
                        break;
                    }
                    case 34: {
                        number = input.readString();
                        break;
                    }
                    case 42: {
                        departure = input.readString();
                        break;
                    }
                    case 50: {
                        arrival = input.readString();
                        break;
                    }
                    case 58: {
                        gate = input.readString();
                        break;
                    }
                    case 66: {
                        terminal = input.readString();
                        break;
                    }
                    case 74: {
                        seat = input.readString();
                        break;
                    }
                    case 82: {
                        cabin = input.readString();
                        break;
                    }
                    case 90: {
                        meal = input.readString();
                        break;
                    }
                    case 98: {
                        baggage = input.readString();
                        break;
                    }
                    case 106: {
                        status = input.readString();
                        break;
                    }
                    case 114: {
                        notes = input.readString();
                        break;
                    }
                    // Tag 122 is field 15; a field 16 would need tag 130 and two tag bytes, as in
                    // Segment.
                    case 122: {
                        reference = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * An empty array gives a Leg with all fifteen strings empty.
         */
        public static Leg parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Leg(), data);
        }

        /**
         * Journey reads its legs through readMessage instead; this entry point is for a bare Leg
         * in a stream.
         */
        public static Leg parseFromStream(CodedInputByteBufferNano input)
                throws IOException {
            return new Leg()
                       .readFrom(input);
        }
    }

    /**
     * Holds an AppInfo header, three int32 values count, offset and limit as fields 2 to 4, and a
     * repeated list of Leg as field 5. The ints use varint tags 16, 24 and 32, and the list uses
     * tag 42.
     */
    public static final class Journey extends MessageNano {

        private static volatile Journey[] emptyCache;
        public CommonProto.AppInfo header;
        /**
         * count, offset and limit are plain 32-bit ints; zero is omitted on write and reads back
         * as 0, and nothing here checks them against legs.length.
         */
        public int count;
        public int offset;
        public int limit;
        /**
         * Starts as Leg's shared empty array and is replaced, never filled, by readFrom.
         */
        public Leg[] legs;

        public static Journey[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Journey[0];
                    }
                }
            }
            return emptyCache;
        }

        public Journey() {
            clear();
        }

        /**
         * Resets the three ints to 0, which writeTo treats as absent, and points legs at the
         * shared empty array.
         */
        public Journey clear() {
            header = null;
            count = 0;
            offset = 0;
            limit = 0;
            legs = Leg.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Writes header, the three ints, then each non-null leg under field 5.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    if (header != null) {
                        output.writeMessage(1, header);
                    }
                    if (count != 0) {
                        output.writeInt32(2, count);
                    }
                    if (offset != 0) {
                        output.writeInt32(3, offset);
                    }
                    if (limit != 0) {
                        output.writeInt32(4, limit);
                    }
                    // Each non-null leg becomes its own field 5 entry with a length prefix.
                    if (legs != null && legs.length > 0) {
                        for (int i = 0; i < legs.length; i++) {
                            Leg element = legs[i];
                            if (element != null) {
                                output.writeMessage(5, element);
                            }
                        }
                    }
            super.writeTo(output);
        }

        /**
         * With count 2 and two legs of 10 bytes each, the total is 2 + 2 × (1 + 1 + 10) = 26
         * bytes, plus the header if set.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
                    if (header != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, header);
                    }
                    if (count != 0) {
                        size += CodedOutputByteBufferNano
                                .computeInt32Size(2, count);
                    }
                    if (offset != 0) {
                        size += CodedOutputByteBufferNano
                                .computeInt32Size(3, offset);
                    }
                    if (limit != 0) {
                        size += CodedOutputByteBufferNano
                                .computeInt32Size(4, limit);
                    }
                    if (legs != null && legs.length > 0) {
                        for (int i = 0; i < legs.length; i++) {
                            Leg element = legs[i];
                            if (element != null) {
                                size += CodedOutputByteBufferNano
                                        .computeMessageSize(5, element);
                            }
                        }
                    }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        /**
         * Header merges, the ints keep the last value seen, and legs append run by run.
         */
        public Journey readFrom(CodedInputByteBufferNano input) throws IOException {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }                        break;
                    }
                    case 10: {
                        if (header == null) {
                            header = new CommonProto.AppInfo();
                        }
                        input.readMessage(header);
                        break;
                    }
                    case 16: {
                        count = input.readInt32();
                        break;
                    }
                    case 24: {
                        offset = input.readInt32();
                        break;
                    }
                    case 32: {
                        limit = input.readInt32();
                        break;
                    }
                    case 42: {
                        // Counts consecutive tag-42 entries from the current one, then rewinds so
                        // they are read below.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        int len = legs == null ? 0 : legs.length;
                        Leg[] newArray = new Leg[len + length];
                        if (len != 0) {
                            System.arraycopy(legs, 0, newArray, 0, len);
                        }
                        // Fills all but the last slot, consuming the repeated tag 42 after each
                        // entry.
                        for (; len < newArray.length - 1; ++len) {
                            newArray[len] = new Leg();
                            input.readMessage(newArray[len]);
                            input.readTag();
                        }
                        // The last slot is read without consuming the next tag, leaving it for the
                        // outer loop.
                        newArray[len] = new Leg();
                        input.readMessage(newArray[len]);
                        // Existing legs are copied ahead of the new ones, so parsing into a
                        // non-empty Journey appends.
                        legs = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * An empty array gives a Journey with null header, zero ints and no legs.
         */
        public static Journey parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Journey(), data);
        }

        /**
         * Builds a fresh Journey so no legs from a reused object leak into the result.
         */
        public static Journey parseFromStream(CodedInputByteBufferNano input)
                throws IOException {
            return new Journey()
                       .readFrom(input);
        }
    }

    /**
     * Seventeen string fields numbered 1 to 17. Fields 16 and 17 have tags 130 and 138, which
     * exceed 127 and so take two varint bytes each, making their fixed overhead one byte higher
     * than the others'.
     */
    public static final class Segment extends MessageNano {

        private static volatile Segment[] emptyCache;
        public String from;
        public String to;
        public String via;
        public String mode;
        public String speed;
        public String cost;
        public String duration;
        public String distance;
        public String startLabel;
        public String endLabel;
        /**
         * Shares its name with the int local in readFrom, where the field must be written as
         * this.tag.
         */
        public String tag;
        public String color;
        public String icon;
        public String owner;
        public String group;
        public String zone;
        public String extra;

        public static Segment[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Segment[0];
                    }
                }
            }
            return emptyCache;
        }

        public Segment() {
            clear();
        }

        /**
         * The assignment to tag here names the field, since no local of that name exists in clear.
         */
        public Segment clear() {
            from = "";
            to = "";
            via = "";
            mode = "";
            speed = "";
            cost = "";
            duration = "";
            distance = "";
            startLabel = "";
            endLabel = "";
            tag = "";
            color = "";
            icon = "";
            owner = "";
            group = "";
            zone = "";
            extra = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes from field 1 to field 17 in order, skipping empty strings.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    if (!from.equals("")) {
                        output.writeString(1, from);
                    }
                    if (!to.equals("")) {
                        output.writeString(2, to);
                    }
                    if (!via.equals("")) {
                        output.writeString(3, via);
                    }
                    if (!mode.equals("")) {
                        output.writeString(4, mode);
                    }
                    if (!speed.equals("")) {
                        output.writeString(5, speed);
                    }
                    if (!cost.equals("")) {
                        output.writeString(6, cost);
                    }
                    if (!duration.equals("")) {
                        output.writeString(7, duration);
                    }
                    if (!distance.equals("")) {
                        output.writeString(8, distance);
                    }
                    if (!startLabel.equals("")) {
                        output.writeString(9, startLabel);
                    }
                    if (!endLabel.equals("")) {
                        output.writeString(10, endLabel);
                    }
                    if (!tag.equals("")) {
                        output.writeString(11, tag);
                    }
                    if (!color.equals("")) {
                        output.writeString(12, color);
                    }
                    if (!icon.equals("")) {
                        output.writeString(13, icon);
                    }
                    if (!owner.equals("")) {
                        output.writeString(14, owner);
                    }
                    if (!group.equals("")) {
                        output.writeString(15, group);
                    }
                    // zone is field 16, so writeString emits the two-byte tag 130 before the
                    // length and the bytes.
                    if (!zone.equals("")) {
                        output.writeString(16, zone);
                    }
                    if (!extra.equals("")) {
                        output.writeString(17, extra);
                    }
            super.writeTo(output);
        }

        /**
         * computeStringSize already counts the two-byte tags: zone "x" adds 2 + 1 + 1 = 4 bytes,
         * while from "x" adds 3.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
                    if (!from.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(1, from);
                    }
                    if (!to.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(2, to);
                    }
                    if (!via.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(3, via);
                    }
                    if (!mode.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(4, mode);
                    }
                    if (!speed.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(5, speed);
                    }
                    if (!cost.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(6, cost);
                    }
                    if (!duration.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(7, duration);
                    }
                    if (!distance.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(8, distance);
                    }
                    if (!startLabel.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(9, startLabel);
                    }
                    if (!endLabel.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(10, endLabel);
                    }
                    if (!tag.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(11, tag);
                    }
                    if (!color.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(12, color);
                    }
                    if (!icon.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(13, icon);
                    }
                    if (!owner.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(14, owner);
                    }
                    if (!group.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(15, group);
                    }
                    if (!zone.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(16, zone);
                    }
                    if (!extra.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(17, extra);
                    }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        /**
         * Each pass reads one tag and sets at most one of the seventeen strings; unknown tags are
         * skipped.
         */
        public Segment readFrom(CodedInputByteBufferNano input) throws IOException {
            for (;;) {
                // This local hides the field of the same name for the whole method body.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        from = input.readString();
                        break;
                    }
                    case 18: {
                        to = input.readString();
                        break;
                    }
                    case 26: {
                        via = input.readString();
                        break;
                    }
                    case 34: {
                        mode = input.readString();
                        break;
                    }
                    case 42: {
                        speed = input.readString();
                        break;
                    }
                    case 50: {
                        cost = input.readString();
                        break;
                    }
                    case 58: {
                        duration = input.readString();
                        break;
                    }
                    case 66: {
                        distance = input.readString();
                        break;
                    }
                    case 74: {
                        startLabel = input.readString();
                        break;
                    }
                    case 82: {
                        endLabel = input.readString();
                        break;
                    }
                    case 90: {
                        // The qualifier is required: a bare tag here names the int local, and
                        // assigning a String to it does not compile.
                        this.tag = input.readString();
                        break;
                    }
                    case 98: {
                        color = input.readString();
                        break;
                    }
                    case 106: {
                        icon = input.readString();
                        break;
                    }
                    case 114: {
                        owner = input.readString();
                        break;
                    }
                    case 122: {
                        group = input.readString();
                        break;
                    }
                    // Tag 130 arrives as two varint bytes, but readTag returns the decoded value,
                    // so the case compares against 130 directly.
                    case 130: {
                        zone = input.readString();
                        break;
                    }
                    case 138: {
                        extra = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * An empty array gives a Segment with all seventeen strings empty.
         */
        public static Segment parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Segment(), data);
        }

        /**
         * Route reads its segments through readMessage; this entry point reads a bare Segment from
         * a stream.
         */
        public static Segment parseFromStream(CodedInputByteBufferNano input)
                throws IOException {
            return new Segment()
                       .readFrom(input);
        }
    }

    /**
     * Twelve string fields, 1 to 12. latitude, longitude and phone are strings, so no numeric
     * parsing or range check happens here and whatever text is set goes out unchanged.
     */
    public static final class Stop extends MessageNano {

        private static volatile Stop[] emptyCache;
        public String name;
        public String address;
        public String city;
        public String region;
        public String postalCode;
        public String country;
        public String latitude;
        public String longitude;
        public String phone;
        public String website;
        public String notes;
        public String code;

        public static Stop[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Stop[0];
                    }
                }
            }
            return emptyCache;
        }

        public Stop() {
            clear();
        }

        /**
         * All twelve strings become empty, which writeTo omits, so a cleared Stop writes zero
         * bytes.
         */
        public Stop clear() {
            name = "";
            address = "";
            city = "";
            region = "";
            postalCode = "";
            country = "";
            latitude = "";
            longitude = "";
            phone = "";
            website = "";
            notes = "";
            code = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes name through code in field order, each as tag, length and UTF-8 bytes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    if (!name.equals("")) {
                        output.writeString(1, name);
                    }
                    if (!address.equals("")) {
                        output.writeString(2, address);
                    }
                    if (!city.equals("")) {
                        output.writeString(3, city);
                    }
                    if (!region.equals("")) {
                        output.writeString(4, region);
                    }
                    if (!postalCode.equals("")) {
                        output.writeString(5, postalCode);
                    }
                    if (!country.equals("")) {
                        output.writeString(6, country);
                    }
                    if (!latitude.equals("")) {
                        output.writeString(7, latitude);
                    }
                    if (!longitude.equals("")) {
                        output.writeString(8, longitude);
                    }
                    if (!phone.equals("")) {
                        output.writeString(9, phone);
                    }
                    if (!website.equals("")) {
                        output.writeString(10, website);
                    }
                    if (!notes.equals("")) {
                        output.writeString(11, notes);
                    }
                    if (!code.equals("")) {
                        output.writeString(12, code);
                    }
            super.writeTo(output);
        }

        /**
         * latitude "45.0" adds 1 + 1 + 4 = 6 bytes; all tags here fit in one byte.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
                    if (!name.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(1, name);
                    }
                    if (!address.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(2, address);
                    }
                    if (!city.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(3, city);
                    }
                    if (!region.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(4, region);
                    }
                    if (!postalCode.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(5, postalCode);
                    }
                    if (!country.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(6, country);
                    }
                    if (!latitude.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(7, latitude);
                    }
                    if (!longitude.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(8, longitude);
                    }
                    if (!phone.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(9, phone);
                    }
                    if (!website.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(10, website);
                    }
                    if (!notes.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(11, notes);
                    }
                    if (!code.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(12, code);
                    }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        /**
         * Tags 10 to 98 in steps of 8 map to fields 1 to 12; a repeated field keeps its last
         * value.
         */
        public Stop readFrom(CodedInputByteBufferNano input) throws IOException {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        name = input.readString();
                        break;
                    }
                    case 18: {
                        address = input.readString();
                        break;
                    }
                    case 26: {
                        city = input.readString();
                        break;
                    }
                    case 34: {
                        region = input.readString();
                        break;
                    }
                    case 42: {
                        postalCode = input.readString();
                        break;
                    }
                    case 50: {
                        country = input.readString();
                        break;
                    }
                    case 58: {
                        latitude = input.readString();
                        break;
                    }
                    case 66: {
                        longitude = input.readString();
                        break;
                    }
                    case 74: {
                        phone = input.readString();
                        break;
                    }
                    case 82: {
                        website = input.readString();
                        break;
                    }
                    case 90: {
                        notes = input.readString();
                        break;
                    }
                    // Tag 98 is field 12, the highest one this class reads.
                    case 98: {
                        code = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * An empty array gives a Stop with all strings empty.
         */
        public static Stop parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Stop(), data);
        }

        /**
         * Trip reads nested stops through readMessage; this reads a bare Stop from the stream's
         * current position.
         */
        public static Stop parseFromStream(CodedInputByteBufferNano input)
                throws IOException {
            return new Stop()
                       .readFrom(input);
        }
    }

    /**
     * Holds an AppInfo header, three int32 values startTime, endTime and status, and a repeated
     * list of Stop. The layout matches Journey and Route: message at 1, varints at 2 to 4, list at
     * 5 under tag 42.
     */
    public static final class Trip extends MessageNano {

        private static volatile Trip[] emptyCache;
        public CommonProto.AppInfo header;
        /**
         * Stored as a 32-bit int; no unit or range is enforced here, and 0 is omitted on write.
         */
        public int startTime;
        public int endTime;
        public int status;
        /**
         * Replaced, not filled, by readFrom; starts as Stop's shared empty array.
         */
        public Stop[] stops;

        public static Trip[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Trip[0];
                    }
                }
            }
            return emptyCache;
        }

        public Trip() {
            clear();
        }

        /**
         * Zeroes the three ints and points stops at the shared empty array.
         */
        public Trip clear() {
            header = null;
            startTime = 0;
            endTime = 0;
            status = 0;
            stops = Stop.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Writes header, startTime, endTime, status, then each non-null stop as field 5.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    if (header != null) {
                        output.writeMessage(1, header);
                    }
                    if (startTime != 0) {
                        output.writeInt32(2, startTime);
                    }
                    if (endTime != 0) {
                        output.writeInt32(3, endTime);
                    }
                    if (status != 0) {
                        output.writeInt32(4, status);
                    }
                    if (stops != null && stops.length > 0) {
                        for (int i = 0; i < stops.length; i++) {
                            Stop element = stops[i];
                            if (element != null) {
                                output.writeMessage(5, element);
                            }
                        }
                    }
            super.writeTo(output);
        }

        /**
         * startTime 1000 costs 1 + 2 = 3 bytes because 1000 needs two varint bytes; a value of
         * 2^28 or more needs five, and any negative value needs ten.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
                    if (header != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, header);
                    }
                    if (startTime != 0) {
                        size += CodedOutputByteBufferNano
                                .computeInt32Size(2, startTime);
                    }
                    if (endTime != 0) {
                        size += CodedOutputByteBufferNano
                                .computeInt32Size(3, endTime);
                    }
                    if (status != 0) {
                        size += CodedOutputByteBufferNano
                                .computeInt32Size(4, status);
                    }
                    if (stops != null && stops.length > 0) {
                        for (int i = 0; i < stops.length; i++) {
                            Stop element = stops[i];
                            if (element != null) {
                                size += CodedOutputByteBufferNano
                                        .computeMessageSize(5, element);
                            }
                        }
                    }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        /**
         * Header merges, each int keeps its last value, and stops append run by run.
         */
        public Trip readFrom(CodedInputByteBufferNano input) throws IOException {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }                        break;
                    }
                    case 10: {
                        if (header == null) {
                            header = new CommonProto.AppInfo();
                        }
                        input.readMessage(header);
                        break;
                    }
                    case 16: {
                        startTime = input.readInt32();
                        break;
                    }
                    case 24: {
                        endTime = input.readInt32();
                        break;
                    }
                    case 32: {
                        status = input.readInt32();
                        break;
                    }
                    case 42: {
                        // Counts how many tag-42 entries follow in a row, starting with the
                        // current one.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        int len = stops == null ? 0 : stops.length;
                        Stop[] newArray = new Stop[len + length];
                        if (len != 0) {
                            System.arraycopy(stops, 0, newArray, 0, len);
                        }
                        // Reads all but the final stop of the run, consuming the repeated tag
                        // after each one.
                        for (; len < newArray.length - 1; ++len) {
                            newArray[len] = new Stop();
                            input.readMessage(newArray[len]);
                            input.readTag();
                        }
                        // The final stop is read without touching the next tag so the outer loop
                        // can dispatch it.
                        newArray[len] = new Stop();
                        input.readMessage(newArray[len]);
                        // Published only after the run is read, so a failure leaves stops as it
                        // was.
                        stops = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * An empty array gives a Trip with null header, zero ints and no stops.
         */
        public static Trip parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Trip(), data);
        }

        /**
         * Reads one Trip from the stream until tag 0 or an end-group tag.
         */
        public static Trip parseFromStream(CodedInputByteBufferNano input)
                throws IOException {
            return new Trip()
                       .readFrom(input);
        }
    }

    /**
     * Mixes two strings and two int32 values: author and body are fields 1 and 4 (tags 10 and 34),
     * weight and level are varint fields 2 and 3 (tags 16 and 24).
     */
    public static final class Note extends MessageNano {

        private static volatile Note[] emptyCache;
        public String author;
        public int weight;
        public int level;
        public String body;

        public static Note[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Note[0];
                    }
                }
            }
            return emptyCache;
        }

        public Note() {
            clear();
        }

        /**
         * Empty strings and zeros are the values writeTo leaves out.
         */
        public Note clear() {
            author = "";
            weight = 0;
            level = 0;
            body = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes in number order author, weight, level, body; the two ints are plain varints with
         * no zigzag encoding.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    if (!author.equals("")) {
                        output.writeString(1, author);
                    }
                    if (weight != 0) {
                        output.writeInt32(2, weight);
                    }
                    if (level != 0) {
                        output.writeInt32(3, level);
                    }
                    if (!body.equals("")) {
                        output.writeString(4, body);
                    }
            super.writeTo(output);
        }

        /**
         * author "abc", weight 7 and an empty body give 5 + 2 = 7 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
                    if (!author.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(1, author);
                    }
                    if (weight != 0) {
                        size += CodedOutputByteBufferNano
                                .computeInt32Size(2, weight);
                    }
                    if (level != 0) {
                        size += CodedOutputByteBufferNano
                                .computeInt32Size(3, level);
                    }
                    if (!body.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(4, body);
                    }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        /**
         * A field sent with the wrong wire type falls through: body sent as a varint would carry
         * tag 32, which matches no case and is skipped.
         */
        public Note readFrom(CodedInputByteBufferNano input) throws IOException {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        author = input.readString();
                        break;
                    }
                    case 16: {
                        weight = input.readInt32();
                        break;
                    }
                    case 24: {
                        level = input.readInt32();
                        break;
                    }
                    case 34: {
                        body = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * An empty array gives a Note with empty strings and zero ints.
         */
        public static Note parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Note(), data);
        }

        /**
         * Reads one Note from the current position until tag 0 or an end-group tag.
         */
        public static Note parseFromStream(CodedInputByteBufferNano input)
                throws IOException {
            return new Note()
                       .readFrom(input);
        }
    }

    /**
     * A label string and two int32 values, count and rank; a Badge with all defaults writes zero
     * bytes.
     */
    public static final class Badge extends MessageNano {

        private static volatile Badge[] emptyCache;
        public String label;
        public int count;
        public int rank;

        public static Badge[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Badge[0];
                    }
                }
            }
            return emptyCache;
        }

        public Badge() {
            clear();
        }

        /**
         * Zero and the empty string are both omitted on write, so they come back as the defaults.
         */
        public Badge clear() {
            label = "";
            count = 0;
            rank = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes label, count, rank in that order when non-default.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    if (!label.equals("")) {
                        output.writeString(1, label);
                    }
                    if (count != 0) {
                        output.writeInt32(2, count);
                    }
                    if (rank != 0) {
                        output.writeInt32(3, rank);
                    }
            super.writeTo(output);
        }

        /**
         * count 128 costs 1 + 2 = 3 bytes, because 128 is the smallest value that needs two varint
         * bytes; count 127 costs 2.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
                    if (!label.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(1, label);
                    }
                    if (count != 0) {
                        size += CodedOutputByteBufferNano
                                .computeInt32Size(2, count);
                    }
                    if (rank != 0) {
                        size += CodedOutputByteBufferNano
                                .computeInt32Size(3, rank);
                    }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        /**
         * Tags 10, 16 and 24 set label, count and rank; later repeats overwrite earlier ones.
         */
        public Badge readFrom(CodedInputByteBufferNano input) throws IOException {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        label = input.readString();
                        break;
                    }
                    case 16: {
                        count = input.readInt32();
                        break;
                    }
                    case 24: {
                        rank = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * An empty array gives a Badge with an empty label and zero counts.
         */
        public static Badge parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Badge(), data);
        }

        /**
         * Reads one Badge from the stream's current position.
         */
        public static Badge parseFromStream(CodedInputByteBufferNano input)
                throws IOException {
            return new Badge()
                       .readFrom(input);
        }
    }

    /**
     * Groups an AppInfo header, a Customer from this interface, a DetailProto.Detail held as
     * payment, and a reference string, fields 1 to 4. The three messages are singular, so repeats
     * in the input merge rather than accumulate.
     */
    public static final class Booking extends MessageNano {

        private static volatile Booking[] emptyCache;
        public CommonProto.AppInfo header;
        /**
         * Null means absent; Customer is declared later in this interface, which Java allows for
         * nested types.
         */
        public Customer customer;
        /**
         * Singular, unlike Order.details which holds a list of the same type.
         */
        public DetailProto.Detail payment;
        public String reference;

        public static Booking[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Booking[0];
                    }
                }
            }
            return emptyCache;
        }

        public Booking() {
            clear();
        }

        /**
         * Drops all three nested references and empties reference, so a cleared Booking writes
         * nothing.
         */
        public Booking clear() {
            header = null;
            customer = null;
            payment = null;
            reference = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes header, customer, payment as length-prefixed blocks, then reference as a string.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    if (header != null) {
                        output.writeMessage(1, header);
                    }
                    if (customer != null) {
                        output.writeMessage(2, customer);
                    }
                    if (payment != null) {
                        output.writeMessage(3, payment);
                    }
                    if (!reference.equals("")) {
                        output.writeString(4, reference);
                    }
            super.writeTo(output);
        }

        /**
         * A customer with only city "Rome" set costs 1 + 1 + 6 = 8 bytes here: six for the inner
         * field, one for tag 18 and one for the length.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
                    if (header != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, header);
                    }
                    if (customer != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(2, customer);
                    }
                    if (payment != null) {
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(3, payment);
                    }
                    if (!reference.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(4, reference);
                    }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        /**
         * Tags 10, 18 and 26 each merge into a lazily created nested object; tag 34 overwrites
         * reference.
         */
        public Booking readFrom(CodedInputByteBufferNano input) throws IOException {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }                        break;
                    }
                    case 10: {
                        if (header == null) {
                            header = new CommonProto.AppInfo();
                        }
                        input.readMessage(header);
                        break;
                    }
                    case 18: {
                        // Created on first sight and filled by readMessage, which limits
                        // Customer.readFrom to the nested length.
                        if (customer == null) {
                            customer = new Customer();
                        }
                        input.readMessage(customer);
                        break;
                    }
                    case 26: {
                        // Same lazy creation for payment, so it stays null when field 3 is absent.
                        if (payment == null) {
                            payment = new DetailProto.Detail();
                        }
                        input.readMessage(payment);
                        break;
                    }
                    case 34: {
                        reference = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * An empty array gives a Booking with all three messages null and an empty reference.
         */
        public static Booking parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Booking(), data);
        }

        /**
         * Reads one Booking from the stream until tag 0 or an end-group tag.
         */
        public static Booking parseFromStream(CodedInputByteBufferNano input)
                throws IOException {
            return new Booking()
                       .readFrom(input);
        }
    }

    /**
     * Seven string fields, 1 to 7, used nested inside Booking as field 2.
     */
    public static final class Customer extends MessageNano {

        private static volatile Customer[] emptyCache;
        public String firstName;
        public String lastName;
        public String email;
        public String phone;
        public String street;
        public String city;
        public String postcode;

        public static Customer[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Customer[0];
                    }
                }
            }
            return emptyCache;
        }

        public Customer() {
            clear();
        }

        /**
         * Resets the seven strings to empty, the value writeTo omits.
         */
        public Customer clear() {
            firstName = "";
            lastName = "";
            email = "";
            phone = "";
            street = "";
            city = "";
            postcode = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes firstName through postcode in field order; an empty Customer writes nothing.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    if (!firstName.equals("")) {
                        output.writeString(1, firstName);
                    }
                    if (!lastName.equals("")) {
                        output.writeString(2, lastName);
                    }
                    if (!email.equals("")) {
                        output.writeString(3, email);
                    }
                    if (!phone.equals("")) {
                        output.writeString(4, phone);
                    }
                    if (!street.equals("")) {
                        output.writeString(5, street);
                    }
                    if (!city.equals("")) {
                        output.writeString(6, city);
                    }
                    if (!postcode.equals("")) {
                        output.writeString(7, postcode);
                    }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
                    if (!firstName.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(1, firstName);
                    }
                    if (!lastName.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(2, lastName);
                    }
                    if (!email.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(3, email);
                    }
                    if (!phone.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(4, phone);
                    }
                    if (!street.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(5, street);
                    }
                    if (!city.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(6, city);
                    }
                    if (!postcode.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(7, postcode);
                    }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        /**
         * When reached through Booking, readTag returns 0 at the end of the nested block and
         * control goes back to Booking.readFrom.
         */
        public Customer readFrom(CodedInputByteBufferNano input) throws IOException {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        firstName = input.readString();
                        break;
                    }
                    case 18: {
                        lastName = input.readString();
                        break;
                    }
                    case 26: {
                        email = input.readString();
                        break;
                    }
                    case 34: {
                        phone = input.readString();
                        break;
                    }
                    case 42: {
                        street = input.readString();
                        break;
                    }
                    case 50: {
                        city = input.readString();
                        break;
                    }
                    case 58: {
                        postcode = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * An empty array gives a Customer with all seven strings empty.
         */
        public static Customer parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Customer(), data);
        }

        /**
         * Reads a bare Customer from the stream's current position.
         */
        public static Customer parseFromStream(CodedInputByteBufferNano input)
                throws IOException {
            return new Customer()
                       .readFrom(input);
        }
    }

    /**
     * Wraps one string, text, as field 1 under tag 10; an empty text writes nothing, so an empty
     * Title is zero bytes.
     */
    public static final class Title extends MessageNano {

        private static volatile Title[] emptyCache;
        public String text;

        public static Title[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Title[0];
                    }
                }
            }
            return emptyCache;
        }

        public Title() {
            clear();
        }

        /**
         * Empty text is the absent value.
         */
        public Title clear() {
            text = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Emits tag 10, the byte length and the UTF-8 bytes of text.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    if (!text.equals("")) {
                        output.writeString(1, text);
                    }
            super.writeTo(output);
        }

        /**
         * text "abc" gives 1 + 1 + 3 = 5 bytes, and a text of 128 UTF-8 bytes gives 1 + 2 + 128 =
         * 131.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
                    if (!text.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(1, text);
                    }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        /**
         * Only tag 10 is known; every other field is skipped and dropped.
         */
        public Title readFrom(CodedInputByteBufferNano input) throws IOException {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        text = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * An empty array gives a Title with empty text.
         */
        public static Title parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Title(), data);
        }

        public static Title parseFromStream(CodedInputByteBufferNano input)
                throws IOException {
            return new Title()
                       .readFrom(input);
        }
    }

    /**
     * A text string with two int32 values, priority and rank. The class name does not clash with
     * the int tag local in each readFrom, since Java keeps type and variable names apart.
     */
    public static final class Tag extends MessageNano {

        private static volatile Tag[] emptyCache;
        public String text;
        public int priority;
        public int rank;

        public static Tag[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Tag[0];
                    }
                }
            }
            return emptyCache;
        }

        public Tag() {
            clear();
        }

        /**
         * Empty text and zero numbers are what writeTo omits.
         */
        public Tag clear() {
            text = "";
            priority = 0;
            rank = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Writes text, priority, rank in that order, each only when non-default.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    if (!text.equals("")) {
                        output.writeString(1, text);
                    }
                    if (priority != 0) {
                        output.writeInt32(2, priority);
                    }
                    if (rank != 0) {
                        output.writeInt32(3, rank);
                    }
            super.writeTo(output);
        }

        /**
         * priority 3 and rank 300 add 2 + 3 = 5 bytes, since 300 needs two varint bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
                    if (!text.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(1, text);
                    }
                    if (priority != 0) {
                        size += CodedOutputByteBufferNano
                                .computeInt32Size(2, priority);
                    }
                    if (rank != 0) {
                        size += CodedOutputByteBufferNano
                                .computeInt32Size(3, rank);
                    }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        /**
         * Tags 10, 16 and 24 set the three fields; repeats keep the last value.
         */
        public Tag readFrom(CodedInputByteBufferNano input) throws IOException {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        text = input.readString();
                        break;
                    }
                    case 16: {
                        priority = input.readInt32();
                        break;
                    }
                    case 24: {
                        rank = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * An empty array gives a Tag with empty text and zero numbers.
         */
        public static Tag parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Tag(), data);
        }

        public static Tag parseFromStream(CodedInputByteBufferNano input)
                throws IOException {
            return new Tag()
                       .readFrom(input);
        }
    }

    /**
     * Wraps a single AppInfo message, resMsg, as field 1.
     */
    public static final class Profile extends MessageNano {

        private static volatile Profile[] emptyCache;
        public CommonProto.AppInfo resMsg;

        public static Profile[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Profile[0];
                    }
                }
            }
            return emptyCache;
        }

        public Profile() {
            clear();
        }

        public Profile clear() {
            // Dropping the reference is what makes writeTo emit nothing for a cleared Profile.
            resMsg = null;
            cachedSize = -1;
            return this;
        }

        /**
         * An unset resMsg means the message serialises to nothing.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    if (resMsg != null) {
                        // The nested size goes out as a length prefix ahead of the AppInfo bytes.
                        output.writeMessage(1, resMsg);
                    }
            super.writeTo(output);
        }

        /**
         * Zero when the resMsg is null.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
                    if (resMsg != null) {
                        // computeMessageSize adds the tag byte and the varint length to the nested
                        // size, so an AppInfo of 20 bytes costs 22.
                        size += CodedOutputByteBufferNano.computeMessageSize(1, resMsg);
                    }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        /**
         * A repeated resMsg field merges into the existing instance.
         */
        public Profile readFrom(CodedInputByteBufferNano input) throws IOException {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }                        break;
                    }
                    case 10: {
                        if (resMsg == null) {
                            // Created only when field 1 first appears, so resMsg stays null for
                            // input without it.
                            resMsg = new CommonProto.AppInfo();
                        }
                        input.readMessage(resMsg);
                        break;
                    }
                }
            }
        }

        /**
         * An empty array gives a Profile whose resMsg is null.
         */
        public static Profile parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Profile(), data);
        }

        /**
         * Reads one Profile from the stream's current position.
         */
        public static Profile parseFromStream(CodedInputByteBufferNano input)
                throws IOException {
            return new Profile()
                       .readFrom(input);
        }
    }

    /**
     * Three strings agentNo, amount and accountCode as fields 1 to 3; amount is text, so its
     * format is not checked here.
     */
    public static final class Contact extends MessageNano {

        private static volatile Contact[] emptyCache;
        public String agentNo;
        public String amount;
        public String accountCode;

        public static Contact[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Contact[0];
                    }
                }
            }
            return emptyCache;
        }

        public Contact() {
            clear();
        }

        /**
         * All three strings become empty, so a cleared Contact writes zero bytes.
         */
        public Contact clear() {
            agentNo = "";
            amount = "";
            accountCode = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes agentNo, amount, accountCode in field order, skipping empty ones.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    if (!agentNo.equals("")) {
                        output.writeString(1, agentNo);
                    }
                    if (!amount.equals("")) {
                        output.writeString(2, amount);
                    }
                    if (!accountCode.equals("")) {
                        output.writeString(3, accountCode);
                    }
            super.writeTo(output);
        }

        /**
         * amount "12.50" costs 1 + 1 + 5 = 7 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
                    if (!agentNo.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(1, agentNo);
                    }
                    if (!amount.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(2, amount);
                    }
                    if (!accountCode.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(3, accountCode);
                    }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        /**
         * 10 = agentNo, 18 = amount, 26 = accountCode.
         */
        public Contact readFrom(CodedInputByteBufferNano input) throws IOException {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Any other tag, including a field sent with an unexpected wire type, is
                        // skipped and dropped.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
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
                        accountCode = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * An empty array gives a Contact with all three strings empty.
         */
        public static Contact parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Contact(), data);
        }

        public static Contact parseFromStream(CodedInputByteBufferNano input)
                throws IOException {
            return new Contact()
                       .readFrom(input);
        }
    }

    /**
     * One string pair, key as field 1 and value as field 2; nothing here links pairs together or
     * checks for duplicate keys.
     */
    public static final class KeyValue extends MessageNano {

        private static volatile KeyValue[] emptyCache;
        public String key;
        public String value;

        public static KeyValue[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new KeyValue[0];
                    }
                }
            }
            return emptyCache;
        }

        public KeyValue() {
            clear();
        }

        /**
         * Both strings become empty, the value writeTo leaves out.
         */
        public KeyValue clear() {
            key = "";
            value = "";
            cachedSize = -1;
            return this;
        }

        /**
         * A pair with an empty key but a non-empty value writes only field 2.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    if (!key.equals("")) {
                        output.writeString(1, key);
                    }
                    if (!value.equals("")) {
                        output.writeString(2, value);
                    }
            super.writeTo(output);
        }

        /**
         * key "k" and value "v" give 3 + 3 = 6 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
                    if (!key.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(1, key);
                    }
                    if (!value.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(2, value);
                    }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        /**
         * A pair with key set and value empty reads back with value "", the same as if value had
         * never been set.
         */
        public KeyValue readFrom(CodedInputByteBufferNano input) throws IOException {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        key = input.readString();
                        break;
                    }
                    case 18: {
                        value = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * An empty array gives a KeyValue with both strings empty.
         */
        public static KeyValue parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new KeyValue(), data);
        }

        public static KeyValue parseFromStream(CodedInputByteBufferNano input)
                throws IOException {
            return new KeyValue()
                       .readFrom(input);
        }
    }

    /**
     * Holds agentNo, then page and pageSize as int32 values, then six strings: fields 1 to 9, with
     * varint tags 16 and 24 for the two ints and length-delimited tags for the rest.
     */
    public static final class Event extends MessageNano {

        private static volatile Event[] emptyCache;
        public String agentNo;
        public int page;
        public int pageSize;
        public String venue;
        public String host;
        public String category;
        public String summary;
        public String link;
        public String footer;

        public static Event[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Event[0];
                    }
                }
            }
            return emptyCache;
        }

        public Event() {
            clear();
        }

        /**
         * Zero ints and empty strings are all omitted by writeTo.
         */
        public Event clear() {
            agentNo = "";
            page = 0;
            pageSize = 0;
            venue = "";
            host = "";
            category = "";
            summary = "";
            link = "";
            footer = "";
            cachedSize = -1;
            return this;
        }

        /**
         * A zero page or pageSize is omitted, so a value of 0 is indistinguishable from an
         * unset one.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    // Fields are written in number order, agentNo first and footer last.
                    if (!agentNo.equals("")) {
                        output.writeString(1, agentNo);
                    }
                    if (page != 0) {
                        output.writeInt32(2, page);
                    }
                    if (pageSize != 0) {
                        output.writeInt32(3, pageSize);
                    }
                    if (!venue.equals("")) {
                        output.writeString(4, venue);
                    }
                    if (!host.equals("")) {
                        output.writeString(5, host);
                    }
                    if (!category.equals("")) {
                        output.writeString(6, category);
                    }
                    if (!summary.equals("")) {
                        output.writeString(7, summary);
                    }
                    if (!link.equals("")) {
                        output.writeString(8, link);
                    }
                    if (!footer.equals("")) {
                        output.writeString(9, footer);
                    }
            super.writeTo(output);
        }

        /**
         * page 1 and pageSize 20 add 2 + 2 = 4 bytes, and agentNo "A1" adds 1 + 1 + 2 = 4 more.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
                    if (!agentNo.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(1, agentNo);
                    }
                    if (page != 0) {
                        size += CodedOutputByteBufferNano
                                .computeInt32Size(2, page);
                    }
                    if (pageSize != 0) {
                        size += CodedOutputByteBufferNano
                                .computeInt32Size(3, pageSize);
                    }
                    if (!venue.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(4, venue);
                    }
                    if (!host.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(5, host);
                    }
                    if (!category.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(6, category);
                    }
                    if (!summary.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(7, summary);
                    }
                    if (!link.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(8, link);
                    }
                    if (!footer.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(9, footer);
                    }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        /**
         * A field sent twice keeps the later value; nothing here checks that page or pageSize is
         * positive.
         */
        public Event readFrom(CodedInputByteBufferNano input) throws IOException {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        agentNo = input.readString();
                        break;
                    }
                    case 16: {
                        page = input.readInt32();
                        break;
                    }
                    case 24: {
                        pageSize = input.readInt32();
                        break;
                    }
                    case 34: {
                        venue = input.readString();
                        break;
                    }
                    case 42: {
                        host = input.readString();
                        break;
                    }
                    case 50: {
                        category = input.readString();
                        break;
                    }
                    case 58: {
                        summary = input.readString();
                        break;
                    }
                    case 66: {
                        link = input.readString();
                        break;
                    }
                    case 74: {
                        footer = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * An empty array gives an Event with zero ints and empty strings.
         */
        public static Event parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Event(), data);
        }

        public static Event parseFromStream(CodedInputByteBufferNano input)
                throws IOException {
            return new Event()
                       .readFrom(input);
        }
    }

    /**
     * An AppInfo header, int32 version, flags and priority, and a repeated list of Segment as
     * field 5 under tag 42.
     */
    public static final class Route extends MessageNano {

        private static volatile Route[] emptyCache;
        public CommonProto.AppInfo header;
        public int version;
        /**
         * Kept as a plain int; no bit meanings are defined here, and 0 is omitted on write.
         */
        public int flags;
        public int priority;
        public Segment[] segments;

        public static Route[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Route[0];
                    }
                }
            }
            return emptyCache;
        }

        public Route() {
            clear();
        }

        /**
         * Zeroes the three ints, drops the header and points segments at Segment's shared empty
         * array.
         */
        public Route clear() {
            header = null;
            version = 0;
            flags = 0;
            priority = 0;
            segments = Segment.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Writes header, version, flags, priority, then each non-null segment as field 5.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    if (header != null) {
                        output.writeMessage(1, header);
                    }
                    if (version != 0) {
                        output.writeInt32(2, version);
                    }
                    if (flags != 0) {
                        output.writeInt32(3, flags);
                    }
                    if (priority != 0) {
                        output.writeInt32(4, priority);
                    }
                    if (segments != null && segments.length > 0) {
                        for (int i = 0; i < segments.length; i++) {
                            Segment element = segments[i];
                            if (element != null) {
                                output.writeMessage(5, element);
                            }
                        }
                    }
            super.writeTo(output);
        }

        /**
         * Two segments of 4 bytes each and priority 1 give 2 × (1 + 1 + 4) + 2 = 14 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
                    if (header != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(1, header);
                    }
                    if (version != 0) {
                        size += CodedOutputByteBufferNano
                                .computeInt32Size(2, version);
                    }
                    if (flags != 0) {
                        size += CodedOutputByteBufferNano
                                .computeInt32Size(3, flags);
                    }
                    if (priority != 0) {
                        size += CodedOutputByteBufferNano
                                .computeInt32Size(4, priority);
                    }
                    if (segments != null && segments.length > 0) {
                        for (int i = 0; i < segments.length; i++) {
                            Segment element = segments[i];
                            if (element != null) {
                                size += CodedOutputByteBufferNano
                                        .computeMessageSize(5, element);
                            }
                        }
                    }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        /**
         * Header merges, the ints keep their last value, and segments append run by run.
         */
        public Route readFrom(CodedInputByteBufferNano input) throws IOException {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }                        break;
                    }
                    case 10: {
                        if (header == null) {
                            header = new CommonProto.AppInfo();
                        }
                        input.readMessage(header);
                        break;
                    }
                    case 16: {
                        version = input.readInt32();
                        break;
                    }
                    case 24: {
                        flags = input.readInt32();
                        break;
                    }
                    case 32: {
                        priority = input.readInt32();
                        break;
                    }
                    case 42: {
                        // Counts consecutive tag-42 entries starting with the current one, then
                        // rewinds.
                        int length = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                        int len = segments == null ? 0 : segments.length;
                        Segment[] newArray = new Segment[len + length];
                        if (len != 0) {
                            System.arraycopy(segments, 0, newArray, 0, len);
                        }
                        // Reads all but the last segment of the run, consuming the repeated tag
                        // after each.
                        for (; len < newArray.length - 1; ++len) {
                            newArray[len] = new Segment();
                            input.readMessage(newArray[len]);
                            input.readTag();
                        }
                        // The last segment is read without reading ahead, so the outer loop sees
                        // the next tag.
                        newArray[len] = new Segment();
                        input.readMessage(newArray[len]);
                        // Old segments come first in the new array, so parsing into an existing
                        // Route appends.
                        segments = newArray;
                        break;
                    }
                }
            }
        }

        /**
         * An empty array gives a Route with null header, zero ints and no segments.
         */
        public static Route parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Route(), data);
        }

        public static Route parseFromStream(CodedInputByteBufferNano input)
                throws IOException {
            return new Route()
                       .readFrom(input);
        }
    }

    /**
     * Six string fields, 1 to 6, with the same wire layout as Address, so bytes written by one
     * parse as the other field by field number.
     */
    public static final class Place extends MessageNano {

        private static volatile Place[] emptyCache;
        public String title;
        public String street;
        public String town;
        public String district;
        public String zone;
        public String label;

        public static Place[] emptyArray() {
            if (emptyCache == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (emptyCache == null) {
                        emptyCache = new Place[0];
                    }
                }
            }
            return emptyCache;
        }

        public Place() {
            clear();
        }

        /**
         * All six strings become empty, which writeTo leaves out.
         */
        public Place clear() {
            title = "";
            street = "";
            town = "";
            district = "";
            zone = "";
            label = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Writes title through label in field order, skipping empty ones.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
                    if (!title.equals("")) {
                        output.writeString(1, title);
                    }
                    if (!street.equals("")) {
                        output.writeString(2, street);
                    }
                    if (!town.equals("")) {
                        output.writeString(3, town);
                    }
                    if (!district.equals("")) {
                        output.writeString(4, district);
                    }
                    if (!zone.equals("")) {
                        output.writeString(5, zone);
                    }
                    if (!label.equals("")) {
                        output.writeString(6, label);
                    }
            super.writeTo(output);
        }

        /**
         * town "Oslo" adds 1 + 1 + 4 = 6 bytes; all tags here fit in one byte.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
                    if (!title.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(1, title);
                    }
                    if (!street.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(2, street);
                    }
                    if (!town.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(3, town);
                    }
                    if (!district.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(4, district);
                    }
                    if (!zone.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(5, zone);
                    }
                    if (!label.equals("")) {
                        size += CodedOutputByteBufferNano
                                .computeStringSize(6, label);
                    }
            return size;
        }

        @Override
        public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return readFrom(input);
        }

        /**
         * Tags 10 to 50 set the six strings; repeats keep the last value and other tags are
         * skipped.
         */
        public Place readFrom(CodedInputByteBufferNano input) throws IOException {
            for (;;) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        title = input.readString();
                        break;
                    }
                    case 18: {
                        street = input.readString();
                        break;
                    }
                    case 26: {
                        town = input.readString();
                        break;
                    }
                    case 34: {
                        district = input.readString();
                        break;
                    }
                    case 42: {
                        zone = input.readString();
                        break;
                    }
                    case 50: {
                        label = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * An empty array gives a Place with all six strings empty.
         */
        public static Place parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Place(), data);
        }

        /**
         * Reads one Place from the current stream position until tag 0 or an end-group tag.
         */
        public static Place parseFromStream(CodedInputByteBufferNano input)
                throws IOException {
            return new Place()
                       .readFrom(input);
        }
    }
}
