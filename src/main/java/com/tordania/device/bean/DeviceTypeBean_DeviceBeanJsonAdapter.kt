/*
 * Maps JSON objects to DeviceTypeBean.DeviceBean and back with Moshi, matching six known keys by
 * index and skipping all others. A list adapter with nullable elements and one shared String
 * adapter are created once from the Moshi instance, and both directions reuse them. Every property
 * is optional, so a missing key yields null rather than an error.
 */
package com.tordania.device.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DeviceTypeBean_DeviceBeanJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceTypeBean.DeviceBean>() {

    /**
     * Positions 0 to 5 must match the when branches in fromJson. Adding a key means adding it to
     * this list and adding a branch with the same index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "connection", "deviceModule", "deviceType", "id", "image", "moduleName")

    /**
     * The elements are declared nullable, so a JSON array such as ["a", null] is read without
     * error.
     */
    private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    String::class.java), emptySet(), "connection")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "deviceModule")

    /**
     * 47 = 21 for "GeneratedJsonAdapter(" + 25 for "DeviceTypeBean.DeviceBean" + 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("DeviceTypeBean.DeviceBean").append(')') }

    override fun fromJson(reader: JsonReader): DeviceTypeBean.DeviceBean {
        var _reader_connectionValue_: List<String?>? = null
        var _reader_deviceModuleValue_: String? = null
        var _reader_deviceTypeValue_: String? = null
        var _reader_idValue_: String? = null
        var _reader_imageValue_: String? = null
        var _reader_moduleNameValue_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> _reader_connectionValue_ = this.nullableListOfNullableStringAdapter.fromJson(reader)
                1 -> _reader_deviceModuleValue_ = this.nullableStringAdapter.fromJson(reader)
                2 -> _reader_deviceTypeValue_ = this.nullableStringAdapter.fromJson(reader)
                3 -> _reader_idValue_ = this.nullableStringAdapter.fromJson(reader)
                4 -> _reader_imageValue_ = this.nullableStringAdapter.fromJson(reader)
                5 -> _reader_moduleNameValue_ = this.nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Erasure means the cast is not checked at runtime. A list read as ["a", null] reaches
        // DeviceBean with its null element still in place.
        @Suppress("UNCHECKED_CAST")
        return DeviceTypeBean.DeviceBean(
                _reader_connectionValue_ as List<String>?,
                _reader_deviceModuleValue_,
                _reader_deviceTypeValue_,
                _reader_idValue_,
                _reader_imageValue_,
                _reader_moduleNameValue_
        )
    }

    /**
     * Writes all six keys in the same order as options. The writer's serializeNulls setting
     * decides how a null property is emitted, while a null bean is refused outright.
     */
    override fun toJson(writer: JsonWriter, bean: DeviceTypeBean.DeviceBean?) {
        if (bean == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("connection")
        this.nullableListOfNullableStringAdapter.toJson(writer, bean.connection)
        writer.name("deviceModule")
        this.nullableStringAdapter.toJson(writer, bean.deviceModule)
        writer.name("deviceType")
        this.nullableStringAdapter.toJson(writer, bean.deviceType)
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, bean.id)
        writer.name("image")
        this.nullableStringAdapter.toJson(writer, bean.image)
        writer.name("moduleName")
        this.nullableStringAdapter.toJson(writer, bean.moduleName)
        writer.endObject()
    }
}
