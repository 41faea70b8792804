/*
 * Part of the stand-in back end (see StandInBackend): grpc.QRcodeApiService. The QR codes of one
 * team ("qrCodes"): its company name, its public account's code and one code per product; an
 * unknown team gets header.success = false.
 */
package backend;

import cn.alrevo.rpc.CommonMessages;
import cn.alrevo.rpc.OptionMessages;
import cn.alrevo.rpc.QrCodeApiGrpc;
import cn.alrevo.rpc.RequestMessages;

import com.google.gson.JsonObject;

import io.grpc.stub.StreamObserver;

import java.util.ArrayList;
import java.util.List;

public class QRcodeApiService implements QrCodeApiGrpc.QrCodeService {

    private final Seed seed;

    QRcodeApiService(Seed seed) {
        this.seed = seed;
    }

    /** name: the team id. */
    @Override
    public void queryAllQrCodeList(CommonMessages.Name request, StreamObserver<RequestMessages.Request> responseObserver) {
        RequestMessages.Request response = new RequestMessages.Request();
        response.header = new OptionMessages.Option();
        List<RequestMessages.KeyValue> products = new ArrayList<>();
        synchronized (seed) {
            for (JsonObject code : seed.where("qrCodes", "teamId", request.name)) {
                String type = Seed.str(code, "type");
                if (type.equals("company")) {
                    response.name = Seed.str(code, "name");
                } else if (type.equals("public")) {
                    response.detail = keyValue(code);
                } else {
                    products.add(keyValue(code));
                }
                response.header.success = true;
            }
        }
        if (!response.header.success) response.header.message = "未找到二维码";
        response.items = products.toArray(new RequestMessages.KeyValue[0]);
        Seed.reply(responseObserver, response);
    }

    private static RequestMessages.KeyValue keyValue(JsonObject code) {
        RequestMessages.KeyValue keyValue = new RequestMessages.KeyValue();
        keyValue.key = Seed.str(code, "name");
        keyValue.value = Seed.str(code, "url");
        return keyValue;
    }
}
