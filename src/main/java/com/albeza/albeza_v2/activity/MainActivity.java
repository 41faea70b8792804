/*
 * Hosts the signed-in home screen as tabs backed by fragments in one container, with the sales tab
 * shown first. Fragments are found by tag, added on first use and afterwards only shown or hidden.
 * currentFragment records the visible one, so a tab click can hide it before showing the next. On
 * creation the screen also asks the server for notices, shows unread ones in a popup activity, and
 * opens gesture setup when needed. The back key asks for confirmation before going to the home
 * screen and exiting.
 */
package com.albeza.albeza_v2.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alrevo.rpc.Messages4;

import com.albeza.albeza_v2.request.DetailQuery;
import com.albeza.albeza_v2.fragment.FragmentManageCenter;
import com.albeza.albeza_v2.fragment.FragmentSaleCenter;
import com.albeza.albeza_v2.fragment.InformationFragment;
import com.albeza.albeza_v2.model.NoticeMsgInfo;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.NewsDao;
import com.albeza.albeza_v2.util.PreferenceUtil;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.dialog.CustomDialog;
import com.albeza.v2_library.dialog.DialogHelper;
import com.albeza.v2_library.util.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends ABBaseActivity implements View.OnClickListener {
    private TextView saleTab, manageTab, informationTab;
    private FragmentManager fragmentManager;
    /**
     * This is the fragment onClick hides before showing another; it is always one of the tagged
     * tab fragments.
     */
    private Fragment currentFragment;
    private FrameLayout fragmentContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Writes "false" under SplashActivity's simple class name in secureStore, a key shared
        // with anything that reads it under that name.
        secureStore.put(SplashActivity.class.getSimpleName(), "false");
        initView();
        initListener();

        fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager already holds the tagged fragments, so the
        // restored sales fragment is shown and any restored manage or information fragment is
        // hidden, instead of adding a duplicate.
        Fragment saleCenter = fragmentManager.findFragmentByTag("sale_fragment");
        if (saleCenter == null) {
            saleCenter = new FragmentSaleCenter();
            fragmentManager.beginTransaction().add(R.id.layout_fragment, saleCenter, "sale_fragment").commit();
        } else {
            FragmentTransaction transaction = fragmentManager.beginTransaction().show(saleCenter);
            Fragment other = fragmentManager.findFragmentByTag("manage_fragment");
            if (other != null) {
                transaction.hide(other);
            }
            other = fragmentManager.findFragmentByTag("information_fragment");
            if (other != null) {
                transaction.hide(other);
            }
            transaction.commit();
        }
        // The active tab is disabled and the others enabled, the same pattern onClick repeats; a
        // disabled tab does not fire a click that would hide and re-show the same fragment.
        saleTab.setEnabled(false);
        manageTab.setEnabled(true);
        informationTab.setEnabled(true);
        currentFragment = saleCenter;
        queryPopupNotices();
        openGestureSetupIfNeeded();
    }

    /**
     * Queries DetailQuery with the agent number, first-level agent number and agent level as key,
     * value and type, all read from the saved UserInfo.
     */
    private void queryPopupNotices() {

        final String agentNo = UserInfo.getUserInfo2SP().getAgentNo();
        final String oneNode = UserInfo.getUserInfo2SP().getOneAgentNo();
        final String agentLevel = UserInfo.getUserInfo2SP().getAgentLevel();
        DetailQuery queryInfo = DetailQuery.builder()
                .setQueryKey(agentNo)
                .setQueryValue(oneNode)
                .setQueryType(agentLevel)
                .setCallback(new DetailQuery.DetailCallback() {
                    @Override
                    public void onSuccess(Object tag, Messages4.Attributes... attributes) {
                        List<Messages4.Attributes> list = Arrays.asList(attributes);
                        int size = list.size();
                        if (size > 0) {
                            Intent intent = null;
                            ContentValues values = null;
                            List<NoticeMsgInfo> msgList = new ArrayList<>(size);
                            for (int i = 0; i < size; i++) {

                                // Each attribute holds the news id in text1, the title in text2,
                                // the content in text3 and the time in text6.
                                String title = list.get(i).text2;
                                String content = list.get(i).text3;
                                String time = list.get(i).text6;
                                String newsId = list.get(i).text1;

                                // The read flag's key joins the user number and news id with an
                                // underscore, so user "U1" and news "42" give "U1_42", and it
                                // defaults to false. A null or true flag counts as read: the
                                // stored news row is deleted and the notice is skipped.
                                Boolean isRead = (Boolean) PreferenceUtil.getValue(String.format("%s_%s", UserInfo.getUserInfo2SP().getUserNo(), newsId), false);
                                if (isRead == null || isRead) {
                                    NewsDao.deleteNews(UserInfo.getUserInfo2SP().getUserNo(), newsId);
                                    continue;
                                }

                                // An unread notice is recorded in NewsDao under the user id and
                                // news id, then added to the popup list.
                                values = new ContentValues();
                                values.put("user_id", UserInfo.getUserInfo2SP().getUserNo());
                                values.put("news_id", newsId);
                                Logger.debug("news_id = " + attributes[i].text1);
                                NewsDao.insertNews(values);
                                msgList.add(new NoticeMsgInfo(title, content, time, newsId));
                            }
                            // The popup starts only when at least one unread notice remains, and
                            // the list is passed as the serializable extra "dataSerializable".
                            // Query errors are ignored.
                            if (!msgList.isEmpty()) {
                                intent = new Intent(MainActivity.this, PopupNoticeInfoDialogAct.class);
                                intent.putExtra("dataSerializable", (Serializable) msgList);
                                startActivity(intent);
                            }
                        }
                    }

                    @Override
                    public void onError(Object tag, String msg) {
                    }
                })
                .build();
        queryInfo.execute();
    }

    private void openGestureSetupIfNeeded() {

        // The gesture password key is built from the agent number, not the user number.
        String userID = UserInfo.getUserInfo2SP().getAgentNo();

        String gesturePassWord = secureStore.getString("already_gesturepassword_" + userID);
        Boolean isFirstGesture = (Boolean) PreferenceUtil.getValue("isFirstGesture", true);
        String type=null;
        if (extras!=null){
            type = extras.getString("GestureLoginActivity", null);
        }

        // The first-gesture flag defaults to true when it was never stored, so a first launch
        // always opens setup, and "GestureOtherforget" forces it too. "GestureOtherLogin" opens
        // setup only when this agent has no stored gesture password; any other type opens nothing.
        if (isFirstGesture || TextUtils.equals("GestureOtherforget",type)) {
            //第一次登录或者点击 忘记手势密码，跳到设置手势密码界面
            openPage(SetGesturePageActivity.class);
        } else if (!TextUtils.isEmpty(type)&& TextUtils.equals("GestureOtherLogin",type)){
            if (TextUtils.isEmpty(gesturePassWord)) {
                openPage(SetGesturePageActivity.class);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        fragmentContainer = findView(R.id.layout_fragment);
        saleTab = findView(R.id.tab_sale);
        manageTab = findView(R.id.tab_manage);
        informationTab = findView(R.id.tab_information);
        // The information tab's container is hidden, so only the sales and management tabs appear.
        RelativeLayout informationTabLayout = findView(R.id.rl_information);
        informationTabLayout.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        manageTab.setOnClickListener(this);
        saleTab.setOnClickListener(this);
        informationTab.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The current fragment is hidden first, in its own transaction. Each case then shows or
        // lazily adds its target and updates currentFragment, the tab enabled states and the text
        // colours (unify_bg for the selected tab, gray for the others).
        fragmentManager.beginTransaction().hide(currentFragment).commit();
        switch (v.getId()) {
            case R.id.tab_sale:// 切换销售中心
                // The sales fragment is always added in onCreate, so this lookup is expected to
                // find it.
                Fragment saleFragment = fragmentManager.findFragmentByTag("sale_fragment");
                fragmentManager.beginTransaction().show(saleFragment).commit();
                saleTab.setEnabled(false);
                manageTab.setEnabled(true);
                informationTab.setEnabled(true);
                currentFragment = saleFragment;
                saleTab.setTextColor(getResources().getColor(R.color.unify_bg));
                informationTab.setTextColor(getResources().getColor(R.color.unify_txt_color_gray));
                manageTab.setTextColor(getResources().getColor(R.color.unify_txt_color_gray));
                break;
            case R.id.tab_information:// 切换信息中心
                Fragment informationFragment = fragmentManager.findFragmentByTag("information_fragment");
                // The information and manage fragments are created and added on first selection,
                // and only shown after that.
                if (informationFragment == null) {
                    informationFragment = InformationFragment.newInstance();
                    fragmentManager.beginTransaction().add(R.id.layout_fragment, informationFragment, "information_fragment").commit();
                } else {
                    fragmentManager.beginTransaction().show(informationFragment).commit();
                }
                saleTab.setEnabled(true);
                manageTab.setEnabled(true);
                informationTab.setEnabled(false);
                currentFragment = informationFragment;
                saleTab.setTextColor(getResources().getColor(R.color.unify_txt_color_gray));
                manageTab.setTextColor(getResources().getColor(R.color.unify_txt_color_gray));
                informationTab.setTextColor(getResources().getColor(R.color.unify_bg));
                break;
            case R.id.tab_manage:// 切换管理中心
                Fragment manageFragment = fragmentManager.findFragmentByTag("manage_fragment");
                if (manageFragment == null) {
                    manageFragment = new FragmentManageCenter();
                    fragmentManager.beginTransaction().add(R.id.layout_fragment, manageFragment, "manage_fragment").commit();
                } else {
                    fragmentManager.beginTransaction().show(manageFragment).commit();
                }
                saleTab.setEnabled(true);
                informationTab.setEnabled(true);
                manageTab.setEnabled(false);
                currentFragment = manageFragment;
                saleTab.setTextColor(getResources().getColor(R.color.unify_txt_color_gray));
                informationTab.setTextColor(getResources().getColor(R.color.unify_txt_color_gray));
                manageTab.setTextColor(getResources().getColor(R.color.unify_bg));
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press is consumed on key down to show the exit dialog; all other keys go to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private CustomDialog exitDialog;

    /**
     * The dialog is created once and reused, and showing is skipped if it is already visible.
     * Confirming clears the cached user, brings the home screen forward, then calls the base
     * exitApp.
     */
    private void showExitDialog() {
        if (exitDialog == null) {
            exitDialog = DialogHelper.showConfirmDialog(activity, "温馨提醒", "您确定要退出吗？", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserInfo.removeUserInfo();
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    MainActivity.super.exitApp();
                }
            });

        }
        if (!exitDialog.isShowing()) {
            exitDialog.show();
        }
    }
}
