/*
 * Reads and writes DeleteCategoryMsgParam as JSON with Moshi streaming calls. Both fields are
 * required. fromJson throws when a key holds null, and it throws again after the object ends if a
 * key was absent. Unknown keys are skipped, and toJson writes categoryArray, then userId.
 */
package com.tordania.main.ui.message.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DeleteCategoryMsgParamJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteCategoryMsgParam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("categoryArray", "userId")

  /**
   * The element type is the boxed Integer, so this adapter reads a JSON array of numbers into a
   * List<Int>.
   */
  private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Int::class.javaObjectType), emptySet(), "categoryArray")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  override fun fromJson(reader: JsonReader): DeleteCategoryMsgParam {
    reader.beginObject()
    var categoryArray: List<Int>? = null
    var userId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails at once, with the reader's current path, before the missing-key
        // check is reached.
        0 -> categoryArray = listOfIntAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("categoryArray", "categoryArray", reader)
        1 -> userId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("userId", "userId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked only after endObject, so {"userId":"a"} reads to the end and then fails
    // on categoryArray.
    return DeleteCategoryMsgParam(
        categoryArray = categoryArray ?: throw Util.missingProperty("categoryArray",
            "categoryArray", reader),
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeleteCategoryMsgParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categoryArray")
    listOfIntAdapter.toJson(writer, value_.categoryArray)
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }

  /**
   * 44 is 21 characters of prefix, plus 22 for "DeleteCategoryMsgParam", plus 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("DeleteCategoryMsgParam").append(')')
    }
}
