/*
 * Maps each OrderOperator subtype to an endpoint path, posts the order id there, and reports the
 * outcome through operatorResult while toggling showLoadingDialog. The public doOperator and
 * applyTransfer both lead into the private doOperator, the only place a request is made. The
 * public dispatcher ignores ApplyTransfer, which goes out only through applyTransfer with its
 * type. After each reply, observers get an OperatorResult pairing success with the operator that
 * was sent, and then a success tip or the server message is toasted.
 */
package com.dorronor.shbstaff.viewmodel

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorronor.shbstaff.R
import com.dorronor.shbstaff.model.BaseResponse
import com.dorronor.shbstaff.model.Data
import com.dorronor.shbstaff.net.ApiService
import com.dorronor.shbstaff.net.RetrofitClient
import com.dorronor.shbstaff.utils.ApplyTransfer
import com.dorronor.shbstaff.utils.CancelTransfer
import com.dorronor.shbstaff.utils.ConfirmComplete
import com.dorronor.shbstaff.utils.HaveBought
import com.dorronor.shbstaff.utils.HaveTook
import com.dorronor.shbstaff.utils.InShop
import com.dorronor.shbstaff.utils.OrderOperator
import com.dorronor.shbstaff.utils.Receive
import com.dorronor.shbstaff.utils.RefuseOrder
import com.dorronor.shbstaff.utils.StartDelivery
import kotlinx.coroutines.launch
import org.json.JSONObject

class OrderOperatorViewModel(application: Application) :
    AndroidViewModel(application) {

    /**
     * Carries the operator instance back with the outcome, so an observer can tell which action
     * finished when several requests are in flight.
     */
    data class OperatorResult(val isSuccess:Boolean,val operator:OrderOperator)

    private val apiService = RetrofitClient.instance.create(ApiService::class.java)

    val operatorResult = MutableLiveData<OperatorResult>()
    val showLoadingDialog = MutableLiveData<Boolean>()

    fun doOperator(operator: OrderOperator) {
        /**
         * StartDelivery, HaveBought and HaveTook all post to the same path and differ only in
         * their success tip; ApplyTransfer sends nothing here.
         */
        when(operator){
            is Receive -> doOperator("staff/order/qiang",operator)
            is InShop -> doOperator("staff/order/toshop",operator)
            is StartDelivery -> doOperator("staff/order/pei",operator)
            is HaveBought -> doOperator("staff/order/pei",operator)
            is HaveTook -> doOperator("staff/order/pei",operator)
            is RefuseOrder -> doOperator("staff/order/cancel",operator)
            is ApplyTransfer -> {}
            is CancelTransfer -> doOperator("staff/order/cancel_transfer",operator)
            is ConfirmComplete -> doOperator("staff/order/complete",operator)
        }
    }

    /**
     * Sends the transfer application with the type chosen in ZhuanpaiTypeDialog.
     */
    fun applyTransfer(operator: ApplyTransfer, type: Int) = doOperator("staff/order/transfer", operator, type)

    private fun doOperator(api:String,operator: OrderOperator,type: Int? = null){
        // Every operation sends the order id (a transfer application its type too); the endpoint
        // path selects the action.
        val param = JSONObject()
            .put("order_id", operator.orderId)
            .putOpt("type", type)
            .toString()
        showLoadingDialog.value = true
        viewModelScope.launch {
            // A request that throws (no connection, a timeout) counts as a failed reply with no message.
            val baseResponse = try {
                apiService.requestOrderOperator(param,api)
            } catch (e: Exception) {
                e.printStackTrace()
                BaseResponse<Data>().apply { error = -1 }
            }
            // The result is posted for success and failure alike, before the dialog is hidden and
            // before any toast.
            operatorResult.value = OperatorResult(baseResponse.error==0,operator)
            showLoadingDialog.value = false
            if (baseResponse.error==0){
                 val successTip = getSuccessTip(operator)
                // getSuccessTip returns -1 for ConfirmComplete and ApplyTransfer, so a successful
                // completion or transfer application shows no toast.
                if (successTip>0){
                   Toast.makeText(getApplication(),successTip,Toast.LENGTH_SHORT).show()
                }
            }else if (!baseResponse.message.isNullOrEmpty()){
                Toast.makeText(getApplication(),baseResponse.message,Toast.LENGTH_SHORT).show()
            }
        }
    }

    // String resource shown after a successful operation, or -1 for none
    private fun getSuccessTip(operator: OrderOperator)=
        when(operator){
            is Receive -> R.string.抢单成功
            is InShop -> R.string.已到店
            is StartDelivery -> R.string.开始服务
            is HaveBought -> R.string.开始服务
            is HaveTook -> R.string.开始取货
            is RefuseOrder -> R.string.拒接成功
            is CancelTransfer -> R.string.取消成功
            else -> -1
        }

}
