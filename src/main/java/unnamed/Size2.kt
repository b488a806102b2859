/*
 * Sealed wrapper around either a fixed or a relative size template. It resolves against an
 * environment into Kind.Named or Kind.Anonymous. parse reads the JSON type field and lets a
 * registered template supply the real type and the parent values.
 */
package unnamed

import org.json.JSONObject

sealed class Size2 : JsonSerializable, Template<Kind> {

  open val type: String
    get() =
      when (this) {
        is Fixed -> "fixed"
        is Relative -> "relative"
      }

  open fun unwrap(): Any =
    when (this) {
      is Fixed -> value
      is Relative -> value
    }

  open class Fixed(open val value: FixedTemplate) : Size2()

  open class Relative(open val value: RelativeTemplate) : Size2()

  override fun resolve(env: Environment, data: JSONObject): Kind =
    when (this) {
      is Fixed -> Kind.Named(value = value.resolve(env, data))
      is Relative -> Kind.Anonymous(value = value.resolve(env, data))
    }

  override fun toJson(): JSONObject =
    when (this) {
      is Fixed -> value.toJson()
      is Relative -> value.toJson()
    }

  companion object Parser {
    val CREATOR: (Environment, JSONObject) -> Size2 = { env, it -> parse(env, json = it) }

    fun parse(env: Environment, topLevel: Boolean = false, json: JSONObject): Size2 {
      val logger = env.logger
      var type: String = json.readValue("type", logger = logger, env = env)
      val base = env.templates.get(type)
      // A template registered under this name supplies the type and the parent values.
      val template = base as? Size2
      // For example, a type "mySize" that names a registered Fixed template becomes "fixed", and
      // that template's FixedTemplate is passed as the parent; an entry that is not a Size2 is
      // ignored.
      if (template != null) {
        val newType = template.type
        if (newType != null) {
          type = newType
        }
      }
      // Any other type, including a name with no registered template, throws.
      when (type) {
        "fixed" -> return Fixed(FixedTemplate(env, template?.unwrap() as FixedTemplate?, topLevel, json))
        "relative" -> return Relative(RelativeTemplate(env, template?.unwrap() as RelativeTemplate?, topLevel, json))
        else -> throw JsonParsers.invalidValue(json, "type", type)
      }
    }
  }
}
