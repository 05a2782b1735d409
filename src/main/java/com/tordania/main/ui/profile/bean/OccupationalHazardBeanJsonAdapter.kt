/*
 * Reads and writes OccupationalHazardBean as a JSON object with four string keys through one
 * shared string adapter; the key "occupation_hazard" maps to the occupationHazard property. Absent
 * keys stay null and unknown keys are skipped, and the constructor is called directly, with no
 * mask or reflection.
 */
package com.tordania.main.ui.profile.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OccupationalHazardBeanJsonAdapter(
  moshi: Moshi
): JsonAdapter<OccupationalHazardBean>() {
  /**
   * The index order here must match the when branches below, from 0 for hazards to 3 for workTime.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hazards", "occupation_hazard",
      "profession", "workTime")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "hazards")

  override fun fromJson(reader: JsonReader): OccupationalHazardBean {
    var hazards: String? = null
    var occupationHazard: String? = null
    var profession: String? = null
    var workTime: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> hazards = stringAdapter.fromJson(reader)
        1 -> occupationHazard = stringAdapter.fromJson(reader)
        2 -> profession = stringAdapter.fromJson(reader)
        3 -> workTime = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OccupationalHazardBean(
        hazards = hazards,
        occupationHazard = occupationHazard,
        profession = profession,
        workTime = workTime
    )
  }

  /**
   * A null bean throws rather than writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: OccupationalHazardBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hazards")
    stringAdapter.toJson(writer, value_.hazards)
    writer.name("occupation_hazard")
    stringAdapter.toJson(writer, value_.occupationHazard)
    writer.name("profession")
    stringAdapter.toJson(writer, value_.profession)
    writer.name("workTime")
    stringAdapter.toJson(writer, value_.workTime)
    writer.endObject()
  }

  /**
   * A capacity of 44 is the exact length: 21 for "GeneratedJsonAdapter(", 22 for
   * "OccupationalHazardBean" and 1 for ")".
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("OccupationalHazardBean").append(')')
  }
}
