/*
 * Covers SelectPhotoActivity, the image selector that lists pictures from the media store grouped
 * by folder, and the screens that use it. The static helpers are shared with other tests: putImage
 * puts real JPEG files into the media store, openSelector waits for the selector's grid, tick
 * toggles a cell, and chooseIn plays the whole round trip from a screen's request to its result.
 * Grid cell 0 is always the camera, so picture cells start at 1. The selector opens on the folder
 * with the most pictures.
 */
package com.qualaro.homedecoration;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.prinevel.imageselected.activity.TestActivity;
import com.prinevel.imageselected.photo.SelectPhotoActivity;
import com.qualaro.homedecoration.Activity.AbnormalRegistrationActivity;
import com.qualaro.homedecoration.Activity.MainActivity;
import com.qualaro.homedecoration.Activity.ym.WaybillManagementActivity;
import com.qualaro.homedecoration.Activity.ym.YMMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The image selector (SelectPhotoActivity) over the pictures in the device's media store. */
public class SelectPhotoTest extends AppTestBase {

    /**
     * The media store's files live on external storage, which must be mounted before any picture
     * is written or scanned.
     */
    @Before
    public void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /** Saves a picture into the media store as the camera or a screenshot would; answers its Uri. */
    static Uri putImage(String relativePath, int width, int height) throws Exception {
        // Inserts the media-store row first, then writes a real JPEG at the path the store
        // assigned to that row.
        Uri uri = insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/jpeg", relativePath);
        writeJpeg(new File(pathOf(uri)), width, height);
        return uri;
    }

