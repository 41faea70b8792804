/*
 * Provides the gRPC plumbing for the grpc.PosNameApiService service, which has two unary methods,
 * getPosName and getHardProduct, each with its own PosNameProto request and response class. The
 * static factories hand out asynchronous, blocking or future-based stubs that all send through the
 * same two MethodDescriptors. bindService routes server-side calls to a PosNameApi implementation
 * through MethodHandlers, which dispatch on a method ID. NanoMessageFactory creates the empty
 * messages that the nano marshallers parse into, picking the class by a type ID.
 */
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

public class PosNameApiGrpc {
    /**
     * Type IDs for NanoMessageFactory: each request takes an even value and its response the next
     * odd one. They are numbered independently of METHODID_GET_POS_NAME and
     * METHODID_GET_HARD_PRODUCT, and each needs a case in newInstance or that call throws
     * AssertionError.
     */
    private static final int GET_POS_NAME_REQUEST_ID = 0;
    private static final int GET_POS_NAME_RESPONSE_ID = 1;
    private static final int GET_HARD_PRODUCT_REQUEST_ID = 2;
    private static final int GET_HARD_PRODUCT_RESPONSE_ID = 3;

    /**
     * Descriptor whose full name is "grpc.PosNameApiService/getPosName"; IDs 0 and 1 make its
     * marshallers parse into PosNameRequest and PosNameResponse, matching the generic types
     * declared here.
     */
    public static final MethodDescriptor<PosNameProto.PosNameRequest,
            PosNameProto.PosNameResponse> GET_POS_NAME_METHOD =
            MethodDescriptor.create(
                    MethodDescriptor.MethodType.UNARY,
                    MethodDescriptor.generateFullMethodName(
                            "grpc.PosNameApiService", "getPosName"),
                    NanoUtils.marshaller(new NanoMessageFactory<PosNameProto.PosNameRequest>(GET_POS_NAME_REQUEST_ID)),
                    NanoUtils.marshaller(new NanoMessageFactory<PosNameProto.PosNameResponse>(GET_POS_NAME_RESPONSE_ID)));
    /**
     * Same layout with IDs 2 and 3 for HardProductRequest and HardProductResponse under
     * "grpc.PosNameApiService/getHardProduct".
     */
    public static final MethodDescriptor<PosNameProto.HardProductRequest,
            PosNameProto.HardProductResponse> GET_HARD_PRODUCT_METHOD =
            MethodDescriptor.create(
                    MethodDescriptor.MethodType.UNARY,
                    MethodDescriptor.generateFullMethodName(
                            "grpc.PosNameApiService", "getHardProduct"),
                    NanoUtils.marshaller(new NanoMessageFactory<PosNameProto.HardProductRequest>(GET_HARD_PRODUCT_REQUEST_ID)),
                    NanoUtils.marshaller(new NanoMessageFactory<PosNameProto.HardProductResponse>(GET_HARD_PRODUCT_RESPONSE_ID)));

    /**
     * Names the definition that bindService builds; it must stay equal to the service part of both
     * descriptor names above.
     */
    public static final String SERVICE_NAME = "grpc.PosNameApiService";

    /**
     * Holder for static members only, so it is never instantiated.
     */
    private PosNameApiGrpc() {}

    /**
     * Each factory returns a new stub on the channel with default CallOptions; per-call settings
     * are applied afterwards through AbstractStub's copy methods, which go through build.
     */
    public static PosNameApiGrpc.PosNameApiStub newStub(Channel channel) {
        return new PosNameApiGrpc.PosNameApiStub(channel);
    }

    /**
     * Calls on this stub keep the calling thread waiting until the reply or an error comes back.
     */
    public static PosNameApiGrpc.PosNameApiBlockingStub newBlockingStub(
            Channel channel) {
        return new PosNameApiGrpc.PosNameApiBlockingStub(channel);
    }

    /**
     * Calls on this stub return a ListenableFuture straight away.
     */
    public static PosNameApiGrpc.PosNameApiFutureStub newFutureStub(
            Channel channel) {
        return new PosNameApiGrpc.PosNameApiFutureStub(channel);
    }

    /**
     * Interface that a server implements and the async stub also implements; results go to the
     * observer rather than being returned.
     */
    public static interface PosNameApi {
        public void getPosName(PosNameProto.PosNameRequest request,
                               StreamObserver<PosNameProto.PosNameResponse> responseObserver);
        public void getHardProduct(PosNameProto.HardProductRequest request,
                               StreamObserver<PosNameProto.HardProductResponse> responseObserver);
    }

