/*
 * Stand-in for the app's gRPC back end, which can't be had here. A gRPC server on 127.0.0.1 that
 * serves the services of cn/alrevo/rpc from records kept in memory, loaded from seed.json beside
 * this file; every answer is computed from those records, and a change a call makes shows in later
 * answers. Start it with the port as the only argument (0 takes a free one).
 */
package backend;

import cn.alrevo.rpc.ActivityCenterGrpc;
import cn.alrevo.rpc.BannerApiGrpc;
import cn.alrevo.rpc.LoginApiGrpc;
import cn.alrevo.rpc.NoticeApiServiceGrpc;
import cn.alrevo.rpc.OutAccountApiServiceGrpc;
import cn.alrevo.rpc.SuperPushServiceGrpc;
import cn.alrevo.rpc.SurveyOrderInfoApi;
import cn.alrevo.rpc.WithdrawCashApiServiceGrpc;

import io.grpc.Server;
import io.grpc.ServerServiceDefinition;
import io.grpc.netty.NettyServerBuilder;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

public class StandInBackend {

    /** Port of the HTTP server beside the gRPC one that serves the seeded files (FileServer). */
    static int filePort;

    /** Starts the server on 127.0.0.1 with fresh records from the seed file. */
    public static Server start(int port) throws IOException {
        filePort = FileServer.start();
        Seed seed = Seed.load();
        FileServer.serve(seed);
        NettyServerBuilder builder = NettyServerBuilder.forAddress(new InetSocketAddress("127.0.0.1", port));
        for (ServerServiceDefinition service : services(seed)) {
            builder.addService(service);
        }
        return builder.build().start();
    }

    /** Every service the stand-in serves, bound over the same records. */
    static List<ServerServiceDefinition> services(Seed seed) {
        List<ServerServiceDefinition> services = new ArrayList<>();
        services.add(LoginApiGrpc.bindService(new LoginApiService(seed)));
        services.add(NoticeApiServiceGrpc.bindService(new NoticeApiService(seed)));
        services.add(BannerApiGrpc.bindService(new BannerApiService(seed)));
        services.add(SurveyOrderInfoApi.bindService(new SurveyOrderInfoApiService(seed)));
        services.add(cn.alrevo.rpc.AddAgentServiceGrpc.bindService(new AddAgentService(seed)));
        services.add(cn.alrevo.rpc.ProductApiGrpc.bindService(new ProductApiService(seed)));
        services.add(cn.alrevo.rpc.QrCodeApiGrpc.bindService(new QRcodeApiService(seed)));
        services.add(cn.alrevo.rpc.AppInfoApiGrpc.bindService(new AppInfo2ApiService(seed)));
        services.add(WithdrawCashApiServiceGrpc.bindService(new WithdrawCashApiService(seed)));
        services.add(OutAccountApiServiceGrpc.bindService(new OutAccountApiService(seed)));
        services.add(ActivityCenterGrpc.bindService(new ActivityCenterService(seed)));
        services.add(SuperPushServiceGrpc.bindService(new SuperPushService(seed)));
        services.add(cn.alrevo.rpc.TerminalApi.bindService(new TerminalApiService(seed)));
        services.add(cn.alrevo.rpc.PersonApiServiceGrpc.bindService(new PersonApiService(seed)));
        services.add(cn.alrevo.rpc.MerchantSuperSearchServiceGrpc.bindService(new MerchantSuperSearchService(seed)));
        services.add(cn.alrevo.rpc.TransApiGrpc.bindService(new TransApiService(seed)));
        services.add(cn.alrevo.rpc.AgentApiGrpc.bindService(new AgentApiService(seed)));
        services.add(cn.alrevo.rpc.MerAddServiceGrpc.bindService(new MerAddService(seed)));
        services.add(cn.alrevo.rpc.MerchantSearchServiceGrpc.bindService(new MerchantSearchService(seed)));
        services.add(cn.alrevo.rpc.ProblemApiGrpc.bindService(new ProblemApiService(seed)));
        services.add(cn.alrevo.rpc.UpdatePwdApiGrpc.bindService(new UpdatePwdApiService(seed)));
        return services;
    }

    public static void main(String[] args) throws Exception {
        Server server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stand-in back end on 127.0.0.1:" + server.getPort());
        server.awaitTermination();
    }
}
