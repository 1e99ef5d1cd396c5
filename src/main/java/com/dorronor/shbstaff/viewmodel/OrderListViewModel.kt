/*
 * Fetches one page of orders filtered by status and posts it to orderList for observers. The
 * request body is the conditions map as a JSON object with page and status added, so a conditions
 * entry keyed page or status is overwritten by those arguments. A non-zero error posts nothing,
 * while a thrown failure posts an error Result.
 */
package com.dorronor.shbstaff.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorronor.shbstaff.net.ApiService
import com.dorronor.shbstaff.net.RetrofitClient
import kotlinx.coroutines.launch
import org.json.JSONObject

class OrderListViewModel : ViewModel() {
    private val apiService = RetrofitClient.instance.create(ApiService::class.java)

    val orderList = MutableLiveData<Result>()

    /**
     * conditions (the history filter's, and a page's date) go with the request as they are.
     */
    @JvmOverloads
    fun requestOrderList(page: Int, status: Int, conditions: Map<String, String> = emptyMap()) {
        val param =
            JSONObject(conditions).put("page", page).put("status", status).toString()
        viewModelScope.launch {
            try {
                val orderListResponse = apiService.requestOrderList(param)
                if (orderListResponse.error==0){
                    orderList.value = PageData(page,orderListResponse.data)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                orderList.value = Result(e)
            }
        }
    }
}
