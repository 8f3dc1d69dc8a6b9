/*
 * Tests the student roster form, OrgRosterAddActivity, under Robolectric: adding a student with a
 * parent, editing one loaded by id, auditing an application, and setting an avatar from the album
 * or the camera. Before each test a user signs in, a 午托 type is added for the org, and the type
 * list and reference data are stored through TypeList and CommonInfo so the form's choices exist.
 * Tests fill the form, call save, which waits for the form to finish with RESULT_OK, then read the
 * rows the server stored. Photo tests write files where the album or camera intent points, feed
 * the result back and wait for the avatar path.
 */
package com.bririvia.organization.activity.roster;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.bririvia.AppTest;
import com.bririvia.Model.CommonInfo;
import com.bririvia.Model.Roster;
import com.bririvia.Model.TypeList;
import com.bririvia.organization.widget.OrgRosterAddChildLayout;
import com.bririvia.wutopon.org.R;
import com.bririvia.wutopon.pictureAlbum.PhotoAlbumActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

import server.Store;

public class RosterFormTest extends AppTest {

    /**
     * One Gson parses the cached lists and turns stored rows into Roster extras.
     */
    private final Gson gson = new Gson();
    private int org;
    /**
     * The org's 午托 type row, given to seeded students and cached as the only type choice.
     */
    private JsonObject type;

    @Before
    public void cacheChoices() {
        org = signIn().get("institution_id").getAsInt();
        type = addType(org, "午托");
        // The cached list holds that single row, so child 0 of the form's type layout is 午托.
        TypeList.updateTypeList(context, gson.fromJson("{\"typeInfos\":[" + type + "]}", TypeList.class));
        CommonInfo.updateCommonInfo(context, gson.fromJson(Store.reference, CommonInfo.class));
    }

    private JsonObject student(String name) {
        JsonObject row = addStudent(org, name, "2024", "在托", type);
        // Each seeded student gets one parent, 张伟 as 爸爸, which the edit test expects to survive
        // saving.
        row.add("parent", JsonParser.parseString("[{\"user_name\":\"张伟\",\"user_phone\":\"13900000001\",\"parent_type\":\"爸爸\"}]"));
        return row;
    }

    private OrgRosterAddActivity open(Intent intent) {
        return Robolectric.buildActivity(OrgRosterAddActivity.class, intent).setup().get();
    }

    private static void save(OrgRosterAddActivity form) {
        form.findViewById(R.id.org_roster_add_save_btn).performClick();
        // The form finishes only once the save succeeds, and its result code must then be
        // RESULT_OK.
        waitUntil(form::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }

    private static EditText name(OrgRosterAddActivity form) {
        // The name field lives inside childLayout, the form's child section.
        return (EditText) form.childLayout.findViewById(R.id.org_roster_add_child_name_et);
    }

    private static File photo(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The file holds the given text, not an image; tests compare only names, paths or
            // contents.
            out.write(text.getBytes("UTF-8"));
        }
        return file;
    }

    /** Opens the picture panel's choice (camera or album) and returns the intent it starts. */
    private static Intent choose(OrgRosterAddActivity form, int choice) {
        form.childLayout.findViewById(R.id.org_roster_add_child_icon_iv).performClick();
        // The icon opens a picture panel, and the button passed as choice, camera or album, starts
        // the activity.
        form.findViewById(choice).performClick();
        waitUntil(() -> shadowOf(form).peekNextStartedActivityForResult() != null);
        return shadowOf(form).getNextStartedActivityForResult().intent;
    }

    @Test
    public void addsStudentWithParent() {
        OrgRosterAddActivity form = open(new Intent());
        OrgRosterAddChildLayout child = form.childLayout;
        name(form).setText("小明");
        // Saving with a name but no sex is refused with a toast, and the form stays open.
        form.findViewById(R.id.org_roster_add_save_btn).performClick();
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());

        child.findViewById(R.id.org_roster_add_child_female_rb).performClick();
        child.findViewById(R.id.org_roster_add_child_year_layout).performClick();
        // Year dialog item 1 is stored as 2025, as the assertion below checks.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        ((ViewGroup) child.findViewById(R.id.org_roster_add_child_type_layout)).getChildAt(0).performClick();
        child.findViewById(R.id.org_roster_add_child_in_rb).performClick();

