/*
 * Robolectric tests that walk the share flow as the game does. share starts SplashActivity, calls
 * MobileShare.share and builds the ShareMenuActivity it started; click taps a row; editor goes on
 * to SendMsgActivity for Weibo. Codes that reach the callback are queued so a test can wait for
 * sends on other threads. Weibo posts go to a local WeiboServer through ShareSender.baseUrl, while
 * WeChat sends run from a captured AsyncTask executor and appear as intents started on the game.
 */
package com.qualatec.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import dranero.droid.ChinaSharingService;
import dranero.droid.SplashActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import unnamed.OAuthToken;
import unnamed.ResourceUtils;
import unnamed.ShareSender;
import unnamed.ShareTaskStarter;
import weibo.WeiboServer;

@RunWith(RobolectricTestRunner.class)
public class ShareTest
{
    /**
     * A blocking queue lets a test wait, with poll and a timeout, for codes that ShareSender
     * reports from its own thread.
     */
    private final BlockingQueue<Integer> codes = new LinkedBlockingQueue<>();
    private final IShareCallback callback = (code, info) -> codes.add(code);
    /**
     * Filled only after a test overrides the AsyncTask executor, so the test decides when each
     * WeChat send runs.
     */
    private final List<Runnable> tasks = new ArrayList<>();
    /**
     * Set by share, and sentToWeChat reads from it the intents that a WeChat send starts.
     */
    private SplashActivity game;

