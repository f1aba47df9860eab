/*
 * A modal dialog built from one fixed layout holding a title, a message, a content area and a
 * bottom bar of buttons. The constructor inflates that layout and looks up its views, and every
 * setter depends on that having happened. The overridden setContentView methods add caller views
 * into the content area instead of replacing the layout. Buttons are appended to the bottom bar
 * one at a time, and each click calls the optional listener and then closes the dialog. Back
 * presses and outside touches do not cancel it, so it closes through its buttons or a call to
 * dismiss.
 */
package com.qualaro.homedecoration.Widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.AppConfig2;

import com.qualaro.homedecoration.R;

public class UiDialog extends Dialog {

	/** 对话框选项按钮单击回调接口 */
	public interface OnButtonClickListener {
		/**
		 * 按钮单击回调
		 * @param dialog 回调对话框
		 * @param buttonText 按钮文本
		 */
		public void onButtonClick(UiDialog dialog, String buttonText);
	}

	// ----- 构造方法 -----

	/**
	 * 创建对话框
	 * @param context 调用环境上下文
	 * @see UiDialog#UiDialog(Context, int) 
	 */
	public UiDialog(Context context) {
		this(context, R.style.DateDialog);
	}

	/**
	 * 创建对话框
	 * @param context 调用环境上下文
	 * @param theme 弹出窗口样式
	 * @see UiDialog#UiDialog(Context)
	 */
	public UiDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
		// Calls the inherited resource-id setContentView, which is not overridden here, so the
		// whole layout becomes the window content; it must run before initViews because the
		// lookups there search this layout.
		setContentView(R.layout.layout_uidialog);
		initViews();
	}

	// ----- 控件操作 -----

	private TextView titleView;
	private TextView messageView;
	private LinearLayout contentLayout;
	private LinearLayout bottomLayout;

	/**
	 * Checked on every button click; while true, the dialog closes after the button's listener has
	 * run.
	 */
	private boolean dismissOnClick = true;
	private Context context;

	/**
	 * 初始化控件
	 */
	private void initViews() {
		titleView = findViewById(R.id.labTitle);
		messageView = findViewById(R.id.labMessage);
		contentLayout = findViewById(R.id.llContent);
		bottomLayout = findViewById(R.id.llbottom);

		// The superclass versions are called directly; with both flags false, neither the back key
		// nor a touch outside the window closes the dialog.
		super.setCancelable(false);
		super.setCanceledOnTouchOutside(false);
	}

	// ----- 设置方法 -----

	/**
	 * 添加一个按钮,并且按钮点击后关闭对话框
	 * @param text 按钮文本
	 * @see UiDialog#addButtonWithListener(String, OnButtonClickListener)
	 */
	public void addButton(String text) {
		addButtonWithListener(text, null);
	}

	/**
	 * 添加一个按钮, 带有按钮点击回调.
	 * 按钮点击后对话框会自动关闭
	 * @param text 按钮文本
	 * @param listener 按钮回调
	 */
	public void addButtonWithListener(final String text, final OnButtonClickListener listener) {
		Resources res = this.context.getResources();

		int padding = res.getDimensionPixelSize(R.dimen.padding_size);

		TextView btn = new TextView(context);
		// Weight 1 on every button shares the bar evenly, so three buttons in a horizontal bar
		// each get a third of its width.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,1);
		btn.setPadding(padding,padding,padding,padding);
		btn.setLayoutParams(params);
		btn.setText(text);
		btn.setTextSize(AppConfig2.textSize);
		btn.setGravity(Gravity.CENTER);
		btn.setTextColor(res.getColor(android.R.color.black));
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener runs before dismiss, so it sees the dialog still showing and
				// receives the exact text this button was created with.
				if(listener != null){
					listener.onButtonClick(UiDialog.this,text);
				}

				if(dismissOnClick){
					dismiss();
				}
			}
		});
		//除第一个按钮,其他按钮前最添加分割线
		if(bottomLayout.getChildCount() > 0){
			View spline = new View(context);
			if(bottomLayout.getOrientation() == LinearLayout.HORIZONTAL){
				params = new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);
				// The margins are set to minus the button padding, so the divider reaches that far
				// beyond its slot on both sides across the bar.
				params.topMargin = params.bottomMargin = -padding;
			}else{
				params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
				params.leftMargin = params.rightMargin = -padding;
			}

			spline.setLayoutParams(params);
			spline.setBackgroundResource(android.R.color.darker_gray);
			bottomLayout.addView(spline);
		}

		bottomLayout.addView(btn);
	}

	/**
	 * 设置对话框显示信息
	 * @param message 文本信息
	 */
	public void setMessage(String message) {
		// A null message shows fixed placeholder text instead of an empty label.
		messageView.setText(message != null ? message : "未知的显示...");
	}

	/**
	 * 设置对话框内容
	 * @param contentView 内容布局
	 */
	@Override
	public void setContentView(View contentView) {
		// Adds rather than replaces, so calling it twice stacks both views in the content area.
		contentLayout.addView(contentView);
	}

	/**
	 * 设置对话框内容
	 * @param contentView 内容布局
	 * @param params 内容布局参数
	 */
	@Override
	public void setContentView(View contentView,ViewGroup.LayoutParams params) {
		contentLayout.addView(contentView, params);
	}

	/**
	 * 设置对话框标题
	 * @param title 标题文本
	 */
	@Override
	public void setTitle(CharSequence title) {
		// The superclass call keeps the window title in step, while the layout's own title view
		// shows the text the user actually sees.
		super.setTitle(title);
		titleView.setText(title);
	}
}
