/*
 * Converts ServiceOrDeviceInfoBean.ServiceOrderBizDto to and from a JSON object with three string
 * keys: id, packageId and serviceProtocolId. All three have the type String?, so one adapter from
 * Moshi reads and writes each of them. Reading fills one local per matched key, skips other keys
 * and passes the three locals by position to the constructor. Writing emits the keys in the same
 * order as the options list.
 */
package com.tordania.main.ui.activate.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class ServiceOrDeviceInfoBean_ServiceOrderBizDtoJsonAdapter(moshi: Moshi) :
        JsonAdapter<ServiceOrDeviceInfoBean.ServiceOrderBizDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "packageId",
            "serviceProtocolId")

    /**
     * This adapter serves all three fields, even though it is looked up under the name id.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "id")

    override fun fromJson(reader: JsonReader): ServiceOrDeviceInfoBean.ServiceOrderBizDto {
        reader.beginObject()
        var id: String? = null
        var packageId: String? = null
        var serviceProtocolId: String? = null
        // Missing keys leave their locals null, so an empty object {} gives a bean with all three
        // fields null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> packageId = stringAdapter.fromJson(reader)
                2 -> serviceProtocolId = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ServiceOrDeviceInfoBean.ServiceOrderBizDto(
                id,
                packageId,
                serviceProtocolId
        )
    }

    override fun toJson(writer: JsonWriter, value: ServiceOrDeviceInfoBean.ServiceOrderBizDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("packageId")
        stringAdapter.toJson(writer, value.packageId)
        writer.name("serviceProtocolId")
        stringAdapter.toJson(writer, value.serviceProtocolId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"ServiceOrDeviceInfoBean.ServiceOrderBizDto"})"
    }
}
