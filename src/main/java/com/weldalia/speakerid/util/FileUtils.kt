/*
 * Builds cache and files-dir paths for recordings and clears the cache.
 */
package com.weldalia.speakerid.util

import android.content.Context

import java.io.File

object FileUtils {
    fun getCurrentFilePath(context: Context): String {
        // The name uses the current second, so two calls within the same second give the same
        // path, and any file already there is deleted.
        val file = File(context.cacheDir.absoluteFile, "record-${System.currentTimeMillis() / 1000}.wav")
        if (file.exists()) { file.delete() }

        return file.path
    }

    fun clearCache(context: Context) {
        // listFiles returns null on error, which is treated as empty. Subfolders that still hold
        // files are not removed.
        for (file in context.cacheDir.listFiles() ?: emptyArray()) {
            file.delete()
        }
    }

    fun getVoicePrintFilePath(context: Context, uid: String): File {
        val folder = File("${context.filesDir.absolutePath}/print")
        if (!folder.exists()) {
            folder.mkdir()
        }
        return File(folder.absoluteFile, "$uid.wav")
    }

    fun getVoiceCheckFilePath(context: Context, uid: String): File {
        val folder = File("${context.filesDir.absolutePath}/check")
        if (!folder.exists()) {
            folder.mkdir()
        }
        return File(folder.absoluteFile, "$uid.wav")
    }
}
