/*
 * Defines the client and server plumbing for a gRPC service named grpc.ProblemApiService with
 * three unary calls. getProblemType and getComplainter take an Empty, saveProblemInfo takes a
 * Request, and all three answer with a Frame. Each call is described by a MethodDescriptor whose
 * marshallers build fresh protobuf-nano messages through ProblemMessageFactory. Clients get one of
 * three stubs from the static factories; the stubs differ only in how the reply arrives: a
 * StreamObserver callback, a blocking return, or a ListenableFuture. On the server, bindService
 * routes each descriptor to MethodHandlers, which casts the request and forwards it to the
 * matching method of the supplied implementation.
 */
package cn.alrevo.rpc;

import cn.alrevo.rpc.SyncMessages.Empty;
import cn.alrevo.rpc.SyncMessages.Frame;
import cn.alrevo.rpc.SyncMessages.Request;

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

public class ProblemApiGrpc {
    private static final int GET_COMPLAINTER_REQUEST = 4;
    private static final int GET_COMPLAINTER_RESPONSE = 5;
    /**
     * The request marshaller is built with index 4 and the response marshaller with index 5,
     * matching GET_COMPLAINTER_REQUEST and GET_COMPLAINTER_RESPONSE. ProblemMessageFactory turns 4
     * into an Empty and 5 into a Frame, so bytes for this call are parsed into those types.
     */
    public static final MethodDescriptor<Empty, Frame> GET_COMPLAINTER_METHOD = MethodDescriptor.create(MethodDescriptor.MethodType.UNARY, MethodDescriptor.generateFullMethodName("grpc.ProblemApiService", "getComplainter"), NanoUtils.marshaller(new ProblemMessageFactory<>(4)), NanoUtils.marshaller(new ProblemMessageFactory<>(5)));
    private static final int GET_PROBLEM_TYPE_REQUEST = 0;
    private static final int GET_PROBLEM_TYPE_RESPONSE = 1;
    /**
     * Same pattern with indices 0 and 1, giving Empty for requests and Frame for replies.
     * generateFullMethodName joins the parts into "grpc.ProblemApiService/getProblemType", and
     * client and server must both use this name for the call to be matched.
     */
    public static final MethodDescriptor<Empty, Frame> GET_PROBLEM_TYPE_METHOD = MethodDescriptor.create(MethodDescriptor.MethodType.UNARY, MethodDescriptor.generateFullMethodName("grpc.ProblemApiService", "getProblemType"), NanoUtils.marshaller(new ProblemMessageFactory<>(0)), NanoUtils.marshaller(new ProblemMessageFactory<>(1)));
    public static final String SERVICE_NAME = "grpc.ProblemApiService";
    private static final int SAVE_PROBLEM_INFO_REQUEST = 2;
    private static final int SAVE_PROBLEM_INFO_RESPONSE = 3;
    /**
     * Indices 2 and 3 give a Request for the incoming message and a Frame for the reply. Changing
     * an index here without changing the switch in ProblemMessageFactory would parse payloads into
     * the wrong message class.
     */
    public static final MethodDescriptor<Request, Frame> SAVE_PROBLEM_INFO_METHOD = MethodDescriptor.create(MethodDescriptor.MethodType.UNARY, MethodDescriptor.generateFullMethodName("grpc.ProblemApiService", "saveProblemInfo"), NanoUtils.marshaller(new ProblemMessageFactory<>(2)), NanoUtils.marshaller(new ProblemMessageFactory<>(3)));
    /**
     * Handler ids used by bindService and MethodHandlers. They are numbered separately from the
     * marshaller indices above: getProblemType is handler 0 but uses factory indices 0 and 1, and
     * getComplainter is handler 2 but uses 4 and 5.
     */
    private static final int METHODID_GET_PROBLEM_TYPE = 0;
    private static final int METHODID_SAVE_PROBLEM_INFO = 1;
    private static final int METHODID_GET_COMPLAINTER = 2;

    /**
     * Serves both as the async client contract and as the server implementation type that
     * bindService accepts. A unary implementation replies by calling onNext and then onCompleted,
     * or by calling onError, on the observer.
     */
    public interface ProblemApiAsyncClient {
        void getComplainterAsync(Empty empty, StreamObserver<Frame> streamObserver);

        void getProblemTypeAsync(Empty empty, StreamObserver<Frame> streamObserver);

        void saveProblemInfoAsync(Request request, StreamObserver<Frame> streamObserver);
    }

    public interface ProblemApiBlockingClient {
        Frame getComplainterBlocking(Empty empty);

        Frame getProblemTypeBlocking(Empty empty);

