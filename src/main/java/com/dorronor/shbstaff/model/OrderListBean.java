package com.dorronor.shbstaff.model;

/**
 * A page of orders; each order is a {@link Data}.
 */
public class OrderListBean extends BaseItems<Data> {
}
