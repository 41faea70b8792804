/*
 * Shows a single-choice list of trade states and returns the chosen one to the caller. initView
 * builds one CustomChooseView per entry in titles and tags each row with its index. A tap marks
 * only that row as selected, then finishes at once with RESULT_OK, carrying the row's shown title
 * and the stateValues code at the same index. The title bar's confirm button is hidden, so tapping
 * a row is the way back with a choice.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.albeza.albeza_v2.view.CustomChooseView;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.view.TitleBar;

/**
 * <b>TradeStateActivity</b>
 * </p>交易状态界面
 */
public class TradeStateActivity extends ABBaseActivity implements View.OnClickListener {

    private TitleBar titleBar;
    private LinearLayout contentLayout;

    /**
     * titles and stateValues are parallel arrays, so index i in one matches index i in the other,
     * and both must keep the same length and order. For example, tapping the row at index 1
     * returns the second title together with the code FAILED.
     */
    private String[] titles = new String[]{"已成功", "已失败", "初始化", "已冲正", "已撤销", "已退款", "超额", "已结算", "已完成", "关闭"};
    private String[] stateValues = {"SUCCESS", "FAILED", "INIT", "REVERSED", "REVOKED", "REFUND", "OVERLIMIT", "SETTLE", "COMPLETE", "CLOSED"};
    Intent resultIntent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trade_state;
    }

    @Override
    protected void initView() {
        titleBar = (TitleBar) findView(R.id.title_bar);
        titleBar.setShowRight(View.GONE);
        titleBar.setRightTextView("确定");
        titleBar.setRightTextColor(R.color.unify_grounding_white);

        contentLayout = (LinearLayout) findView(R.id.layout_content);

        for (int i = 0; i < titles.length; i++) {
            CustomChooseView chooseView = new CustomChooseView(activity);
            chooseView.setTitle(titles[i]);
            // The index tag is what onClick later reads to find out which row was tapped.
            chooseView.setTag(i);
            chooseView.setOnClickListener(this);
            contentLayout.addView(chooseView);
        }
    }

    @Override
    protected void initListener() {
        titleBar.setRightOnClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View view) {
                returnSelection();
            }
        });
    }

    private void returnSelection() {
        resultIntent = new Intent();
        // Children are walked in order, so child i pairs with stateValues[i]; this holds only
        // while contentLayout contains just the rows added in initView. If no row is selected, the
        // intent carries no extras but RESULT_OK is still returned.
        for (int i = 0; i < contentLayout.getChildCount(); i++) {
            CustomChooseView chooseView = (CustomChooseView) contentLayout.getChildAt(i);
            if (chooseView.getIsSelected()) {
                resultIntent.putExtra("trade_state", chooseView.getLeftTitle());
                resultIntent.putExtra("trade_status_id", stateValues[i]);
            }
        }
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    private void selectItem(int position) {
        for (int i = 0; i < contentLayout.getChildCount(); i++) {
            CustomChooseView chooseView = (CustomChooseView) contentLayout.getChildAt(i);
            if (i == position) {
                chooseView.setIsSelected(true);
            } else {
                chooseView.setIsSelected(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The selection is updated before returning, so returnSelection sees the tapped row as the
        // only selected one.
        if (v.getTag() != null) {
            selectItem((int) v.getTag());
        }
        returnSelection();
    }
}
