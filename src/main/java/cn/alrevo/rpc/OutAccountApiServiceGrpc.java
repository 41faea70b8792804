/*
 * Client stubs and a server binding for the unary gRPC service grpc.OutAccountApiService, whose
 * three calls look up an out-account's transaction info, look up its balance and create a default
 * out-account. Three static MethodDescriptors each tie a full method name to marshallers built
 * from NanoMessageFactory, which picks the nano message class to decode into from an integer id.
 * Clients get an async, blocking or future stub from the static factories, and each stub method
 * opens a call on its channel with one descriptor and the stub's CallOptions. On the server,
 * bindService wraps an OutAccountApiAsyncService in one MethodHandlers per method, and the
 * handler's methodId chooses which implementation method receives the request.
 */
package cn.alrevo.rpc;

import cn.alrevo.rpc.OutAccountApiProto.AccountRequest;
import cn.alrevo.rpc.OutAccountApiProto.AccountResponse;
import cn.alrevo.rpc.OutAccountApiProto.CreateDefaultOutAccountRequest;
import cn.alrevo.rpc.OutAccountApiProto.CreateDefaultOutAccountResponse;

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
 * 提现帐号的rpc调用实现
 */
public class OutAccountApiServiceGrpc {

    /**
     * Private so the holder is used only through its static members.
     */
    private OutAccountApiServiceGrpc() {
    }

    /**
     * The same service name is also written out literally in each generateFullMethodName call and
     * in ServerServiceDefinition.builder below; those are separate strings, so renaming the
     * service means changing every copy together.
     */
    public static final String SERVICE_NAME = "grpc.OutAccountApiService";

    // Ids telling NanoMessageFactory which message type to create.
    private static final int TRANS_INFO_REQUEST_ID = 0;
    /**
     * Each method keeps its own request and response id even when the message classes match: ids 0
     * and 2 both yield AccountRequest, and 1 and 3 both yield AccountResponse. These ids are a
     * separate numbering from the METHODID_ constants further down.
     */
    private static final int TRANS_INFO_RESPONSE_ID = 1;
    private static final int BALANCE_REQUEST_ID = 2;
    private static final int BALANCE_RESPONSE_ID = 3;
    private static final int CREATE_DEFAULT_REQUEST_ID = 4;
    private static final int CREATE_DEFAULT_RESPONSE_ID = 5;

    // Static method descriptors that strictly reflect the proto.
    public static final MethodDescriptor<AccountRequest,
            AccountResponse> getOutAccountTransInfoMethod = MethodDescriptor.create(
            MethodDescriptor.MethodType.UNARY,
            MethodDescriptor.generateFullMethodName(
                    "grpc.OutAccountApiService", "getOutAccountTransInfo"),
            NanoUtils.marshaller(new NanoMessageFactory<AccountRequest>(TRANS_INFO_REQUEST_ID)),
            NanoUtils.marshaller(new NanoMessageFactory<AccountResponse>(TRANS_INFO_RESPONSE_ID)));

    /**
     * generateFullMethodName joins service and method with a slash, giving
     * grpc.OutAccountApiService/getOutAccountBalance, the path client and server must agree on.
     * The response marshaller asks its factory (id 3) for an empty AccountResponse and decodes the
     * payload into it.
     */
    public static final MethodDescriptor<AccountRequest,
            AccountResponse> getOutAccountBalanceMethod = MethodDescriptor.create(
            MethodDescriptor.MethodType.UNARY,
            MethodDescriptor.generateFullMethodName(
                    "grpc.OutAccountApiService", "getOutAccountBalance"),
            NanoUtils.marshaller(new NanoMessageFactory<AccountRequest>(BALANCE_REQUEST_ID)),
            NanoUtils.marshaller(new NanoMessageFactory<AccountResponse>(BALANCE_RESPONSE_ID)));

