/*
 * Converts BsDayDataBean.Detail to and from JSON, and is used for each element of the outer bean's
 * detailList. fromJson reads the object's keys in any order into nullable locals, skips unknown
 * keys, and then builds a Detail. toJson writes all seven keys in a fixed order. The element
 * adapters come from Moshi once, when the adapter is constructed.
 */
package com.tordania.health.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BsDayDataBean_DetailJsonAdapter(moshi: Moshi) :
	JsonAdapter<BsDayDataBean.Detail>() {
	/**
	 * A name's index here must match its branch number in fromJson. For example, "meal" is 3.
	 */
	private val options: JsonReader.Options =
		JsonReader.Options.of("concentration", "id", "level", "meal", "recordMode", "recordTime",
			"remark")

	private val nullableFloatAdapter: JsonAdapter<Float?> =
		moshi.adapter(Float::class.javaObjectType, emptySet(), "concentration")

	private val nullableStringAdapter: JsonAdapter<String?> =
		moshi.adapter(String::class.java, emptySet(), "id")

	/**
	 * This single boxed-Int adapter serves level, meal and recordMode alike.
	 */
	private val nullableIntAdapter: JsonAdapter<Int?> =
		moshi.adapter(Int::class.javaObjectType, emptySet(), "level")

	/**
	 * An empty object {} yields a Detail with every property null. For a duplicated key, the last
	 * occurrence wins.
	 */
	override fun fromJson(reader: JsonReader): BsDayDataBean.Detail {
		var concentration: Float? = null
		var id: String? = null
		var level: Int? = null
		var meal: Int? = null
		var recordMode: Int? = null
		var recordTime: String? = null
		var remark: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> concentration = nullableFloatAdapter.fromJson(reader)
				1 -> id = nullableStringAdapter.fromJson(reader)
				2 -> level = nullableIntAdapter.fromJson(reader)
				3 -> meal = nullableIntAdapter.fromJson(reader)
				4 -> recordMode = nullableIntAdapter.fromJson(reader)
				5 -> recordTime = nullableStringAdapter.fromJson(reader)
				6 -> remark = nullableStringAdapter.fromJson(reader)
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return BsDayDataBean.Detail(
			concentration = concentration,
			id = id,
			level = level,
			meal = meal,
			recordMode = recordMode,
			recordTime = recordTime,
			remark = remark
		)
	}

	/**
	 * A null Detail is rejected here, not written as null. Callers wanting null output must wrap
	 * this adapter with nullSafe().
	 */
	override fun toJson(writer: JsonWriter, value_: BsDayDataBean.Detail?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("concentration")
		nullableFloatAdapter.toJson(writer, value_.concentration)
		writer.name("id")
		nullableStringAdapter.toJson(writer, value_.id)
		writer.name("level")
		nullableIntAdapter.toJson(writer, value_.level)
		writer.name("meal")
		nullableIntAdapter.toJson(writer, value_.meal)
		writer.name("recordMode")
		nullableIntAdapter.toJson(writer, value_.recordMode)
		writer.name("recordTime")
		nullableStringAdapter.toJson(writer, value_.recordTime)
		writer.name("remark")
		nullableStringAdapter.toJson(writer, value_.remark)
		writer.endObject()
	}

	/**
	 * 42 sets the builder's starting capacity only.
	 */
	override fun toString(): String {
		return StringBuilder(42).append("GeneratedJsonAdapter(").append("BsDayDataBean.Detail")
			.append(')')
			.toString()
	}
}
