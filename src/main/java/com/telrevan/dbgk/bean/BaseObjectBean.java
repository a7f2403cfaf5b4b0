/*
 * Generic server reply holder with a status code, a message and a typed data payload, filled
 * through the public fields.
 */
package com.telrevan.dbgk.bean;

public class BaseObjectBean<T> {
    public int status;
    public String message;
    public T data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
