package com.dorronor.shbstaff.fragment;

import androidx.fragment.app.Fragment;

/**
 * The abnormal page.
 */
public class Unusual {

    public Fragment obtainOrderFragment() {
        return new AbnormalFragment();
    }
}
