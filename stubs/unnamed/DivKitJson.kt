// Stand-in for DivKit's JSON parsing (not served here): the parsing environment, template fields, and the readers and writers that read, validate and write a field.
package unnamed

import android.net.Uri
import org.json.JSONArray
import org.json.JSONObject

interface ParsingEnvironment {
    val logger: ErrorListener
    val templates: TemplateMap<JsonTemplate<*>>
}

interface TemplateMap<out T> {
    operator fun get(templateId: String): T?

    companion object {
        fun <T> from(map: Map<String, T>): TemplateMap<T> = object : TemplateMap<T> {
            override fun get(templateId: String): T? = map[templateId]
        }
    }
}

interface TemplateProvider<T> : TemplateMap<T> {
    fun putTemplate(templateId: String, jsonTemplate: T)
    fun copyTemplatesTo(target: MutableMap<String, T>)
    fun addTemplates(templates: Map<String, T>) = templates.forEach { (id, template) -> putTemplate(id, template) }
}

interface JsonTemplate<T> : JsonSerializable {
    fun resolve(env: ParsingEnvironment, data: JSONObject): T
}

typealias Template<T> = JsonTemplate<T>

fun interface Validator<T> {
    fun isValid(value: T): Boolean
}

fun interface ListValidator<T> {
    fun isValid(list: List<T>): Boolean
}

object MapFactory {
    fun <K, V> createMap(): MutableMap<K, V> = LinkedHashMap()
    fun <K, V> create(): MutableMap<K, V> = createMap()
}

/** An error of one template, logged with its id. */
class TemplateReference(private val logger: ErrorListener, private val templateId: String) : ErrorListener {
    override fun onErrorWithMessage(e: Exception, message: String) = logger.onErrorWithMessage(e, message)
    override fun onError(e: Exception) = logger.onErrorWithMessage(e, templateId)
}

/** Orders the templates so that each comes after the templates its "type" names. */
object TemplateDependencyResolver {
    fun resolveDependencies(src: JSONObject, errorLogger: ErrorListener, env: ParsingEnvironment): Map<String, Set<String>> {
        val dependencies = src.keys().asSequence().associateWith { id -> typesIn(src.getJSONObject(id)).filter { src.has(it) }.toSet() }
        val ordered = LinkedHashMap<String, Set<String>>()
        fun visit(id: String, path: Set<String>) {
            if (id in ordered) return
            if (id in path) throw com.yandex.div.json.ParsingException("Template '$id' depends on itself")
            dependencies.getValue(id).forEach { visit(it, path + id) }
            ordered[id] = dependencies.getValue(id)
        }
        dependencies.keys.forEach { visit(it, emptySet()) }
        return ordered
    }

    private fun typesIn(value: Any?): Sequence<String> = when (value) {
        is JSONObject -> value.optString("type").takeIf { it.isNotEmpty() }.let { sequenceOf(it).filterNotNull() } +
            value.keys().asSequence().flatMap { typesIn(value.get(it)) }
        is JSONArray -> (0 until value.length()).asSequence().flatMap { typesIn(value.get(it)) }
        else -> emptySequence()
    }
}

/** A template's field: its value, a "$key" reference to the data, or nothing. */
sealed class FieldValue<out T> {
    /**
     * The library's field also has a placeholder case and an overridable flag on every case; this
     * stub has only value, reference and null.
     */
    class Value<T>(val value: T) : FieldValue<T>()
    class Reference(val reference: String) : FieldValue<Nothing>()
    object Null : FieldValue<Nothing>()

    /** The value (a template resolved with the data), else what the reader reads from the data. */
    fun <R> resolve(env: ParsingEnvironment, key: String, data: JSONObject, reader: (String, JSONObject, ParsingEnvironment) -> R): R =
        @Suppress("UNCHECKED_CAST")
        when (this) {
            is Value -> ((value as? JsonTemplate<*>)?.resolve(env, data) ?: value) as R
            is Reference -> reader(reference, data, env)
            Null -> reader(key, data, env)
        }

