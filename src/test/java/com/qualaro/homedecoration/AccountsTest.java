/*
 * Exercises account handling through the real screens: the login screen's save-password box, the
 * company-account list reached from the home title bar, the password-change screen and the
 * sub-account list. Each test drives widgets with setText and performClick, then calls idle,
 * waitFor or waitForRows, because replies arrive on network threads and are posted to the main
 * looper. Assertions check both what the screen shows and the state behind it: strings stored
 * through AppConfig2 or rows read back with server.query. Login, screen opening and menu
 * navigation come from AppTestBase and PersonalCenterTest.
 */
package com.qualaro.homedecoration;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.qualaro.homedecoration.Activity.ChildAccountActivity;
import com.qualaro.homedecoration.Activity.CompanyListActivity;
import com.qualaro.homedecoration.Activity.LoginActivity;
import com.qualaro.homedecoration.Activity.MainActivity;
import com.qualaro.homedecoration.Activity.UpdataPwdActivity;
import com.qualaro.homedecoration.Widget.CustomTitleBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import app.common.AppConfig2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Accounts: the saved password, switching accounts, the password change and the sub-accounts. */
public class AccountsTest extends AppTestBase {

    /**
     * The cast throws ClassCastException if id names a widget that is not a TextView, so only pass
     * ids of text fields.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Runs only the tasks already posted to the main looper and does not wait; a network reply
        // still in flight is not covered, which is why the steps that need one follow with
        // waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fills the account dialog that is showing (name, number, password) and confirms it. */
    private static void fillAndConfirm(String name, String num, String password) {
        // Takes whichever dialog Robolectric saw opened last, so the tap just before this call
        // must be the one that opens the account dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etName)).setText(name);
        ((EditText) dialog.findViewById(R.id.etNum)).setText(num);
        ((EditText) dialog.findViewById(R.id.etPw)).setText(password);
        // After the click, idle runs what the click posted, but any request it started may still
        // be pending.
        dialog.findViewById(R.id.btn_pos).performClick();
        idle();
    }

    private static View row(ListView list, int i) {
        // Builds a new row view from the adapter with no recycled view, so it reflects the
        // adapter's current data even before the ListView has laid out its children.
        return list.getAdapter().getView(i, null, list);
    }

