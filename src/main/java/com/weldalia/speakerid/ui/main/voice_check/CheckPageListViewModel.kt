/*
 * Binds the shared list page to voice-check recordings. Each override forwards either to the
 * repository's check-file calls or to the resource provider's check duration text, so listing,
 * resolving, labelling and deleting all act on the check set and never on print files.
 */
package com.weldalia.speakerid.ui.main.voice_check

import com.weldalia.speakerid.model.ResourceProvider
import com.weldalia.speakerid.model.VoiceRepository
import com.weldalia.speakerid.model.data.VoiceFileData
import com.weldalia.speakerid.ui.main.base_voice.BasePageListViewModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class CheckPageListViewModel(
    voiceRepository: VoiceRepository,
    resourceProvider: ResourceProvider
) : BasePageListViewModel(voiceRepository, resourceProvider) {

    override fun getFileList() : Single<List<VoiceFileData>> {
        return voiceRepository.getVoiceCheckFileList()
    }

    override fun getFilePathFromData(data: VoiceFileData): String {
        // Turns a list entry into the path string the base class works with for that recording.
        return voiceRepository.getVoiceCheckFile(data)
    }

    override fun getDurationText() : String {
        return resourceProvider.getVoiceCheckDuration()
    }

    /**
     * ids are the uids of files to delete; completion signals all removals finished.
     */
    override fun removeFilesWithIds(ids: List<String>): Completable {
        return voiceRepository.removeVoiceCheckFiles(ids)
    }
}
