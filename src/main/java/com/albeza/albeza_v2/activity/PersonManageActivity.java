/*
 * Fetches the agent's staff over gRPC once, when the view is built, and shows them in a ListView
 * through PersonAdapter. The request carries the agent number from UserInfo. Each Person in the
 * response is copied into a PersonInfo, then the adapter's data is replaced with the new list.
 */
package com.albeza.albeza_v2.activity;

import android.widget.ListView;

import cn.alrevo.rpc.PersonApiProto;
import cn.alrevo.rpc.PersonApiServiceGrpc;

import com.albeza.albeza_v2.adapter.PersonAdapter;
import com.albeza.albeza_v2.model.PersonInfo;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.GrpcTaskRunner;
import com.albeza.albeza_v2_zfhhr.R;

import io.grpc.ManagedChannel;

import java.util.ArrayList;
import java.util.List;

/**
 * The agent's staff list (PersonApiService.getPersonInfo).
 */
public class PersonManageActivity extends ABBaseActivity {

    private PersonAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_manage;
    }

    @Override
    protected void initView() {
        ListView listView = findView(R.id.lv_person);
        adapter = new PersonAdapter(this);
        listView.setAdapter(adapter);
        // The load starts from initView, so the list is fetched once per creation.
        loadPersons();
    }

    @Override
    protected void initListener() {
    }

    private void loadPersons() {
        showLoading();
        // The request code 0 is not used by either callback.
        GrpcTaskRunner.getInstance().connectGrpc(Constants.ServerConfig.apiHost, Constants.ServerConfig.apiPort, 0, new GrpcTaskRunner.ChannelCallback() {
            @Override
            public Object doInChannel(ManagedChannel channel, int requestCode) {
                PersonApiProto.PersonInfoRequest request = new PersonApiProto.PersonInfoRequest();
                request.agentNo = UserInfo.getUserInfo2SP().getAgentNo();
                return PersonApiServiceGrpc.newBlockingStub(channel).getPersonInfo(request);
            }

            @Override
            public void onResult(Object result, int requestCode) {
                hideLoading();
                PersonApiProto.PersonInfoResponse response = (PersonApiProto.PersonInfoResponse) result;
                // A null response shows a fixed message, and an unsuccessful one shows the
                // server's message; in both cases the list is left unchanged.
                if (response == null || !response.success) {
                    showToast(response == null ? "人员查询失败" : response.message);
                    return;
                }
                List<PersonInfo> persons = new ArrayList<PersonInfo>();
                // Only name, phone, email, role and state are carried over into PersonInfo.
                for (PersonApiProto.Person p : response.persons) {
                    PersonInfo info = new PersonInfo();
                    info.setName(p.name);
                    info.setPhone(p.phone);
                    info.setEmail(p.email);
                    info.setRole(p.role);
                    info.setState(p.state);
                    persons.add(info);
                }
                adapter.setData(persons);
            }
        });
    }
}
