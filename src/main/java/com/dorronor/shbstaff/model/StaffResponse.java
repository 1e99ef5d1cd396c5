/*
 * Unlike BaseResponse, its error is a string and its data is always a Data.
 */
package com.dorronor.shbstaff.model;

/**
 * Reply of the Java callers' requests: error "0" means success, otherwise message says why.
 */
public class StaffResponse {
    public String error;
    public String message;
    public Data data;
}
