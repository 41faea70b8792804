/*
 * Creates a DeleteImageView on the application context and checks that its inflated layout
 * supplies the image view. It then clicks the delete button and checks that the listener receives
 * the view's tag.
 */
package com.albeza.albeza_v2.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;



import com.albeza.albeza_v2_zfhhr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resource pipeline: the app's own layout, inflated through R by the view that uses it. */
@RunWith(RobolectricTestRunner.class)
public class DeleteImageViewTest {

    @Test
    public void inflatesItsLayoutAndReportsTheTagOnDelete() {
        DeleteImageView view = new DeleteImageView(RuntimeEnvironment.getApplication());
        assertNotNull(view.getImageView());
        // The one-slot array lets the lambda record the tag, since a lambda cannot assign a local
        // variable.
        final String[] deleted = new String[1];
        view.setTag("photo-2");
        view.setOnDeleteClickListener(tag -> deleted[0] = tag);
        view.findViewById(R.id.iv_image_delete).performClick();
        assertEquals("photo-2", deleted[0]);
    }
}
