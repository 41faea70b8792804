/*
 * The area row opens an AddressPicker popup, whose confirm callback fills the row and the
 * province, city and area fields. The next button checks the required entries, merges every entry
 * into the AgentAddInfo saved in PreferenceUtil and opens AgentAddStep2.
 */
package com.albeza.albeza_v2.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.albeza.albeza_v2.model.AgentAddInfo;
import com.albeza.albeza_v2.util.PhoneMasker;
import com.albeza.albeza_v2.util.PreferenceUtil;
import com.albeza.albeza_v2.view.AddressPicker;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.LeftRightText;
import com.albeza.v2_library.view.TitleBar;

/**
 * 新增代理商(基本信息): the new agent's name, contact, phone, e-mail, area, address and sales
 * person, kept in the stored AgentAddInfo that the later steps complete and AgentAddRequest sends.
 */
public class AgentAddStep1 extends ABBaseActivity implements View.OnClickListener {

    private LabelEditText agentNameEdit, userNameEdit, phoneEdit, emailEdit, addressEdit, saleNameEdit;
    private LeftRightText areaText;
    private Button nextButton;
    private AddressPicker areaPopup;
    /**
     * Set only by the picker's confirm callback; null until an area is confirmed.
     */
    private String province, city, area;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_add_step_1;
    }

    @Override
    protected void initView() {
        ((TitleBar) findView(R.id.titleBar)).setTiteTextView("新增代理商(基本信息)");
        agentNameEdit = findView(R.id.let_agent_name);
        userNameEdit = findView(R.id.let_user_name);
        phoneEdit = findView(R.id.let_phone);
        emailEdit = findView(R.id.let_email);
        areaText = findView(R.id.lrt_agent_area);
        addressEdit = findView(R.id.let_address);
        saleNameEdit = findView(R.id.let_sale_name);
        nextButton = findView(R.id.btn_next);
        phoneEdit.setFilter(11);

        areaPopup = new AddressPicker(activity);
        areaPopup.setPickerEnabled(true);
        areaPopup.setCallback(new AddressPicker.AreaSelectListener() {
            @Override
            public void onCityConfirmed(String str) {
                // The popup's own selection is read back here, so province, city and area change
                // together with the row's text.
                areaText.setRightText(str);
                province = areaPopup.getSelectedProvince();
                city = areaPopup.getSelectedCity();
                area = areaPopup.getSelectedCounty();
                areaPopup.dismiss();
            }
        });
    }

    @Override
    protected void initListener() {
        areaText.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both clickable views share this handler; any click other than the area row is the next
        // button.
        if (v.getId() == R.id.lrt_agent_area) {
            areaPopup.showAtLocation(areaText, Gravity.BOTTOM, 0, 0);
        } else if (TextUtils.isEmpty(agentNameEdit.getEditContent()) || TextUtils.isEmpty(userNameEdit.getEditContent())
                || TextUtils.isEmpty(phoneEdit.getEditContent()) || TextUtils.isEmpty(province)) {
            // Name, contact, phone and an area are required; e-mail, address and sales person may
            // be blank.
            showToast("请完整填写代理商信息");
        } else {
            // An AgentAddInfo saved earlier is updated rather than replaced, so any fields this
            // step does not set keep their stored values; a new one is made only when none is
            // stored.
            AgentAddInfo info = PreferenceUtil.getAgentAddInfo();
            if (info == null) {
                info = new AgentAddInfo();
            }
            info.setAgentName(agentNameEdit.getEditContent());
            info.setUserName(userNameEdit.getEditContent());
            info.setPhone(phoneEdit.getEditContent());
            info.setEmail(emailEdit.getEditContent());
            info.setProvince(province);
            info.setCity(city);
            info.setArea(area);
            info.setAddress(addressEdit.getEditContent());
            info.setSaleName(saleNameEdit.getEditContent());
            // Stored before leaving, so the entries persist past this screen.
            PreferenceUtil.saveAgentAddInfo(info);
            PhoneMasker.pushActivity(this);
            openPage(AgentAddStep2.class);
        }
    }
}
