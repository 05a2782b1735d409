/*
 * Converts LoginParam to and from a JSON object with the keys mobile, checkCode, password,
 * userType and username. Reading clears one mask bit for each key found. If every key was found,
 * it calls the plain constructor. Otherwise it passes the mask to the Kotlin defaults constructor,
 * which is looked up once by reflection and cached. Only userType rejects a JSON null.
 */
package com.tordania.user.ui.login.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoginParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginParam>() {

    /**
     * selectName returns indices in this order, and each index n clears bit 1 shl n in mask0
     * (mobile 0x1 through username 0x10), so reordering these names means changing the when
     * branches and masks too.
     */
    private val options0: JsonReader.Options = JsonReader.Options.of(
        "mobile", "checkCode", "password", "userType", "username"
    )

    /**
     * All four nullable properties share this adapter, so a JSON null simply becomes null.
     */
    private val nullableStringAdapter0: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "mobile"
    )

    private val stringAdapter1: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "userType"
    )

    /**
     * Stays null until the first read that lacks a key. It is volatile so the cached constructor
     * is seen across threads, and two threads racing on first use only repeat an identical lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LoginParam>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("LoginParam").append(')')
    }

    override fun fromJson(reader: JsonReader): LoginParam {
        reader.beginObject()
        var mobile: String? = null
        var checkCode: String? = null
        var password: String? = null
        var userType: String? = null
        var username: String? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options0)) {
                0 -> {
                    mobile = nullableStringAdapter0.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    checkCode = nullableStringAdapter0.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    password = nullableStringAdapter0.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // An explicit null here throws unexpectedNull, which is different from the key
                    // being absent and its bit staying set.
                    userType = stringAdapter1.fromJson(reader) ?: throw Util.unexpectedNull("userType", "userType", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    username = nullableStringAdapter0.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown keys are consumed along with their values, so the next hasNext
                    // starts at a name.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }
        reader.endObject()
        // When the five low bits are all cleared, every key was present. For example, JSON with
        // only mobile and userType gives -1 and not 0x1 and not 0x8 = 0xfffffff6, which goes to
        // the constructor path.
        if(mask0==0xffffffe0.toInt()){
            // userType cannot be null here, because its bit is cleared only after a non-null read.
            return LoginParam(mobile,checkCode,password,userType as String,username)
        }else{
            var localConstructor: Constructor<LoginParam>? = this@LoginParamJsonAdapter.constructorRef
            if (localConstructor == null) {
                val defaultsMarkerType = Int::class.javaPrimitiveType
                localConstructor = LoginParam::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, defaultsMarkerType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this@LoginParamJsonAdapter.constructorRef = localConstructor
            }

            // For any parameter whose bit is still set in mask0, the constructor uses LoginParam's
            // declared default instead of the null local.
            return localConstructor.newInstance(
                mobile,                // Mobile
                checkCode,             // CheckCode
                password,              // Password
                userType,             // UserType
                username,              // Username
                mask0,                       // mask0
                null                         // DefaultConstructorMarker
            )
        }

    }

    override fun toJson(writer: JsonWriter, value_: LoginParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mobile")
        // Whether a null value appears as null or the key is dropped depends on the writer's
        // serializeNulls setting.
        nullableStringAdapter0.toJson(writer, value_.mobile)
        writer.name("checkCode")
        nullableStringAdapter0.toJson(writer, value_.checkCode)
        writer.name("password")
        nullableStringAdapter0.toJson(writer, value_.password)
        writer.name("userType")
        stringAdapter1.toJson(writer, value_.userType)
        writer.name("username")
        nullableStringAdapter0.toJson(writer, value_.username)
        writer.endObject()
    }
}
