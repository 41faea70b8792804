/*
 * Runs the app end to end under Robolectric against a StandInBackend server. It stores the
 * server's address in preferences and re-creates MyApplication so it picks that address up. It
 * then drives each screen in turn, taking each activity's next started Intent and launching it.
 * After each screen settles, it prints the visible texts. The main looper is idled by hand
 * throughout, and StandIn.waitFor polls until gRPC results have reached the views.
 */
package com.albeza.albeza_v2;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.StandIn;
import backend.StandInBackend;

import com.albeza.albeza_v2.activity.GuidePageActivity;
import com.albeza.albeza_v2.activity.PopupNoticeInfoDialogAct;
import com.albeza.albeza_v2.activity.SplashActivity;
import com.albeza.albeza_v2.app.MyApplication;
import com.albeza.albeza_v2.guidepage.PageFragmentAdapter;
import com.albeza.albeza_v2.util.PreferenceUtil;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.view.HorizontalItemView;

import io.grpc.Server;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The program's start (README): the stand-in back end on a free loopback port, the app's own server
 * setting pointed at it, then the app from its launcher screen through the guide and the login of
 * the seeded agent to the main screen, printing what each screen shows. Run it with
 * {@code mvn -B -q test -Dtest=StartApp}; the login name and password can be given with
 * -Dlogin=... -Dpassword=....
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Both storage permissions, granted to the app and reported back to the login screen as
     * granted.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void run() throws Exception {
        // Port 0 lets the server choose a free port; getPort gives the one it took.
        Server server = StandInBackend.start(0);
        System.out.println("stand-in back end on 127.0.0.1:" + server.getPort());
        try {
            // What TestUpdateIPAct stores for a typed address; MyApplication.changeUrl() reads it
            // on the next start.
            PreferenceUtil.putValue("change_key", 3);
            // Host and port are stored separately; the port is a string.
            PreferenceUtil.putValue("test_url", "127.0.0.1");
            PreferenceUtil.putValue("test_port", String.valueOf(server.getPort()));
            ((MyApplication) RuntimeEnvironment.getApplication()).onCreate();

            // setup drives the activity through create, start and resume, so the splash screen is
            // running when its Intent is sent.
            Activity splash = show(Robolectric.buildActivity(SplashActivity.class, launcher()).setup().get());
            // Moves the paused looper's clock forward two seconds, so that delayed posts from the
            // splash screen, such as starting the next screen, run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

            Activity guide = next(splash);
            // The guide is shown only if the splash screen chose it; otherwise the activity it
            // opened is taken to be the login screen.
            if (guide instanceof GuidePageActivity) {
                ViewPager pager = guide.findViewById(R.id.id_page);
                // Each page is made current and the looper idled, so its fragment view exists
                // before getPage(page).getView() is printed.
                for (int page = 0; page < pager.getAdapter().getCount(); page++) {
                    pager.setCurrentItem(page);
                    shadowOf(Looper.getMainLooper()).idle();
                    print("GuidePageActivity page " + (page + 1) + ":", ((PageFragmentAdapter) pager.getAdapter()).getPage(page).getView());
                }
                guide.findViewById(R.id.id_ok).performClick();
                guide = next(guide);
            }
            // final so the lambda passed to waitFor can use it.
            final Activity login = guide;
            ((EditText) login.findViewById(R.id.et_login_phone)).setText(System.getProperty("login", "13800000001"));
            ((EditText) login.findViewById(R.id.et_login_password)).setText(System.getProperty("password", "123456"));
            show(login);
            // The storage permission the screen asks for, granted; then the version check runs.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
            // Request code 100 is passed, with a result for each permission in STORAGE order.
            login.onRequestPermissionsResult(100, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
            // getNextStartedActivity removes each Intent it returns, so this loop empties the
            // queue; the later next(login) then sees only what the login click opens.
            while (shadowOf(login).getNextStartedActivity() != null) {
                // the permission request, answered above
            }
            login.findViewById(R.id.btn_login_confirm).performClick();
            // Either outcome ends the wait: finishing means the login went through, and a toast
            // means it was refused.
            StandIn.waitFor(() -> login.isFinishing() || ShadowToast.getLatestToast() != null);
            // On a refused login, the screen and the toast text are printed and the run stops
            // there.
            if (!login.isFinishing()) {
                show(login);
                System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
                return;
            }

            final Activity main = next(login);
            final TextView merchants = main.findViewById(R.id.tv_myBis_count);
            final List<Intent> opened = new ArrayList<>();
            StandIn.waitFor(() -> {
                // Intents are drained into opened on every poll, because reading one removes it,
                // and the popup may be started before the merchant count is filled.
                for (Intent intent = shadowOf(main).getNextStartedActivity(); intent != null; intent = shadowOf(main).getNextStartedActivity()) {
                    opened.add(intent);
                }
                // Waits for both the merchant count text and a started popup screen.
                return merchants.getText().length() > 0 && opened.stream().anyMatch(StartApp::isPopup);
            });
            show(main);
            // Opens the manage tab, whose balance and profit fields then fill from the server.
            main.findViewById(R.id.tab_manage).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            final int[] filled = {R.id.tv_balance, R.id.tv_profit, R.id.tv_subsidiesBalance, R.id.tv_history_fenrun};
            final HorizontalItemView applications = main.findViewById(R.id.hiv_device);
            // All four text views must be non-empty, and the device item must have a right-hand
            // text.
            StandIn.waitFor(() -> {
                for (int id : filled) {
                    if (((TextView) main.findViewById(id)).getText().length() == 0) {
                        return false;
                    }
                }
                return !TextUtils.isEmpty(applications.getRightText());
            });
            show(main);
            // Popup screens are launched and printed; any other screen the main activity started
            // is only named.
            for (Intent intent : opened) {
                if (isPopup(intent)) {
                    show(open(intent));
                } else {
                    System.out.println("MainActivity also opened " + intent.getComponent().getShortClassName());
                }
            }
        } finally {
            StandIn.stop(server);
        }
    }

    private static boolean isPopup(Intent intent) {
        return intent.getComponent().getClassName().equals(PopupNoticeInfoDialogAct.class.getName());
    }

    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    /** Starts the screen the given one opened last. */
    private static Activity next(Activity from) throws ClassNotFoundException {
        // Takes the Intent most recently started by from and still in the queue, and launches its
        // activity.
        return open(shadowOf(from).getNextStartedActivity());
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // The component's class name is loaded and checked to be an Activity before Robolectric
        // builds it with that Intent.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Activity show(Activity activity) {
        // Idles first so that posted work has updated the views before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        print(activity.getClass().getSimpleName() + ":", activity.getWindow().getDecorView());
        return activity;
    }

    /** The texts of the shown text views, in layout order. */
    private static void print(String heading, View root) {
        StringBuilder out = new StringBuilder(heading);
        collect(root, out);
        System.out.println(out);
    }

    private static void collect(View view, StringBuilder out) {
        // isShown also checks every ancestor, so a view inside a hidden parent is skipped along
        // with its children.
        if (view.getVisibility() != View.VISIBLE || !view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Newlines become spaces, so each screen prints on one line, e.g. [Balance] [10.00].
            out.append(" [").append(((TextView) view).getText().toString().replace('\n', ' ')).append(']');
        }
        // Children are visited in index order, which gives the layout order of the printout.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
