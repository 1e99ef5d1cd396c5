/*
 * An address paired with its lat and lng as doubles.
 */
package com.dorronor.shbstaff.model;

/**
 * One route point of an order.
 */
public class LineInfoBean {
    public String address;
    public double lat;
    public double lng;
}
