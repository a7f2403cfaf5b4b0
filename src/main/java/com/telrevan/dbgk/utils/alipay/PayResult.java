/*
 * Keeps only the resultStatus value from the SDK's result string; the other parts are skipped.
 */
package com.telrevan.dbgk.utils.alipay;

// 解析 resultStatus={...};memo={...};result={...}
public class PayResult {
    private String resultStatus;

    public PayResult(String raw) {
        for (String part : raw.split(";")) {
            if (part.startsWith("resultStatus=")) {
                // For the part "resultStatus={6001}", the text between "={" and the last "}" gives
                // "6001"; with no such part, the field stays null.
                resultStatus = part.substring(part.indexOf("={") + 2, part.lastIndexOf("}"));
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
