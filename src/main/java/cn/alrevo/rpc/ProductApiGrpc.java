/*
 * Client stubs and server binding for a six-method unary RPC service that exchanges nano protobuf
 * messages. Each RPC has a static MethodDescriptor that holds its full method name and two
 * marshallers, and each marshaller's ProductApiMessageFactory creates the empty request or
 * response object that incoming bytes are parsed into. On the client side, newStub,
 * newBlockingStub and newFutureStub wrap a Channel, and each stub method opens a call on that
 * channel with one of these descriptors. On the server side, bindService pairs each descriptor
 * with a ProductApiMethodHandlers instance, which switches on a method id and forwards the request
 * and its response observer to the supplied ProductApiService implementation.
 */
package cn.alrevo.rpc;

public class ProductApiGrpc {

  /**
   * The constructor is private because the class only holds static descriptors, factories and
   * nested types, so it is never instantiated.
   */
  private ProductApiGrpc() {}

  /**
   * bindService uses this constant to name the service definition, and each descriptor below
   * repeats the same literal when it builds its full method name. Renaming the service means
   * changing both places; otherwise the definition name and the method names fall out of step.
   */
  public static final String SERVICE_NAME = "product.ProductApiService";

  /**
   * Message ids for ProductApiMessageFactory, two per RPC: the even value selects the request type
   * and the odd value the response type. For example, saveAgentShare uses 6 for its AgentShare
   * request and 7 for its Option response. Every value here needs a matching case in newInstance,
   * or that marshaller's factory throws AssertionError the first time it is asked for an instance.
   */
  private static final int METHODID_GET_AGENT_PRODUCT_LIST_REQUEST = 0;
  private static final int METHODID_GET_AGENT_PRODUCT_LIST_RESPONSE = 1;
  private static final int METHODID_SAVE_AGENT_PRODUCT_LIST_REQUEST = 2;
  private static final int METHODID_SAVE_AGENT_PRODUCT_LIST_RESPONSE = 3;
  private static final int METHODID_GET_AGENT_SHARE_API_LIST_REQUEST = 4;
  private static final int METHODID_GET_AGENT_SHARE_API_LIST_RESPONSE = 5;
  private static final int METHODID_SAVE_AGENT_SHARE_REQUEST = 6;
  private static final int METHODID_SAVE_AGENT_SHARE_RESPONSE = 7;
  private static final int METHODID_GET_AGENT_RATE_LIST_REQUEST = 8;
  private static final int METHODID_GET_AGENT_RATE_LIST_RESPONSE = 9;
  private static final int METHODID_GET_AGENT_QUOTA_LIST_REQUEST = 10;
  private static final int METHODID_GET_AGENT_QUOTA_LIST_RESPONSE = 11;

  /**
   * Method ids for ProductApiMethodHandlers dispatch, one per RPC. They overlap the message-id
   * values 0 to 5, so each set must only be read by its own switch; a message id given to the
   * handler, or a method id given to the factory, would select an unrelated case. The first
   * descriptor below pairs the full name product.ProductApiService/getAgentProductList with
   * marshallers for Name requests and AgentProductList responses.
   */
  private static final int METHODID_GET_AGENT_PRODUCT_LIST = 0;
  private static final int METHODID_SAVE_AGENT_PRODUCT_LIST = 1;
  private static final int METHODID_GET_AGENT_SHARE_API_LIST = 2;
  private static final int METHODID_SAVE_AGENT_SHARE = 3;
  private static final int METHODID_GET_AGENT_RATE_LIST = 4;
  private static final int METHODID_GET_AGENT_QUOTA_LIST = 5;

