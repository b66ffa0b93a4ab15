/*
 * Drives the content screens against a local backend from TestBackend. These are the first two
 * tabs of FozhuMainActivity, the category list, the article and web pages, the full-screen video
 * player and the practice history. Screens opened through open() are recorded, so tearDown can
 * close them and then clear shared state: the three AppConfig category ids, SPUtils preferences
 * and the SelectorProviders singleton. Lists are read through their adapters' item counts, rows
 * are tapped after a forced layout, and the started screen is read from the shadow application's
 * queue of started intents. TestBackend.await waits for asynchronous results.
 */
package com.welnolia.qifufozhu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.welnolia.qifufozhu.fozhu.common.CacheHelper;
import com.welnolia.qifufozhu.fozhu.model.HomeIntroductionModel;
import com.welnolia.qifufozhu.fozhu.ui.activity.*;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import app.config.AppConfig;
import com.welnolia.qifufozhu.fozhu.common.Constant;
import backend.Backend;
import backend.BackendServer;

/** Issue 7: the 佛珠 and 学佛 tabs, category list, article, web page, full-screen video, practice history. */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {
    /**
     * The backend for the current test; addSutras changes its content in place through reflection.
     */
    private BackendServer server;
    /**
     * Every controller the test opened, in opening order, so tearDown can end each lifecycle.
     */
    private final ArrayList<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        // the category ids as the splash stores them (App.Home.Categorys of the stand-in)
        AppConfig.FOJINGDAQUAN_ID = "3";
        AppConfig.FOJIAOCIHUI_ID = "4";
        AppConfig.FOJIAOGUSHI_ID = "5";
        // Advances the main clock by a second and runs what was posted in that time, including
        // delayed tasks queued while the backend started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @After
    public void tearDown() {
        // Each controller goes through pause, stop and destroy in lifecycle order; this is also
        // where the video screen's timers end.
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
        AppConfig.FOJINGDAQUAN_ID = AppConfig.FOJIAOCIHUI_ID = AppConfig.FOJIAOGUSHI_ID = null;
        // true makes the clear a commit rather than an apply, so the token and saved records are
        // gone before the next test starts.
        SPUtils.getInstance().clear(true);
        SelectorProviders.getInstance().destroy();
    }

    /** 12 more sutras in category 3, so the server's list has two pages of 10. */
    private void addSutras() throws Exception {
        // content is a private field of Backend, so reflection reaches the live JsonObject;
        // courses added to it show up in later responses without restarting the server.
        Field field = Backend.class.getDeclaredField("content");
        field.setAccessible(true);
        JsonArray courses = ((JsonObject) field.get(server.backend())).getAsJsonArray("courses");
        for (int i = 0; i < 12; i++) {
            // Each copy keeps every field of the course at index 5, category included, and gets
            // ids 100 to 111. A deep copy keeps the added objects apart from the source. With the
            // two sutras category 3 already has, ids 6 and 7, that makes 2 + 12 = 14 rows: a page
            // of 10 and a page of 4.
            JsonObject c = courses.get(5).getAsJsonObject().deepCopy();
            c.addProperty("id", 100 + i);
            courses.add(c);
        }
    }

    /** Opens the screen as the system does; tearDown closes it (the video screen's timers stop there). */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs create, start, postCreate and resume and makes the window visible, so the
        // screen starts its first loads before open() returns.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private static int count(RecyclerView list) {
        // -1 marks a list whose adapter is not set yet, so an await on a count cannot pass before
        // the adapter exists.
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    private static void tap(RecyclerView list, int position) {
        // The forced measure and layout make the adapter bind rows so
        // findViewHolderForAdapterPosition can return them. The AT_MOST height of 20000 px leaves
        // room for every row of a page; a position with no bound row gives null and the click
        // throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling runs work the click handler posted, so the started intent is queued before next()
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next(Class<?> type) {
        // Each call takes one intent off the queue, so a test must read the starts in the order
        // they happened.
        Intent intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static Intent intent(Class<?> type, String... extras) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type);
        // Extras come as name and value pairs; an odd count makes extras[i + 1] throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return intent;
    }

    private static WebView webView(Activity activity) {
        return (WebView) find(activity.getWindow().getDecorView(), WebView.class);
    }

    /**
     * Searches depth first in child order, the root included, and returns the first view of the
     * type, or null if there is none.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The paging rule on a list of 14: load more appends page 2, refresh returns to page 1. */
    private static void loadMoreThenRefresh(TwinklingRefreshLayout refresh, RecyclerView list) throws InterruptedException {
        // Load more must append page 2 to page 1, 10 + 4 = 14 rows; refresh must replace them with
        // page 1 alone, 10 rows, rather than add to them.
        refresh.startLoadMore();
        TestBackend.await(() -> count(list) == 14);
        assertEquals(14, count(list));
        refresh.startRefresh();
        TestBackend.await(() -> count(list) == 10);
        assertEquals(10, count(list));
    }

    /** J2 and the paging rule: asset list, then page 1 of 佛经大全; load more appends page 2, refresh returns to page 1. */
    @Test
    public void fozhuTabPagesThroughTheSutraCategory() throws Exception {
        // The sutras must be added before the screen opens, since setup already requests the first
        // page.
        addSutras();
        Activity main = open(FozhuMainActivity.class, null);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // 10 of the 14 sutras in category 3, which is one page.
        TestBackend.await(() -> count(list) == 10);
        assertEquals(10, count(list));

        TextView merit = main.findViewById(R.id.tvMuYuCount);
        String before = merit.getText().toString();
        main.findViewById(R.id.ivMuYu).performClick();
        // Only a change of the count text is checked, not its new value.
        assertFalse(before.equals(merit.getText().toString()));

        loadMoreThenRefresh(main.findViewById(R.id.refreshLayout), list);

        tap(list, 1);
        // Row 1 after the refresh is id 7, one of the original sutras, so the list holds page 1
        // again and not the appended copies.
        assertEquals("7", next(FozhuNewsActivity.class).getStringExtra("id"));
    }

    /** J3: the asset lists; a tap saves the record and opens the page; 更多 opens the category list. */
    @Test
    public void xuefoTabOpensPagesSavesRecordsAndCategories() throws Exception {
        Activity main = open(FozhuMainActivity.class, null);
        // The navigation bar's child 1 holds the tab buttons; its child 1 is the second tab and,
        // in the history test, child 3 is the fourth.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.navigationBar)).getChildAt(1);
        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView intro = main.findViewById(R.id.introductoryCourseRV);
        assertEquals(2, count(intro));
        assertTrue(count(main.findViewById(R.id.hotCourseRV)) > 0);
        assertTrue(count(main.findViewById(R.id.imageTxtRV)) > 0);

        tap(intro, 1);
        Intent page = next(FojingWebActivity.class);
        assertEquals("四圣谛", page.getStringExtra("title"));
        assertEquals("http://127.0.0.1:8017/media/fojin_2.mp4", page.getStringExtra("url"));
        // The tap saves the item as an introductory record before the page opens, so its title is
        // already in the cache here.
        assertEquals("四圣谛", CacheHelper.INSTANCE.getRecord(CacheHelper.INTRODUCTORY_RECORD).getFojin().get(0).getTitle());
        tap(main.findViewById(R.id.hotCourseRV), 0);
        next(FojingWebActivity.class);
        assertEquals(1, CacheHelper.INSTANCE.getRecord(CacheHelper.HOT_RECORD).getFojiaogushi().size());
        Banner<?, ?> banner = main.findViewById(R.id.banner);
        // The banner's pages are children of the RecyclerView inside its ViewPager2. After jumping
        // to item 2 with no animation, adapter position 2 of that RecyclerView is the page on
        // show.
        banner.setCurrentItem(2, false);
        tap((RecyclerView) banner.getViewPager2().getChildAt(0), 2);
        assertEquals("http://127.0.0.1:8017/media/201.mp4", next(FVideoPlayActivity.class).getStringExtra("videoUrl"));

        // Each more button passes the category id set in setUp: 5 for the stories, 4 and 3 for the
        // other two.
        main.findViewById(R.id.fojiaogushi_more).performClick();
        Intent more = next(FojinListActivity.class);
        assertEquals("5", more.getStringExtra("id"));
        assertEquals("佛教故事", more.getStringExtra("title"));
        main.findViewById(R.id.fojiaochangshi_more).performClick();
        assertEquals("4", next(FojinListActivity.class).getStringExtra("id"));
        main.findViewById(R.id.fojing_more).performClick();
        assertEquals("3", next(FojinListActivity.class).getStringExtra("id"));
    }

    /** J5 and the paging rule: first page, load more asks for page 2, refresh for page 1; taps by type. */
    @Test
    public void categoryListPagesAndOpensByType() throws Exception {
        addSutras();
        Activity activity = open(FojinListActivity.class, intent(FojinListActivity.class, "id", "3", "title", "佛经大全"));
        RecyclerView list = activity.findViewById(R.id.rv);
        TestBackend.await(() -> count(list) == 10);
        assertEquals(10, count(list));
        assertTrue(TestBackend.inWindow(list));
        // The first load-more goes through TestBackend.offline. The following loadMoreThenRefresh
        // must still reach 14 rows, so that call must not leave the list past page 2.
        TestBackend.offline(((TwinklingRefreshLayout) activity.findViewById(R.id.refresh))::startLoadMore);
        loadMoreThenRefresh(activity.findViewById(R.id.refresh), list);
        tap(list, 0);
        // Row 0 of the refreshed first page is sutra 6, and a sutra row opens the article screen.
        assertEquals("6", next(FozhuNewsActivity.class).getStringExtra("id"));

        // Category 1 holds courses of more than one type: row 0 opens the audio course screen and
        // row 1 the video course screen, each given its course id.
        Activity course = open(FojinListActivity.class, intent(FojinListActivity.class, "id", "1", "title", "禅修入门"));
        RecyclerView courses = course.findViewById(R.id.rv);
        TestBackend.await(() -> count(courses) == 3);
        tap(courses, 0);
        assertEquals("1", next(FuzhuCourseAudioActivity.class).getStringExtra("id"));
        tap(courses, 1);
        assertEquals("2", next(CourseVideoActivity.class).getStringExtra("id"));
    }

    /** J6: the article's title and first link from App.Home.GetDataInfo. */
    @Test
    public void articleShowsTitleAndLoadsLink() throws Exception {
        Activity activity = open(FozhuNewsActivity.class, intent(FozhuNewsActivity.class, "id", "6"));
        TextView title = activity.findViewById(com.lorvinix.basics.R.id.tv_title);
        // The title is set only after the detail request for id 6 returns, so the test polls
        // instead of reading it once.
        TestBackend.await(() -> "般若波罗蜜多心经".contentEquals(title.getText()));
        assertEquals("般若波罗蜜多心经", title.getText().toString());
        // The article's first link is loaded relative to the server's base URL.
        assertEquals(server.baseUrl() + "pages/heart-sutra.html", shadowOf(webView(activity)).getLastLoadedUrl());
    }

    /** J7: title and url; back goes back through the pages, then closes; the file chooser hands back the picked file. */
    @Test
    public void webPageGoesBackAndPicksAFile() throws Exception {
        String url = server.baseUrl() + "pages/story.html";
        FojingWebActivity activity = open(FojingWebActivity.class, intent(FojingWebActivity.class, "title", "拈花微笑", "url", url));
        assertEquals("拈花微笑", ((com.wuhenzhizao.titlebar.widget.CommonTitleBar) activity.findViewById(R.id.titleBar)).getCenterTextView().getText().toString());
        WebView web = webView(activity);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The history is built on the shadow so the web view can go back. The first back press
        // must call goBack and keep the screen open; once that goBack has run, the second press
        // near the end finishes it.
        shadowOf(web).pushEntryToHistory(url);
        shadowOf(web).pushEntryToHistory(server.baseUrl() + "pages/precepts.html");
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(1, shadowOf(web).getGoBackInvocations());

        AtomicReference<Uri[]> chosen = new AtomicReference<>();
        // Returning true means the screen keeps the callback. The chooser is expected to start the
        // picture selector activity, whose class name begins with com.luck.picture.
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, chosen::set, null));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName().startsWith("com.luck.picture"));
        LocalMedia media = new LocalMedia();
        media.setRealPath("/sdcard/DCIM/a.jpg");
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        assertEquals("file:///sdcard/DCIM/a.jpg", chosen.get()[0].toString());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** J8: plays the url, a drag seeks the playing player, pause/play, controls hide after 3 s, back returns the position. */
    @Test
    public void videoPlaysSeeksHidesControlsAndReturnsPosition() throws Exception {
        String url = server.baseUrl() + "media/201.mp4";
        // A 60000 ms entry lets the shadow player prepare this URL, which is why the end time
        // reads 01:00.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), FVideoPlayActivity.class).putExtra("videoUrl", url);
        FVideoPlayActivity activity = open(FVideoPlayActivity.class, intent);
        // the surface comes after onCreate, as on a device: the screen makes its player again
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) activity.findViewById(R.id.surfaceView)).getFakeSurfaceHolder();
        // The fake holder never creates a surface by itself, so every registered callback is told
        // by hand.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) callback.surfaceCreated(holder);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TextView end = activity.findViewById(R.id.endTimeView);
        TestBackend.await(() -> "01:00".contentEquals(end.getText()));
        assertEquals("01:00", end.getText().toString());

        View play = activity.findViewById(R.id.playView);
        android.widget.SeekBar seek = activity.findViewById(R.id.seekBar);
        android.widget.SeekBar.OnSeekBarChangeListener drag = shadowOf(seek).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(seek);
        // Seeking to 30000 ms and then 2 s of play gives 32 s, shown as 00:32.
        seek.setProgress(30000);
        drag.onStopTrackingTouch(seek);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the seek lands, then 2 s of play
        TextView start = activity.findViewById(R.id.startTimeView);
        TestBackend.await(() -> "00:32".contentEquals(start.getText()));
        assertEquals("00:32", start.getText().toString());
        // to the background and back: the surface goes and comes, and the new player goes on from there (the position returned below)
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) callback.surfaceDestroyed(holder);
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) callback.surfaceCreated(holder);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The first click pauses and shows the play icon; the second resumes and shows the pause
        // icon, so the icon shows the action on offer.
        play.performClick();
        assertEquals(R.mipmap.icon_audio_play, shadowOf(((android.widget.ImageView) play).getDrawable()).getCreatedFromResId());
        play.performClick();
        assertEquals(R.mipmap.icon_audio_pause, shadowOf(((android.widget.ImageView) play).getDrawable()).getCreatedFromResId());

        View controls = activity.findViewById(R.id.llSeekView);
        View touch = activity.findViewById(R.id.rlTouchView);
        // The controls may still be showing from start-up, and a touch toggles them, so they are
        // hidden first; then one touch shows them. They must then hide on their own after 3 s.
        if (controls.getVisibility() == View.VISIBLE) touch.performClick();
        touch.performClick();
        assertEquals(View.VISIBLE, controls.getVisibility());
        TestBackend.await(() -> controls.getVisibility() == View.GONE);
        assertEquals(View.GONE, controls.getVisibility());

        activity.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // A returned position of at least 32000 ms shows that the new player went on from the seek
        // after the surface came back.
        assertTrue(shadowOf(activity).getResultIntent().getLongExtra("position", -1) >= 32000);
    }

    /** J14 and the history rule: 我的 -> 修行历史 (signed in) shows the 10 newest records, newest first; a tap plays it. */
    @Test
    public void practiceHistoryShowsTenNewestFirst() throws Exception {
        // A stored USER_TOKEN makes the user count as signed in, so the menu entry opens the
        // history screen.
        SPUtils.getInstance().put(Constant.USER_TOKEN, "token-1");
        // Twelve records, 1 to 12, each with its own media URL. The list keeps only the 10 newest,
        // newest first, so row 0 must be record 12 and records 1 and 2 must be gone.
        for (int i = 1; i <= 12; i++) {
            HomeIntroductionModel model = new HomeIntroductionModel();
            model.setTitle("第" + i);
            model.setUrl(server.baseUrl() + "media/" + i + ".mp4");
            CacheHelper.INSTANCE.saveIntroductionRecord(model);
        }
        Activity main = open(FozhuMainActivity.class, null);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.navigationBar)).getChildAt(1);
        tabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // These taps save one hot and one image-text record for the history screen's other tabs.
        // The screens they start are cleared, so next() then sees the history screen first.
        tap(main.findViewById(R.id.hotCourseRV), 0);
        tap(main.findViewById(R.id.imageTxtRV), 0);
        shadowOf(main).clearNextStartedActivities();
        tabs.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView menu = main.findViewById(R.id.mRecyclerView);
        tap(menu, 1);
        Intent history = next(XiuxingRecordActivity.class);

        Activity records = open(XiuxingRecordActivity.class, history);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        assertEquals(10, count(list));
        tap(list, 0);
        assertEquals(server.baseUrl() + "media/12.mp4", next(FVideoPlayActivity.class).getStringExtra("videoUrl"));
        ViewGroup recordTabs = records.findViewById(R.id.includeTab);
        recordTabs.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(records.findViewById(R.id.hotCourseRV), 0);
        assertEquals("http://127.0.0.1:8017/media/gushi_1.mp4", next(FVideoPlayActivity.class).getStringExtra("videoUrl"));
        recordTabs.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(records.findViewById(R.id.imageTxtRV), 0);
        assertEquals("如何礼佛", next(FojingWebActivity.class).getStringExtra("title"));
        // Nothing else was started, so each tap on the history screen opened exactly one screen.
        assertNull(shadowOf(records).getNextStartedActivity());
    }
}