    private static void waitForRows(final ListView list, final int count) throws Exception {
        // Passes only when the count is exactly count; a list that grows past it never matches and
        // the wait fails after 15 s.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getCount() == count;
            }
        });
    }

    /**
     * On these list screens the right-hand title text opens the add dialog that fillAndConfirm
     * then fills.
     */
    private static void tapTitleRight(android.app.Activity screen) {
        ((CustomTitleBar) screen.findViewById(R.id.mCustomTitleBar)).getTv_right_Title().performClick();
        idle();
    }

    @Test
    public void tickedBoxFillsCompanyUserAndPasswordOnTheNextStart() throws Exception {
        // setup() takes the activity through create, start and resume, so its views can be filled
        // at once.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.tbCompanyID)).setText("10001");
        ((EditText) login.findViewById(R.id.tnName)).setText("admin");
        ((EditText) login.findViewById(R.id.tbpassword)).setText("123456");
        ((CheckBox) login.findViewById(R.id.chbSavePassword)).setChecked(true);
        login.findViewById(R.id.btnLogin).performClick();
        // Waiting for the next screen makes sure the login reply was handled, and with it the save
        // step the box controls, before a second login screen is built.
        nextScreen(login);

        // A second login activity in the same test reads what the first one stored, as the next
        // start of the app would; the decor view lets text search the whole window.
        View again = Robolectric.buildActivity(LoginActivity.class).setup().get().getWindow().getDecorView();
        assertEquals("10001", text(again, R.id.tbCompanyID));
        assertEquals("admin", text(again, R.id.tnName));
        assertEquals("123456", text(again, R.id.tbpassword));
        assertTrue(((CheckBox) again.findViewById(R.id.chbSavePassword)).isChecked());
    }

    @Test
    public void savedAccountsAreAddedEditedDeletedAndLoggedInto() throws Exception {
        MainActivity main = open(loginAs("10001", "admin", "123456"));
        ((CustomTitleBar) main.findViewById(R.id.mCustomTitleBar)).getTv_left_Title().performClick();
        CompanyListActivity accounts = open(shadowOf(main).getNextStartedActivity());
        final ListView list = (ListView) accounts.findViewById(R.id.lvData);
        // Row 0 is the account just used to log in.
        assertEquals("企业ID:10001", text(row(list, 0), R.id.tvName));

        tapTitleRight(accounts);
        fillAndConfirm("10003", "admin", "654321");   // the check login fails: an alert, not added
        // The alert with txt_msg replaces the account dialog only after the check request has been
        // answered, so this wait marks its end.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog().findViewById(R.id.txt_msg) != null;
            }
        });
        // The refused account was not added to the list.
        assertEquals(1, list.getAdapter().getCount());
        tapTitleRight(accounts);
        fillAndConfirm("10002", "banben", "123456");
        // The added account appears as row 1 after its check login succeeds.
        waitForRows(list, 2);
        assertEquals("banben", text(row(list, 1), R.id.tvNum));

        // The edit dialog is opened from row 1 and filled with new values below.
        row(list, 1).findViewById(R.id.tvEdit).performClick();
        idle();
        fillAndConfirm("10003", "admin", "123456");
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        assertEquals("企业ID:10003", text(row(list, 1), R.id.tvName));
        // The stored list holds the ids quoted, so searching for "\"10003\"" with the quotes does
        // not match 10003 inside a longer number.
        assertTrue(AppConfig2.readString(app, "CompanyList").contains("\"10003\""));

        // Deleting asks for confirmation; btn_pos of the new dialog confirms it.
        row(list, 0).findViewById(R.id.tvDelete).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        idle();
        assertEquals(1, list.getAdapter().getCount());
        // The deleted id is gone from the stored list as well as from the adapter.
        assertTrue(!AppConfig2.readString(app, "CompanyList").contains("\"10001\""));

        // Tapping a saved account logs in with it and opens the home screen.
        list.performItemClick(row(list, 0), 0, 0);
        Intent home = nextScreen(accounts);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("10003", AppConfig2.readString(app, "companyid"));
        // The stored username is the one the server returns for the chosen account, no longer
        // admin.
        assertEquals("孙师傅", AppConfig2.readString(app, "username"));
    }

    @Test
    public void changedPasswordIsStoredAndWorksOnTheLoginScreen() throws Exception {
        // The password screen is reached through the personal centre menu item, as a user reaches
        // it.
        UpdataPwdActivity pwd = open(PersonalCenterTest.tapMenu(
                PersonalCenterTest.openPersonalCenter("10001", "admin"), "修改密码"));
        ((EditText) pwd.findViewById(R.id.tbpassword)).setText("123456");
        ((EditText) pwd.findViewById(R.id.tbNewPassword)).setText("654321");
        ((EditText) pwd.findViewById(R.id.tbReNewPassword)).setText("654321");
        pwd.findViewById(R.id.btnCommit).performClick();
        // A successful change sends the user back to the login screen.
        Intent login = nextScreen(pwd);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The new password is read straight from the server's users table.
        assertEquals("654321", server.query("SELECT password FROM users WHERE companyid = '10001' AND userid = 'admin'").get(0).get("password"));
        // The changed password is accepted by a real login.
        assertEquals(MainActivity.class.getName(), loginAs("10001", "admin", "654321").getComponent().getClassName());
    }

    @Test
    public void passwordChangeKeepsItsRules() throws Exception {
        UpdataPwdActivity pwd = open(PersonalCenterTest.tapMenu(
                PersonalCenterTest.openPersonalCenter("10001", "admin"), "修改密码"));
        // Each row holds the current password, the new one, its confirmation and the expected
        // toast: a wrong current password, a 5-character new password, a 13-character one, and a
        // confirmation that differs.
        String[][] tries = {{"12345", "654321", "654321", "输入密码与登录密码不一致"},
                {"123456", "65432", "65432", "新密码格式有误"},
                {"123456", "6543210987654", "6543210987654", "新密码格式有误"},
                {"123456", "654321", "654320", "输入新密码与确认密码不一致"}};
        // The same screen stays open between tries, and each try sets all three fields so nothing
        // carries over.
        for (String[] t : tries) {
            ((EditText) pwd.findViewById(R.id.tbpassword)).setText(t[0]);
            ((EditText) pwd.findViewById(R.id.tbNewPassword)).setText(t[1]);
            ((EditText) pwd.findViewById(R.id.tbReNewPassword)).setText(t[2]);
            pwd.findViewById(R.id.btnCommit).performClick();
            idle();
            assertEquals(t[3], ShadowToast.getTextOfLatestToast());
        }
        // No try left the screen, and the server still holds the old password.
        assertNull(shadowOf(pwd).getNextStartedActivity());
        assertEquals("123456", server.query("SELECT password FROM users WHERE companyid = '10001' AND userid = 'admin'").get(0).get("password"));
    }

    @Test
    public void subAccountsAreListedAddedEditedAndDeleted() throws Exception {
        // The sub-account list is cached in a static field that survives between tests, so
        // clearing it makes the screen load it from the server.
        AppConfig2.childAccounts = null;
        ChildAccountActivity children = open(PersonalCenterTest.tapMenu(
                PersonalCenterTest.openPersonalCenter("10001", "admin"), "子账号"));
        final ListView list = (ListView) children.findViewById(R.id.lvData);
        // The account 10001/admin starts with two sub-accounts on the server.
        waitForRows(list, 2);
        assertEquals("张小工", text(row(list, 0), R.id.tvName));

        tapTitleRight(children);
        fillAndConfirm("赵小工", "zhao", "123456");
        waitForRows(list, 3);
        assertEquals("zhao", text(row(list, 2), R.id.tvNum));
        // The new sub-account is recorded on the server under admin through puserid.
        assertEquals("admin", server.query("SELECT puserid FROM users WHERE userid = 'zhao'").get(0).get("puserid"));

        row(list, 2).findViewById(R.id.tvEdit).performClick();
        idle();
        fillAndConfirm("赵大工", "zhao", "654321");
        // The toast only appears once the edit request has been answered.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "编辑成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals("赵大工", text(row(list, 2), R.id.tvName));
        assertEquals("赵大工", server.query("SELECT username FROM users WHERE userid = 'zhao'").get(0).get("username"));
        row(list, 2).findViewById(R.id.tvEdit).performClick();
        idle();
        fillAndConfirm("赵二工", "zhang", "654321");   // zhang is taken: the server refuses the edit
        // No toast is awaited for the refused edit; answered waits until every request is done and
        // its callbacks have run.
        waitFor(() -> answered());
        assertEquals("赵大工", text(row(list, 2), R.id.tvName));
        // The cached sub-account at index 2 still has userid zhao after the refusal.
        assertEquals("zhao", AppConfig2.childAccounts.get(2).getUserid());

        row(list, 2).findViewById(R.id.tvDelete).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        // Confirming the delete removes the row once the server answers.
        waitForRows(list, 2);
        assertTrue(server.query("SELECT id FROM users WHERE userid = 'zhao'").isEmpty());
    }
}
