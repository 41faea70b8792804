/*
 * Defines two service codes, one for trades and one for refunds, plus a ServiceType annotation
 * that lets lint restrict a String to these two values at compile time.
 */
package com.albeza.albeza_v2.request;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;

import static java.lang.annotation.RetentionPolicy.SOURCE;

/**
 * Description    :服务码
 */
public class ServiceCodes {
    public static final String tradeCode = "224105";
    public static final String refundCode = "224106";
    @StringDef({tradeCode, refundCode})
    @Retention(SOURCE)
    public @interface ServiceType {
    }
}
