/*
 * Builds the sales-center home screen. It restyles the promotion and profit-share buttons from a
 * switch-status query, and fills merchant and trade counts from a gRPC summary call run through
 * GrpcTaskRunner. The summary result callback fills the counts and sets the message icon, then
 * chains a banner-list request whose result feeds the banner view. Pull-to-refresh repeats the
 * switch query and the summary load. The MyApplication hasNews flag keeps the title-bar message
 * icon in step across the summary result, onResume and the icon click.
 */
package com.albeza.albeza_v2.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.alrevo.rpc.ApiMessages;
import cn.alrevo.rpc.AppInfoApiGrpc;
import cn.alrevo.rpc.BannerApiGrpc;
import cn.alrevo.rpc.CommonMessages;
import cn.alrevo.rpc.LoginProto;
import cn.alrevo.rpc.NoticeApiServiceGrpc;
import cn.alrevo.rpc.Messages4;

import com.albeza.albeza_v2.activity.DallotActivity;
import com.albeza.albeza_v2.activity.IntoQueryActivity;
import com.albeza.albeza_v2.activity.MerchantQuiryActivity;
import com.albeza.albeza_v2.activity.MyMerchantActivity;
import com.albeza.albeza_v2.activity.NewsCenterActivity;
import com.albeza.albeza_v2.activity.QRCodeActivity2;
import com.albeza.albeza_v2.activity.ShareActionActivity;
import com.albeza.albeza_v2.activity.TradeQueryActivity;
import com.albeza.albeza_v2.activity.WeekTradeActivity;
import com.albeza.albeza_v2.adapter.SaleAdvAdapter;
import com.albeza.albeza_v2.app.MyApplication;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.request.SwitchStatusQuery;
import com.albeza.albeza_v2.util.AppConfig;
import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.GrpcTaskRunner;
import com.albeza.albeza_v2.util.ImageUtil;
import com.albeza.albeza_v2.util.NumberFormatter;
import com.albeza.albeza_v2.view.CustomDisplayView;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.util.Logger;
import com.albeza.v2_library.image.ActivityUtils;
import com.albeza.v2_library.pulltorefresh.PullToRefreshBase;
import com.albeza.v2_library.pulltorefresh.PullToRefreshScrollView;
import com.albeza.v2_library.view.TitleBar;
import com.google.protobuf.nano.MessageNano;
import com.kaopiz.kprogresshud.KProgressHUD;

import io.grpc.ManagedChannel;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * Acts as its own click listener, so the single onClick below dispatches every button and row by
 * view id.
 */
public class FragmentSaleCenter extends Fragment implements View.OnClickListener {
    private View rootView;
    private TitleBar titleBar;
    private PullToRefreshScrollView refreshScrollView;
    private RelativeLayout advContainer;
    private Button btnPiecesQuery, btnGrabOpty, btnSuperBisQuery, btnSuperTradeQuery, btnAppQrCode, btnDallot, btnExtra;
    private LinearLayout myMerchantLayout;
    private LinearLayout todayTradeLayout, todayMerchantLayout;
    private TextView myBisCountView;
    private TextView newBisCountView;
    private TextView todayTradeCountView;
    private SaleAdvAdapter saleAdvAdapter;
    private CustomDisplayView advDisplayView;

