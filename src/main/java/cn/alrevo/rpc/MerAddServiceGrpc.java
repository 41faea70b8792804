/*
 * Defines the client and server gRPC bindings for the unary service "grpc.MerAddService", whose
 * request and response bodies are protobuf-nano messages from MerAddProto. Each of the nine
 * methods has a static MethodDescriptor that pairs its full wire name with two marshallers. Each
 * marshaller is backed by a MessageFactory that is keyed by an integer type index and builds empty
 * messages to parse into. On the client side, newAsyncStub, newBlockingStub and newFutureStub wrap
 * a Channel and start calls through those descriptors. On the server side, bindService registers
 * each descriptor with a MethodHandlers object whose method id selects which AsyncService method
 * receives the decoded request.
 */
package cn.alrevo.rpc;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.nano.MessageNano;

import io.grpc.MethodDescriptor;
import io.grpc.protobuf.nano.MessageNanoFactory;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;

/**
 * Holds only static members and nested types; callers never create an instance of this holder.
 */
public class MerAddServiceGrpc {

    /**
     * bindService registers under this name, but every descriptor below repeats the same literal,
     * so a rename has to change all ten places together or server registration and client calls
     * will stop matching.
     */
    public static final String SERVICE_NAME = "grpc.MerAddService";
    /**
     * These two indices follow the same numbering as the *_TYPE constants: method id 8 maps to
     * request index 2*8 = 16 and response index 17. They must stay distinct from 0 to 15 because
     * MessageFactory switches on all of them together.
     */
    private static final int QUERY_MER_ITEM_DETAILS_REQUEST_INDEX = 16;
    private static final int QUERY_MER_ITEM_DETAILS_RESPONSE_INDEX = 17;
    // Method ids dispatched by MethodHandlers
    private static final int METHODID_CHECK_SETTLE_ACCOUNT_NO = 0;
    private static final int METHODID_REG_AGE_SCOPE = 1;
    private static final int METHODID_BASE_INFO_CHECK = 2;
    private static final int METHODID_GET_BANK_AND_CNAP = 3;
    private static final int METHODID_GET_MER_PRODUCT_LIST = 4;
    private static final int METHODID_GET_SERVICE_INFO_BY_PARAMS = 5;
    private static final int METHODID_CHECK_REGIST_RULES = 6;
    private static final int METHODID_ADD_MERCHANT = 7;
    private static final int METHODID_QUERY_MER_ITEM_DETAILS = 8;
    // Message type indices used by MessageFactory
    private static final int CHECK_SETTLE_ACCOUNT_NO_REQUEST_TYPE = 0;
    private static final int CHECK_SETTLE_ACCOUNT_NO_RESPONSE_TYPE = 1;
    private static final int REG_AGE_SCOPE_REQUEST_TYPE = 2;
    private static final int REG_AGE_SCOPE_RESPONSE_TYPE = 3;
    private static final int BASE_INFO_CHECK_REQUEST_TYPE = 4;
    private static final int BASE_INFO_CHECK_RESPONSE_TYPE = 5;
    private static final int GET_BANK_AND_CNAP_REQUEST_TYPE = 6;
    private static final int GET_BANK_AND_CNAP_RESPONSE_TYPE = 7;
    private static final int GET_MER_PRODUCT_LIST_REQUEST_TYPE = 8;
    private static final int GET_MER_PRODUCT_LIST_RESPONSE_TYPE = 9;
    private static final int GET_SERVICE_INFO_BY_PARAMS_REQUEST_TYPE = 10;
    private static final int GET_SERVICE_INFO_BY_PARAMS_RESPONSE_TYPE = 11;
    /**
     * generateFullMethodName joins the service and method with "/", which gives
     * "grpc.MerAddService/checkSettleAccountNo"; the client puts this path on the wire and the
     * server routes on it. The two marshallers serialize outgoing messages and parse incoming
     * bytes into fresh instances from MessageFactory.
     */
    public static final MethodDescriptor<MerAddProto.CheckSettleAccountNoRequest,
            MerAddProto.CheckSettleAccountNoResponse> CHECK_SETTLE_ACCOUNT_NO_METHOD =
    MethodDescriptor.create(
            MethodDescriptor.MethodType.UNARY,
            MethodDescriptor.generateFullMethodName(
                    "grpc.MerAddService", "checkSettleAccountNo"),
            io.grpc.protobuf.nano.NanoUtils.<MerAddProto.CheckSettleAccountNoRequest>marshaller(
                    new MessageFactory<>(CHECK_SETTLE_ACCOUNT_NO_REQUEST_TYPE)),
            io.grpc.protobuf.nano.NanoUtils.<MerAddProto.CheckSettleAccountNoResponse>marshaller(
                    new MessageFactory<>(CHECK_SETTLE_ACCOUNT_NO_RESPONSE_TYPE)));
    /**
     * The request factory builds RegAgeScopeRequest at index 2 and the response factory builds
     * RegAgeScopeResponse at index 3, which matches the descriptor's generic types.
     */
    public static final MethodDescriptor<MerAddProto.RegAgeScopeRequest,
            MerAddProto.RegAgeScopeResponse> REG_AGE_SCOPE_METHOD =
    MethodDescriptor.create(
            MethodDescriptor.MethodType.UNARY,
            MethodDescriptor.generateFullMethodName(
                    "grpc.MerAddService", "regAgeScope"),
            io.grpc.protobuf.nano.NanoUtils.<MerAddProto.RegAgeScopeRequest>marshaller(
                    new MessageFactory<>(REG_AGE_SCOPE_REQUEST_TYPE)),
            io.grpc.protobuf.nano.NanoUtils.<MerAddProto.RegAgeScopeResponse>marshaller(
                    new MessageFactory<>(REG_AGE_SCOPE_RESPONSE_TYPE)));
    /**
     * Uses indices 4 and 5. If these pointed at the wrong case in MessageFactory, the unchecked
     * cast in newInstance would not fail there; a ClassCastException would surface later, wherever
     * the message is used as its declared type.
     */
    public static final MethodDescriptor<MerAddProto.BaseInfoCheckRequest,
            MerAddProto.BaseInfoCheckResponse> BASE_INFO_CHECK_METHOD =
    MethodDescriptor.create(
            MethodDescriptor.MethodType.UNARY,
            MethodDescriptor.generateFullMethodName(
                    "grpc.MerAddService", "baseInfoCheck"),
            io.grpc.protobuf.nano.NanoUtils.<MerAddProto.BaseInfoCheckRequest>marshaller(
                    new MessageFactory<>(BASE_INFO_CHECK_REQUEST_TYPE)),
            io.grpc.protobuf.nano.NanoUtils.<MerAddProto.BaseInfoCheckResponse>marshaller(
                    new MessageFactory<>(BASE_INFO_CHECK_RESPONSE_TYPE)));
    /**
     * Uses indices 6 and 7 for GetBankAndCnapRequest and GetBankAndCnapResponse.
     */
    public static final MethodDescriptor<MerAddProto.GetBankAndCnapRequest,
            MerAddProto.GetBankAndCnapResponse> GET_BANK_AND_CNAP_METHOD =
    MethodDescriptor.create(
            MethodDescriptor.MethodType.UNARY,
            MethodDescriptor.generateFullMethodName(
                    "grpc.MerAddService", "getBankAndCnap"),
            io.grpc.protobuf.nano.NanoUtils.<MerAddProto.GetBankAndCnapRequest>marshaller(
                    new MessageFactory<>(GET_BANK_AND_CNAP_REQUEST_TYPE)),
            io.grpc.protobuf.nano.NanoUtils.<MerAddProto.GetBankAndCnapResponse>marshaller(
                    new MessageFactory<>(GET_BANK_AND_CNAP_RESPONSE_TYPE)));
    /**
     * Uses indices 8 and 9 for the product-list request and response.
     */
    public static final MethodDescriptor<MerAddProto.GetMerProductListRequest,
            MerAddProto.GetMerProductListResponse> GET_MER_PRODUCT_LIST_METHOD =
    MethodDescriptor.create(
            MethodDescriptor.MethodType.UNARY,
            MethodDescriptor.generateFullMethodName(
                    "grpc.MerAddService", "getMerProductList"),
            io.grpc.protobuf.nano.NanoUtils.<MerAddProto.GetMerProductListRequest>marshaller(
                    new MessageFactory<>(GET_MER_PRODUCT_LIST_REQUEST_TYPE)),
            io.grpc.protobuf.nano.NanoUtils.<MerAddProto.GetMerProductListResponse>marshaller(
                    new MessageFactory<>(GET_MER_PRODUCT_LIST_RESPONSE_TYPE)));
    /**
     * The response type is the shared CommonResponse. Index 11 still gets its own case, which also
     * builds a CommonResponse, so each method keeps its own pair of indices.
     */
    public static final MethodDescriptor<MerAddProto.GetServiceInfoByParamsRequest,
            MerAddProto.CommonResponse> GET_SERVICE_INFO_BY_PARAMS_METHOD =
    MethodDescriptor.create(
            MethodDescriptor.MethodType.UNARY,
            MethodDescriptor.generateFullMethodName(
                    "grpc.MerAddService", "getServiceInfoByParams"),
            io.grpc.protobuf.nano.NanoUtils.<MerAddProto.GetServiceInfoByParamsRequest>marshaller(
                    new MessageFactory<>(GET_SERVICE_INFO_BY_PARAMS_REQUEST_TYPE)),
            io.grpc.protobuf.nano.NanoUtils.<MerAddProto.CommonResponse>marshaller(
                    new MessageFactory<>(GET_SERVICE_INFO_BY_PARAMS_RESPONSE_TYPE)));
    /**
     * These are compile-time constants, so declaring them after the earlier descriptors has no
     * effect on static initialization order; the values are inlined wherever they are used.
     */
    private static final int CHECK_REGIST_RULES_REQUEST_TYPE = 12;
    private static final int CHECK_REGIST_RULES_RESPONSE_TYPE = 13;
    /**
     * This is the second of the three methods that answer with CommonResponse; its response index
     * 13 builds the same message type as indices 11 and 15.
     */
    public static final MethodDescriptor<MerAddProto.CheckRegistRulesRequest,
            MerAddProto.CommonResponse> CHECK_REGIST_RULES_METHOD =
    MethodDescriptor.create(
            MethodDescriptor.MethodType.UNARY,
            MethodDescriptor.generateFullMethodName(
                    "grpc.MerAddService", "checkRegistRules"),
            io.grpc.protobuf.nano.NanoUtils.<MerAddProto.CheckRegistRulesRequest>marshaller(
                    new MessageFactory<>(CHECK_REGIST_RULES_REQUEST_TYPE)),
            io.grpc.protobuf.nano.NanoUtils.<MerAddProto.CommonResponse>marshaller(
                    new MessageFactory<>(CHECK_REGIST_RULES_RESPONSE_TYPE)));
    /**
     * Indices 14 and 15 continue the two-per-method numbering for method id 7.
     */
    private static final int ADD_MERCHANT_REQUEST_TYPE = 14;
    private static final int ADD_MERCHANT_RESPONSE_TYPE = 15;
    /**
     * Like getServiceInfoByParams and checkRegistRules, addMerchant replies with CommonResponse,
     * so clients read the outcome of all three through the same message type.
     */
    public static final MethodDescriptor<MerAddProto.AddMerchantRequest,
            MerAddProto.CommonResponse> ADD_MERCHANT_METHOD =
    MethodDescriptor.create(
            MethodDescriptor.MethodType.UNARY,
            MethodDescriptor.generateFullMethodName(
                    "grpc.MerAddService", "addMerchant"),
            io.grpc.protobuf.nano.NanoUtils.<MerAddProto.AddMerchantRequest>marshaller(
                    new MessageFactory<>(ADD_MERCHANT_REQUEST_TYPE)),
            io.grpc.protobuf.nano.NanoUtils.<MerAddProto.CommonResponse>marshaller(
                    new MessageFactory<>(ADD_MERCHANT_RESPONSE_TYPE)));
    /**
     * This descriptor takes its factories from the *_INDEX constants rather than *_TYPE constants;
     * the values 16 and 17 are what MessageFactory matches on.
     */
    public static final MethodDescriptor<MerAddProto.QueryMerItemDetailsRequest,
            MerAddProto.QueryMerItemDetailsResponse> QUERY_MER_ITEM_DETAILS_METHOD =
    MethodDescriptor.create(
            MethodDescriptor.MethodType.UNARY,
            MethodDescriptor.generateFullMethodName(
                    "grpc.MerAddService", "queryMerItemDetails"),
            io.grpc.protobuf.nano.NanoUtils.<MerAddProto.QueryMerItemDetailsRequest>marshaller(
                    new MessageFactory<>(QUERY_MER_ITEM_DETAILS_REQUEST_INDEX)),
            io.grpc.protobuf.nano.NanoUtils.<MerAddProto.QueryMerItemDetailsResponse>marshaller(
                    new MessageFactory<>(QUERY_MER_ITEM_DETAILS_RESPONSE_INDEX)));

