/*
 * Checks the adapters behind the add-agent product rows and the income list by building their rows
 * directly against a bare Activity under Robolectric. product gives each AgentProfitInfo the same
 * string as its id and name. find reaches views in the profit dialog that the test has no ids for.
 * The dialog test passes a list to the adapter and then reads its results back from that same
 * list, so it relies on the adapter changing those entries in place.
 */
package com.albeza.albeza_v2.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.alrevo.rpc.proto.message.SuperPushProto;

import com.albeza.albeza_v2._recadapter.CJTInComeInfoListAdapter;
import com.albeza.albeza_v2.model.AgentProfitInfo;
import com.albeza.albeza_v2.view.ShareProfitSettingDialog;
import com.albeza.albeza_v2_zfhhr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The add-agent product rows: the product type label and the profit-share setting dialog. */
@RunWith(RobolectricTestRunner.class)
public class AgentProfitAdaptersTest {

    /**
     * Using one string for both id and name lets each row be told apart by its product name alone.
     */
    private static AgentProfitInfo product(String name, String type) {
        AgentProfitInfo info = new AgentProfitInfo();
        info.setBpId(name);
        info.setBpName(name);
        info.setBpType(type);
        return info;
    }

    private static <V extends View> V find(View root, Class<V> type) {
        // This compares exact classes, so a subclass of type is never returned; the search runs
        // depth first and the first match wins.
        if (root.getClass() == type) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void typeLabelBelongsToItsOwnRow() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        AgentProfitAdapter adapter = new AgentProfitAdapter(activity);
        // Type "2" should give a label and a null type only the bare prefix; building the second
        // row after the first checks that each row takes its label from its own item.
        adapter.setData(Arrays.asList(product("POS", "2"), product("QR", null)));
        FrameLayout parent = new FrameLayout(activity);
        View first = adapter.getView(0, null, parent);
        assertEquals("类型：个体商户", ((TextView) first.findViewById(R.id.tv_type)).getText().toString());
        View second = adapter.getView(1, null, parent);
        assertEquals("类型：", ((TextView) second.findViewById(R.id.tv_type)).getText().toString());
    }

    @Test
    public void profitDialogSetsTheRowsTypeAndValue() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // A mutable list, because the dialog's result is written back into the entry at index 0
        // and read from there.
        List<AgentProfitInfo> profits = new ArrayList<>(Arrays.asList(product("POS", "1")));
        AgentProfitEditAdapter adapter = new AgentProfitEditAdapter(activity, profits);
        adapter.setData(profits);
        View row = adapter.getView(0, null, new FrameLayout(activity));
        // Before anything is set, the percent field shows the prompt "设置".
        assertEquals("设置", ((TextView) row.findViewById(R.id.tv_profit_percent)).getText().toString());

        row.findViewById(R.id.layout_card_profit).performClick();
        ShareProfitSettingDialog dialog = (ShareProfitSettingDialog) ShadowDialog.getLatestDialog();
        View content = dialog.getWindow().getDecorView();
        RadioGroup types = find(content, RadioGroup.class);
        ((RadioButton) types.getChildAt(2)).setChecked(true);
        find(content, EditText.class).setText("3");
        // find returns the first Button in depth-first order, which the test takes as the confirm
        // button.
        find(content, Button.class).performClick();

        assertEquals("固定金额", profits.get(0).getProfitType());
        assertEquals("3", profits.get(0).getPercent());
        // The row's percent text takes the entered value "3" once the dialog is confirmed.
        assertEquals("3", ((TextView) row.findViewById(R.id.tv_profit_percent)).getText().toString());
        assertTrue(!dialog.isShowing());

        ((EditText) row.findViewById(R.id.let_tx_profit)).setText("0.125");
        // The profit typed into the row is kept to two decimal places, so 0.125 becomes 0.12.
        assertEquals("0.12", profits.get(0).getProfit());
    }

    @Test
    public void incomeRowReboundFromCreditedToPendingShowsThePendingBadgeAndLabel() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Going by the test name, baggage "1" marks a credited item and "0" a pending one.
        SuperPushProto.Leg credited = new SuperPushProto.Leg(), pending = new SuperPushProto.Leg();
        credited.baggage = "1";
        pending.baggage = "0";
        CJTInComeInfoListAdapter adapter = new CJTInComeInfoListAdapter(activity);
        adapter.replaceAllItems(Arrays.asList(credited, pending));
        // One holder is bound twice, first to the credited item and then to the pending one, so
        // the assertions check that the pending bind overrides what the credited bind set: the
        // badge is visible and the label reads "贡献收益:".
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.tv_transactionstate).getVisibility());
        assertEquals("贡献收益:", ((TextView) holder.itemView.findViewById(R.id.tv_tv_transactionInCome)).getText().toString());
    }
}
