/*
 * Makes the seeded first-level agent A1000 the signed-in user by filling the shared UserInfo
 * instance and saving it.
 */
package com.albeza.albeza_v2.activity;

import com.albeza.albeza_v2.model.UserInfo;

/** Test helper: the seeded first-level agent A1000 (login 13800000001) as the signed-in user. */
final class SeededAgent {

    /**
     * Also typed into forms as a valid mobile number.
     */
    static final String PHONE = "13800000001";

    private SeededAgent() {
    }

    static void signIn() {
        UserInfo user = UserInfo.getInstance();
        user.setAgentNo("A1000");
        user.setUserNo("U1000");
        user.setUserName("Li Ming");
        user.setAgentName("Albeza Pay Agency");
        user.setPhone(PHONE);
        user.setOneAgentNo("A1000");
        user.setAgentNode("A1000");
        user.setAgentLevel("1");
        user.setRole("1");
        // The values are persisted as well as set on the instance, so screens that read the saved
        // user see the same agent.
        UserInfo.saveUserInfo();
    }
}
