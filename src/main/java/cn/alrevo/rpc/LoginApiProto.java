/*
 * Defines the protobuf-nano request and response messages for login, app-info lookup and the
 * version check, each mapping public fields to fixed field numbers. A caller fills a request's
 * fields. The MessageNano base then sizes it through computeSerializedSize and writes it with
 * writeTo. A response is rebuilt by mergeFrom, which reads tags until the end of input. Responses
 * nest a CommonProto.AppInfo at field 1 and one of VersionInfo, UserInfo or SessionInfo at field
 * 2. Each nested message is created when first seen and merged into on repeats. Empty strings are
 * never written, so an empty value and an absent one read back the same.
 */
package cn.alrevo.rpc;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Messages of grpc.LoginApiService: the login screen's app-info and login calls and the version
 * check.
 */
public interface LoginApiProto {

    /**
     * Request with three strings at field numbers 1 to 3: appNo, type and versionName. All three
     * must be non-null whenever the message is written or sized, because each is tested with
     * equals. clear() leaves them as empty strings, never null.
     */
    final class VersionRequest extends MessageNano {

        /**
         * One zero-length array built lazily by emptyArray and handed to every caller. It has no
         * slots, so sharing it cannot leak state between callers. The field is volatile so that a
         * thread passing the unlocked null test sees a fully built array.
         */
        private static volatile VersionRequest[] EMPTY_CACHE;

        public String appNo;
        public String type;
        public String versionName;

        public static VersionRequest[] emptyArray() {
            // Double-checked lazy initialisation under the library-wide lock. The outer test
            // avoids locking once the array exists. The inner test stops a second thread, which
            // also saw null, from storing another array.
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new VersionRequest[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        /**
         * Starts from the cleared state, so every string is empty and cachedSize is -1 before
         * first use.
         */
        public VersionRequest() {
            clear();
        }

        /**
         * Resets every field to its proto default and sets cachedSize to -1, so the next size
         * query recomputes instead of trusting an old value. It returns this, allowing a reused
         * instance to be reset and refilled in one chain, as in req.clear().mergeFrom(in).
         */
        public VersionRequest clear() {
            appNo = "";
            type = "";
            versionName = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!appNo.equals("")) {
                output.writeString(1, appNo);
            }
            if (!type.equals("")) {
                output.writeString(2, type);
            }
            if (!versionName.equals("")) {
                output.writeString(3, versionName);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Begins from the base-class size, which is zero for a plain MessageNano, and adds one
            // term per non-empty string. For example, computeStringSize(3, "1.0") is 1 tag byte +
            // 1 length byte + 3 data bytes = 5.
            int size = super.computeSerializedSize();
            if (!appNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, appNo);
            }
            if (!type.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, type);
            }
            if (!versionName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, versionName);
            }
            return size;
        }

