/*
 * Holds the key names of the code tables used for orders: order type, service, reply status, deal
 * status, payment method, transaction status and reply result. The CodeType annotation lists all
 * seven keys, so lint can check a String marked with it against these constants. Because of its
 * SOURCE retention, it leaves nothing in the compiled classes.
 */
package com.albeza.albeza_v2.request;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;

import static java.lang.annotation.RetentionPolicy.SOURCE;

/**
 * Description    :码表键名
 */
public class OrderCodes {
    //订单类型
    public static final String orderTypeCode = "ORDER_TYPE_CODE";
    public static final String orderServiceCode = "ORDER_SERVICE_CODE";
    public static final String replyStatusCode = "REPLY_STATUS_CODE";
    public static final String orderDealStatus = "ORDER_DEAL_STATUS";
    public static final String payMethodType = "PAY_METHOD_TYPE";
    public static final String transStatus = "TRANS_STATUS";
    public static final String orderReplyResult = "ORDER_REPLY_RESULT";

    @StringDef({orderTypeCode, orderServiceCode, replyStatusCode, orderDealStatus,
            payMethodType, transStatus, orderReplyResult})
    @Retention(SOURCE)
    public @interface CodeType {
    }
}