    /**
     * The private constructor means the class cannot be instantiated; callers use only the static
     * factories, descriptors and nested types.
     */
    private MerAddServiceGrpc() {
    }

    /**
     * The returned stub starts calls that report through a StreamObserver and return immediately;
     * it uses the channel's default CallOptions until a with* method derives a copy.
     */
    public static AsyncStub newAsyncStub(
            io.grpc.Channel channel) {
        return new AsyncStub(channel);
    }

    /**
     * The returned stub blocks the calling thread until the single response arrives, or until the
     * call fails with a gRPC status exception.
     */
    public static BlockingStub newBlockingStub(
            io.grpc.Channel channel) {
        return new BlockingStub(channel);
    }

    /**
     * The returned stub hands back a ListenableFuture for each call, which completes with the
     * response or with the call's failure.
     */
    public static FutureStub newFutureStub(
            io.grpc.Channel channel) {
        return new FutureStub(channel);
    }

    /**
     * Registers all nine descriptors as unary handlers, each with its own MethodHandlers that
     * carries the matching method id. A descriptor that is left out here would be rejected by the
     * server as an unimplemented method, even if serviceImpl defines it.
     */
    public static io.grpc.ServerServiceDefinition bindService(
            final AsyncService serviceImpl) {
        return io.grpc.ServerServiceDefinition.builder(SERVICE_NAME)
                .addMethod(CHECK_SETTLE_ACCOUNT_NO_METHOD, ServerCalls.asyncUnaryCall(
                        new MethodHandlers<>(
                                serviceImpl, METHODID_CHECK_SETTLE_ACCOUNT_NO)))
                .addMethod(REG_AGE_SCOPE_METHOD, ServerCalls.asyncUnaryCall(
                        new MethodHandlers<>(
                                serviceImpl, METHODID_REG_AGE_SCOPE)))
                .addMethod(BASE_INFO_CHECK_METHOD, ServerCalls.asyncUnaryCall(
                        new MethodHandlers<>(
                                serviceImpl, METHODID_BASE_INFO_CHECK)))
                .addMethod(GET_BANK_AND_CNAP_METHOD, ServerCalls.asyncUnaryCall(
                        new MethodHandlers<>(
                                serviceImpl, METHODID_GET_BANK_AND_CNAP)))
                .addMethod(GET_MER_PRODUCT_LIST_METHOD, ServerCalls.asyncUnaryCall(
                        new MethodHandlers<>(
                                serviceImpl, METHODID_GET_MER_PRODUCT_LIST)))
                .addMethod(GET_SERVICE_INFO_BY_PARAMS_METHOD, ServerCalls.asyncUnaryCall(
                        new MethodHandlers<>(
                                serviceImpl, METHODID_GET_SERVICE_INFO_BY_PARAMS)))
                .addMethod(CHECK_REGIST_RULES_METHOD, ServerCalls.asyncUnaryCall(
                        new MethodHandlers<>(
                                serviceImpl, METHODID_CHECK_REGIST_RULES)))
                .addMethod(ADD_MERCHANT_METHOD, ServerCalls.asyncUnaryCall(
                        new MethodHandlers<>(
                                serviceImpl, METHODID_ADD_MERCHANT)))
                .addMethod(QUERY_MER_ITEM_DETAILS_METHOD, ServerCalls.asyncUnaryCall(
                        new MethodHandlers<>(
                                serviceImpl, METHODID_QUERY_MER_ITEM_DETAILS)))
                .build();
    }

