/*
 * Defines the client and server bindings for three unary gRPC calls of agent.AgentApiService, with
 * every message serialized as a protobuf nano object. Each MethodDescriptor pairs a full method
 * name with two marshallers. The MessageFactory index inside each marshaller decides which message
 * class is created when bytes arrive. Clients pick one of three stub styles (callback, blocking or
 * future), and all three open calls on the same descriptors with their stored CallOptions. On the
 * server, bindService registers each descriptor with a MethodHandlers whose method id routes the
 * decoded request to the matching method of the supplied implementation.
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

public class AgentApiGrpc {

  private AgentApiGrpc() {}

  /**
   * The descriptors and bindService repeat this literal instead of referring to it. A rename must
   * change every copy, or client call paths and server registrations stop matching.
   */
  public static final String SERVICE_NAME = "agent.AgentApiService";

  // Indices used by MessageFactory to pick the message type.
  private static final int LIST_REQUEST_INDEX = 0;
  /**
   * There are six distinct indices, one request and one response per method. Each must equal the
   * case in MessageFactory.newInstance that builds the class named in the descriptor's type
   * parameter, because the unchecked cast there does not check it.
   */
  private static final int LIST_RESPONSE_INDEX = 1;
  private static final int BY_NO_REQUEST_INDEX = 2;
  private static final int BY_NO_RESPONSE_INDEX = 3;
  private static final int MERCHANT_REQUEST_INDEX = 4;
  private static final int MERCHANT_RESPONSE_INDEX = 5;
  /**
   * generateFullMethodName joins service and method with a slash, giving
   * agent.AgentApiService/queryAgentInfoList as the path both sides use. The request marshaller
   * gets an empty AgentInfoListRequest from index 0 to parse into, and the response marshaller
   * gets an AgentInfoListResponse from index 1.
   */
  public static final MethodDescriptor<AgentInfoMessage.AgentInfoListRequest,
      AgentInfoMessage.AgentInfoListResponse> METHOD_QUERY_AGENT_INFO_LIST =
      MethodDescriptor.create(MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(
              "agent.AgentApiService", "queryAgentInfoList"),
          NanoUtils.<AgentInfoMessage.AgentInfoListRequest>marshaller(
              new MessageFactory<>(LIST_REQUEST_INDEX)),
          NanoUtils.<AgentInfoMessage.AgentInfoListResponse>marshaller(
              new MessageFactory<>(LIST_RESPONSE_INDEX)));
  /**
   * The request type is the shared CommonMessages.Name rather than a per-method request class, so
   * index 2 must keep building Name; index 3 builds AgentInfoByNoResponse.
   */
  public static final MethodDescriptor<CommonMessages.Name,
      AgentInfoMessage.AgentInfoByNoResponse> METHOD_QUERY_AGENT_INFO_BY_NO =
      MethodDescriptor.create(MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(
              "agent.AgentApiService", "queryAgentInfoByNo"),
          NanoUtils.<CommonMessages.Name>marshaller(
              new MessageFactory<>(BY_NO_REQUEST_INDEX)),
          NanoUtils.<AgentInfoMessage.AgentInfoByNoResponse>marshaller(
              new MessageFactory<>(BY_NO_RESPONSE_INDEX)));
  /**
   * Indices 4 and 5 build AgentMerchantRequest and AgentMerchantResponse. Like the other two
   * descriptors this one is UNARY, so exactly one request and one response travel per call.
   */
  public static final MethodDescriptor<AgentInfoMessage.AgentMerchantRequest,
      AgentInfoMessage.AgentMerchantResponse> METHOD_QUERY_AGENT_MERCHANT =
      MethodDescriptor.create(MethodDescriptor.MethodType.UNARY,
          MethodDescriptor.generateFullMethodName(
              "agent.AgentApiService", "queryAgentMerchant"),
          NanoUtils.<AgentInfoMessage.AgentMerchantRequest>marshaller(
              new MessageFactory<>(MERCHANT_REQUEST_INDEX)),
          NanoUtils.<AgentInfoMessage.AgentMerchantResponse>marshaller(
              new MessageFactory<>(MERCHANT_RESPONSE_INDEX)));

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static AgentApiServiceStub newStub(Channel channel) {
    // The stub starts with default CallOptions. Per-call settings such as deadlines come from the
    // AbstractStub copy methods, which route through build.
    return new AgentApiServiceStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static AgentApiServiceBlockingStub newBlockingStub(
      Channel channel) {
    return new AgentApiServiceBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static AgentApiServiceFutureStub newFutureStub(
      Channel channel) {
    return new AgentApiServiceFutureStub(channel);
  }

  /**
   * Each addMethod wraps a MethodHandlers bound to the same serviceImpl with the id for that
   * descriptor. Pairing a descriptor with another method's id would cast the request to the wrong
   * message class inside invoke. asyncUnaryCall reaches the single-request invoke overload.
   */
  public static ServerServiceDefinition bindService(AgentApiServiceImplBase serviceImpl) {
    return ServerServiceDefinition.builder("agent.AgentApiService")
        .addMethod(
          METHOD_QUERY_AGENT_INFO_LIST,
          ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              AgentInfoMessage.AgentInfoListRequest,
              AgentInfoMessage.AgentInfoListResponse>(
                serviceImpl, METHODID_QUERY_AGENT_INFO_LIST)))
        .addMethod(
          METHOD_QUERY_AGENT_INFO_BY_NO,
          ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              CommonMessages.Name,
              AgentInfoMessage.AgentInfoByNoResponse>(
                serviceImpl, METHODID_QUERY_AGENT_INFO_BY_NO)))
        .addMethod(
          METHOD_QUERY_AGENT_MERCHANT,
          ServerCalls.asyncUnaryCall(
            new MethodHandlers<
              AgentInfoMessage.AgentMerchantRequest,
              AgentInfoMessage.AgentMerchantResponse>(
                serviceImpl, METHODID_QUERY_AGENT_MERCHANT)))
        .build();
  }

  /**
   * An implementation receives the decoded request and must finish the exchange through
   * responseObserver, normally with onNext then onCompleted, or with onError. The callback client
   * stub implements this same interface.
   */
  public interface AgentApiServiceImplBase {

    void queryAgentInfoByNo(CommonMessages.Name request,
        StreamObserver<AgentInfoMessage.AgentInfoByNoResponse> responseObserver);

    void queryAgentInfoList(AgentInfoMessage.AgentInfoListRequest request,
        StreamObserver<AgentInfoMessage.AgentInfoListResponse> responseObserver);

    void queryAgentMerchant(AgentInfoMessage.AgentMerchantRequest request,
        StreamObserver<AgentInfoMessage.AgentMerchantResponse> responseObserver);
  }

  /**
   * Each method returns the response directly, or throws when the call fails.
   */
  public interface AgentApiServiceBlockingClient {

    AgentInfoMessage.AgentInfoListResponse queryAgentInfoList(AgentInfoMessage.AgentInfoListRequest request);

    AgentInfoMessage.AgentInfoByNoResponse queryAgentInfoByNo(CommonMessages.Name request);

    AgentInfoMessage.AgentMerchantResponse queryAgentMerchant(AgentInfoMessage.AgentMerchantRequest request);
  }

  /**
   * Each method returns at once with a ListenableFuture that completes with the response or fails
   * with the call's error.
   */
  public interface AgentApiServiceFutureClient {

    ListenableFuture<AgentInfoMessage.AgentInfoByNoResponse> queryAgentInfoByNo(CommonMessages.Name request);

    ListenableFuture<AgentInfoMessage.AgentInfoListResponse> queryAgentInfoList(AgentInfoMessage.AgentInfoListRequest request);

    ListenableFuture<AgentInfoMessage.AgentMerchantResponse> queryAgentMerchant(AgentInfoMessage.AgentMerchantRequest request);
  }

  /**
   * Each method starts the call and returns at once; the response or error is delivered later to
   * the given observer.
   */
  public static class AgentApiServiceStub extends AbstractStub<AgentApiServiceStub>
      implements AgentApiServiceImplBase {
    private AgentApiServiceStub(Channel channel) {
      super(channel);
    }

    private AgentApiServiceStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls build whenever a copy with changed CallOptions is requested, so copies
     * keep this stub's class and channel.
     */
    @java.lang.Override
    protected AgentApiServiceStub build(Channel channel,
        CallOptions callOptions) {
      return new AgentApiServiceStub(channel, callOptions);
    }

    @java.lang.Override
    public void queryAgentInfoList(AgentInfoMessage.AgentInfoListRequest request,
        StreamObserver<AgentInfoMessage.AgentInfoListResponse> responseObserver) {
      // A new ClientCall is created per invocation from the channel and the current options.
      // asyncUnaryCall sends the one request, half-closes, and forwards the single response and
      // completion to responseObserver.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_QUERY_AGENT_INFO_LIST, getCallOptions()), request, responseObserver);
    }

    @java.lang.Override
    public void queryAgentInfoByNo(CommonMessages.Name request,
        StreamObserver<AgentInfoMessage.AgentInfoByNoResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_QUERY_AGENT_INFO_BY_NO, getCallOptions()), request, responseObserver);
    }

    @java.lang.Override
    public void queryAgentMerchant(AgentInfoMessage.AgentMerchantRequest request,
        StreamObserver<AgentInfoMessage.AgentMerchantResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(METHOD_QUERY_AGENT_MERCHANT, getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Each method waits on the calling thread until the single response arrives. Failures surface as
   * a StatusRuntimeException thrown from ClientCalls.blockingUnaryCall.
   */
  public static class AgentApiServiceBlockingStub extends AbstractStub<AgentApiServiceBlockingStub>
      implements AgentApiServiceBlockingClient {
    private AgentApiServiceBlockingStub(Channel channel) {
      super(channel);
    }

    private AgentApiServiceBlockingStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected AgentApiServiceBlockingStub build(Channel channel,
        CallOptions callOptions) {
      return new AgentApiServiceBlockingStub(channel, callOptions);
    }

    @java.lang.Override
    public AgentInfoMessage.AgentInfoListResponse queryAgentInfoList(AgentInfoMessage.AgentInfoListRequest request) {
      // blockingUnaryCall takes the channel and options separately and creates the ClientCall
      // itself, unlike the async and future stubs.
      return ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_QUERY_AGENT_INFO_LIST, getCallOptions(), request);
    }

    @java.lang.Override
    public AgentInfoMessage.AgentInfoByNoResponse queryAgentInfoByNo(CommonMessages.Name request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_QUERY_AGENT_INFO_BY_NO, getCallOptions(), request);
    }

    @java.lang.Override
    public AgentInfoMessage.AgentMerchantResponse queryAgentMerchant(AgentInfoMessage.AgentMerchantRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), METHOD_QUERY_AGENT_MERCHANT, getCallOptions(), request);
    }
  }

  /**
   * Cancelling a returned future also cancels the underlying call.
   */
  public static class AgentApiServiceFutureStub extends AbstractStub<AgentApiServiceFutureStub>
      implements AgentApiServiceFutureClient {
    private AgentApiServiceFutureStub(Channel channel) {
      super(channel);
    }

    private AgentApiServiceFutureStub(Channel channel,
        CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected AgentApiServiceFutureStub build(Channel channel,
        CallOptions callOptions) {
      return new AgentApiServiceFutureStub(channel, callOptions);
    }

    @java.lang.Override
    public ListenableFuture<AgentInfoMessage.AgentInfoListResponse> queryAgentInfoList(
        AgentInfoMessage.AgentInfoListRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_QUERY_AGENT_INFO_LIST, getCallOptions()), request);
    }

    @java.lang.Override
    public ListenableFuture<AgentInfoMessage.AgentInfoByNoResponse> queryAgentInfoByNo(
        CommonMessages.Name request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_QUERY_AGENT_INFO_BY_NO, getCallOptions()), request);
    }

    @java.lang.Override
    public ListenableFuture<AgentInfoMessage.AgentMerchantResponse> queryAgentMerchant(
        AgentInfoMessage.AgentMerchantRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(METHOD_QUERY_AGENT_MERCHANT, getCallOptions()), request);
    }
  }

  /**
   * Method ids select the branch in MethodHandlers.invoke and are separate from the message
   * indices above. Each id must be unique and must match the descriptor it is paired with in
   * bindService.
   */
  private static final int METHODID_QUERY_AGENT_INFO_LIST = 0;
  private static final int METHODID_QUERY_AGENT_INFO_BY_NO = 1;
  private static final int METHODID_QUERY_AGENT_MERCHANT = 2;

  /**
   * One adapter class serves every method. It implements all four ServerCalls handler interfaces,
   * but bindService registers it only through asyncUnaryCall, so only the unary invoke is reached.
   */
  private static class MethodHandlers<Req, Resp> implements
      ServerCalls.UnaryMethod<Req, Resp>,
      ServerCalls.ServerStreamingMethod<Req, Resp>,
      ServerCalls.ClientStreamingMethod<Req, Resp>,
      ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final AgentApiServiceImplBase serviceImpl;
    private final int methodId;

    public MethodHandlers(AgentApiServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      // The casts are unchecked, so correctness depends on methodId matching the descriptor whose
      // marshaller produced request. For example, id 1 is registered with
      // METHOD_QUERY_AGENT_INFO_BY_NO, whose request marshaller builds CommonMessages.Name.
      switch (methodId) {
        case METHODID_QUERY_AGENT_INFO_LIST:
          serviceImpl.queryAgentInfoList((AgentInfoMessage.AgentInfoListRequest) request,
              (StreamObserver<AgentInfoMessage.AgentInfoListResponse>) responseObserver);
          break;
        case METHODID_QUERY_AGENT_INFO_BY_NO:
          serviceImpl.queryAgentInfoByNo((CommonMessages.Name) request,
              (StreamObserver<AgentInfoMessage.AgentInfoByNoResponse>) responseObserver);
          break;
        case METHODID_QUERY_AGENT_MERCHANT:
          serviceImpl.queryAgentMerchant((AgentInfoMessage.AgentMerchantRequest) request,
              (StreamObserver<AgentInfoMessage.AgentMerchantResponse>) responseObserver);
          break;
        // Reached only if a MethodHandlers is built with an id outside 0 to 2.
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
        case LIST_REQUEST_INDEX:
          message = new AgentInfoMessage.AgentInfoListRequest();
          break;
        case LIST_RESPONSE_INDEX:
          message = new AgentInfoMessage.AgentInfoListResponse();
          break;
        case BY_NO_REQUEST_INDEX:
          message = new CommonMessages.Name();
          break;
        case BY_NO_RESPONSE_INDEX:
          message = new AgentInfoMessage.AgentInfoByNoResponse();
          break;
        case MERCHANT_REQUEST_INDEX:
          message = new AgentInfoMessage.AgentMerchantRequest();
          break;
        case MERCHANT_RESPONSE_INDEX:
          message = new AgentInfoMessage.AgentMerchantResponse();
          break;
        default:
          // Any index other than 0 to 5 lands here.
          throw new AssertionError();
      }
      return (T) message;
    }
  }

}
