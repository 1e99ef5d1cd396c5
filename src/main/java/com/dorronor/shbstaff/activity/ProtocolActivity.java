/*
 * Shows the privacy agreement in a web view and lets the user confirm, which opens the new login
 * screen, or cancel, which closes this one. onCreate sets the layout, binds the views, fills the
 * title with the app name and then calls initData itself. initData observes the protocol view
 * model; each emitted value stores three links in Api's static fields and loads the privacy
 * agreement link into the web view.
 */
package com.dorronor.shbstaff.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import com.dorronor.shbstaff.R;
import com.dorronor.shbstaff.model.Api;
import com.dorronor.shbstaff.model.MyProtocolViewModel;

public class ProtocolActivity extends BaseActivity {

    private static final String TAG = "jyw";

    TextView pTitle;
    WebView pContent;
    TextView bConfirm;
    TextView bCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        ButterKnife.bind(this);
        // The string resource is a format string whose argument is the app name.
        pTitle.setText(String.format(getString(R.string.用户隐私协议), getString(R.string.app_name)));
        initData();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        MyProtocolViewModel viewModel = ViewModelProviders.of(this).get(MyProtocolViewModel.class);
        // Observing with this activity as owner ties updates to its lifecycle. An exception while
        // handling a value is printed, and the view is left as it was.
        viewModel.getContent().observe(this, o -> {
            try {
                Log.d(TAG, "initData: 数据发生变化了... " + o.getPrivacy_protocol());
                Api.privacy_protocol = o.getPrivacy_protocol();
                Api.privacy_policy = o.getPrivacy_policy();
                Api.protocol = o.getProtocol();
                pContent.loadUrl(Api.privacy_protocol);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.b_confirm:
                // This activity is not finished here, so it stays beneath the login screen.
                intent.setClass(this, NewLoginActivity.class);
                break;
            case R.id.b_cancel:
                finish();
                // an Intent without a target cannot be started
                return;
            default:
                break;
        }
        startActivity(intent);
    }

}