    // Starts the app and opens the share menu as the game does.
    private ShareMenuActivity share(Bitmap bmp, IShareCallback callback, int... medias) {
        game = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MobileShare.share(game, medias, "今天的成绩", "分享标题", bmp, callback);
        // MobileShare only starts the menu intent on the game, so the menu is built from that
        // intent to run its lifecycle.
        return Robolectric.buildActivity(ShareMenuActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
    }

    private static View view(android.app.Activity activity, String name) {
        return activity.findViewById(ResourceUtils.getViewId(activity, name));
    }

    private static void click(ShareMenuActivity menu, int position) {
        ((ListView) view(menu, "share_list")).performItemClick(null, position, position);
        // Every row click closes the menu, even a click past the last row.
        assertTrue(menu.isFinishing());
    }

    private SendMsgActivity editor(Bitmap bmp) {
        // Media code 1 alone puts Sina Weibo in row 0.
        ShareMenuActivity menu = share(bmp, callback, 1);
        click(menu, 0);
        return Robolectric.buildActivity(SendMsgActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
    }

    private static Bitmap picture() {
        // A 16 by 16 bitmap is enough, since the tests only check that a file, upload or thumbnail
        // exists.
        return Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
    }

    @Test
    public void menuListsTargetsInOrderAndClosesPastTheEnd() throws Throwable {
        // Media codes 1, 2 and 4 give three rows in that order, each checked for its label and its
        // icon's drawable id.
        ShareMenuActivity menu = share(null, new ChinaSharingService(), 1, 2, 4);
        ListView list = (ListView) view(menu, "share_list");
        String[][] rows = { { "分享到新浪微博", "tw_sinalogo" }, { "分享到微信好友", "tw_weixin" }, { "分享到微信朋友圈", "tw_weixin_circle" } };
        assertEquals(rows.length, list.getCount());
        for (int i = 0; i < rows.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(rows[i][0], ((TextView) row.findViewById(ResourceUtils.getViewId(menu, "share_item_label"))).getText());
            assertEquals(ResourceUtils.getDrawableId(menu, rows[i][1]),
                shadowOf(((ImageView) row.findViewById(ResourceUtils.getViewId(menu, "share_item_icon"))).getDrawable()).getCreatedFromResId());
        }
        // A position past the last row still closes the menu but starts nothing.
        click(menu, rows.length);
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void editorShowsTitleContentAndCount() {
        SendMsgActivity editor = editor(null);
        assertEquals("分享到新浪微博", ((TextView) view(editor, "share_title")).getText().toString());
        assertEquals("今天的成绩", SendMsgActivity.getInputView(editor).getText().toString());
        // The count shows length over the limit, so the five characters of the content give 5/140
        // and appending one gives 6/140.
        assertEquals("5/140", ((TextView) view(editor, "share_count")).getText().toString());
        SendMsgActivity.getInputView(editor).append("!");
        assertEquals("6/140", ((TextView) view(editor, "share_count")).getText().toString());
    }

    @Test
    public void pictureTapOpensThePreviewOnlyWhenTheShareHasAPicture() {
        // With a picture, MobileShare wrote tw_sns_share.png, so a tap opens SinglePicActivity
        // with that file's path.
        SendMsgActivity editor = editor(picture());
        view(editor, "share_pic").performClick();
        Intent preview = shadowOf(editor).getNextStartedActivity();
        assertEquals(SinglePicActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(ResourceUtils.getFilePath(editor, "tw_sns_share.png"), preview.getStringExtra("pic_path"));
        Robolectric.buildActivity(SinglePicActivity.class, preview).setup();
        // A share without a picture deletes the file, so the same tap starts nothing.
        editor = editor(null);
        view(editor, "share_pic").performClick();
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void blankTextShowsAToastAndTheEditorStays() {
        SendMsgActivity editor = editor(null);
        // Text that is only whitespace counts as empty.
        SendMsgActivity.getInputView(editor).setText("  ");
        view(editor, "share_send").performClick();
        assertEquals("输入数据不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void sendPostsTheStatusToWeiboOrFails() throws Exception {
        // Port 0 lets the system choose a free port.
        WeiboServer server = new WeiboServer(0);
        String address = "http://127.0.0.1:" + server.port() + "/";
        try {
            ShareSender.baseUrl = address;
            SendMsgActivity editor = editor(picture());
            // The editor closes at once, while the code comes later from ShareSender's thread.
            view(editor, "share_send").performClick();
            assertTrue(editor.isFinishing());
            assertEquals(Integer.valueOf(0), codes.poll(10, TimeUnit.SECONDS));
            assertEquals("今天的成绩", server.statuses.get(0).text);
            assertNotNull(server.statuses.get(0).picture);
            // The refused/ prefix matches none of the server's contexts, so the token post gets a
            // 404 and the callback gets -1.
            ShareSender.baseUrl = address + "refused/";
            view(editor(null), "share_send").performClick();
            assertEquals(Integer.valueOf(-1), codes.poll(10, TimeUnit.SECONDS));
        } finally {
            server.stop();
        }
        // The server is stopped by now, so the connection is refused, ShareSender reports the
        // IOException as -1 and no second status is stored.
        ShareSender.baseUrl = address;
        view(editor(null), "share_send").performClick();
        assertEquals(Integer.valueOf(-1), codes.poll(10, TimeUnit.SECONDS));
        assertEquals(1, server.statuses.size());
    }

    @Test
    public void tokenIsReadFromJsonOnly() {
        // OAuthToken parses a JSON reply, and an expires_in of 86400 puts expiresTime a day after
        // now.
        OAuthToken token = new OAuthToken("{\"access_token\":\"2.00abc\",\"expires_in\":\"86400\",\"uid\":\"1074\"}");
        assertEquals("2.00abc", token.accessToken);
        assertEquals("1074", token.uid);
        assertTrue(token.expiresTime > System.currentTimeMillis());
        // A form-encoded reply is not parsed, so accessToken stays null and expiresTime stays 0.
        token = new OAuthToken("access_token=2.00abc");
        assertNull(token.accessToken);
        assertEquals(0, token.expiresTime);
    }

    private Intent sentToWeChat() {
        // Runs the oldest captured task, idles the main looper so the task's results are
        // delivered, and returns the intent the send started, or null.
        tasks.remove(0).run();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(game).getNextStartedActivity();
    }

    @Test
    public void wechatGetsTheShareForAFriendOrMoments() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // From here on, AsyncTask work is only queued in tasks.
        ShadowPausedAsyncTask.overrideExecutor(tasks::add);
        ShareMenuActivity menu = share(picture(), callback, 2, 4);
        // Installing a package named com.tencent.mm makes WeChat count as installed.
        shadowOf(game.getPackageManager()).installPackage(wechat);
        click(menu, 0);
        // While the first task waits, a second startShare adds no task, as the size check shows.
        ShareTaskStarter.startShare(game, "又一次", "又一次", null, true);
        assertEquals(1, tasks.size());
        // The first share's title, text and thumbnail go out with scene 0, which is a friend chat.
        Intent sent = sentToWeChat();
        assertEquals("com.tencent.mm", sent.getPackage());
        assertEquals("分享标题", sent.getStringExtra("title"));
        assertEquals("今天的成绩", sent.getStringExtra("text"));
        assertEquals(0, sent.getIntExtra("scene", -1));
        assertNotNull(sent.getByteArrayExtra("thumbnail"));
        // With media codes 2 and 4, row 1 is moments and is sent with scene 1.
        click(share(null, callback, 2, 4), 1);
        assertEquals(1, sentToWeChat().getIntExtra("scene", -1));
        // Neither successful send put a code in the queue.
        assertTrue(codes.isEmpty());
    }

    @Test
    public void withoutWechatTheCallbackGetsFailure() {
        ShadowPausedAsyncTask.overrideExecutor(tasks::add);
        // Without com.tencent.mm, the task starts no intent and the callback gets -1.
        click(share(null, callback, 2), 0);
        assertNull(sentToWeChat());
        assertEquals(Integer.valueOf(-1), codes.poll());
    }
}
