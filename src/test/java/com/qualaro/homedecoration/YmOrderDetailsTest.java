/*
 * Checks the order-details screen opened from a waybill row. The first test opens signed Y699005
 * and waits for both picture grids and the text fields. It checks that a field named in jz_hide
 * stays blank and that the consignee's name never appears in the log. It then previews a sign
 * picture, saves it under LQT9, and shares it through a chooser. The second test hides qty and
 * weight for the company before the screen loads and checks that a multi-item order blanks both.
 */
package com.qualaro.homedecoration;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.qualaro.homedecoration.Activity.ym.OrderDetailsActivity;
import com.qualaro.homedecoration.Activity.ym.WaybillManagementActivity;
import com.qualaro.homedecoration.Widget.ym.PicturePreviewDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Order details (ym) from a row's 详情: the order with hidden fields, its pictures, preview, save and share. */
public class YmOrderDetailsTest extends AppTestBase {

    @Test
    public void detailsShowTheOrderAndItsPicturesWhichSaveAndShare() throws Exception {
        WaybillManagementActivity sign = YmWaybillTest.page(R.id.llConfirmReceipt);
        ListView signed = YmWaybillTest.tab(sign, 2, "Y699005");
        YmWaybillTest.row(signed, "Y699005").findViewById(R.id.labReceipt).performClick();
        OrderDetailsActivity details = open(nextScreen(sign));
        GridView signPics = details.findViewById(R.id.mGridViewQS);
        GridView abnormalPics = details.findViewById(R.id.mGridViewYC);
        // The grids and fields are filled only when the reply arrives, so the test waits for all
        // four.
        waitFor(() -> signPics.getAdapter() != null && abnormalPics.getAdapter() != null
                && text(details, R.id.accsf_tv).equals("¥130.00") && text(details, R.id.phone_tv).equals("13812345678"));
        assertEquals(2, signPics.getAdapter().getCount());
        assertEquals(1, abnormalPics.getAdapter().getCount());
        assertEquals("Y699005", text(details, R.id.unit_tv));
        assertEquals("程先生", text(details, R.id.name_tv));
        assertEquals("", text(details, R.id.distribution_tv));   // jz_hide: okprocess
        // Every log line so far is scanned, so the consignee's name must not appear in any log
        // message at all.
        for (ShadowLog.LogItem line : ShadowLog.getLogs()) {
            assertFalse(line.msg, line.msg.contains("程先生"));
        }

        signPics.performItemClick(null, 0, 0);
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview instanceof PicturePreviewDialog);
        waitFor(() -> ((ImageView) preview.findViewById(R.id.iv_Src)).getDrawable() != null);
        preview.findViewById(R.id.tvSave).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvman).performClick();   // 保存
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Exactly one file is expected in LQT9, the single save just made.
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "LQT9").list().length);
        preview.findViewById(R.id.tvSave).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvwoman).performClick();   // 分享
        // Sharing starts a chooser, and the ACTION_SEND intent travels inside it as EXTRA_INTENT.
        Intent chooser = nextScreen(details);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM) != null);
    }

    @Test
    public void aMultiItemOrderHidesTheFieldsTheCompanyHides() throws Exception {
        // The setting is changed before the screen opens so that the details load already sees it.
        server.query("UPDATE settings SET jz_hide = 'okprocess,qty,weight' WHERE companyid = '69903'");
        WaybillManagementActivity take = YmWaybillTest.page(R.id.llTakeDeliveryManagement);
        ListView booked = YmWaybillTest.tab(take, 4, "Y699002");
        YmWaybillTest.row(booked, "Y699002").findViewById(R.id.labReceipt).performClick();
        OrderDetailsActivity details = open(nextScreen(take));
        // Waiting for 镜柜 and answered together makes sure the whole reply has been applied before
        // the blanks are checked.
        waitFor(() -> text(details, R.id.product_tv).contains("镜柜") && answered());
        assertEquals("", text(details, R.id.qty_tv));
        assertEquals("", text(details, R.id.weight_tv));
    }
}
