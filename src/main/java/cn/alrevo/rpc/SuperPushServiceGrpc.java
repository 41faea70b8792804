/*
 * Maps seven unary gRPC calls of grpc.SuperPushService onto nano-protobuf messages, for both
 * client and server. Each static MethodDescriptor pairs a full method name with a request
 * marshaller and a response marshaller. Three stub classes send calls through those descriptors
 * over a Channel: one with callbacks, one blocking and one returning ListenableFutures. On the
 * server side, bindService registers every descriptor with a MethodHandlers instance that carries
 * an integer id, and that id chooses which method of the supplied SuperPushServiceAsyncService
 * receives the request. The descriptors, the METHODID constants and the switch in MethodHandlers
 * are tied only by matching constants, so they must be changed together.
 */
package cn.alrevo.rpc;

import cn.alrevo.rpc.proto.message.SuperPushProto;
import com.google.common.util.concurrent.ListenableFuture;

import io.grpc.MethodDescriptor;
import io.grpc.protobuf.nano.MessageNanoFactory;
import io.grpc.protobuf.nano.NanoUtils;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls;

/**
 * Serves only as a holder for static descriptors, stub factories and bind logic; the private
 * constructor keeps it from being instantiated.
 */
public class SuperPushServiceGrpc {

  private SuperPushServiceGrpc() {}

  /**
   * Name under which bindService registers the service. Each descriptor repeats the same literal
   * when it builds its full method name, so renaming the service means changing all eight strings
   * together.
   */
  public static final String SERVICE_NAME = "grpc.SuperPushService";

