/*
 * IDLE hides the select-all and delete buttons; SELECT shows them.
 */
package com.weldalia.speakerid.ui.main.base_voice

enum class SelectionState{
    IDLE,
    SELECT;
}
