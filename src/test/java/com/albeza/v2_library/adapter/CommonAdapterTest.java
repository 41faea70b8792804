/*
 * A minimal string adapter checks the data calls. setData replaces the list, addData appends to
 * it, and setData(null) leaves no rows. getView then inflates the row layout given by getLayoutId
 * and has convert fill it.
 */
package com.albeza.v2_library.adapter;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.albeza.albeza_v2_zfhhr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** The list adapter behind every paged list: the first page replaces the rows, later pages add to them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CommonAdapterTest {

    private static class Names extends CommonAdapter<String> {
        Names() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        protected int getLayoutId() {
            return R.layout.view_horizontal_itemview;
        }

        @Override
        public void convert(ViewHolder holder, String item) {
            // Joining the holder's position to the item lets "1:y" prove that getView hands its
            // position to convert.
            holder.setText(R.id.tv_hiv_leftText, holder.getPosition() + ":" + item);
        }
    }

    @Test
    public void setDataReplacesAndAddDataAppends() {
        Names adapter = new Names();
        adapter.setData(Arrays.asList("a", "b"));
        adapter.addData(Arrays.asList("c"));
        assertEquals(Arrays.asList("a", "b", "c"), adapter.getData());
        adapter.setData(Arrays.asList("d"));
        assertEquals(Arrays.asList("d"), adapter.getData());
        // Null is taken as an empty list, so the count is 0 rather than a failure.
        adapter.setData(null);
        assertEquals(0, adapter.getCount());

        adapter.setData(Arrays.asList("x", "y"));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // A null convertView makes the adapter build a new row inside the given parent.
        TextView row = adapter.getView(1, null, parent).findViewById(R.id.tv_hiv_leftText);
        assertEquals("1:y", row.getText().toString());
    }
}
