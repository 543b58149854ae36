/*
 * Shows an update notice whose layout and views are looked up by name through
 * AppConfig.resourceId, so the host app must ship "sj_updata_dialog" and its three ids. Both
 * buttons route to one UpdataListener, which tells them apart by view; DialogsTest shows "later"
 * closing the dialog and the forced download leaving it open.
 */
package com.dordavex7.update;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dordavex7.config.AppConfig;

/**
 * 更新提示框：立即下载、以后再说（强制更新时隐藏）
 */
public class UpdataDialog extends Dialog implements View.OnClickListener {

	public interface UpdataListener {
		public void onClick(View v);
	}

	private String text;
	private boolean forced;
	private UpdataListener listener;

	public UpdataDialog(Context context, int theme, String text, boolean forced, UpdataListener listener) {
		super(context, theme);
		this.text = text;
		this.forced = forced;
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Context context = getContext();
		setContentView(AppConfig.resourceId(context, "sj_updata_dialog", "layout"));
		((TextView) findViewById(AppConfig.resourceId(context, "text_updata", "id"))).setText(text);
		findViewById(AppConfig.resourceId(context, "button_updata", "id")).setOnClickListener(this);
		View next = findViewById(AppConfig.resourceId(context, "next_button_updata", "id"));
		next.setOnClickListener(this);
		if (forced) {
			next.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		// No dismiss here; closing is left entirely to the listener.
		listener.onClick(v);
	}
}