    fun <R> resolveExpression(env: ParsingEnvironment, key: String, data: JSONObject, reader: (String, JSONObject, ParsingEnvironment) -> R): R =
        resolve(env, key, data, reader)

    fun <R> resolveOptional(env: ParsingEnvironment, key: String, data: JSONObject, reader: (String, JSONObject, ParsingEnvironment) -> R): R? =
        @Suppress("UNCHECKED_CAST")
        when (this) {
            is Value -> value as R
            is Reference -> if (data.has(reference)) reader(reference, data, env) else null
            Null -> if (data.has(key)) reader(key, data, env) else null
        }
}

typealias Field<T> = FieldValue<T>
typealias FieldExpression<T> = FieldValue<T>

object Converters {
    private val toLong: (Any) -> Long? = { (it as? Number)?.toLong() }
    private val toDouble: (Any) -> Double? = { (it as? Number)?.toDouble() }
    private val toBoolean: (Any) -> Boolean? = { it as? Boolean ?: (it as? Number)?.toInt()?.let { n -> if (n == 0 || n == 1) n == 1 else null } }
    private val stringToUri: (String) -> Uri? = { Uri.parse(it) }
    private val uriToString: (Uri) -> String = { it.toString() }
    private val stringToColor: (String) -> Int? = { Color.parse(it).value }
    private val colorToString: (Int) -> String = { Color(it).toString() }

    fun toLong() = toLong
    fun numberToLong() = toLong
    fun intConverter() = toLong
    fun longConverter() = toLong
    fun toInt() = toLong
    fun toDouble() = toDouble
    fun numberToDouble() = toDouble
    fun toBoolean() = toBoolean
    fun stringToUri() = stringToUri
    fun uriToString() = uriToString
    fun stringToColor() = stringToColor
    fun colorFromJSON() = stringToColor
    fun colorToString() = colorToString
    fun colorToJSON() = colorToString
}

typealias TypeConverters = Converters

typealias TypeHelper<T> = ValidatedValue<T>

object TypeHelpers {
    val TYPE_HELPER_INT: TypeHelper<Long> = ValidatedValue.create(0L) { it is Long }
    val TYPE_HELPER_LONG = TYPE_HELPER_INT
    val LONG = TYPE_HELPER_INT
    val INT = TYPE_HELPER_INT
    val TYPE_HELPER_DOUBLE: TypeHelper<Double> = ValidatedValue.create(0.0) { it is Double }
    val DOUBLE = TYPE_HELPER_DOUBLE
    val BOOLEAN: TypeHelper<Boolean> = ValidatedValue.create(false) { it is Boolean }
    val TYPE_HELPER_STRING: TypeHelper<String> = ValidatedValue.create("") { it is String }
    val STRING = TYPE_HELPER_STRING
    val TYPE_HELPER_COLOR: TypeHelper<Int> = ValidatedValue.create(0) { it is Int }
    val TYPE_HELPER_URI: TypeHelper<Uri> = ValidatedValue.create(Uri.EMPTY) { it is Uri }
}

typealias ErrorLoggerSource = TypeHelpers

val TYPE_HELPER_STRING = TypeHelpers.TYPE_HELPER_STRING
val TYPE_HELPER_COLOR = TypeHelpers.TYPE_HELPER_COLOR

/**
 * Reads a value under a key. A value may be an "@{...}" expression, which a token keeps for the
 * resolver. A required value that is missing or refused throws ParsingException; an optional one
 * is logged and the default is handed back.
 */
