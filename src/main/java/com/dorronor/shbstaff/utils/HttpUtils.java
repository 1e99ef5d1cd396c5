/*
 * Creates an ApiService from the shared Retrofit client on every call and returns the Call
 * unexecuted, for the caller to enqueue or execute.
 */
package com.dorronor.shbstaff.utils;

import com.dorronor.shbstaff.model.StaffResponse;
import com.dorronor.shbstaff.net.ApiService;
import com.dorronor.shbstaff.net.RetrofitClient;

import retrofit2.Call;

/**
 * The api.php form post for the Java callers, through the app's one Retrofit client.
 */
public class HttpUtils {

    public static Call<StaffResponse> requestData(String api, String dataJson) {
        return RetrofitClient.INSTANCE.getInstance().create(ApiService.class).requestData(api, dataJson);
    }
}
