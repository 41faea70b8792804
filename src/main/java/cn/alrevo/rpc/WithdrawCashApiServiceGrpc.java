package cn.alrevo.rpc;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.nano.MessageNano;

import cn.alrevo.rpc.WithdrawCashMessages.GetAccountTranInfoRequest;
import cn.alrevo.rpc.WithdrawCashMessages.GetAccountTranInfoResponse;
import cn.alrevo.rpc.WithdrawCashMessages.GetWithdrawCashInfoRequest;
import cn.alrevo.rpc.WithdrawCashMessages.GetWithdrawCashInfoResponse;
import cn.alrevo.rpc.WithdrawCashMessages.IsFristAgentRequest;
import cn.alrevo.rpc.WithdrawCashMessages.IsFristAgentResponse;
import cn.alrevo.rpc.WithdrawCashMessages.WithdrawCashRequest;
import cn.alrevo.rpc.WithdrawCashMessages.WithdrawCashResponse;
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

@javax.annotation.Generated("by gRPC proto compiler")
public class WithdrawCashApiServiceGrpc {

    private WithdrawCashApiServiceGrpc() {}

    public static final String SERVICE_NAME = "grpc.WithdrawCashApiService";

    // Static method descriptors that strictly reflect the proto.
    private static final int IS_FRIST_AGENT_ID = 0;
    private static final int IS_FRIST_AGENT_RESPONSE_ID = 1;
    private static final int GET_WITHDRAW_CASH_INFO_ID = 2;
    private static final int GET_WITHDRAW_CASH_INFO_RESPONSE_ID = 3;
    private static final int WITHDRAW_CASH_ID = 4;
    private static final int WITHDRAW_CASH_RESPONSE_ID = 5;
    private static final int GET_ACCOUNT_TRAN_INFO_ID = 6;
    private static final int GET_ACCOUNT_TRAN_INFO_RESPONSE_ID = 7;

    public static final MethodDescriptor<IsFristAgentRequest,
            IsFristAgentResponse> IS_FRIST_AGENT_METHOD =
            MethodDescriptor.create(
                    MethodDescriptor.MethodType.UNARY,
                    MethodDescriptor.generateFullMethodName(
                            "grpc.WithdrawCashApiService", "isFristAgent"),
                    NanoUtils.marshaller(new NanoMessageFactory<IsFristAgentRequest>(IS_FRIST_AGENT_ID)),
                    NanoUtils.marshaller(new NanoMessageFactory<IsFristAgentResponse>(IS_FRIST_AGENT_RESPONSE_ID)));

    public static final MethodDescriptor<GetWithdrawCashInfoRequest,
            GetWithdrawCashInfoResponse> GET_WITHDRAW_CASH_INFO_METHOD =
            MethodDescriptor.create(
                    MethodDescriptor.MethodType.UNARY,
                    MethodDescriptor.generateFullMethodName(
                            "grpc.WithdrawCashApiService", "getWithdrawCashInfo"),
                    NanoUtils.marshaller(new NanoMessageFactory<GetWithdrawCashInfoRequest>(GET_WITHDRAW_CASH_INFO_ID)),
                    NanoUtils.marshaller(new NanoMessageFactory<GetWithdrawCashInfoResponse>(GET_WITHDRAW_CASH_INFO_RESPONSE_ID)));

    public static final MethodDescriptor<WithdrawCashRequest,
            WithdrawCashResponse> WITHDRAW_CASH_METHOD =
            MethodDescriptor.create(
                    MethodDescriptor.MethodType.UNARY,
                    MethodDescriptor.generateFullMethodName(
                            "grpc.WithdrawCashApiService", "withdrawCash"),
                    NanoUtils.marshaller(new NanoMessageFactory<WithdrawCashRequest>(WITHDRAW_CASH_ID)),
                    NanoUtils.marshaller(new NanoMessageFactory<WithdrawCashResponse>(WITHDRAW_CASH_RESPONSE_ID)));

