/*
 * Declares the gRPC bindings for grpc.BannerApiService, whose single unary method getBannerInfo
 * sends a LoginProto.VersionInfo and gets back a LoginProto.ClientInfoList, both encoded as nano
 * protobuf messages. GET_BANNER_INFO_METHOD ties the full method name to two marshallers backed by
 * MessageFactory, and every client stub and the server binding use it. Clients pick a stub by
 * calling style from a Channel. Servers pass an AsyncApi implementation to bindService, where
 * MethodHandlers forwards each request to getBannerInfoAsync.
 */
package cn.alrevo.rpc;

import io.grpc.protobuf.nano.NanoUtils;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;

public class BannerApiGrpc {

    /**
     * Has to match the service part of the literal in GET_BANNER_INFO_METHOD, since bindService
     * registers that method under this name.
     */
    public static final String SERVICE_NAME = "grpc.BannerApiService";
    /**
     * REQUEST_ID and RESPONSE_ID pick the message that MessageFactory builds; METHOD_ID is also 0
     * but is only switched on inside MethodHandlers.
     */
    private final static int REQUEST_ID = 0;
    private final static int RESPONSE_ID = 1;
    private final static int METHOD_ID = 0;
    /**
     * The full name is "grpc.BannerApiService/getBannerInfo"; requests decode into a VersionInfo
     * from factory id 0 and replies into a ClientInfoList from id 1.
     */
    public static final io.grpc.MethodDescriptor<LoginProto.VersionInfo,
            LoginProto.ClientInfoList> GET_BANNER_INFO_METHOD =
            io.grpc.MethodDescriptor.create(io.grpc.MethodDescriptor.MethodType.UNARY,
                    io.grpc.MethodDescriptor.generateFullMethodName(
                            "grpc.BannerApiService", "getBannerInfo"),
                    io.grpc.protobuf.nano.NanoUtils.marshaller(
                            new MessageFactory<LoginProto.VersionInfo>(REQUEST_ID)),
                    NanoUtils.marshaller(
                            new MessageFactory<LoginProto.ClientInfoList>(RESPONSE_ID)));


    /**
     * Private so the class serves only as a holder of static members.
     */
    private BannerApiGrpc() {
    }


    public interface AsyncApi {

        void getBannerInfoAsync(LoginProto.VersionInfo request,
                                StreamObserver<LoginProto.ClientInfoList> responseObserver);

    }


    public interface BlockingApi {


        LoginProto.ClientInfoList getBannerInfo(LoginProto.VersionInfo request);

    }


    public interface FutureApi {


        com.google.common.util.concurrent.ListenableFuture<LoginProto.ClientInfoList> getBannerInfoFuture(
                LoginProto.VersionInfo request);

    }


    /**
     * Stubs start with default CallOptions; AbstractStub's with-methods return copies through
     * build with deadlines or other options set.
     */
    public static AsyncStub newStub(io.grpc.Channel channel) {
        return new AsyncStub(channel);
    }

    public static BlockingStub newBlockingStub(
            io.grpc.Channel channel) {
        return new BlockingStub(channel);
    }


    public static FutureStub newFutureStub(
            io.grpc.Channel channel) {
        return new FutureStub(channel);
    }


    public static class AsyncStub
            extends io.grpc.stub.AbstractStub<AsyncStub>
            implements AsyncApi {
        private AsyncStub(io.grpc.Channel channel) {
            super(channel);
        }

        private AsyncStub(io.grpc.Channel channel,
                          io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * Keeps the concrete stub type, so option-changing calls still return an AsyncStub on the
         * same channel.
         */
        @Override
        protected AsyncStub build(io.grpc.Channel channel,
                                  io.grpc.CallOptions callOptions) {
            return new AsyncStub(channel, callOptions);
        }

        @Override
        public void getBannerInfoAsync(LoginProto.VersionInfo request,
                                       StreamObserver<LoginProto.ClientInfoList> responseObserver) {
            // Non-blocking; the outcome reaches responseObserver as onNext followed by
            // onCompleted, or as onError.
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(GET_BANNER_INFO_METHOD, getCallOptions()), request, responseObserver);
        }
    }


