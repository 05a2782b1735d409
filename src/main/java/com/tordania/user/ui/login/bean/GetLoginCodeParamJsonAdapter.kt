/*
 * Converts GetLoginCodeParam to and from JSON objects keyed mobile, organizationId, secretKey and
 * factor, using Moshi string and long adapters. fromJson reads keys in any order, skips unknown
 * ones and throws on explicit nulls or missing text fields. A bitmask records whether factor
 * appeared: if it did, the primary constructor runs; if not, the default-argument constructor
 * runs, cached in constructorRef, so factor takes its default. toJson always writes all four keys.
 */
package com.tordania.user.ui.login.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "unused", "RedundantWith", "RedundantVisibilityModifier",
    "ObjectLiteralToLambda", "ReplaceNotNullAssertionWithElvisReturn", "SpellCheckingInspection")
 class GetLoginCodeParamJsonAdapter(
     moshi: Moshi
 ) : JsonAdapter<com.tordania.user.ui.login.bean.GetLoginCodeParam>() {
     /**
      * Option indexes 0 to 3 match the when branches in fromJson; selectName returns -1 for any
      * name not in this list.
      */
     private val options: JsonReader.Options = JsonReader.Options.of("mobile",
             "organizationId", "secretKey", "factor")

     /**
      * One String adapter is shared by all three text fields.
      */
     private val stringAdapter: JsonAdapter<kotlin.String> =
             moshi.adapter(String::class.java, emptySet(), "mobile")

     private val longAdapter: JsonAdapter<kotlin.Long> =
             moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "factor")

     // Cached constructor taking the default-argument mask and marker
     @Volatile
     private var constructorRef: Constructor<com.tordania.user.ui.login.bean.GetLoginCodeParam>? = null

     override fun toString(): kotlin.String {
         return "GeneratedJsonAdapter(" + "GetLoginCodeParam" + ")"
     }

     override fun fromJson(reader: JsonReader): com.tordania.user.ui.login.bean.GetLoginCodeParam {
         var mobile: kotlin.String? = null
         var organizationId: kotlin.String? = null
         var secretKey: kotlin.String? = null
         // 0L is only a placeholder: when factor is absent, the mask tells the default constructor
         // to ignore it.
         var factor: kotlin.Long? = 0L
         // Bit 3 (value 8) stands for factor, the fourth constructor parameter; all bits start
         // set, meaning "use the default".
         var mask0 = -1
         reader.beginObject()
         while (reader.hasNext()) {
             when (reader.selectName(options)) {
                 // An explicit JSON null for a required field throws here, before the rest of the
                 // object is read.
                 0 -> mobile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile",
                         "mobile", reader)
                 1 -> organizationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                         "organizationId", "organizationId", reader)
                 2 -> secretKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                         "secretKey", "secretKey", reader)
                 3 -> {
                     factor = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("factor",
                             "factor", reader)
                     // Clearing bit 3 turns -1 into 0xfffffff7, marking factor as supplied.
                     mask0 = mask0 and 0x00000008.inv()
                 }
                 -1 -> {
                     // Unknown name, skip it.
                     reader.skipName()
                     reader.skipValue()
                 }
             }
         }
         reader.endObject()
         // Example: with all four keys present, mask0 is 0xfffffff7 and the plain constructor
         // runs; without factor, mask0 stays -1 and the else branch runs.
         return if (mask0 == 0xfffffff7.toInt()) {
             com.tordania.user.ui.login.bean.GetLoginCodeParam(
                     mobile = mobile ?: throw Util.missingProperty("mobile", "mobile", reader),
                     organizationId = organizationId ?: throw Util.missingProperty("organizationId",
                             "organizationId", reader),
                     secretKey = secretKey ?: throw Util.missingProperty("secretKey", "secretKey",
                             reader),
                     factor = factor!!
             )
         } else {
             // The reflective lookup runs only while constructorRef is null; later calls reuse the
             // stored constructor.
             val defaultConstructor = this.constructorRef ?: run {
                 // The four property types, then the Int mask and the marker type that the
                 // default-argument constructor takes.
                 val defaultConstructorMarkerTypes = arrayOf(String::class.java, String::class.java,
                         String::class.java, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                         Util.DEFAULT_CONSTRUCTOR_MARKER)
                 com.tordania.user.ui.login.bean.GetLoginCodeParam::class.java.getDeclaredConstructor(*defaultConstructorMarkerTypes)
                         .also { this.constructorRef = it }
             }
             // Passing mask0 with bit 3 set makes the constructor replace the placeholder 0L with
             // System.currentTimeMillis().
             @Suppress("UNCHECKED_CAST")
             defaultConstructor.newInstance(
                     mobile ?: throw Util.missingProperty("mobile", "mobile", reader),
                     organizationId ?: throw Util.missingProperty("organizationId", "organizationId",
                             reader),
                     secretKey ?: throw Util.missingProperty("secretKey", "secretKey", reader),
                     factor,
                                     mask0,
                     null
             )
         }
     }

     override fun toJson(writer: JsonWriter,
             value: com.tordania.user.ui.login.bean.GetLoginCodeParam?) {
         // Null values are rejected; callers must wrap the adapter with nullSafe() to write null.
         if (value == null) {
             throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
         }
         // factor is always written, so reading this output back takes the primary-constructor
         // path.
         writer.beginObject()
         writer.name("mobile")
         stringAdapter.toJson(writer, value.mobile)
         writer.name("organizationId")
         stringAdapter.toJson(writer, value.organizationId)
         writer.name("secretKey")
         stringAdapter.toJson(writer, value.secretKey)
         writer.name("factor")
         longAdapter.toJson(writer, value.factor)
         writer.endObject()
     }
 }
