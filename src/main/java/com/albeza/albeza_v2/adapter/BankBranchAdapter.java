/*
 * Lists bank branches by name and filters them by a typed substring. branches holds the full set,
 * filled by addBranches. The filter searches that set and pushes its matches into the shown data
 * with setData, so narrowing and widening the search both work without losing entries.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Filter;
import android.widget.Filterable;

import com.albeza.albeza_v2.model.BankInfo;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.adapter.CommonAdapter;
import com.albeza.v2_library.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class BankBranchAdapter extends CommonAdapter<BankInfo> implements Filterable{

    /**
     * The master list. Filtering never changes it, and addBranches only appends, so duplicates are
     * kept.
     */
    List<BankInfo> branches = new ArrayList<BankInfo>();


    public BankBranchAdapter(Context context) {
        super(context);
    }

    /**
     * Adds to the search set only. The displayed rows change at the next filter run or setData
     * call.
     */
    public void addBranches(List<BankInfo> branches){
        this.branches.addAll(branches);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_select_branch_listview;
    }

    @Override
    public void convert(ViewHolder holder, BankInfo item) {
        holder.setText(R.id.tv_select_branch, item.getBank_name());
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                List<BankInfo> tempList = new ArrayList<BankInfo>();
                // An empty or null constraint returns every branch. Otherwise the match is a
                // case-sensitive String.contains on the bank name: "Road" keeps "East Road Branch"
                // but not "east road branch".
                if (TextUtils.isEmpty(constraint)){
                    tempList.addAll(branches);
                }else{
                    for (BankInfo branch: branches) {
                        if (branch.getBank_name().contains(constraint.toString())){
                            tempList.add(branch);
                        }
                    }
                }
                filterResults.values = tempList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Android calls this on the main thread after performFiltering has run on a worker
                // thread.
                setData((List<BankInfo>) results.values);
                notifyDataSetChanged();
            }
        };
    }
}
