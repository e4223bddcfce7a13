/*
 * Appends query parameters to a URL string, from a map or a JSONObject, with keys in ascending
 * string order. Values are written through StringBuilder.append, so a null value becomes the text
 * null; for example "a?x=1" with {b=2, a=null} gives "a?x=1&a=null&b=2".
 */
package network

import com.calnotro.common.util.ktx.toMap
import org.json.JSONException
import org.json.JSONObject

object UrlUtils {

    /**
     * Map 参数生成 Url
     *
     * @param baseUrl 基础地址
     * @param params  参数组合
     */
    fun appendQueryParams(baseUrl: String, params: Map<String, Any?>?): String {
        if (params == null || params.isEmpty()) return baseUrl
        val builder = StringBuilder()
        builder.append(baseUrl)
        // An existing query string is continued with &, otherwise ? starts one.
        if (baseUrl.contains("?")) {
            builder.append("&")
        } else {
            builder.append("?")
        }
        for ((key, value) in params.toSortedMap(
            KeyOrderComparator()
        )) {
            builder.append(key);
            builder.append("=");
            builder.append(value);
            builder.append("&");
        }
        // Drops the trailing & left by the loop; the map is non-empty here, so there is always one
        // to remove.
        builder.deleteCharAt(builder.length - 1);
        return builder.toString()
    }

    /**
     * 将 jsonObject 中的参数添加到 Url 中
     */
    @Throws(JSONException::class)
    fun appendJsonParams(baseUrl: String, params: JSONObject?): String {
        if (params == null) return baseUrl
        // The converted map goes through the same empty check and key ordering as any other map.
        val paramsMap = params.toMap()
        return appendQueryParams(baseUrl, paramsMap)
    }

    class KeyOrderComparator : Comparator<String> {
        override fun compare(o1: String, o2: String): Int {
            // compareValues uses String.compareTo, which is case-sensitive, so "B" sorts before
            // "a".
            return compareValues(o1, o2)
        }
    }
}
