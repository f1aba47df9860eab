/*
 * Writes two PicPath rows straight into AppConfig2's data repository, then opens
 * LocalImageActivity with no intent. The empty-state view must be hidden, and each row must show
 * its waybill and picture type. The first row's type "三包完结1" is shown as "三包完结", without its
 * trailing 1.
 */
package com.qualaro.homedecoration;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.qualaro.homedecoration.Activity.ym.LocalImageActivity;
import com.qualaro.homedecoration.Model.PicPath;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.common.AppConfig2;

import static org.junit.Assert.assertEquals;

/** Pictures waiting to upload (待上传图片): the local PicPath rows, which nothing in the app opens yet. */
public class LocalImageTest extends AppTestBase {

    @Test
    public void listsTheLocalPictureRowsWithTheirWaybillAndType() throws Exception {
        startApp();
        String[][] rows = {{"Y699003", "三包完结1"}, {"Y699004", "三包签收"}};
        for (String[] row : rows) {
            PicPath pic = new PicPath();
            pic.setPath(image(row[0] + ".jpg").getPath());
            pic.setUnit(row[0]);
            pic.setType(row[1]);
            // Create stores the row in the repository the screen reads when it starts.
            pic.Create(AppConfig2.getInstance().dataRepo);
        }

        LocalImageActivity screen = Robolectric.buildActivity(LocalImageActivity.class).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.lvData);
        assertEquals(View.GONE, screen.findViewById(R.id.layout_no_data).getVisibility());
        assertEquals(2, list.getAdapter().getCount());
        // A null convertView makes the adapter build each row directly, without a layout pass.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("运  单  号:Y699003", ((TextView) first.findViewById(R.id.unit_tv)).getText().toString());
        assertEquals("图片类型:三包完结", ((TextView) first.findViewById(R.id.type_tv)).getText().toString());
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("图片类型:三包签收", ((TextView) second.findViewById(R.id.type_tv)).getText().toString());
    }
}
