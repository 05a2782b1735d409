/*
 * Reads and writes UnbindDeviceParam as a JSON object with deviceMac and userId strings. deviceMac
 * must be present and non-null. userId may be absent, in which case its declared default is
 * applied through Kotlin's synthetic defaults constructor, called by reflection. A bit mask
 * records which defaulted parameters were supplied and picks the constructor.
 */
package com.tordania.device.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UnbindDeviceParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UnbindDeviceParam>() {
    private val options: JsonReader.Options = JsonReader.Options.of("deviceMac", "userId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "deviceMac")

    /**
     * The defaults constructor is looked up on first need and then reused. The field is volatile,
     * so a reference stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<UnbindDeviceParam>? = null

    override fun fromJson(reader: JsonReader): UnbindDeviceParam {
        var deviceMac: String? = null
        var userId: String? = null
        // All bits set means every defaulted parameter is still missing. Clearing bit 1 (value 2)
        // marks userId as supplied. deviceMac has no default, so bit 0 is never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Explicit JSON null is rejected here. An absent key instead fails later with
                    // missingProperty.
                    deviceMac = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceMac",
                            "deviceMac", reader)
                }
                1 -> {
                    userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                            "userId", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: reading userId turns -1 into 0xfffffffd, so the ordinary constructor runs. The
        // cast holds because a null userId would already have thrown.
        return if (mask0 == 0xfffffffd.toInt()) {
            UnbindDeviceParam(
                deviceMac = deviceMac ?: throw Util.missingProperty("deviceMac", "deviceMac", reader),
                userId = userId as String
            )
        } else {
            // Reaching this branch means userId was absent. The synthetic constructor receives the
            // mask and a null marker, and the still-set bit 1 makes it compute userId from its
            // default.
            val localConstructor: Constructor<UnbindDeviceParam> = this.constructorRef
                    ?: UnbindDeviceParam::class.java.getDeclaredConstructor(String::class.java, String::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(deviceMac ?: throw Util.missingProperty("deviceMac", "deviceMac", reader), userId, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: UnbindDeviceParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deviceMac")
        stringAdapter.toJson(writer, value_.deviceMac)
        writer.name("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "UnbindDeviceParam" + ")"
}