  // Static method descriptors that strictly reflect the proto.
  public static final io.grpc.MethodDescriptor<cn.alrevo.rpc.CommonMessages.Name,
      cn.alrevo.rpc.ProductMessage.AgentProductList> METHOD_GET_AGENT_PRODUCT_LIST =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "product.ProductApiService", "getAgentProductList"),
          io.grpc.protobuf.nano.NanoUtils.<cn.alrevo.rpc.CommonMessages.Name>marshaller(
              new ProductApiMessageFactory<cn.alrevo.rpc.CommonMessages.Name>(METHODID_GET_AGENT_PRODUCT_LIST_REQUEST)),
          io.grpc.protobuf.nano.NanoUtils.<cn.alrevo.rpc.ProductMessage.AgentProductList>marshaller(
              new ProductApiMessageFactory<cn.alrevo.rpc.ProductMessage.AgentProductList>(METHODID_GET_AGENT_PRODUCT_LIST_RESPONSE)));
  /**
   * saveAgentProductList sends an AgentProductList and gets back an Option, with factory ids 2 and
   * 3 supplying the empty instances each marshaller parses into. Client and server must agree on
   * these descriptors, because the full method name routes the call and the marshaller types
   * decide how the bytes are read.
   */
  public static final io.grpc.MethodDescriptor<cn.alrevo.rpc.ProductMessage.AgentProductList,
      cn.alrevo.rpc.OptionMessages.Option> METHOD_SAVE_AGENT_PRODUCT_LIST =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "product.ProductApiService", "saveAgentProductList"),
          io.grpc.protobuf.nano.NanoUtils.<cn.alrevo.rpc.ProductMessage.AgentProductList>marshaller(
              new ProductApiMessageFactory<cn.alrevo.rpc.ProductMessage.AgentProductList>(METHODID_SAVE_AGENT_PRODUCT_LIST_REQUEST)),
          io.grpc.protobuf.nano.NanoUtils.<cn.alrevo.rpc.OptionMessages.Option>marshaller(
              new ProductApiMessageFactory<cn.alrevo.rpc.OptionMessages.Option>(METHODID_SAVE_AGENT_PRODUCT_LIST_RESPONSE)));
  /**
   * getAgentShareApiList takes the same Name request type as the other lookup RPCs, and only the
   * response type and full method name differ. The method name alone therefore tells the server
   * which list to return.
   */
  public static final io.grpc.MethodDescriptor<cn.alrevo.rpc.CommonMessages.Name,
      cn.alrevo.rpc.ProductMessage.AgentShareApiList> METHOD_GET_AGENT_SHARE_API_LIST =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "product.ProductApiService", "getAgentShareApiList"),
          io.grpc.protobuf.nano.NanoUtils.<cn.alrevo.rpc.CommonMessages.Name>marshaller(
              new ProductApiMessageFactory<cn.alrevo.rpc.CommonMessages.Name>(METHODID_GET_AGENT_SHARE_API_LIST_REQUEST)),
          io.grpc.protobuf.nano.NanoUtils.<cn.alrevo.rpc.ProductMessage.AgentShareApiList>marshaller(
              new ProductApiMessageFactory<cn.alrevo.rpc.ProductMessage.AgentShareApiList>(METHODID_GET_AGENT_SHARE_API_LIST_RESPONSE)));
  /**
   * saveAgentShare is the only RPC whose request is an AgentShare; its response reuses the Option
   * type that saveAgentProductList also returns.
   */
  public static final io.grpc.MethodDescriptor<cn.alrevo.rpc.ProductMessage.AgentShare,
      cn.alrevo.rpc.OptionMessages.Option> METHOD_SAVE_AGENT_SHARE =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "product.ProductApiService", "saveAgentShare"),
          io.grpc.protobuf.nano.NanoUtils.<cn.alrevo.rpc.ProductMessage.AgentShare>marshaller(
              new ProductApiMessageFactory<cn.alrevo.rpc.ProductMessage.AgentShare>(METHODID_SAVE_AGENT_SHARE_REQUEST)),
          io.grpc.protobuf.nano.NanoUtils.<cn.alrevo.rpc.OptionMessages.Option>marshaller(
              new ProductApiMessageFactory<cn.alrevo.rpc.OptionMessages.Option>(METHODID_SAVE_AGENT_SHARE_RESPONSE)));
  /**
   * getAgentRateList sends a Name and receives an AgentRateList, with factory ids 8 and 9.
   */
  public static final io.grpc.MethodDescriptor<cn.alrevo.rpc.CommonMessages.Name,
      cn.alrevo.rpc.ProductMessage.AgentRateList> METHOD_GET_AGENT_RATE_LIST =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "product.ProductApiService", "getAgentRateList"),
          io.grpc.protobuf.nano.NanoUtils.<cn.alrevo.rpc.CommonMessages.Name>marshaller(
              new ProductApiMessageFactory<cn.alrevo.rpc.CommonMessages.Name>(METHODID_GET_AGENT_RATE_LIST_REQUEST)),
          io.grpc.protobuf.nano.NanoUtils.<cn.alrevo.rpc.ProductMessage.AgentRateList>marshaller(
              new ProductApiMessageFactory<cn.alrevo.rpc.ProductMessage.AgentRateList>(METHODID_GET_AGENT_RATE_LIST_RESPONSE)));
  /**
   * getAgentQuotaList sends a Name and receives an AgentQuotaList, with factory ids 10 and 11, the
   * last pair in the message-id range.
   */
  public static final io.grpc.MethodDescriptor<cn.alrevo.rpc.CommonMessages.Name,
      cn.alrevo.rpc.ProductMessage.AgentQuotaList> METHOD_GET_AGENT_QUOTA_LIST =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "product.ProductApiService", "getAgentQuotaList"),
          io.grpc.protobuf.nano.NanoUtils.<cn.alrevo.rpc.CommonMessages.Name>marshaller(
              new ProductApiMessageFactory<cn.alrevo.rpc.CommonMessages.Name>(METHODID_GET_AGENT_QUOTA_LIST_REQUEST)),
          io.grpc.protobuf.nano.NanoUtils.<cn.alrevo.rpc.ProductMessage.AgentQuotaList>marshaller(
              new ProductApiMessageFactory<cn.alrevo.rpc.ProductMessage.AgentQuotaList>(METHODID_GET_AGENT_QUOTA_LIST_RESPONSE)));

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static ProductApiStub newStub(io.grpc.Channel channel) {
    // No connection is opened here: the stub only holds the channel and default call options, and
    // each RPC creates its own call when invoked.
    return new ProductApiStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static ProductApiBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Calls on this stub block the calling thread until the single response arrives or the call
    // fails.
    return new ProductApiBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary and streaming output calls on the service
   */
  public static ProductApiFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Each call returns at once with a ListenableFuture that completes with the response or fails
    // with the call's status.
    return new ProductApiFutureStub(channel);
  }

  /**
   * Callback form of the six RPCs, implemented both by ProductApiStub on the client and by the
   * server-side service handed to bindService. A server implementation answers through
   * responseObserver, either with onNext followed by onCompleted or with onError. The methods
   * return void, so the answer may be delivered later.
   */
  public static interface ProductApiService {

    public void getAgentProductList(cn.alrevo.rpc.CommonMessages.Name request,
        io.grpc.stub.StreamObserver<cn.alrevo.rpc.ProductMessage.AgentProductList> responseObserver);

    public void saveAgentProductList(cn.alrevo.rpc.ProductMessage.AgentProductList request,
        io.grpc.stub.StreamObserver<cn.alrevo.rpc.OptionMessages.Option> responseObserver);

    public void getAgentShareApiList(cn.alrevo.rpc.CommonMessages.Name request,
        io.grpc.stub.StreamObserver<cn.alrevo.rpc.ProductMessage.AgentShareApiList> responseObserver);

    public void saveAgentShare(cn.alrevo.rpc.ProductMessage.AgentShare request,
        io.grpc.stub.StreamObserver<cn.alrevo.rpc.OptionMessages.Option> responseObserver);

    public void getAgentRateList(cn.alrevo.rpc.CommonMessages.Name request,
        io.grpc.stub.StreamObserver<cn.alrevo.rpc.ProductMessage.AgentRateList> responseObserver);

    public void getAgentQuotaList(cn.alrevo.rpc.CommonMessages.Name request,
        io.grpc.stub.StreamObserver<cn.alrevo.rpc.ProductMessage.AgentQuotaList> responseObserver);
  }

  /**
   * Synchronous form of the same RPCs, where each method returns the response directly;
   * ProductApiBlockingStub implements it.
   */
  public static interface ProductApiBlockingService {

    public cn.alrevo.rpc.ProductMessage.AgentProductList getAgentProductList(cn.alrevo.rpc.CommonMessages.Name request);

    public cn.alrevo.rpc.OptionMessages.Option saveAgentProductList(cn.alrevo.rpc.ProductMessage.AgentProductList request);

    public cn.alrevo.rpc.ProductMessage.AgentShareApiList getAgentShareApiList(cn.alrevo.rpc.CommonMessages.Name request);

    public cn.alrevo.rpc.OptionMessages.Option saveAgentShare(cn.alrevo.rpc.ProductMessage.AgentShare request);

    public cn.alrevo.rpc.ProductMessage.AgentRateList getAgentRateList(cn.alrevo.rpc.CommonMessages.Name request);

    public cn.alrevo.rpc.ProductMessage.AgentQuotaList getAgentQuotaList(cn.alrevo.rpc.CommonMessages.Name request);
  }

  /**
   * Future form of the same RPCs, implemented by ProductApiFutureStub; the returned futures can be
   * chained with Guava callbacks.
   */
  public static interface ProductApiFutureService {

    public com.google.common.util.concurrent.ListenableFuture<cn.alrevo.rpc.ProductMessage.AgentProductList> getAgentProductList(
        cn.alrevo.rpc.CommonMessages.Name request);

    public com.google.common.util.concurrent.ListenableFuture<cn.alrevo.rpc.OptionMessages.Option> saveAgentProductList(
        cn.alrevo.rpc.ProductMessage.AgentProductList request);

    public com.google.common.util.concurrent.ListenableFuture<cn.alrevo.rpc.ProductMessage.AgentShareApiList> getAgentShareApiList(
        cn.alrevo.rpc.CommonMessages.Name request);

    public com.google.common.util.concurrent.ListenableFuture<cn.alrevo.rpc.OptionMessages.Option> saveAgentShare(
        cn.alrevo.rpc.ProductMessage.AgentShare request);

    public com.google.common.util.concurrent.ListenableFuture<cn.alrevo.rpc.ProductMessage.AgentRateList> getAgentRateList(
        cn.alrevo.rpc.CommonMessages.Name request);

    public com.google.common.util.concurrent.ListenableFuture<cn.alrevo.rpc.ProductMessage.AgentQuotaList> getAgentQuotaList(
        cn.alrevo.rpc.CommonMessages.Name request);
  }

  /**
   * Supplies the empty message instances that NanoUtils marshallers parse incoming bytes into. One
   * factory is made per marshaller, so the id fixed at construction decides which concrete type
   * every newInstance call returns for the life of that descriptor.
   */
  private static final class ProductApiMessageFactory<T extends com.google.protobuf.nano.MessageNano>
    implements io.grpc.protobuf.nano.MessageNanoFactory<T> {
    private final int id;
    ProductApiMessageFactory(int id) {
      this.id = id;
    }

    /**
     * The unchecked cast holds only while each descriptor's generic type matches the class its id
     * selects here; for instance, the request marshaller of METHOD_SAVE_AGENT_SHARE holds id 6 and
     * so gets a new AgentShare. A fresh object is built on every call, and an id with no case
     * throws AssertionError.
     */
    @java.lang.SuppressWarnings("unchecked")
    public T newInstance() {
      switch (id) {
        case METHODID_GET_AGENT_PRODUCT_LIST_REQUEST:
          return (T) new cn.alrevo.rpc.CommonMessages.Name();
        case METHODID_GET_AGENT_PRODUCT_LIST_RESPONSE:
          return (T) new cn.alrevo.rpc.ProductMessage.AgentProductList();
        case METHODID_SAVE_AGENT_PRODUCT_LIST_REQUEST:
          return (T) new cn.alrevo.rpc.ProductMessage.AgentProductList();
        case METHODID_SAVE_AGENT_PRODUCT_LIST_RESPONSE:
          return (T) new cn.alrevo.rpc.OptionMessages.Option();
        case METHODID_GET_AGENT_SHARE_API_LIST_REQUEST:
          return (T) new cn.alrevo.rpc.CommonMessages.Name();
        case METHODID_GET_AGENT_SHARE_API_LIST_RESPONSE:
          return (T) new cn.alrevo.rpc.ProductMessage.AgentShareApiList();
        case METHODID_SAVE_AGENT_SHARE_REQUEST:
          return (T) new cn.alrevo.rpc.ProductMessage.AgentShare();
        case METHODID_SAVE_AGENT_SHARE_RESPONSE:
          return (T) new cn.alrevo.rpc.OptionMessages.Option();
        case METHODID_GET_AGENT_RATE_LIST_REQUEST:
          return (T) new cn.alrevo.rpc.CommonMessages.Name();
        case METHODID_GET_AGENT_RATE_LIST_RESPONSE:
          return (T) new cn.alrevo.rpc.ProductMessage.AgentRateList();
        case METHODID_GET_AGENT_QUOTA_LIST_REQUEST:
          return (T) new cn.alrevo.rpc.CommonMessages.Name();
        case METHODID_GET_AGENT_QUOTA_LIST_RESPONSE:
          return (T) new cn.alrevo.rpc.ProductMessage.AgentQuotaList();
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Server-side adapter that turns an incoming gRPC call into a call on the service
   * implementation. It implements all four ServerCalls method interfaces so one class could serve
   * any call kind, with methodId choosing the target method. bindService builds one instance per
   * RPC and wraps it with asyncUnaryCall.
   */
  private static class ProductApiMethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final ProductApiService serviceImpl;
    private final int methodId;

    public ProductApiMethodHandlers(ProductApiService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Unary entry point used by asyncUnaryCall, which forwards the parsed request and the response
     * observer to the matching ProductApiService method. The casts rely on bindService pairing
     * each methodId with the descriptor of the same request and response types; a mismatch there
     * would surface here as ClassCastException. The implementation must complete the observer
     * itself, because this method returns as soon as the service method does.
     */
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_GET_AGENT_PRODUCT_LIST:
          serviceImpl.getAgentProductList((cn.alrevo.rpc.CommonMessages.Name) request,
              (io.grpc.stub.StreamObserver<cn.alrevo.rpc.ProductMessage.AgentProductList>) responseObserver);
          break;
        case METHODID_SAVE_AGENT_PRODUCT_LIST:
          serviceImpl.saveAgentProductList((cn.alrevo.rpc.ProductMessage.AgentProductList) request,
              (io.grpc.stub.StreamObserver<cn.alrevo.rpc.OptionMessages.Option>) responseObserver);
          break;
        case METHODID_GET_AGENT_SHARE_API_LIST:
          serviceImpl.getAgentShareApiList((cn.alrevo.rpc.CommonMessages.Name) request,
              (io.grpc.stub.StreamObserver<cn.alrevo.rpc.ProductMessage.AgentShareApiList>) responseObserver);
          break;
        case METHODID_SAVE_AGENT_SHARE:
          serviceImpl.saveAgentShare((cn.alrevo.rpc.ProductMessage.AgentShare) request,
              (io.grpc.stub.StreamObserver<cn.alrevo.rpc.OptionMessages.Option>) responseObserver);
          break;
        case METHODID_GET_AGENT_RATE_LIST:
          serviceImpl.getAgentRateList((cn.alrevo.rpc.CommonMessages.Name) request,
              (io.grpc.stub.StreamObserver<cn.alrevo.rpc.ProductMessage.AgentRateList>) responseObserver);
          break;
        case METHODID_GET_AGENT_QUOTA_LIST:
          serviceImpl.getAgentQuotaList((cn.alrevo.rpc.CommonMessages.Name) request,
              (io.grpc.stub.StreamObserver<cn.alrevo.rpc.ProductMessage.AgentQuotaList>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    /**
     * Entry point for client-streaming and bidi-streaming calls. None of the six RPCs streams, so
     * the switch has only its default and any call throws AssertionError. The handlers are
     * registered only through asyncUnaryCall, which uses the other overload.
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
   * Builds the server definition to register with a gRPC server, where each addMethod pairs a
   * descriptor with a handler holding the same RPC's method id. Adding an RPC needs a new
   * descriptor, new message and method ids, factory cases, a dispatch case in invoke, an entry
   * here, and a method in all three service interfaces. All six handlers share the one
   * serviceImpl, so it may receive calls for different RPCs at the same time.
   */
  public static io.grpc.ServerServiceDefinition bindService(
      final ProductApiService serviceImpl) {
    return io.grpc.ServerServiceDefinition.builder(SERVICE_NAME)
        .addMethod(
          METHOD_GET_AGENT_PRODUCT_LIST,
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new ProductApiMethodHandlers<
              cn.alrevo.rpc.CommonMessages.Name,
              cn.alrevo.rpc.ProductMessage.AgentProductList>(
                serviceImpl, METHODID_GET_AGENT_PRODUCT_LIST)))
        .addMethod(
          METHOD_SAVE_AGENT_PRODUCT_LIST,
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new ProductApiMethodHandlers<
              cn.alrevo.rpc.ProductMessage.AgentProductList,
              cn.alrevo.rpc.OptionMessages.Option>(
                serviceImpl, METHODID_SAVE_AGENT_PRODUCT_LIST)))
        .addMethod(
          METHOD_GET_AGENT_SHARE_API_LIST,
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new ProductApiMethodHandlers<
              cn.alrevo.rpc.CommonMessages.Name,
              cn.alrevo.rpc.ProductMessage.AgentShareApiList>(
                serviceImpl, METHODID_GET_AGENT_SHARE_API_LIST)))
        .addMethod(
          METHOD_SAVE_AGENT_SHARE,
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new ProductApiMethodHandlers<
              cn.alrevo.rpc.ProductMessage.AgentShare,
              cn.alrevo.rpc.OptionMessages.Option>(
                serviceImpl, METHODID_SAVE_AGENT_SHARE)))
        .addMethod(
          METHOD_GET_AGENT_RATE_LIST,
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new ProductApiMethodHandlers<
              cn.alrevo.rpc.CommonMessages.Name,
              cn.alrevo.rpc.ProductMessage.AgentRateList>(
                serviceImpl, METHODID_GET_AGENT_RATE_LIST)))
        .addMethod(
          METHOD_GET_AGENT_QUOTA_LIST,
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new ProductApiMethodHandlers<
              cn.alrevo.rpc.CommonMessages.Name,
              cn.alrevo.rpc.ProductMessage.AgentQuotaList>(
                serviceImpl, METHODID_GET_AGENT_QUOTA_LIST)))
        .build();
  }

  /**
   * Async client stub: each method starts a call and returns at once, delivering the response or
   * error to the caller's StreamObserver.
   */
  public static class ProductApiStub extends io.grpc.stub.AbstractStub<ProductApiStub>
      implements ProductApiService {
    /**
     * The constructors are private, so instances come only from newStub or from build.
     */
    private ProductApiStub(io.grpc.Channel channel) {
      super(channel);
    }

    private ProductApiStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub's with-methods, such as withDeadline, call this to produce a copy carrying the
     * new CallOptions, so those copies keep the concrete stub type.
     */
    @java.lang.Override
    protected ProductApiStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new ProductApiStub(channel, callOptions);
    }

    @java.lang.Override
    public void getAgentProductList(cn.alrevo.rpc.CommonMessages.Name request,
        io.grpc.stub.StreamObserver<cn.alrevo.rpc.ProductMessage.AgentProductList> responseObserver) {
      // A new ClientCall is created for every invocation, using the call options in effect for
      // this stub instance.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_GET_AGENT_PRODUCT_LIST, getCallOptions()), request, responseObserver);
    }

    @java.lang.Override
    public void saveAgentProductList(cn.alrevo.rpc.ProductMessage.AgentProductList request,
        io.grpc.stub.StreamObserver<cn.alrevo.rpc.OptionMessages.Option> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_SAVE_AGENT_PRODUCT_LIST, getCallOptions()), request, responseObserver);
    }

    @java.lang.Override
    public void getAgentShareApiList(cn.alrevo.rpc.CommonMessages.Name request,
        io.grpc.stub.StreamObserver<cn.alrevo.rpc.ProductMessage.AgentShareApiList> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_GET_AGENT_SHARE_API_LIST, getCallOptions()), request, responseObserver);
    }

    @java.lang.Override
    public void saveAgentShare(cn.alrevo.rpc.ProductMessage.AgentShare request,
        io.grpc.stub.StreamObserver<cn.alrevo.rpc.OptionMessages.Option> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_SAVE_AGENT_SHARE, getCallOptions()), request, responseObserver);
    }

    @java.lang.Override
    public void getAgentRateList(cn.alrevo.rpc.CommonMessages.Name request,
        io.grpc.stub.StreamObserver<cn.alrevo.rpc.ProductMessage.AgentRateList> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_GET_AGENT_RATE_LIST, getCallOptions()), request, responseObserver);
    }

    @java.lang.Override
    public void getAgentQuotaList(cn.alrevo.rpc.CommonMessages.Name request,
        io.grpc.stub.StreamObserver<cn.alrevo.rpc.ProductMessage.AgentQuotaList> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_GET_AGENT_QUOTA_LIST, getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client stub, where each method waits for the server's single response.
   */
  public static class ProductApiBlockingStub extends io.grpc.stub.AbstractStub<ProductApiBlockingStub>
      implements ProductApiBlockingService {
    private ProductApiBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private ProductApiBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * This plays the same role as ProductApiStub.build, so with-methods return a configured
     * blocking stub.
     */
    @java.lang.Override
    protected ProductApiBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new ProductApiBlockingStub(channel, callOptions);
    }

    @java.lang.Override
    public cn.alrevo.rpc.ProductMessage.AgentProductList getAgentProductList(cn.alrevo.rpc.CommonMessages.Name request) {
      // blockingUnaryCall waits for completion and throws StatusRuntimeException when the call
      // ends with a non-OK status, so callers handle failures as exceptions rather than through an
      // observer.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_GET_AGENT_PRODUCT_LIST, getCallOptions(), request);
    }

    @java.lang.Override
    public cn.alrevo.rpc.OptionMessages.Option saveAgentProductList(cn.alrevo.rpc.ProductMessage.AgentProductList request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_SAVE_AGENT_PRODUCT_LIST, getCallOptions(), request);
    }

    @java.lang.Override
    public cn.alrevo.rpc.ProductMessage.AgentShareApiList getAgentShareApiList(cn.alrevo.rpc.CommonMessages.Name request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_GET_AGENT_SHARE_API_LIST, getCallOptions(), request);
    }

    @java.lang.Override
    public cn.alrevo.rpc.OptionMessages.Option saveAgentShare(cn.alrevo.rpc.ProductMessage.AgentShare request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_SAVE_AGENT_SHARE, getCallOptions(), request);
    }

    @java.lang.Override
    public cn.alrevo.rpc.ProductMessage.AgentRateList getAgentRateList(cn.alrevo.rpc.CommonMessages.Name request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_GET_AGENT_RATE_LIST, getCallOptions(), request);
    }

    @java.lang.Override
    public cn.alrevo.rpc.ProductMessage.AgentQuotaList getAgentQuotaList(cn.alrevo.rpc.CommonMessages.Name request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_GET_AGENT_QUOTA_LIST, getCallOptions(), request);
    }
  }

  /**
   * Future client stub: each method starts the call immediately and hands back a ListenableFuture
   * for its single response.
   */
  public static class ProductApiFutureStub extends io.grpc.stub.AbstractStub<ProductApiFutureStub>
      implements ProductApiFutureService {
    private ProductApiFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private ProductApiFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * This plays the same role as ProductApiStub.build, so with-methods return a configured future
     * stub.
     */
    @java.lang.Override
    protected ProductApiFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new ProductApiFutureStub(channel, callOptions);
    }

    @java.lang.Override
    public com.google.common.util.concurrent.ListenableFuture<cn.alrevo.rpc.ProductMessage.AgentProductList> getAgentProductList(
        cn.alrevo.rpc.CommonMessages.Name request) {
      // The future completes with the response, or fails with a StatusRuntimeException carrying
      // the call's status.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_GET_AGENT_PRODUCT_LIST, getCallOptions()), request);
    }

    @java.lang.Override
    public com.google.common.util.concurrent.ListenableFuture<cn.alrevo.rpc.OptionMessages.Option> saveAgentProductList(
        cn.alrevo.rpc.ProductMessage.AgentProductList request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_SAVE_AGENT_PRODUCT_LIST, getCallOptions()), request);
    }

    @java.lang.Override
    public com.google.common.util.concurrent.ListenableFuture<cn.alrevo.rpc.ProductMessage.AgentShareApiList> getAgentShareApiList(
        cn.alrevo.rpc.CommonMessages.Name request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_GET_AGENT_SHARE_API_LIST, getCallOptions()), request);
    }

    @java.lang.Override
    public com.google.common.util.concurrent.ListenableFuture<cn.alrevo.rpc.OptionMessages.Option> saveAgentShare(
        cn.alrevo.rpc.ProductMessage.AgentShare request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_SAVE_AGENT_SHARE, getCallOptions()), request);
    }

    @java.lang.Override
    public com.google.common.util.concurrent.ListenableFuture<cn.alrevo.rpc.ProductMessage.AgentRateList> getAgentRateList(
        cn.alrevo.rpc.CommonMessages.Name request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_GET_AGENT_RATE_LIST, getCallOptions()), request);
    }

    @java.lang.Override
    public com.google.common.util.concurrent.ListenableFuture<cn.alrevo.rpc.ProductMessage.AgentQuotaList> getAgentQuotaList(
        cn.alrevo.rpc.CommonMessages.Name request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_GET_AGENT_QUOTA_LIST, getCallOptions()), request);
    }
  }
}
