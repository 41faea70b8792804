/*
 * Sets up process-wide state when the app starts. onCreate fills the static instance and context,
 * builds one shared DbHelper, creates the crash reporter, configures the share SDK, loads the
 * server host and port chosen in preferences into Constants.ServerConfig, starts the push SDK, and
 * registers a ForegroundMonitor with a GestureLock listener. The static fields are only valid
 * after onCreate has run, and attachBaseContext runs before all of it.
 */
package com.albeza.albeza_v2.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.albeza.albeza_v2.crash.CrashReporter;
import com.albeza.albeza_v2.db.DbHelper;
import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.PreferenceUtil;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.image.ImageLoader;
import com.tencent.tinker.loader.app.ApplicationLike;
import com.tinkerpatch.sdk.TinkerPatch;
import com.tinkerpatch.sdk.loader.TinkerPatchApplicationLike;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.common.QueuedWork;

import java.util.Map;

public class MyApplication extends Application {
    private static MyApplication instance;

    public static Context context;

    public static DbHelper dbHelper;

    private static SharedPreferences sp;

    private static Map<String, ?> maps = null;

    private static SharedPreferences.Editor editor;

    public static final String SYSTEM_CACHETIME = "cacheTime";
    public static final String SYSTEM_CACHETIME_KEY = "cacheTime_key";

    //公钥
    public static final String publicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQD1mecWBLMB1snW3J089PGK/yICyWRzXnheUuIHD756S9g9XT0QqeR2l8k8L946VnTWLm3QmtpkS32c2ejfarvVnzkuJrYZyGZivN2hswz+PRxwresR8n/8NQOJ9hu9XVURL24owRKICQg5pD3lqRVL0MFxW+BJB/BZn+uSUFQMIwIDAQAB";

    //用户是否登陆过
    public boolean isLogin = false;
    public boolean hasNews = false;//是否有未读消息


    /**
     * Returns null until onCreate has assigned instance.
     */
    public static MyApplication getInstance() {
        return instance;
    }


    private ApplicationLike tinkerApplicationLike;//系统升级

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned right after super.onCreate so code reached from the later setup steps can
        // already call getInstance.
        instance = this;

        ImageLoader.getImageLoader(getApplicationContext());

        context = getApplicationContext();

        // The static survives for the whole process, so the helper is built only once.
        if (dbHelper == null) {
            dbHelper = new DbHelper(this);
        }

        initCrashHandler();
        //初始化友盟分享
        initUMShareConfig();

        //切换服务器
        changeUrl();

        // 设置开启日志
        JPushInterface.setDebugMode(true);
        // 初始化极光推送
        JPushInterface.init(this);

        // Stores "all" under the key add_all on every launch.
        PreferenceUtil.putValue("add_all", (Object) "all");

        // 手势密码: 超时后回到前台时验证
        new ForegroundMonitor().register(this, new GestureLock(this));


    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    /**
     * 根据本地保存的环境切换服务器地址
     */
    private void changeUrl() {
        // Reads the environment index saved under change_key, defaulting to 0. Each case loads a
        // host and port from preferences and falls back to the current Constants.ServerConfig
        // values, so with nothing saved the addresses stay as they are. An index outside 0 to 3
        // matches no case and leaves them untouched.
        switch ((Integer) PreferenceUtil.getValue("change_key", 0)) {
            case 0:
                //线上
                String online_url = (String) PreferenceUtil.getValue("online_url", Constants.ServerConfig.apiHost);
                String online_port = (String) PreferenceUtil.getValue("online_port", Constants.ServerConfig.apiPort);
                Constants.ServerConfig.apiHost = online_url;
                Constants.ServerConfig.apiPort = online_port;
                break;
            case 1:
                //准生产
                String zsc_url = (String) PreferenceUtil.getValue("zsc_url", Constants.ServerConfig.apiHost);
                String zsc_port = (String) PreferenceUtil.getValue("zsc_port", Constants.ServerConfig.apiPort);
                Constants.ServerConfig.apiHost = zsc_url;
                Constants.ServerConfig.apiPort = zsc_port;
                break;
            case 2:
                //测试
                String test_url = (String) PreferenceUtil.getValue("test_url", Constants.ServerConfig.apiHost);
                String test_port = (String) PreferenceUtil.getValue("test_port", Constants.ServerConfig.apiPort);
                Constants.ServerConfig.apiHost = test_url;
                Constants.ServerConfig.apiPort = test_port;
                break;
            case 3:
                //测试
                String test0_url = (String) PreferenceUtil.getValue("test_url", Constants.ServerConfig.apiHost);
                String test0_port = (String) PreferenceUtil.getValue("test_port", Constants.ServerConfig.apiPort);

                Constants.ServerConfig.apiHost = test0_url;
                Constants.ServerConfig.apiPort = test0_port;

                break;
        }

    }


    /**
     * 初始化友盟分享配置
     */
    private void initUMShareConfig() {
        // Sets the share SDK's debug flag and turns off its thread pool for queued work before
        // UMShareAPI.get initialises it with this context.
        Config.DEBUG = true;
        QueuedWork.isUseThreadPool = false;
        UMShareAPI.get(this);
        // The WeChat app id and secret come from string resources, so they follow the build's
        // resource set.
        PlatformConfig.setWeixin(getResources().getString(R.string.str_appid), getResources().getString(R.string.str_appsecret));
        //微信 appid appsecret
    }

    /**
     * 系统升级
     */
    private void initTinker() {
        // 我们可以从这里获得Tinker加载过程的信息
        tinkerApplicationLike = TinkerPatchApplicationLike.getTinkerPatchApplicationLike();

        // 初始化TinkerPatch SDK
        TinkerPatch.init(tinkerApplicationLike)
                .reflectPatchLibrary()
                .setPatchRollbackOnScreenOff(true)
                .setPatchRestartOnSrceenOff(true)
                .setFetchPatchIntervalByHours(3);

        // 每隔3个小时(通过setFetchPatchIntervalByHours设置)去访问后台是否有更新
        TinkerPatch.with().fetchPatchUpdateAndPollWithInterval();
    }

    /**
     * Only the construction has an effect here, because no reference to the reporter is kept.
     */
    private void initCrashHandler() {
        new CrashReporter(getApplicationContext());
    }

    /**
     * Runs before onCreate, and MultiDex.install must happen here so classes in secondary dex
     * files can load during onCreate.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
