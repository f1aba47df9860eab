/*
 * Covers the ym operation menu's supplement screen. menu logs into company 69903, steps past the
 * waybill page the ym home screen opens straight away, and opens the operation menu from the title
 * bar's right title. find opens one menu entry, types a waybill number and searches. The save
 * button only becomes visible once a waybill is found, so find waits on it. The tests then check
 * the server's waybill row and pics table after saving.
 */
package com.qualaro.homedecoration;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.qualaro.homedecoration.Activity.ym.OperationActivity;
import com.qualaro.homedecoration.Activity.ym.SupplementSignInActivity;
import com.qualaro.homedecoration.Activity.ym.YMMainActivity;
import com.qualaro.homedecoration.Widget.CustomTitleBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/** 补签操作 from the ym home screen: late signing of an unsigned order, extra pictures for a signed one. */
public class SupplementTest extends AppTestBase {

    /**
     * entry is the menu item's view id: llqs signs an order late, and llqsPic adds pictures to a
     * signed one.
     */
    private static SupplementSignInActivity find(OperationActivity menu, int entry, String unit) throws Exception {
        menu.findViewById(entry).performClick();
        SupplementSignInActivity screen = open(nextScreen(menu));
        ((EditText) screen.findViewById(R.id.etUnit)).setText(unit);
        screen.findViewById(R.id.tvSeek).performClick();
        // The search is answered after the click, so no field can be read before the save button
        // shows.
        waitFor(() -> screen.findViewById(R.id.labPreservation).getVisibility() == View.VISIBLE);
        return screen;
    }

    private static OperationActivity menu() throws Exception {
        YMMainActivity home = open(loginAs("69903", "admin", "123456"));
        nextScreen(home);   // the waybill page the home screen opens at once
        ((CustomTitleBar) home.findViewById(R.id.mCustomTitleBar)).getTv_right_Title().performClick();
        return open(nextScreen(home));
    }

    @Test
    public void signAnUnsignedOrderLateAndAddPicturesToASignedOne() throws Exception {
        startApp();
        OperationActivity menu = menu();

        SupplementSignInActivity late = find(menu, R.id.llqs, "Y699003");
        // For an unsigned order, the save button reads 签收.
        assertEquals("签收", ((TextView) late.findViewById(R.id.labPreservation)).getText().toString());
        ((EditText) late.findViewById(R.id.etRecipient)).setText("萧先生");
        late.findViewById(R.id.labPreservation).performClick();
        waitFor(late::isFinishing);
        assertEquals("签收成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> signed = server.query("SELECT stage, qsman FROM waybill WHERE unit = 'Y699003'").get(0);
        assertEquals(4, signed.get("stage"));
        assertEquals("萧先生", signed.get("qsman"));

        SupplementSignInActivity more = find(menu, R.id.llqsPic, "Y699005");
        // For an order that is already signed, the screen fills in the stored recipient.
        assertEquals("程先生", ((EditText) more.findViewById(R.id.etRecipient)).getText().toString());
        pick(more, more.findViewById(R.id.gvPic), image("c.png"));
        more.findViewById(R.id.labPreservation).performClick();
        // Saving starts the upload service, which does not run by itself here, so
        // YmSignInTest.runUpload runs it.
        YmSignInTest.runUpload(more);
        // Three 三包签收 pictures are expected: the one picked here plus the two the order already had
        // on the server.
        waitFor(() -> more.isFinishing() && server.query("SELECT * FROM pics WHERE unit = 'Y699005' AND type = '三包签收'").size() == 3);
    }

    @Test
    public void anOrderNumberNotFoundLeavesNoOrderToSign() throws Exception {
        SupplementSignInActivity late = find(menu(), R.id.llqs, "Y699003");
        ((EditText) late.findViewById(R.id.etUnit)).setText("Y000000");
        late.findViewById(R.id.tvSeek).performClick();
        waitFor(() -> "未找到对应运单!请检查运单号!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, late.findViewById(R.id.labPreservation).getVisibility());
    }
}
