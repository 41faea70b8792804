/*
 * Client and server bindings for one unary gRPC call, getAppInfo, on the service named
 * grpc.AppInfo2ApiService, carrying protobuf nano messages. METHOD_GET_APP_INFO supplies the call
 * path and two marshallers. Their MessageFactory index decides whether a CommonMessages.Label
 * request or an ApiMessages.AppInfoResponse reply is created for decoding. The three stubs send
 * that descriptor over a Channel with their CallOptions, by callback, blocking or future.
 * bindService registers a MethodHandlers that passes each decoded request to the supplied
 * implementation.
 */
package cn.alrevo.rpc;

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

public class AppInfoApiGrpc {

  private AppInfoApiGrpc() {}

  /**
   * The full method name and bindService repeat this literal; all three copies must stay equal for
   * client paths to reach the registered method.
   */
  public static final String SERVICE_NAME = "grpc.AppInfo2ApiService";

  // Indices used by MessageFactory to pick the message type.
  private static final int GET_APP_INFO_REQUEST_INDEX = 0;
  /**
   * Only 0 and 1 exist, and MessageFactory.newInstance throws AssertionError for any other index.
   */
  private static final int GET_APP_INFO_RESPONSE_INDEX = 1;
  /**
   * The request marshaller creates CommonMessages.Label and the response marshaller creates
   * ApiMessages.AppInfoResponse, through GET_APP_INFO_REQUEST_INDEX and
   * GET_APP_INFO_RESPONSE_INDEX.
   */
  public static final MethodDescriptor<CommonMessages.Label,
      ApiMessages.AppInfoResponse> METHOD_GET_APP_INFO =
      MethodDescriptor.create(MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(
              "grpc.AppInfo2ApiService", "getAppInfo"),
          NanoUtils.<CommonMessages.Label>marshaller(
              new MessageFactory<>(GET_APP_INFO_REQUEST_INDEX)),
          NanoUtils.<ApiMessages.AppInfoResponse>marshaller(
              new MessageFactory<>(GET_APP_INFO_RESPONSE_INDEX)));

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static AppInfo2ApiServiceStub newStub(Channel channel) {
    // The three factories wrap the channel with default CallOptions; copies with other options are
    // made through build.
    return new AppInfo2ApiServiceStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static AppInfo2ApiServiceBlockingStub newBlockingStub(
      Channel channel) {
    return new AppInfo2ApiServiceBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static AppInfo2ApiServiceFutureStub newFutureStub(
      Channel channel) {
    return new AppInfo2ApiServiceFutureStub(channel);
  }

  /**
   * Registers the one descriptor with a handler fixed to METHODID_GET_APP_INFO. asyncUnaryCall
   * collects exactly one request before calling invoke.
   */
  public static ServerServiceDefinition bindService(AppInfo2ApiServiceImplBase serviceImpl) {
    return ServerServiceDefinition.builder("grpc.AppInfo2ApiService")
        .addMethod(
          METHOD_GET_APP_INFO,
          ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              CommonMessages.Label,
              ApiMessages.AppInfoResponse>(
                serviceImpl, METHODID_GET_APP_INFO)))
        .build();
  }

  /**
   * The future stub implements this interface. Its result completes with the reply or fails with
   * the call's error.
   */
  public interface AppInfo2ApiServiceFutureClient {

    ListenableFuture<ApiMessages.AppInfoResponse> getAppInfo(CommonMessages.Label request);
  }

  public interface AppInfo2ApiServiceBlockingClient {

    ApiMessages.AppInfoResponse getAppInfo(CommonMessages.Label request);
  }

  /**
   * Implementations answer through responseObserver. The callback stub implements the same
   * interface, so client and server share this signature.
   */
  public interface AppInfo2ApiServiceImplBase {

    void getAppInfo(CommonMessages.Label request,
        StreamObserver<ApiMessages.AppInfoResponse> responseObserver);
  }

  public static class AppInfo2ApiServiceStub extends AbstractStub<AppInfo2ApiServiceStub>
      implements AppInfo2ApiServiceImplBase {
    private AppInfo2ApiServiceStub(Channel channel) {
      super(channel);
    }

    private AppInfo2ApiServiceStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls build when a copy with new CallOptions is requested, keeping the stub's
     * type.
     */
    @java.lang.Override
    protected AppInfo2ApiServiceStub build(Channel channel,
        CallOptions callOptions) {
      return new AppInfo2ApiServiceStub(channel, callOptions);
    }

    @java.lang.Override
    public void getAppInfo(CommonMessages.Label request,
        StreamObserver<ApiMessages.AppInfoResponse> responseObserver) {
      // Each call opens a fresh ClientCall, sends request, and delivers the single reply or error
      // to responseObserver without blocking.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_GET_APP_INFO, getCallOptions()), request, responseObserver);
    }
  }

  public static class AppInfo2ApiServiceBlockingStub extends AbstractStub<AppInfo2ApiServiceBlockingStub>
      implements AppInfo2ApiServiceBlockingClient {
    private AppInfo2ApiServiceBlockingStub(Channel channel) {
      super(channel);
    }

    private AppInfo2ApiServiceBlockingStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected AppInfo2ApiServiceBlockingStub build(Channel channel,
        CallOptions callOptions) {
      return new AppInfo2ApiServiceBlockingStub(channel, callOptions);
    }

    @java.lang.Override
    public ApiMessages.AppInfoResponse getAppInfo(CommonMessages.Label request) {
      // Blocks the calling thread until the reply arrives; a failed call throws
      // StatusRuntimeException.
      return ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_GET_APP_INFO, getCallOptions(), request);
    }
  }

