/*
 * Debug screen for choosing the server host and port: one of three preset environments whose host
 * and port are read from text already in the layout, or a custom pair typed into two fields. The
 * choice is stored through PreferenceUtil. KEY_CHANGE holds 0 for the online preset, 1 for zsc, 2
 * for the 182 preset and 3 for custom input, alongside the matching URL and port keys. On opening,
 * the saved choice is restored into the radio buttons and info text. Confirming saves any typed
 * values and asks for a restart, which removes the user info and kills the process.
 */
package com.albeza.albeza_v2.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.AppConfig;
import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.PreferenceUtil;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.dialog.CustomDialog;
import com.albeza.v2_library.dialog.DialogHelper;

public class TestUpdateIPAct extends Activity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Read in onCreate with 0, the online preset, as the default when nothing is saved.
     */
    public static final String KEY_CHANGE = "change_key";

    /**
     * Shared by the 182 preset and custom input; onCreate reads these two keys back only for
     * choice 3.
     */
    public static final String KEY_TEST_URL = "test_url";
    public static final String KEY_TEST_PORT = "test_port";

    public static final String KEY_ZSC_URL = "zsc_url";
    public static final String KEY_ZSC_PORT = "zsc_port";

    public static final String KEY_ONLINE_URL = "online_url";
    public static final String KEY_ONLINE_PORT = "online_port";


    TextView msgView;
    TextView url182View;
    TextView port182View;
    TextView urlZscView;
    TextView portZscView;
    TextView urlOnlineView;
    TextView portOnlineView;

    RadioGroup envGroup;
    RadioButton radio182;
    RadioButton radioZsc;
    RadioButton radioOnline;


    private EditText urlInput;
    private EditText portInput;
    //保存
    private Button confirmButton;
    private CustomDialog restartDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.test_update_ip);

        msgView = (TextView) findViewById(R.id.msg);
        urlInput = (EditText) findViewById(R.id.et_address);
        portInput = (EditText) findViewById(R.id.et_port);

        url182View = (TextView) findViewById(R.id.url_182);
        port182View = (TextView) findViewById(R.id.port_182);

        urlZscView = (TextView) findViewById(R.id.url_zsc);
        portZscView = (TextView) findViewById(R.id.port_zsc);

        urlOnlineView = (TextView) findViewById(R.id.url_shengchan);
        portOnlineView = (TextView) findViewById(R.id.port_shengchan);

        confirmButton = (Button) findViewById(R.id.btn_OK);

        envGroup = (RadioGroup) findViewById(R.id.radiogroup);
        radio182 = (RadioButton) findViewById(R.id.rb_138);
        radioZsc = (RadioButton) findViewById(R.id.rb_zsc);
        radioOnline = (RadioButton) findViewById(R.id.rb_shengchan);


        envGroup.setOnCheckedChangeListener(this);

        // Preset hosts and ports come from the layout's text, so they can only be read once the
        // views are found; radio clicks save these copies.
        cachedUrl182 = url182View.getText().toString();
        cachedPort182 = port182View.getText().toString();
        cachedUrlZsc = urlZscView.getText().toString();
        cachedPortZsc = portZscView.getText().toString();
        cachedUrlOnline = urlOnlineView.getText().toString();
        cachedPortOnline = portOnlineView.getText().toString();


        // A stored value outside 0 to 3 matches no case, leaving every radio unchecked and the
        // info text as the layout set it.
        int radioResId = (Integer) PreferenceUtil.getValue(KEY_CHANGE, 0);
        switch (radioResId) {
            case 0:
                showServerInfo(cachedUrlOnline, cachedPortOnline);
                radioOnline.setChecked(true);
                break;
            case 1:
                showServerInfo(cachedUrlZsc, cachedPortZsc);
                radioZsc.setChecked(true);
                break;
            case 2:
                showServerInfo(cachedUrl182, cachedPort182);
                radio182.setChecked(true);
                break;
            case 3:
                // The custom choice reloads the typed pair, falling back to the built-in server
                // config when unset, and shows it in both the fields and the info text.
                String cachedUrl = (String) PreferenceUtil.getValue(KEY_TEST_URL, Constants.ServerConfig.apiHost);
                String cachedPort = (String) PreferenceUtil.getValue(KEY_TEST_PORT, Constants.ServerConfig.apiPort);
                urlInput.setText(cachedUrl);
                portInput.setText(cachedPort);
                showServerInfo(cachedUrl, cachedPort);
                radio182.setChecked(false);
                radioZsc.setChecked(false);
                radioOnline.setChecked(false);
                break;
        }

        confirmButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                //说明输入框有数据，优先使用输入框的数据
                String edUrl = urlInput.getText().toString().trim();
                String edPort = portInput.getText().toString().trim();
                // Either field being non-empty counts as custom input, so both are saved even if
                // one is empty. With both empty, nothing is saved and the radio choice already
                // stored stands.
                if (!TextUtils.isEmpty(edUrl) || !TextUtils.isEmpty(edPort)) {

                    //显示当前连接到的服务器信息
                    showServerInfo(edUrl, edPort);

                    //保存此次使用的信息
                    PreferenceUtil.putValue(KEY_CHANGE, 3);
                    PreferenceUtil.putValue(KEY_TEST_URL, edUrl);
                    PreferenceUtil.putValue(KEY_TEST_PORT, edPort);

                    //取消 radioButton 选中
                    radio182.setChecked(false);
                    radioZsc.setChecked(false);
                    radioOnline.setChecked(false);
                }

                // The restart prompt appears even when no field was filled.
                showRestartDialog();

            }
        });


    }

    private String cachedUrl182;
    private String cachedPort182;
    private String cachedUrlZsc;
    private String cachedPortZsc;
    private String cachedUrlOnline;
    private String cachedPortOnline;


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Acts only while the button is pressed, so the programmatic setChecked calls in onCreate
        // do not rewrite the stored choice.
        if (group.findViewById(checkedId).isPressed()) {
            switch (checkedId) {
                case R.id.rb_138:
                    showServerInfo(cachedUrl182, cachedPort182);
                    // The 182 preset writes its pair to the test keys, the same keys custom input
                    // uses, while zsc and online write their own keys.
                    PreferenceUtil.putValue(KEY_CHANGE, 2);
                    PreferenceUtil.putValue(KEY_TEST_URL, cachedUrl182);
                    PreferenceUtil.putValue(KEY_TEST_PORT, cachedPort182);
                    break;
                case R.id.rb_zsc://zsc
                    showServerInfo(cachedUrlZsc, cachedPortZsc);
                    PreferenceUtil.putValue(KEY_CHANGE, 1);
                    PreferenceUtil.putValue(KEY_ZSC_URL, cachedUrlZsc);
                    PreferenceUtil.putValue(KEY_ZSC_PORT, cachedPortZsc);
                    break;
                case R.id.rb_shengchan:
                    showServerInfo(cachedUrlOnline, cachedPortOnline);
                    PreferenceUtil.putValue(KEY_CHANGE, 0);
                    PreferenceUtil.putValue(KEY_ONLINE_URL, cachedUrlOnline);
                    PreferenceUtil.putValue(KEY_ONLINE_PORT, cachedPortOnline);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Builds the dialog once and reuses it; it is shown only if the activity is not finishing and
     * the dialog is not already visible.
     */
    private void showRestartDialog() {
        if (restartDialog == null) {
            // The confirm button removes the saved user info and ends the app's process, the
            // restart the dialog's message asks for.
            restartDialog = DialogHelper.showThreeButtonDialog(this, "温馨提醒",
                    "您已经切换当前的环境.请您重启应用以便生效！", "确  定", new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            restartDialog.cancel();
                            UserInfo.removeUserInfo();
                            Process.killProcess(Process.myPid());
                            System.exit(0);
                            finish();
                        }
                    });
        }
        if (restartDialog != null && !isFinishing() && !restartDialog.isShowing())
            restartDialog.show();
    }


    /**
     * Only updates the info text and changes no stored setting; it puts the appNo and team id from
     * AppConfig above the given host and port.
     */
    public void showServerInfo(String ip, String port){
        msgView.setText("appNo=" + AppConfig.getInstance().getAppNo() + "\nteam_id="+ AppConfig.getInstance().getTeamId() + "\n------当前ip地址信息------\nurl=" + ip + "\n" + "port=" + port);
    }
}
