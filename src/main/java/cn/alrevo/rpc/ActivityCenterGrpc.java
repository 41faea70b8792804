package cn.alrevo.rpc;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.nano.MessageNano;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.ServerServiceDefinition;
import io.grpc.protobuf.nano.MessageNanoFactory;
import io.grpc.protobuf.nano.NanoUtils;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;

/**
 * gRPC bindings for "grpc.ActivityCenterService" with four unary methods, using nano protobuf
 * messages from SuperPushProto. Message construction goes through NanoMessageFactory, keyed by the
 * *_ID constants.
 */
public class ActivityCenterGrpc {
    /**
     * Type ids used only by NanoMessageFactory. Request and response for a method take consecutive
     * ids, such as 2 and 3 for the balance call. All eight must be distinct, and each needs a case
     * in newInstance, or parsing throws AssertionError.
     */
    private static final int GET_SERVICE_INFO_REQUEST_ID = 0;
    private static final int GET_SERVICE_INFO_RESPONSE_ID = 1;
    private static final int GET_SUBSIDIES_BALANCE_REQUEST_ID = 2;
    private static final int GET_SUBSIDIES_BALANCE_RESPONSE_ID = 3;
    private static final int GET_SUBSIDIES_DETAIL_REQUEST_ID = 4;
    private static final int GET_SUBSIDIES_DETAIL_RESPONSE_ID = 5;
    private static final int OUT_SUBSIDIES_BALANCE_REQUEST_ID = 6;
    private static final int OUT_SUBSIDIES_BALANCE_RESPONSE_ID = 7;


    /**
     * Unary descriptor for getServiceInfo, using type ids 0 and 1.
     */
    public static final MethodDescriptor<SuperPushProto.ServiceInfoRequest,
            SuperPushProto.ServiceInfoResponse> GET_SERVICE_INFO_METHOD =
            MethodDescriptor.create(
                    MethodDescriptor.MethodType.UNARY,
                    MethodDescriptor.generateFullMethodName(
                            "grpc.ActivityCenterService", "getServiceInfo"),
                    NanoUtils.marshaller(new NanoMessageFactory<SuperPushProto.ServiceInfoRequest>(GET_SERVICE_INFO_REQUEST_ID)),
                    NanoUtils.marshaller(new NanoMessageFactory<SuperPushProto.ServiceInfoResponse>(GET_SERVICE_INFO_RESPONSE_ID)));

    /**
     * The remote method name is getActivitySubsidiesBalance, not the field name. Changing the
     * string breaks compatibility with the server.
     */
    public static final MethodDescriptor<SuperPushProto.SubsidiesBalanceRequest,
            SuperPushProto.SubsidiesBalanceResponse> GET_SUBSIDIES_BALANCE_METHOD =
            MethodDescriptor.create(
                    MethodDescriptor.MethodType.UNARY,
                    MethodDescriptor.generateFullMethodName(
                            "grpc.ActivityCenterService", "getActivitySubsidiesBalance"),
                    NanoUtils.marshaller(new NanoMessageFactory<SuperPushProto.SubsidiesBalanceRequest>(GET_SUBSIDIES_BALANCE_REQUEST_ID)),
                    NanoUtils.marshaller(new NanoMessageFactory<SuperPushProto.SubsidiesBalanceResponse>(GET_SUBSIDIES_BALANCE_RESPONSE_ID)));

    public static final MethodDescriptor<SuperPushProto.SubsidiesDetailRequest,
            SuperPushProto.SubsidiesDetailResponse> GET_SUBSIDIES_DETAIL_METHOD =
            MethodDescriptor.create(
                    MethodDescriptor.MethodType.UNARY,
                    MethodDescriptor.generateFullMethodName(
                            "grpc.ActivityCenterService", "getActivitySubsidiesDetail"),
                    NanoUtils.marshaller(new NanoMessageFactory<SuperPushProto.SubsidiesDetailRequest>(GET_SUBSIDIES_DETAIL_REQUEST_ID)),
                    NanoUtils.marshaller(new NanoMessageFactory<SuperPushProto.SubsidiesDetailResponse>(GET_SUBSIDIES_DETAIL_RESPONSE_ID)));

