/*
 * Wraps the two action template kinds, change_bounds and set, behind one sealed type so that
 * parsing, resolving to an Action and JSON output can branch on the kind. parse reads the type
 * key, may take a named template from the environment as the parent, and builds the matching value
 * template. resolve and toJson then delegate to that value.
 */
package unnamed

import com.yandex.div.json.ParsingException
import org.json.JSONObject

sealed class ActionTemplate : JsonSerializable, JsonTemplate<Action> {

  open fun unwrap(): Any = when (this) {
      is ChangeBoundsTemplate -> value
      is SetTemplate -> value
    }

  override fun resolve(env: ParsingEnvironment, data: JSONObject): Action = when (this) {
      is ChangeBoundsTemplate -> Action.ChangeBounds(value.resolve(env, data))
      is SetTemplate -> Action.Set(value.resolve(env, data))
    }

  open val typeName: String
    get() = when (this) {
        is ChangeBoundsTemplate -> "change_bounds"
        is SetTemplate -> "set"
      }

  override fun toJson(): JSONObject {
    return when (this) {
        is ChangeBoundsTemplate -> value.toJson()
        is SetTemplate -> value.toJson()
      }
  }

  companion object {

    val creator: (ParsingEnvironment, JSONObject) -> ActionTemplate = { env, it -> parse(env, json = it) }

    @Throws(ParsingException::class)
    fun parse(env: ParsingEnvironment, topLevel: Boolean = false, json: JSONObject): ActionTemplate {
      val logger = env.logger
      // A type that names a registered ActionTemplate is replaced by that template's typeName; for
      // example, "my_set" registered as a SetTemplate becomes "set", and its SetValueTemplate
      // becomes the parent.
      var type: String = json.read("type", logger = logger, env = env)
      val template = env.templates[type]
      var parent: ActionTemplate? = template as? ActionTemplate
      if (parent != null) {
        type = parent.typeName
      }
      when (type) {
        "change_bounds" -> {
          return ChangeBoundsTemplate(ChangeBoundsValueTemplate(env, parent?.unwrap() as ChangeBoundsValueTemplate?, topLevel, json))
        }
        "set" -> {
          return SetTemplate(SetValueTemplate(env, parent?.unwrap() as SetValueTemplate?, topLevel, json))
        }
      }
      // Reached for any other type, including a registered template of another class, since that
      // leaves parent null and the name unchanged.
      throw json.invalidValue("type", type)
    }
  }

  open class ChangeBoundsTemplate(open val value: ChangeBoundsValueTemplate) : ActionTemplate()

  open class SetTemplate(open val value: SetValueTemplate) : ActionTemplate()

}
