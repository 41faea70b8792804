/*
 * Asks whether to set a gesture password now or later, and cannot be closed with the back key.
 * Choosing now clears both gesture preference flags and opens CreateGestureActivity with the
 * stored agent number as "userID". Choosing later sets isLast_Gesture, removes this user's
 * already_gesturepassword_ entry from secureStore, and closes.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.PreferenceUtil;
import com.albeza.albeza_v2_zfhhr.R;

/**
 * 手势密码设置界面
 *
 */
public class SetGesturePageActivity extends ABBaseActivity {

    private Button      gestureButton;
    private TextView    laterView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_gesture_page;
    }

    @Override
    protected void initView() {
        laterView = (TextView) findViewById(R.id.tv_laterSetting);
        gestureButton = (Button) findViewById(R.id.btn_setGesture);
        setButtonListeners();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean bool = false;

        // All back key events are consumed, so only the two choices leave this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            bool = true;
        } else {
            bool = super.onKeyDown(keyCode, event);
        }

        return bool;
    }

    //完成按钮监听
    private void setButtonListeners() {
        gestureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceUtil.putValue("isFirstGesture", false);
                PreferenceUtil.putValue("isLast_Gesture", false);
                Bundle bundle = new Bundle();
                // getUserInfo2SP supplies the agent number; the same value keys the secureStore
                // entry removed by the later option.
                bundle.putString("userID", UserInfo.getUserInfo2SP().getAgentNo());
                Intent intent = new Intent(SetGesturePageActivity.this, CreateGestureActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                // finish runs after startActivity, so this screen leaves the back stack while the
                // gesture screen opens.
                finish();
            }
        });
        laterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceUtil.putValue("isLast_Gesture", true);
                String userId = UserInfo.getUserInfo2SP().getAgentNo();
                secureStore.remove("already_gesturepassword_" + userId);
                finish();
            }
        });
    }
}
