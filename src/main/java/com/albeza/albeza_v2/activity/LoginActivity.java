/*
 * Signs a user in with a phone number or email address and a password, then opens MainActivity. On
 * start the screen shows a loading state, prefills the saved phone and password, and asks for
 * storage permissions. Once permission is granted, a forced version check runs, and either outcome
 * hides the loading state. Text watchers keep the phone and password fields in step with the
 * inputs and switch the login button style. A login tap checks the account format and calls
 * refresh, whose gRPC work hands a response object to onResult, which fills UserInfo, saves the
 * credentials and moves on.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.alrevo.rpc.LoginApiProto;
import cn.alrevo.rpc.LoginApiGrpc;
import cn.jpush.android.api.JPushInterface;

import com.albeza.albeza_v2.app.MyApplication;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.request.VersionCheck;
import com.albeza.albeza_v2.security.Encryptor;
import com.albeza.albeza_v2.util.AppConfig;
import com.albeza.albeza_v2.util.ButtonStateHelper;
import com.albeza.albeza_v2.util.GrpcTaskRunner;
import com.albeza.albeza_v2.util.PreferenceUtil;
import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.UserSession;
import com.albeza.albeza_v2.view.InputMethodRelativeLayout;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.dialog.CustomDialog;
import com.albeza.v2_library.dialog.DialogHelper;
import com.albeza.v2_library.image.PermissionHelper;
import com.albeza.v2_library.image.RegexUtil;
import com.albeza.v2_library.util.Logger;
import com.albeza.v2_library.view.TitleBar;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;
import com.tinkerpatch.sdk.TinkerPatch;
import com.tinkerpatch.sdk.tinker.callback.ResultCallBack;

import io.grpc.ManagedChannel;

import java.util.concurrent.TimeUnit;

public class LoginActivity extends ABBaseActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, InputMethodRelativeLayout.SizeChangedListener {
    /**
     * Action ids are passed through refresh into doInChannel and onResult, where they choose the
     * request to send and the response type to cast to.
     */
    private static final int TYPE_APP_INFO = 1; // 获取APP状态
    private static final int TYPE_LOGIN = 2;// 用户登录

    private Button loginButton;
    private EditText phoneEditText;
    private EditText passwordEditText;
    private LoginInputWatcher inputWatcher;
    private TextView retrieveTextView;// 忘记密码
    private CheckBox psdVisibleCheckBox;// 密码可见性设置
    private TitleBar titleBar;
    /**
     * These are trimmed copies of the two inputs, rewritten on every edit by LoginInputWatcher and
     * read by onClick and by the TYPE_LOGIN request.
     */
    private String phone;
    private String password;
    private ImageView clearImage;
    /**
     * isBack comes from the "isback" extra and decides whether the title bar shows its left
     * button.
     */
    private boolean isBack = false, isExit = false;
    /**
     * The push registration id is read once in initView and sent with every login request.
     */
    private String registrationId;
    /**
     * Storage permissions are requested with request code 100, and onRequestPermissionsResult
     * matches on the same code.
     */
    private static final String[] PERMISSIONS = new String[]{
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    private InputMethodRelativeLayout rootLayout;


    @Override
    protected void initView() {
        // Loading stays visible until the permission or version-check callbacks in
        // requestPermissions hide it.
        showLoading();
        // Any cached user is cleared on entry, so no earlier signed-in state is kept while this
        // screen is open.
        UserInfo.removeUserInfo();
        loginButton = findView(R.id.btn_login_confirm);
        titleBar = findView(R.id.title_bar);
        rootLayout = findView(R.id.loginpage);
        rootLayout.setOnSizeChangedListenner(this);
        retrieveTextView = findView(R.id.tv_login_retrieve);
        psdVisibleCheckBox = findView(R.id.cb_login_psdVisible);
        clearImage = findView(R.id.iv_del_all);
        phoneEditText = findView(R.id.et_login_phone);
        passwordEditText = findView(R.id.et_login_password);
        // A phone number passed in extras is later replaced by the login_phone preference when
        // that preference is not empty; for example, an extra of "13800000000" loses to a saved
        // "13911111111".
        if (extras != null) {
            isExit = extras.getBoolean("isExit", false);
            phone = extras.getString("phone");
            isBack = extras.getBoolean("isback", false);
            phoneEditText.setText(phone);
        }
        if (isBack) {
            titleBar.setShowLeft(View.VISIBLE);
        } else {
            titleBar.setShowLeft(View.GONE);
        }

        String loginPhone = PreferenceUtil.getString("login_phone");
        if (!TextUtils.isEmpty(loginPhone)) {
            phoneEditText.setText(loginPhone);
        }

        // The password is read from secureStore first. If that is empty but the plain preferences
        // still hold one, it is copied into secureStore and the preference is blanked, so later
        // visits read it from one place.
        String loginPassword = secureStore.getString("login_password");
        if (TextUtils.isEmpty(loginPassword)) {
            loginPassword = PreferenceUtil.getString("login_password");
            if (!TextUtils.isEmpty(loginPassword)) {
                secureStore.put("login_password", loginPassword);
                PreferenceUtil.putString("login_password", "");
            }
        }
        // With a saved password the button is styled as enabled even if the phone field is empty;
        // LoginInputWatcher restyles it on the next edit.
        if (!TextUtils.isEmpty(loginPassword)) {
            passwordEditText.setText(loginPassword);
            ButtonStateHelper.applyEnabledStyle(activity, loginButton);
        } else {
            ButtonStateHelper.applyDisabledStyle(activity, loginButton);
        }

        // The fields are read here so that phone and password match the prefilled text even before
        // the user edits anything.
        phone = phoneEditText.getText().toString().trim();
        password = passwordEditText.getText().toString().trim();
        // This is the first permission request; it is repeated after a successful TYPE_APP_INFO
        // response.
        requestPermissions();
        registrationId = JPushInterface.getRegistrationID(activity);
    }

    @Override
    protected void initListener() {
        loginButton.setOnClickListener(this);
        retrieveTextView.setOnClickListener(this);
        psdVisibleCheckBox.setOnCheckedChangeListener(this);
        // One watcher is shared by both fields, because an edit to either one changes whether both
        // are non-empty.
        inputWatcher = new LoginInputWatcher();
        phoneEditText.addTextChangedListener(inputWatcher);
        passwordEditText.addTextChangedListener(inputWatcher);
        clearImage.setOnClickListener(this);
        // The clear icon shows only while the phone field has focus; tapping it empties that field
        // through onClick.
        phoneEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    clearImage.setVisibility(View.VISIBLE);
                } else {
                    clearImage.setVisibility(View.GONE);
                }
            }
        });
        // This watcher is added after inputWatcher, so it runs after it on each edit. When the
        // password equals "#*apptype*#", it overrides the disabled style an empty phone would
        // cause, so the tap can reach checkAppType.
        passwordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if ("#*apptype*#".equals(s.toString())) {
                    ButtonStateHelper.applyEnabledStyle(activity, loginButton);
                }
            }
        });
    }

    /**
     * onClick checks this before validating the account. The exact text "#*apptype*#" opens
     * TestUpdateIPAct and finishes this screen instead of logging in, and the true return tells
     * the caller to stop.
     */
    public boolean checkAppType(String password) {
        if ("#*apptype*#".equals(password)) {
            startActivity(new Intent(LoginActivity.this, TestUpdateIPAct.class));
            LoginActivity.this.finish();
            return true;
        }
        return false;
    }

    /**
     * Requests a patch fetch and registers a result callback. Only a non-null successful result
     * leads to the restart prompt, which is posted to the UI thread because the dialog must be
     * shown there.
     */
    private void checkPatchUpdate() {
        TinkerPatch.with().fetchPatchUpdate(true);
        TinkerPatch.with().setPatchResultCallback(new ResultCallBack() {
            @Override
            public void onPatchResult(final PatchResult result) {
                if (null != result) {
                    TinkerLog.w("LoginActivity", "request PatchResult :" + result.toString());
                    if (result.isSuccess) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                TinkerLog.w("LoginActivity", "request patchVersion :" + result.patchVersion);
                                showRestartDialog();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * The dialog is created once by showRestartDialog and reused on later results.
     */
    CustomDialog dialog = null;

    /**
     * The confirm button cancels the dialog, kills the app's other processes and then this one, so
     * the app ends as the dialog asks. Showing is skipped when the activity is finishing or the
     * dialog is already visible, so repeated results do not stack it.
     */
    private void showRestartDialog() {
        if (dialog == null) {
            dialog = DialogHelper.showThreeButtonDialog(activity, "温馨提醒",
                    "升级补丁包更新完成\n请重启您的应用.", "确  定",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                            ShareTinkerInternals.killAllOtherProcess(getApplicationContext());
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                    });
        }
        if (activity != null && !isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }


    @Override
    protected void refresh(int actionId) {
        // Connects to the configured API host and port. doInChannel builds the call and returns
        // the response object, or null; onResult then receives that value together with the same
        // actionId.
        GrpcTaskRunner.getInstance().connectGrpc(Constants.ServerConfig.apiHost, Constants.ServerConfig.apiPort, actionId, new GrpcTaskRunner.ChannelCallback() {
            @Override
            public Object doInChannel(ManagedChannel channel, int actionId) {
                try {
                    // Each call gets a 20-second deadline. A timeout, or any other exception, is
                    // caught below and ends as a null return, which onResult reports as a network
                    // error.
                    LoginApiGrpc.LoginApiBlockingStub stub = LoginApiGrpc.newBlockingStub(channel).withDeadlineAfter(20, TimeUnit.SECONDS);
                    switch (actionId) {
                        case TYPE_APP_INFO: {
                            LoginApiProto.AppInfoRequest request = new LoginApiProto.AppInfoRequest();
                            request.appNo = AppConfig.getInstance().getAppNo();
                            // The platform is sent as the string "0", and the app number and
                            // version name come from AppConfig.
                            request.platform = "0";
                            request.versionName = AppConfig.getInstance().getVersionName();
                            Logger.debug("versionName = " + request.versionName);
                            return stub.getAppInfo(request);
                        }
                        case TYPE_LOGIN: {
                            LoginApiProto.LoginRequest request = new LoginApiProto.LoginRequest();
                            // If encryption or field setup throws, null is returned before any
                            // call is made, which leads to the same network error toast.
                            try {
                                request.loginName = phone;
                                request.password = Encryptor.encrypt(password);
                                request.teamId = AppConfig.getInstance().getTeamId();
                                request.registrationId = registrationId;
                                // The source is always sent as the literal "1".
                                request.source = "1";
                            } catch (Exception e) {
                                e.printStackTrace();
                                return null;
                            }
                            return stub.login(request);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return null;
            }

            @Override
            public void onResult(Object result, int actionId) {
                // A null result stands for every failure in doInChannel, including an actionId
                // that matches neither case.
                if (result == null) {
                    showToast("网络错误");
                    hideLoading();
                } else {
                    switch (actionId) {
                        case TYPE_APP_INFO: {
                            LoginApiProto.AppInfoResponse response = (LoginApiProto.AppInfoResponse) result;
                            // On success, the session id, name and token go into UserSession's
                            // static fields and permissions are requested again. Hiding the
                            // loading state is left to the permission callbacks.
                            if (response.result.success) {
                                UserSession.sessionId = response.appInfo.sessionId;
                                UserSession.sessionName = response.appInfo.sessionName;
                                UserSession.sessionToken = response.appInfo.sessionToken;
                                requestPermissions();
                            } else {
                                showToast(response.result.message);
                            }
                            break;
                        }
                        case TYPE_LOGIN: {
                            // Loading is hidden first, so neither the success path nor a server
                            // rejection leaves the spinner up.
                            hideLoading();
                            LoginApiProto.LoginResponse response = (LoginApiProto.LoginResponse) result;
                            if (response.result.success) {
                                // Any cached user is cleared before UserInfo.getInstance() is
                                // filled from the response and persisted with saveUserInfo.
                                UserInfo.removeUserInfo();
                                UserInfo userInfo = UserInfo.getInstance();
                                userInfo.setUserNo(response.userInfo.userNo);
                                userInfo.setUserName(response.userInfo.userName);
                                userInfo.setPhone(response.userInfo.phone);
                                userInfo.setAgentName(response.userInfo.agentName);
                                userInfo.setAgentNo(response.userInfo.agentNo);
                                userInfo.setRole(response.userInfo.role);
                                userInfo.setAgentNode(response.userInfo.agentNode);
                                userInfo.setOneAgentNo(response.userInfo.oneAgentNo);
                                userInfo.setAgentLevel(response.userInfo.agentLevel);
                                userInfo.setHandle(response.userInfo.handle);
                                Logger.debug("userInfo = " + userInfo.toString());
                                UserInfo.saveUserInfo();
                                // The phone is stored in plain preferences and the password in
                                // secureStore, under the same keys initView reads on the next
                                // visit.
                                PreferenceUtil.putString("login_phone", phone);
                                secureStore.put("login_password", password);
                                MyApplication.getInstance().isLogin = true; // 表示已经登陆
                                // This screen's extras are forwarded to MainActivity, which reads
                                // the GestureLoginActivity key from its extras.
                                openPage(MainActivity.class, extras);
                                finish();
                            } else {
                                showToast(response.result.message);
                            }
                        }
                        break;
                    }
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_del_all:
                phoneEditText.setText("");
                break;
            case R.id.btn_login_confirm:// 登录
                // checkAppType runs first, on the trimmed password kept by the watchers.
                if (checkAppType(password)) {
                    return;
                }
                if (RegexUtil.matches(phone, "^[1][0-9]+\\d{9}")
                        || RegexUtil.matches(phone, "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*")) {
                    showLoading();
                    refresh(TYPE_LOGIN);
                } else {
                    showToast("请输入正确手机号或邮箱");
                }
                break;
            case R.id.tv_login_retrieve:// 忘记密码
                // The forgotten-password link opens AuthCodeActivity with this screen's extras.
                openPage(AuthCodeActivity.class, extras);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) { // 控制密码的可见性
        // When checked the password shows as plain text; when unchecked it is masked again.
        if (isChecked) {
            passwordEditText.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
        } else {
            passwordEditText.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
        }
    }

    /**
     * A session counts only when its id is non-empty and not "0"; in that case UserSession.restore
     * is called with this activity.
     */
    private boolean checkSession() {
        if (!TextUtils.isEmpty(UserSession.sessionId)
                && !"0".equals(UserSession.sessionId)) {
            UserSession.restore(activity);
            return true;
        }
        return false;
    }

    @Override
    public void onKeyboardChanged(boolean keyboardIsShow, int windowBottom, int screenHeight) {

    }

    class LoginInputWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both fields are re-read on every edit, not just the edited Editable s, so phone and
            // password never go stale.
            phone = phoneEditText.getText().toString().trim();
            password = passwordEditText.getText().toString().trim();
            if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password)) {
                ButtonStateHelper.applyEnabledStyle(activity, loginButton);
            } else {
                ButtonStateHelper.applyDisabledStyle(activity, loginButton);
            }
        }
    }


    /*
     * 请求权限
     * */
    private void requestPermissions() {
        // The callback is stored in PermissionHelper's static field before checkPermissions, so it
        // is already in place when the result is handled. Each call replaces the previous
        // callback.
        try {

			/*
             * 设置权限接口事件
			 */
            PermissionHelper.callback = new PermissionHelper.PermissionCallback() {
                @Override
                public void onGranted() {
                    // A granted request leads to a forced version check, and both its error and
                    // its needUpdate outcome simply hide the loading state.
                    VersionCheck.create(activity)
                            .setForceUpdate(true)
                            .setCallback(new VersionCheck.Callback() {
                                @Override
                                public void onError(String errorCode) {
                                    hideLoading();
                                }

                                @Override
                                public void onNeedUpdate(boolean needUpdate) {
                                    hideLoading();
                                }
                            }).check();
                }

                @Override
                public void onDenied() {
                    // A denial also hides the loading state, then shows the permission-denied
                    // message.
                    hideLoading();
                    Toast.makeText(activity,
                            getString(R.string.permission_denied), Toast.LENGTH_SHORT)
                            .show();
                }
            };

			/*
             * 开始申请权限
			 */
            PermissionHelper.checkPermissions(this, PERMISSIONS, null, 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		/*
         * 开始处理申请权限结果
		 */
        if (requestCode == 100) {
            PermissionHelper.handleResult(grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
