/*
 * Converts InstitutionBean to and from a JSON object with the keys id, name and phone, using
 * Moshi's streaming reader and writer. fromJson gathers each known key into a local, skips any
 * other key, and builds the bean once the object closes. toJson writes the three keys back in a
 * fixed order. id and name must be present and non-null, while phone may be absent or null.
 */
package com.tordania.user.ui.institution.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class InstitutionBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InstitutionBean>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "phone")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val phoneAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "phone")

  public override fun fromJson(reader: JsonReader): InstitutionBean = reader.run {
    var id: String? = null
    var name: String? = null
    var phone: String? = null
    beginObject()
    while (hasNext()) {
      when (selectName(options)) {
        // A JSON null for id or name throws at once, naming the key. A repeated key overwrites the
        // earlier value.
        0 -> id = stringAdapter.fromJson(this) ?: throw
            Util.unexpectedNull("id", "id", this)
        1 -> name = stringAdapter.fromJson(this) ?: throw
            Util.unexpectedNull("name", "name", this)
        2 -> phone = phoneAdapter.fromJson(this)
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    // Absent keys are checked only after the whole object is read, so a JSON null and a missing
    // key give different errors.
    InstitutionBean(
        id = id ?: throw Util.missingProperty("id", "id", this),
        name = name ?: throw Util.missingProperty("name", "name", this),
        phone = phone
    )
  }

  public override fun toJson(writer: JsonWriter, value_: InstitutionBean?): Unit = writer.run {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    beginObject()
    name("id")
    stringAdapter.toJson(this, value_.id)
    name("name")
    stringAdapter.toJson(this, value_.name)
    name("phone")
    phoneAdapter.toJson(this, value_.phone)
    endObject()
  }

  /**
   * Capacity 37 is the exact length of the result: 21 for the prefix, 15 for the type name and 1
   * for the closing parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("InstitutionBean").append(')') }
}
