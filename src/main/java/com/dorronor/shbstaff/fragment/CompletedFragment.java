/*
 * Reuses the base order list, with the completed status set at construction.
 */
package com.dorronor.shbstaff.fragment;

/**
 * The completed orders.
 */
public class CompletedFragment extends OrderCompleteFragment {

    public CompletedFragment() {
        status = STATUS_COMPLETED;
    }
}
