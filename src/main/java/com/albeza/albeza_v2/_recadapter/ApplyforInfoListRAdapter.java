/*
 * Binds each SuperPushProto.Segment from the base adapter's item list to one item_applyforinfo
 * row. Four fields fill LeftRightText right-hand values, via picks a status label, and tag decides
 * whether the handle button shows. Tapping the button starts HandleApplyForActivity with the
 * record's values in a Bundle, so renaming a key here changes what that activity receives.
 */
package com.albeza.albeza_v2._recadapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;

import cn.alrevo.rpc.proto.message.SuperPushProto;

import com.albeza.albeza_v2.activity.HandleApplyForActivity;
import com.albeza.albeza_v2_zfhhr.R;

/**
 * 申请资料列表
 */

public class ApplyforInfoListRAdapter extends CommRecyclerBaseAdater<SuperPushProto.Segment> {


    public ApplyforInfoListRAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getViewType(int position) {
        return 0;
    }

    @Override
    public void bindItem(CommonViewHolder holder, SuperPushProto.Segment segment, int position, int viewType) {

        if (segment != null) {
            holder.setRightText2(R.id.lrv_applyTime, segment.speed);
            holder.setRightText2(R.id.lrv_agentName, segment.endLabel);
            holder.setRightText2(R.id.lrv_agentNo, segment.to);
            holder.setRightText2(R.id.lrv_deviceName, segment.zone);

            Button btn_handle = holder.getView(R.id.btn_handle);
            final String handleState = segment.via;
            final String needOperation = segment.tag;
            // Only "0", "2" and "1" are matched, and each sets its own status text.
            if (handleState.equals("0")) {
                holder.setText2(R.id.tv_handleState, "待直属处理");
            } else if (handleState.equals("2")) {
                holder.setText2(R.id.tv_handleState, "待一级处理");
            } else if (handleState.equals("1")) {
                holder.setText2(R.id.tv_handleState, "已处理");
            }

            // Only the exact value "Y" shows the button; any other tag, such as "y" or "N", hides
            // it with GONE so it takes no space.
            if (needOperation.equals("Y")) {
                btn_handle.setVisibility(View.VISIBLE);
            } else {
                btn_handle.setVisibility(View.GONE);
            }

            // from, via and tag are read once per bind and captured by the listener below;
            // setOnClickListener replaces the previous listener, so a recycled row opens the
            // record it now shows.
            final String recordId = segment.from;

            btn_handle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // context is the one passed to the constructor; owner, color and to are read
                    // from segment when the tap happens, not when the row is bound.
                    Intent intent = new Intent(context, HandleApplyForActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("record_id", recordId);//资料记录id
                    bundle.putString("needOperation", needOperation);//操作
                    bundle.putString("agent_no_parent", segment.owner);//申请者上级
                    bundle.putString("agentNoOne", segment.color);//直属代理商名称
                    bundle.putString("merchantNo", segment.to);//申请商户
                    bundle.putString("status", handleState);//申请状态
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_applyforinfo;
    }
}
