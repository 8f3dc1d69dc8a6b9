/*
 * These Robolectric tests cover the messages tab of MainActivity and the chat screen. Messages are
 * injected with MessageRoutes.deliver into the server store for ME. The app then pulls them into
 * EMChatManager conversations before the tab is opened and read. Each list row is flattened into
 * the texts of its visible TextViews, each followed by "|", so ordering, search, unread state and
 * last message can be compared as strings. Chat tests build ChatActivity from the intent
 * MainActivity started, then check both the chat list and the im_messages row the server stored.
 */
package com.bririvia.wutopon.conversation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bririvia.AppTest;
import com.bririvia.wutopon.Activity.MainActivity;
import com.bririvia.wutopon.Activity.RecorderVideoActivity;
import com.bririvia.wutopon.easemob.activity.ChatActivity;
import com.bririvia.wutopon.org.R;
import com.easemob.chat.EMChatManager;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.MessageRoutes;
import server.Store;

public class MessagesTest extends AppTest {

    /**
     * ME is the recipient in deliver and the expected sender of messages the chat sends; ZHANG is
     * the chat partner used by most tests.
     */
    private static final String ME = "13800000000teacher", ZHANG = "13900000000teacher";
    /**
     * Flag 2 of android.util.Base64 is NO_WRAP, so the encoded part has no trailing newline; the
     * first test expects this conversation ahead of newer ones.
     */
    private static final String SERVICE = "String64_" + android.util.Base64.encodeToString("wtp64_kefu".getBytes(), 2);
    /**
     * Kept so tests can pause and resume the home screen and reach its fragments after messagesTab
     * returns.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void signOutOfIm() {
        // EMChatManager is reached through a shared instance, so logging out before signing in
        // keeps one test's IM session from carrying into the next.
        EMChatManager.getInstance().logout();
        signIn();
    }

    private void deliver(String from, String body, long time, String... attributes) {
        JsonObject map = new JsonObject();
        // Attributes are read as key, value pairs; an odd count throws
        // ArrayIndexOutOfBoundsException when the last key looks for its value.
        for (int i = 0; i < attributes.length; i += 2) map.addProperty(attributes[i], attributes[i + 1]);
        // deliver hands back the stored message, and overwriting msg_time pins its timestamp so
        // the expected rows can use fixed times such as 3000_000.
        MessageRoutes.deliver(server.store, ME, from, body, map).addProperty("msg_time", time);
    }

    /** The home screen on its messages tab once the IM stand-in has fetched the message from the user. */
    private ConversationHistoryFragment messagesTab(String from) {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // A null sender skips the wait, for tests that expect an empty list or set up their own
        // chat.
        if (from != null) waitUntil(() -> !EMChatManager.getInstance().getConversation(from).getAllMessages().isEmpty());
        main.get().findViewById(R.id.main_tab_message).performClick();
        // Idling the main looper runs the tab switch's pending fragment work, so the fragment list
        // below already holds the messages fragment.
        shadowOf(Looper.getMainLooper()).idle();
        // Relies on the messages fragment being the second fragment the support manager holds.
        return (ConversationHistoryFragment) main.get().getSupportFragmentManager().getFragments().get(1);
    }

    private static List<String> rows(ConversationHistoryFragment fragment) {
        List<String> rows = new ArrayList<>();
        // Rows are built fresh with no convertView or parent, so each string reflects the
        // adapter's current data.
        for (int i = 0; i < fragment.adapter.getCount(); i++) rows.add(texts(fragment.adapter.getView(i, null, null)));
        return rows;
    }

    private static String texts(View view) {
        // Hidden views add nothing, so an unread conversation reads "张老师|01-01 00:50|明天见|1|" in
        // UTC, and the same row once read drops the trailing "1|".
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        String texts = "";
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts += texts(((ViewGroup) view).getChildAt(i));
        return texts;
    }

    private static String time(long time) {
        // Formats in the default time zone; 3000_000 ms is 50 minutes after the epoch, which is
        // "01-01 00:50" in UTC.
        return DateFormat.format("MM-dd HH:mm", time).toString();
    }

