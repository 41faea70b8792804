package cn.alrevo.rpc;

import com.google.common.util.concurrent.ListenableFuture;

import io.grpc.MethodDescriptor;
import io.grpc.protobuf.nano.MessageNanoFactory;
import io.grpc.protobuf.nano.NanoUtils;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls;

public class SuperPushServiceGrpc {

  /**
   * This class only holds static descriptors, factories and nested types, so it is never
   * instantiated.
   */
  private SuperPushServiceGrpc() {}

  public static final String SERVICE_NAME = "grpc.SuperPushService";

  // Method descriptors for the service's unary calls.
  public static final MethodDescriptor<SuperPushProto.GetSuperPushShareRecordRequest,
      SuperPushProto.GetSuperPushShareRecordResponse> METHOD_GET_SUPER_PUSH_SHARE_RECORD =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(
              "grpc.SuperPushService", "getSuperPushShareRecord"),
          NanoUtils.<SuperPushProto.GetSuperPushShareRecordRequest>marshaller(
              new MessageNanoFactory<SuperPushProto.GetSuperPushShareRecordRequest>() {
                // The marshaller asks this factory for an empty message on every parse and then
                // fills it from the incoming bytes, so each call must return a new instance rather
                // than a shared one.
                @java.lang.Override
                public SuperPushProto.GetSuperPushShareRecordRequest newInstance() {
                  return new SuperPushProto.GetSuperPushShareRecordRequest();
                }
              }),
          NanoUtils.<SuperPushProto.GetSuperPushShareRecordResponse>marshaller(
              new MessageNanoFactory<SuperPushProto.GetSuperPushShareRecordResponse>() {
                @java.lang.Override
                public SuperPushProto.GetSuperPushShareRecordResponse newInstance() {
                  return new SuperPushProto.GetSuperPushShareRecordResponse();
                }
              }));
  public static final MethodDescriptor<SuperPushProto.SuperPushShareQueryRequest,
      SuperPushProto.SuperPushShareCountResponse> METHOD_GET_SUPER_PUSH_SHARE_COUNT =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(
              "grpc.SuperPushService", "getSuperPushShareCount"),
          NanoUtils.<SuperPushProto.SuperPushShareQueryRequest>marshaller(
              new MessageNanoFactory<SuperPushProto.SuperPushShareQueryRequest>() {
                @java.lang.Override
                public SuperPushProto.SuperPushShareQueryRequest newInstance() {
                  return new SuperPushProto.SuperPushShareQueryRequest();
                }
              }),
          NanoUtils.<SuperPushProto.SuperPushShareCountResponse>marshaller(
              new MessageNanoFactory<SuperPushProto.SuperPushShareCountResponse>() {
                @java.lang.Override
                public SuperPushProto.SuperPushShareCountResponse newInstance() {
                  return new SuperPushProto.SuperPushShareCountResponse();
                }
              }));
  public static final MethodDescriptor<SuperPushProto.TerminalApplyRecordRequest,
      SuperPushProto.TerminalApplyRecordResponse> METHOD_GET_TERMINAL_APPLY_RECORD =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(
              "grpc.SuperPushService", "getTerminalApplyRecord"),
          NanoUtils.<SuperPushProto.TerminalApplyRecordRequest>marshaller(
              new MessageNanoFactory<SuperPushProto.TerminalApplyRecordRequest>() {
                @java.lang.Override
                public SuperPushProto.TerminalApplyRecordRequest newInstance() {
                  return new SuperPushProto.TerminalApplyRecordRequest();
                }
              }),
          NanoUtils.<SuperPushProto.TerminalApplyRecordResponse>marshaller(
              new MessageNanoFactory<SuperPushProto.TerminalApplyRecordResponse>() {
                @java.lang.Override
                public SuperPushProto.TerminalApplyRecordResponse newInstance() {
                  return new SuperPushProto.TerminalApplyRecordResponse();
                }
              }));
  /**
   * The response here is the shared CommonProto.AppInfo message, not a message defined in
   * SuperPushProto.
   */
  public static final MethodDescriptor<SuperPushProto.ModifyTerminalApplyRecordRequest,
      CommonProto.AppInfo> METHOD_MODIFY_TERMINAL_APPLY_RECORD =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(
              "grpc.SuperPushService", "modifyTerminalApplyRecord"),
          NanoUtils.<SuperPushProto.ModifyTerminalApplyRecordRequest>marshaller(
              new MessageNanoFactory<SuperPushProto.ModifyTerminalApplyRecordRequest>() {
                @java.lang.Override
                public SuperPushProto.ModifyTerminalApplyRecordRequest newInstance() {
                  return new SuperPushProto.ModifyTerminalApplyRecordRequest();
                }
              }),
          NanoUtils.<CommonProto.AppInfo>marshaller(
              new MessageNanoFactory<CommonProto.AppInfo>() {
                @java.lang.Override
                public CommonProto.AppInfo newInstance() {
                  return new CommonProto.AppInfo();
                }
              }));
  /**
   * This call reuses the SuperPushShareQueryRequest type of getSuperPushShareCount and returns the
   * shared CommonProto.AppInfo. It stays a separate RPC only through its method name, so the name
   * string is the only thing that tells the server which handler to run.
   */
  public static final MethodDescriptor<SuperPushProto.SuperPushShareQueryRequest,
      CommonProto.AppInfo> METHOD_COUNT_TERMINAL_APPLY_RECORD =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(
              "grpc.SuperPushService", "countTerminalApplyRecord"),
          NanoUtils.<SuperPushProto.SuperPushShareQueryRequest>marshaller(
              new MessageNanoFactory<SuperPushProto.SuperPushShareQueryRequest>() {
                @java.lang.Override
                public SuperPushProto.SuperPushShareQueryRequest newInstance() {
                  return new SuperPushProto.SuperPushShareQueryRequest();
                }
              }),
          NanoUtils.<CommonProto.AppInfo>marshaller(
              new MessageNanoFactory<CommonProto.AppInfo>() {
                @java.lang.Override
                public CommonProto.AppInfo newInstance() {
                  return new CommonProto.AppInfo();
                }
              }));
  /**
   * This call shares both its request and its response type with countTerminalApplyRecord; only
   * the method name tells the two apart.
   */
  public static final MethodDescriptor<SuperPushProto.SuperPushShareQueryRequest,
      CommonProto.AppInfo> METHOD_GET_SUPER_PUSH_SHARE_STATUS =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(
              "grpc.SuperPushService", "getSuperPushShareStatus"),
          NanoUtils.<SuperPushProto.SuperPushShareQueryRequest>marshaller(
              new MessageNanoFactory<SuperPushProto.SuperPushShareQueryRequest>() {
                @java.lang.Override
                public SuperPushProto.SuperPushShareQueryRequest newInstance() {
                  return new SuperPushProto.SuperPushShareQueryRequest();
                }
              }),
          NanoUtils.<CommonProto.AppInfo>marshaller(
              new MessageNanoFactory<CommonProto.AppInfo>() {
                @java.lang.Override
                public CommonProto.AppInfo newInstance() {
                  return new CommonProto.AppInfo();
                }
              }));
  public static final MethodDescriptor<SuperPushProto.InvPriMerInfoRecordRequest,
      SuperPushProto.InvPriMerInfoRecordResponse> METHOD_GET_INV_PRI_MER_INFO_RECORD =
      MethodDescriptor.create(
          MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(
              "grpc.SuperPushService", "getInvPriMerInfoRecord"),
          NanoUtils.<SuperPushProto.InvPriMerInfoRecordRequest>marshaller(
              new MessageNanoFactory<SuperPushProto.InvPriMerInfoRecordRequest>() {
                @java.lang.Override
                public SuperPushProto.InvPriMerInfoRecordRequest newInstance() {
                  return new SuperPushProto.InvPriMerInfoRecordRequest();
                }
              }),
          NanoUtils.<SuperPushProto.InvPriMerInfoRecordResponse>marshaller(
              new MessageNanoFactory<SuperPushProto.InvPriMerInfoRecordResponse>() {
                @java.lang.Override
                public SuperPushProto.InvPriMerInfoRecordResponse newInstance() {
                  return new SuperPushProto.InvPriMerInfoRecordResponse();
                }
              }));

  /**
   * Creates a new async stub for the service.
   */
  public static SuperPushServiceStub newStub(io.grpc.Channel channel) {
    // Creates a callback-style stub. The stub does not own the channel: closing the channel is
    // left to the caller, and one channel may back any number of stubs.
    return new SuperPushServiceStub(channel);
  }

  /**
   * Creates a new blocking-style stub for the service.
   */
  public static SuperPushServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    return new SuperPushServiceBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub for the service.
   */
  public static SuperPushServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    return new SuperPushServiceFutureStub(channel);
  }

  /**
   * The server implements this interface and hands it to bindService. Each method must finish the
   * call by calling onNext and onCompleted once, or onError, on responseObserver.
   */
  public static interface SuperPushServiceAsyncService {

    public void getSuperPushShareRecord(SuperPushProto.GetSuperPushShareRecordRequest request,
        io.grpc.stub.StreamObserver<SuperPushProto.GetSuperPushShareRecordResponse> responseObserver);

    public void getSuperPushShareCount(SuperPushProto.SuperPushShareQueryRequest request,
        io.grpc.stub.StreamObserver<SuperPushProto.SuperPushShareCountResponse> responseObserver);

    public void getTerminalApplyRecord(SuperPushProto.TerminalApplyRecordRequest request,
        io.grpc.stub.StreamObserver<SuperPushProto.TerminalApplyRecordResponse> responseObserver);

    public void modifyTerminalApplyRecord(SuperPushProto.ModifyTerminalApplyRecordRequest request,
        io.grpc.stub.StreamObserver<CommonProto.AppInfo> responseObserver);

    public void countTerminalApplyRecord(SuperPushProto.SuperPushShareQueryRequest request,
        io.grpc.stub.StreamObserver<CommonProto.AppInfo> responseObserver);

    public void getSuperPushShareStatus(SuperPushProto.SuperPushShareQueryRequest request,
        io.grpc.stub.StreamObserver<CommonProto.AppInfo> responseObserver);

    public void getInvPriMerInfoRecord(SuperPushProto.InvPriMerInfoRecordRequest request,
        io.grpc.stub.StreamObserver<SuperPushProto.InvPriMerInfoRecordResponse> responseObserver);
  }

  /**
   * This interface matches the blocking stub; it is not used in bindService.
   */
  public static interface SuperPushServiceBlockingService {

    public SuperPushProto.GetSuperPushShareRecordResponse getSuperPushShareRecord(SuperPushProto.GetSuperPushShareRecordRequest request);

    public SuperPushProto.SuperPushShareCountResponse getSuperPushShareCount(SuperPushProto.SuperPushShareQueryRequest request);

    public SuperPushProto.TerminalApplyRecordResponse getTerminalApplyRecord(SuperPushProto.TerminalApplyRecordRequest request);

    public CommonProto.AppInfo modifyTerminalApplyRecord(SuperPushProto.ModifyTerminalApplyRecordRequest request);

    public CommonProto.AppInfo countTerminalApplyRecord(SuperPushProto.SuperPushShareQueryRequest request);

    public CommonProto.AppInfo getSuperPushShareStatus(SuperPushProto.SuperPushShareQueryRequest request);

    public SuperPushProto.InvPriMerInfoRecordResponse getInvPriMerInfoRecord(SuperPushProto.InvPriMerInfoRecordRequest request);
  }

  /**
   * This interface matches the future stub; it is not used in bindService.
   */
  public static interface SuperPushServiceFutureService {

    public ListenableFuture<SuperPushProto.GetSuperPushShareRecordResponse> getSuperPushShareRecord(
        SuperPushProto.GetSuperPushShareRecordRequest request);

    public ListenableFuture<SuperPushProto.SuperPushShareCountResponse> getSuperPushShareCount(
        SuperPushProto.SuperPushShareQueryRequest request);

    public ListenableFuture<SuperPushProto.TerminalApplyRecordResponse> getTerminalApplyRecord(
        SuperPushProto.TerminalApplyRecordRequest request);

    public ListenableFuture<CommonProto.AppInfo> modifyTerminalApplyRecord(
        SuperPushProto.ModifyTerminalApplyRecordRequest request);

    public ListenableFuture<CommonProto.AppInfo> countTerminalApplyRecord(
        SuperPushProto.SuperPushShareQueryRequest request);

    public ListenableFuture<CommonProto.AppInfo> getSuperPushShareStatus(
        SuperPushProto.SuperPushShareQueryRequest request);

    public ListenableFuture<SuperPushProto.InvPriMerInfoRecordResponse> getInvPriMerInfoRecord(
        SuperPushProto.InvPriMerInfoRecordRequest request);
  }

  /**
   * This builds the server-side definition that routes all seven unary methods to serviceImpl. The
   * same serviceImpl instance serves every call, so it must tolerate concurrent calls.
   */
  public static io.grpc.ServerServiceDefinition bindService(
      final SuperPushServiceAsyncService serviceImpl) {
    // Each descriptor is registered with a handler carrying the METHODID for the same call; both
    // must name the same call or the casts in MethodHandlers fail. The service name given to the
    // builder must equal the service part of every descriptor's full method name, or gRPC rejects
    // the definition when it is built.
    return io.grpc.ServerServiceDefinition.builder(SERVICE_NAME)
      .addMethod(
        METHOD_GET_SUPER_PUSH_SHARE_RECORD, 
        ServerCalls.asyncUnaryCall(
          new MethodHandlers<
            SuperPushProto.GetSuperPushShareRecordRequest,
            SuperPushProto.GetSuperPushShareRecordResponse>(
              serviceImpl, METHODID_GET_SUPER_PUSH_SHARE_RECORD)))
      .addMethod(
        METHOD_GET_SUPER_PUSH_SHARE_COUNT, 
        ServerCalls.asyncUnaryCall(
          new MethodHandlers<
            SuperPushProto.SuperPushShareQueryRequest,
            SuperPushProto.SuperPushShareCountResponse>(
              serviceImpl, METHODID_GET_SUPER_PUSH_SHARE_COUNT)))
      .addMethod(
        METHOD_GET_TERMINAL_APPLY_RECORD, 
        ServerCalls.asyncUnaryCall(
          new MethodHandlers<
            SuperPushProto.TerminalApplyRecordRequest,
            SuperPushProto.TerminalApplyRecordResponse>(
              serviceImpl, METHODID_GET_TERMINAL_APPLY_RECORD)))
      .addMethod(
        METHOD_MODIFY_TERMINAL_APPLY_RECORD, 
        ServerCalls.asyncUnaryCall(
          new MethodHandlers<
            SuperPushProto.ModifyTerminalApplyRecordRequest,
            CommonProto.AppInfo>(
              serviceImpl, METHODID_MODIFY_TERMINAL_APPLY_RECORD)))
      .addMethod(
        METHOD_COUNT_TERMINAL_APPLY_RECORD, 
        ServerCalls.asyncUnaryCall(
          new MethodHandlers<
            SuperPushProto.SuperPushShareQueryRequest,
            CommonProto.AppInfo>(
              serviceImpl, METHODID_COUNT_TERMINAL_APPLY_RECORD)))
      .addMethod(
        METHOD_GET_SUPER_PUSH_SHARE_STATUS, 
        ServerCalls.asyncUnaryCall(
          new MethodHandlers<
            SuperPushProto.SuperPushShareQueryRequest,
            CommonProto.AppInfo>(
              serviceImpl, METHODID_GET_SUPER_PUSH_SHARE_STATUS)))
      .addMethod(
        METHOD_GET_INV_PRI_MER_INFO_RECORD, 
        ServerCalls.asyncUnaryCall(
          new MethodHandlers<
            SuperPushProto.InvPriMerInfoRecordRequest,
            SuperPushProto.InvPriMerInfoRecordResponse>(
              serviceImpl, METHODID_GET_INV_PRI_MER_INFO_RECORD)))
      .build();
  }

  public static class SuperPushServiceStub extends io.grpc.stub.AbstractStub<SuperPushServiceStub>
      implements SuperPushServiceAsyncService {
    /**
     * The constructors are private, so stubs are made only through newStub or through build.
     */
    private SuperPushServiceStub(io.grpc.Channel channel) {
      super(channel);
    }

    private SuperPushServiceStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls build whenever options are changed, for example through
     * withDeadlineAfter, and returns the new stub; the original stub keeps its old CallOptions.
     */
    @Override
    protected SuperPushServiceStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new SuperPushServiceStub(channel, callOptions);
    }

    @Override
    public void getSuperPushShareRecord(SuperPushProto.GetSuperPushShareRecordRequest request,
        io.grpc.stub.StreamObserver<SuperPushProto.GetSuperPushShareRecordResponse> responseObserver) {
      // This call returns at once, and the result or error is delivered later to responseObserver
      // on a gRPC thread. Each call opens a new ClientCall with the stub's current CallOptions.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_GET_SUPER_PUSH_SHARE_RECORD, getCallOptions()), request, responseObserver);
    }

    @Override
    public void getSuperPushShareCount(SuperPushProto.SuperPushShareQueryRequest request,
        io.grpc.stub.StreamObserver<SuperPushProto.SuperPushShareCountResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_GET_SUPER_PUSH_SHARE_COUNT, getCallOptions()), request, responseObserver);
    }

    @Override
    public void getTerminalApplyRecord(SuperPushProto.TerminalApplyRecordRequest request,
        io.grpc.stub.StreamObserver<SuperPushProto.TerminalApplyRecordResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_GET_TERMINAL_APPLY_RECORD, getCallOptions()), request, responseObserver);
    }

    @Override
    public void modifyTerminalApplyRecord(SuperPushProto.ModifyTerminalApplyRecordRequest request,
        io.grpc.stub.StreamObserver<CommonProto.AppInfo> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_MODIFY_TERMINAL_APPLY_RECORD, getCallOptions()), request, responseObserver);
    }

    @Override
    public void countTerminalApplyRecord(SuperPushProto.SuperPushShareQueryRequest request,
        io.grpc.stub.StreamObserver<CommonProto.AppInfo> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_COUNT_TERMINAL_APPLY_RECORD, getCallOptions()), request, responseObserver);
    }

    @Override
    public void getSuperPushShareStatus(SuperPushProto.SuperPushShareQueryRequest request,
        io.grpc.stub.StreamObserver<CommonProto.AppInfo> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_GET_SUPER_PUSH_SHARE_STATUS, getCallOptions()), request, responseObserver);
    }

    @Override
    public void getInvPriMerInfoRecord(SuperPushProto.InvPriMerInfoRecordRequest request,
        io.grpc.stub.StreamObserver<SuperPushProto.InvPriMerInfoRecordResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_GET_INV_PRI_MER_INFO_RECORD, getCallOptions()), request, responseObserver);
    }
  }

  public static class SuperPushServiceBlockingStub extends io.grpc.stub.AbstractStub<SuperPushServiceBlockingStub>
      implements SuperPushServiceBlockingService {
    private SuperPushServiceBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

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
    public SuperPushProto.GetSuperPushShareRecordResponse getSuperPushShareRecord(SuperPushProto.GetSuperPushShareRecordRequest request) {
      // This call blocks the calling thread until the response arrives. A failed RPC reaches the
      // caller as a StatusRuntimeException, not as a return value.
      return ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_GET_SUPER_PUSH_SHARE_RECORD, getCallOptions(), request);
    }

    @Override
    public SuperPushProto.SuperPushShareCountResponse getSuperPushShareCount(SuperPushProto.SuperPushShareQueryRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_GET_SUPER_PUSH_SHARE_COUNT, getCallOptions(), request);
    }

    @Override
    public SuperPushProto.TerminalApplyRecordResponse getTerminalApplyRecord(SuperPushProto.TerminalApplyRecordRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_GET_TERMINAL_APPLY_RECORD, getCallOptions(), request);
    }

    @Override
    public CommonProto.AppInfo modifyTerminalApplyRecord(SuperPushProto.ModifyTerminalApplyRecordRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_MODIFY_TERMINAL_APPLY_RECORD, getCallOptions(), request);
    }

    @Override
    public CommonProto.AppInfo countTerminalApplyRecord(SuperPushProto.SuperPushShareQueryRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_COUNT_TERMINAL_APPLY_RECORD, getCallOptions(), request);
    }

    @Override
    public CommonProto.AppInfo getSuperPushShareStatus(SuperPushProto.SuperPushShareQueryRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_GET_SUPER_PUSH_SHARE_STATUS, getCallOptions(), request);
    }

    @Override
    public SuperPushProto.InvPriMerInfoRecordResponse getInvPriMerInfoRecord(SuperPushProto.InvPriMerInfoRecordRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_GET_INV_PRI_MER_INFO_RECORD, getCallOptions(), request);
    }
  }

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
      return new SuperPushServiceFutureStub(channel, callOptions);
    }

    @Override
    public ListenableFuture<SuperPushProto.GetSuperPushShareRecordResponse> getSuperPushShareRecord(
        SuperPushProto.GetSuperPushShareRecordRequest request) {
      // The returned future completes with the response or fails with the call's status.
      // Cancelling the future cancels the RPC.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_GET_SUPER_PUSH_SHARE_RECORD, getCallOptions()), request);
    }

    @Override
    public ListenableFuture<SuperPushProto.SuperPushShareCountResponse> getSuperPushShareCount(
        SuperPushProto.SuperPushShareQueryRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_GET_SUPER_PUSH_SHARE_COUNT, getCallOptions()), request);
    }

    @Override
    public ListenableFuture<SuperPushProto.TerminalApplyRecordResponse> getTerminalApplyRecord(
        SuperPushProto.TerminalApplyRecordRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_GET_TERMINAL_APPLY_RECORD, getCallOptions()), request);
    }

    @Override
    public ListenableFuture<CommonProto.AppInfo> modifyTerminalApplyRecord(
        SuperPushProto.ModifyTerminalApplyRecordRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_MODIFY_TERMINAL_APPLY_RECORD, getCallOptions()), request);
    }

    @Override
    public ListenableFuture<CommonProto.AppInfo> countTerminalApplyRecord(
        SuperPushProto.SuperPushShareQueryRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_COUNT_TERMINAL_APPLY_RECORD, getCallOptions()), request);
    }

    @Override
    public ListenableFuture<CommonProto.AppInfo> getSuperPushShareStatus(
        SuperPushProto.SuperPushShareQueryRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_GET_SUPER_PUSH_SHARE_STATUS, getCallOptions()), request);
    }

    @Override
    public ListenableFuture<SuperPushProto.InvPriMerInfoRecordResponse> getInvPriMerInfoRecord(
        SuperPushProto.InvPriMerInfoRecordRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_GET_INV_PRI_MER_INFO_RECORD, getCallOptions()), request);
    }
  }

  /**
   * These ids are used only inside this class, to route a server call from MethodHandlers to the
   * matching service method. Each value must be unique and must have its own case in
   * MethodHandlers.invoke; the numbers carry no meaning on the wire and may be renumbered freely
   * as long as both places stay in step.
   */
  private static final int METHODID_GET_SUPER_PUSH_SHARE_RECORD = 0;
  private static final int METHODID_GET_SUPER_PUSH_SHARE_COUNT = 1;
  private static final int METHODID_GET_TERMINAL_APPLY_RECORD = 2;
  private static final int METHODID_MODIFY_TERMINAL_APPLY_RECORD = 3;
  private static final int METHODID_COUNT_TERMINAL_APPLY_RECORD = 4;
  private static final int METHODID_GET_SUPER_PUSH_SHARE_STATUS = 5;
  private static final int METHODID_GET_INV_PRI_MER_INFO_RECORD = 6;

  // Dispatches incoming server calls to the service implementation by method id.
  private static class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final SuperPushServiceAsyncService serviceImpl;
    private final int methodId;

    public MethodHandlers(SuperPushServiceAsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The method id fixed at construction picks the service method, and each case casts the
      // request and observer to that method's message types. The casts hold only because
      // bindService pairs each id with the descriptor of the same call; pairing an id with another
      // call's descriptor fails here with a ClassCastException at call time instead of at compile
      // time.
      switch (methodId) {
        case METHODID_GET_SUPER_PUSH_SHARE_RECORD:
          serviceImpl.getSuperPushShareRecord((SuperPushProto.GetSuperPushShareRecordRequest) request,
              (io.grpc.stub.StreamObserver<SuperPushProto.GetSuperPushShareRecordResponse>) responseObserver);
          break;
        case METHODID_GET_SUPER_PUSH_SHARE_COUNT:
          serviceImpl.getSuperPushShareCount((SuperPushProto.SuperPushShareQueryRequest) request,
              (io.grpc.stub.StreamObserver<SuperPushProto.SuperPushShareCountResponse>) responseObserver);
          break;
        case METHODID_GET_TERMINAL_APPLY_RECORD:
          serviceImpl.getTerminalApplyRecord((SuperPushProto.TerminalApplyRecordRequest) request,
              (io.grpc.stub.StreamObserver<SuperPushProto.TerminalApplyRecordResponse>) responseObserver);
          break;
        case METHODID_MODIFY_TERMINAL_APPLY_RECORD:
          serviceImpl.modifyTerminalApplyRecord((SuperPushProto.ModifyTerminalApplyRecordRequest) request,
              (io.grpc.stub.StreamObserver<CommonProto.AppInfo>) responseObserver);
          break;
        case METHODID_COUNT_TERMINAL_APPLY_RECORD:
          serviceImpl.countTerminalApplyRecord((SuperPushProto.SuperPushShareQueryRequest) request,
              (io.grpc.stub.StreamObserver<CommonProto.AppInfo>) responseObserver);
          break;
        case METHODID_GET_SUPER_PUSH_SHARE_STATUS:
          serviceImpl.getSuperPushShareStatus((SuperPushProto.SuperPushShareQueryRequest) request,
              (io.grpc.stub.StreamObserver<CommonProto.AppInfo>) responseObserver);
          break;
        case METHODID_GET_INV_PRI_MER_INFO_RECORD:
          serviceImpl.getInvPriMerInfoRecord((SuperPushProto.InvPriMerInfoRecordRequest) request,
              (io.grpc.stub.StreamObserver<SuperPushProto.InvPriMerInfoRecordResponse>) responseObserver);
          break;
        default:
          // Only ids 0 to 6 are ever passed in by bindService, so reaching this branch means a new
          // id was added without a matching case.
          throw new AssertionError();
      }
    }

    @Override
    @SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Every method of this service is registered as UNARY, so the stream-returning invoke is
      // never reached. It exists only because the class also implements the streaming handler
      // interfaces, and it has no case for any id.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

}
