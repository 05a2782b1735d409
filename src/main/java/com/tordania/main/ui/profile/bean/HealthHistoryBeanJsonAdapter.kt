/*
 * Converts HealthHistoryBean to and from a flat JSON object of 33 string members using Moshi.
 * fromJson reads the object's members once. It matches each name against the options table by
 * index, decodes the value through the one shared String adapter into a local, and builds the bean
 * from those locals once the object closes. toJson writes the same 33 names back in table order,
 * each followed by its bean property. The options list, the when branches and the toJson
 * name/value pairs must stay aligned, because the index selectName returns is the only link
 * between a JSON key and a field.
 */
package com.tordania.main.ui.profile.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Uses the Moshi instance only to look up the String adapter once at construction; both fields are
 * read-only, so one instance can decode and encode any number of beans.
 */
class HealthHistoryBeanJsonAdapter(moshi: Moshi) : JsonAdapter<HealthHistoryBean>() {
  /**
   * Position i in this table is the branch number selectName returns for that key: 'archivesId' is
   * 0, 'id' is 19 and 'toiletType_cn' is 32. Inserting or reordering a name shifts every later
   * index, and the when block must be changed to match. Keys ending in _cn map to properties
   * ending in Cn.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("archivesId",
      "bloodTransfusionHistoryJson", "disabilityHistory", "disabilityHistory_cn", "drinkType",
      "drinkType_cn", "exposeHistory", "exposeHistory_cn", "familyHistoryChild",
      "familyHistoryChild_cn", "familyHistoryFather", "familyHistoryFather_cn",
      "familyHistoryMother", "familyHistoryMother_cn", "familyHistorySiblings",
      "familyHistorySiblings_cn", "fuelType", "fuelType_cn", "heredityHistory", "id",
      "illnessHistoryJson", "illnessHistoryJson_cn", "injuredHistory", "kitchenVentilateMachine",
      "kitchenVentilateMachine_cn", "medicineAllergyHistory", "medicineAllergyHistory_cn",
      "occupationalHazardFactorsJson", "poultryPen", "poultryPen_cn", "surgeryHistoryJson",
      "toiletType", "toiletType_cn")

  /**
   * One adapter serves all 33 properties; the trailing 'archivesId' is only the property name
   * Moshi uses when describing a failed adapter lookup, and it does not limit which fields this
   * adapter decodes.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "archivesId")

  /**
   * Each local starts as null and is set only when its key appears. A missing key therefore leaves
   * that property null, and an empty object {} yields a bean with all 33 properties null; no key
   * is required.
   */
  override fun fromJson(reader: JsonReader): HealthHistoryBean {
    // Throws if the next token is not the start of an object, so a JSON array or bare string
    // cannot be read as a bean.
    reader.beginObject()
    var archivesId: String? = null
    var bloodTransfusionHistoryJson: String? = null
    var disabilityHistory: String? = null
    var disabilityHistoryCn: String? = null
    var drinkType: String? = null
    var drinkTypeCn: String? = null
    var exposeHistory: String? = null
    var exposeHistoryCn: String? = null
    var familyHistoryChild: String? = null
    var familyHistoryChildCn: String? = null
    var familyHistoryFather: String? = null
    var familyHistoryFatherCn: String? = null
    var familyHistoryMother: String? = null
    var familyHistoryMotherCn: String? = null
    var familyHistorySiblings: String? = null
    var familyHistorySiblingsCn: String? = null
    var fuelType: String? = null
    var fuelTypeCn: String? = null
    var heredityHistory: String? = null
    // The JSON key 'id' is collected here and passed to the bean's id parameter.
    var recordId: String? = null
    var illnessHistoryJson: String? = null
    var illnessHistoryJsonCn: String? = null
    var injuredHistory: String? = null
    var kitchenVentilateMachine: String? = null
    var kitchenVentilateMachineCn: String? = null
    var medicineAllergyHistory: String? = null
    var medicineAllergyHistoryCn: String? = null
    var occupationalHazardFactorsJson: String? = null
    var poultryPen: String? = null
    var poultryPenCn: String? = null
    var surgeryHistoryJson: String? = null
    var toiletType: String? = null
    var toiletTypeCn: String? = null
    // Member order in the input does not matter. If a key appears twice, the later value
    // overwrites the earlier one: {'drinkType':'1','drinkType':'2'} leaves drinkType as '2'.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // selectName does not consume an unmatched name, so both the name and its value must be
          // skipped; otherwise the next selectName would find the reader sitting on a value.
          reader.skipName()
          reader.skipValue()
        }
        // Each branch consumes exactly one value; an object or array in a string slot makes the
        // String adapter throw, aborting the whole bean rather than just that field.
        0 -> archivesId = stringAdapter.fromJson(reader)
        1 -> bloodTransfusionHistoryJson = stringAdapter.fromJson(reader)
        2 -> disabilityHistory = stringAdapter.fromJson(reader)
        3 -> disabilityHistoryCn = stringAdapter.fromJson(reader)
        4 -> drinkType = stringAdapter.fromJson(reader)
        5 -> drinkTypeCn = stringAdapter.fromJson(reader)
        6 -> exposeHistory = stringAdapter.fromJson(reader)
        7 -> exposeHistoryCn = stringAdapter.fromJson(reader)
        8 -> familyHistoryChild = stringAdapter.fromJson(reader)
        9 -> familyHistoryChildCn = stringAdapter.fromJson(reader)
        10 -> familyHistoryFather = stringAdapter.fromJson(reader)
        11 -> familyHistoryFatherCn = stringAdapter.fromJson(reader)
        12 -> familyHistoryMother = stringAdapter.fromJson(reader)
        13 -> familyHistoryMotherCn = stringAdapter.fromJson(reader)
        14 -> familyHistorySiblings = stringAdapter.fromJson(reader)
        15 -> familyHistorySiblingsCn = stringAdapter.fromJson(reader)
        16 -> fuelType = stringAdapter.fromJson(reader)
        17 -> fuelTypeCn = stringAdapter.fromJson(reader)
        18 -> heredityHistory = stringAdapter.fromJson(reader)
        19 -> recordId = stringAdapter.fromJson(reader)
        20 -> illnessHistoryJson = stringAdapter.fromJson(reader)
        21 -> illnessHistoryJsonCn = stringAdapter.fromJson(reader)
        22 -> injuredHistory = stringAdapter.fromJson(reader)
        23 -> kitchenVentilateMachine = stringAdapter.fromJson(reader)
        24 -> kitchenVentilateMachineCn = stringAdapter.fromJson(reader)
        25 -> medicineAllergyHistory = stringAdapter.fromJson(reader)
        26 -> medicineAllergyHistoryCn = stringAdapter.fromJson(reader)
        27 -> occupationalHazardFactorsJson = stringAdapter.fromJson(reader)
        28 -> poultryPen = stringAdapter.fromJson(reader)
        29 -> poultryPenCn = stringAdapter.fromJson(reader)
        30 -> surgeryHistoryJson = stringAdapter.fromJson(reader)
        31 -> toiletType = stringAdapter.fromJson(reader)
        32 -> toiletTypeCn = stringAdapter.fromJson(reader)
      }
    }
    // Consumes the closing brace so that a caller reading an enclosing array or object continues
    // at the next token.
    reader.endObject()
    // Named arguments bind each local to its constructor parameter, so this list's order need not
    // follow the options table.
    return HealthHistoryBean(
        archivesId = archivesId,
        bloodTransfusionHistoryJson = bloodTransfusionHistoryJson,
        disabilityHistory = disabilityHistory,
        disabilityHistoryCn = disabilityHistoryCn,
        drinkType = drinkType,
        drinkTypeCn = drinkTypeCn,
        exposeHistory = exposeHistory,
        exposeHistoryCn = exposeHistoryCn,
        familyHistoryChild = familyHistoryChild,
        familyHistoryChildCn = familyHistoryChildCn,
        familyHistoryFather = familyHistoryFather,
        familyHistoryFatherCn = familyHistoryFatherCn,
        familyHistoryMother = familyHistoryMother,
        familyHistoryMotherCn = familyHistoryMotherCn,
        familyHistorySiblings = familyHistorySiblings,
        familyHistorySiblingsCn = familyHistorySiblingsCn,
        fuelType = fuelType,
        fuelTypeCn = fuelTypeCn,
        heredityHistory = heredityHistory,
        id = recordId,
        illnessHistoryJson = illnessHistoryJson,
        illnessHistoryJsonCn = illnessHistoryJsonCn,
        injuredHistory = injuredHistory,
        kitchenVentilateMachine = kitchenVentilateMachine,
        kitchenVentilateMachineCn = kitchenVentilateMachineCn,
        medicineAllergyHistory = medicineAllergyHistory,
        medicineAllergyHistoryCn = medicineAllergyHistoryCn,
        occupationalHazardFactorsJson = occupationalHazardFactorsJson,
        poultryPen = poultryPen,
        poultryPenCn = poultryPenCn,
        surgeryHistoryJson = surgeryHistoryJson,
        toiletType = toiletType,
        toiletTypeCn = toiletTypeCn
    )
  }

  /**
   * The parameter is nullable to fit the JsonAdapter signature, but a null bean is rejected;
   * callers that need JSON null must wrap this adapter with nullSafe(), as the message says.
   */
  override fun toJson(writer: JsonWriter, bean: HealthHistoryBean?) {
    if (bean == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Writes each name just before its value, using the same strings fromJson matches, so decoding
    // this output restores every non-null property to the same field.
    writer.beginObject()
    writer.name("archivesId")
    stringAdapter.toJson(writer, bean.archivesId)
    writer.name("bloodTransfusionHistoryJson")
    stringAdapter.toJson(writer, bean.bloodTransfusionHistoryJson)
    writer.name("disabilityHistory")
    stringAdapter.toJson(writer, bean.disabilityHistory)
    writer.name("disabilityHistory_cn")
    stringAdapter.toJson(writer, bean.disabilityHistoryCn)
    writer.name("drinkType")
    stringAdapter.toJson(writer, bean.drinkType)
    writer.name("drinkType_cn")
    stringAdapter.toJson(writer, bean.drinkTypeCn)
    writer.name("exposeHistory")
    stringAdapter.toJson(writer, bean.exposeHistory)
    writer.name("exposeHistory_cn")
    stringAdapter.toJson(writer, bean.exposeHistoryCn)
    writer.name("familyHistoryChild")
    stringAdapter.toJson(writer, bean.familyHistoryChild)
    writer.name("familyHistoryChild_cn")
    stringAdapter.toJson(writer, bean.familyHistoryChildCn)
    writer.name("familyHistoryFather")
    stringAdapter.toJson(writer, bean.familyHistoryFather)
    writer.name("familyHistoryFather_cn")
    stringAdapter.toJson(writer, bean.familyHistoryFatherCn)
    writer.name("familyHistoryMother")
    stringAdapter.toJson(writer, bean.familyHistoryMother)
    writer.name("familyHistoryMother_cn")
    stringAdapter.toJson(writer, bean.familyHistoryMotherCn)
    writer.name("familyHistorySiblings")
    stringAdapter.toJson(writer, bean.familyHistorySiblings)
    writer.name("familyHistorySiblings_cn")
    stringAdapter.toJson(writer, bean.familyHistorySiblingsCn)
    writer.name("fuelType")
    stringAdapter.toJson(writer, bean.fuelType)
    writer.name("fuelType_cn")
    stringAdapter.toJson(writer, bean.fuelTypeCn)
    writer.name("heredityHistory")
    stringAdapter.toJson(writer, bean.heredityHistory)
    // The id property is written under the key 'id', the counterpart of recordId in fromJson.
    writer.name("id")
    stringAdapter.toJson(writer, bean.id)
    writer.name("illnessHistoryJson")
    stringAdapter.toJson(writer, bean.illnessHistoryJson)
    writer.name("illnessHistoryJson_cn")
    stringAdapter.toJson(writer, bean.illnessHistoryJsonCn)
    writer.name("injuredHistory")
    stringAdapter.toJson(writer, bean.injuredHistory)
    writer.name("kitchenVentilateMachine")
    stringAdapter.toJson(writer, bean.kitchenVentilateMachine)
    writer.name("kitchenVentilateMachine_cn")
    stringAdapter.toJson(writer, bean.kitchenVentilateMachineCn)
    writer.name("medicineAllergyHistory")
    stringAdapter.toJson(writer, bean.medicineAllergyHistory)
    writer.name("medicineAllergyHistory_cn")
    stringAdapter.toJson(writer, bean.medicineAllergyHistoryCn)
    writer.name("occupationalHazardFactorsJson")
    stringAdapter.toJson(writer, bean.occupationalHazardFactorsJson)
    writer.name("poultryPen")
    stringAdapter.toJson(writer, bean.poultryPen)
    writer.name("poultryPen_cn")
    stringAdapter.toJson(writer, bean.poultryPenCn)
    writer.name("surgeryHistoryJson")
    stringAdapter.toJson(writer, bean.surgeryHistoryJson)
    writer.name("toiletType")
    stringAdapter.toJson(writer, bean.toiletType)
    writer.name("toiletType_cn")
    stringAdapter.toJson(writer, bean.toiletTypeCn)
    writer.endObject()
  }

  /**
   * The capacity 39 is exactly the length of the built text
   * 'GeneratedJsonAdapter(HealthHistoryBean)': 21 characters for the prefix with its opening
   * parenthesis, 17 for the type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter(").append("HealthHistoryBean").append(')')
      }
}
