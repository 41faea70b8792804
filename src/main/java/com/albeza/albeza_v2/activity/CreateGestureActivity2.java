/*
 * Runs a two-step gesture-password setup: the first drawing of at least four cells is kept, and a
 * second drawing must match it before it is saved. The pattern listener sends each finished
 * drawing to showStage, which picks the message, the display mode and the side effects from a
 * GestureStage. State lives in firstPattern: null means the first drawing is awaited, and non-null
 * means the confirmation is awaited. A matching confirmation writes the encoded pattern and a
 * marker to secureStore under keys suffixed with the user id, then closes the screen.
 */
package com.albeza.albeza_v2.activity;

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

public class CreateGestureActivity2 extends ABBaseActivity {

    /**
     * 用于存储手势密码的Key
     */
    public static final String GESTURE_PASSWORD_KEY = "GesturePassword";
    /**
     * Saved as a marker whose value is the key text itself; savePattern stores it beside the
     * pattern, under this key plus "_" and the user id.
     */
    public static final String ALREADY_SET_KEY = "already_gesturepassword";

    /**
     * 手势密码设置各阶段的提示文字及颜色
     */
    private enum GestureStage {
        DEFAULT(R.string.create_gesture_default, R.color.grey_a5a5a5),
        CORRECT(R.string.create_gesture_correct, R.color.grey_a5a5a5),
        LESSERROR(R.string.create_gesture_less_error, R.color.red_f4333c),
        CONFIRMERROR(R.string.create_gesture_confirm_error, R.color.red_f4333c),
        CONFIRMCORRECT(R.string.create_gesture_confirm_correct, R.color.grey_a5a5a5);

        private int textRes;
        private int colorRes;

        GestureStage(int textRes, int colorRes) {
            this.textRes = textRes;
            this.colorRes = colorRes;
        }
    }

    private TitleBar titleBar;
    private TextView messageView;//手势密码绘制过程中的状态提示信息
    private LockPatternView patternView;//手势密码View对象
    private Button resetButton;//重置按钮
    private LockPatternIndicator indicator;

    /**
     * Delay before a failed confirmation drawing is wiped from the view, giving the user time to
     * see the error display.
     */
    private static final long RESET_DELAY_MS = 600L;//用户设置手势密码的重置时间
    /**
     * 用于存储用户第一次输入的图案密码
     */
    private List<LockPatternView.PatternCell> firstPattern = null;

    String userId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_gesture;
    }

    @Override
    protected void initView() {
        titleBar=(TitleBar)findView(R.id.title_bar);
        messageView=(TextView)findView(R.id.messageTv);
        patternView=(LockPatternView)findView(R.id.lockPatternView);
        indicator=(LockPatternIndicator)findView(R.id.lockPatterIndicator);
        resetButton=(Button)findView(R.id.resetBtn);

        // Becomes the storage-key suffix; when the extra is absent the keys end in "_0", e.g.
        // "GesturePassword_0".
        userId=extras.getString("userID", "0");

    }

    @Override
    protected void initListener() {
        titleBar.setLeftTextView("安全中心");
        titleBar.setShowRight(View.VISIBLE);
        titleBar.setRightTextView("重置");
        titleBar.setRightOnClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                // This resets the setup: it clears the first drawing, the
                // indicator and the message.
                resetPattern();
            }
        });

        patternView.setOnPatternListener(patternListener);
        patternView.setTactileFeedbackEnabled(true);

        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPattern();
            }
        });
    }

    /**
     * This only mirrors the first drawing on the indicator; it is a no-op until
     * a first drawing exists.
     */
    private void updateIndicator() {
        if(null != firstPattern){
            indicator.setIndicator(firstPattern);
        }
    }

    /**
     * 绘制手势密码回调监听
     */
    private final LockPatternView.PatternListener patternListener = new LockPatternView.PatternListener(){
        @Override
        public void onPatternCleared() {
            // Once cleared, the view is switched back to the default display mode, which undoes
            // the ERROR mode set on a wrong confirmation.
            patternView.clearPattern();
            patternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
        }


        @Override
        public void onPatternDetected(List<LockPatternView.PatternCell> pattern) {
            // Only a first drawing is checked for length; a confirmation of any length goes
            // straight to the comparison.
            if(null == firstPattern && pattern.size()>= 4){//第一次输入
                // A copy is stored, so the kept first drawing does not depend on the list object
                // that the view passes in.
                firstPattern = new ArrayList<LockPatternView.PatternCell>(pattern);
                CreateGestureActivity2.this.showStage(GestureStage.CORRECT, pattern);
            }else if(null == firstPattern && pattern.size()<4){//第一次输入的图案小于4个点
                CreateGestureActivity2.this.showStage(GestureStage.LESSERROR, pattern);
            }else if(null != firstPattern){//第二次输入
                // List.equals compares cell by cell and in order, so the same cells drawn in
                // another order count as a mismatch.
                if(firstPattern.equals(pattern)){
                    CreateGestureActivity2.this.showStage(GestureStage.CONFIRMCORRECT, pattern);
                }else{
                    CreateGestureActivity2.this.showStage(GestureStage.CONFIRMERROR, pattern);
                }
            }
        }
    };

    /**
     * Returns to the first-drawing step; both the title-bar button and resetButton call this.
     */
    private void resetPattern() {
        firstPattern=null;
        indicator.clearIndicator();
        showStage(GestureStage.DEFAULT,null);
        patternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
    }

    /**
     * 初始化手势密码过程各个阶段的显示信息
     */
    private void showStage(GestureStage stage,List<LockPatternView.PatternCell> pattern){
        messageView.setTextColor(getResources().getColor(stage.colorRes));
        // Only CONFIRMCORRECT reads pattern, which is why resetPattern can pass null with DEFAULT.
        messageView.setText(stage.textRes);
        switch (stage) {
            case DEFAULT:
                patternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case CORRECT:
                updateIndicator();
                patternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case LESSERROR:
                patternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case CONFIRMERROR:
                patternView.setPattern(LockPatternView.DisplayMode.ERROR);
                // firstPattern is left untouched here, so the next drawing is compared with the
                // same first drawing again.
                patternView.clearPatternDelayed(RESET_DELAY_MS);
                break;
            case CONFIRMCORRECT:
                // Saving comes before onPatternSaved because that method finishes the activity.
                savePattern(pattern);
                patternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                onPatternSaved();
                break;
        }
    }

    /**
     * 用户成功保存手势密码后的操作
     */
    private void onPatternSaved(){
        Toast.makeText(this,"手势密码设置成功",Toast.LENGTH_SHORT).show();
        finish();
    }


    private void savePattern(List<LockPatternView.PatternCell> pattern) {
        byte[] bytes = PatternEncoder.patternToBytes(pattern);
        // Each user id gets its own key, e.g. userId "42" gives "GesturePassword_42", so patterns
        // for different users do not overwrite each other.
        secureStore.put(GESTURE_PASSWORD_KEY + "_" + userId, bytes);
        secureStore.put(ALREADY_SET_KEY + "_" + userId, ALREADY_SET_KEY);
    }
}
