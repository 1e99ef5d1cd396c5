/*
 * Sets each screen up in a fixed order when it is created: the platform's own onCreate, then
 * initView, then initData, so views exist before any data is loaded.
 */
package com.dorronor.shbstaff.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Every screen sets its views up in initView, then loads what it shows in initData.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    public abstract void initView();

    public void initData() {
    }
}
