/*
 * Holds mutable values shared by the whole app. TOKEN and FROM go out with every form post through
 * CommonParamsInterceptor, and the agreement fields are read when their links are tapped.
 */
package com.dorronor.shbstaff.model;

/**
 * Values shared by the whole app: the server address, what the login returned and the agreement
 * URLs that the server handed out.
 */
public class Api {
    /** The server that RetrofitClient posts to; a run or a test points it elsewhere before the first call. */
    public static String BASE_URL = "https://www.backend.example/";
    public static String registrationID = "";
    public static String TOKEN;
    public static String FROM;
    public static String privacy_protocol;
    public static String privacy_policy;
    public static String protocol;
}
