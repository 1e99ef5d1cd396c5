/*
 * Declares the Retrofit calls to the staff backend, all sent as form-encoded POSTs to the single
 * api.php endpoint. The "API" field selects the server action and "data" carries the request as a
 * string. The suspend methods return the parsed BaseResponse wrapper, while requestData returns a
 * Call that the caller must enqueue or execute.
 */
package com.dorronor.shbstaff.net

import com.dorronor.shbstaff.model.BaseItems
import com.dorronor.shbstaff.model.BaseResponse
import com.dorronor.shbstaff.model.Data
import com.dorronor.shbstaff.model.LineInfoBean
import com.dorronor.shbstaff.model.OrderListBean
import com.dorronor.shbstaff.model.StaffResponse
import com.dorronor.shbstaff.model.MyProtocolViewModel
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiService {

    @FormUrlEncoded
    @POST("api.php")
    suspend fun requestAllRoutes(@Field("data") data: String, @Field("API") api: String = "staff/order/allroute"): BaseResponse<BaseItems<LineInfoBean>>

    /**
     * No default action path here, so the caller chooses which order operation runs, and every
     * result decodes as Data.
     */
    @FormUrlEncoded
    @POST("api.php")
    suspend fun requestOrderOperator(@Field("data") data: String, @Field("API") api: String): BaseResponse<Data>

    @FormUrlEncoded
    @POST("api.php")
    suspend fun requestOrderList(@Field("data") data: String, @Field("API") api: String = "staff/order/index"): BaseResponse<OrderListBean>

    @FormUrlEncoded
    @POST("api.php")
    suspend fun requestOrderDetail(@Field("data") data: String, @Field("API") api: String = "staff/order/detail"): BaseResponse<Data>

    /**
     * Both fields have defaults, "data" being an empty JSON object, so this can be called with no
     * arguments.
     */
    @FormUrlEncoded
    @POST("api.php")
    suspend fun requestProtocol(@Field("data") data: String = "{}", @Field("API") api: String = "staff/index/protocol"): BaseResponse<MyProtocolViewModel.Protocol>

    @FormUrlEncoded
    @POST("api.php")
    fun requestData(@Field("API") api: String, @Field("data") data: String): Call<StaffResponse>

}