    /**
     * This is the server-side contract that bindService dispatches into, and AsyncStub implements
     * the same signatures for clients. Implementations answer by calling onNext and then
     * onCompleted, or onError, on the given observer.
     */
    public interface AsyncService {

        void checkSettleAccountNo(MerAddProto.CheckSettleAccountNoRequest request,
                                  StreamObserver<MerAddProto.CheckSettleAccountNoResponse> responseObserver);

        void regAgeScope(MerAddProto.RegAgeScopeRequest request,
                         StreamObserver<MerAddProto.RegAgeScopeResponse> responseObserver);

        void baseInfoCheck(MerAddProto.BaseInfoCheckRequest request,
                           StreamObserver<MerAddProto.BaseInfoCheckResponse> responseObserver);

        void getBankAndCnap(MerAddProto.GetBankAndCnapRequest request,
                            StreamObserver<MerAddProto.GetBankAndCnapResponse> responseObserver);

        void getMerProductList(MerAddProto.GetMerProductListRequest request,
                               StreamObserver<MerAddProto.GetMerProductListResponse> responseObserver);

        void getServiceInfoByParams(MerAddProto.GetServiceInfoByParamsRequest request,
                                    StreamObserver<MerAddProto.CommonResponse> responseObserver);

        void checkRegistRules(MerAddProto.CheckRegistRulesRequest request,
                              StreamObserver<MerAddProto.CommonResponse> responseObserver);

