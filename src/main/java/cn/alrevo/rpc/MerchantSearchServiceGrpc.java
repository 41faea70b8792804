/*
 * Defines the client and server gRPC bindings for the unary service "agent.MerchantSearchService",
 * whose three methods exchange protobuf-nano messages from ProfitSettingMessage. Each method's
 * MethodDescriptor joins its wire name with marshallers backed by MessageFactory, which builds
 * empty messages from an integer index. Clients reach the methods through the async, blocking and
 * future stubs built on a Channel. Servers register an AsyncService through bindService, where
 * MethodHandlers sends each decoded request to the method selected by its method id.
 */
package cn.alrevo.rpc;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.nano.MessageNano;

import io.grpc.MethodDescriptor;
import io.grpc.protobuf.nano.MessageNanoFactory;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;

public class MerchantSearchServiceGrpc {

    /**
     * bindService registers under this name, and each descriptor repeats the same literal, so a
     * rename must change all of them together.
     */
    public static final String SERVICE_NAME = "agent.MerchantSearchService";
    // Message type indices used by MessageFactory
    private static final int GET_MPAGE_INFO_RPC_REQUEST_MARSHALLER_INDEX = 0;
    private static final int GET_MPAGE_INFO_RPC_RESPONSE_MARSHALLER_INDEX = 1;
    private static final int GET_BP_ID_REQUEST_MARSHALLER_INDEX = 2;
    private static final int GET_BP_ID_RESPONSE_MARSHALLER_INDEX = 3;
    private static final int GET_AGENT_SERVICES_REQUEST_MARSHALLER_INDEX = 4;
    private static final int GET_AGENT_SERVICES_RESPONSE_MARSHALLER_INDEX = 5;
    // Method ids dispatched by MethodHandlers
    private static final int METHODID_GET_MPAGE_INFO_RPC = 0;
    private static final int METHODID_GET_BP_ID = 1;
    private static final int METHODID_GET_AGENT_SERVICES = 2;

    /**
     * The full method name is "agent.MerchantSearchService/getMpageInfoRpc". The request type is
     * Item and the reply type is Result, built by factory indices 0 and 1.
     */
    public static final MethodDescriptor<ProfitSettingMessage.Item,
            ProfitSettingMessage.Result> GET_MPAGE_INFO_RPC_METHOD =
    MethodDescriptor.create(
            MethodDescriptor.MethodType.UNARY,
            MethodDescriptor.generateFullMethodName(
                    "agent.MerchantSearchService", "getMpageInfoRpc"),
            io.grpc.protobuf.nano.NanoUtils.<ProfitSettingMessage.Item>marshaller(
                    new MessageFactory<>(GET_MPAGE_INFO_RPC_REQUEST_MARSHALLER_INDEX)),
            io.grpc.protobuf.nano.NanoUtils.<ProfitSettingMessage.Result>marshaller(
                    new MessageFactory<>(GET_MPAGE_INFO_RPC_RESPONSE_MARSHALLER_INDEX)));

    /**
     * Uses indices 2 and 3, so the marshallers parse GetBpIdRequest and GetBpIdResponse.
     */
    public static final MethodDescriptor<ProfitSettingMessage.GetBpIdRequest,
            ProfitSettingMessage.GetBpIdResponse> GET_BP_ID_METHOD =
    MethodDescriptor.create(
            MethodDescriptor.MethodType.UNARY,
            MethodDescriptor.generateFullMethodName(
                    "agent.MerchantSearchService", "getBpId"),
            io.grpc.protobuf.nano.NanoUtils.<ProfitSettingMessage.GetBpIdRequest>marshaller(
                    new MessageFactory<>(GET_BP_ID_REQUEST_MARSHALLER_INDEX)),
            io.grpc.protobuf.nano.NanoUtils.<ProfitSettingMessage.GetBpIdResponse>marshaller(
                    new MessageFactory<>(GET_BP_ID_RESPONSE_MARSHALLER_INDEX)));

    /**
     * The private constructor means all use goes through the static members and nested types.
     */
    private MerchantSearchServiceGrpc() {
    }

    /**
     * The stub returns immediately and delivers each response through the caller's StreamObserver.
     */
    public static AsyncStub newAsyncStub(
            io.grpc.Channel channel) {
        return new AsyncStub(channel);
    }

    /**
     * The stub waits on the calling thread for each response and throws a status exception on
     * failure.
     */
    public static BlockingStub newBlockingStub(
            io.grpc.Channel channel) {
        return new BlockingStub(channel);
    }

    /**
     * The stub returns a ListenableFuture per call, completed with the response or the call's
     * error.
     */
    public static FutureStub newFutureStub(
            io.grpc.Channel channel) {
        return new FutureStub(channel);
    }

