/*
 * Shows a read-only summary of a merchant record held by the hosting DataDetailsActivity. It has
 * three parts: a grid of photos sorted by their numeric text3 code, the legal person, merchant
 * name, type and industry from the session, and a list of tags whose text3 code picks the field
 * their text4 value goes into. onCreateView inflates the layout, initViews binds the views, and
 * then loadData pulls the three arrays from the activity and writes them into those views. Most
 * filled fields are locked with setEnableEdit(false), and the bank account and ID numbers are
 * masked down to their last four characters.
 */
package com.albeza.albeza_v2.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import cn.alrevo.rpc.MerAddProto;

import com.albeza.albeza_v2.activity.DataDetailsActivity;
import com.albeza.albeza_v2.adapter.PaperDemandAdapter;
import com.albeza.albeza_v2.view.ScrollGridView;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.view.HorizontalItemView;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.LeftRightText;

import java.util.Arrays;
import java.util.Comparator;

public class OtherInfoFragment extends ABBaseFragment {

    private View rootView;
    private static OtherInfoFragment instance;
    private ScrollGridView gridPapers;
    private LabelEditText legalPersonText, legalIdText, merchantNameText, addressDetailText;
    private LabelEditText settleAccountNameText, settleAccountNumberText;
    private LeftRightText settleBankText, settleBranchText, settleAreaText;
    private HorizontalItemView bisAreaItem, merchantTypeItem, merchantIndustryItem;
    private PaperDemandAdapter papersAdapter;
    private RadioGroup accountTypeGroup;

