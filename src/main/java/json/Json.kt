package json

import com.google.gson.Gson

private val gson = Gson()

/** This object as JSON text. */
fun Any.toJson(): String = gson.toJson(this)

object BeanJson {
    @JvmStatic
    fun toJson(bean: Any): String = gson.toJson(bean)
}
