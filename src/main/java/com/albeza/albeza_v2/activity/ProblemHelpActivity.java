/*
 * Lets the user file a problem report or complaint: pick a type, optionally a complaint target,
 * write up to 500 characters, attach up to six photos and give a phone number, then send it over
 * gRPC. Loading is chained through refresh. initView asks for the problem types (TYPE_THIRD), and
 * that result builds the type buttons and then requests the complaint targets (TYPE_SECOND). The
 * title bar's right button checks the form and sends it (TYPE_FIRST). The radio listeners, the
 * photo callbacks and the send share state through selectedTypeCode, complaintTargetCode and
 * imagePaths, which the send reads when it runs.
 */
package com.albeza.albeza_v2.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.LayoutParams;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alrevo.rpc.ProblemApiGrpc;
import cn.alrevo.rpc.SyncMessages;

import com.albeza.albeza_v2.model.UserInfo;
import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.FileUtil;
import com.albeza.albeza_v2.util.GrpcTaskRunner;
import com.albeza.albeza_v2.util.ImageUtil;
import com.albeza.albeza_v2.util.PreferenceUtil;
import com.albeza.albeza_v2.view.DeleteImageView;
import com.albeza.albeza_v2.view.FlowLayout;
import com.albeza.albeza_v2_zfhhr.R;
import com.albeza.v2_library.dialog.CustomDialog;
import com.albeza.v2_library.dialog.DialogHelper;
import com.albeza.v2_library.util.Logger;
import com.albeza.v2_library.image.RegexUtil;
import com.albeza.v2_library.view.TitleBar;

import io.grpc.ManagedChannel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 问题帮助&反馈
 */
public class ProblemHelpActivity extends ABPhotoActivity implements View.OnClickListener, DeleteImageView.DeleteListener {
	/**
	 * 最大输入字符
	 */
	private static final int MAX_CONTENT_LENGTH = 500;
	private TitleBar titleBar;
	private EditText contentEdit;
	private TextView contentCounter;
	private EditText phoneEdit;
	private FlowLayout imageLayout;
	private RelativeLayout addImageLayout;
	private Button confirmButton;

	/**
	 * Absolute paths of the attached photos, in the order they were picked; the send reads each
	 * file's bytes from these paths, and a deletion removes its path.
	 */
	private List<String> imagePaths;
	/**
	 * Counts taps on the add tile and is only ever incremented, so each pick asks for a new file
	 * name (img1, img2, and so on) even after photos are deleted.
	 */
	private int imageCounter;

	private RadioGroup markGroup;
	/**
	 * Display text and code of the checked problem-type button; the code comes from the button's
	 * tag, and code "7" is the one that needs a complaint target.
	 */
	private String selectedTypeName;
	private String selectedTypeCode;
	private LinearLayout complaintLayout;
	private RadioGroup complaintGroup;

	/**
	 * Request kinds passed through refresh and back to doInChannel and onResult: 2 sends the
	 * report, 3 loads the complaint targets and 1 loads the problem types. Being constant
	 * variables lets them serve as switch case labels.
	 */
	private final int TYPE_FIRST = 2;
	private final int TYPE_SECOND = 3;
	private final int TYPE_THIRD = 1;
	
