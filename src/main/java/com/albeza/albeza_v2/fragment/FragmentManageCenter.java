/*
 * Builds a management-center screen that shows the user's masked phone, name, account balances,
 * profit totals and a pending-message count, and sends taps to other screens. onCreateView sets up
 * two account queries, then initViews binds the views, shows or hides the manager section by role
 * and starts every load, and initListeners attaches handlers after that. AccountInfoQuery results
 * for service codes "224105" and "224106" arrive in accountInfoCallback. A "224105" success chains
 * a gRPC profit load through loadData, while loadData(balanceQueryType) fills the history profit
 * total. Pull-to-refresh, and a RESULT_OK return from screens opened with request code 100, run
 * the queries again.
 */
package com.albeza.albeza_v2.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.alrevo.rpc.OutAccountApiProto;
import cn.alrevo.rpc.ProtoMessages;
import cn.alrevo.rpc.TransApiGrpc;

import com.albeza.albeza_v2.activity.ABBaseActivity;
import com.albeza.albeza_v2.activity.AgentManageActivity;
import com.albeza.albeza_v2.activity.ApplyforDevicesActivity;
import com.albeza.albeza_v2.activity.CjtInComeActivity;
import com.albeza.albeza_v2.activity.DeviceManageActivity;
import com.albeza.albeza_v2.activity.NewsCenterActivity;
import com.albeza.albeza_v2.activity.PersonManageActivity;
import com.albeza.albeza_v2.activity.SettingActivity;
import com.albeza.albeza_v2.activity.ShareBenefitTXActivity;
import com.albeza.albeza_v2.activity.SubsidyTXActivity;
import com.albeza.albeza_v2.activity.WeekTradeActivity;
import com.albeza.albeza_v2.activity.WithdrawalRecordActivity;
import com.albeza.albeza_v2.app.MyApplication;
import com.albeza.albeza_v2.request.AccountInfoQuery;
import com.albeza.albeza_v2.request.AgentNoFetcher;
import com.albeza.albeza_v2.request.AccountInfoQuery2;
import com.albeza.albeza_v2.request.ServiceCodes;
import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.DatePickerUtil;
import com.albeza.albeza_v2.util.GrpcTaskRunner;
import com.albeza.albeza_v2.util.NumberFormatter;
import com.albeza.albeza_v2.util.BankCardValidator;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.dialog.CustomDialog;
import com.albeza.v2_library.dialog.DialogHelper;
import com.albeza.v2_library.image.ActivityUtils;
import com.albeza.v2_library.pulltorefresh.PullToRefreshBase;
import com.albeza.v2_library.pulltorefresh.PullToRefreshScrollView;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.TitleBar;

import io.grpc.ManagedChannel;

import java.util.concurrent.TimeUnit;

/**
 * 管理中心
 */
public class FragmentManageCenter extends ABBaseFragment implements View.OnClickListener {
    /**
     * Root of the inflated layout; every findViewById call in this class searches under it, so it
     * must be set before any view is bound.
     */
    private View rootView;
    private Context context;
    private CustomDialog exitDialog;
    private CustomDialog profitTipDialog;
    private TitleBar titleBar;
    private ImageView promptImage;
    private PullToRefreshScrollView refreshScrollView;
    /**
     * One query object serves both service codes, and both results go to the same
     * accountInfoCallback, which tells them apart by serviceType.
     */
    private AccountInfoQuery accountInfoRequest;
    /**
     * Replaced with a new fetcher on each loadPendingMsgs call, so only the latest request's
     * callback is held here.
     */
    private AgentNoFetcher pendingMsgRequest;
    private AccountInfoQuery2 profitRequest;
    private TextView phoneText;
    private TextView agentNameText;
    private LinearLayout historyFenrunLayout;
    private LinearLayout historyButieLayout;
    private LinearLayout userInfoLayout;
    private LinearLayout balanceLayout;
    private TextView balanceText;
    private LinearLayout profitLayout;
    private TextView subsidiesBalanceText;
    private TextView historyFenrunText;
    private TextView historyButieText;
    private LinearLayout subsidiesBalanceLayout;
    private LinearLayout managerLayout;
    private HorizontalItemView settingItem;
    private HorizontalItemView deviceItem;
    private HorizontalItemView cjtIncomeItem;
    private TextView posManageText;
    private TextView profitText;
    private TextView agentManageText;
    private TextView personManageText;
    /**
     * Request types passed to loadData and handed back by GrpcTaskRunner to doInChannel and
     * onResult. They are final with constant values, which lets them serve as switch case labels
     * there.
     */
    private final int profitQueryType = 2;
    private final int balanceQueryType = 3;