    /**
     * 推广码按钮与分润按钮的开关状态查询
     */
    private SwitchStatusQuery saleCenterPresenter;
    /**
     * Captured in onCreateView before any data load, because showLoading builds the HUD from it
     * and the second switch callback passes it to ImageUtil.
     */
    private Context context;
    /**
     * These values travel as the task type into doInChannel and back into onResult. Some case
     * labels there are written as literals 1, 2 and 3, so changing a value here means changing
     * those labels too.
     */
    private final int QUERY_TYPE_LIST = 1;
    private final int QUERY_TYPE_SUMMARY = 2;
    private final int QUERY_TYPE_INFO = 3;
    /**
     * Built lazily on first use and then reused, so the label given by whichever show method runs
     * first stays for later shows.
     */
    protected KProgressHUD progressHud;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_sale_center, container, false);
        context = getContext();
        setupPresenter();
        initViews();
        bindListeners();
        return rootView;
    }

    /**
     * Creates a fresh query with a new callback on each call. Refresh calls this again, so every
     * pull issues its own status query.
     */
    private void setupPresenter() {
        saleCenterPresenter = new SwitchStatusQuery();
        saleCenterPresenter.setCallback(new SwitchStatusQuery.SwitchStatusCallback() {
            @Override
            public void onFirstStatus(boolean isGrab) {
                // The callback can arrive after the fragment is detached, and getResources then
                // throws, so it returns early.
                if (!isAdded()) return;
                if (isGrab) {
                    Drawable drawable = getResources().getDrawable(R.drawable.tuiguangma);
                    btnGrabOpty.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    // The button text doubles as state: onClick compares it with this exact string
                    // to decide whether to open ShareActionActivity.
                    btnGrabOpty.setText("推广码");
                } else {
                    Drawable drawable = getResources().getDrawable(R.drawable.home_btn_opportunities);
                    btnGrabOpty.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
                    btnGrabOpty.setText("抢占商机");
                }
            }

            @Override
            public void onSecondStatus(boolean isGrab) {
                // A true second switch picks the dotted profit-share icon; false picks the plain
                // one.
                if (isGrab) {
                    ImageUtil.setButtonIcon(context, btnDallot, R.drawable.dallotpoint);
                } else {
                    ImageUtil.setButtonIcon(context, btnDallot, R.drawable.dallot);
                }
            }
        });
        saleCenterPresenter.querySwitchStatus();
    }

    private void initViews() {
        titleBar = (TitleBar) rootView.findViewById(R.id.tb_sale_center);
        // The left slot is hidden and the right slot holds the message icon, which the summary
        // result and onResume later swap.
        titleBar.setShowLeft(View.GONE);
        titleBar.setShowRight(View.VISIBLE);
        titleBar.setTiteTextViewColor(R.color.gray_text_color_33333);
        titleBar.setTitleBg(R.color.white);
        titleBar.setRightResource(R.drawable.icon_message);
        refreshScrollView = (PullToRefreshScrollView) rootView.findViewById(R.id.pull_refresh_scroll_view);
        advContainer = (RelativeLayout) rootView.findViewById(R.id.rl_adv);
        btnPiecesQuery = (Button) rootView.findViewById(R.id.btn_piecesQuery);
        btnGrabOpty = (Button) rootView.findViewById(R.id.btn_grabOpty);
        btnSuperBisQuery = (Button) rootView.findViewById(R.id.btn_superBisQuery);
        btnSuperTradeQuery = (Button) rootView.findViewById(R.id.btn_superTradeQuery);
        btnAppQrCode = (Button) rootView.findViewById(R.id.btn_appQrCode);
        btnDallot = (Button) rootView.findViewById(R.id.btn_dallot);
        myMerchantLayout = (LinearLayout) rootView.findViewById(R.id.rLayout_my_merchant);
        todayTradeLayout = (LinearLayout) rootView.findViewById(R.id.rLayout_todayTrade_count);
        todayMerchantLayout = (LinearLayout) rootView.findViewById(R.id.rLayout_today_merchant);
        myBisCountView = (TextView) rootView.findViewById(R.id.tv_myBis_count);
        newBisCountView = (TextView) rootView.findViewById(R.id.tv_newBis_count);
        todayTradeCountView = (TextView) rootView.findViewById(R.id.tv_todayTrade_count);
        // The banner view must exist before loadSaleData runs, because a successful summary chains
        // the banner request whose result calls advDisplayView.setDatas.
        setupAdvBanner();
        loadSaleData(QUERY_TYPE_SUMMARY);
    }

    private void bindListeners() {
        titleBar.setRightOnClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View view) {
                // Opening the news center clears the shared flag and resets the icon, so onResume
                // shows the plain icon when the user returns.
                ActivityUtils.startActivity(getContext(), NewsCenterActivity.class, null, 0);
                titleBar.setRightResource(R.drawable.icon_message);
                MyApplication.getInstance().hasNews = false;
            }
        });
        refreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A pull reruns both the switch-status query and the summary load. The summary
                // then chains the banner list again.
                setupPresenter();
                loadSaleData(QUERY_TYPE_SUMMARY);
            }
        });
        btnPiecesQuery.setOnClickListener(this);
        btnGrabOpty.setOnClickListener(this);
        btnSuperBisQuery.setOnClickListener(this);
        btnSuperTradeQuery.setOnClickListener(this);
        btnAppQrCode.setOnClickListener(this);
        btnDallot.setOnClickListener(this);
        myMerchantLayout.setOnClickListener(this);
        todayTradeLayout.setOnClickListener(this);
        todayMerchantLayout.setOnClickListener(this);
    }


    /**
     * 加载汇总信息数据
     */
    private void loadSaleData(final int type) {
        // Each request shows the reused HUD. The chained banner request calls this again while the
        // summary's result handler is still running.
        showLoading();
        // The type argument is handed back unchanged to doInChannel and onResult, which is how one
        // callback object serves all three query kinds.
        GrpcTaskRunner.getInstance().connectGrpc(Constants.ServerConfig.apiHost, Constants.ServerConfig.apiPort, type, new GrpcTaskRunner.ChannelCallback() {
            @Override
            public Object doInChannel(ManagedChannel channel, int type) {

                // Stays null for any type without a sent request. onResult treats null as a
                // failure and shows the "查询失败" toast.
                MessageNano result = null;
                switch (type) {
                    case 1:
                        BannerApiGrpc.BlockingStub blockingStub1 = BannerApiGrpc.newBlockingStub(channel);
                        LoginProto.VersionInfo request = new LoginProto.VersionInfo();
                        request.teamId = AppConfig.getInstance().getTeamId();
                        request.appNo = AppConfig.getInstance().getAppNo();
                        request.type = "4";
                        result = blockingStub1.getBannerInfo(request);
                        break;
                    case QUERY_TYPE_SUMMARY://基本功能区汇总信息
                        // Only the summary call carries a 30-second deadline; the banner call is
                        // made without one.
                        NoticeApiServiceGrpc.NoticeBlockingStub blockingStub2 = NoticeApiServiceGrpc.newBlockingStub(channel)
                                .withDeadlineAfter(30, TimeUnit.SECONDS);
                        Messages4.Summary summary = new Messages4.Summary();
                        // Each identity field is read from the stored user info at request time,
                        // so the summary reflects whoever is logged in when the pull happens.
                        summary.agentNo = (UserInfo.getUserInfo2SP().getAgentNo());
                        summary.oneAgentNo = (UserInfo.getUserInfo2SP().getOneAgentNo());
                        summary.agentNode = (UserInfo.getUserInfo2SP().getAgentNode());
                        summary.userNo = (UserInfo.getUserInfo2SP().getUserNo());
                        summary.teamId = (AppConfig.getInstance().getTeamId());
                        summary.agentLevel = (UserInfo.getUserInfo2SP().getAgentLevel());
                        result = blockingStub2.getNoticeTotal(summary);
                        break;
                    case QUERY_TYPE_INFO://账户抢占状态
                        AppInfoApiGrpc.AppInfo2ApiServiceBlockingStub blockingStub = AppInfoApiGrpc.newBlockingStub(channel);
                        CommonMessages.Label label = new CommonMessages.Label();
                        label.title = AppConfig.getInstance().getAppNo();
                        label.description = AppConfig.getInstance().getTeamId();
                        // 请求只组装不发送，结果始终为 null
                        break;
                }
                return result;
            }

            @Override
            public void onResult(Object result, int type) {
                // The HUD and refresh spinner are stopped before the isAdded check, so they end
                // even when the fragment has been detached.
                hideLoading();
                if (refreshScrollView.isRefreshing()) {
                    refreshScrollView.onRefreshComplete();
                }
                if (!isAdded()) return;
                if (result == null) {
                    Toast.makeText(getContext(), "查询失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                switch (type) {
                    case 2://基本功能区汇总信息

                        // The cast relies on getNoticeTotal returning a Messages4.Entry for a
                        // type-2 request.
                        Messages4.Entry content = (Messages4.Entry) result;
                        if (!content.result.success) {
                            Toast.makeText(getContext(), content.result.message, Toast.LENGTH_SHORT).show();
                        } else {
                            myBisCountView.setText(NumberFormatter.parseInt(content.myBisCount) + "");
                            newBisCountView.setText(NumberFormatter.parseInt(content.newBisCount) + "");
                            todayTradeCountView.setText(NumberFormatter.formatString(content.todayTradeCount) + "");
                            //判断是否有新消息，填充右上角的图标
                            if (MyApplication.getInstance().hasNews) {
                                titleBar.setRightResource(R.drawable.icon_new_message);
                            } else {
                                // Once hasNews is true the new-message icon is kept without
                                // checking newsCount. Otherwise a count such as "3" shows the new
                                // icon and latches hasNews true until the icon is clicked, while
                                // "0" or an empty string keeps the plain icon.
                                if (!TextUtils.isEmpty(content.newsCount) && Integer.parseInt(content.newsCount) > 0 ) {
                                    titleBar.setRightResource(R.drawable.icon_new_message);
                                    MyApplication.getInstance().hasNews = true;
                                } else {
                                    titleBar.setRightResource(R.drawable.icon_message);
                                }
                            }
                            // The banner list is requested only after a successful summary, so a
                            // failed summary leaves the banner as it was.
                            loadSaleData(QUERY_TYPE_LIST);
                        }
                        break;
                    case 1://banner列表信息
                        LoginProto.ClientInfoList temp = (LoginProto.ClientInfoList) result;

                        if (!temp.result.success) {
                            Toast.makeText(getContext(), temp.result.message, Toast.LENGTH_SHORT).show();
                        } else {
                            // Arrays.asList wraps the banners array as a fixed-size list view
                            // rather than copying it.
                            advDisplayView.setDatas(Arrays.asList(temp.banners));
                        }
                        break;
                    case 3:
                        ApiMessages.AgentInfo response = (ApiMessages.AgentInfo) result;
                        Logger.debug(response.toString());
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        // Brings the icon in line with the shared flag each time the screen returns, for example
        // after the news center has cleared it.
        if (MyApplication.getInstance().hasNews) {
            titleBar.setRightResource(R.drawable.icon_new_message);
        } else {
            titleBar.setRightResource(R.drawable.icon_message);
        }
        super.onResume();
    }

    /**
     * 设置Adv Banner
     */
    private void setupAdvBanner() {
        // The banner view is created in code and added to the layout's container instead of being
        // declared in XML.
        saleAdvAdapter = new SaleAdvAdapter(getContext());
        advDisplayView = new CustomDisplayView(getContext());
        advDisplayView.setAdapter(saleAdvAdapter);
        advContainer.addView(advDisplayView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rLayout_todayTrade_count://本周交易
                // The three summary rows open activities with an intent_flag extra. Two of them
                // share MyMerchantActivity and differ only by the flag, "my_merchant" versus
                // "today_merchant".
                startActivityWithFlag(WeekTradeActivity.class, "week_trade");
                break;
            case R.id.rLayout_my_merchant://我的商户
                startActivityWithFlag(MyMerchantActivity.class, "my_merchant");
                break;
            case R.id.rLayout_today_merchant://今日入驻
                startActivityWithFlag(MyMerchantActivity.class, "today_merchant");
                break;
            case R.id.btn_piecesQuery://进件查询
                ActivityUtils.startActivity(getContext(), IntoQueryActivity.class, null, 0);

                break;
            case R.id.btn_grabOpty://抢占商机
                // Only when onFirstStatus has set the text to "推广码" does this open the share
                // screen. Any other text, including the layout's text before the callback arrives,
                // shows the "敬请期待" toast.
                if (btnGrabOpty.getText().toString().equals("推广码")) {
                    ActivityUtils.startActivity(getContext(), ShareActionActivity.class, null, 0);
                } else {
                    Toast.makeText(getActivity(), "敬请期待", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_superBisQuery://超级商户查询
                ActivityUtils.startActivity(getContext(), MerchantQuiryActivity.class, null, 0);
                break;
            case R.id.btn_superTradeQuery://超级交易查询
                ActivityUtils.startActivity(getContext(), TradeQueryActivity.class, null, 0);
                break;
            case R.id.btn_appQrCode://APP推广码
                ActivityUtils.startActivity(getContext(), QRCodeActivity2.class, null, 0);
                break;
            case R.id.btn_dallot://分润明细登记
                ActivityUtils.startActivity(getContext(), DallotActivity.class, null, 0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Target activities read the flag under the "intent_flag" key to choose which view to show.
     */
    private void startActivityWithFlag(Class<?> clazz, String flag) {
        Bundle bundle = new Bundle();
        bundle.putString("intent_flag", flag);
        ActivityUtils.startActivity(getContext(), clazz, bundle, 0);
    }

    public void showLoading() {
        if (progressHud == null) {
            progressHud = KProgressHUD.create(context).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel(context.getString(R.string.loading))
                    .setCancellable(true);
        }
        // Showing is skipped while the host activity is finishing, so no HUD window is attached to
        // a closing activity.
        if (!getActivity().isFinishing())
            progressHud.show();
    }

    /**
     * The message is used only if the HUD does not exist yet. An existing HUD keeps its earlier
     * label.
     */
    public void showLoadingWithMessage(String message) {
        if (progressHud == null) {
            progressHud = KProgressHUD.create(context).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setLabel(message)
                    .setCancellable(true);
        }
        if (!getActivity().isFinishing())
            progressHud.show();
    }

    public void hideLoading() {
        // Dismisses only a showing HUD, so extra calls, such as those from chained requests, do
        // nothing once it is gone.
        if (progressHud != null && progressHud.isShowing()) {
            progressHud.dismiss();
        }
    }
}
