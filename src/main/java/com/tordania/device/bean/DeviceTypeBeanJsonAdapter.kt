/*
 * Converts between JSON objects and DeviceTypeBean with Moshi, matching the four known keys by
 * index and writing them back in a fixed order. Both adapters come from the Moshi instance at
 * construction, and fromJson and toJson share them. The JSON key "modules" carries the bean's
 * devices list in both directions.
 */
package com.tordania.device.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DeviceTypeBeanJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceTypeBean>() {

    /**
     * The order here is what the when branches in fromJson depend on: selectName returns 0 for
     * "deviceType" through 3 for "typeName", and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "deviceType", "modules", "remark", "typeName")

    /**
     * One String adapter serves all three string keys; the "deviceType" argument is only the label
     * Moshi uses when it reports a lookup error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "deviceType")

    private val nullableListOfDeviceBeanAdapter: JsonAdapter<List<DeviceTypeBean.DeviceBean>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    DeviceTypeBean.DeviceBean::class.java), emptySet(), "devices")

    /**
     * The capacity of 36 is exact: 21 characters of "GeneratedJsonAdapter(", 14 of DeviceTypeBean
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("DeviceTypeBean").append(')') }

    override fun fromJson(reader: JsonReader): DeviceTypeBean {
        var _reader_deviceTypeValue_: String? = null
        var _reader_devicesValue_: List<DeviceTypeBean.DeviceBean>? = null
        var _reader_remarkValue_: String? = null
        var _reader_typeNameValue_: String? = null
        reader.beginObject()
        // Keys may arrive in any order. A repeated key overwrites the earlier value, and a key
        // missing from the object leaves its property null, so a missing key never causes an error
        // here.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> _reader_deviceTypeValue_ = this.nullableStringAdapter.fromJson(reader)
                1 -> _reader_devicesValue_ = this.nullableListOfDeviceBeanAdapter.fromJson(reader)
                2 -> _reader_remarkValue_ = this.nullableStringAdapter.fromJson(reader)
                3 -> _reader_typeNameValue_ = this.nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return DeviceTypeBean(
                _reader_deviceTypeValue_,
                _reader_devicesValue_,
                _reader_remarkValue_,
                _reader_typeNameValue_
        )
    }

    override fun toJson(writer: JsonWriter, bean: DeviceTypeBean?) {
        if (bean == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceType")
        this.nullableStringAdapter.toJson(writer, bean.deviceType)
        writer.name("modules")
        this.nullableListOfDeviceBeanAdapter.toJson(writer, bean.devices)
        writer.name("remark")
        this.nullableStringAdapter.toJson(writer, bean.remark)
        writer.name("typeName")
        this.nullableStringAdapter.toJson(writer, bean.typeName)
        writer.endObject()
    }
}