    /**
     * Descriptor for outActivitySubsidiesBalance, using type ids 6 and 7.
     */
    public static final MethodDescriptor<SuperPushProto.OutSubsidiesBalanceRequest,
            SuperPushProto.OutSubsidiesBalanceResponse> OUT_SUBSIDIES_BALANCE_METHOD =
            MethodDescriptor.create(
                    MethodDescriptor.MethodType.UNARY,
                    MethodDescriptor.generateFullMethodName(
                            "grpc.ActivityCenterService", "outActivitySubsidiesBalance"),
                    NanoUtils.marshaller(new NanoMessageFactory<SuperPushProto.OutSubsidiesBalanceRequest>(OUT_SUBSIDIES_BALANCE_REQUEST_ID)),
                    NanoUtils.marshaller(new NanoMessageFactory<SuperPushProto.OutSubsidiesBalanceResponse>(OUT_SUBSIDIES_BALANCE_RESPONSE_ID)));


    /**
     * Repeated as a literal in every descriptor above. Changing it requires changing all four, or
     * binding fails.
     */
    public static final String SERVICE_NAME = "grpc.ActivityCenterService";

    /**
     * Holds only static members and nested types, so it is never instantiated.
     */
    private ActivityCenterGrpc() {}

    /**
     * Returns an asynchronous stub. Every call reports its result or error status to the given
     * StreamObserver.
     */
    public static ActivityCenterGrpc.ActivityCenterStub newStub(Channel channel) {
        return new ActivityCenterGrpc.ActivityCenterStub(channel);
    }


    /**
     * Returns a stub whose calls block the caller until a reply arrives. Failures surface as
     * runtime exceptions carrying the status.
     */
    public static ActivityCenterGrpc.ActivityCenterBlockingStub newBlockingStub(Channel channel) {
        return new ActivityCenterGrpc.ActivityCenterBlockingStub(channel);
    }


    /**
     * Returns a stub that hands back a ListenableFuture for each call.
     */
    public static ActivityCenterGrpc.ActivityCenterFutureStub newFutureStub(Channel channel) {
        return new ActivityCenterGrpc.ActivityCenterFutureStub(channel);
    }


    /**
     * Service contract. Clients get it through ActivityCenterStub, and servers implement it and
     * pass it to bindService.
     */
    public interface ActivityCenter {
        public void getServiceInfo(SuperPushProto.ServiceInfoRequest request,
                           StreamObserver<SuperPushProto.ServiceInfoResponse> responseObserver);
        public void getActivitySubsidiesBalance(SuperPushProto.SubsidiesBalanceRequest request,
                                   StreamObserver<SuperPushProto.SubsidiesBalanceResponse> responseObserver);
        public void getActivitySubsidiesDetail(SuperPushProto.SubsidiesDetailRequest request,
                                  StreamObserver<SuperPushProto.SubsidiesDetailResponse> responseObserver);
        public void outActivitySubsidiesBalance(SuperPushProto.OutSubsidiesBalanceRequest request,
                                   StreamObserver<SuperPushProto.OutSubsidiesBalanceResponse> responseObserver);
    }

    public interface ActivityCenterBlockingClient {
        public SuperPushProto.ServiceInfoResponse getServiceInfo(SuperPushProto.ServiceInfoRequest request);
        public SuperPushProto.SubsidiesBalanceResponse getActivitySubsidiesBalance(SuperPushProto.SubsidiesBalanceRequest request);
        public SuperPushProto.SubsidiesDetailResponse getActivitySubsidiesDetail(SuperPushProto.SubsidiesDetailRequest request);
        public SuperPushProto.OutSubsidiesBalanceResponse outActivitySubsidiesBalance(SuperPushProto.OutSubsidiesBalanceRequest request);
    }

    public interface ActivityCenterFutureClient {
        public ListenableFuture<SuperPushProto.ServiceInfoResponse> getServiceInfo(SuperPushProto.ServiceInfoRequest request);
        public ListenableFuture<SuperPushProto.SubsidiesBalanceResponse> getActivitySubsidiesBalance(SuperPushProto.SubsidiesBalanceRequest request);
        public ListenableFuture<SuperPushProto.SubsidiesDetailResponse> getActivitySubsidiesDetail(SuperPushProto.SubsidiesDetailRequest request);
        public ListenableFuture<SuperPushProto.OutSubsidiesBalanceResponse> outActivitySubsidiesBalance(SuperPushProto.OutSubsidiesBalanceRequest request);
    }