object ExpressionReader {
    fun <T : Any> readOptionalExpression(
        json: JSONObject, key: String, converter: ((Nothing) -> T?)?, validator: Validator<T>?, logger: ErrorListener,
        environment: ParsingEnvironment, defaultValue: Token<T>?, typeValidator: TypeHelper<T>,
    ): Token<T>? = try {
        readToken(json, key, converter, validator, logger, typeValidator) ?: defaultValue
    } catch (e: com.yandex.div.json.ParsingException) {
        logger.onError(e)
        defaultValue
    }

    fun <T : Any> readExpression(
        json: JSONObject, key: String, converter: ((Nothing) -> T?)?, validator: Validator<T>?, logger: ErrorListener,
        env: ParsingEnvironment, typeHelper: TypeHelper<T>,
    ): Token<T> = readToken(json, key, converter, validator, logger, typeHelper) ?: throw JsonParsers.missingValue(json, key)

    fun <T : Any> readExpression(json: JSONObject, key: String, converter: (Nothing) -> T?, logger: ErrorListener, env: ParsingEnvironment, typeHelper: TypeHelper<T>): Token<T> =
        readExpression(json, key, converter, null, logger, env, typeHelper)

    fun readExpression(json: JSONObject, key: String, logger: ErrorListener, env: ParsingEnvironment, typeHelper: TypeHelper<String>): Token<String> =
        readExpression<String>(json, key, null, null, logger, env, typeHelper)

    fun <T : Any> readExpression(
        json: JSONObject, key: String, converter: (Nothing) -> T?, logger: ErrorListener, environment: ParsingEnvironment,
        defaultValue: Token<T>, validator: TypeHelper<T>,
    ): Token<T>? = readOptionalExpression(json, key, converter, null, logger, environment, defaultValue, validator)

    fun <T : Any> readExpressionList(
        json: JSONObject, key: String, converter: (Nothing) -> T?, validator: ListValidator<T>, logger: ErrorListener,
        env: ParsingEnvironment, typeHelper: TypeHelper<T>,
    ): ExpressionList<T> {
        val array = json.optJSONArray(key) ?: throw JsonParsers.missingValue(json, key)
        val tokens = (0 until array.length()).map { i ->
            readToken(JSONObject().put(key, array.get(i)), key, converter, null, logger, typeHelper)!!
        }
        @Suppress("UNCHECKED_CAST")
        if (!validator.isValid(List(array.length()) { array.get(it) } as List<T>)) throw JsonParsers.invalidValue(json, key, array)
        return ExpressionList(key, tokens)
    }

    fun <T : Any> read(json: JSONObject, key: String, logger: ErrorListener, env: ParsingEnvironment): T =
        read<T>(json, key, null, logger, env)

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> read(json: JSONObject, key: String, converter: ((Nothing) -> T?)?, logger: ErrorListener, env: ParsingEnvironment): T {
        val raw = json.opt(key)?.takeIf { it != JSONObject.NULL } ?: throw JsonParsers.missingValue(json, key)
        return if (converter == null) raw as T else JsonValues.convert(key, raw, converter, null, null)
    }

    fun <T : Any> read(json: JSONObject, key: String, parser: (ParsingEnvironment, JSONObject) -> T, logger: ErrorListener, env: ParsingEnvironment): T =
        parser(env, json.optJSONObject(key) ?: throw JsonParsers.missingValue(json, key))

    fun <T : Any> readOptional(json: JSONObject, key: String, parser: (ParsingEnvironment, JSONObject) -> T, logger: ErrorListener, env: ParsingEnvironment): T? =
        json.optJSONObject(key)?.let { obj ->
            try { parser(env, obj) } catch (e: com.yandex.div.json.ParsingException) { logger.onError(e); null }
        }

    fun <T : Any> readOptionalList(json: JSONObject, key: String, parser: (ParsingEnvironment, JSONObject) -> T, logger: ErrorListener, env: ParsingEnvironment): List<T>? {
        val array = json.optJSONArray(key) ?: return null
        return (0 until array.length()).mapNotNull { i ->
            try { parser(env, array.getJSONObject(i)) } catch (e: Exception) { logger.onError(e); null }
        }
    }

