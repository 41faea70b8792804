package com.albeza.albeza_v2.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import backend.StandIn;

import com.albeza.albeza_v2_zfhhr.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import io.grpc.Server;

import org.junit.After;
import org.junit.Before;

import java.lang.reflect.Field;
import java.time.Duration;

/** Base of the query screens' tests: the stand-in running, its seeded agent signed in; a refresh layout's gestures. */
abstract class Screens {

    private Server server;

    @Before
    public void signIn() throws Exception {
        server = StandIn.start();
        SeededAgent.signIn();
    }

    @After
    public void stop() throws InterruptedException {
        StandIn.stop(server);
    }

    /** Waits until the screen's refresh (or load-more) has had its answer and its header has gone. */
    static void settled(Activity screen) throws InterruptedException {
        ViewGroup layout = screen.findViewById(R.id.refreshLayout);
        StandIn.waitFor(() -> {
            // Each poll moves the main looper on by 1.1 s, so delayed work such as hiding the
            // header and footer gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            // Child 0 is the header and the last child the footer; both gone means the refresh or
            // load-more is over.
            return layout.getChildAt(0).getVisibility() == View.GONE
                    && layout.getChildAt(layout.getChildCount() - 1).getVisibility() == View.GONE;
        });
    }

    /** What a pull-up past the list's end does. */
    static void loadMore(Activity screen) throws Exception {
        SmartRefreshLayout layout = screen.findViewById(R.id.refreshLayout);
        // Private fields read by reflection; if the library renames them, this throws
        // NoSuchFieldException.
        Field listener = SmartRefreshLayout.class.getDeclaredField("listener");
        listener.setAccessible(true);
        Field loading = SmartRefreshLayout.class.getDeclaredField("loading");
        loading.setAccessible(true);
        // Loading is set and the footer shown first, as on a real pull-up, so settled() can wait
        // for the footer to go.
        loading.set(layout, true);
        layout.getChildAt(layout.getChildCount() - 1).setVisibility(View.VISIBLE);
        ((OnRefreshLoadmoreListener) listener.get(layout)).onLoadmore((RefreshLayout) layout);
    }
}
