/*
 * Single-choice product list built directly on BaseAdapter with its own view holder. checkedMap
 * records the chosen row, keyed by the position as a string; the first time row 0 is bound it is
 * pre-selected. Tapping a row sets every known key to false and its own key to true, then
 * refreshes. getView stores the checked row's item in selectedProduct while binding it, so
 * getSelectedProduct reflects a tap only after that row has been rebound. replaceItems clears the
 * selection.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.albeza.albeza_v2.model.ProductInfo;
import com.albeza.albeza_v2_zfhhr.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductListAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Not reset by replaceItems or clearItems, so row 0 is pre-selected at most once per adapter.
	 */
	private boolean firstItemPending = true;
	HashMap<String, Boolean> checkedMap = new HashMap<>();

	private List<ProductInfo> items = new ArrayList<>();

	ProductInfo selectedProduct = null;

	public ProductListAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Appends to the existing items and keeps the current selection.
	 */
	public void addItems(List<ProductInfo> items) {
		this.items.addAll(items);
		notifyDataSetChanged();
	}

	public void clearItems() {
		this.items.clear();
		notifyDataSetChanged();
	}

	/**
	 * Clears the map and selectedProduct so that no old choice points into the new list.
	 */
	public void replaceItems(List<ProductInfo> list) {
		this.items.clear();
		checkedMap.clear();
		selectedProduct = null;
		this.items.addAll(list);
		notifyDataSetChanged();
	}

	public List<ProductInfo> getItems() {
		return items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_into_product_list, parent, false);
			holder = new ViewHolder();
			holder.productName = (TextView) convertView.findViewById(R.id.tv_into_proName);
			holder.explain = (TextView) convertView.findViewById(R.id.tv_into_explain);
			convertView.setTag(holder);
		}

		holder.productName.setText(items.get(position).getProName());
		holder.explain.setText(items.get(position).getExplain());

		// The radio button is looked up on every bind rather than stored when the holder is
		// created.
		final RadioButton radioButton = holder.radioButton = (RadioButton) convertView.findViewById(R.id.rbtn_into_product);

		if (firstItemPending && position == 0) {
			firstItemPending = false;
			holder.radioButton.setChecked(true);
			checkedMap.put(String.valueOf(position), radioButton.isChecked());
		}

		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				for (String key : checkedMap.keySet()) {
					checkedMap.put(key, false);
				}
				checkedMap.put(String.valueOf(position), true);

				notifyDataSetChanged();
			}
		});

		// Any row that is not checked gets an explicit false entry, so a later tap resets it too.
		// For example, a tap on row 2 with {0:true, 1:false} gives {0:false, 1:false, 2:true}, and
		// the rebind of row 2 sets selectedProduct.
		if (checkedMap.get(String.valueOf(position)) != null && checkedMap.get(String.valueOf(position))) {
			holder.radioButton.setChecked(true);
			selectedProduct = items.get(position);
		} else {
			checkedMap.put(String.valueOf(position), false);
			holder.radioButton.setChecked(false);
		}
		return convertView;
	}

	public final ProductInfo getSelectedProduct() {
		return selectedProduct;
	}

	class ViewHolder {
		public TextView productName;
		public TextView explain;
		public RadioButton radioButton;
	}
}
