/*
 * Converts UploadFileBean to and from a JSON object with four string fields. Reading walks the
 * object key by key. Each name is matched against a fixed option list by index, and its value goes
 * to one shared nullable String adapter. Unknown keys are skipped along with their values. Any
 * field absent from the JSON stays null. Writing emits the four names in a fixed order.
 */
package com.tordania.common.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UploadFileBeanJsonAdapter(moshi: Moshi): JsonAdapter<UploadFileBean>() {
    
    /**
     * The index of each name here is its branch number in fromJson, so this order must match the
     * when cases 0 to 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("filePath", "fileUrl", "fileName", "simpleName")
    
    /**
     * One adapter serves all four fields because they share the type String?.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "filePath")
    
    override fun fromJson(reader: JsonReader): UploadFileBean {
        var _reader = reader
        _reader.beginObject()
        var filePath: String? = null
        var fileUrl: String? = null
        var fileName: String? = null
        var simpleName: String? = null
        while (_reader.hasNext()) {
            // selectName returns the index of the matching option, or -1 for a name not in the
            // list; for example, the key fileUrl gives 1.
            when (_reader.selectName(options)) {
                0 -> filePath = stringAdapter.fromJson(_reader)
                1 -> fileUrl = stringAdapter.fromJson(_reader)
                2 -> fileName = stringAdapter.fromJson(_reader)
                3 -> simpleName = stringAdapter.fromJson(_reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    // The value is skipped as well as the name, so the reader stays aligned on the
                    // next name instead of reading this value as a key.
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // If a key is repeated in the JSON, the last value wins, because each match overwrites the
        // local.
        return UploadFileBean(
            filePath = filePath,
            fileUrl = fileUrl,
            fileName = fileName,
            simpleName = simpleName
        )
    }
    
    override fun toJson(writer: JsonWriter, value: UploadFileBean?) {
        if (value == null) {
            // A null bean is refused here rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filePath")
        stringAdapter.toJson(writer, value.filePath)
        writer.name("fileUrl")
        stringAdapter.toJson(writer, value.fileUrl)
        writer.name("fileName")
        stringAdapter.toJson(writer, value.fileName)
        writer.name("simpleName")
        stringAdapter.toJson(writer, value.simpleName)
        writer.endObject()
    }
    
    /**
     * 36 is only the starting capacity, and it matches the 21 + 14 + 1 characters of the three
     * appended parts.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("UploadFileBean").append(')')
    }
}
