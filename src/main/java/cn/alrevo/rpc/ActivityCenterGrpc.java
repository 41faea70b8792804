/*
 * Defines the gRPC plumbing for the grpc.ActivityCenterService service: four unary methods, each
 * described by a MethodDescriptor that pairs a full method name with nano-protobuf marshallers for
 * one request class and one response class. Clients pick one of three stubs from the static
 * factories, which run the same descriptors as an asynchronous observer callback, a blocking
 * return, or a ListenableFuture. On the server side, bindService wraps an ActivityCenter
 * implementation in MethodHandlers keyed by a method ID, so each incoming call is cast and routed
 * to the matching interface method. NanoMessageFactory supplies the empty message objects the
 * marshallers parse into, choosing the class by a type ID.
 */
package cn.alrevo.rpc;

import cn.alrevo.rpc.proto.message.SuperPushProto;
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

public class ActivityCenterGrpc {
    /**
     * Type IDs read only by NanoMessageFactory.newInstance: each value picks one message class,
     * with a request on an even number and its response on the next odd one. They are numbered
     * separately from the METHODID constants further down, so both sets start at 0. Every value
     * here needs its own case in that switch, or newInstance throws AssertionError for it.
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
     * Descriptor for the unary getServiceInfo call; generateFullMethodName joins service and
     * method with a slash, giving "grpc.ActivityCenterService/getServiceInfo", the path client and
     * server must agree on. Type ID 0 makes the request marshaller parse into a new
     * SuperPushProto.KeyValue, and ID 1 makes the response marshaller use SuperPushProto.Order.
     * The generic types and the IDs must name the same classes, or the unchecked cast in
     * newInstance fails later where the message is used.
     */
    public static final MethodDescriptor<SuperPushProto.KeyValue,
            SuperPushProto.Order> GET_SERVICE_INFO_METHOD =
            MethodDescriptor.create(
                    MethodDescriptor.MethodType.UNARY,
                    MethodDescriptor.generateFullMethodName(
                            "grpc.ActivityCenterService", "getServiceInfo"),
                    NanoUtils.marshaller(new NanoMessageFactory<SuperPushProto.KeyValue>(GET_SERVICE_INFO_REQUEST_ID)),
                    NanoUtils.marshaller(new NanoMessageFactory<SuperPushProto.Order>(GET_SERVICE_INFO_RESPONSE_ID)));

    /**
     * Same pattern with IDs 2 and 3: requests become SuperPushProto.Header and responses
     * SuperPushProto.Booking under "grpc.ActivityCenterService/getActivitySubsidiesBalance".
     */
    public static final MethodDescriptor<SuperPushProto.Header,
            SuperPushProto.Booking> GET_SUBSIDIES_BALANCE_METHOD =
            MethodDescriptor.create(
                    MethodDescriptor.MethodType.UNARY,
                    MethodDescriptor.generateFullMethodName(
                            "grpc.ActivityCenterService", "getActivitySubsidiesBalance"),
                    NanoUtils.marshaller(new NanoMessageFactory<SuperPushProto.Header>(GET_SUBSIDIES_BALANCE_REQUEST_ID)),
                    NanoUtils.marshaller(new NanoMessageFactory<SuperPushProto.Booking>(GET_SUBSIDIES_BALANCE_RESPONSE_ID)));

    /**
     * IDs 4 and 5 map this method's request to SuperPushProto.Event and its response to
     * SuperPushProto.Itinerary.
     */
    public static final MethodDescriptor<SuperPushProto.Event,
            SuperPushProto.Itinerary> GET_SUBSIDIES_DETAIL_METHOD =
            MethodDescriptor.create(
                    MethodDescriptor.MethodType.UNARY,
                    MethodDescriptor.generateFullMethodName(
                            "grpc.ActivityCenterService", "getActivitySubsidiesDetail"),
                    NanoUtils.marshaller(new NanoMessageFactory<SuperPushProto.Event>(GET_SUBSIDIES_DETAIL_REQUEST_ID)),
                    NanoUtils.marshaller(new NanoMessageFactory<SuperPushProto.Itinerary>(GET_SUBSIDIES_DETAIL_RESPONSE_ID)));

    /**
     * IDs 6 and 7 map the outActivitySubsidiesBalance request to SuperPushProto.Contact and its
     * response to SuperPushProto.Profile.
     */
    public static final MethodDescriptor<SuperPushProto.Contact,
            SuperPushProto.Profile> OUT_SUBSIDIES_BALANCE_METHOD =
            MethodDescriptor.create(
                    MethodDescriptor.MethodType.UNARY,
                    MethodDescriptor.generateFullMethodName(
                            "grpc.ActivityCenterService", "outActivitySubsidiesBalance"),
                    NanoUtils.marshaller(new NanoMessageFactory<SuperPushProto.Contact>(OUT_SUBSIDIES_BALANCE_REQUEST_ID)),
                    NanoUtils.marshaller(new NanoMessageFactory<SuperPushProto.Profile>(OUT_SUBSIDIES_BALANCE_RESPONSE_ID)));


