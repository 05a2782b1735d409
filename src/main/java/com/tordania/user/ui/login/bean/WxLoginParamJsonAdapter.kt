/*
 * Converts WxLoginParam to and from a JSON object with six string keys, none of which may be null.
 * If any key other than userType is absent, reading throws missingProperty, and only userType is
 * tracked in the mask. When userType was read, the plain constructor is used. Otherwise a cached
 * reflective defaults constructor supplies "member". Writing emits all six keys in declaration
 * order.
 */
package com.tordania.user.ui.login.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WxLoginParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WxLoginParam>() {

    /**
     * userType sits at index 5, which is why it owns mask bit 0x20.
     */
    private val options0: JsonReader.Options = JsonReader.Options.of(
        "appId", "checkCode", "code", "mobile", "openid", "userType"
    )

    /**
     * One non-null adapter serves all six properties.
     */
    private val stringAdapter0: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "appId"
    )

    /**
     * This is filled only on the first read that lacks userType. The volatile field shares it
     * across threads.
     */
    @Volatile
    private var constructorRef: Constructor<WxLoginParam>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("WxLoginParam").append(')')
    }

    override fun fromJson(reader: JsonReader): WxLoginParam {
        reader.beginObject()
        var appId: String? = null
        var checkCode: String? = null
        var code: String? = null
        var mobile: String? = null
        var openid: String? = null
        var userType: String? = null
        // The cleared bit marks a userType present in the JSON.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options0)) {
                0 -> {
                    // A key that is present with a null value fails here as unexpectedNull, before
                    // any missing-key check.
                    appId = stringAdapter0.fromJson(reader) ?: throw Util.unexpectedNull("appId", "appId", reader)
                }
                1 -> {
                    checkCode = stringAdapter0.fromJson(reader) ?: throw Util.unexpectedNull("checkCode", "checkCode", reader)
                }
                2 -> {
                    code = stringAdapter0.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                }
                3 -> {
                    mobile = stringAdapter0.fromJson(reader) ?: throw Util.unexpectedNull("mobile", "mobile", reader)
                }
                4 -> {
                    openid = stringAdapter0.fromJson(reader) ?: throw Util.unexpectedNull("openid", "openid", reader)
                }
                5 -> {
                    userType = stringAdapter0.fromJson(reader) ?: throw Util.unexpectedNull("userType", "userType", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values so the reader stays in
                    // step.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }
        reader.endObject()
        // Only bit 0x20 is ever cleared, so mask0 is either this value (userType read) or -1
        // (userType absent).
        if (mask0 == 0xffffffdf.toInt()) {
           return WxLoginParam(appId=(appId) ?: throw Util.missingProperty("appId", "appId", reader),checkCode=(checkCode)
                ?: throw Util.missingProperty("checkCode", "checkCode", reader),code=(code)
                ?: throw Util.missingProperty("code", "code", reader),mobile=(mobile)
                ?: throw Util.missingProperty("mobile", "mobile", reader),openid=(openid)
                ?: throw Util.missingProperty("openid", "openid", reader),userType=userType as String)
        } else {
            var localConstructor: Constructor<WxLoginParam>? = this@WxLoginParamJsonAdapter.constructorRef
            if (localConstructor == null) {
                val defaultsMarkerType = Int::class.javaPrimitiveType
                // The six strings, an int mask and the marker type must match the class's defaults
                // constructor, or the lookup throws NoSuchMethodException.
                localConstructor = WxLoginParam::class.java.getDeclaredConstructor(
                     String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, defaultsMarkerType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            // Call the synthetic constructor with default args.
            return localConstructor.newInstance(
                appId ?: throw Util.missingProperty("appId", "appId", reader),
                checkCode ?: throw Util.missingProperty("checkCode", "checkCode", reader),
                code ?: throw Util.missingProperty("code", "code", reader),
                mobile ?: throw Util.missingProperty("mobile", "mobile", reader),
                openid ?: throw Util.missingProperty("openid", "openid", reader),
                userType,   // default → will apply "member"
                mask0,
                null // DefaultConstructorMarker
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: WxLoginParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appId")
        // Every property is written, so a round trip always carries userType, even when it holds
        // the default.
        stringAdapter0.toJson(writer, value_.appId)
        writer.name("checkCode")
        stringAdapter0.toJson(writer, value_.checkCode)
        writer.name("code")
        stringAdapter0.toJson(writer, value_.code)
        writer.name("mobile")
        stringAdapter0.toJson(writer, value_.mobile)
        writer.name("openid")
        stringAdapter0.toJson(writer, value_.openid)
        writer.name("userType")
        stringAdapter0.toJson(writer, value_.userType)
        writer.endObject()
    }
}
