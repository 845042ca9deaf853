package com.norsalor.videomaker

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import org.robolectric.Robolectric
import java.io.File

/**
 * The device's MediaStore for tests: the images and video collections as two SQLite tables of the
 * MediaStore columns, with the files on Robolectric's external storage. Rows inserted with a
 * RELATIVE_PATH get their file there, as the system provider places them. Install it with
 * [install] after the application is up.
 */
class FakeMediaStore : ContentProvider() {

    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        // With a null path the database lives only in memory, so the rows last only as long as
        // this provider instance.
        db = SQLiteDatabase.create(null)
        for (table in TABLES) {
            // Both tables share one schema; is_pending is 0 when an insert leaves it out.
            db.execSQL(
                "CREATE TABLE $table (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT, " +
                    "title TEXT, bucket_display_name TEXT, relative_path TEXT, mime_type TEXT, _size INTEGER, " +
                    "date_added INTEGER, date_modified INTEGER, datetaken INTEGER, is_pending INTEGER DEFAULT 0)"
            )
        }
        return true
    }

    /** content://media/<volume>/<images|video>/media[/<id>] */
    private fun table(uri: Uri) = uri.pathSegments[1].also { require(it in TABLES) { "no collection $uri" } }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // The values are copied, so adding _data does not change the caller's ContentValues.
        val row = ContentValues(values)
        val relativePath = row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)
        // A file is made only when _data is missing and RELATIVE_PATH is given. The path and the
        // name are joined as they are, so the path must end in a slash: "Pictures/App/" + "a.jpg"
        // gives <external storage>/Pictures/App/a.jpg.
        if (!row.containsKey(MediaStore.MediaColumns.DATA) && relativePath != null) {
            val file = File(Environment.getExternalStorageDirectory(), relativePath + row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
            file.parentFile?.mkdirs()
            file.createNewFile()
            row.put(MediaStore.MediaColumns.DATA, file.absolutePath)
        }
        // Observers of the collection hear of the new row, as from the system provider.
        return ContentUris.withAppendedId(uri, db.insertOrThrow(table(uri), null, row))
            .also { context!!.contentResolver.notifyChange(it, null) }
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val (where, args) = withId(uri, selection, selectionArgs)
        return db.query(table(uri), projection, where, args, null, null, sortOrder)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        val (where, args) = withId(uri, selection, selectionArgs)
        return db.update(table(uri), values, where, args)
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        val (where, args) = withId(uri, selection, selectionArgs)
        return db.delete(table(uri), where, args)
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        // The path comes from the row's _data column; a missing row fails the check with the URI
        // in its message.
        val path = query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null).use {
            check(it.moveToFirst()) { "no row $uri" }
            it.getString(0)
        }
        // parseMode turns the mode string, such as "r" or "rw", into the open flags.
        return ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.parseMode(mode))
    }

    /**
     * No MIME type is reported for any URI.
     */
    override fun getType(uri: Uri): String? = null

    private fun withId(uri: Uri, selection: String?, args: Array<out String>?): Pair<String?, Array<String>?> {
        // Collection URIs have three segments (volume, collection, "media") and pass the selection
        // through unchanged.
        if (uri.pathSegments.size < 4) return selection to args?.map { it }?.toTypedArray()
        // For .../images/media/7 with "mime_type = ?" and ["image/jpeg"], this gives "_id = ? AND
        // (mime_type = ?)" with ["7", "image/jpeg"].
        val where = listOfNotNull("_id = ?", selection?.let { "($it)" }).joinToString(" AND ")
        return where to (listOf(uri.lastPathSegment!!) + args.orEmpty()).toTypedArray()
    }

    companion object {
        private val TABLES = listOf("images", "video")

        /**
         * Registered under MediaStore.AUTHORITY, so resolver calls on MediaStore URIs reach this
         * provider.
         */
        fun install(): FakeMediaStore = Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)

        /** Puts a JPEG file into the images collection under [folder], as a camera or download would. */
        fun addImage(jpeg: File, folder: String, modifiedSeconds: Long): Uri {
            val values = ContentValues().apply {
                // _data is set here, so insert creates no file; the JPEG must already exist.
                put(MediaStore.Images.Media.DATA, jpeg.absolutePath)
                put(MediaStore.Images.Media.DISPLAY_NAME, jpeg.name)
                put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, folder)
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                // The time is in seconds, as the MediaStore date columns hold it.
                put(MediaStore.Images.Media.DATE_MODIFIED, modifiedSeconds)
            }
            // Returns the new row's URI, ending in 1 for the first image because of AUTOINCREMENT.
            return org.robolectric.RuntimeEnvironment.getApplication().contentResolver
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
        }
    }
}