    static Uri insert(Uri collection, String mimeType, String relativePath) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
        return RuntimeEnvironment.getApplication().getContentResolver().insert(collection, values);
    }

    static void writeJpeg(File file, int width, int height) throws Exception {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // A blank bitmap of the given size, compressed as JPEG at quality 90, is enough for
            // the selector to list the file and decode it.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /** The file the media store keeps for a Uri. */
    static String pathOf(Uri uri) {
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver()
                .query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            // Assumes the Uri has a row; a missing row would fail in getString.
            c.moveToFirst();
            return c.getString(0);
        }
    }

    /** Opens the selector from the intent a screen started, waits for the scan and shows its grid. */
    static GridView openSelector(SelectPhotoActivity selector, final int cells) throws Exception {
        // Takes a selector that is already built, not an Intent; cells counts the camera cell plus
        // the pictures of the shown folder.
        final GridView grid = (GridView) selector.findViewById(R.id.photo_grid);
        // Waiting for the exact child count also covers the scan that runs after each folder
        // switch.
        waitFor(() -> grid.getAdapter() != null && grid.getChildCount() == cells);
        return grid;
    }

    /** Taps a picture cell of the selector's grid (cell 0 is the camera). */
    static void tick(GridView grid, int cell) {
        // Clicks the image view inside the cell, not the cell itself; clicking the cell is what
        // opens the camera.
        grid.getChildAt(cell).findViewById(R.id.image_content).performClick();
    }

    /** The picture the cell shows. */
    static String cellPath(GridView grid, int cell) {
        // Subtracts one because the adapter's items leave out the camera cell, so grid cell 1 is
        // item 0.
        return (String) grid.getAdapter().getItem(cell - 1);
    }

    /** The row of the Screenshots folder in the folder popup. */
    static int shots(ListView folders) {
        // The popup's folder order is not fixed, so the Screenshots row is found by its name; with
        // two folders the other row is 1.
        return ((TextView) folders.getChildAt(0).findViewById(R.id.folder_name)).getText().toString().equals("Screenshots") ? 0 : 1;
    }

    /** The selector a screen started: ticks the given cells of the fullest folder, taps next and hands the result back. */
    static void chooseIn(Activity screen, int cells, int... ticks) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        // The selector is built from the very Intent the screen started, so it gets the screen's
        // extras such as the limit.
        SelectPhotoActivity selector = Robolectric.buildActivity(SelectPhotoActivity.class, started.intent).setup().get();
        GridView grid = openSelector(selector, cells);
        for (int cell : ticks) tick(grid, cell);
        selector.findViewById(R.id.next_button).performClick();
        // Hands the selector's result code and Intent back to the screen, as onActivityResult
        // would receive them.
        shadowOf(screen).receiveResult(started.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
    }

    /** The paths a picture grid shows, without its trailing add cell. */
    static List<String> shown(GridView grid) {
        List<String> paths = new ArrayList<>();
        // Stops one short because the add cell is the grid's last item.
        for (int i = 0; i < grid.getAdapter().getCount() - 1; i++) paths.add((String) grid.getAdapter().getItem(i));
        return paths;
    }

    @Test
    public void ticksUpToTheLimitAcrossFoldersAndAddsACameraShot() throws Exception {
        for (int i = 0; i < 3; i++) putImage("DCIM/Camera/", 40, 30);
        // a clip the phone recorded beside the photos: not a picture, so neither listed nor counted
        new File(pathOf(insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/mp4", "DCIM/Camera/"))).createNewFile();
        putImage("Pictures/Screenshots/", 40, 30);
        putImage("Pictures/Screenshots/", 40, 30);
        Intent intent = new Intent(app, SelectPhotoActivity.class)
                .putExtra("selectImage", new ArrayList<String>()).putExtra("totalSize", 3);
        SelectPhotoActivity selector = Robolectric.buildActivity(SelectPhotoActivity.class, intent).setup().get();
        // Four cells: the camera plus the three DCIM/Camera pictures, the fullest folder.
        GridView grid = openSelector(selector, 4); // the camera and the fullest folder, DCIM/Camera
        TextView next = (TextView) selector.findViewById(R.id.next_button);
        String c1 = cellPath(grid, 1), c2 = cellPath(grid, 2);
        tick(grid, 1);
        tick(grid, 2);
        assertEquals("下一步(2张)", next.getText().toString());

        selector.findViewById(R.id.folder_name).performClick();
        ListView folders = (ListView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.folder_list);
        ShadowLooper.idleMainLooper();
        assertEquals(2, folders.getAdapter().getCount());
        int shots = shots(folders);
        // The folder counts show that the video was not counted: DCIM/Camera reads 3 and
        // Screenshots reads 2.
        assertEquals("3张", ((TextView) folders.getChildAt(1 - shots).findViewById(R.id.folder_count)).getText().toString());
        assertEquals("2张", ((TextView) folders.getChildAt(shots).findViewById(R.id.folder_count)).getText().toString());
        folders.performItemClick(folders.getChildAt(shots), shots, shots);
        grid = openSelector(selector, 3);
        assertEquals("Screenshots", ((TextView) selector.findViewById(R.id.folder_name)).getText().toString());
        tick(grid, 1);
        // The first tick brings the count to 3 (two from DCIM/Camera plus one screenshot); the
        // second is refused with the limit toast.
        tick(grid, 2);
        assertEquals("最多只能选取3张", ShadowToast.getTextOfLatestToast());
        tick(grid, 1);
        // Ticking cell 1 again unticks it, so the count drops back to 2.
        assertEquals("下一步(2张)", next.getText().toString());

        grid.getChildAt(0).performClick();
        // The camera cell asks for permission first, so it must be granted before the capture
        // Intent is started.
        grantAsked(selector);
        Intent camera = shadowOf(selector).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.qualaro.homedecoration.fileprovider", output.getAuthority());
        // the camera writes the shot where the Uri points (the provider's "external" root)
        writeJpeg(new File(Environment.getExternalStorageDirectory(), output.getPath().replaceFirst("^/external", "")), 40, 30);
        // The result carries no data because the camera writes to the EXTRA_OUTPUT Uri; the
        // selector then finishes on its own.
        shadowOf(selector).receiveResult(camera, Activity.RESULT_OK, null);

        assertTrue(selector.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(selector).getResultCode());
        ArrayList<String> chosen = (ArrayList<String>) shadowOf(selector).getResultIntent().getSerializableExtra("resultdata");
        assertEquals(3, chosen.size());
        // The two ticked pictures come first in an order the test does not fix, so they are
        // compared as a set; the camera shot is last.
        assertEquals(new HashSet<>(Arrays.asList(c1, c2)), new HashSet<>(chosen.subList(0, 2)));
        assertTrue(new File(chosen.get(2)).length() > 0);
    }

    @Test
    public void anAlbumDeletedSinceTheScanOpensEmpty() throws Exception {
        putImage("DCIM/Camera/", 40, 30);
        putImage("DCIM/Camera/", 40, 30);
        File shot = new File(pathOf(putImage("Pictures/Screenshots/", 40, 30)));
        // Built with no extras, so the selector runs with its defaults.
        SelectPhotoActivity selector = Robolectric.buildActivity(SelectPhotoActivity.class).setup().get();
        openSelector(selector, 3);
        shot.delete();
        // The file and its folder go away after the scan, while the folder is still listed in the
        // popup.
        shot.getParentFile().delete();   // the user deleted the album in the gallery meanwhile
        selector.findViewById(R.id.folder_name).performClick();
        ListView folders = (ListView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.folder_list);
        ShadowLooper.idleMainLooper();
        int shots = shots(folders);
        folders.performItemClick(folders.getChildAt(shots), shots, shots);
        // Only the camera cell is left for the deleted folder, without a failure.
        openSelector(selector, 1); // the camera cell alone
    }

    @Test
    public void abnormalRegistrationShowsTheSelectorsPictures() throws Exception {
        String p1 = pathOf(putImage("DCIM/Camera/", 40, 30)), p2 = pathOf(putImage("DCIM/Camera/", 40, 30));
        MainActivity main = open(loginAs("10001", "admin", "123456"));
        main.findViewById(R.id.llAbnormalManagement).performClick();
        AbnormalRegistrationActivity screen = open(nextScreen(main));
        GridView pics = (GridView) screen.findViewById(R.id.gvPic);
        pics.performItemClick(pics.getChildAt(0), 0, 0); // the add cell
        grantAsked(screen);
        // Three cells: the camera plus the two pictures; ticking cells 1 and 2 picks both.
        chooseIn(screen, 3, 1, 2);
        assertEquals(new HashSet<>(Arrays.asList(p1, p2)), new HashSet<>(shown(pics)));
    }

    @Test
    public void ymAbnormalRegistrationShowsTheSelectorsPictures() throws Exception {
        String p1 = pathOf(putImage("DCIM/Camera/", 40, 30)), p2 = pathOf(putImage("DCIM/Camera/", 40, 30));
        YMMainActivity home = open(loginAs("69903", "admin", "123456"));
        ShadowLooper.idleMainLooper();
        home.findViewById(R.id.llTakeDeliveryManagement).performClick();
        // The home screen starts one page on its own after login; it is taken off the queue so the
        // next Intent is the one from the tile.
        nextScreen(home); // the page the home screen opens at once
        WaybillManagementActivity take = open(nextScreen(home));
        ((TabLayout) take.findViewById(R.id.tablayout)).getTabAt(0).select();
        // This is the tag format FragmentPagerAdapter gives its fragments, so the first page's
        // list can be reached by tag.
        ListView rows = (ListView) take.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0")
                .getView().findViewById(R.id.lvData);
        waitFor(() -> rows.getAdapter().getCount() > 0);
        // The row view is built from the adapter, so its button can be clicked without waiting for
        // the list's layout.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.llAbnormal).performClick();
        com.qualaro.homedecoration.Activity.ym.AbnormalRegistrationActivity screen = open(shadowOf(take).getNextStartedActivity());
        GridView pics = (GridView) screen.findViewById(R.id.gvPic);
        pics.performItemClick(pics.getChildAt(0), 0, 0); // the add cell
        grantAsked(screen);
        chooseIn(screen, 3, 1, 2);
        assertEquals(new HashSet<>(Arrays.asList(p1, p2)), new HashSet<>(shown(pics)));
    }

    @Test
    public void demoCompressesTheChosenPicturesIntoItsFolder() throws Exception {
        // Large pictures give the compression something to shrink.
        putImage("DCIM/Camera/", 1600, 1000);
        putImage("DCIM/Camera/", 1600, 1000);
        TestActivity demo = Robolectric.buildActivity(TestActivity.class).setup().get();
        demo.findViewById(R.id.select_button).performClick();
        chooseIn(demo, 3, 1, 2);
        // Three items: the two chosen pictures plus the add cell.
        assertEquals(3, ((GridView) demo.findViewById(R.id.image_grid)).getAdapter().getCount());
        waitFor(() -> "完成".equals(ShadowToast.getTextOfLatestToast()));
        File[] out = new File(Environment.getExternalStorageDirectory(), "test1").listFiles();
        assertEquals(2, out.length);
        for (File f : out) {
            Bitmap b = BitmapFactory.decodeFile(f.getPath());
            assertEquals(720, b.getWidth());
            // 1600x1000 comes out as 720x450, a factor of 0.45 on both sides, which keeps the
            // 16:10 shape.
            assertEquals(450, b.getHeight());
        }
    }
}
