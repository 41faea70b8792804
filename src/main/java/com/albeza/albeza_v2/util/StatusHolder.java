/*
 * Holds six status strings in one process-wide instance created lazily by getInstance. Each getter
 * turns a null field into the default text and stores it, so an unset status reads as that text
 * from then on. clearInstance drops the instance, so the next getInstance starts over with every
 * status unset.
 */
package com.albeza.albeza_v2.util;

/**
 * 状态文本缓存，未设置时返回默认文本
 *
 */
public class StatusHolder {
    private String status1;
    private String status2;
    private String status3;
    private String status4;
    private String status5;
    private String status6;

    private static StatusHolder instance;
    private static String DEFAULT_TEXT = "未完成";

    public static StatusHolder getInstance() {
        if (instance == null) {
            synchronized (StatusHolder.class) {
                if (instance == null) {
                    instance = new StatusHolder();
                }
            }
        }

        return instance;
    }

    /**
     * Does not reset the fields of references already handed out; callers holding the old instance
     * keep its values.
     */
    public static void clearInstance() {
        if (instance != null) {
            instance = null;
        }
    }

    public String getStatus1() {
        if (status1 == null) {
            status1 = DEFAULT_TEXT;
        }
        return status1;
    }

    /**
     * Setting null makes the next getStatus1 return the default text again; the same holds for the
     * other five pairs.
     */
    public void setStatus1(String status1) {
        this.status1 = status1;
    }

    public String getStatus2() {
        if (status2 == null) {
            status2 = DEFAULT_TEXT;
        }
        return status2;
    }

    public void setStatus2(String status2) {
        this.status2 = status2;
    }

    public String getStatus3() {
        if (status3 == null) {
            status3 = DEFAULT_TEXT;
        }
        return status3;
    }

    public void setStatus3(String status3) {
        this.status3 = status3;
    }

    public String getStatus4() {
        if (status4 == null) {
            status4 = DEFAULT_TEXT;
        }
        return status4;
    }

    public void setStatus4(String status4) {
        this.status4 = status4;
    }

    public String getStatus5() {
        if (status5 == null) {
            status5 = DEFAULT_TEXT;
        }
        return status5;
    }

    public void setStatus5(String status5) {
        this.status5 = status5;
    }

    public String getStatus6() {
        if (status6 == null) {
            status6 = DEFAULT_TEXT;
        }
        return status6;
    }

    public void setStatus6(String status6) {
        this.status6 = status6;
    }
}
