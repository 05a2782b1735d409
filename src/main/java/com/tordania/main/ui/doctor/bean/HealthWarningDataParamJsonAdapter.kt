/*
 * Converts between a JSON object with ten fixed keys and HealthWarningDataParam using Moshi.
 * fromJson reads the object one key at a time through a single JsonReader.Options table. It stores
 * each recognised value in a local and clears one bit in an int mask to record that the key
 * appeared. When every key appeared it calls the normal constructor; otherwise it calls the Kotlin
 * defaults constructor, found by reflection and cached in constructorRef. toJson writes all ten
 * keys in the same order as the options table, using the same two shared delegate adapters.
 */
package com.tordania.main.ui.doctor.bean

import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HealthWarningDataParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HealthWarningDataParam>() {
    /**
     * Each name's position in this table is the index selectName returns. That index must match
     * both the when branch and the bit the branch clears, so reordering the names means
     * renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("alarmLevel",
            "metadataId", "pushedContent", "pushedDevice", "thresholdId", "value",
            "organizationId", "tenantCode", "memberId", "memberArchivesId")

    /**
     * One Int adapter and one String adapter serve every field of their type; the trailing name
     * only labels the lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "alarmLevel")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "metadataId")

    /**
     * Holds the cached defaults constructor. It is volatile so a value stored by one thread is
     * visible to others. Concurrent first calls may each do the reflective lookup, and each stores
     * an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<HealthWarningDataParam>? = null

    /**
     * The capacity 44 equals the length of the returned label, so the builder never has to grow.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("HealthWarningDataParam").append(')')
    }

    override fun fromJson(reader: JsonReader): HealthWarningDataParam {
        var alarmLevel: Int? = null
        var metadataId: String? = null
        var pushedContent: String? = null
        var pushedDevice: String? = null
        var thresholdId: String? = null
        var value: String? = null
        var organizationId: String? = null
        var tenantCode: String? = null
        var memberId: String? = null
        var memberArchivesId: String? = null
        // Starts with all 32 bits set, and bit i is cleared when key i is read. A bit still set at
        // the end means that constructor parameter takes its default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the local, so the last value wins; its bit is already
            // clear.
            when (reader.selectName(options)) {
                0 -> {
                    alarmLevel = intAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    metadataId = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    pushedContent = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    pushedDevice = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    thresholdId = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    value = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    organizationId = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    tenantCode = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    memberId = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    memberArchivesId = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 has only the low ten bits clear, which happens only when all ten keys
        // appeared. Example: JSON holding only alarmLevel and value clears bits 0 and 5, giving
        // 0xffffffde, so the else branch runs.
        if (mask == 0xfffffc00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return HealthWarningDataParam(
                    alarmLevel,
                    metadataId,
                    pushedContent,
                    pushedDevice,
                    thresholdId,
                    value,
                    organizationId,
                    tenantCode,
                    memberId,
                    memberArchivesId)
        } else {
            // Reflectively invoke the synthetic defaults constructor (cached)
            val localConstructor: Constructor<HealthWarningDataParam> = constructorRef ?:
                    HealthWarningDataParam::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
                        // Stores the constructor so later calls skip the reflective lookup.
                        constructorRef = it
                    }
            // The mask tells the defaults constructor which arguments to ignore and replace with
            // defaults, and the trailing null fills the DefaultConstructorMarker slot. Locals for
            // absent keys are still null here, which is why their bits must stay set.
            return localConstructor.newInstance(
                    alarmLevel,
                    metadataId,
                    pushedContent,
                    pushedDevice,
                    thresholdId,
                    value,
                    organizationId,
                    tenantCode,
                    memberId,
                    memberArchivesId,
                    mask,
                    null)
        }
    }

    /**
     * Throws NullPointerException for a null object instead of writing JSON null; callers who need
     * null must wrap the adapter with nullSafe, as the message says.
     */
    override fun toJson(writer: JsonWriter, param: HealthWarningDataParam?) {
        if (param == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes keys in options order, and each value goes through the same delegate used for
        // reading.
        writer.beginObject()
        writer.name("alarmLevel")
        intAdapter.toJson(writer, param.alarmLevel)
        writer.name("metadataId")
        stringAdapter.toJson(writer, param.metadataId)
        writer.name("pushedContent")
        stringAdapter.toJson(writer, param.pushedContent)
        writer.name("pushedDevice")
        stringAdapter.toJson(writer, param.pushedDevice)
        writer.name("thresholdId")
        stringAdapter.toJson(writer, param.thresholdId)
        writer.name("value")
        stringAdapter.toJson(writer, param.value)
        writer.name("organizationId")
        stringAdapter.toJson(writer, param.organizationId)
        writer.name("tenantCode")
        stringAdapter.toJson(writer, param.tenantCode)
        writer.name("memberId")
        stringAdapter.toJson(writer, param.memberId)
        writer.name("memberArchivesId")
        stringAdapter.toJson(writer, param.memberArchivesId)
        writer.endObject()
    }
}