    public static class BlockingStub
            extends io.grpc.stub.AbstractStub<BlockingStub>
            implements BlockingApi {
        private BlockingStub(io.grpc.Channel channel) {
            super(channel);
        }

        private BlockingStub(io.grpc.Channel channel,
                             io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected BlockingStub build(io.grpc.Channel channel,
                                     io.grpc.CallOptions callOptions) {
            return new BlockingStub(channel, callOptions);
        }

        @Override
        public LoginProto.ClientInfoList getBannerInfo(LoginProto.VersionInfo request) {
            // Waits on the calling thread for the reply; a failed call surfaces as a thrown
            // StatusRuntimeException.
            return ClientCalls.blockingUnaryCall(
                    getChannel(), GET_BANNER_INFO_METHOD, getCallOptions(), request);
        }
    }


    public static class FutureStub
            extends AbstractStub<FutureStub>
            implements FutureApi {
        private FutureStub(io.grpc.Channel channel) {
            super(channel);
        }

        private FutureStub(io.grpc.Channel channel,
                           io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected FutureStub build(io.grpc.Channel channel,
                                   io.grpc.CallOptions callOptions) {
            return new FutureStub(channel, callOptions);
        }

        @Override
        public com.google.common.util.concurrent.ListenableFuture<LoginProto.ClientInfoList> getBannerInfoFuture(
                LoginProto.VersionInfo request) {
            // The returned future yields the ClientInfoList or fails with the call's status;
            // cancelling it cancels the call.
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(GET_BANNER_INFO_METHOD, getCallOptions()), request);
        }
    }

    /**
     * Gives the marshallers a new, cleared message to parse each payload into.
     */
    private static final class MessageFactory<T extends com.google.protobuf.nano.MessageNano>
            implements io.grpc.protobuf.nano.MessageNanoFactory<T> {

        private final int methodId;

        MessageFactory(int methodId) {
            this.methodId = methodId;
        }

        @SuppressWarnings({"unchecked", "MethodDoesntCallSuperMethod"})
        public T newInstance() {
            com.google.protobuf.nano.MessageNano instance;
            // Only ids 0 and 1 are valid here; any other id throws AssertionError.
            switch (methodId) {

                case REQUEST_ID:
                    instance = new LoginProto.VersionInfo();
                    break;
                case RESPONSE_ID:
                    instance = new LoginProto.ClientInfoList();
                    break;
                default:
                    throw new AssertionError();
            }
            // Unchecked cast, correct only because the descriptor pairs id 0 with a VersionInfo
            // factory and id 1 with a ClientInfoList factory.
            return (T) instance;
        }
    }

    /**
     * Registers the single unary method; the implementation receives each request in
     * getBannerInfoAsync and must complete the call through the observer it is given.
     */
    public static io.grpc.ServerServiceDefinition bindService(
            final AsyncApi serviceApi) {
        return io.grpc.ServerServiceDefinition.builder(SERVICE_NAME)

                .addMethod(
                        GET_BANNER_INFO_METHOD,
                        ServerCalls.asyncUnaryCall(
                                new MethodHandlers<
                                        LoginProto.VersionInfo,
                                        LoginProto.ClientInfoList>(
                                        serviceApi, METHOD_ID)))

                .build();
    }

    /**
     * One handler class covers every call shape, but bindService registers only the unary invoke.
     */
    private static class MethodHandlers<Req, Resp> implements
            io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
        private final AsyncApi serviceApi;
        private final int methodId;

        MethodHandlers(AsyncApi serviceApi, int methodId) {
            this.serviceApi = serviceApi;
            this.methodId = methodId;
        }

        @SuppressWarnings("unchecked")
        public void invoke(Req request, StreamObserver<Resp> responseObserver) {
            // METHOD_ID is the only case, so the casts of request and observer match the
            // descriptor's types.
            switch (methodId) {

                case METHOD_ID:
                    serviceApi.getBannerInfoAsync((LoginProto.VersionInfo) request,
                            (StreamObserver<LoginProto.ClientInfoList>) responseObserver);
                    break;

                default:
                    throw new AssertionError();
            }
        }

        @SuppressWarnings("unchecked")
        public StreamObserver<Req> invoke(StreamObserver<Resp> responseObserver) {
            // There are no streaming methods, so every id throws AssertionError.
            switch (methodId) {

                default:
                    throw new AssertionError();
            }
        }
    }
}