    //是否默认转入
    private String defaultStatus = "0";

    //保留金额
    private String retainAmount = "0";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the fragment returns the view and lets the container
        // attach it.
        rootView = inflater.inflate(R.layout.fragment_manage_center, container, false);
        context = getContext();
        accountInfoRequest = new AccountInfoQuery();
        accountInfoRequest.setCallback(accountInfoCallback);

        // Its result is written into historyButieText, whose row initViews sets to INVISIBLE, so
        // the value is stored but not seen.
        profitRequest = new AccountInfoQuery2();
        profitRequest.setCallback(new AccountInfoQuery2.AccountInfoCallback() {
            @Override
            public void onError(String msg) {
                showToast(msg);
            }

            @Override
            public void onSuccess(String jsonStr) {
            historyButieText.setText(""+ NumberFormatter.formatString(jsonStr));
            }
        });

        // Order matters: initListeners sets a listener on subsidiesBalanceLayout, which is bound
        // only inside loadBalances, and initViews calls loadBalances. Swapping these two calls
        // would set a listener on a null field.
        initViews();
        initListeners();
        return rootView;
    }

    private void initViews() {
        titleBar = findViewById(R.id.title_bar);
        titleBar.setShowLeft(View.GONE);
        titleBar.setTiteTextView("管理中心");
        titleBar.setTiteTextViewColor(R.color.gray_text_color_33333);
        titleBar.setTitleBg(R.color.white);
        titleBar.setShowRight(View.VISIBLE);
        titleBar.setRightResource(R.drawable.icon_message);
        refreshScrollView = findViewById(R.id.pull_refresh_scroll_view);
        historyFenrunLayout=findViewById(R.id.ll_histzongfenrun);
        historyFenrunText=findViewById(R.id.tv_history_fenrun);
        historyButieText=findViewById(R.id.tv_tv_history_butie);
        historyButieLayout=findViewById(R.id.ll_histzongbutie);
        userInfoLayout=findViewById(R.id.ll_userinfo);
        //----------------------------------------------隐藏
        historyButieLayout.setVisibility(View.INVISIBLE);
        phoneText = findViewById(R.id.tv_phone);
        // The stored phone is masked before display; the agent name below is shown as stored.
        String account=UserInfo.getUserInfo2SP().getPhone();
        phoneText.setText(BankCardValidator.maskPhone(account));
        agentNameText = findViewById(R.id.tv_agent_name);
        agentNameText.setText(UserInfo.getUserInfo2SP().getUserName());
        managerLayout = findViewById(R.id.lLayout_manager);
        settingItem = findViewById(R.id.hiv_setting);
        deviceItem = findViewById(R.id.hiv_device);
        cjtIncomeItem = findViewById(R.id.alert_cjtincome);
        posManageText = findViewById(R.id.pos_manage);
        agentManageText = findViewById(R.id.agent_manage);
        personManageText = findViewById(R.id.person_manage);
        balanceLayout = findViewById(R.id.rl_balance);
        profitLayout = findViewById(R.id.rl_profit);
        balanceText = findViewById(R.id.tv_balance);
        profitText = findViewById(R.id.tv_profit);
        promptImage = findViewById(R.id.iv_prompt);
        // Role "0" hides the user-info and manager sections and adds the sales icon; role "1"
        // shows both and adds the admin icon. Any other role leaves the layout's default
        // visibility and no icon.
        if ("0".equals(UserInfo.getUserInfo2SP().getRole())) {
            userInfoLayout.setVisibility(View.GONE);
            managerLayout.setVisibility(View.GONE);
            Drawable drawable = getResources().getDrawable(R.drawable.sales);
            agentNameText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            agentNameText.setCompoundDrawablePadding(10);
        } else if ("1".equals(UserInfo.getUserInfo2SP().getRole())) {
            userInfoLayout.setVisibility(View.VISIBLE);
            managerLayout.setVisibility(View.VISIBLE);
            Drawable drawable = getResources().getDrawable(R.drawable.home_head_admin);
            agentNameText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            agentNameText.setCompoundDrawablePadding(10);
        }
        // Loads start here, before initListeners has run.
        loadBalances();
        loadPendingMsgs();
    }

    /**
     * Issues the balance query ("224105"), the history-total gRPC load, the subsidy-history query
     * and the subsidy query ("224106"), in that order. The subsidy views are bound here rather
     * than in initViews, so initListeners depends on this method having run.
     */
    private void loadBalances() {
        //查询账户信息
        accountInfoRequest.execute("224105");
        loadData(balanceQueryType);
        profitRequest.queryAccountInfo();
        //补贴账户余额
        subsidiesBalanceLayout = findViewById(R.id.rl_subsidiesBalance);
        subsidiesBalanceText = findViewById(R.id.tv_subsidiesBalance);
        accountInfoRequest.execute("224106");
    }

    /**
     * A total of "0" clears the right-hand text; any other value shows the pending-message label
     * followed by the count. total must not be null. The update is skipped if the views were never
     * bound, or once the fragment has left its screen.
     */
    private void setPendingMsg(String total) {
        if (deviceItem == null || !isAdded())
            return;
        if (!total.equals("0")) {
            // The label resource is joined with "%s" and used as the format pattern, so the count
            // follows the label directly: a total of "3" gives the label then 3.
            final String pendingMsg = String.format(getResources().getString(R.string.str_pendingmsg) + "%s", total);
            deviceItem.setRightText(pendingMsg);
        } else {
            deviceItem.setRightText("");
        }
    }

    private void initListeners() {
        titleBar.setRightOnClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                // Opening the news center clears the hasNews flag and resets the icon, so a later
                // refreshMessageIcon keeps showing the plain icon until the flag is set again.
                ActivityUtils.startActivity(getContext(), NewsCenterActivity.class, null, 0);
                titleBar.setRightResource(R.drawable.icon_message);
                MyApplication.getInstance().hasNews = false;
            }
        });

        refreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> pullToRefreshBase) {
                // Repeats every load from initViews and loadBalances. The spinner is stopped by
                // accountInfoCallback.onFinish or by loadData's onResult, whichever sees the view
                // still refreshing.
                accountInfoRequest.execute("224105");
                loadPendingMsgs();
                accountInfoRequest.execute("224106");
                loadData(balanceQueryType);
                profitRequest.queryAccountInfo();
                refreshMessageIcon();
            }
        });

        settingItem.setOnClickListener(this);
        deviceItem.setOnClickListener(this);
        cjtIncomeItem.setOnClickListener(this);
        posManageText.setOnClickListener(this);
        agentManageText.setOnClickListener(this);
        personManageText.setOnClickListener(this);
        balanceLayout.setOnClickListener(this);
        profitLayout.setOnClickListener(this);
        subsidiesBalanceLayout.setOnClickListener(this);
        promptImage.setOnClickListener(this);

        historyFenrunLayout.setOnClickListener(this);//历史总分润
    }

    //设备管理中待处理的消息
    private void loadPendingMsgs() {
        // A fresh fetcher with its own callback per call; the count it returns goes to
        // setPendingMsg.
        pendingMsgRequest = new AgentNoFetcher();
        pendingMsgRequest.setCallback(new AgentNoFetcher.AgentNoCallback() {
            @Override
            public void onAgentNo(String total) {
                setPendingMsg(total);
            }
        });
        pendingMsgRequest.queryAgentNo();
    }

    @Override
    protected void loadData(final int requestType) {
        showLoading();
        GrpcTaskRunner.getInstance().connectGrpc(Constants.ServerConfig.apiHost, Constants.ServerConfig.apiPort, requestType, new GrpcTaskRunner.ChannelCallback() {
            @Override
            public Object doInChannel(ManagedChannel channel, int requestType) {
                // Blocking stub with a 20-second deadline: the call waits for the reply or fails
                // once the deadline passes.
                TransApiGrpc.BlockingStub blockingStub = TransApiGrpc.newBlockingStub(channel).withDeadlineAfter(20, TimeUnit.SECONDS);
                // Stays null for a request type the switch does not handle, which onResult then
                // reports as a failed query.
                ProtoMessages.Note result = null;
                switch (requestType) {
                    case profitQueryType:
                        // Both request types call getDayProfit with the agent number and agent
                        // node from stored user info. They differ only in author: the current
                        // date-time for the profit query, an empty string for the history total.
                        ProtoMessages.Meta metaProfit = new ProtoMessages.Meta();
                        metaProfit.version = UserInfo.getUserInfo2SP().getAgentNo();
                        metaProfit.name = UserInfo.getUserInfo2SP().getAgentNode();
                        metaProfit.author = DatePickerUtil.getCurrentDateTime();
                        metaProfit.license = "3.0.0";
                        result = blockingStub.getDayProfit(metaProfit);
                        break;
                    case balanceQueryType:
                        ProtoMessages.Meta metaBalance = new ProtoMessages.Meta();
                        metaBalance.version = UserInfo.getUserInfo2SP().getAgentNo();
                        metaBalance.name = UserInfo.getUserInfo2SP().getAgentNode();
                        metaBalance.author = "";
                        metaBalance.license = "3.0.0";
                        result = blockingStub.getDayProfit(metaBalance);
                        break;
                    default:
                        break;
                }
                return result;
            }

            @Override
            public void onResult(Object result, int requestType) {
                // The loading indicator and the pull-to-refresh spinner are cleared before the
                // result is checked, so they stop on failure as well as on success.
                dismissLoading();
                if (refreshScrollView.isRefreshing()) {
                    refreshScrollView.onRefreshComplete();
                }
                // A null result covers both a call that produced nothing and an unhandled request
                // type; the user sees the generic failure toast and no view changes.
                if (result == null) {
                    Toast.makeText(context, "查询账户信息失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                switch (requestType) {
                    case profitQueryType:
                        ProtoMessages.Note noteProfit = (ProtoMessages.Note) result;
                        // When the header reports failure, the server's message is shown and the
                        // profit text keeps its old value.
                        if (!noteProfit.header.success) {
                            //错误信息msg
                            Toast.makeText(context, noteProfit.header.message, Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            // The profit type writes today's profit figure; the balance type below
                            // writes the history profit total, not balanceText.
                            profitText.setText("" + NumberFormatter.formatString(noteProfit.text));
                        }
                        break;
                    case balanceQueryType:
                        ProtoMessages.Note noteBalance = (ProtoMessages.Note) result;
                        if (!noteBalance.header.success) {
                            //错误信息msg
                            Toast.makeText(context, noteBalance.header.message, Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            historyFenrunText.setText("" + NumberFormatter.formatString(noteBalance.text));
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each case opens a screen or dialog by clicked view id. Request code 100 is used for the
        // device-apply, profit-balance and subsidy screens, so a RESULT_OK return from any of them
        // reloads the data in onActivityResult.
        switch (v.getId()) {
//----------------------------------------管理中心的一些功能
            case R.id.pos_manage:  //我的pos
                ActivityUtils.startActivity(context, DeviceManageActivity.class, null, 0);
                break;
            case R.id.agent_manage: //下级代理商
                ActivityUtils.startActivity(context, AgentManageActivity.class, null, 0);
                break;
            case R.id.person_manage: //人员管理
                ActivityUtils.startActivity(context, PersonManageActivity.class, null, 0);
                break;
            case R.id.hiv_device:  //设备号申请
                // Opened for a result so the pending-message count and balances reload when this
                // screen returns RESULT_OK.
                startActivityForResult(new Intent(context, ApplyforDevicesActivity.class), 100);
                break;
            case R.id.hiv_setting: //设置
                ActivityUtils.startActivity(context, SettingActivity.class, null, 0);
                break;
            case R.id.alert_cjtincome:
                ActivityUtils.startActivity(context, CjtInComeActivity.class, null, 0);
                break;
//----------------------------------------我的账户
            case R.id.iv_prompt://今日收益提示框
                showProfitTipDialog();
                break;
            case R.id.rl_profit://收益
                Bundle profitBundle = new Bundle();
                // The "intent_flag" extra set to "week_profit" is passed to the weekly trade
                // screen.
                profitBundle.putString("intent_flag", "week_profit");
                ActivityUtils.startActivity(context, WeekTradeActivity.class, profitBundle, 0);
                break;
            case R.id.rl_balance:  //转账余额【分润】
                Intent intent = new Intent(context, ShareBenefitTXActivity.class);
                startActivityForResult(intent, 100);
                break;
            // Computes the transferable subsidy from what is shown. With the subsidy text "120.00"
            // and retainAmount "20.00", the difference is 100.0 and is passed as
            // NumberFormatter.formatString("100.0"). A difference of zero or less is passed as
            // "0.00". An empty balance or retain amount counts as "0".
            case R.id.rl_subsidiesBalance:  //补贴
                //补贴账户的余额
                String subsidiesBalance = subsidiesBalanceText.getText().toString().trim();
                Bundle subsidyBundle = new Bundle();
                //判断：余额
                String subBalance = "";
                if (TextUtils.isEmpty(subsidiesBalance)) {
                    subsidiesBalance = "0";
                }
                if (TextUtils.isEmpty(retainAmount)) {
                    retainAmount = "0";
                }
                //可转补贴=补贴余额-保留金额
                double subBalanceD = Double.parseDouble(subsidiesBalance) - Double.parseDouble(retainAmount);
                subBalance = subBalanceD <= 0 ? "0.00" : NumberFormatter.formatString(String.valueOf(subBalanceD));

                // The three values go to the subsidy screen under the keys written here, including
                // "retianAmount" as spelled.
                subsidyBundle.putString("subsidiesBalance", subBalance);
                subsidyBundle.putString("defaultStatus", defaultStatus);
                subsidyBundle.putString("retianAmount", retainAmount);
                Intent subsidyIntent = new Intent(context, SubsidyTXActivity.class);
                subsidyIntent.putExtras(subsidyBundle);
                startActivityForResult(subsidyIntent, 100);
                break;
//---------------------------------------------历史总分润
            case R.id.ll_histzongfenrun://历史总分润
                ActivityUtils.startActivity(context, WithdrawalRecordActivity.class, null, 0);
                break;
            default:
                break;
        }
    }
    /**
     * Creates the confirm dialog once and reuses it. Confirming removes the stored user info,
     * sends the user to the home screen and asks the host activity, cast to ABBaseActivity, to
     * exit the app.
     */
    private void showLogoutDialog() {
        if (exitDialog == null) {
            exitDialog = DialogHelper.showConfirmDialog(context, "温馨提醒", "您确定要退出吗？", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserInfo.removeUserInfo();
                    Intent intent = new Intent("android.intent.action.MAIN");
                    intent.addCategory("android.intent.category.HOME");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    ((ABBaseActivity) getActivity()).exitApp();
                }
            });
        }
        // Skipped when the dialog is already visible, so repeated calls never stack it.
        if (!exitDialog.isShowing())
            exitDialog.show();
    }

    /**
     * Shared by both account service codes: onStart shows the loading indicator, and onFinish
     * hides it and ends any pull-to-refresh in progress.
     */
    private final AccountInfoQuery.Callback accountInfoCallback = new AccountInfoQuery.Callback() {
        @Override
        public void onStart() {
            showLoading();
        }

        @Override
        public void onError(String msg) {
            showToast(msg);
        }

        @Override
        public void onSuccess(OutAccountApiProto.AccountResponse note, @ServiceCodes.ServiceType String serviceType) {
            // Only items[0] is read, so every response must carry at least one account. The
            // same formatted amount goes to the subsidy view or the balance view, depending on
            // serviceType.
            String amount = NumberFormatter.formatString(note.items[0].balance);
            //补贴余额
            if (TextUtils.equals(serviceType, "224106")) {
                subsidiesBalanceText.setText(amount);
                // Empty fields from the server fall back to "0" before being stored. retainAmount
                // is then formatted, so the subsidy click parses the formatted string.
                defaultStatus = TextUtils.isEmpty(note.defaultStatus) ? "0" : note.defaultStatus;
                retainAmount = TextUtils.isEmpty(note.retainAmount) ? "0" : note.retainAmount;
                retainAmount = NumberFormatter.formatString(retainAmount);
            }
            //可转余额+历史收益
            if (TextUtils.equals(serviceType, "224105")) {
                // A successful balance query chains the profit gRPC load, so today's profit is
                // only reloaded after "224105" succeeds, including on returns from other screens.
                loadData(profitQueryType);
                balanceText.setText(amount);
            }
        }

        @Override
        public void onFinish() {
            dismissLoading();
            if (refreshScrollView.isRefreshing()) {
                refreshScrollView.onRefreshComplete();
            }
        }
    };

    /**
     * 当天收益提示框
     */
    private void showProfitTipDialog() {
        // Built once and reused; its confirm button only cancels it.
        if (profitTipDialog == null) {
            profitTipDialog = DialogHelper.showThreeButtonDialog(context, "温馨提醒",
                    "当天的分润，为保障数据的完整，\n在第二个工作日核算后自动入账户余额.", "确  定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            profitTipDialog.cancel();
                        }
                    });
        }
        // Shown only while the fragment still has a context, is not detached and the dialog is not
        // already open.
        if (context != null && !isDetached() && !profitTipDialog.isShowing()) {
            profitTipDialog.show();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request code 100 with result -1 (Activity.RESULT_OK) reloads the balance and subsidy
        // queries and the pending-message count. The history total and the subsidy-history value
        // are not reloaded here, but today's profit follows a successful "224105" reply.
        if (100 == requestCode && -1 == resultCode) {
            accountInfoRequest.execute("224105");
            //查询待处理消息
            loadPendingMsgs();
            accountInfoRequest.execute("224106");
        }
    }

    @Override
    public void onResume() {
        // The message icon is refreshed each time the fragment resumes, so a news flag set
        // elsewhere shows up when the user comes back.
        refreshMessageIcon();
        super.onResume();
    }

    private void refreshMessageIcon() {
        // Chooses the new-message icon while the application-wide hasNews flag is set, otherwise
        // the plain icon.
        if (MyApplication.getInstance().hasNews) {
            titleBar.setRightResource(R.drawable.icon_new_message);
        } else {
            titleBar.setRightResource(R.drawable.icon_message);
        }
    }

    /**
     * Searches rootView and casts the result to the type the caller expects. The cast is
     * unchecked, so a wrong target type fails only at the assignment, and calling this before
     * onCreateView inflates rootView fails.
     */
    public <T extends View> T findViewById(int id) {
        return (T) rootView.findViewById(id);
    }
}
