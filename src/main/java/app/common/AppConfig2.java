/*
 * Holds process-wide settings as static fields plus one instance created when the class loads.
 * initialize must run first, from an Activity: it measures the screen and base text size, loads
 * preference values and settles the storage directories. All static read and put helpers go
 * through one private preferences file named LQAPPConfig. The instance builds one OkHttpClient and
 * one table of column definitions on first use and reuses them, and it reloads the current user
 * from stored JSON each time the user is asked for.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.qualaro.homedecoration.Base.ColumnDef;
import com.qualaro.homedecoration.Model.Arg;
import com.qualaro.homedecoration.Model.ChildAccound;
import com.qualaro.homedecoration.Model.SMSTemplate;
import com.qualaro.homedecoration.Model.User;
import com.qualaro.homedecoration.R;
import com.qualaro.homedecoration.application.AppApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class AppConfig2 {
    public static int screenWidth;
    public static int screenHeight;
    public static String uploadUrl = "https://upload-host.example:28030/FileUpLoadApp.ashx";
    public static String fileBaseUrl = "https://upload-host.example:28030/";
    public static String apiUrl = "https://api.service.example/AppApis.ashx";
    public static String smsUrl = "https://app.example/AppApis.ashx";
    public static String thaadUrl = "https://cert-host.example/Values/GetThaadData";
    public static String eleBillUrl = "https://service.example/NewAPI/DoWork";
    public static String downloadUrl = "https://files.example/downloadapp.aspx";
    public static String token = "";
    public static String serverPrefix = "";
    /**
     * Starts on external storage; initialize may replace it, and imageDir with it, with the app's
     * internal files directory.
     */
    public static String externalDir = (Environment.getExternalStorageDirectory() + "/LanQiaoT9Home");
    public static String imageDir = (externalDir + "/Image/");

    static {
        String.format("http://203.0.113.10:6058/" + "order/GetALLOutSourceByWhere/?", new Object[0]);
        String.format("http://203.0.113.10:6058/" + "order/OrderAccept_/?", new Object[0]);
        String.format("http://api-host.example:802/CommonApi.aspx?", new Object[0]);
        String.format("http://203.0.113.10:6058/" + "order/OrderAccept/?", new Object[0]);
        String cachePath = externalDir + "/Cache/";
        ScanMode scanMode = ScanMode.手动选择;
        PersonMode personMode = PersonMode.姓名;
        ScanType scanType = ScanType.按票扫描;
    }

    public static float density = 1.0f;
    public static int spanCount = 3;
    public static ArrayList<ChildAccound> childAccounts = new ArrayList<>();
    public static float textSize = 12.0f;
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static AppConfig2 instance = new AppConfig2();
    public static String imagePath = "";
    public static int isDecrypt = 0;
    public static int isEncrypt = 0;
    /**
     * Built on first use by getHttpClient and shared after that, including by ValueEncryptor.
     */
    private OkHttpClient httpClient;

    public ArrayList<SMSTemplate> smsTemplates = null;

    public Arg arg = null;

    public DataRepository dataRepo = null;

    private User currentUser = null;
    public String remark = "";

    /**
     * Filled once by getDataByType; the switch there depends on the position of each list.
     */
    private ArrayList<ArrayList<ColumnDef>> modelList;

    public AppConfig2() {
        new ArrayList<>();
        modelList = new ArrayList<>();
    }

    public static void initialize(Context context) {
        // Because of this cast, context must be an Activity; any other Context throws
        // ClassCastException.
        Display defaultDisplay = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        density = displayMetrics.density;
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        // This layout of sample TextViews is inflated but never attached; it is used only to read
        // their text sizes in pixels.
        View sampleView = LayoutInflater.from(context).inflate(R.layout.layout_base_textsize, null);
        float smallTextSize = ((TextView) sampleView.findViewById(R.id.s_textsize)).getTextSize();
        float mediumTextSize = ((TextView) sampleView.findViewById(R.id.m_textsize)).getTextSize();
        float largeTextSize = ((TextView) sampleView.findViewById(R.id.l_textsize)).getTextSize();
        float defaultTextSize = ((TextView) sampleView.findViewById(R.id.default_textsize)).getTextSize();
        // text size in dp of the medium sample view
        textSize = mediumTextSize / density;
        // Defaults to 3 when the key was never stored.
        spanCount = readInt(context, "Span_Count", 3);
        int inputCount = readInt(context, "TYD_Input_Count", 5);
        int printerInputCount = readInt(context, "TYD_printer_Input_Count", 1);
        String labelAddress = readString(context, "lableAdress");
        String labelDeviceName = readString(context, "lableDeviceName");
        String tydAddress = readString(context, "TYDAdress");
        String tydDeviceName = readString(context, "TYDDeviceName");
        String connectIp = readString(context, "ConnectIP");
        int fetchPrinterCount = readInt(context, "Fetch_Printer_Count", 1);
        boolean playSound = readBoolean(context, "IsPlaySound", false);
        int soundType = readInt(context, "PDA_SoundTYPE", 0);
        String paperTemplate = readStringOrDefault(context, "TYDPaper_Template", "开单模板");
        File externalDirFile = new File(externalDir);
        // Creation is tried only when nothing exists at the path; if mkdirs throws, the message is
        // shown as a toast and the attempt counts as a failure.
        if (!externalDirFile.exists() && !externalDirFile.isDirectory()) {
            boolean created = false;
            try {
                created = externalDirFile.mkdirs();
            } catch (Exception e) {
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
            }
            // fall back to internal storage when external storage is not writable
            if (!created) {
                externalDir = context.getFilesDir().getAbsolutePath();
                // imageDir has to be rebuilt here because it was derived from the old externalDir
                // when the class loaded.
                imageDir = externalDir + "/Image/";
            }
        }
        String dbPath = externalDir + "/qualaroT9.db";
        String templatePath = externalDir + "/TYDTemplate.tyd";
        String templateCopyPath = externalDir + "/TYDTemplate.tyd";
        String areaDbPath = externalDir + "/area.db";
        String cacheDbPath = externalDir + "/cache_T9.db";
        String cachePath = externalDir + "/Cache/";
        String imDbPath = externalDir + "/lanqiaoim.db";
        // imagePath follows whichever externalDir was settled above, so after the fallback it
        // points inside internal storage.
        imagePath = externalDir + "/Image/";
        File imagePathFile = new File(imagePath);
        if (!imagePathFile.exists() && !imagePathFile.isDirectory()) {
            imagePathFile.mkdirs();
        }

        readBoolean(context, "ARG_UPDATE_AUTO", true);
        readBoolean(context, "SITE_UPDATE_AUTO", true);
        readBoolean(context, "WEB_UPDATE_AUTO", true);
        readBoolean(context, "VEHICLES_UPDATE_AUTO", true);
        // The stored value is an enum ordinal: a missing key gives the first constant, and a value
        // outside the range of values() throws ArrayIndexOutOfBoundsException.
        PersonMode personMode = PersonMode.values()[readInt(context, "Person_MODE", 0)];
        ScanMode scanMode = ScanMode.values()[readInt(context, "ScanMODE", 0)];
    }

    /**
     * Stores value under key according to its runtime type; null is ignored, and a type other than
     * String, Boolean, Integer, Float or Long writes nothing, although the edit is still
     * committed.
     */
    public static void putPreference(Context context, String key, Object value) {
        if (value == null) {
            return;
        }
        SharedPreferences.Editor edit = context.getSharedPreferences("LQAPPConfig", Context.MODE_PRIVATE).edit();
        if (value instanceof String) {
            edit.putString(key, value.toString());
        } else if (value instanceof Boolean) {
            edit.putBoolean(key, ((Boolean) value).booleanValue());
        } else if (value instanceof Integer) {
            edit.putInt(key, ((Integer) value).intValue());
        } else if (value instanceof Float) {
            edit.putFloat(key, ((Float) value).floatValue());
        } else if (value instanceof Long) {
            edit.putLong(key, ((Long) value).longValue());
        }
        // commit writes synchronously, so the value is stored by the time this returns.
        edit.commit();
    }

    public static boolean readBoolean(Context context, String key, boolean defValue) {
        return context.getSharedPreferences("LQAPPConfig", Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static synchronized AppConfig2 getInstance() {
        return instance;
    }

    public static int readInt(Context context, String key, int defValue) {
        return context.getSharedPreferences("LQAPPConfig", Context.MODE_PRIVATE).getInt(key, defValue);
    }

    public static String readString(Context context, String key) {
        return readStringOrDefault(context, key, "");
    }

    public static String readStringOrDefault(Context context, String key, String defValue) {
        return context.getSharedPreferences("LQAPPConfig", Context.MODE_PRIVATE).getString(key, defValue);
    }

    /**
     * Returns 0 when the package lookup fails for any reason.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception unused) {
            return 0;
        }
    }

    /**
     * Reads the stored user again on every call, through the application context, instead of
     * returning the cached field.
     */
    public User getCurrentUser() {
        return loadUser(AppApplication.getContext());
    }

    public User loadUser(Context context) {
        Log.e("获取用户信息", "sqlite用户信息获取");
        // The user is kept as JSON text under userObj; a null parse result is replaced by an empty
        // User, so callers never receive null.
        User user = JSON.parseObject(readString(context, "userObj"), User.class);
        this.currentUser = user;
        if (user == null) {
            user = new User();
            this.currentUser = user;
        }
        return user;
    }

    public OkHttpClient getHttpClient() {
        // Created lazily with 60 s connect and 90 s read timeouts; the dispatcher allows 256
        // concurrent calls overall but only 10 per host.
        if (this.httpClient == null) {
            this.httpClient = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).readTimeout(90, TimeUnit.SECONDS).build();
            this.httpClient.dispatcher().setMaxRequests(256);
            this.httpClient.dispatcher().setMaxRequestsPerHost(10);
        }
        return this.httpClient;
    }

    public ArrayList<ColumnDef> getDataByType(String tableName) {
        // The list is filled only on the first call, and insertion order fixes indices 0 to 16
        // used by the switch, so adding or reordering a schema means changing both places.
        if (this.modelList.size() == 0) {
            this.modelList.clear();
            this.modelList.add(TableSchemas.companySettingColumns());
            this.modelList.add(TableSchemas.siteContactColumns());
            this.modelList.add(TableSchemas.siteColumns());
            this.modelList.add(TableSchemas.menuColumns());
            this.modelList.add(TableSchemas.customerBankColumns());
            this.modelList.add(TableSchemas.customerColumns());
            this.modelList.add(TableSchemas.userColumns());
            this.modelList.add(TableSchemas.locationColumns());
            this.modelList.add(TableSchemas.billColumns());
            this.modelList.add(TableSchemas.transferColumns());
            this.modelList.add(TableSchemas.picPathColumns());
            this.modelList.add(TableSchemas.chartColumns());
            this.modelList.add(TableSchemas.reportFieldColumns());
            this.modelList.add(TableSchemas.reportRoleColumns());
            this.modelList.add(TableSchemas.extendedBillColumns());
            this.modelList.add(TableSchemas.shipmentItemColumns());
            this.modelList.add(TableSchemas.fieldColumns());
        }
        // For example, User maps to index 6, which holds userColumns. The cached list itself is
        // returned, so a caller that changes it changes later results; a null name throws
        // NullPointerException.
        switch (tableName) {
            case "Arg":
                return this.modelList.get(0);
            case "Site":
                return this.modelList.get(1);
            case "Web":
                return this.modelList.get(2);
            case "FuncitonMenu":
                return this.modelList.get(3);
            case "b_shipper":
                return this.modelList.get(4);
            case "b_consignee":
                return this.modelList.get(5);
            case "User":
                return this.modelList.get(6);
            case "Mylocation":
                return this.modelList.get(7);
            case "kaiDanLX":
                return this.modelList.get(8);
            case "StockWarning":
                return this.modelList.get(9);
            case "PicPath":
                return this.modelList.get(10);
            case "ReportManger":
                return this.modelList.get(11);
            case "ReportHeader":
                return this.modelList.get(12);
            case "ReportRole":
                return this.modelList.get(13);
            case "kaiDanLX_Modify":
                return this.modelList.get(14);
            case "DouPinMing":
                return this.modelList.get(15);
            case "FreezeSortSelect":
                return this.modelList.get(16);
            // An unknown name gets a new empty list, which is not cached.
            default:
                return new ArrayList<>();
        }
    }

}
