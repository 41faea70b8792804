/*
 * Lists the rate statistics that the hosting DataDetailsActivity returns from getRates in a
 * ListView, through QueryRateAdapter. onCreateView finds the list view before loadData runs,
 * because loadData needs it.
 */
package com.albeza.albeza_v2.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.alrevo.rpc.MerAddProto;

import com.albeza.albeza_v2.activity.DataDetailsActivity;
import com.albeza.albeza_v2.adapter.QueryRateAdapter;
import com.albeza.albeza_v2_zfhhr.R;

public class RateFragment extends ABBaseFragment {
    private View rootView;
    private static RateFragment instance;
    private QueryRateAdapter rateAdapter;
    private ListView rateListView;
    private MerAddProto.Stats[] rateArray;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_rate,container,false);
        initViews();
        initNothing();
        loadData();
        return rootView;
    }


    private void initViews(){
        rateListView = (ListView) rootView.findViewById(R.id.lv_intoQuery_rate);
    }

    private void initNothing(){
    }

    /**
     * The adapter is created on every call but attached only when getRates returns non-null, so a
     * null result leaves the list with no adapter.
     */
    private void loadData(){
        rateArray = ((DataDetailsActivity) getActivity()).getRates();
        rateAdapter = new QueryRateAdapter(getActivity());
        if(rateArray != null){
            rateAdapter.setItems(rateArray);
            rateListView.setAdapter(rateAdapter);
        }
    }
}
