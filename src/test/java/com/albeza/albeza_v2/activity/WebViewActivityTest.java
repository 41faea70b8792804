/*
 * Opens the web page screen three ways through Robolectric and checks what its WebView was given.
 * A link is loaded as the URL. An empty link shows the HTML kept under "news_content". The
 * "agreement" flag loads the bundled agreement asset.
 */
package com.albeza.albeza_v2.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.albeza.albeza_v2.util.PreferenceUtil;
import com.albeza.albeza_v2_zfhhr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The web page screen: a notice's link, a notice's own HTML, or the agreement from the assets. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /**
     * Passes the title, flag and link extras and runs the activity through setup. It then returns
     * the WebView, whose shadow reports the last load.
     */
    private static WebView open(String flag, String link) {
        Intent intent = new Intent().putExtra("title", "消息详情").putExtra("intent_flag", flag).putExtra("link", link);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get().findViewById(R.id.web_view);
    }

    @Test
    public void showsALinkTheNoticeOrTheAgreement() {
        assertEquals("http://www.website.example/notice/1", shadowOf(open("news_center", "http://www.website.example/notice/1")).getLastLoadedUrl());

        // The HTML is stored before the screen opens because the page is loaded during setup.
        PreferenceUtil.putValue("news_content", "<p>Support answers 9:00-18:00.</p>");
        assertEquals("<p>Support answers 9:00-18:00.</p>", shadowOf(open("news_center", "")).getLastLoadDataWithBaseURL().data);

        assertEquals("file:///android_asset/agreement.html", shadowOf(open("agreement", null)).getLastLoadedUrl());
    }
}
