/*
 * Binds the shared list page to voice-print recordings. Listing, path lookup and removal go to the
 * repository's print-file methods, and the duration label comes from the print duration string. It
 * mirrors the check-list view model, so the two differ only in which repository and resource calls
 * they forward to.
 */
package com.weldalia.speakerid.ui.main.voice_print

import com.weldalia.speakerid.model.ResourceProvider
import com.weldalia.speakerid.model.VoiceRepository
import com.weldalia.speakerid.model.data.VoiceFileData
import com.weldalia.speakerid.ui.main.base_voice.BasePageListViewModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class PrintPageListViewModel(
    voiceRepository: VoiceRepository,
    resourceProvider: ResourceProvider
) : BasePageListViewModel(voiceRepository, resourceProvider) {

    override fun getFileList() : Single<List<VoiceFileData>> {
        return voiceRepository.getVoicePrintFileList()
    }

    override fun getFilePathFromData(data: VoiceFileData): String {
        return voiceRepository.getVoicePrintFile(data)
    }

    override fun getDurationText() : String {
        return resourceProvider.getVoicePrintDuration()
    }

    /**
     * ids are the uids of print files to delete; completion signals the removal finished.
     */
    override fun removeFilesWithIds(ids: List<String>): Completable {
        return voiceRepository.removeVoicePrintFiles(ids)
    }
}
