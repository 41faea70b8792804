/*
 * Client stubs and a server binding for the unary gRPC service grpc.PersonApiService, which reads,
 * saves and updates personal info. All three calls take a PersonInfoRequest; the read returns a
 * PersonInfoResponse, while save and update both return a PersonStatusResponse. Each static
 * MethodDescriptor pairs a wire name with marshallers whose NanoMessageFactory id selects the
 * message class to decode into. The newStub, newBlockingStub and newFutureStub factories wrap a
 * Channel for callers, and bindService routes server requests through MethodHandlers, whose
 * methodId selects the PersonApiAsyncService method to run.
 */
package cn.alrevo.rpc;

import cn.alrevo.rpc.PersonApiProto.PersonInfoRequest;
import cn.alrevo.rpc.PersonApiProto.PersonInfoResponse;
import cn.alrevo.rpc.PersonApiProto.PersonStatusResponse;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.nano.MessageNano;

import io.grpc.CallOptions;
import io.grpc.ServerServiceDefinition;
import io.grpc.protobuf.nano.MessageNanoFactory;
import io.grpc.protobuf.nano.NanoUtils;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls;

/**
 * 个人信息的rpc接口
 */
public class PersonApiServiceGrpc {

  /**
   * No instances; everything is reached statically.
   */
  private PersonApiServiceGrpc() {}

  /**
   * The descriptors and bindService spell this name out again rather than reading the constant, so
   * all copies must change together.
   */
  public static final String SERVICE_NAME = "grpc.PersonApiService";

  // Ids telling NanoMessageFactory which message type to create.
  private static final int GET_PERSON_REQUEST_ID = 0;
  /**
   * Save and update send the same PersonInfoRequest class as get, yet each keeps its own pair of
   * ids: 0, 2 and 4 all produce PersonInfoRequest, while 3 and 5 both produce
   * PersonStatusResponse.
   */
  private static final int GET_PERSON_RESPONSE_ID = 1;
  private static final int SAVE_PERSON_REQUEST_ID = 2;
  private static final int SAVE_PERSON_RESPONSE_ID = 3;
  private static final int UPDATE_PERSON_REQUEST_ID = 4;
  private static final int UPDATE_PERSON_RESPONSE_ID = 5;