    /**
     * bindService uses this to name the server definition; it repeats the service literal inside
     * every descriptor's full name, so changing one without the others makes the registered name
     * and the method paths disagree.
     */
    public static final String SERVICE_NAME = "grpc.ActivityCenterService";

    /**
     * Only the static members are used, so the holder is never instantiated.
     */
    private ActivityCenterGrpc() {}

    /**
     * Each factory call builds a fresh stub on the given channel with default CallOptions; options
     * such as deadlines are added later through AbstractStub's with... methods, which return
     * copies made by build.
     */
    public static ActivityCenterGrpc.ActivityCenterStub newStub(Channel channel) {
        return new ActivityCenterGrpc.ActivityCenterStub(channel);
    }


    /**
     * Same channel binding as newStub, but each call on the returned stub waits until its response
     * arrives.
     */
    public static ActivityCenterGrpc.ActivityCenterBlockingStub newBlockingStub(Channel channel) {
        return new ActivityCenterGrpc.ActivityCenterBlockingStub(channel);
    }


    /**
     * Returns a stub whose calls hand back a ListenableFuture instead of blocking or taking an
     * observer.
     */
    public static ActivityCenterGrpc.ActivityCenterFutureStub newFutureStub(Channel channel) {
        return new ActivityCenterGrpc.ActivityCenterFutureStub(channel);
    }


    /**
     * Contract that a server implementation fulfils and that the asynchronous stub also
     * implements: each method receives one request and reports its single result or error through
     * the given StreamObserver instead of a return value.
     */
    public interface ActivityCenter {
        public void getServiceInfo(SuperPushProto.KeyValue request,
                           StreamObserver<SuperPushProto.Order> responseObserver);
        public void getActivitySubsidiesBalance(SuperPushProto.Header request,
                                   StreamObserver<SuperPushProto.Booking> responseObserver);
        public void getActivitySubsidiesDetail(SuperPushProto.Event request,
                                  StreamObserver<SuperPushProto.Itinerary> responseObserver);
        public void outActivitySubsidiesBalance(SuperPushProto.Contact request,
                                   StreamObserver<SuperPushProto.Profile> responseObserver);
    }

    /**
     * Synchronous view of the same four calls, where the response is the return value and the
     * calling thread waits for it.
     */
    public interface ActivityCenterBlockingClient {
        public SuperPushProto.Order getServiceInfo(SuperPushProto.KeyValue request);
        public SuperPushProto.Booking getActivitySubsidiesBalance(SuperPushProto.Header request);
        public SuperPushProto.Itinerary getActivitySubsidiesDetail(SuperPushProto.Event request);
        public SuperPushProto.Profile outActivitySubsidiesBalance(SuperPushProto.Contact request);
    }

    /**
     * Same four calls, each returning a ListenableFuture that completes with the response or fails
     * with the call's error.
     */
    public interface ActivityCenterFutureClient {
        public ListenableFuture<SuperPushProto.Order> getServiceInfo(SuperPushProto.KeyValue request);
        public ListenableFuture<SuperPushProto.Booking> getActivitySubsidiesBalance(SuperPushProto.Header request);
        public ListenableFuture<SuperPushProto.Itinerary> getActivitySubsidiesDetail(SuperPushProto.Event request);
        public ListenableFuture<SuperPushProto.Profile> outActivitySubsidiesBalance(SuperPushProto.Contact request);
    }

    /**
     * Client stub that starts each call and returns at once; every call made through this instance
     * reuses the channel and CallOptions held by AbstractStub.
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
         * AbstractStub calls this when a reconfigured copy is requested, for example with a new
         * deadline, so the copy keeps this concrete type and the original stub is left unchanged.
         */
        @java.lang.Override
        protected ActivityCenterGrpc.ActivityCenterStub build(Channel channel,
                                                   CallOptions callOptions) {
            return new ActivityCenterGrpc.ActivityCenterStub(channel, callOptions);
        }