	// 问题类型
	private String problemType;
	private String typeName;
	private String complaintTarget = "";
	private String complaintTargetCode = "";
	private String extraInfo;
	private CustomDialog exitDialog;
	private RadioButton defaultRadio;
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_problem_help;
	}

	@Override
	protected void initView() {
		contentEdit = (EditText) findView(R.id.et_content);
		contentCounter = (TextView) findView(R.id.tv_content);
		phoneEdit = (EditText) findView(R.id.et_problem_phone);
		imageLayout = (FlowLayout) findView(R.id.layout_image);
		addImageLayout = (RelativeLayout) findView(R.id.rl_add_image);
		confirmButton = (Button) findView(R.id.btn_confirm);
		markGroup = (RadioGroup) findView(R.id.marklayout_group);
		complaintLayout = (LinearLayout) findView(R.id.ll_complaint);
		complaintGroup = (RadioGroup) findView(R.id.complaint_group);
		titleBar = (TitleBar) findView(R.id.title_bar);
		titleBar.setShowRight(0);
		titleBar.setRightTextView("发送反馈");

		// 问题类型
		refresh(TYPE_THIRD);

		imagePaths = new ArrayList<String>();
	}

	/**
	 * Adds one radio button per problem-type header, showing its value and keeping its name as the
	 * tag that becomes selectedTypeCode. Ids start at 0, so three headers get ids 0, 1 and 2;
	 * padding and margins are in pixels.
	 */
	private void addMarkButtons(SyncMessages.Header[] tags) {
		for (int i = 0; i < tags.length; i++) {
			RadioButton btn = (RadioButton) View.inflate(activity, R.layout.view_text_mark, null);
			btn.setId(i);
			btn.setGravity(Gravity.CENTER);
			btn.setText(tags[i].value);
			btn.setTag(tags[i].name);
			btn.setPadding(55, 20, 55, 20);

			LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			layoutParams.weight = 1;
			layoutParams.setMargins(15, 10, 15, 10);
			btn.setLayoutParams(layoutParams);
			markGroup.addView(btn, layoutParams);
		}
	}

	/**
	 * Adds radio buttons from plain strings, with ids and integer tags from 1000 up, so the second
	 * string would give the code "1001".
	 */
	private void addMarkTexts(List<String> texts) {
		for (int i = 0; i < texts.size(); i++) {
			RadioButton btn = (RadioButton) View.inflate(activity, R.layout.view_text_mark, null);
			btn.setId(i + 1000);
			btn.setText(texts.get(i));
			btn.setTag(i + 1000);
			btn.setPadding(20, 20, 20, 20);

			LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			layoutParams.weight = 1;
			layoutParams.setMargins(10, 10, 10, 10);
			btn.setLayoutParams(layoutParams);
			markGroup.addView(btn, layoutParams);
		}
	}

	/**
	 * Fills the complaint group the same way, but with ids from 2000. The listeners look up the
	 * checked button by id on the whole activity, so these ids must not clash with the type
	 * buttons' ids from 0.
	 */
	private void addComplaintButtons(SyncMessages.Header[] tags) {
		for (int i = 0; i < tags.length; i++) {
			RadioButton btn = (RadioButton) View.inflate(activity, R.layout.view_text_mark, null);
			btn.setId(i + 2000);
			btn.setGravity(Gravity.CENTER);
			btn.setText(tags[i].value);
			btn.setTag(tags[i].name);
			btn.setPadding(55, 20, 55, 20);

			LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			layoutParams.weight = 1;
			layoutParams.setMargins(10, 10, 10, 10);
			btn.setLayoutParams(layoutParams);
			complaintGroup.addView(btn, layoutParams);
		}
	}

	@Override
	protected void initListener() {
		contentEdit.addTextChangedListener(contentWatcher);
		addImageLayout.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		markGroup.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				RadioButton btn = (RadioButton) findViewById(checkedId);
				selectedTypeName = btn.getText().toString().trim();
				selectedTypeCode = btn.getTag().toString().trim();
				// Only code "7" opens the complaint section; any other type hides it and clears
				// the chosen target name.
				if("7".equals(selectedTypeCode)){
					complaintLayout.setVisibility(View.VISIBLE);
				}else{
					complaintTarget = null;
					complaintLayout.setVisibility(View.GONE);
				}
			}
		});
		complaintGroup.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				RadioButton btn = (RadioButton) findViewById(checkedId);
				complaintTarget = btn.getText().toString().trim();
				complaintTargetCode = btn.getTag().toString().trim();
			}
		});
		titleBar.setLeftOnClickListener(new TitleBar.OnLeftClickListener() {
			@Override
			public void onLeftClick(View v) {
				showExitConfirm();
			}
		});
		titleBar.setRightOnClickListener(new TitleBar.OnRightClickListener() {
			@Override
			public void onRightClick(View v) {
				// Checks run in order and stop at the first failure with a toast; only when all of
				// them pass is the report sent.
				if(TextUtils.isEmpty(selectedTypeName)){
					showToast("请选择问题类型");
					return;
				}
				if("7".equals(selectedTypeCode) && TextUtils.isEmpty(complaintTarget)){
					showToast("请选择投诉对象");
					return;
				}
				if(TextUtils.isEmpty(contentEdit.getText())){
					showToast("请填写问题内容");
					return;
				}
				if(imagePaths != null && imagePaths.size() > 6){
					showToast("相片最多能上传6张");
					return;
				}
				if(TextUtils.isEmpty(phoneEdit.getText().toString().trim())){
					showToast("请输入手机号码");
					return;
				}
				// The pattern needs a leading 1 followed by at least ten more digits, so 11 digits
				// starting with 1 is the shortest number that fits.
				if(!RegexUtil.matches(phoneEdit.getText().toString().trim(), "^[1][0-9]+\\d{9}")){
					showToast("请输入正确手机号");
					return;
				}
				refresh(TYPE_FIRST);
			}
		});
	}

	@Override
	protected void refresh(final int type) {
		showLoading();
		Constants.ServerConfig config = null;
		String port = config.apiPort;
		String url = config.apiHost;

		GrpcTaskRunner.getInstance().connectGrpc(url, port, type, new GrpcTaskRunner.ChannelCallback() {
			@Override
			public Object doInChannel(ManagedChannel channel, int type) {
				SyncMessages.Frame frame = null;
				ProblemApiGrpc.ProblemApiBlockingStub stub = ProblemApiGrpc.newBlockingStub(channel);
				switch (type) {
				case TYPE_FIRST:
					// The report travels in the generic Request fields: id holds the user number,
					// url the type code, version the phone number, host the content text and
					// region the complaint target code. title is fixed at "1" and token is empty.
					SyncMessages.Request request = new SyncMessages.Request();
					request.id = UserInfo.getUserInfo2SP().getUserNo();
					request.title = "1";
					request.url = selectedTypeCode;
					request.token = "";
					request.version = phoneEdit.getText().toString().trim();
					request.host = contentEdit.getText().toString().trim();

					Logger.debug("TAG", "problem : filePaths size = " + imagePaths.size());
					// Each photo becomes one payload whose contentType holds the file name and
					// whose data holds the file's bytes, in imagePaths order; with no photos the
					// array is empty.
					SyncMessages.Payload[] payloads = new SyncMessages.Payload[imagePaths.size()];
					for (int i = 0; i < imagePaths.size(); i++) {
						payloads[i] = new SyncMessages.Payload();
						payloads[i].contentType = new File(imagePaths.get(i)).getName();
						Logger.debug("TAG", "problem : fileName = " + payloads[i].contentType);
						payloads[i].data = FileUtil.readFileBytes(imagePaths.get(i));
					}

					request.payloads = payloads;
					request.region = complaintTargetCode;

					frame = stub.saveProblemInfoBlocking(request);
					break;
				case TYPE_SECOND:
					frame = stub.getComplainterBlocking(new SyncMessages.Empty());
					break;
				case TYPE_THIRD:
					frame = stub.withDeadlineAfter(5L, TimeUnit.SECONDS).getProblemTypeBlocking(new SyncMessages.Empty());
					break;
				default:
					break;
				}
				return frame;
			}

			@Override
			public void onResult(Object result, int type) {
				hideLoading();
				// A null result covers both a failed call and an unknown kind. After a failed type
				// load, the complaint targets are never requested.
				if (result == null) {
					showToast("请求失败");
					return;
				}
				// The server message is shown whether the save succeeded or not; only success
				// closes the screen.
				if (TYPE_FIRST == type) {
					SyncMessages.Frame frame = (SyncMessages.Frame) result;
					final boolean success = frame.payload.success;
					final String info = frame.payload.message;
					if (!success) {
						showToast(info);
					} else {
						showToast(info);
						finish();
					}
				} else if(TYPE_THIRD == type){
					SyncMessages.Frame frame = (SyncMessages.Frame) result;
					SyncMessages.Header[] headers = frame.headers;
					addMarkButtons(headers);
					refresh(TYPE_SECOND);
				}else if(TYPE_SECOND == type){
					SyncMessages.Frame frame = (SyncMessages.Frame) result;
					SyncMessages.Header[] headers = frame.headers;
					addComplaintButtons(headers);
				}
			}
		});
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.rl_add_image:
				PreferenceUtil.putValue("isShow", true);
				imageCounter++;
				setFileName("img" + imageCounter);
				pickImage();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && requestCode == 8) {
			typeName = data.getStringExtra("type_name");
			problemType = data.getStringExtra("problem_type");
		}
	}

	@Override
	protected String getPhotoDirName() {
		return "albeza_v2";
	}

	/**
	 * 图片选择返回
	 * 
	 * @param file
	 */
	@Override
	protected void onImageReady(File file, Bitmap bitmap) {
		// Once six photos are held, a new one is dropped and the add tile hidden. Otherwise the
		// photo is kept and shown as a thumbnail tagged with its path, so onDeleteClick can find
		// it. The tile is hidden when the count reaches six, for example when a fifth photo
		// becomes the sixth.
		if (imagePaths != null && imagePaths.size() >= 6) {
			addImageLayout.setVisibility(View.GONE);
			return;
		} else {
			addImageLayout.setVisibility(View.VISIBLE);
		}
		imagePaths.add(file.getAbsolutePath());
		DeleteImageView imageView = new DeleteImageView(activity);
		imageView.setOnDeleteClickListener(this);
		imageView.setTag(file.getAbsolutePath());
		imageView.setLayoutParams(addImageLayout.getLayoutParams());
		imageView.setImageViewBitmap(ImageUtil.loadBitmapAndSave(this, Uri.fromFile(file), file));
		imageLayout.addView(imageView, 0); // 添加到第一个位置
		if (imagePaths != null && imagePaths.size() >= 6) {
			addImageLayout.setVisibility(View.GONE);
		}

	}

	/**
	 * 小图片删除操作
	 * 
	 * @param imagePath
	 */
	@Override
	public void onDeleteClick(String imagePath) {
		// Removes the thumbnail found by its path tag, drops the path from the list and deletes
		// the file, then shows the add tile again if fewer than six photos remain.
		imageLayout.removeView(imageLayout.findViewWithTag(imagePath));
		imagePaths.remove(imagePath);
		File file = new File(imagePath);
		if (file != null && file.exists()) {
			file.delete();
		}
		if (imagePaths != null && imagePaths.size() >= 6) {
			addImageLayout.setVisibility(View.GONE);
		} else {
			addImageLayout.setVisibility(View.VISIBLE);
		}
	}

	private void showExitConfirm() {
		// The dialog is built once and reused, and the isShowing check stops a second tap from
		// showing it twice. Confirming closes the screen without sending anything.
		if (exitDialog == null) {
			exitDialog = DialogHelper.showConfirmDialog(activity, "温馨提醒", "您要放弃本次填写的内容吗？", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}
		if (!exitDialog.isShowing()) {
			exitDialog.show();
		}
	}

	/*
	 * 设置最大文本输入限制
	 */
	private final TextWatcher contentWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Deleting text here runs this watcher again; on that pass the length is exactly 500,
			// so nothing more is cut. Pasting up to 520 characters, for example, removes the last
			// 20, and the counter reads 500/500.
			int count = s.length();
			if (count > MAX_CONTENT_LENGTH)
				s.delete(MAX_CONTENT_LENGTH, s.length());
			String contentStr = String.format("%s/%s", s.length(), MAX_CONTENT_LENGTH);
			contentCounter.setText(contentStr);
		}
	};

	@Override
	protected void onDestroy() {
		PreferenceUtil.putValue("isShow", false);
		super.onDestroy();
	}
	
}
