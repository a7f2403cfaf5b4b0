package com.telrevan.dbgk.utils.alipay;

// 解析 resultStatus={...};memo={...};result={...}
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String raw) {
        for (String part : raw.split(";")) {
            String value = part.substring(part.indexOf("={") + 2, part.lastIndexOf("}"));
            if (part.startsWith("resultStatus=")) {
                resultStatus = value;
            } else if (part.startsWith("result=")) {
                result = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
