/*
 * Shared view model for a voice-file list page, holding its state in Rx subjects that the UI reads
 * on the main thread. Subclasses supply the file list, the delete call, the duration text and how
 * a file maps to a playable path. onResume loads the list, and row events come back through
 * onItemEvent. Each click either toggles playback of one row or toggles its selection, depending
 * on the IDLE/SELECT mode. The delete flow moves from onDeleteClick to the dialog and then to
 * onDeleteAccept, which removes the files by uid and reloads the list.
 */
package com.weldalia.speakerid.ui.main.base_voice

import android.media.MediaPlayer

import com.weldalia.speakerid.model.ResourceProvider
import com.weldalia.speakerid.model.VoiceRepository
import com.weldalia.speakerid.model.data.VoiceFileData
import com.weldalia.speakerid.ui.base.BaseViewModel
import com.weldalia.speakerid.ui.main.base_voice.adapter.ItemEvent
import com.weldalia.speakerid.ui.main.base_voice.adapter.StateManager
import com.weldalia.speakerid.ui.main.base_voice.adapter.VoiceFileItem

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

abstract class BasePageListViewModel(
    val voiceRepository: VoiceRepository, val resourceProvider: ResourceProvider
) : BaseViewModel(), MediaPlayer.OnCompletionListener, StateManager {

    /**
     * Starts as false, so the non-null read in onResume is valid and a concurrent load or delete
     * is refused while true.
     */
    private val _isLoading: BehaviorSubject<Boolean> = BehaviorSubject.create<Boolean>().apply { onNext(false) }

    val isLoading: Observable<Boolean>
        get() = _isLoading.observeOn(AndroidSchedulers.mainThread())


    private val _isPlaying: BehaviorSubject<Boolean> = BehaviorSubject.create<Boolean>().apply { onNext(false) }

    val isPlaying: Observable<Boolean>
        get() = _isPlaying.observeOn(AndroidSchedulers.mainThread())


    /**
     * Path of the last file handed to the player; the empty string means nothing chosen yet.
     */
    private val _playingFile: BehaviorSubject<String> = BehaviorSubject.create<String>().apply { onNext("") }

    val playingFile: Observable<String>
        get() = _playingFile.observeOn(AndroidSchedulers.mainThread())


    /**
     * Has no initial value, so readers of _items.value must handle null, as every method here does
     * by returning early.
     */
    private val _items: BehaviorSubject<List<VoiceFileItem>> = BehaviorSubject.create()

    val items: Observable<List<VoiceFileItem>>
        get() = _items.observeOn(AndroidSchedulers.mainThread())


    private val _textDuration: BehaviorSubject<String> = BehaviorSubject.create<String>().apply { onNext("") }

    val textDuration: Observable<String>
        get() = _textDuration.observeOn(AndroidSchedulers.mainThread())


    private val _state: BehaviorSubject<SelectionState> = BehaviorSubject.create<SelectionState>().apply {
        onNext(SelectionState.IDLE)
    }

    val stateObservable: Observable<SelectionState>
        get() = _state.observeOn(AndroidSchedulers.mainThread())


    /**
     * True while at least one row is unselected, so the select-all action should select rather
     * than clear.
     */
    private val _isSelectAll: BehaviorSubject<Boolean> = BehaviorSubject.create<Boolean>().apply {
        onNext(true)
    }

    val isSelectAll: Observable<Boolean>
        get() = _isSelectAll.observeOn(AndroidSchedulers.mainThread())


    private val _showDeleteDialog: PublishSubject<Unit> = PublishSubject.create()

    val showDeleteDialog: Observable<Unit>
        get() = _showDeleteDialog.observeOn(AndroidSchedulers.mainThread())


    init {
        _textDuration.onNext(getDurationText())
    }

    abstract fun getDurationText(): String

    abstract fun getFileList(): Single<List<VoiceFileData>>

    abstract fun removeFilesWithIds(ids: List<String>): Completable

    abstract fun getFilePathFromData(data: VoiceFileData): String


    fun onResume() {
        // Ignores a resume while a load is still running, so only one fetch is in flight at a
        // time.
        if (_isLoading.value!!) return
        _isLoading.onNext(true)
        _state.onNext(SelectionState.IDLE)

        // Each loaded entry starts unselected and routes its row events back to onItemEvent.
        add(getFileList().map { list ->
            list.map { VoiceFileItem(it, false, { event -> onItemEvent(event) }) }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ items ->
            _items.onNext(items)
            _isLoading.onNext(false)
        }, {
            _isLoading.onNext(false)
            it.printStackTrace()
        })

        )
    }

    fun onPause() {
        // Stops playback on pause by clearing the playing flag, but leaves the row flags as they
        // are.
        _isLoading.onNext(false)
        if (_isPlaying.value == true) {
            _isPlaying.onNext(false)
        }
    }

    internal fun onItemEvent(event: ItemEvent) {
        // In IDLE a click plays or stops the row; in SELECT it toggles selection. A long click
        // switches modes, and when it enters SELECT it also selects the pressed row.
        when (event) {
            is ItemEvent.Click -> if (_state.value == SelectionState.IDLE) onClick(event.item)
            else onSelect(event.item)
            is ItemEvent.LongClick -> _state.onNext(getNewState(event.item))
        }
    }

    private fun onSelect(item: VoiceFileItem) {
        val snapshot: MutableList<VoiceFileItem> = _items.value?.toMutableList() ?: return
        val idx = snapshot.indexOf(item)
        // A row that is not in the current list leaves the list unchanged, but the select-all flag
        // is still recomputed.
        if (idx > -1) {
            snapshot[idx] = item.copy(isSelected = !item.isSelected)
            _items.onNext(snapshot)
        }
        checkSelectAll()
    }

    private fun checkSelectAll() {
        _isSelectAll.onNext(hasUnselectedItem())
    }

    private fun hasUnselectedItem(): Boolean {
        // An empty or missing list counts as having unselected rows, so select-all stays offered.
        val voiceFileItems = _items.value ?: return true
        return voiceFileItems.any { !it.isSelected }
    }

    private fun deSelectAll() {
        val snapshot: MutableList<VoiceFileItem> = _items.value?.toMutableList() ?: return
        snapshot.forEach { it.isSelected = false }
        _isSelectAll.onNext(true)
    }

    private fun selectAll() {
        val snapshot: MutableList<VoiceFileItem> = _items.value?.toMutableList() ?: return
        snapshot.forEach { it.isSelected = true }
        _isSelectAll.onNext(false)
    }

    private fun onClick(item: VoiceFileItem) {
        val list = _items.value ?: return
        val items = list.map {
            if (it.data.uid == item.data.uid) {
                // Toggles the clicked row; the others stop, so one row at most shows as playing.
                it.copy(isPlaying = !item.isPlaying)
            } else it.copy(isPlaying = false)
        }
        _items.onNext(items)

        // item still holds the state from before the click: a playing row is stopped, any other
        // row starts playing.
        if (item.isPlaying) {
            _isPlaying.onNext(false)
        } else {
            val file = getFilePathFromData(item.data)
            // Re-emits the path only when it changes, so replaying the same file does not signal a
            // new source.
            if (_playingFile.value != file) {
                _playingFile.onNext(file)
            }
            _isPlaying.onNext(true)
        }

    }

    override fun onCompletion(mp: MediaPlayer?) {
        // Playback ended, so every row is shown as stopped.
        val list = _items.value ?: return
        val items = list.map { it.copy(isPlaying = false) }
        _items.onNext(items)
    }

    /**
     * Exposes the mode to StateManager and falls back to IDLE before the subject has a value.
     */
    override val state: SelectionState get() = _state.value ?: SelectionState.IDLE

    fun onSelectionStateClick() = _state.onNext(getNewState())

    private fun getNewState(item: VoiceFileItem? = null): SelectionState {
        // From IDLE, this enters SELECT and can preselect a row. From SELECT, it clears every
        // selection and returns to IDLE.
        return if (_state.value == SelectionState.IDLE) {
            if (item != null) onSelect(item)
            SelectionState.SELECT
        } else {
            deSelectAll()
            SelectionState.IDLE
        }
    }

    fun onSelectAllClick() {
        if (hasUnselectedItem()) selectAll() else deSelectAll()
        // Re-emits the unchanged mode so that observers refresh after the selection changes.
        _state.onNext(state)
    }

    fun onDeleteClick() {
        val selected = _items.value?.toMutableList()?.any { it.isSelected } ?: false
        // With nothing selected, a delete press just toggles the mode; with one or more rows
        // selected, it asks for confirmation first.
        if (!selected) _state.onNext(getNewState())
        else _showDeleteDialog.onNext(Unit)
    }

    fun onDeleteAccept() {
        val items = _items.value?.toMutableList() ?: return
        if (_isLoading.value == true) return
        val selectedItems = items.filter { it.isSelected }
        // If any row is selected, for example two of five, only their uids are removed, and then
        // the list is fetched again.
        if (selectedItems.isEmpty()) return

        _isLoading.onNext(true)
        add(removeFilesWithIds(selectedItems.map { it.data.uid }).andThen(getFileList().map { list ->
            list.map { VoiceFileItem(it, false, { e -> onItemEvent(e) }) }
        }).subscribe({
            _items.onNext(it)
            _isLoading.onNext(false)
            // The mode returns to IDLE whether or not the delete succeeds, and a failure is also
            // reported as a toast.
            _state.onNext(SelectionState.IDLE)
        }, {
            _isLoading.onNext(false)
            _state.onNext(SelectionState.IDLE)
            _toast.onNext(resourceProvider.getVoicePrintError())
        })
        )
    }
}
