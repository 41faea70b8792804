/*
 * Builds a dialog from one inflated layout whose title, message, loading groups and button row are
 * turned on by chainable setters that each return the dialog. The constructors look up all views,
 * so setters work before show(). onCreate, run when the dialog is first created, installs the
 * layout, blocks closing by outside touch and sizes the window from the width mode. Buttons and
 * list items call their listener and then dismiss the dialog.
 */
package com.albeza.v2_library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.albeza.v2_library.AppResources;
import com.albeza.v2_library.image.DensityUtils;

public class CustomDialog extends Dialog{
	private View contentView;
	private TextView messageView, titleView, loadingText,okButton, cancelButton,verticalLoadingText;
	private LinearLayout messageGroup, horizontalLoadGroup,verticalLoadGroup, buttonGroup;
	/**
	 * Read in onCreate: 0 gives 70% of the screen width, 1 gives 60%, 2 a fixed 110dp; any other
	 * value leaves the width the theme gives.
	 */
	private int widthMode;
	/**
	 * Kept so setListItems can create its item views and read colours.
	 */
	private Context context = null;

	public TextView getTitleView() {
		return titleView;
	}

	public TextView getMessageView() {
		return messageView;
	}

	public TextView getCancelButton() {
		return cancelButton;
	}

	public TextView getOkButton() {
		return okButton;
	}
	
	
	
	/**
	 * defStyle is the theme handed to Dialog.
	 */
	public CustomDialog(Context context,int defStyle,int widthMode) {
		super(context, defStyle);
		this.context = context;
		this.widthMode = widthMode;
		contentView = LayoutInflater.from(context).inflate(AppResources.Layouts.dialog_custom_layout, null);
		titleView = (TextView) contentView.findViewById(AppResources.ViewIds.title);
		messageView = (TextView) contentView.findViewById(AppResources.ViewIds.message);
		cancelButton = (TextView) contentView.findViewById(AppResources.ViewIds.tv_cancel);
		okButton = (TextView) contentView.findViewById(AppResources.ViewIds.tv_ok);
		loadingText = (TextView) contentView.findViewById(AppResources.ViewIds.loading);
		messageGroup = (LinearLayout) contentView.findViewById(AppResources.ViewIds.messageGroup);
		horizontalLoadGroup = (LinearLayout) contentView.findViewById(AppResources.ViewIds.horizontal_loadGroup);
		buttonGroup = (LinearLayout) contentView.findViewById(AppResources.ViewIds.btnGroup);
		verticalLoadGroup = (LinearLayout) contentView.findViewById(AppResources.ViewIds.vertical_loadGroup);
		verticalLoadingText = (TextView) contentView.findViewById(AppResources.ViewIds.Verticalloading);
	}

	public CustomDialog(Context context) {
		this(context,0);
	}

