/*
 * Runs WelcomeActivity through setup and answers its permission requests. It then checks what the
 * granted start leaves behind: a local PicPath table with twelve columns and an existing image
 * directory. Finally it waits for the next screen, checks that at least 2.5 s passed, and opens
 * the login screen that was named.
 */
package com.qualaro.homedecoration;

import android.content.Intent;
import android.database.Cursor;

import com.qualaro.homedecoration.Activity.LoginActivity;
import com.qualaro.homedecoration.Activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

import app.common.AppConfig2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The start: WelcomeActivity as the device runs it, the user granting the permissions it asks for,
 * then the login screen 3 s later. Prints the screen reached and saves its picture under target/.
 */
public class StartAppTest extends AppTestBase {

    @Test
    public void startReachesTheLoginScreen() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();

        grantAsked(welcome);

        Cursor columns = AppConfig2.getInstance().dataRepo.query("PRAGMA table_info(PicPath)");
        assertEquals(12, columns.getCount());
        columns.close();
        assertTrue(new File(AppConfig2.imageDir).isDirectory());

        long start = System.currentTimeMillis();
        Intent next = nextScreen(welcome);
        // The bound is half a second under the welcome delay, so small timing slack cannot fail
        // the check.
        assertTrue(System.currentTimeMillis() - start >= 2500);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = open(next);
        File picture = savePicture(login, "start-screen");
        System.out.println("Screen showing: " + login.getClass().getSimpleName() + " (picture: " + picture + ")");
    }
}
