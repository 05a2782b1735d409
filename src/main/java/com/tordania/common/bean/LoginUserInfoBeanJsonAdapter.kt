/*
 * Converts LoginUserInfoBean to and from JSON with Moshi. fromJson walks the object's names,
 * matches each against options by index and hands the value to a per-type child adapter. toJson
 * writes the four fields back in a fixed order. The child adapters are resolved once from the
 * Moshi instance at construction and are shared by both directions.
 */
package com.tordania.common.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LoginUserInfoBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginUserInfoBean>() {
    /**
     * The index order here must match the when branches in fromJson (appUserInfo 0, token 1,
     * openId 2, unregistered 3); reordering one without the other sends values to the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appUserInfo",
            "token",
            "openId",
            "unregistered")

    private val appUserInfoAdapter: JsonAdapter<AppUserInfo?> = moshi.adapter(AppUserInfo::class.java,
            emptySet(), "appUserInfo")

    /**
     * Serves both token and openId, since both are nullable strings.
     */
    private val tokenAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "token")

    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null stays null instead of failing.
     */
    private val unregisteredAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "unregistered")

    override fun fromJson(reader: JsonReader): LoginUserInfoBean = reader.run {
        beginObject()
        // A key absent from the JSON leaves its local at null, so the bean gets null for it; a
        // repeated key keeps its last value.
        var appUserInfo: AppUserInfo? = null
        var token: String? = null
        var openId: String? = null
        var unregistered: Boolean? = null
        while (hasNext()) {
            when (selectName(options)) {
                0 -> appUserInfo = appUserInfoAdapter.fromJson(this)
                1 -> token = tokenAdapter.fromJson(this)
                2 -> openId = tokenAdapter.fromJson(this)
                3 -> unregistered = unregisteredAdapter.fromJson(this)
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        return LoginUserInfoBean(
                appUserInfo = appUserInfo,
                token = token,
                openId = openId,
                unregistered = unregistered
        )
    }

    override fun toJson(writer: JsonWriter, value_: LoginUserInfoBean?) {
        // A null bean is rejected rather than written; wrapping the adapter with nullSafe() emits
        // JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appUserInfo")
        appUserInfoAdapter.toJson(writer, value_.appUserInfo)
        writer.name("token")
        tokenAdapter.toJson(writer, value_.token)
        writer.name("openId")
        tokenAdapter.toJson(writer, value_.openId)
        writer.name("unregistered")
        unregisteredAdapter.toJson(writer, value_.unregistered)
        writer.endObject()
    }

    override fun toString(): kotlin.String {
        return "GeneratedJsonAdapter(" + "LoginUserInfoBean" + ")"
    }
}