    public static final MethodDescriptor<GetAccountTranInfoRequest,
            GetAccountTranInfoResponse> GET_ACCOUNT_TRAN_INFO_METHOD =
            MethodDescriptor.create(
                    MethodDescriptor.MethodType.UNARY,
                    MethodDescriptor.generateFullMethodName(
                            "grpc.WithdrawCashApiService", "getAccountTranInfo"),
                    NanoUtils.marshaller(new NanoMessageFactory<GetAccountTranInfoRequest>(GET_ACCOUNT_TRAN_INFO_ID)),
                    NanoUtils.marshaller(new NanoMessageFactory<GetAccountTranInfoResponse>(GET_ACCOUNT_TRAN_INFO_RESPONSE_ID)));

    /**
     * Creates a new async stub that supports all call types for the service
     */
    public static WithdrawCashApiServiceStub newStub(Channel channel) {
        return new WithdrawCashApiServiceStub(channel);
    }

    /**
     * Creates a new blocking-style stub that supports all types of calls on the service
     */
    public static WithdrawCashApiServiceBlockingStub newBlockingStub(Channel channel) {
        return new WithdrawCashApiServiceBlockingStub(channel);
    }

    /**
     * Creates a new ListenableFuture-style stub that supports unary calls on the service
     */
    public static WithdrawCashApiServiceFutureStub newFutureStub(Channel channel) {
        return new WithdrawCashApiServiceFutureStub(channel);
    }

    /**
     * Create a {@link ServerServiceDefinition} for this service.
     */
    public static ServerServiceDefinition bindService(
            final WithdrawCashApiAsyncApi serviceApi) {
        return ServerServiceDefinition.builder("grpc.WithdrawCashApiService")
                .addMethod(
                        IS_FRIST_AGENT_METHOD,
                        ServerCalls.asyncUnaryCall(
                                new MethodHandlers<
                                        IsFristAgentRequest,
                                        IsFristAgentResponse>(
                                        serviceApi, SERVER_IS_FRIST_AGENT_ID)))
                .addMethod(
                        GET_WITHDRAW_CASH_INFO_METHOD,
                        ServerCalls.asyncUnaryCall(
                                new MethodHandlers<
                                        GetWithdrawCashInfoRequest,
                                        GetWithdrawCashInfoResponse>(
                                        serviceApi, SERVER_GET_WITHDRAW_CASH_INFO_ID)))
                .addMethod(
                        WITHDRAW_CASH_METHOD,
                        ServerCalls.asyncUnaryCall(
                                new MethodHandlers<
                                        WithdrawCashRequest,
                                        WithdrawCashResponse>(
                                        serviceApi, SERVER_WITHDRAW_CASH_ID)))
                .addMethod(
                        GET_ACCOUNT_TRAN_INFO_METHOD,
                        ServerCalls.asyncUnaryCall(
                                new MethodHandlers<
                                        GetAccountTranInfoRequest,
                                        GetAccountTranInfoResponse>(
                                        serviceApi, SERVER_GET_ACCOUNT_TRAN_INFO_ID))).build();
    }

    private static final int SERVER_IS_FRIST_AGENT_ID = 0;
    private static final int SERVER_GET_WITHDRAW_CASH_INFO_ID = 1;
    private static final int SERVER_WITHDRAW_CASH_ID = 2;
    private static final int SERVER_GET_ACCOUNT_TRAN_INFO_ID = 3;

    /**
     * Interface exported by the server.
     */
    public interface WithdrawCashApiAsyncApi {

        void isFristAgent(IsFristAgentRequest request,
                          StreamObserver<IsFristAgentResponse> responseObserver);

        void getWithdrawCashInfo(GetWithdrawCashInfoRequest request,
                                 StreamObserver<GetWithdrawCashInfoResponse> responseObserver);

        void withdrawCash(WithdrawCashRequest request,
                          StreamObserver<WithdrawCashResponse> responseObserver);

        void getAccountTranInfo(GetAccountTranInfoRequest request,
                                StreamObserver<GetAccountTranInfoResponse> responseObserver);
    }

    /**
     * Interface exported by the server.
     */
    public interface WithdrawCashApiBlockingApi {

        IsFristAgentResponse isFristAgent(IsFristAgentRequest request);

