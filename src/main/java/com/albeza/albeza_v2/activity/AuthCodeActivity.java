/*
 * Runs a two-step phone check over gRPC: the send button asks the UpdatePwdApi service to send a
 * code to the entered phone, and the next button asks it to check the entered code. onClick copies
 * both inputs into the phone and code fields before calling refresh, and doInChannel reads those
 * fields when it builds the request. Only a successful check opens PwdActivity, with intent_flag
 * find_pwd and the phone, and then closes this screen.
 */
package com.albeza.albeza_v2.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.alrevo.rpc.UpdatePwdApiGrpc;
import cn.alrevo.rpc.UpdatePwdProto;

import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.GrpcTaskRunner;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.view.TitleBar;

import io.grpc.ManagedChannel;

/**
 * 找回密码第一步: the phone gets a code (phoneValidCode), the code is checked (validCode), then
 * PwdActivity opens with find_pwd and the phone.
 */
public class AuthCodeActivity extends ABBaseActivity implements View.OnClickListener {

    /**
     * These action codes go through connectGrpc and come back to both callbacks, which branch on
     * them.
     */
    private final int SEND_CODE_ACTION = 0;
    private final int CHECK_CODE_ACTION = 1;
    private TitleBar titleBar;
    private EditText phoneInput;
    private EditText codeInput;
    private Button sendCodeButton;
    private Button nextButton;
    private String phone;
    private String code;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_code;
    }

    @Override
    protected void initView() {
        titleBar = findView(R.id.title_bar);
        titleBar.setTiteTextView("找回密码");
        phoneInput = findView(R.id.et_phone);
        codeInput = findView(R.id.et_code);
        sendCodeButton = findView(R.id.btn_send_code);
        nextButton = findView(R.id.btn_next);
        // If the opener passed a phone, it is filled in here, and the user can still edit it.
        if (extras != null && extras.getString("phone") != null) {
            phoneInput.setText(extras.getString("phone"));
        }
    }

    @Override
    protected void initListener() {
        sendCodeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @Override
    protected void refresh(int what) {
        showLoading();
        // what is handed to connectGrpc as the action, so doInChannel and onResult both know
        // whether this call sends a code or checks one.
        GrpcTaskRunner.getInstance().connectGrpc(Constants.ServerConfig.apiHost, Constants.ServerConfig.apiPort, what, new GrpcTaskRunner.ChannelCallback() {
            @Override
            public Object doInChannel(ManagedChannel channel, int action) {
                UpdatePwdApiGrpc.BlockingStub service = UpdatePwdApiGrpc.newBlockingStub(channel);
                UpdatePwdProto.ValidCodeRequest request = new UpdatePwdProto.ValidCodeRequest();
                request.phone = phone;
                // Both calls use the same ValidCodeRequest: sending a code leaves validCode unset,
                // while checking adds the code alongside the same phone.
                if (action == SEND_CODE_ACTION) {
                    return service.phoneValidCode(request);
                }
                request.validCode = code;
                return service.validCode(request);
            }

            @Override
            public void onResult(Object result, int action) {
                hideLoading();
                // A null result is treated as a failed call and shows a generic message.
                if (result == null) {
                    showToast("操作失败");
                    return;
                }
                UpdatePwdProto.UpdatePwdResponse response = (UpdatePwdProto.UpdatePwdResponse) result;
                showToast(response.result.message);
                // A successful send only shows the server's message; the screen moves on only
                // after a successful check.
                if (response.result.success && action == CHECK_CODE_ACTION) {
                    Bundle bundle = new Bundle();
                    bundle.putString("intent_flag", "find_pwd");
                    bundle.putString("phone", phone);
                    openPage(PwdActivity.class, bundle);
                    finish();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        phone = phoneInput.getText().toString().trim();
        code = codeInput.getText().toString().trim();
        // Both buttons need the phone, but only next needs the code. Any click other than the send
        // button is taken as a check.
        if (TextUtils.isEmpty(phone)) {
            showToast("手机号不能为空");
        } else if (v.getId() == R.id.btn_send_code) {
            refresh(SEND_CODE_ACTION);
        } else if (TextUtils.isEmpty(code)) {
            showToast("验证码不能为空");
        } else {
            refresh(CHECK_CODE_ACTION);
        }
    }
}
