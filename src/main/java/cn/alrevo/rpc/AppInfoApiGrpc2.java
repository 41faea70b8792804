/*
 * Defines the client and server gRPC bindings for one unary call, checkAppInfo on
 * grpc.AppInfoApiService, which takes a CommonMessages.Name and answers with an
 * AppInfoProto.AppInfoReply, both carried as nano protobuf messages. CHECK_APP_INFO_METHOD is the
 * descriptor that both sides share. Clients reach it through one of three stubs built from a
 * Channel (callback, blocking or future style), and servers expose an AsyncApi implementation
 * through bindService. The marshallers call MessageFactory for an empty message to decode into,
 * while MethodHandlers routes an incoming server call to checkAppInfoAsync by its method id.
 */
package cn.alrevo.rpc;

import io.grpc.protobuf.nano.NanoUtils;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;

public class AppInfoApiGrpc2 {

    /**
     * Must stay equal to the service part of the literal in CHECK_APP_INFO_METHOD, because
     * bindService builds the definition under this name and adds a method whose full name carries
     * the literal.
     */
    public static final String SERVICE_NAME = "grpc.AppInfoApiService";
    /**
     * Ids 0 and 1 select which message MessageFactory creates; METHOD_ID shares the value 0 but is
     * only compared inside MethodHandlers, so the two sets never mix.
     */
    private final static int REQUEST_ID = 0;
    private final static int RESPONSE_ID = 1;
    private final static int METHOD_ID = 0;
    /**
     * The full name resolves to "grpc.AppInfoApiService/checkAppInfo"; the request marshaller
     * decodes into a fresh Name from factory id 0 and the response marshaller into a fresh
     * AppInfoReply from id 1.
     */
    public static final io.grpc.MethodDescriptor<CommonMessages.Name,
            AppInfoProto.AppInfoReply> CHECK_APP_INFO_METHOD =
            io.grpc.MethodDescriptor.create(io.grpc.MethodDescriptor.MethodType.UNARY,
                    io.grpc.MethodDescriptor.generateFullMethodName(
                            "grpc.AppInfoApiService", "checkAppInfo"),
                    io.grpc.protobuf.nano.NanoUtils.marshaller(
                            new MessageFactory<CommonMessages.Name>(REQUEST_ID)),
                    NanoUtils.marshaller(
                            new MessageFactory<AppInfoProto.AppInfoReply>(RESPONSE_ID)));


    /**
     * Only static members are used, so no instance is created.
     */
    private AppInfoApiGrpc2() {
    }


    public interface AsyncApi {

        void checkAppInfoAsync(CommonMessages.Name request,
                               StreamObserver<AppInfoProto.AppInfoReply> responseObserver);

    }


    public interface BlockingApi {


        AppInfoProto.AppInfoReply checkAppInfo(CommonMessages.Name request);

    }


    public interface FutureApi {


        com.google.common.util.concurrent.ListenableFuture<AppInfoProto.AppInfoReply> checkAppInfoFuture(
                CommonMessages.Name request);

    }


    /**
     * Each factory wraps the channel with default CallOptions; per-call settings such as deadlines
     * come from the AbstractStub with-methods, which call build to return a new stub.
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
         * Called by AbstractStub when a with-method changes the options, so the copy keeps the
         * stub type and the same channel.
         */
        @Override
        protected AsyncStub build(io.grpc.Channel channel,
                                  io.grpc.CallOptions callOptions) {
            return new AsyncStub(channel, callOptions);
        }

        @Override
        public void checkAppInfoAsync(CommonMessages.Name request,
                                      StreamObserver<AppInfoProto.AppInfoReply> responseObserver) {
            // Returns at once; the reply arrives through responseObserver's onNext and
            // onCompleted, or a failure through onError.
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(CHECK_APP_INFO_METHOD, getCallOptions()), request, responseObserver);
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
        public AppInfoProto.AppInfoReply checkAppInfo(CommonMessages.Name request) {
            // Blocks the calling thread until the server replies, and throws a
            // StatusRuntimeException instead of returning when the call fails.
            return ClientCalls.blockingUnaryCall(
                    getChannel(), CHECK_APP_INFO_METHOD, getCallOptions(), request);
        }
    }


    public static class FutureStub extends AbstractStub<FutureStub>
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
        public com.google.common.util.concurrent.ListenableFuture<AppInfoProto.AppInfoReply> checkAppInfoFuture(
                CommonMessages.Name request) {
            // The future completes with the reply or fails with the call's error status;
            // cancelling it cancels the call.
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(CHECK_APP_INFO_METHOD, getCallOptions()), request);
        }
    }

    /**
     * Passed to NanoUtils.marshaller so that each decode starts from a new, cleared message of the
     * right type.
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
            // Any id other than 0 or 1 reaches the AssertionError, since this service has one
            // request type and one response type.
            switch (methodId) {

                case REQUEST_ID:
                    instance = new CommonMessages.Name();
                    break;
                case RESPONSE_ID:
                    instance = new AppInfoProto.AppInfoReply();
                    break;
                default:
                    throw new AssertionError();
            }
            // The cast is unchecked and holds only because the descriptor pairs id 0 with a Name
            // factory and id 1 with an AppInfoReply factory.
            return (T) instance;
        }
    }

    /**
     * ServerCalls.asyncUnaryCall adapts the handler to the unary call shape, so each incoming
     * request goes to serviceApi.checkAppInfoAsync, which must finish the call through the
     * observer it receives.
     */
    public static io.grpc.ServerServiceDefinition bindService(
            final AsyncApi serviceApi) {
        return io.grpc.ServerServiceDefinition.builder(SERVICE_NAME)

                .addMethod(
                        CHECK_APP_INFO_METHOD,
                        ServerCalls.asyncUnaryCall(
                                new MethodHandlers<
                                        CommonMessages.Name,
                                        AppInfoProto.AppInfoReply>(
                                        serviceApi, METHOD_ID)))

                .build();
    }

    /**
     * Implements all four call shapes, but bindService registers it only as unary, so only the
     * two-argument invoke is reached for this service.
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
            switch (methodId) {

                case METHOD_ID:
                    serviceApi.checkAppInfoAsync((CommonMessages.Name) request,
                            (StreamObserver<AppInfoProto.AppInfoReply>) responseObserver);
                    break;

                default:
                    throw new AssertionError();
            }
        }

        @SuppressWarnings("unchecked")
        public StreamObserver<Req> invoke(StreamObserver<Resp> responseObserver) {
            // With no streaming methods declared, every id falls to the AssertionError.
            switch (methodId) {

                default:
                    throw new AssertionError();
            }
        }
    }
}