        GetWithdrawCashInfoResponse getWithdrawCashInfo(GetWithdrawCashInfoRequest request);

        WithdrawCashResponse withdrawCash(WithdrawCashRequest request);

        GetAccountTranInfoResponse getAccountTranInfo(GetAccountTranInfoRequest request);
    }

    /**
     * Interface exported by the server.
     */
    public interface WithdrawCashApiFutureApi {

        ListenableFuture<IsFristAgentResponse> isFristAgent(
                IsFristAgentRequest request);

        ListenableFuture<GetWithdrawCashInfoResponse> getWithdrawCashInfo(
                GetWithdrawCashInfoRequest request);

        ListenableFuture<WithdrawCashResponse> withdrawCash(
                WithdrawCashRequest request);

        ListenableFuture<GetAccountTranInfoResponse> getAccountTranInfo(
                GetAccountTranInfoRequest request);
    }

    /**
     * Stub implementation for grpc.WithdrawCashApiService
     */
    public static class WithdrawCashApiServiceStub extends AbstractStub<WithdrawCashApiServiceStub>
            implements WithdrawCashApiAsyncApi {

        private WithdrawCashApiServiceStub(Channel channel) {
            super(channel);
        }

        private WithdrawCashApiServiceStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected WithdrawCashApiServiceStub build(Channel channel, CallOptions callOptions) {
            return new WithdrawCashApiServiceStub(channel, callOptions);
        }

        @Override
        public void isFristAgent(IsFristAgentRequest request,
                                 StreamObserver<IsFristAgentResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(IS_FRIST_AGENT_METHOD, getCallOptions()), request, responseObserver);
        }

