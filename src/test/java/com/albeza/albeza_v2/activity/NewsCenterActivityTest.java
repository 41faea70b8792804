/*
 * Drives the news centre screen with Robolectric against a StandIn gRPC server, which is started
 * before each test and stopped after it; each test also gets a fresh DbHelper and a seeded agent
 * who is signed in. One test loads a first page of eleven notices and pages to fifteen with an
 * upward drag. It then refreshes back to eleven with a downward drag, opens the pinned notice, and
 * checks that it goes to WebViewActivity and that its local news row is gone. The other test opens
 * the screen with an empty API port and checks that the screen stays open when the server goes
 * away.
 */
package com.albeza.albeza_v2.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import com.albeza.albeza_v2.app.MyApplication;
import com.albeza.albeza_v2.db.DbHelper;
import com.albeza.albeza_v2.util.Constants;
import com.albeza.albeza_v2.util.NewsDao;
import com.albeza.albeza_v2_zfhhr.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import backend.StandIn;
import java.time.Duration;
import java.util.Map;
import io.grpc.Server;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The news centre on the stand-in back end: paged notices, a notice read, the unread rows dropping. */
@RunWith(RobolectricTestRunner.class)
public class NewsCenterActivityTest {

    private Server server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        // Replaced before each test so that the news table counted by unread() belongs to this
        // test's application instance.
        MyApplication.dbHelper = new DbHelper(RuntimeEnvironment.getApplication());
        SeededAgent.signIn();
    }

    @After
    public void tearDown() throws Exception {
        StandIn.stop(server);
    }

    /**
     * Counts every row of the local news table stored for user U1000, and closes the cursor before
     * returning the count.
     */
    private static int unread() {
        Cursor c = MyApplication.dbHelper.getReadableDatabase()
                .rawQuery("select count(*) from news where user_id = ?", new String[]{"U1000"});
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        return n;
    }

    /** A drag of the list up (load more) or down (refresh). */
    private static void pull(SmartRefreshLayout layout, boolean up) {
        long t = SystemClock.uptimeMillis();
        // An upward drag moves from y=600 to y=100 and asks for the next page; a downward drag
        // moves from y=100 to y=600 and pulls to refresh. All three events share one timestamp, so
        // the gesture takes no time.
        float from = up ? 600 : 100, to = up ? 100 : 600;
        layout.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, from, 0));
        layout.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, to, 0));
        layout.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, to, 0));
    }

    @Test
    public void noticesArePagedAndAnOpenedNoticeIsRead() throws Exception {
        NewsCenterActivity activity = Robolectric.buildActivity(NewsCenterActivity.class).setup().get();
        final ListView list = activity.findViewById(R.id.lv_content);
        StandIn.waitFor(() -> list.getAdapter().getCount() == 11);
        // The pinned notice comes first; all eleven are new to this user.
        assertEquals("N1", ((Map<?, ?>) list.getAdapter().getItem(0)).get("news_id"));
        assertEquals(11, unread());

        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        // Two seconds of looper time let the layout settle before the list is scrolled to its last
        // row, so that the drag starts at the end of the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        list.setSelection(10);
        shadowOf(Looper.getMainLooper()).idle();
        pull(refresh, true);
        StandIn.waitFor(() -> list.getAdapter().getCount() == 15);
        // The screen settles again before the refresh, so the refresh is a separate gesture from
        // the finished page load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A refresh after paging starts again from page one instead of appending to the list.
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        pull(refresh, false);
        StandIn.waitFor(() -> list.getAdapter().getCount() == 11);

        assertTrue(NewsDao.hasNews("U1000", "N1"));
        shadowOf(list).performItemClick(0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("news_center", next.getStringExtra("intent_flag"));
        assertFalse(NewsDao.hasNews("U1000", "N1"));
        assertEquals(13, unread());
    }

    @Test
    public void anAddressSavedWithoutAPortLeavesTheScreenOpen() throws Exception {
        Constants.ServerConfig.apiPort = "";
        NewsCenterActivity activity = Robolectric.buildActivity(NewsCenterActivity.class).setup().get();
        StandIn.stop(server);
        assertFalse(activity.isFinishing());
    }
}
