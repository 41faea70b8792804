/*
 * Client stubs and server binding for a single unary RPC, queryAllQrCodeList, which sends a Name
 * message and receives a RequestMessages.Request. Its descriptor carries marshallers whose
 * QrCodeMessageFactory builds the empty message that bytes are parsed into. The three stub types
 * open calls on a Channel with that descriptor, and bindService routes incoming calls through
 * QrCodeMethodHandlers to a supplied QrCodeService.
 */
package cn.alrevo.rpc;

public class QrCodeApiGrpc {

  private QrCodeApiGrpc() {}

  /**
   * The descriptor repeats this literal, including its mixed case, and full method names are
   * matched exactly. Both sides therefore have to use grpc.QRcodeApiService/queryAllQrCodeList.
   */
  public static final String SERVICE_NAME = "grpc.QRcodeApiService";

  /**
   * These message ids select the request class (0) and the response class (1) in
   * QrCodeMessageFactory.
   */
  private static final int METHODID_QUERY_ALL_QR_CODE_LIST_REQUEST = 0;
  private static final int METHODID_QUERY_ALL_QR_CODE_LIST_RESPONSE = 1;

  /**
   * Dispatch id for QrCodeMethodHandlers; it shares the value 0 with the request message id, but
   * each set is read only by its own switch.
   */
  private static final int METHODID_QUERY_ALL_QR_CODE_LIST = 0;

