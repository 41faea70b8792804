/*
 * Lets a user either change a known password or set a new one during recovery, with the mode
 * chosen by the "intent_flag" extra ("modify_pwd" or "find_pwd") that initView reads. Tapping
 * confirm runs validateInput, which stores the trimmed inputs in fields, and only then calls
 * refresh with an action code. refresh builds an UpdatePwdRequest from those same fields,
 * encrypting the passwords, and sends it over gRPC. onResult shows the server message and closes
 * the page on success. In recovery mode it also clears the saved login password and phone and
 * passes the phone to LoginActivity.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrevo.rpc.UpdatePwdApiGrpc;
import cn.alrevo.rpc.UpdatePwdProto;

import com.albeza.albeza_v2.security.Encryptor;
import com.albeza.albeza_v2.util.AppConfig;
import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.GrpcTaskRunner;
import com.albeza.albeza_v2.util.PreferenceUtil;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.image.RegexUtil;
import com.albeza.v2_library.view.TitleBar;

import io.grpc.ManagedChannel;

/**
 * 1.修改密码
 * 2.找回密码
 */
public class PwdActivity extends ABBaseActivity implements View.OnClickListener {

    private TitleBar titleBar;
    private LinearLayout oldPwdLayout;
    private EditText oldPwdInput;
    private TextView showOldPwdToggle;
    private EditText newPwdInput;
    private TextView showNewPwdToggle;
    private EditText confirmPwdInput;
    private TextView showConfirmPwdToggle;
    private Button confirmButton;

