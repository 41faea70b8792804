/*
 * Checks the onboarding step screens one at a time. Before each test a server is started with
 * StandIn, the agent signs in through OnboardingTest, and basic data is filled in. That leaves a
 * saved IntoPiecesInfo draft with three Rate and six PaperFile entries in preferences and
 * CompleteDataActivity started. Each test opens a single step with OnboardingTest.open, where next
 * returns the started Intent rather than a screen. It then checks that the step refuses bad input
 * with a toast and stays open, or saves to PreferenceUtil and shows the values again when
 * reopened. Chooser results are handed back with OnboardingTest.deliver.
 */
package com.albeza.albeza_v2.activity;

import static com.albeza.albeza_v2.activity.OnboardingTest.next;
import static com.albeza.albeza_v2.activity.OnboardingTest.open;
import static com.albeza.albeza_v2.activity.OnboardingTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.webkit.WebView;

import backend.StandIn;

import com.albeza.albeza_v2.model.IntoPiecesInfo;
import com.albeza.albeza_v2.model.LimitInfo;
import com.albeza.albeza_v2.model.PaperFile;
import com.albeza.albeza_v2.model.RateInfo;
import com.albeza.albeza_v2.util.PreferenceUtil;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.LeftRightText;
import com.albeza.v2_library.view.TitleBar;

