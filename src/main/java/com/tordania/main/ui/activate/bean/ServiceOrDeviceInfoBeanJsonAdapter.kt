/*
 * Converts ServiceOrDeviceInfoBean to and from a JSON object with the keys deviceBizDto, id and
 * serviceOrderBizDto. The supplied Moshi instance provides the adapters for the two nested objects
 * when this adapter is built, and id goes through a boxed Int adapter. Reading stores each
 * recognized key in a local variable, skips any other key and builds the bean at the end. Writing
 * emits all three keys in a fixed order.
 */
package com.tordania.main.ui.activate.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class ServiceOrDeviceInfoBeanJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceOrDeviceInfoBean>() {
    /**
     * The index of each name here is what selectName returns, so 0 is deviceBizDto, 1 is id and 2
     * is serviceOrderBizDto. Reordering this list means renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deviceBizDto", "id", "serviceOrderBizDto")

    private val deviceBizDtoAdapter: JsonAdapter<ServiceOrDeviceInfoBean.DeviceBizDto> = moshi.adapter<ServiceOrDeviceInfoBean.DeviceBizDto>(ServiceOrDeviceInfoBean.DeviceBizDto::class.java, emptySet(), "deviceBizDto")

    /**
     * The boxed Integer type lets id stay null.
     */
    private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val serviceOrderBizDtoAdapter: JsonAdapter<ServiceOrDeviceInfoBean.ServiceOrderBizDto> = moshi.adapter<ServiceOrDeviceInfoBean.ServiceOrderBizDto>(ServiceOrDeviceInfoBean.ServiceOrderBizDto::class.java, emptySet(), "serviceOrderBizDto")

    override fun fromJson(reader: JsonReader): ServiceOrDeviceInfoBean {
        reader.beginObject()
        var deviceBizDto: ServiceOrDeviceInfoBean.DeviceBizDto? = null
        var id: Int? = null
        var serviceOrderBizDto: ServiceOrDeviceInfoBean.ServiceOrderBizDto? = null
        // A key missing from the input leaves its local null. A repeated key overwrites the
        // earlier value, so {"id":5,"id":7} gives id 7.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> deviceBizDto = deviceBizDtoAdapter.fromJson(reader)
                1 -> id = idAdapter.fromJson(reader)
                2 -> serviceOrderBizDto = serviceOrderBizDtoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ServiceOrDeviceInfoBean(
                deviceBizDto,
                id,
                serviceOrderBizDto
        )
    }

    override fun toJson(writer: JsonWriter, value: ServiceOrDeviceInfoBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceBizDto")
        deviceBizDtoAdapter.toJson(writer, value.deviceBizDto)
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("serviceOrderBizDto")
        serviceOrderBizDtoAdapter.toJson(writer, value.serviceOrderBizDto)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"ServiceOrDeviceInfoBean"})"
    }
}
