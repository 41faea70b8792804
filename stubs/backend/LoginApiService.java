/*
 * Part of the stand-in back end (see StandInBackend): sign-in and the version check, over the
 * "agents" and "versions" records. Sign-in is a stand-in: the app encrypts the password with a
 * public key whose private half is not here, so only the login name is checked.
 */
package backend;

import cn.alrevo.rpc.CommonProto;
import cn.alrevo.rpc.LoginApiGrpc;
import cn.alrevo.rpc.LoginApiProto;

import com.google.gson.JsonObject;

import io.grpc.stub.StreamObserver;

public class LoginApiService implements LoginApiGrpc.LoginApi {

    private final Seed seed;

    LoginApiService(Seed seed) {
        this.seed = seed;
    }

    // Start path (this area's methods).

    /** Signs in an agent's user by login name; an unknown name, or a disabled agent, is refused. */
    @Override
    public void login(LoginApiProto.LoginRequest request, StreamObserver<LoginApiProto.LoginResponse> observer) {
        LoginApiProto.LoginResponse response = new LoginApiProto.LoginResponse();
        synchronized (seed) {
            JsonObject agent = seed.find("agents", "loginName", request.loginName);
            if (agent == null) {
                response.result = header(false, "用户名或密码错误");
            } else if (!"1".equals(Seed.str(agent, "state"))) {
                response.result = header(false, "账户已停用");
            } else {
                response.result = header(true, "");
                LoginApiProto.UserInfo user = new LoginApiProto.UserInfo();
                user.userNo = Seed.str(agent, "userNo");
                user.userName = Seed.str(agent, "userName");
                user.phone = Seed.str(agent, "phone");
                user.agentName = Seed.str(agent, "agentName");
                user.agentNo = Seed.str(agent, "agentNo");
                user.role = Seed.str(agent, "role");
                user.agentNode = Seed.str(agent, "agentNode");
                user.oneAgentNo = Seed.str(agent, "oneAgentNo");
                user.agentLevel = Seed.str(agent, "agentLevel");
                user.handle = Seed.str(agent, "handle");
                response.userInfo = user;
            }
        }
        Seed.reply(observer, response);
    }

    /** The current version of the app named in the request, with how its update is offered. */
    @Override
    public void checkVersion(LoginApiProto.VersionRequest request, StreamObserver<LoginApiProto.VersionResponse> observer) {
        LoginApiProto.VersionResponse response = new LoginApiProto.VersionResponse();
        synchronized (seed) {
            JsonObject version = null;
            for (JsonObject record : seed.where("versions", "appNo", request.appNo)) {
                if (request.type.equals(Seed.str(record, "type"))) {
                    version = record;
                }
            }
            response.status = header(version != null, version != null ? "" : "未知的应用");
            if (version != null) {
                LoginApiProto.VersionInfo info = new LoginApiProto.VersionInfo();
                info.latestVersion = Seed.str(version, "latestVersion");
                info.updateType = Seed.str(version, "updateType");
                info.downloadUrl = Seed.str(version, "downloadUrl");
                info.updateDesc = Seed.str(version, "updateDesc");
                response.info = info;
            }
        }
        Seed.reply(observer, response);
    }

    static CommonProto.AppInfo header(boolean success, String message) {
        CommonProto.AppInfo header = new CommonProto.AppInfo();
        header.success = success;
        header.message = message;
        return header;
    }

    // Methods this area does not serve.

    @Override
    public void getAppInfo(LoginApiProto.AppInfoRequest request, StreamObserver<LoginApiProto.AppInfoResponse> observer) {
        Seed.notServed(observer);
    }
}
