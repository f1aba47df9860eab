/*
 * Opens the details of one abnormal record from its row in the record list. It waits until the
 * phone number and both picture grids are loaded, then checks the shown fields and the count of
 * finished and abnormal pictures, and that the consignee's name was never written to the log.
 * Tapping a finished picture must open PicturePreviewDialog, and sharing before the picture has
 * loaded must fail with a toast.
 */
package com.qualaro.homedecoration;

import android.widget.GridView;
import android.widget.ListView;

import com.qualaro.homedecoration.Activity.ym.ErrorDetailsActivity;
import com.qualaro.homedecoration.Activity.ym.ErrorOrderRecordActivity;
import com.qualaro.homedecoration.Widget.ym.PicturePreviewDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** An abnormal record's details (异常详情) from its row: the record, its pictures, the preview. */
public class ErrorDetailsTest extends AppTestBase {

    @Test
    public void showsTheRecordAndItsPicturesAndAPictureOpensThePreview() throws Exception {
        ErrorOrderRecordActivity records = ErrorRecordTest.openRecords();
        ListView list = (ListView) records.findViewById(R.id.lvData);
        // The records must be loaded before a row can be found by its unit.
        ErrorRecordTest.waitForUnitSet(list, "Y699003", "Y699004", "Y699001", "Y699005");
        ErrorOrderTest.row(list, "Y699005").findViewById(R.id.labDetails).performClick();
        // The details button of the row starts the details screen, which is built from the intent
        // it sent.
        final ErrorDetailsActivity details = open(nextScreen(records));

        final GridView finished = (GridView) details.findViewById(R.id.mGridViewWJ);
        final GridView abnormal = (GridView) details.findViewById(R.id.mGridViewYC);
        // Details and pictures arrive in separate replies, so the wait needs the phone text and
        // both adapters.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(details, R.id.phone_tv).equals("13812345678")
                        && finished.getAdapter() != null && abnormal.getAdapter() != null;
            }
        });
        assertEquals("异常详情", details.titleBar.getTvTitle().getText().toString());
        assertEquals("Y699005", text(details, R.id.unit_tv));
        assertEquals("书柜层板缺件", text(details, R.id.remark_tv));
        assertEquals("程先生", text(details, R.id.qsman_tv));
        assertEquals("上午", text(details, R.id.khyysjd_tv));
        // The record has one finished picture and one abnormal picture.
        assertEquals(1, finished.getAdapter().getCount());
        assertEquals(1, abnormal.getAdapter().getCount());
        // No log line written while loading may contain the consignee's name.
        for (ShadowLog.LogItem line : ShadowLog.getLogs()) {
            assertFalse(line.msg, line.msg.contains("程先生"));
        }

        // Tapping a picture needs no item view; position 0 is the only finished picture.
        finished.performItemClick(null, 0, 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PicturePreviewDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // tvSave is clicked first, then the share button, while the picture is still loading.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSave).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvwoman).performClick();   // 分享 before the picture has loaded
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }
}
