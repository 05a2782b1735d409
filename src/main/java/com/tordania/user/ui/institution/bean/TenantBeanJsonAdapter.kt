/*
 * Maps TenantBean to and from a JSON object with six required keys. The four String properties
 * share stringAdapter, while id and status use the long and int adapters. fromJson reads keys in
 * any order into nullable locals and skips unrecognized ones. It checks for absent keys only after
 * the object is closed. toJson writes all six keys in declaration order.
 */
package com.tordania.user.ui.institution.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TenantBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TenantBean>() {
  /**
   * The order here fixes the indices that selectName returns, so it must match the branches of the
   * when in fromJson: 0 is code and 5 is systemType.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "id", "name", "status",
      "systemName", "systemType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

  public override fun fromJson(reader: JsonReader): TenantBean = reader.run {
    var code: String? = null
    var id: Long? = null
    var name: String? = null
    var status: Int? = null
    var systemName: String? = null
    var systemType: String? = null
    beginObject()
    while (hasNext()) {
      when (selectName(options)) {
        0 -> code = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("code", "code", this)
        // A key that appears twice keeps its last value, because each branch just reassigns the
        // local.
        1 -> id = longAdapter.fromJson(this) ?: throw Util.unexpectedNull("id", "id", this)
        2 -> name = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull("name", "name", this)
        3 -> status = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("status", "status", this)
        4 -> systemName = stringAdapter.fromJson(this) ?: throw
            Util.unexpectedNull("systemName", "systemName", this)
        5 -> systemType = stringAdapter.fromJson(this) ?: throw
            Util.unexpectedNull("systemType", "systemType", this)
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    // Every property is checked here. An object that lacks, say, systemType fails with an error
    // naming that key, even when the other five were read.
    TenantBean(
        code = code ?: throw Util.missingProperty("code", "code", this),
        id = id ?: throw Util.missingProperty("id", "id", this),
        name = name ?: throw Util.missingProperty("name", "name", this),
        status = status ?: throw Util.missingProperty("status", "status", this),
        systemName = systemName ?: throw Util.missingProperty("systemName", "systemName", this),
        systemType = systemType ?: throw Util.missingProperty("systemType", "systemType", this)
    )
  }

  /**
   * Null input throws instead of writing a JSON null. Callers that need nullable output wrap this
   * adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: TenantBean?): Unit = writer.run {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    beginObject()
    name("code")
    stringAdapter.toJson(this, value_.code)
    name("id")
    longAdapter.toJson(this, value_.id)
    name("name")
    stringAdapter.toJson(this, value_.name)
    name("status")
    intAdapter.toJson(this, value_.status)
    name("systemName")
    stringAdapter.toJson(this, value_.systemName)
    name("systemType")
    stringAdapter.toJson(this, value_.systemType)
    endObject()
  }

  /**
   * 32 is the exact length of GeneratedJsonAdapter(TenantBean): 21 + 10 + 1.
   */
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("TenantBean").append(')') }
}
