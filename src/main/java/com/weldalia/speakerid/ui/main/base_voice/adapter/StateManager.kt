/*
 * Gives the adapter the selection state it hands to each bound row.
 */
package com.weldalia.speakerid.ui.main.base_voice.adapter

import com.weldalia.speakerid.ui.main.base_voice.SelectionState

/**
 * @Package: com.weldalia.speakerid.ui.main.base_voice.adapter
 */
interface StateManager {
    val state: SelectionState
}
