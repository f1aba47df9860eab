/*
 * Signs a user in against a remote service and opens the right main screen. initView wires the
 * fields and triggers, and initData restores saved credentials and may auto-login. login validates
 * the form, posts the request through HttpHelper, and on success saves credentials, encryption
 * flags and a per-company account list into AppConfig2. It then opens MainActivity, or first
 * fetches an Arg config and opens YMMainActivity. All UI feedback from request callbacks goes
 * through one Handler using message codes 0, 1 and 2, while showProgress switches between the form
 * and a spinner.
 */
package com.qualaro.homedecoration.Activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.common.AppConfig2;
import app.common.HttpHelper;
import app.common.NetworkUtil;
import app.common.RequestParams;
import app.image.ImageCompressor;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.qualaro.homedecoration.Activity.ym.YMMainActivity;
import com.qualaro.homedecoration.Base.BaseActivity;
import com.qualaro.homedecoration.Model.Arg;
import com.qualaro.homedecoration.Model.CompanyInfo;
import com.qualaro.homedecoration.Model.User;
import com.qualaro.homedecoration.R;
import com.qualaro.homedecoration.Receiver.NetReceiver;
import com.qualaro.homedecoration.Widget.WGClearEditText;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity {
    // UI references.
    private WGClearEditText nameInput;
    private WGClearEditText companyInput;
    private WGClearEditText passwordInput;
    private View progressView;
    private View loginForm;
    private CheckBox savePasswordBox;
    private TextView forgetPwdLabel;
    private Toast toast;
    /**
     * Receives connectivity-change broadcasts for as long as the activity exists.
     */
    NetReceiver netReceiver = new NetReceiver();
    /**
     * Filled with the connectivity action in onCreate just before registration.
     */
    IntentFilter intentFilter = new IntentFilter();
    /**
     * Replaced by the picker's list in onActivityResult when that list is non-empty.
     */
    private ArrayList<String> selectedImages = new ArrayList<>();

    /**
     * Created while the activity is constructed on the UI thread, so every message runs there;
     * request callbacks post here instead of touching views. Codes: 0 marks the password field
     * wrong, 1 hides the spinner, 2 shows msg.obj as a long toast.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    passwordInput.setError("用户登录密码错误!");
                    passwordInput.requestFocus();
                    break;
                case 1:
                    showProgress(false);
                    break;
                case 2:
                    // A null obj falls back to a generic connection-failure text, so senders may
                    // post a null error message.
                    Log.e("httpUtils", String.valueOf(msg.obj));
                    (msg.obj != null ? Toast.makeText(LoginActivity.this, msg.obj.toString(), Toast.LENGTH_LONG) : Toast.makeText(LoginActivity.this, "连接服务器失败...", Toast.LENGTH_LONG)).show();
                    break;
            }
            return true;
        }
    });

    private void loadArgConfig() {
        // Cleared first so a failed or empty fetch leaves no Arg from an earlier login in the
        // shared config.
        AppConfig2.getInstance().arg = null;
        new HttpHelper().postXmlDefault(new RequestParams("QSP_GET_ARG_APP_V3").build(), new HttpHelper.HttpCallback() {
            @Override
            public void onSuccess(String result, int requestCode) {
                try {
                    List<Arg> list = JSON.parseArray(result, Arg.class);
                    // Only the first row is used; a null or empty list takes no branch, so nothing
                    // is opened and no message is posted.
                    if (list != null && list.size() != 0) {
                        Arg arg = list.get(0);
                        AppConfig2.getInstance().arg = arg;

                        // These overwrite the encryption flags that login copied from the User
                        // just before calling this method.
                        AppConfig2.getInstance().isEncrypt = arg.getIsencrypt();
                        AppConfig2.getInstance().isDecrypt = arg.getIsdecrypt();
                        Log.e("jiazhuang", "BS获取Arg结束");
                        Intent intent = new Intent();
                        intent.setClass(LoginActivity.this, YMMainActivity.class);
                        startActivity(intent);
                        // Finishing removes the login screen from the back stack, so Back does not
                        // return to it.
                        LoginActivity.this.finish();
                    }
                } catch (Exception ex) {
                    // Any parse failure is handled like a network error, so the raw response text
                    // is shown as a toast and the spinner is hidden.
                    onError(result);
                }
            }

            @Override
            public void onError(String msg) {
                Message msg2 = new Message();
                msg2.what = 2;
                msg2.obj = msg;
                // The toast message is queued before the hide code, and the Handler processes them
                // in that order.
                handler.sendMessage(msg2);
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onStart() {
            }
        });
    }
    /**
     * Validates company ID, user ID and password, then posts QSP_SF_LOGIN_APP. The progress
     * spinner appears in onStart, and every outcome is reported through the Handler.
     */
    private void login() {
        //验证界面数据
        // Reset errors.
        nameInput.setError(null);
        passwordInput.setError(null);
        //获取三个必填数据
        final String companyId = companyInput.getText().toString().trim();
        final String userId = nameInput.getText().toString();
        final String password = passwordInput.getText().toString();

        // Checks run in the order company, password, user ID, and each failure overwrites
        // focusView. So when the user ID is empty it always gets focus, and the company field gets
        // focus only when it alone fails.
        boolean cancel = false;
        View focusView = null;
        if (TextUtils.isEmpty(companyId)) {
            companyInput.setError(getString(R.string.error_field_required1));
            focusView = companyInput;
            cancel = true;
        }

        // Check for a valid password, if the user entered one.
        if (!TextUtils.isEmpty(password) && !isPasswordValid(password)) {
            passwordInput.setError(getString(R.string.error_invalid_password));
            focusView = passwordInput;
            cancel = true;
        }

        // Check for a valid userId.
        if (TextUtils.isEmpty(userId)) {
            nameInput.setError(getString(R.string.error_field_required));
            focusView = nameInput;
            cancel = true;
        }
        if (cancel) {
            // There was an error; don't attempt login and focus the first
            // form field with an error.
            focusView.requestFocus();
        } else {
            // Show a progress spinner, and kick off a background task to
            // perform the user login attempt.

            //打包网络数据，登录
            RequestParams params = new RequestParams(companyId,"QSP_SF_LOGIN_APP","","");
            // The company ID goes into the RequestParams constructor; only the two credentials are
            // added as named parameters.
            params.put("userid", userId);
            params.put("password", password);
            AppConfig2.getInstance().remark = "";
            new HttpHelper().postXmlDefault(params.build(), new HttpHelper.HttpCallback() {
                @Override
                public void onStart() {
                    showProgress(true);
                }

                @Override
                public void onSuccess(String result, int requestCode) {
                    Log.e("LOGIN_SUCCESS", result);
                    boolean isSuccess = false;
                    User localUser = null;
                    try {
                        List<User> users = JSON.parseArray(result,User.class);
                        if (users != null && users.size() > 0) {
                            localUser = users.get(0);
                            // The parsed row is completed with the typed company ID, user ID and
                            // password before being saved as userObj.
                            localUser.setCustomId(companyId);
                            localUser.setUserid(userId);
                            localUser.setPwd(password);
                            AppConfig2.putPreference(LoginActivity.this, "SavePassword", savePasswordBox.isChecked());
                            AppConfig2.putPreference(LoginActivity.this, "companyid", companyId);
                            AppConfig2.putPreference(LoginActivity.this, "userid", userId);
                            // The password preference is blanked when the box is unchecked, so
                            // initData refills the password only for users who opted in.
                            AppConfig2.putPreference(LoginActivity.this, "password", savePasswordBox.isChecked() ? password : "");
                            AppConfig2.putPreference(LoginActivity.this, "username", localUser.getUsername());
                            AppConfig2.putPreference(LoginActivity.this, "userObj", JSON.toJSON(localUser).toString());
                            // These flags stay in effect unless loadArgConfig later replaces them
                            // with the Arg's values.
                            AppConfig2.getInstance().isEncrypt = localUser.getIsencrypt();
                            AppConfig2.getInstance().isDecrypt = localUser.getIsdecrypt();
                            // Set before the company-list update, so an exception there still
                            // shows a toast but does not block navigation.
                            isSuccess = true;

                            //切换公司时记录公司列表
                            String json = AppConfig2.readString(LoginActivity.this,"CompanyList");
                            List<CompanyInfo> list = JSON.parseArray(json,CompanyInfo.class);
                            if(list == null){
                                list = new ArrayList<>();
                            }
                            boolean ishas = false;
                            // An entry matches only on both company ID and user ID, and every
                            // match gets the new password. Example: a stored list [{A,u1}] and a
                            // login as A/u2 finds no match, so {A,u2} is appended and the list has
                            // two entries.
                            for(int i=0;i< list.size();i++){
                                CompanyInfo companyInfo = list.get(i);
                                if(companyInfo.getCompanyID().equals(companyId) && companyInfo.getUserid().equals(userId)){
                                    companyInfo.setPassword(password);
                                    list.set(i, companyInfo);
                                    ishas = true;
                                }
                            }
                            if(!ishas){
                                CompanyInfo companyInfo = new CompanyInfo();
                                companyInfo.setCompanyID(companyId);
                                companyInfo.setUserid(userId);
                                companyInfo.setPassword(password);
                                list.add(companyInfo);
                            }
                            String json2 = JSON.toJSONString(list);
                            AppConfig2.putPreference(LoginActivity.this, "CompanyList", json2);
                        }
                    } catch (Exception ex) {
                        String msg = ex.getMessage();
                        // For a JSON parse failure the raw server response is shown instead of the
                        // parser's message, so non-JSON server text reaches the user.
                        if (ex instanceof JSONException) {
                            msg = "" + result;
                        }
                        Message msg2 = new Message();
                        msg2.what = 2;
                        msg2.obj = msg;
                        handler.sendMessage(msg2);
                    }

                    // Reached when no user row was parsed. The two known server error strings get
                    // a specific toast; any other response is reported as a wrong password.
                    if (!isSuccess || localUser == null) {
                        handler.sendEmptyMessage(1);
                        if (result.indexOf("The ConnectionString property has not been initialized") != -1) {
                            Message msg = new Message();
                            msg.what = 2;
                            msg.obj = "该企业暂未开通手机APP服务,请联系示例服务顾问...";
                            handler.sendMessage(msg);
                        } else if (result.contains("找不到存储过程")) {
                            String msg = "当前PC系统版本与APP2.0版本不匹配，请联系服务顾问升级PC系统 \n" + result;
                            Message msg2 = new Message();
                            msg2.what = 2;
                            msg2.obj = msg;
                            handler.sendMessage(msg2);
                        } else {
                            handler.sendEmptyMessage(0);
                        }
                    } else {
                        // Three fixed company IDs, or either per-user app flag equal to 1, take
                        // the Arg route to YMMainActivity; everyone else goes straight to
                        // MainActivity.
                        if(companyId.equals("69903") || companyId.equals("70513") || companyId.equals("67659") || localUser.getJz_bangbeng_app() == 1 || localUser.getJz_banben_app() == 1){
                            // The spinner stays visible here; loadArgConfig either opens the next
                            // screen or hides the spinner on error.
                            loadArgConfig();
                        }else{
                            Intent intent = new Intent();
                            intent.setClass(LoginActivity.this, MainActivity.class);
                            startActivity(intent);
                            LoginActivity.this.finish();
                        }
                    }
                }

                @Override
                public void onError(String result) {
                    // Transport failures post the error text and then hide the spinner; unlike a
                    // failed parse, they do not mark the password field.
                    Message msg = new Message();
                    msg.what = 2;
                    msg.obj = result;
                    handler.sendMessage(msg);
                    handler.sendEmptyMessage(1);
                }
            });
        }
    }

    /**
     * Rejects only the empty string.
     */
    private boolean isPasswordValid(String password) {
        return password.length() > 0;
    }


    /**
     * Fades between the form and the spinner. Visibility is set at once and again when each fade
     * ends, so the final state holds even if an animation ends early.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show) {
        // On Honeycomb MR2 we have the ViewPropertyAnimator APIs, which allow
        // for very easy animations. If available, use these APIs to fade-in
        // the progress spinner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            // The form becomes INVISIBLE rather than GONE, so it keeps its place in the layout
            // while the spinner shows.
            loginForm.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
            loginForm.animate().setDuration(shortAnimTime).alpha(
                    show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    loginForm.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
                }
            });

            progressView.setVisibility(show ? View.VISIBLE : View.GONE);
            progressView.animate().setDuration(shortAnimTime).alpha(
                    show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    progressView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
                }
            });
        } else {
            // The ViewPropertyAnimator APIs are not available, so simply show
            // and hide the relevant UI components.
            progressView.setVisibility(show ? View.VISIBLE : View.GONE);
            loginForm.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        // This class only reads AutoLogin. The method uses fields assigned in initView, so it must
        // run after initView.
        boolean autoLogin = AppConfig2.readBoolean(this,"AutoLogin",false);
        boolean isSavePassword = AppConfig2.readBoolean(this,"SavePassword",false);

        savePasswordBox.setChecked(isSavePassword);
        // Saved values are restored only when a previous successful login stored SavePassword as
        // true.
        if(isSavePassword){
            companyInput.setText(AppConfig2.readString(this,"companyid"));
            nameInput.setText(AppConfig2.readString(this,"userid"));
            passwordInput.setText(AppConfig2.readString(this,"password"));
        }

        // Auto-login skips the network check that the login button performs.
        if(autoLogin)
            login();

    }

    @Override
    public void initView() {
        nameInput = findViewById(R.id.tnName);
        companyInput = findViewById(R.id.tbCompanyID);
        passwordInput = findViewById(R.id.tbpassword);
        loginForm = findViewById(R.id.login_form);
        progressView = findViewById(R.id.login_progress);
        savePasswordBox = findViewById(R.id.chbSavePassword);
        forgetPwdLabel = findViewById(R.id.labforgetPwd);

        LinearLayout mEmailLoginFormView = findViewById(R.id.email_login_form);
        ScrollView sv = findViewById(R.id.login_form);

        passwordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // Enter on a keyboard reports IME_NULL, so both the custom login action and Enter
                // submit the form.
                if (id == R.id.login || id == EditorInfo.IME_NULL) {
                    login();
                    return true;
                }
                return false;
            }
        });
        Button loginButton = findViewById(R.id.btnLogin);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked before login so that tapping while offline shows a short toast instead
                // of starting a request.
                if (!NetworkUtil.isNetworkAvailable(LoginActivity.this)) {
                    showToast("网络连接已经断开，请检查您的网络", LoginActivity.this);
                    return;
                } else
                    login();
            }
        });
        //设置重置密码按钮
        forgetPwdLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    /**
     * One Toast instance is reused, so rapid calls replace the visible text instead of queuing
     * toasts; the context from the first call is kept for later ones.
     */
    public void showToast(String res, Context context) {
        if (toast == null) {
            toast = Toast.makeText(context, res, Toast.LENGTH_SHORT);
        } else {
            toast.setText(res);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles request code 1 only; the list under resultdata is compressed into
        // AppConfig2.imageDir, with 720 and 1280 passed as the size arguments.
        if (resultCode == RESULT_OK && requestCode == 1) {
            if (data != null) {
                ArrayList<String> selectedList = (ArrayList<String>) data.getSerializableExtra("resultdata");
                if (selectedList.size() > 0) {
                    selectedImages = selectedList;
                    ImageCompressor compressor = new ImageCompressor();
                    compressor.compress(this, selectedImages, AppConfig2.imageDir, 720.0f, 1280.0f, new ImageCompressor.CompressCallback() {
                        @Override
                        public void onCompressed(List<String> list) {

                        }
                    });
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.getTitleBar().init();

        // ADJUST_RESIZE lets the form shrink above the keyboard, and STATE_HIDDEN keeps the
        // keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        this.setTitleText("登录");

        //        监听网络
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(netReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        // Must pair with the registration in onCreate, because unregistering a receiver that was
        // never registered throws.
        unregisterReceiver(netReceiver);
        super.onDestroy();
    }
}