        @java.lang.Override
        public void getServiceInfo(SuperPushProto.KeyValue request,
                           StreamObserver<SuperPushProto.Order> responseObserver) {
            // newCall creates a fresh ClientCall for each invocation from the stored options;
            // asyncUnaryCall sends the single request, half-closes, and later delivers the
            // response to onNext and onCompleted, or the failure to onError.
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(GET_SERVICE_INFO_METHOD, getCallOptions()), request, responseObserver);
        }

        @java.lang.Override
        public void getActivitySubsidiesBalance(SuperPushProto.Header request,
                                   StreamObserver<SuperPushProto.Booking> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(GET_SUBSIDIES_BALANCE_METHOD, getCallOptions()), request, responseObserver);
        }

        @java.lang.Override
        public void getActivitySubsidiesDetail(SuperPushProto.Event request,
                                  StreamObserver<SuperPushProto.Itinerary> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(GET_SUBSIDIES_DETAIL_METHOD, getCallOptions()), request, responseObserver);
        }
        @java.lang.Override
        public void outActivitySubsidiesBalance(SuperPushProto.Contact request,
                                   StreamObserver<SuperPushProto.Profile> responseObserver) {
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(OUT_SUBSIDIES_BALANCE_METHOD, getCallOptions()), request, responseObserver);
        }
    }


    /**
     * Client stub whose methods wait for the server's reply before returning.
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
        public SuperPushProto.Order getServiceInfo(SuperPushProto.KeyValue request) {
            // blockingUnaryCall takes the channel and options directly rather than a prepared
            // ClientCall, waits for the single response and returns it; a failed call surfaces as
            // a StatusRuntimeException thrown to the caller.
            return ClientCalls.blockingUnaryCall(
                    getChannel(), GET_SERVICE_INFO_METHOD, getCallOptions(), request);
        }

        @java.lang.Override
        public SuperPushProto.Booking getActivitySubsidiesBalance(SuperPushProto.Header request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), GET_SUBSIDIES_BALANCE_METHOD, getCallOptions(), request);
        }

        @java.lang.Override
        public SuperPushProto.Itinerary getActivitySubsidiesDetail(SuperPushProto.Event request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), GET_SUBSIDIES_DETAIL_METHOD, getCallOptions(), request);
        }

        @java.lang.Override
        public SuperPushProto.Profile outActivitySubsidiesBalance(SuperPushProto.Contact request) {
            return ClientCalls.blockingUnaryCall(
                    getChannel(), OUT_SUBSIDIES_BALANCE_METHOD, getCallOptions(), request);
        }
    }

    /**
     * Client stub whose methods return immediately with a future tied to the call.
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
        public ListenableFuture<SuperPushProto.Order> getServiceInfo(
                SuperPushProto.KeyValue request) {
            // futureUnaryCall starts the call and returns a future that completes with the
            // response or fails with the call's status; cancelling the future cancels the call.
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(GET_SERVICE_INFO_METHOD, getCallOptions()), request);
        }

        @java.lang.Override
        public ListenableFuture<SuperPushProto.Booking> getActivitySubsidiesBalance(
                SuperPushProto.Header request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(GET_SUBSIDIES_BALANCE_METHOD, getCallOptions()), request);
        }

        @java.lang.Override
        public ListenableFuture<SuperPushProto.Itinerary> getActivitySubsidiesDetail(
                SuperPushProto.Event request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(GET_SUBSIDIES_DETAIL_METHOD, getCallOptions()), request);
        }

        @java.lang.Override
        public ListenableFuture<SuperPushProto.Profile> outActivitySubsidiesBalance(
                SuperPushProto.Contact request) {
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(OUT_SUBSIDIES_BALANCE_METHOD, getCallOptions()), request);
        }
    }

    /**
     * Method IDs select the branch in MethodHandlers.invoke; in bindService each one must be
     * paired with the descriptor whose request and response types that branch casts to.
     */
    private static final int METHODID_GET_SERVICE_INFO = 0;
    private static final int METHODID_GET_SUBSIDIES_BALANCE = 1;
    private static final int METHODID_GET_SUBSIDIES_DETAIL = 2;
    private static final int METHODID_OUT_SUBSIDIES_BALANCE = 3;

    /**
     * Server-side adapter bound to one method ID: bindService makes one instance per registered
     * method, all sharing the same service implementation. It implements all four ServerCalls
     * handler shapes, but bindService wraps the instances only with asyncUnaryCall, so only the
     * two-argument invoke is reached for these methods.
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
            // The casts are unchecked because Req and Resp are erased; they hold only because
            // bindService builds each handler with the same types as its descriptor. For example,
            // ID 1 casts the request to SuperPushProto.Header, which
            // GET_SUBSIDIES_BALANCE_METHOD's marshaller produces; pairing ID 1 with another
            // descriptor would throw ClassCastException here.
            switch (methodId) {
                case METHODID_GET_SERVICE_INFO:
                    serviceImpl.getServiceInfo((SuperPushProto.KeyValue) request,
                            (StreamObserver<SuperPushProto.Order>) responseObserver);
                    break;
                case METHODID_GET_SUBSIDIES_BALANCE:
                    serviceImpl.getActivitySubsidiesBalance((SuperPushProto.Header) request,
                            (StreamObserver<SuperPushProto.Booking>) responseObserver);
                    break;
                case METHODID_GET_SUBSIDIES_DETAIL:
                    serviceImpl.getActivitySubsidiesDetail((SuperPushProto.Event) request,
                            (StreamObserver<SuperPushProto.Itinerary>) responseObserver);
                    break;
                case METHODID_OUT_SUBSIDIES_BALANCE:
                    serviceImpl.outActivitySubsidiesBalance((SuperPushProto.Contact) request,
                            (StreamObserver<SuperPushProto.Profile>) responseObserver);
                    break;
                default:
                    // Reached only when a handler is built with an ID that has no branch above.
                    throw new AssertionError();
            }
        }

        @java.lang.Override
        @java.lang.SuppressWarnings("unchecked")
        public StreamObserver<Req> invoke(
                StreamObserver<Resp> responseObserver) {
            // Entry point for client-streaming and bidirectional calls; the switch has only a
            // default branch, so it throws AssertionError for every method ID, and none of this
            // service's methods is registered as streaming.
            switch (methodId) {
                default:
                    throw new AssertionError();
            }
        }
    }

    /**
     * Builds the registration a server adds to route this service: each descriptor is paired with
     * an asyncUnaryCall handler around its own MethodHandlers instance, and serviceImpl receives
     * every call.
     */
    public static ServerServiceDefinition bindService(
            final ActivityCenterGrpc.ActivityCenter serviceImpl) {
        return ServerServiceDefinition.builder(SERVICE_NAME)
                .addMethod(
                        GET_SERVICE_INFO_METHOD,
                        ServerCalls.asyncUnaryCall(
                                new ActivityCenterGrpc.MethodHandlers<
                                        SuperPushProto.KeyValue,
                                        SuperPushProto.Order>(
                                        serviceImpl, METHODID_GET_SERVICE_INFO)))
                .addMethod(
                        GET_SUBSIDIES_BALANCE_METHOD,
                        ServerCalls.asyncUnaryCall(
                                new ActivityCenterGrpc.MethodHandlers<
                                        SuperPushProto.Header,
                                        SuperPushProto.Booking>(
                                        serviceImpl, METHODID_GET_SUBSIDIES_BALANCE)))
                .addMethod(
                        GET_SUBSIDIES_DETAIL_METHOD,
                        ServerCalls.asyncUnaryCall(
                                new ActivityCenterGrpc.MethodHandlers<
                                        SuperPushProto.Event,
                                        SuperPushProto.Itinerary>(
                                        serviceImpl, METHODID_GET_SUBSIDIES_DETAIL)))
                .addMethod(
                        OUT_SUBSIDIES_BALANCE_METHOD,
                        ServerCalls.asyncUnaryCall(
                                new ActivityCenterGrpc.MethodHandlers<
                                        SuperPushProto.Contact,
                                        SuperPushProto.Profile>(
                                        serviceImpl, METHODID_OUT_SUBSIDIES_BALANCE)))
                .build();
    }
    /**
     * MessageNanoFactory that the nano marshallers use to obtain an empty message to parse
     * incoming bytes into; the typeId fixed at construction decides the concrete class, and each
     * call returns a new instance.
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
            // Example: the factory built with GET_SUBSIDIES_DETAIL_REQUEST_ID (4) returns a new
            // SuperPushProto.Event on every call, which matches the Event type parameter it was
            // declared with in GET_SUBSIDIES_DETAIL_METHOD.
            switch (typeId) {
                case GET_SERVICE_INFO_REQUEST_ID:
                    instance = new SuperPushProto.KeyValue();
                    break;
                case GET_SERVICE_INFO_RESPONSE_ID:
                    instance = new SuperPushProto.Order();
                    break;
                case GET_SUBSIDIES_BALANCE_REQUEST_ID:
                    instance = new SuperPushProto.Header();
                    break;
                case GET_SUBSIDIES_BALANCE_RESPONSE_ID:
                    instance = new SuperPushProto.Booking();
                    break;
                case GET_SUBSIDIES_DETAIL_REQUEST_ID:
                    instance = new SuperPushProto.Event();
                    break;
                case GET_SUBSIDIES_DETAIL_RESPONSE_ID:
                    instance = new SuperPushProto.Itinerary();
                    break;
                case OUT_SUBSIDIES_BALANCE_REQUEST_ID:
                    instance = new SuperPushProto.Contact();
                    break;
                case OUT_SUBSIDIES_BALANCE_RESPONSE_ID:
                    instance = new SuperPushProto.Profile();
                    break;

                default:
                    // Reached only if a factory is created with an ID outside 0 to 7.
                    throw new AssertionError();
            }

            // Unchecked because T is erased; a mismatch between typeId and T is not caught here
            // but shows up as a ClassCastException where the caller uses the result.
            return (T) instance;
        }
    }
}
