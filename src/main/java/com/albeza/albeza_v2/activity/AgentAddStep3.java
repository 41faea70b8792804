/*
 * Shows the agent's business products fetched over gRPC, lets the user tick them and passes the
 * ticked ones on to AgentAddStep4. refresh fills agentList and attaches agentAdapter to the list.
 * onItemClick keeps the adapter's checked map, keyed by bpId, in step with group rules. onClick
 * turns the checked keys back into AgentProfitInfo objects, saves them under "agent_add_list" and
 * opens the next page.
 */
package com.albeza.albeza_v2.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import cn.alrevo.rpc.MerchantSearchServiceGrpc;
import cn.alrevo.rpc.ProfitSettingMessage;

import com.albeza.albeza_v2.adapter.AgentProfitAdapter;
import com.albeza.albeza_v2.model.AgentProfitInfo;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.GrpcTaskRunner;
import com.albeza.albeza_v2.util.PhoneMasker;
import com.albeza.albeza_v2.util.PreferenceUtil;
import com.albeza.albeza_v2_zfhhr.R;

import io.grpc.ManagedChannel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class AgentAddStep3 extends ABBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ListView agentListView ;
    private Button nextButton ;
    private AgentProfitAdapter agentAdapter ;
    /**
     * Filled only by a successful refresh; holds one entry per BpInfo in the response, in response
     * order.
     */
    private List<AgentProfitInfo> agentList ;
    /**
     * Rebuilt on every successful Next click from the checked map.
     */
    private List<AgentProfitInfo> selectedList ;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_add_step_3;
    }

    @Override
    protected void initView() {
        agentListView = (ListView) findView(R.id.lv_add_agent);
        nextButton = (Button) findView(R.id.btn_next);
        agentAdapter = new AgentProfitAdapter(this);
        // Must run after agentAdapter is created, since onResult hands the loaded list to it.
        refresh(0);
    }


    @Override
    protected void initListener() {
        agentListView.setOnItemClickListener(this);
        nextButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The checked map, not each item's apply flag, decides what is selected.
        if (hasCheckedItems()) {
            selectedList = new ArrayList<>();
            Iterator iterator = agentAdapter.getCheckedMap().entrySet().iterator();   //截取map中已选的集合
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String key = (String)entry.getKey();
                // Every agentList entry whose bpId matches a checked key is added, so the result
                // follows map iteration order, not list order.
                for (int i = 0; i < agentList.size(); i++) {                        //agentList根据bpid与map集合比较，截取符合的bp
                    AgentProfitInfo info = agentList.get(i);
                    if (key.equals(info.getBpId())) {
                        Log.i("AgentAddStep3", "onClick: " + info.toString());
                        selectedList.add(info);
                    }
                }
            }
            // The list is stored before the page opens, so the next page can read it under this
            // key.
            PreferenceUtil.putList(selectedList, "agent_add_list");
            PhoneMasker.pushActivity(this);
            openPage(AgentAddStep4.class);
            selectedList.clear();
        } else {
            showToast("请勾选业务产品");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Adapter adapter = parent.getAdapter();
        AgentProfitInfo info = (AgentProfitInfo) adapter.getItem(position);
        // The apply flag flips on every tap, but selection below is kept only in the checked map.
        info.setApply(!info.isApply());
        String allowIndividualApply = info.getAllowIndividualApply();
        String groupNo = info.getGroupNo();
        // Items with a group number follow group rules; items without one simply toggle their own
        // bpId.
        if (!TextUtils.isEmpty(groupNo)) {
            if (agentAdapter.getCheckedMap().containsKey(info.getBpId())) {             //获取已勾选的产品集合，检查bpid是否存在
                agentAdapter.getCheckedMap().remove(info.getBpId());
            } else {
                agentAdapter.getCheckedMap().put(info.getBpId(), true);
            }
            // Example: group G has A ("0") and B ("1"). Tapping A checks A and also checks B.
            // Tapping B while both are checked unchecks B and then A.
            if (TextUtils.equals(allowIndividualApply, "0")) {
                for (int i = 0; i < agentList.size(); i++) {
                    AgentProfitInfo infoGroup = agentList.get(i);
                    // Only runs its put when the tapped item ended up checked; unchecking a "0"
                    // item leaves its group partners as they are.
                    if (TextUtils.equals(infoGroup.getGroupNo(), groupNo) && TextUtils.equals(infoGroup.getAllowIndividualApply(), "1") && agentAdapter.getCheckedMap().containsKey(info.getBpId()) && !agentAdapter.getCheckedMap().containsKey(infoGroup.getBpId())) {             //当前产品勾选时，同组中allowIndividualApply为1且未勾选的产品一并勾选
                        agentAdapter.getCheckedMap().put(infoGroup.getBpId(), true);
                    }
                }
            } else {
                // Taken for any value other than "0", including empty or null.
                for (int i = 0; i < agentList.size(); i++) {
                    AgentProfitInfo infoGroup = agentList.get(i);
                    // Only runs its remove when the tapped item ended up unchecked, so checking it
                    // never touches others.
                    if (TextUtils.equals(infoGroup.getGroupNo(), groupNo) && TextUtils.equals(infoGroup.getAllowIndividualApply(), "0") && !agentAdapter.getCheckedMap().containsKey(info.getBpId()) && agentAdapter.getCheckedMap().containsKey(infoGroup.getBpId())) {             //当前产品未勾选时，移除同组中已勾选且allowIndividualApply为0的产品
                        agentAdapter.getCheckedMap().remove(infoGroup.getBpId());
                    }
                }
            }
        } else {
            if (!agentAdapter.getCheckedMap().containsKey(info.getBpId())) {
                agentAdapter.getCheckedMap().put(info.getBpId(), true);
            } else {
                agentAdapter.getCheckedMap().remove(info.getBpId());
            }

        }
        // Redraws rows so the changes to the checked map, including group partners, show.
        agentAdapter.notifyDataSetChanged();
    }

    @Override
    protected void refresh(final int type) {
        // Loading is hidden in onResult for both null and non-null results.
        showLoading();
        GrpcTaskRunner grpcTaskRunner = GrpcTaskRunner.getInstance();
        Constants.ServerConfig config = null;
        // The type argument is passed through unchanged to both callbacks.
        grpcTaskRunner.connectGrpc(config.apiHost, config.apiPort, type, new GrpcTaskRunner.ChannelCallback() {
            @Override
            public Object doInChannel(ManagedChannel channel, int type) {
                MerchantSearchServiceGrpc.BlockingStub stub = MerchantSearchServiceGrpc
                        .newBlockingStub(channel)
                        .withDeadlineAfter(30, TimeUnit.SECONDS);
                ProfitSettingMessage.GetBpIdRequest request = new ProfitSettingMessage.GetBpIdRequest();
                // The agent number comes from the user info saved in shared preferences.
                request.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
                return stub.getBpId(request);
            }

            @Override
            public void onResult(Object result, int type) {
                hideLoading();
                // A null result leaves the list and adapter untouched.
                if (result != null) {
                    ProfitSettingMessage.GetBpIdResponse response = (ProfitSettingMessage.GetBpIdResponse) result;
                    // On failure the server's message is shown and any earlier list stays.
                    if (response.success) {
                        agentList = new ArrayList<AgentProfitInfo>();
                        for (int i = 0; i < response.items.length; i++) {
                            AgentProfitInfo info = new AgentProfitInfo();
                            ProfitSettingMessage.BpInfo bpInfo = response.items[i];
                            info.setBpName(bpInfo.bpName);
                            info.setBpId(bpInfo.bpId);
                            info.setRemark(bpInfo.remark);
                            info.setBpType(bpInfo.bpType);
                            info.setAllowIndividualApply(bpInfo.allowIndividualApply);
                            info.setGroupNo(bpInfo.groupNo);
                            agentList.add(info);
                        }
                        agentAdapter.setData(agentList);
                        // The adapter is attached only here, so the list stays empty until the
                        // first successful response.
                        agentListView.setAdapter(agentAdapter);
                    } else {
                        showToast(response.message);
                    }
                }

            }
        });
    }



    public boolean hasCheckedItems() {
        // True when at least one bpId is checked.
        boolean isTrue = !agentAdapter.getCheckedMap().isEmpty() && agentAdapter.getCheckedMap().size() > 0 ;
        return isTrue ;
    }
}