  // Method descriptors for the service's unary calls.
  public static final MethodDescriptor<SuperPushProto.Badge,
      SuperPushProto.Journey> METHOD_GET_SUPER_PUSH_SHARE_RECORD =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(
              "grpc.SuperPushService", "getSuperPushShareRecord"),
          NanoUtils.<SuperPushProto.Badge>marshaller(
              new MessageNanoFactory<SuperPushProto.Badge>() {
                // NanoUtils calls this factory to get a fresh, empty Badge for each incoming
                // message, and then fills it from the wire bytes.
                @java.lang.Override
                public SuperPushProto.Badge newInstance() {
                  return new SuperPushProto.Badge();
                }
              }),
          NanoUtils.<SuperPushProto.Journey>marshaller(
              new MessageNanoFactory<SuperPushProto.Journey>() {
                @java.lang.Override
                public SuperPushProto.Journey newInstance() {
                  return new SuperPushProto.Journey();
                }
              }));
  /**
   * The full name comes out as grpc.SuperPushService/getSuperPushShareCount, because
   * generateFullMethodName joins service and method with a slash. Client and server match on this
   * string, not on the Java constant's name.
   */
  public static final MethodDescriptor<SuperPushProto.Title,
      SuperPushProto.Rider> METHOD_GET_SUPER_PUSH_SHARE_COUNT =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(
              "grpc.SuperPushService", "getSuperPushShareCount"),
          NanoUtils.<SuperPushProto.Title>marshaller(
              new MessageNanoFactory<SuperPushProto.Title>() {
                // A new Title is built per parse, so requests decoded on different calls never
                // share an instance.
                @java.lang.Override
                public SuperPushProto.Title newInstance() {
                  return new SuperPushProto.Title();
                }
              }),
          NanoUtils.<SuperPushProto.Rider>marshaller(
              new MessageNanoFactory<SuperPushProto.Rider>() {
                @java.lang.Override
                public SuperPushProto.Rider newInstance() {
                  return new SuperPushProto.Rider();
                }
              }));
  /**
   * Takes a Note and answers with a Route; both marshallers are built the same way as the earlier
   * descriptors, each with its own factory.
   */
  public static final MethodDescriptor<SuperPushProto.Note,
      SuperPushProto.Route> METHOD_GET_TERMINAL_APPLY_RECORD =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(
              "grpc.SuperPushService", "getTerminalApplyRecord"),
          NanoUtils.<SuperPushProto.Note>marshaller(
              new MessageNanoFactory<SuperPushProto.Note>() {
                @java.lang.Override
                public SuperPushProto.Note newInstance() {
                  return new SuperPushProto.Note();
                }
              }),
          NanoUtils.<SuperPushProto.Route>marshaller(
              new MessageNanoFactory<SuperPushProto.Route>() {
                @java.lang.Override
                public SuperPushProto.Route newInstance() {
                  return new SuperPushProto.Route();
                }
              }));
  /**
   * The response type here is CommonProto.AppInfo rather than a SuperPushProto class, so its
   * marshaller's factory creates that message instead.
   */
  public static final MethodDescriptor<SuperPushProto.Place,
      CommonProto.AppInfo> METHOD_MODIFY_TERMINAL_APPLY_RECORD =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(
              "grpc.SuperPushService", "modifyTerminalApplyRecord"),
          NanoUtils.<SuperPushProto.Place>marshaller(
              new MessageNanoFactory<SuperPushProto.Place>() {
                @java.lang.Override
                public SuperPushProto.Place newInstance() {
                  return new SuperPushProto.Place();
                }
              }),
          NanoUtils.<CommonProto.AppInfo>marshaller(
              new MessageNanoFactory<CommonProto.AppInfo>() {
                // Must return the same class named in the descriptor's response type, or the
                // unchecked casts on the client would fail when a reply arrives.
                @java.lang.Override
                public CommonProto.AppInfo newInstance() {
                  return new CommonProto.AppInfo();
                }
              }));
  /**
   * This call reuses the SuperPushShareQueryRequest type of getSuperPushShareCount and returns an
   * OptionMessages.Option, whose message the caller reads. It stays a separate RPC only through its
   * method name, so the name string is the only thing that tells the server which handler to run.
   */
  public static final MethodDescriptor<SuperPushProto.Title,
      OptionMessages.Option> METHOD_COUNT_TERMINAL_APPLY_RECORD =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(
              "grpc.SuperPushService", "countTerminalApplyRecord"),
          NanoUtils.<SuperPushProto.Title>marshaller(
              new MessageNanoFactory<SuperPushProto.Title>() {
                @java.lang.Override
                public SuperPushProto.Title newInstance() {
                  return new SuperPushProto.Title();
                }
              }),
          NanoUtils.<OptionMessages.Option>marshaller(
              new MessageNanoFactory<OptionMessages.Option>() {
                @java.lang.Override
                public OptionMessages.Option newInstance() {
                  return new OptionMessages.Option();
                }
              }));
  /**
   * Uses the same request and response types as METHOD_COUNT_TERMINAL_APPLY_RECORD, and only the
   * name getSuperPushShareStatus sets the two apart. Swapping these two descriptors would still
   * compile but would reach the other handler.
   */
  public static final MethodDescriptor<SuperPushProto.Title,
      OptionMessages.Option> METHOD_GET_SUPER_PUSH_SHARE_STATUS =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(
              "grpc.SuperPushService", "getSuperPushShareStatus"),
          NanoUtils.<SuperPushProto.Title>marshaller(
              new MessageNanoFactory<SuperPushProto.Title>() {
                @java.lang.Override
                public SuperPushProto.Title newInstance() {
                  return new SuperPushProto.Title();
                }
              }),
          NanoUtils.<OptionMessages.Option>marshaller(
              new MessageNanoFactory<OptionMessages.Option>() {
                @java.lang.Override
                public OptionMessages.Option newInstance() {
                  return new OptionMessages.Option();
                }
              }));
  /**
   * Takes a Tag and answers with a Trip; it is the last of the seven descriptors and is bound with
   * METHODID_GET_INV_PRI_MER_INFO_RECORD.
   */
  public static final MethodDescriptor<SuperPushProto.Tag,
      SuperPushProto.Trip> METHOD_GET_INV_PRI_MER_INFO_RECORD =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(
              "grpc.SuperPushService", "getInvPriMerInfoRecord"),
          NanoUtils.<SuperPushProto.Tag>marshaller(
              new MessageNanoFactory<SuperPushProto.Tag>() {
                @java.lang.Override
                public SuperPushProto.Tag newInstance() {
                  return new SuperPushProto.Tag();
                }
              }),
          NanoUtils.<SuperPushProto.Trip>marshaller(
              new MessageNanoFactory<SuperPushProto.Trip>() {
                @java.lang.Override
                public SuperPushProto.Trip newInstance() {
                  return new SuperPushProto.Trip();
                }
              }));

  /**
   * Creates a new async stub for the service.
   */
  public static SuperPushServiceStub newStub(io.grpc.Channel channel) {
    // Wraps the channel with default CallOptions. Stubs hold only the channel and options, so one
    // instance can serve many calls.
    return new SuperPushServiceStub(channel);
  }

  /**
   * Creates a new blocking-style stub for the service.
   */
  public static SuperPushServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Calls on this stub hold the calling thread until the server replies or the call fails.
    return new SuperPushServiceBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub for the service.
   */
  public static SuperPushServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Calls on this stub return at once with a future that the reply completes later.
    return new SuperPushServiceFutureStub(channel);
  }

  /**
   * Server implementations provide these methods, and each one must end its call through
   * responseObserver, normally with one onNext followed by onCompleted, or with onError.
   * SuperPushServiceStub implements the same interface on the client side.
   */
  public static interface SuperPushServiceAsyncService {

    public void getSuperPushShareRecord(SuperPushProto.Badge request,
        io.grpc.stub.StreamObserver<SuperPushProto.Journey> responseObserver);

    public void getSuperPushShareCount(SuperPushProto.Title request,
        io.grpc.stub.StreamObserver<SuperPushProto.Rider> responseObserver);

    public void getTerminalApplyRecord(SuperPushProto.Note request,
        io.grpc.stub.StreamObserver<SuperPushProto.Route> responseObserver);

    public void modifyTerminalApplyRecord(SuperPushProto.Place request,
        io.grpc.stub.StreamObserver<CommonProto.AppInfo> responseObserver);

    public void countTerminalApplyRecord(SuperPushProto.Title request,
        io.grpc.stub.StreamObserver<OptionMessages.Option> responseObserver);

    public void getSuperPushShareStatus(SuperPushProto.Title request,
        io.grpc.stub.StreamObserver<OptionMessages.Option> responseObserver);

    public void getInvPriMerInfoRecord(SuperPushProto.Tag request,
        io.grpc.stub.StreamObserver<SuperPushProto.Trip> responseObserver);
  }

  /**
   * Contract of SuperPushServiceBlockingStub, where each method returns the single response
   * directly.
   */
  public static interface SuperPushServiceBlockingService {

    public SuperPushProto.Journey getSuperPushShareRecord(SuperPushProto.Badge request);

    public SuperPushProto.Rider getSuperPushShareCount(SuperPushProto.Title request);

    public SuperPushProto.Route getTerminalApplyRecord(SuperPushProto.Note request);

    public CommonProto.AppInfo modifyTerminalApplyRecord(SuperPushProto.Place request);

    public OptionMessages.Option countTerminalApplyRecord(SuperPushProto.Title request);

    public OptionMessages.Option getSuperPushShareStatus(SuperPushProto.Title request);

    public SuperPushProto.Trip getInvPriMerInfoRecord(SuperPushProto.Tag request);
  }

  /**
   * Contract of SuperPushServiceFutureStub, where each future completes with the response or fails
   * with the call's error.
   */
  public static interface SuperPushServiceFutureService {

    public ListenableFuture<SuperPushProto.Journey> getSuperPushShareRecord(
        SuperPushProto.Badge request);

    public ListenableFuture<SuperPushProto.Rider> getSuperPushShareCount(
        SuperPushProto.Title request);

    public ListenableFuture<SuperPushProto.Route> getTerminalApplyRecord(
        SuperPushProto.Note request);

    public ListenableFuture<CommonProto.AppInfo> modifyTerminalApplyRecord(
        SuperPushProto.Place request);

    public ListenableFuture<OptionMessages.Option> countTerminalApplyRecord(
        SuperPushProto.Title request);

    public ListenableFuture<OptionMessages.Option> getSuperPushShareStatus(
        SuperPushProto.Title request);

    public ListenableFuture<SuperPushProto.Trip> getInvPriMerInfoRecord(
        SuperPushProto.Tag request);
  }

  /**
   * Pairs each descriptor with a MethodHandlers carrying the matching METHODID; asyncUnaryCall
   * adapts the handler's unary invoke into a server call handler. A wrong pairing sends requests
   * to the wrong implementation method. If the two methods' types differ, for example Badge
   * arriving where Title is expected, the cast in invoke throws ClassCastException. If the types
   * match, as with ids 4 and 5, the wrong method runs silently.
   */
  public static io.grpc.ServerServiceDefinition bindService(
      final SuperPushServiceAsyncService serviceImpl) {
    return io.grpc.ServerServiceDefinition.builder(SERVICE_NAME)
      .addMethod(
        METHOD_GET_SUPER_PUSH_SHARE_RECORD, 
        ServerCalls.asyncUnaryCall(
          new MethodHandlers<
            SuperPushProto.Badge,
            SuperPushProto.Journey>(
              serviceImpl, METHODID_GET_SUPER_PUSH_SHARE_RECORD)))
      .addMethod(
        METHOD_GET_SUPER_PUSH_SHARE_COUNT, 
        ServerCalls.asyncUnaryCall(
          new MethodHandlers<
            SuperPushProto.Title,
            SuperPushProto.Rider>(
              serviceImpl, METHODID_GET_SUPER_PUSH_SHARE_COUNT)))
      .addMethod(
        METHOD_GET_TERMINAL_APPLY_RECORD, 
        ServerCalls.asyncUnaryCall(
          new MethodHandlers<
            SuperPushProto.Note,
            SuperPushProto.Route>(
              serviceImpl, METHODID_GET_TERMINAL_APPLY_RECORD)))
      .addMethod(
        METHOD_MODIFY_TERMINAL_APPLY_RECORD, 
        ServerCalls.asyncUnaryCall(
          new MethodHandlers<
            SuperPushProto.Place,
            CommonProto.AppInfo>(
              serviceImpl, METHODID_MODIFY_TERMINAL_APPLY_RECORD)))
      .addMethod(
        METHOD_COUNT_TERMINAL_APPLY_RECORD, 
        ServerCalls.asyncUnaryCall(
          new MethodHandlers<
            SuperPushProto.Title,
            OptionMessages.Option>(
              serviceImpl, METHODID_COUNT_TERMINAL_APPLY_RECORD)))
      .addMethod(
        METHOD_GET_SUPER_PUSH_SHARE_STATUS, 
        ServerCalls.asyncUnaryCall(
          new MethodHandlers<
            SuperPushProto.Title,
            OptionMessages.Option>(
              serviceImpl, METHODID_GET_SUPER_PUSH_SHARE_STATUS)))
      .addMethod(
        METHOD_GET_INV_PRI_MER_INFO_RECORD, 
        ServerCalls.asyncUnaryCall(
          new MethodHandlers<
            SuperPushProto.Tag,
            SuperPushProto.Trip>(
              serviceImpl, METHODID_GET_INV_PRI_MER_INFO_RECORD)))
      .build();
  }

  /**
   * Callback-style client, where each method starts its call and returns immediately, and the
   * reply or error arrives on responseObserver.
   */
  public static class SuperPushServiceStub extends io.grpc.stub.AbstractStub<SuperPushServiceStub>
      implements SuperPushServiceAsyncService {
    /**
     * Private so that stubs are created only through newStub or through build.
     */
    private SuperPushServiceStub(io.grpc.Channel channel) {
      super(channel);
    }

    private SuperPushServiceStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this when withDeadline, withCallOptions and similar methods derive a new
     * stub, so the copy keeps this class and carries the new options.
     */
    @Override
    protected SuperPushServiceStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new SuperPushServiceStub(channel, callOptions);
    }

    @Override
    public void getSuperPushShareRecord(SuperPushProto.Badge request,
        io.grpc.stub.StreamObserver<SuperPushProto.Journey> responseObserver) {
      // Each invocation gets a new ClientCall made from the channel and the stub's current
      // CallOptions. asyncUnaryCall sends the one request, half-closes the call and reports back
      // through responseObserver.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_GET_SUPER_PUSH_SHARE_RECORD, getCallOptions()), request, responseObserver);
    }

    @Override
    public void getSuperPushShareCount(SuperPushProto.Title request,
        io.grpc.stub.StreamObserver<SuperPushProto.Rider> responseObserver) {
      // Like the other stub methods, it differs from its neighbours only in the descriptor passed,
      // which fixes the method name and marshallers.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_GET_SUPER_PUSH_SHARE_COUNT, getCallOptions()), request, responseObserver);
    }

    @Override
    public void getTerminalApplyRecord(SuperPushProto.Note request,
        io.grpc.stub.StreamObserver<SuperPushProto.Route> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_GET_TERMINAL_APPLY_RECORD, getCallOptions()), request, responseObserver);
    }

    @Override
    public void modifyTerminalApplyRecord(SuperPushProto.Place request,
        io.grpc.stub.StreamObserver<CommonProto.AppInfo> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_MODIFY_TERMINAL_APPLY_RECORD, getCallOptions()), request, responseObserver);
    }

    @Override
    public void countTerminalApplyRecord(SuperPushProto.Title request,
        io.grpc.stub.StreamObserver<OptionMessages.Option> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_COUNT_TERMINAL_APPLY_RECORD, getCallOptions()), request, responseObserver);
    }

    @Override
    public void getSuperPushShareStatus(SuperPushProto.Title request,
        io.grpc.stub.StreamObserver<OptionMessages.Option> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_GET_SUPER_PUSH_SHARE_STATUS, getCallOptions()), request, responseObserver);
    }

    @Override
    public void getInvPriMerInfoRecord(SuperPushProto.Tag request,
        io.grpc.stub.StreamObserver<SuperPushProto.Trip> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_GET_INV_PRI_MER_INFO_RECORD, getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client that builds its calls from the same descriptors as the async stub.
   */
  public static class SuperPushServiceBlockingStub extends io.grpc.stub.AbstractStub<SuperPushServiceBlockingStub>
      implements SuperPushServiceBlockingService {
    private SuperPushServiceBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    /**
     * Used only by build, so derived stubs keep the altered CallOptions.
     */
    private SuperPushServiceBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected SuperPushServiceBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new SuperPushServiceBlockingStub(channel, callOptions);
    }

    @Override
    public SuperPushProto.Journey getSuperPushShareRecord(SuperPushProto.Badge request) {
      // blockingUnaryCall waits for the reply and, if the call fails, throws a
      // StatusRuntimeException rather than returning null.
      return ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_GET_SUPER_PUSH_SHARE_RECORD, getCallOptions(), request);
    }

    @Override
    public SuperPushProto.Rider getSuperPushShareCount(SuperPushProto.Title request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_GET_SUPER_PUSH_SHARE_COUNT, getCallOptions(), request);
    }

    @Override
    public SuperPushProto.Route getTerminalApplyRecord(SuperPushProto.Note request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_GET_TERMINAL_APPLY_RECORD, getCallOptions(), request);
    }

    @Override
    public CommonProto.AppInfo modifyTerminalApplyRecord(SuperPushProto.Place request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_MODIFY_TERMINAL_APPLY_RECORD, getCallOptions(), request);
    }

    @Override
    public OptionMessages.Option countTerminalApplyRecord(SuperPushProto.Title request) {
      // Shares its request and response types with getSuperPushShareStatus, so only the descriptor
      // chosen here decides which server handler answers.
      return ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_COUNT_TERMINAL_APPLY_RECORD, getCallOptions(), request);
    }

    @Override
    public OptionMessages.Option getSuperPushShareStatus(SuperPushProto.Title request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_GET_SUPER_PUSH_SHARE_STATUS, getCallOptions(), request);
    }

    @Override
    public SuperPushProto.Trip getInvPriMerInfoRecord(SuperPushProto.Tag request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_GET_INV_PRI_MER_INFO_RECORD, getCallOptions(), request);
    }
  }

  /**
   * Future-based client, suited to callers that combine or chain results instead of blocking.
   */
  public static class SuperPushServiceFutureStub extends io.grpc.stub.AbstractStub<SuperPushServiceFutureStub>
      implements SuperPushServiceFutureService {
    private SuperPushServiceFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private SuperPushServiceFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected SuperPushServiceFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      // Keeps derived stubs as future stubs, so deadlines or options set on a copy still return
      // ListenableFutures.
      return new SuperPushServiceFutureStub(channel, callOptions);
    }

    @Override
    public ListenableFuture<SuperPushProto.Journey> getSuperPushShareRecord(
        SuperPushProto.Badge request) {
      // The future completes with the response or fails with the call's status exception;
      // cancelling it also cancels the call.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_GET_SUPER_PUSH_SHARE_RECORD, getCallOptions()), request);
    }

    @Override
    public ListenableFuture<SuperPushProto.Rider> getSuperPushShareCount(
        SuperPushProto.Title request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_GET_SUPER_PUSH_SHARE_COUNT, getCallOptions()), request);
    }

    @Override
    public ListenableFuture<SuperPushProto.Route> getTerminalApplyRecord(
        SuperPushProto.Note request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_GET_TERMINAL_APPLY_RECORD, getCallOptions()), request);
    }

    @Override
    public ListenableFuture<CommonProto.AppInfo> modifyTerminalApplyRecord(
        SuperPushProto.Place request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_MODIFY_TERMINAL_APPLY_RECORD, getCallOptions()), request);
    }

    @Override
    public ListenableFuture<OptionMessages.Option> countTerminalApplyRecord(
        SuperPushProto.Title request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_COUNT_TERMINAL_APPLY_RECORD, getCallOptions()), request);
    }

    @Override
    public ListenableFuture<OptionMessages.Option> getSuperPushShareStatus(
        SuperPushProto.Title request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_GET_SUPER_PUSH_SHARE_STATUS, getCallOptions()), request);
    }

    @Override
    public ListenableFuture<SuperPushProto.Trip> getInvPriMerInfoRecord(
        SuperPushProto.Tag request) {
      // Same pattern as the other future methods, so adding a method means adding a descriptor, an
      // interface method and a line like this one in each stub.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_GET_INV_PRI_MER_INFO_RECORD, getCallOptions()), request);
    }
  }

  /**
   * Ids 0 through 6 tie each bound descriptor to one case of the switch in MethodHandlers.invoke.
   * Because they are compile-time constants, giving two of them the same value is rejected as a
   * duplicate case label.
   */
  private static final int METHODID_GET_SUPER_PUSH_SHARE_RECORD = 0;
  private static final int METHODID_GET_SUPER_PUSH_SHARE_COUNT = 1;
  private static final int METHODID_GET_TERMINAL_APPLY_RECORD = 2;
  private static final int METHODID_MODIFY_TERMINAL_APPLY_RECORD = 3;
  private static final int METHODID_COUNT_TERMINAL_APPLY_RECORD = 4;
  /**
   * Ids 4 and 5 route to methods with identical request and response types, so confusing them
   * raises no cast error.
   */
  private static final int METHODID_GET_SUPER_PUSH_SHARE_STATUS = 5;
  private static final int METHODID_GET_INV_PRI_MER_INFO_RECORD = 6;

  // Dispatches incoming server calls to the service implementation by method id.
  private static class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * Receives every call this handler dispatches; one bindService call gives the same instance to
     * all seven handlers.
     */
    private final SuperPushServiceAsyncService serviceImpl;
    /**
     * Set once in bindService and fixed for the handler's life; it alone selects the switch case.
     */
    private final int methodId;

    public MethodHandlers(SuperPushServiceAsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Serves both UnaryMethod and ServerStreamingMethod, since they share this signature. The
     * unchecked casts hold only while bindService pairs each id with the descriptor whose
     * marshallers produce exactly these request and response types.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_GET_SUPER_PUSH_SHARE_RECORD:
          // The request arrives already parsed by the Badge marshaller of
          // METHOD_GET_SUPER_PUSH_SHARE_RECORD, which is why this cast matches id 0.
          serviceImpl.getSuperPushShareRecord((SuperPushProto.Badge) request,
              (io.grpc.stub.StreamObserver<SuperPushProto.Journey>) responseObserver);
          break;
        case METHODID_GET_SUPER_PUSH_SHARE_COUNT:
          serviceImpl.getSuperPushShareCount((SuperPushProto.Title) request,
              (io.grpc.stub.StreamObserver<SuperPushProto.Rider>) responseObserver);
          break;
        case METHODID_GET_TERMINAL_APPLY_RECORD:
          serviceImpl.getTerminalApplyRecord((SuperPushProto.Note) request,
              (io.grpc.stub.StreamObserver<SuperPushProto.Route>) responseObserver);
          break;
        case METHODID_MODIFY_TERMINAL_APPLY_RECORD:
          serviceImpl.modifyTerminalApplyRecord((SuperPushProto.Place) request,
              (io.grpc.stub.StreamObserver<CommonProto.AppInfo>) responseObserver);
          break;
        case METHODID_COUNT_TERMINAL_APPLY_RECORD:
          serviceImpl.countTerminalApplyRecord((SuperPushProto.Title) request,
              (io.grpc.stub.StreamObserver<OptionMessages.Option>) responseObserver);
          break;
        case METHODID_GET_SUPER_PUSH_SHARE_STATUS:
          serviceImpl.getSuperPushShareStatus((SuperPushProto.Title) request,
              (io.grpc.stub.StreamObserver<OptionMessages.Option>) responseObserver);
          break;
        case METHODID_GET_INV_PRI_MER_INFO_RECORD:
          serviceImpl.getInvPriMerInfoRecord((SuperPushProto.Tag) request,
              (io.grpc.stub.StreamObserver<SuperPushProto.Trip>) responseObserver);
          break;
        // Reached only when a handler was built with an id that has no case above, meaning a value
        // outside 0 to 6.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Serves the client-streaming and bidi-streaming interfaces. The switch has no cases, so every
     * id falls to default and throws, and bindService never registers this form because all seven
     * methods are unary.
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

}
