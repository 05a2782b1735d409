/*
 * Converts DoctorProfileBean to and from a JSON object, with one shared nullable string adapter
 * for all four fields. fromJson collects values into locals and then builds the bean, while toJson
 * writes the keys in a fixed order.
 */
package com.tordania.main.ui.doctor.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi code-gen adapter for [DoctorProfileBean].
 */
class DoctorProfileBeanJsonAdapter(moshi: Moshi) : JsonAdapter<DoctorProfileBean>() {

  /**
   * selectName returns a key's index in this list, so the when branches in fromJson must keep the
   * same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avatar",
      "briefInfo", "doctorId", "majorIn")

  /**
   * One adapter, looked up once, serves all four string fields.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(),
      "avatar")

  /**
   * Capacity 39 is the exact length: 21 for the prefix, 17 for the class name and 1 for the
   * closing paren.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("DoctorProfileBean").append(')')
  }

  override fun fromJson(reader: JsonReader): DoctorProfileBean {
    // A key missing from the input leaves its field null, and a repeated key keeps its last value.
    var local_avatar: String? = null
    var local_briefInfo: String? = null
    var local_doctorId: String? = null
    var local_majorIn: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> local_avatar = this.stringAdapter.fromJson(reader)
        1 -> local_briefInfo = this.stringAdapter.fromJson(reader)
        2 -> local_doctorId = this.stringAdapter.fromJson(reader)
        3 -> local_majorIn = this.stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Named arguments keep each value in its field even if the constructor order changes.
    return DoctorProfileBean(
            avatar = local_avatar,
            briefInfo = local_briefInfo,
            doctorId = local_doctorId,
            majorIn = local_majorIn
    )
  }

  override fun toJson(writer: JsonWriter, value_: DoctorProfileBean?) {
    if (value_  == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four names are emitted in the same order every time; whether a null value appears
    // depends on the writer's serializeNulls setting.
    with(writer) {
		this.beginObject()
		this.name("avatar")
		this@DoctorProfileBeanJsonAdapter.stringAdapter.toJson(this, value_.avatar)
		this.name("briefInfo")
		this@DoctorProfileBeanJsonAdapter.stringAdapter.toJson(this, value_.briefInfo)
		this.name("doctorId")
		this@DoctorProfileBeanJsonAdapter.stringAdapter.toJson(this, value_.doctorId)
		this.name("majorIn")
		this@DoctorProfileBeanJsonAdapter.stringAdapter.toJson(this, value_.majorIn)
		this.endObject()
    }
  }
}
