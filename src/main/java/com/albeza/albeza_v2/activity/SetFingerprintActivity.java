/*
 * Shows a fingerprint setup screen that the back key cannot close; only the confirm button
 * finishes it.
 */
package com.albeza.albeza_v2.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.albeza.albeza_v2_zfhhr.R;

public class SetFingerprintActivity extends ABBaseActivity {

	private Button				confirmButton;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_set_fingerprint;
	}

	@Override
	protected void initView() {
		// Listeners are set in initView, so initListener is left empty.
		confirmButton = (Button) findViewById(R.id.btn_sure);
		setButtonListeners();
	}

	@Override
	protected void initListener() {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean bool = false;

		// Every back key event is consumed and ignored, so back never leaves this screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			bool = true;
		} else {
			bool = super.onKeyDown(keyCode, event);
		}

		return bool;
	}

	//完成按钮监听
	private void setButtonListeners() {
		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

}