    /**
     * Unlike the two account lookups, this method has its own request and response types, created
     * through ids 4 and 5.
     */
    public static final MethodDescriptor<CreateDefaultOutAccountRequest,
            CreateDefaultOutAccountResponse> createDefaultOutAccountMethod = MethodDescriptor.create(
            MethodDescriptor.MethodType.UNARY,
            MethodDescriptor.generateFullMethodName(
                    "grpc.OutAccountApiService", "createDefaultOutAccount"),
            NanoUtils.marshaller(new NanoMessageFactory<CreateDefaultOutAccountRequest>(CREATE_DEFAULT_REQUEST_ID)),
            NanoUtils.marshaller(new NanoMessageFactory<CreateDefaultOutAccountResponse>(CREATE_DEFAULT_RESPONSE_ID)));

    /**
     * Creates a new async stub that supports all call types for the service
     */
    public static OutAccountApiAsyncStub newStub(Channel channel) {
        // The stub starts with default CallOptions; deadlines or other options are added later
        // through AbstractStub's with methods, which go through build.
        return new OutAccountApiAsyncStub(channel);
    }

    /**
     * Creates a new blocking-style stub that supports all types of calls on the service
     */
    public static OutAccountApiBlockingStub newBlockingStub(
            Channel channel) {
        // Calls on this stub hold the calling thread until the server answers.
        return new OutAccountApiBlockingStub(channel);
    }

    /**
     * Creates a new ListenableFuture-style stub that supports all types of calls on the service
     */
    public static OutAccountApiFutureStub newFutureStub(
            Channel channel) {
        // Each call returns at once with a ListenableFuture that the response or the failure later
        // completes.
        return new OutAccountApiFutureStub(channel);
    }

    /**
     * Server-side contract passed to bindService; each method must finish the exchange on
     * responseObserver, by onNext then onCompleted or by onError. The async client stub implements
     * the same interface.
     */
    public static interface OutAccountApiAsyncService {

        public void getOutAccountTransInfo(AccountRequest request,
                                           StreamObserver<AccountResponse> responseObserver);

        public void getOutAccountBalance(AccountRequest request,
                                         StreamObserver<AccountResponse> responseObserver);

        public void createDefaultOutAccount(CreateDefaultOutAccountRequest request,
                                            StreamObserver<CreateDefaultOutAccountResponse> responseObserver);
    }

    /**
     * Implemented by the blocking stub: each method returns the decoded response, or throws a
     * StatusRuntimeException when the call fails.
     */
    public static interface OutAccountApiBlockingService {

        public AccountResponse getOutAccountTransInfo(AccountRequest request);

        public AccountResponse getOutAccountBalance(AccountRequest request);

        public CreateDefaultOutAccountResponse createDefaultOutAccount(CreateDefaultOutAccountRequest request);
    }

    /**
     * Implemented by the future stub; a failed call completes the returned future exceptionally
     * instead of throwing from the method.
     */
    public static interface OutAccountApiFutureService {

        public ListenableFuture<AccountResponse> getOutAccountTransInfo(
                AccountRequest request);

        public ListenableFuture<AccountResponse> getOutAccountBalance(
                AccountRequest request);

        public ListenableFuture<CreateDefaultOutAccountResponse> createDefaultOutAccount(
                CreateDefaultOutAccountRequest request);
    }

    /**
     * Non-blocking client: results come back on the passed StreamObserver, run on the channel's
     * executor rather than inside the caller's frame.
     */
    public static class OutAccountApiAsyncStub extends AbstractStub<OutAccountApiAsyncStub> implements OutAccountApiAsyncService {
        private OutAccountApiAsyncStub(Channel channel) {
            super(channel);
        }

        private OutAccountApiAsyncStub(Channel channel,
                                       CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * AbstractStub calls build whenever a with method copies the stub with changed
         * CallOptions, so every derived copy keeps this class and its methods.
         */
        @Override
        protected OutAccountApiAsyncStub build(Channel channel,
                                               CallOptions callOptions) {
            return new OutAccountApiAsyncStub(channel, callOptions);
        }

        @Override
        public void getOutAccountTransInfo(AccountRequest request,
                                           StreamObserver<AccountResponse> responseObserver) {
            // A new ClientCall is made per request, so one stub can run many calls at once;
            // asyncUnaryCall sends the single request, half-closes, then forwards the reply or the
            // error to responseObserver.
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getOutAccountTransInfoMethod, getCallOptions()), request, responseObserver);
        }

