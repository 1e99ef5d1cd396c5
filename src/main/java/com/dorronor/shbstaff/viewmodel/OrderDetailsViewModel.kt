/*
 * Loads one order's detail and its routes from the server and publishes them through LiveData for
 * a screen to observe. Both requests send a JSON string holding only order_id and run in
 * viewModelScope, so they stop when the ViewModel is cleared. Only requestOrderDetail toggles
 * showLoadingDialog and toasts the server message. The two methods share no state and can be
 * called in any order.
 */
package com.dorronor.shbstaff.viewmodel

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorronor.shbstaff.model.LineInfoBean
import com.dorronor.shbstaff.net.ApiService
import com.dorronor.shbstaff.net.RetrofitClient
import kotlinx.coroutines.launch
import org.json.JSONObject

class OrderDetailsViewModel(application: Application) :
        AndroidViewModel(application) {
    private val apiService = RetrofitClient.instance.create(ApiService::class.java)

    val orderDetail = MutableLiveData<Result>()
    val lines = MutableLiveData<List<LineInfoBean>>()
    val showLoadingDialog = MutableLiveData<Boolean>();

    fun requestOrderDetail(orderId:String) {
        val param = JSONObject()
            .put("order_id", orderId)
            .toString()
        showLoadingDialog.value = true
        viewModelScope.launch {
            try {
                val response = apiService.requestOrderDetail(param)
                // Success needs both error 0 and non-null data. Error 0 with null data falls to
                // the else branch, which toasts only when a message is present, so orderDetail may
                // not change at all.
                if (response.error==0 && response.data!=null){
                    orderDetail.value = OrderDetailResult(response.data)
                }else{
                   response.message?.let { Toast.makeText(getApplication(),it,Toast.LENGTH_SHORT).show() }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A thrown failure posts an error Result instead of the detail.
                orderDetail.value = Result(e)
            }
            // The dialog is hidden on every branch, after any result or toast.
            showLoadingDialog.value = false
        }
    }

    fun requestAllRoutes(orderId:String) {
        val param = JSONObject()
            .put("order_id", orderId)
            .toString()
        viewModelScope.launch {
            try {
                val response = apiService.requestAllRoutes(param)
                if (response.error==0 ){
                    // With error 0 but null data, lines is set to null rather than an empty list,
                    // so observers must handle null.
                    lines.value = response.data?.items
                }
            } catch (e: Exception) {
                // A thrown failure posts nothing, so observers keep the previous list.
                e.printStackTrace()
            }
        }
    }
}
