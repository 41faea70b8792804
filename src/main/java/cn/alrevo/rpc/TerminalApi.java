/*
 * Client stubs and the server binding for the grpc.TerminalApiService service, which has five
 * unary calls built on TerminalProto messages. Each call has a static MethodDescriptor whose
 * marshallers parse bytes into messages that NanoMessageFactory creates from a per-message id.
 * Clients pick the async, blocking or future stub, all sending through those descriptors over a
 * Channel. A server passes an AsyncApi to bindService, which sends each call through
 * MethodHandlers, chosen by handler id. Three calls share DeviceRequest as their request type, yet
 * each keeps its own request id, so the factory switch has a separate case for each call.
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

public class TerminalApi {

	/**
	 * Private, so the class only groups static members and nested types.
	 */
	private TerminalApi() {}

	/**
	 * Must match the service part of every descriptor's literal below, because bindService
	 * registers them under this name.
	 */
	public static final String SERVICE_NAME = "grpc.TerminalApiService";

	// Static method descriptors.
	private static final int TERMINAL_INFO_REQUEST_ID = 0;
	/**
	 * Ids follow request 2k and response 2k+1, one pair per descriptor. newInstance needs a case
	 * for each, so every id here must be distinct and must appear there.
	 */
	private static final int TERMINAL_INFO_RESPONSE_ID = 1;
	/**
	 * The wire path is "grpc.TerminalApiService/getTerminalInfoRpc". Clients and the server match
	 * this string, not the Java method name.
	 */
	public static final MethodDescriptor<TerminalProto.DeviceRequest,
	TerminalProto.DeviceListResponse> GET_TERMINAL_INFO_RPC_METHOD =
	MethodDescriptor.create(
			MethodDescriptor.MethodType.UNARY,
			MethodDescriptor.generateFullMethodName(
					"grpc.TerminalApiService", "getTerminalInfoRpc"),
					NanoUtils.marshaller(new NanoMessageFactory<TerminalProto.DeviceRequest>(TERMINAL_INFO_REQUEST_ID)),
					NanoUtils.marshaller(new NanoMessageFactory<TerminalProto.DeviceListResponse>(TERMINAL_INFO_RESPONSE_ID)));
	private static final int TER_RECOVERY_REQUEST_ID = 2;
	private static final int TER_RECOVERY_RESPONSE_ID = 3;
	/**
	 * The wire name "TerRecovery" begins with a capital letter while the Java method is
	 * terRecovery. Renaming the Java method leaves the path unchanged, but editing this string
	 * breaks calls between peers that disagree on it.
	 */
	public static final MethodDescriptor<TerminalProto.DeviceRequest,
	TerminalProto.CommonResult> TER_RECOVERY_METHOD =
	MethodDescriptor.create(
			MethodDescriptor.MethodType.UNARY,
			MethodDescriptor.generateFullMethodName(
					"grpc.TerminalApiService", "TerRecovery"),
					NanoUtils.marshaller(new NanoMessageFactory<TerminalProto.DeviceRequest>(TER_RECOVERY_REQUEST_ID)),
					NanoUtils.marshaller(new NanoMessageFactory<TerminalProto.CommonResult>(TER_RECOVERY_RESPONSE_ID)));
	private static final int TER_ISSUED_REQUEST_ID = 4;
	private static final int TER_ISSUED_RESPONSE_ID = 5;
	/**
	 * Uses the same request and response classes as TER_RECOVERY_METHOD, so only the wire name and
	 * ids 4 and 5 tell the two calls apart.
	 */
	public static final MethodDescriptor<TerminalProto.DeviceRequest,
	TerminalProto.CommonResult> TER_ISSUED_METHOD =
	MethodDescriptor.create(
			MethodDescriptor.MethodType.UNARY,
			MethodDescriptor.generateFullMethodName(
					"grpc.TerminalApiService", "TerIssued"),
					NanoUtils.marshaller(new NanoMessageFactory<TerminalProto.DeviceRequest>(TER_ISSUED_REQUEST_ID)),
					NanoUtils.marshaller(new NanoMessageFactory<TerminalProto.CommonResult>(TER_ISSUED_RESPONSE_ID)));
	private static final int CHOOSE_AGENT_REQUEST_ID = 6;
	private static final int CHOOSE_AGENT_RESPONSE_ID = 7;
	/**
	 * DeviceRequest goes in and ChooseAgentResponse comes out, through ids 6 and 7; the wire name
	 * is "ChooseAgent" with a capital letter.
	 */
	public static final MethodDescriptor<TerminalProto.DeviceRequest,
	TerminalProto.ChooseAgentResponse> CHOOSE_AGENT_METHOD =
	MethodDescriptor.create(
			MethodDescriptor.MethodType.UNARY,
			MethodDescriptor.generateFullMethodName(
					"grpc.TerminalApiService", "ChooseAgent"),
					NanoUtils.marshaller(new NanoMessageFactory<TerminalProto.DeviceRequest>(CHOOSE_AGENT_REQUEST_ID)),
					NanoUtils.marshaller(new NanoMessageFactory<TerminalProto.ChooseAgentResponse>(CHOOSE_AGENT_RESPONSE_ID)));
	private static final int ACTIVITY_INFO_REQUEST_ID = 8;
	private static final int ACTIVITY_INFO_RESPONSE_ID = 9;
	/**
	 * The only call whose request is a QueryHistoryItem rather than a DeviceRequest; ids 8 and 9.
	 */
	public static final MethodDescriptor<TerminalProto.QueryHistoryItem,
	TerminalProto.ActivityInfoResponse> GET_ALL_ACTIVITY_INFO_METHOD =
	MethodDescriptor.create(
			MethodDescriptor.MethodType.UNARY,
			MethodDescriptor.generateFullMethodName(
					"grpc.TerminalApiService", "getAllActivityInfo"),
					NanoUtils.marshaller(new NanoMessageFactory<TerminalProto.QueryHistoryItem>(ACTIVITY_INFO_REQUEST_ID)),
					NanoUtils.marshaller(new NanoMessageFactory<TerminalProto.ActivityInfoResponse>(ACTIVITY_INFO_RESPONSE_ID)));

	// Server-side handler ids.
	private static final int METHODID_GET_TERMINAL_INFO_RPC = 0;
	/**
	 * Handler ids 0 to 4 are separate from the message ids and select the case in
	 * MethodHandlers.invoke. Because TER_RECOVERY_METHOD and TER_ISSUED_METHOD share types, only
	 * ids 1 and 2 send them to different AsyncApi methods.
	 */
	private static final int METHODID_TER_RECOVERY = 1;
	private static final int METHODID_TER_ISSUED = 2;
	private static final int METHODID_CHOOSE_AGENT = 3;
	private static final int METHODID_GET_ALL_ACTIVITY_INFO = 4;

	/**
	 * The returned stub starts with default CallOptions; option-changing methods from AbstractStub
	 * return copies made through build.
	 */
	public static AsyncStub newStub(Channel channel) {
		return new AsyncStub(channel);
	}

	public static BlockingStub newBlockingStub(Channel channel) {
		return new BlockingStub(channel);
	}

	public static FutureStub newFutureStub(Channel channel) {
		return new FutureStub(channel);
	}

	/**
	 * Implemented by the server and by AsyncStub. A server method ends each call by calling onNext
	 * and then onCompleted, or onError, on its observer.
	 */
	public static interface AsyncApi {

		public void getAllActivityInfo(TerminalProto.QueryHistoryItem request,
				StreamObserver<TerminalProto.ActivityInfoResponse> responseObserver);

		public void getTerminalInfoRpc(TerminalProto.DeviceRequest request,
				StreamObserver<TerminalProto.DeviceListResponse> responseObserver);

		public void terRecovery(TerminalProto.DeviceRequest request,
				StreamObserver<TerminalProto.CommonResult> responseObserver);

		public void terIssued(TerminalProto.DeviceRequest request,
				StreamObserver<TerminalProto.CommonResult> responseObserver);

		public void chooseAgent(TerminalProto.DeviceRequest request,
				StreamObserver<TerminalProto.ChooseAgentResponse> responseObserver);
	}

	public static interface BlockingApi {

		public TerminalProto.ActivityInfoResponse getAllActivityInfo(TerminalProto.QueryHistoryItem request);

		public TerminalProto.DeviceListResponse getTerminalInfoRpc(TerminalProto.DeviceRequest request);

		public TerminalProto.CommonResult terRecovery(TerminalProto.DeviceRequest request);

		public TerminalProto.CommonResult terIssued(TerminalProto.DeviceRequest request);

		public TerminalProto.ChooseAgentResponse chooseAgent(TerminalProto.DeviceRequest request);
	}

	public static interface FutureApi {

		public ListenableFuture<TerminalProto.ActivityInfoResponse> getAllActivityInfo(
				TerminalProto.QueryHistoryItem request);

		public ListenableFuture<TerminalProto.DeviceListResponse> getTerminalInfoRpc(
				TerminalProto.DeviceRequest request);

		public ListenableFuture<TerminalProto.CommonResult> terRecovery(
				TerminalProto.DeviceRequest request);

		public ListenableFuture<TerminalProto.CommonResult> terIssued(
				TerminalProto.DeviceRequest request);

		public ListenableFuture<TerminalProto.ChooseAgentResponse> chooseAgent(
				TerminalProto.DeviceRequest request);
	}

	/**
	 * Each method opens a new ClientCall from the inherited channel and options, so calls can
	 * overlap on one stub.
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
		 * AbstractStub calls this when options change, so the copy keeps this stub's type.
		 */
		@Override
		protected AsyncStub build(Channel channel, CallOptions callOptions) {
			return new AsyncStub(channel, callOptions);
		}

		@Override
		public void getTerminalInfoRpc(TerminalProto.DeviceRequest request,
				StreamObserver<TerminalProto.DeviceListResponse> responseObserver) {
			// Returns at once; the reply or the error reaches responseObserver later.
			ClientCalls.asyncUnaryCall(
					getChannel().newCall(GET_TERMINAL_INFO_RPC_METHOD, getCallOptions()), request, responseObserver);
		}

		@Override
		public void terRecovery(TerminalProto.DeviceRequest request,
				StreamObserver<TerminalProto.CommonResult> responseObserver) {
			ClientCalls.asyncUnaryCall(
					getChannel().newCall(TER_RECOVERY_METHOD, getCallOptions()), request, responseObserver);
		}

		@Override
		public void chooseAgent(TerminalProto.DeviceRequest request,
				StreamObserver<TerminalProto.ChooseAgentResponse> responseObserver) {
			ClientCalls.asyncUnaryCall(
					getChannel().newCall(CHOOSE_AGENT_METHOD, getCallOptions()), request, responseObserver);
		}
		@Override
		public void getAllActivityInfo(TerminalProto.QueryHistoryItem request,
				StreamObserver<TerminalProto.ActivityInfoResponse> responseObserver) {
			ClientCalls.asyncUnaryCall(
					getChannel().newCall(GET_ALL_ACTIVITY_INFO_METHOD, getCallOptions()), request, responseObserver);
		}
		@Override
		public void terIssued(TerminalProto.DeviceRequest request,
				StreamObserver<TerminalProto.CommonResult> responseObserver) {
			ClientCalls.asyncUnaryCall(
					getChannel().newCall(TER_ISSUED_METHOD, getCallOptions()), request, responseObserver);
		}
	}

	/**
	 * Each method blocks the calling thread until the reply arrives and throws
	 * StatusRuntimeException on failure.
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
		public TerminalProto.DeviceListResponse getTerminalInfoRpc(TerminalProto.DeviceRequest request) {
			// blockingUnaryCall opens the ClientCall itself, so it receives the channel and
			// descriptor separately.
			return ClientCalls.blockingUnaryCall(
					getChannel(), GET_TERMINAL_INFO_RPC_METHOD, getCallOptions(), request);
		}

		@Override
		public TerminalProto.CommonResult terRecovery(TerminalProto.DeviceRequest request) {
			return ClientCalls.blockingUnaryCall(
					getChannel(), TER_RECOVERY_METHOD, getCallOptions(), request);
		}

		@Override
		public TerminalProto.ChooseAgentResponse chooseAgent(TerminalProto.DeviceRequest request) {
			return ClientCalls.blockingUnaryCall(
					getChannel(), CHOOSE_AGENT_METHOD, getCallOptions(), request);
		}
		@Override
		public TerminalProto.ActivityInfoResponse getAllActivityInfo(TerminalProto.QueryHistoryItem request) {
			return ClientCalls.blockingUnaryCall(
					getChannel(), GET_ALL_ACTIVITY_INFO_METHOD, getCallOptions(), request);
		}
		@Override
		public TerminalProto.CommonResult terIssued(TerminalProto.DeviceRequest request) {
			return ClientCalls.blockingUnaryCall(
					getChannel(), TER_ISSUED_METHOD, getCallOptions(), request);
		}
	}

	/**
	 * Each method returns a ListenableFuture; cancelling it cancels the call.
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
		public ListenableFuture<TerminalProto.DeviceListResponse> getTerminalInfoRpc(
				TerminalProto.DeviceRequest request) {
			return ClientCalls.futureUnaryCall(
					getChannel().newCall(GET_TERMINAL_INFO_RPC_METHOD, getCallOptions()), request);
		}

		@Override
		public ListenableFuture<TerminalProto.CommonResult> terRecovery(
				TerminalProto.DeviceRequest request) {
			return ClientCalls.futureUnaryCall(
					getChannel().newCall(TER_RECOVERY_METHOD, getCallOptions()), request);
		}

		@Override
		public ListenableFuture<TerminalProto.ChooseAgentResponse> chooseAgent(
				TerminalProto.DeviceRequest request) {
			return ClientCalls.futureUnaryCall(
					getChannel().newCall(CHOOSE_AGENT_METHOD, getCallOptions()), request);
		}
		@Override
		public ListenableFuture<TerminalProto.ActivityInfoResponse> getAllActivityInfo(
				TerminalProto.QueryHistoryItem request) {
			return ClientCalls.futureUnaryCall(
					getChannel().newCall(GET_ALL_ACTIVITY_INFO_METHOD, getCallOptions()), request);
		}

		@Override
		public ListenableFuture<TerminalProto.CommonResult> terIssued(
				TerminalProto.DeviceRequest request) {
			return ClientCalls.futureUnaryCall(
					getChannel().newCall(TER_ISSUED_METHOD, getCallOptions()), request);
		}
	}

	/**
	 * The pairing of each descriptor with a handler id here decides the routing. Swapping
	 * METHODID_TER_RECOVERY and METHODID_TER_ISSUED would still compile and pass the type casts,
	 * because both calls share types, yet it would send each request to the other method.
	 */
	public static ServerServiceDefinition bindService(
			final AsyncApi api) {
		return ServerServiceDefinition.builder(SERVICE_NAME)
				.addMethod(
						GET_TERMINAL_INFO_RPC_METHOD,
						ServerCalls.asyncUnaryCall(
								new MethodHandlers<
								TerminalProto.DeviceRequest,
								TerminalProto.DeviceListResponse>(
										api, METHODID_GET_TERMINAL_INFO_RPC)))
				.addMethod(
						TER_RECOVERY_METHOD,
						ServerCalls.asyncUnaryCall(
								new MethodHandlers<
								TerminalProto.DeviceRequest,
								TerminalProto.CommonResult>(
										api, METHODID_TER_RECOVERY)))
				.addMethod(
						TER_ISSUED_METHOD,
						ServerCalls.asyncUnaryCall(
								new MethodHandlers<
								TerminalProto.DeviceRequest,
								TerminalProto.CommonResult>(
										api, METHODID_TER_ISSUED)))
				.addMethod(
						CHOOSE_AGENT_METHOD,
						ServerCalls.asyncUnaryCall(
								new MethodHandlers<
								TerminalProto.DeviceRequest,
								TerminalProto.ChooseAgentResponse>(
										api, METHODID_CHOOSE_AGENT)))
				.addMethod(
						GET_ALL_ACTIVITY_INFO_METHOD,
						ServerCalls.asyncUnaryCall(
								new MethodHandlers<
								TerminalProto.QueryHistoryItem,
								TerminalProto.ActivityInfoResponse>(
										api, METHODID_GET_ALL_ACTIVITY_INFO))).build();
	}

	/**
	 * One instance per registered call. bindService wraps it only with asyncUnaryCall, so the
	 * two-argument invoke is the one that runs.
	 */
	private static class MethodHandlers<Req, Resp> implements
	ServerCalls.BidiStreamingMethod<Req, Resp>,
	ServerCalls.ClientStreamingMethod<Req, Resp>,
	ServerCalls.ServerStreamingMethod<Req, Resp>,
	ServerCalls.UnaryMethod<Req, Resp> {
		private final AsyncApi api;
		private final int methodId;

		public MethodHandlers(AsyncApi api, int methodId) {
			this.api = api;
			this.methodId = methodId;
		}

		/**
		 * Dispatches on methodId and casts to that call's types. For example, methodId 2 sends a
		 * DeviceRequest to terIssued with a CommonResult observer. The order of the cases does not
		 * matter, and an id with no case throws AssertionError.
		 */
		@Override
		@SuppressWarnings("unchecked")
		public void invoke(Req request, StreamObserver<Resp> responseObserver) {
			switch (methodId) {
			case METHODID_GET_TERMINAL_INFO_RPC:
				api.getTerminalInfoRpc((TerminalProto.DeviceRequest) request,
						(StreamObserver<TerminalProto.DeviceListResponse>) responseObserver);
				break;
			case METHODID_TER_RECOVERY:
				api.terRecovery((TerminalProto.DeviceRequest) request,
						(StreamObserver<TerminalProto.CommonResult>) responseObserver);
				break;
			case METHODID_CHOOSE_AGENT:
				api.chooseAgent((TerminalProto.DeviceRequest) request,
						(StreamObserver<TerminalProto.ChooseAgentResponse>) responseObserver);
				break;
			case METHODID_GET_ALL_ACTIVITY_INFO:
				api.getAllActivityInfo((TerminalProto.QueryHistoryItem) request,
						(StreamObserver<TerminalProto.ActivityInfoResponse>) responseObserver);
				break;
			case METHODID_TER_ISSUED:
				api.terIssued((TerminalProto.DeviceRequest) request,
						(StreamObserver<TerminalProto.CommonResult>) responseObserver);
				break;
			default:
				throw new AssertionError();
			}
		}

		/**
		 * No case matches any id, so this always throws AssertionError; it runs only under a
		 * streaming ServerCalls wrapper.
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
	 * Each marshaller holds one factory fixed to a message id and asks it for an empty instance
	 * before merging received bytes into it.
	 */
	private static final class NanoMessageFactory<T extends MessageNano>
	implements MessageNanoFactory<T> {
		private final int messageType;
		NanoMessageFactory(int messageType) {
			this.messageType = messageType;
		}

		@Override
		@SuppressWarnings("unchecked")
		public T newInstance() {
			MessageNano message;
			switch (messageType) {
			case TERMINAL_INFO_REQUEST_ID:
				message = new TerminalProto.DeviceRequest();
				break;
			case TERMINAL_INFO_RESPONSE_ID:
				message = new TerminalProto.DeviceListResponse();
				break;
			case TER_RECOVERY_REQUEST_ID:
				message = new TerminalProto.DeviceRequest();
				break;
			case TER_RECOVERY_RESPONSE_ID:
				message = new TerminalProto.CommonResult();
				break;
			case CHOOSE_AGENT_REQUEST_ID:
				message = new TerminalProto.DeviceRequest();
				break;
			case CHOOSE_AGENT_RESPONSE_ID:
				message = new TerminalProto.ChooseAgentResponse();
				break;
			case ACTIVITY_INFO_REQUEST_ID:
				message = new TerminalProto.QueryHistoryItem();
				break;
			case ACTIVITY_INFO_RESPONSE_ID:
				message = new TerminalProto.ActivityInfoResponse();
				break;
			case TER_ISSUED_REQUEST_ID:
				message = new TerminalProto.DeviceRequest();
				break;
			case TER_ISSUED_RESPONSE_ID:
				message = new TerminalProto.CommonResult();
				break;
			// An id with no case, such as 10 for a call added without an entry here, throws
			// AssertionError when the first such message is parsed.
			default:
				throw new AssertionError();
			}
			return (T) message;
		}
	}
}
