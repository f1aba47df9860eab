/*
 * Drives the personal center the way a user reaches it, from login through the home screen's
 * settings tile, then each screen its menu grid opens. openPersonalCenter and tapMenu are static
 * so other tests can reuse them. Most clicks are followed by idling the main looper, so that
 * posted work and startActivity calls have run before anything is asserted. Changes the app makes
 * are checked on both sides: in the server's tables through server.query, and in the app's stored
 * config through AppConfig2.readString.
 */
package com.qualaro.homedecoration;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.qualaro.homedecoration.Activity.AboutUsActivity;
import com.qualaro.homedecoration.Activity.ChildAccountActivity;
import com.qualaro.homedecoration.Activity.CommonProblemWebActivity;
import com.qualaro.homedecoration.Activity.FeedbackActivity;
import com.qualaro.homedecoration.Activity.LoginActivity;
import com.qualaro.homedecoration.Activity.PersonalCenterActivity;
import com.qualaro.homedecoration.Activity.UpdataPwdActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.Callable;

import app.common.AppConfig2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal center (用户设置) and the screens its grid opens: feedback, about us, common problems. */
public class PersonalCenterTest extends AppTestBase {

    /** Logs in, opens the home screen and taps its settings tile, as the user reaches the personal center. */
    static PersonalCenterActivity openPersonalCenter(String company, String user) throws Exception {
        // open builds the activity named by the Intent that loginAs returns, so the home screen's
        // views are live before the tile is clicked.
        android.app.Activity main = open(loginAs(company, user, "123456"));
        main.findViewById(R.id.rlMoreSetting).performClick();
        // Runs the click's posted work so that the started Intent is queued before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return open(shadowOf(main).getNextStartedActivity());
    }

    /** Taps the grid cell with this name and answers the screen it started (null if none). */
    static Intent tapMenu(PersonalCenterActivity center, String name) {
        // Finds a cell by its visible label, not its position, so tests keep working if the menu
        // order changes.
        GridView grid = (GridView) center.findViewById(R.id.gridView);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Each cell is built fresh from the adapter, so this works even when the grid has not
            // laid out its children.
            View cell = grid.getAdapter().getView(i, null, grid);
            if (name.equals(((TextView) cell.findViewById(R.id.labName)).getText().toString())) {
                // Passes the position as both the position and the id; no check here depends on
                // the id.
                grid.performItemClick(cell, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return shadowOf(center).getNextStartedActivity();
            }
        }
        // An AssertionError makes a renamed or missing menu label fail here instead of as a null
        // Intent later.
        throw new AssertionError("no menu " + name);
    }