    private void tap(ConversationHistoryFragment fragment, int row) {
        ListView list = (ListView) fragment.getView().findViewById(R.id.list);
        // A null view and id 0 are enough for performItemClick to call the list's item listener
        // with the row position.
        list.performItemClick(null, row, 0);
    }

    private static List<String> chatRows(ChatActivity chat) {
        ListView list = (ListView) chat.findViewById(R.id.im_chat_list);
        List<String> rows = new ArrayList<>();
        // The chat adapter's items are strings such as "张老师：明天见", so they are compared as they
        // come.
        for (int i = 0; i < list.getAdapter().getCount(); i++) rows.add((String) list.getAdapter().getItem(i));
        return rows;
    }

    private ChatActivity chatWithZhang() {
        messagesTab(null);
        // launch only records a started intent under Robolectric, so the chat is built from that
        // intent by hand.
        ChatActivity.launch(main.get(), ZHANG, "张老师", "");
        return Robolectric.buildActivity(ChatActivity.class, shadowOf(main.get()).getNextStartedActivity()).setup().get();
    }

    private ConversationHistoryFragment threeConversations() {
        // Delivery order differs from time order: ZHANG is newest at 3000_000 and SERVICE oldest
        // at 1000_000, which separates sorting by time from sorting by arrival.
        deliver(ZHANG, "明天见", 3000_000, "im_send_nickName", "张老师");
        deliver("13700000000teacher", "收到", 2000_000, "im_send_nickName", "李老师");
        deliver(SERVICE, "欢迎使用", 1000_000, "im_send_nickName", "客服");
        return messagesTab(SERVICE);
    }

    @Test
    public void conversationsAreListedNewestFirstWithTheSpecialOnesAhead() {
        // SERVICE comes first despite being oldest, and the remaining rows follow by time,
        // 3000_000 before 2000_000; each row still shows one unread message.
        assertEquals(Arrays.asList("客服|" + time(1000_000) + "|欢迎使用|1|", "张老师|" + time(3000_000) + "|明天见|1|",
                "李老师|" + time(2000_000) + "|收到|1|"), rows(threeConversations()));
    }

    @Test
    public void aMessageFiledAfterTheListShowedAppearsInItWithoutLeavingTheTab() {
        ConversationHistoryFragment fragment = messagesTab(null);
        // Waiting 300 ms after the tab shows makes the delivery land after the list's first load.
        long settled = System.currentTimeMillis() + 300;
        waitUntil(() -> System.currentTimeMillis() > settled);
        deliver(ZHANG, "明天见", 3000_000, "im_send_nickName", "张老师");
        // Pausing and resuming is the only nudge; the wait below allows the reload to finish
        // asynchronously.
        main.pause().resume();
        waitUntil(() -> fragment.adapter.getCount() == 1);
        assertEquals(Arrays.asList("张老师|" + time(3000_000) + "|明天见|1|"), rows(fragment));
    }

    @Test
    public void searchNarrowsTheListAndClearingShowsAllAgain() {
        ConversationHistoryFragment fragment = threeConversations();
        // Only one of the three nicknames contains the search text, so a single row should remain.
        fragment.searchEdit.setText("张");
        waitUntil(() -> fragment.adapter.getCount() == 1);
        assertEquals(Arrays.asList("张老师|" + time(3000_000) + "|明天见|1|"), rows(fragment));
        assertEquals(View.VISIBLE, fragment.searchClearButton.getVisibility());
        fragment.searchClearButton.performClick();
        // After clearing, all three conversations must come back.
        waitUntil(() -> fragment.adapter.getCount() == 3);
    }

