/*
 * Shows one work order's details. It reads orderNo, ownStatus and agentNode from the launch extras
 * and fetches the order with OrderDetailRequest on each resume while a network is available. The
 * returned Catalog and optional Detail fill a column of LeftRightText rows. From ownStatus, the
 * catalog's barcode and price and the detail's description, the same response decides whether the
 * confirm button shows, with which label, and how the replyEnabled and moreEnabled flags are set.
 * Those flags control the title-bar menu button and the items of the drop-down built in
 * showPopupMenu. Attachment rows start downloads through FileDownloader; the button and popup
 * items open DollotReplyActivity or ReplyRecordActivity, or submit a reply through AgentQuery.
 */
package com.albeza.albeza_v2.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.alrevo.rpc.Protos;

import com.albeza.v2_library.image.DensityUtils;
import com.albeza.albeza_v2.request.AgentQuery;
import com.albeza.albeza_v2.request.FileDownloader;
import com.albeza.albeza_v2.request.OrderDetailRequest;
import com.albeza.albeza_v2.util.BankCardValidator;
import com.albeza.albeza_v2.util.FileUtil;
import com.albeza.albeza_v2.util.NetworkUtil;
import com.albeza.albeza_v2.model.ReplyRecordInfo;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.dialog.CustomDialog;
import com.albeza.v2_library.dialog.DialogHelper;
import com.albeza.v2_library.image.KeyboardUtil;
import com.albeza.v2_library.view.LeftRightText;
import com.albeza.v2_library.view.TitleBar;

import java.util.Arrays;
import java.util.List;

/**
 * 工单详情
 */
public class DollotDetailActivity extends ABBaseActivity implements View.OnClickListener {
    private TitleBar titleBar;
    private LeftRightText orderNoText;//工单编号
    private LeftRightText orderTypeText;//工单类型
    private LeftRightText businessTypeText;//业务分类
    private LeftRightText systemNoText;//系统编号
    private LeftRightText replyStatusText;//回复状态
    private LeftRightText processingStatusText;//处理状态
    private LeftRightText reminderCountText;//催单次数

    private LeftRightText agentNoText;//商户编号
    private LeftRightText cardNumText;//卡号
    private LeftRightText transactionAmountText;//交易金额
    private LeftRightText settleAmountText;//结算金额
    private LeftRightText affiliateAgentText;//服务代理商
    private LeftRightText transactionTypeText;//交易类型
    private LeftRightText transactionStatusText;//交易状态
    private LeftRightText sendDate;//发送时间
    private LeftRightText endDate;//截止时间

    private LeftRightText processingStatus2;//处理状态2
    private LeftRightText remarks;//备注

    private LinearLayout replyRecordLayout;//回复记录布局
    private LinearLayout replyAttachLayout;//回复内容附件布局
    private LinearLayout attachLayout;//附件布局
    private LeftRightText replyResult;//回复结果
    private LeftRightText agentName;//商户名称
    private LeftRightText cardholderName;//持卡人
    private LeftRightText cardholderPhone;//持卡人电话
    private LeftRightText agentRealName;//实名
    private LeftRightText city;//关联城市
    private LeftRightText address;//关联地区
    private LeftRightText agentPhone;//商户电话
    private LeftRightText replyRemarks;//回复备注
    private LeftRightText replyTime;//回复时间
    private Button btnConfirm;

    private PopupWindow popupWindow;
    private View popupView;
    private String orderNo;
    private String ownStatus;
    private String agentNode;

    /**
     * Last Detail received from a response; it stays null until a response carries one and is
     * wrapped in ReplyRecordInfo whenever the reply page is opened.
     */
    private Protos.Detail detail = null;


