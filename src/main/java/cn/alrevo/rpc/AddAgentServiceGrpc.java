package cn.alrevo.rpc;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.nano.MessageNano;

import cn.alrevo.rpc.Messages.Catalog;
import cn.alrevo.rpc.Messages.Group;
import cn.alrevo.rpc.Messages.Labels;
import cn.alrevo.rpc.Messages.MessageWrapper;
import cn.alrevo.rpc.Messages.ResultWrapper;
import cn.alrevo.rpc.Messages.Text;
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
public class AddAgentServiceGrpc {

    private AddAgentServiceGrpc() {}

    public static final String SERVICE_NAME = "agent.AddAgentService";

    // Static method descriptors that strictly reflect the proto.
    private static final int ADD_AGENT_INFO_ID = 0;
    private static final int ADD_AGENT_INFO_RESPONSE_ID = 1;
    private static final int BASE_INFO_CHECK_ID = 2;
    private static final int BASE_INFO_CHECK_RESPONSE_ID = 3;
    private static final int SELECT_HAPPY_BACK_ID = 4;
    private static final int SELECT_HAPPY_BACK_RESPONSE_ID = 5;

    public static final MethodDescriptor<Messages.Catalog,
            Messages.ResultWrapper> ADD_AGENT_INFO_METHOD =
            MethodDescriptor.create(
                    MethodDescriptor.MethodType.UNARY,
                    MethodDescriptor.generateFullMethodName(
                            "agent.AddAgentService", "addAgentInfo"),
                    NanoUtils.marshaller(new NanoMessageFactory<Catalog>(ADD_AGENT_INFO_ID)),
                    NanoUtils.marshaller(new NanoMessageFactory<ResultWrapper>(ADD_AGENT_INFO_RESPONSE_ID)));

    public static final MethodDescriptor<Messages.Labels,
            Messages.MessageWrapper> BASE_INFO_CHECK_METHOD =
            MethodDescriptor.create(
                    MethodDescriptor.MethodType.UNARY,
                    MethodDescriptor.generateFullMethodName(
                            "agent.AddAgentService", "baseInfoCheck"),
                    NanoUtils.marshaller(new NanoMessageFactory<Labels>(BASE_INFO_CHECK_ID)),
                    NanoUtils.marshaller(new NanoMessageFactory<MessageWrapper>(BASE_INFO_CHECK_RESPONSE_ID)));

    public static final MethodDescriptor<Messages.Text,
            Messages.Group> SELECT_HAPPY_BACK_METHOD =
            MethodDescriptor.create(
                    MethodDescriptor.MethodType.UNARY,
                    MethodDescriptor.generateFullMethodName(
                            "agent.AddAgentService", "selectHappyBack"),
                    NanoUtils.marshaller(new NanoMessageFactory<Text>(SELECT_HAPPY_BACK_ID)),
                    NanoUtils.marshaller(new NanoMessageFactory<Group>(SELECT_HAPPY_BACK_RESPONSE_ID)));

    /**
     * Creates a new async stub that supports all call types for the service
     */
    public static AddAgentServiceStub newStub(Channel channel) {
        return new AddAgentServiceStub(channel);
    }

    /**
     * Creates a new blocking-style stub that supports all types of calls on the service
     */
    public static AddAgentServiceBlockingStub newBlockingStub(Channel channel) {
        return new AddAgentServiceBlockingStub(channel);
    }

    /**
     * Creates a new ListenableFuture-style stub that supports unary calls on the service
     */
    public static AddAgentServiceFutureStub newFutureStub(Channel channel) {
        return new AddAgentServiceFutureStub(channel);
    }

    /**
     * Create a {@link ServerServiceDefinition} for this service.
     */
    public static ServerServiceDefinition bindService(
            final AddAgentServiceAsyncApi serviceApi) {
        return ServerServiceDefinition.builder("agent.AddAgentService")
                .addMethod(
                        ADD_AGENT_INFO_METHOD,
                        ServerCalls.asyncUnaryCall(
                                new MethodHandlers<
                                        Catalog,
                                        ResultWrapper>(
                                        serviceApi, SERVER_ADD_AGENT_INFO_ID)))
                .addMethod(
                        BASE_INFO_CHECK_METHOD,
                        ServerCalls.asyncUnaryCall(
                                new MethodHandlers<
                                        Labels,
                                        MessageWrapper>(
                                        serviceApi, SERVER_BASE_INFO_CHECK_ID)))
                .addMethod(
                        SELECT_HAPPY_BACK_METHOD,
                        ServerCalls.asyncUnaryCall(
                                new MethodHandlers<
                                        Text,
                                        Group>(
                                        serviceApi, SERVER_SELECT_HAPPY_BACK_ID))).build();
    }

    private static final int SERVER_ADD_AGENT_INFO_ID = 0;
    private static final int SERVER_BASE_INFO_CHECK_ID = 1;
    private static final int SERVER_SELECT_HAPPY_BACK_ID = 2;

    /**
     * Interface exported by the server.
     */
    public interface AddAgentServiceAsyncApi {

        void addAgentInfo(Catalog request,
                          StreamObserver<ResultWrapper> responseObserver);

        void baseInfoCheck(Labels request,
                           StreamObserver<MessageWrapper> responseObserver);

        void selectHappyBack(Text request,
                             StreamObserver<Group> responseObserver);
    }

    /**
     * Interface exported by the server.
     */
    public interface AddAgentServiceBlockingApi {

