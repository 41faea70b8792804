/*
 * Checks that PersonManageActivity lists the signed-in agent's staff, reading the rows through
 * PersonAdapter once the server reply has filled it.
 */
package com.albeza.albeza_v2.activity;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import backend.StandIn;

import com.albeza.albeza_v2.adapter.PersonAdapter;
import com.albeza.albeza_v2_zfhhr.R;

import io.grpc.Server;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The staff list from the manage tab. */
@RunWith(RobolectricTestRunner.class)
public class PersonManageActivityTest {

    private Server server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() throws InterruptedException {
        StandIn.stop(server);
    }

    @Test
    public void listsTheAgentsStaff() throws Exception {
        // The user is signed in before the activity is built, because the screen requests the list
        // as it starts.
        SeededAgent.signIn();
        PersonManageActivity activity = Robolectric.buildActivity(PersonManageActivity.class).setup().get();
        PersonAdapter adapter = (PersonAdapter) ((ListView) activity.findViewById(R.id.lv_person)).getAdapter();
        // Waits for exactly three people before reading rows 1 and 2 by position.
        StandIn.waitFor(() -> adapter.getCount() == 3);
        assertEquals("Chen Jing", adapter.getPersonInfo(1).getName());
        assertEquals("冻结", adapter.getPersonInfo(2).getState());
    }
}
