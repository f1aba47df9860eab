/*
 * Runs dialog, alert and toast work on the looper of the thread that builds the instance: callers
 * on any thread post a message code to one Handler, and its callback does the UI work. The show,
 * dismiss, alert, toast and progress methods each post one code. Code 102, which swaps the text of
 * an open progress dialog, can only be sent through getHandler. The progress dialog is created on
 * the first show and reused afterwards, so the cancelable setting only takes effect at that first
 * creation.
 */
package app.common;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.qualaro.homedecoration.Base.BaseActivity;
import com.qualaro.homedecoration.Widget.CommonAlertDialog;

import java.io.Serializable;

public class DialogHandler implements Serializable {
	private Context context = null;
	private ProgressDialog progressDialog = null;
	private String title = "温馨提示";
	private String message = "正在加载数据,请稍候...";
	private boolean cancelable = false;
	private ProgressListener listener;

	public DialogHandler(Context context) {
		this.context = context;
	}

	/**
	 * A Handler built without a Looper binds to the constructing thread's looper, so the instance
	 * should be created on the UI thread for the dialog calls below to be legal.
	 */
	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case 101:
				// 第一次创建
				if (progressDialog == null) {
					progressDialog = new ProgressDialog(context);
					progressDialog.setCanceledOnTouchOutside(cancelable);
					progressDialog.setCancelable(cancelable);
				}
				// 判断当前视图的Activity是否一致
				if (BaseActivity.currentActivity == context) {
					progressDialog.setTitle(title);
					progressDialog.setMessage(message);
					progressDialog.show();
				}
				break;
			case 102:
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.setMessage(message);
				}
				break;
			case 103:
				if (progressDialog != null) {
					if (progressDialog.isShowing()) {
						// While NetworkChecker.check reports false, the dismiss request is dropped
						// and the dialog stays open.
						if (!NetworkChecker.getInstance().check(context)) {
							return false;
						} else {
							progressDialog.dismiss();
						}
					}
				}
				break;
			case 104:
				// The alert is attached to the current activity rather than to the stored context;
				// msg.obj must be non-null, which showAlert guarantees.
				CommonAlertDialog dbuilder = new CommonAlertDialog(
						BaseActivity.currentActivity);
				dbuilder.build();
				dbuilder.setTitle("提示");
				dbuilder.setMessage(msg.obj.toString());
				dbuilder.setPositiveButton("确定", null);
				dbuilder.show();
				break;
			case 106:
				Toast.makeText(context, msg.obj.toString(), Toast.LENGTH_SHORT)
						.show();
				break;
			case 105:
				if (listener != null) {
					// msg.obj is the boxed Integer set by notifyProgress; this case falls through
					// to default, which only breaks.
					listener.onProgress((Integer) (msg.obj));
				}
			default:
				break;
			}
			return true;
		}
	});

	public void dismissDialog() {
		handler.sendEmptyMessage(103);
	}

	public void notifyProgress(int progress) {
		Message msg = new Message();
		msg.what = 105;
		msg.obj = progress;
		handler.sendMessage(msg);
	}

	public void showDialog() {
		handler.sendEmptyMessage(101);
	}

	public void showAlert(String content) {

		// Null or empty content becomes an empty string, so the contains check below cannot throw.
		if (TextUtils.isEmpty(content) || content.equals("")) {
			content = "";
		}
		// When this server message appears, it is prefixed with the company id read from stored
		// preferences.
		if (content.contains("找不到存储过程")) {
			content = "企业ID："
					+ AppConfig2.readString(context, "companyid")
					+ "当前PC系统版本与APP3.0版本不匹配，请联系服务顾问升级PC系统\n" + content;
		}

		Message msg = new Message();
		msg.what = 104;
		msg.obj = content;
		handler.sendMessage(msg);
	}

	public void showToast(String contentString) {
		Message msg = new Message();
		msg.what = 106;
		msg.obj = contentString;
		handler.sendMessage(msg);
	}

	public Handler getHandler() {
		return handler;
	}

	public void setListener(ProgressListener listener) {
		this.listener = listener;
	}

	/**
	 * 进度监听
	 */
	public interface ProgressListener {
		public void onProgress(int progress);
	}
}
