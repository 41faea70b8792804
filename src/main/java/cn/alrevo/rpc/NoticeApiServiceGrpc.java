/*
 * Describes a notice service with three unary methods and provides client stubs plus the server
 * binding for it. Each method is a static MethodDescriptor under grpc.NoticeApiService whose
 * marshallers draw empty messages from a factory keyed by message id. bindService pairs each
 * descriptor with a call handler keyed by a separate method id, and the handler forwards each call
 * to the given implementation. Two of the methods share the Config request and Container response
 * classes and differ only in their full method name.
 */
package cn.alrevo.rpc;

public class NoticeApiServiceGrpc {

  /**
   * Private because the class only holds static members and nested types.
   */
  private NoticeApiServiceGrpc() {}

  /**
   * bindService registers methods under this name, and each generateFullMethodName literal below
   * repeats it; the two must match, or the definition builder rejects the descriptor.
   */
  public static final String SERVICE_NAME = "grpc.NoticeApiService";

  // Ids telling the message factory which request or response type to create.
  private static final int GET_NOTICE_INFO_REQUEST_ID = 0;
  /**
   * Ids are paired per method in descriptor order, even for the request and odd for the response:
   * getNoticeTotal uses 4 for Summary and 5 for Entry.
   */
  private static final int GET_NOTICE_INFO_RESPONSE_ID = 1;
  private static final int GET_POPUP_NOTICE_INFO_REQUEST_ID = 2;
  private static final int GET_POPUP_NOTICE_INFO_RESPONSE_ID = 3;
  private static final int GET_NOTICE_TOTAL_REQUEST_ID = 4;
  private static final int GET_NOTICE_TOTAL_RESPONSE_ID = 5;

