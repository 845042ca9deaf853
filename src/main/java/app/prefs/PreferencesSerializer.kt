/*
 * Reads a DataStore preference map from a stream. Protobuf parse failures become
 * CorruptionException so callers handle malformed data as corruption, while other stream errors
 * pass through unchanged.
 */
package app.prefs

import androidx.datastore.preferences.PreferencesProto.PreferenceMap
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import androidx.datastore.core.CorruptionException as PreferencesException
import java.io.InputStream

/**
 * Parses a [PreferenceMap] from a stream.
 */
internal abstract class PreferencesSerializer {
  companion object {
    @Throws(PreferencesException::class)
    fun parse(input: InputStream): PreferenceMap {
      try {
        return PreferenceMap.parseFrom(input)
      } catch (e: InvalidProtocolBufferException) {
        // The parse exception is kept as the cause.
        throw PreferencesException("Unable to parse preferences proto.", e)
      }
    }
  }
}
