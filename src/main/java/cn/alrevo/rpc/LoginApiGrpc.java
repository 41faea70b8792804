/*
 * Wires a gRPC service with three unary calls (CheckVersion, Login and GetAppInfo) to nano
 * protobuf messages. Three static descriptors each pair a full method name with request and
 * response marshallers, and each marshaller gets blank messages from a MessageFactory keyed by an
 * integer id. Clients build an async, blocking or future stub over a Channel, and each stub opens
 * a call on one descriptor with its own call options. On the server, bindService wraps a LoginApi
 * implementation in one MethodHandlers per method, keyed by a method index, whose invoke switch
 * casts each request and routes it to the matching implementation method.
 */
package cn.alrevo.rpc;

/**
 * Client stubs and server binding for the three unary calls of grpc.LoginApiService, with messages
 * carried by the nano protobuf marshaller.
 */
public class LoginApiGrpc {

  /**
   * Private, so the class is only a holder of static members and nested types.
   */
  private LoginApiGrpc() {}

  /**
   * Used by bindService as the definition name; the descriptors repeat the same string as a
   * literal, so both must change together.
   */
  public static final String SERVICE_NAME = "grpc.LoginApiService";

  /**
   * Method indexes that bindService hands to MethodHandlers and its invoke switch matches; they
   * only need to be distinct from each other and are unrelated to the message ids.
   */
  private static final int METHOD_CHECK_VERSION = 0;
  private static final int METHOD_LOGIN = 1;
  private static final int METHOD_GET_APP_INFO = 2;
  /**
   * Message ids read by MessageFactory.newInstance. The descriptors pass the same values as plain
   * literals 0 to 5, so renumbering here requires changing those too.
   */
  private static final int MSGID_CHECK_VERSION_REQUEST = 0;
  private static final int MSGID_CHECK_VERSION_RESPONSE = 1;
  private static final int MSGID_LOGIN_REQUEST = 2;
  private static final int MSGID_LOGIN_RESPONSE = 3;
  private static final int MSGID_GET_APP_INFO_REQUEST = 4;
  private static final int MSGID_GET_APP_INFO_RESPONSE = 5;

