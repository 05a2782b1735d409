/*
 * Converts NewProfileParam to and from a JSON object with 32 known keys using Moshi. fromJson
 * reads each recognized key into a local through one of three shared value adapters and clears
 * that key's bit in an Int mask. After the object ends, a fully cleared mask calls the regular
 * constructor. Any remaining set bit sends construction through the Kotlin default-argument
 * constructor, found by reflection and cached in constructorRef, so missing keys get their
 * declared defaults. toJson writes every property under the same key names in the same order, and
 * the options order, the bit numbers and the reflective parameter list must stay aligned.
 */
package com.tordania.main.ui.profile.bean

import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * The Moshi instance is used only to look up the three value adapters while the fields are
 * initialized; it is not stored.
 */
class NewProfileParamJsonAdapter(
  moshi: Moshi
): JsonAdapter<NewProfileParam>() {
  /**
   * The position of each name is both the index selectName returns and the mask bit that key
   * clears, e.g. "birthday" is index 4 and bit 4. Inserting or reordering a name means renumbering
   * the when branches, the masks and the constructor parameter list together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("birthChestCircumference",
      "birthHeadCircumference", "birthLength", "birthWeight", "birthday", "bloodType", "dueDate",
      "education", "height", "hometown", "hometownAddress", "idcard", "marriage",
      "medicalTreatmentPayType", "mobile", "occupation", "residentType", "sex", "type", "name",
      "nickname", "username", "waistline", "weight", "workType", "address", "fatherName",
      "motherName", "nationality", "avatarUri", "nation", "birthCertificateNo")

  /**
   * One adapter serves all six Double properties; it is requested for the boxed type so a JSON
   * null reads as null instead of failing as a primitive.
   */
  private val doubleAdapter: JsonAdapter<Double?>
      = moshi.adapter(Double::class.javaObjectType, emptySet(), "birthChestCircumference")
  /**
   * Shared by all 24 String properties.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "birthday")
  /**
   * Shared by the two Int properties, marriage and sex, and boxed for the same null handling as
   * the Double adapter.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "marriage")

  @Volatile
  private var constructorRef: Constructor<NewProfileParam>? = null

  /**
   * Keys may arrive in any order, and a duplicate key overwrites the earlier value with its bit
   * already cleared; each local starts as null and is used as-is only once its bit has been
   * cleared.
   */
  override fun fromJson(reader: JsonReader): NewProfileParam {
    var birthChestCircumference: Double? = null
    var birthHeadCircumference: Double? = null
    var birthLength: Double? = null
    var birthWeight: Double? = null
    var birthday: String? = null
    var bloodType: String? = null
    var dueDate: String? = null
    var education: String? = null
    var height: Double? = null
    var hometown: String? = null
    var hometownAddress: String? = null
    var idcard: String? = null
    var marriage: Int? = null
    var medicalTreatmentPayType: String? = null
    var mobile: String? = null
    var occupation: String? = null
    var residentType: String? = null
    var sex: Int? = null
    var type: String? = null
    var name: String? = null
    var nickname: String? = null
    var username: String? = null
    var waistline: String? = null
    var weight: Double? = null
    var workType: String? = null
    var address: String? = null
    var fatherName: String? = null
    var motherName: String? = null
    var nationality: String? = null
    var avatarUri: String? = null
    var nation: String? = null
    var birthCertificateNo: String? = null
    // Starts with all 32 bits set, so every property begins marked as absent; bit i belongs to
    // option index i.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null still clears the bit below, so the property receives null rather
          // than its declared default.
          birthChestCircumference = doubleAdapter.fromJson(reader)
          // 0xfffffffe.toInt() is ~1 and clears bit 0; each later branch clears the next bit. With
          // only "birthday" (bit 4, mask 0xffffffef) and "sex" (bit 17) present, mask0 ends as
          // 0xfffdffef, which is non-zero.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          birthHeadCircumference = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          birthLength = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          birthWeight = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          birthday = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          bloodType = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          dueDate = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          education = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          height = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          hometown = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          hometownAddress = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          idcard = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          marriage = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          medicalTreatmentPayType = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          mobile = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          occupation = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          residentType = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          sex = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          type = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          nickname = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          username = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          waistline = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          weight = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          workType = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          address = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          fatherName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          motherName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
          nationality = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> {
          avatarUri = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xdfffffff.toInt()
        }
        30 -> {
          nation = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xbfffffff.toInt()
        }
        31 -> {
          birthCertificateNo = stringAdapter.fromJson(reader)
          // Bit 31 is the sign bit and the last bit of the Int mask; 0x7fffffff already fits in an
          // Int, so no conversion is needed.
          mask0 = mask0 and 0x7fffffff
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so the name and then its whole value,
          // whether object, array or scalar, are skipped before the loop continues.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so an enclosing adapter continues after this object.
    reader.endObject()
    // Zero means all 32 keys were present, so no defaults are needed and the ordinary constructor
    // runs without reflection.
    if (mask0 == 0) {
      return NewProfileParam(
        birthChestCircumference = birthChestCircumference,
        birthHeadCircumference = birthHeadCircumference,
        birthLength = birthLength,
        birthWeight = birthWeight,
        birthday = birthday,
        bloodType = bloodType,
        dueDate = dueDate,
        education = education,
        height = height,
        hometown = hometown,
        hometownAddress = hometownAddress,
        idcard = idcard,
        marriage = marriage,
        medicalTreatmentPayType = medicalTreatmentPayType,
        mobile = mobile,
        occupation = occupation,
        residentType = residentType,
        sex = sex,
        type = type,
        name = name,
        nickname = nickname,
        username = username,
        waistline = waistline,
        weight = weight,
        workType = workType,
        address = address,
        fatherName = fatherName,
        motherName = motherName,
        nationality = nationality,
        avatarUri = avatarUri,
        nation = nation,
        birthCertificateNo = birthCertificateNo
          )
    } else {
      // The synthetic constructor takes the 32 properties in declaration order, then the int mask
      // and a DefaultConstructorMarker; a set bit makes it ignore the passed value and use that
      // parameter's default. The types must match NewProfileParam's properties exactly, or
      // getDeclaredConstructor throws NoSuchMethodException.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<NewProfileParam> =
            this.constructorRef ?: NewProfileParam::class.java.getDeclaredConstructor(
            Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
            Double::class.javaObjectType, String::class.java, String::class.java,
            String::class.java, String::class.java, Double::class.javaObjectType,
            String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.javaObjectType, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, Double::class.javaObjectType,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
        ).also { this.constructorRef = it }
      // Absent properties are passed as null here but replaced by defaults because their bits stay
      // set in mask0, and the marker argument is always null. Reflection exceptions from
      // newInstance are not caught.
      return localConstructor.newInstance(
          birthChestCircumference,
          birthHeadCircumference,
          birthLength,
          birthWeight,
          birthday,
          bloodType,
          dueDate,
          education,
          height,
          hometown,
          hometownAddress,
          idcard,
          marriage,
          medicalTreatmentPayType,
          mobile,
          occupation,
          residentType,
          sex,
          type,
          name,
          nickname,
          username,
          waistline,
          weight,
          workType,
          address,
          fatherName,
          motherName,
          nationality,
          avatarUri,
          nation,
          birthCertificateNo,
          mask0,
          null, // DefaultConstructorMarker
              )
    }
  }

  /**
   * A null value throws instead of writing JSON null; callers that want null output use the
   * nullSafe wrapper named in the message.
   */
  override fun toJson(writer: JsonWriter, value_: NewProfileParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Writes all 32 names in the options order. A null property goes through the value adapter's
    // null handling, so whether its name appears depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("birthChestCircumference")
    doubleAdapter.toJson(writer, value_.birthChestCircumference)
    writer.name("birthHeadCircumference")
    doubleAdapter.toJson(writer, value_.birthHeadCircumference)
    writer.name("birthLength")
    doubleAdapter.toJson(writer, value_.birthLength)
    writer.name("birthWeight")
    doubleAdapter.toJson(writer, value_.birthWeight)
    writer.name("birthday")
    stringAdapter.toJson(writer, value_.birthday)
    writer.name("bloodType")
    stringAdapter.toJson(writer, value_.bloodType)
    writer.name("dueDate")
    stringAdapter.toJson(writer, value_.dueDate)
    writer.name("education")
    stringAdapter.toJson(writer, value_.education)
    writer.name("height")
    doubleAdapter.toJson(writer, value_.height)
    writer.name("hometown")
    stringAdapter.toJson(writer, value_.hometown)
    writer.name("hometownAddress")
    stringAdapter.toJson(writer, value_.hometownAddress)
    writer.name("idcard")
    stringAdapter.toJson(writer, value_.idcard)
    writer.name("marriage")
    integerAdapter.toJson(writer, value_.marriage)
    writer.name("medicalTreatmentPayType")
    stringAdapter.toJson(writer, value_.medicalTreatmentPayType)
    writer.name("mobile")
    stringAdapter.toJson(writer, value_.mobile)
    writer.name("occupation")
    stringAdapter.toJson(writer, value_.occupation)
    writer.name("residentType")
    stringAdapter.toJson(writer, value_.residentType)
    writer.name("sex")
    integerAdapter.toJson(writer, value_.sex)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("nickname")
    stringAdapter.toJson(writer, value_.nickname)
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.name("waistline")
    stringAdapter.toJson(writer, value_.waistline)
    writer.name("weight")
    doubleAdapter.toJson(writer, value_.weight)
    writer.name("workType")
    stringAdapter.toJson(writer, value_.workType)
    writer.name("address")
    stringAdapter.toJson(writer, value_.address)
    writer.name("fatherName")
    stringAdapter.toJson(writer, value_.fatherName)
    writer.name("motherName")
    stringAdapter.toJson(writer, value_.motherName)
    writer.name("nationality")
    stringAdapter.toJson(writer, value_.nationality)
    writer.name("avatarUri")
    stringAdapter.toJson(writer, value_.avatarUri)
    writer.name("nation")
    stringAdapter.toJson(writer, value_.nation)
    writer.name("birthCertificateNo")
    stringAdapter.toJson(writer, value_.birthCertificateNo)
    writer.endObject()
  }

  /**
   * A capacity of 37 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 15 for
   * "NewProfileParam" and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("NewProfileParam").append(')')
  }
}
