/*
 * Joins voice recording, upload, server file listing with local caching, and deletion behind Rx
 * types. It also holds two shared flags, loading and block, that any caller can set and observe.
 * startRecord emits a path, and the send methods upload whatever path they are given as a
 * multipart "file" part. The list methods fetch server metadata and download only the files
 * missing from local storage, one at a time and in order. The remove methods delete on the server
 * first and clear local copies only after that call completes.
 */
package com.weldalia.speakerid.model

import android.content.Context
import com.weldalia.speakerid.di.AppContext
import com.weldalia.speakerid.model.api.ServiceApi
import com.weldalia.speakerid.model.data.DeleteFilesBody
import com.weldalia.speakerid.model.data.SendFileResponse
import com.weldalia.speakerid.model.data.VoiceFileData
import com.weldalia.speakerid.util.FileSaver
import com.weldalia.speakerid.util.FileUtils
import com.weldalia.speakerid.util.WavRecorder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

@Singleton
class VoiceRepository @Inject constructor(
    val api: ServiceApi,
    val wavRecorder: WavRecorder,
    val fileSaver: FileSaver,
    @AppContext val context: Context
) {

    /**
     * BehaviorSubject replays its latest value to each new subscriber; init seeds both flags with
     * false, so a subscriber sees false at once.
     */
    private val _isLoading = BehaviorSubject.create<Boolean>()
    private val _isBlock = BehaviorSubject.create<Boolean>()


    init {
        _isLoading.onNext(false)
        _isBlock.onNext(false)
    }

    /**
     * observeOn moves emissions to the main thread, so setLoading may be called from any thread.
     */
    fun isLoading(): Observable<Boolean> = _isLoading.observeOn(AndroidSchedulers.mainThread())

    fun isBlock(): Observable<Boolean> = _isBlock.observeOn(AndroidSchedulers.mainThread())


    fun setLoading(isLoading: Boolean) {
        _isLoading.onNext(isLoading)
    }

    fun setBlock(isBlock: Boolean) {
        _isBlock.onNext(isBlock)
    }

    fun startRecord(): Single<String> = wavRecorder.startRecording()

    fun stopRecord() {
        wavRecorder.stopRecording()
    }

    /**
     * Every entry under cacheDir is removed recursively; listFiles returns null when the directory
     * can't be listed, and then nothing is deleted.
     */
    fun clearCache() {
        context.cacheDir.listFiles()?.forEach { file ->
            file.deleteRecursively()
        }
    }

    fun sendVoicePrintFile(path: String): Single<SendFileResponse> =
        api.sendVoicePrint(getFileSendBody(path))

    fun sendVoiceCheckFile(path: String): Single<SendFileResponse> =
        api.sendVoiceCheck(getFileSendBody(path))

    private fun getFileSendBody(path: String): MultipartBody.Part {
        val file = File(path)
        // The file is read only when the request body is written, so it must still exist when the
        // request is sent, not just when this is built.
        val body = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        return MultipartBody.Part.createFormData("file", file.name, body)
    }

    fun getVoicePrintFileList(): Single<List<VoiceFileData>> =
        api.getVoicePrintFileList()
            .toObservable()
            .flatMap {
                // Splits the server list into single items; an empty list makes toList emit an
                // empty list.
                Observable.fromIterable(it)
            }.concatMap { data ->
                val existsFile = FileUtils.getVoicePrintFilePath(context, data.uid).exists()
                if (!existsFile)
                    api.getVoicePrintFile(data.uid).flatMap {
                        fileSaver.saveVoicePrintFile(data, it)
                    }.toObservable()
                else
                    Observable.just(data)
            }.toList()

    fun getVoiceCheckFileList(): Single<List<VoiceFileData>> =
        api.getVoiceCheckFileList()
            .toObservable()
            .flatMap {
                Observable.fromIterable(it)
            }.concatMap { data ->
                val existsFile = FileUtils.getVoiceCheckFilePath(context, data.uid).exists()
                if (!existsFile)
                    api.getVoiceCheckFile(data.uid).flatMap {
                        fileSaver.saveVoiceCheckFile(data, it)
                    }.toObservable()
                else
                    Observable.just(data)

            }.toList()

    fun getVoicePrintFile(fileData: VoiceFileData): String =
        FileUtils.getVoicePrintFilePath(context, fileData.uid).absolutePath

    fun getVoiceCheckFile(fileData: VoiceFileData): String =
        FileUtils.getVoiceCheckFilePath(context, fileData.uid).absolutePath


    fun removeVoiceCheckFiles(list: List<String>): Completable =
        api.deleteVoiceCheckFiles(DeleteFilesBody(list)).doOnComplete {
            list.forEach {
                FileUtils.getVoiceCheckFilePath(context, it).delete()
            }
        }

    /**
     * Same order as the check removal: server first, then the local print files.
     */
    fun removeVoicePrintFiles(list: List<String>): Completable = api.deleteVoicePrintFiles(DeleteFilesBody(list)).doOnComplete {
        list.forEach {
            FileUtils.getVoicePrintFilePath(context, it).delete()
        }
    }
}
