/*
 * Lists the picture records waiting locally in the PicPath table. initData creates the loading
 * helper, reads every row through queryPicPaths, hands the list to a LocalPicAdapter on lvData,
 * and shows layout_no_data only when the list is empty. The screen only reads the rows; nothing
 * here deletes or uploads them.
 */
package com.qualaro.homedecoration.Activity.ym;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import app.common.AppConfig2;
import app.common.DialogHandler;

import com.qualaro.homedecoration.Base.BaseActivity;
import com.qualaro.homedecoration.Model.PicPath;
import com.qualaro.homedecoration.R;
import com.qualaro.homedecoration.adapter.ym.LocalPicAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocalImageActivity extends BaseActivity implements DialogHandler.ProgressListener {

    @BindView(R.id.lvData)
    ListView lvData;
    @BindView(R.id.layout_no_data)
    View layout_no_data;

    /**
     * Starts as an empty list in the constructor and is replaced by the query result in initData.
     */
    private List<PicPath> picPaths;
    private LocalPicAdapter picAdapter;
    private DialogHandler loadingHelper;

    public LocalImageActivity() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        picPaths = new ArrayList<>();
    }

    /**
     * 获取本地图片列表
     */
    private List<PicPath> queryPicPaths(String unit) {
        String tag = "getPicPathList";
        Log.d("info", tag);
        List<PicPath> list = new ArrayList<>();
        String sqlText;
        // An empty or null unit reads the whole table. Otherwise sqlEscapeString quotes the unit,
        // so A'1 becomes 'A''1' and the quote cannot end the statement early.
        if (TextUtils.isEmpty(unit)) {
            sqlText = String.format("SELECT * FROM PicPath");
        } else {
            sqlText = "SELECT * FROM PicPath WHERE unit = " + DatabaseUtils.sqlEscapeString(unit);
        }
        // try-with-resources closes the cursor on every path. Any failure is printed and the rows
        // read so far are returned, so a failed query shows a partial or empty list.
        try (Cursor cursor = AppConfig2.getInstance().dataRepo.query(sqlText)) {
            if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    PicPath picPath = new PicPath();
                    // Columns are read by position, so path, unit, type and tguid must sit at
                    // indexes 2 to 5. Reordering the table's columns would mix up these fields.
                    picPath.setPath(cursor.getString(2));
                    picPath.setUnit(cursor.getString(3));
                    picPath.setType(cursor.getString(4));
                    picPath.setTguid(cursor.getString(5));
                    list.add(picPath);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public void initData() {
        loadingHelper = new DialogHandler(this);
        loadingHelper.setListener(this);
        // Passing null asks for the pictures of every unit.
        picPaths = queryPicPaths(null);

        picAdapter = new LocalPicAdapter(this, picPaths);
        lvData.setAdapter(picAdapter);

        if (picPaths.size() > 0)
            layout_no_data.setVisibility(View.GONE);
        else
            layout_no_data.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {
        setTitleText("待上传图片");
        lvData.setAdapter(picAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_local_image;
    }



    @Override
    public void onProgress(int progress) {
    }
}
