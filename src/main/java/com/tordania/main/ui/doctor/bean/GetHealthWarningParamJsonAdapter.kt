/*
 * Reads and writes GetHealthWarningParam as a JSON object with four string keys, sharing one
 * nullable string adapter. fromJson collects values into locals, skips unknown keys and builds the
 * param positionally; toJson writes the keys in a fixed order.
 */
package com.tordania.main.ui.doctor.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi code-gen adapter for [GetHealthWarningParam].
 */
class GetHealthWarningParamJsonAdapter(moshi: Moshi) : JsonAdapter<GetHealthWarningParam>()
	{

  /**
   * selectName yields 0 to 3 in this order, and both the when branches and the constructor call
   * depend on it.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("memberArchivesId", "memberId", "organizationId", "type")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(),
      "memberArchivesId")

  /**
   * 43 is the exact length: 21 for the prefix, 21 for the class name and 1 for the paren.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("GetHealthWarningParam").append(')')
  }

  override fun fromJson(reader: JsonReader): GetHealthWarningParam {
    // Missing keys stay null, and for a duplicated key the last value wins.
    var local_memberArchivesId: String? = null
    var local_memberId: String? = null
    var local_organizationId: String? = null
    var local_type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> local_memberArchivesId = this.stringAdapter.fromJson(reader)
        1 -> local_memberId = this.stringAdapter.fromJson(reader)
        2 -> local_organizationId = this.stringAdapter.fromJson(reader)
        3 -> local_type = this.stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // These positional arguments must stay in constructor order, or values land in the wrong
    // fields.
    return GetHealthWarningParam(
		local_memberArchivesId,
		local_memberId,
		local_organizationId,
		local_type)
  }

  override fun toJson(writer:JsonWriter, value_:GetHealthWarningParam?) {
    if (value_  == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null field values are passed to the writer, and its serializeNulls setting decides whether
    // their names appear.
    with(writer) {
		this.beginObject()
		this.name("memberArchivesId")
		this@GetHealthWarningParamJsonAdapter.stringAdapter.toJson(this, value_.memberArchivesId)
		this.name("memberId")
		this@GetHealthWarningParamJsonAdapter.stringAdapter.toJson(this, value_.memberId)
		this.name("organizationId")
		this@GetHealthWarningParamJsonAdapter.stringAdapter.toJson(this, value_.organizationId)
		this.name("type")
		this@GetHealthWarningParamJsonAdapter.stringAdapter.toJson(this, value_.type)
		this.endObject()
    }
  }
}
