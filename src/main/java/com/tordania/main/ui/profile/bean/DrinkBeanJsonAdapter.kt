/*
 * Converts JSON objects to DrinkBean and back through Moshi, reading all six fields with one
 * shared String adapter. fromJson records in a bitmask which keys it saw, then either calls the
 * DrinkBean constructor directly or, when any key was missing, calls a reflectively found
 * constructor that fills the missing fields with their declared defaults. That reflective
 * constructor is looked up once and cached in constructorRef. toJson writes all six keys in a
 * fixed order.
 */
package com.tordania.main.ui.profile.bean

import java.io.IOException
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DrinkBeanJsonAdapter(moshi: Moshi) : JsonAdapter<DrinkBean>() {
    /**
     * Key order fixes the indexes selectName returns, and each index matches the bit cleared in
     * mask0 below, so reordering means changing both together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("beginDrinkAge", "drink",
            "drinkNearlyAYear", "drinkTimeAvg", "drinkVariety", "quitDrinkYear")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "beginDrinkAge")

    @Volatile
    private var constructorRef: Constructor<DrinkBean>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("DrinkBean").append(')')
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): DrinkBean {
        reader.beginObject()
        // Starts with every bit set; bit n is cleared when the key at options index n is read, so
        // a bit still set marks a field left to its default.
        var mask0 = -1
        var beginDrinkAge: String? = null
        var drink: String? = null
        var drinkNearlyAYear: String? = null
        var drinkTimeAvg: String? = null
        var drinkVariety: String? = null
        var quitDrinkYear: String? = null
        var constructorResult: Constructor<DrinkBean>?
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is kept as null and still clears the bit, so only a
                    // missing key gets the empty-string default.
                    beginDrinkAge = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    drink = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    drinkNearlyAYear = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    drinkTimeAvg = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    drinkVariety = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    quitDrinkYear = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when bits 0 to 5 are all cleared, meaning all six keys appeared; a repeated
        // key just overwrites the earlier value and leaves its bit cleared.
        if (mask0 == 0xffffffc0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return DrinkBean(
                    beginDrinkAge = beginDrinkAge,
                    drink = drink,
                    drinkNearlyAYear = drinkNearlyAYear,
                    drinkTimeAvg = drinkTimeAvg,
                    drinkVariety = drinkVariety,
                    quitDrinkYear = quitDrinkYear)
        } else {
            // Reflectively invoke the synthetic defaults constructor (lazily cached)
            constructorResult = this.constructorRef
            if (constructorResult == null) {
                // Parameters are the six fields, the int mask and the marker; if DrinkBean's
                // constructor parameters change, this lookup fails with NoSuchMethodException.
                val constructorRef: Constructor<DrinkBean> = DrinkBean::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
                constructorResult = constructorRef
            }
            // Example: {"drink":"x","drinkVariety":"y"} leaves mask0 at 0xffffffed, so the other
            // four fields take their empty-string default, and the trailing null fills the marker
            // slot.
            return constructorResult.newInstance(beginDrinkAge, drink, drinkNearlyAYear, drinkTimeAvg,
                drinkVariety, quitDrinkYear, mask0, null)
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: DrinkBean?) {
        // A null bean is rejected, but null fields inside a bean are passed to the writer, whose
        // serializeNulls setting decides whether they appear.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("beginDrinkAge")
        stringAdapter.toJson(writer, value_.beginDrinkAge)
        writer.name("drink")
        stringAdapter.toJson(writer, value_.drink)
        writer.name("drinkNearlyAYear")
        stringAdapter.toJson(writer, value_.drinkNearlyAYear)
        writer.name("drinkTimeAvg")
        stringAdapter.toJson(writer, value_.drinkTimeAvg)
        writer.name("drinkVariety")
        stringAdapter.toJson(writer, value_.drinkVariety)
        writer.name("quitDrinkYear")
        stringAdapter.toJson(writer, value_.quitDrinkYear)
        writer.endObject()
    }
}
