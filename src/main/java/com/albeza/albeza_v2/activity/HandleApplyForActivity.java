/*
 * Lets an agent accept or refuse an application and add a note, with a serial number in some
 * cases. initView reads the record, agent, merchant and status extras and prepares a
 * ReplyStatusRequest that reports to applyCallback. It also decides whether the SN field is shown.
 * The button checks the same rule before submitting the note, the SN and a "0"/"1" decision.
 */
package com.albeza.albeza_v2.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.albeza.albeza_v2.request.ReplyStatusRequest;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.view.LabelEditText;

/**
 * @描述：进件处理界面
 */
public class HandleApplyForActivity extends ABBaseActivity {

    private RadioGroup rgHandle;
    private EditText contentEdit;
    private LabelEditText snEdit;
    private Button handleButton;

    private ReplyStatusRequest applyRequest;

    private String recordId;
    private String agentNoOne;
    private String parentAgentNo;
    private String merchantNo;
    private String status;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_handle_apply_for;
    }

    @Override
    protected void initView() {

        applyRequest = new ReplyStatusRequest();
        applyRequest.setCallback(applyCallback);

        // Each missing extra defaults to an empty string, so the status.equals calls below cannot
        // hit null. Two empty agent numbers also compare equal.
        recordId = extras.getString("record_id", "");
        parentAgentNo = extras.getString("agent_no_parent", "");
        agentNoOne = extras.getString("agentNoOne", "");
        merchantNo = extras.getString("merchantNo", "");
        status = extras.getString("status", "");

        rgHandle = (RadioGroup) findView(R.id.rgp_handle);
        contentEdit = (EditText) findView(R.id.et_handlecontent);
        snEdit = (LabelEditText) findView(R.id.let_sno);
        handleButton = (Button) findView(R.id.btn_handle);
        // The SN field appears only when the parent agent differs from agentNoOne and the status
        // is "2" or "待一级处理".
        if (TextUtils.equals(parentAgentNo, agentNoOne)) {
            snEdit.setVisibility(View.GONE);
        } else {
            if (status.equals("2") || status.equals("待一级处理")) {
                snEdit.setVisibility(View.VISIBLE);
            } else {
                snEdit.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected void initListener() {

        handleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String content = contentEdit.getText().toString().trim();
                String editContent = snEdit.getEditContent();
                // Parsed as (!a && !b) || c || d, so submitting is allowed whenever the SN field
                // is hidden or the SN is non-empty. For example, status "2" with different agents
                // and an empty SN reaches the toast below.
                if (!status.equals("2") && !status.equals("待一级处理") || TextUtils.equals(parentAgentNo, agentNoOne) || !TextUtils.isEmpty(editContent)) {
                    showLoading();
                    // Sends "0" when the refuse button is checked and "1" otherwise, which
                    // includes the case where no button is checked.
                    applyRequest.submit(recordId, content, merchantNo, editContent,
                            rgHandle.getCheckedRadioButtonId() == R.id.rb_refuse ? "0" : "1");

                } else { // 待一级处理时SN号不能为空
                    showToast("SN号不能为空,请重新输入！");
                }


            }
        });
    }

    /**
     * On success the page finishes with RESULT_OK; on failure it stays open for another try.
     */
    private final ReplyStatusRequest.StatusCallback applyCallback = new ReplyStatusRequest.StatusCallback() {
        @Override
        public void onSuccess(String msg) {
            hideLoading();
            showToast(msg);
            setResult(RESULT_OK);
            finish();
        }
        @Override
        public void onFailure(String msg) {
            hideLoading();
            showToast(msg);
        }
    };
}