  public static class AppInfo2ApiServiceFutureStub extends AbstractStub<AppInfo2ApiServiceFutureStub>
      implements AppInfo2ApiServiceFutureClient {
    private AppInfo2ApiServiceFutureStub(Channel channel) {
      super(channel);
    }

    private AppInfo2ApiServiceFutureStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected AppInfo2ApiServiceFutureStub build(Channel channel,
        CallOptions callOptions) {
      return new AppInfo2ApiServiceFutureStub(channel, callOptions);
    }

    @java.lang.Override
    public ListenableFuture<ApiMessages.AppInfoResponse> getAppInfo(
        CommonMessages.Label request) {
      // Returns at once; the future holds the reply, and cancelling it cancels the call.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_GET_APP_INFO, getCallOptions()), request);
    }
  }

  /**
   * The only id MethodHandlers.invoke handles. It is unrelated to the message indices even though
   * both start at 0.
   */
  private static final int METHODID_GET_APP_INFO = 0;

  private static class MethodHandlers<Req, Resp> implements
      ServerCalls.UnaryMethod<Req, Resp>,
      ServerCalls.ServerStreamingMethod<Req, Resp>,
      ServerCalls.ClientStreamingMethod<Req, Resp>,
      ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final AppInfo2ApiServiceImplBase serviceImpl;
    private final int methodId;

    public MethodHandlers(AppInfo2ApiServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      // The case ends with return where the agent bindings use break; with a single case the
      // effect is the same. The casts rely on this handler being registered only with
      // METHOD_GET_APP_INFO, whose request marshaller builds Label.
      switch (methodId) {
        case METHODID_GET_APP_INFO:
          serviceImpl.getAppInfo((CommonMessages.Label) request,
              (StreamObserver<ApiMessages.AppInfoResponse>) responseObserver);
          return;
        default:
          throw new AssertionError();
      }
    }

    // The service has no streaming methods.
    @java.lang.Override
    public StreamObserver<Req> invoke(
        StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  // Creates the request or response message selected by its index.
  private static final class MessageFactory<T extends MessageNano> implements MessageNanoFactory<T> {
    private final int messageIndex;

    MessageFactory(int messageIndex) {
      this.messageIndex = messageIndex;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public T newInstance() {
      MessageNano message;
      switch (messageIndex) {
        case GET_APP_INFO_REQUEST_INDEX:
          message = new CommonMessages.Label();
          break;
        case GET_APP_INFO_RESPONSE_INDEX:
          message = new ApiMessages.AppInfoResponse();
          break;
        default:
          throw new AssertionError();
      }
      return (T) message;
    }
  }

}
