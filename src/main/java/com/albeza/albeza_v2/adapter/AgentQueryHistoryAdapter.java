/*
 * Shows query history items in a list and filters them by a case-insensitive substring match on
 * each item's text. The first time the filter runs it copies the adapter's current dataList into
 * allItems, and every later filter searches that copy rather than the last filtered result.
 * publishResults swaps dataList for the result list and refreshes the view.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Filter;
import android.widget.Filterable;

import cn.alrevo.rpc.TerminalProto;

import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.adapter.CommonAdapter;
import com.albeza.v2_library.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AgentQueryHistoryAdapter extends CommonAdapter<TerminalProto.QueryHistoryItem> implements Filterable {
    /**
     * Filled once on the first filter call and never reset, so later filters match only the items
     * that were present at that first call.
     */
    private List<TerminalProto.QueryHistoryItem> allItems;

    public AgentQueryHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.agent_query_history_item;
    }

    @Override
    public void convert(ViewHolder holder, TerminalProto.QueryHistoryItem item) {
        holder.setText(R.id.tv_query_history_item, item.text);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();

                List<TerminalProto.QueryHistoryItem> newList = new ArrayList<>();

                if (allItems == null) {
                    allItems = new ArrayList<>(dataList);
                }

                // A null or empty constraint returns the snapshot itself rather than a copy, which
                // restores the full list.
                if (TextUtils.isEmpty(constraint)) {
                    results.count = allItems.size();
                    results.values = allItems;
                } else {
                    // Both sides are lowercased, so the constraint "AB" becomes "ab" and matches
                    // the item text "My abc".
                    String pattern = constraint.toString().toLowerCase();

                    for (int i = 0; i < allItems.size(); i++) {
                        if (allItems.get(i).text.toLowerCase().contains(pattern)) {
                            newList.add(allItems.get(i));
                        }
                    }

                    results.count = newList.size();
                    results.values = newList;
                }

                return results;
            }

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // After this, dataList refers either to allItems or to the new filtered list.
                dataList = (List<TerminalProto.QueryHistoryItem>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
