/*
 * Converts EmergencyContactBean to and from JSON with Moshi, using a non-null String adapter for
 * archivesId, contactName, id and phone and a nullable one for relation. fromJson marks each key
 * it reads in a bitmask. When all five keys are present, it calls the constructor directly;
 * otherwise it calls a cached reflective constructor that substitutes declared defaults for
 * missing keys. toJson writes all five keys in a fixed order.
 */
package com.tordania.main.ui.profile.bean

import java.io.IOException
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EmergencyContactBeanJsonAdapter(moshi: Moshi) :
        JsonAdapter<EmergencyContactBean>() {
    /**
     * Index order must match the bits cleared in mask0 and the parameter order of the reflective
     * constructor call.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("archivesId", "contactName",
            "id", "phone", "relation")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "archivesId")

    /**
     * Only relation may be null, matching its String? type in the bean.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "relation")

    @Volatile
    private var constructorRef: Constructor<EmergencyContactBean>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("EmergencyContactBean").append(')')
    }

    override fun fromJson(reader: JsonReader): EmergencyContactBean {
        reader.beginObject()
        var mask0 = -1
        var archivesId: String? = null
        var contactName: String? = null
        var id: String? = null
        var phone: String? = null
        var relation: String? = null
        var constructorResult: Constructor<EmergencyContactBean>?
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any of the four non-null fields throws the exception built
                    // by Util.unexpectedNull, naming the field and reader path, rather than
                    // falling back to the default.
                    archivesId = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("archivesId", "archivesId", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    contactName = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("contactName", "contactName", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    id = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    phone = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("phone", "phone", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    relation = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Bits 0 to 4 all cleared gives 0xffffffe0; the casts below then hold because each
        // non-null field was assigned a value already checked against null.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return EmergencyContactBean(
                    archivesId = archivesId as String,
                    contactName = contactName as String,
                    id = id as String,
                    phone = phone as String,
                    relation = relation)
        } else {
            // Reflectively invoke the synthetic defaults constructor (lazily cached)
            constructorResult = this.constructorRef
            // The lookup fails with NoSuchMethodException if the bean's constructor parameters
            // change; the volatile cache lets later calls skip it.
            if (constructorResult == null) {
                val constructorRef: Constructor<EmergencyContactBean> =
                        EmergencyContactBean::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
                constructorResult = constructorRef
            }
            // Example: {"contactName":"A","phone":"1"} gives mask0 0xfffffff5, so archivesId, id
            // and relation take defaults; the archivesId default reads TimeProvider.getUserInfo()
            // and throws if it or its memberArchivesId is null.
            return constructorResult.newInstance(archivesId, contactName, id, phone, relation,
                    mask0, null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: EmergencyContactBean?) {
        // Null beans are rejected here; wrapping the adapter with nullSafe() allows them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("archivesId")
        stringAdapter.toJson(writer, value_.archivesId)
        writer.name("contactName")
        stringAdapter.toJson(writer, value_.contactName)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("relation")
        // This is the only field that can write a null value; the other four are non-null String
        // properties.
        nullableStringAdapter.toJson(writer, value_.relation)
        writer.endObject()
    }
}