	public CustomDialog(Context context,int widthMode) {
		this(context, AppResources.Styles.dialog_custom_style,widthMode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The inflated view becomes the window content only here, so setters called earlier have
		// already shaped it.
		setContentView(contentView);
		setCanceledOnTouchOutside(false);
		Window window=getWindow();
		DisplayMetrics dm = new DisplayMetrics();
		Display d = window.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
		d.getMetrics(dm);
		int width =dm.widthPixels ;
		WindowManager.LayoutParams lps=getWindow().getAttributes();
		// 按宽度模式设置对话框宽度
		switch (widthMode) {
			// Example: on a 1080-pixel-wide screen mode 0 gives (int)(1080*0.7F) = 756 and mode 1
			// gives 648; the cast drops any fraction.
			case 0:
				lps.width=(int)(width*0.7F);
				break;
			case 1:
				lps.width=(int)(width*0.6F);
				break;
			case 2:
				// This width does not depend on the screen width.
				int px = DensityUtils.dpToPx(110, getContext());
				lps.width= px;
				break;
		}
		// Writing the attributes back is what applies the new width to the window.
		getWindow().setAttributes(lps);
	}

	/**
	 * The click handler calls the listener, if any, before dismissing, so a null listener just
	 * closes the dialog.
	 */
	public CustomDialog setOkButton(CharSequence text, final View.OnClickListener listener) {
		okButton.setVisibility(View.VISIBLE);
		okButton.setText(text);
		// Tagging the button with the dialog lets a listener reach it through v.getTag().
		okButton.setTag(this);
		showButtonGroup();
		okButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(listener!=null)
					listener.onClick(v);
				CustomDialog.this.dismiss();
			}
		});
		return this;
	}

	public CustomDialog setCancelButton(CharSequence text, final View.OnClickListener listener) {
		cancelButton.setVisibility(View.VISIBLE);
		cancelButton.setText(text);
		cancelButton.setTag(this);
		showButtonGroup();
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(listener!=null)
					listener.onClick(v);
				CustomDialog.this.dismiss();
			}
		});
		return this;
	}

	/**
	 * Shows the button row once either button is set; nothing hides it again.
	 */
	private void showButtonGroup() {
		buttonGroup.setVisibility(View.VISIBLE);

		if(cancelButton.getVisibility()==View.VISIBLE&&okButton.getVisibility()==View.VISIBLE)
		{
		}

	}

	/**
	 * Hides the text message and appends the view to the message group, so repeated calls stack
	 * views. The parameter shadows the contentView field, which stays unchanged, and a view that
	 * already has a parent makes addView throw.
	 */
	public CustomDialog setCustomView(View contentView) {
		messageView.setVisibility(View.GONE);
		messageGroup.setVisibility(View.VISIBLE);
		messageGroup.addView(contentView);
		return this;
	}

	public CustomDialog setTitleText(CharSequence text) {
		titleView.setText(text);
		titleView.setVisibility(View.VISIBLE);
		return this;
	}

	public CustomDialog setTitleWithGravity(CharSequence text,int where) {
		titleView.setText(text);
		titleView.setGravity(where);
		titleView.setVisibility(View.VISIBLE);
		return this;
	}

	/**
	 * Re-shows the message text even if setCustomView hid it; views added there stay in the group.
	 */
	public CustomDialog setMessageText(CharSequence text) {
		messageGroup.setVisibility(View.VISIBLE);
		messageView.setVisibility(View.VISIBLE);
		messageView.setText(text);
		return this;
	}
	/**
	 * The vertical and horizontal loading groups are separate, and nothing hides either once
	 * shown.
	 */
	public CustomDialog setVerticalLoadingText(CharSequence text) {
		verticalLoadGroup.setVisibility(View.VISIBLE);
		verticalLoadingText.setText(text);
		return this;
	}
	public CustomDialog showVerticalLoading() {
		verticalLoadGroup.setVisibility(View.VISIBLE);
		return this;
	}
	public CustomDialog setLoadingText(CharSequence text) {
		horizontalLoadGroup.setVisibility(View.VISIBLE);
		loadingText.setText(text);
		return this;
	}
	public CustomDialog showHorizontalLoading() {
		horizontalLoadGroup.setVisibility(View.VISIBLE);
		return this;
	}

	/**
	 * Builds a column of 50dp items with a 1dp separator between items but none after the last,
	 * then installs it through setCustomView. For 3 items the column is 50+1+50+1+50 = 152dp. An
	 * empty array adds an empty column.
	 */
	public CustomDialog setListItems(final CharSequence[] items, final ItemClickListener listener) {
		LinearLayout itemlayout = new LinearLayout(context);
		itemlayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		itemlayout.setOrientation(LinearLayout.VERTICAL);

		LinearLayout.LayoutParams lineParams =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(1, getContext()));


		LinearLayout.LayoutParams itemParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(50, getContext()));

		for (int i=0;i<items.length;i++)
		{
			// Each click handler captures its own index and reports it together with that item's
			// text.
			final int index=i;
			TextView tvItem=new TextView(context);
			tvItem.setBackgroundResource(AppResources.Drawables.dialog_btn_select_bg);
			tvItem.setText(items[index]);
			tvItem.setId(index);
			tvItem.setTextSize(15);
			tvItem.setTextColor(context.getResources().getColor(AppResources.Colors.dialog_listview_item_textColor));
			tvItem.setGravity(Gravity.CENTER);
			tvItem.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(listener!=null)
					{
						listener.onItemClick(index,items[index]);
					}
					CustomDialog.this.dismiss();
				}
			});
			itemlayout.addView(tvItem,itemParams);

			if(index!=items.length-1)
			{
				//分隔线
				View line=new View(context);
				line.setBackgroundColor(context.getResources().getColor(AppResources.Colors.dialog_line_bg_Color));
				itemlayout.addView(line,lineParams);
			}

		}

		setCustomView(itemlayout);
		return this;
	}

	/**
	 * Gets the position in the items array and the text at that position.
	 */
	public interface ItemClickListener {
		void onItemClick(int position, CharSequence text);
	}
}
