/*
 * Screen for replying to a dispute order: it pre-fills a form from the ReplyRecordInfo in the
 * extras, lets the user pick a reply result on a separate selection page and a province and city
 * in a picker, attaches up to six pictures, and sends everything through FileReplyRequest.
 * initListener relies on the views that initView binds, and loadExistingImages relies on picPaths
 * and the image views being ready. Pictures are tracked in two lists: picPaths holds local files
 * shown as DeleteImageViews, remotePics holds server-side names of non-image attachments, and
 * their combined size decides whether the add tile is visible. Submission has two phases: a
 * successful first send shows the server's message, and confirming it sends again with forceSubmit
 * set.
 */
package com.albeza.albeza_v2.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Layout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alrevo.rpc.Protos;

import com.albeza.albeza_v2.request.FileDownloader;
import com.albeza.albeza_v2.request.FileReplyRequest;
import com.albeza.albeza_v2.util.ImageFileChecker;
import com.albeza.albeza_v2.model.PicsListBean;
import com.albeza.albeza_v2.model.ReplyRecordInfo;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.view.AddressPicker;
import com.albeza.albeza_v2.view.DeleteImageView;
import com.albeza.albeza_v2.view.FlowLayout;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.dialog.CustomDialog;
import com.albeza.v2_library.dialog.DialogHelper;
import com.albeza.v2_library.image.KeyboardUtil;
import com.albeza.v2_library.image.RegexUtil;
import com.albeza.v2_library.image.StorageConfig;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 回复调单
 */
public class DollotReplyActivity extends ABPhotoActivity implements View.OnClickListener, View.OnTouchListener, DeleteImageView.DeleteListener {
    private TitleBar titleBar;
    private HorizontalItemView replyResultItem;//回复结果
    private LabelEditText agentName;//代理商名称
    private LabelEditText scardholderName;//商户名称
    private LabelEditText cardholderPhone;//商户电话
    private LabelEditText agentRealName;//代理商实名
    private HorizontalItemView cityItem;//省份城市
    private LabelEditText address;//真实交易地址
    private LabelEditText agentPhone;//代理商电话
    private LabelEditText replyRemarks;//回复说明

