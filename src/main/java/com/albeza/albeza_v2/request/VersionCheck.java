/*
 * Asks the server whether a newer app version exists and, when forceUpdate is on, shows the update
 * dialog. create binds the Activity, setCallback must come before check, and setForceUpdate
 * chooses between a full version comparison and a plain onNeedUpdate(false). check sends the app
 * number and current version name to checkVersion with a 20-second deadline. onResult stores the
 * update type, download URL and description in UserSession's static fields before deciding what to
 * report.
 */
package com.albeza.albeza_v2.request;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.alrevo.rpc.LoginApiGrpc;
import cn.alrevo.rpc.LoginApiGrpc.LoginApiBlockingStub;
import cn.alrevo.rpc.LoginApiProto.VersionResponse;
import cn.alrevo.rpc.LoginApiProto.VersionRequest;

import com.albeza.albeza_v2.util.AppConfig;
import com.albeza.albeza_v2.util.GrpcTaskRunner;
import com.albeza.albeza_v2.util.PhoneMasker;
import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.UserSession;
import com.albeza.v2_library.util.Logger;

import io.grpc.ManagedChannel;

import java.util.concurrent.TimeUnit;

public class VersionCheck {

    private final String name = "CheckVersionRequestBuilder";
    /**
     * Used only as the argument to UserSession.showUpdateDialog.
     */
    private Activity activity;
    private Callback callback;
    /**
     * Defaults to false, in which case a successful check always reports onNeedUpdate(false)
     * without comparing versions.
     */
    private boolean forceUpdate = false;

    private VersionCheck(@NonNull Activity activity) {
        this.activity = activity;
    }

    public static VersionCheck create(@NonNull Activity activity) {
        return new VersionCheck(activity);
    }


    public VersionCheck setCallback(@NonNull Callback callback) {
        this.callback = callback;
        return this;
    }

    public VersionCheck setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
        return this;
    }


    public interface Callback {
        void onError(String message);

        /**
         * isShowConfirm is true only when the server's update type is exactly 2.
         */
        void onNeedUpdate(boolean isShowConfirm);
    }

    public void check() {
        if (callback == null) {
            throw new RuntimeException("ResultCallBack is null,you can must implement.");
        }
        GrpcTaskRunner.getInstance().connectGrpc(Constants.ServerConfig.apiHost, Constants.ServerConfig.apiPort, 0, new GrpcTaskRunner.ChannelCallback() {
            @Override
            public Object doInChannel(ManagedChannel channel, int channelCode) {
                LoginApiBlockingStub stub = LoginApiGrpc.newBlockingStub(channel)
                        .withDeadlineAfter(20L, TimeUnit.SECONDS);
                VersionRequest request = new VersionRequest();
                request.appNo = AppConfig.getInstance().getAppNo();
                request.type = "0";
                request.versionName = AppConfig.getInstance().getVersionName();
                Logger.debug("versionName = " + request.versionName);
                return stub.checkVersion(request);
            }

            @Override
            public void onResult(Object result, int channelCode) {
                if (result == null) {
                    callback.onError("网络错误");
                } else {
                    VersionResponse response = (VersionResponse) result;
                    if (!response.status.success) {
                        callback.onError(response.status.message);
                    } else {
                        String updateType = response.info.updateType;
                        // These static fields are written on every successful response, even when
                        // forceUpdate is false.
                        UserSession.updateType = updateType;
                        UserSession.downloadUrl = response.info.downloadUrl;
                        UserSession.updateMessage = response.info.updateDesc;
                        String latestVersion = response.info.latestVersion;
                        boolean isShowConfirm = TextUtils.equals(UserSession.updateType, "2");
                        if (forceUpdate) {
                            try {
                                // An update is offered only on a positive comparison and an update
                                // type other than 0: a positive comparison with type 2 shows the
                                // dialog and reports onNeedUpdate(true), while type 0 or a
                                // non-positive comparison reports 已是最新版本 through onError.
                                if (PhoneMasker.compareVersion(latestVersion
                                        , AppConfig.getInstance().getVersionName()) > 0
                                        && !UserSession.updateType.equals("0")) {
                                    UserSession.showUpdateDialog(activity);
                                    if (isShowConfirm) {
                                        callback.onNeedUpdate(true);
                                    } else {
                                        callback.onNeedUpdate(false);
                                    }
                                } else {
                                    callback.onError("已是最新版本");
                                }
                            } catch (Exception e) {
                                callback.onError("已是最新版本");
                                e.printStackTrace();
                            }
                        } else {
                            callback.onNeedUpdate(false);
                        }
                    }
                }
            }
        });
    }
}
