/*
 * Starts the agreement request in viewModelScope as soon as the view model is built, so the
 * request is cancelled if the model is cleared before it finishes.
 */
package com.dorronor.shbstaff.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorronor.shbstaff.net.ApiService
import com.dorronor.shbstaff.net.RetrofitClient
import kotlinx.coroutines.launch

/**
 * Asks the server for the agreement URLs once, when created, and posts them on content.
 */
class MyProtocolViewModel : ViewModel() {

    data class Protocol(val protocol: String?, val privacy_policy: String?, val privacy_protocol: String?)

    private val apiService = RetrofitClient.instance.create(ApiService::class.java)

    val content = MutableLiveData<Protocol>()

    init {
        viewModelScope.launch {
            try {
                val response = apiService.requestProtocol()
                // A non-zero error or a thrown exception leaves content unset, so observers never
                // receive a value.
                if (response.error == 0) {
                    // viewModelScope runs on the main thread, which is why value can be set
                    // directly rather than posted.
                    content.value = response.data
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
