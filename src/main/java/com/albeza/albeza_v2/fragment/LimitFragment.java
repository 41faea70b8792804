/*
 * Shows the quota headers held by the host activity as a list. onCreateView inflates the layout
 * and finds the ListView, then loadRates fetches the headers from the activity and binds them
 * through a QueryLimitAdapter.
 */
package com.albeza.albeza_v2.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.alrevo.rpc.MerAddProto;

import com.albeza.albeza_v2.activity.DataDetailsActivity;
import com.albeza.albeza_v2.adapter.QueryLimitAdapter;
import com.albeza.albeza_v2_zfhhr.R;

import java.util.Arrays;

public class LimitFragment extends ABBaseFragment {

    private View rootView;
    private ListView listView;
    private MerAddProto.Header[] rateArray;
    private QueryLimitAdapter rateAdapter;
    private static LimitFragment instance;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_rate, container, false);

        initListView();
        initFooter();
        // Must run after initListView, because loadRates sets the adapter on listView.
        loadRates();

        return rootView;
    }

    private void initListView() {
        listView = (ListView) rootView.findViewById(R.id.lv_intoQuery_rate);
    }

    private void initFooter() {
    }

    private void loadRates() {
    Log.d("ching","LimitFragment");
        // The cast assumes the fragment is hosted by DataDetailsActivity; any other host throws
        // ClassCastException.
        rateArray = ((DataDetailsActivity)getActivity()).getQuotas();
        rateAdapter = new QueryLimitAdapter(getActivity());
        // When the activity returns null, no adapter is set and the list shows nothing.
        if(rateArray != null) {
            rateAdapter.setData(Arrays.asList(rateArray));
            listView.setAdapter(rateAdapter);
        }
    }
}