  /**
   * generateFullMethodName joins service and method with a slash, giving
   * "grpc.LoginApiService/CheckVersion"; factory ids 0 and 1 make the marshallers build
   * VersionRequest and VersionResponse.
   */
  public static final io.grpc.MethodDescriptor<LoginApiProto.VersionRequest,
      LoginApiProto.VersionResponse> CHECK_VERSION_METHOD =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "grpc.LoginApiService", "CheckVersion"),
          io.grpc.protobuf.nano.NanoUtils.marshaller(new MessageFactory<
                  LoginApiProto.VersionRequest>(0)),
          io.grpc.protobuf.nano.NanoUtils.marshaller(new MessageFactory<
                  LoginApiProto.VersionResponse>(1)));
  /**
   * Login uses factory ids 2 and 3, so its marshallers build LoginRequest and LoginResponse.
   */
  public static final io.grpc.MethodDescriptor<LoginApiProto.LoginRequest,
      LoginApiProto.LoginResponse> LOGIN_METHOD =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "grpc.LoginApiService", "Login"),
          io.grpc.protobuf.nano.NanoUtils.marshaller(new MessageFactory<
                  LoginApiProto.LoginRequest>(2)),
          io.grpc.protobuf.nano.NanoUtils.marshaller(new MessageFactory<
                  LoginApiProto.LoginResponse>(3)));
  /**
   * Full name "grpc.LoginApiService/GetAppInfo", with AppInfoRequest as id 4 and AppInfoResponse as
   * id 5.
   */
  public static final io.grpc.MethodDescriptor<LoginApiProto.AppInfoRequest,
      LoginApiProto.AppInfoResponse> GET_APP_INFO_METHOD =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "grpc.LoginApiService", "GetAppInfo"),
          io.grpc.protobuf.nano.NanoUtils.marshaller(new MessageFactory<
                  LoginApiProto.AppInfoRequest>(4)),
          io.grpc.protobuf.nano.NanoUtils.marshaller(new MessageFactory<
                  LoginApiProto.AppInfoResponse>(5)));

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static LoginApiStub newStub(io.grpc.Channel channel) {
    // Returned stubs start with default call options; copies with other options come from
    // AbstractStub through build.
    return new LoginApiStub(channel);
  }

  /**
   * Creates a new blocking-style stub for the service
   */
  public static LoginApiBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    return new LoginApiBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub for the service
   */
  public static LoginApiFutureStub newFutureStub(
      io.grpc.Channel channel) {
    return new LoginApiFutureStub(channel);
  }

  /**
   * Registers the methods on one definition. Each handler's method id must match the descriptor
   * it is paired with, or the casts in invoke fail.
   */
  public static io.grpc.ServerServiceDefinition bindService(
      final LoginApi serviceImpl) {
    // Each addMethod pairs a descriptor with asyncUnaryCall over a handler; the three handlers
    // share serviceImpl and differ only in method index.
    return io.grpc.ServerServiceDefinition.builder(SERVICE_NAME)
        .addMethod(
          CHECK_VERSION_METHOD,
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              LoginApiProto.VersionRequest,
              LoginApiProto.VersionResponse>(
                serviceImpl, METHOD_CHECK_VERSION)))
        .addMethod(
          LOGIN_METHOD,
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              LoginApiProto.LoginRequest,
              LoginApiProto.LoginResponse>(
                serviceImpl, METHOD_LOGIN)))
        .addMethod(
          GET_APP_INFO_METHOD,
          io.grpc.stub.ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              LoginApiProto.AppInfoRequest,
              LoginApiProto.AppInfoResponse>(
                serviceImpl, METHOD_GET_APP_INFO)))
        .build();
  }

  /**
   * Each call returns at once and delivers the response, or the failure status, to the given
   * observer.
   */
  public static class LoginApiStub extends io.grpc.stub.AbstractStub<LoginApiStub>
      implements LoginApi {
    /**
     * Constructors are private, so instances come only from newStub or from build.
     */
    private LoginApiStub(io.grpc.Channel channel) {
      super(channel);
    }

    private LoginApiStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this when deriving a copy with changed options, such as a deadline, so
     * the copy keeps this stub's concrete type.
     */
    @java.lang.Override
    protected LoginApiStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new LoginApiStub(channel, callOptions);
    }

    @java.lang.Override
    public void checkVersion(LoginApiProto.VersionRequest request,
        io.grpc.stub.StreamObserver<LoginApiProto.VersionResponse> responseObserver) {
      // A fresh ClientCall is opened on every invocation with this stub's options; asyncUnaryCall
      // sends the single request and half-closes the call.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(CHECK_VERSION_METHOD, getCallOptions()), request, responseObserver);
    }

    @java.lang.Override
    public void login(LoginApiProto.LoginRequest request,
        io.grpc.stub.StreamObserver<LoginApiProto.LoginResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(LOGIN_METHOD, getCallOptions()), request, responseObserver);
    }

    @java.lang.Override
    public void getAppInfo(LoginApiProto.AppInfoRequest request,
        io.grpc.stub.StreamObserver<LoginApiProto.AppInfoResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(GET_APP_INFO_METHOD, getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Each method waits on the calling thread for the single response; a non-OK status surfaces as a
   * thrown StatusRuntimeException.
   */
  public static class LoginApiBlockingStub extends io.grpc.stub.AbstractStub<LoginApiBlockingStub>
      implements LoginApiBlockingClient {
    private LoginApiBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private LoginApiBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected LoginApiBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new LoginApiBlockingStub(channel, callOptions);
    }

    @java.lang.Override
    public LoginApiProto.VersionResponse checkVersion(LoginApiProto.VersionRequest request) {
      // The channel and descriptor are passed separately because blockingUnaryCall creates the
      // call itself.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), CHECK_VERSION_METHOD, getCallOptions(), request);
    }

    @java.lang.Override
    public LoginApiProto.LoginResponse login(LoginApiProto.LoginRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), LOGIN_METHOD, getCallOptions(), request);
    }

    @java.lang.Override
    public LoginApiProto.AppInfoResponse getAppInfo(LoginApiProto.AppInfoRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), GET_APP_INFO_METHOD, getCallOptions(), request);
    }
  }

  /**
   * Each method returns a ListenableFuture that completes with the response or fails with the
   * call's status.
   */
  public static class LoginApiFutureStub extends io.grpc.stub.AbstractStub<LoginApiFutureStub>
      implements LoginApiFutureClient {
    private LoginApiFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private LoginApiFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected LoginApiFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new LoginApiFutureStub(channel, callOptions);
    }

    @java.lang.Override
    public com.google.common.util.concurrent.ListenableFuture<LoginApiProto.VersionResponse> checkVersion(
        LoginApiProto.VersionRequest request) {
      // As with the other stubs, one new call per invocation, so a stub can be reused across
      // requests.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(CHECK_VERSION_METHOD, getCallOptions()), request);
    }

    @java.lang.Override
    public com.google.common.util.concurrent.ListenableFuture<LoginApiProto.LoginResponse> login(
        LoginApiProto.LoginRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(LOGIN_METHOD, getCallOptions()), request);
    }

    @java.lang.Override
    public com.google.common.util.concurrent.ListenableFuture<LoginApiProto.AppInfoResponse> getAppInfo(
        LoginApiProto.AppInfoRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(GET_APP_INFO_METHOD, getCallOptions()), request);
    }
  }

  public interface LoginApiFutureClient {
    com.google.common.util.concurrent.ListenableFuture<LoginApiProto.VersionResponse> checkVersion(
        LoginApiProto.VersionRequest request);

    com.google.common.util.concurrent.ListenableFuture<LoginApiProto.LoginResponse> login(
        LoginApiProto.LoginRequest request);

    com.google.common.util.concurrent.ListenableFuture<LoginApiProto.AppInfoResponse> getAppInfo(
        LoginApiProto.AppInfoRequest request);
  }

  public interface LoginApiBlockingClient {
    LoginApiProto.VersionResponse checkVersion(LoginApiProto.VersionRequest request);

    LoginApiProto.LoginResponse login(LoginApiProto.LoginRequest request);

    LoginApiProto.AppInfoResponse getAppInfo(LoginApiProto.AppInfoRequest request);
  }

  /**
   * Callback-style contract shared by the async stub and by server implementations passed to
   * bindService; results go back through responseObserver rather than a return value.
   */
  public interface LoginApi {
    void checkVersion(LoginApiProto.VersionRequest request,
        io.grpc.stub.StreamObserver<LoginApiProto.VersionResponse> responseObserver);

    void login(LoginApiProto.LoginRequest request,
        io.grpc.stub.StreamObserver<LoginApiProto.LoginResponse> responseObserver);

    void getAppInfo(LoginApiProto.AppInfoRequest request,
        io.grpc.stub.StreamObserver<LoginApiProto.AppInfoResponse> responseObserver);
  }

  /**
   * Supplies blank message instances to NanoUtils.marshaller, which parses incoming bytes into
   * them; the id alone picks the concrete class.
   */
  private static final class MessageFactory<T extends com.google.protobuf.nano.MessageNano>
      implements io.grpc.protobuf.nano.MessageNanoFactory<T> {
    /**
     * One of the MSGID constants, fixed at construction.
     */
    private final int messageType;

    MessageFactory(int messageType) {
      this.messageType = messageType;
    }

    /**
     * Returns a new message on each call, so parses never share an instance; for example id 3
     * yields a LoginResponse. The unchecked cast holds only when the id agrees with the
     * descriptor's type parameter.
     */
    @SuppressWarnings("unchecked")
    public T newInstance() {
      com.google.protobuf.nano.MessageNano instance;
      switch (messageType) {
        case MSGID_CHECK_VERSION_REQUEST: {
          instance = new LoginApiProto.VersionRequest();
          break;
        }
        case MSGID_CHECK_VERSION_RESPONSE: {
          instance = new LoginApiProto.VersionResponse();
          break;
        }
        case MSGID_LOGIN_REQUEST: {
          instance = new LoginApiProto.LoginRequest();
          break;
        }
        case MSGID_LOGIN_RESPONSE: {
          instance = new LoginApiProto.LoginResponse();
          break;
        }
        case MSGID_GET_APP_INFO_REQUEST: {
          instance = new LoginApiProto.AppInfoRequest();
          break;
        }
        case MSGID_GET_APP_INFO_RESPONSE: {
          instance = new LoginApiProto.AppInfoResponse();
          break;
        }
        // An id outside 0 to 5 means a descriptor was wired with an unknown constant.
        default:
          throw new AssertionError();
      }
      return (T) instance;
    }
  }

  /**
   * One handler class serves every method, with the method index choosing the target; it
   * implements all four call shapes, but only the unary invoke has cases.
   */
  private static class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The same implementation instance is shared by all three handlers that bindService creates.
     */
    private final LoginApi serviceImpl;
    private final int methodId;

    public MethodHandlers(LoginApi serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * The casts are unchecked and depend on methodId matching the descriptor this handler was
     * registered with, for example METHOD_LOGIN with LOGIN_METHOD.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHOD_CHECK_VERSION:
          serviceImpl.checkVersion((LoginApiProto.VersionRequest) request,
              (io.grpc.stub.StreamObserver<LoginApiProto.VersionResponse>) responseObserver);
          break;
        case METHOD_LOGIN:
          serviceImpl.login((LoginApiProto.LoginRequest) request,
              (io.grpc.stub.StreamObserver<LoginApiProto.LoginResponse>) responseObserver);
          break;
        case METHOD_GET_APP_INFO:
          serviceImpl.getAppInfo((LoginApiProto.AppInfoRequest) request,
              (io.grpc.stub.StreamObserver<LoginApiProto.AppInfoResponse>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    /**
     * Required by the streaming interfaces; bindService registers only unary calls, so reaching
     * this throws AssertionError.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The service has no streaming methods.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }
}
