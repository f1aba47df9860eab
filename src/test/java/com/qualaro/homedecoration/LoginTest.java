/*
 * Logs in through the real login form and checks where each account lands and what the form shows
 * on failure. typeAndLogin builds a fresh LoginActivity, fills the company, user and password
 * fields and clicks login. The happy-path tests go through loginAs instead and read the Intent of
 * the next screen. The failure tests inspect the form, then use shadowNext to confirm that no
 * screen was started.
 */
package com.qualaro.homedecoration;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.qualaro.homedecoration.Activity.LoginActivity;
import com.qualaro.homedecoration.Activity.MainActivity;
import com.qualaro.homedecoration.Activity.ym.YMMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

import app.common.AppConfig2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** Logging in from the login screen against the stand-in's seed accounts. */
public class LoginTest extends AppTestBase {

    /**
     * Leaves the login request in flight: it returns straight after the click, so callers must
     * wait for any result the server sends back.
     */
    private LoginActivity typeAndLogin(String company, String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.tbCompanyID)).setText(company);
        ((EditText) login.findViewById(R.id.tnName)).setText(user);
        ((EditText) login.findViewById(R.id.tbpassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    @Test
    public void plainAccountReachesTheMainHomeScreen() throws Exception {
        Intent next = loginAs("10001", "admin", "123456");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10001", AppConfig2.readString(app, "companyid"));
        assertEquals("王师傅", AppConfig2.readString(app, "username"));
        assertEquals("", AppConfig2.readString(app, "password"));   // the save-password box was left unticked
    }

    @Test
    public void ymAccountReachesTheSecondHomeScreenAfterTheSettings() throws Exception {
        // Clears arg first so the assertNotNull below can only pass if this login filled it.
        AppConfig2.getInstance().arg = null;
        Intent next = loginAs("10002", "banben", "123456");
        assertEquals(YMMainActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(AppConfig2.getInstance().arg);
    }

    @Test
    public void unreadableSettingsAfterTheLoginGiveTheFormBack() throws Exception {
        // Widens jz_picnum to text so that the next update can store a value that is not a number
        // in that company's settings row.
        server.query("ALTER TABLE settings ALTER COLUMN jz_picnum VARCHAR(10)");
        server.query("UPDATE settings SET jz_picnum = '九' WHERE companyid = '10002'");
        final LoginActivity login = typeAndLogin("10002", "banben", "123456");
        final View progress = login.findViewById(R.id.login_progress);
        // The progress view going away marks the end of the attempt; the form being visible again
        // is then the failure path.
        waitFor(() -> progress.getVisibility() != View.VISIBLE);
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_form).getVisibility());
        // A null here means the login finished without starting any screen.
        assertNull(shadowNext(login));
    }

    @Test
    public void wrongPasswordShowsTheErrorOnThePasswordField() throws Exception {
        final LoginActivity login = typeAndLogin("10001", "admin", "654321");
        final EditText password = (EditText) login.findViewById(R.id.tbpassword);
        // The error is set only after the server answers, so the test waits for it rather than
        // checking right after the click.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return password.getError() != null;
            }
        });
        assertEquals("用户登录密码错误!", password.getError().toString());
        assertNull(shadowNext(login));
    }

    @Test
    public void emptyCompanyIdShowsTheRequiredFieldError() {
        // Unlike the other failures, this is asserted with no wait: the empty company id must be
        // rejected on the click itself, before any request.
        LoginActivity login = typeAndLogin("", "admin", "123456");
        EditText company = (EditText) login.findViewById(R.id.tbCompanyID);
        assertEquals(login.getString(R.string.error_field_required1), company.getError().toString());
        assertNull(shadowNext(login));
    }

    /**
     * Robolectric hands back the oldest started Intent and removes it from its queue, or null when
     * nothing was started.
     */
    private static Intent shadowNext(LoginActivity login) {
        return org.robolectric.Shadows.shadowOf(login).getNextStartedActivity();
    }
}
