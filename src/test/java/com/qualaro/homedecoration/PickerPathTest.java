/*
 * Picks pictures through the system gallery instead of the built-in selector. The test plays the
 * gallery's part by answering the GET_CONTENT request with a ClipData of two media-store Uris. It
 * then checks that the abnormal registration grid shows copies of both, in pick order, stored
 * under the app's external directory.
 */
package com.qualaro.homedecoration;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.GridView;

import com.qualaro.homedecoration.Activity.AbnormalRegistrationActivity;
import com.qualaro.homedecoration.Activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.List;

import app.common.AppConfig2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pictures picked in the device's gallery through the picker stand-in (app.picker) reach the screen's grid. */
public class PickerPathTest extends AppTestBase {

    @Test
    public void galleryPicksAreCopiedIntoTheImageFolderAndShown() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The two pictures differ in size, so their JPEG files differ in length and each copy can
        // be matched to its source.
        Uri u1 = SelectPhotoTest.putImage("DCIM/Camera/", 40, 30), u2 = SelectPhotoTest.putImage("DCIM/Camera/", 80, 60);
        // Granting both permissions up front means tapping the add cell goes straight to the
        // gallery, with no permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE); // allowed earlier
        MainActivity main = open(loginAs("10001", "admin", "123456"));
        main.findViewById(R.id.llAbnormalManagement).performClick();
        AbnormalRegistrationActivity screen = open(nextScreen(main));
        GridView pics = (GridView) screen.findViewById(R.id.gvPic);
        pics.performItemClick(pics.getChildAt(0), 0, 0); // the add cell

        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        // The screen must ask with request code 188 and allow multiple picks, or the result sent
        // back below would not be read as this picture pick.
        assertEquals(188, gallery.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        assertTrue(gallery.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        Intent picked = new Intent();
        // Two picks arrive as one ClipData with two items, the way a multi-select gallery returns
        // them.
        ClipData clip = ClipData.newRawUri(null, u1);
        clip.addItem(new ClipData.Item(u2));
        picked.setClipData(clip);
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, picked);

        List<String> shown = SelectPhotoTest.shown(pics);
        assertEquals(2, shown.size());
        // Each shown path must be a copy under externalDir, not the gallery file itself; equal
        // file length ties copy i to pick i.
        for (int i = 0; i < 2; i++) {
            assertTrue(shown.get(i).startsWith(AppConfig2.externalDir + "/"));
            assertEquals(new File(SelectPhotoTest.pathOf(i == 0 ? u1 : u2)).length(), new File(shown.get(i)).length());
        }
    }
}
