/*
 * Checks that FileSaver.saveFile ends in an IOException without emitting a value when the target
 * file cannot be written.
 */
package com.weldalia.speakerid.util

import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class FileSaverTest {
    @Test
    fun aFileThatCannotBeWrittenEndsInTheErrorAlone() {
        val context = RuntimeEnvironment.getApplication()
        // The "missing" folder is never created, so the write fails.
        FileSaver(context).saveFile(File(context.filesDir, "missing/file.wav"), "RIFF".toResponseBody())
            .test()
            .assertError(IOException::class.java)
            .assertNoValues()
    }
}