  /**
   * The wire name adds an Rpc suffix: generateFullMethodName yields
   * grpc.PersonApiService/getPersonInfoRpc, while the Java method on the stubs and service
   * interface is getPersonInfo. Client and server match on the wire string, not on the Java name.
   */
  public static final io.grpc.MethodDescriptor<PersonInfoRequest,
          PersonInfoResponse> getPersonInfoRpcMethod = io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
                  "grpc.PersonApiService", "getPersonInfoRpc"),
          NanoUtils.marshaller(new NanoMessageFactory<PersonInfoRequest>(GET_PERSON_REQUEST_ID)),
          NanoUtils.marshaller(new NanoMessageFactory<PersonInfoResponse>(GET_PERSON_RESPONSE_ID)));

  /**
   * Save and update share request and response types and differ only in wire name and factory ids,
   * so the server tells them apart purely by the path a request arrives on.
   */
  public static final io.grpc.MethodDescriptor<PersonInfoRequest,
          PersonStatusResponse> savePersonInfoRpcMethod = io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
                  "grpc.PersonApiService", "savePersonInfoRpc"),
          NanoUtils.marshaller(new NanoMessageFactory<PersonInfoRequest>(SAVE_PERSON_REQUEST_ID)),
          NanoUtils.marshaller(new NanoMessageFactory<PersonStatusResponse>(SAVE_PERSON_RESPONSE_ID)));

  public static final io.grpc.MethodDescriptor<PersonInfoRequest,
          PersonStatusResponse> updatePersonInfoRpcMethod = io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
                  "grpc.PersonApiService", "updatePersonInfoRpc"),
          NanoUtils.marshaller(new NanoMessageFactory<PersonInfoRequest>(UPDATE_PERSON_REQUEST_ID)),
          NanoUtils.marshaller(new NanoMessageFactory<PersonStatusResponse>(UPDATE_PERSON_RESPONSE_ID)));

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static PersonApiAsyncStub newStub(io.grpc.Channel channel) {
    // A fresh stub carries default CallOptions; per-call settings come from AbstractStub's with
    // methods.
    return new PersonApiAsyncStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports all types of calls on the service
   */
  public static PersonApiBlockingStub newBlockingStub(
          io.grpc.Channel channel) {
    return new PersonApiBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports all types of calls on the service
   */
  public static PersonApiFutureStub newFutureStub(
          io.grpc.Channel channel) {
    return new PersonApiFutureStub(channel);
  }

  /**
   * Contract for the server implementation handed to bindService; a unary reply is one onNext
   * followed by onCompleted, or a single onError.
   */
  public static interface PersonApiAsyncService {

    public void getPersonInfo(PersonInfoRequest request,
                              io.grpc.stub.StreamObserver<PersonInfoResponse> responseObserver);

    public void savePersonInfo(PersonInfoRequest request,
                               io.grpc.stub.StreamObserver<PersonStatusResponse> responseObserver);

    public void updatePersonInfo(PersonInfoRequest request,
                                 io.grpc.stub.StreamObserver<PersonStatusResponse> responseObserver);
  }

  /**
   * Blocking contract, implemented here by PersonApiBlockingStub.
   */
  public static interface PersonApiBlockingService {

    public PersonInfoResponse getPersonInfo(PersonInfoRequest request);

    public PersonStatusResponse savePersonInfo(PersonInfoRequest request);

    public PersonStatusResponse updatePersonInfo(PersonInfoRequest request);
  }

  /**
   * Future contract, implemented here by PersonApiFutureStub.
   */
  public static interface PersonApiFutureService {

    public ListenableFuture<PersonInfoResponse> getPersonInfo(
            PersonInfoRequest request);

    public ListenableFuture<PersonStatusResponse> savePersonInfo(
            PersonInfoRequest request);

    public ListenableFuture<PersonStatusResponse> updatePersonInfo(
            PersonInfoRequest request);
  }

  /**
   * Each call returns right away; the observer receives the reply on the channel's executor.
   */
  public static class PersonApiAsyncStub extends AbstractStub<PersonApiAsyncStub> implements PersonApiAsyncService {
    private PersonApiAsyncStub(io.grpc.Channel channel) {
      super(channel);
    }

    private PersonApiAsyncStub(io.grpc.Channel channel,
                                      CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Used by AbstractStub when a with method produces a copy with new CallOptions; returning this
     * subclass keeps the copy's type and methods.
     */
    @Override
    protected PersonApiAsyncStub build(io.grpc.Channel channel,
                                       CallOptions callOptions) {
      return new PersonApiAsyncStub(channel, callOptions);
    }

    @Override
    public void getPersonInfo(PersonInfoRequest request,
                              io.grpc.stub.StreamObserver<PersonInfoResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
              getChannel().newCall(getPersonInfoRpcMethod, getCallOptions()), request, responseObserver);
    }

    @Override
    public void savePersonInfo(PersonInfoRequest request,
                               io.grpc.stub.StreamObserver<PersonStatusResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
              getChannel().newCall(savePersonInfoRpcMethod, getCallOptions()), request, responseObserver);
    }

    @Override
    public void updatePersonInfo(PersonInfoRequest request,
                                 io.grpc.stub.StreamObserver<PersonStatusResponse> responseObserver) {
      // Opens a fresh ClientCall per invocation with this stub's CallOptions, so options such as a
      // deadline set on this stub copy go with each call it makes.
      ClientCalls.asyncUnaryCall(
              getChannel().newCall(updatePersonInfoRpcMethod, getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Each method blocks the caller until the reply or a failure arrives.
   */
  public static class PersonApiBlockingStub extends AbstractStub<PersonApiBlockingStub> implements PersonApiBlockingService {
    private PersonApiBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private PersonApiBlockingStub(io.grpc.Channel channel,
                                         CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected PersonApiBlockingStub build(io.grpc.Channel channel,
                                          CallOptions callOptions) {
      return new PersonApiBlockingStub(channel, callOptions);
    }

    @Override
    public PersonInfoResponse getPersonInfo(PersonInfoRequest request) {
      // On a non-OK status blockingUnaryCall throws StatusRuntimeException instead of returning.
      return ClientCalls.blockingUnaryCall(
              getChannel(), getPersonInfoRpcMethod, getCallOptions(), request);
    }

    @Override
    public PersonStatusResponse savePersonInfo(PersonInfoRequest request) {
      return ClientCalls.blockingUnaryCall(
              getChannel(), savePersonInfoRpcMethod, getCallOptions(), request);
    }

    @Override
    public PersonStatusResponse updatePersonInfo(PersonInfoRequest request) {
      return ClientCalls.blockingUnaryCall(
              getChannel(), updatePersonInfoRpcMethod, getCallOptions(), request);
    }
  }

  /**
   * Returns futures the caller can combine or cancel; cancelling a future cancels its call.
   */
  public static class PersonApiFutureStub extends AbstractStub<PersonApiFutureStub> implements PersonApiFutureService {
    private PersonApiFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private PersonApiFutureStub(io.grpc.Channel channel,
                                       CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected PersonApiFutureStub build(io.grpc.Channel channel,
                                        CallOptions callOptions) {
      return new PersonApiFutureStub(channel, callOptions);
    }

    @Override
    public ListenableFuture<PersonInfoResponse> getPersonInfo(
            PersonInfoRequest request) {
      // The request is sent before the future is returned; failures show up when the future is
      // read.
      return ClientCalls.futureUnaryCall(
              getChannel().newCall(getPersonInfoRpcMethod, getCallOptions()), request);
    }

    @Override
    public ListenableFuture<PersonStatusResponse> savePersonInfo(
            PersonInfoRequest request) {
      return ClientCalls.futureUnaryCall(
              getChannel().newCall(savePersonInfoRpcMethod, getCallOptions()), request);
    }

    @Override
    public ListenableFuture<PersonStatusResponse> updatePersonInfo(
            PersonInfoRequest request) {
      return ClientCalls.futureUnaryCall(
              getChannel().newCall(updatePersonInfoRpcMethod, getCallOptions()), request);
    }
  }

  /**
   * Registers the three unary methods; each MethodHandlers gets the METHODID_ for the same call
   * its descriptor names, so a savePersonInfoRpc request reaches savePersonInfo through id 1 and
   * an updatePersonInfoRpc request reaches updatePersonInfo through id 2.
   */
  public static io.grpc.ServerServiceDefinition bindService(
          final PersonApiAsyncService serviceImpl) {
    return ServerServiceDefinition.builder(
            "grpc.PersonApiService")
            .addMethod(
                    getPersonInfoRpcMethod,
                    ServerCalls.asyncUnaryCall(
                            new MethodHandlers<
                                    PersonInfoRequest,
                                    PersonInfoResponse>(
                                    serviceImpl, METHODID_GET_PERSON)))
            .addMethod(
                    savePersonInfoRpcMethod,
                    ServerCalls.asyncUnaryCall(
                            new MethodHandlers<
                                    PersonInfoRequest,
                                    PersonStatusResponse>(
                                    serviceImpl, METHODID_SAVE_PERSON)))
            .addMethod(
                    updatePersonInfoRpcMethod,
                    ServerCalls.asyncUnaryCall(
                            new MethodHandlers<
                                    PersonInfoRequest,
                                    PersonStatusResponse>(
                                    serviceImpl, METHODID_UPDATE_PERSON)))
            .build();
  }

  /**
   * Dispatch ids, numbered apart from the message-factory ids above; being constants, they may be
   * used in bindService before this declaration.
   */
  private static final int METHODID_GET_PERSON = 0;
  private static final int METHODID_SAVE_PERSON = 1;
  private static final int METHODID_UPDATE_PERSON = 2;

  /**
   * The unary invoke serves the registered calls; the other invoke exists so the class satisfies
   * the streaming interfaces too.
   */
  private static class MethodHandlers<Req, Resp> implements
          ServerCalls.UnaryMethod<Req, Resp>,
          ServerCalls.ServerStreamingMethod<Req, Resp>,
          ServerCalls.ClientStreamingMethod<Req, Resp>,
          ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final PersonApiAsyncService serviceImpl;
    private final int methodId;

    public MethodHandlers(PersonApiAsyncService serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The casts rely on bindService pairing each id with a descriptor whose request marshaller
      // yields PersonInfoRequest; without that pairing the cast fails at run time, and an unlisted
      // id throws AssertionError.
      switch (methodId) {
        case METHODID_GET_PERSON:
          serviceImpl.getPersonInfo((PersonInfoRequest) request,
                  (io.grpc.stub.StreamObserver<PersonInfoResponse>) responseObserver);
          break;
        case METHODID_SAVE_PERSON:
          serviceImpl.savePersonInfo((PersonInfoRequest) request,
                  (io.grpc.stub.StreamObserver<PersonStatusResponse>) responseObserver);
          break;
        case METHODID_UPDATE_PERSON:
          serviceImpl.updatePersonInfo((PersonInfoRequest) request,
                  (io.grpc.stub.StreamObserver<PersonStatusResponse>) responseObserver);
          break;
        default:
          throw new AssertionError();
      }
    }

    @Override
    @SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
            io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // With only a default branch, every call here throws AssertionError; bindService registers
      // no streaming method that would reach it.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Factory the nano marshallers use to get an empty message before decoding wire bytes into it.
   */
  private static final class NanoMessageFactory<T extends MessageNano>
          implements MessageNanoFactory<T> {

    private final int methodId;

    NanoMessageFactory(int methodId) {
      this.methodId = methodId;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T newInstance() {
      // The id must name a message of type T; the unchecked cast cannot catch a mismatch here, so
      // it would surface as a ClassCastException where the message is used. Unknown ids throw
      // AssertionError.
      MessageNano nano;
      switch (methodId) {
        case GET_PERSON_REQUEST_ID:
          nano = new PersonInfoRequest();
          break;
        case GET_PERSON_RESPONSE_ID:
          nano = new PersonInfoResponse();
          break;
        case SAVE_PERSON_REQUEST_ID:
          nano = new PersonInfoRequest();
          break;
        case SAVE_PERSON_RESPONSE_ID:
          nano = new PersonStatusResponse();
          break;
        case UPDATE_PERSON_REQUEST_ID:
          nano = new PersonInfoRequest();
          break;
        case UPDATE_PERSON_RESPONSE_ID:
          nano = new PersonStatusResponse();
          break;
        default:
          throw new AssertionError();
      }
      return (T) nano;
    }
  }
}