    /**
     * Registers all three descriptors as unary handlers, each with a MethodHandlers that carries
     * its method id. GET_AGENT_SERVICES_METHOD is declared further down the class, but it is
     * assigned during class initialization, which finishes before this method can run.
     */
    public static io.grpc.ServerServiceDefinition bindService(
            final AsyncService serviceImpl) {
        return io.grpc.ServerServiceDefinition.builder(SERVICE_NAME)
                .addMethod(GET_MPAGE_INFO_RPC_METHOD, ServerCalls.asyncUnaryCall(
                        new MethodHandlers<>(
                                serviceImpl, METHODID_GET_MPAGE_INFO_RPC)))
                .addMethod(GET_BP_ID_METHOD, ServerCalls.asyncUnaryCall(
                        new MethodHandlers<>(
                                serviceImpl, METHODID_GET_BP_ID)))
                .addMethod(GET_AGENT_SERVICES_METHOD, ServerCalls.asyncUnaryCall(
                        new MethodHandlers<>(
                                serviceImpl, METHODID_GET_AGENT_SERVICES)))
                .build();
    }

    /**
     * This is the server contract dispatched by MethodHandlers and also implemented by AsyncStub;
     * each method answers through its observer.
     */
    public interface AsyncService {

        void getMpageInfoRpc(ProfitSettingMessage.Item request,
                             StreamObserver<ProfitSettingMessage.Result> responseObserver);

        void getBpId(ProfitSettingMessage.GetBpIdRequest request,
                     StreamObserver<ProfitSettingMessage.GetBpIdResponse> responseObserver);

        /**
         * Takes a ProfitSettingRequest and replies with a ProfitSettingResponse, which are parsed
         * by factory indices 4 and 5.
         */
        void getAgentServices(ProfitSettingMessage.ProfitSettingRequest request,
                              StreamObserver<ProfitSettingMessage.ProfitSettingResponse> responseObserver);
    }

    public interface BlockingService {

        ProfitSettingMessage.Result getMpageInfoRpc(ProfitSettingMessage.Item request);

        ProfitSettingMessage.GetBpIdResponse getBpId(ProfitSettingMessage.GetBpIdRequest request);

        ProfitSettingMessage.ProfitSettingResponse getAgentServices(ProfitSettingMessage.ProfitSettingRequest request);
    }

    public interface FutureService {

        ListenableFuture<ProfitSettingMessage.Result> getMpageInfoRpc(
                ProfitSettingMessage.Item request);

        ListenableFuture<ProfitSettingMessage.GetBpIdResponse> getBpId(
                ProfitSettingMessage.GetBpIdRequest request);

        ListenableFuture<ProfitSettingMessage.ProfitSettingResponse> getAgentServices(
                ProfitSettingMessage.ProfitSettingRequest request);
    }

    /**
     * AbstractStub's with* methods derive reconfigured copies through build, leaving this stub
     * unchanged.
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
         * AbstractStub calls this to create copies carrying new CallOptions over the same channel.
         */
        @Override
        protected AsyncStub build(io.grpc.Channel channel,
                                  io.grpc.CallOptions callOptions) {
            return new AsyncStub(channel, callOptions);
        }