import io.grpc.Server;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Each onboarding step saves what it holds and shows it again, and refuses bad input. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingStepsTest {

    private Server server;

    @Before
    public void startApplication() throws Exception {
        server = StandIn.start();
        OnboardingTest.signInAsSeededAgent();
        // The returned intent is dropped; reaching CompleteDataActivity only proves basic data was
        // accepted and saved.
        next(OnboardingTest.fillBasicData(null), CompleteDataActivity.class);
    }

    @After
    public void stop() throws InterruptedException {
        StandIn.stop(server);
    }

    @Test
    public void basicDataIsKeptAndAnEmptyFieldIsRefused() {
        BasicDataActivity again = open(BasicDataActivity.class, null);
        assertEquals("张三", ((LabelEditText) again.findViewById(R.id.let_basic_legal_person)).getEditContent());
        assertEquals(3, PreferenceUtil.getList("Rate").size());
        assertEquals(6, PreferenceUtil.getList("PaperFile").size());

        // Emptying one field and saving is refused, and the saved ID number is unchanged, so
        // nothing is written before the check passes.
        type(again, R.id.let_basic_id_card, "");
        again.findViewById(R.id.btn_basic_save).performClick();
        assertEquals("资料填写不完整", ShadowToast.getTextOfLatestToast());
        assertFalse(again.isFinishing());
        assertEquals("440301199001011234", PreferenceUtil.getIntoPiecesInfo().getIdCardNo());
    }

    @Test
    public void bisInfoRefusesAnEmptyOrNonChineseNameAndKeepsWhatWasTyped() {
        BisInfoActivity bis = open(BisInfoActivity.class, null);
        // An empty name and a name without Chinese characters get different toasts, and neither
        // starts the next screen.
        bis.findViewById(R.id.btn_bisInfo_next).performClick();
        assertEquals("请填写有效的商户名称", ShadowToast.getTextOfLatestToast());
        type(bis, R.id.let_bisInfo_merchant_name, "Shop One");
        bis.findViewById(R.id.btn_bisInfo_next).performClick();
        assertEquals("商户名称，必须为中文汉字", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(bis).getNextStartedActivity());

        type(bis, R.id.let_bisInfo_merchant_name, "张三的小吃店");
        type(bis, R.id.let_bisInfo_add_detail, "福田路1号");
        // The back action saves what was typed, even though next was never accepted, and a
        // reopened screen shows it.
        bis.onLeftClick(null);
        BisInfoActivity again = open(BisInfoActivity.class, null);
        assertEquals("张三的小吃店", ((LabelEditText) again.findViewById(R.id.let_bisInfo_merchant_name)).getEditContent());
    }

    @Test
    public void settlementShowsTheBackEndsRefusalsAndKeepsThePublicAccountType() throws Exception {
        PreferenceUtil.putString("add_province", "广东省"); // the business area range, as BisInfo keeps it
        PreferenceUtil.putString("add_ci_ty", "深圳市");
        PreferenceUtil.putString("add_all", "");
        SettlementActivity settlement = open(SettlementActivity.class, null);
        // A four-digit number makes the bank lookup reply with the invalid-card toast.
        type(settlement, R.id.let_settle_account_number, "1234");
        settlement.findViewById(R.id.lrt_settle_account_bank).performClick();
        StandIn.waitFor(() -> "银行卡号无效".equals(ShadowToast.getTextOfLatestToast()));

        // a known account under another holder's name fails the back end's check
        type(settlement, R.id.let_settle_account_name, "李四");
        type(settlement, R.id.let_settle_account_number, "6228480000000000011");
        settlement.findViewById(R.id.lrt_settle_account_bank).performClick();
        LeftRightText bank = settlement.findViewById(R.id.lrt_settle_account_bank);
        // The bank name is filled asynchronously from the card number.
        StandIn.waitFor(() -> "中国农业银行".equals(bank.getRightText()));
        settlement.findViewById(R.id.lrt_settle_account_area).performClick();
        OnboardingTest.confirmPicker();
        settlement.findViewById(R.id.lrt_settle_account_zh).performClick();
        StandIn.waitFor(() -> shadowOf(settlement).peekNextStartedActivity() != null);
        Intent bankRequest = next(settlement, SelectBankActivity.class);
        SelectBankActivity banks = open(SelectBankActivity.class, bankRequest);
        // Picking the first branch sets RESULT_OK, which deliver then hands back to the settlement
        // screen.
        shadowOf((ListView) banks.findViewById(R.id.lv_select_branch)).performItemClick(0);
        assertEquals(Activity.RESULT_OK, shadowOf(banks).getResultCode());
        OnboardingTest.deliver(settlement, bankRequest, banks);
        settlement.findViewById(R.id.btn_settle_next).performClick();
        // The back end rejects the name and account pair on next, and the screen stays open.
        StandIn.waitFor(() -> "账户名与结算账号不符".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(settlement.isFinishing());

        RadioGroup type = settlement.findViewById(R.id.rgp_into_account_type);
        // The second radio button is the public account type; the back action saves it with the
        // card number, and a reopened screen checks that button again.
        type.getChildAt(1).performClick();
        settlement.onLeftClick(null);
        IntoPiecesInfo saved = PreferenceUtil.getIntoPiecesInfo();
        assertEquals("对公", saved.getAccountType());
        assertEquals("6228480000000000011", saved.getAccountNo());
        SettlementActivity again = open(SettlementActivity.class, null);
        assertTrue(((RadioButton) ((RadioGroup) again.findViewById(R.id.rgp_into_account_type)).getChildAt(1)).isChecked());
    }

    @Test
    public void aSavedCityOutsideTheSavedProvinceOffersTheWholeAreaList() {
        // The saved city is not in the saved province, so the picker offers the whole area list
        // and its first entry is accepted.
        PreferenceUtil.putString("add_province", "上海市");
        PreferenceUtil.putString("add_ci_ty", "深圳市");
        PreferenceUtil.putString("add_all", "");
        SettlementActivity settlement = open(SettlementActivity.class, null);
        settlement.findViewById(R.id.lrt_settle_account_area).performClick();
        OnboardingTest.confirmPicker();
        assertEquals("北京市-北京市-东城区", ((LeftRightText) settlement.findViewById(R.id.lrt_settle_account_area)).getRightText());
    }

    @Test
    public void anAreaPickedAfterTheAddressRangeFailedToLoadFillsTheAreaRow() throws Exception {
        // With the server stopped, the address range load fails and "add_all" becomes "all". An
        // area picked afterwards still fills the row with the list's first entry.
        StandIn.stop(server);
        BisInfoActivity bis = open(BisInfoActivity.class, null);
        StandIn.waitFor(() -> "all".equals(PreferenceUtil.getString("add_all")));
        bis.findViewById(R.id.hiv_bisInfo_area).performClick();
        OnboardingTest.confirmPicker();
        assertEquals("北京市-北京市-东城区", ((HorizontalItemView) bis.findViewById(R.id.hiv_bisInfo_area)).getRightText());
    }

    @Test
    public void theIndustryListIsEmptyBeforeAMerchantTypeIsChosen() {
        // An empty MerType gives an empty industry list.
        MccActivity mcc = open(MccActivity.class, new Intent().putExtra("MerType", ""));
        assertEquals(0, ((ListView) mcc.findViewById(R.id.lv_simple_list)).getAdapter().getCount());
    }

    @Test
    public void aPerTransactionAmountEditIsSaved() {
        ServiceRateActivity rates = open(ServiceRateActivity.class, null);
        ListView list = rates.findViewById(R.id.lv_service_rate);
        ((EditText) list.getAdapter().getView(2, null, list).findViewById(R.id.et_amount1)).setText("5");
        rates.findViewById(R.id.btn_service_rate).performClick();
        List<RateInfo> saved = PreferenceUtil.getList("Rate");
        assertEquals("5", saved.get(2).getSingle_num_amount());
        assertEquals("0.55", saved.get(0).getRate());
    }

    @Test
    public void anIncompleteLimitIsRefusedAndACompleteOneSaved() {
        ServiceLimitActivity limits = open(ServiceLimitActivity.class, null);
        ListView list = limits.findViewById(R.id.lv_service_limit);
        EditText dayAmount = list.getAdapter().getView(0, null, list).findViewById(R.id.et_limit_single_day_largest);
        // An empty day limit in row 0 is refused and the screen stays open; 150000 is accepted,
        // saved, and the screen finishes.
        dayAmount.setText("");
        limits.findViewById(R.id.btn_limit_complete).performClick();
        assertEquals("限额填写不完整", ShadowToast.getTextOfLatestToast());
        assertFalse(limits.isFinishing());

        dayAmount.setText("150000");
        limits.findViewById(R.id.btn_limit_complete).performClick();
        assertTrue(limits.isFinishing());
        assertEquals("150000", ((LimitInfo) PreferenceUtil.getList("Limit").get(0)).getDayAmount());
    }

    @Test
    public void aChosenPhotoIsKeptAndPapersStayUnfinishedUntilEveryOneHasOne() {
        PapersActivity papers = open(PapersActivity.class, null);
        // The first grid item starts the image chooser with itemId "9"; the filePath extra gives
        // the chooser an image to confirm.
        shadowOf((android.widget.GridView) papers.findViewById(R.id.gv_paper_files)).performItemClick(0);
        Intent choose = next(papers, ChooseImageActivity.class);
        assertEquals("9", choose.getStringExtra("itemId"));
        ChooseImageActivity chooser = open(ChooseImageActivity.class, choose.putExtra("filePath", "/tmp/id-front.jpg"));
        ((TitleBar) chooser.findViewById(R.id.title_bar)).getRightTextView().performClick();
        OnboardingTest.deliver(papers, choose, chooser);
        papers.findViewById(R.id.btn_papers_complete).performClick();
        // Only one of the six papers has a photo, so the result status stays 未完成 while that
        // photo's path is saved at index 0.
        assertEquals("未完成", shadowOf(papers).getResultIntent().getStringExtra("status"));
        assertEquals("/tmp/id-front.jpg", ((PaperFile) PreferenceUtil.getList("PaperFile").get(0)).getFilePath());
    }

    @Test
    public void theAgreementOpensInTheWebView() {
        CompleteDataActivity complete = open(CompleteDataActivity.class, null);
        complete.findViewById(R.id.tv_agreement).performClick();
        WebViewActivity web = open(WebViewActivity.class, next(complete, WebViewActivity.class));
        WebView view = findWebView(web.getWindow().getDecorView());
        // The agreement link loads the bundled asset page in the WebViewActivity's WebView.
        assertEquals("file:///android_asset/agreement.html", shadowOf(view).getLastLoadedUrl());
    }

    private static WebView findWebView(android.view.View view) {
        // Depth-first search from the given view; returns the first WebView found, or null when
        // the tree has none.
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void detailsOfAnApplicationOutsideTheAgentsNodeAreRefused() throws Exception {
        // Node A1000.A1001 puts application M1001 outside the agent's range, so the back end's
        // refusal toast appears and no rates are loaded.
        com.albeza.albeza_v2.model.UserInfo.getInstance().setAgentNode("A1000.A1001");
        DataDetailsActivity details = open(DataDetailsActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), DataDetailsActivity.class).putExtra("mer_no", "M1001").putExtra("bp_id", "P01"));
        StandIn.waitFor(() -> "进件信息不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(details.getRates());
    }
}
