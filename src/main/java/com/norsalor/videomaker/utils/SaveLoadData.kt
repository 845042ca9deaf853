package com.norsalor.videomaker.utils

import android.content.Context
import app.storage.PrefsStore

/**
 * The other version's name for PrefsStore: the same preferences file, read and written under
 * load/save names.
 */
class SaveLoadData(context: Context) {
    private val prefs = PrefsStore(context)

    fun loadBoolean(key: String): Boolean = prefs.getBooleanDefaultFalse(key)

    fun loadFloat(key: String): Float = prefs.getFloat(key)

    fun saveFloat(key: String, value: Float) = prefs.putFloat(key, value)

    fun saveString(key: String, value: String) = prefs.putString(key, value)
}