        /**
         * Opens a new call for each request with this stub's options; the result or error arrives
         * later on responseObserver.
         */
        @Override
        public void getMpageInfoRpc(ProfitSettingMessage.Item request,
                                    StreamObserver<ProfitSettingMessage.Result> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(GET_MPAGE_INFO_RPC_METHOD, getCallOptions()), request, responseObserver);
        }

        @Override
        public void getBpId(ProfitSettingMessage.GetBpIdRequest request,
                            StreamObserver<ProfitSettingMessage.GetBpIdResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(GET_BP_ID_METHOD, getCallOptions()), request, responseObserver);
        }

        @Override
        public void getAgentServices(ProfitSettingMessage.ProfitSettingRequest request,
                                     StreamObserver<ProfitSettingMessage.ProfitSettingResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(GET_AGENT_SERVICES_METHOD, getCallOptions()), request, responseObserver);
        }
    }

    /**
     * Each call blocks the caller until it completes.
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
         * blockingUnaryCall waits for the single Result and throws a StatusRuntimeException if the
         * call ends with an error status.
         */
        @Override
        public ProfitSettingMessage.Result getMpageInfoRpc(ProfitSettingMessage.Item request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), GET_MPAGE_INFO_RPC_METHOD, getCallOptions(), request);
        }

        @Override
        public ProfitSettingMessage.GetBpIdResponse getBpId(ProfitSettingMessage.GetBpIdRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), GET_BP_ID_METHOD, getCallOptions(), request);
        }

        @Override
        public ProfitSettingMessage.ProfitSettingResponse getAgentServices(ProfitSettingMessage.ProfitSettingRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), GET_AGENT_SERVICES_METHOD, getCallOptions(), request);
        }
    }

    /**
     * Cancelling a returned future cancels the call behind it.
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
         * futureUnaryCall sends the single Item and completes the future with the Result or with
         * the call's failure.
         */
        @Override
        public ListenableFuture<ProfitSettingMessage.Result> getMpageInfoRpc(
                ProfitSettingMessage.Item request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(GET_MPAGE_INFO_RPC_METHOD, getCallOptions()), request);
        }

        @Override
        public ListenableFuture<ProfitSettingMessage.GetBpIdResponse> getBpId(
                ProfitSettingMessage.GetBpIdRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(GET_BP_ID_METHOD, getCallOptions()), request);
        }

        @Override
        public ListenableFuture<ProfitSettingMessage.ProfitSettingResponse> getAgentServices(
                ProfitSettingMessage.ProfitSettingRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(GET_AGENT_SERVICES_METHOD, getCallOptions()), request);
        }
    }

    /**
     * One instance exists per registered method; all of them share serviceImpl, so the
     * implementation sees concurrent calls. Only the unary invoke is reached through bindService.
     */
    private static class MethodHandlers<Req, Resp> implements
            ServerCalls.UnaryMethod<Req, Resp>,
            ServerCalls.ServerStreamingMethod<Req, Resp>,
            ServerCalls.ClientStreamingMethod<Req, Resp>,
            ServerCalls.BidiStreamingMethod<Req, Resp> {
        private final AsyncService serviceImpl;
        private final int methodId;

        MethodHandlers(AsyncService serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        /**
         * The casts are unchecked but hold because bindService pairs each id with the descriptor
         * of matching types; for example, id 1 is registered with GET_BP_ID_METHOD.
         */
        @SuppressWarnings("unchecked")
        @Override
        public void invoke(Req request, StreamObserver<Resp> responseObserver) {
            switch (methodId) {
                case METHODID_GET_MPAGE_INFO_RPC:
                    serviceImpl.getMpageInfoRpc((ProfitSettingMessage.Item) request,
                            (StreamObserver<ProfitSettingMessage.Result>) responseObserver);
                    break;
                case METHODID_GET_BP_ID:
                    serviceImpl.getBpId((ProfitSettingMessage.GetBpIdRequest) request,
                            (StreamObserver<ProfitSettingMessage.GetBpIdResponse>) responseObserver);
                    break;
                case METHODID_GET_AGENT_SERVICES:
                    serviceImpl.getAgentServices((ProfitSettingMessage.ProfitSettingRequest) request,
                            (StreamObserver<ProfitSettingMessage.ProfitSettingResponse>) responseObserver);
                    break;
                default:
                    throw new AssertionError();
            }
        }

        /**
         * This streaming entry point has no cases, so any call to it throws; every method of this
         * service is unary.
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
     * The request is parsed as ProfitSettingRequest and the reply as ProfitSettingResponse,
     * through factory indices 4 and 5. Since this static field comes after MethodHandlers in the
     * source, it is still assigned before any stub or bindService call can read it.
     */
    public static final MethodDescriptor<ProfitSettingMessage.ProfitSettingRequest,
            ProfitSettingMessage.ProfitSettingResponse> GET_AGENT_SERVICES_METHOD =
    MethodDescriptor.create(
            MethodDescriptor.MethodType.UNARY,
            MethodDescriptor.generateFullMethodName(
                    "agent.MerchantSearchService", "getAgentServices"),
            io.grpc.protobuf.nano.NanoUtils.<ProfitSettingMessage.ProfitSettingRequest>marshaller(
                    new MessageFactory<>(GET_AGENT_SERVICES_REQUEST_MARSHALLER_INDEX)),
            io.grpc.protobuf.nano.NanoUtils.<ProfitSettingMessage.ProfitSettingResponse>marshaller(
                    new MessageFactory<>(GET_AGENT_SERVICES_RESPONSE_MARSHALLER_INDEX)));

    /**
     * Gives the protobuf-nano marshaller a fresh empty message to parse into; one factory exists
     * per side of each descriptor.
     */
    private static final class MessageFactory<T extends MessageNano>
            implements MessageNanoFactory<T> {
        private final int typeIndex;

        MessageFactory(int typeIndex) {
            this.typeIndex = typeIndex;
        }

        /**
         * Returns a new message on each call, so concurrent parses never share an instance. The
         * unchecked cast is correct only when the index matches the descriptor's generic type.
         */
        @SuppressWarnings("unchecked")
        public T newInstance() {
            MessageNano nano;
            switch (typeIndex) {
                case GET_MPAGE_INFO_RPC_REQUEST_MARSHALLER_INDEX:
                    nano = new ProfitSettingMessage.Item();
                    break;
                case GET_MPAGE_INFO_RPC_RESPONSE_MARSHALLER_INDEX:
                    nano = new ProfitSettingMessage.Result();
                    break;
                case GET_BP_ID_REQUEST_MARSHALLER_INDEX:
                    nano = new ProfitSettingMessage.GetBpIdRequest();
                    break;
                case GET_BP_ID_RESPONSE_MARSHALLER_INDEX:
                    nano = new ProfitSettingMessage.GetBpIdResponse();
                    break;
                case GET_AGENT_SERVICES_REQUEST_MARSHALLER_INDEX:
                    nano = new ProfitSettingMessage.ProfitSettingRequest();
                    break;
                case GET_AGENT_SERVICES_RESPONSE_MARSHALLER_INDEX:
                    nano = new ProfitSettingMessage.ProfitSettingResponse();
                    break;
                // An index with no case fails on the first parse through this factory, not when
                // the descriptor is built.
                default:
                    throw new AssertionError();
            }
            // Because generics are erased, this cast never fails here; a wrong index would show up
            // as a ClassCastException where the result is used.
            return (T) nano;
        }
    }
}
