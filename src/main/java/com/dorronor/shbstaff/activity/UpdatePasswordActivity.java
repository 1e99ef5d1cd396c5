/*
 * Shows only a title bar with the 忘记密码 string, whose back control finishes the screen; nothing
 * else is loaded.
 */
package com.dorronor.shbstaff.activity;

import android.widget.TextView;

import com.dorronor.shbstaff.R;

public class UpdatePasswordActivity extends BaseActivity {

    @Override
    public void initView() {
        setContentView(R.layout.layout_title);
        ((TextView) findViewById(R.id.title_name)).setText(R.string.忘记密码);
        findViewById(R.id.title_back).setOnClickListener(v -> finish());
    }
}
