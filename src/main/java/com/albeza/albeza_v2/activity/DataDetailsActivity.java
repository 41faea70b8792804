/*
 * Shows the details of one merchant entry split across three tabs: rate, limit and other info. The
 * phone and serial number come straight from the launching intent, while bp_id and mer_no,
 * together with the current user's agent values, form a blocking gRPC query issued from refresh. A
 * successful response fills the five data fields first and only then creates the fragments and
 * wires them into the pager and tab strip. The public getters hand those fields out and return
 * null until that has happened. Back and the title bar's left button both just finish the screen.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import cn.alrevo.rpc.MerAddServiceGrpc;
import cn.alrevo.rpc.MerAddProto;

import com.albeza.albeza_v2.adapter.IntoPagerAdapter;
import com.albeza.albeza_v2.fragment.LimitFragment;
import com.albeza.albeza_v2.fragment.OtherInfoFragment;
import com.albeza.albeza_v2.fragment.RateFragment;
import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.GrpcTaskRunner;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.view.LabelEditText;
import com.albeza.v2_library.view.TitleBar;

import io.grpc.ManagedChannel;

import java.util.ArrayList;
import java.util.List;

public class DataDetailsActivity extends ABBaseActivity implements TitleBar.OnLeftClickListener{
	private TitleBar titleBar;
	private TabLayout tabLayout;
	private ViewPager viewPager;
	private RateFragment rateFragment;
	private LimitFragment limitFragment;
	private OtherInfoFragment otherInfoFragment;
	private IntoPagerAdapter pagerAdapter;
	private LabelEditText phoneEdit;
	private LabelEditText snoEdit;
	private MerAddProto.Stats[] rates;
	private MerAddProto.Header[] quotas;
	private MerAddProto.Tag[] photos;
	private MerAddProto.Tag[] extraPhotos;
	private MerAddProto.Session otherInfo;
	private String merNo;
	private String bpId;
	/**
	 * Grows by three fragments on every successful response, and the adapter receives the whole
	 * list.
	 */
	private List<Fragment> fragments = new ArrayList<>();

	@Override
	protected int getLayoutId() {
		return R.layout.activity_data_details;
	}

	@Override
	protected void initView() {
		titleBar = (TitleBar) findView(R.id.tb_data_details);
		tabLayout =(TabLayout)findView(R.id.psts_title);
		viewPager =(ViewPager)findView(R.id.vp_into_query);
		phoneEdit =(LabelEditText)findView(R.id.let_into_query_phone);
		snoEdit =(LabelEditText)findView(R.id.let_into_query_sno);
	}

	@Override
	protected void initListener() {
		titleBar.setLeftOnClickListener(this);
		Intent intent = getIntent();
		if (intent != null) {
			bpId = intent.getStringExtra("bp_id");
			merNo = intent.getStringExtra("mer_no");
			// Created here, before refresh runs, because onResult hands it the fragments.
			pagerAdapter = new IntoPagerAdapter(getSupportFragmentManager());
			Log.d("DataD","bp_id -->"+bpId+"|  mer_no -->"+ merNo);
			phoneEdit.setEditContent(intent.getStringExtra("mer_phone"));
			snoEdit.setEditContent(intent.getStringExtra("sno"));
		}
		refresh(0);
	}

	@Override
	protected void refresh(int requestCode) {
		showLoading(getResources().getString(R.string.request_data));
		// The host and port are the app's one server setting.
		GrpcTaskRunner.getInstance().connectGrpc(Constants.ServerConfig.apiHost,Constants.ServerConfig.apiPort,
				requestCode, new GrpcTaskRunner.ChannelCallback() {
			@Override
						public Object doInChannel(ManagedChannel channel, int msgCode) {
				MerAddServiceGrpc.BlockingStub stub = MerAddServiceGrpc.newBlockingStub(channel);
				// Request slots: text3 is the bp_id and text2 the mer_no from the intent; text1 is
				// the user's agent node and text4 the one-agent number from UserInfo.
				MerAddProto.QueryMerItemDetailsRequest request = new MerAddProto.QueryMerItemDetailsRequest();
				UserInfo userInfo =UserInfo.getInstance();
				request.text3 = bpId;
				request.text2 = merNo;
				request.text1 =userInfo.getAgentNode();
				request.text4 = userInfo.getOneAgentNo();
				return stub.queryMerItemDetails(request);
			}

			@Override
			public void onResult(Object object, int reqCode) {
				hideLoading();
				MerAddProto.QueryMerItemDetailsResponse result = (MerAddProto.QueryMerItemDetailsResponse) object;
				// A null response and a response whose attachment reports failure are both shown
				// as toasts, and in either case no tabs are built.
				if (result != null) {
					if (result.attachment.success) {
						// Stored before any fragment is created and attached, so the getters
						// already return this response's data once the pager holds the fragments.
						rates = result.views;
						quotas = result.widgets;
						photos = result.rows;
						extraPhotos = result.columns;
						otherInfo =result.header;
						// These loops only log ids and values; extraPhotos and otherInfo are not
						// logged.
						for(MerAddProto.Stats stat2:rates){
							Log.d("dataDetails","rate\u3000\uff1e\uff1e\uff1e\u3000id:"+stat2.text6+"| rate:"+stat2.text8);
						}
						for(MerAddProto.Header head:quotas){
							Log.d("dataDetails","quota\u3000\uff1e\uff1e\uff1e id:"+head.text5+"| singleCountAmount:"+head.text8);
						}
						for(MerAddProto.Tag tag2:photos){
							Log.d("dataDetails","photo\u3000\uff1e\uff1e\uff1e id:"+tag2.text1+"| rate:"+tag2.text4);
						}
						rateFragment = new RateFragment();
						limitFragment = new LimitFragment();
						otherInfoFragment = new OtherInfoFragment();
						fragments.add(rateFragment);
						fragments.add(limitFragment);
						fragments.add(otherInfoFragment);
						pagerAdapter.setFragments(fragments);
						viewPager.setAdapter(pagerAdapter);
						// With three pages, a limit of two keeps every page alive: from page 0 the
						// pages up to index 2 are retained, and from page 2 the pages back to 0.
						viewPager.setOffscreenPageLimit(2);
						tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
						tabLayout.setTabMode(TabLayout.MODE_FIXED);
						tabLayout.setupWithViewPager(viewPager);
					}else {
						showToast(result.attachment.message);
					}
				}else {
					showToast("返回数据为空");
				}
			}
		});
	}

	@Override
	public void onLeftClick(View v) {
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean keyRes = false;
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// Only the first back event closes the screen and is consumed; repeats from a held
				// key fall through to the default handling.
				if (event.getRepeatCount() == 0) {
					onLeftClick(null);
					keyRes = true;
				}else{
					keyRes = super.onKeyDown(keyCode, event);
				}
				break;
			default:
				keyRes = super.onKeyDown(keyCode, event);
				break;
		}
		return keyRes;
	}

	public MerAddProto.Stats[] getRates(){
		return rates;
	}

	public MerAddProto.Header[] getQuotas(){
		return quotas;
	}

	public MerAddProto.Tag[] getPhotos(){
		return photos;
	}

	public MerAddProto.Tag[] getExtraPhotos(){
		return extraPhotos;
	}

	public MerAddProto.Session getOtherInfo(){
		return otherInfo;
	}
}
