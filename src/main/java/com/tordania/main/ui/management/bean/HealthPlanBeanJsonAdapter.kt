/*
 * Converts HealthPlanBean to and from JSON using Moshi's streaming reader and writer. The options
 * list maps each key to an index. fromJson collects values in locals by that index and builds the
 * bean once the object closes. toJson writes the same twelve keys in the same order. Both
 * directions reuse one String adapter and one Int adapter taken from the Moshi instance passed to
 * the constructor.
 */
package com.tordania.main.ui.management.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class HealthPlanBeanJsonAdapter(moshi: Moshi) : JsonAdapter<HealthPlanBean>() {
	/**
	 * The index of each name here must match the case numbers in fromJson. For example,
	 * "isTemplate" is index 3, which the Int adapter reads. Reordering this list without
	 * renumbering the cases would put values in the wrong fields.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("createByName", "foodTemplate", "id", "isTemplate", "memberArchivesId", "organizationId", "psychologyTemplate", "sportTemplate", "status", "templateName", "workStatus", "createTime")

	/**
	 * Shared by all eight text fields; a JSON null gives null.
	 */
	private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "createByName")

	/**
	 * Boxed Int type so nullable values are allowed; used for isTemplate, status and workStatus.
	 */
	private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "isTemplate")



	/**
	 * Fields stay null unless their key appears. A repeated key keeps its last value. A
	 * non-integer in an Int field makes the read throw.
	 */
	@Throws(IOException::class)
	override fun fromJson(reader: JsonReader): HealthPlanBean {
		var createByName : String? = null
		var foodTemplate : String? = null
		var id : String? = null
		var isTemplate : Int? = null
		var memberArchivesId : String? = null
		var organizationId : String? = null
		var psychologyTemplate : String? = null
		var sportTemplate : String? = null
		var status : Int? = null
		var templateName : String? = null
		var workStatus : Int? = null
		var createTime : String? = null
		reader.beginObject()
		while (reader.hasNext()) {
            // Matches the next key against the options list without decoding it to a new String
            // when it is one of the known keys.
            when(reader.selectName(options)){
                    
                    0 -> createByName = stringAdapter.fromJson(reader)
                    1 -> foodTemplate = stringAdapter.fromJson(reader)
                    2 -> id = stringAdapter.fromJson(reader)
                    3 -> isTemplate = integerAdapter.fromJson(reader)
                    4 -> memberArchivesId = stringAdapter.fromJson(reader)
                    5 -> organizationId = stringAdapter.fromJson(reader)
                    6 -> psychologyTemplate = stringAdapter.fromJson(reader)
                    7 -> sportTemplate = stringAdapter.fromJson(reader)
                    8 -> status = integerAdapter.fromJson(reader)
                    9 -> templateName = stringAdapter.fromJson(reader)
                    10 -> workStatus = integerAdapter.fromJson(reader)
                    11 -> createTime = stringAdapter.fromJson(reader)
                    -1 -> {
                        // selectName returns -1 without consuming an unknown name, so both the
                        // name and its value must be skipped to keep the reader aligned.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
        }
		reader.endObject()

		// Built only after endObject, so every key has been seen.
		return HealthPlanBean(createByName = createByName, foodTemplate = foodTemplate, id = id, isTemplate = isTemplate, memberArchivesId = memberArchivesId, organizationId = organizationId, psychologyTemplate = psychologyTemplate, sportTemplate = sportTemplate, status = status, templateName = templateName, workStatus = workStatus, createTime = createTime)
		}

	@Throws(IOException::class)
	override fun toJson(writer: JsonWriter, value_: HealthPlanBean?) {
		// A null bean is rejected rather than written; callers wrap the adapter with nullSafe() to
		// allow it.
		if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("createByName")
		stringAdapter.toJson(writer, value_.createByName)

		writer.name("foodTemplate")
		stringAdapter.toJson(writer, value_.foodTemplate)

		writer.name("id")
		stringAdapter.toJson(writer, value_.id)

		writer.name("isTemplate")
		integerAdapter.toJson(writer, value_.isTemplate)

		writer.name("memberArchivesId")
		stringAdapter.toJson(writer, value_.memberArchivesId)

		writer.name("organizationId")
		stringAdapter.toJson(writer, value_.organizationId)

		writer.name("psychologyTemplate")
		stringAdapter.toJson(writer, value_.psychologyTemplate)

		writer.name("sportTemplate")
		stringAdapter.toJson(writer, value_.sportTemplate)

		writer.name("status")
		integerAdapter.toJson(writer, value_.status)

		writer.name("templateName")
		stringAdapter.toJson(writer, value_.templateName)

		writer.name("workStatus")
		integerAdapter.toJson(writer, value_.workStatus)

		writer.name("createTime")
		stringAdapter.toJson(writer, value_.createTime)

		writer.endObject()
	}

	/**
	 * The initial capacity of 36 exactly fits the label: 20 + 1 + 14 + 1 characters.
	 */
	override fun toString(): String = buildString(36) {
		append("GeneratedJsonAdapter(").append("HealthPlanBean").append(')')
	}
}