    private fun <T : Any> readToken(
        json: JSONObject, key: String, converter: ((Nothing) -> T?)?, validator: Validator<T>?, logger: ErrorListener, typeHelper: TypeHelper<T>,
    ): Token<T>? {
        val raw = json.opt(key)?.takeIf { it != JSONObject.NULL } ?: return null
        if (raw is String && ExpressionParser.isExpression(raw)) return Token.Mutable(key, raw, converter, validator, typeHelper, logger)
        return Token.constant(JsonValues.convert(key, raw, converter, validator, typeHelper))
    }
}

typealias JsonExpressionReader = ExpressionReader
typealias JsonParser = ExpressionReader

/** Reads a template's field: a "$key" reference, the value, or the parent's field when the key is absent. */
object FieldReader {
    fun <T> readAny(json: JSONObject, key: String, parent: FieldValue<T>?, read: () -> T): FieldValue<T> = when {
        json.has("$$key") -> FieldValue.Reference(json.getString("$$key"))
        json.has(key) -> FieldValue.Value(read())
        else -> parent ?: FieldValue.Null
    }

    fun <T : Any> readFieldWithExpression(
        json: JSONObject, key: String, topLevel: Boolean, parent: FieldValue<Token<T>>?, converter: (Nothing) -> T?, validator: Validator<T>?,
        logger: ErrorListener, env: ParsingEnvironment, typeHelper: TypeHelper<T>,
    ): FieldValue<Token<T>> = readAny(json, key, parent) { ExpressionReader.readExpression(json, key, converter, validator, logger, env, typeHelper) }

    fun <T : Any> readFieldWithExpression(
        json: JSONObject, key: String, topLevel: Boolean, parent: FieldValue<Token<T>>?, converter: (Nothing) -> T?,
        logger: ErrorListener, env: ParsingEnvironment, typeHelper: TypeHelper<T>,
    ): FieldValue<Token<T>> = readFieldWithExpression(json, key, topLevel, parent, converter, null, logger, env, typeHelper)

    fun readFieldWithExpression(
        json: JSONObject, key: String, topLevel: Boolean, parent: FieldValue<Token<String>>?, logger: ErrorListener,
        env: ParsingEnvironment, typeHelper: TypeHelper<String>,
    ): FieldValue<Token<String>> = readAny(json, key, parent) { ExpressionReader.readExpression(json, key, logger, env, typeHelper) }

    fun <T : Any> readOptionalFieldWithExpression(
        json: JSONObject, key: String, topLevel: Boolean, parent: FieldValue<Token<T>>?, converter: (Nothing) -> T?,
        logger: ErrorListener, env: ParsingEnvironment, typeHelper: TypeHelper<T>,
    ): FieldValue<Token<T>> = try {
        readFieldWithExpression(json, key, topLevel, parent, converter, null, logger, env, typeHelper)
    } catch (e: com.yandex.div.json.ParsingException) {
        logger.onError(e)
        parent ?: FieldValue.Null
    }

    fun readField(json: JSONObject, key: String, topLevel: Boolean, parent: FieldValue<String>?, logger: ErrorListener, env: ParsingEnvironment): FieldValue<String> =
        readAny(json, key, parent) { ExpressionReader.read(json, key, logger, env) }

    fun <T : Any> readField(
        json: JSONObject, key: String, topLevel: Boolean, parent: FieldValue<T>?, converter: (Nothing) -> T?, logger: ErrorListener, env: ParsingEnvironment,
    ): FieldValue<T> = readAny(json, key, parent) { ExpressionReader.read(json, key, converter, logger, env) }

    fun <T : Any> readField(
        json: JSONObject, key: String, topLevel: Boolean, parent: FieldValue<T>?, creator: (ParsingEnvironment, JSONObject) -> T,
        logger: ErrorListener, env: ParsingEnvironment,
    ): FieldValue<T> = readAny(json, key, parent) { ExpressionReader.read(json, key, creator, logger, env) }