        void addMerchant(MerAddProto.AddMerchantRequest request,
                         StreamObserver<MerAddProto.CommonResponse> responseObserver);

        void queryMerItemDetails(MerAddProto.QueryMerItemDetailsRequest request,
                                 StreamObserver<MerAddProto.QueryMerItemDetailsResponse> responseObserver);
    }

    /**
     * These are synchronous signatures, mirrored by BlockingStub, which returns the decoded
     * response directly.
     */
    public interface BlockingService {

        MerAddProto.CheckSettleAccountNoResponse checkSettleAccountNo(MerAddProto.CheckSettleAccountNoRequest request);

        MerAddProto.RegAgeScopeResponse regAgeScope(MerAddProto.RegAgeScopeRequest request);

        MerAddProto.BaseInfoCheckResponse baseInfoCheck(MerAddProto.BaseInfoCheckRequest request);

        MerAddProto.GetBankAndCnapResponse getBankAndCnap(MerAddProto.GetBankAndCnapRequest request);

        MerAddProto.GetMerProductListResponse getMerProductList(MerAddProto.GetMerProductListRequest request);

        MerAddProto.CommonResponse getServiceInfoByParams(MerAddProto.GetServiceInfoByParamsRequest request);

        MerAddProto.CommonResponse checkRegistRules(MerAddProto.CheckRegistRulesRequest request);

