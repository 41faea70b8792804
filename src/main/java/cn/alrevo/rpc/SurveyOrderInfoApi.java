/*
 * Client stubs and the server binding for the grpc.SurveyOrderInfoApiService service, which has
 * seven unary calls, each taking one Protos request message and returning one response message.
 * Each call has a static MethodDescriptor. Its marshallers create empty messages through
 * NanoMessageFactory, keyed by a per-message integer id. Clients choose one of three stub styles
 * from the newStub factories, and every style sends through those descriptors over a Channel. A
 * server passes an AsyncApi implementation to bindService, which sends each incoming call through
 * MethodHandlers to the matching AsyncApi method, chosen by a second integer id. The message ids
 * and handler ids are two separate numbering schemes, and each must stay in step with the switch
 * that reads it.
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

public class SurveyOrderInfoApi {

  /**
   * Private, so the class only groups static members and nested types and is never instantiated.
   */
  private SurveyOrderInfoApi() {}

  /**
   * bindService registers the descriptors under this name, and every descriptor repeats the same
   * literal, so renaming the service means changing all of them together.
   */
  public static final String SERVICE_NAME = "grpc.SurveyOrderInfoApiService";

  // Static method descriptors.
  private static final int SELECT_ADREES_REQUEST_ID = 0;
  /**
   * Message ids come in pairs, one pair per call: request 2k and response 2k+1 for the k-th
   * descriptor, here 0 and 1. NanoMessageFactory.newInstance switches on these values, so each id
   * must be unique and must have a case there, or parsing that message throws AssertionError.
   */
  private static final int SELECT_ADREES_RESPONSE_ID = 1;
  /**
   * generateFullMethodName joins the two parts into "grpc.SurveyOrderInfoApiService/selectAdrees",
   * the path that both client and server match on. The request and response marshallers create
   * EmptyMessage (id 0) and Action (id 1) before parsing bytes into them.
   */
  public static final MethodDescriptor<Protos.EmptyMessage,
      Protos.Action> SELECT_ADREES_METHOD =
          MethodDescriptor.create(
              MethodDescriptor.MethodType.UNARY,
              MethodDescriptor.generateFullMethodName(
                  "grpc.SurveyOrderInfoApiService", "selectAdrees"),
              NanoUtils.marshaller(new NanoMessageFactory<Protos.EmptyMessage>(SELECT_ADREES_REQUEST_ID)),
              NanoUtils.marshaller(new NanoMessageFactory<Protos.Action>(SELECT_ADREES_RESPONSE_ID)));
  private static final int SELECT_BY_SYS_KEY_REQUEST_ID = 2;
  private static final int SELECT_BY_SYS_KEY_RESPONSE_ID = 3;
  /**
   * Note goes in and Selection comes out, parsed through ids 2 and 3. Changing the method string
   * here changes the call's path on the wire for every peer.
   */
  public static final MethodDescriptor<Protos.Note,
      Protos.Selection> SELECT_BY_SYS_KEY_METHOD =
          MethodDescriptor.create(
              MethodDescriptor.MethodType.UNARY,
              MethodDescriptor.generateFullMethodName(
                  "grpc.SurveyOrderInfoApiService", "selectBySysKey"),
              NanoUtils.marshaller(new NanoMessageFactory<Protos.Note>(SELECT_BY_SYS_KEY_REQUEST_ID)),
              NanoUtils.marshaller(new NanoMessageFactory<Protos.Selection>(SELECT_BY_SYS_KEY_RESPONSE_ID)));
  /**
   * Ids 4 and 5 map to Profile and Group in newInstance even though that switch lists them near
   * its end, because only the case values matter, not the order of the cases.
   */
  private static final int SELECT_SURVEY_ORDER_BY_CONDITIONS_REQUEST_ID = 4;
  private static final int SELECT_SURVEY_ORDER_BY_CONDITIONS_RESPONSE_ID = 5;
  public static final MethodDescriptor<Protos.Profile,
      Protos.Group> SELECT_SURVEY_ORDER_BY_CONDITIONS_METHOD =
          MethodDescriptor.create(
              MethodDescriptor.MethodType.UNARY,
              MethodDescriptor.generateFullMethodName(
                  "grpc.SurveyOrderInfoApiService", "selectSurveyOrderByConditions"),
              NanoUtils.marshaller(new NanoMessageFactory<Protos.Profile>(SELECT_SURVEY_ORDER_BY_CONDITIONS_REQUEST_ID)),
              NanoUtils.marshaller(new NanoMessageFactory<Protos.Group>(SELECT_SURVEY_ORDER_BY_CONDITIONS_RESPONSE_ID)));
  private static final int SELECT_SURVEY_ORDER_DETAIL_REQUEST_ID = 6;
  private static final int SELECT_SURVEY_ORDER_DETAIL_RESPONSE_ID = 7;
  /**
   * Worked example: when a response for this call arrives, its marshaller asks the id-7 factory
   * for an instance. newInstance takes the SELECT_SURVEY_ORDER_DETAIL_RESPONSE_ID case and returns
   * an empty Bundle2, and the received bytes are merged into it.
   */
  public static final MethodDescriptor<Protos.Link,
      Protos.Bundle2> SELECT_SURVEY_ORDER_DETAIL_METHOD =
          MethodDescriptor.create(
              MethodDescriptor.MethodType.UNARY,
              MethodDescriptor.generateFullMethodName(
                  "grpc.SurveyOrderInfoApiService", "selectSurveyOrderDetail"),
              NanoUtils.marshaller(new NanoMessageFactory<Protos.Link>(SELECT_SURVEY_ORDER_DETAIL_REQUEST_ID)),
              NanoUtils.marshaller(new NanoMessageFactory<Protos.Bundle2>(SELECT_SURVEY_ORDER_DETAIL_RESPONSE_ID)));
  /**
   * The sequence continues at 8 and 9. A call added after UPDATE_REPLY_STATUS would take 14 and 15
   * and would need both as new cases in newInstance.
   */
  private static final int INSERT_OR_UPDATE_REPLY_REQUEST_ID = 8;
  private static final int INSERT_OR_UPDATE_REPLY_RESPONSE_ID = 9;
  public static final MethodDescriptor<Protos.Record,
          Protos.Marker> INSERT_OR_UPDATE_REPLY_METHOD =
          MethodDescriptor.create(
                  MethodDescriptor.MethodType.UNARY,
                  MethodDescriptor.generateFullMethodName(
                          "grpc.SurveyOrderInfoApiService", "insertOrUpdateReply"),
                  NanoUtils.marshaller(new NanoMessageFactory<Protos.Record>(INSERT_OR_UPDATE_REPLY_REQUEST_ID)),
                  NanoUtils.marshaller(new NanoMessageFactory<Protos.Marker>(INSERT_OR_UPDATE_REPLY_RESPONSE_ID)));
  private static final int SELECT_REPLY_RECORD_REQUEST_ID = 10;
  private static final int SELECT_REPLY_RECORD_RESPONSE_ID = 11;
  public static final MethodDescriptor<Protos.Span,
          Protos.ItemList> SELECT_REPLY_RECORD_METHOD =
          MethodDescriptor.create(
                  MethodDescriptor.MethodType.UNARY,
                  MethodDescriptor.generateFullMethodName(
                          "grpc.SurveyOrderInfoApiService", "selectReplyRecord"),
                  NanoUtils.marshaller(new NanoMessageFactory<Protos.Span>(SELECT_REPLY_RECORD_REQUEST_ID)),
                  NanoUtils.marshaller(new NanoMessageFactory<Protos.ItemList>(SELECT_REPLY_RECORD_RESPONSE_ID)));
  private static final int UPDATE_REPLY_STATUS_REQUEST_ID = 12;
  private static final int UPDATE_REPLY_STATUS_RESPONSE_ID = 13;
  public static final MethodDescriptor<Protos.KeyValue,
          Protos.Toggle> UPDATE_REPLY_STATUS_METHOD =
          MethodDescriptor.create(
                  MethodDescriptor.MethodType.UNARY,
                  MethodDescriptor.generateFullMethodName(
                          "grpc.SurveyOrderInfoApiService", "updateReplyStatus"),
                  NanoUtils.marshaller(new NanoMessageFactory<Protos.KeyValue>(UPDATE_REPLY_STATUS_REQUEST_ID)),
                  NanoUtils.marshaller(new NanoMessageFactory<Protos.Toggle>(UPDATE_REPLY_STATUS_RESPONSE_ID)));

  // Server-side handler ids.
  private static final int METHODID_SELECT_ADREES = 0;
  /**
   * Handler ids 0 to 6 pick the case in MethodHandlers.invoke. They are unrelated to the message
   * ids above, so the two sets reuse the same numbers, but each value must be distinct within its
   * own set.
   */
  private static final int METHODID_SELECT_BY_SYS_KEY = 1;
  private static final int METHODID_SELECT_SURVEY_ORDER_BY_CONDITIONS = 2;
  private static final int METHODID_SELECT_SURVEY_ORDER_DETAIL = 3;
  private static final int METHODID_INSERT_OR_UPDATE_REPLY = 4;
  private static final int METHODID_SELECT_REPLY_RECORD = 5;
  private static final int METHODID_UPDATE_REPLY_STATUS = 6;


  /**
   * Calls on the returned stub return at once and deliver the reply to a StreamObserver. A new
   * stub starts with default CallOptions, and methods such as withDeadlineAfter give a copy with
   * changed options through build.
   */
  public static AsyncStub newStub(Channel channel) {
    return new AsyncStub(channel);
  }

  /**
   * Calls on this stub block the calling thread until the server answers, then return the response
   * or throw StatusRuntimeException carrying the call's status.
   */
  public static BlockingStub newBlockingStub(Channel channel) {
    return new BlockingStub(channel);
  }

  /**
   * Calls on this stub return a ListenableFuture that completes with the response or fails with
   * the call's status.
   */
  public static FutureStub newFutureStub(Channel channel) {
    return new FutureStub(channel);
  }

  /**
   * The server implements this and passes it to bindService, and AsyncStub also implements it on
   * the client side. A server method ends the call by calling onNext and then onCompleted, or
   * onError, on its observer; until one of these happens the unary call stays open.
   */
  public static interface AsyncApi {

    public void selectAdrees(Protos.EmptyMessage request,
        StreamObserver<Protos.Action> responseObserver);

    public void selectSurveyOrderDetail(Protos.Link request,
        StreamObserver<Protos.Bundle2> responseObserver);

    public void selectReplyRecord(Protos.Span request,
                                            StreamObserver<Protos.ItemList> responseObserver);

    public void insertOrUpdateReply(Protos.Record request,
                                            StreamObserver<Protos.Marker> responseObserver);

    public void updateReplyStatus(Protos.KeyValue request,
                                            StreamObserver<Protos.Toggle> responseObserver);

    public void selectSurveyOrderByConditions(Protos.Profile request,
        StreamObserver<Protos.Group> responseObserver);

    public void selectBySysKey(Protos.Note request,
        StreamObserver<Protos.Selection> responseObserver);
  }

  /**
   * BlockingStub implements this; each method makes one call and returns its single response.
   */
  public static interface BlockingApi {

    public Protos.Action selectAdrees(Protos.EmptyMessage request);

    public Protos.Bundle2 selectSurveyOrderDetail(Protos.Link request);

    public Protos.ItemList selectReplyRecord(Protos.Span request);

    public Protos.Marker insertOrUpdateReply(Protos.Record request);

    public Protos.Toggle updateReplyStatus(Protos.KeyValue request);

    public Protos.Group selectSurveyOrderByConditions(Protos.Profile request);

    public Protos.Selection selectBySysKey(Protos.Note request);
  }

  /**
   * FutureStub implements this; each method returns before the server answers.
   */
  public static interface FutureApi {

    public ListenableFuture<Protos.Action> selectAdrees(
        Protos.EmptyMessage request);

    public ListenableFuture<Protos.Bundle2> selectSurveyOrderDetail(
        Protos.Link request);

    public ListenableFuture<Protos.ItemList> selectReplyRecord(
            Protos.Span request);

    public ListenableFuture<Protos.Marker> insertOrUpdateReply(
            Protos.Record request);

    public ListenableFuture<Protos.Toggle> updateReplyStatus(
            Protos.KeyValue request);

    public ListenableFuture<Protos.Group> selectSurveyOrderByConditions(
        Protos.Profile request);

    public ListenableFuture<Protos.Selection> selectBySysKey(
        Protos.Note request);
  }

  /**
   * Keeps the Channel and CallOptions held by AbstractStub. Each method opens a new ClientCall
   * from them, so one stub can carry many calls at the same time.
   */
  public static class AsyncStub extends AbstractStub<AsyncStub>
      implements AsyncApi {
    private AsyncStub(Channel channel) {
      super(channel);
    }

    private AsyncStub(Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this whenever an option-changing method runs, so the copy keeps this
     * stub's type and channel and carries the new options.
     */
    @Override
    protected AsyncStub build(Channel channel, CallOptions callOptions) {
      return new AsyncStub(channel, callOptions);
    }

    @Override
    public void selectAdrees(Protos.EmptyMessage request,
        StreamObserver<Protos.Action> responseObserver) {
      // Starts the call and returns without waiting. The response and completion, or the error,
      // reach responseObserver later from the call's executor.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(SELECT_ADREES_METHOD, getCallOptions()), request, responseObserver);
    }

    @Override
    public void selectBySysKey(Protos.Note request,
        StreamObserver<Protos.Selection> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(SELECT_BY_SYS_KEY_METHOD, getCallOptions()), request, responseObserver);
    }

    @Override
    public void selectSurveyOrderByConditions(Protos.Profile request,
        StreamObserver<Protos.Group> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(SELECT_SURVEY_ORDER_BY_CONDITIONS_METHOD, getCallOptions()), request, responseObserver);
    }

    @Override
    public void selectSurveyOrderDetail(Protos.Link request,
        StreamObserver<Protos.Bundle2> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(SELECT_SURVEY_ORDER_DETAIL_METHOD, getCallOptions()), request, responseObserver);
    }

    @Override
    public void insertOrUpdateReply(Protos.Record request,
                                            StreamObserver<Protos.Marker> responseObserver) {
      ClientCalls.asyncUnaryCall(
              getChannel().newCall(INSERT_OR_UPDATE_REPLY_METHOD, getCallOptions()), request, responseObserver);
    }

    @Override
    public void selectReplyRecord(Protos.Span request,
                                        StreamObserver<Protos.ItemList> responseObserver) {
      ClientCalls.asyncUnaryCall(
              getChannel().newCall(SELECT_REPLY_RECORD_METHOD, getCallOptions()), request, responseObserver);
    }

    @Override
    public void updateReplyStatus(Protos.KeyValue request,
                                        StreamObserver<Protos.Toggle> responseObserver) {
      ClientCalls.asyncUnaryCall(
              getChannel().newCall(UPDATE_REPLY_STATUS_METHOD, getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Same descriptors as AsyncStub, but each method waits for the reply on the calling thread.
   */
  public static class BlockingStub extends AbstractStub<BlockingStub>
      implements BlockingApi {
    private BlockingStub(Channel channel) {
      super(channel);
    }

    private BlockingStub(Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected BlockingStub build(Channel channel, CallOptions callOptions) {
      return new BlockingStub(channel, callOptions);
    }

    @Override
    public Protos.Action selectAdrees(Protos.EmptyMessage request) {
      // blockingUnaryCall creates the ClientCall itself from the channel, descriptor and options,
      // so the channel is passed here without calling newCall, unlike the async and future stubs.
      return ClientCalls.blockingUnaryCall(
          getChannel(), SELECT_ADREES_METHOD, getCallOptions(), request);
    }

    @Override
    public Protos.Selection selectBySysKey(Protos.Note request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), SELECT_BY_SYS_KEY_METHOD, getCallOptions(), request);
    }

    @Override
    public Protos.Group selectSurveyOrderByConditions(Protos.Profile request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), SELECT_SURVEY_ORDER_BY_CONDITIONS_METHOD, getCallOptions(), request);
    }

    @Override
    public Protos.Bundle2 selectSurveyOrderDetail(Protos.Link request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), SELECT_SURVEY_ORDER_DETAIL_METHOD, getCallOptions(), request);
    }

    @Override
    public Protos.Marker insertOrUpdateReply(Protos.Record request) {
      return ClientCalls.blockingUnaryCall(
              getChannel(), INSERT_OR_UPDATE_REPLY_METHOD, getCallOptions(), request);
    }

    @Override
    public Protos.ItemList selectReplyRecord(Protos.Span request) {
      return ClientCalls.blockingUnaryCall(
              getChannel(), SELECT_REPLY_RECORD_METHOD, getCallOptions(), request);
    }

    @Override
    public Protos.Toggle updateReplyStatus(Protos.KeyValue request) {
      return ClientCalls.blockingUnaryCall(
              getChannel(), UPDATE_REPLY_STATUS_METHOD, getCallOptions(), request);
    }
  }

  /**
   * Same descriptors again; each method returns a future tied to its own ClientCall.
   */
  public static class FutureStub extends AbstractStub<FutureStub>
      implements FutureApi {
    private FutureStub(Channel channel) {
      super(channel);
    }

    private FutureStub(Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected FutureStub build(Channel channel, CallOptions callOptions) {
      return new FutureStub(channel, callOptions);
    }

    @Override
    public ListenableFuture<Protos.Action> selectAdrees(
        Protos.EmptyMessage request) {
      // Cancelling the returned future cancels the underlying call.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(SELECT_ADREES_METHOD, getCallOptions()), request);
    }

    @Override
    public ListenableFuture<Protos.Selection> selectBySysKey(
        Protos.Note request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(SELECT_BY_SYS_KEY_METHOD, getCallOptions()), request);
    }

    @Override
    public ListenableFuture<Protos.Group> selectSurveyOrderByConditions(
        Protos.Profile request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(SELECT_SURVEY_ORDER_BY_CONDITIONS_METHOD, getCallOptions()), request);
    }

    @Override
    public ListenableFuture<Protos.Bundle2> selectSurveyOrderDetail(
        Protos.Link request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(SELECT_SURVEY_ORDER_DETAIL_METHOD, getCallOptions()), request);
    }

    @Override
    public ListenableFuture<Protos.Marker> insertOrUpdateReply(
            Protos.Record request) {
      return ClientCalls.futureUnaryCall(
              getChannel().newCall(INSERT_OR_UPDATE_REPLY_METHOD, getCallOptions()), request);
    }

    @Override
    public ListenableFuture<Protos.ItemList> selectReplyRecord(
            Protos.Span request) {
      return ClientCalls.futureUnaryCall(
              getChannel().newCall(SELECT_REPLY_RECORD_METHOD, getCallOptions()), request);
    }

    @Override
    public ListenableFuture<Protos.Toggle> updateReplyStatus(
            Protos.KeyValue request) {
      return ClientCalls.futureUnaryCall(
              getChannel().newCall(UPDATE_REPLY_STATUS_METHOD, getCallOptions()), request);
    }
  }

  /**
   * Each addMethod pairs a descriptor with a MethodHandlers that carries the handler id for the
   * same call, and that pairing decides which AsyncApi method receives the request. The builder
   * rejects a descriptor registered twice or one whose service part differs from SERVICE_NAME.
   */
  public static ServerServiceDefinition bindService(
      final AsyncApi api) {
    return ServerServiceDefinition.builder(SERVICE_NAME)
        .addMethod(
            SELECT_ADREES_METHOD,
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Protos.EmptyMessage,
                Protos.Action>(
                  api, METHODID_SELECT_ADREES)))
        .addMethod(
            SELECT_BY_SYS_KEY_METHOD,
            ServerCalls.asyncUnaryCall(
                    new MethodHandlers<
                            Protos.Note,
                            Protos.Selection>(
                            api, METHODID_SELECT_BY_SYS_KEY)))
        .addMethod(
                SELECT_SURVEY_ORDER_BY_CONDITIONS_METHOD,
                ServerCalls.asyncUnaryCall(
                        new MethodHandlers<
                                Protos.Profile,
                                Protos.Group>(
                                api, METHODID_SELECT_SURVEY_ORDER_BY_CONDITIONS)))
        .addMethod(
            SELECT_SURVEY_ORDER_DETAIL_METHOD,
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Protos.Link,
                Protos.Bundle2>(
                  api, METHODID_SELECT_SURVEY_ORDER_DETAIL)))
        .addMethod(
                INSERT_OR_UPDATE_REPLY_METHOD,
                ServerCalls.asyncUnaryCall(
                        new MethodHandlers<
                                Protos.Record,
                                Protos.Marker>(
                                api, METHODID_INSERT_OR_UPDATE_REPLY)))
        .addMethod(
                SELECT_REPLY_RECORD_METHOD,
                ServerCalls.asyncUnaryCall(
                        new MethodHandlers<
                                Protos.Span,
                                Protos.ItemList>(
                                api, METHODID_SELECT_REPLY_RECORD)))
        .addMethod(
                UPDATE_REPLY_STATUS_METHOD,
                ServerCalls.asyncUnaryCall(
                        new MethodHandlers<
                                Protos.KeyValue,
                                Protos.Toggle>(
                                api, METHODID_UPDATE_REPLY_STATUS))).build();
  }

  /**
   * One instance exists per registered call. It implements all four ServerCalls method shapes, but
   * bindService hands it only to asyncUnaryCall, so only the two-argument invoke runs.
   */
  private static class MethodHandlers<Req, Resp> implements
      ServerCalls.BidiStreamingMethod<Req, Resp>,
      ServerCalls.ClientStreamingMethod<Req, Resp>,
      ServerCalls.ServerStreamingMethod<Req, Resp>,
      ServerCalls.UnaryMethod<Req, Resp> {
    /**
     * The same AsyncApi object is shared by all seven handlers built in one bindService call.
     */
    private final AsyncApi api;
    private final int methodId;

    public MethodHandlers(AsyncApi api, int methodId) {
      this.api = api;
      this.methodId = methodId;
    }

    /**
     * Dispatches on methodId and casts the request and observer to that call's types. The casts
     * hold because bindService pairs each id with the descriptor whose types match; a wrong
     * pairing would throw ClassCastException on the first request. For example, methodId 3 sends a
     * Link request to selectSurveyOrderDetail with a Bundle2 observer.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_SELECT_ADREES:
          api.selectAdrees((Protos.EmptyMessage) request,
              (StreamObserver<Protos.Action>) responseObserver);
          break;
        case METHODID_SELECT_BY_SYS_KEY:
          api.selectBySysKey((Protos.Note) request,
              (StreamObserver<Protos.Selection>) responseObserver);
          break;
          case METHODID_SELECT_SURVEY_ORDER_BY_CONDITIONS:
            api.selectSurveyOrderByConditions((Protos.Profile) request,
                    (StreamObserver<Protos.Group>) responseObserver);
            break;
        case METHODID_SELECT_SURVEY_ORDER_DETAIL:
          api.selectSurveyOrderDetail((Protos.Link) request,
              (StreamObserver<Protos.Bundle2>) responseObserver);
          break;
          case METHODID_INSERT_OR_UPDATE_REPLY:
              api.insertOrUpdateReply((Protos.Record) request,
                      (StreamObserver<Protos.Marker>) responseObserver);
              break;
          case METHODID_SELECT_REPLY_RECORD:
              api.selectReplyRecord((Protos.Span) request,
                      (StreamObserver<Protos.ItemList>) responseObserver);
              break;
          case METHODID_UPDATE_REPLY_STATUS:
              api.updateReplyStatus((Protos.KeyValue) request,
                      (StreamObserver<Protos.Toggle>) responseObserver);
              break;
        // Reached only for an id passed to the constructor that has no case here.
        default:
          throw new AssertionError();
      }
    }

    /**
     * The switch has no cases, so every id ends in AssertionError. This runs only if a handler is
     * registered through a streaming ServerCalls wrapper.
     */
    @Override
    @SuppressWarnings("unchecked")
    public StreamObserver<Req> invoke(StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Each marshaller owns one factory fixed to a single message id. NanoUtils.marshaller asks it
   * for an empty instance each time it parses a message and then merges the bytes into that
   * instance.
   */
  private static final class NanoMessageFactory<T extends MessageNano>
      implements MessageNanoFactory<T> {
    /**
     * Set once in the constructor; newInstance switches on it.
     */
    private final int messageType;
    NanoMessageFactory(int messageType) {
      this.messageType = messageType;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T newInstance() {
      // The unchecked cast to T holds only if the constructor's id names class T. Pairing
      // Protos.Link with id 7, for example, would return a Bundle2 and throw ClassCastException
      // where the result is used as a Link.
      MessageNano message;
      switch (messageType) {
        case SELECT_ADREES_REQUEST_ID:
          message = new Protos.EmptyMessage();
          break;
        case SELECT_ADREES_RESPONSE_ID:
          message = new Protos.Action();
          break;
        case SELECT_SURVEY_ORDER_DETAIL_REQUEST_ID:
          message = new Protos.Link();
          break;
        case SELECT_SURVEY_ORDER_DETAIL_RESPONSE_ID:
          message = new Protos.Bundle2();
          break;
          case SELECT_REPLY_RECORD_REQUEST_ID:
            message = new Protos.Span();
            break;
          case SELECT_REPLY_RECORD_RESPONSE_ID:
            message = new Protos.ItemList();
            break;
          case INSERT_OR_UPDATE_REPLY_REQUEST_ID:
            message = new Protos.Record();
            break;
          case INSERT_OR_UPDATE_REPLY_RESPONSE_ID:
            message = new Protos.Marker();
            break;
          case UPDATE_REPLY_STATUS_REQUEST_ID:
            message = new Protos.KeyValue();
            break;
          case UPDATE_REPLY_STATUS_RESPONSE_ID:
            message = new Protos.Toggle();
            break;
        case SELECT_SURVEY_ORDER_BY_CONDITIONS_REQUEST_ID:
          message = new Protos.Profile();
            break;
        case SELECT_SURVEY_ORDER_BY_CONDITIONS_RESPONSE_ID:
          message = new Protos.Group();
          break;
        case SELECT_BY_SYS_KEY_REQUEST_ID:
          message = new Protos.Note();
          break;
        case SELECT_BY_SYS_KEY_RESPONSE_ID:
          message = new Protos.Selection();
          break;

        // An id with no case, such as 14 for a call added without an entry here, throws
        // AssertionError when the first message of that type is parsed.
        default:
          throw new AssertionError();
      }
      return (T) message;
    }
  }
}
