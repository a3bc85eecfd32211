/*
 * Writes a downloaded response body to a wav file under the app's files directory and then emits
 * the caller's VoiceFileData. The two save methods pick the folder, name the file by uid and map
 * the resulting File back to fileData. saveFile does the copy when the Single is subscribed.
 */
package com.weldalia.speakerid.util

import android.content.Context

import com.weldalia.speakerid.di.AppContext
import com.weldalia.speakerid.model.data.VoiceFileData

import io.reactivex.rxjava3.core.Single

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.ResponseBody

@Singleton
class FileSaver @Inject constructor(@AppContext val context: Context) {

    /**
     * The file is named after fileData.uid, so saving the same uid again overwrites the earlier
     * file.
     */
    fun saveVoicePrintFile(fileData: VoiceFileData, responseBody: ResponseBody): Single<VoiceFileData> {
        return saveFile(FileUtils.getVoicePrintFilePath(context, fileData.uid), responseBody)
            .map { fileData }
    }

    fun saveVoiceCheckFile(fileData: VoiceFileData, responseBody: ResponseBody): Single<VoiceFileData> {
        return saveFile(FileUtils.getVoiceCheckFilePath(context, fileData.uid), responseBody)
            .map { fileData }
    }

    /**
     * Copies in 4096-byte chunks until read returns -1. An IOException while reading or writing is
     * delivered as an error, and one thrown while closing reaches the outer catch.
     */
    fun saveFile(file: File, body: ResponseBody) = Single.create<File> { emitter ->
        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null

        try {
            try {
                val buffer = ByteArray(SIZE)

                inputStream = body.byteStream()
                outputStream = FileOutputStream(file)

                while (true) {
                    val read = inputStream.read(buffer)

                    if (read == -1) {
                        break
                    }

                    outputStream.write(buffer, 0, read)
                }

                outputStream.flush()
            } catch (e: IOException) {
                emitter.onError(e)
            } finally {
                inputStream?.close()
                outputStream?.close()
            }
        } catch (e: IOException) {
            emitter.onError(e)
        }

        // Ignored by the emitter if an error was already delivered
        emitter.onSuccess(file)
    }

    companion object {
        private const val SIZE = 4096
    }
}