    fun <T : Any> read(json: JSONObject, key: String, logger: ErrorListener, env: ParsingEnvironment): T = ExpressionReader.read(json, key, logger, env)
}

typealias JsonFieldReader = FieldReader

object FieldParser {
    fun <T> readField(field: FieldValue<T>, env: ParsingEnvironment, key: String, data: JSONObject, reader: (String, JSONObject, ParsingEnvironment) -> T): T =
        field.resolve(env, key, data, reader)

    fun <T> resolveField(field: FieldValue<T>, env: ParsingEnvironment, key: String, data: JSONObject, reader: (String, JSONObject, ParsingEnvironment) -> T): T =
        field.resolve(env, key, data, reader)
}

object JsonWriter {
    fun write(json: JSONObject, key: String, value: Any?) = JsonValues.put(json, key, value)
    fun writeString(json: JSONObject, key: String, value: String) = JsonValues.put(json, key, value)
    fun <T : Any> writeExpression(json: JSONObject, key: String, value: Token<T>?) = JsonValues.put(json, key, value)
    fun <T : Any> writeValue(json: JSONObject, key: String, value: T?, converter: (T) -> Any?) { if (value != null) json.put(key, converter(value)) }
    fun <T : Any> writeExpressionList(json: JSONObject, key: String, list: ExpressionList<T>, converter: (T) -> Any?) {
        val array = JSONArray()
        list.tokens.forEach { token -> array.put(if (token is Token.Constant) converter(token.value) else token.rawValue) }
        json.put(key, array)
    }

    fun <T : Any> read(json: JSONObject, key: String, logger: ErrorListener, env: ParsingEnvironment): T = ExpressionReader.read(json, key, logger, env)
    fun readString(json: JSONObject, key: String, logger: ErrorListener, env: ParsingEnvironment): String = ExpressionReader.read(json, key, logger, env)
}

typealias JsonPutter = JsonWriter

object JsonFieldWriter {
    fun write(json: JSONObject, key: String, field: FieldValue<*>) = writeConvertedField(json, key, field) { it }

    fun writeField(json: JSONObject, key: String, field: FieldValue<*>) = write(json, key, field)

    fun <T> writeConvertedField(json: JSONObject, key: String, field: FieldValue<T>, converter: (T) -> Any?) {
        when (field) {
            is FieldValue.Value -> JsonValues.put(json, key, converter(field.value))
            is FieldValue.Reference -> json.put("$$key", field.reference)
            FieldValue.Null -> {}
        }
    }
}

// The readers and writers as the pieces call them bare.

fun <T : Any> read(json: JSONObject, key: String, logger: ErrorListener, env: ParsingEnvironment): T = ExpressionReader.read(json, key, logger, env)

fun <T : Any> read(json: JSONObject, key: String, parser: (ParsingEnvironment, JSONObject) -> T, logger: ErrorListener, env: ParsingEnvironment): T =
    ExpressionReader.read(json, key, parser, logger, env)

@JvmName("readFrom")
fun <T : Any> JSONObject.read(key: String, logger: ErrorListener, env: ParsingEnvironment): T = ExpressionReader.read(this, key, logger, env)

fun <T : Any> JSONObject.readValue(key: String, logger: ErrorListener, env: ParsingEnvironment): T = ExpressionReader.read(this, key, logger, env)

fun <T : Any> readExpression(json: JSONObject, key: String, converter: (Nothing) -> T?, validator: Validator<T>, logger: ErrorListener, env: ParsingEnvironment, typeHelper: TypeHelper<T>): Token<T> =
    ExpressionReader.readExpression(json, key, converter, validator, logger, env, typeHelper)

fun <T : Any> readExpression(json: JSONObject, key: String, converter: (Nothing) -> T?, logger: ErrorListener, env: ParsingEnvironment, typeHelper: TypeHelper<T>): Token<T> =
    ExpressionReader.readExpression(json, key, converter, logger, env, typeHelper)