    @Test
    public void anInvitationOpensTheApplicationsAndIsMarkedRead() {
        // A message from "system" with code PARENT_INVITE is the invitation case; its body is
        // shown as the last message.
        deliver("system", "李妈妈申请加入阳光午托", 1000_000, "code", "PARENT_INVITE");
        ConversationHistoryFragment fragment = messagesTab("system");
        tap(fragment, 0);
        // The target screen is compared by class name string because it lives in another module's
        // package.
        assertEquals("com.bririvia.organization.activity.ApplyManageActivity",
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        // The row loses its "1|" unread badge after the tap, which is how being marked read shows
        // up.
        waitUntil(() -> rows(fragment).get(0).equals("system|" + time(1000_000) + "|李妈妈申请加入阳光午托|"));
    }

    @Test
    public void aChatOpensFromAMessageWithItsNickname() {
        // The avatar attribute should travel into the chat intent as avatarUrl.
        deliver(ZHANG, "明天见", 1000_000, "im_send_nickName", "张老师", "im_send_Avatar", "http://a/1.png");
        tap(messagesTab(ZHANG), 0);
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals("http://a/1.png", intent.getStringExtra("avatarUrl"));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        assertEquals("张老师", ((TextView) chat.findViewById(R.id.title_roll_book)).getText().toString());
        // The chat list labels received messages with the sender's nickname, followed by a
        // full-width colon and the body.
        assertEquals(Arrays.asList("张老师：明天见"), chatRows(chat));
    }

    @Test
    public void aTextSentShowsInTheChatAndInTheList() {
        ChatActivity chat = chatWithZhang();
        ((TextView) chat.findViewById(R.id.im_chat_input)).setText("你好");
        chat.findViewById(R.id.im_chat_send).performClick();
        assertEquals(Arrays.asList("我：你好"), chatRows(chat));
        // Sending reaches the server asynchronously, so the test polls the store for a message
        // addressed to ZHANG.
        waitUntil(() -> server.store.find("im_messages", "to", ZHANG) != null);
        JsonObject sent = server.store.find("im_messages", "to", ZHANG);
        // One joined string checks the sender, the body and the receiver nickname attribute
        // together.
        assertEquals(ME + "|你好|张老师", Store.text(sent, "from") + "|" + Store.text(sent, "body") + "|"
                + Store.text(sent.getAsJsonObject("attributes"), "im_receive_nickName"));
        main.pause().resume();
        // The expected time is read from the client's last message because the client stamps the
        // sent message itself.
        long time = EMChatManager.getInstance().getConversation(ZHANG).getLastMessage().getMsgTime();
        // The row has no unread count because the only message is one this account sent.
        assertEquals(Arrays.asList("张老师|" + time(time) + "|你好|"),
                rows((ConversationHistoryFragment) main.get().getSupportFragmentManager().getFragments().get(1)));
    }

    /** The media library: "scans" a file into a content URI. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Returns the same content URI in EXTRA_STREAM whatever method or arguments are passed;
         * only call is given behaviour.
         */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/video/media/7"));
            return out;
        }

        /**
         * The remaining ContentProvider methods are inert stubs, returning true, null or 0.
         */
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void aRecordedVideoIsReturnedAndSent() {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        ChatActivity chat = chatWithZhang();
        chat.findViewById(R.id.im_chat_video).performClick();
        Intent intent = shadowOf(chat).getNextStartedActivityForResult().intent;
        RecorderVideoActivity recorder = Robolectric.buildActivity(RecorderVideoActivity.class, intent).setup().get();
        // The preview surface exists only once surfaceChanged fires, so the fake holder reports a
        // 640×480 surface before recording.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((android.view.SurfaceView) recorder.findViewById(R.id.recorder_preview)).getFakeSurfaceHolder();
        holder.emitSurfaceChanged(0, 640, 480);
        // The start button is clicked twice before the latest alert dialog is confirmed; the wait
        // below then expects the recorder to finish.
        recorder.findViewById(R.id.recorder_start).performClick();
        recorder.findViewById(R.id.recorder_start).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(recorder::isFinishing);
        // Robolectric does not route results between activities, so the recorder's result intent
        // is handed to the chat by hand.
        shadowOf(chat).receiveResult(intent, Activity.RESULT_OK, shadowOf(recorder).getResultIntent());
        assertEquals(Arrays.asList("我：[视频]"), chatRows(chat));
        waitUntil(() -> server.store.find("im_messages", "to", ZHANG) != null);
        JsonObject sent = server.store.find("im_messages", "to", ZHANG);
        // The stored message must be of type video, with the URI from MediaProvider as its body.
        assertEquals("video content://media/external/video/media/7", Store.text(sent, "type") + " " + Store.text(sent, "body"));
    }
}
