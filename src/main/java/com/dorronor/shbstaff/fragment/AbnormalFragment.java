/*
 * Lists abnormal-status orders with its own layout, returning completedList to the base class as
 * the list to fill.
 */
package com.dorronor.shbstaff.fragment;

import android.widget.ListView;

import com.dorronor.shbstaff.R;

/**
 * The abnormal orders, listed as OrderCompleteFragment lists its own.
 */
public class AbnormalFragment extends OrderCompleteFragment {
    ListView completedList;

    public AbnormalFragment() {
        // Set in the constructor, so it is in place before onCreateView issues the first request.
        status = STATUS_ABNORMAL;
    }

    @Override
    int layoutId() {
        return R.layout.fragment_abnormal;
    }

    @Override
    ListView listView() {
        return completedList;
    }
}
