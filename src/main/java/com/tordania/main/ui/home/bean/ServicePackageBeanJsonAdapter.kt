/*
 * Maps a JSON object to and from ServicePackageBean with Moshi. Four nullable adapters, for
 * strings, doubles, integers and a list of strings, are built once from the Moshi instance and
 * shared by all seventeen fields of their type. fromJson resolves each key to a branch index
 * through options, decodes it with the matching adapter and skips unknown keys. It then constructs
 * the bean by name. toJson writes every field back in options order.
 */
package com.tordania.main.ui.home.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("NAME_SHADOWING")
class ServicePackageBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ServicePackageBean>() {
  /**
   * selectName returns a position in this list; for example "price" is 6, so the list order and
   * the when branches in fromJson must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "imagePath", "name",
      "organizationId", "originPrice", "packageCategoryNames", "price", "realSales", "sales",
      "serviceNotice", "serviceProcess", "serviceProtocolId", "serviceQuantity", "serviceTime",
      "serviceType", "sex", "type")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "id")

  /**
   * The boxed Double type lets a JSON null decode to null for originPrice and price.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType,
      emptySet(), "originPrice")

  /**
   * The parameterized List<String> type makes Moshi supply a collection adapter that reads a JSON
   * array into a list of strings.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "packageCategoryNames")

  /**
   * Integer fields use Moshi's int reading, which throws JsonDataException for a fractional number
   * such as 4.5 rather than truncating it.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "realSales")

  /**
   * Each local stays null unless its key appears, and a duplicated key is overwritten by its last
   * value. A value that an adapter cannot read makes the whole call throw.
   */
  override fun fromJson(reader: JsonReader): ServicePackageBean {
    var id: String? = null
    var imagePath: String? = null
    var name: String? = null
    var organizationId: String? = null
    var originPrice: Double? = null
    var packageCategoryNames: List<String>? = null
    var price: Double? = null
    var realSales: Int? = null
    var sales: Int? = null
    var serviceNotice: String? = null
    var serviceProcess: String? = null
    var serviceProtocolId: String? = null
    var serviceQuantity: Int? = null
    var serviceTime: Int? = null
    var serviceType: Int? = null
    var sex: Int? = null
    var type: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader)
        1 -> imagePath = stringAdapter.fromJson(reader)
        2 -> name = stringAdapter.fromJson(reader)
        3 -> organizationId = stringAdapter.fromJson(reader)
        4 -> originPrice = doubleAdapter.fromJson(reader)
        // A JSON null here yields a null list, not an empty one.
        5 -> packageCategoryNames = nullableListOfStringAdapter.fromJson(reader)
        6 -> price = doubleAdapter.fromJson(reader)
        7 -> realSales = integerAdapter.fromJson(reader)
        8 -> sales = integerAdapter.fromJson(reader)
        9 -> serviceNotice = stringAdapter.fromJson(reader)
        10 -> serviceProcess = stringAdapter.fromJson(reader)
        11 -> serviceProtocolId = stringAdapter.fromJson(reader)
        12 -> serviceQuantity = integerAdapter.fromJson(reader)
        13 -> serviceTime = integerAdapter.fromJson(reader)
        14 -> serviceType = integerAdapter.fromJson(reader)
        15 -> sex = integerAdapter.fromJson(reader)
        16 -> type = integerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader at the next key, so
          // unexpected keys do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Named arguments keep this call independent of the order of the bean's constructor
    // parameters.
    return ServicePackageBean(
        id = id,
        imagePath = imagePath,
        name = name,
        organizationId = organizationId,
        originPrice = originPrice,
        packageCategoryNames = packageCategoryNames,
        price = price,
        realSales = realSales,
        sales = sales,
        serviceNotice = serviceNotice,
        serviceProcess = serviceProcess,
        serviceProtocolId = serviceProtocolId,
        serviceQuantity = serviceQuantity,
        serviceTime = serviceTime,
        serviceType = serviceType,
        sex = sex,
        type = type
        )
  }

  override fun toJson(writer: JsonWriter, value_: ServicePackageBean?) {
    // Null input throws; callers that need JSON null must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Output field order follows the options list; null values still reach the writer, which drops
    // or keeps them according to its serializeNulls setting.
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("imagePath")
    stringAdapter.toJson(writer, value_.imagePath)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("organizationId")
    stringAdapter.toJson(writer, value_.organizationId)
    writer.name("originPrice")
    doubleAdapter.toJson(writer, value_.originPrice)
    writer.name("packageCategoryNames")
    nullableListOfStringAdapter.toJson(writer, value_.packageCategoryNames)
    writer.name("price")
    doubleAdapter.toJson(writer, value_.price)
    writer.name("realSales")
    integerAdapter.toJson(writer, value_.realSales)
    writer.name("sales")
    integerAdapter.toJson(writer, value_.sales)
    writer.name("serviceNotice")
    stringAdapter.toJson(writer, value_.serviceNotice)
    writer.name("serviceProcess")
    stringAdapter.toJson(writer, value_.serviceProcess)
    writer.name("serviceProtocolId")
    stringAdapter.toJson(writer, value_.serviceProtocolId)
    writer.name("serviceQuantity")
    integerAdapter.toJson(writer, value_.serviceQuantity)
    writer.name("serviceTime")
    integerAdapter.toJson(writer, value_.serviceTime)
    writer.name("serviceType")
    integerAdapter.toJson(writer, value_.serviceType)
    writer.name("sex")
    integerAdapter.toJson(writer, value_.sex)
    writer.name("type")
    integerAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  /**
   * Capacity 40 is the exact length: 21 prefix characters, 18 for the class name and 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("ServicePackageBean").append(')')
  }
}
