/*
 * Shared by messages and withdrawal records; each reply fills its own fields and leaves the others
 * null.
 */
package com.dorronor.shbstaff.model;

/**
 * One row of a list: a message, or a withdrawal record.
 */
public class Items {
    public String msg_id;
    public String content;
    public String is_read;
    public String dateline;

    public String status;
    public String reason;
    public String money;
    public String account_info;
}