        @Override
        public void getOutAccountBalance(AccountRequest request,
                                         StreamObserver<AccountResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getOutAccountBalanceMethod, getCallOptions()), request, responseObserver);
        }

        /**
         * 创建默认提现的帐号
         */
        @Override
        public void createDefaultOutAccount(CreateDefaultOutAccountRequest request,
                                            StreamObserver<CreateDefaultOutAccountResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(createDefaultOutAccountMethod, getCallOptions()), request, responseObserver);
        }
    }

    /**
     * Blocking client whose methods return the decoded message directly.
     */
    public static class OutAccountApiBlockingStub extends AbstractStub<OutAccountApiBlockingStub> implements OutAccountApiBlockingService {
        private OutAccountApiBlockingStub(Channel channel) {
            super(channel);
        }

        private OutAccountApiBlockingStub(Channel channel,
                                          CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected OutAccountApiBlockingStub build(Channel channel,
                                                  CallOptions callOptions) {
            return new OutAccountApiBlockingStub(channel, callOptions);
        }

        @Override
        public AccountResponse getOutAccountTransInfo(AccountRequest request) {
            // blockingUnaryCall creates the call from the channel itself and waits for exactly one
            // response; a non-OK status surfaces as a StatusRuntimeException.
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getOutAccountTransInfoMethod, getCallOptions(), request);
        }

        @Override
        public AccountResponse getOutAccountBalance(AccountRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getOutAccountBalanceMethod, getCallOptions(), request);
        }

        /**
         * 创建默认提现的帐号
         */
        @Override
        public CreateDefaultOutAccountResponse createDefaultOutAccount(CreateDefaultOutAccountRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), createDefaultOutAccountMethod, getCallOptions(), request);
        }
    }

    /**
     * Future client; cancelling a returned future cancels the underlying call.
     */
    public static class OutAccountApiFutureStub extends AbstractStub<OutAccountApiFutureStub> implements OutAccountApiFutureService {
        private OutAccountApiFutureStub(Channel channel) {
            super(channel);
        }

        private OutAccountApiFutureStub(Channel channel,
                                        CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected OutAccountApiFutureStub build(Channel channel,
                                                CallOptions callOptions) {
            return new OutAccountApiFutureStub(channel, callOptions);
        }

        @Override
        public ListenableFuture<AccountResponse> getOutAccountTransInfo(
                AccountRequest request) {
            // futureUnaryCall starts the call and sends the request before returning, so the
            // request is already on its way when the caller receives the future.
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getOutAccountTransInfoMethod, getCallOptions()), request);
        }

        @Override
        public ListenableFuture<AccountResponse> getOutAccountBalance(
                AccountRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getOutAccountBalanceMethod, getCallOptions()), request);
        }

        /**
         * 创建默认提现的帐号
         */
        @Override
        public ListenableFuture<CreateDefaultOutAccountResponse> createDefaultOutAccount(CreateDefaultOutAccountRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(createDefaultOutAccountMethod, getCallOptions()), request);
        }
    }

    /**
     * Each addMethod pairs a descriptor with a MethodHandlers carrying the matching METHODID_
     * value. The pairing must match, since a mismatched id would route the request to another
     * method or fail its cast. Example: a request to
     * grpc.OutAccountApiService/getOutAccountBalance is decoded as AccountRequest and reaches
     * serviceImpl.getOutAccountBalance through id 1.
     */
    public static io.grpc.ServerServiceDefinition bindService(
            final OutAccountApiAsyncService serviceImpl) {
        return ServerServiceDefinition.builder(
                "grpc.OutAccountApiService")
                .addMethod(
                        getOutAccountTransInfoMethod,
                        ServerCalls.asyncUnaryCall(
                                new MethodHandlers<
                                        AccountRequest,
                                        AccountResponse>(
                                        serviceImpl, METHODID_GET_TRANS_INFO)))
                .addMethod(
                        getOutAccountBalanceMethod,
                        ServerCalls.asyncUnaryCall(
                                new MethodHandlers<
                                        AccountRequest,
                                        AccountResponse>(
                                        serviceImpl, METHODID_GET_BALANCE)))
                .addMethod(
                        createDefaultOutAccountMethod,
                        ServerCalls.asyncUnaryCall(
                                new MethodHandlers<
                                        CreateDefaultOutAccountRequest,
                                        CreateDefaultOutAccountResponse>(
                                        serviceImpl, METHODID_CREATE_DEFAULT)))
                .build();
    }

    /**
     * Server dispatch ids read by MethodHandlers.invoke; as compile-time constants they can be
     * used in bindService even though they are declared after it.
     */
    private static final int METHODID_GET_TRANS_INFO = 0;
    private static final int METHODID_GET_BALANCE = 1;
    private static final int METHODID_CREATE_DEFAULT = 2;

    /**
     * One handler object per registered method; its methodId picks the target. It implements all
     * four ServerCalls shapes, and unary and server-streaming share one invoke signature, as do
     * client-streaming and bidi, so the two invoke methods cover all four.
     */
    private static class MethodHandlers<Req, Resp> implements
            ServerCalls.UnaryMethod<Req, Resp>,
            ServerCalls.ServerStreamingMethod<Req, Resp>,
            ServerCalls.ClientStreamingMethod<Req, Resp>,
            ServerCalls.BidiStreamingMethod<Req, Resp> {
        private final OutAccountApiAsyncService serviceImpl;
        private final int methodId;

        public MethodHandlers(OutAccountApiAsyncService serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void invoke(Req request, StreamObserver<Resp> responseObserver) {
            // The casts are unchecked but hold because bindService gives each id a descriptor
            // whose marshallers produce exactly these types; an id with no case throws
            // AssertionError.
            switch (methodId) {
                case METHODID_GET_TRANS_INFO:
                    serviceImpl.getOutAccountTransInfo((AccountRequest) request,
                            (StreamObserver<AccountResponse>) responseObserver);
                    break;
                case METHODID_GET_BALANCE:
                    serviceImpl.getOutAccountBalance((AccountRequest) request,
                            (StreamObserver<AccountResponse>) responseObserver);
                    break;
                case METHODID_CREATE_DEFAULT:
                    serviceImpl.createDefaultOutAccount((CreateDefaultOutAccountRequest) request,
                            (StreamObserver<CreateDefaultOutAccountResponse>) responseObserver);
                    break;
                default:
                    throw new AssertionError();
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public StreamObserver<Req> invoke(
                StreamObserver<Resp> responseObserver) {
            // The switch has only its default, so any call here throws AssertionError; bindService
            // registers no streaming method that would reach it.
            switch (methodId) {
                default:
                    throw new AssertionError();
            }
        }
    }

    /**
     * Supplies the empty message instance that NanoUtils.marshaller decodes incoming bytes into;
     * the id fixed at construction decides the class.
     */
    private static final class NanoMessageFactory<T extends MessageNano>
            implements MessageNanoFactory<T> {

        private final int methodId;

        NanoMessageFactory(int methodId) {
            this.methodId = methodId;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T newInstance() {
            // The unchecked cast to T is right only when the id matches the type argument chosen
            // at construction, as in the descriptors above; an unknown id throws AssertionError
            // when a message is decoded.
            MessageNano nano;
            switch (methodId) {
                case TRANS_INFO_REQUEST_ID:
                    nano = new AccountRequest();
                    break;
                case TRANS_INFO_RESPONSE_ID:
                    nano = new AccountResponse();
                    break;
                case BALANCE_REQUEST_ID:
                    nano = new AccountRequest();
                    break;
                case BALANCE_RESPONSE_ID:
                    nano = new AccountResponse();
                    break;
                case CREATE_DEFAULT_REQUEST_ID:
                    nano = new CreateDefaultOutAccountRequest();
                    break;
                case CREATE_DEFAULT_RESPONSE_ID:
                    nano = new CreateDefaultOutAccountResponse();
                    break;
                default:
                    throw new AssertionError();
            }
            return (T) nano;
        }
    }
}
