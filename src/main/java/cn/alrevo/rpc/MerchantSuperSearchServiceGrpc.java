/*
 * Describes a remote search service with seven unary methods and provides both ends of it: clients
 * choose one of three stubs over a Channel, and servers expose an implementation through
 * bindService. Each method is described once as a static MethodDescriptor that joins the service
 * name with the method name and carries a request marshaller and a response marshaller. Each
 * marshaller holds a message factory keyed by an integer message id, so incoming bytes are read
 * into a new message of the right class. On the server side, a call handler keyed by a separate
 * method id routes each call to the matching method of the implementation.
 */
package cn.alrevo.rpc;

public class MerchantSuperSearchServiceGrpc {

  /**
   * Private because the class only holds static members and nested types, so it is never
   * instantiated.
   */
  private MerchantSuperSearchServiceGrpc() {}

  /**
   * bindService registers methods under this name, and the literal in each generateFullMethodName
   * call below repeats it. The two must stay equal, because the definition builder accepts only
   * descriptors whose full name lies under its own service name.
   */
  public static final String SERVICE_NAME = "agent.MerchantSuperSearchService";

  // Ids telling the message factory which request or response type to create.
  private static final int MERCHANT_SUPER_SEARCH_LIST_REQUEST_ID = 0;
  /**
   * Ids come in request/response pairs, one pair per method in descriptor order: the even id is
   * the request and the next odd id is its response. So merchantSuperSearchList uses 0 and 1, and
   * merchantSuperSearchAggregateBySearchType uses 12 and 13. Every value must be distinct, since
   * newInstance switches on them and duplicate case labels do not compile.
   */
  private static final int MERCHANT_SUPER_SEARCH_LIST_RESPONSE_ID = 1;
  private static final int MERCHANT_SUPER_SEARCH_AGGREGATE_REQUEST_ID = 2;
  private static final int MERCHANT_SUPER_SEARCH_AGGREGATE_RESPONSE_ID = 3;
  private static final int MERCHANT_SUPER_MER_INFO_REQUEST_ID = 4;
  private static final int MERCHANT_SUPER_MER_INFO_RESPONSE_ID = 5;
  private static final int GET_AGENT_BUSINESS_REQUEST_ID = 6;
  private static final int GET_AGENT_BUSINESS_RESPONSE_ID = 7;
  private static final int GET_MERCHANT_SEARCH_TYPE_REQUEST_ID = 8;
  private static final int GET_MERCHANT_SEARCH_TYPE_RESPONSE_ID = 9;
  private static final int MERCHANT_SUPER_SEARCH_LIST_BY_SEARCH_TYPE_REQUEST_ID = 10;
  private static final int MERCHANT_SUPER_SEARCH_LIST_BY_SEARCH_TYPE_RESPONSE_ID = 11;
  private static final int MERCHANT_SUPER_SEARCH_AGGREGATE_BY_SEARCH_TYPE_REQUEST_ID = 12;
  private static final int MERCHANT_SUPER_SEARCH_AGGREGATE_BY_SEARCH_TYPE_RESPONSE_ID = 13;