  /**
   * Routed by the path grpc.NoticeApiService/getNoticeInfo; changing the literal changes which
   * server method is called, while renaming the field does not.
   */
  public static final io.grpc.MethodDescriptor<Messages4.Config,
      Messages4.Container> getNoticeInfoMethod =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "grpc.NoticeApiService", "getNoticeInfo"),
          io.grpc.protobuf.nano.NanoUtils.<Messages4.Config>marshaller(
              new NoticeMessageFactory<Messages4.Config>(GET_NOTICE_INFO_REQUEST_ID)),
          io.grpc.protobuf.nano.NanoUtils.<Messages4.Container>marshaller(
              new NoticeMessageFactory<Messages4.Container>(GET_NOTICE_INFO_RESPONSE_ID)));
  /**
   * Uses the same classes as getNoticeInfoMethod, so only this path separates the two calls; its
   * factories still get their own ids, 2 and 3.
   */
  public static final io.grpc.MethodDescriptor<Messages4.Config,
      Messages4.Container> getPopupNoticeInfoMethod =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "grpc.NoticeApiService", "getPopupNoticeInfo"),
          io.grpc.protobuf.nano.NanoUtils.<Messages4.Config>marshaller(
              new NoticeMessageFactory<Messages4.Config>(GET_POPUP_NOTICE_INFO_REQUEST_ID)),
          io.grpc.protobuf.nano.NanoUtils.<Messages4.Container>marshaller(
              new NoticeMessageFactory<Messages4.Container>(GET_POPUP_NOTICE_INFO_RESPONSE_ID)));
  /**
   * The only method with a Summary request and an Entry response, built from ids 4 and 5.
   */
  public static final io.grpc.MethodDescriptor<Messages4.Summary,
      Messages4.Entry> getNoticeTotalMethod =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "grpc.NoticeApiService", "getNoticeTotal"),
          io.grpc.protobuf.nano.NanoUtils.<Messages4.Summary>marshaller(
              new NoticeMessageFactory<Messages4.Summary>(GET_NOTICE_TOTAL_REQUEST_ID)),
          io.grpc.protobuf.nano.NanoUtils.<Messages4.Entry>marshaller(
              new NoticeMessageFactory<Messages4.Entry>(GET_NOTICE_TOTAL_RESPONSE_ID)));

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static NoticeAsyncStub newStub(io.grpc.Channel channel) {
    // The stub keeps the channel and default CallOptions; with-methods from AbstractStub produce
    // copies with changed options through build.
    return new NoticeAsyncStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static NoticeBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Calls through this stub hold the calling thread until the answer or the failure arrives.
    return new NoticeBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static NoticeFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Calls through this stub return at once with a future that later holds the result.
    return new NoticeFutureStub(channel);
  }

  /**
   * Implemented by the server's service object and by the async stub: answers are delivered to the
   * observer, one response followed by completion, or an error.
   */
  public static interface NoticeAsyncService {

    void getNoticeInfo(Messages4.Config request,
        io.grpc.stub.StreamObserver<Messages4.Container> responseObserver);

    void getPopupNoticeInfo(Messages4.Config request,
        io.grpc.stub.StreamObserver<Messages4.Container> responseObserver);

    void getNoticeTotal(Messages4.Summary request,
        io.grpc.stub.StreamObserver<Messages4.Entry> responseObserver);
  }

  /**
   * Implemented only by the blocking stub; each method returns the single response.
   */
  public static interface NoticeBlockingService {

    Messages4.Container getNoticeInfo(Messages4.Config request);

    Messages4.Container getPopupNoticeInfo(Messages4.Config request);

    Messages4.Entry getNoticeTotal(Messages4.Summary request);
  }

  /**
   * Implemented only by the future stub; each method returns a ListenableFuture of the response.
   */
  public static interface NoticeFutureService {

    com.google.common.util.concurrent.ListenableFuture<Messages4.Container> getNoticeInfo(
        Messages4.Config request);

    com.google.common.util.concurrent.ListenableFuture<Messages4.Container> getPopupNoticeInfo(
        Messages4.Config request);

    com.google.common.util.concurrent.ListenableFuture<Messages4.Entry> getNoticeTotal(
        Messages4.Summary request);
  }

  /**
   * Non-blocking client: every method starts its call and returns, leaving the outcome to the
   * observer.
   */
  public static class NoticeAsyncStub extends io.grpc.stub.AbstractStub<NoticeAsyncStub>
      implements NoticeAsyncService {
    private NoticeAsyncStub(io.grpc.Channel channel) {
      super(channel);
    }

    private NoticeAsyncStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected NoticeAsyncStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      // Called by AbstractStub when options change, so the copy keeps the channel but uses the new
      // options.
      return new NoticeAsyncStub(channel, callOptions);
    }

    @Override
    public void getNoticeInfo(Messages4.Config request,
        io.grpc.stub.StreamObserver<Messages4.Container> responseObserver) {
      // A new ClientCall per request, built with the stub's options; the Container or the error is
      // delivered to responseObserver.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getNoticeInfoMethod, getCallOptions()), request, responseObserver);
    }

    @Override
    public void getPopupNoticeInfo(Messages4.Config request,
        io.grpc.stub.StreamObserver<Messages4.Container> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getPopupNoticeInfoMethod, getCallOptions()), request, responseObserver);
    }

    @Override
    public void getNoticeTotal(Messages4.Summary request,
        io.grpc.stub.StreamObserver<Messages4.Entry> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getNoticeTotalMethod, getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Synchronous client; a failed call is thrown as a StatusRuntimeException rather than returned.
   */
  public static class NoticeBlockingStub extends io.grpc.stub.AbstractStub<NoticeBlockingStub>
      implements NoticeBlockingService {
    private NoticeBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private NoticeBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected NoticeBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new NoticeBlockingStub(channel, callOptions);
    }

    @Override
    public Messages4.Container getNoticeInfo(Messages4.Config request) {
      // blockingUnaryCall creates the call from the channel and descriptor and waits for its
      // single response.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getNoticeInfoMethod, getCallOptions(), request);
    }

    @Override
    public Messages4.Container getPopupNoticeInfo(Messages4.Config request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getPopupNoticeInfoMethod, getCallOptions(), request);
    }

    @Override
    public Messages4.Entry getNoticeTotal(Messages4.Summary request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getNoticeTotalMethod, getCallOptions(), request);
    }
  }

  /**
   * Future client: each method returns a ListenableFuture that completes with the response or
   * fails with the call's status.
   */
  public static class NoticeFutureStub extends io.grpc.stub.AbstractStub<NoticeFutureStub>
      implements NoticeFutureService {
    private NoticeFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private NoticeFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected NoticeFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new NoticeFutureStub(channel, callOptions);
    }

    @Override
    public com.google.common.util.concurrent.ListenableFuture<Messages4.Container> getNoticeInfo(
        Messages4.Config request) {
      // Sends the request now; the Container is available only through the returned future.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getNoticeInfoMethod, getCallOptions()), request);
    }

    @Override
    public com.google.common.util.concurrent.ListenableFuture<Messages4.Container> getPopupNoticeInfo(
        Messages4.Config request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getPopupNoticeInfoMethod, getCallOptions()), request);
    }

    @Override
    public com.google.common.util.concurrent.ListenableFuture<Messages4.Entry> getNoticeTotal(
        Messages4.Summary request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getNoticeTotalMethod, getCallOptions()), request);
    }
  }

  /**
   * Method ids select the branch in the handler switch and are separate from the message ids:
   * method id 2 is getNoticeTotal, whose messages use ids 4 and 5.
   */
  private static final int GET_NOTICE_INFO_METHOD_ID = 0;
  private static final int GET_POPUP_NOTICE_INFO_METHOD_ID = 1;
  private static final int GET_NOTICE_TOTAL_METHOD_ID = 2;

  /**
   * bindService creates one handler per method, all sharing serviceImpl. bindService wraps every
   * handler with asyncUnaryCall, so calls come in through the two-argument invoke.
   */
  private static class NoticeCallHandler<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {

    private final NoticeAsyncService serviceImpl;
    private final int methodId;

    public NoticeCallHandler(
        NoticeAsyncService serviceImpl,
        int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * The unchecked casts hold only because bindService gives each handler the type arguments of
     * the descriptor its id names. Example: id 1 casts the request to Config and the observer to
     * one of Container, then calls getPopupNoticeInfo.
     */
    @Override
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case GET_NOTICE_INFO_METHOD_ID:
          serviceImpl.getNoticeInfo((Messages4.Config) request,
              (io.grpc.stub.StreamObserver<Messages4.Container>) responseObserver);
          break;
        case GET_POPUP_NOTICE_INFO_METHOD_ID:
          serviceImpl.getPopupNoticeInfo((Messages4.Config) request,
              (io.grpc.stub.StreamObserver<Messages4.Container>) responseObserver);
          break;
        case GET_NOTICE_TOTAL_METHOD_ID:
          serviceImpl.getNoticeTotal((Messages4.Summary) request,
              (io.grpc.stub.StreamObserver<Messages4.Entry>) responseObserver);
          break;
        // Reached only for an id other than 0, 1 or 2, which no handler from bindService carries.
        default:
          throw new AssertionError();
      }
    }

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
   * Builds the server definition under SERVICE_NAME, tying each descriptor to a handler with the
   * matching method id. Adding a method needs a descriptor, an id, an interface method, a switch
   * case and an addMethod entry, all kept in step.
   */
  public static io.grpc.ServerServiceDefinition bindService(
      final NoticeAsyncService serviceImpl) {
    return io.grpc.ServerServiceDefinition.builder(SERVICE_NAME)
        .addMethod(
          getNoticeInfoMethod,
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new NoticeCallHandler<
              Messages4.Config,
              Messages4.Container>(
                serviceImpl, GET_NOTICE_INFO_METHOD_ID)))
        .addMethod(
          getPopupNoticeInfoMethod,
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new NoticeCallHandler<
              Messages4.Config,
              Messages4.Container>(
                serviceImpl, GET_POPUP_NOTICE_INFO_METHOD_ID)))
        .addMethod(
          getNoticeTotalMethod,
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new NoticeCallHandler<
              Messages4.Summary,
              Messages4.Entry>(
                serviceImpl, GET_NOTICE_TOTAL_METHOD_ID)))
        .build();
  }

  /**
   * Gives the marshallers the empty message to read each request or response into; the class is
   * chosen by messageId.
   */
  private static final class NoticeMessageFactory<T extends com.google.protobuf.nano.MessageNano>
      implements io.grpc.protobuf.nano.MessageNanoFactory<T> {

    private final int messageId;

    NoticeMessageFactory(int messageId) {
      this.messageId = messageId;
    }

    /**
     * Creates a new object on every call. The unchecked cast relies on the id matching T, so a
     * factory typed Container must hold id 1 or 3.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T newInstance() {
      Object o = null;
      switch (messageId) {
        // Ids 0 and 2 both produce Config, and ids 1 and 3 both produce Container, because the two
        // notice-info methods share their classes.
        case GET_NOTICE_INFO_REQUEST_ID:
          o = new Messages4.Config();
          break;
        case GET_NOTICE_INFO_RESPONSE_ID:
          o = new Messages4.Container();
          break;
        case GET_POPUP_NOTICE_INFO_REQUEST_ID:
          o = new Messages4.Config();
          break;
        case GET_POPUP_NOTICE_INFO_RESPONSE_ID:
          o = new Messages4.Container();
          break;
        case GET_NOTICE_TOTAL_REQUEST_ID:
          o = new Messages4.Summary();
          break;
        case GET_NOTICE_TOTAL_RESPONSE_ID:
          o = new Messages4.Entry();
          break;
        default:
          // Reached only for an id not declared in the constants above.
          throw new AssertionError();
      }
      // o is set here, because every case assigns it and the default throws.
      return (T) o;
    }
  }
}