        MerAddProto.CommonResponse addMerchant(MerAddProto.AddMerchantRequest request);

        MerAddProto.QueryMerItemDetailsResponse queryMerItemDetails(MerAddProto.QueryMerItemDetailsRequest request);
    }

    /**
     * These are future-returning signatures, mirrored by FutureStub.
     */
    public interface FutureService {

        ListenableFuture<MerAddProto.CheckSettleAccountNoResponse> checkSettleAccountNo(
                MerAddProto.CheckSettleAccountNoRequest request);

        ListenableFuture<MerAddProto.RegAgeScopeResponse> regAgeScope(
                MerAddProto.RegAgeScopeRequest request);

        ListenableFuture<MerAddProto.BaseInfoCheckResponse> baseInfoCheck(
                MerAddProto.BaseInfoCheckRequest request);

        ListenableFuture<MerAddProto.GetBankAndCnapResponse> getBankAndCnap(
                MerAddProto.GetBankAndCnapRequest request);

        ListenableFuture<MerAddProto.GetMerProductListResponse> getMerProductList(
                MerAddProto.GetMerProductListRequest request);

        ListenableFuture<MerAddProto.CommonResponse> getServiceInfoByParams(
                MerAddProto.GetServiceInfoByParamsRequest request);

        ListenableFuture<MerAddProto.CommonResponse> checkRegistRules(
                MerAddProto.CheckRegistRulesRequest request);

        ListenableFuture<MerAddProto.CommonResponse> addMerchant(
                MerAddProto.AddMerchantRequest request);

        ListenableFuture<MerAddProto.QueryMerItemDetailsResponse> queryMerItemDetails(
                MerAddProto.QueryMerItemDetailsRequest request);
    }

    /**
     * The stub is immutable: changing deadlines or credentials goes through AbstractStub's with*
     * methods, which call build to create a new stub over the same channel.
     */
    public static class AsyncStub extends io.grpc.stub.AbstractStub<AsyncStub>
            implements AsyncService {
        private AsyncStub(io.grpc.Channel channel) {
            super(channel);
        }

        private AsyncStub(io.grpc.Channel channel,
                          io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * AbstractStub calls this to produce the reconfigured copy, so every constructor state has
         * to be reproducible from the channel and call options alone.
         */
        @Override
        protected AsyncStub build(io.grpc.Channel channel,
                                  io.grpc.CallOptions callOptions) {
            return new AsyncStub(channel, callOptions);
        }

        /**
         * A new ClientCall is opened for each invocation, using this stub's call options. The
         * method returns at once, and the response or error is delivered later to responseObserver
         * on a gRPC thread.
         */
        @Override
        public void checkSettleAccountNo(MerAddProto.CheckSettleAccountNoRequest request,
                                         StreamObserver<MerAddProto.CheckSettleAccountNoResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(CHECK_SETTLE_ACCOUNT_NO_METHOD, getCallOptions()), request, responseObserver);
        }

        /**
         * Uses the same pattern as checkSettleAccountNo; only the descriptor differs, so the
         * request is sent under "grpc.MerAddService/regAgeScope".
         */
        @Override
        public void regAgeScope(MerAddProto.RegAgeScopeRequest request,
                                StreamObserver<MerAddProto.RegAgeScopeResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(REG_AGE_SCOPE_METHOD, getCallOptions()), request, responseObserver);
        }

