/*
 * One flat shape for the data of every reply, so only the fields a given reply carries are set,
 * and the rest stay null or 0.
 */
package com.dorronor.shbstaff.model;

import java.util.List;

/**
 * The data of a reply: the logged-in staff, a page of items, or one order.
 */
public class Data {
    public String token;
    public String from;
    public String staff_id;
    public List<Items> items;

    public String order_id;
    public String type;
    public String address;
    public int order_status;
    public int aide_status;
    public String is_paidan;
    public long paidan_time;
    public int refund_status;
}
