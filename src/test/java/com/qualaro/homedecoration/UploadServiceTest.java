/*
 * Checks that UpdateImageService uploads pending local pictures only once, even when it is started
 * twice. Two PicPath rows are created the way the abnormal screen stores its photos, and the
 * service gets two start commands before any upload finishes. The test waits for the local table
 * to empty and the server rows to appear. Stored files and pics rows must each number exactly two,
 * and the last notice must disappear two seconds later.
 */
package com.qualaro.homedecoration;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.qualaro.homedecoration.Model.PicPath;
import com.qualaro.homedecoration.Service.UpdateImageService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.common.AppConfig2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The picture upload service: pending local pictures are uploaded, registered and deleted locally, once. */
public class UploadServiceTest extends WaybillScreensTestBase {

    @Test
    public void aSecondStartDoesNotSendThePendingPicturesAgain() throws Exception {
        startAndLogin("10001");
        for (String name : new String[]{"crack.png", "scratch.png"}) {
            PicPath pending = new PicPath();   // as the abnormal screen stores its photos
            pending.setPath(image(name).getPath());
            pending.setType("三包异常");
            pending.setUnit("U100104");
            // The shared guid ties both pictures to one batch, so the server's pics rows can be
            // counted by it.
            pending.setTguid("guid-upload-test");
            pending.Create(AppConfig2.getInstance().dataRepo);
        }
        ServiceController<UpdateImageService> service = Robolectric.buildService(UpdateImageService.class,
                new Intent(app, UpdateImageService.class).putExtra("LQ_INTENT_UPDATE_UNIT", "U100104")).create();
        service.startCommand(0, 1);
        service.startCommand(0, 2);   // started again while the first uploads are still running

        waitFor(() -> AppConfig2.getInstance().dataRepo.query("SELECT * FROM PicPath").getCount() == 0);
        // The wait only needs at least two rows; the exact counts are asserted next, so a picture
        // sent twice would fail there.
        waitFor(() -> server.query("SELECT * FROM pics WHERE guid = 'guid-upload-test'").size() >= 2);
        // stored_file counts uploaded files and pics counts registrations; both being two shows
        // that neither step was repeated.
        assertEquals("[{n=2}]", server.query("SELECT COUNT(*) AS n FROM stored_file WHERE name LIKE '%crack.png' OR name LIKE '%scratch.png'").toString());
        assertEquals("[{type=三包异常, unit=U100104, n=2}]",
                server.query("SELECT type, unit, COUNT(*) AS n FROM pics WHERE guid = 'guid-upload-test' GROUP BY type, unit").toString());
        // the batch's last notice stays two seconds without holding up the main thread, then goes
        waitFor(() -> ShadowLog.getLogsForTag("ImageAsyncTask").stream().anyMatch(l -> l.msg.equals("onPostExecute")));
        NotificationManager notices = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(notices).getNotification(99));
        // Advancing the main looper by two seconds runs the delayed removal of the notice.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(shadowOf(notices).getNotification(99));
    }
}
