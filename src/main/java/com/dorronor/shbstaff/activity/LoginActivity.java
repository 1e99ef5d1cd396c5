/*
 * Lets a staff member sign in with a mobile number and password, and opens the registration and
 * password-reset screens. initData finds the views and makes this activity their click handler. It
 * also adds a touch handler that switches the password field between hidden and visible when its
 * right-hand icon is tapped. A login tap checks that both fields are non-blank and sends them,
 * with the registration id, as a JSON body. On error code "0", the returned user data, token and
 * origin are saved to Hawk and Api's static fields, then MainActivity opens and this screen
 * closes.
 */
package com.dorronor.shbstaff.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dorronor.shbstaff.R;
import com.dorronor.shbstaff.model.Api;
import com.dorronor.shbstaff.model.Data;
import com.dorronor.shbstaff.model.StaffResponse;
import com.dorronor.shbstaff.utils.CustomLoadingIndicatorDialog;
import com.dorronor.shbstaff.utils.HttpUtils;
import com.dorronor.shbstaff.utils.SnackUtils;
import com.dorronor.shbstaff.utils.ToastUtil;
import com.dorronor.shbstaff.utils.Utils;
import com.orhanobut.hawk.Hawk;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText userNameEt;
    private EditText userPwdEt;
    Button loginBtn;
    private TextView enterTv;
    private TextView forgetPwdTv;
    //StaffResponse 中的数据
    private Data data;

    @Override
    public void initData() {
        // Uses findViewById, so the layout set in initView must already be in place.
        super.initData();
        userNameEt = findViewById(R.id.login_user_name);
        userPwdEt = findViewById(R.id.login_user_pwd);
        loginBtn = findViewById(R.id.login_btn);
        enterTv = findViewById(R.id.enter);
        forgetPwdTv = findViewById(R.id.forget_pwd);

        forgetPwdTv.setOnClickListener(this);
        loginBtn.setOnClickListener(this);
        enterTv.setOnClickListener(this);

        userPwdEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right-hand drawable, which serves as the
                // visibility toggle icon.
                Drawable drawable = userPwdEt
                        .getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawable == null)
                    return false;
                //如果不是抬起事件，不再处理
                if (event .getAction() != MotionEvent.ACTION_UP)
                    return false;
                // Only taps inside an icon-wide strip at the right edge, just within the padding,
                // count. For example, width 600, right padding 20 and an icon 48 wide give x
                // greater than 532.
                if (event.getX() > userPwdEt.getWidth()
                        - userPwdEt.getPaddingRight()
                        - drawable.getIntrinsicWidth()){
                    // Fresh drawables are loaded on each tap and sized to the current icon's
                    // minimum size, because setCompoundDrawables draws them using the bounds set
                    // here.
                    Drawable drawable_user_pwd = getResources().getDrawable(R.mipmap.login_password);
                    Drawable drawable_no = getResources().getDrawable(R.mipmap.login_seeno);
                    Drawable drawable_yes = getResources().getDrawable(R.mipmap.login_seeyes);

                    //设置图片显示大小
                    drawable_user_pwd.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    drawable_no.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    drawable_yes.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    // The exact hidden-password type switches to visible with the see-yes icon.
                    // Any other type, including the visible one, switches back to hidden with the
                    // see-no icon.
                    if (userPwdEt.getInputType() == (InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD)){
                        userPwdEt.setCompoundDrawables(drawable_user_pwd, null, drawable_yes, null);
                        userPwdEt.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    }
                    else{
                        userPwdEt.setCompoundDrawables(drawable_user_pwd, null, drawable_no, null);
                        userPwdEt.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    }
                }
                // Returning false leaves the event to the EditText's own touch handling, so focus
                // and cursor placement still happen on the same tap.
                return false;
            }
        });
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_login);
    }


    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()){
            case R.id.login_btn:
                // Both values are trimmed, so input made only of spaces counts as empty and shows
                // the toast instead of sending a request.
                String userName = userNameEt.getText().toString().trim();
                String userPwd = userPwdEt.getText().toString().trim();
                if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(userPwd)) {
                    Toast.makeText(this, R.string.账号和密码不能为空, Toast.LENGTH_SHORT).show();
                } else {
                    requestLogin(userName, userPwd);
                }
                break;
            case R.id.enter:
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;
            case R.id.forget_pwd:
                intent = new Intent(this, UpdatePasswordActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Sends the credentials to staff/entry/login asynchronously. The loading dialog opened before
     * enqueue is dismissed on both the response path and the failure path.
     */
    void requestLogin(String mobile, String passwd) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            jsonObject.put("passwd", passwd);
            jsonObject.put("register_id", Api.registrationID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String bodyString = jsonObject.toString();
        CustomLoadingIndicatorDialog.showProgressDialog(this);
        Call<StaffResponse> call = HttpUtils.requestData("staff/entry/login", bodyString);
        call.enqueue(new Callback<StaffResponse>() {

            @Override
            public void onResponse(Call<StaffResponse> call, Response<StaffResponse> response) {
                try {
                    StaffResponse staffResponse = response.body();
                    // A null body or null error field throws into the catch below, which shows a
                    // generic message and saves crash info. The finally block hides the loading
                    // dialog on every path.
                    if (staffResponse.error.equals("0")) {
                        data = staffResponse.data;
                        // The whole user object, the token and the origin are each persisted
                        // through Hawk. The token and origin are also kept in Api's static fields.
                        Hawk.put("user", data);
                        Hawk.put("token", data.token);
                        Hawk.put("from", data.from);
                        Api.TOKEN = data.token;
                        Api.FROM = data.from;
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        startActivity(intent);
                        Toast.makeText(LoginActivity.this, getResources().getString(R.string.登录成功), Toast.LENGTH_SHORT).show();
                        // finish removes the login screen, so pressing back from MainActivity does
                        // not return here.
                        finish();
                    } else {
                        // Any error value other than "0" shows the server's message in a snackbar
                        // anchored to the login button.
                        SnackUtils.show(loginBtn, staffResponse.message, null);
                    }
                } catch (Exception e) {
                    ToastUtil.show(getApplicationContext(), getString(R.string.出现异常));
                    Utils.saveCrashInfo2File(e);
                } finally {
                    //隐藏
                    CustomLoadingIndicatorDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<StaffResponse> call, Throwable t) {
                // Network failures arrive here instead of onResponse, so the dialog has to be
                // dismissed separately.
                CustomLoadingIndicatorDialog.dismiss();
                SnackUtils.show(loginBtn, getString(R.string.网络出了点小问题), null);
            }
        });
    }

}
