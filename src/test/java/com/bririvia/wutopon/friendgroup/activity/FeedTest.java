/*
 * These Robolectric tests cover the class feed screen, FriendGroupActivity, opened from its cell
 * in the home app grid. Posts are seeded straight into the server store under the signed-in
 * institution, then checked for order and picture counts. Composing uses pictures(), which puts
 * files into the device album. It also uses choose(), which goes through the picture panel and
 * PhotoAlbumActivity and returns the album's result to the feed by hand. Further tests check
 * sending a post with uploads, deleting a picture in the compose gallery, the nine-picture limit,
 * and saving a shown picture to public storage.
 */
package com.bririvia.wutopon.friendgroup.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.bririvia.AppTest;
import com.bririvia.organization.home.AppGridFragment;
import com.bririvia.wutopon.org.R;
import com.bririvia.wutopon.pictureAlbum.PhotoAlbumActivity;
import com.bririvia.wutopon.widget.FriendGroupImagesLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;

import server.Store;

public class FeedTest extends AppTest {
    /**
     * Institution id of the signed-in account; post() files rows under it.
     */
    private int org;

    @Before
    public void signedIn() {
        // signIn returns the account record, and institution_id is read from it as an int.
        org = signIn().get("institution_id").getAsInt();
    }

    /** 互动区 from the home grid. */
    private FriendGroupActivity open() {
        // A bare FragmentActivity hosts the grid alone, and commitNow attaches it at once so
        // getView is not null below.
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppGridFragment grid = new AppGridFragment();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, grid).commitNow();
        RecyclerView cells = grid.getView().findViewById(R.id.gird_recycler_view_recyclerView);
        // OR-ing the size with EXACTLY forms the measure spec, and the layout pass is what makes
        // RecyclerView create cell views for findViewWithTag to find.
        cells.measure(480 | View.MeasureSpec.EXACTLY, 800 | View.MeasureSpec.EXACTLY);
        cells.layout(0, 0, 480, 800);
        // Each grid cell is tagged with its icon drawable id, which is how the feed's cell is
        // found.
        cells.findViewWithTag(R.drawable.yy_icon_hdq).performClick();
        // the started screen is also listed among those started for a result, which choose() waits on
        return Robolectric.buildActivity(FriendGroupActivity.class, shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
    }

