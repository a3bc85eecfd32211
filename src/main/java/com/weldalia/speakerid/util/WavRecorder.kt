package com.weldalia.speakerid.util

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder

import com.weldalia.speakerid.di.AppContext

import io.reactivex.rxjava3.core.Single

import java.io.FileOutputStream
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Records the microphone as 16-bit mono PCM at 16 kHz into a WAV file in the cache directory.
 */
@Singleton
class WavRecorder @Inject constructor(@AppContext private val context: Context) {

    /**
     * Stop flag of the latest recording; each startRecording gets a new one.
     */
    @Volatile
    private var stopped = AtomicBoolean(true)

    /**
     * Reads on the subscribing thread until stopRecording is called or the subscriber disposes,
     * then emits the file path. The flag is made here rather than on subscription, so a stop that
     * comes before the subscription still ends this recording. The microphone permission must
     * already be granted.
     */
    @SuppressLint("MissingPermission")
    fun startRecording(): Single<String> {
        val stopFlag = AtomicBoolean(false)
        // Only one microphone: a recording still running is ended by the new one.
        stopped.set(true)
        stopped = stopFlag
        // Each subscription records anew but shares stopFlag. Once the flag is set, a later
        // subscription ends at once with an empty file.
        return Single.create { emitter ->
            var audioRecord: AudioRecord? = null
            try {
                val path = FileUtils.getCurrentFilePath(context)
                // A negative result is an error code, not a size.
                val bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING)
                check(bufferSize > 0) { "AudioRecord.getMinBufferSize failed: $bufferSize" }
                audioRecord = AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, bufferSize)
                // A busy or refused microphone shows up as an uninitialized state rather than an
                // exception.
                check(audioRecord.state == AudioRecord.STATE_INITIALIZED) { "AudioRecord is not initialized" }

                // The header fields are 32-bit, so toInt() below wraps past Int.MAX_VALUE: about
                // 18.6 hours at 32,000 bytes/s.
                var dataSize = 0L
                FileOutputStream(path).use { output ->
                    // Sizes are unknown yet; they are written once the recording ends.
                    output.write(header(0))
                    val buffer = ByteArray(bufferSize)
                    audioRecord.startRecording()
                    // The flag is checked on every pass, so a read that returns 0 cannot keep
                    // the loop going after a stop.
                    while (!stopFlag.get() && !emitter.isDisposed) {
                        val read = audioRecord.read(buffer, 0, buffer.size)
                        // Negative results are error codes; the check turns them into an error of
                        // the Single.
                        check(read >= 0) { "AudioRecord.read failed: $read" }
                        output.write(buffer, 0, read)
                        // 10 s of audio adds 16000 × 2 × 10 = 320,000 bytes.
                        dataSize += read
                    }
                    audioRecord.stop()
                }
                // The output stream is closed by now, so every sample is on disk before the sizes
                // are patched.
                RandomAccessFile(path, "rw").use { file ->
                    // RIFF chunk size at offset 4, data chunk size at offset 40, both little-endian.
                    file.seek(4)
                    // writeInt is big-endian, hence reverseBytes. 320,000 data bytes give a RIFF
                    // size of 320,036.
                    file.writeInt(Integer.reverseBytes((HEADER_SIZE - 8 + dataSize).toInt()))
                    file.seek(40)
                    file.writeInt(Integer.reverseBytes(dataSize.toInt()))
                }
                // If the subscriber disposed, the file is still finished but the emitter drops
                // this value.
                emitter.onSuccess(path)
            } catch (e: Exception) {
                // tryOnError keeps an error after disposal from reaching RxJavaPlugins' global
                // handler.
                emitter.tryOnError(e)
            } finally {
                // The microphone is released on every path, including a failed start.
                audioRecord?.release()
            }
        }
    }

    /**
     * Ends the current recording; does nothing when none is running.
     */
    fun stopRecording() {
        // The loop checks the flag between reads, so recording ends up to one buffer later.
        stopped.set(true)
    }

    /**
     * The 44-byte PCM WAV header for dataSize bytes of samples.
     */
    private fun header(dataSize: Int): ByteArray = ByteBuffer.allocate(HEADER_SIZE)
        .order(ByteOrder.LITTLE_ENDIAN)
        .put("RIFF".toByteArray())
        .putInt(HEADER_SIZE - 8 + dataSize)
        .put("WAVE".toByteArray())
        .put("fmt ".toByteArray())
        .putInt(16)
        .putShort(1)
        .putShort(CHANNELS.toShort())
        .putInt(SAMPLE_RATE)
        .putInt(BYTE_RATE)
        .putShort((CHANNELS * BYTES_PER_SAMPLE).toShort())
        .putShort((BYTES_PER_SAMPLE * 8).toShort())
        .put("data".toByteArray())
        .putInt(dataSize)
        .array()

    companion object {
        // The byte rate is 16000 × 1 × 2 = 32,000 bytes per second.
        private const val SAMPLE_RATE = 16000
        private const val CHANNEL = AudioFormat.CHANNEL_IN_MONO
        private const val ENCODING = AudioFormat.ENCODING_PCM_16BIT
        // These must match CHANNEL and ENCODING: the header is built from these values, the
        // recording from those.
        private const val CHANNELS = 1
        private const val BYTES_PER_SAMPLE = 2
        private const val BYTE_RATE = SAMPLE_RATE * CHANNELS * BYTES_PER_SAMPLE
        // 12 bytes of RIFF header, plus a 24-byte fmt chunk, plus an 8-byte data chunk header.
        private const val HEADER_SIZE = 44
    }
}
