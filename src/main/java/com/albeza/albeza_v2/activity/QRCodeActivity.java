/*
 * Shows a company name, a public QR code and one product QR code, all from a single gRPC query
 * issued as soon as the views are built. The response's detail pair supplies the public name and
 * its image source. Its items become the product list, and the first entry is shown by default.
 * Tapping the product row sends the product names to ChooseActivity. The chosen name returned in
 * onActivityResult is matched back against the list to swap the displayed product image.
 */
package com.albeza.albeza_v2.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.alrevo.rpc.CommonMessages;
import cn.alrevo.rpc.QrCodeApiGrpc;
import cn.alrevo.rpc.RequestMessages;

import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.GrpcTaskRunner;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.image.ImageLoader;
import com.albeza.v2_library.view.HorizontalItemView;

import io.grpc.ManagedChannel;

import java.util.ArrayList;

/**
 * 二维码查询
 */

public class QRCodeActivity extends ABBaseActivity implements View.OnClickListener {

    private TextView companyName;
    private TextView publicName;
    private ImageView publicQrCode;
    private HorizontalItemView chooseProductView;
    private TextView productName;
    private ImageView productQrCode;

    /**
     * Product name and image pairs from the last successful query. The field is null until then,
     * which disables both the chooser and the result lookup.
     */
    private RequestMessages.KeyValue[] products;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr_code;
    }

    @Override
    protected void initView() {
        companyName = (TextView) findView(R.id.tv_company_name);
        publicName = (TextView) findView(R.id.tv_public_name);
        publicQrCode = (ImageView) findView(R.id.iv_public_qr_code);

        chooseProductView = (HorizontalItemView) findView(R.id.hv_choose_product);
        productName = (TextView) findView(R.id.tv_product_name);
        productQrCode = (ImageView) findView(R.id.iv_product_qr_code);

        // The query starts as soon as the views exist. doInChannel ignores the action code.
        refresh(0);
    }

    @Override
    protected void initListener() {
        chooseProductView.setOnClickListener(this);
    }

    @Override
    protected void refresh(int what) {
        showLoading();
        GrpcTaskRunner.getInstance().connectGrpc(Constants.ServerConfig.apiHost, Constants.ServerConfig.apiPort, what, new GrpcTaskRunner.ChannelCallback() {
            @Override
            public Object doInChannel(ManagedChannel channel, int action) {
                QrCodeApiGrpc.QrCodeBlockingStub stub = QrCodeApiGrpc.newBlockingStub(channel);
                CommonMessages.Name request = new CommonMessages.Name();
                // The request name is a fixed value, the same on every call.
                request.name = "10025";
                return stub.queryAllQrCodeList(request);
            }

            @Override
            public void onResult(Object result, int action) {
                hideLoading();
                if(result == null) {
                    showToast("查询失败");
                    return;
                }
                RequestMessages.Request response = (RequestMessages.Request) result;
                // A failed header shows the server message and leaves every view untouched.
                if (!response.header.success) {
                    showToast(response.header.message);
                    return;
                }
                companyName.setText(response.name);
                publicName.setText(response.detail.key);
                ImageLoader.displayImage(response.detail.value, publicQrCode);

                products = response.items;
                // With no items, the product name and image keep their layout defaults, and a
                // click on the chooser returns early.
                if (products != null && products.length > 0) {
                    productName.setText(products[0].key);
                    ImageLoader.displayImage(products[0].value, productQrCode, R.mipmap.appicon, R.drawable.icon_delete);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hv_choose_product:
                if (products == null || products.length <= 0) {
                    return;
                }
                Bundle bundle = new Bundle();
                ArrayList<String> productNames = new ArrayList<>();
                // Only the keys are sent, so the chooser returns a name rather than an index, and
                // the image is found again by that name.
                for (int i = 0; i < products.length; i++) {
                    productNames.add(products[i].key);
                }
                // ChooseActivity returns the chosen name under "bp_name" (and its id under
                // "bp_id"), which onActivityResult reads.
                bundle.putString("intent_flag", "product_list");
                bundle.putStringArrayList("product_list", productNames);
                openPage(ChooseActivity.class, bundle, 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked; any OK result carrying a "bp_name" string updates the
        // product view.
        if (resultCode == Activity.RESULT_OK && data != null) {
            String chooseProduct = data.getStringExtra("bp_name");
            if (!TextUtils.isEmpty(chooseProduct)) {
                productName.setText(chooseProduct);
                if (products != null && products.length > 0) {
                    // The loop does not stop at the first match, so with duplicate keys each
                    // matching image is requested in turn. A name that matches no key updates the
                    // text but leaves the previous image.
                    for (int i = 0; i < products.length; i++) {
                        if (products[i].key.equals(chooseProduct)) {
                            ImageLoader.displayImage(products[i].value, productQrCode, R.mipmap.appicon, R.drawable.icon_delete);
                        }
                    }
                }
            }
        }
    }
}
