package com.dorronor.shbstaff.fragment;

import androidx.fragment.app.Fragment;

/**
 * The history page.
 */
public class Completed {

    public Fragment obtainOrderFragment() {
        return new CompletedFragment();
    }
}