    /**
     * Action codes that onClick hands to refresh and that doInChannel's switch compares against.
     * Final fields initialised with constants count as constant expressions, which case labels
     * require.
     */
    private final int MODIFY_ACTION = 0;
    private final int FIND_ACTION = 1;
    /**
     * Mode flag from the extras. Any value other than the two known ones leaves the title unset
     * and makes the confirm button do nothing.
     */
    private String intentFlag;
    /**
     * Set only in recovery mode. It identifies the account in the save request and is forwarded to
     * the login page.
     */
    private String phone;
    /**
     * Trimmed input values that validateInput captures and the request builder reads later. oldPwd
     * stays null in recovery mode.
     */
    private String oldPwd;
    private String newPwd;
    private String confirmPwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pwd;
    }

    @Override
    protected void initView() {
        titleBar = (TitleBar) findView(R.id.title_bar);

        oldPwdLayout = (LinearLayout) findView(R.id.layout_old_pwd);
        oldPwdInput = (EditText) findView(R.id.et_old_pwd);
        // Every input starts masked, which matches the unselected toggle state that
        // togglePasswordVisibility relies on.
        oldPwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        newPwdInput = (EditText) findView(R.id.et_new_pwd);
        newPwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        confirmPwdInput = (EditText) findView(R.id.et_pwd_confirm);
        confirmPwdInput.setTransformationMethod(PasswordTransformationMethod.getInstance());

        showOldPwdToggle = (TextView) findView(R.id.tv_show_old_pwd);
        showNewPwdToggle = (TextView) findView(R.id.tv_show_new_pwd);
        showConfirmPwdToggle = (TextView) findView(R.id.tv_show_pwd_confirm);

        confirmButton = (Button) findView(R.id.btn_confirm);

        if (extras != null) {
            intentFlag = extras.getString("intent_flag");
            if ("modify_pwd".equals(intentFlag)) {
                titleBar.setTiteTextView("修改密码");
            } else if ("find_pwd".equals(intentFlag)) {
                // Recovery needs no old password, so its row is removed from the layout and
                // validateInput never checks it.
                oldPwdLayout.setVisibility(View.GONE);
                phone = extras.getString("phone");
                titleBar.setTiteTextView("找回密码");
            }
        }
    }

    @Override
    protected void initListener() {
        showOldPwdToggle.setOnClickListener(this);
        showNewPwdToggle.setOnClickListener(this);
        showConfirmPwdToggle.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    protected void refresh(int what) {
        showLoading();
        GrpcTaskRunner.getInstance().connectGrpc(Constants.ServerConfig.apiHost, Constants.ServerConfig.apiPort, what, new GrpcTaskRunner.ChannelCallback() {
            @Override
            public Object doInChannel(ManagedChannel channel, int action) {
                // The fields filled depend on the mode: user number plus old and new password for
                // a change, phone plus new password for recovery, and team id in both.
                UpdatePwdApiGrpc.BlockingStub service = UpdatePwdApiGrpc.newBlockingStub(channel);
                UpdatePwdProto.UpdatePwdRequest request = new UpdatePwdProto.UpdatePwdRequest();
                switch (action) {
                    case MODIFY_ACTION:
                        try {
                            request.userNo = UserInfo.getUserInfo2SP().getUserNo();
                            request.oldPwd = Encryptor.encrypt(oldPwd);
                            request.newPwd = Encryptor.encrypt(newPwd);
                            request.teamId = AppConfig.getInstance().getTeamId();
                            return service.updatePwdInfo(request);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case FIND_ACTION:
                        try {
                            request.phone = phone;
                            request.newPwd = Encryptor.encrypt(newPwd);
                            request.teamId = AppConfig.getInstance().getTeamId();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return service.saveNewPwd(request);
                }
                return null;
            }

            @Override
            public void onResult(Object result, int action) {
                hideLoading();
                if (result == null) {
                    showToast("操作失败");
                    return;
                }
                UpdatePwdProto.UpdatePwdResponse response = (UpdatePwdProto.UpdatePwdResponse) result;
                // The server message is shown whether or not the update succeeded. On failure the
                // page stays open so the user can try again.
                showToast(response.result.message);
                if (response.result.success) {
                    // 找回密码需要清除sp,页面跳转成功跳转到登录页
                    if ("find_pwd".equals(intentFlag)) {
                        Intent login = new Intent(activity, LoginActivity.class);
                        login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // 清除已保存的旧密码、旧手机号
                        secureStore.remove("login_password");
                        PreferenceUtil.remove("login_phone");
                        Bundle bundle = new Bundle();
                        bundle.putString("phone", phone);
                        login.putExtras(bundle);
                        startActivity(login);
                    }
                    // Both modes close this page on success. Change mode does nothing else.
                    PwdActivity.this.finish();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_show_old_pwd:
                togglePasswordVisibility(showOldPwdToggle, oldPwdInput);
                break;
            case R.id.tv_show_new_pwd:
                togglePasswordVisibility(showNewPwdToggle, newPwdInput);
                break;
            case R.id.tv_show_pwd_confirm:
                togglePasswordVisibility(showConfirmPwdToggle, confirmPwdInput);
                break;
            case R.id.btn_confirm:
                // validateInput must run first, because it fills the newPwd, confirmPwd and oldPwd
                // fields that the request in refresh reads.
                if (validateInput()) {
                    if ("modify_pwd".equals(intentFlag)) {
                        refresh(MODIFY_ACTION);
                    } else if ("find_pwd".equals(intentFlag)) {
                        refresh(FIND_ACTION);
                    }
                }
                break;
        }
    }

    private boolean validateInput() {
        // Checks run in order, and each failure shows one toast: empty new password, empty old
        // password (change mode only), format, then a mismatch with the confirmation.
        boolean flag = false;
        newPwd = newPwdInput.getText().toString().trim();
        confirmPwd = confirmPwdInput.getText().toString().trim();
        if (TextUtils.isEmpty(newPwd)) {
            showToast("新密码不能为空");
        } else {
            if ("modify_pwd".equals(intentFlag)) {
                oldPwd = oldPwdInput.getText().toString().trim();
                if (TextUtils.isEmpty(oldPwd)) {
                    showToast("旧密码不能为空");
                    return flag;

                }
            }
            // Accepts 4 to 20 ASCII letters or digits. The lookahead demands a letter next to a
            // digit somewhere, which holds for any such string that contains both. For example,
            // "abc1" passes, while "abcd", "1234" and "ab_12" fail.
            if (!RegexUtil.matches(newPwd, "^(?=[a-zA-Z0-9]*(?:[a-zA-Z][0-9]|[0-9][a-zA-Z]))[a-zA-Z0-9]{4,20}$")) {
                showToast("新密码不合法,必须4-20位并含有数字和字母");
            } else if (!newPwd.equals(confirmPwd)) {
                showToast("两次输入的密码不一致");
            } else {
                flag = true;
            }
        }
        return flag;
    }

    private void togglePasswordVisibility(TextView textView, EditText editText) {
        // The toggle's selected state records whether the text is visible: selected means plain
        // text, unselected means masked.
        if (textView.isSelected()) {
            textView.setSelected(false);
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());// 隐藏
        } else {
            textView.setSelected(true);
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());// 显示
        }
    }

}