  // Static method descriptors that strictly reflect the proto.
  public static final io.grpc.MethodDescriptor<cn.alrevo.rpc.CommonMessages.Name,
      cn.alrevo.rpc.RequestMessages.Request> METHOD_QUERY_ALL_QR_CODE_LIST =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "grpc.QRcodeApiService", "queryAllQrCodeList"),
          io.grpc.protobuf.nano.NanoUtils.<cn.alrevo.rpc.CommonMessages.Name>marshaller(
              new QrCodeMessageFactory<cn.alrevo.rpc.CommonMessages.Name>(METHODID_QUERY_ALL_QR_CODE_LIST_REQUEST)),
          io.grpc.protobuf.nano.NanoUtils.<cn.alrevo.rpc.RequestMessages.Request>marshaller(
              new QrCodeMessageFactory<cn.alrevo.rpc.RequestMessages.Request>(METHODID_QUERY_ALL_QR_CODE_LIST_RESPONSE)));

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static QrCodeStub newStub(io.grpc.Channel channel) {
    // Only wraps the channel with default call options; the call itself starts when the stub
    // method runs.
    return new QrCodeStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static QrCodeBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Calls on this stub block the caller until the response arrives or the call fails.
    return new QrCodeBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary and streaming output calls on the service
   */
  public static QrCodeFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Calls on this stub return a ListenableFuture immediately.
    return new QrCodeFutureStub(channel);
  }

  /**
   * Callback form, used both by QrCodeStub and by server implementations, which answer through
   * responseObserver.
   */
  public static interface QrCodeService {

    public void queryAllQrCodeList(cn.alrevo.rpc.CommonMessages.Name request,
        io.grpc.stub.StreamObserver<cn.alrevo.rpc.RequestMessages.Request> responseObserver);
  }

  public static interface QrCodeBlockingService {

    public cn.alrevo.rpc.RequestMessages.Request queryAllQrCodeList(cn.alrevo.rpc.CommonMessages.Name request);
  }

  public static interface QrCodeFutureService {

    public com.google.common.util.concurrent.ListenableFuture<cn.alrevo.rpc.RequestMessages.Request> queryAllQrCodeList(
        cn.alrevo.rpc.CommonMessages.Name request);
  }

  /**
   * Creates the empty Name or Request instance that a marshaller parses into, and any other id
   * throws AssertionError. The unchecked cast holds only while each descriptor's generic type
   * matches the class its id selects.
   */
  private static final class QrCodeMessageFactory<T extends com.google.protobuf.nano.MessageNano>
    implements io.grpc.protobuf.nano.MessageNanoFactory<T> {
    private final int id;
    QrCodeMessageFactory(int id) {
      this.id = id;
    }

    @java.lang.SuppressWarnings("unchecked")
    public T newInstance() {
      switch (id) {
        case METHODID_QUERY_ALL_QR_CODE_LIST_REQUEST:
          return (T) new cn.alrevo.rpc.CommonMessages.Name();
        case METHODID_QUERY_ALL_QR_CODE_LIST_RESPONSE:
          return (T) new cn.alrevo.rpc.RequestMessages.Request();
        default:
          throw new AssertionError();
      }
    }
  }

  private static class QrCodeMethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final QrCodeService serviceImpl;
    private final int methodId;

    public QrCodeMethodHandlers(QrCodeService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Forwards the request to queryAllQrCodeList. The casts hold because bindService uses this
     * handler only with METHOD_QUERY_ALL_QR_CODE_LIST, whose types match.
     */
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_QUERY_ALL_QR_CODE_LIST:
          serviceImpl.queryAllQrCodeList((cn.alrevo.rpc.CommonMessages.Name) request,
              (io.grpc.stub.StreamObserver<cn.alrevo.rpc.RequestMessages.Request>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    /**
     * Streaming entry point; no RPC here streams, so every call throws AssertionError.
     */
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Registers the single RPC under SERVICE_NAME; the returned definition is then added to a gRPC
   * server.
   */
  public static io.grpc.ServerServiceDefinition bindService(
      final QrCodeService serviceImpl) {
    return io.grpc.ServerServiceDefinition.builder(SERVICE_NAME)
        .addMethod(
          METHOD_QUERY_ALL_QR_CODE_LIST,
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new QrCodeMethodHandlers<
              cn.alrevo.rpc.CommonMessages.Name,
              cn.alrevo.rpc.RequestMessages.Request>(
                serviceImpl, METHODID_QUERY_ALL_QR_CODE_LIST)))
        .build();
  }

  public static class QrCodeStub extends io.grpc.stub.AbstractStub<QrCodeStub>
      implements QrCodeService {
    private QrCodeStub(io.grpc.Channel channel) {
      super(channel);
    }

    private QrCodeStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub's with-methods call this to copy the stub with new CallOptions while keeping
     * its concrete type.
     */
    @java.lang.Override
    protected QrCodeStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new QrCodeStub(channel, callOptions);
    }

    @java.lang.Override
    public void queryAllQrCodeList(cn.alrevo.rpc.CommonMessages.Name request,
        io.grpc.stub.StreamObserver<cn.alrevo.rpc.RequestMessages.Request> responseObserver) {
      // Each call opens a new ClientCall with this stub's current options, and the result arrives
      // on responseObserver.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_QUERY_ALL_QR_CODE_LIST, getCallOptions()), request, responseObserver);
    }
  }

  public static class QrCodeBlockingStub extends io.grpc.stub.AbstractStub<QrCodeBlockingStub>
      implements QrCodeBlockingService {
    private QrCodeBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private QrCodeBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected QrCodeBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new QrCodeBlockingStub(channel, callOptions);
    }

    @java.lang.Override
    public cn.alrevo.rpc.RequestMessages.Request queryAllQrCodeList(cn.alrevo.rpc.CommonMessages.Name request) {
      // Waits for the response; a failed call surfaces as StatusRuntimeException.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_QUERY_ALL_QR_CODE_LIST, getCallOptions(), request);
    }
  }

  public static class QrCodeFutureStub extends io.grpc.stub.AbstractStub<QrCodeFutureStub>
      implements QrCodeFutureService {
    private QrCodeFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private QrCodeFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected QrCodeFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new QrCodeFutureStub(channel, callOptions);
    }

    @java.lang.Override
    public com.google.common.util.concurrent.ListenableFuture<cn.alrevo.rpc.RequestMessages.Request> queryAllQrCodeList(
        cn.alrevo.rpc.CommonMessages.Name request) {
      // Returns at once; the future completes with the Request or fails with the call's status.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_QUERY_ALL_QR_CODE_LIST, getCallOptions()), request);
    }
  }
}