        @Override
        public VersionRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        appNo = input.readString();
                        break;
                    }
                    case 18: {
                        type = input.readString();
                        break;
                    }
                    case 26: {
                        versionName = input.readString();
                        break;
                    }
                    // Any unmatched tag is skipped by parseUnknownField and its data is dropped,
                    // so re-serializing loses it. This includes a known field number arriving with
                    // another wire type, such as tag 8 (field 1 as a varint). A false return,
                    // given for an end-group tag, ends parsing without an error.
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
     * Version details carried inside VersionResponse: updateType, downloadUrl, updateDesc and
     * latestVersion at field numbers 1 to 4. Only the numbers passed to writeString and the case
     * labels in mergeFrom decide the wire layout. Reordering these declarations changes nothing,
     * but renumbering changes the bytes produced and the tags accepted.
     */
    final class VersionInfo extends MessageNano {

        private static volatile VersionInfo[] EMPTY_CACHE;

        public String updateType;
        public String downloadUrl;
        public String updateDesc;
        public String latestVersion;

        public static VersionInfo[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new VersionInfo[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public VersionInfo() {
            clear();
        }

        public VersionInfo clear() {
            updateType = "";
            downloadUrl = "";
            updateDesc = "";
            latestVersion = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!updateType.equals("")) {
                output.writeString(1, updateType);
            }
            if (!downloadUrl.equals("")) {
                output.writeString(2, downloadUrl);
            }
            if (!updateDesc.equals("")) {
                output.writeString(3, updateDesc);
            }
            if (!latestVersion.equals("")) {
                output.writeString(4, latestVersion);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // One computeStringSize term per non-empty field, matching writeTo's skips. For
            // example, a 20-character ASCII downloadUrl costs 1 + 1 + 20 = 22 bytes.
            int size = super.computeSerializedSize();
            if (!updateType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, updateType);
            }
            if (!downloadUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, downloadUrl);
            }
            if (!updateDesc.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, updateDesc);
            }
            if (!latestVersion.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, latestVersion);
            }
            return size;
        }

        @Override
        public VersionInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        updateType = input.readString();
                        break;
                    }
                    case 18: {
                        downloadUrl = input.readString();
                        break;
                    }
                    case 26: {
                        updateDesc = input.readString();
                        break;
                    }
                    case 34: {
                        latestVersion = input.readString();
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
     * Response pairing a CommonProto.AppInfo at field 1 (status) with a VersionInfo at field 2
     * (info). Both start null. A null sub-message is left out entirely, but a non-null empty one
     * is still written as a tag plus a zero length, 2 bytes.
     */
    final class VersionResponse extends MessageNano {

        private static volatile VersionResponse[] EMPTY_CACHE;

        public CommonProto.AppInfo status;
        public VersionInfo info;

        public static VersionResponse[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new VersionResponse[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public VersionResponse() {
            clear();
        }

        /**
         * Drops the references to both sub-messages rather than clearing them, so objects handed
         * out earlier keep their contents.
         */
        public VersionResponse clear() {
            status = null;
            info = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (status != null) {
                output.writeMessage(1, status);
            }
            if (info != null) {
                output.writeMessage(2, info);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // computeMessageSize adds the tag, the length varint and the nested size. The info
            // example above contributes 1 + 1 + 5 = 7 bytes.
            int size = super.computeSerializedSize();
            if (status != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, status);
            }
            if (info != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, info);
            }
            return size;
        }

        @Override
        public VersionResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    // The object is created only when the field is first seen. A second field-1
                    // entry then merges into the same AppInfo rather than replacing it, as
                    // protobuf requires for singular messages. readMessage reads the length prefix
                    // and limits the nested mergeFrom to that many bytes.
                    case 10: {
                        if (status == null) {
                            status = new CommonProto.AppInfo();
                        }
                        input.readMessage(status);
                        break;
                    }
                    // Same create-then-merge handling for info at field 2. If a VersionInfo is
                    // already present from an earlier parse, strings absent from the new entry
                    // keep their old values.
                    case 18: {
                        if (info == null) {
                            info = new VersionInfo();
                        }
                        input.readMessage(info);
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
     * Login request with loginName, password, teamId, registrationId and source at field numbers 1
     * to 5, all strings.
     */
    final class LoginRequest extends MessageNano {

        private static volatile LoginRequest[] EMPTY_CACHE;

        public String loginName;
        public String password;
        public String teamId;
        public String registrationId;
        public String source;

        public static LoginRequest[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new LoginRequest[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public LoginRequest() {
            clear();
        }

        public LoginRequest clear() {
            loginName = "";
            password = "";
            teamId = "";
            registrationId = "";
            source = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!loginName.equals("")) {
                output.writeString(1, loginName);
            }
            if (!password.equals("")) {
                output.writeString(2, password);
            }
            if (!teamId.equals("")) {
                output.writeString(3, teamId);
            }
            if (!registrationId.equals("")) {
                output.writeString(4, registrationId);
            }
            if (!source.equals("")) {
                output.writeString(5, source);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!loginName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, loginName);
            }
            if (!password.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, password);
            }
            if (!teamId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, teamId);
            }
            if (!registrationId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, registrationId);
            }
            if (!source.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, source);
            }
            return size;
        }

        @Override
        public LoginRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        loginName = input.readString();
                        break;
                    }
                    case 18: {
                        password = input.readString();
                        break;
                    }
                    case 26: {
                        teamId = input.readString();
                        break;
                    }
                    case 34: {
                        registrationId = input.readString();
                        break;
                    }
                    case 42: {
                        source = input.readString();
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
     * User profile returned in LoginResponse: ten strings numbered 1 to 10 in declaration order,
     * from userNo through handle. No field number exceeds 15, so every tag (at most 10 * 8 + 2 =
     * 82) fits in one varint byte.
     */
    final class UserInfo extends MessageNano {

        private static volatile UserInfo[] EMPTY_CACHE;

        public String userNo;
        public String userName;
        public String phone;
        public String agentName;
        public String agentNo;
        public String role;
        public String agentNode;
        public String oneAgentNo;
        public String agentLevel;
        public String handle;

        public static UserInfo[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new UserInfo[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public UserInfo() {
            clear();
        }

        /**
         * Resets all ten strings. A newly added field must also be reset here, written and sized
         * in the two methods below, and given a case in mergeFrom. Otherwise it keeps stale values
         * across reuse or is lost on the wire.
         */
        public UserInfo clear() {
            userNo = "";
            userName = "";
            phone = "";
            agentName = "";
            agentNo = "";
            role = "";
            agentNode = "";
            oneAgentNo = "";
            agentLevel = "";
            handle = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!userNo.equals("")) {
                output.writeString(1, userNo);
            }
            if (!userName.equals("")) {
                output.writeString(2, userName);
            }
            if (!phone.equals("")) {
                output.writeString(3, phone);
            }
            if (!agentName.equals("")) {
                output.writeString(4, agentName);
            }
            if (!agentNo.equals("")) {
                output.writeString(5, agentNo);
            }
            if (!role.equals("")) {
                output.writeString(6, role);
            }
            if (!agentNode.equals("")) {
                output.writeString(7, agentNode);
            }
            if (!oneAgentNo.equals("")) {
                output.writeString(8, oneAgentNo);
            }
            if (!agentLevel.equals("")) {
                output.writeString(9, agentLevel);
            }
            if (!handle.equals("")) {
                output.writeString(10, handle);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!userNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, userNo);
            }
            if (!userName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, userName);
            }
            if (!phone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, phone);
            }
            if (!agentName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, agentName);
            }
            if (!agentNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, agentNo);
            }
            if (!role.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, role);
            }
            if (!agentNode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, agentNode);
            }
            if (!oneAgentNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, oneAgentNo);
            }
            if (!agentLevel.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, agentLevel);
            }
            if (!handle.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, handle);
            }
            return size;
        }

        @Override
        public UserInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        userNo = input.readString();
                        break;
                    }
                    case 18: {
                        userName = input.readString();
                        break;
                    }
                    case 26: {
                        phone = input.readString();
                        break;
                    }
                    case 34: {
                        agentName = input.readString();
                        break;
                    }
                    case 42: {
                        agentNo = input.readString();
                        break;
                    }
                    case 50: {
                        role = input.readString();
                        break;
                    }
                    case 58: {
                        agentNode = input.readString();
                        break;
                    }
                    case 66: {
                        oneAgentNo = input.readString();
                        break;
                    }
                    case 74: {
                        agentLevel = input.readString();
                        break;
                    }
                    case 82: {
                        handle = input.readString();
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
     * Login response holding a CommonProto.AppInfo at field 1 (result) and the UserInfo at field
     * 2. Either stays null after parsing if its field was absent from the input.
     */
    final class LoginResponse extends MessageNano {

        private static volatile LoginResponse[] EMPTY_CACHE;

        public CommonProto.AppInfo result;
        public UserInfo userInfo;

        public static LoginResponse[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new LoginResponse[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public LoginResponse() {
            clear();
        }

        public LoginResponse clear() {
            result = null;
            userInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (result != null) {
                output.writeMessage(1, result);
            }
            if (userInfo != null) {
                output.writeMessage(2, userInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (result != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, result);
            }
            if (userInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, userInfo);
            }
            return size;
        }

        @Override
        public LoginResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    // Creating result only on first sight means a second field-1 entry merges into
                    // the same AppInfo.
                    case 10: {
                        if (result == null) {
                            result = new CommonProto.AppInfo();
                        }
                        input.readMessage(result);
                        break;
                    }
                    // userInfo is filled by UserInfo.mergeFrom within the length limit set by
                    // readMessage. An inner length that runs past the end of the buffer makes
                    // readMessage throw an IOException rather than read into the outer message.
                    case 18: {
                        if (userInfo == null) {
                            userInfo = new UserInfo();
                        }
                        input.readMessage(userInfo);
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
     * App-info request with appNo, platform and versionName at fields 1 to 3. The layout is the
     * same as VersionRequest except that field 2 is named platform rather than type, so the two
     * classes encode identically when their values match.
     */
    final class AppInfoRequest extends MessageNano {

        private static volatile AppInfoRequest[] EMPTY_CACHE;

        public String appNo;
        public String platform;
        public String versionName;

        public static AppInfoRequest[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new AppInfoRequest[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public AppInfoRequest() {
            clear();
        }

        public AppInfoRequest clear() {
            appNo = "";
            platform = "";
            versionName = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!appNo.equals("")) {
                output.writeString(1, appNo);
            }
            if (!platform.equals("")) {
                output.writeString(2, platform);
            }
            if (!versionName.equals("")) {
                output.writeString(3, versionName);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!appNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, appNo);
            }
            if (!platform.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, platform);
            }
            if (!versionName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, versionName);
            }
            return size;
        }

        @Override
        public AppInfoRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        appNo = input.readString();
                        break;
                    }
                    case 18: {
                        platform = input.readString();
                        break;
                    }
                    case 26: {
                        versionName = input.readString();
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
     * Session details returned inside AppInfoResponse as its appInfo field: sessionId, sessionName
     * and sessionToken at fields 1 to 3.
     */
    final class SessionInfo extends MessageNano {

        private static volatile SessionInfo[] EMPTY_CACHE;

        public String sessionId;
        public String sessionName;
        public String sessionToken;

        public static SessionInfo[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new SessionInfo[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public SessionInfo() {
            clear();
        }

        public SessionInfo clear() {
            sessionId = "";
            sessionName = "";
            sessionToken = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!sessionId.equals("")) {
                output.writeString(1, sessionId);
            }
            if (!sessionName.equals("")) {
                output.writeString(2, sessionName);
            }
            if (!sessionToken.equals("")) {
                output.writeString(3, sessionToken);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!sessionId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, sessionId);
            }
            if (!sessionName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, sessionName);
            }
            if (!sessionToken.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, sessionToken);
            }
            return size;
        }

        @Override
        public SessionInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        return this;
                    }
                    case 10: {
                        sessionId = input.readString();
                        break;
                    }
                    case 18: {
                        sessionName = input.readString();
                        break;
                    }
                    case 26: {
                        sessionToken = input.readString();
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
     * Response where result is the CommonProto.AppInfo at field 1 and appInfo holds a SessionInfo,
     * not an AppInfo, at field 2.
     */
    final class AppInfoResponse extends MessageNano {

        private static volatile AppInfoResponse[] EMPTY_CACHE;

        public CommonProto.AppInfo result;
        public SessionInfo appInfo;

        public static AppInfoResponse[] emptyArray() {
            if (EMPTY_CACHE == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (EMPTY_CACHE == null) {
                        EMPTY_CACHE = new AppInfoResponse[0];
                    }
                }
            }
            return EMPTY_CACHE;
        }

        public AppInfoResponse() {
            clear();
        }

        public AppInfoResponse clear() {
            result = null;
            appInfo = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (result != null) {
                output.writeMessage(1, result);
            }
            if (appInfo != null) {
                output.writeMessage(2, appInfo);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (result != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, result);
            }
            if (appInfo != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, appInfo);
            }
            return size;
        }

        @Override
        public AppInfoResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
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
                    case 18: {
                        if (appInfo == null) {
                            appInfo = new SessionInfo();
                        }
                        input.readMessage(appInfo);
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
