/*
 * Collects four required merchant fields and saves them into the application kept by
 * PreferenceUtil. initListener loads any saved IntoPiecesInfo and fills the inputs from it. On
 * save, if there is none, a new application is created with its product id and merchant type, and
 * the MerType, Rate, Limit and PaperFile lists are stored. An existing application keeps its lists
 * and only has the four fields replaced. Each save also marks status2 as done, then either
 * continues to CompleteDataActivity or returns the status to the caller.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import cn.alrevo.rpc.MerAddProto;

import com.albeza.albeza_v2.model.IntoPiecesInfo;
import com.albeza.albeza_v2.model.LimitInfo;
import com.albeza.albeza_v2.model.MccType;
import com.albeza.albeza_v2.model.PaperFile;
import com.albeza.albeza_v2.model.RateInfo;
import com.albeza.albeza_v2.util.FileUtil;
import com.albeza.albeza_v2.util.PreferenceUtil;
import com.albeza.albeza_v2.util.SessionHolder;
import com.albeza.albeza_v2.util.StatusHolder;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.TitleBar;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 基本信息: the merchant's phone, device SN, legal person and ID card, the first step of an
 * application. Saving it starts the application: the first IntoPiecesInfo (with the product and
 * its merchant type), and from the merchant
 * product (assets/merchant_product.json) the merchant types and their MCCs, the service items, the
 * first "Rate" and "Limit" lists and the "PaperFile" document list. Started plainly (from
 * IntoQueryActivity) it goes on to CompleteDataActivity; started from there it reports its status.
 */
public class BasicDataActivity extends ABBaseActivity implements View.OnClickListener, TitleBar.OnLeftClickListener {

    private TitleBar titleBar;
    private LabelEditText phoneEdit, snoEdit, legalPersonEdit, idCardEdit;
    private Button saveButton;
    private IntoPiecesInfo intoPiecesInfo;

    /** The merchant product an application is made for. */
    static class Product {
        String proId, merchantType;
        List<MccType> merTypes;
        Map<String, List<MccType>> mccs;
        List<RateInfo> rates;
        List<LimitInfo> limits;
        MerAddProto.Detail[] services;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_basic_data;
    }

    @Override
    protected void initView() {
        titleBar = findView(R.id.tb_basic_data);
        titleBar.setTiteTextView(getString(R.string.basic_data_title));
        phoneEdit = findView(R.id.let_basic_phone);
        snoEdit = findView(R.id.let_basic_sno);
        legalPersonEdit = findView(R.id.let_basic_legal_person);
        idCardEdit = findView(R.id.let_basic_id_card);
        saveButton = findView(R.id.btn_basic_save);
    }

    @Override
    protected void initListener() {
        titleBar.setLeftOnClickListener(this);
        saveButton.setOnClickListener(this);
        // The saved application is loaded here, before any click, so onClick can tell a new
        // application from one already under way.
        intoPiecesInfo = PreferenceUtil.getIntoPiecesInfo();
        if (intoPiecesInfo != null) {
            phoneEdit.setEditContent(intoPiecesInfo.getMerPhone());
            snoEdit.setEditContent(intoPiecesInfo.getSno());
            legalPersonEdit.setEditContent(intoPiecesInfo.getLegalPerson());
            idCardEdit.setEditContent(intoPiecesInfo.getIdCardNo());
        }
    }

    @Override
    public void onClick(View v) {
        String phone = phoneEdit.getEditContent().trim();
        String sno = snoEdit.getEditContent().trim();
        String legalPerson = legalPersonEdit.getEditContent().trim();
        String idCard = idCardEdit.getEditContent().trim();
        // All four fields are required, and nothing is parsed or saved until each one is non-empty
        // after trimming.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(sno) || TextUtils.isEmpty(legalPerson) || TextUtils.isEmpty(idCard)) {
            showToast("资料填写不完整");
            return;
        }
        // The asset is read and parsed on every save. The MCC map and the service items are put
        // into SessionHolder each time, even when the application already exists.
        Product product = new Gson().fromJson(FileUtil.readAssetAsString(this, "merchant_product.json"), Product.class);
        SessionHolder.getInstance().setMccTypeMap(product.mccs);
        SessionHolder.getInstance().setItems(product.services);
        // Only a first save seeds the stored lists, so coming back here to edit the basic data
        // does not reset them, including document photos already picked in PapersActivity.
        boolean started = intoPiecesInfo != null;
        if (!started) {
            intoPiecesInfo = new IntoPiecesInfo();
            intoPiecesInfo.setProId(product.proId);
            intoPiecesInfo.setMerchantType(product.merchantType);
            PreferenceUtil.putList(product.merTypes, "MerType");
            PreferenceUtil.putList(product.rates, "Rate");
            PreferenceUtil.putList(product.limits, "Limit");
            // These are the six document entries that PapersActivity later shows and fills with
            // photos.
            PreferenceUtil.putList(Arrays.asList(
                    new PaperFile("9", getString(R.string.sfzzm), R.drawable.sfzzm),
                    new PaperFile("10", getString(R.string.sfzfm), R.drawable.sfzfm),
                    new PaperFile("8", getString(R.string.scsfz), R.drawable.scsfz),
                    new PaperFile("11", getString(R.string.yhkzm), R.drawable.yhkzm),
                    new PaperFile("12", getString(R.string.yyzz), R.drawable.yyzz),
                    new PaperFile("16", getString(R.string.htzp), R.drawable.htyz)), "PaperFile");
        }
        intoPiecesInfo.setMerPhone(phone);
        intoPiecesInfo.setSno(sno);
        intoPiecesInfo.setLegalPerson(legalPerson);
        intoPiecesInfo.setIdCardNo(idCard);
        PreferenceUtil.saveIntoPiecesInfo(intoPiecesInfo);
        StatusHolder.getInstance().setStatus2("已完成");
        // getCallingActivity is null when this screen was not opened for a result, and then the
        // flow continues forward. When it was opened for a result, the status goes back to the
        // caller instead.
        if (getCallingActivity() == null) {
            openPage(CompleteDataActivity.class);
        } else {
            Intent intent = new Intent();
            intent.putExtra("status", "已完成");
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }
}
