/*
 * Four progress states with integer codes 0 through 3.
 */
package com.weldalia.speakerid.model.data

enum class FinishState(val code: Int) {
    DONE(0),
    IN_PROGRESS(1),
    NOT_COMPLETED(2),
    IMPOSSIBLE(3);
}