        @Override
        public void getWithdrawCashInfo(GetWithdrawCashInfoRequest request,
                                        StreamObserver<GetWithdrawCashInfoResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(GET_WITHDRAW_CASH_INFO_METHOD, getCallOptions()), request, responseObserver);
        }

        @Override
        public void withdrawCash(WithdrawCashRequest request,
                                 StreamObserver<WithdrawCashResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(WITHDRAW_CASH_METHOD, getCallOptions()), request, responseObserver);
        }

        @Override
        public void getAccountTranInfo(GetAccountTranInfoRequest request,
                                       StreamObserver<GetAccountTranInfoResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(GET_ACCOUNT_TRAN_INFO_METHOD, getCallOptions()), request, responseObserver);
        }
    }

    /**
     * Stub implementation for grpc.WithdrawCashApiService
     */
    public static class WithdrawCashApiServiceBlockingStub extends AbstractStub<WithdrawCashApiServiceBlockingStub>
            implements WithdrawCashApiBlockingApi {

        private WithdrawCashApiServiceBlockingStub(Channel channel) {
            super(channel);
        }

        private WithdrawCashApiServiceBlockingStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected WithdrawCashApiServiceBlockingStub build(Channel channel, CallOptions callOptions) {
            return new WithdrawCashApiServiceBlockingStub(channel, callOptions);
        }

        @Override
        public IsFristAgentResponse isFristAgent(IsFristAgentRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), IS_FRIST_AGENT_METHOD, getCallOptions(), request);
        }

        @Override
        public GetWithdrawCashInfoResponse getWithdrawCashInfo(GetWithdrawCashInfoRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), GET_WITHDRAW_CASH_INFO_METHOD, getCallOptions(), request);
        }

        @Override
        public WithdrawCashResponse withdrawCash(WithdrawCashRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), WITHDRAW_CASH_METHOD, getCallOptions(), request);
        }

        @Override
        public GetAccountTranInfoResponse getAccountTranInfo(GetAccountTranInfoRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), GET_ACCOUNT_TRAN_INFO_METHOD, getCallOptions(), request);
        }
    }

    /**
     * Stub implementation for grpc.WithdrawCashApiService
     */
    public static class WithdrawCashApiServiceFutureStub extends AbstractStub<WithdrawCashApiServiceFutureStub>
            implements WithdrawCashApiFutureApi {

        private WithdrawCashApiServiceFutureStub(Channel channel) {
            super(channel);
        }

        private WithdrawCashApiServiceFutureStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected WithdrawCashApiServiceFutureStub build(Channel channel, CallOptions callOptions) {
            return new WithdrawCashApiServiceFutureStub(channel, callOptions);
        }

        @Override
        public ListenableFuture<IsFristAgentResponse> isFristAgent(
                IsFristAgentRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(IS_FRIST_AGENT_METHOD, getCallOptions()), request);
        }

        @Override
        public ListenableFuture<GetWithdrawCashInfoResponse> getWithdrawCashInfo(
                GetWithdrawCashInfoRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(GET_WITHDRAW_CASH_INFO_METHOD, getCallOptions()), request);
        }

        @Override
        public ListenableFuture<WithdrawCashResponse> withdrawCash(
                WithdrawCashRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(WITHDRAW_CASH_METHOD, getCallOptions()), request);
        }

        @Override
        public ListenableFuture<GetAccountTranInfoResponse> getAccountTranInfo(
                GetAccountTranInfoRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(GET_ACCOUNT_TRAN_INFO_METHOD, getCallOptions()), request);
        }
    }

    private static class MethodHandlers<Req, Resp> implements
            ServerCalls.UnaryMethod<Req, Resp>,
            ServerCalls.ServerStreamingMethod<Req, Resp>,
            ServerCalls.ClientStreamingMethod<Req, Resp>,
            ServerCalls.BidiStreamingMethod<Req, Resp> {
        private final WithdrawCashApiAsyncApi serviceImpl;
        private final int methodId;

        public MethodHandlers(WithdrawCashApiAsyncApi serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void invoke(Req request, StreamObserver<Resp> responseObserver) {
            switch (methodId) {
                case SERVER_IS_FRIST_AGENT_ID:
                    serviceImpl.isFristAgent((IsFristAgentRequest) request,
                            (StreamObserver<IsFristAgentResponse>) responseObserver);
                    break;
                case SERVER_GET_WITHDRAW_CASH_INFO_ID:
                    serviceImpl.getWithdrawCashInfo((GetWithdrawCashInfoRequest) request,
                            (StreamObserver<GetWithdrawCashInfoResponse>) responseObserver);
                    break;
                case SERVER_WITHDRAW_CASH_ID:
                    serviceImpl.withdrawCash((WithdrawCashRequest) request,
                            (StreamObserver<WithdrawCashResponse>) responseObserver);
                    break;
                case SERVER_GET_ACCOUNT_TRAN_INFO_ID:
                    serviceImpl.getAccountTranInfo((GetAccountTranInfoRequest) request,
                            (StreamObserver<GetAccountTranInfoResponse>) responseObserver);
                    break;
                default:
                    throw new AssertionError();
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public StreamObserver<Req> invoke(StreamObserver<Resp> responseObserver) {
            switch (methodId) {
                default:
                    throw new AssertionError();
            }
        }
    }

    private static final class NanoMessageFactory<T extends MessageNano> implements MessageNanoFactory<T> {
        private final int id;

        NanoMessageFactory(int id) {
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        public T newInstance() {
            switch (id) {
                case IS_FRIST_AGENT_ID:
                    return (T) new IsFristAgentRequest();
                case IS_FRIST_AGENT_RESPONSE_ID:
                    return (T) new IsFristAgentResponse();
                case GET_WITHDRAW_CASH_INFO_ID:
                    return (T) new GetWithdrawCashInfoRequest();
                case GET_WITHDRAW_CASH_INFO_RESPONSE_ID:
                    return (T) new GetWithdrawCashInfoResponse();
                case WITHDRAW_CASH_ID:
                    return (T) new WithdrawCashRequest();
                case WITHDRAW_CASH_RESPONSE_ID:
                    return (T) new WithdrawCashResponse();
                case GET_ACCOUNT_TRAN_INFO_ID:
                    return (T) new GetAccountTranInfoRequest();
                case GET_ACCOUNT_TRAN_INFO_RESPONSE_ID:
                    return (T) new GetAccountTranInfoResponse();
                default:
                    throw new AssertionError();
            }
        }
    }
}
