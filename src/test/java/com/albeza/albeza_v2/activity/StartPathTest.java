/*
 * Runs the app's start path with Robolectric: splash, guide pages, login and the main screen, each
 * opened from the intent that the previous screen started. Most tests run against a StandIn gRPC
 * server that the test starts itself; tearDown stops it only when one was started. Other tests
 * cover leaving the main screen, a refused update download served by a local HTTP server, login
 * refusals, a denied storage permission and the address entered on the setting screen. The helpers
 * chain screens together: open builds the activity that an intent names, and login grants storage,
 * types credentials and waits for the screen to finish.
 */
package com.albeza.albeza_v2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import backend.StandIn;

import com.albeza.albeza_v2.app.MyApplication;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.PreferenceUtil;
import com.albeza.albeza_v2.util.UserSession;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.dialog.CustomDialog;
import com.albeza.v2_library.view.HorizontalItemView;

import com.sun.net.httpserver.HttpServer;

import io.grpc.Server;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Splash, guide, login and the main screen, against the stand-in back end. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    /**
     * Passed to onRequestPermissionsResult with request code 100, with one grant result for each
     * entry.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private Server server;

    @After
    public void tearDown() throws InterruptedException {
        // Resets this preference after every test, whether or not the test started a server.
        PreferenceUtil.putValue("change_key", 0);
        // Only some tests start a StandIn server; the others leave server null.
        if (server != null) {
            StandIn.stop(server);
        }
    }

    @Test
    public void firstStartGoesThroughGuideAndLoginToTheAgentsMainScreen() throws Exception {
        server = StandIn.start();
        // Marks the app as started for the first time, which this test expects to route the splash
        // to the guide pages. It also stores false under U1000_N1 before any screen reads it.
        PreferenceUtil.putValue("isFirst", true);
        PreferenceUtil.putValue("U1000_N1", false);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two seconds of looper time let any delayed work of the splash run before its started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Activity guide = open(shadowOf(splash).getNextStartedActivity());
        assertTrue(guide instanceof GuidePageActivity);
        ViewPager pager = guide.findViewById(R.id.id_page);
        // Jumps to the last guide page, where the ok button is clicked; the assertion then checks
        // that the click cleared isFirst.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        guide.findViewById(R.id.id_ok).performClick();
        assertFalse((Boolean) PreferenceUtil.getValue("isFirst", true));

        Activity main = open(login(open(shadowOf(guide).getNextStartedActivity()), "13800000001"));
        TextView merchants = main.findViewById(R.id.tv_myBis_count);
        Intent[] notice = {null};
        // getNextStartedActivity removes each intent it returns, so once the popup's intent is
        // found it is kept in notice[0] and later polls do not look again. The wait ends only when
        // the merchant count is shown and the popup intent has been seen.
        StandIn.waitFor(() -> merchants.getText().length() > 0
                && (notice[0] != null || (notice[0] = started(main, PopupNoticeInfoDialogAct.class)) != null));
        Activity popup = open(notice[0]);
        assertEquals("系统升级通知", ((TextView) popup.findViewById(R.id.tv_notice_title)).getText().toString());
        popup.findViewById(R.id.btn_notice_ok).performClick();
        assertTrue(popup.isFinishing());
        // The counts are read after the popup is closed, but they were already filled when the
        // wait above ended.
        assertEquals("8", merchants.getText().toString());
        assertEquals("2", ((TextView) main.findViewById(R.id.tv_newBis_count)).getText().toString());
        assertEquals("350.00", ((TextView) main.findViewById(R.id.tv_todayTrade_count)).getText().toString());
        main.findViewById(R.id.tab_manage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView balance = main.findViewById(R.id.tv_balance);
        TextView subsidies = main.findViewById(R.id.tv_subsidiesBalance);
        TextView history = main.findViewById(R.id.tv_history_fenrun);
        HorizontalItemView applications = main.findViewById(R.id.hiv_device);
        // The wait covers all four views, so no assertion below reads a view that is still empty.
        StandIn.waitFor(() -> balance.getText().length() > 0 && subsidies.getText().length() > 0 && history.getText().length() > 0
                && !TextUtils.isEmpty(applications.getRightText()));
        assertEquals("1200.00", balance.getText().toString());
        assertEquals("300.00", subsidies.getText().toString());
        assertEquals("13.88", history.getText().toString());
        assertEquals(main.getString(R.string.str_pendingmsg) + "2", applications.getRightText());
    }

    @Test
    public void backOnTheMainScreenAsksBeforeLeaving() throws Exception {
        server = StandIn.start();
        // Agent numbers are saved directly into UserInfo instead of logging in, so MainActivity
        // can be set up without going through the login screen.
        UserInfo.getInstance().setAgentNo("A1000");
        UserInfo.getInstance().setOneAgentNo("A1000");
        UserInfo.saveUserInfo();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A full down-and-up back press; the screen must show a CustomDialog rather than finish.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof CustomDialog && d.isShowing()));
    }

    @Test
    public void aRecreatedMainScreenShowsItsOneSaleFragment() throws Exception {
        server = StandIn.start();
        SeededAgent.signIn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Recreation restores saved fragments, and the filter below expects exactly one tagged
        // sale_fragment, so a second copy added on recreate would fail the test.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> sales = controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> "sale_fragment".equals(f.getTag())).collect(Collectors.toList());
        assertEquals(1, sales.size());
        assertTrue(sales.get(0).isVisible());
    }

    @Test
    public void aMainScreenLeftBeforeItsQueriesAnswerDropsTheAnswers() throws Exception {
        server = StandIn.start();
        SeededAgent.signIn();
        // This task is queued on AsyncTask's serial executor and blocks on the latch, so any
        // AsyncTask work the main screen starts on that executor waits behind it.
        CountDownLatch queued = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                queued.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.tab_manage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
        // The queued work is released only after destroy, so any answers arrive for a destroyed
        // screen; none of them may show a toast.
        queued.countDown();
        StandIn.stop(server);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void anUpdateWhoseDownloadIsRefusedClosesItsProgressDialogAndInstallsNothing() throws Exception {
        // A local HTTP server on the loopback address and a free port; every path answers 404 with
        // no body, which is what the length -1 means.
        HttpServer files = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        files.createContext("/", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        files.start();
        // Sets the session's update type and a download URL that points at the 404 server above.
        UserSession.updateType = "2";
        UserSession.downloadUrl = "http://127.0.0.1:" + files.getAddress().getPort() + "/albeza.apk";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Drains the intent the login screen starts on setup, so the final null check sees only
        // what the update path started.
        shadowOf(login).getNextStartedActivity();
        UserSession.showUpdateDialog(login);
        ((CustomDialog) ShadowDialog.getLatestDialog()).getOkButton().performClick();
        // The dialog shown after the update dialog's ok button is taken as the download's progress
        // dialog, and the 404 must close it.
        Dialog progress = ShadowDialog.getLatestDialog();
        StandIn.waitFor(() -> !progress.isShowing());
        files.stop(0);
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void unknownLoginNameIsRefusedAndStaysOnLogin() throws Exception {
        server = StandIn.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Drains the setup intent, so the null check at the end only sees what a login would have
        // started.
        shadowOf(login).getNextStartedActivity();
        type(login, "13900000009", "secret");
        login.findViewById(R.id.btn_login_confirm).performClick();
        // The refusal arrives asynchronously, so the test waits for any toast before checking its
        // text.
        StandIn.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void deniedStoragePermissionClosesTheLoadingDialogAndSaysSo() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The login screen shows a dialog right after setup; both denials below must close it and
        // toast permission_denied.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        login.onRequestPermissionsResult(100, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(login.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void malformedPhoneIsCheckedBeforeAnyRequest() throws Exception {
        // A bare socket on a free loopback port acts as the back end: it never answers and only
        // shows whether a connection was made.
        try (ServerSocket backEnd = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Constants.ServerConfig.apiHost = "127.0.0.1";
            Constants.ServerConfig.apiPort = String.valueOf(backEnd.getLocalPort());
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            // Seven digits, which the form must refuse before sending anything.
            type(login, "1380000", "secret");
            login.findViewById(R.id.btn_login_confirm).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("请输入正确手机号或邮箱", ShadowToast.getTextOfLatestToast());
            // Waits up to one second for a connection; a timeout means no request was made, and
            // the screen must still be open.
            backEnd.setSoTimeout(1000);
            try {
                backEnd.accept().close();
                throw new AssertionError("a request was sent");
            } catch (SocketTimeoutException expected) {
                assertFalse(login.isFinishing());
            }
        }
    }

    @Test
    public void addressStoredOnTheSettingScreenIsUsedOnTheNextStart() throws Exception {
        server = StandIn.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(login).getNextStartedActivity();
        // An empty name with this password opens the server setting screen instead of logging in,
        // as the next assertion checks.
        type(login, "", "#*apptype*#");
        login.findViewById(R.id.btn_login_confirm).performClick();
        Activity setting = open(shadowOf(login).getNextStartedActivity());
        assertTrue(setting instanceof TestUpdateIPAct);
        ((EditText) setting.findViewById(R.id.et_address)).setText("127.0.0.1");
        ((EditText) setting.findViewById(R.id.et_port)).setText(String.valueOf(server.getPort()));
        setting.findViewById(R.id.btn_OK).performClick();

        // Overwrites the address held in memory, then runs the application's onCreate again. The
        // login below reaches the StandIn server only if onCreate loaded the address saved on the
        // setting screen.
        Constants.ServerConfig.apiHost = "api.example";
        Constants.ServerConfig.apiPort = "27009";
        ((MyApplication) RuntimeEnvironment.getApplication()).onCreate();
        Intent next = login(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13800000001");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Logs in with the given name once the storage permission is granted; the screen opened next. */
    private static Intent login(Activity login, String name) throws InterruptedException {
        // Drops any intent already started, so the intent returned at the end is the one the login
        // starts.
        shadowOf(login).getNextStartedActivity();
        // The grant is set on the application and reported to the screen with request code 100,
        // the same code as in the denied case.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        login.onRequestPermissionsResult(100, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        type(login, name, "123456");
        login.findViewById(R.id.btn_login_confirm).performClick();
        // The wait ends once the login screen finishes, and the next started screen is then read
        // from its queue.
        StandIn.waitFor(login::isFinishing);
        return shadowOf(login).getNextStartedActivity();
    }

    /** The intent of the given screen among those the activity has opened, or null. */
    private static Intent started(Activity from, Class<? extends Activity> screen) {
        // Each call takes the next intent off the queue, so intents before a match are lost to
        // later callers, and a miss drains the whole queue.
        for (Intent intent = shadowOf(from).getNextStartedActivity(); intent != null; intent = shadowOf(from).getNextStartedActivity()) {
            if (screen.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    private static void type(Activity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // Loads the class the intent names; asSubclass throws ClassCastException if it is not an
        // Activity. The intent is passed on so the new screen sees its extras.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
