/*
 * Defines protobuf nano messages for a staff lookup. The request carries an agent number. The
 * response carries a success flag, a message and a repeated list of Person records of five strings
 * each. A field-less status response completes the set. Every class resets to defaults in clear,
 * writes only non-default fields, measures them with the same tests in computeSerializedSize, and
 * parses by tag in mergeFrom. Person maps fields to numbers through one ordering shared by its
 * write and size paths, while its parser lists the tags explicitly.
 */
package cn.alrevo.rpc;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Messages of grpc.PersonApiService: the agent's staff (PersonManageActivity reads getPersonInfo).
 */
public interface PersonApiProto {

    /**
     * Field 1 is the agent number as a length-delimited string, tag 10. An empty agent number is
     * not written, leaving the request body empty.
     */
    final class PersonInfoRequest extends MessageNano {

        private static volatile PersonInfoRequest[] EMPTY_CACHE;

        public String agentNo;

        public static PersonInfoRequest[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new PersonInfoRequest[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public PersonInfoRequest() {
            clear();
        }

        /**
         * Sets agentNo to "" rather than null, as the equals tests in writeTo and
         * computeSerializedSize require.
         */
        public PersonInfoRequest clear() {
            agentNo = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!agentNo.equals("")) {
                output.writeString(1, agentNo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!agentNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, agentNo);
            }
            return size;
        }

        @Override
        public PersonInfoRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                    }
                }
            }
        }
    }

    final class PersonInfoResponse extends MessageNano {

        private static volatile PersonInfoResponse[] EMPTY_CACHE;

        /**
         * Field 1 as a varint. false is the default and is never written, so only true reaches the
         * wire, as tag 8 followed by value byte 1.
         */
        public boolean success;
        public String message;
        /**
         * Must stay non-null with non-null elements, because writeTo and computeSerializedSize
         * iterate it without checks.
         */
        public Person[] persons;

        public static PersonInfoResponse[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new PersonInfoResponse[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public PersonInfoResponse() {
            clear();
        }

        public PersonInfoResponse clear() {
            success = false;
            message = "";
            persons = Person.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // computeBoolSize(1, true) is 2: one tag byte and one value byte.
            if (success) {
                output.writeBool(1, success);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            // Each person becomes its own tag-26 record in array order, so the order survives the
            // round trip.
            for (Person element : persons) {
                output.writeMessage(3, element);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (success) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, success);
            }
            if (!message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, message);
            }
            for (Person element : persons) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, element);
            }
            return size;
        }

        @Override
        public PersonInfoResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 8: {
                        success = input.readBool();
                        break;
                    }
                    case 18: {
                        message = input.readString();
                        break;
                    }
                    // Each tag-26 record is parsed into a fresh Person and appended by copying the
                    // array into one a slot longer. Three records grow an empty array from 0 to 1
                    // to 2 to 3, and existing persons are kept ahead of the new ones.
                    case 26: {
                        Person person = new Person();
                        input.readMessage(person);
                        Person[] newArray = java.util.Arrays.copyOf(persons, persons.length + 1);
                        newArray[persons.length] = person;
                        persons = newArray;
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
     * One staff member: name, phone, email, role and state as shown.
     */
    final class Person extends MessageNano {

        private static volatile Person[] EMPTY_CACHE;

        /**
         * Declaration order here matches values(), where position i is written as field number i +
         * 1.
         */
        public String name;
        public String phone;
        public String email;
        public String role;
        public String state;

        public static Person[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new Person[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public Person() {
            clear();
        }

        public Person clear() {
            name = "";
            phone = "";
            email = "";
            role = "";
            state = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Lists the fields in wire order, name through state as fields 1 to 5, for writeTo and
         * computeSerializedSize to share. Reordering this array changes the numbers sent but not
         * the fixed tags mergeFrom reads.
         */
        private String[] values() {
            return new String[] {name, phone, email, role, state};
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            String[] values = values();
            // Example: a Person with only role set to "ops" writes index 3 as field 4: tag 34,
            // length 3, then the three characters, five bytes in all.
            for (int i = 0; i < values.length; i++) {
                if (!values[i].equals("")) {
                    output.writeString(i + 1, values[i]);
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            String[] values = values();
            for (int i = 0; i < values.length; i++) {
                if (!values[i].equals("")) {
                    size += CodedOutputByteBufferNano.computeStringSize(i + 1, values[i]);
                }
            }
            return size;
        }

        @Override
        public Person mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Each tag is field number times 8 plus 2, so 10, 18, 26, 34 and 42 line up with
            // positions 0 to 4 of values().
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
                        phone = input.readString();
                        break;
                    }
                    case 26: {
                        email = input.readString();
                        break;
                    }
                    case 34: {
                        role = input.readString();
                        break;
                    }
                    case 42: {
                        state = input.readString();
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
     * Holds no fields. Serializing it produces no bytes, and parsing skips every field it meets.
     */
    final class PersonStatusResponse extends MessageNano {

        private static volatile PersonStatusResponse[] EMPTY_CACHE;

        public static PersonStatusResponse[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new PersonStatusResponse[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public PersonStatusResponse() {
            clear();
        }

        /**
         * Only the cached size to reset; -1 makes the next size request recompute it.
         */
        public PersonStatusResponse clear() {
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
        public PersonStatusResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
