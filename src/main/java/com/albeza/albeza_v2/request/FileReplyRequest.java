/*
 * Submits a reply to one order, made of reply text, a Detail record and attached files, through
 * insertOrUpdateReply. The Builder gathers every field, and send checks the callback before
 * connecting. doInChannel builds a Record with the logged-in agent's number and merges filePaths
 * and extraPaths into one list. It turns each path into a Blob whose data is the file's bytes for
 * image files and empty otherwise. onResult maps the Marker reply to onError on no reply or a
 * failed status, and otherwise to onResult with the replySuccess flag.
 */
package com.albeza.albeza_v2.request;

import android.support.annotation.NonNull;

import cn.alrevo.rpc.SurveyOrderInfoApi;
import cn.alrevo.rpc.Protos.Record;
import cn.alrevo.rpc.Protos.Marker;
import cn.alrevo.rpc.Protos.Blob;
import cn.alrevo.rpc.Protos.Detail;
import cn.alrevo.rpc.Protos.Toggle;

import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.FileUtil;
import com.albeza.albeza_v2.util.GrpcTaskRunner;
import com.albeza.albeza_v2.util.ImageFileChecker;
import com.albeza.v2_library.util.Logger;
import com.google.protobuf.nano.WireFormatNano;

import io.grpc.ManagedChannel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Description    :附件回复请求
 */
public final class FileReplyRequest {
    private Object tag;
    private ReplyCallback callback;
    private String orderNo;
    private String replyText;
    private List<String> filePaths;
    private Detail replyInfo;
    /**
     * Stays false unless the builder's signed setter was called with true.
     */
    private boolean signed = false;
    private List<String> extraPaths;
    private String agentNode;

    private FileReplyRequest(Builder builder) {
        this.tag = builder.tag;
        callback = builder.callback;
        orderNo = builder.orderNo;
        replyText = builder.replyText;
        replyInfo = builder.replyInfo;
        filePaths = builder.filePaths;
        signed = builder.signed;
        extraPaths = builder.extraPaths;
        agentNode = builder.agentNode;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private Object tag;
        private ReplyCallback callback;
        private String orderNo;
        private String replyText;
        private Detail replyInfo;
        private List<String> filePaths;
        private List<String> extraPaths;
        private boolean signed = false;
        private String agentNode;

        public FileReplyRequest.Builder agentNode(String val) {
            agentNode = val;
            return this;
        }

        public FileReplyRequest.Builder signed(boolean val) {
            signed = val;
            return this;
        }

        public FileReplyRequest.Builder tag(Object val) {
            tag = val;
            return this;
        }

        public FileReplyRequest.Builder filePaths(List<String> val) {
            filePaths = val;
            return this;
        }

        public FileReplyRequest.Builder extraPaths(List<String> val) {
            extraPaths = val;
            return this;
        }

        public FileReplyRequest.Builder orderNo(String val) {
            orderNo = val;
            return this;
        }

        public FileReplyRequest.Builder replyText(String val) {
            replyText = val;
            return this;
        }

        public FileReplyRequest.Builder replyInfo(Detail val) {
            // A null Detail is swapped for an empty one so the request carries a replyInfo object;
            // if replyInfo is never called at all, the field stays null.
            replyInfo = val != null ? val : new Detail();
            return this;
        }

        public FileReplyRequest.Builder callback(@NonNull ReplyCallback val) {
            callback = val;
            return this;
        }

        public FileReplyRequest build() {
            return new FileReplyRequest(this);
        }

    }

    public interface ReplyCallback {
        /**
         * is2NextNode carries the reply's replySuccess flag and msg the server's status message.
         */
        void onResult(Object tag, boolean is2NextNode, String msg);

        void onError(Object tag, String msg);
    }

    public void send() {
        if (callback == null) {
            throw new IllegalStateException(
                    "===ResultCallBack is null,you can must implement.===");
        }
        GrpcTaskRunner.getInstance().connectGrpc(Constants.ServerConfig.apiHost, Constants.ServerConfig.apiPort, 0, new GrpcTaskRunner.ChannelCallback() {
            @Override
            public Object doInChannel(ManagedChannel channel, int flag) {
                SurveyOrderInfoApi.BlockingStub stub = SurveyOrderInfoApi.newBlockingStub(channel).withDeadlineAfter(60, TimeUnit.SECONDS);
                //协议对象
                Record req = new Record();
                // The agent number is read from the stored user info when the request runs, not
                // when the builder was filled in.
                req.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
                req.orderNo = orderNo;
                req.replyText = replyText;
                req.replyInfo = replyInfo;
                // 附件名
                Logger.debug("TAG", "replyFiles : filePaths size = " + filePaths.size());
                //追加额外的文件路径
                List<String> paths = new ArrayList<>(filePaths);
                if (extraPaths != null && !extraPaths.isEmpty()) {
                    // Extras are appended to a copy, so the caller's list, and a later send, stay
                    // as they were. filePaths must be non-null.
                    paths.addAll(extraPaths);
                }
                // One Blob per path in list order: filePaths first, then extras, so two file paths
                // plus one extra path give a three-element array.
                Blob[] replyFiles = new Blob[paths.size()];
                for (int i = 0; i < paths.size(); i++) {
                    replyFiles[i] = new Blob();
                    File f = new File(paths.get(i));
                    // Only the file's name, without its directory, is sent; two paths ending in
                    // the same name yield two Blobs with the same name.
                    String fileName = f.getName();
                    Logger.debug("TAG", "replyFiles : fileName = " + fileName);
                    replyFiles[i].name = fileName;
                    // The image check goes by the name alone; a non-image file is sent by name
                    // only, with zero-length data.
                    if (ImageFileChecker.isImageFile(fileName)) {
                        // File数据
                        replyFiles[i].data = FileUtil.readFileBytes(paths.get(i));
                    } else {
                        replyFiles[i].data = WireFormatNano.EMPTY_BYTES;
                    }
                }
                req.files = replyFiles;
                req.signed = signed;
                req.agentNode = agentNode;
                return stub.insertOrUpdateReply(req);
            }

            @Override
            public void onResult(Object result, int flag) {
                if (result == null) {
                    // A missing reply is reported with a fixed busy-system message instead of the
                    // server's text.
                    callback.onError(tag, "系统繁忙，请稍后重试");
                } else {
                    Marker response = (Marker) result;
                    Toggle status = response.status;
                    // A failed status takes precedence over replySuccess; only a successful status
                    // reaches onResult, whose flag can still be false.
                    if (!status.success) {
                        callback.onError(tag, status.message);
                    } else {
                        boolean sucess = response.replySuccess;
                        callback.onResult(tag, sucess, status.message);
                    }
                }
            }
        });
    }
}
