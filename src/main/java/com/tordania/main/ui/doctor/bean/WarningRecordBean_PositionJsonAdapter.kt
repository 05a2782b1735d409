/*
 * Converts between JSON objects and WarningRecordBean.Position values using Moshi's streaming
 * reader and writer. The constructor fetches one shared adapter from the given Moshi instance for
 * each value type: String, boxed Int, and a list of SignDoctor. Both directions then send every
 * field through those adapters. Reading matches each key to a slot in a fixed name table, collects
 * values into locals and builds the Position only after the whole object has been consumed.
 * Writing emits all thirty keys in one fixed order.
 */
package com.tordania.main.ui.doctor.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class WarningRecordBean_PositionJsonAdapter(
  moshi: Moshi
  ) : JsonAdapter<WarningRecordBean.Position>() {
  /**
   * This is the key table for selectName, and a key's position here is the number its when branch
   * in fromJson tests. For example, "deviceBrand" sits at index 5, so it lands in branch 5 and is
   * read as an Int. Inserting or reordering names shifts every later index and sends values into
   * the wrong locals without any error.
   */
  @JvmField
  public val options: Options = Options.of("airPressure", "airSensorAltitude", "altitude",
      "baseStation", "dataTimestamp", "deviceBrand", "deviceId", "deviceMac", "deviceType",
      "gpsAvailable", "gpsDirection", "id", "idcard", "latitude", "latitudedirection",
      "locationDesc", "longitude", "longitudeDirection", "memberArchivesId", "memberId",
      "memberName", "organizationId", "phoneNumber", "positionAddress", "recordMode", "sex",
      "signDoctors", "source", "tenantCode", "wifiSsidList")


  @JvmField
  public val stringAdapter: JsonAdapter<String?>
  @JvmField
  public val intAdapter: JsonAdapter<Int?>
  /**
   * Reads and writes the whole signDoctors array, while each entry goes through whatever adapter
   * moshi supplies for SignDoctor.
   */
  @JvmField
  public val signDoctorsAdapter: JsonAdapter<List<WarningRecordBean.Position.SignDoctor>?>

  init {
    // No qualifier annotations apply to any field, so every lookup uses the plain type.
    val types: Set<Annotation> = emptySet()
    this.stringAdapter = moshi.adapter(String::class.java, types, "airPressure")
    // Int::class.javaObjectType asks for the boxed Integer type, which matches the nullable Int?
    // fields this adapter fills; deviceBrand is only the first of its four users.
    this.intAdapter = moshi.adapter(Int::class.javaObjectType, types, "deviceBrand")

    // MutableList::class.java is java.util.List, so this builds the type List<SignDoctor> for the
    // lookup.
    val type3 = Types.newParameterizedType(MutableList::class.java, WarningRecordBean.Position.SignDoctor::class.java)
    this.signDoctorsAdapter = moshi.adapter(type3, types, "signDoctors")
  }

  /**
   * Every local starts null, so a key missing from the input leaves that property null in the
   * result. A key that appears twice keeps its last value, because each branch simply reassigns.
   */
  override fun fromJson(reader: JsonReader): WarningRecordBean.Position {
    var airPressure: String? = null
    var airSensorAltitude: String? = null
    var altitude: String? = null
    var baseStation: String? = null
    var dataTimestamp: String? = null
    var deviceBrand: Int? = null
    var deviceId: String? = null
    var deviceMac: String? = null
    var deviceType: Int? = null
    var gpsAvailable: String? = null
    var gpsDirection: String? = null
    var id: String? = null
    var idcard: String? = null
    var latitude: String? = null
    var latitudedirection: String? = null
    var locationDesc: String? = null
    var longitude: String? = null
    var longitudeDirection: String? = null
    var memberArchivesId: String? = null
    var memberId: String? = null
    var memberName: String? = null
    var organizationId: String? = null
    var phoneNumber: String? = null
    var positionAddress: String? = null
    var recordMode: Int? = null
    var sex: Int? = null
    var signDoctors: List<WarningRecordBean.Position.SignDoctor>? = null
    var source: Int? = null
    var tenantCode: String? = null
    var wifiSsidList: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matching key in options, or -1 for a key not in the
      // table; in the -1 case it does not consume the name.
      when (reader.selectName(this.options)) {
        0 ->
          airPressure = this.stringAdapter.fromJson(reader)
        1 ->
          airSensorAltitude = this.stringAdapter.fromJson(reader)
        2 ->
          altitude = this.stringAdapter.fromJson(reader)
        3 ->
          baseStation = this.stringAdapter.fromJson(reader)
        4 ->
          dataTimestamp = this.stringAdapter.fromJson(reader)
        5 ->
          deviceBrand = this.intAdapter.fromJson(reader)
        6 ->
          deviceId = this.stringAdapter.fromJson(reader)
        7 ->
          deviceMac = this.stringAdapter.fromJson(reader)
        8 ->
          deviceType = this.intAdapter.fromJson(reader)
        9 ->
          gpsAvailable = this.stringAdapter.fromJson(reader)
        10 ->
          gpsDirection = this.stringAdapter.fromJson(reader)
        11 ->
          id = this.stringAdapter.fromJson(reader)
        12 ->
          idcard = this.stringAdapter.fromJson(reader)
        13 ->
          latitude = this.stringAdapter.fromJson(reader)
        14 ->
          latitudedirection = this.stringAdapter.fromJson(reader)
        15 ->
          locationDesc = this.stringAdapter.fromJson(reader)
        16 ->
          longitude = this.stringAdapter.fromJson(reader)
        17 ->
          longitudeDirection = this.stringAdapter.fromJson(reader)
        18 ->
          memberArchivesId = this.stringAdapter.fromJson(reader)
        19 ->
          memberId = this.stringAdapter.fromJson(reader)
        20 ->
          memberName = this.stringAdapter.fromJson(reader)
        21 ->
          organizationId = this.stringAdapter.fromJson(reader)
        22 ->
          phoneNumber = this.stringAdapter.fromJson(reader)
        23 ->
          positionAddress = this.stringAdapter.fromJson(reader)
        24 ->
          recordMode = this.intAdapter.fromJson(reader)
        25 ->
          sex = this.intAdapter.fromJson(reader)
        // The nested array is consumed in full by signDoctorsAdapter before the loop asks for the
        // next key.
        26 ->
          signDoctors = this.signDoctorsAdapter.fromJson(reader)
        27 ->
          source = this.intAdapter.fromJson(reader)
        28 ->
          tenantCode = this.stringAdapter.fromJson(reader)
        29 ->
          wifiSsidList = this.stringAdapter.fromJson(reader)

        -1 -> {
          // Unknown keys are dropped here. skipName discards the unmatched name, then skipValue
          // discards its value, including any nested object or array, so the reader stays
          // positioned at the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace; without this call the caller's reader would be left inside this
    // object.
    reader.endObject()
    // Arguments are passed by position, in the order of the locals above, and must match
    // Position's constructor order. Neighbours of the same type, such as latitude and
    // latitudedirection, would swap without any error.
    return WarningRecordBean.Position(
        airPressure, airSensorAltitude, altitude, baseStation, dataTimestamp,
        deviceBrand, deviceId, deviceMac, deviceType, gpsAvailable,
        gpsDirection, id, idcard, latitude, latitudedirection, locationDesc,
        longitude, longitudeDirection, memberArchivesId, memberId, memberName,
        organizationId, phoneNumber, positionAddress, recordMode, sex,
        signDoctors, source, tenantCode, wifiSsidList)
  }

  override fun toJson(writer: JsonWriter, value_: WarningRecordBean.Position?) {
    // A null Position is rejected rather than written as JSON null; callers that may hold null
    // need the nullSafe() wrapper named in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Keys are always written in this order, whatever order they had when read. Null properties
    // are still passed on, and whether they appear in the output depends on the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("airPressure")
    this.stringAdapter.toJson(writer, value_.airPressure)
    writer.name("airSensorAltitude")
    this.stringAdapter.toJson(writer, value_.airSensorAltitude)
    writer.name("altitude")
    this.stringAdapter.toJson(writer, value_.altitude)
    writer.name("baseStation")
    this.stringAdapter.toJson(writer, value_.baseStation)
    writer.name("dataTimestamp")
    this.stringAdapter.toJson(writer, value_.dataTimestamp)
    writer.name("deviceBrand")
    this.intAdapter.toJson(writer, value_.deviceBrand)
    writer.name("deviceId")
    this.stringAdapter.toJson(writer, value_.deviceId)
    writer.name("deviceMac")
    this.stringAdapter.toJson(writer, value_.deviceMac)
    writer.name("deviceType")
    this.intAdapter.toJson(writer, value_.deviceType)
    writer.name("gpsAvailable")
    this.stringAdapter.toJson(writer, value_.gpsAvailable)
    writer.name("gpsDirection")
    this.stringAdapter.toJson(writer, value_.gpsDirection)
    writer.name("id")
    this.stringAdapter.toJson(writer, value_.id)
    writer.name("idcard")
    this.stringAdapter.toJson(writer, value_.idcard)
    writer.name("latitude")
    this.stringAdapter.toJson(writer, value_.latitude)
    writer.name("latitudedirection")
    this.stringAdapter.toJson(writer, value_.latitudedirection)
    writer.name("locationDesc")
    this.stringAdapter.toJson(writer, value_.locationDesc)
    writer.name("longitude")
    this.stringAdapter.toJson(writer, value_.longitude)
    writer.name("longitudeDirection")
    this.stringAdapter.toJson(writer, value_.longitudeDirection)
    writer.name("memberArchivesId")
    this.stringAdapter.toJson(writer, value_.memberArchivesId)
    writer.name("memberId")
    this.stringAdapter.toJson(writer, value_.memberId)
    writer.name("memberName")
    this.stringAdapter.toJson(writer, value_.memberName)
    writer.name("organizationId")
    this.stringAdapter.toJson(writer, value_.organizationId)
    writer.name("phoneNumber")
    this.stringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("positionAddress")
    this.stringAdapter.toJson(writer, value_.positionAddress)
    writer.name("recordMode")
    this.intAdapter.toJson(writer, value_.recordMode)
    writer.name("sex")
    this.intAdapter.toJson(writer, value_.sex)
    writer.name("signDoctors")
    this.signDoctorsAdapter.toJson(writer, value_.signDoctors)
    writer.name("source")
    this.intAdapter.toJson(writer, value_.source)
    writer.name("tenantCode")
    this.stringAdapter.toJson(writer, value_.tenantCode)
    writer.name("wifiSsidList")
    this.stringAdapter.toJson(writer, value_.wifiSsidList)
    writer.endObject()
  }

  /**
   * Yields GeneratedJsonAdapter(WarningRecordBean.Position), naming the type this adapter handles.
   */
  override fun toString(): String {
    val et : String ="WarningRecordBean.Position"
    return "GeneratedJsonAdapter($et)"
  }
}
