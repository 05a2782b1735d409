/*
 * Converts ExerciseBean to and from a JSON object with Moshi, reading and writing its four string
 * fields through one shared String adapter. While reading, a bit mask records which keys appeared,
 * and the parser picks either the plain constructor or a defaults constructor found by reflection
 * and cached after the first lookup. Writing always emits all four keys in a fixed order.
 */
package com.tordania.main.ui.profile.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ExerciseBeanJsonAdapter(moshi: Moshi) : JsonAdapter<ExerciseBean>() {
    /**
     * The order of these names sets the index that selectName returns, so the when branches below
     * depend on it.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("exerciseFrequency", "exerciseTime", "exerciseType", "timePerExercise")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "exerciseFrequency")

  /**
   * Volatile so a constructor found on one thread is visible to others, and threads that race only
   * repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ExerciseBean>? = null

  override fun fromJson(reader: JsonReader): ExerciseBean {
    var exerciseFrequency: String? = null
    var exerciseTime: String? = null
    var exerciseType: String? = null
    var timePerExercise: String? = null
    // Starts with every bit set, and each key read clears its own bit (1, 2, 4, 8), so a repeated
    // key keeps its last value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          exerciseFrequency = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          exerciseTime = stringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          exerciseType = stringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          timePerExercise = stringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when all four low bits are cleared. For example, reading just exerciseType leaves
    // the mask at 0xfffffffb, so the defaults constructor supplies "" for the other three fields.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ExerciseBean(exerciseFrequency, exerciseTime, exerciseType, timePerExercise)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
      val localConstructor: Constructor<ExerciseBean> = this.constructorRef ?:
          ExerciseBean::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      return localConstructor.newInstance(exerciseFrequency, exerciseTime, exerciseType, timePerExercise, mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: ExerciseBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("exerciseFrequency")
    stringAdapter.toJson(writer, value_.exerciseFrequency)
    writer.name("exerciseTime")
    stringAdapter.toJson(writer, value_.exerciseTime)
    writer.name("exerciseType")
    stringAdapter.toJson(writer, value_.exerciseType)
    writer.name("timePerExercise")
    stringAdapter.toJson(writer, value_.timePerExercise)
    writer.endObject()
  }

  /**
   * A capacity of 34 is the exact length of the text built here.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ExerciseBean").append(')')
  }
}
