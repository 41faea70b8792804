/*
 * Lets the user answer yes or no to including subordinate records, or choose an all option, and
 * returns the answer as a tag extra. initView builds two CustomChooseView rows tagged 0 and 1, and
 * tapping one makes it the only selected row. The all row flips allSelected: while it is on, both
 * rows are cleared and locked; when it is turned off, they are unlocked. The title bar's confirm
 * button puts either the all label or the selected row's title into the result and finishes with
 * RESULT_OK.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.albeza.albeza_v2.view.CustomChooseView;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.view.TitleBar;

public class TrueFalseActivity extends ABBaseActivity implements View.OnClickListener {

    private TitleBar titleBar;
    private LinearLayout contentLayout;
    private RelativeLayout allLayout;
    private ImageView allImage;
    /**
     * Shared between toggleAllSelected and the confirm handler; when true, it overrides any row
     * selection.
     */
    private boolean allSelected = false;
    private Intent resultIntent;
    private String flag;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_device_type;
    }

    @Override
    protected void initView() {
        titleBar = (TitleBar) findView(R.id.title_bar);
        titleBar.setShowRight(View.VISIBLE);
        titleBar.setRightTextView("确定");
        titleBar.setRightTextColor(R.color.unify_grounding_white);

        contentLayout = (LinearLayout) findView(R.id.layout_content);
        allLayout = (RelativeLayout) findView(R.id.layout_all);
        allImage = (ImageView) findView(R.id.iv_all);
        // Extras may be absent, and flag then stays null.
        if (extras != null) {
            flag = extras.getString("intent_flag");
        }
        titleBar.setTiteTextView("包含下级");
        addItemViews();
    }

    private void addItemViews() {
        String [] strs = new String[]{"是", "否"};
        for (int i = 0; i < strs.length; i++) {
            CustomChooseView chooseView = new CustomChooseView(activity);
            chooseView.setTitle(strs[i]);
            // The tag is the row index that onClick passes to selectOption.
            chooseView.setTag(i);
            chooseView.setOnClickListener(this);
            contentLayout.addView(chooseView);
        }
    }

    @Override
    protected void initListener() {
        allLayout.setOnClickListener(this);
        titleBar.setRightOnClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View view) {
                // A new intent is built on each confirm. If neither the all row nor any choice row
                // is selected, no tag extra is added, yet the result is still RESULT_OK.
                resultIntent = new Intent();
                if (allSelected) {
                    resultIntent.putExtra("tag", "全部");
                } else {
                    for (int i = 0; i < contentLayout.getChildCount(); i++) {
                        CustomChooseView chooseView = (CustomChooseView) contentLayout.getChildAt(i);
                        if (chooseView.getIsSelected()) {
                            resultIntent.putExtra("tag", chooseView.getLeftTitle());
                        }
                    }
                }
                setResult(RESULT_OK, resultIntent);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The all row is recognised by its view id. The choice rows are created in code without an
        // id set here, so they reach the default branch and are identified by their integer tag.
        switch (v.getId()) {
            case R.id.layout_all:
                toggleAllSelected();
                break;
            default:
                if (v.getTag() != null) {
                    selectOption((int) v.getTag());
                }
                break;
        }
    }

    /**
     * Keeps the choice single; for example, position 1 selects the second row and deselects the
     * first.
     */
    private void selectOption(int position) {
        for (int i = 0; i < contentLayout.getChildCount(); i++) {
            CustomChooseView chooseView = (CustomChooseView) contentLayout.getChildAt(i);
            if (i == position) {
                chooseView.setIsSelected(true);
            } else {
                chooseView.setIsSelected(false);
            }
        }
    }

    /**
     * Turning all on deselects both rows and calls setCanChoose(false) on them, so a following
     * confirm returns the all label. Turning it off only re-enables the rows and leaves them
     * unselected.
     */
    private void toggleAllSelected() {
        allSelected = !allSelected;
        if (allSelected) {
            allImage.setVisibility(View.VISIBLE);
            for (int i = 0; i < contentLayout.getChildCount(); i++) {
                CustomChooseView chooseView = (CustomChooseView) contentLayout.getChildAt(i);
                chooseView.setIsSelected(false);
                chooseView.setCanChoose(false);
            }
        } else {
            allImage.setVisibility(View.GONE);
            for (int i = 0; i < contentLayout.getChildCount(); i++) {
                CustomChooseView chooseView = (CustomChooseView) contentLayout.getChildAt(i);
                chooseView.setCanChoose(true);
            }
        }
    }
}
