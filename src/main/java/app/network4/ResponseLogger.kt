/*
 * Reads a response body into text and, for JSON objects, inlines a description of the request that
 * produced it. NetworkInterceptor calls readBody first, then attachRequestInfo, and returns the
 * result as the new body.
 */
package app.network4

import com.calnotro.common.util.ktx.isJsonObject
import com.calnotro.common.util.ktx.toJson2
import okhttp3.Request
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

object ResponseLogger {

    /**
     * The request fields are put into the parsed object, but the enriched text is returned only
     * when that object has a "data" entry. Otherwise, and for any body that is not a JSON object,
     * the input string comes back unchanged.
     */
    @Throws(JSONException::class)
    fun attachRequestInfo(response: String,req: Request?): String {
        var response = response
        if (response.isJsonObject()){
            val jsonObject = JSONObject(response)
            JSONObject().apply {
                put("method",req?.method)
                put("url",req?.url)
                put("host",req?.url?.host)
                put("path",req?.url?.encodedPath)
                put("headers",req?.headers)
                put("tag",req?.tag())
                put("body",req?.body.toJson2())
            }.apply {
                jsonObject.put("request",this)

                if (jsonObject.opt("data")!=null){
                    jsonObject.opt("data").apply {
                        if (this==null)
                        {
                            jsonObject.remove("data")
                        }
                        else {
                            jsonObject.put("data", this)
                        }
                    }
                    response = jsonObject.toString()
                }
            }
        }
        return response
    }

    @Throws(IOException::class)
    fun readBody(responseBody: ResponseBody): String {
        // string() reads the whole body and closes it, so it works once per response.
        val str = responseBody.string()
        str.isJsonObject()
        return str
    }
}