    /**
     * Constructors are private, so instances come only from newStub or from copies made by build.
     */
    public static class ActivityCenterStub extends AbstractStub<ActivityCenterGrpc.ActivityCenterStub>
            implements ActivityCenterGrpc.ActivityCenter {
        private ActivityCenterStub(Channel channel) {
            super(channel);
        }

        private ActivityCenterStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * AbstractStub uses this to produce copies with modified CallOptions. It must keep the
         * concrete stub type so chained option calls return this class.
         */
        @java.lang.Override
        protected ActivityCenterGrpc.ActivityCenterStub build(Channel channel,
                                                   CallOptions callOptions) {
            return new ActivityCenterGrpc.ActivityCenterStub(channel, callOptions);
        }

        @java.lang.Override
        public void getServiceInfo(SuperPushProto.ServiceInfoRequest request,
                           StreamObserver<SuperPushProto.ServiceInfoResponse> responseObserver) {
            // A new call is created for each invocation with the stub's current options. The
            // response observer receives exactly one value followed by completion, or an error.
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(GET_SERVICE_INFO_METHOD, getCallOptions()), request, responseObserver);
        }

        @java.lang.Override
        public void getActivitySubsidiesBalance(SuperPushProto.SubsidiesBalanceRequest request,
                                   StreamObserver<SuperPushProto.SubsidiesBalanceResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(GET_SUBSIDIES_BALANCE_METHOD, getCallOptions()), request, responseObserver);
        }

        @java.lang.Override
        public void getActivitySubsidiesDetail(SuperPushProto.SubsidiesDetailRequest request,
                                  StreamObserver<SuperPushProto.SubsidiesDetailResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(GET_SUBSIDIES_DETAIL_METHOD, getCallOptions()), request, responseObserver);
        }
        @java.lang.Override
        public void outActivitySubsidiesBalance(SuperPushProto.OutSubsidiesBalanceRequest request,
                                   StreamObserver<SuperPushProto.OutSubsidiesBalanceResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(OUT_SUBSIDIES_BALANCE_METHOD, getCallOptions()), request, responseObserver);
        }
    }


    /**
     * Blocking variant. Calls run on the caller's thread and should not be made from a thread that
     * must stay responsive.
     */
    public static class ActivityCenterBlockingStub extends AbstractStub<ActivityCenterGrpc.ActivityCenterBlockingStub>
            implements ActivityCenterGrpc.ActivityCenterBlockingClient {
        private ActivityCenterBlockingStub(Channel channel) {
            super(channel);
        }

        private ActivityCenterBlockingStub(Channel channel,
                                    CallOptions callOptions) {
            super(channel, callOptions);
        }

        @java.lang.Override
        protected ActivityCenterGrpc.ActivityCenterBlockingStub build(Channel channel,
                                                           CallOptions callOptions) {
            return new ActivityCenterGrpc.ActivityCenterBlockingStub(channel, callOptions);
        }

        @java.lang.Override
        public SuperPushProto.ServiceInfoResponse getServiceInfo(SuperPushProto.ServiceInfoRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), GET_SERVICE_INFO_METHOD, getCallOptions(), request);
        }

        @java.lang.Override
        public SuperPushProto.SubsidiesBalanceResponse getActivitySubsidiesBalance(SuperPushProto.SubsidiesBalanceRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), GET_SUBSIDIES_BALANCE_METHOD, getCallOptions(), request);
        }

        @java.lang.Override
        public SuperPushProto.SubsidiesDetailResponse getActivitySubsidiesDetail(SuperPushProto.SubsidiesDetailRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), GET_SUBSIDIES_DETAIL_METHOD, getCallOptions(), request);
        }

        @java.lang.Override
        public SuperPushProto.OutSubsidiesBalanceResponse outActivitySubsidiesBalance(SuperPushProto.OutSubsidiesBalanceRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), OUT_SUBSIDIES_BALANCE_METHOD, getCallOptions(), request);
        }
    }

    /**
     * Future variant. Cancelling the returned future cancels the underlying call.
     */
    public static class ActivityCenterFutureStub extends AbstractStub<ActivityCenterGrpc.ActivityCenterFutureStub>
            implements ActivityCenterGrpc.ActivityCenterFutureClient {
        private ActivityCenterFutureStub(Channel channel) {
            super(channel);
        }

        private ActivityCenterFutureStub(Channel channel,
                                  CallOptions callOptions) {
            super(channel, callOptions);
        }

        @java.lang.Override
        protected ActivityCenterGrpc.ActivityCenterFutureStub build(Channel channel,
                                                         CallOptions callOptions) {
            return new ActivityCenterGrpc.ActivityCenterFutureStub(channel, callOptions);
        }

        @java.lang.Override
        public ListenableFuture<SuperPushProto.ServiceInfoResponse> getServiceInfo(
                SuperPushProto.ServiceInfoRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(GET_SERVICE_INFO_METHOD, getCallOptions()), request);
        }

        @java.lang.Override
        public ListenableFuture<SuperPushProto.SubsidiesBalanceResponse> getActivitySubsidiesBalance(
                SuperPushProto.SubsidiesBalanceRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(GET_SUBSIDIES_BALANCE_METHOD, getCallOptions()), request);
        }

        @java.lang.Override
        public ListenableFuture<SuperPushProto.SubsidiesDetailResponse> getActivitySubsidiesDetail(
                SuperPushProto.SubsidiesDetailRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(GET_SUBSIDIES_DETAIL_METHOD, getCallOptions()), request);
        }

        @java.lang.Override
        public ListenableFuture<SuperPushProto.OutSubsidiesBalanceResponse> outActivitySubsidiesBalance(
                SuperPushProto.OutSubsidiesBalanceRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(OUT_SUBSIDIES_BALANCE_METHOD, getCallOptions()), request);
        }
    }

    /**
     * Handler ids for server dispatch, a separate numbering from the message type ids. Each value
     * must be matched by a case in MethodHandlers.invoke and passed once in bindService.
     */
    private static final int METHODID_GET_SERVICE_INFO = 0;
    private static final int METHODID_GET_SUBSIDIES_BALANCE = 1;
    private static final int METHODID_GET_SUBSIDIES_DETAIL = 2;
    private static final int METHODID_OUT_SUBSIDIES_BALANCE = 3;

    /**
     * A single handler class serves every method and chooses the target by methodId. It implements
     * all four call shapes because ServerCalls takes them as separate interfaces, but only the
     * unary one is used here.
     */
    private static class MethodHandlers<Req, Resp> implements
            ServerCalls.UnaryMethod<Req, Resp>,
            ServerCalls.ServerStreamingMethod<Req, Resp>,
            ServerCalls.ClientStreamingMethod<Req, Resp>,
            ServerCalls.BidiStreamingMethod<Req, Resp> {
        private final ActivityCenterGrpc.ActivityCenter serviceImpl;
        private final int methodId;

        public MethodHandlers(ActivityCenterGrpc.ActivityCenter serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        @java.lang.Override
        @java.lang.SuppressWarnings("unchecked")
        public void invoke(Req request, StreamObserver<Resp> responseObserver) {
            // The unchecked casts are valid only because bindService pairs each methodId with the
            // descriptor of the matching request and response types. An unknown id throws
            // AssertionError.
            switch (methodId) {
                case METHODID_GET_SERVICE_INFO:
                    serviceImpl.getServiceInfo((SuperPushProto.ServiceInfoRequest) request,
                            (StreamObserver<SuperPushProto.ServiceInfoResponse>) responseObserver);
                    break;
                case METHODID_GET_SUBSIDIES_BALANCE:
                    serviceImpl.getActivitySubsidiesBalance((SuperPushProto.SubsidiesBalanceRequest) request,
                            (StreamObserver<SuperPushProto.SubsidiesBalanceResponse>) responseObserver);
                    break;
                case METHODID_GET_SUBSIDIES_DETAIL:
                    serviceImpl.getActivitySubsidiesDetail((SuperPushProto.SubsidiesDetailRequest) request,
                            (StreamObserver<SuperPushProto.SubsidiesDetailResponse>) responseObserver);
                    break;
                case METHODID_OUT_SUBSIDIES_BALANCE:
                    serviceImpl.outActivitySubsidiesBalance((SuperPushProto.OutSubsidiesBalanceRequest) request,
                            (StreamObserver<SuperPushProto.OutSubsidiesBalanceResponse>) responseObserver);
                    break;
                default:
                    throw new AssertionError();
            }
        }

        /**
         * No streaming methods exist in this service, so this always throws. It is reachable only
         * if a handler were bound with a streaming ServerCalls helper.
         */
        @java.lang.Override
        @java.lang.SuppressWarnings("unchecked")
        public StreamObserver<Req> invoke(
                StreamObserver<Resp> responseObserver) {
            switch (methodId) {
                default:
                    throw new AssertionError();
            }
        }
    }

    /**
     * Builds the server-side definition. Each descriptor's full name starts with the same literal
     * as SERVICE_NAME, and the definition only builds if every added method belongs to that
     * service name.
     */
    public static ServerServiceDefinition bindService(
            final ActivityCenterGrpc.ActivityCenter serviceImpl) {
        return ServerServiceDefinition.builder(SERVICE_NAME)
                .addMethod(
                        GET_SERVICE_INFO_METHOD,
                        ServerCalls.asyncUnaryCall(
                                new ActivityCenterGrpc.MethodHandlers<
                                        SuperPushProto.ServiceInfoRequest,
                                        SuperPushProto.ServiceInfoResponse>(
                                        serviceImpl, METHODID_GET_SERVICE_INFO)))
                .addMethod(
                        GET_SUBSIDIES_BALANCE_METHOD,
                        ServerCalls.asyncUnaryCall(
                                new ActivityCenterGrpc.MethodHandlers<
                                        SuperPushProto.SubsidiesBalanceRequest,
                                        SuperPushProto.SubsidiesBalanceResponse>(
                                        serviceImpl, METHODID_GET_SUBSIDIES_BALANCE)))
                .addMethod(
                        GET_SUBSIDIES_DETAIL_METHOD,
                        ServerCalls.asyncUnaryCall(
                                new ActivityCenterGrpc.MethodHandlers<
                                        SuperPushProto.SubsidiesDetailRequest,
                                        SuperPushProto.SubsidiesDetailResponse>(
                                        serviceImpl, METHODID_GET_SUBSIDIES_DETAIL)))
                .addMethod(
                        OUT_SUBSIDIES_BALANCE_METHOD,
                        ServerCalls.asyncUnaryCall(
                                new ActivityCenterGrpc.MethodHandlers<
                                        SuperPushProto.OutSubsidiesBalanceRequest,
                                        SuperPushProto.OutSubsidiesBalanceResponse>(
                                        serviceImpl, METHODID_OUT_SUBSIDIES_BALANCE)))
                .build();
    }
    /**
     * Creates an empty message of the class picked by typeId for the nano marshaller to fill. The
     * unchecked cast to T means a mismatch between an id and the descriptor's declared type goes
     * undetected here and surfaces later as a ClassCastException.
     */
    private static final class NanoMessageFactory<T extends MessageNano> implements MessageNanoFactory<T> {
        private final int typeId;

        NanoMessageFactory(int typeId) {
            this.typeId = typeId;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T newInstance() {
            MessageNano instance;
            // Keep these cases in step with the constants above. Adding a method means adding both
            // its request and response ids here.
            switch (typeId) {
                case GET_SERVICE_INFO_REQUEST_ID:
                    instance = new SuperPushProto.ServiceInfoRequest();
                    break;
                case GET_SERVICE_INFO_RESPONSE_ID:
                    instance = new SuperPushProto.ServiceInfoResponse();
                    break;
                case GET_SUBSIDIES_BALANCE_REQUEST_ID:
                    instance = new SuperPushProto.SubsidiesBalanceRequest();
                    break;
                case GET_SUBSIDIES_BALANCE_RESPONSE_ID:
                    instance = new SuperPushProto.SubsidiesBalanceResponse();
                    break;
                case GET_SUBSIDIES_DETAIL_REQUEST_ID:
                    instance = new SuperPushProto.SubsidiesDetailRequest();
                    break;
                case GET_SUBSIDIES_DETAIL_RESPONSE_ID:
                    instance = new SuperPushProto.SubsidiesDetailResponse();
                    break;
                case OUT_SUBSIDIES_BALANCE_REQUEST_ID:
                    instance = new SuperPushProto.OutSubsidiesBalanceRequest();
                    break;
                case OUT_SUBSIDIES_BALANCE_RESPONSE_ID:
                    instance = new SuperPushProto.OutSubsidiesBalanceResponse();
                    break;

                default:
                    throw new AssertionError();
            }

            return (T) instance;
        }
    }
}
