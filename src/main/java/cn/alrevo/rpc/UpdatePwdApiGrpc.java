/*
 * Client and server plumbing for a four-call unary gRPC service, grpc.UpdatePwdApiService, over
 * nano protobuf messages. Each MethodDescriptor pairs a full method path with two marshallers.
 * Before parsing, each marshaller gets a fresh empty message from a NanoMessageFactory keyed by a
 * small integer id. Clients choose a callback, blocking or future stub over a Channel, and every
 * stub method opens a call on the shared descriptor with that stub's CallOptions. On the server,
 * bindService wraps one AsyncApi implementation in a MethodHandlers per call, whose dispatch id
 * routes each request to the matching AsyncApi method.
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

public class UpdatePwdApiGrpc {

    /**
     * Name under which bindService registers all four handlers. The descriptors below repeat it as
     * a literal, so a rename must change both places.
     */
    public static final String SERVICE_NAME = "grpc.UpdatePwdApiService";

    /**
     * Message ids for NanoMessageFactory, one for each request side and each response side of
     * every method. Each is a case label in newInstance, so two equal values would not compile.
     */
    private static final int ID_UPDATE_PWD_INFO_REQUEST = 0;

    private static final int ID_UPDATE_PWD_INFO_RESPONSE = 1;

    private static final int ID_PHONE_VALID_CODE_REQUEST = 2;

    private static final int ID_PHONE_VALID_CODE_RESPONSE = 3;

    private static final int ID_VALID_CODE_REQUEST = 4;

    private static final int ID_VALID_CODE_RESPONSE = 5;

    private static final int ID_SAVE_NEW_PWD_REQUEST = 6;

    private static final int ID_SAVE_NEW_PWD_RESPONSE = 7;

    /**
     * Full name joins service and method with a slash, giving
     * grpc.UpdatePwdApiService/updatePwdInfo. Request id 0 makes the marshaller start from a new
     * UpdatePwdRequest, and response id 1 from a new UpdatePwdResponse.
     */
    public static final MethodDescriptor<UpdatePwdProto.UpdatePwdRequest,
            UpdatePwdProto.UpdatePwdResponse> updatePwdInfoMethod =
            MethodDescriptor.create(
                    MethodDescriptor.MethodType.UNARY,
            MethodDescriptor.generateFullMethodName("grpc.UpdatePwdApiService", "updatePwdInfo"),
                    NanoUtils.marshaller(new NanoMessageFactory<UpdatePwdProto.UpdatePwdRequest>(ID_UPDATE_PWD_INFO_REQUEST)),
                    NanoUtils.marshaller(new NanoMessageFactory<UpdatePwdProto.UpdatePwdResponse>(ID_UPDATE_PWD_INFO_RESPONSE)));

    /**
     * Takes a ValidCodeRequest but answers with the shared UpdatePwdResponse, so ids 2 and 3 map
     * to those two classes.
     */
    public static final MethodDescriptor<UpdatePwdProto.ValidCodeRequest,
            UpdatePwdProto.UpdatePwdResponse> phoneValidCodeMethod =
            MethodDescriptor.create(
                    MethodDescriptor.MethodType.UNARY,
            MethodDescriptor.generateFullMethodName("grpc.UpdatePwdApiService", "phoneValidCode"),
                    NanoUtils.marshaller(new NanoMessageFactory<UpdatePwdProto.ValidCodeRequest>(ID_PHONE_VALID_CODE_REQUEST)),
                    NanoUtils.marshaller(new NanoMessageFactory<UpdatePwdProto.UpdatePwdResponse>(ID_PHONE_VALID_CODE_RESPONSE)));

    /**
     * Same message shapes as phoneValidCodeMethod. Only the method name and ids 4 and 5 differ, so
     * the server tells the two calls apart by path alone.
     */
    public static final MethodDescriptor<UpdatePwdProto.ValidCodeRequest,
            UpdatePwdProto.UpdatePwdResponse> validCodeMethod =
            MethodDescriptor.create(
                    MethodDescriptor.MethodType.UNARY,
            MethodDescriptor.generateFullMethodName("grpc.UpdatePwdApiService", "validCode"),
                    NanoUtils.marshaller(new NanoMessageFactory<UpdatePwdProto.ValidCodeRequest>(ID_VALID_CODE_REQUEST)),
                    NanoUtils.marshaller(new NanoMessageFactory<UpdatePwdProto.UpdatePwdResponse>(ID_VALID_CODE_RESPONSE)));

    /**
     * Reuses UpdatePwdRequest as updatePwdInfoMethod does, with its own ids 6 and 7.
     */
    public static final MethodDescriptor<UpdatePwdProto.UpdatePwdRequest,
            UpdatePwdProto.UpdatePwdResponse> saveNewPwdMethod =
            MethodDescriptor.create(
                    MethodDescriptor.MethodType.UNARY,
            MethodDescriptor.generateFullMethodName("grpc.UpdatePwdApiService", "saveNewPwd"),
                    NanoUtils.marshaller(new NanoMessageFactory<UpdatePwdProto.UpdatePwdRequest>(ID_SAVE_NEW_PWD_REQUEST)),
                    NanoUtils.marshaller(new NanoMessageFactory<UpdatePwdProto.UpdatePwdResponse>(ID_SAVE_NEW_PWD_RESPONSE)));

    /**
     * Dispatch ids for MethodHandlers, separate from the message ids above. Each bindService entry
     * passes one, and MethodHandlers.invoke switches on it.
     */
    private static final int SERVER_METHOD_UPDATE_PWD_INFO = 0;

    private static final int SERVER_METHOD_PHONE_VALID_CODE = 1;

    private static final int SERVER_METHOD_VALID_CODE = 2;

    private static final int SERVER_METHOD_SAVE_NEW_PWD = 3;

    /**
     * Only static members and nested types are meant to be used, so instances are blocked.
     */
    private UpdatePwdApiGrpc() {
    }

    /**
     * Callback stub. It starts with default CallOptions, and AbstractStub's with-methods derive
     * copies through build.
     */
    public static AsyncStub newStub(Channel channel) {
        return new AsyncStub(channel);
    }

    /**
     * Each call waits on the calling thread for the single response. A failed call surfaces as an
     * exception thrown by ClientCalls.blockingUnaryCall.
     */
    public static BlockingStub newBlockingStub(Channel channel) {
        return new BlockingStub(channel);
    }

    /**
     * Each call returns a ListenableFuture at once instead of blocking or taking an observer.
     */
    public static FutureStub newFutureStub(Channel channel) {
        return new FutureStub(channel);
    }

    /**
     * All four handlers share one api instance and differ only in dispatch id. A descriptor paired
     * with the wrong id would route requests to the wrong AsyncApi method. For example, an
     * UpdatePwdRequest reaching phoneValidCode would fail the cast to ValidCodeRequest.
     */
    public static ServerServiceDefinition bindService(
            final AsyncApi api) {
        return ServerServiceDefinition.builder(SERVICE_NAME)
                .addMethod(
                        updatePwdInfoMethod,
                        ServerCalls.asyncUnaryCall(
                                new MethodHandlers<UpdatePwdProto.UpdatePwdRequest,
                                        UpdatePwdProto.UpdatePwdResponse>(
                                        api, SERVER_METHOD_UPDATE_PWD_INFO)))
                .addMethod(
                        phoneValidCodeMethod,
                        ServerCalls.asyncUnaryCall(
                                new MethodHandlers<UpdatePwdProto.ValidCodeRequest,
                                        UpdatePwdProto.UpdatePwdResponse>(
                                        api, SERVER_METHOD_PHONE_VALID_CODE)))
                .addMethod(
                        validCodeMethod,
                        ServerCalls.asyncUnaryCall(
                                new MethodHandlers<UpdatePwdProto.ValidCodeRequest,
                                        UpdatePwdProto.UpdatePwdResponse>(
                                        api, SERVER_METHOD_VALID_CODE)))
                .addMethod(
                        saveNewPwdMethod,
                        ServerCalls.asyncUnaryCall(
                                new MethodHandlers<UpdatePwdProto.UpdatePwdRequest,
                                        UpdatePwdProto.UpdatePwdResponse>(
                                        api, SERVER_METHOD_SAVE_NEW_PWD)))
                .build();
    }

    /**
     * Server contract, also implemented by AsyncStub on the client side. Each method must end its
     * call through responseObserver, usually onNext once then onCompleted, or onError.
     */
    public static interface AsyncApi {

        public void updatePwdInfo(UpdatePwdProto.UpdatePwdRequest request,
                io.grpc.stub.StreamObserver<UpdatePwdProto.UpdatePwdResponse> responseObserver);

        public void phoneValidCode(UpdatePwdProto.ValidCodeRequest request,
                io.grpc.stub.StreamObserver<UpdatePwdProto.UpdatePwdResponse> responseObserver);

        public void validCode(UpdatePwdProto.ValidCodeRequest request,
                io.grpc.stub.StreamObserver<UpdatePwdProto.UpdatePwdResponse> responseObserver);

        public void saveNewPwd(UpdatePwdProto.UpdatePwdRequest request,
                io.grpc.stub.StreamObserver<UpdatePwdProto.UpdatePwdResponse> responseObserver);
    }

    /**
     * Synchronous form used by BlockingStub; each method returns the single response or throws.
     */
    public static interface BlockingApi {

        public UpdatePwdProto.UpdatePwdResponse updatePwdInfo(UpdatePwdProto.UpdatePwdRequest request);

        public UpdatePwdProto.UpdatePwdResponse phoneValidCode(UpdatePwdProto.ValidCodeRequest request);

        public UpdatePwdProto.UpdatePwdResponse validCode(UpdatePwdProto.ValidCodeRequest request);

        public UpdatePwdProto.UpdatePwdResponse saveNewPwd(UpdatePwdProto.UpdatePwdRequest request);
    }

    /**
     * Form used by FutureStub; each method returns without waiting.
     */
    public static interface FutureApi {

        public ListenableFuture<UpdatePwdProto.UpdatePwdResponse> updatePwdInfo(
                UpdatePwdProto.UpdatePwdRequest request);

        public ListenableFuture<UpdatePwdProto.UpdatePwdResponse> phoneValidCode(
                UpdatePwdProto.ValidCodeRequest request);

        public ListenableFuture<UpdatePwdProto.UpdatePwdResponse> validCode(
                UpdatePwdProto.ValidCodeRequest request);

        public ListenableFuture<UpdatePwdProto.UpdatePwdResponse> saveNewPwd(
                UpdatePwdProto.UpdatePwdRequest request);
    }

    /**
     * Client side of AsyncApi. Every method opens a new call on the stub's channel with its
     * current CallOptions.
     */
    public static class AsyncStub extends AbstractStub<AsyncStub> implements AsyncApi {

        private AsyncStub(Channel channel) {
            super(channel);
        }

        private AsyncStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * AbstractStub calls this when options change, so derived stubs keep this type and the
         * same channel.
         */
        @Override
        protected AsyncStub build(Channel channel, CallOptions callOptions) {
            return new AsyncStub(channel, callOptions);
        }

        /**
         * Returns without waiting. The single response, or the error, is delivered later to
         * responseObserver.
         */
        @Override
        public void updatePwdInfo(UpdatePwdProto.UpdatePwdRequest request,
                                  io.grpc.stub.StreamObserver<UpdatePwdProto.UpdatePwdResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(updatePwdInfoMethod, getCallOptions()), request, responseObserver);
        }

        @Override
        public void phoneValidCode(UpdatePwdProto.ValidCodeRequest request,
                                   io.grpc.stub.StreamObserver<UpdatePwdProto.UpdatePwdResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(phoneValidCodeMethod, getCallOptions()), request, responseObserver);
        }

        @Override
        public void validCode(UpdatePwdProto.ValidCodeRequest request,
                              io.grpc.stub.StreamObserver<UpdatePwdProto.UpdatePwdResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(validCodeMethod, getCallOptions()), request, responseObserver);
        }

        @Override
        public void saveNewPwd(UpdatePwdProto.UpdatePwdRequest request,
                               io.grpc.stub.StreamObserver<UpdatePwdProto.UpdatePwdResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(saveNewPwdMethod, getCallOptions()), request, responseObserver);
        }
    }

    /**
     * Every method here holds the calling thread until the call finishes.
     */
    public static class BlockingStub extends AbstractStub<BlockingStub> implements BlockingApi {

        private BlockingStub(Channel channel) {
            super(channel);
        }

        private BlockingStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected BlockingStub build(Channel channel, CallOptions callOptions) {
            return new BlockingStub(channel, callOptions);
        }

        /**
         * Blocks until the server answers. Deadlines or cancellation come only from this stub's
         * CallOptions.
         */
        @Override
        public UpdatePwdProto.UpdatePwdResponse updatePwdInfo(UpdatePwdProto.UpdatePwdRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), updatePwdInfoMethod, getCallOptions(), request);
        }

        @Override
        public UpdatePwdProto.UpdatePwdResponse phoneValidCode(UpdatePwdProto.ValidCodeRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), phoneValidCodeMethod, getCallOptions(), request);
        }

        @Override
        public UpdatePwdProto.UpdatePwdResponse validCode(UpdatePwdProto.ValidCodeRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), validCodeMethod, getCallOptions(), request);
        }

        @Override
        public UpdatePwdProto.UpdatePwdResponse saveNewPwd(UpdatePwdProto.UpdatePwdRequest request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), saveNewPwdMethod, getCallOptions(), request);
        }
    }

    /**
     * Every method here hands back a future bound to a freshly opened call.
     */
    public static class FutureStub extends AbstractStub<FutureStub> implements FutureApi {

        private FutureStub(Channel channel) {
            super(channel);
        }

        private FutureStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected FutureStub build(Channel channel, CallOptions callOptions) {
            return new FutureStub(channel, callOptions);
        }

        /**
         * The future completes with the response or fails with the call's status, and cancelling
         * it cancels the call.
         */
        @Override
        public ListenableFuture<UpdatePwdProto.UpdatePwdResponse> updatePwdInfo(
                UpdatePwdProto.UpdatePwdRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(updatePwdInfoMethod, getCallOptions()), request);
        }

        @Override
        public ListenableFuture<UpdatePwdProto.UpdatePwdResponse> phoneValidCode(
                UpdatePwdProto.ValidCodeRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(phoneValidCodeMethod, getCallOptions()), request);
        }

        @Override
        public ListenableFuture<UpdatePwdProto.UpdatePwdResponse> validCode(
                UpdatePwdProto.ValidCodeRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(validCodeMethod, getCallOptions()), request);
        }

        @Override
        public ListenableFuture<UpdatePwdProto.UpdatePwdResponse> saveNewPwd(
                UpdatePwdProto.UpdatePwdRequest request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(saveNewPwdMethod, getCallOptions()), request);
        }
    }

    /**
     * Adapts AsyncApi to the ServerCalls handler interfaces. Each instance serves one registered
     * method, fixed by the id given at construction.
     */
    private static class MethodHandlers<Req, Resp> implements
            ServerCalls.UnaryMethod<Req, Resp>,
            ServerCalls.ServerStreamingMethod<Req, Resp>,
            ServerCalls.ClientStreamingMethod<Req, Resp>,
            ServerCalls.BidiStreamingMethod<Req, Resp> {
        private final AsyncApi serviceImpl;
        private final int methodId;

        public MethodHandlers(AsyncApi serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        /**
         * The unchecked casts hold only because bindService pairs each id with a descriptor of
         * matching types. For example, id 1 goes with phoneValidCodeMethod, whose marshaller
         * yields a ValidCodeRequest. An id with no case throws AssertionError.
         */
        @Override
        @SuppressWarnings("unchecked")
        public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
            switch (methodId) {
                case SERVER_METHOD_UPDATE_PWD_INFO:
                    serviceImpl.updatePwdInfo((UpdatePwdProto.UpdatePwdRequest) request,
                            (io.grpc.stub.StreamObserver<UpdatePwdProto.UpdatePwdResponse>) responseObserver);
                    break;
                case SERVER_METHOD_PHONE_VALID_CODE:
                    serviceImpl.phoneValidCode((UpdatePwdProto.ValidCodeRequest) request,
                            (io.grpc.stub.StreamObserver<UpdatePwdProto.UpdatePwdResponse>) responseObserver);
                    break;
                case SERVER_METHOD_VALID_CODE:
                    serviceImpl.validCode((UpdatePwdProto.ValidCodeRequest) request,
                            (io.grpc.stub.StreamObserver<UpdatePwdProto.UpdatePwdResponse>) responseObserver);
                    break;
                case SERVER_METHOD_SAVE_NEW_PWD:
                    serviceImpl.saveNewPwd((UpdatePwdProto.UpdatePwdRequest) request,
                            (io.grpc.stub.StreamObserver<UpdatePwdProto.UpdatePwdResponse>) responseObserver);
                    break;
                default:
                    throw new AssertionError();
            }
        }

        /**
         * Stream-form entry required by the streaming interfaces. bindService registers only unary
         * calls, so no id has a case here and any call throws AssertionError.
         */
        @Override
        @SuppressWarnings("unchecked")
        public io.grpc.stub.StreamObserver<Req> invoke(
                io.grpc.stub.StreamObserver<Resp> responseObserver) {
            switch (methodId) {
                default:
                    throw new AssertionError();
            }
        }
    }

    /**
     * Gives a marshaller a new empty message for each parse, chosen by id. T must be the class its
     * id yields, because the cast in newInstance is not checked at runtime.
     */
    private static final class NanoMessageFactory<T extends MessageNano>
            implements MessageNanoFactory<T> {

        private final int id;

        NanoMessageFactory(int id) {
            this.id = id;
        }

        @SuppressWarnings("unchecked") // Guaranteeing type safety via switch.
        public T newInstance() {
            // Classes that appear on several methods still get separate ids. For example, ids 1,
            // 3, 5 and 7 all yield UpdatePwdResponse.
            switch (id) {
                case ID_UPDATE_PWD_INFO_REQUEST:
                    return (T) new UpdatePwdProto.UpdatePwdRequest();

                case ID_UPDATE_PWD_INFO_RESPONSE:
                    return (T) new UpdatePwdProto.UpdatePwdResponse();

                case ID_PHONE_VALID_CODE_REQUEST:
                    return (T) new UpdatePwdProto.ValidCodeRequest();

                case ID_PHONE_VALID_CODE_RESPONSE:
                    return (T) new UpdatePwdProto.UpdatePwdResponse();

                case ID_VALID_CODE_REQUEST:
                    return (T) new UpdatePwdProto.ValidCodeRequest();

                case ID_VALID_CODE_RESPONSE:
                    return (T) new UpdatePwdProto.UpdatePwdResponse();

                case ID_SAVE_NEW_PWD_REQUEST:
                    return (T) new UpdatePwdProto.UpdatePwdRequest();

                case ID_SAVE_NEW_PWD_RESPONSE:
                    return (T) new UpdatePwdProto.UpdatePwdResponse();

                // Reached only if a factory is built with an id outside 0 to 7.
                default:
                    throw new AssertionError();
            }
        }
    }
}
