/*
 * Sends locally saved picture records from the PicPath table to PicUploadTask, limited to one unit
 * when the start intent names it and covering the whole table otherwise. Each onStartCommand
 * queries rows through getPicPathList and checks them against oldPicPaths, a history held for the
 * life of the service object, so obtainNewUpdatePic returns and records only unseen rows.
 * START_STICKY lets the system restart the service with a null intent, which then scans every row.
 */
package com.qualaro.homedecoration.Service.ym;

import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import app.common.AppConfig2;
import app.upload.PicUploadTask;

import com.qualaro.homedecoration.Model.PicPath;

import java.util.ArrayList;
import java.util.List;

// 服务只会被创建一次，再次调用startService()时不会重新执行onCreate()，但onStartCommand()仍会执行，
// 因此通过intent把unit传给已运行的服务，上传对应的图片
public class UpdateImageService extends Service {

    private PicUploadTask uploadTask;

    /**
     * Grows on every start and is never cleared here; List.contains decides what is already sent,
     * so matching rests on PicPath.equals.
     */
    private List<PicPath> oldPicPaths = new ArrayList<>();

    public UpdateImageService() {

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("UpdateImageService", "onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("UpdateImageService", "onStartCommand");
        List<PicPath> newUpdatePics = new ArrayList<>();
        try {
            // A null intent from a sticky restart, like an absent or empty extra, leads to the
            // full-table query.
            String unit = intent != null ? intent.getStringExtra("LQ_INTENT_UPDATE_UNIT") : null;

            List<PicPath> newPicPathList;
            if (!TextUtils.isEmpty(unit)) {
                Log.d("UpdateImageService", "onStartCommand  获取intent中的运单并上传图片");
                newPicPathList = getPicPathList(unit);
            } else {
                newPicPathList = getPicPathList(null);
                Log.d("UpdateImageService", "onStartCommand 轮询任务  自动查找本地数据库并上传图片");
            }
            if (newPicPathList != null && newPicPathList.size() > 0) {
                Log.d("UpdateImageService", "onStartCommand ImageAsyncTask   开启图片上传异步");

                //如果老的id列表为空或者小于1,就把传递过来的全部更新
                if (oldPicPaths == null || oldPicPaths.size() < 1) {
                    // With an empty history every row goes into one task and is copied into the
                    // history; the filter call below then finds all of them present, so no
                    // duplicate task starts.
                    Log.d("UpdateImageService", "onStartCommand ImageAsyncTask   开启图片上传异步 oldPicPathList为空");

                    uploadTask = new PicUploadTask(getApplicationContext(), newPicPathList);
                    // 开启执行后台任务
                    uploadTask.execute();
                    //把传递过来的全部赋值
                    oldPicPaths = new ArrayList<>(newPicPathList);
                }

                //判断新的id确切有哪些
                newUpdatePics = obtainNewUpdatePic(newPicPathList);
                //得到新的id列表，就把新的更新
                if (newUpdatePics != null && newUpdatePics.size() > 0) {
                    // Reached only for rows absent from the history, e.g. 2 known rows plus 1
                    // newly queried row send a task holding just that one.
                    Log.d("UpdateImageService", "onStartCommand ImageAsyncTask   开启图片上传异步 只上传新newUpdatePics");

                    uploadTask = new PicUploadTask(getApplicationContext(), newUpdatePics);
                    // 开启执行后台任务
                    uploadTask.execute();
                }
            }
        } catch (Exception e) {
            // Errors are only logged, and START_STICKY is still returned.
            Log.e("------出错出错出错", e.toString());
        }
        return START_STICKY;
    }

    private List<PicPath> getPicPathList(String unit) {
        Log.d("UpdateImageService", "getPicPathList");
        List<PicPath> picPathList = new ArrayList<>();
        String query = null;
        // Without a unit the query has no WHERE clause; with one, sqlEscapeString wraps and
        // escapes it as a string literal.
        if (TextUtils.isEmpty(unit)) {
            query = String.format("SELECT * FROM PicPath");
        } else {
            query = String.format("SELECT * FROM PicPath WHERE unit = " + DatabaseUtils.sqlEscapeString(unit));
        }

        Cursor cursor = null;
        try {
            cursor = AppConfig2.getInstance().dataRepo.query(query);
            if (cursor != null && cursor.getCount() > 0) {
                // Only columns 1 to 5 are mapped, by position, to GUID, path, unit, type and
                // tguid; other PicPath fields keep their defaults and column 0 is skipped.
                while (cursor.moveToNext()) {
                    PicPath picPath = new PicPath();
                    picPath.GUID = cursor.getString(1);
                    picPath.setPath(cursor.getString(2));
                    picPath.setUnit(cursor.getString(3));
                    picPath.setType(cursor.getString(4));
                    picPath.setTguid(cursor.getString(5));
                    picPathList.add(picPath);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Released in finally even if reading throws; a failed query returns an empty list,
            // meaning no upload.
            if (cursor != null) cursor.close();
        }

        return picPathList;
    }

    // 返回对比后新的PicPathList
    private List<PicPath> obtainNewUpdatePic(List<PicPath> picPathList) {
        Log.d("UpdateImageService", "onStartCommand ImageAsyncTask   obtainNewUpdatePic 新旧数据对比");
        List<PicPath> newPicPathList = new ArrayList<PicPath>();
        try {
            // Found rows are added to the history right after this loop, before any task starts,
            // so repeating a start with the same rows yields nothing new.
            for (int i = 0; i < picPathList.size(); i++) {
                if (!oldPicPaths.contains(picPathList.get(i))) {
                    newPicPathList.add(picPathList.get(i));
                }
            }
            //增加老数据的数量
            oldPicPaths.addAll(newPicPathList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return newPicPathList;
    }

}
