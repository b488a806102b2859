/*
 * Parses a point template with x and y dimension fields, resolves it to an Anchor and writes it
 * back to JSON. Each field is read at construction, with the parent's matching field handed to
 * readField to build on. resolve then reads both keys from the raw data through the two readers,
 * and toJson writes the same two keys.
 */
package unnamed

import org.json.JSONObject

class PointTemplate(
  env: ParsingEnvironment,
  parent: PointTemplate? = null,
  topLevel: Boolean = false,
  json: JSONObject
): JsonSerializable, JsonTemplate<Anchor> {

  @JvmField
  val xField: Field<DimensionTemplate> = readField(json, "x", topLevel, parent?.xField, DimensionTemplate.CREATOR, env.logger, env)
  @JvmField
  val yField: Field<DimensionTemplate> = readField(json, "y", topLevel, parent?.yField, DimensionTemplate.CREATOR, env.logger, env)

  override fun resolve(env: ParsingEnvironment, rawData: JSONObject): Anchor =
    Anchor(
      x = xField.resolve(env, "x", rawData, X_READER),
      y = yField.resolve(env, "y", rawData, Y_READER),
    )

  override fun toJson(): JSONObject {
    val json = JSONObject()
    writeField(json, "x", xField)
    writeField(json, "y", yField)
    return json
  }

  companion object {

    /**
     * Each call of this getter returns a new lambda, and that lambda builds templates with no
     * parent and with topLevel false.
     */
    val creator: (ParsingEnvironment, JSONObject) -> PointTemplate
      get() = allocator@{ env, json ->
        return@allocator PointTemplate(env, json = json)
      }

    private val X_READER = { key: String, json: JSONObject, env: ParsingEnvironment ->
        read(json, key, Dimension.CREATOR, env.logger, env)
      }
    private val Y_READER = { key: String, json: JSONObject, env: ParsingEnvironment ->
        read(json, key, Dimension.CREATOR, env.logger, env)
      }
  }
}
