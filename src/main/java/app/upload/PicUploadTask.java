/*
 * Uploads locally recorded pictures in the background, registers each uploaded address with the
 * server, and reports progress in a status-bar notification. onPreExecute builds the notification,
 * and doInBackground deletes records whose file is missing and starts one upload per remaining
 * picture. Each successful upload sends the returned address through buildPicParams and
 * postPicData, whose reply deletes the local record when it reports success and increments
 * doneCount. Once doneCount reaches the list size, signOrder may submit one sign-off for the task,
 * and outcomes go out as broadcasts. onPostExecute marks the notification complete and cancels it
 * two seconds later.
 */
package app.upload;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import app.common.AppConfig2;
import app.common.HttpHelper;
import app.common.RequestParams;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.qualaro.homedecoration.Model.PicPath;
import com.qualaro.homedecoration.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class PicUploadTask extends AsyncTask<String, Integer, String> {
    /**
     * A single id shared by the notify calls and the delayed cancel, so all of them act on one
     * notification.
     */
    int notifyId = 99;
    /**
     * Counts every registration reply that arrives, whatever its content, and is reset at the
     * start of doInBackground. It can equal picPaths.size() only once each entry has produced a
     * reply; entries skipped for a missing file produce none.
     */
    int doneCount = 0;
    /**
     * Guarded by signOrder's lock, so at most one sign-off request is sent per task.
     */
    private boolean signSent = false;
    private Context context;
    private Notification.Builder notificationBuilder;
    private NotificationManager notificationManager;
    private List<PicPath> picPaths = new ArrayList<>();

    /**
     * The list must be non-null, since onPreExecute reads its size before doInBackground checks
     * it.
     */
    public PicUploadTask(Context ctx, List<PicPath> list) {
        context = ctx;
        picPaths = list;
    }


    private boolean isImage(String path) {


        return false;
    }

    /**
     * Deletes the PicPath rows that match the unit and path. It returns the repository's result,
     * or false if the delete throws.
     */
    private boolean deletePicPath(final PicPath pic) {
        Log.d("ImageAsyncTask", "deletePicPath 删除本地数据库中的图片");
        boolean deleted = false;
        try {

            deleted = AppConfig2.getInstance().dataRepo.delete("PicPath", "unit = ? and path like ?", new String[]{pic.getUnit(), pic.getPath()});
        } catch (Exception ex) {

        }
        return deleted;
    }

    /**
     * Progress starts as "0 / n" for n list entries. Nothing is posted here; the first notify
     * happens after the upload loop in doInBackground.
     */
    private void initNotification() {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder = new Notification.Builder(context).setContentTitle("图片上传").setSmallIcon(R.drawable.ic_logo).setContentText("0" + " / " + picPaths.size());
    }

    private void postPicData(RequestParams params, PicPath pic) {
        HttpHelper postHttp = new HttpHelper();
        postHttp.postParams(params, new HttpHelper.HttpCallback() {
            @Override
            public void onError(String error) {
                Log.d("ImageAsyncTask", "postPicDate  onFailure  " + error);
            }

            @Override
            public void onSuccess(String responseString, int index) {
                Log.d("ImageAsyncTask", "postPicDate  onSuccess  " + responseString);
                try {
                    synchronized (PicUploadTask.this) { doneCount++; } // 各图片的回复在不同线程到达
                    Log.d("ImageAsyncTask", "count : " + doneCount);
                    // The reply is expected to be a JSON array whose first object carries an
                    // integer num. A malformed reply or a missing num throws into the catch below,
                    // after doneCount has already been incremented and before the broadcast.
                    JSONArray array = JSON.parseArray(responseString);

                    JSONObject obj = (JSONObject) array.get(0);
                    int num = obj.getInteger("num");
                    if (num == 1) { //如果上传成功，删除本地数据库中的图片
                        boolean isdelete = deletePicPath(pic);
                        boolean isImage = isImage(pic.getPath());
                        Log.d("ImageAsyncTask", "isPicPath : " + isdelete + " isImage : " + isImage + "path:" + pic.getPath());


                    }

                    Log.d("ImageAsyncTask", "count : " + doneCount + " mPicPathList.size() : " + picPaths.size() + "type==" + pic.getType());
                    // The sign-off fields are taken from the picture whose reply completed the
                    // count. The full stored type is compared, so a type with characters after its
                    // first four, such as an id suffix, does not match.
                    if (doneCount == picPaths.size()) { //如果所有图片上传成功
                        if (pic.getType().equals("三包签收") && !TextUtils.isEmpty(pic.getQsman())) { // 只有带签收人的记录（签收画面经 Service.UpdateImageService）才提交签收
                            signOrder(pic);
                        }

                    }
                    // The "updata" broadcast follows every reply that parses, whether or not num
                    // was 1.
                    Intent intent = new Intent();
                    intent.setAction("updata");
                    context.sendBroadcast(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStart() {
                Log.d("ImageAsyncTask", "postPicDate  onStart  ");
            }
        });


    }

    /**
     * 签收图片全部登记后提交签收（USP_SF_ORDER_SIGN_APP），签收数据取自图片记录；结果以广播通知签收画面：
     * "SignInOk"（type=10）或 "SignError"（ErrorMsg）。同一任务只提交一次。
     */
    private synchronized void signOrder(PicPath pic) {
        // The method holds the task's monitor, so two final replies cannot both pass this check
        // before the flag is set.
        if (signSent) {
            return;
        }
        signSent = true;
        RequestParams params = new RequestParams("USP_SF_ORDER_SIGN_APP");
        params.add("sfman", AppConfig2.getInstance().getCurrentUser().getUsername());
        params.add("pdflag", pic.getPdflag());
        params.add("unit", pic.getUnit());
        params.add("qsmancode", pic.getQsmancode());
        params.add("qsman", pic.getQsman());
        params.add("ishx", pic.getIshx());
        params.add("iserror", pic.getIserror());
        params.add("hxno", pic.getHxno());
        new HttpHelper().postParams(params, new HttpHelper.HttpCallback() {
            @Override
            public void onError(String error) {
                sendSignError(error);
            }

            @Override
            public void onSuccess(String responseString, int index) {
                try {
                    // Any num above zero counts as success. A reply without num unboxes null and
                    // throws, so the raw response is broadcast as the error message.
                    if (JSON.parseArray(responseString).getJSONObject(0).getInteger("num") > 0) {
                        Intent intent = new Intent("SignInOk");
                        intent.putExtra("type", 10);
                        context.sendBroadcast(intent);
                    } else {
                        sendSignError("签收失败！");
                    }
                } catch (Exception e) {
                    sendSignError(responseString);
                }
            }

            @Override
            public void onStart() {
            }
        });
    }

    private void sendSignError(String msg) {
        Intent intent = new Intent("SignError");
        intent.putExtra("ErrorMsg", msg);
        context.sendBroadcast(intent);
    }

    /**
     * guid and id are added only for the types 三包异常 and 三包完结; other types send only unit, imgpath,
     * type and createby.
     */
    private RequestParams buildPicParams(String unit, String imgpath, String type, String tguid, String id) {
        Log.d("ImageAsyncTask", "unitAll : " + unit + "  " + imgpath + "  id=" + id);
        RequestParams params = new RequestParams("USP_SF_ADD_PIC_APP");
        params.add("unit", unit);
        params.add("imgpath", imgpath);
        params.add("type", type);
        if (type.equals("三包异常") || type.equals("三包完结")) {
            params.add("guid", tguid);
            params.add("id", id);
        }
        params.add("createby", AppConfig2.getInstance().getCurrentUser().getUsername());
        return params;
    }

    @Override
    protected String doInBackground(String... strings) {
        if (picPaths != null && picPaths.size() > 0) {
            doneCount = 0;
            for (int i = 0; i < picPaths.size(); i++) {
                final PicPath pic = picPaths.get(i);
                File f = new File(pic.getPath());
                boolean isExist = f.exists();
                if (!isExist) { //如果图片不存在，则删除本地数据库中的记录
                    deletePicPath(picPaths.get(i));
                    continue;
                }


                HttpHelper http = new HttpHelper();
                http.uploadImage(i, pic.getPath(), new HttpHelper.HttpCallback() {
                    @Override
                    public void onError(String error) {
                        Log.d("ImageAsyncTask", error);
                    }

                    @Override
                    public void onSuccess(String responseString, int index) {
                        try {
                            JSONObject js = JSON.parseObject(responseString);
                            String requestUrl = js.getString("msg"); //上传成功后返回的图片地址
                            // Only result 0 leads to registration; any other result drops that
                            // picture without a broadcast. A missing result throws and is caught
                            // below.
                            int requestResult = js.getInteger("result"); //上传结果

                            if (requestResult == 0) {
                                // The record is looked up by the callback's index; the loop passes
                                // its own i to uploadImage.
                                PicPath pics = picPaths.get(index);
                                String unit = pics.getUnit();
                                String type = pics.getType();

                                Log.d("ImageAsyncTask", "HttpUtils  onSuccess  :" + requestResult + "  " + requestUrl);

                                synchronized (PicUploadTask.this) { // 各图片的上传线程共用同一个 Builder
                                    // The text and bar show doneCount, the registration replies
                                    // counted so far, rather than the finished uploads.
                                    notificationBuilder.setContentText(doneCount + " / " + picPaths.size());
                                    notificationBuilder.setProgress(picPaths.size(), doneCount, false);
                                }


                                // The stored type is split after four characters into type and id;
                                // for example "三包完结12" gives type "三包完结" and id "12". A type
                                // shorter than four characters makes substring throw, so that
                                // picture is never registered.
                                RequestParams params = buildPicParams(unit, requestUrl, type.substring(0, 4), pics.getTguid(), type.length() > 4 ? type.substring(4) : "");
                                postPicData(params, pics);

                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onStart() {

                    }
                });

            }

            // This runs once all uploads have been started and does not wait for their callbacks.
            synchronized (this) {
                notificationManager.notify(notifyId, notificationBuilder.getNotification());
            }
        }

        return null;
    }

    @Override
    protected void onPostExecute(String s) {
        Log.d("ImageAsyncTask", "onPostExecute");
        try {
            synchronized (this) { // 上传线程可能仍在更新同一个 Builder
                notificationBuilder.setProgress(picPaths.size(), picPaths.size(), false);
                try {
                    // Duplicates are removed with PicPath's equals and hashCode. HashSet order is
                    // unspecified, so which two units are named can vary. An empty set makes
                    // get(0) throw, and the text falls back to the generic message.
                    HashSet set = new HashSet(picPaths);
                    List<PicPath> list = new ArrayList<>();
                    list.addAll(set);
                    if (set.size() >= 2) {
                        notificationBuilder.setContentText("运单" + list.get(0).getUnit() + "/" + list.get(1).getUnit() + "...上传完成");
                    } else if (set.size() >= 2) {

                    } else {
                        notificationBuilder.setContentText("运单" + list.get(0).getUnit() + "上传完成");
                    }

                } catch (Exception ex) {
                    notificationBuilder.setContentText("图片上传完成");
                }
                notificationManager.notify(notifyId, notificationBuilder.getNotification());
            }
            // onPostExecute runs on the UI thread, so this Handler posts the cancel there, 2000 ms
            // after the final notify.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    notificationManager.cancel(notifyId);
                }
            }, 2000);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        Log.d("ImageAsyncTask", "onProgressUpdate");
    }

    /**
     * This runs before doInBackground, so the builder and manager exist before any upload callback
     * touches them.
     */
    @Override
    protected void onPreExecute() {
        Log.d("ImageAsyncTask", "onPreExecute  ");
        initNotification();        //创建通知栏进度
    }
}
