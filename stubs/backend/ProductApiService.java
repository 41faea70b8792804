/*
 * Part of the stand-in back end (see StandInBackend): product.ProductApiService, an agent's
 * products, profit shares, rates and quotas from the "agentProducts", "agentShares",
 * "agentRates" and "agentQuotas" records joined with "products" and "services". A saved share
 * changes its record. saveAgentProductList has no caller and answers UNIMPLEMENTED.
 */
package backend;

import cn.alrevo.rpc.CommonMessages;
import cn.alrevo.rpc.CommonProto;
import cn.alrevo.rpc.OptionMessages;
import cn.alrevo.rpc.ProductApiGrpc;
import cn.alrevo.rpc.ProductMessage;

import com.google.gson.JsonObject;

import io.grpc.stub.StreamObserver;

import java.util.ArrayList;
import java.util.List;

public class ProductApiService implements ProductApiGrpc.ProductApiService {

    private final Seed seed;

    ProductApiService(Seed seed) {
        this.seed = seed;
    }

    @Override
    public void getAgentProductList(CommonMessages.Name request,
            StreamObserver<ProductMessage.AgentProductList> responseObserver) {
        ProductMessage.AgentProductList response = new ProductMessage.AgentProductList();
        synchronized (seed) {
            response.reply = status(seed.find("agents", "agentNo", request.name) != null);
            List<ProductMessage.ProductItem> items = new ArrayList<>();
            for (JsonObject owned : seed.where("agentProducts", "agentNo", request.name)) {
                ProductMessage.ProductItem item = new ProductMessage.ProductItem();
                item.name = Seed.str(seed.find("products", "bpId", Seed.str(owned, "bpId")), "bpName");
                items.add(item);
            }
            response.data = items.toArray(new ProductMessage.ProductItem[0]);
        }
        Seed.reply(responseObserver, response);
    }

    @Override
    public void getAgentShareApiList(CommonMessages.Name request,
            StreamObserver<ProductMessage.AgentShareApiList> responseObserver) {
        ProductMessage.AgentShareApiList response = new ProductMessage.AgentShareApiList();
        synchronized (seed) {
            response.status = status(seed.find("agents", "agentNo", request.name) != null);
            List<ProductMessage.AgentShare> shares = new ArrayList<>();
            for (JsonObject record : seed.where("agentShares", "agentNo", request.name)) {
                JsonObject service = seed.find("services", "serviceId", Seed.str(record, "serviceId"));
                ProductMessage.AgentShare share = new ProductMessage.AgentShare();
                share.id = (int) Seed.num(record, "id");
                share.agentId = request.name;
                share.serviceId = Seed.str(record, "serviceId");
                share.serviceName = Seed.str(service, "serviceName");
                share.serviceType = Seed.str(service, "serviceType");
                share.cardType = Seed.str(service, "cardType");
                share.tradeTime = Seed.str(service, "tradeTime");
                share.inCome = Seed.str(record, "inCome");
                shares.add(share);
            }
            response.shares = shares.toArray(new ProductMessage.AgentShare[0]);
        }
        Seed.reply(responseObserver, response);
    }

    /** Changes the agent's cost of one share; a share that is not this agent's is refused. */
    @Override
    public void saveAgentShare(ProductMessage.AgentShare request,
            StreamObserver<OptionMessages.Option> responseObserver) {
        OptionMessages.Option response = new OptionMessages.Option();
        synchronized (seed) {
            JsonObject record = seed.find("agentShares", "id", String.valueOf(request.id));
            if (record == null || !Seed.str(record, "agentNo").equals(request.agentId)) {
                response.message = "分润记录不存在";
            } else {
                record.addProperty("inCome", request.inCome);
                response.success = true;
                response.message = "设置成功";
            }
        }
        Seed.reply(responseObserver, response);
    }

    @Override
    public void getAgentRateList(CommonMessages.Name request,
            StreamObserver<ProductMessage.AgentRateList> responseObserver) {
        ProductMessage.AgentRateList response = new ProductMessage.AgentRateList();
        synchronized (seed) {
            response.status = status(seed.find("agents", "agentNo", request.name) != null);
            List<ProductMessage.RateItem> items = new ArrayList<>();
            for (JsonObject record : seed.where("agentRates", "agentNo", request.name)) {
                JsonObject service = seed.find("services", "serviceId", Seed.str(record, "serviceId"));
                ProductMessage.RateItem item = new ProductMessage.RateItem();
                item.id = (int) Seed.num(record, "id");
                item.agentId = request.name;
                item.serviceId = Seed.str(record, "serviceId");
                item.serviceName = Seed.str(service, "serviceName");
                item.cardType = Seed.str(service, "cardType");
                item.tradeTime = Seed.str(service, "tradeTime");
                item.inCome = Seed.str(record, "inCome");
                items.add(item);
            }
            response.items = items.toArray(new ProductMessage.RateItem[0]);
        }
        Seed.reply(responseObserver, response);
    }

    @Override
    public void getAgentQuotaList(CommonMessages.Name request,
            StreamObserver<ProductMessage.AgentQuotaList> responseObserver) {
        ProductMessage.AgentQuotaList response = new ProductMessage.AgentQuotaList();
        synchronized (seed) {
            response.status = status(seed.find("agents", "agentNo", request.name) != null);
            List<ProductMessage.QuotaItem> items = new ArrayList<>();
            for (JsonObject record : seed.where("agentQuotas", "agentNo", request.name)) {
                JsonObject service = seed.find("services", "serviceId", Seed.str(record, "serviceId"));
                ProductMessage.QuotaItem item = new ProductMessage.QuotaItem();
                item.id = (int) Seed.num(record, "id");
                item.serviceId = Seed.str(record, "serviceId");
                item.serviceName = Seed.str(service, "serviceName");
                item.cardType = Seed.str(service, "cardType");
                item.serviceTime = Seed.str(service, "tradeTime");
                item.minAmount = (long) Seed.num(record, "minAmount");
                item.countAmount = (long) Seed.num(record, "countAmount");
                item.dayAmount = (long) Seed.num(record, "dayAmount");
                item.dayCardAmount = (long) Seed.num(record, "dayCardAmount");
                item.dayCardCount = (long) Seed.num(record, "dayCardCount");
                items.add(item);
            }
            response.items = items.toArray(new ProductMessage.QuotaItem[0]);
        }
        Seed.reply(responseObserver, response);
    }

    /** Success for a known agent; "代理商不存在" for an unknown one. */
    private static CommonProto.AppInfo status(boolean known) {
        CommonProto.AppInfo status = new CommonProto.AppInfo();
        status.success = known;
        status.message = known ? "" : "代理商不存在";
        return status;
    }

    // ---- not served by this area ----

    @Override
    public void saveAgentProductList(ProductMessage.AgentProductList request,
            StreamObserver<OptionMessages.Option> responseObserver) {
        Seed.notServed(responseObserver);
    }
}
