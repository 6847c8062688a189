/*
 * Forwards OkHttp results to OkHttpApiManager inside MainScope coroutines: network failures reach
 * handleResponse with code -1, successful responses reach handleSuccess with the body text, and
 * other statuses reach handleResponse with their body or status message and HTTP code.
 */
package network

import app.upi.payment.SdkLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

class OkHttpCallback(val apiManager: OkHttpApiManager) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        SdkLogger.info("OkHttpAPIManager", "onFailure "+e.localizedMessage)
        MainScope().launch {
            apiManager.handleResponse(e.message, -1)
        }
    }

    override fun onResponse(call: Call, response: Response) {

        if (response.isSuccessful) {
            // The body is read on the callback thread before launching, and the response is closed
            // only after the manager has handled it.
            val resStr = response.body?.string()
            MainScope().launch {
                apiManager.handleSuccess(resStr)
                withContext(Dispatchers.Main) {
                    response.close()
                }
            }
        } else {
            // An error response with no body falls back to the status message.
            val errorStr = response.body?.string() ?: response.message
            MainScope().launch {// launch new coroutine to execute function
                apiManager.handleResponse(errorStr, response.code)
                withContext(Dispatchers.Main) {
                    response.close()
                }
            }
        }
    }

}