    /**
     * Both flags start true, so before the first response arrives the title-bar menu offers both
     * items; each response with a catalog sets both again in every branch of refresh.
     */
    private boolean moreEnabled = true;
    private boolean replyEnabled = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dollot_detail;
    }

    @Override
    protected void initView() {
        if (extras != null) {
            // Missing keys default to empty strings; with no extras at all the three fields stay
            // null, and the ownStatus checks in refresh then fall through to the branch that hides
            // the button.
            orderNo = extras.getString("orderNo", "");
            ownStatus = extras.getString("ownStatus", "");
            agentNode = extras.getString("agentNode", "");
        }

        orderNoText = (LeftRightText) findView(R.id.lrt_order_no);
        orderTypeText = (LeftRightText) findView(R.id.lrt_order_type);
        businessTypeText = (LeftRightText) findView(R.id.lrt_businesstype);
        systemNoText = (LeftRightText) findView(R.id.lrt_system_no);
        replyStatusText = (LeftRightText) findView(R.id.lrt_replystatus);
        processingStatusText = (LeftRightText) findView(R.id.lrt_processingstatus);
        reminderCountText = (LeftRightText) findView(R.id.lrt_remindercount);

        agentNoText = (LeftRightText) findView(R.id.lrt_agent_no);
        cardNumText = (LeftRightText) findView(R.id.lrt_card_num);
        transactionAmountText = (LeftRightText) findView(R.id.lrt_transactionamount);
        settleAmountText = (LeftRightText) findView(R.id.lrt_settleamount);
        affiliateAgentText = (LeftRightText) findView(R.id.lrt_Affiliateagent);
        transactionTypeText = (LeftRightText) findView(R.id.lrt_transactiontype);
        transactionStatusText = (LeftRightText) findView(R.id.lrt_transactionstatus);
        sendDate = (LeftRightText) findView(R.id.lrt_senddate);
        endDate = (LeftRightText) findView(R.id.lrt_end_date);

        processingStatus2 = (LeftRightText) findView(R.id.lrt_processingstatus2);
        remarks = (LeftRightText) findView(R.id.lrt_remarks);

        replyRecordLayout = (LinearLayout) findView(R.id.ll_replyrecord);
        replyAttachLayout = (LinearLayout) findView(R.id.ll);
        attachLayout = (LinearLayout) findView(R.id.ll2);
        replyResult = (LeftRightText) findView(R.id.lrt_reply_result);
        agentName = (LeftRightText) findView(R.id.lrt_agent_name);
        cardholderName = (LeftRightText) findView(R.id.lrt_scardholder_name);
        cardholderPhone = (LeftRightText) findView(R.id.lrt_cardholder_phone);
        agentRealName = (LeftRightText) findView(R.id.lrt_agent_realname);
        city = (LeftRightText) findView(R.id.lrt_city);
        address = (LeftRightText) findView(R.id.lrt_address);
        agentPhone = (LeftRightText) findView(R.id.lrt_agent_phone);
        replyRemarks = (LeftRightText) findView(R.id.lrt_replyremarks);
        // Limits reply remarks to 100 characters and lets the text scroll inside its row; the
        // touch listener set in initListener keeps the parent from taking over that scroll.
        replyRemarks.getRightTv().setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
        replyRemarks.getRightTv().setMovementMethod(ScrollingMovementMethod.getInstance());
        replyTime = (LeftRightText) findView(R.id.lrt_replytime);

        btnConfirm = (Button) findView(R.id.btn_confirm);

        initTitleBar();
    }

    private void initTitleBar() {
        titleBar = (TitleBar) findView(R.id.title_bar);
        // The right button is shown before any data loads; refresh later hides it when neither
        // popup item would be available.
        titleBar.setShowRight(View.VISIBLE);
        titleBar.setRightResource(R.drawable.listdallot);
        titleBar.setRightTextColor(R.color.unify_grounding_white);
    }

    @Override
    protected void initListener() {
        replyRemarks.getRightTv().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //滚动回复备注时不让父布局拦截，抬起时恢复
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // Returning false leaves the event to the TextView itself, so the
                // ScrollingMovementMethod set in initView still scrolls the remarks.
                return false;
            }
        });

        titleBar.setRightOnClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                showPopupMenu();
            }
        });

        btnConfirm.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here rather than once in initView reloads the order after returning from the
        // reply or record pages; with no network nothing is requested and the views keep what they
        // last showed.
        if (NetworkUtil.isNetworkAvailable(activity)) {
            refresh(0);
        }
    }

    @Override
    protected void refresh(final int action) {
        // showLoading is paired with hideLoading in both callbacks; the action only travels as the
        // request tag, which the callbacks do not read.
        showLoading();
        OrderDetailRequest.builder()
                .tag(action)
                .orderId(orderNo)
                .callback(new OrderDetailRequest.DetailCallback() {
                    @Override
                    public void onDetail(Object tag, Protos.Catalog catalog, Protos.Detail detail) {
                        hideLoading();
                        // When the catalog is null only the loading indicator is hidden, and
                        // views, flags and the title-bar button keep their previous state.
                        if (catalog != null) {
                            orderNoText.setRightText(catalog.name);
                            orderTypeText.setRightText(catalog.title);
                            businessTypeText.setRightText(catalog.subtitle);
                            systemNoText.setRightText(catalog.summary);
                            replyStatusText.setRightText(catalog.author);
                            processingStatusText.setRightText(catalog.source);
                            reminderCountText.setRightText(catalog.link);

                            agentNoText.setRightText(catalog.image);
                            // The card number from catalog.thumbnail is passed through
                            // BankCardValidator.addSpaceEvery4 before display, while all other
                            // rows show the raw field.
                            cardNumText.setRightText(BankCardValidator.addSpaceEvery4(catalog.thumbnail));
                            transactionAmountText.setRightText(catalog.category);
                            settleAmountText.setRightText(catalog.keyword);
                            affiliateAgentText.setRightText(catalog.location);
                            transactionTypeText.setRightText(catalog.rating);
                            transactionStatusText.setRightText(catalog.year);
                            sendDate.setRightText(catalog.publisher);
                            endDate.setRightText(catalog.edition);

                            Protos.Tag[] tags = catalog.tags;//附件
                            showAttachments(tags, attachLayout);

                            // author doubles as the displayed reply status and source as the
                            // processing status; barcode (replyInType) and price (problemType)
                            // drive the button logic below.
                            final String replyStatus = catalog.author;//回复状态
                            final String replyInType = catalog.barcode;//内回状态
                            final String replyOutType = catalog.source;//外回状态
                            final String problemType = catalog.price;//问题类型

                            processingStatus2.setRightText(catalog.source);//处理状态
                            // Only problemType "8" shows catalog.language as the remark; any other
                            // value, null included, clears the row so that text from an earlier
                            // response does not linger.
                            if (TextUtils.equals(problemType, "8")) {//问题类型为8时显示备注
                                remarks.setRightText(catalog.language);
                            }else{
                                remarks.setRightText("");
                            }

                            // status defaults to "0", so without a Detail updateMoreFlag clears
                            // moreEnabled and the more-replies item disappears; with a Detail its
                            // description decides, and only "1" enables the item.
                            String status="0";
                            if (detail != null) {
                                DollotDetailActivity.this.detail = detail;
                                status=detail.description;
                                replyRecordLayout.setVisibility(View.VISIBLE);
                                replyResult.setRightText(detail.id);
                                agentName.setRightText(detail.title);
                                cardholderName.setRightText(detail.address);
                                cardholderPhone.setRightText(detail.phone);
                                agentRealName.setRightText(detail.email);
                                city.setRightText(detail.website);
                                address.setRightText(detail.region);
                                agentPhone.setRightText(detail.city);
                                replyRemarks.setRightText(detail.street);
                                replyTime.setRightText(detail.postcode);

                                Protos.Tag[] tags2 = detail.tags;//回复附件
                                showAttachments(tags2, replyAttachLayout);
                            } else {
                                replyRecordLayout.setVisibility(View.GONE);
                            }

                            // The button is made visible first and each branch hides it again
                            // where needed. Branches that leave it visible without setting a label
                            // keep the label from an earlier response or the layout, and onClick
                            // dispatches on that label.
                            btnConfirm.setVisibility(View.VISIBLE);
                            // ownStatus "0" always hides the button and the update item, whatever
                            // the reply state, leaving only the more-replies item when status is
                            // "1".
                            if(TextUtils.equals(ownStatus,"0")) {
                                replyEnabled = false;
                                btnConfirm.setVisibility(View.GONE);
                                updateMoreFlag(status);
                            }
                            else{
                                if(TextUtils.equals(ownStatus,"2")){
                                    // For ownStatus "2": replyInType "0" or "3" shows the button
                                    // labelled 立即回复 with no update item; "1" or "4" hides the
                                    // button but offers the update item; anything else hides both.
                                    if(TextUtils.equals(replyInType, "0")||TextUtils.equals(replyInType, "3")){
                                        replyEnabled = false;
                                        btnConfirm.setText("立即回复");
                                        updateMoreFlag(status);
                                    }else if(TextUtils.equals(replyInType, "1")||TextUtils.equals(replyInType, "4")){
                                        replyEnabled = true;
                                        btnConfirm.setVisibility(View.GONE);
                                        updateMoreFlag(status);
                                    }else{
                                        replyEnabled = false;
                                        btnConfirm.setVisibility(View.GONE);
                                        updateMoreFlag(status);
                                    }
                                }else if(TextUtils.equals(ownStatus,"1")){
                                   // For ownStatus "1", e.g. replyInType "5" with problemType "4",
                                   // the button reads 立即回复 and replyEnabled is false. "1" or "4"
                                   // labels it 提交回复 and enables the update item. The combined
                                   // 2-or-5 test must precede the plain one, or problemType "0"
                                   // and "8" would land in its inner else.
                                   if(TextUtils.equals(replyInType, "0")||TextUtils.equals(replyInType, "3")){
                                       replyEnabled = false;
                                       btnConfirm.setText("立即回复");
                                       updateMoreFlag(status);
                                   }else if(TextUtils.equals(replyInType, "1")||TextUtils.equals(replyInType, "4")){
                                       replyEnabled = true;
                                       btnConfirm.setText("提交回复");
                                       updateMoreFlag(status);
                                   }else if((TextUtils.equals(replyInType, "2")||TextUtils.equals(replyInType, "5"))&&(TextUtils.equals(problemType,"0")||TextUtils.equals(problemType,"8"))){
                                       btnConfirm.setVisibility(View.GONE);
                                       replyEnabled = true;
                                       updateMoreFlag(status);
                                   }else if(TextUtils.equals(replyInType, "2")||TextUtils.equals(replyInType, "5")){
                                       if(TextUtils.equals(problemType,"1")||TextUtils.equals(problemType,"4")||TextUtils.equals(problemType,"5")||TextUtils.equals(problemType,"7")){
                                           btnConfirm.setText("立即回复");
                                           replyEnabled = false;
                                           updateMoreFlag(status);
                                       }else{
                                           btnConfirm.setVisibility(View.GONE);
                                           replyEnabled = false;
                                           updateMoreFlag(status);
                                       }
                                   }else{
                                       btnConfirm.setVisibility(View.GONE);
                                       replyEnabled = false;
                                       updateMoreFlag(status);
                                   }
                                }else{
                                    // Any other ownStatus, including empty or null, hides the
                                    // button and the update item.
                                    btnConfirm.setVisibility(View.GONE);
                                    replyEnabled = false;
                                    updateMoreFlag(status);
                                }
                            }

                            // With both flags false the popup would have no items, so the
                            // title-bar button is hidden; otherwise it is shown again, undoing a
                            // hide from an earlier refresh.
                            if(!replyEnabled&&!moreEnabled){
                                titleBar.setShowRight(View.GONE);
                            }else{
                                titleBar.setShowRight(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Object tag, String error) {
                        // On failure only the error text is toasted; the previously shown data
                        // stays on screen.
                        hideLoading();
                        showToast(error);
                    }
                })
                .build()
                .send();
    }

    /**
     * Rebuilds the given container from scratch, clearing first so repeated refreshes do not
     * duplicate rows. Each tag becomes one row labelled 附件 plus a 1-based index, so the third tag
     * reads 附件3. Its name is shown in blue on the right, and its value is stored as that
     * TextView's tag for tagClickListener. An empty array clears and hides the container.
     */
    private void showAttachments(Protos.Tag[] tags, @NonNull LinearLayout layout) {
        List<Protos.Tag> tagList = Arrays.asList(tags);
        if (tagList != null && !tagList.isEmpty()) {
            layout.removeAllViews();
            layout.setVisibility(View.VISIBLE);
            for (int i = 0; i < tagList.size(); i++) {
                Protos.Tag tag = tagList.get(i);
                String url = tag.value;
                String name = tag.name;

                LeftRightText item = new LeftRightText(activity);
                item.setRightTextClick(tagClickListener);
                item.setLeftText("附件" + (i + 1));
                item.getRightTv().setTag(url);
                item.setRightTextWithColor(name, R.color.unify_blue);

                layout.addView(item);
            }
        } else {
            layout.removeAllViews();
            layout.setVisibility(View.GONE);
        }
    }

    /**
     * Only the exact string "1" enables the more-replies item; null, empty or any other value
     * disables it.
     */
    private void updateMoreFlag(String description) {
        if (TextUtils.equals(description, "1")) {
            moreEnabled = true;
        } else {
            moreEnabled = false;
        }
    }

    /**
     * Reads the URL from the clicked view's tag and the file name from its text, so it relies on
     * the rows built in showAttachments. Empty values, a URL that is not http or https, and
     * network type 0 from KeyboardUtil.getNetworkType all end the click silently.
     */
    final View.OnClickListener tagClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            TextView tv = (TextView) view;
            final String url = (String) tv.getTag();
            String name = tv.getText().toString().trim();

            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(name)) {
                return;
            }

            if (!URLUtil.isNetworkUrl(url)) {
                return;
            }

            int netType = KeyboardUtil.getNetworkType(activity);
            if (netType == 0) {
                return;
            }
            final String fileName = name;
            // The displayed attachment name doubles as the local file name, both for the existence
            // check in the app directory and for the downloader.
            boolean exists = FileUtil.fileExistsInAppDir(fileName);
            //网络类型不为1且文件不存在时先弹窗确认
            if (netType != 1 && !exists) {
                showDownloadDialog(fileName, url);
            } else {
                // With network type 1, or when the file is already present, the download starts
                // without a prompt.
                FileDownloader.builder(activity)
                        .setDownloadUrl(url)
                        .setFileName(fileName)
                        .build()
                        .download();
            }
        }
    };

    /**
     * Builds a confirmation dialog whose listener starts the same FileDownloader call as a direct
     * click. It is shown only when it was built, the activity is not finishing and it is not
     * already on screen.
     */
    private void showDownloadDialog(String name, final String url) {
        final String fileName = name;
        CustomDialog dialog = DialogHelper.buildDialog(activity,
                "温馨提示",
                "您正在使用手机网络，\n是否继续下载文件？",
                "取消",
                "继续",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FileDownloader.builder(activity)
                                .setDownloadUrl(url)
                                .setFileName(fileName)
                                .build()
                                .download();
                    }
                });

        if (dialog != null && !isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; the confirm button further dispatches on its current label, so
        // the labels set in refresh and the strings compared here must stay identical.
        switch (v.getId()) {
            case R.id.btn_confirm:
                String text=btnConfirm.getText().toString().trim();
                if(TextUtils.equals(text,"立即回复")){
                    // Wraps the last received Detail and adds orderNo and agentNode so
                    // DollotReplyActivity gets the same data as from the popup's update item.
                    ReplyRecordInfo replyRecordInfo=new ReplyRecordInfo(detail);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("replyRecordInfo", replyRecordInfo);
                    bundle.putString("orderNo", orderNo);
                    bundle.putString("agentNode", agentNode);
                    openPage(DollotReplyActivity.class, bundle);
                }else if(TextUtils.equals(text,"提交回复")){
                    submitReply();
                }else{
                    // Any other label opens the reply history for this order.
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", orderNo);
                    openPage(ReplyRecordActivity.class, bundle);
                }
                break;
            case R.id.tv_updatedollot://更新工单

                // The popup items reuse this listener. The popup is dismissed before navigating,
                // and its dismiss listener then clears popupWindow.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }

                ReplyRecordInfo replyRecordInfo=new ReplyRecordInfo(detail);

                Bundle bundle = new Bundle();
                bundle.putString("orderNo", orderNo);
                bundle.putString("agentNode", agentNode);
                bundle.putSerializable("replyRecordInfo", replyRecordInfo);
                openPage(DollotReplyActivity.class, bundle);
                break;
            case R.id.tv_morereplay://更多回复
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }

                Bundle bundle2 = new Bundle();
                bundle2.putString("orderNo", orderNo);
                openPage(ReplyRecordActivity.class, bundle2);
                break;
        }
    }

    /*
     * 提交回复
     * */
    private void submitReply() {
        // Sends the order number with the fixed tag "1001"; on success the message is toasted and
        // the activity closes, while on error it stays open with the error toasted.
        showLoading();
        AgentQuery.newBuilder()
                .setOrderNo(orderNo)
                .setTag((Object) "1001")
                .setCallback(new AgentQuery.Callback() {
                    @Override
                    public void onSuccess(Object tag, String msg) {
                        hideLoading();
                        showToast(msg);
                        finish();
                    }

                    @Override
                    public void onError(Object tag, String error) {
                        hideLoading();
                        showToast(error);
                    }
                })
                .build()
                .execute();
    }

    private void showPopupMenu() {
        //设置contentView
        popupView = LayoutInflater.from(this).inflate(R.layout.item_popupview_detail, null);
        TextView update = (TextView) popupView.findViewById(R.id.tv_updatedollot);
        TextView more = (TextView) popupView.findViewById(R.id.tv_morereplay);

        update.setVisibility(replyEnabled?View.VISIBLE:View.GONE);
        more.setVisibility(moreEnabled?View.VISIBLE:View.GONE);

        update.setOnClickListener(this);
        more.setOnClickListener(this);
        //创建PopupWindow实例
        if(replyEnabled&&moreEnabled){
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }else{
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dpToPx(45.0F, activity));
        }

        //设置盒状模型的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //点击空白处时，隐藏掉pop窗口
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Dismissal by any route, an outside touch or a menu item, ends in dismissPopupMenu, which
        // drops the reference.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismissPopupMenu();
            }
        });

        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // The popup drops down under the title bar's right text view, which is the button that
        // opened it.
        popupWindow.showAsDropDown(titleBar.getRightTextView());
    }

    private void dismissPopupMenu() {
        // Clears popupWindow after dismissing it so the next showPopupMenu call starts from a
        // fresh window; the null check lets the method run after the field is already cleared.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }
}