    /**
     * Synchronous form of both calls, returning the response directly.
     */
    public static interface PosNameApiBlockingClient {
        public PosNameProto.PosNameResponse getPosName(PosNameProto.PosNameRequest request);
        public PosNameProto.HardProductResponse getHardProduct(PosNameProto.HardProductRequest request);
    }

    /**
     * Future-based form of both calls; each future completes with the response or the call's
     * error.
     */
    public static interface PosNameApiFutureClient {
        public ListenableFuture<PosNameProto.PosNameResponse> getPosName(
                PosNameProto.PosNameRequest request);
        public ListenableFuture<PosNameProto.HardProductResponse> getHardProduct(
                PosNameProto.HardProductRequest request);
    }

    /**
     * Asynchronous client: each method starts the call and returns before the reply arrives.
     */
    public static class PosNameApiStub extends AbstractStub<PosNameApiGrpc.PosNameApiStub>
            implements PosNameApiGrpc.PosNameApi {
        private PosNameApiStub(Channel channel) {
            super(channel);
        }

        private PosNameApiStub(Channel channel,
                               CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * Lets AbstractStub make reconfigured copies, such as one with a deadline, that stay
         * PosNameApiStub instances and leave this stub unchanged.
         */
        @java.lang.Override
        protected PosNameApiGrpc.PosNameApiStub build(Channel channel,
                                                              CallOptions callOptions) {
            return new PosNameApiGrpc.PosNameApiStub(channel, callOptions);
        }

        @java.lang.Override
        public void getPosName(PosNameProto.PosNameRequest request,
                                  StreamObserver<PosNameProto.PosNameResponse> responseObserver) {
            // A new ClientCall is created for each invocation; the response or error is delivered
            // later to responseObserver.
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(GET_POS_NAME_METHOD, getCallOptions()), request, responseObserver);
        }
        @java.lang.Override
        public void getHardProduct(PosNameProto.HardProductRequest request,
                               StreamObserver<PosNameProto.HardProductResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(GET_HARD_PRODUCT_METHOD, getCallOptions()), request, responseObserver);
        }
    }

    /**
     * <pre>
     * a blocking-style stub for service to make calls
     * </pre>
     */
    public static class PosNameApiBlockingStub extends AbstractStub<PosNameApiGrpc.PosNameApiBlockingStub>
            implements PosNameApiGrpc.PosNameApiBlockingClient {
        private PosNameApiBlockingStub(Channel channel) {
            super(channel);
        }

        private PosNameApiBlockingStub(Channel channel,
                                       CallOptions callOptions) {
            super(channel, callOptions);
        }

        @java.lang.Override
        protected PosNameApiGrpc.PosNameApiBlockingStub build(Channel channel,
                                                                      CallOptions callOptions) {
            return new PosNameApiGrpc.PosNameApiBlockingStub(channel, callOptions);
        }

        @java.lang.Override
        public PosNameProto.PosNameResponse getPosName(PosNameProto.PosNameRequest request) {
            // Waits for the single reply and returns it; a failed call is thrown as
            // StatusRuntimeException.
            return ClientCalls.blockingUnaryCall(
                    getChannel(), GET_POS_NAME_METHOD, getCallOptions(), request);
        }
        @java.lang.Override
        public PosNameProto.HardProductResponse getHardProduct(PosNameProto.HardProductRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), GET_HARD_PRODUCT_METHOD, getCallOptions(), request);
        }
    }

    /**
     * <pre>
     * an ListenableFuture-style stub for service to make calls
     * </pre>
     */
    public static class PosNameApiFutureStub extends AbstractStub<PosNameApiGrpc.PosNameApiFutureStub>
            implements PosNameApiGrpc.PosNameApiFutureClient {
        private PosNameApiFutureStub(Channel channel) {
            super(channel);
        }

        private PosNameApiFutureStub(Channel channel,
                                     CallOptions callOptions) {
            super(channel, callOptions);
        }

        @java.lang.Override
        protected PosNameApiGrpc.PosNameApiFutureStub build(Channel channel,
                                                                    CallOptions callOptions) {
            return new PosNameApiGrpc.PosNameApiFutureStub(channel, callOptions);
        }

        @java.lang.Override
        public ListenableFuture<PosNameProto.PosNameResponse> getPosName(
                PosNameProto.PosNameRequest request) {
            // Returns at once; the future completes with the response or fails with the call's
            // status, and cancelling it cancels the call.
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(GET_POS_NAME_METHOD, getCallOptions()), request);
        }
        @java.lang.Override
        public ListenableFuture<PosNameProto.HardProductResponse> getHardProduct(
                PosNameProto.HardProductRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(GET_HARD_PRODUCT_METHOD, getCallOptions()), request);
        }
    }

    /**
     * IDs for MethodHandlers dispatch, paired one to one with the descriptors in bindService.
     */
    private static final int METHODID_GET_POS_NAME = 0;
    private static final int METHODID_GET_HARD_PRODUCT = 1;

    /**
     * Server adapter holding the shared implementation and one method ID; bindService wraps it
     * only with asyncUnaryCall, so the unary invoke is the one used.
     */
    private static class MethodHandlers<Req, Resp> implements
            ServerCalls.UnaryMethod<Req, Resp>,
            ServerCalls.ServerStreamingMethod<Req, Resp>,
            ServerCalls.ClientStreamingMethod<Req, Resp>,
            ServerCalls.BidiStreamingMethod<Req, Resp> {
        private final PosNameApiGrpc.PosNameApi serviceImpl;
        private final int methodId;

        public MethodHandlers(PosNameApiGrpc.PosNameApi serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        @java.lang.Override
        @java.lang.SuppressWarnings("unchecked")
        public void invoke(Req request, StreamObserver<Resp> responseObserver) {
            // The unchecked casts rely on bindService pairing ID 0 with GET_POS_NAME_METHOD and ID
            // 1 with GET_HARD_PRODUCT_METHOD, so each request already is the PosNameProto type
            // named in its branch; another pairing would throw ClassCastException here.
            switch (methodId) {
                case METHODID_GET_POS_NAME:
                    serviceImpl.getPosName((PosNameProto.PosNameRequest) request,
                            (StreamObserver<PosNameProto.PosNameResponse>) responseObserver);
                    break;
                case METHODID_GET_HARD_PRODUCT:
                    serviceImpl.getHardProduct((PosNameProto.HardProductRequest) request,
                            (StreamObserver<PosNameProto.HardProductResponse>) responseObserver);
                    break;
                default:
                    throw new AssertionError();
            }
        }

        @java.lang.Override
        @java.lang.SuppressWarnings("unchecked")
        public StreamObserver<Req> invoke(
                StreamObserver<Resp> responseObserver) {
            // This service has no streaming methods, so this entry point throws AssertionError for
            // any ID.
            switch (methodId) {
                default:
                    throw new AssertionError();
            }
        }
    }

    /**
     * Registers both methods under SERVICE_NAME, each with its own MethodHandlers around the same
     * serviceImpl; the returned definition is what a server adds to route these calls.
     */
    public static ServerServiceDefinition bindService(
            final PosNameApiGrpc.PosNameApi serviceImpl) {
        return ServerServiceDefinition.builder(SERVICE_NAME)
                .addMethod(
                        GET_POS_NAME_METHOD,
                        ServerCalls.asyncUnaryCall(
                                new PosNameApiGrpc.MethodHandlers<
                                        PosNameProto.PosNameRequest,
                                        PosNameProto.PosNameResponse>(
                                        serviceImpl, METHODID_GET_POS_NAME)))
                .addMethod(
                        GET_HARD_PRODUCT_METHOD,
                        ServerCalls.asyncUnaryCall(
                                new PosNameApiGrpc.MethodHandlers<
                                        PosNameProto.HardProductRequest,
                                        PosNameProto.HardProductResponse>(
                                        serviceImpl, METHODID_GET_HARD_PRODUCT)))
                .build();
    }
    /**
     * Factory that the nano marshallers call to get an empty message to parse into; typeId is
     * fixed at construction and every call returns a new object.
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
            // Example: the factory made with GET_HARD_PRODUCT_RESPONSE_ID (3) returns a new
            // HardProductResponse each time, while any ID outside 0 to 3 reaches the default
            // branch.
            switch (typeId) {
                case GET_POS_NAME_REQUEST_ID:
                    instance = new PosNameProto.PosNameRequest();
                    break;
                case GET_POS_NAME_RESPONSE_ID:
                    instance = new PosNameProto.PosNameResponse();
                    break;
                case GET_HARD_PRODUCT_REQUEST_ID:
                    instance = new PosNameProto.HardProductRequest();
                    break;
                case GET_HARD_PRODUCT_RESPONSE_ID:
                    instance = new PosNameProto.HardProductResponse();
                    break;
                default:
                    throw new AssertionError();
            }

            // The cast is unchecked because T is erased, so a typeId that does not match T only
            // fails as a ClassCastException where the result is used.
            return (T) instance;
        }
    }
}