    /**
     * Clicks a dialog button and idles the main looper so the button's handler has run before the
     * caller goes on.
     */
    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheAccountRenamesItOpensEachSettingAndLogsOut() throws Exception {
        final PersonalCenterActivity center = openPersonalCenter("10001", "admin");
        final TextView name = (TextView) center.findViewById(R.id.labUsereName);
        assertEquals("王师傅", name.getText().toString());
        assertEquals("admin", ((TextView) center.findViewById(R.id.labTel)).getText().toString());

        // This menu opens a rename dialog rather than a screen, so the returned Intent is ignored.
        tapMenu(center, "个人信息");
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.etName)).setText("王大师傅");
        click(rename, R.id.labCommit);
        // The label changes only after the server accepts the new name, so the test waits for it.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return name.getText().toString().equals("王大师傅");
            }
        });
        // The new name must reach both the users table and the app's stored username.
        assertEquals("王大师傅", server.query("SELECT username FROM users WHERE companyid = '10001' AND userid = 'admin'").get(0).get("username"));
        assertEquals("王大师傅", AppConfig2.readString(app, "username"));

        // screens and names are parallel arrays; index i of one must match index i of the other.
        Class<?>[] screens = {ChildAccountActivity.class, UpdataPwdActivity.class, FeedbackActivity.class,
                CommonProblemWebActivity.class, AboutUsActivity.class};
        String[] names = {"子账号", "修改密码", "意见反馈", "常见问题", "关于我们"};
        for (int i = 0; i < names.length; i++) {
            Intent started = tapMenu(center, names[i]);
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Each screen receives the menu label it was opened from as its "Title" extra.
            assertEquals(names[i], started.getStringExtra("Title"));
        }

        // labAutoLogin opens a confirm dialog; btn_pos confirms it, and the center then goes back
        // to login and finishes itself.
        center.findViewById(R.id.labAutoLogin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(ShadowDialog.getLatestDialog(), R.id.btn_pos);
        assertEquals(LoginActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
        assertTrue(center.isFinishing());
    }

    @Test
    public void feedbackIsStoredByTheStandIn() throws Exception {
        final FeedbackActivity feedback = open(tapMenu(openPersonalCenter("10001", "admin"), "意见反馈"));
        final EditText text = (EditText) feedback.findViewById(R.id.tbFeedback);
        text.setText("希望增加夜间模式");
        feedback.findViewById(R.id.btnCommit).performClick();
        // The box is emptied only after a successful submit, so an empty box is the signal to read
        // the table.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.getText().length() == 0;
            }
        });
        Map<String, Object> row = server.query("SELECT * FROM opinion").get(0);
        assertEquals("10001", row.get("companyid"));
        // userid is stored with a fixed prefix before the login user id, while username is the
        // account's display name.
        assertEquals("家装-admin", row.get("userid"));
        assertEquals("王师傅", row.get("username"));
        assertEquals("希望增加夜间模式", row.get("content"));
        assertEquals("提交建议成功，感谢您的建议...",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_msg)).getText().toString());
    }

    @Test
    public void aFeedbackTheServiceRefusesShowsTheError() throws Exception {
        FeedbackActivity feedback = open(tapMenu(openPersonalCenter("10001", "admin"), "意见反馈"));
        ((EditText) feedback.findViewById(R.id.tbFeedback)).setText("希望增加夜间模式");
        // Points the API at a path the server does not serve, so this submit fails at the HTTP
        // level.
        AppConfig2.apiUrl = server.baseUrl() + "/Missing.ashx";   // the service answers 404
        feedback.findViewById(R.id.btnCommit).performClick();
        // answered() takes the place of a wait on the form, because a failed submit leaves the
        // text in place.
        waitFor(() -> answered());
        assertEquals("网络请求失败,请重新尝试连接...",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_msg)).getText().toString());
    }

    @Test
    public void aboutUsClearsTheCacheDialsAndUpdatesToTheNewerVersion() throws Exception {
        // Makes sure imageDir exists; the size shown below then comes only from the 2048-byte file
        // written into the cache directory.
        new File(AppConfig2.imageDir).mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "cached.jpg"))) {
            out.write(new byte[2048]);
        }
        final AboutUsActivity about = open(tapMenu(openPersonalCenter("10001", "admin"), "关于我们"));
        TextView size = (TextView) about.findViewById(R.id.labCleanCach);
        // 2048 bytes is 2048 / 1024 = 2 KB, shown with two decimals as 2.00KB.
        assertEquals("2.00KB", size.getText().toString());
        assertEquals("V1.0", ((TextView) about.findViewById(R.id.lab_ver)).getText().toString());

        about.findViewById(R.id.llCleanCach).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After clearing, the same label reads 0B, so an empty cache is shown with no decimals.
        assertEquals("清理完毕！", ShadowToast.getTextOfLatestToast());
        assertEquals("0B", size.getText().toString());

        about.findViewById(R.id.ll_phone).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number dialed is the one kept in lab_phone's tag, not its text.
        assertEquals("tel:" + about.findViewById(R.id.lab_phone).getTag(), dial.getDataString());

        // the home screen's own version check has its answer before the server offers V2
        waitFor(AppTestBase::answered);
        // Raises the server's version only now, so the earlier check from the home screen cannot
        // offer the update first.
        server.query("UPDATE versions SET version = 2 WHERE appname = 'LqHome_v.txt'");
        about.findViewById(R.id.ll_updataVer).performClick();
        final Dialog[] ask = new Dialog[1];
        // Polls until the latest dialog carries a txt_msg view, since other dialogs may already be
        // showing.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ask[0] = ShadowDialog.getLatestDialog();
                return ask[0] != null && ask[0].findViewById(R.id.txt_msg) != null;
            }
        });
        assertEquals("是否需要更新到V2.0？", ((TextView) ask[0].findViewById(R.id.txt_msg)).getText().toString());
        // In this dialog btn_neg is the button that starts the download and the install Intent
        // that follows.
        click(ask[0], R.id.btn_neg);
        Intent install = nextScreen(about);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        Uri uri = install.getData();
        // The APK is handed to the installer as a FileProvider content Uri under the app's own
        // authority.
        assertEquals("content://com.qualaro.homedecoration.fileprovider", uri.getScheme() + "://" + uri.getAuthority());
        byte[] served = (byte[]) server.query("SELECT data FROM stored_file WHERE path = ?",
                "download/HomeApp.apk").get(0).get("data");
        // The saved APK must match the bytes the server holds for download/HomeApp.apk exactly.
        assertArrayEquals(served, Files.readAllBytes(new File(AppConfig2.externalDir, "homedecoration.apk").toPath()));
    }

    @Test
    public void commonProblemsOpensItsWebView() throws Exception {
        CommonProblemWebActivity web = open(tapMenu(openPersonalCenter("10001", "admin"), "常见问题"));
        WebView view = (WebView) web.findViewById(R.id.webview);
        assertEquals("", shadowOf(view).getLastLoadedUrl());
        // The page's WebView must have JavaScript turned on.
        assertTrue(view.getSettings().getJavaScriptEnabled());
    }
}