  /**
   * The full name becomes agent.MerchantSuperSearchService/merchantSuperSearchList, and calls are
   * routed by that path string. Renaming the Java field changes nothing on the wire, but editing
   * either literal changes where the call goes.
   */
  public static final io.grpc.MethodDescriptor<Messages3.Detail,
      Messages3.Listing> merchantSuperSearchListMethod =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "agent.MerchantSuperSearchService", "merchantSuperSearchList"),
          io.grpc.protobuf.nano.NanoUtils.<Messages3.Detail>marshaller(
              new MerchantSearchMessageFactory<Messages3.Detail>(MERCHANT_SUPER_SEARCH_LIST_REQUEST_ID)),
          io.grpc.protobuf.nano.NanoUtils.<Messages3.Listing>marshaller(
              new MerchantSearchMessageFactory<Messages3.Listing>(MERCHANT_SUPER_SEARCH_LIST_RESPONSE_ID)));
  /**
   * Takes the same request class as the list method but answers with a Group. It has its own
   * message ids, 2 and 3, so both methods use the Detail class while each holds separate factory
   * instances.
   */
  public static final io.grpc.MethodDescriptor<Messages3.Detail,
      Messages3.Group> merchantSuperSearchAggregateMethod =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "agent.MerchantSuperSearchService", "merchantSuperSearchAggregate"),
          io.grpc.protobuf.nano.NanoUtils.<Messages3.Detail>marshaller(
              new MerchantSearchMessageFactory<Messages3.Detail>(MERCHANT_SUPER_SEARCH_AGGREGATE_REQUEST_ID)),
          io.grpc.protobuf.nano.NanoUtils.<Messages3.Group>marshaller(
              new MerchantSearchMessageFactory<Messages3.Group>(MERCHANT_SUPER_SEARCH_AGGREGATE_RESPONSE_ID)));
  /**
   * The only method here that takes a Hint and returns a Response; its factories build those
   * classes from ids 4 and 5.
   */
  public static final io.grpc.MethodDescriptor<Messages3.Hint,
      Messages3.Response> merchantSuperMerInfoMethod =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "agent.MerchantSuperSearchService", "merchantSuperMerInfo"),
          io.grpc.protobuf.nano.NanoUtils.<Messages3.Hint>marshaller(
              new MerchantSearchMessageFactory<Messages3.Hint>(MERCHANT_SUPER_MER_INFO_REQUEST_ID)),
          io.grpc.protobuf.nano.NanoUtils.<Messages3.Response>marshaller(
              new MerchantSearchMessageFactory<Messages3.Response>(MERCHANT_SUPER_MER_INFO_RESPONSE_ID)));
  /**
   * Label request and Section response, created by the factories from ids 6 and 7.
   */
  public static final io.grpc.MethodDescriptor<Messages3.Label,
      Messages3.Section> getAgentBusinessMethod =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "agent.MerchantSuperSearchService", "getAgentBusiness"),
          io.grpc.protobuf.nano.NanoUtils.<Messages3.Label>marshaller(
              new MerchantSearchMessageFactory<Messages3.Label>(GET_AGENT_BUSINESS_REQUEST_ID)),
          io.grpc.protobuf.nano.NanoUtils.<Messages3.Section>marshaller(
              new MerchantSearchMessageFactory<Messages3.Section>(GET_AGENT_BUSINESS_RESPONSE_ID)));
  /**
   * The request class comes from CommonMessages rather than Messages3: factory id 8 builds a
   * CommonMessages.Name and id 9 builds a Messages3.Bundle2.
   */
  public static final io.grpc.MethodDescriptor<CommonMessages.Name,
      Messages3.Bundle2> getMerchantSearchTypeMethod =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "agent.MerchantSuperSearchService", "getMerchantSearchType"),
          io.grpc.protobuf.nano.NanoUtils.<CommonMessages.Name>marshaller(
              new MerchantSearchMessageFactory<CommonMessages.Name>(GET_MERCHANT_SEARCH_TYPE_REQUEST_ID)),
          io.grpc.protobuf.nano.NanoUtils.<Messages3.Bundle2>marshaller(
              new MerchantSearchMessageFactory<Messages3.Bundle2>(GET_MERCHANT_SEARCH_TYPE_RESPONSE_ID)));
  /**
   * Uses the same request and response classes as merchantSuperSearchListMethod under a different
   * full method name, so a server tells the two apart only by the call path, never by the message
   * content.
   */
  public static final io.grpc.MethodDescriptor<Messages3.Detail,
      Messages3.Listing> merchantSuperSearchListBySearchTypeMethod =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "agent.MerchantSuperSearchService", "merchantSuperSearchListBySearchType"),
          io.grpc.protobuf.nano.NanoUtils.<Messages3.Detail>marshaller(
              new MerchantSearchMessageFactory<Messages3.Detail>(MERCHANT_SUPER_SEARCH_LIST_BY_SEARCH_TYPE_REQUEST_ID)),
          io.grpc.protobuf.nano.NanoUtils.<Messages3.Listing>marshaller(
              new MerchantSearchMessageFactory<Messages3.Listing>(MERCHANT_SUPER_SEARCH_LIST_BY_SEARCH_TYPE_RESPONSE_ID)));
  /**
   * Pairs with merchantSuperSearchAggregateMethod in the same way: same Detail and Group classes,
   * different path, and message ids 12 and 13.
   */
  public static final io.grpc.MethodDescriptor<Messages3.Detail,
      Messages3.Group> merchantSuperSearchAggregateBySearchTypeMethod =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "agent.MerchantSuperSearchService", "merchantSuperSearchAggregateBySearchType"),
          io.grpc.protobuf.nano.NanoUtils.<Messages3.Detail>marshaller(
              new MerchantSearchMessageFactory<Messages3.Detail>(MERCHANT_SUPER_SEARCH_AGGREGATE_BY_SEARCH_TYPE_REQUEST_ID)),
          io.grpc.protobuf.nano.NanoUtils.<Messages3.Group>marshaller(
              new MerchantSearchMessageFactory<Messages3.Group>(MERCHANT_SUPER_SEARCH_AGGREGATE_BY_SEARCH_TYPE_RESPONSE_ID)));

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static MerchantSearchAsyncStub newStub(io.grpc.Channel channel) {
    // The new stub holds the channel and default CallOptions. Deadlines or other options are added
    // later through AbstractStub's with-methods, each of which returns a new stub made by build.
    return new MerchantSearchAsyncStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static MerchantSearchBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Each call through this stub holds the calling thread until the server answers or the call
    // fails.
    return new MerchantSearchBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static MerchantSearchFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Each call returns at once with a future that later holds the response or the failure.
    return new MerchantSearchFutureStub(channel);
  }

  /**
   * This is the contract a server implementation fulfils, and the async stub implements it too.
   * Results go to the observer instead of being returned; for these unary methods an
   * implementation sends one response and then completes, or sends an error.
   */
  public static interface MerchantSearchAsyncService {

    void merchantSuperSearchList(Messages3.Detail request,
        io.grpc.stub.StreamObserver<Messages3.Listing> responseObserver);

    void merchantSuperSearchAggregate(Messages3.Detail request,
        io.grpc.stub.StreamObserver<Messages3.Group> responseObserver);

    void merchantSuperMerInfo(Messages3.Hint request,
        io.grpc.stub.StreamObserver<Messages3.Response> responseObserver);

    void getAgentBusiness(Messages3.Label request,
        io.grpc.stub.StreamObserver<Messages3.Section> responseObserver);

    void getMerchantSearchType(CommonMessages.Name request,
        io.grpc.stub.StreamObserver<Messages3.Bundle2> responseObserver);

    void merchantSuperSearchListBySearchType(Messages3.Detail request,
        io.grpc.stub.StreamObserver<Messages3.Listing> responseObserver);

    void merchantSuperSearchAggregateBySearchType(Messages3.Detail request,
        io.grpc.stub.StreamObserver<Messages3.Group> responseObserver);
  }

  /**
   * Implemented only by the blocking stub in this file; each method returns the single response
   * directly.
   */
  public static interface MerchantSearchBlockingService {

    Messages3.Listing merchantSuperSearchList(Messages3.Detail request);

    Messages3.Group merchantSuperSearchAggregate(Messages3.Detail request);

    Messages3.Response merchantSuperMerInfo(Messages3.Hint request);

    Messages3.Section getAgentBusiness(Messages3.Label request);

    Messages3.Bundle2 getMerchantSearchType(CommonMessages.Name request);

    Messages3.Listing merchantSuperSearchListBySearchType(Messages3.Detail request);

    Messages3.Group merchantSuperSearchAggregateBySearchType(Messages3.Detail request);
  }

  /**
   * Implemented only by the future stub in this file; each method returns a ListenableFuture of
   * the single response.
   */
  public static interface MerchantSearchFutureService {

    com.google.common.util.concurrent.ListenableFuture<Messages3.Listing> merchantSuperSearchList(
        Messages3.Detail request);

    com.google.common.util.concurrent.ListenableFuture<Messages3.Group> merchantSuperSearchAggregate(
        Messages3.Detail request);

    com.google.common.util.concurrent.ListenableFuture<Messages3.Response> merchantSuperMerInfo(
        Messages3.Hint request);

    com.google.common.util.concurrent.ListenableFuture<Messages3.Section> getAgentBusiness(
        Messages3.Label request);

    com.google.common.util.concurrent.ListenableFuture<Messages3.Bundle2> getMerchantSearchType(
        CommonMessages.Name request);

    com.google.common.util.concurrent.ListenableFuture<Messages3.Listing> merchantSuperSearchListBySearchType(
        Messages3.Detail request);

    com.google.common.util.concurrent.ListenableFuture<Messages3.Group> merchantSuperSearchAggregateBySearchType(
        Messages3.Detail request);
  }

  /**
   * Non-blocking client. Each call starts immediately and later reports through the given
   * observer, either by onNext followed by onCompleted or by onError if the call fails.
   */
  public static class MerchantSearchAsyncStub extends io.grpc.stub.AbstractStub<MerchantSearchAsyncStub>
      implements MerchantSearchAsyncService {
    /**
     * Private, so instances come only from newStub or from build.
     */
    private MerchantSearchAsyncStub(io.grpc.Channel channel) {
      super(channel);
    }

    private MerchantSearchAsyncStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this whenever an option such as a deadline changes, so the copy keeps the
     * same channel and carries the new options. It must return this same stub type, or the
     * with-methods would hand back the wrong client.
     */
    @Override
    protected MerchantSearchAsyncStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new MerchantSearchAsyncStub(channel, callOptions);
    }

    @Override
    public void merchantSuperSearchList(Messages3.Detail request,
        io.grpc.stub.StreamObserver<Messages3.Listing> responseObserver) {
      // Creates a new ClientCall for this single request from the stub's options and returns
      // without waiting; the response or the failure status arrives later on responseObserver.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(merchantSuperSearchListMethod, getCallOptions()), request, responseObserver);
    }

    @Override
    public void merchantSuperSearchAggregate(Messages3.Detail request,
        io.grpc.stub.StreamObserver<Messages3.Group> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(merchantSuperSearchAggregateMethod, getCallOptions()), request, responseObserver);
    }

    @Override
    public void merchantSuperMerInfo(Messages3.Hint request,
        io.grpc.stub.StreamObserver<Messages3.Response> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(merchantSuperMerInfoMethod, getCallOptions()), request, responseObserver);
    }

    @Override
    public void getAgentBusiness(Messages3.Label request,
        io.grpc.stub.StreamObserver<Messages3.Section> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getAgentBusinessMethod, getCallOptions()), request, responseObserver);
    }

    @Override
    public void getMerchantSearchType(CommonMessages.Name request,
        io.grpc.stub.StreamObserver<Messages3.Bundle2> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getMerchantSearchTypeMethod, getCallOptions()), request, responseObserver);
    }

    @Override
    public void merchantSuperSearchListBySearchType(Messages3.Detail request,
        io.grpc.stub.StreamObserver<Messages3.Listing> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(merchantSuperSearchListBySearchTypeMethod, getCallOptions()), request, responseObserver);
    }

    @Override
    public void merchantSuperSearchAggregateBySearchType(Messages3.Detail request,
        io.grpc.stub.StreamObserver<Messages3.Group> responseObserver) {
      // Follows the same pattern as the other async methods: one new call per request, with the
      // outcome delivered only through the observer.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(merchantSuperSearchAggregateBySearchTypeMethod, getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Synchronous client. Each method waits for the single response, and a failed call surfaces as a
   * StatusRuntimeException instead of a return value.
   */
  public static class MerchantSearchBlockingStub extends io.grpc.stub.AbstractStub<MerchantSearchBlockingStub>
      implements MerchantSearchBlockingService {
    private MerchantSearchBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private MerchantSearchBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected MerchantSearchBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      // Keeps the channel and takes the new options, so a blocking stub with a deadline waits no
      // longer than that deadline.
      return new MerchantSearchBlockingStub(channel, callOptions);
    }

    @Override
    public Messages3.Listing merchantSuperSearchList(Messages3.Detail request) {
      // Passes the channel and descriptor rather than a prebuilt call, so blockingUnaryCall
      // creates the call itself and waits for its result on the current thread.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), merchantSuperSearchListMethod, getCallOptions(), request);
    }

    @Override
    public Messages3.Group merchantSuperSearchAggregate(Messages3.Detail request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), merchantSuperSearchAggregateMethod, getCallOptions(), request);
    }

    @Override
    public Messages3.Response merchantSuperMerInfo(Messages3.Hint request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), merchantSuperMerInfoMethod, getCallOptions(), request);
    }

    @Override
    public Messages3.Section getAgentBusiness(Messages3.Label request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getAgentBusinessMethod, getCallOptions(), request);
    }

    @Override
    public Messages3.Bundle2 getMerchantSearchType(CommonMessages.Name request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getMerchantSearchTypeMethod, getCallOptions(), request);
    }

    @Override
    public Messages3.Listing merchantSuperSearchListBySearchType(Messages3.Detail request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), merchantSuperSearchListBySearchTypeMethod, getCallOptions(), request);
    }

    @Override
    public Messages3.Group merchantSuperSearchAggregateBySearchType(Messages3.Detail request) {
      // Like the other blocking methods, this one returns only after the server has answered or
      // the call has ended with an error.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), merchantSuperSearchAggregateBySearchTypeMethod, getCallOptions(), request);
    }
  }

  /**
   * Future client. Each method starts the call and returns a ListenableFuture that later holds the
   * response or fails with the call's status.
   */
  public static class MerchantSearchFutureStub extends io.grpc.stub.AbstractStub<MerchantSearchFutureStub>
      implements MerchantSearchFutureService {
    private MerchantSearchFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private MerchantSearchFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected MerchantSearchFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new MerchantSearchFutureStub(channel, callOptions);
    }

    @Override
    public com.google.common.util.concurrent.ListenableFuture<Messages3.Listing> merchantSuperSearchList(
        Messages3.Detail request) {
      // A new call is made per invocation; the returned future is the only handle the caller gets
      // to the result.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(merchantSuperSearchListMethod, getCallOptions()), request);
    }

    @Override
    public com.google.common.util.concurrent.ListenableFuture<Messages3.Group> merchantSuperSearchAggregate(
        Messages3.Detail request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(merchantSuperSearchAggregateMethod, getCallOptions()), request);
    }

    @Override
    public com.google.common.util.concurrent.ListenableFuture<Messages3.Response> merchantSuperMerInfo(
        Messages3.Hint request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(merchantSuperMerInfoMethod, getCallOptions()), request);
    }

    @Override
    public com.google.common.util.concurrent.ListenableFuture<Messages3.Section> getAgentBusiness(
        Messages3.Label request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getAgentBusinessMethod, getCallOptions()), request);
    }

    @Override
    public com.google.common.util.concurrent.ListenableFuture<Messages3.Bundle2> getMerchantSearchType(
        CommonMessages.Name request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getMerchantSearchTypeMethod, getCallOptions()), request);
    }

    @Override
    public com.google.common.util.concurrent.ListenableFuture<Messages3.Listing> merchantSuperSearchListBySearchType(
        Messages3.Detail request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(merchantSuperSearchListBySearchTypeMethod, getCallOptions()), request);
    }

    @Override
    public com.google.common.util.concurrent.ListenableFuture<Messages3.Group> merchantSuperSearchAggregateBySearchType(
        Messages3.Detail request) {
      // Same pattern as the other future methods: the request is sent now, and the Group arrives
      // through the future.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(merchantSuperSearchAggregateBySearchTypeMethod, getCallOptions()), request);
    }
  }

  /**
   * Method ids index the server-side handler switch and are numbered separately from the message
   * ids. For example, method id 1 is merchantSuperSearchAggregate, whose messages use ids 2 and 3.
   */
  private static final int MERCHANT_SUPER_SEARCH_LIST_METHOD_ID = 0;
  private static final int MERCHANT_SUPER_SEARCH_AGGREGATE_METHOD_ID = 1;
  private static final int MERCHANT_SUPER_MER_INFO_METHOD_ID = 2;
  private static final int GET_AGENT_BUSINESS_METHOD_ID = 3;
  private static final int GET_MERCHANT_SEARCH_TYPE_METHOD_ID = 4;
  private static final int MERCHANT_SUPER_SEARCH_LIST_BY_SEARCH_TYPE_METHOD_ID = 5;
  private static final int MERCHANT_SUPER_SEARCH_AGGREGATE_BY_SEARCH_TYPE_METHOD_ID = 6;

  /**
   * bindService creates one handler per method, and all of them share the same service
   * implementation; the stored method id picks which implementation method receives a call.
   * Because bindService wraps every handler with asyncUnaryCall, calls arrive through the
   * two-argument invoke.
   */
  private static class MerchantSearchCallHandler<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {

    private final MerchantSearchAsyncService serviceImpl;
    private final int methodId;

    public MerchantSearchCallHandler(
        MerchantSearchAsyncService serviceImpl,
        int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * The casts are unchecked, but they hold because bindService builds each handler with the type
     * arguments of the descriptor its id names. Pairing an id with another method's descriptor
     * would raise a ClassCastException here when a call arrives. Example: id 4 casts the request
     * to CommonMessages.Name and the observer to one of Bundle2.
     */
    @Override
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case MERCHANT_SUPER_SEARCH_LIST_METHOD_ID:
          serviceImpl.merchantSuperSearchList((Messages3.Detail) request,
              (io.grpc.stub.StreamObserver<Messages3.Listing>) responseObserver);
          break;
        case MERCHANT_SUPER_SEARCH_AGGREGATE_METHOD_ID:
          serviceImpl.merchantSuperSearchAggregate((Messages3.Detail) request,
              (io.grpc.stub.StreamObserver<Messages3.Group>) responseObserver);
          break;
        case MERCHANT_SUPER_MER_INFO_METHOD_ID:
          serviceImpl.merchantSuperMerInfo((Messages3.Hint) request,
              (io.grpc.stub.StreamObserver<Messages3.Response>) responseObserver);
          break;
        case GET_AGENT_BUSINESS_METHOD_ID:
          serviceImpl.getAgentBusiness((Messages3.Label) request,
              (io.grpc.stub.StreamObserver<Messages3.Section>) responseObserver);
          break;
        case GET_MERCHANT_SEARCH_TYPE_METHOD_ID:
          serviceImpl.getMerchantSearchType((CommonMessages.Name) request,
              (io.grpc.stub.StreamObserver<Messages3.Bundle2>) responseObserver);
          break;
        case MERCHANT_SUPER_SEARCH_LIST_BY_SEARCH_TYPE_METHOD_ID:
          serviceImpl.merchantSuperSearchListBySearchType((Messages3.Detail) request,
              (io.grpc.stub.StreamObserver<Messages3.Listing>) responseObserver);
          break;
        case MERCHANT_SUPER_SEARCH_AGGREGATE_BY_SEARCH_TYPE_METHOD_ID:
          serviceImpl.merchantSuperSearchAggregateBySearchType((Messages3.Detail) request,
              (io.grpc.stub.StreamObserver<Messages3.Group>) responseObserver);
          break;
        // Reached only for an id outside 0 to 6, which no handler built in bindService carries.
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
   * Builds the server-side definition under SERVICE_NAME, linking each descriptor to a handler
   * that carries the matching method id; every call that arrives is then dispatched to
   * serviceImpl. Adding a method means keeping five things in step: a descriptor, a method id, an
   * interface method, a switch case and an addMethod entry.
   */
  public static io.grpc.ServerServiceDefinition bindService(
      final MerchantSearchAsyncService serviceImpl) {
    return io.grpc.ServerServiceDefinition.builder(SERVICE_NAME)
        .addMethod(
          merchantSuperSearchListMethod,
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MerchantSearchCallHandler<
              Messages3.Detail,
              Messages3.Listing>(
                serviceImpl, MERCHANT_SUPER_SEARCH_LIST_METHOD_ID)))
        .addMethod(
          merchantSuperSearchAggregateMethod,
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MerchantSearchCallHandler<
              Messages3.Detail,
              Messages3.Group>(
                serviceImpl, MERCHANT_SUPER_SEARCH_AGGREGATE_METHOD_ID)))
        .addMethod(
          merchantSuperMerInfoMethod,
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MerchantSearchCallHandler<
              Messages3.Hint,
              Messages3.Response>(
                serviceImpl, MERCHANT_SUPER_MER_INFO_METHOD_ID)))
        .addMethod(
          getAgentBusinessMethod,
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MerchantSearchCallHandler<
              Messages3.Label,
              Messages3.Section>(
                serviceImpl, GET_AGENT_BUSINESS_METHOD_ID)))
        .addMethod(
          getMerchantSearchTypeMethod,
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MerchantSearchCallHandler<
              CommonMessages.Name,
              Messages3.Bundle2>(
                serviceImpl, GET_MERCHANT_SEARCH_TYPE_METHOD_ID)))
        .addMethod(
          merchantSuperSearchListBySearchTypeMethod,
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MerchantSearchCallHandler<
              Messages3.Detail,
              Messages3.Listing>(
                serviceImpl, MERCHANT_SUPER_SEARCH_LIST_BY_SEARCH_TYPE_METHOD_ID)))
        .addMethod(
          merchantSuperSearchAggregateBySearchTypeMethod,
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MerchantSearchCallHandler<
              Messages3.Detail,
              Messages3.Group>(
                serviceImpl, MERCHANT_SUPER_SEARCH_AGGREGATE_BY_SEARCH_TYPE_METHOD_ID)))
        .build();
  }

  /**
   * Supplies the empty messages the marshallers read incoming bytes into. There is one factory per
   * request or response slot of each descriptor, and messageId chooses the class it creates.
   */
  private static final class MerchantSearchMessageFactory<T extends com.google.protobuf.nano.MessageNano>
      implements io.grpc.protobuf.nano.MessageNanoFactory<T> {

    private final int messageId;

    MerchantSearchMessageFactory(int messageId) {
      this.messageId = messageId;
    }

    /**
     * Returns a new instance on every call, so parsed messages are never shared between calls. The
     * unchecked cast relies on the id matching T: a factory typed Listing must hold id 1 or 11,
     * and a mismatch fails only later, where the caller uses the result.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T newInstance() {
      Object o = null;
      switch (messageId) {
        case MERCHANT_SUPER_SEARCH_LIST_REQUEST_ID:
          o = new Messages3.Detail();
          break;
        case MERCHANT_SUPER_SEARCH_LIST_RESPONSE_ID:
          o = new Messages3.Listing();
          break;
        // Ids 0, 2, 10 and 12 all produce a Detail, because four methods share that request class;
        // in the same way, ids 1 and 11 produce a Listing, and ids 3 and 13 produce a Group.
        case MERCHANT_SUPER_SEARCH_AGGREGATE_REQUEST_ID:
          o = new Messages3.Detail();
          break;
        case MERCHANT_SUPER_SEARCH_AGGREGATE_RESPONSE_ID:
          o = new Messages3.Group();
          break;
        case MERCHANT_SUPER_MER_INFO_REQUEST_ID:
          o = new Messages3.Hint();
          break;
        case MERCHANT_SUPER_MER_INFO_RESPONSE_ID:
          o = new Messages3.Response();
          break;
        case GET_AGENT_BUSINESS_REQUEST_ID:
          o = new Messages3.Label();
          break;
        case GET_AGENT_BUSINESS_RESPONSE_ID:
          o = new Messages3.Section();
          break;
        case GET_MERCHANT_SEARCH_TYPE_REQUEST_ID:
          o = new CommonMessages.Name();
          break;
        case GET_MERCHANT_SEARCH_TYPE_RESPONSE_ID:
          o = new Messages3.Bundle2();
          break;
        case MERCHANT_SUPER_SEARCH_LIST_BY_SEARCH_TYPE_REQUEST_ID:
          o = new Messages3.Detail();
          break;
        case MERCHANT_SUPER_SEARCH_LIST_BY_SEARCH_TYPE_RESPONSE_ID:
          o = new Messages3.Listing();
          break;
        case MERCHANT_SUPER_SEARCH_AGGREGATE_BY_SEARCH_TYPE_REQUEST_ID:
          o = new Messages3.Detail();
          break;
        case MERCHANT_SUPER_SEARCH_AGGREGATE_BY_SEARCH_TYPE_RESPONSE_ID:
          o = new Messages3.Group();
          break;
        default:
          // Reached only for an id not declared in the constants above.
          throw new AssertionError();
      }
      // o is always set by this point, because every case assigns it and the default throws.
      return (T) o;
    }
  }
}
