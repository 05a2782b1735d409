/*
 * Splits an Alipay result string such as resultStatus={9000};memo={...};result={...} at each
 * semicolon. It stores the value of each known key, read from between "key={" and the last closing
 * brace. Segments with unknown keys are ignored.
 */
package com.tordania.alpay;

import android.text.TextUtils;

/**
 * 支付宝支付结果，解析 "resultStatus={9000};memo={...};result={...}"
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        // On a null or empty input all three fields stay null, and the getters return null.
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        String[] resultParams = rawResult.split(";");
        for (String resultParam : resultParams) {
            // The order of these tests matters: "resultStatus" also starts with "result". If
            // "result" were tested first, the status segment would be looked up under "result={",
            // not found, and stored as "" in result.
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = getValue(resultParam, "resultStatus");
            } else if (resultParam.startsWith("result")) {
                result = getValue(resultParam, "result");
            } else if (resultParam.startsWith("memo")) {
                memo = getValue(resultParam, "memo");
            }
        }
    }

    //	取出 key={value} 中的value
    private String getValue(String content, String key) {
        String prefix = key + "={";
        int start = content.indexOf(prefix);
        // Using the last brace keeps inner braces in the value, so "memo={a{b}c}" yields "a{b}c".
        int end = content.lastIndexOf("}");
        // Returns "" when the prefix is missing, or when no closing brace follows it, as in
        // "memo=x" or "memo={x".
        if (start < 0 || end < start + prefix.length()) {
            return "";
        }
        return content.substring(start + prefix.length(), end);
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }

    //	支付结果码：9000 成功，8000 处理中，6001 取消
    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }
}
