/*
 * Part of the stand-in back end (see StandInBackend): grpc.UpdatePwdApiService. A changed password
 * is kept on the agent's record ("password", as the app sends it); login still follows the sign-in
 * stand-in's rule. No SMS can be sent here: phoneValidCode makes a six-digit code for a registered
 * phone, keeps it in "validCodes" and tells it in the answer's message; validCode accepts only that
 * code, and saveNewPwd only for a phone whose code was accepted.
 */
package backend;

import cn.alrevo.rpc.CommonProto;
import cn.alrevo.rpc.UpdatePwdApiGrpc;
import cn.alrevo.rpc.UpdatePwdProto;

import com.google.gson.JsonObject;

import io.grpc.stub.StreamObserver;

import java.security.SecureRandom;

public class UpdatePwdApiService implements UpdatePwdApiGrpc.AsyncApi {

    private final Seed seed;
    private final SecureRandom random = new SecureRandom();

    UpdatePwdApiService(Seed seed) {
        this.seed = seed;
    }

    @Override
    public void updatePwdInfo(UpdatePwdProto.UpdatePwdRequest request, StreamObserver<UpdatePwdProto.UpdatePwdResponse> observer) {
        JsonObject agent = seed.find("agents", "userNo", request.userNo);
        if (agent == null) {
            Seed.reply(observer, response(false, "用户不存在"));
        } else if (request.oldPwd.isEmpty() || request.newPwd.isEmpty()) {
            Seed.reply(observer, response(false, "密码不能为空"));
        } else {
            agent.addProperty("password", request.newPwd);
            Seed.reply(observer, response(true, "密码修改成功"));
        }
    }

    @Override
    public void phoneValidCode(UpdatePwdProto.ValidCodeRequest request, StreamObserver<UpdatePwdProto.UpdatePwdResponse> observer) {
        if (seed.find("agents", "phone", request.phone) == null) {
            Seed.reply(observer, response(false, "手机号未注册"));
            return;
        }
        JsonObject record = seed.find("validCodes", "phone", request.phone);
        if (record == null) {
            record = new JsonObject();
            record.addProperty("phone", request.phone);
            seed.list("validCodes").add(record);
        }
        String code = String.format("%06d", random.nextInt(1000000));
        record.addProperty("code", code);
        record.addProperty("verified", false);
        Seed.reply(observer, response(true, "验证码已发送:" + code));
    }

    @Override
    public void validCode(UpdatePwdProto.ValidCodeRequest request, StreamObserver<UpdatePwdProto.UpdatePwdResponse> observer) {
        JsonObject record = seed.find("validCodes", "phone", request.phone);
        if (record == null || !Seed.str(record, "code").equals(request.validCode)) {
            Seed.reply(observer, response(false, "验证码错误"));
            return;
        }
        record.addProperty("verified", true);
        Seed.reply(observer, response(true, "验证成功"));
    }

    @Override
    public void saveNewPwd(UpdatePwdProto.UpdatePwdRequest request, StreamObserver<UpdatePwdProto.UpdatePwdResponse> observer) {
        JsonObject record = seed.find("validCodes", "phone", request.phone);
        JsonObject agent = seed.find("agents", "phone", request.phone);
        if (record == null || agent == null || !"true".equals(Seed.str(record, "verified"))) {
            Seed.reply(observer, response(false, "请先验证手机号"));
        } else if (request.newPwd.isEmpty()) {
            Seed.reply(observer, response(false, "密码不能为空"));
        } else {
            agent.addProperty("password", request.newPwd);
            seed.list("validCodes").remove(record);
            Seed.reply(observer, response(true, "密码重置成功"));
        }
    }

    private static UpdatePwdProto.UpdatePwdResponse response(boolean success, String message) {
        UpdatePwdProto.UpdatePwdResponse response = new UpdatePwdProto.UpdatePwdResponse();
        response.result = new CommonProto.AppInfo();
        response.result.success = success;
        response.result.message = message;
        return response;
    }
}
