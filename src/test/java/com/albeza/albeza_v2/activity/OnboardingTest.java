/*
 * Follows one merchant application across the onboarding screens, from the 进件 button on
 * IntoQueryActivity through basic data, the CompleteDataActivity hub, photos, business info,
 * settlement, rates and limits. Every screen is built by hand from the intent that the previous
 * screen started. Results go back to the screen that asked for them through deliver, and the hub
 * is cycled through pause and resume to pick up what the other screens stored. The static helpers
 * are package-visible, so other tests can reuse them.
 */
package com.albeza.albeza_v2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import backend.StandIn;

import com.albeza.albeza_v2.util.PreferenceUtil;
import com.albeza.albeza_v2.util.StatusHolder;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.LeftRightText;

import io.grpc.Server;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** A merchant application from 进件查询's 进件 through every step to submit, then listed and shown in its details. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    /**
     * The server is started before and stopped after every test, so each test gets a fresh one.
     */
    private Server server;

    @Before
    public void signIn() throws Exception {
        server = StandIn.start();
        signInAsSeededAgent();
    }

    /** The seeded first-level agent A1000, as the screens read it, with no application begun. */
    static void signInAsSeededAgent() {
        SeededAgent.signIn();
        StatusHolder.clearInstance();
        PreferenceUtil.remove("IntoPiecesInfo"); // no application left over from an earlier test
    }

    @After
    public void stop() throws InterruptedException {
        StandIn.stop(server);
    }

    /**
     * Runs the activity's full create-start-resume setup and returns it. A null intent is passed
     * through to Robolectric for screens opened with no extras.
     */
    static <T extends Activity> T open(Class<T> page, Intent intent) {
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    /**
     * Pops the next intent the screen started and fails the test if it targets a different class,
     * so each step also checks the navigation.
     */
    static Intent next(Activity from, Class<?> page) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Fields here are LabelEditText views, so text goes through setEditContent rather than
     * EditText.setText.
     */
    static void type(Activity activity, int id, String text) {
        ((LabelEditText) activity.findViewById(id)).setEditContent(text);
    }

    /** Basic data filled in and saved, which starts an application. */
    static BasicDataActivity fillBasicData(Intent intent) {
        // Fills the four fields and saves. The hub opened next (see the test) starts with this SN
        // already in its SN field.
        BasicDataActivity basic = open(BasicDataActivity.class, intent);
        type(basic, R.id.let_basic_phone, "13922223333");
        type(basic, R.id.let_basic_sno, "SN20002");
        type(basic, R.id.let_basic_legal_person, "张三");
        type(basic, R.id.let_basic_id_card, "440301199001011234");
        basic.findViewById(R.id.btn_basic_save).performClick();
        return basic;
    }

    /** Confirms the area picker that the last click opened. */
    static void confirmPicker() {
        // Only the newest popup window of the application is confirmed, so this must run right
        // after the click that opened the picker.
        PopupWindow picker = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        picker.getContentView().findViewById(R.id.tv_confirm).performClick();
    }

    /** Hands a screen's result back to the screen that started it. */
    static void deliver(Activity starter, Intent request, Activity page) {
        // Copies the finished screen's result code and intent into the starter's onActivityResult,
        // matched by the original request intent.
        shadowOf(starter).receiveResult(request, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
    }

    @Test
    public void applicationFromBasicDataToSubmitIsListedWithItsDetails() throws Exception {
        // Opened with no intent. One application already exists on the server before this test
        // adds another.
        IntoQueryActivity query = open(IntoQueryActivity.class, null);
        ListView list = query.findViewById(R.id.lv_into_query);
        StandIn.waitFor(() -> list.getAdapter().getCount() == 1);
        ((com.albeza.v2_library.view.TitleBar) query.findViewById(R.id.tb_into_query)).getRightTextView().performClick();

        BasicDataActivity basic = fillBasicData(next(query, BasicDataActivity.class));
        ActivityController<CompleteDataActivity> completeController =
                Robolectric.buildActivity(CompleteDataActivity.class, next(basic, CompleteDataActivity.class)).setup();
        CompleteDataActivity complete = completeController.get();
        assertEquals("SN20002", ((LabelEditText) complete.findViewById(R.id.let_sno)).getEditContent());

        // 影像件: a photo for every document
        complete.findViewById(R.id.hiv_data).performClick();
        // The request intent is kept so that the photo screen's result can later be delivered back
        // against it.
        Intent papersRequest = next(complete, PapersActivity.class);
        PapersActivity papers = open(PapersActivity.class, papersRequest);
        GridView grid = papers.findViewById(R.id.gv_paper_files);
        // Every grid cell gets its own three-byte temp file, returned as a RESULT_OK "filePath" as
        // if the image picker had chosen it.
        File dir = Files.createTempDirectory("papers").toFile();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            shadowOf(grid).performItemClick(i);
            Intent choose = next(papers, ChooseImageActivity.class);
            File photo = new File(dir, i + ".jpg");
            Files.write(photo.toPath(), new byte[]{1, 2, 3});
            shadowOf(papers).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("filePath", photo.getPath()));
        }
        papers.findViewById(R.id.btn_papers_complete).performClick();
        deliver(complete, papersRequest, papers);

        // 商户信息: name, area, type and industry
        complete.findViewById(R.id.hiv_bis_info).performClick();
        ActivityController<BisInfoActivity> bisController =
                Robolectric.buildActivity(BisInfoActivity.class, next(complete, BisInfoActivity.class)).setup();
        BisInfoActivity bis = bisController.get();
        // Waits until the business-info screen has stored a province in preferences, which the
        // area picker below depends on.
        StandIn.waitFor(() -> "广东省".equals(PreferenceUtil.getString("add_province")));
        type(bis, R.id.let_bisInfo_merchant_name, "张三的小吃店");
        type(bis, R.id.let_bisInfo_add_detail, "福田路1号");
        bis.findViewById(R.id.hiv_bisInfo_area).performClick();
        confirmPicker();
        bis.findViewById(R.id.hiv_bisInfo_merchant_type).performClick();
        // The merchant type is picked in two lists, first the type list and then the MCC list,
        // each taking row 0.
        SimpleListActivity types = open(SimpleListActivity.class, next(bis, SimpleListActivity.class));
        shadowOf((ListView) types.findViewById(R.id.lv_simple_list)).performItemClick(0);
        MccActivity mcc = open(MccActivity.class, next(types, MccActivity.class));
        shadowOf((ListView) mcc.findViewById(R.id.lv_simple_list)).performItemClick(0);
        // The screen is cycled through pause and resume before its type row is read, as happens on
        // return from the picker screens.
        bisController.pause().resume();
        assertEquals("个体商户", ((HorizontalItemView) bis.findViewById(R.id.hiv_bisInfo_merchant_type)).getRightText());
        bis.findViewById(R.id.btn_bisInfo_next).performClick();
        // The request is the hub's own started-for-result intent for BisInfoActivity, so the
        // business-info result lands on the hub.
        Intent bisRequest = shadowOf(complete).getNextStartedActivityForResult().intent;
        deliver(complete, bisRequest, bis);

        // 结算信息, which goes on to the rates and the limits
        SettlementActivity settlement = open(SettlementActivity.class, next(bis, SettlementActivity.class));
        type(settlement, R.id.let_settle_account_name, "张三");
        type(settlement, R.id.let_settle_account_number, "6228480000000000011");
        // Clicking the bank row looks up the bank for the typed account number, so the name
        // appears only after a reply.
        settlement.findViewById(R.id.lrt_settle_account_bank).performClick();
        LeftRightText bank = settlement.findViewById(R.id.lrt_settle_account_bank);
        StandIn.waitFor(() -> "中国农业银行".equals(bank.getRightText()));
        settlement.findViewById(R.id.lrt_settle_account_area).performClick();
        confirmPicker();
        settlement.findViewById(R.id.lrt_settle_account_zh).performClick();
        // The branch screen is started only once an asynchronous step finishes, so next() would
        // fail if called right away.
        StandIn.waitFor(() -> shadowOf(settlement).peekNextStartedActivity() != null);
        Intent bankRequest = next(settlement, SelectBankActivity.class);
        SelectBankActivity banks = open(SelectBankActivity.class, bankRequest);
        shadowOf((ListView) banks.findViewById(R.id.lv_select_branch)).performItemClick(0);
        deliver(settlement, bankRequest, banks);
        settlement.findViewById(R.id.btn_settle_next).performClick();
        // Settlement finishes itself after saving, and the rates screen it started is read after
        // that.
        StandIn.waitFor(settlement::isFinishing);

        ServiceRateActivity rates = open(ServiceRateActivity.class, next(settlement, ServiceRateActivity.class));
        rates.findViewById(R.id.btn_service_rate).performClick();
        ServiceLimitActivity limits = open(ServiceLimitActivity.class, next(rates, ServiceLimitActivity.class));
        limits.findViewById(R.id.btn_limit_complete).performClick();
        assertTrue(limits.isFinishing());

        // back on the hub: every row done, agreement ticked, a remark typed → submit
        completeController.pause().resume();
        type(complete, R.id.let_remarks, "无");
        Button submit = complete.findViewById(R.id.btn_data_submit);
        assertTrue(submit.isEnabled());
        submit.performClick();
        StandIn.waitFor(complete::isFinishing);
        assertEquals("进件提交成功", ShadowToast.getTextOfLatestToast());
        // A successful submit clears the saved application from preferences.
        assertNull(PreferenceUtil.getIntoPiecesInfo());

        IntoQueryActivity after = open(IntoQueryActivity.class, null);
        ListView afterList = after.findViewById(R.id.lv_into_query);
        // The list now has the earlier application plus the one just submitted.
        StandIn.waitFor(() -> afterList.getAdapter().getCount() == 2);
        // Row 0 is expected to be the new application, since its phone, SN and name are checked
        // below.
        shadowOf(afterList).performItemClick(0);
        DataDetailsActivity details = open(DataDetailsActivity.class, next(after, DataDetailsActivity.class));
        // The details come in asynchronously. The getters are read only after the rates arrive,
        // and the photo, quota and extra-photo checks rely on them being loaded by then.
        StandIn.waitFor(() -> details.getRates() != null);
        assertEquals("13922223333", ((LabelEditText) details.findViewById(R.id.let_into_query_phone)).getEditContent());
        assertEquals("SN20002", ((LabelEditText) details.findViewById(R.id.let_into_query_sno)).getEditContent());
        assertEquals("张三的小吃店", details.getOtherInfo().text16);
        assertEquals("0.55", details.getRates()[0].text8);
        assertEquals(6, details.getPhotos().length);
        assertEquals("200000", details.getQuotas()[0].text11);
        assertFalse(details.getExtraPhotos().length == 0);
        // The rates list adapter is filled through the main looper, so the looper is drained
        // before its three rows are counted.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(3, ((ListView) details.findViewById(R.id.lv_intoQuery_rate)).getAdapter().getCount());
        assertEquals("张三的小吃店", ((LabelEditText) details.findViewById(R.id.let_bisInfo_merchant_name)).getEditContent());
    }
}
