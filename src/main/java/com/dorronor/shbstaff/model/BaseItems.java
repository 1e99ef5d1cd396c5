/*
 * A generic page wrapper whose items list may be null when a reply carries none.
 */
package com.dorronor.shbstaff.model;

import java.util.List;

public class BaseItems<T> {
    public List<T> items;
}