        Frame saveProblemInfoBlocking(Request request);
    }

    public interface ProblemApiFutureClient {
        ListenableFuture<Frame> getComplainterFuture(Empty empty);

        ListenableFuture<Frame> saveProblemInfoFuture(Request request);

        ListenableFuture<Frame> getProblemTypeFuture(Empty empty);
    }

    /**
     * Callback-style stub: each call returns at once, and the reply or error is delivered later to
     * the StreamObserver.
     */
    public static class ProblemApiStub extends AbstractStub<ProblemApiStub> implements ProblemApiAsyncClient {
        private ProblemApiStub(Channel channel) {
            super(channel);
        }

        private ProblemApiStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * AbstractStub calls build whenever one of its with-methods, such as a deadline change,
         * needs a copy carrying new CallOptions. Routing through create keeps that copy the same
         * stub type.
         */
        @Override
        protected ProblemApiStub build(Channel channel, CallOptions callOptions) {
            return create(channel, callOptions);
        }

        protected ProblemApiStub create(Channel channel, CallOptions callOptions) {
            return new ProblemApiStub(channel, callOptions);
        }

        /**
         * Opens a new ClientCall for each invocation, carrying this stub's CallOptions such as a
         * deadline.
         */
        public void saveProblemInfoAsync(Request request, StreamObserver<Frame> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(ProblemApiGrpc.SAVE_PROBLEM_INFO_METHOD, getCallOptions()), request, responseObserver);
        }

