/*
 * Mutable static base URL for requests; Start.launch overwrites it with the loopback test server's
 * address.
 */
package com.telrevan.dbgk.request;

public class BaseRequest {
    // 服务器地址，末尾不带 "/"
    public static String urlBase = "http://localhost:8080";
}
