/*
 * Converts BsDayDataBean to and from JSON. Each value type is delegated to one of four adapters
 * obtained from the Moshi instance at construction. fromJson walks the object's keys once,
 * matching each key against a fixed name table and keeping values in locals, then builds the bean.
 * toJson writes all twelve keys in a fixed order. The same adapter instance serves both directions
 * and keeps no per-call state.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BsDayDataBeanJsonAdapter(moshi: Moshi) : JsonAdapter<BsDayDataBean>() {
	/**
	 * A key's position in this table is the case number returned by selectName in fromJson. A new
	 * key must be appended here and given a matching branch.
	 */
	private val options: JsonReader.Options =
		JsonReader.Options.of("avgAfterMeal", "avgBeforeMeal", "desc", "detailList", "id", "level",
			"lightSize", "maxAfterMeal", "maxBeforeMeal", "moderateSize", "recordDate", "severeSize")

	/**
	 * javaObjectType requests the boxed Float, whose standard Moshi adapter accepts and writes
	 * JSON null. The name argument only labels the lookup. The same adapter serves all four Float
	 * properties.
	 */
	private val nullableFloatAdapter: JsonAdapter<Float?> =
		moshi.adapter(Float::class.javaObjectType, emptySet(), "avgAfterMeal")

	private val nullableStringAdapter: JsonAdapter<String?> =
		moshi.adapter(String::class.java, emptySet(), "desc")

	/**
	 * Element decoding is delegated to whatever adapter Moshi holds for Detail. A JSON null list
	 * yields null.
	 */
	private val nullableListOfDetailAdapter: JsonAdapter<List<BsDayDataBean.Detail>?> =
		moshi.adapter(Types.newParameterizedType(List::class.java, BsDayDataBean.Detail::class.java), emptySet(),
			"detailList")

	private val nullableIntAdapter: JsonAdapter<Int?> =
		moshi.adapter(Int::class.javaObjectType, emptySet(), "level")

	/**
	 * Keys may come in any order. A missing key leaves its local null. A repeated key overwrites
	 * the earlier value. For {"level":2,"x":1,"level":3}, level ends as 3.
	 */
	override fun fromJson(reader: JsonReader): BsDayDataBean {
		var avgAfterMeal: Float? = null
		var avgBeforeMeal: Float? = null
		var desc: String? = null
		var detailList: List<BsDayDataBean.Detail>? = null
		var id: String? = null
		var level: Int? = null
		var lightSize: Int? = null
		var maxAfterMeal: Float? = null
		var maxBeforeMeal: Float? = null
		var moderateSize: Int? = null
		var recordDate: String? = null
		var severeSize: Int? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// selectName returns the key's index in options, or -1 for a name not in the table.
			when (reader.selectName(options)) {
				0 -> avgAfterMeal = nullableFloatAdapter.fromJson(reader)
				1 -> avgBeforeMeal = nullableFloatAdapter.fromJson(reader)
				2 -> desc = nullableStringAdapter.fromJson(reader)
				3 -> detailList = nullableListOfDetailAdapter.fromJson(reader)
				4 -> id = nullableStringAdapter.fromJson(reader)
				5 -> level = nullableIntAdapter.fromJson(reader)
				6 -> lightSize = nullableIntAdapter.fromJson(reader)
				7 -> maxAfterMeal = nullableFloatAdapter.fromJson(reader)
				8 -> maxBeforeMeal = nullableFloatAdapter.fromJson(reader)
				9 -> moderateSize = nullableIntAdapter.fromJson(reader)
				10 -> recordDate = nullableStringAdapter.fromJson(reader)
				11 -> severeSize = nullableIntAdapter.fromJson(reader)
				-1 -> {
					// Both calls are needed to move past the unknown name and its whole value,
					// including nested arrays or objects, before the next hasNext.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		// This fails if the object has not been fully consumed.
		reader.endObject()
		return BsDayDataBean(
			avgAfterMeal = avgAfterMeal,
			avgBeforeMeal = avgBeforeMeal,
			desc = desc,
			detailList = detailList,
			id = id,
			level = level,
			lightSize = lightSize,
			maxAfterMeal = maxAfterMeal,
			maxBeforeMeal = maxBeforeMeal,
			moderateSize = moderateSize,
			recordDate = recordDate,
			severeSize = severeSize
		)
	}

	/**
	 * All twelve names are always written. Whether a null property appears as null or is dropped
	 * depends on the writer's serializeNulls setting.
	 */
	override fun toJson(writer: JsonWriter, value_: BsDayDataBean?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("avgAfterMeal")
		nullableFloatAdapter.toJson(writer, value_.avgAfterMeal)
		writer.name("avgBeforeMeal")
		nullableFloatAdapter.toJson(writer, value_.avgBeforeMeal)
		writer.name("desc")
		nullableStringAdapter.toJson(writer, value_.desc)
		writer.name("detailList")
		nullableListOfDetailAdapter.toJson(writer, value_.detailList)
		writer.name("id")
		nullableStringAdapter.toJson(writer, value_.id)
		writer.name("level")
		nullableIntAdapter.toJson(writer, value_.level)
		writer.name("lightSize")
		nullableIntAdapter.toJson(writer, value_.lightSize)
		writer.name("maxAfterMeal")
		nullableFloatAdapter.toJson(writer, value_.maxAfterMeal)
		writer.name("maxBeforeMeal")
		nullableFloatAdapter.toJson(writer, value_.maxBeforeMeal)
		writer.name("moderateSize")
		nullableIntAdapter.toJson(writer, value_.moderateSize)
		writer.name("recordDate")
		nullableStringAdapter.toJson(writer, value_.recordDate)
		writer.name("severeSize")
		nullableIntAdapter.toJson(writer, value_.severeSize)
		writer.endObject()
	}

	/**
	 * 35 is only the builder's initial capacity. It has no effect on the result.
	 */
	override fun toString(): String {
		return StringBuilder(35).append("GeneratedJsonAdapter(").append("BsDayDataBean").append(')')
			.toString()
	}
}
