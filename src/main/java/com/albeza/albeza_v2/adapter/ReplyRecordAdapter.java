/*
 * Binds Protos.Detail records to reply-record rows and turns each record's tags into a list of
 * tappable attachment entries. convert fills the fixed text rows, then rebuilds the attachment
 * container: one LeftRightText per tag, whose right-hand TextView carries the tag value as its tag
 * and shows the tag name as its text. The adapter is the click listener for those entries. onClick
 * reads the address back from the view tag and the file name from the text, then downloads at once
 * or asks first through a dialog, depending on network type and whether the file is already
 * stored.
 */
package com.albeza.albeza_v2.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.alrevo.rpc.Protos;

import com.albeza.albeza_v2.request.FileDownloader;
import com.albeza.albeza_v2.util.FileUtil;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.dialog.CustomDialog;
import com.albeza.v2_library.dialog.DialogHelper;
import com.albeza.v2_library.adapter.CommonAdapter;
import com.albeza.v2_library.adapter.ViewHolder;
import com.albeza.v2_library.image.KeyboardUtil;
import com.albeza.v2_library.view.LeftRightText;

import java.util.Arrays;
import java.util.List;

public class ReplyRecordAdapter extends CommonAdapter<Protos.Detail> implements View.OnClickListener{

	public ReplyRecordAdapter(Context context) {
		super(context);
	}

	@Override
	public int getLayoutId() {
		return R.layout.item_replyrecord;
	}

	@Override
	public void convert(ViewHolder holder, Protos.Detail data) {
		// A null record skips all binding, so the row keeps whatever an earlier bind put there.
		if (data != null) {
			holder.setText(R.id.lrt_reply_result, data.id);
			holder.setText(R.id.lrt_agent_name, data.title);
			holder.setText(R.id.lrt_scardholder_name, data.address);
			holder.setText(R.id.lrt_cardholder_phone, data.phone);
			
			holder.setText(R.id.lrt_agent_realname, data.email);
			holder.setText(R.id.lrt_city, data.website);
			holder.setText(R.id.lrt_address, data.region);
			holder.setText(R.id.lrt_agent_phone, data.city);
			holder.setText(R.id.lrt_replyremarks, data.street);
			holder.setText(R.id.lrt_replytime, data.postcode);

			LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.ll);
			
			// Arrays.asList wraps the tags array as a fixed-size list; an empty array takes the
			// else branch and hides the container.
			List<Protos.Tag> attachments = Arrays.asList(data.tags);
			if(attachments != null && !attachments.isEmpty()){
				// Clearing first makes the container show only this record's attachments, even if
				// it already held entries from an earlier bind.
				linearLayout.removeAllViews();

				linearLayout.setVisibility(View.VISIBLE);
				
				for (int i=0; i < attachments.size(); i++) {
					Protos.Tag attachment = attachments.get(i);
					String attachmentUrl = attachment.value;
					String attachmentName = attachment.name;
					LeftRightText leftRightText = new LeftRightText(context);
					leftRightText.setRightTextClick(this);
					// Entries are labelled in tag order, numbered from 1, so the third tag gets
					// the suffix 3.
					leftRightText.setLeftText("附件" + (i+1));
					final TextView righTextView = leftRightText.getRightTv();
					// The URL travels on the TextView tag because onClick gets only the clicked
					// view; it reads the URL from the tag and the file name from the visible text.
					righTextView.setTag(attachmentUrl);
					leftRightText.setRightTextWithColor(attachmentName,R.color.unify_blue);
					
					linearLayout.addView(leftRightText);
				}
			} else {
				linearLayout.removeAllViews();

				linearLayout.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// The cast requires the click to come from a TextView, such as the right-hand text whose
		// tag holds the URL.
		TextView textView = (TextView) v;
		String attachmentUrl = (String)  textView.getTag();
		// The name is trimmed, so it drops any leading or trailing spaces the tag name had, and
		// that trimmed form is what the file check and the download use.
		String attachmentName = textView.getText().toString().trim();
		
		final String finalAttachmentUrl = attachmentUrl;
		final String finalAttachmentName = attachmentName;
		// Nothing happens when the URL or name is empty, when the URL is not an http or https
		// address, or when getNetworkType returns 0.
		if(!TextUtils.isEmpty(finalAttachmentUrl) && !TextUtils.isEmpty(finalAttachmentName)){
			if (URLUtil.isNetworkUrl(finalAttachmentUrl)) {
				int networkType = KeyboardUtil.getNetworkType(context);
				if (networkType != 0) {
					boolean fileExistsInAppDir = FileUtil.fileExistsInAppDir(finalAttachmentName);
					// Ask before downloading unless on network type 1 or the file is already there
					if (1 != networkType && !fileExistsInAppDir) {
						showDownloadDialog(finalAttachmentName, finalAttachmentUrl);
					} else {
						FileDownloader.builder(context)
								.setDownloadUrl(finalAttachmentUrl)
								.setFileName(finalAttachmentName)
								.build()
								.download();
					}
				}
			}
		}
	}

	/**
	 * 为当前为数据网络时 提供下载提示
	 */
    private void showDownloadDialog(final String fileName, final String url) {
        // Confirming the dialog runs the same download as the direct path; the cancel button has
        // no callback here.
        CustomDialog dialog = DialogHelper.buildDialog(context, "温馨提示", "您正在使用手机网络，\n是否继续下载文件？", "取消", "继续",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FileDownloader.builder(context)
                                .setDownloadUrl(url)
                                .setFileName(fileName)
                                .build()
                                .download();
                    }
                });

        // The dialog is shown only when one was built, a context is present and it is not already
        // showing.
        if (dialog != null) {
            if (context != null && !dialog.isShowing()) {
                dialog.show();
            }
        }
    }
}