    /**
     * Photo tags from getPhotos, sorted in place in loadData before they reach the grid adapter.
     */
    private MerAddProto.Tag[] infoArray;
    private MerAddProto.Session merchantInfo;
    /**
     * infoList holds the tags from getExtraPhotos, and currentInfo is the tag the loadData loop is
     * dispatching at that moment.
     */
    private MerAddProto.Tag currentInfo, infoList[];


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_others_info, container, false);
        initViews();
        // loadData writes into the views that initViews looks up, so initViews must run first.
        loadData();
        return rootView;
    }

    private void initViews() {
        gridPapers = (ScrollGridView) rootView.findViewById(R.id.gv_papers);

        legalPersonText = (LabelEditText) rootView.findViewById(R.id.let_legal_person);
        legalIdText = (LabelEditText) rootView.findViewById(R.id.let_legal_id);
        merchantNameText = (LabelEditText) rootView.findViewById(R.id.let_bisInfo_merchant_name);

        addressDetailText = (LabelEditText) rootView.findViewById(R.id.let_bisInfo_add_detail);

        settleAccountNameText = (LabelEditText) rootView.findViewById(R.id.let_settle_account_name);
        settleAccountNumberText = (LabelEditText) rootView.findViewById(R.id.let_settle_account_number);

        settleBankText = (LeftRightText) rootView.findViewById(R.id.lrt_settle_account_bank);
        // The bank row stays hidden, and loadData never writes to it.
        settleBankText.setVisibility(View.GONE);

        settleBranchText = (LeftRightText) rootView.findViewById(R.id.lrt_settle_account_zh);
        // Sets a fixed two-line height for the branch text that loadData fills from code "4".
        settleBranchText.getRightTv().setLines(2);


        settleAreaText = (LeftRightText) rootView.findViewById(R.id.lrt_settle_account_area);

        bisAreaItem = (HorizontalItemView) rootView.findViewById(R.id.hiv_bisInfo_area);
        merchantTypeItem = (HorizontalItemView) rootView.findViewById(R.id.hiv_bisInfo_merchant_type);
        merchantIndustryItem = (HorizontalItemView) rootView.findViewById(R.id.hiv_bisInfo_merchant_industry);

        accountTypeGroup = (RadioGroup) rootView.findViewById(R.id.rgp_into_account_type);//对公对私

    }

    /**
     * Casts the host to DataDetailsActivity, so this fragment only works inside that activity.
     * Each of the three data sources is skipped on its own when it is null.
     */
    private void loadData() {
        Log.d("ching", "OtherInfoFragment");
        //得到的图片的值
        infoArray = ((DataDetailsActivity) getActivity()).getPhotos();
        //得到的商户信息的值
        merchantInfo = ((DataDetailsActivity) getActivity()).getOtherInfo();

        //结算等其他信息
        infoList = ((DataDetailsActivity) getActivity()).getExtraPhotos();

        if (infoArray != null) {
            //根据序号为照片排序
            Arrays.sort(infoArray, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    return compareByCode((MerAddProto.Tag)o1,(MerAddProto.Tag)o2);
                }
                public int compareByCode(MerAddProto.Tag o1,MerAddProto.Tag o2){
                    int i1=Integer.valueOf(o1.text3);
                    int i2=Integer.valueOf(o2.text3);
                    return   Integer.valueOf(i1).compareTo(i2);
                }

            });

            papersAdapter = new PaperDemandAdapter(getActivity());
            // Arrays.asList gives a fixed-size list backed by the sorted array, so the adapter
            // sees the sorted order.
            papersAdapter.setData(Arrays.asList(infoArray));
        }

        if (merchantInfo != null) {
            legalPersonText.setEditContent(merchantInfo.text13);//法人代表
            legalPersonText.setEnableEdit(false);

            merchantNameText.setEditContent(merchantInfo.text16);  //商户名称
            merchantNameText.setEnableEdit(false);

            merchantTypeItem.setRightText(merchantInfo.text3); //类别
            // The type row drops its right icon so it reads as display-only, while the industry
            // row keeps its icon.
            merchantTypeItem.setRightIconVisible(false);

            merchantIndustryItem.setRightText(merchantInfo.text11); //行业
        }

        if (infoList != null) {
            for (int j = 0; j < infoList.length; j++) {
                Log.d("ching", " id: " + infoList[j] + " | content: " + infoList[j].text4);
                currentInfo = infoList[j];

                // text3 is the field code. Codes not listed here are ignored, and if two tags
                // share a code, the later one overwrites the earlier.
                switch (currentInfo.text3) {
                    case "1":
                        switch (currentInfo.text4) {
                            case "对公":
                                // "对公" checks the second radio child and "对私" checks the first.
                                // The opposite child is disabled, so the user cannot switch the
                                // choice.
                                accountTypeGroup.getChildAt(1).performClick();
                                accountTypeGroup.getChildAt(0).setEnabled(false);
                                break;
                            case "对私":
                                accountTypeGroup.getChildAt(0).performClick();
                                accountTypeGroup.getChildAt(1).setEnabled(false);
                                break;
                        }
                        break;

                    case "2":

                        settleAccountNameText.setEditContent(currentInfo.text4); //户名
                        settleAccountNameText.setEnableEdit(false);
                        break;
                    case "3":
                        //如果银行账号信息不为空
                        if (!TextUtils.isEmpty(currentInfo.text4)) {

                            // Keeps only the last four characters behind twelve asterisks,
                            // whatever the length of the input: "6222021234567890" becomes
                            // "************7890".
                            String account = "************" + currentInfo.text4.substring(currentInfo.text4.length() - 4);
                            settleAccountNumberText.setEditContent(account);                                        //银行账号
                            settleAccountNumberText.setEnableEdit(false);
                        }
                        break;
                    case "4":
                        settleBranchText.setRightText(currentInfo.text4); //支行
                        break;
                    case "5":                                           //银行预留手机号 ，暂时不显示
                        break;
                    case "6":
                        if (!TextUtils.isEmpty(currentInfo.text4)) {
                            // Same masking as the account number, but with fourteen asterisks in
                            // front of the last four characters.
                            String legalId = "**************" + currentInfo.text4.substring(currentInfo.text4.length() - 4);
                            legalIdText.setEditContent(legalId);                             //法人身份证号
                            legalIdText.setEnableEdit(false);
                        }
                        break;
                    case "7":
                        //商户地址: 采用  省-市-详细地址  的格式，要进行拆分。
                        //string[0]  省
                        //string[1]  市
                        //string[2]  详细地址
                        String[] info = currentInfo.text4.split("-");
                        // Three or more parts: "A-B-C" shows "AB" as the area and "C" as the
                        // detail, and any further parts are dropped. A value with no "-" splits
                        // into one part and goes to the next branch. Exactly two parts, as in
                        // "A-B", fall to the final branch.
                        if (info.length > 2) {
                            bisAreaItem.setRightText(info[0] + info[1]); //商户地址
                            addressDetailText.setEditContent(info[2]); //地址  -详情
                        } else if (info.length == 1) {
                            bisAreaItem.setRightText(info[0]);
                            addressDetailText.setEditContent("");
                        } else {
                            bisAreaItem.setRightText(info[0]); //商户地址
                            addressDetailText.setEditContent(info[1]); //地址  -详情
                        }

                        // Address rows are locked in every split case.
                        bisAreaItem.setRightIconVisible(false);
                        addressDetailText.setEnableEdit(false);
                        break;
                    case "15":               //结算账户地区
                        settleAreaText.setRightText(currentInfo.text4);
                        break;
                }

            }
        }

        // Attaches the photo adapter only after all other fields have been filled.
        gridPapers.setAdapter(papersAdapter);
    }
}
