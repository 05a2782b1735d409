/*
 * Reads and writes DeviceListParam, whose only property typeName has a constructor default.
 * fromJson records in a bit mask whether "typeName" was present. When it was, the ordinary
 * constructor is called. When it was not, the Kotlin synthetic defaults constructor is looked up
 * by reflection on first use, cached in constructorRef and invoked, so the declared default
 * applies.
 */
package com.tordania.device.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class DeviceListParamJsonAdapter(moshi: Moshi) : JsonAdapter<DeviceListParam>() {
    private val options: JsonReader.Options = JsonReader.Options.of("typeName")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "typeName")

    /**
     * 37 is the exact length: 21 for "GeneratedJsonAdapter(", 15 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("DeviceListParam").append(')') }

    override fun fromJson(reader: JsonReader): DeviceListParam {
        var typeName: String? = null
        // All bits set means every defaulted parameter still needs its default; bit 0 stands for
        // typeName.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    typeName = this.nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 turns -1 into -2 and marks typeName as supplied, even when
                    // its JSON value was null, so an explicit null stays null instead of becoming
                    // the default.
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means the only defaulted parameter was given, so the plain constructor needs no mask.
        if (mask0 == -2) {
            return DeviceListParam(
                typeName = typeName
            )
        } else {
            // Missing fields fall back to the constructor defaults via the synthetic constructor
            val constructorRef = this.constructorRef
                ?: (DeviceListParam::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
                    this.constructorRef = it })
            // The synthetic constructor takes the value, the mask and a marker slot. With mask -1,
            // bit 0 makes it ignore the null typeName and use the declared default.
            return constructorRef.newInstance(typeName, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: DeviceListParam?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("typeName")
        // The key is always written, with a JSON null when typeName is null.
        nullableStringAdapter.toJson(writer, value.typeName)
        writer.endObject()
    }

    /**
     * Volatile makes a constructor cached by one thread visible to the others. Threads that race
     * may each look it up, which only stores an equal reference.
     */
    @Volatile
    private var constructorRef: Constructor<DeviceListParam>? = null
}
