/*
 * Launch screen. On start it writes "true" into secureStore under this class's simple name. After
 * 2000 ms it opens GuidePageActivity when the preference "isFirst" is true, which is also the
 * default when unset, or LoginActivity otherwise. It finishes itself in either case.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.ImageView;

import com.albeza.albeza_v2.util.PreferenceUtil;
import com.albeza.albeza_v2_zfhhr.R;

/**
 * 启动页
 */
public class SplashActivity extends ABBaseActivity {

    private ImageView splashView;
    private Bitmap logoBitmap;

    private int screenWidth, screenHeight;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        startSplash();
    }

    @Override
    protected void initListener() {

    }

    private void startSplash() {
        splashView = (ImageView) findViewById(R.id.splash_iv);
        secureStore.put(SplashActivity.class.getSimpleName(),"true");
        startDelayedJump();
    }
    /**
     * A no-argument Handler binds to the looper of the thread creating the activity, so the
     * delayed jump runs on that thread.
     */
    private Handler handler = new Handler(){

    };
    /**
     * 两秒后跳转到引导页或登录页面
     */
    private void startDelayedJump() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A default of true sends a fresh install with no stored value to the guide. The
                // cast expects the stored value to be a Boolean.
                boolean isFirst = (boolean) PreferenceUtil.getValue("isFirst",true);//是否是第一次安装应用
                if (isFirst) {
                    Intent intent = new Intent(SplashActivity.this, GuidePageActivity.class);
                    startActivity(intent);
                    // Finishing here keeps the back button from returning to the splash.
                    finish();
                }else {
                    Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }, 2000);
    }


}
