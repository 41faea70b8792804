/*
 * Gives each screen a fixed start-up order and shared helpers: a loading dialog built once per
 * activity, a single reused toast that can be shown from any thread, page opening through
 * ActivityUtils, and setters for LeftRightText rows. Subclasses supply the layout and wire views
 * and listeners in the two init hooks.
 */
package com.albeza.albeza_v2.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.albeza.albeza_v2.util.SecureStore;
import com.albeza.v2_library.AppResources;
import com.albeza.v2_library.image.ActivityUtils;
import com.albeza.v2_library.view.LeftRightText;

/**
 * The base of the app's screens: onCreate sets activity, extras (the starter's bundle, may be null)
 * and secureStore, then shows getLayoutId() and calls initView() and initListener().
 */
public abstract class ABBaseActivity extends AppCompatActivity {

    protected Activity activity;
    protected Bundle extras;
    protected SecureStore secureStore;
    private ProgressDialog progressDialog;
    private Toast toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        extras = getIntent().getExtras();
        secureStore = new SecureStore(this);
        // setContentView must precede initView, or the findView calls made there would find no
        // views.
        setContentView(getLayoutId());
        initView();
        initListener();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initListener();

    /**
     * Empty hook a subclass may override; this class never calls it.
     */
    protected void refresh(int action) {
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        // The cast is unchecked: the caller's expected type decides T, and a mismatch throws
        // ClassCastException where the result is assigned.
        return (T) findViewById(id);
    }

    public void showLoading() {
        showLoading(getString(AppResources.Strings.loading));
    }

    /** Built once, so a message passed on a later call is ignored, as in ABBaseFragment. */
    public void showLoading(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(message);
            progressDialog.setCancelable(true);
        }
        // Not shown on a finishing activity, whose window may already be going away.
        if (!isFinishing()) progressDialog.show();
    }

    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        // Dismissing before the activity is destroyed keeps the dialog's window from outliving it.
        if (progressDialog != null) progressDialog.dismiss();
        super.onDestroy();
    }

    public void showToast(final String msg) {
        // Posted to the UI thread so network callbacks may call it; one Toast is reused, so a new
        // message replaces the one on screen.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (toast == null) {
                    toast = Toast.makeText(activity, msg, Toast.LENGTH_LONG);
                } else {
                    toast.setText(msg);
                    toast.setDuration(Toast.LENGTH_SHORT);
                }
                toast.show();
            }
        });
    }

    public void openPage(Class<?> page) {
        openPage(page, null, -1);
    }

    public void openPage(Class<?> page, Bundle bundle) {
        openPage(page, bundle, -1);
    }

    public void openPage(Class<?> page, int requestCode) {
        openPage(page, null, requestCode);
    }

    public void openPage(Class<?> page, Bundle bundle, int requestCode) {
        // The shorter overloads pass a null bundle and requestCode -1.
        ActivityUtils.startActivity(this, page, bundle, requestCode);
    }

    /** Closes every screen of the app. */
    public void exitApp() {
        finishAffinity();
    }

    protected void setRightText3(int id, String text) {
        ((LeftRightText) findViewById(id)).setRightText(text);
    }

    protected void setRightTextWithColor(int id, String text, int colorRes) {
        ((LeftRightText) findViewById(id)).setRightTextWithColor(text, colorRes);
    }
}
