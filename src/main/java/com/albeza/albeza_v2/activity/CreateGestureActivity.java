/*
 * Creates a gesture password in two draws: the first pattern of at least four cells is recorded
 * and shown in the indicator, and a second draw must match it. A match encodes the pattern, stores
 * it in secureStore under keys suffixed with the user id, then opens the fingerprint setup screen
 * and finishes. A short first draw or a mismatched second draw shows a red message, and a mismatch
 * keeps the recorded pattern so the user can try again. Resetting from the title bar or the button
 * drops the recorded pattern and returns to the first draw.
 */
package com.albeza.albeza_v2.activity;

import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.albeza.albeza_v2.LockPattern.util.PatternEncoder;
import com.albeza.albeza_v2.LockPattern.widget.LockPatternIndicator;
import com.albeza.albeza_v2.LockPattern.widget.LockPatternView;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class CreateGestureActivity extends ABBaseActivity {
    /**
     * 存在设备上的文件名
     */
    public static final String GESTURE_PASSWORD_KEY = "GesturePassword";
    /**
     * Used both in the stored key and as the stored value that marks a user's gesture as set.
     */
    public static final String ALREADY_SET_KEY = "already_gesturepassword";

    /**
     * Milliseconds the red mismatch pattern stays on screen before it is cleared.
     */
    private static final long ERROR_DELAY_MS = 600;

    /**
     * 手势密码设置的各个阶段
     */
    private enum GestureStage {
        //默认状态
        DEFAULT(R.string.create_gesture_default, R.color.grey_a5a5a5),
        //本次手势创建
        CORRECT(R.string.create_gesture_correct, R.color.grey_a5a5a5),
        //手势长度过短
        LESSERROR(R.string.create_gesture_less_error, R.color.red_f4333c),
        //再次确认输入手势错误
        CONFIRMERROR(R.string.create_gesture_confirm_error, R.color.red_f4333c),
        //再次确认输入手势正确
        CONFIRMCORRECT(R.string.create_gesture_confirm_correct, R.color.grey_a5a5a5);

        /**
         * Each stage pairs a prompt string resource with a text color resource that showStage
         * applies.
         */
        private GestureStage(int messageId, int colorId) {
            this.messageRes = messageId;
            this.colorRes = colorId;
        }

        private int messageRes;
        private int colorRes;
    }

    private TitleBar titleBar;
    private TextView messageView;
    private LockPatternView lockPatternView;
    private LockPatternIndicator lockPatternIndicator;
    private Button resetButton;
    /**
     * 初次设置手势密码的手势记录值
     */
    private List<LockPatternView.PatternCell> pattern = null;
    /**
     * Read from the "userID" extra, defaulting to "0"; it is appended to the store keys so each
     * user's gesture is kept separately.
     */
    String userId;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_gesture;
    }

    @Override
    protected void initView() {
        titleBar = (TitleBar) findView(R.id.title_bar);
        messageView = (TextView) findView(R.id.messageTv);
        lockPatternView = (LockPatternView) findView(R.id.lockPatternView);
        lockPatternIndicator = (LockPatternIndicator) findView(R.id.lockPatterIndicator);
        resetButton = (Button) findView(R.id.resetBtn);
        userId = extras.getString("userID", "0");
    }

    @Override
    protected void initListener() {
        titleBar.setLeftTextView("安全中心");
        titleBar.setShowRight(View.VISIBLE);
        titleBar.setRightTextView("重置");
        titleBar.setRightOnClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                resetPattern();
            }
        });
        lockPatternView.setOnPatternListener(patternListener);
        // Tactile feedback is turned on for each touched cell.
        lockPatternView.setTactileFeedbackEnabled(true);
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPattern();
            }
        });
    }

    /**
     * 手势点被设置完成后触发的监听器.
     */
    private final LockPatternView.PatternListener patternListener
            = new LockPatternView.PatternListener() {

        // With no recorded pattern, four or more cells are recorded and fewer are rejected; with
        // one recorded, the new draw is compared using List.equals, so the same cells in a
        // different order do not match.
        @Override
        public void onPatternDetected(List<LockPatternView.PatternCell> cellPattern) {
            //初次创建手势密码,要求手势点的个数不少于4
            if (pattern == null && cellPattern.size() >= 4) {
                //把第一次输入的手势密码的值记录下来
                pattern = new ArrayList<LockPatternView.PatternCell>(cellPattern);
                showStage(GestureStage.CORRECT, cellPattern);
            } else if (pattern == null && cellPattern.size() < 4) {
                //在初次创建手势中,手势点过短
                showStage(GestureStage.LESSERROR, cellPattern);
            } else if (pattern != null) {
                //非初次创建,需要校验
                if (pattern.equals(cellPattern)) {
                    showStage(GestureStage.CONFIRMCORRECT, cellPattern);
                } else {
                    //再次验证手势出错
                    showStage(GestureStage.CONFIRMERROR, cellPattern);
                }
            }
        }

        @Override
        public void onPatternCleared() {

            // Clears the drawn cells and returns the view to its default display mode.
            lockPatternView.clearPattern();
            lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
        }
    };

    /**
     * 注册到在屏幕上方的手势密码提示区
     */
    private void updateIndicator() {
        // The indicator is only updated once a first pattern has been recorded.
        if (pattern != null) {
            lockPatternIndicator.setIndicator(pattern);
        }
    }

    /**
     * 根据不同阶段设置不同文字提示,记录手势密码
     *
     * @param stage
     * @param cellPattern
     */
    private void showStage(GestureStage stage, List<LockPatternView.PatternCell> cellPattern) {
        // Message text and color come from the stage, so red is used only for the two error
        // stages.
        messageView.setTextColor(getResources().getColor(stage.colorRes));
        messageView.setText(stage.messageRes);
        switch (stage) {
            case DEFAULT:
                //清除手势密码绘制值
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case CORRECT:
                //注册进屏幕上方的手势密码提示区
                updateIndicator();
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case LESSERROR:
                //清除手势密码绘制值
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case CONFIRMERROR:
                lockPatternView.setPattern(LockPatternView.DisplayMode.ERROR);
                // The mismatch leaves pattern set, so the next draw is checked against the same
                // first pattern.
                lockPatternView.clearPatternDelayed(ERROR_DELAY_MS);
                break;
            case CONFIRMCORRECT:
                // The pattern is written before finishSetup, so the next screen opens after it has
                // been stored.
                savePattern(cellPattern);
                //把手势密码写入文件
                lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                finishSetup();
                break;
            default:
                break;
        }
    }

    /**
     * 取消注册到在屏幕上方的手势密码提示区
     */
    private void resetPattern() {
        // Clearing pattern sends the next draw back through the first-draw branch of
        // onPatternDetected.
        pattern = null;
        lockPatternIndicator.clearIndicator();
        // Passing null is allowed because the DEFAULT stage never reads the cell list.
        showStage(GestureStage.DEFAULT, null);
        lockPatternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
    }

    /**
     * 完成输入手势密码,回调提示
     */
    private void finishSetup() {
        // Confirms success, opens fingerprint setup and closes this screen, so the back key does
        // not return here.
        Toast.makeText(CreateGestureActivity.this, "手势密码设置成功", Toast.LENGTH_SHORT).show();
        openPage(SetFingerprintActivity.class);
        finish();
    }

    /**
     * 把手势密码保存到缓存中
     *
     * @param cellPattern
     */
    private void savePattern(List<LockPatternView.PatternCell> cellPattern) {
        // The encoded bytes go under GESTURE_PASSWORD_KEY plus the user id, the current time in
        // milliseconds is stored as a string under "cacheTime", and the set-marker goes under
        // ALREADY_SET_KEY plus the user id.
        byte[] buff = PatternEncoder.patternToBytes(cellPattern);
        secureStore.put(GESTURE_PASSWORD_KEY+"_"+userId, buff);
        secureStore.put("cacheTime",System.currentTimeMillis()+"", 1);
        secureStore.put("cacheTime_key","1");
        secureStore.put(ALREADY_SET_KEY+"_"+userId,ALREADY_SET_KEY);
    }
}
