/*
 * Converts AuthLoginResponse to and from JSON with Moshi. Construction builds one delegate adapter
 * per field type from the Moshi instance, and fromJson reads keys in any order into local
 * variables, matching names by their index in options. Each optional key found clears its bit in
 * mask0. When all six optional keys appeared, the public constructor is called; otherwise the
 * Kotlin synthetic defaults constructor is found once by reflection, cached in constructorRef and
 * given the mask. toJson writes all eight fields in declaration order.
 */
package life.ongo.android.app.services.retrofit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import life.ongo.android.app.models.api.common.OGUser
import life.ongo.android.app.models.api.community.OGCommunity
import life.ongo.android.app.models.api.community.OGCommunityMember
import org.threeten.bp.ZonedDateTime

/**
 * Generated code.
 */
public class AuthLoginResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AuthLoginResponse>() {
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("AuthLoginResponse").append(')')
    }

  /**
   * Index order here is the contract for fromJson: selectName returns 0 for "error" through 7 for
   * "message", and the optional indices 2 to 7 double as bit positions in mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("error", "token", "firebaseToken",
      "serverTime", "community", "communityMember", "user", "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "error")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  /**
   * Shared by firebaseToken and message, since both are nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "firebaseToken")

  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "serverTime")

  private val nullableOGCommunityAdapter: JsonAdapter<OGCommunity?> =
      moshi.adapter(OGCommunity::class.java, emptySet(), "community")

  private val nullableOGCommunityMemberAdapter: JsonAdapter<OGCommunityMember?> =
      moshi.adapter(OGCommunityMember::class.java, emptySet(), "communityMember")

  private val nullableOGUserAdapter: JsonAdapter<OGUser?> = moshi.adapter(OGUser::class.java,
      emptySet(), "user")

  /**
   * A repeated key overwrites the earlier value. An explicit JSON null for error or token throws
   * unexpectedNull at once, whereas a missing one throws missingProperty only after the whole
   * object has been read.
   */
  public override fun fromJson(reader: JsonReader): AuthLoginResponse {
    var error: Int? = null
    var token: String? = null
    var firebaseToken: String? = null
    var serverTime: ZonedDateTime? = null
    var community: OGCommunity? = null
    var communityMember: OGCommunityMember? = null
    var user: OGUser? = null
    var message: String? = null
    // Starts with all 32 bits set, meaning every parameter uses its default; bits 0 and 1 are
    // never cleared because error and token have no default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // error is non-null
          error = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("error", "error", reader)
        }
        1 -> {
          // token is non-null
          token = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("token", "token", reader)
        }
        2 -> {
          firebaseToken = nullableStringAdapter.fromJson(reader)
          // Clears bit 2 even when the JSON value was null, so an explicit null is passed as is
          // instead of the default, which is also null.
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          serverTime = nullableZonedDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          community = nullableOGCommunityAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          communityMember = nullableOGCommunityMemberAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        6 -> {
          user = nullableOGUserAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 6).inv()
        }
        7 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 7).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be skipped to keep the reader positioned at the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff03 has every bit set except bits 2 to 7, which is the state after every optional key
    // was read. For example, a body lacking only message leaves bit 7 set, giving 0xffffff83, so
    // the else branch runs.
    return if (mask0 == 0xffffff03.toInt()) {
      // All parameters with defaults were present, we can invoke the constructor directly.
      @Suppress("UNCHECKED_CAST")
      AuthLoginResponse(
        error = error ?: throw Util.missingProperty("error", "error", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader),
        firebaseToken = firebaseToken,
        serverTime = serverTime,
        community = community,
        communityMember = communityMember,
        user = user,
        message = message
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<AuthLoginResponse> = this.constructorRef ?:
          AuthLoginResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, ZonedDateTime::class.java, OGCommunity::class.java,
          OGCommunityMember::class.java, OGUser::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // Caching avoids repeating the reflective lookup on later calls; two threads racing
              // here each store an equivalent constructor.
              this.constructorRef = it
          }
      // The trailing mask tells the synthetic constructor which parameters to replace with their
      // declared defaults, and the final null fills the marker parameter.
      localConstructor.newInstance(
          error ?: throw Util.missingProperty("error", "error", reader),
          token ?: throw Util.missingProperty("token", "token", reader),
          firebaseToken,
          serverTime,
          community,
          communityMember,
          user,
          message,
          mask0,
          null
      )
    }
  }

  /**
   * Volatile so that a constructor cached by one thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<AuthLoginResponse>? = null

  /**
   * Every name is written even for null values; whether a null field appears in the output depends
   * on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: AuthLoginResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error")
    intAdapter.toJson(writer, value_.error)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("firebaseToken")
    nullableStringAdapter.toJson(writer, value_.firebaseToken)
    writer.name("serverTime")
    nullableZonedDateTimeAdapter.toJson(writer, value_.serverTime)
    writer.name("community")
    nullableOGCommunityAdapter.toJson(writer, value_.community)
    writer.name("communityMember")
    nullableOGCommunityMemberAdapter.toJson(writer, value_.communityMember)
    writer.name("user")
    nullableOGUserAdapter.toJson(writer, value_.user)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
