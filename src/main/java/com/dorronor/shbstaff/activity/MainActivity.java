/*
 * Builds the home screen: two links open the message and history screens, and the fl_orders
 * container gets an OrderCompleteFragment.
 */
package com.dorronor.shbstaff.activity;

import android.content.Intent;

import com.dorronor.shbstaff.R;
import com.dorronor.shbstaff.fragment.OrderCompleteFragment;

/**
 * The screen after login: the staff's current orders, and the ways to the messages and the
 * history orders.
 */
public class MainActivity extends BaseActivity {

    @Override
    public void initView() {
        setContentView(R.layout.activity_main);
        findViewById(R.id.tv_message).setOnClickListener(v -> startActivity(new Intent(this, MessageActivity.class)));
        findViewById(R.id.tv_history).setOnClickListener(v -> startActivity(new Intent(this, HistoryOrderActivity.class)));
        // After a recreation the fragment manager restores the earlier fragment, so adding only
        // when the container is empty avoids stacking a second list.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_orders) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_orders, new OrderCompleteFragment()).commit();
        }
    }
}
