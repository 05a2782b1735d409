/*
 * Reads and writes a SmokeBean as a JSON object with four string keys. fromJson records in a bit
 * mask which keys appeared. When all four did, it builds the bean directly; otherwise it goes
 * through a reflectively found constructor that takes the mask, so absent parameters get their
 * defaults. That constructor is cached in constructorRef after the first lookup. toJson writes the
 * same four keys in a fixed order, so key names here must stay in step with the bean's properties.
 */
package com.tordania.main.ui.profile.bean

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SmokeBeanJsonAdapter(moshi: Moshi) : JsonAdapter<SmokeBean>() {
    /**
     * The order of names here is the index selectName returns, so the when branches in fromJson
     * depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("beginSmokingAge", "quitSmokingYear", "smoke", "smokeDailyAvg")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "beginSmokingAge")
    /**
     * Cached reflective constructor; volatile so a lookup stored by one thread is visible to
     * others, which then skip the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SmokeBean>? = null

    override fun fromJson(reader: JsonReader): SmokeBean {
        var beginSmokingAge: String? = null
        var quitSmokingYear: String? = null
        var smoke: String? = null
        var smokeDailyAvg: String? = null
        // All bits start set; each key found clears its own bit (1, 2, 4, 8), and a repeated key
        // only overwrites the value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means a name not in options; both the name and its value are skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    beginSmokingAge = stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    quitSmokingYear = stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    smoke = stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    smokeDailyAvg = stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // Only when bits 0 to 3 are all cleared does the mask equal -16. If only smoke came in,
        // mask is -1 and not 4, which is -5, so the else branch runs.
        return if (mask == -16) {
            SmokeBean(
                    beginSmokingAge = beginSmokingAge,
                    quitSmokingYear = quitSmokingYear,
                    smoke = smoke,
                    smokeDailyAvg = smokeDailyAvg
            )
        } else {
            // The trailing Int and marker parameters select Kotlin's default-argument constructor;
            // bits still set in mask tell it which parameters to default.
            val localConstructor = this.constructorRef ?:
                SmokeBean::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            localConstructor.newInstance(
                    beginSmokingAge,
                    quitSmokingYear,
                    smoke,
                    smokeDailyAvg,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SmokeBean?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("beginSmokingAge")
        stringAdapter.toJson(writer, value.beginSmokingAge)

        writer.name("quitSmokingYear")
        stringAdapter.toJson(writer, value.quitSmokingYear)

        writer.name("smoke")
        stringAdapter.toJson(writer, value.smoke)

        writer.name("smokeDailyAvg")
        stringAdapter.toJson(writer, value.smokeDailyAvg)

        writer.endObject()
    }

    /**
     * Capacity 31 is the exact length of the resulting text.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("SmokeBean").append(')')
    }
}
