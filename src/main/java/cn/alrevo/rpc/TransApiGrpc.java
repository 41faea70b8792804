/*
 * Defines the client and server plumbing for the nine unary calls of the service named by
 * SERVICE_NAME, using nano protobuf messages from ProtoMessages. Each call is a static
 * MethodDescriptor whose two marshallers get empty request and response objects from a NanoFactory
 * keyed by a factory index. Clients wrap a Channel in an async, blocking or future stub, and every
 * stub method opens a call on that channel with its descriptor. Servers pass an AsyncApi
 * implementation to bindService, which registers each descriptor with a MethodHandlers keyed by a
 * request id; that handler's switch routes each decoded request back to the matching AsyncApi
 * method. The only shared state is static final constants, so the factory indices and request ids
 * must stay in step with the NanoFactory and MethodHandlers switches.
 */
package cn.alrevo.rpc;

/**
 * Holds only static members and nested types. It cannot be instantiated, so all use goes through
 * the descriptors, the three stub factories and bindService.
 */
public class TransApiGrpc {

  /**
   * The last method's factory indices are declared apart from the other sixteen, but their values
   * 16 and 17 continue the even-request, odd-response pairing. A tenth method would therefore take
   * 18 and 19, and both values would also need new cases in NanoFactory.newInstance.
   */
  private static final int QUERY_TRANS_AGGREGATE_SUM_FACTORY_INDEX = 16;
  private static final int QUERY_TRANS_AGGREGATE_SUM_RESPONSE_FACTORY_INDEX = 17;
  // Method ids dispatched by MethodHandlers
  private static final int GET_TRANS_REQUEST_ID = 0;
  /**
   * Request ids count the methods from 0 in the same order as bindService registers them. Each
   * value is both the argument passed to MethodHandlers in bindService and a case label in its
   * invoke switch, so the constant, the registration and the case must agree.
   */
  private static final int GET_DAY_TRANS_REQUEST_ID = 1;
  private static final int GET_DAY_PROFIT_REQUEST_ID = 2;
  private static final int GET_PROFIT_REQUEST_ID = 3;
  private static final int GET_EVERY_DAY_PROFIT_REQUEST_ID = 4;
  private static final int QUERY_TRANS_BY_SUPPER_REQUEST_ID = 5;
  private static final int QUERY_TRANS_DETAILS_REQUEST_ID = 6;
  private static final int QUERY_TRANS_AGGREGATE_REQUEST_ID = 7;
  /**
   * With nine methods the highest id is 8. The ids must be distinct because invoke switches on
   * them, and Java rejects duplicate constant case labels at compile time, so a clash shows up as
   * a build error rather than misrouting.
   */
  private static final int QUERY_TRANS_AGGREGATE_SUM_REQUEST_ID = 8;
  /**
   * bindService uses this name, but each descriptor below repeats the same string literal in
   * generateFullMethodName. The two must change together, or the server builder will reject the
   * descriptors whose service part no longer matches.
   */
  public static final java.lang.String SERVICE_NAME = "grpc.TransApiService";
  // Message type indices used by NanoFactory
  private static final int GET_TRANS_FACTORY_INDEX = 0;
  /**
   * Factory indices come in pairs per method: the request message takes 2k and the response takes
   * 2k+1, where k is the method's request id. For example, getDayProfit has request id 2, so its
   * Meta request uses index 4 and its Note response uses index 5.
   */
  private static final int GET_TRANS_RESPONSE_FACTORY_INDEX = 1;
  private static final int GET_DAY_TRANS_FACTORY_INDEX = 2;
  private static final int GET_DAY_TRANS_RESPONSE_FACTORY_INDEX = 3;
  private static final int GET_DAY_PROFIT_FACTORY_INDEX = 4;
  private static final int GET_DAY_PROFIT_RESPONSE_FACTORY_INDEX = 5;
  private static final int GET_PROFIT_FACTORY_INDEX = 6;
  private static final int GET_PROFIT_RESPONSE_FACTORY_INDEX = 7;
  private static final int GET_EVERY_DAY_PROFIT_FACTORY_INDEX = 8;
  private static final int GET_EVERY_DAY_PROFIT_RESPONSE_FACTORY_INDEX = 9;
  private static final int QUERY_TRANS_BY_SUPPER_FACTORY_INDEX = 10;
  private static final int QUERY_TRANS_BY_SUPPER_RESPONSE_FACTORY_INDEX = 11;
  private static final int QUERY_TRANS_DETAILS_FACTORY_INDEX = 12;
  private static final int QUERY_TRANS_DETAILS_RESPONSE_FACTORY_INDEX = 13;
  private static final int QUERY_TRANS_AGGREGATE_FACTORY_INDEX = 14;
  private static final int QUERY_TRANS_AGGREGATE_RESPONSE_FACTORY_INDEX = 15;
  /**
   * Built with MethodType.UNARY, so exactly one request and one response travel per call.
   * generateFullMethodName joins the service and method with a slash, giving
   * grpc.TransApiService/getTrans on the wire. Each nano marshaller asks its NanoFactory for an
   * empty message to parse incoming bytes into, here Meta for index 0 and Bundle2 for index 1.
   */
  public static final io.grpc.MethodDescriptor<cn.alrevo.rpc.ProtoMessages.Meta,
      cn.alrevo.rpc.ProtoMessages.Bundle2> GET_TRANS_METHOD =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "grpc.TransApiService", "getTrans"),
          io.grpc.protobuf.nano.NanoUtils.marshaller(
              new NanoFactory<cn.alrevo.rpc.ProtoMessages.Meta>(
                  GET_TRANS_FACTORY_INDEX)),
          io.grpc.protobuf.nano.NanoUtils.marshaller(
              new NanoFactory<cn.alrevo.rpc.ProtoMessages.Bundle2>(
                  GET_TRANS_RESPONSE_FACTORY_INDEX)));
  /**
   * Shares the Meta request type with getTrans but has its own factory indices, 2 and 3. The
   * factory returns Meta for index 2 and Document for index 3, so only the response type differs.
   */
  public static final io.grpc.MethodDescriptor<cn.alrevo.rpc.ProtoMessages.Meta,
      cn.alrevo.rpc.ProtoMessages.Document> GET_DAY_TRANS_METHOD =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "grpc.TransApiService", "getDayTrans"),
          io.grpc.protobuf.nano.NanoUtils.marshaller(
              new NanoFactory<cn.alrevo.rpc.ProtoMessages.Meta>(
                  GET_DAY_TRANS_FACTORY_INDEX)),
          io.grpc.protobuf.nano.NanoUtils.marshaller(
              new NanoFactory<cn.alrevo.rpc.ProtoMessages.Document>(
                  GET_DAY_TRANS_RESPONSE_FACTORY_INDEX)));
  /**
   * Indices 4 and 5 yield Meta and Note. A mismatch between this descriptor's Note type parameter
   * and what newInstance returns would only fail later, as a ClassCastException where the message
   * is used.
   */
  public static final io.grpc.MethodDescriptor<cn.alrevo.rpc.ProtoMessages.Meta,
      cn.alrevo.rpc.ProtoMessages.Note> GET_DAY_PROFIT_METHOD =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "grpc.TransApiService", "getDayProfit"),
          io.grpc.protobuf.nano.NanoUtils.marshaller(
              new NanoFactory<cn.alrevo.rpc.ProtoMessages.Meta>(
                  GET_DAY_PROFIT_FACTORY_INDEX)),
          io.grpc.protobuf.nano.NanoUtils.marshaller(
              new NanoFactory<cn.alrevo.rpc.ProtoMessages.Note>(
                  GET_DAY_PROFIT_RESPONSE_FACTORY_INDEX)));
  /**
   * Indices 6 and 7 resolve to Meta and Section. The wire name getProfit is the string the peer
   * must use, independent of the Java constant name.
   */
  public static final io.grpc.MethodDescriptor<cn.alrevo.rpc.ProtoMessages.Meta,
      cn.alrevo.rpc.ProtoMessages.Section> GET_PROFIT_METHOD =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "grpc.TransApiService", "getProfit"),
          io.grpc.protobuf.nano.NanoUtils.marshaller(
              new NanoFactory<cn.alrevo.rpc.ProtoMessages.Meta>(
                  GET_PROFIT_FACTORY_INDEX)),
          io.grpc.protobuf.nano.NanoUtils.marshaller(
              new NanoFactory<cn.alrevo.rpc.ProtoMessages.Section>(
                  GET_PROFIT_RESPONSE_FACTORY_INDEX)));
  /**
   * Indices 8 and 9 resolve to Meta and Container. This is the last of the five methods that take
   * a Meta request.
   */
  public static final io.grpc.MethodDescriptor<cn.alrevo.rpc.ProtoMessages.Meta,
      cn.alrevo.rpc.ProtoMessages.Container> GET_EVERY_DAY_PROFIT_METHOD =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "grpc.TransApiService", "getEveryDayProfit"),
          io.grpc.protobuf.nano.NanoUtils.marshaller(
              new NanoFactory<cn.alrevo.rpc.ProtoMessages.Meta>(
                  GET_EVERY_DAY_PROFIT_FACTORY_INDEX)),
          io.grpc.protobuf.nano.NanoUtils.marshaller(
              new NanoFactory<cn.alrevo.rpc.ProtoMessages.Container>(
                  GET_EVERY_DAY_PROFIT_RESPONSE_FACTORY_INDEX)));
  /**
   * Takes a Detail request, the same type as the two aggregate calls, and answers with a Group.
   * Indices 10 and 11 resolve to those classes.
   */
  public static final io.grpc.MethodDescriptor<cn.alrevo.rpc.ProtoMessages.Detail,
      cn.alrevo.rpc.ProtoMessages.Group> QUERY_TRANS_BY_SUPPER_METHOD =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "grpc.TransApiService", "queryTransBySupper"),
          io.grpc.protobuf.nano.NanoUtils.marshaller(
              new NanoFactory<cn.alrevo.rpc.ProtoMessages.Detail>(
                  QUERY_TRANS_BY_SUPPER_FACTORY_INDEX)),
          io.grpc.protobuf.nano.NanoUtils.marshaller(
              new NanoFactory<cn.alrevo.rpc.ProtoMessages.Group>(
                  QUERY_TRANS_BY_SUPPER_RESPONSE_FACTORY_INDEX)));
  /**
   * The wire method name is spelled queryTransdetails with a lowercase d, while the Java methods
   * are named queryTransDetails. Routing uses only the wire string, so peers must use that exact
   * spelling. Label and Envelope come from indices 12 and 13.
   */
  public static final io.grpc.MethodDescriptor<cn.alrevo.rpc.ProtoMessages.Label,
      cn.alrevo.rpc.ProtoMessages.Envelope> QUERY_TRANS_DETAILS_METHOD =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "grpc.TransApiService", "queryTransdetails"),
          io.grpc.protobuf.nano.NanoUtils.marshaller(
              new NanoFactory<cn.alrevo.rpc.ProtoMessages.Label>(
                  QUERY_TRANS_DETAILS_FACTORY_INDEX)),
          io.grpc.protobuf.nano.NanoUtils.marshaller(
              new NanoFactory<cn.alrevo.rpc.ProtoMessages.Envelope>(
                  QUERY_TRANS_DETAILS_RESPONSE_FACTORY_INDEX)));
  /**
   * Detail in and Batch out, built from indices 14 and 15. The sum call below has identical
   * message types, so only the wire name tells the two apart.
   */
  public static final io.grpc.MethodDescriptor<cn.alrevo.rpc.ProtoMessages.Detail,
      cn.alrevo.rpc.ProtoMessages.Batch> QUERY_TRANS_AGGREGATE_METHOD =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "grpc.TransApiService", "queryTransAggregate"),
          io.grpc.protobuf.nano.NanoUtils.marshaller(
              new NanoFactory<cn.alrevo.rpc.ProtoMessages.Detail>(
                  QUERY_TRANS_AGGREGATE_FACTORY_INDEX)),
          io.grpc.protobuf.nano.NanoUtils.marshaller(
              new NanoFactory<cn.alrevo.rpc.ProtoMessages.Batch>(
                  QUERY_TRANS_AGGREGATE_RESPONSE_FACTORY_INDEX)));
  /**
   * Uses the separately declared indices 16 and 17, which newInstance maps to Detail and Batch. It
   * is distinct from queryTransAggregate only by its name and its request id 8.
   */
  public static final io.grpc.MethodDescriptor<cn.alrevo.rpc.ProtoMessages.Detail,
      cn.alrevo.rpc.ProtoMessages.Batch> QUERY_TRANS_AGGREGATE_SUM_METHOD =
      io.grpc.MethodDescriptor.create(
          io.grpc.MethodDescriptor.MethodType.UNARY,
          io.grpc.MethodDescriptor.generateFullMethodName(
              "grpc.TransApiService", "queryTransAggregateSum"),
          io.grpc.protobuf.nano.NanoUtils.marshaller(
              new NanoFactory<cn.alrevo.rpc.ProtoMessages.Detail>(
                  QUERY_TRANS_AGGREGATE_SUM_FACTORY_INDEX)),
          io.grpc.protobuf.nano.NanoUtils.marshaller(
              new NanoFactory<cn.alrevo.rpc.ProtoMessages.Batch>(
                  QUERY_TRANS_AGGREGATE_SUM_RESPONSE_FACTORY_INDEX)));

  /**
   * Blocks instantiation, since the class holds only static members and nested types.
   */
  private TransApiGrpc() {}

  /**
   * Wrapping the channel opens no connection or call by itself. Each method call creates a fresh
   * ClientCall and reports its outcome through the supplied StreamObserver.
   */
  public static TransApiGrpc.AsyncStub newAsyncStub(io.grpc.Channel channel) {
    return new TransApiGrpc.AsyncStub(channel);
  }

  /**
   * Methods on the returned stub hold the calling thread until the single response arrives or the
   * call fails.
   */
  public static TransApiGrpc.BlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    return new TransApiGrpc.BlockingStub(channel);
  }

  /**
   * Methods on the returned stub return at once with a ListenableFuture that completes when the
   * response or an error arrives.
   */
  public static TransApiGrpc.FutureStub newFutureStub(
      io.grpc.Channel channel) {
    return new TransApiGrpc.FutureStub(channel);
  }

  /**
   * This contract is implemented both by server code handed to bindService and by AsyncStub on the
   * client side. Each method must end the call through the observer, with one onNext followed by
   * onCompleted, or with onError.
   */
  public static interface AsyncApi {

    public void getTrans(cn.alrevo.rpc.ProtoMessages.Meta request,
        io.grpc.stub.StreamObserver<cn.alrevo.rpc.ProtoMessages.Bundle2> responseObserver);

    public void getDayTrans(cn.alrevo.rpc.ProtoMessages.Meta request,
        io.grpc.stub.StreamObserver<cn.alrevo.rpc.ProtoMessages.Document> responseObserver);

    public void getDayProfit(cn.alrevo.rpc.ProtoMessages.Meta request,
        io.grpc.stub.StreamObserver<cn.alrevo.rpc.ProtoMessages.Note> responseObserver);

    public void getProfit(cn.alrevo.rpc.ProtoMessages.Meta request,
        io.grpc.stub.StreamObserver<cn.alrevo.rpc.ProtoMessages.Section> responseObserver);

    public void getEveryDayProfit(cn.alrevo.rpc.ProtoMessages.Meta request,
        io.grpc.stub.StreamObserver<cn.alrevo.rpc.ProtoMessages.Container> responseObserver);

    public void queryTransBySupper(cn.alrevo.rpc.ProtoMessages.Detail request,
        io.grpc.stub.StreamObserver<cn.alrevo.rpc.ProtoMessages.Group> responseObserver);

    public void queryTransDetails(cn.alrevo.rpc.ProtoMessages.Label request,
        io.grpc.stub.StreamObserver<cn.alrevo.rpc.ProtoMessages.Envelope> responseObserver);

    public void queryTransAggregate(cn.alrevo.rpc.ProtoMessages.Detail request,
        io.grpc.stub.StreamObserver<cn.alrevo.rpc.ProtoMessages.Batch> responseObserver);

    public void queryTransAggregateSum(cn.alrevo.rpc.ProtoMessages.Detail request,
        io.grpc.stub.StreamObserver<cn.alrevo.rpc.ProtoMessages.Batch> responseObserver);
  }

  public static interface BlockingApi {

    /**
     * Returns the decoded response directly. In the BlockingStub implementation, a call that ends
     * with a non-OK status surfaces as a StatusRuntimeException instead of a return value.
     */
    public cn.alrevo.rpc.ProtoMessages.Bundle2 getTrans(cn.alrevo.rpc.ProtoMessages.Meta request);

    public cn.alrevo.rpc.ProtoMessages.Document getDayTrans(cn.alrevo.rpc.ProtoMessages.Meta request);

    public cn.alrevo.rpc.ProtoMessages.Note getDayProfit(cn.alrevo.rpc.ProtoMessages.Meta request);

    public cn.alrevo.rpc.ProtoMessages.Section getProfit(cn.alrevo.rpc.ProtoMessages.Meta request);

    public cn.alrevo.rpc.ProtoMessages.Container getEveryDayProfit(cn.alrevo.rpc.ProtoMessages.Meta request);

    public cn.alrevo.rpc.ProtoMessages.Group queryTransBySupper(cn.alrevo.rpc.ProtoMessages.Detail request);

    public cn.alrevo.rpc.ProtoMessages.Envelope queryTransDetails(cn.alrevo.rpc.ProtoMessages.Label request);

    public cn.alrevo.rpc.ProtoMessages.Batch queryTransAggregate(cn.alrevo.rpc.ProtoMessages.Detail request);

    public cn.alrevo.rpc.ProtoMessages.Batch queryTransAggregateSum(cn.alrevo.rpc.ProtoMessages.Detail request);
  }

  public static interface FutureApi {

    /**
     * If the call fails, the returned future fails with the call's StatusRuntimeException instead
     * of yielding a response.
     */
    public com.google.common.util.concurrent.ListenableFuture<cn.alrevo.rpc.ProtoMessages.Bundle2> getTrans(
        cn.alrevo.rpc.ProtoMessages.Meta request);

    public com.google.common.util.concurrent.ListenableFuture<cn.alrevo.rpc.ProtoMessages.Document> getDayTrans(
        cn.alrevo.rpc.ProtoMessages.Meta request);

    public com.google.common.util.concurrent.ListenableFuture<cn.alrevo.rpc.ProtoMessages.Note> getDayProfit(
        cn.alrevo.rpc.ProtoMessages.Meta request);

    public com.google.common.util.concurrent.ListenableFuture<cn.alrevo.rpc.ProtoMessages.Section> getProfit(
        cn.alrevo.rpc.ProtoMessages.Meta request);

    public com.google.common.util.concurrent.ListenableFuture<cn.alrevo.rpc.ProtoMessages.Container> getEveryDayProfit(
        cn.alrevo.rpc.ProtoMessages.Meta request);

    public com.google.common.util.concurrent.ListenableFuture<cn.alrevo.rpc.ProtoMessages.Group> queryTransBySupper(
        cn.alrevo.rpc.ProtoMessages.Detail request);

    public com.google.common.util.concurrent.ListenableFuture<cn.alrevo.rpc.ProtoMessages.Envelope> queryTransDetails(
        cn.alrevo.rpc.ProtoMessages.Label request);

    public com.google.common.util.concurrent.ListenableFuture<cn.alrevo.rpc.ProtoMessages.Batch> queryTransAggregate(
        cn.alrevo.rpc.ProtoMessages.Detail request);

    public com.google.common.util.concurrent.ListenableFuture<cn.alrevo.rpc.ProtoMessages.Batch> queryTransAggregateSum(
        cn.alrevo.rpc.ProtoMessages.Detail request);
  }

  /**
   * Stubs are immutable. AbstractStub's with-style methods, such as setting a deadline, call build
   * to produce a copy carrying the new CallOptions, and that copy shares the same channel.
   */
  public static class AsyncStub extends
      io.grpc.stub.AbstractStub<AsyncStub> implements AsyncApi {
    private AsyncStub(io.grpc.Channel channel) {
      super(channel);
    }

    private AsyncStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this hook whenever it derives a stub with changed options. It must return
     * an AsyncStub so the derived stub keeps the AsyncApi methods.
     */
    @Override
    protected AsyncStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new AsyncStub(channel, callOptions);
    }

    /**
     * Each call asks the channel for a new ClientCall with this stub's CallOptions. asyncUnaryCall
     * then sends the single request, half-closes, and returns without waiting. The response, or an
     * error status, is delivered later to responseObserver on a gRPC thread.
     */
    @java.lang.Override
    public void getTrans(cn.alrevo.rpc.ProtoMessages.Meta request,
        io.grpc.stub.StreamObserver<cn.alrevo.rpc.ProtoMessages.Bundle2> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(TransApiGrpc.GET_TRANS_METHOD, getCallOptions()), request, responseObserver);
    }

    @java.lang.Override
    public void getDayTrans(cn.alrevo.rpc.ProtoMessages.Meta request,
        io.grpc.stub.StreamObserver<cn.alrevo.rpc.ProtoMessages.Document> responseObserver) {
      // Same path as getTrans. Only the descriptor and response type differ, so passing another
      // method's descriptor here would send the request under that other wire name.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(TransApiGrpc.GET_DAY_TRANS_METHOD, getCallOptions()), request, responseObserver);
    }

    @java.lang.Override
    public void getDayProfit(cn.alrevo.rpc.ProtoMessages.Meta request,
        io.grpc.stub.StreamObserver<cn.alrevo.rpc.ProtoMessages.Note> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(TransApiGrpc.GET_DAY_PROFIT_METHOD, getCallOptions()), request, responseObserver);
    }

    @java.lang.Override
    public void getProfit(cn.alrevo.rpc.ProtoMessages.Meta request,
        io.grpc.stub.StreamObserver<cn.alrevo.rpc.ProtoMessages.Section> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(TransApiGrpc.GET_PROFIT_METHOD, getCallOptions()), request, responseObserver);
    }

    @java.lang.Override
    public void getEveryDayProfit(cn.alrevo.rpc.ProtoMessages.Meta request,
        io.grpc.stub.StreamObserver<cn.alrevo.rpc.ProtoMessages.Container> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(TransApiGrpc.GET_EVERY_DAY_PROFIT_METHOD, getCallOptions()), request, responseObserver);
    }

    @java.lang.Override
    public void queryTransBySupper(cn.alrevo.rpc.ProtoMessages.Detail request,
        io.grpc.stub.StreamObserver<cn.alrevo.rpc.ProtoMessages.Group> responseObserver) {
      // The Detail request is sent under the queryTransBySupper wire name; the response arrives as
      // a Group through the observer.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(TransApiGrpc.QUERY_TRANS_BY_SUPPER_METHOD, getCallOptions()), request, responseObserver);
    }

    @java.lang.Override
    public void queryTransDetails(cn.alrevo.rpc.ProtoMessages.Label request,
        io.grpc.stub.StreamObserver<cn.alrevo.rpc.ProtoMessages.Envelope> responseObserver) {
      // Sends under the wire name queryTransdetails, taken from QUERY_TRANS_DETAILS_METHOD, not
      // the Java method name.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(TransApiGrpc.QUERY_TRANS_DETAILS_METHOD, getCallOptions()), request, responseObserver);
    }

    @java.lang.Override
    public void queryTransAggregate(cn.alrevo.rpc.ProtoMessages.Detail request,
        io.grpc.stub.StreamObserver<cn.alrevo.rpc.ProtoMessages.Batch> responseObserver) {
      // Shares message types with queryTransAggregateSum, so the descriptor chosen here is the
      // only thing that decides which server method runs.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(TransApiGrpc.QUERY_TRANS_AGGREGATE_METHOD, getCallOptions()), request, responseObserver);
    }

    @java.lang.Override
    public void queryTransAggregateSum(cn.alrevo.rpc.ProtoMessages.Detail request,
        io.grpc.stub.StreamObserver<cn.alrevo.rpc.ProtoMessages.Batch> responseObserver) {
      // Uses QUERY_TRANS_AGGREGATE_SUM_METHOD. Swapping it with the aggregate descriptor would
      // still compile, because both carry Detail and Batch types.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(TransApiGrpc.QUERY_TRANS_AGGREGATE_SUM_METHOD, getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A client stub whose methods wait for the result on the caller's thread. Like the other stubs,
   * it is copied through build when its options change.
   */
  public static class BlockingStub extends
      io.grpc.stub.AbstractStub<BlockingStub> implements BlockingApi {
    private BlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private BlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Returns a BlockingStub so that derived copies keep the blocking method signatures.
     */
    @Override
    protected BlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new BlockingStub(channel, callOptions);
    }

    /**
     * Passes the channel and descriptor rather than a ready-made ClientCall, so blockingUnaryCall
     * creates the call itself. It waits for the single response and throws StatusRuntimeException
     * if the call ends with a non-OK status.
     */
    @java.lang.Override
    public cn.alrevo.rpc.ProtoMessages.Bundle2 getTrans(cn.alrevo.rpc.ProtoMessages.Meta request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), TransApiGrpc.GET_TRANS_METHOD, getCallOptions(), request);
    }

    @java.lang.Override
    public cn.alrevo.rpc.ProtoMessages.Document getDayTrans(cn.alrevo.rpc.ProtoMessages.Meta request) {
      // Same blocking path as getTrans, with the getDayTrans descriptor deciding both the wire
      // name and the Document response type.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), TransApiGrpc.GET_DAY_TRANS_METHOD, getCallOptions(), request);
    }

    @java.lang.Override
    public cn.alrevo.rpc.ProtoMessages.Note getDayProfit(cn.alrevo.rpc.ProtoMessages.Meta request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), TransApiGrpc.GET_DAY_PROFIT_METHOD, getCallOptions(), request);
    }

    @java.lang.Override
    public cn.alrevo.rpc.ProtoMessages.Section getProfit(cn.alrevo.rpc.ProtoMessages.Meta request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), TransApiGrpc.GET_PROFIT_METHOD, getCallOptions(), request);
    }

    @java.lang.Override
    public cn.alrevo.rpc.ProtoMessages.Container getEveryDayProfit(cn.alrevo.rpc.ProtoMessages.Meta request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), TransApiGrpc.GET_EVERY_DAY_PROFIT_METHOD, getCallOptions(), request);
    }

    @java.lang.Override
    public cn.alrevo.rpc.ProtoMessages.Group queryTransBySupper(cn.alrevo.rpc.ProtoMessages.Detail request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), TransApiGrpc.QUERY_TRANS_BY_SUPPER_METHOD, getCallOptions(), request);
    }

    @java.lang.Override
    public cn.alrevo.rpc.ProtoMessages.Envelope queryTransDetails(cn.alrevo.rpc.ProtoMessages.Label request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), TransApiGrpc.QUERY_TRANS_DETAILS_METHOD, getCallOptions(), request);
    }

    @java.lang.Override
    public cn.alrevo.rpc.ProtoMessages.Batch queryTransAggregate(cn.alrevo.rpc.ProtoMessages.Detail request) {
      // Blocks until a Batch returns from the queryTransAggregate wire method; the sum variant
      // below differs only in its descriptor.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), TransApiGrpc.QUERY_TRANS_AGGREGATE_METHOD, getCallOptions(), request);
    }

    @java.lang.Override
    public cn.alrevo.rpc.ProtoMessages.Batch queryTransAggregateSum(cn.alrevo.rpc.ProtoMessages.Detail request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), TransApiGrpc.QUERY_TRANS_AGGREGATE_SUM_METHOD, getCallOptions(), request);
    }
  }

  /**
   * A client stub whose methods return ListenableFuture objects. This lets callers attach
   * listeners or combine results without blocking a thread.
   */
  public static class FutureStub extends
      io.grpc.stub.AbstractStub<FutureStub> implements FutureApi {
    private FutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private FutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Returns a FutureStub so that derived copies keep the future-returning signatures.
     */
    @Override
    protected FutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new FutureStub(channel, callOptions);
    }

    /**
     * futureUnaryCall starts the call and returns immediately. Cancelling the returned future
     * cancels the underlying call, and a failed call completes the future exceptionally with the
     * call's status exception.
     */
    @java.lang.Override
    public com.google.common.util.concurrent.ListenableFuture<cn.alrevo.rpc.ProtoMessages.Bundle2> getTrans(
        cn.alrevo.rpc.ProtoMessages.Meta request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(TransApiGrpc.GET_TRANS_METHOD, getCallOptions()), request);
    }

    @java.lang.Override
    public com.google.common.util.concurrent.ListenableFuture<cn.alrevo.rpc.ProtoMessages.Document> getDayTrans(
        cn.alrevo.rpc.ProtoMessages.Meta request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(TransApiGrpc.GET_DAY_TRANS_METHOD, getCallOptions()), request);
    }

    @java.lang.Override
    public com.google.common.util.concurrent.ListenableFuture<cn.alrevo.rpc.ProtoMessages.Note> getDayProfit(
        cn.alrevo.rpc.ProtoMessages.Meta request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(TransApiGrpc.GET_DAY_PROFIT_METHOD, getCallOptions()), request);
    }

    @java.lang.Override
    public com.google.common.util.concurrent.ListenableFuture<cn.alrevo.rpc.ProtoMessages.Section> getProfit(
        cn.alrevo.rpc.ProtoMessages.Meta request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(TransApiGrpc.GET_PROFIT_METHOD, getCallOptions()), request);
    }

    @java.lang.Override
    public com.google.common.util.concurrent.ListenableFuture<cn.alrevo.rpc.ProtoMessages.Container> getEveryDayProfit(
        cn.alrevo.rpc.ProtoMessages.Meta request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(TransApiGrpc.GET_EVERY_DAY_PROFIT_METHOD, getCallOptions()), request);
    }

    @java.lang.Override
    public com.google.common.util.concurrent.ListenableFuture<cn.alrevo.rpc.ProtoMessages.Group> queryTransBySupper(
        cn.alrevo.rpc.ProtoMessages.Detail request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(TransApiGrpc.QUERY_TRANS_BY_SUPPER_METHOD, getCallOptions()), request);
    }

    @java.lang.Override
    public com.google.common.util.concurrent.ListenableFuture<cn.alrevo.rpc.ProtoMessages.Envelope> queryTransDetails(
        cn.alrevo.rpc.ProtoMessages.Label request) {
      // Same future path, sending a Label under the queryTransdetails wire name and completing
      // with an Envelope.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(TransApiGrpc.QUERY_TRANS_DETAILS_METHOD, getCallOptions()), request);
    }

    @java.lang.Override
    public com.google.common.util.concurrent.ListenableFuture<cn.alrevo.rpc.ProtoMessages.Batch> queryTransAggregate(
        cn.alrevo.rpc.ProtoMessages.Detail request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(TransApiGrpc.QUERY_TRANS_AGGREGATE_METHOD, getCallOptions()), request);
    }

    @java.lang.Override
    public com.google.common.util.concurrent.ListenableFuture<cn.alrevo.rpc.ProtoMessages.Batch> queryTransAggregateSum(
        cn.alrevo.rpc.ProtoMessages.Detail request) {
      // Completes with a Batch from queryTransAggregateSum; the descriptor is the only difference
      // from queryTransAggregate.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(TransApiGrpc.QUERY_TRANS_AGGREGATE_SUM_METHOD, getCallOptions()), request);
    }
  }

  /**
   * Builds the server-side definition for the whole service from one AsyncApi object. Each of the
   * nine registrations pairs a descriptor with a handler from ServerCalls.asyncUnaryCall, which
   * wraps a MethodHandlers carrying that method's request id. For example, a call to
   * grpc.TransApiService/getProfit matches GET_PROFIT_METHOD, reaches the handler built with id 3,
   * and ends in serviceImpl.getProfit.
   */
  public static io.grpc.ServerServiceDefinition bindService(
      final AsyncApi serviceImpl) {
    // The builder is keyed by SERVICE_NAME, and addMethod rejects any descriptor whose service
    // part differs from it. A new method needs its own addMethod entry here, or calls to it will
    // find no handler on the server.
    return io.grpc.ServerServiceDefinition.builder(SERVICE_NAME)
        .addMethod(
          GET_TRANS_METHOD,
          io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<
              cn.alrevo.rpc.ProtoMessages.Meta,
              cn.alrevo.rpc.ProtoMessages.Bundle2>(
                serviceImpl, GET_TRANS_REQUEST_ID)))
        .addMethod(
          GET_DAY_TRANS_METHOD,
          io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<
              cn.alrevo.rpc.ProtoMessages.Meta,
              cn.alrevo.rpc.ProtoMessages.Document>(
                serviceImpl, GET_DAY_TRANS_REQUEST_ID)))
        .addMethod(
          GET_DAY_PROFIT_METHOD,
          io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<
              cn.alrevo.rpc.ProtoMessages.Meta,
              cn.alrevo.rpc.ProtoMessages.Note>(
                serviceImpl, GET_DAY_PROFIT_REQUEST_ID)))
        .addMethod(
          GET_PROFIT_METHOD,
          io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<
              cn.alrevo.rpc.ProtoMessages.Meta,
              cn.alrevo.rpc.ProtoMessages.Section>(
                serviceImpl, GET_PROFIT_REQUEST_ID)))
        .addMethod(
          GET_EVERY_DAY_PROFIT_METHOD,
          io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<
              cn.alrevo.rpc.ProtoMessages.Meta,
              cn.alrevo.rpc.ProtoMessages.Container>(
                serviceImpl, GET_EVERY_DAY_PROFIT_REQUEST_ID)))
        .addMethod(
          QUERY_TRANS_BY_SUPPER_METHOD,
          io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<
              cn.alrevo.rpc.ProtoMessages.Detail,
              cn.alrevo.rpc.ProtoMessages.Group>(
                serviceImpl, QUERY_TRANS_BY_SUPPER_REQUEST_ID)))
        .addMethod(
          QUERY_TRANS_DETAILS_METHOD,
          io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<
              cn.alrevo.rpc.ProtoMessages.Label,
              cn.alrevo.rpc.ProtoMessages.Envelope>(
                serviceImpl, QUERY_TRANS_DETAILS_REQUEST_ID)))
        .addMethod(
          QUERY_TRANS_AGGREGATE_METHOD,
          io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<
              cn.alrevo.rpc.ProtoMessages.Detail,
              cn.alrevo.rpc.ProtoMessages.Batch>(
                serviceImpl, QUERY_TRANS_AGGREGATE_REQUEST_ID)))
        .addMethod(
          QUERY_TRANS_AGGREGATE_SUM_METHOD,
          io.grpc.stub.ServerCalls.asyncUnaryCall(new MethodHandlers<
              cn.alrevo.rpc.ProtoMessages.Detail,
              cn.alrevo.rpc.ProtoMessages.Batch>(
                serviceImpl, QUERY_TRANS_AGGREGATE_SUM_REQUEST_ID))).build();
  }

  /**
   * Supplies empty message objects to the nano marshallers. T is chosen by the caller and the
   * concrete class is chosen by the index, and the unchecked cast cannot check that they agree. A
   * mismatch would therefore surface later as a ClassCastException where the message is used, not
   * here.
   */
  private static final class NanoFactory<T extends com.google.protobuf.nano.MessageNano>
      implements io.grpc.protobuf.nano.MessageNanoFactory<T> {
    /**
     * Holds one of the factory indices from 0 to 17, never a request id, even though both kinds of
     * constant share small integer values.
     */
    private final int methodId;
    NanoFactory(int methodId) {
      this.methodId = methodId;
    }

    /**
     * Returns a new, empty message on every call, so no parsed state is shared between calls. For
     * example, index 13 returns a new Envelope, the response type of queryTransDetails.
     */
    public T newInstance() {
      switch(methodId) {
        case GET_TRANS_FACTORY_INDEX: return (T) new cn.alrevo.rpc.ProtoMessages.Meta();
        case GET_TRANS_RESPONSE_FACTORY_INDEX: return (T) new cn.alrevo.rpc.ProtoMessages.Bundle2();
        case GET_DAY_TRANS_FACTORY_INDEX: return (T) new cn.alrevo.rpc.ProtoMessages.Meta();
        case GET_DAY_TRANS_RESPONSE_FACTORY_INDEX: return (T) new cn.alrevo.rpc.ProtoMessages.Document();
        case GET_DAY_PROFIT_FACTORY_INDEX: return (T) new cn.alrevo.rpc.ProtoMessages.Meta();
        case GET_DAY_PROFIT_RESPONSE_FACTORY_INDEX: return (T) new cn.alrevo.rpc.ProtoMessages.Note();
        case GET_PROFIT_FACTORY_INDEX: return (T) new cn.alrevo.rpc.ProtoMessages.Meta();
        case GET_PROFIT_RESPONSE_FACTORY_INDEX: return (T) new cn.alrevo.rpc.ProtoMessages.Section();
        case GET_EVERY_DAY_PROFIT_FACTORY_INDEX: return (T) new cn.alrevo.rpc.ProtoMessages.Meta();
        case GET_EVERY_DAY_PROFIT_RESPONSE_FACTORY_INDEX: return (T) new cn.alrevo.rpc.ProtoMessages.Container();
        case QUERY_TRANS_BY_SUPPER_FACTORY_INDEX: return (T) new cn.alrevo.rpc.ProtoMessages.Detail();
        case QUERY_TRANS_BY_SUPPER_RESPONSE_FACTORY_INDEX: return (T) new cn.alrevo.rpc.ProtoMessages.Group();
        case QUERY_TRANS_DETAILS_FACTORY_INDEX: return (T) new cn.alrevo.rpc.ProtoMessages.Label();
        case QUERY_TRANS_DETAILS_RESPONSE_FACTORY_INDEX: return (T) new cn.alrevo.rpc.ProtoMessages.Envelope();
        case QUERY_TRANS_AGGREGATE_FACTORY_INDEX: return (T) new cn.alrevo.rpc.ProtoMessages.Detail();
        case QUERY_TRANS_AGGREGATE_RESPONSE_FACTORY_INDEX: return (T) new cn.alrevo.rpc.ProtoMessages.Batch();
        // Index 16 gives a Detail for the sum call's request, the same class returned for indices
        // 10 and 14.
        case QUERY_TRANS_AGGREGATE_SUM_FACTORY_INDEX: return (T) new cn.alrevo.rpc.ProtoMessages.Detail();
        case QUERY_TRANS_AGGREGATE_SUM_RESPONSE_FACTORY_INDEX: return (T) new cn.alrevo.rpc.ProtoMessages.Batch();
        // Only an index outside 0 to 17 reaches this branch. That happens only if a descriptor is
        // given a constant with no case here, and the error is thrown the first time a message is
        // needed.
        default: throw new AssertionError();
      }
    }
  }

  /**
   * Adapts one AsyncApi method to gRPC's server handler interfaces. bindService wraps each
   * instance with ServerCalls.asyncUnaryCall, so for every registered method only the unary invoke
   * below is called.
   */
  private static class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp> {
    /**
     * Every handler built by bindService refers to this same implementation object, so it must be
     * able to handle concurrent calls across all nine methods.
     */
    private final AsyncApi serviceImpl;
    /**
     * A request id from 0 to 8, not a factory index. It selects the branch in both invoke methods.
     */
    private final int methodId;

    public MethodHandlers(AsyncApi serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Runs once per incoming call, after the request message has been decoded. The casts rely on
     * bindService pairing each id with the descriptor of matching types; an id paired with the
     * wrong descriptor would fail here with a ClassCastException.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request,
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        // Id 0 forwards a Meta request and casts the observer to expect Bundle2 responses.
        case GET_TRANS_REQUEST_ID:
          serviceImpl.getTrans((cn.alrevo.rpc.ProtoMessages.Meta) request,
              (io.grpc.stub.StreamObserver<cn.alrevo.rpc.ProtoMessages.Bundle2>) responseObserver);
          break;
        case GET_DAY_TRANS_REQUEST_ID:
          serviceImpl.getDayTrans((cn.alrevo.rpc.ProtoMessages.Meta) request,
              (io.grpc.stub.StreamObserver<cn.alrevo.rpc.ProtoMessages.Document>) responseObserver);
          break;
        case GET_DAY_PROFIT_REQUEST_ID:
          serviceImpl.getDayProfit((cn.alrevo.rpc.ProtoMessages.Meta) request,
              (io.grpc.stub.StreamObserver<cn.alrevo.rpc.ProtoMessages.Note>) responseObserver);
          break;
        case GET_PROFIT_REQUEST_ID:
          serviceImpl.getProfit((cn.alrevo.rpc.ProtoMessages.Meta) request,
              (io.grpc.stub.StreamObserver<cn.alrevo.rpc.ProtoMessages.Section>) responseObserver);
          break;
        case GET_EVERY_DAY_PROFIT_REQUEST_ID:
          serviceImpl.getEveryDayProfit((cn.alrevo.rpc.ProtoMessages.Meta) request,
              (io.grpc.stub.StreamObserver<cn.alrevo.rpc.ProtoMessages.Container>) responseObserver);
          break;
        case QUERY_TRANS_BY_SUPPER_REQUEST_ID:
          serviceImpl.queryTransBySupper((cn.alrevo.rpc.ProtoMessages.Detail) request,
              (io.grpc.stub.StreamObserver<cn.alrevo.rpc.ProtoMessages.Group>) responseObserver);
          break;
        // The only branch that takes a Label request, matching the queryTransdetails descriptor.
        case QUERY_TRANS_DETAILS_REQUEST_ID:
          serviceImpl.queryTransDetails((cn.alrevo.rpc.ProtoMessages.Label) request,
              (io.grpc.stub.StreamObserver<cn.alrevo.rpc.ProtoMessages.Envelope>) responseObserver);
          break;
        // Ids 7 and 8 cast to the same Detail and Batch types but call different AsyncApi methods.
        // Keeping the ids distinct is what routes the aggregate and sum calls apart.
        case QUERY_TRANS_AGGREGATE_REQUEST_ID:
          serviceImpl.queryTransAggregate((cn.alrevo.rpc.ProtoMessages.Detail) request,
              (io.grpc.stub.StreamObserver<cn.alrevo.rpc.ProtoMessages.Batch>) responseObserver);
          break;
        case QUERY_TRANS_AGGREGATE_SUM_REQUEST_ID:
          serviceImpl.queryTransAggregateSum((cn.alrevo.rpc.ProtoMessages.Detail) request,
              (io.grpc.stub.StreamObserver<cn.alrevo.rpc.ProtoMessages.Batch>) responseObserver);
          break;
        // Only reachable if a MethodHandlers is built with an id outside 0 to 8. The
        // AssertionError then fails that call on the server instead of routing it elsewhere.
        default:
          throw new AssertionError();
      }
    }

    // No streaming methods exist on this service
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The switch has only a default branch, so any call to this overload throws. bindService
      // registers no streaming handlers, so the server does not reach this method for any of the
      // nine calls.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }
}
