/*
 * data is typed by T, for example the Protocol that MyProtocolViewModel reads when error is 0.
 */
package com.dorronor.shbstaff.model;

/**
 * Reply of the Kotlin callers' requests: error 0 means success, otherwise message says why.
 */
public class BaseResponse<T> {
    public int error;
    public String message;
    public T data;
}
