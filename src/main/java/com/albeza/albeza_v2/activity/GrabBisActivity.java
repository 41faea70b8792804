/*
 * Switches between two lists with a radio group: a swipe-to-delete list of grab-business entries
 * and a plain list of order results. initListener fills both lists with fixed sample items and
 * attaches their adapters, relying on the views found in initView. onCheckedChanged shows one list
 * and hides the other. onRemove deletes an entry on a left swipe, and onClick handles the query
 * and back text buttons.
 */
package com.albeza.albeza_v2.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.albeza.albeza_v2.adapter.GrabBisListAdapter;
import com.albeza.albeza_v2.adapter.OrderResultAdapter;
import com.albeza.albeza_v2.model.GrabBisInfo;
import com.albeza.albeza_v2.model.OrderResult;
import com.albeza.albeza_v2.view.DeleteListView;
import com.albeza.albeza_v2_zfhhr.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity itself serves as the click, radio-change and swipe-remove listener registered in
 * initListener.
 */
public class GrabBisActivity extends ABBaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, DeleteListView.RemoveListener {
    private RadioGroup rgOrderType;
    private DeleteListView bisListView;
    private List<GrabBisInfo> bisList;
    private GrabBisListAdapter bisAdapter;
    private TextView queryButton;
    private TextView backButton;

    private ListView orderResultListView;
    private OrderResultAdapter orderResultAdapter;
    private List<OrderResult> orderResultList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grab_business;
    }

    @Override
    protected void initView() {
        rgOrderType = (RadioGroup) findView(R.id.rg_grab_order);
        bisListView = (DeleteListView) findView(R.id.lv_grab_bis);

        queryButton = (TextView) findView(R.id.tv_grab_query);
        backButton = (TextView) findView(R.id.tv_grab_back);
        // order
        orderResultListView = (ListView) findView(R.id.lv_grab_order_result);
    }

    @Override
    protected void initListener() {
        queryButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        rgOrderType.setOnCheckedChangeListener(this);
        bisList = new ArrayList<>();
        // Adds five identical sample entries.
        for (int i = 0; i < 5; i++) {
            GrabBisInfo data = new GrabBisInfo("超级快", "广东省深圳市", "订单编号：2019456648446");

            bisList.add(data);
        }
        bisAdapter = new GrabBisListAdapter(this);
        bisAdapter.setData(bisList);
        bisListView.setAdapter(bisAdapter);
        bisListView.setRemoveListener(this);

        orderResultList = new ArrayList<>();
        // Seven sample results whose status carries the index, so the third item reads "完成 2".
        for (int i = 0; i < 7; i++) {
            OrderResult data = new OrderResult("张三", "超级刷", "完成 " + i);
            orderResultList.add(data);
        }
        orderResultAdapter = new OrderResultAdapter(this);
        orderResultAdapter.setData(orderResultList);
        orderResultListView.setAdapter(orderResultAdapter);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids other than the two radio buttons leave visibility unchanged, so the first state
        // shown comes from the layout.
        switch (checkedId) {
            case R.id.rbtn_grab:
                bisListView.setVisibility(View.VISIBLE);
                orderResultListView.setVisibility(View.GONE);
                break;
            case R.id.rbtn_order:
                bisListView.setVisibility(View.GONE);
                orderResultListView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onRemove(DeleteListView.Direction direction, int position) {
        // Only a LEFT swipe removes an item; the swiped position goes straight to the adapter, and
        // a toast confirms the removal.
        switch (direction) {
            case LEFT:
                bisAdapter.removeItem(position);
                Toast.makeText(this, "remove", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Query opens OrderQueryActivity and keeps this screen on the stack, while back finishes
        // it.
        switch (v.getId()) {
            case R.id.tv_grab_query:
                openPage(OrderQueryActivity.class);
                break;
            case R.id.tv_grab_back:
                finish();
                break;
            default:
                break;
        }
    }
}
