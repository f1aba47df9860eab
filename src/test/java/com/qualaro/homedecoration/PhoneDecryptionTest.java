/*
 * Checks how the dispatch list of company 69903 shows stored phone numbers that are encrypted.
 * When the company's settings allow it, values go through ValueEncryptor to the GetThaadData
 * service and come back readable. Otherwise, or when that service fails, they are shown masked.
 * thaadPosts counts the service calls from ValueEncryptor's log lines, so tests must not rely on
 * log state left over from an earlier test.
 */
package com.qualaro.homedecoration;

import android.widget.ListView;
import android.widget.TextView;

import com.qualaro.homedecoration.Activity.ym.YMMainActivity;
import com.qualaro.homedecoration.Model.EncryptionValue;
import com.qualaro.homedecoration.Model.WaybillMangeModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

import app.common.AppConfig2;
import app.common.ValueEncryptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Stored (encrypted) phone numbers of company 69903 on the dispatch list: decrypted by GetThaadData, or masked. */
public class PhoneDecryptionTest extends AppTestBase {

    @Test
    public void numbersAreDecryptedInBatchesOf100() throws Exception {
        // H2's SYSTEM_RANGE adds 150 waybills, named YX1 to YX150, beside the company's existing
        // rows, so the list ends at 153 items.
        server.query("INSERT INTO waybill (companyid, unit, stage, sfmanmb, consigneemb, state)"
                + " SELECT '69903', 'YX' || X, 1, 'admin', '999186L1X5C8B20011', '1' FROM SYSTEM_RANGE(1, 150)");
        ListView list = openDispatchList();
        waitFor(() -> list.getAdapter().getCount() == 153 && list.getChildCount() > 0);
        assertEquals("13711112222", consigneeMbShown(list));
        assertEquals("18600001111", ((WaybillMangeModel) list.getAdapter().getItem(152)).getConsigneemb());
        // 153 values sent in batches of at most 100 make two posts: 100, then 53.
        assertEquals(2, thaadPosts());
    }

    @Test
    public void withoutDecryptionNumbersAreMasked() throws Exception {
        // With isdecrypt off, no post may be made and the number is masked: the first 3 and last 4
        // digits stay, with 5 stars in between.
        server.query("UPDATE settings SET isdecrypt = 0 WHERE companyid = '69903'");
        ListView list = openDispatchList();
        waitFor(() -> list.getChildCount() > 0);
        assertEquals("137*****1122", consigneeMbShown(list));
        assertEquals(0, thaadPosts());
        // The encrypted value must not appear in the DecryptConvert log when decryption is off.
        assertTrue(ShadowLog.getLogsForTag("DecryptConvert").stream().noneMatch(l -> l.msg.contains("999137C5N4R7Y31122")));
    }

    @Test
    public void aFailedDecryptionStillShowsTheListMasked() throws Exception {
        // A 404 from the decryption service must still let the list load, with the numbers masked.
        AppConfig2.thaadUrl = server.baseUrl() + "/Values/Missing";   // the service answers 404
        ListView list = openDispatchList();
        waitFor(() -> list.getChildCount() > 0);
        assertEquals("137*****1122", consigneeMbShown(list));
    }

    @Test
    public void twoPickupNumbersStaySeparated() throws Exception {
        // The stored pickup phone holds two numbers split by '/'; once decrypted, the model must
        // hold them split by '|'.
        server.query("UPDATE waybill SET jhtel = '13812345678/13987654321' WHERE unit = 'Y699001'");
        ListView list = openDispatchList();
        // answered() makes sure decryption has finished before the models are read.
        waitFor(() -> list.getChildCount() > 0 && answered());
        WaybillMangeModel y699001 = null;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            WaybillMangeModel w = (WaybillMangeModel) list.getAdapter().getItem(i);
            if (w.getUnit().equals("Y699001")) {
                y699001 = w;
            }
        }
        assertEquals("13812345678|13987654321", y699001.getJhtel());
    }

    @Test
    public void valuesOfOneTypeAreDecryptedTogether() throws Exception {
        // the same type, as two values read from different rows hold it
        List<EncryptionValue> values = Arrays.asList(new EncryptionValue("id", "999138A7K2Q9X15678", new String("ID_NUM")),
                new EncryptionValue("id", "999139B3M8P1Z24321", new String("ID_NUM")));
        // Passes a null callback; the result is read straight from the value fields of the list.
        ValueEncryptor.sendEncryptedValues(values, null);
        waitFor(() -> answered());
        assertEquals("13812345678", values.get(0).value);
        assertEquals("13987654321", values.get(1).value);
    }

    private ListView openDispatchList() throws Exception {
        YMMainActivity home = open(loginAs("69903", "admin", "123456"));
        home.findViewById(R.id.llShifuzhipaifendan).performClick();
        // The dispatch screen is the next one the home screen starts after its tile is clicked;
        // only its list view is returned.
        return (ListView) open(nextScreen(home)).findViewById(R.id.lvData);
    }

    private static String consigneeMbShown(ListView list) {
        return ((TextView) list.getChildAt(0).findViewById(R.id.labConsigneeMb)).getText().toString();
    }

    /** GetThaadData posts, as ValueEncryptor logs each one ("Content=..."). */
    private static long thaadPosts() {
        // Counts only lines that start with "Content=" under the EncryptionUtil tag, one per post.
        return ShadowLog.getLogsForTag("EncryptionUtil").stream().filter(l -> l.msg.startsWith("Content=")).count();
    }
}
