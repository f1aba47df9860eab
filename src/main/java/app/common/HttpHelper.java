/*
 * Sends API calls with a shared OkHttp client and uploads image files as a hand-written multipart
 * body over HttpURLConnection on a new thread, reporting results through HttpCallback. Form posts
 * put their JSON payload in a single "pars" field. Most of them go through enqueuePost, which
 * reads the response envelope: result 0 is success, 101 sends the user to login, and any other
 * value is an error. State is shared through the static client created on first use, the token
 * held by AppConfig2, and the autoLogin flag. OkHttp and upload callbacks run on background
 * threads, not the UI thread.
 */
package app.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qualaro.homedecoration.Activity.LoginActivity;
import com.qualaro.homedecoration.Base.BaseActivity;
import com.qualaro.homedecoration.application.AppApplication;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpHelper {

	/**
	 * Read in enqueuePost when each response arrives, not when the request is sent. It keeps the
	 * value from the last postXmlWithAutoLogin call on this instance.
	 */
	private boolean autoLogin = false;

	/**
	 * onStart runs synchronously on the caller's thread before the request is queued; onSuccess
	 * and onError come later from a background thread.
	 */
	public interface HttpCallback {
		public void onError(String msg);

		public void onSuccess(String result, int startCode);

		public void onStart();
	}

	/**
	 * Returns false only for an empty url; true means the call was queued, not that it succeeded.
	 * The raw response body is passed to onSuccess without envelope parsing.
	 */
	public synchronized boolean getRequest(String url, final int code,
			final HttpCallback callback) {

		if (TextUtils.isEmpty(url)) {
			return false;
		}

		Request request = new Request.Builder().url(url)
				.addHeader("Connection", "close").build();
		Call call = getClient().newCall(request);

		if (callback != null) {
			callback.onStart();
		}

		call.enqueue(new Callback() {

			@Override
			public void onFailure(Call call, final IOException e) {
				if (callback != null) {

					String msg = e.getMessage();
					// Lowercasing first lets connection, timeout and DNS failures match in any
					// case; each of them, or an empty message, becomes a single timeout text.
					if (TextUtils.isEmpty(msg)
							|| msg.toLowerCase().contains("failed to connect to")
							|| msg.toLowerCase().contains("connection timed out")
							|| msg.toLowerCase().contains("unable to resolve host")) {
						msg = "连接网络服务器超时，请检查网络是否畅通...";
					}

					callback.onError(msg);
				}
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {

				if (response.isSuccessful()) {
					if (callback != null) {
						callback.onSuccess(response.body().string(), code);
					}
				} else {
					if (callback != null) {
						callback.onError("网络请求失败,请重新尝试连接...");
					}
				}
			}
		});
		return true;
	}

	private static MediaType mediaType = MediaType
			.parse("text/plain;charset=utf-8");

	/**
	 * Serialises the parameters with RequestParams.build and posts them to the API url with code
	 * 0.
	 */
	public synchronized boolean postParams(RequestParams params,
			HttpCallback callback) {
		String paramsJson = params.build();
		return postXml(paramsJson, 0, callback);
	}

	public synchronized boolean postXmlDefault(String params,
			HttpCallback callback) {
		return postXml(params, 0, callback);
	}

	/**
	 * 
	 * @param autoLogin
	 *            自动登录获取的token将不会后续覆盖请求
	 */
	public synchronized boolean postXmlWithAutoLogin(boolean autoLogin,
			String params, HttpCallback callback) {
		// The flag stays set for later posts from this instance until this method is called again.
		this.autoLogin = autoLogin;
		return postXml(params, 0, callback);
	}

	public synchronized boolean postXml(String params, final int code,
			final HttpCallback callback) {

		if (TextUtils.isEmpty(params)) {
			return false;
		}

		FormBody.Builder bu = new FormBody.Builder();
		bu.add("pars", params);

		Log.e("HTTP_POST_XML", params);
		// The request is only queued here; the result arrives later through the callback.
		return enqueuePost(bu, AppConfig2.apiUrl, code, callback);
	}

	public synchronized boolean postXmlToUrl(String params, final int code,
			final String url, final HttpCallback callback) {

		Log.e("params", params);

		if (TextUtils.isEmpty(params)) {
			return false;
		}

		FormBody.Builder bu = new FormBody.Builder();
		bu.add("pars", params);
		Log.e("HTTP_POST_XML", params);
		return enqueuePost(bu, url, code, callback);
	}

	public boolean submitOpinion(String content, final HttpCallback callback) {
		String name = AppConfig2.getInstance().getCurrentUser().getUsername();
		return postOpinion(name, content, callback);
	}

	/**
	 * Builds its own request instead of using enqueuePost, so onStart is not called, the envelope
	 * is not parsed and the token is not updated. The user id is sent with a fixed prefix.
	 */
	public boolean postOpinion(String username, String content,
			final HttpCallback callback) {
		JSONObject json = new JSONObject();
		json.put("op", "USP_ADD_OpinionInfo");
		json.put("companyid",
				AppConfig2.readString(AppApplication.getContext(), "companyid"));
		json.put("userid", "家装-"
				+ AppConfig2.getInstance().getCurrentUser().getUserid());
		json.put("username", username);
		json.put("content", content);

		FormBody.Builder bu = new FormBody.Builder();
		bu.add("pars", json.toString());

		Log.e("HTTP_POST_XML", json.toJSONString());

		Request request = new Request.Builder()
				.url(AppConfig2.apiUrl)
				.addHeader("Connection", "close")
				.post(bu.build())
				.build();
		Call call = getClient().newCall(request);

		call.enqueue(new Callback() {

			@Override
			public void onFailure(Call call, final IOException e) {
				callback.onError(e.getMessage());
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {

				if (response.isSuccessful()) {
					// onStart is never called. The callback must not be null.
					callback.onSuccess(response.body().string(), 0);
				} else {
					// Only the failure path closes the response explicitly; on success, reading
					// string() consumes the body.
					response.close();
					callback.onError("网络请求失败,请重新尝试连接...");
				}
			}
		});

		return true;
	}

	/**
	 * 上传图片,单图
	 */

	public synchronized boolean uploadImage(final int code,
			final String image, final HttpCallback callback) {
		// Wraps the single path in a list and uses the company id stored in preferences.
		ArrayList<String> list = new ArrayList<String>();
		list.add(image);
		return uploadImages(
				AppConfig2.readString(AppApplication.getContext(), "companyid"),
				code, list, callback);
	}

	/**
	 * 上传图片，多图
	 * 
	 * @param companyId
	 *            企业ID
	 * @param code
	 *            回调码，原样传给onSuccess
	 * @param paths
	 *            待上传的图片文件路径
	 * @param callback
	 *            上传结果回调
	 * 
	 */
	public synchronized boolean uploadImages(final String companyId,
			final int code, final ArrayList<String> paths,
			final HttpCallback callback) {

		// A null or empty list returns false without starting a thread or calling back.
		if (paths != null && paths.size() != 0) {
			Thread worker = new Thread(new Runnable() {

				@Override
				public void run() {
					try {
						Map<String, String> params = new HashMap<String, String>();
						Map<String, File> files = new HashMap<String, File>();

						URL url = new URL(AppConfig2.uploadUrl);

						for (int i = 0; i < paths.size(); i++) {
							String path = paths.get(i);
							File file = new File(path);
							// Each file part is named image0, image1 and so on, following list
							// order.
							files.put("image" + i, file);
						}

						JSONObject json = new JSONObject();
						json.put("method", "UploadImage");
						json.put("proc", "abcd");
						json.put("companyid", companyId);
						json.put("pars", "[]");
						params.put("pars", json.toString());

						HttpURLConnection connection = (HttpURLConnection) url
								.openConnection();
						connection.setConnectTimeout(300 * 1000);
						connection.setDoOutput(true);
						connection.setRequestMethod("POST");
						connection.setUseCaches(false);
						connection.setRequestProperty("ser-Agent", "Fiddler");
						// The boundary token here is "--my_boundary--". Each part delimiter in the
						// body is "--" plus that token, and the closing delimiter adds a trailing
						// "--".
						connection.setRequestProperty("Content-Type",
								"multipart/form-data; boundary=--my_boundary--");
						OutputStream out = connection.getOutputStream();
						DataOutputStream dos_ = new DataOutputStream(out);
						writeFormParts(params, dos_);

						// Files
						writeFileParts(files, dos_);

						// The order is fixed: form fields, then file parts, then the closing
						// delimiter, which must come last.
						writeMultipartEnd(dos_);
						out.close();

						// getResponseCode completes the request and blocks this worker thread
						// until the server answers.
						int resultCode = connection.getResponseCode();
						if (resultCode == HttpURLConnection.HTTP_OK) {
							InputStream iis = connection.getInputStream();
							String responses = readString(iis);
							if (callback != null) {
								callback.onSuccess(responses, code);
							}
							Log.i("Image", responses);
						} else {
							if (callback != null) {
								callback.onError("请求URL失败！");
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
						if (callback != null) {
							callback.onError(e.getMessage());
						}
					}
				}
			});
			worker.start();
			return true;
		}
		return false;
	}

	public static void writeFormParts(Map<String, String> params,
			DataOutputStream dos_) throws IOException {
		for (String key : params.keySet()) {
			String value = params.get(key);
			dos_.writeBytes("----my_boundary--\r\n");
			dos_.writeBytes("Content-Disposition: form-data; name=\"" + key
					+ "\"\r\n");
			dos_.writeBytes("\r\n");
			dos_.write((value + "\r\n").getBytes());
		}
	}

	/**
	 * HashMap iteration order decides the order of parts in the body, so the parts may not follow
	 * list order; the part names still carry each file's index.
	 */
	public static void writeFileParts(Map<String, File> files,
			DataOutputStream dos_) throws IOException {
		for (String key : files.keySet()) {
			File file = files.get(key);
			dos_.writeBytes("----my_boundary--\r\n");
			dos_.writeBytes("Content-Disposition: form-data; name=\"" + key
					+ "\"; filename=\""
					+ URLEncoder.encode(file.getName(), "UTF-8") + "\"\r\n");
			dos_.writeBytes("Content-Type:application/octet-stream \r\n");
			dos_.writeBytes("\r\n");

			if (file.exists()) {
				// 512KB以内原样上传，超过则压缩
				if (file.length() <= 524288L) {
					FileInputStream fis_ = new FileInputStream(file);
					byte[] buffer_ = new byte[2048];
					int r = -1;
					while ((r = fis_.read(buffer_)) != -1) {
						dos_.write(buffer_, 0, r);
					}
					fis_.close();
				} else {
					// Larger files are decoded at a reduced sample size and re-encoded as JPEG, so
					// the uploaded bytes differ from the file on disk.
					dos_.write(getImageBytes(file.getPath()));
				}
				dos_.writeBytes("\r\n");
			}
		}
	}

	public static void writeMultipartEnd(DataOutputStream dos_)
			throws IOException {
		// The closing delimiter is the part delimiter with "--" appended, which tells the server
		// that no parts follow.
		dos_.writeBytes("----my_boundary----\r\n");
		dos_.writeBytes("\r\n");
	}

	/**
	 * get String
	 */
	public static String readString(InputStream in) {
		// Decodes with the platform default charset.
		return new String(readBytes(in));
	}

	/**
	 * get Bytes
	 */
	public static byte[] readBytes(InputStream inputStream) {
		// Reads until end of stream. On any read error it prints the stack trace and returns null.
		byte[] buffer = new byte[1024];
		int len = 0;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {
			while ((len = inputStream.read(buffer)) != -1) {
				bos.write(buffer, 0, len);
			}
			bos.close();
			return bos.toByteArray();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 将图片文件压缩为JPEG字节数组
	 * 
	 * @param imgP图片路径
	 * */
	public static byte[] getImageBytes(String imgP) {
		byte[] data = null;
		Bitmap bit = decodeSampledBitmap(imgP);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// A quality of 90 keeps most detail while shrinking size; the input bitmap's dimensions
		// are already reduced by sampling.
		bit.compress(Bitmap.CompressFormat.JPEG, 90, baos);// (0-100)压缩文件
		data = baos.toByteArray();

		return data;
	}

	public static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		
		int height = options.outHeight;
		int width = options.outWidth;
		int inSampleSize = 1;
		// Uses the smaller of the two rounded ratios, so neither side falls far below its target.
		// Example: 3000x4000 against 960x1280 gives round(3.125)=3 for both, so inSampleSize is 3.
		// An image already within both limits keeps 1.
		if (height > reqHeight || width > reqWidth) {
			int heightRatio = Math.round((float) height / (float) reqHeight);
			int widthRatio = Math.round((float) width / (float) reqWidth);
			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}
		Log.e("",
				"inSampleSize图片缩小倍数===="
						+ inSampleSize);
		return inSampleSize;
	}

	/**
	 * 按960x1280的采样率解码图片
	 * 
	 * @param filePath
	 */
	public static Bitmap decodeSampledBitmap(String filePath) {
		// First decode with inJustDecodeBounds=true to check dimensions
		final BitmapFactory.Options options = new BitmapFactory.Options();
		// A bounds-only decode fills outWidth and outHeight without allocating pixels, so the
		// sample size can be chosen before the real decode.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);

		// Calculate inSampleSize
		options.inSampleSize = calculateInSampleSize(options, 960, 1280);

		// Decode bitmap with inSampleSize set
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(filePath, options);
	}

	/**
	 * Shared by postXml and postXmlToUrl. It calls onStart, queues the POST, then turns transport
	 * failures into a timeout text and HTTP error codes into a message that includes the status
	 * code.
	 */
	private boolean enqueuePost(FormBody.Builder bu, String url,
			final int code, final HttpCallback callback) {

		Request request = new Request.Builder().url(url)
				.addHeader("Connection", "close").post(bu.build()).build();
		Call call = getClient().newCall(request);

		if (callback != null) {
			callback.onStart();
		}

		call.enqueue(new Callback() {

			@Override
			public void onFailure(Call call, IOException e) {

				if (callback != null) {

					String msg = e.getMessage();

					if (TextUtils.isEmpty(msg)
							|| msg.contains("failed to connect to")
							|| msg.contains("Connection timed out")
							|| msg.contains("Unable to resolve host")) {
						msg = "连接网络服务器超时，请检查网络是否畅通...";
					}

					callback.onError(msg);
				}
			}

			@Override
			public void onResponse(Call call, Response response) {

				if (response.isSuccessful()) {
					try {
						
						JSONObject o = JSON.parseObject(response.body().string());
						Log.e("HTTP_Result", "result=" + o.get("result"));

						// A missing result field makes getInteger return null, and unboxing it
						// throws; the catch below reports that as a server error.
						if (o.getInteger("result") == 0) {
							if (o.containsKey("token") && !autoLogin) {
								// 保存返回的token；自动登录时不覆盖
								AppConfig2.getInstance().token = o.getString("token");
							}
							if (callback != null) {
								// When a "table" field exists, only its string is passed on;
								// otherwise the whole envelope is passed as JSON text.
								if (o.containsKey("table")) {
									callback.onSuccess(o.getString("table"),
											code);
								} else {
									callback.onSuccess(o.toJSONString(), code);
								}
							}
						} else if (o.getInteger("result") == 101) {
							// token协验失败
							redirectToLogin(o.getString("msg"));
						} else {
							if (callback != null) {
								callback.onError(o.getString("msg"));
							}
						}
					} catch (Exception ex) {
						if (callback != null) {
							// Covers parse errors, a missing result field and body read failures.
							callback.onError("服务器异常：" + ex.getMessage());
						}
					}
				} else {
					if (callback != null) {
						callback.onError(String.format(
								"网络请求失败,请重新尝试连接(%s)...", response.code()));
					}
				}
			}
		});
		return true;
	}

	/**
	 * Does nothing without a current activity, without a stored token, or when the login screen is
	 * already shown. Clearing the token first means repeated 101 responses trigger only one
	 * redirect. Auto login is turned off so the login screen waits for input; the current activity
	 * is finished and the menus are cleared.
	 */
	public static void redirectToLogin(String msg) {
		// 当前Activity
		Activity currentActivity = BaseActivity.currentActivity;
		if (currentActivity == null
				|| TextUtils.isEmpty(AppConfig2.getInstance().token)) {

			return;
		}
		if (currentActivity instanceof LoginActivity) {
			return;
		}
		AppConfig2.getInstance().token = "";

		AppConfig2.putPreference(currentActivity, "AutoLogin", false);

		Intent intent = new Intent(currentActivity, LoginActivity.class);
		intent.putExtra("msg", msg);
		currentActivity.startActivity(intent);
		currentActivity.finish();

		MenuManager.getInstance().clearMenus();
	}

	private static OkHttpClient client = null;

	/**
	 * Creates the static client on first use with 60-second connect and read timeouts. Every
	 * HttpHelper instance then reuses this one client.
	 */
	public OkHttpClient getClient() {
		if (client == null) {
			client = new OkHttpClient.Builder()
					.connectTimeout(60, TimeUnit.SECONDS)
					.readTimeout(60, TimeUnit.SECONDS).build();
		}
		return client;
	}

}
