/*
 * Builds the on-screen text of a message from its metadata arrays. Paired tag and id arrays are
 * turned into maps, and these are handed to a replaceable formatting hook. getDisplayText reads
 * the hashtag and symbol array pairs and passes both maps to buildDisplayText.
 */
package com.sendbird.uikit.extension

import android.content.Context
import android.widget.TextView
import com.sendbird.android.message.BaseMessage

internal object MessageHandlerExtension {

    /**
     * The default returns the text unchanged. The field is writable, so whoever formats hashtags
     * and symbols must assign it before messages are bound.
     */
    var buildDisplayText: (Context, TextView, CharSequence, Boolean, Map<String, String>, Map<String, String>) -> CharSequence =
        { _, _, text, _, _, _ -> text }

    fun getDisplayText(
        context: Context,
        textView: TextView,
        message: BaseMessage,
        text: CharSequence,
        isMine: Boolean
    ): CharSequence {
        // Both maps are keyed by tag name and map to an id, because they come from getTagIdsMap.
        val hashtagMap = getTagIdsMap(
            message,
            "KEY_MESSAGE_HASHTAGS",
            "KEY_MESSAGE_HASHTAGS_ID"
        )
        val symbolMap = getTagIdsMap(
            message,
            "KEY_MESSAGE_SYMBOLS",
            "KEY_MESSAGE_SYMBOLS_ID"
        )
        return buildDisplayText.invoke(context, textView, text, isMine, hashtagMap, symbolMap)
    }

    /**
     * 根据 tagKey、idKey 对应的元数据数组构建 id 到标签的映射
     */
    fun getIdTagMap(message: BaseMessage, tagKey: String, idKey: String): HashMap<String, String> {
        val map = message.getMetaArrays(listOf(tagKey, idKey))
        var mentionsTags: List<String>? = null
        var mentionsIdsArray: List<String>? = null
        for (mWrapperParent in map) {
            if (mWrapperParent.key == tagKey) mentionsTags = mWrapperParent.value
            else if (mWrapperParent.key == idKey) mentionsIdsArray = mWrapperParent.value
        }
        val mentionMap = HashMap<String, String>()

        // With no id array the result is empty, even if tags exist.
        if (null == mentionsIdsArray) return mentionMap
        mentionsIdsArray.forEachIndexed { index, id ->
            val text = mentionsTags?.getOrNull(index) ?: ""
            mentionMap[id] = text
        }
        return mentionMap
    }

    /**
     * This is the inverse pairing of getIdTagMap, keyed by tag instead of id. Tags [a,b] with ids
     * [u1] give {a:u1, b:""}. A repeated tag keeps its last id, and with no tag array the result
     * is empty.
     */
    fun getTagIdsMap(message: BaseMessage, tagKey: String, idKey: String): HashMap<String, String> {
        val map = message.getMetaArrays(listOf(tagKey, idKey))
        var mentionsTags: List<String>? = null
        var mentionsIdsArray: List<String>? = null
        for (mWrapperParent in map) {
            if (mWrapperParent.key == tagKey) mentionsTags = mWrapperParent.value
            else if (mWrapperParent.key == idKey) mentionsIdsArray = mWrapperParent.value
        }
        val mentionMap = HashMap<String, String>()
        // Ids past the end of the id array, or a missing id array, become empty strings, so a
        // short id list never throws.
        val atLen = mentionsIdsArray?.size ?: 0
        mentionsTags?.forEachIndexed { index, tagName ->
            val userId = if (mentionsIdsArray == null || index >= atLen) "" else mentionsIdsArray[index]
            mentionMap[tagName] = userId
        }
        return mentionMap
    }

}
