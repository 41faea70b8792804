/*
 * Gesture-unlock screen: it loads the saved pattern bytes for the user id in the extras and checks
 * each drawn pattern against them with PatternEncoder. A match opens LoginActivity; a mismatch
 * shows the error message in red and clears the drawing after ERROR_DELAY_MSEC. The forgot and
 * other-account buttons record which path was taken in PreferenceUtil and in the bundle passed to
 * LoginActivity, and the back key is swallowed so it cannot close the screen.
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

public class GestureLoginActivity extends ABBaseActivity {
    private TitleBar titleBar;
    private TextView messageView;
    private LockPatternView lockPatternView;
    /**
     * Read from secureStore in initListener; PatternEncoder.matches compares the drawn cells
     * against these bytes.
     */
    private byte[] savedPattern;
    private Button forgetButton, otherAccountButton;
    public static final String GESTURE_PASSWORD_KEY = "GesturePassword";// 手势密码

    /**
     * Number of milliseconds to show the user's pattern before clearing to
     * instruct user to try again.
     */
    private static final long ERROR_DELAY_MSEC = 600L;


    /**
     * Pairs a message string with its color; updateDisplay applies both and chooses the pattern
     * view behaviour by state.
     */
    private enum DisplayState {
        DEFAULT(R.string.gesture_default, R.color.grey_a5a5a5),
        ERROR(R.string.gesture_error, R.color.red_f4333c),
        CORRECT(R.string.gesture_correct,R.color.grey_a5a5a5);

        private DisplayState(int textid, int colorId) {
            this.textRes = textid;
            this.colorRes = colorId;
        }

        private int textRes;
        private int colorRes;
    }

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
        // The reset action is wired up below, but its button is hidden.
        titleBar.setShowRight(View.GONE);
        titleBar.setRightTextView("重置");
        titleBar.setRightOnClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                resetPattern();
            }
        });
        lockPatternView.setOnPatternListener(mChooseNewLockPatternListener);
        // A missing user id falls back to "0", so the key becomes "GesturePassword_0"; user "42"
        // reads "GesturePassword_42".
        String userID = extras.getString("userID","0");
        savedPattern = secureStore.getBytes(GESTURE_PASSWORD_KEY+"_"+userID);
        lockPatternView.setTactileFeedbackEnabled(true);
        updateDisplay(DisplayState.DEFAULT);

        forgetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 忘记手势密码
                PreferenceUtil.putValue("GestureLoginActivity", (Object) "GestureOtherforget");
                Bundle bundle = new Bundle();
                bundle.putBoolean("isback", true);
                bundle.putString("GestureLoginActivity", "GestureOtherforget");
                openPage(LoginActivity.class,bundle);
            }
        });

        otherAccountButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 使用其他账号登录
                PreferenceUtil.putValue("GestureLoginActivity", (Object) "GestureOtherLogin");
                Bundle bundle = new Bundle();
                bundle.putBoolean("isback", true);
                bundle.putString("GestureLoginActivity", "GestureOtherLogin");
                openPage(LoginActivity.class,bundle);
            }
        });
    }

    /**
     * The pattern listener that checks the drawn pattern against the saved one.
     */
    private LockPatternView.PatternListener mChooseNewLockPatternListener = new LockPatternView.PatternListener() {
        @Override
        public void onPatternDetected(List<LockPatternView.PatternCell> pattern) {
            // A null pattern leaves the display unchanged.
            if (pattern != null) {
                if (PatternEncoder.matches(pattern,savedPattern)) {//手势密码正确
                    updateDisplay(DisplayState.CORRECT);
                } else {
                    updateDisplay(DisplayState.ERROR);
                }
            }
        }

        @Override
        public void onPatternCleared() {
            lockPatternView.clearPattern();
        }
    };

    /**
     * Update the UI to reflect our current pattern.
     *
     * @param displayState used to show a message to tell user how to [re-]draw
     *                     pattern.
     */
    private void updateDisplay(DisplayState displayState) {
        messageView.setText(displayState.textRes);
        messageView.setTextColor(getResources().getColor(displayState.colorRes));
        switch (displayState) {
            case DEFAULT:
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                //Default state for user to try again.
                break;
            case ERROR:
                lockPatternView.setPattern(LockPatternView.DisplayMode.ERROR);
                // The wrong pattern stays visible for 600 ms before it is cleared for another try.
                lockPatternView.clearPatternDelayed(ERROR_DELAY_MSEC);
                break;
            case CORRECT:
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                // A correct pattern goes straight to the login page with isback set.
                openLoginPage();//进入登录页
                break;
        }
    }

    /**
     * 重置手势密码
     */
    private void resetPattern() {
        updateDisplay(DisplayState.DEFAULT);
        lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
    }

    private void openLoginPage() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isback", true);
        openPage(LoginActivity.class,bundle);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consuming the back key keeps the user on this screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
