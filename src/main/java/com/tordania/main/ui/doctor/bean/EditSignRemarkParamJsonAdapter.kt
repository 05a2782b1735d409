/*
 * Maps EditSignRemarkParam to and from a two-key JSON object. One nullable string adapter handles
 * both fields, and unknown keys are skipped on read.
 */
package com.tordania.main.ui.doctor.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi code-gen adapter for [EditSignRemarkParam].
 */
class EditSignRemarkParamJsonAdapter(moshi: Moshi) : JsonAdapter<EditSignRemarkParam>() {

  /**
   * Index 0 is id and 1 is orderRemark, which must match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "orderRemark")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "id")

  /**
   * 41 is the exact length: 21 for the prefix, 19 for the class name and 1 for the paren.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("EditSignRemarkParam").append(')')
  }

  override fun fromJson(reader: JsonReader): EditSignRemarkParam {
    // Absent keys leave these null, and a repeated key keeps its last value.
    var local_id: String? = null
    var local_orderRemark: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> local_id = this.stringAdapter.fromJson(reader)
        1 -> local_orderRemark = this.stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // The arguments are positional, so they must follow the constructor order: id, then
    // orderRemark.
    return EditSignRemarkParam(local_id, local_orderRemark)
  }

  override fun toJson(writer:JsonWriter, value_:EditSignRemarkParam?) {
    // A null param throws here instead of being written as JSON null.
    if (value_  == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    with(writer) {
		this.beginObject()
		this.name("id")
		this@EditSignRemarkParamJsonAdapter.stringAdapter.toJson(this, value_.id)
		this.name("orderRemark")
		this@EditSignRemarkParamJsonAdapter.stringAdapter.toJson(this, value_.orderRemark)
		this.endObject()
    }
  }
}