        ResultWrapper addAgentInfo(Catalog request);

        MessageWrapper baseInfoCheck(Labels request);

        Group selectHappyBack(Text request);
    }

    /**
     * Interface exported by the server.
     */
    public interface AddAgentServiceFutureApi {

        ListenableFuture<ResultWrapper> addAgentInfo(
                Catalog request);

        ListenableFuture<MessageWrapper> baseInfoCheck(
                Labels request);

        ListenableFuture<Group> selectHappyBack(
                Text request);
    }

    /**
     * Stub implementation for agent.AddAgentService
     */
    public static class AddAgentServiceStub extends AbstractStub<AddAgentServiceStub>
            implements AddAgentServiceAsyncApi {

        private AddAgentServiceStub(Channel channel) {
            super(channel);
        }

        private AddAgentServiceStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected AddAgentServiceStub build(Channel channel, CallOptions callOptions) {
            return new AddAgentServiceStub(channel, callOptions);
        }

        @Override
        public void addAgentInfo(Catalog request,
                                 StreamObserver<ResultWrapper> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(ADD_AGENT_INFO_METHOD, getCallOptions()), request, responseObserver);
        }

        @Override
        public void baseInfoCheck(Labels request,
                                  StreamObserver<MessageWrapper> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(BASE_INFO_CHECK_METHOD, getCallOptions()), request, responseObserver);
        }

        @Override
        public void selectHappyBack(Text request,
                                    StreamObserver<Group> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(SELECT_HAPPY_BACK_METHOD, getCallOptions()), request, responseObserver);
        }
    }

    /**
     * Stub implementation for agent.AddAgentService
     */
    public static class AddAgentServiceBlockingStub extends AbstractStub<AddAgentServiceBlockingStub>
            implements AddAgentServiceBlockingApi {

        private AddAgentServiceBlockingStub(Channel channel) {
            super(channel);
        }

        private AddAgentServiceBlockingStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected AddAgentServiceBlockingStub build(Channel channel, CallOptions callOptions) {
            return new AddAgentServiceBlockingStub(channel, callOptions);
        }

        @Override
        public ResultWrapper addAgentInfo(Catalog request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), ADD_AGENT_INFO_METHOD, getCallOptions(), request);
        }

        @Override
        public MessageWrapper baseInfoCheck(Labels request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), BASE_INFO_CHECK_METHOD, getCallOptions(), request);
        }

        @Override
        public Group selectHappyBack(Text request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), SELECT_HAPPY_BACK_METHOD, getCallOptions(), request);
        }
    }

    /**
     * Stub implementation for agent.AddAgentService
     */
    public static class AddAgentServiceFutureStub extends AbstractStub<AddAgentServiceFutureStub>
            implements AddAgentServiceFutureApi {

        private AddAgentServiceFutureStub(Channel channel) {
            super(channel);
        }

        private AddAgentServiceFutureStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected AddAgentServiceFutureStub build(Channel channel, CallOptions callOptions) {
            return new AddAgentServiceFutureStub(channel, callOptions);
        }

        @Override
        public ListenableFuture<ResultWrapper> addAgentInfo(
                Catalog request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(ADD_AGENT_INFO_METHOD, getCallOptions()), request);
        }

        @Override
        public ListenableFuture<MessageWrapper> baseInfoCheck(
                Labels request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(BASE_INFO_CHECK_METHOD, getCallOptions()), request);
        }

        @Override
        public ListenableFuture<Group> selectHappyBack(
                Text request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(SELECT_HAPPY_BACK_METHOD, getCallOptions()), request);
        }
    }

    private static class MethodHandlers<Req, Resp> implements
            ServerCalls.UnaryMethod<Req, Resp>,
            ServerCalls.ServerStreamingMethod<Req, Resp>,
            ServerCalls.ClientStreamingMethod<Req, Resp>,
            ServerCalls.BidiStreamingMethod<Req, Resp> {
        private final AddAgentServiceAsyncApi serviceImpl;
        private final int methodId;

        public MethodHandlers(AddAgentServiceAsyncApi serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void invoke(Req request, StreamObserver<Resp> responseObserver) {
            switch (methodId) {
                case SERVER_ADD_AGENT_INFO_ID:
                    serviceImpl.addAgentInfo((Catalog) request,
                            (StreamObserver<ResultWrapper>) responseObserver);
                    break;
                case SERVER_BASE_INFO_CHECK_ID:
                    serviceImpl.baseInfoCheck((Labels) request,
                            (StreamObserver<MessageWrapper>) responseObserver);
                    break;
                case SERVER_SELECT_HAPPY_BACK_ID:
                    serviceImpl.selectHappyBack((Text) request,
                            (StreamObserver<Group>) responseObserver);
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
                case ADD_AGENT_INFO_ID:
                    return (T) new Catalog();
                case ADD_AGENT_INFO_RESPONSE_ID:
                    return (T) new ResultWrapper();
                case BASE_INFO_CHECK_ID:
                    return (T) new Labels();
                case BASE_INFO_CHECK_RESPONSE_ID:
                    return (T) new MessageWrapper();
                case SELECT_HAPPY_BACK_ID:
                    return (T) new Text();
                case SELECT_HAPPY_BACK_RESPONSE_ID:
                    return (T) new Group();
                default:
                    throw new AssertionError();
            }
        }
    }
}