        @Override
        public void baseInfoCheck(MerAddProto.BaseInfoCheckRequest request,
                                  StreamObserver<MerAddProto.BaseInfoCheckResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(BASE_INFO_CHECK_METHOD, getCallOptions()), request, responseObserver);
        }

        @Override
        public void getBankAndCnap(MerAddProto.GetBankAndCnapRequest request,
                                   StreamObserver<MerAddProto.GetBankAndCnapResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(GET_BANK_AND_CNAP_METHOD, getCallOptions()), request, responseObserver);
        }

        @Override
        public void getMerProductList(MerAddProto.GetMerProductListRequest request,
                                      StreamObserver<MerAddProto.GetMerProductListResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(GET_MER_PRODUCT_LIST_METHOD, getCallOptions()), request, responseObserver);
        }

        @Override
        public void getServiceInfoByParams(MerAddProto.GetServiceInfoByParamsRequest request,
                                           StreamObserver<MerAddProto.CommonResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(GET_SERVICE_INFO_BY_PARAMS_METHOD, getCallOptions()), request, responseObserver);
        }

        @Override
        public void checkRegistRules(MerAddProto.CheckRegistRulesRequest request,
                                     StreamObserver<MerAddProto.CommonResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(CHECK_REGIST_RULES_METHOD, getCallOptions()), request, responseObserver);
        }

        /**
         * Sends the request to addMerchant, and the reply is parsed as CommonResponse through the
         * factory at index 15.
         */
        @Override
        public void addMerchant(MerAddProto.AddMerchantRequest request,
                                StreamObserver<MerAddProto.CommonResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(ADD_MERCHANT_METHOD, getCallOptions()), request, responseObserver);
        }

        /**
         * Sends the request to queryMerItemDetails, and the reply is parsed through the factory at
         * index 17.
         */
        @Override
        public void queryMerItemDetails(MerAddProto.QueryMerItemDetailsRequest request,
                                        StreamObserver<MerAddProto.QueryMerItemDetailsResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(QUERY_MER_ITEM_DETAILS_METHOD, getCallOptions()), request, responseObserver);
        }
    }

    /**
     * Each call holds the calling thread until the call finishes, so this stub should not be used
     * on threads that must not wait.
     */
    public static class BlockingStub extends io.grpc.stub.AbstractStub<BlockingStub>
            implements BlockingService {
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

        /**
         * blockingUnaryCall creates the call from the channel, descriptor and options, then waits
         * for the single response; a non-OK status is thrown as a StatusRuntimeException instead
         * of being returned.
         */
        @Override
        public MerAddProto.CheckSettleAccountNoResponse checkSettleAccountNo(MerAddProto.CheckSettleAccountNoRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), CHECK_SETTLE_ACCOUNT_NO_METHOD, getCallOptions(), request);
        }

        @Override
        public MerAddProto.RegAgeScopeResponse regAgeScope(MerAddProto.RegAgeScopeRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), REG_AGE_SCOPE_METHOD, getCallOptions(), request);
        }

        @Override
        public MerAddProto.BaseInfoCheckResponse baseInfoCheck(MerAddProto.BaseInfoCheckRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), BASE_INFO_CHECK_METHOD, getCallOptions(), request);
        }

        @Override
        public MerAddProto.GetBankAndCnapResponse getBankAndCnap(MerAddProto.GetBankAndCnapRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), GET_BANK_AND_CNAP_METHOD, getCallOptions(), request);
        }

        @Override
        public MerAddProto.GetMerProductListResponse getMerProductList(MerAddProto.GetMerProductListRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), GET_MER_PRODUCT_LIST_METHOD, getCallOptions(), request);
        }

        @Override
        public MerAddProto.CommonResponse getServiceInfoByParams(MerAddProto.GetServiceInfoByParamsRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), GET_SERVICE_INFO_BY_PARAMS_METHOD, getCallOptions(), request);
        }

        @Override
        public MerAddProto.CommonResponse checkRegistRules(MerAddProto.CheckRegistRulesRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), CHECK_REGIST_RULES_METHOD, getCallOptions(), request);
        }

        /**
         * Returns the CommonResponse from addMerchant directly, or throws if the call ends with an
         * error status.
         */
        @Override
        public MerAddProto.CommonResponse addMerchant(MerAddProto.AddMerchantRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), ADD_MERCHANT_METHOD, getCallOptions(), request);
        }

        @Override
        public MerAddProto.QueryMerItemDetailsResponse queryMerItemDetails(MerAddProto.QueryMerItemDetailsRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), QUERY_MER_ITEM_DETAILS_METHOD, getCallOptions(), request);
        }
    }

    /**
     * Each returned future can be cancelled or chained; cancelling it cancels the underlying call.
     */
    public static class FutureStub extends io.grpc.stub.AbstractStub<FutureStub>
            implements FutureService {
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

        /**
         * futureUnaryCall sends the single request and completes the future when the response
         * arrives, or fails it with the call's status exception.
         */
        @Override
        public ListenableFuture<MerAddProto.CheckSettleAccountNoResponse> checkSettleAccountNo(
                MerAddProto.CheckSettleAccountNoRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(CHECK_SETTLE_ACCOUNT_NO_METHOD, getCallOptions()), request);
        }

        @Override
        public ListenableFuture<MerAddProto.RegAgeScopeResponse> regAgeScope(
                MerAddProto.RegAgeScopeRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(REG_AGE_SCOPE_METHOD, getCallOptions()), request);
        }

        @Override
        public ListenableFuture<MerAddProto.BaseInfoCheckResponse> baseInfoCheck(
                MerAddProto.BaseInfoCheckRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(BASE_INFO_CHECK_METHOD, getCallOptions()), request);
        }

        @Override
        public ListenableFuture<MerAddProto.GetBankAndCnapResponse> getBankAndCnap(
                MerAddProto.GetBankAndCnapRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(GET_BANK_AND_CNAP_METHOD, getCallOptions()), request);
        }

        @Override
        public ListenableFuture<MerAddProto.GetMerProductListResponse> getMerProductList(
                MerAddProto.GetMerProductListRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(GET_MER_PRODUCT_LIST_METHOD, getCallOptions()), request);
        }

        @Override
        public ListenableFuture<MerAddProto.CommonResponse> getServiceInfoByParams(
                MerAddProto.GetServiceInfoByParamsRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(GET_SERVICE_INFO_BY_PARAMS_METHOD, getCallOptions()), request);
        }

        @Override
        public ListenableFuture<MerAddProto.CommonResponse> checkRegistRules(
                MerAddProto.CheckRegistRulesRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(CHECK_REGIST_RULES_METHOD, getCallOptions()), request);
        }

        /**
         * Returns a future of CommonResponse for addMerchant, using this stub's call options.
         */
        @Override
        public ListenableFuture<MerAddProto.CommonResponse> addMerchant(
                MerAddProto.AddMerchantRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(ADD_MERCHANT_METHOD, getCallOptions()), request);
        }

        @Override
        public ListenableFuture<MerAddProto.QueryMerItemDetailsResponse> queryMerItemDetails(
                MerAddProto.QueryMerItemDetailsRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(QUERY_MER_ITEM_DETAILS_METHOD, getCallOptions()), request);
        }
    }

    /**
     * One instance exists per registered method and links a gRPC unary handler to the AsyncService
     * method selected by methodId. It also implements the streaming handler interfaces, but
     * bindService registers every method only through asyncUnaryCall.
     */
    private static class MethodHandlers<Req, Resp> implements
            ServerCalls.UnaryMethod<Req, Resp>,
            ServerCalls.ServerStreamingMethod<Req, Resp>,
            ServerCalls.ClientStreamingMethod<Req, Resp>,
            ServerCalls.BidiStreamingMethod<Req, Resp> {
        /**
         * This is the application's service object; all nine handlers created by bindService share
         * it, so it must accept concurrent calls.
         */
        private final AsyncService serviceImpl;
        /**
         * This value is one of the METHODID_* constants, fixed when bindService creates the
         * handler.
         */
        private final int methodId;

        MethodHandlers(AsyncService serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        /**
         * The casts are unchecked; they hold because bindService pairs each method id with the
         * descriptor whose request and response types match the case below. For example, id 3 is
         * registered with GET_BANK_AND_CNAP_METHOD, so the request is already a
         * GetBankAndCnapRequest.
         */
        @SuppressWarnings("unchecked")
        @Override
        public void invoke(Req request, StreamObserver<Resp> responseObserver) {
            switch (methodId) {
                case METHODID_CHECK_SETTLE_ACCOUNT_NO:
                    serviceImpl.checkSettleAccountNo((MerAddProto.CheckSettleAccountNoRequest) request,
                            (StreamObserver<MerAddProto.CheckSettleAccountNoResponse>) responseObserver);
                    break;
                case METHODID_REG_AGE_SCOPE:
                    serviceImpl.regAgeScope((MerAddProto.RegAgeScopeRequest) request,
                            (StreamObserver<MerAddProto.RegAgeScopeResponse>) responseObserver);
                    break;
                case METHODID_BASE_INFO_CHECK:
                    serviceImpl.baseInfoCheck((MerAddProto.BaseInfoCheckRequest) request,
                            (StreamObserver<MerAddProto.BaseInfoCheckResponse>) responseObserver);
                    break;
                case METHODID_GET_BANK_AND_CNAP:
                    serviceImpl.getBankAndCnap((MerAddProto.GetBankAndCnapRequest) request,
                            (StreamObserver<MerAddProto.GetBankAndCnapResponse>) responseObserver);
                    break;
                case METHODID_GET_MER_PRODUCT_LIST:
                    serviceImpl.getMerProductList((MerAddProto.GetMerProductListRequest) request,
                            (StreamObserver<MerAddProto.GetMerProductListResponse>) responseObserver);
                    break;
                case METHODID_GET_SERVICE_INFO_BY_PARAMS:
                    serviceImpl.getServiceInfoByParams((MerAddProto.GetServiceInfoByParamsRequest) request,
                            (StreamObserver<MerAddProto.CommonResponse>) responseObserver);
                    break;
                case METHODID_CHECK_REGIST_RULES:
                    serviceImpl.checkRegistRules((MerAddProto.CheckRegistRulesRequest) request,
                            (StreamObserver<MerAddProto.CommonResponse>) responseObserver);
                    break;
                case METHODID_ADD_MERCHANT:
                    serviceImpl.addMerchant((MerAddProto.AddMerchantRequest) request,
                            (StreamObserver<MerAddProto.CommonResponse>) responseObserver);
                    break;
                case METHODID_QUERY_MER_ITEM_DETAILS:
                    serviceImpl.queryMerItemDetails((MerAddProto.QueryMerItemDetailsRequest) request,
                            (StreamObserver<MerAddProto.QueryMerItemDetailsResponse>) responseObserver);
                    break;
                // This branch is reached only by an id with no case, which bindService never
                // passes, because each METHODID constant has a case.
                default:
                    throw new AssertionError();
            }
        }

        /**
         * This is the streaming entry point, where the client sends a stream. It has no case for
         * any method id, so any call to it throws; all methods here are unary.
         */
        @SuppressWarnings("unchecked")
        @Override
        public StreamObserver<Req> invoke(StreamObserver<Resp> responseObserver) {
            switch (methodId) {
                default:
                    throw new AssertionError();
            }
        }
    }

    /**
     * Supplies empty message instances to the protobuf-nano marshaller, which fills them while
     * parsing. One factory is created per request or response side of each descriptor.
     */
    private static final class MessageFactory<T extends MessageNano>
            implements MessageNanoFactory<T> {
        /**
         * This is one of the *_TYPE or QUERY_* index constants, chosen by the descriptor that
         * creates the factory.
         */
        private final int typeIndex;

        MessageFactory(int typeIndex) {
            this.typeIndex = typeIndex;
        }

        /**
         * Returns a new, empty message each time, so parsed calls never share a message object.
         * The switch maps each index to its message class, and the unchecked cast to T relies on
         * the descriptor having passed the index that matches its generic type.
         */
        @SuppressWarnings("unchecked")
        public T newInstance() {
            MessageNano nano;
            switch (typeIndex) {
                case CHECK_SETTLE_ACCOUNT_NO_REQUEST_TYPE:
                    nano = new MerAddProto.CheckSettleAccountNoRequest();
                    break;
                case CHECK_SETTLE_ACCOUNT_NO_RESPONSE_TYPE:
                    nano = new MerAddProto.CheckSettleAccountNoResponse();
                    break;
                case REG_AGE_SCOPE_REQUEST_TYPE:
                    nano = new MerAddProto.RegAgeScopeRequest();
                    break;
                case REG_AGE_SCOPE_RESPONSE_TYPE:
                    nano = new MerAddProto.RegAgeScopeResponse();
                    break;
                case BASE_INFO_CHECK_REQUEST_TYPE:
                    nano = new MerAddProto.BaseInfoCheckRequest();
                    break;
                case BASE_INFO_CHECK_RESPONSE_TYPE:
                    nano = new MerAddProto.BaseInfoCheckResponse();
                    break;
                case GET_BANK_AND_CNAP_REQUEST_TYPE:
                    nano = new MerAddProto.GetBankAndCnapRequest();
                    break;
                case GET_BANK_AND_CNAP_RESPONSE_TYPE:
                    nano = new MerAddProto.GetBankAndCnapResponse();
                    break;
                case GET_MER_PRODUCT_LIST_REQUEST_TYPE:
                    nano = new MerAddProto.GetMerProductListRequest();
                    break;
                case GET_MER_PRODUCT_LIST_RESPONSE_TYPE:
                    nano = new MerAddProto.GetMerProductListResponse();
                    break;
                case GET_SERVICE_INFO_BY_PARAMS_REQUEST_TYPE:
                    nano = new MerAddProto.GetServiceInfoByParamsRequest();
                    break;
                // Indices 11, 13 and 15 all build CommonResponse, one for each method that replies
                // with it.
                case GET_SERVICE_INFO_BY_PARAMS_RESPONSE_TYPE:
                    nano = new MerAddProto.CommonResponse();
                    break;
                case CHECK_REGIST_RULES_REQUEST_TYPE:
                    nano = new MerAddProto.CheckRegistRulesRequest();
                    break;
                case CHECK_REGIST_RULES_RESPONSE_TYPE:
                    nano = new MerAddProto.CommonResponse();
                    break;
                case ADD_MERCHANT_REQUEST_TYPE:
                    nano = new MerAddProto.AddMerchantRequest();
                    break;
                case ADD_MERCHANT_RESPONSE_TYPE:
                    nano = new MerAddProto.CommonResponse();
                    break;
                case QUERY_MER_ITEM_DETAILS_REQUEST_INDEX:
                    nano = new MerAddProto.QueryMerItemDetailsRequest();
                    break;
                case QUERY_MER_ITEM_DETAILS_RESPONSE_INDEX:
                    nano = new MerAddProto.QueryMerItemDetailsResponse();
                    break;
                // An index with no case throws at the first parse attempt, not when the descriptor
                // is created, because the factory is only consulted while decoding.
                default:
                    throw new AssertionError();
            }
            // The erased cast always succeeds here; a mismatch between the index and T would
            // appear only where the caller uses the result as T.
            return (T) nano;
        }
    }
}
