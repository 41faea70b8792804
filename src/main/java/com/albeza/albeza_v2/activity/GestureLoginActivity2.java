/*
 * Shows a lock-pattern screen that closes when the user draws the pattern stored for their user
 * id. initListener reads the "userID" extra and loads the stored bytes from secureStore under a
 * per-user key. It then attaches patternListener, which checks each drawn pattern with
 * PatternEncoder.matches and passes the outcome to updateStatus. updateStatus takes the message
 * text and colour from GestureState and picks the view's display mode. A correct pattern finishes
 * the activity, and a wrong one shows the error mode and clears after a short delay. The back key
 * is swallowed, so back navigation cannot close this screen; the two buttons open LoginActivity
 * instead.
 */
package com.albeza.albeza_v2.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.albeza.albeza_v2.LockPattern.util.PatternEncoder;
import com.albeza.albeza_v2.LockPattern.widget.LockPatternView;
import com.albeza.albeza_v2.util.PreferenceUtil;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.view.TitleBar;

import java.util.List;

/**
 * 手势登陆页面
 */
public class GestureLoginActivity2 extends ABBaseActivity {

    /**
     * 手势密码存储key的前缀
     */
    public static final String GESTURE_PASSWORD_KEY = "GesturePassword";

    private TitleBar titleBar;
    private TextView messageView;
    private LockPatternView lockPatternView;
    /**
     * Loaded once in initListener and compared against every drawn pattern, so it must be set
     * before the user can draw.
     */
    private byte[] storedPattern;
    private Button forgetButton;
    private Button otherAccountButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_gesture;
    }

    @Override
    protected void initView() {
        titleBar = (TitleBar) findView(R.id.title_bar);
        messageView = (TextView) findView(R.id.messageTv);
        lockPatternView = (LockPatternView) findView(R.id.lockPatternView);
        forgetButton = (Button) findView(R.id.btn_forgetgesture);
        otherAccountButton = (Button) findView(R.id.btnotherAccount);

    }

    @Override
    protected void initListener() {

        // The right title-bar action is hidden, but its handler is still wired to reset the view
        // to the DEFAULT state if it is shown.
        titleBar.setShowRight(View.GONE);
        titleBar.setRightTextView("重置");
        titleBar.setRightOnClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                resetPattern();
            }
        });
        lockPatternView.setOnPatternListener(patternListener);

        // Falls back to "0" when the extra is absent, so every call without an id reads the same
        // key.
        String userId = extras.getString("userID", "0");

        // The key joins prefix, underscore and id; for id "42" it is "GesturePassword_42".
        storedPattern = secureStore.getBytes(GESTURE_PASSWORD_KEY + "_" + userId);

        lockPatternView.setTactileFeedbackEnabled(true);

        updateStatus(GestureState.DEFAULT);
        forgetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button stores its own reason under the same key "GestureLoginActivity",
                // both in preferences and in the bundle: "GestureOtherforget" here and
                // "GestureOtherLogin" for the other-account button. This activity is not finished
                // by either button.
                PreferenceUtil.putValue("GestureLoginActivity", (Object) "GestureOtherforget");
                Bundle bundle = new Bundle();
                bundle.putBoolean("isback", true);
                bundle.putString("GestureLoginActivity", "GestureOtherforget");
                openPage(LoginActivity.class, bundle);
            }
        });
        otherAccountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferenceUtil.putValue("GestureLoginActivity", (Object) "GestureOtherLogin");
                Bundle bundle = new Bundle();
                bundle.putBoolean("isback", true);
                bundle.putString("GestureLoginActivity", "GestureOtherLogin");
                openPage(LoginActivity.class, bundle);

            }
        });
    }

    private LockPatternView.PatternListener patternListener = new LockPatternView.PatternListener() {
        @Override
        public void onPatternCleared() {
            lockPatternView.clearPattern();
        }

        @Override
        public void onPatternDetected(List<LockPatternView.PatternCell> pattern) {
            // A null pattern is ignored and leaves the current state on screen.
            if (pattern != null) {
                if (PatternEncoder.matches(pattern, storedPattern)) {
                    // 手势密码正确
                    updateStatus(GestureState.CORRECT);
                } else {
                    // 手势密码错误
                    updateStatus(GestureState.ERROR);
                }
            }
        }
    };

    /**
     * Milliseconds that a wrong pattern stays in error mode before the view clears it.
     */
    private static final long ERROR_DELAY_MS = 600;

    private void updateStatus(GestureState state) {

        // Text and colour are set from the enum for every state before the switch chooses the
        // display mode.
        messageView.setText(state.textRes);
        messageView.setTextColor(getResources().getColor(state.colorRes));

        switch (state) {
            case DEFAULT:
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case ERROR:
                lockPatternView.setPattern(LockPatternView.DisplayMode.ERROR);
                lockPatternView.clearPatternDelayed(ERROR_DELAY_MS);
                break;
            case CORRECT:
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                // CORRECT ends the activity right after the view returns to its default mode.
                finishGesture();
                break;
        }
    }

    private void resetPattern() {
        updateStatus(GestureState.DEFAULT);
        lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
    }

    private void finishGesture() {
        finish();
    }

    /**
     * Pairs a message string with a colour for each state; only ERROR uses the red colour.
     */
    private enum GestureState {
        DEFAULT(R.string.gesture_default, R.color.grey_a5a5a5),
        ERROR(R.string.gesture_error, R.color.red_f4333c),
        CORRECT(R.string.gesture_correct, R.color.grey_a5a5a5);

        GestureState(int textRes, int colorRes) {
            this.textRes = textRes;
            this.colorRes = colorRes;
        }

        private int textRes;
        private int colorRes;
    }

    // 屏蔽物理返回按键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the system never handles it here; all other
        // keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 物理返回键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
