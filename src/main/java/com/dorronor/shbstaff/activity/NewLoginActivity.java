/*
 * Drives a second login layout while reusing LoginActivity's request and result handling. initView
 * binds the views, and initData points the inherited loginBtn at this layout's button.
 * onViewClicked routes the taps: the eye icon toggles password masking, login checks both fields
 * before calling requestLogin, and the text links open password recovery, registration or the
 * agreement pages through ACTION_VIEW.
 */
package com.dorronor.shbstaff.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dorronor.shbstaff.R;
import com.dorronor.shbstaff.model.Api;
import com.dorronor.shbstaff.widget.ClearEditText;

/**
 * The login screen that the agreement screen opens; it logs in as LoginActivity does.
 */
public class NewLoginActivity extends LoginActivity {
    ClearEditText cetPhone;
    RelativeLayout rlPhone;
    ClearEditText cetPasswd;
    ImageView ivExpress;
    RelativeLayout rlPasswd;
    Button btnLogin;
    TextView tvForgetPwd;
    TextView tvEnter;
    TextView pProtocol;
    TextView pYinsi;

    @Override
    public void initView() {
        setContentView(R.layout.activity_new_login);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // LoginActivity's request shows its messages under loginBtn.
        loginBtn = btnLogin;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_express:
                // Masked means exactly text plus the password variation. Any other input type
                // counts as visible, so a tap from an unexpected type masks the field.
                boolean masked = cetPasswd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                cetPasswd.setInputType(InputType.TYPE_CLASS_TEXT | (masked
                        ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
                ivExpress.setImageResource(masked ? R.mipmap.login_seeyes : R.mipmap.login_seeno);
                break;
            case R.id.btn_login:
                String phone = cetPhone.getText().toString().trim();
                // Both fields are trimmed, so a password made only of spaces counts as empty and
                // never reaches requestLogin. Leading and trailing spaces are not sent.
                String passwd = cetPasswd.getText().toString().trim();
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(passwd)) {
                    Toast.makeText(this, R.string.账号和密码不能为空, Toast.LENGTH_SHORT).show();
                } else {
                    requestLogin(phone, passwd);
                }
                break;
            case R.id.tv_forget_pwd:
                startActivity(new Intent(this, UpdatePasswordActivity.class));
                break;
            case R.id.tv_enter:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.p_protocol:
                // These read the agreement URLs held in Api at the moment of the tap.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Api.protocol)));
                break;
            case R.id.p_yinsi:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Api.privacy_policy)));
                break;
        }
    }
}