        ((View) child.getParent()).findViewById(R.id.org_roster_add_parent_btn).performClick();
        Intent parentIntent = shadowOf(form).getNextStartedActivityForResult().intent;
        OrgRosterAddParentActivity parent = Robolectric.buildActivity(OrgRosterAddParentActivity.class, parentIntent)
                .setup().get();
        parent.nameEdit.setText("李梅");
        parent.phoneEdit.setText("13900000002");
        // Spinner item 1 is stored as parent_type 妈妈.
        parent.typeSpinner.setSelection(1);
        parent.findViewById(R.id.title_complete_btn).performClick();
        // The parent screen's result intent carries the new parent back into the form.
        shadowOf(form).receiveResult(parentIntent, Activity.RESULT_OK, shadowOf(parent).getResultIntent());
        save(form);

        JsonObject row = server.store.table("rosters").get(0);
        assertEquals("小明 female 2025 在托 " + org, Store.text(row, "user_name") + " " + Store.text(row, "user_sex")
                + " " + Store.text(row, "year") + " " + Store.text(row, "tg_zt") + " " + Store.text(row, "cm_institution_id"));
        assertEquals("午托", row.getAsJsonArray("tg_type").get(0).getAsJsonObject().get("name").getAsString());
        JsonObject mother = row.getAsJsonArray("parent").get(0).getAsJsonObject();
        assertEquals("李梅 13900000002 妈妈", Store.text(mother, "user_name") + " " + Store.text(mother, "user_phone")
                + " " + Store.text(mother, "parent_type"));
    }

    @Test
    public void editsStudentLoadedById() {
        JsonObject row = student("小红");
        // With only roster_id the form loads the student from the server, so the test waits for
        // the name to appear.
        OrgRosterAddActivity form = open(new Intent().putExtra("roster_id", Store.text(row, "id")));
        waitUntil(() -> "小红".equals(name(form).getText().toString()));
        name(form).setText("小红红");
        save(form);
        // Saving updates the same row: one roster remains, its name changes and the parent is
        // kept.
        assertEquals(1, server.store.table("rosters").size());
        assertEquals("小红红", Store.text(row, "user_name"));
        assertEquals("张伟", row.getAsJsonArray("parent").get(0).getAsJsonObject().get("user_name").getAsString());
    }

    @Test
    public void auditsApplication() {
        JsonObject row = student("小刚");
        row.addProperty("state", 1);
        // A roster with state 1, opened with hasAudit true, is saved as state 2.
        save(open(new Intent().putExtra("roster", gson.fromJson(row, Roster.class)).putExtra("hasAudit", true)));
        assertEquals("2", Store.text(row, "state"));
    }

    @Test
    public void picksPhotoFromAlbum() throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "album.jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Inserting into MediaStore yields a DATA path; writing a file there gives the album a
        // photo at grid item 0.
        Uri image = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Cursor row = context.getContentResolver().query(image, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        row.moveToFirst();
        File picture = photo(new File(row.getString(0)), "album");
        OrgRosterAddActivity form = open(new Intent());
        Intent albumIntent = choose(form, R.id.choise_picture_album);
        PhotoAlbumActivity album = Robolectric.buildActivity(PhotoAlbumActivity.class, albumIntent).setup().get();
        ((GridView) album.findViewById(R.id.photo_album_grid)).performItemClick(null, 0, 0);
        album.findViewById(R.id.title_complete_btn).performClick();
        List<String> paths = Collections.singletonList(picture.getPath());
        assertEquals(paths, shadowOf(album).getResultIntent().getStringArrayListExtra(PhotoAlbumActivity.IMAGE_URLS));
        shadowOf(form).receiveResult(albumIntent, Activity.RESULT_OK, shadowOf(album).getResultIntent());

        // The avatar path is set after the upload, which the server stores under the file's name.
        waitUntil(() -> form.childLayout.getAvatarImagePath() != null);
        assertEquals(picture.getName(), Store.text(server.store.table("uploads").get(0), "name"));
        // the album opened again marks the picked photo
        assertEquals(paths, choose(form, R.id.choise_picture_album).getStringArrayListExtra("exist_image_urls"));
    }

    @Test
    public void uploadsCameraPhotoAsAvatar() throws Exception {
        JsonObject row = student("小亮");
        OrgRosterAddActivity form = open(new Intent().putExtra("roster", gson.fromJson(row, Roster.class)));
        Intent camera = choose(form, R.id.choise_picture_camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera would write to the EXTRA_OUTPUT uri, so the test writes that file itself and
        // returns RESULT_OK with no data.
        photo(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), "camera photo");
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);

        waitUntil(() -> form.childLayout.getAvatarImagePath() != null);
        save(form);
        String url = Store.text(row, "user_img");
        // Saving stores the uploaded URL as user_img, and fetching it returns the bytes written.
        assertEquals(form.childLayout.getAvatarImagePath(), url);
        try (InputStream in = new URL(url).openStream()) {
            assertEquals("camera photo", new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
    }
}
