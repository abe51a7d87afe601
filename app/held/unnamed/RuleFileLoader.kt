/*
 * Turns a downloaded binary tensor file into a RuleSet. The keys are renamed first, and then a
 * download is requested for each pending task, with a file name built from the task's name and
 * version. readTensors parses a little-endian layout: a 4-byte length, then a JSON object mapping
 * tensor names to shapes, then each tensor's float32 data in sorted key order. A short file, a
 * parse error or a failed rename yields null, and no task is processed.
 */
package unnamed

import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.json.JSONObject

/**
 * slaves holds the tasks that each get one download request once the RuleSet is built.
 */
internal class RuleFileLoader(
    private val slaves: ArrayList<ModelRegistry.ModelTask>
) : FileDownloadTask.DownloadCallback {

    override fun onFileLoaded(file: File) {
        // tfs is null if reading fails, if renaming fails, or if the RuleSet constructor throws.
        val tfs = renameKeys(readTensors(file))?.let {
            try {
                RuleSet(it)
            } catch (e: Exception) {
                null
            }
        }

        if (tfs != null) {
            for (rule in slaves) {
                // Example: name "x" and version 3 give "x_3_rule".
                val fileName = "${rule.name}_${rule.version}_rule"
                val callback = RuleDownloadCallback(rule, tfs)
                // No downloader instance is available here, so this call fails with a NullPointerException.
                (null as ModelRegistry.ModelTask.Downloader?)!!.download(rule.ruleUrl, fileName, callback)
            }
        }
    }


    private fun readTensors(file: File): HashMap<String, FloatTensor>? {
        try {
            val fileInputStream = FileInputStream(file)
            // The buffer is sized from available(), so that value is taken as the file length.
            val len = fileInputStream.available()
            val file = DataInputStream(fileInputStream)

            val bytes = ByteArray(len)

            file.readFully(bytes)
            file.close()

            // At least 4 bytes are needed for the JSON length header.
            if (len < 4) {
                return null
            }

            var shift = 0

            val buffer: ByteBuffer = ByteBuffer.wrap(bytes, shift, 4)
            buffer.order(ByteOrder.LITTLE_ENDIAN)
            val commandMetadataJsonLen = buffer.int

            shift += 4

            // Example: len 100 with a 40-byte header needs 4 + 40 = 44 bytes, so parsing
            // continues. A negative length passes this check, but then the String constructor
            // throws and the catch returns null.
            if (len < shift + commandMetadataJsonLen) {
                return null
            }

            // Kotlin's String(bytes, offset, length) decodes the bytes as UTF-8.
            val commandMetadataJson = JSONObject(
                String(
                    bytes,
                    shift,
                    commandMetadataJsonLen
                )
            )

            shift += commandMetadataJsonLen

            // Each key names a tensor and maps to its shape array. For an empty object names()
            // returns null, so !! throws and the catch returns null.
            val fp32Keys = commandMetadataJson.names()!!

            val count = fp32Keys.length()

            val keys = Array(count) {
                fp32Keys.getString(it)
            }
            // Data is read in ascending key order, so the tensor blobs must appear in the file in
            // that order.
            if (count > 1) {
                keys.sort()
            }

            val map = HashMap<String, FloatTensor>()

            for (key in keys) {
                val fp32Dims = commandMetadataJson.getJSONArray(key)

                val fp32Shape =
                    IntArray(fp32Dims.length()) {
                        fp32Dims.getInt(it)
                    }

                // size is the product of the dimensions. For example, shape [2, 3] gives 6 floats,
                // which is 24 bytes; an empty shape gives 1.
                var size = 1

                for (i in fp32Shape) {
                    size *= i
                }

                val fp32Bytes = size * 4

                // If the file ends before this tensor's bytes, the whole result is null rather
                // than a partial map.
                if (len < shift + fp32Bytes) {
                    return null
                }

                val buffer = ByteBuffer.wrap(bytes, shift, fp32Bytes)
                buffer.order(ByteOrder.LITTLE_ENDIAN)
                val fp32Buffer = buffer.asFloatBuffer()

                val tensor = FloatTensor(fp32Shape)
                // Copies exactly size floats into tensor.data, starting at index 0.
                fp32Buffer.get(tensor.data, 0, size)

                shift += fp32Bytes

                map[key] = tensor
            }

            return map

        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Copies the map and replaces any key found in RuleSet.renames. If a rename maps to null, the
     * non-local return drops the whole result. If two keys end up with the same name, the one
     * iterated later wins.
     */
    private fun renameKeys(dict: Map<String, FloatTensor>?): HashMap<String, FloatTensor>? {
        return if (dict != null) HashMap<String, FloatTensor>().also { map ->
            run {
                for (rule in dict) {
                    var key = rule.key
                    if (RuleSet.renames.containsKey(key)) {
                        key = RuleSet.renames[key] ?: return null
                    }
                    map[key] = rule.value
                }
            }
        } else null
    }

}
