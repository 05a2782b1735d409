/*
 * Reads and writes RemoteDeviceAutoMeasureSettingBean for Moshi and requires all four properties
 * to be present and non-null. fromJson checks in two passes. An explicit JSON null fails as soon
 * as its value is read. After the object closes, the first key in declaration order that never
 * appeared fails. toJson writes all four keys every time, because the bean cannot hold nulls.
 */
package com.tordania.device.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * 远程设备—自动测量设置Bean的JsonAdapter
 */
class RemoteDeviceAutoMeasureSettingBeanJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteDeviceAutoMeasureSettingBean>() {

    /**
     * selectName maps these keys to 0 through 3, the branch numbers in fromJson. Any other key
     * gets -1, and the code skips it along with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deviceId", "id", "isAutoMeasure",
            "measurementInterval")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "deviceId")

    /**
     * Boolean::class.java resolves to Moshi's built-in boolean adapter, so the value must be a
     * JSON true or false literal and a quoted "true" is rejected.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "isAutoMeasure")

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("RemoteDeviceAutoMeasureSettingBean").append(')') }

    override fun fromJson(reader: JsonReader): RemoteDeviceAutoMeasureSettingBean {
        // Nullable locals let the code tell a key it has not seen yet from one it has read. They
        // become non-null only after the checks that follow the loop.
        var _reader_deviceIdValue_: String? = null
        var _reader_idValue_: String? = null
        var _reader_isAutoMeasureValue_: Boolean? = null
        var _reader_measurementIntervalValue_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    _reader_deviceIdValue_ = this.stringAdapter.fromJson(reader)
                    // Moshi's built-in adapters return null for a JSON null, so {"deviceId": null}
                    // fails here with a JsonDataException that names the key and the reader path.
                    if (_reader_deviceIdValue_ == null) {
                        throw Util.unexpectedNull("deviceId", "deviceId", reader)
                    }
                }
                1 -> {
                    _reader_idValue_ = this.stringAdapter.fromJson(reader)
                    if (_reader_idValue_ == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                2 -> {
                    _reader_isAutoMeasureValue_ = this.booleanAdapter.fromJson(reader)
                    if (_reader_isAutoMeasureValue_ == null) {
                        throw Util.unexpectedNull("isAutoMeasure", "isAutoMeasure", reader)
                    }
                }
                3 -> {
                    _reader_measurementIntervalValue_ = this.stringAdapter.fromJson(reader)
                    if (_reader_measurementIntervalValue_ == null) {
                        throw Util.unexpectedNull("measurementInterval", "measurementInterval",
                                reader)
                    }
                }
            }
        }
        reader.endObject()
        // Only the first missing key is reported. For {"id":"7","isAutoMeasure":true}, the error
        // names deviceId even though measurementInterval is missing too.
        if (_reader_deviceIdValue_ == null) {
            throw Util.missingProperty("deviceId", "deviceId", reader)
        }
        if (_reader_idValue_ == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (_reader_isAutoMeasureValue_ == null) {
            throw Util.missingProperty("isAutoMeasure", "isAutoMeasure", reader)
        }
        if (_reader_measurementIntervalValue_ == null) {
            throw Util.missingProperty("measurementInterval", "measurementInterval", reader)
        }
        // Smart casts from the null checks above let the nullable locals pass as the constructor's
        // non-null parameters.
        return RemoteDeviceAutoMeasureSettingBean(
                deviceId = _reader_deviceIdValue_,
                id = _reader_idValue_,
                isAutoMeasure = _reader_isAutoMeasureValue_,
                measurementInterval = _reader_measurementIntervalValue_
        )
    }

    override fun toJson(writer: JsonWriter, bean: RemoteDeviceAutoMeasureSettingBean?) {
        if (bean == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceId")
        this.stringAdapter.toJson(writer, bean.deviceId)
        writer.name("id")
        this.stringAdapter.toJson(writer, bean.id)
        writer.name("isAutoMeasure")
        this.booleanAdapter.toJson(writer, bean.isAutoMeasure)
        writer.name("measurementInterval")
        this.stringAdapter.toJson(writer, bean.measurementInterval)
        writer.endObject()
    }
}
