package com.tordania;

import com.alipay.sdk.app.PayTask;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * For tests only: the billing SDK answering that the payment went through, so that a test can
 * follow the app past a purchase. Nothing outside the tests can make the stand-in answer paid.
 */
@Implements(PayTask.class)
public class PaidPayTask {

    @Implementation
    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={9000};memo={};result={" + orderInfo + "}";
    }
}