    /** n pictures in the device's album, each file holding its name. */
    private void pictures(int n) throws Exception {
        for (int i = 0; i < n; i++) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "p" + i + ".jpg");
            // insert returns the new row's URI, and querying its DATA column gives the file path
            // the row points to.
            Cursor row = context.getContentResolver().query(context.getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values), new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            row.moveToFirst();
            File file = new File(row.getString(0));
            // The parent directory may not exist yet; each file's content is its own name, such as
            // "p0.jpg".
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), file.getName().getBytes("UTF-8"));
        }
    }

    /** Adds pictures through the picture panel: ticks the album's items from..to-1; returns how many it marked. */
    private int choose(FriendGroupActivity feed, int from, int to) {
        // Clicking the compose layout opens the picture panel, whose album option starts the album
        // for a result.
        feed.dynImageLayout.performClick();
        feed.findViewById(R.id.choise_picture_album).performClick();
        // The album start is awaited by peeking, which leaves the intent in the queue for the next
        // line to take.
        waitUntil(() -> shadowOf(feed).peekNextStartedActivityForResult() != null);
        Intent intent = shadowOf(feed).getNextStartedActivityForResult().intent;
        // exist_image_urls lists the pictures already selected, so its size is what choose
        // reports; in the limit test that is 9.
        int marked = intent.getStringArrayListExtra("exist_image_urls").size();
        PhotoAlbumActivity album = Robolectric.buildActivity(PhotoAlbumActivity.class, intent).setup().get();
        for (int i = from; i < to; i++) {
            ((GridView) album.findViewById(R.id.photo_album_grid)).performItemClick(null, i, 0);
        }
        album.findViewById(R.id.title_complete_btn).performClick();
        // The album's result is passed back by hand, since Robolectric does not deliver it between
        // activities.
        shadowOf(feed).receiveResult(intent, Activity.RESULT_OK, shadowOf(album).getResultIntent());
        return marked;
    }

    private void post(String content, String... urls) {
        // Rows inserted later count as newer, which the first test depends on.
        server.store.insert("posts", "post_id", Store.row("institution_id", org, "content", content, "images", urls));
    }

    private static String file(Object id) {
        // Builds the server address of an upload id, matching the form the post's image URLs take
        // after sending.
        return server.url() + "/upload/file/" + id;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static FriendGroupImagesLayout images(FriendGroupActivity feed, int post) {
        // post is the child index within postLayout, so 0 is the top post.
        return feed.postLayout.getChildAt(post).findViewById(R.id.friend_group_item_images);
    }

    @Test
    public void postsAreShownNewestFirstWithTheirPictures() {
        post("春游", file(90));
        // "做手工" is inserted second with two pictures, so newest first puts it at index 0 with 2
        // images and "春游" at index 1 with 1.
        post("做手工", file(91), file(92));
        FriendGroupActivity feed = open();
        waitUntil(() -> feed.postLayout.getChildCount() == 2);
        assertEquals("做手工", text(feed.postLayout.getChildAt(0), R.id.friend_group_item_content_tv));
        assertEquals(2, images(feed, 0).getCount());
        assertEquals(1, images(feed, 1).getCount());
    }

    @Test
    public void aPostWithTwoPicturesIsSent() throws Exception {
        pictures(2);
        FriendGroupActivity feed = open();
        choose(feed, 0, 2);
        feed.contentEdit.setText("今天做手工");
        feed.findViewById(R.id.friend_group_send_btn).performClick();
        waitUntil(() -> feed.postLayout.getChildCount() == 1);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JsonObject post = server.store.table("posts").get(0);
        assertEquals("今天做手工", Store.text(post, "content"));
        JsonArray urls = new JsonArray();
        // URLs are rebuilt from the uploads table in its stored order, and the post's images must
        // match that order exactly.
        for (JsonObject upload : server.store.table("uploads")) urls.add(file(Store.text(upload, "id")));
        assertEquals(2, urls.size());
        assertEquals(urls, post.get("images"));
        // The compose layout is expected to be emptied once the post is sent.
        assertEquals(0, feed.dynImageLayout.getSelectedImages().size());
    }

    @Test
    public void aPictureDeletedInTheGalleryLeavesTheComposeLayout() throws Exception {
        pictures(2);
        FriendGroupActivity feed = open();
        choose(feed, 0, 2);
        Uri first = feed.dynImageLayout.getSelectedImages().iterator().next();
        // findViewById returns the first thumbnail, and clicking it opens the gallery dialog.
        feed.dynImageLayout.findViewById(R.id.dyn_image_layout_image).performClick();
        Dialog gallery = ShadowDialog.getLatestDialog();
        // The right-hand prompt deletes the shown picture, after which the title reads
        // index/count, here "1/1".
        gallery.findViewById(R.id.title_layout_right_promptTV).performClick();
        assertEquals("1/1", text(gallery.getWindow().getDecorView(), R.id.title_layout_name_TV));
        assertEquals(1, feed.dynImageLayout.getSelectedImages().size());
        assertFalse(feed.dynImageLayout.getSelectedImages().contains(first));
        assertEquals(2, ((ViewGroup) feed.dynImageLayout.getChildAt(0)).getChildCount()); // a thumbnail, the add button
    }

    @Test
    public void theTenthPictureIsRefused() throws Exception {
        pictures(10);
        FriendGroupActivity feed = open();
        // Nine pictures fill the layout before a tenth is offered.
        choose(feed, 0, 9);
        assertEquals(9, feed.dynImageLayout.getSelectedImages().size());
        // the album marks the nine chosen; a tenth is ticked there
        assertEquals(9, choose(feed, 9, 10));
        // Offering the tenth shows this toast and leaves the selection at nine.
        assertEquals("最多只能放9张", ShadowToast.getTextOfLatestToast());
        assertEquals(9, feed.dynImageLayout.getSelectedImages().size());
    }

    @Test
    public void aShownPictureIsSaved() throws Exception {
        // The upload stores Base64 of the UTF-8 bytes, so the saved file must hold those bytes
        // decoded back.
        JsonObject upload = server.store.insert("uploads", "id", Store.row("name", "a.jpg",
                "data", Base64.getEncoder().encodeToString("合影".getBytes("UTF-8"))));
        post("合影", file(Store.text(upload, "id")));
        FriendGroupActivity feed = open();
        waitUntil(() -> feed.postLayout.getChildCount() == 1);
        ((ViewGroup) images(feed, 0).getChildAt(0)).getChildAt(0).performClick();
        Dialog gallery = ShadowDialog.getLatestDialog();
        // For a posted picture the delete prompt is hidden, unlike the compose gallery.
        assertEquals(View.GONE, gallery.findViewById(R.id.title_layout_right_promptTV).getVisibility());
        gallery.findViewById(R.id.gallery_dialog_save).performClick();
        // The saved file is expected in the public Pictures directory, named by the upload id.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), Store.text(upload, "id"));
        // Saving is awaited through the toast that reports the saved path.
        waitUntil(() -> ("保存图片到:" + saved.getPath()).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("合影", new String(Files.readAllBytes(saved.toPath()), "UTF-8"));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The latest broadcast must carry the saved file's URI as its data.
        assertEquals(Uri.fromFile(saved), sent.get(sent.size() - 1).getData());
    }
}