fun readExpression(json: JSONObject, key: String, logger: ErrorListener, env: ParsingEnvironment, typeHelper: TypeHelper<String>): Token<String> =
    ExpressionReader.readExpression(json, key, logger, env, typeHelper)

fun <T : Any> readOptionalExpression(json: JSONObject, key: String, converter: (Nothing) -> T?, logger: ErrorListener, env: ParsingEnvironment, defaultValue: Token<T>?, typeHelper: TypeHelper<T>): Token<T>? =
    ExpressionReader.readOptionalExpression(json, key, converter, null, logger, env, defaultValue, typeHelper)

fun <T : Any> readFieldWithExpression(
    json: JSONObject, key: String, topLevel: Boolean, parent: FieldValue<Token<T>>?, converter: (Nothing) -> T?, validator: Validator<T>,
    logger: ErrorListener, env: ParsingEnvironment, typeHelper: TypeHelper<T>,
) = FieldReader.readFieldWithExpression(json, key, topLevel, parent, converter, validator, logger, env, typeHelper)

fun <T : Any> readOptionalFieldWithExpression(
    json: JSONObject, key: String, topLevel: Boolean, parent: FieldValue<Token<T>>?, converter: (Nothing) -> T?,
    logger: ErrorListener, env: ParsingEnvironment, typeHelper: TypeHelper<T>,
) = FieldReader.readOptionalFieldWithExpression(json, key, topLevel, parent, converter, logger, env, typeHelper)

fun <T : Any> readField(json: JSONObject, key: String, topLevel: Boolean, parent: FieldValue<T>?, creator: (ParsingEnvironment, JSONObject) -> T, logger: ErrorListener, env: ParsingEnvironment) =
    FieldReader.readField(json, key, topLevel, parent, creator, logger, env)

fun <T> resolveField(field: FieldValue<T>, env: ParsingEnvironment, key: String, data: JSONObject, reader: (String, JSONObject, ParsingEnvironment) -> T): T =
    field.resolve(env, key, data, reader)

fun <T> resolveOptionalField(field: FieldValue<T>, env: ParsingEnvironment, key: String, data: JSONObject, reader: (String, JSONObject, ParsingEnvironment) -> T): T? =
    field.resolveOptional(env, key, data, reader)

fun write(json: JSONObject, key: String, value: Any?) = JsonValues.put(json, key, value)

fun writeField(json: JSONObject, key: String, field: FieldValue<*>) = JsonFieldWriter.write(json, key, field)

fun <T : Any> writeTransformedField(json: JSONObject, key: String, field: FieldValue<Token<T>>, transform: (T) -> Any?) =
    JsonFieldWriter.writeConvertedField(json, key, field) { token -> if (token is Token.Constant) transform(token.value) else token.rawValue }

fun <T : Any, R> writeExpression(json: JSONObject, key: String, value: Token<T>?, converter: (T) -> R) = JsonValues.putToken(json, key, value, converter)

fun <T : Any> JSONObject.write(key: String, value: Token<T>?, converter: (T) -> Any?) = JsonValues.putToken(this, key, value, converter)

fun JSONObject.writeExpression(key: String, value: Token<*>?) = JsonValues.put(this, key, value)

fun JSONObject.writeString(key: String, value: String) = JsonValues.put(this, key, value)

fun JSONObject.putToJson(key: String, value: Any?) = JsonValues.put(this, key, value)

fun JSONObject.putParameterNullable(key: String, value: Any?) = JsonValues.put(this, key, value)

fun <T : Any> JSONObject.putExpressionToJson(key: String, value: Token<T>?, converter: (T) -> Any?) = JsonValues.putToken(this, key, value, converter)

typealias JSONSerializable = JsonSerializable
typealias Hashable = IntProvider
