/*
 * Shows one merchant's details, fetched by a single gRPC lookup when the activity starts, using
 * the merchant number and type from extras. When hasMore is false, the response's nextPageToken is
 * shown as the error toast. Otherwise the fixed rows are filled from the profile. Rows for each
 * option and each terminal record are built at run time and added to two containers. The merchant
 * type then decides whether the phone is masked, and which labels and response fields the trade
 * rows use.
 */
package com.albeza.albeza_v2.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import cn.alrevo.rpc.Messages3;
import cn.alrevo.rpc.MerchantSuperSearchServiceGrpc;

import com.albeza.albeza_v2.util.BankCardValidator;
import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.GrpcTaskRunner;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.view.LeftRightText;

import io.grpc.ManagedChannel;

import java.util.concurrent.TimeUnit;

public class MerchantDetailsActivity extends ABBaseActivity {

    private String merchantNo;
    /**
     * It defaults to "" when extras lack the key, and "" is handled like type "1" below.
     */
    private String merchantType;

    private LinearLayout bpContainer;
    private LinearLayout terminalContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_details;
    }

    @Override
    protected void initView() {
        if (extras != null) {
            merchantNo = extras.getString("merchant_no");
            merchantType = extras.getString("merchant_type", "");
        }
        bpContainer = (LinearLayout) findView(R.id.ll_bp);
        terminalContainer = (LinearLayout) findView(R.id.ll_terminal_info);
    }

    @Override
    protected void initListener() {
        // The page argument is not used by this lookup; 0 only satisfies the refresh signature.
        refresh(0);
    }

    @Override
    protected void refresh(int page) {
        // The loading indicator is hidden at the start of onResult, so it closes on both success
        // and failure.
        showLoading();
        GrpcTaskRunner.getInstance().connectGrpc(Constants.ServerConfig.apiHost,
                Constants.ServerConfig.apiPort, page, new GrpcTaskRunner.ChannelCallback() {
                    @Override
                    public Object doInChannel(ManagedChannel channel, int page) {
                        MerchantSuperSearchServiceGrpc.MerchantSearchBlockingStub blockingStub
                                = MerchantSuperSearchServiceGrpc.newBlockingStub(channel)
                                .withDeadlineAfter(20, TimeUnit.SECONDS);
                        // The Hint request carries the merchant number in text and the merchant
                        // type in source.
                        Messages3.Hint h = new Messages3.Hint();
                        h.text = merchantNo;
                        h.source = merchantType;
                        return blockingStub.merchantSuperMerInfo(h);
                    }

                    @Override
                    public void onResult(Object result, int page) {
                        hideLoading();
                        if (result == null) {
                            showToast("查询失败");
                        } else {
                            Messages3.Response response = (Messages3.Response) result;
                            // hasMore acts as the success flag here; when false, the response's
                            // nextPageToken text is shown as the message.
                            if (!response.hasMore) {
                                showToast(response.nextPageToken);
                            } else {
                                Messages3.Profile profile = response.header;
                                setRightText3(R.id.lrt_merchant_details_no, profile.name);
                                setRightText3(R.id.lrt_merchant_details_name, profile.email);
                                // The phone is masked unless the type is exactly "4" or "5"; e.g.
                                // "" or "2" gives a masked number, while "4" shows it in full.
                                if (TextUtils.isEmpty(merchantType)
                                        || !(TextUtils.equals(merchantType, "4")
                                        || TextUtils.equals(merchantType, "5"))) {
                                    setRightText3(R.id.lrt_merchant_details_phone,
                                            BankCardValidator.maskPhone(profile.phone));
                                } else {
                                    setRightText3(R.id.lrt_merchant_details_phone, profile.phone);
                                }
                                // The state code arrives in avatarUrl: "0" and "2" show in red and
                                // "1" in green; any other value leaves the state row as laid out.
                                if ("0".equals(profile.avatarUrl)) {
                                    setRightTextWithColor(R.id.lrt_merchant_details_state,
                                            "商户关闭", R.color.red);
                                } else if ("1".equals(profile.avatarUrl)) {
                                    setRightTextWithColor(R.id.lrt_merchant_details_state,
                                            "正常", R.color.green);
                                } else if ("2".equals(profile.avatarUrl)) {
                                    setRightTextWithColor(R.id.lrt_merchant_details_state,
                                            "冻结", R.color.red);
                                }
                                Messages3.Option[] options = response.options;
                                // Each option becomes a new row in bpContainer with its name on
                                // the left; values outside "1" to "4" get no right text.
                                for (int i = 0; i < options.length; i++) {
                                    LeftRightText lrt = new LeftRightText(activity);
                                    lrt.setLeftText(options[i].name);
                                    if ("1".equals(options[i].value)) {
                                        lrt.setRightTextWithColor("待一审", R.color.red);
                                    } else if ("2".equals(options[i].value)) {
                                        lrt.setRightTextWithColor("待平台审核", R.color.red);
                                    } else if ("3".equals(options[i].value)) {
                                        lrt.setRightTextWithColor("审核失败", R.color.red);
                                    } else if ("4".equals(options[i].value)) {
                                        lrt.setRightTextWithColor("正常", R.color.unify_grounding_white);
                                    }
                                    bpContainer.addView(lrt);
                                }
                                Messages3.Record[] records = response.items;
                                // Each terminal record becomes a row: its id on the left, its
                                // title as the inner right text, and a status that reads allocated
                                // for url "1" and used for any other value.
                                for (int i = 0; i < records.length; i++) {
                                    LeftRightText lrt = new LeftRightText(activity);
                                    lrt.setLeftText(records[i].id);
                                    lrt.setRightLeftText(records[i].title);
                                    lrt.setRightText("1".equals(records[i].url) ? "已分配" : "已使用");
                                    terminalContainer.addView(lrt);
                                }

                                // These two rows already exist in the layout; only their labels,
                                // values and visibility change per type.
                                LeftRightText tradeSum = (LeftRightText) findView(R.id.lrt_merchant_details_tradeSum);
                                LeftRightText tradeCount = (LeftRightText) findView(R.id.lrt_merchant_details_tradeCount);
                                // Each type reads its count and amount from different response fields.
                                if (merchantType.equals("1") || merchantType.equals("")) {
                                    tradeCount.setLeftText("总交易笔数：");
                                    tradeSum.setLeftText("总交易金额：");
                                    tradeCount.setRightText(response.title + "笔");
                                    tradeSum.setRightText(response.subtitle + "元");
                                } else if (merchantType.equals("2")) {
                                    tradeCount.setLeftText("本月交易笔数：");
                                    tradeSum.setLeftText("本月交易金额：");
                                    tradeCount.setRightText(response.cursor + "笔");
                                    tradeSum.setRightText(response.icon + "元");
                                } else if (merchantType.equals("3")) {
                                    tradeCount.setLeftText("近30天交易笔数：");
                                    tradeSum.setLeftText("近30天交易金额：");
                                    tradeCount.setRightText(response.color + "笔");
                                    tradeSum.setRightText(response.footer + "元");
                                } else if (merchantType.equals("4")) {
                                    // Type "4" has no amount to show, so the sum row is hidden and
                                    // the count row shows the registration date from note, with no
                                    // unit suffix.
                                    tradeCount.setLeftText("注册日期：");
                                    tradeSum.setVisibility(View.GONE);
                                    tradeCount.setRightText(response.note);
                                } else if (merchantType.equals("5")) {
                                    // Type "5" puts the last trade date from summary in the count
                                    // row; a type outside "1" to "5" leaves both rows as laid out.
                                    tradeCount.setLeftText("最近交易日期：");
                                    tradeSum.setLeftText("历史交易金额：");
                                    tradeCount.setRightText(response.summary);
                                    tradeSum.setRightText(response.extra + "元");
                                }
                            }
                        }
                    }

                });
    }

}