    private FlowLayout imageLayout;
    private RelativeLayout addImageLayout;
    private PopupWindow popupWindow;
    private TranslateAnimation popupAnimation;
    private View popupView;
    private Button btnConfirm;
    private AddressPicker cityPopup;
    private ReplyRecordInfo replyRecordInfo;
    private String orderNo;
    private String agentNode;
    /**
     * Absolute paths of pictures on this device, including server images copied into imageDir;
     * each path is also the tag of its DeleteImageView, which onDeleteClick uses to find and
     * remove it.
     */
    private List<String> picPaths;    // 上传文件路径
    /**
     * These names count toward the six-attachment cap but have no view, so they cannot be removed
     * on this screen.
     */
    private List<String> remotePics = new ArrayList<>(6);  // 服务器端已有的非图片文件名
    /**
     * Cache folder for server images; loadExistingImages and isFileCached look files up here by
     * bare name.
     */
    private String imageDir = StorageConfig.rootPath + "/albeza_v2/";
    private int imageCount;
    /**
     * False on the first send; set to true only when the user confirms the server's message in
     * showConfirmDialog, and passed as the request's signed flag.
     */
    private boolean forceSubmit = false;
    /**
     * Set by the picker callback; submitReply sends the combined text shown in cityItem rather
     * than these two values.
     */
    private String province, city;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dollot_reply;
    }

    @Override
    protected void initView() {
        // Without extras the record, order number and agent node stay null, and bindViews and
        // loadExistingImages then skip all pre-filling.
        if (null != extras) {
            replyRecordInfo = (ReplyRecordInfo) extras.getSerializable("replyRecordInfo");
            orderNo = extras.getString("orderNo", "");
            agentNode = extras.getString("agentNode", "");
        }
        // remotePics is refilled from the record by loadExistingImages, so it is emptied first to
        // avoid duplicate names.
        remotePics.clear();
        picPaths = new ArrayList<>(6);
        titleBar = (TitleBar) findView(R.id.title_bar);
        bindViews();
        imageLayout = (FlowLayout) findView(R.id.layout_image);
        addImageLayout = (RelativeLayout) findView(R.id.rl_add_image);
        btnConfirm = (Button) findView(R.id.btn_confirm);
        // Runs last because addImageView needs picPaths, addImageLayout and imageLayout to exist
        // already.
        loadExistingImages();
    }

    private void bindViews() {
        // The fields below are filled from replyRecordInfo, and are left at their defaults when the
        // extras held no "replyRecordInfo" entry.
        replyResultItem = (HorizontalItemView) findView(R.id.hiv_reply_result);
        agentName = (LabelEditText) findView(R.id.let_agent_name);
        scardholderName = (LabelEditText) findView(R.id.let_scardholder_name);
        cardholderPhone = (LabelEditText) findView(R.id.let_cardholder_phone);
        agentRealName = (LabelEditText) findView(R.id.let_agent_realname);
        cityItem = (HorizontalItemView) findView(R.id.hiv_city);
        address = (LabelEditText) findView(R.id.let_address);
        agentPhone = (LabelEditText) findView(R.id.let_agent_phone);
        replyRemarks = (LabelEditText) findView(R.id.let_replyremarks);

        // Remarks are capped at 100 characters; the touch listener lets this multi-line field
        // scroll inside the page (see onTouch).
        replyRemarks.getEditText().setFilters(
                new InputFilter[]{new InputFilter.LengthFilter(100)});
        replyRemarks.getEditText().setOnTouchListener(this);

        if (null != replyRecordInfo) {
            replyResultItem.setRightText(replyRecordInfo.getReplyResult());
            // The coded value travels as the tag of the right-hand text view; submitReply reads it
            // back as the reply result id, and onActivityResult replaces it after a new choice.
            replyResultItem.getRightTv().setTag(replyRecordInfo.getReply_result_value());
            agentName.setEditContent(replyRecordInfo.getAgentName());
            scardholderName.setEditContent(replyRecordInfo.getScardholderName());
            cardholderPhone.setEditContent(replyRecordInfo.getScardholderPhone());
            agentRealName.setEditContent(replyRecordInfo.getAgentRealName());
            address.setEditContent(replyRecordInfo.getAddress());
        }
        address.getEditText().setFilters(
                new InputFilter[]{new InputFilter.LengthFilter(30)});
        if (null != replyRecordInfo) {
            agentPhone.setEditContent(replyRecordInfo.getAgentPhone());
        }
        // Limited to 11 numeric characters, which together with the pattern in validateInput
        // allows only an 11-digit number starting with 1.
        agentPhone.getEditText().setFilters(
                new InputFilter[]{new InputFilter.LengthFilter(11)});
        agentPhone.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        if (null != replyRecordInfo) {
            replyRemarks.setEditContent(replyRecordInfo.getReplyRemarks());
            cityItem.setRightText(replyRecordInfo.getCity());
        }
    }


    @Override
    protected void initListener() {
        // Back in the title bar does not leave directly; it asks for confirmation first.
        titleBar.setLeftOnClickListener(new TitleBar.OnLeftClickListener() {
            @Override
            public void onLeftClick(View v) {
                showDiscardDialog();
            }
        });
        addImageLayout.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        cityItem.setOnClickListener(this);
        replyResultItem.setOnClickListener(this);
        cityPopup = new AddressPicker(activity);
        cityPopup.setPickerEnabled(false);
        // Confirming in the picker shows the choice as "province-city", e.g. province A and city B
        // give "A-B", which validateInput accepts because it differs from the placeholder.
        cityPopup.setCallback(new AddressPicker.AreaSelectListener() {
            @Override
            public void onCityConfirmed(String area) {
                province = cityPopup.getSelectedProvince();
                city = cityPopup.getSelectedCity();
                cityItem.setRightText(String.format("%s-%s", province, city));
                cityPopup.dismiss();
            }
        });
    }

    /**
     * 提示放弃编辑
     */
    private void showDiscardDialog() {
        // Confirming closes the screen and the entered reply is not sent or kept.
        CustomDialog dialog = DialogHelper.showConfirmDialog(activity, "温馨提示", "是否放弃回复调单？\n放弃后本次回复不会保存!", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Shown only while the activity is not finishing, so no dialog is attached to a window
        // that is going away.
        if (null != dialog && !isFinishing()) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * 提示错误信息
     */
    private void showErrorDialog(String errorMsg) {
        // A failure result from the server ends the screen once acknowledged, so the user must
        // open it again to retry.
        CustomDialog dialog = DialogHelper.showThreeButtonDialog(activity, "温馨提示", errorMsg, "我知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (null != dialog && !isFinishing()) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * 提示提交结果
     */
    private void showConfirmDialog(String msg) {
        // Second phase of submission: the server's message from the first send is shown, and
        // pressing submit sets forceSubmit and sends the same form again.
        CustomDialog dialog = DialogHelper.buildDialog(
                activity,
                "温馨提示",
                msg,
                activity.getString(R.string.cancel),
                "提交", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        forceSubmit = true;
                        submitReply();
                    }
                });
        if (null != dialog && !isFinishing()) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * 提示正在使用手机网络
     */
    private void showNetworkDialog() {
        CustomDialog dialog = DialogHelper.buildDialog(
                activity,
                "温馨提示",
                "您正在使用手机网络，\n是否继续上传文件？",
                "取消", "继续",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 上传文件
                        submitReply();
                    }
                });
        if (null != dialog && activity != null) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_add_image:
                showImagePopup();
                break;
            case R.id.tv_photo:
                selectImage(false);
                break;
            case R.id.tv_camera:
                selectImage(true);
                break;
            case R.id.tv_close:
                dismissImagePopup();
                break;
            case R.id.btn_confirm:
                // Validation runs before the network check, so form errors are reported first.
                if (validateInput()) {
                    int networkType = KeyboardUtil.getNetworkType(activity);
                    // Network type 0 ends the click with no message; a type other than 1 with
                    // local pictures queued asks before uploading, and every other case sends at
                    // once.
                    if (0 == networkType) {
                        return;
                    } else if (1 != networkType && !picPaths.isEmpty()) {
                        showNetworkDialog();
                    } else {
                        submitReply();
                    }
                }
                break;
            case R.id.hiv_reply_result://回复结果
                Bundle bundle = new Bundle();
                bundle.putString("select_title", "回复结果");
                bundle.putString("select_key", "ORDER_REPLY_RESULT");
                bundle.putString("intent_flag", "ORDER_REPLY_RESULT");
                // Request code 106 is matched in onActivityResult, which copies the chosen name
                // and value back into replyResultItem.
                openPage(DallotSelectViewActivity.class, bundle, 106);
                break;
            case R.id.hiv_city://省份城市
                // The keyboard is hidden first so it does not cover the picker shown at the
                // bottom.
                KeyboardUtil.hideKeyboard(this);
                if (cityPopup == null) {
                    cityPopup = new AddressPicker(activity);
                }
                cityPopup.showAtLocation(cityItem, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    private void selectImage(boolean isCapture) {
        // The chooser popup is closed before leaving for the camera or gallery.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        String userId = UserInfo.getUserInfo2SP().getAgentNo();
        // Names the next picture after the agent number and the current time in milliseconds, e.g.
        // agent "A1" at time 123456 gives "A1_123456", so each capture gets its own file.
        setFileName(userId + "_" + String.valueOf(System.currentTimeMillis()));
        if (isCapture) {
            takePhoto();
        } else {
            pickImage();
        }
    }

    /**
     * 回复调单（提交单笔交易）
     */
    private void submitReply() {
        // Loading stays visible until one of the two callbacks hides it.
        showLoading();
        Protos.Detail detail = new Protos.Detail();
        // The reply result id comes from the tag set in bindViews or onActivityResult; the other
        // form values fill the remaining Detail fields one to one.
        detail.id = (String)replyResultItem.getRightTv().getTag();
        detail.title = agentName.getEditContent();
        detail.address = scardholderName.getEditContent();
        detail.phone = cardholderPhone.getEditContent();
        detail.email = agentRealName.getEditContent();
        detail.website = cityItem.getRightText();
        detail.region = address.getEditContent();
        detail.city = agentPhone.getEditContent();
        detail.street = replyRemarks.getEditContent();

        // Local files are uploaded from picPaths while remotePics lists attachments the server
        // already holds; signed carries forceSubmit, which is false on the first send.
        FileReplyRequest.builder()
                .orderNo(orderNo)
                .agentNode(agentNode)
                .replyInfo(detail)
                .replyText(detail.street)
                .signed(forceSubmit)
                .filePaths(picPaths)
                .extraPaths(remotePics)
                .tag("1001")
                .callback(new FileReplyRequest.ReplyCallback() {
                    @Override
                    public void onResult(Object tag, boolean success, String desc) {
                        hideLoading();
                        // A successful send leads to the confirmation dialog, which may trigger a
                        // second send; a failed result shows the error dialog, which closes the
                        // screen.
                        if (success) {
                            showConfirmDialog(desc);
                        } else {
                            showErrorDialog(desc);
                        }
                    }

                    @Override
                    public void onError(Object tag, String errMsg) {
                        // Transport errors only show a toast and leave the form as it is, so the
                        // user can press confirm again.
                        hideLoading();
                        showToast(errMsg);
                    }
                })
                .build()
                .send();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selection leaves the previous reply result in place.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 106: {//回复结果
                    data.getStringExtra("select_title");
                    String sysName = data.getStringExtra("sys_Name");
                    String sysValue = data.getStringExtra("sys_Value");
                    replyResultItem.setRightText(sysName);
                    // Keeping the value as a tag pairs the visible name with the code that
                    // submitReply sends.
                    replyResultItem.getRightTv().setTag(sysValue);
                }
                break;

            }
        }
    }

    /**
     * 验证输入信息
     */
    private boolean validateInput() {
        // Checks run in screen order and stop at the first failure, so only one toast appears per
        // press.
        String tradeType = replyResultItem.getRightText();
        String title = agentName.getEditContent();
        String city = cityItem.getRightText();
        String region = address.getEditContent();
        String street = agentPhone.getEditContent();
        String finalDesc = replyRemarks.getEditContent();

        // An empty label and the placeholder text both count as no choice.
        if (TextUtils.isEmpty(tradeType) || TextUtils.equals("请选择回复结果", tradeType)) {//回复结果
            showToast("请选择回复结果");
            return false;
        } else if (TextUtils.isEmpty(title)) {//代理商名称
            showToast("请填写代理商名称");
            return false;
        } else if (TextUtils.isEmpty(city) || TextUtils.equals("请选择省市", city)) {
            showToast("请选择省市");
            return false;
        } else if (TextUtils.isEmpty(region)) {//真实交易地址
            showToast("请填写真实交易地址");
            return false;
        } else if (!RegexUtil.matches(street, "^[1][0-9]+\\d{9}")) {//代理商电话
            showToast("请填写有效的商户电话");
            return false;
        } else if (TextUtils.isEmpty(finalDesc)) {//回复说明
            showToast("请填写回复说明");
            return false;
        } else if (picPaths != null && picPaths.size() > 6) {
            showToast("相片最多能上传6张");
            return false;
        }
        return true;
    }


    @Override
    protected String getPhotoDirName() {
        // Folder name handed to the photo base class; it matches the last part of imageDir.
        return "albeza_v2";
    }

    @Override
    protected void onImageReady(File imageFile, Bitmap bitmap) {
        // At the cap the new picture is not added and the add tile is hidden; e.g. two remote
        // files and four local pictures make six, so a seventh is neither shown nor uploaded.
        if (remotePics.size() + picPaths.size() >= 6) {
            addImageLayout.setVisibility(View.GONE);
        } else {
            addImageView(imageFile);
        }
    }

    /**
     * 添加图片
     */
    private void addImageView(File imageFile) {
        addImageLayout.setVisibility(View.VISIBLE);

        // Every displayed picture, including server images copied into imageDir, is added here and
        // so is uploaded as a local file on submit.
        picPaths.add(imageFile.getAbsolutePath());

        DeleteImageView view = new DeleteImageView(activity);
        view.setOnDeleteClickListener(this);
        view.setTag(imageFile.getAbsolutePath());
        view.setLayoutParams(addImageLayout.getLayoutParams());
        view.setImageViewUri(Uri.fromFile(imageFile));
        // Index 0 places the newest picture first in the flow layout.
        imageLayout.addView(view, 0);

        // The tile is checked again after adding, e.g. one remote file plus a fifth local picture
        // reaches six and hides it.
        if (remotePics.size() + picPaths.size() >= 6) {
            addImageLayout.setVisibility(View.GONE);
        } else {
            addImageLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 加载已存在的相片
     */
    private void loadExistingImages() {
        String aliyunUrl;
        // Image names are shown from the cache when present, otherwise downloaded and shown when
        // the download completes, so pictures may appear in a different order than in the record.
        if (null != replyRecordInfo) {
            List<PicsListBean> picsLists = replyRecordInfo.getPicsLists();
            for (int i = 0; i < picsLists.size(); i++) {
                PicsListBean imageInfo = picsLists.get(i);
                String name = imageInfo.getName();
                if (ImageFileChecker.isImageFile(name)) {
                    aliyunUrl = imageInfo.getAliyunUrl();
                    File imageFile = new File(imageDir, name);
                    if (isFileCached(name)) {
                        addImageView(imageFile);
                    } else {
                        FileDownloader.builder(activity)
                                .setFileName(name)
                                .setDownloadUrl(aliyunUrl)
                                .setListener(new FileDownloader.DownloadListener2() {
                                    @Override
                                    public void onDownloaded(String path) {
                                        // The callback's path is resolved inside imageDir and then
                                        // added like a cached file.
                                        File file = new File(imageDir, path);
                                        addImageView(file);
                                    }
                                })
                                .build()
                                .download();
                    }

                } else {
                    // Kept by name only, with no view, so it counts toward the limit of six.
                    remotePics.add(name);
                }
            }
        }
    }

    /**
     * Scans the cache folder's listing for an exact name match; when the folder is missing, list()
     * returns null and the file counts as not cached.
     */
    private boolean isFileCached(String fileName) {
        boolean exist = false;
        File dir = new File(imageDir);
        String[] files = dir.list();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].equals(fileName)) {
                    exist = true;
                    break;
                }
            }
        }
        return exist;
    }

    @Override
    public void onDeleteClick(String tag) {
        // The tag is the picture's absolute path, so one value finds the view, the list entry and
        // the file.
        imageLayout.removeView(imageLayout.findViewWithTag(tag));

        picPaths.remove(tag);
        // The file is deleted from disk, including a cached server image, which loadExistingImages
        // then downloads again the next time the record is opened.
        File file = new File(tag);
        if (file != null && file.exists()) {
            file.delete();
        }

        // Dropping below the cap brings the add tile back.
        if (remotePics.size() + picPaths.size() >= 6) {
            addImageLayout.setVisibility(View.GONE);
        } else {
            addImageLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示拍照框
     */
    private void showImagePopup() {
        // The popup is built lazily and rebuilt after each dismissal, because dismissImagePopup
        // sets popupWindow to null.
        if (popupWindow == null) {
            popupView = LayoutInflater.from(this).inflate(
                    R.layout.item_popupview, null);
            TextView tv_zcxy = (TextView) popupView
                    .findViewById(R.id.tv_photo);
            TextView tv_sd = (TextView) popupView
                    .findViewById(R.id.tv_camera);
            TextView tv_qx = (TextView) popupView
                    .findViewById(R.id.tv_close);
            tv_zcxy.setOnClickListener(this);
            tv_sd.setOnClickListener(this);
            tv_qx.setOnClickListener(this);

            getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = activity.getWindow()
                    .getAttributes();
            // Dims the activity window to 0.6 opacity while the chooser is up; dismissImagePopup
            // restores it to 1.
            lp.alpha = 0.6f;
            activity.getWindow().setAttributes(lp);
            // 参数2,3：指明popupwindow的宽度和高度
            popupWindow = new PopupWindow(popupView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // 设置背景图片
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            // 点击popupwindow外让其消失
            popupWindow.setOutsideTouchable(true);
            // A tap outside or any other dismissal runs dismissImagePopup, which restores the
            // window opacity.
            popupWindow
                    .setOnDismissListener(new PopupWindow.OnDismissListener() {

                        @Override
                        public void onDismiss() {
                            dismissImagePopup();
                        }
                    });
            // Slides the popup content up from one parent height below to its resting place over
            // 200 ms.
            popupAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT, 0.0f,
                    Animation.RELATIVE_TO_PARENT, 0.0f,
                    Animation.RELATIVE_TO_PARENT, 1.0f,
                    Animation.RELATIVE_TO_PARENT, 0.0f);
            popupAnimation.setInterpolator(new AccelerateInterpolator());
            popupAnimation.setDuration(200);
        }
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        popupWindow.showAtLocation(addImageLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        popupView.startAnimation(popupAnimation);
    }

    private void dismissImagePopup() {
        // The null check makes a call after the popup is already gone do nothing.
        if (null != popupWindow) {
            popupWindow.dismiss();
            popupWindow = null;
            WindowManager.LayoutParams lp = activity.getWindow()
                    .getAttributes();
            lp.alpha = 1f;
            activity.getWindow().setAttributes(lp);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the remarks field has this listener; while its text can scroll, the parent is told
        // not to intercept so dragging scrolls the text rather than the page, and the hold is
        // released on ACTION_UP.
        if (v.getId() == R.id.et_input) {
            if (isEditTextScrollable(replyRemarks.getEditText())) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        // Returning false lets the EditText still handle the touch itself.
        return false;
    }

    private boolean isEditTextScrollable(EditText editText){
        // scrollerLength is how far the text layout exceeds the visible text area, e.g. a 300 px
        // layout in a 200 px view with 10 px top and bottom padding gives 300 - 180 = 120.
        int scrollY = editText.getScrollY();
        Layout layout = editText.getLayout();
        int scrollerLength = layout.getHeight()
                - (editText.getHeight()
                - editText.getCompoundPaddingTop()
                - editText.getCompoundPaddingBottom());
        // With 120 as above and scrollY 0, scrollY < 119 holds, so the field counts as scrollable;
        // a length of 0 gives false whatever the scroll position.
        if (scrollerLength != 0 && ((scrollY > 0) || (scrollY < scrollerLength - 1))) {
            return true;
        } else {
            return false;
        }
    }
}
