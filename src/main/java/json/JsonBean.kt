/*
 * Gives subclasses a content property that serializes the object to JSON through JsonUtils on
 * every read.
 */
package json

import app.util2.JsonUtils

abstract class JsonBean {

    val content: String
        get() = JsonUtils.toJson(this)

}
