/*
 * Copies the bundled asset into a temporary file under the given directory, then decrypts it into
 * config.yaml in that same directory. The outcome is reported once through a suspend callback.
 * loadLocalConfig drives the flow on the IO dispatcher. saveInputStreamToFile does the copy and
 * passes a success flag to a continuation, and the decryption runs inside that continuation.
 */
package com.brisator.vpn.util

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object LocalConfigUtil {

    private const val TAG = "LocalConfigUtil"

    /**
     *  把assets目录下的文件指定输入到指定路径的文件中
     *  @param in_stream 输入流
     *  @param file 指定文件名的绝对路径
     *  @param decodeEnd 拷贝结束的回调
     */
    private suspend fun saveInputStreamToFile(
        in_stream: InputStream,
        file: File,
        decodeEnd: (suspend (isSuccess: Boolean) -> Unit)?
    ) {
        // Any failure to create or write the file, such as a missing parent directory, ends in the
        // catch and reports false. The use blocks close both streams on either path.
        try {
            withContext(Dispatchers.IO) {
                in_stream.use { input ->
                    FileOutputStream(file).use { output ->
                        input.copyTo(output, DEFAULT_BUFFER_SIZE)
                    }
                }
                Log.d(TAG, "saveInputStreamToFile: copy success dest = ${file.absolutePath}")
            }
            // Invoked after the IO block returns, so it runs on the caller's dispatcher. In
            // loadLocalConfig the caller is itself inside Dispatchers.IO.
            decodeEnd?.invoke(true)
        } catch (e: Exception) {
            e.printStackTrace()
            decodeEnd?.invoke(false)
        }

    }

    private const val ASSETS_NAME = "file.a"

    /**
     * 解析 assets 拷贝来 的 file.a 文件
     * @param toFilePath 解析结果存放的路径
     */
    suspend fun loadLocalConfig(
        context: Context,
        toFilePath: String,
        decodeEnd: suspend (isSuccess: Boolean) -> Unit
    ) {
        try {
            // If the asset cannot be opened, open throws and the outer catch reports false.
            withContext(Dispatchers.IO) {
                // first copy the asset file to the target path
                val asset = context.assets.open(ASSETS_NAME)
                val tmpFile = File("$toFilePath/temp.a")
                saveInputStreamToFile(asset, tmpFile) { isSuccess ->
                    if (!isSuccess) {
                        decodeEnd(false)
                        // Stops here so that no decryption is tried on a missing or partly written
                        // temp file.
                        return@saveInputStreamToFile
                    }
                    // if save file to storage success,then decode it!
                    Log.d(TAG, "decodeFile: make a temp file")
                    try {
                        val key = "PLACEHOLDER_KEY!".toByteArray()
                        // This only starts after the copy has fully finished and its streams are
                        // closed, because it runs inside the copy callback.
                        FileEncryption.decryptFile(tmpFile, File("$toFilePath/config.yaml"), key)
                        Log.d(TAG, "decodeFile: decode file success!")

                        decodeEnd(true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        decodeEnd(false)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            decodeEnd(false)
        }


    }
}
