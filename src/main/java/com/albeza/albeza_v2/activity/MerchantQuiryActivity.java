/*
 * Loads the merchant search types into a list below a criteria form. Tapping a type reads every
 * field at that moment into a MerchantQueryCri and opens QueryResultActivity, passing the criteria
 * as a serializable extra with intent_flag set to merchant_query. The type list is fetched through
 * ListFetcher's callback.
 */
package com.albeza.albeza_v2.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import cn.alrevo.rpc.Messages3;

import com.albeza.albeza_v2.adapter.MerchantAdapter;
import com.albeza.albeza_v2.model.MerchantQueryCri;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.request.ListFetcher;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.view.TitleBar;

import java.util.List;

/**
 * 商户超级查询: the criteria form above the list of merchant search types (getMerchantSearchType);
 * a tap on a type opens QueryResultActivity with the MerchantQueryCri.
 */
public class MerchantQuiryActivity extends ABBaseActivity implements AdapterView.OnItemClickListener {

    private MerchantAdapter typeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_query;
    }

    @Override
    protected void initView() {
        TitleBar titleBar = findView(R.id.title_bar);
        titleBar.setTiteTextView("商户超级查询");
        titleBar.setShowRight(View.GONE);
        ListView typeList = findView(R.id.lv_merchant_type);
        typeAdapter = new MerchantAdapter(this);
        typeList.setAdapter(typeAdapter);
        typeList.setOnItemClickListener(this);
    }

    @Override
    protected void initListener() {
        // The types are fetched once per creation. On a failure the message is shown and the list
        // is left as it was.
        ListFetcher fetcher = new ListFetcher();
        fetcher.setCallback(new ListFetcher.Callback() {
            @Override
            public void onError(String msg) {
                showToast(msg);
            }

            @Override
            public void onSuccess(List<Messages3.Attachment> list) {
                typeAdapter.setData(list);
            }
        });
        fetcher.execute();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The criteria are read when a type is tapped, so the form has to be filled in before a
        // type is chosen.
        MerchantQueryCri cri = new MerchantQueryCri();
        // The agent node comes from UserInfo.getUserInfo2SP, not from the form.
        cri.setAgentNode(UserInfo.getUserInfo2SP().getAgentNode());
        cri.setPhone(text(R.id.et_phone));
        cri.setDeviceName(text(R.id.et_device_name));
        cri.setTradeStartTime(text(R.id.et_trade_start));
        cri.setTradeEndTime(text(R.id.et_trade_end));
        cri.setTradeMinMoney(text(R.id.et_min_money));
        cri.setTradeMaxMoney(text(R.id.et_max_money));
        cri.setTradeMinCount(text(R.id.et_min_count));
        cri.setTradeMaxCount(text(R.id.et_max_count));
        cri.setProvince(text(R.id.et_province));
        cri.setCity(text(R.id.et_city));
        cri.setDistrict(text(R.id.et_district));
        cri.setIntoStartTime(text(R.id.et_into_start));
        cri.setIntoEndTime(text(R.id.et_into_end));
        cri.setMerchantStatus(text(R.id.et_merchant_status));
        // The checkbox is sent as the string 1 when checked and 0 otherwise.
        cri.setNoOpenDevice(((CheckBox) findView(R.id.cb_no_open_device)).isChecked() ? "1" : "0");
        // The tapped item's fileName field names the search type sent with the criteria.
        cri.setMerchantsearchtype(typeAdapter.getItem(i).fileName);
        Bundle bundle = new Bundle();
        bundle.putString("intent_flag", "merchant_query");
        bundle.putSerializable("merchant_query_cri", cri);
        openPage(QueryResultActivity.class, bundle);
    }

    /**
     * Returns the trimmed text of the EditText with this id, so blank fields give empty strings
     * rather than null.
     */
    private String text(int id) {
        return ((EditText) findView(id)).getText().toString().trim();
    }
}