        public void getProblemTypeAsync(Empty request, StreamObserver<Frame> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(ProblemApiGrpc.GET_PROBLEM_TYPE_METHOD, getCallOptions()), request, responseObserver);
        }

        public void getComplainterAsync(Empty request, StreamObserver<Frame> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(ProblemApiGrpc.GET_COMPLAINTER_METHOD, getCallOptions()), request, responseObserver);
        }
    }

    /**
     * Blocking stub: each method holds the calling thread until the server replies. If the call
     * fails, it throws a StatusRuntimeException instead of returning a Frame.
     */
    public static class ProblemApiBlockingStub extends AbstractStub<ProblemApiBlockingStub> implements ProblemApiBlockingClient {
        private ProblemApiBlockingStub(Channel channel) {
            super(channel);
        }

        private ProblemApiBlockingStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected ProblemApiBlockingStub build(Channel channel, CallOptions callOptions) {
            return create(channel, callOptions);
        }

        protected ProblemApiBlockingStub create(Channel channel, CallOptions callOptions) {
            return new ProblemApiBlockingStub(channel, callOptions);
        }

        /**
         * blockingUnaryCall takes the channel rather than a ClientCall because it creates the call
         * itself.
         */
        public Frame saveProblemInfoBlocking(Request request) {
            return ClientCalls.blockingUnaryCall(getChannel(), ProblemApiGrpc.SAVE_PROBLEM_INFO_METHOD, getCallOptions(), request);
        }

        public Frame getProblemTypeBlocking(Empty request) {
            return ClientCalls.blockingUnaryCall(getChannel(), ProblemApiGrpc.GET_PROBLEM_TYPE_METHOD, getCallOptions(), request);
        }

        public Frame getComplainterBlocking(Empty request) {
            return ClientCalls.blockingUnaryCall(getChannel(), ProblemApiGrpc.GET_COMPLAINTER_METHOD, getCallOptions(), request);
        }
    }

    /**
     * Future stub: each method returns at once with a ListenableFuture that completes with the
     * Frame or fails with the call's error status.
     */
    public static class ProblemApiFutureStub extends AbstractStub<ProblemApiFutureStub> implements ProblemApiFutureClient {
        private ProblemApiFutureStub(Channel channel) {
            super(channel);
        }

        private ProblemApiFutureStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected ProblemApiFutureStub build(Channel channel, CallOptions callOptions) {
            return create(channel, callOptions);
        }

        protected ProblemApiFutureStub create(Channel channel, CallOptions callOptions) {
            return new ProblemApiFutureStub(channel, callOptions);
        }

        public ListenableFuture<Frame> saveProblemInfoFuture(Request request) {
            return ClientCalls.futureUnaryCall(getChannel().newCall(ProblemApiGrpc.SAVE_PROBLEM_INFO_METHOD, getCallOptions()), request);
        }

        public ListenableFuture<Frame> getProblemTypeFuture(Empty request) {
            return ClientCalls.futureUnaryCall(getChannel().newCall(ProblemApiGrpc.GET_PROBLEM_TYPE_METHOD, getCallOptions()), request);
        }

        public ListenableFuture<Frame> getComplainterFuture(Empty request) {
            return ClientCalls.futureUnaryCall(getChannel().newCall(ProblemApiGrpc.GET_COMPLAINTER_METHOD, getCallOptions()), request);
        }
    }

    /**
     * Private constructor, since the class only holds static descriptors, stub types and
     * factories.
     */
    private ProblemApiGrpc() {
    }

    /**
     * The new stub starts with default CallOptions. Deadlines and other options are added through
     * AbstractStub's with-methods, which return new copies.
     */
    public static ProblemApiStub newStub(Channel channel) {
        return new ProblemApiStub(channel);
    }

    public static ProblemApiBlockingStub newBlockingStub(Channel channel) {
        return new ProblemApiBlockingStub(channel);
    }

    public static ProblemApiFutureStub newFutureStub(Channel channel) {
        return new ProblemApiFutureStub(channel);
    }

    /**
     * Registers all three descriptors under SERVICE_NAME, each wrapped as a unary server call
     * whose handler carries the id that picks the target method. For example, a saveProblemInfo
     * request reaches handler id 1, which casts it to Request and calls saveProblemInfoAsync.
     */
    public static ServerServiceDefinition bindService(ProblemApiAsyncClient serviceImpl) {
        return ServerServiceDefinition.builder(SERVICE_NAME).addMethod(GET_PROBLEM_TYPE_METHOD, ServerCalls.asyncUnaryCall(new MethodHandlers<>(serviceImpl, 0))).addMethod(SAVE_PROBLEM_INFO_METHOD, ServerCalls.asyncUnaryCall(new MethodHandlers<>(serviceImpl, 1))).addMethod(GET_COMPLAINTER_METHOD, ServerCalls.asyncUnaryCall(new MethodHandlers<>(serviceImpl, 2))).build();
    }

    // Creates the request or response message for the marshaller with the given index.
    private static final class ProblemMessageFactory<T extends MessageNano> implements MessageNanoFactory<T> {
        /**
         * Holds a marshaller index from 0 to 5, not a handler id. Even indices are request types
         * and odd indices are response types.
         */
        private final int methodId;

        ProblemMessageFactory(int methodId) {
            this.methodId = methodId;
        }

        /**
         * The marshaller calls this for every message it parses, so each message gets its own
         * fresh instance. The unchecked cast to T holds only when the index agrees with the
         * descriptor's type parameter, and an index outside 0 to 5 fails with AssertionError.
         */
        public T newInstance() {
            switch (this.methodId) {
                case 0:
                    return (T) new Empty();
                case 1:
                    return (T) new Frame();
                case 2:
                    return (T) new Request();
                case 3:
                    return (T) new Frame();
                case 4:
                    return (T) new Empty();
                case 5:
                    return (T) new Frame();
                default:
                    throw new AssertionError();
            }
        }
    }

    /**
     * Implements all four server call shapes so one class could back any method kind, though
     * bindService wraps it only with asyncUnaryCall.
     */
    private static class MethodHandlers<Req, Resp> implements ServerCalls.BidiStreamingMethod<Req, Resp>, ServerCalls.ClientStreamingMethod<Req, Resp>, ServerCalls.ServerStreamingMethod<Req, Resp>, ServerCalls.UnaryMethod<Req, Resp> {
        private final int methodId;
        private final ProblemApiAsyncClient serviceImpl;

        public MethodHandlers(ProblemApiAsyncClient serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        /**
         * Entry point for client- and bidi-streaming calls. This service declares no such methods,
         * so every id reaches the AssertionError.
         */
        public StreamObserver<Req> invoke(StreamObserver<Resp> responseObserver) {
            switch (this.methodId) {
                default:
                    throw new AssertionError();
            }
        }

        /**
         * Dispatch for unary calls: the id chosen in bindService selects the method, and the
         * request and raw observer are cast to the types that method's descriptor declares. The
         * request class comes from the descriptor's marshaller, which produces exactly Empty or
         * Request, so the casts match.
         */
        public void invoke(Req request, StreamObserver<Resp> responseObserver) {
            switch (this.methodId) {
                case 0:
                    this.serviceImpl.getProblemTypeAsync((Empty) request, (StreamObserver) responseObserver);
                    return;
                case 1:
                    this.serviceImpl.saveProblemInfoAsync((Request) request, (StreamObserver) responseObserver);
                    return;
                case 2:
                    this.serviceImpl.getComplainterAsync((Empty) request, (StreamObserver) responseObserver);
                    return;
                // Reached only for an id other than 0, 1 or 2, and bindService passes none of
                // those.
                default:
                    throw new AssertionError();
            }
        }
    }
}
