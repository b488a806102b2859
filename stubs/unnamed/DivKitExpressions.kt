// Stand-in for DivKit's expressions (not served here): "@{...}" parsed and evaluated with the functions and variables, tokens that hold a constant or an expression, the resolver.
package unnamed

import android.net.Uri
import com.yandex.div.evaluable.EvaluableException
import com.yandex.div.json.ParsingException
import org.json.JSONObject

typealias Closeable = java.io.Closeable

/** A parsed expression: the variables it reads and its value in a context. */
class Evaluable(val rawExpression: String, val variables: List<String>, private val body: (EvaluationContext) -> Any) {
    fun eval(context: EvaluationContext): Any = body(context)
}

enum class Operator { ADD, SUB, MUL, DIV, MOD, EQ, NE, LT, GT, LE, GE }

object Arithmetic {
    fun calculate(operator: Operator, left: Any, right: Any?): Any {
        if (operator == Operator.EQ) return left == right
        if (operator == Operator.NE) return left != right
        if (operator == Operator.ADD && left is String && right is String) return left + right
        if (left !is Number || right !is Number) throw EvaluableException("Failed to evaluate [$left $operator $right]: operands must be numbers.")
        if (operator in listOf(Operator.LT, Operator.GT, Operator.LE, Operator.GE)) {
            val c = left.toDouble().compareTo(right.toDouble())
            return when (operator) { Operator.LT -> c < 0; Operator.GT -> c > 0; Operator.LE -> c <= 0; else -> c >= 0 }
        }
        // An Integer and a Number operand together fall through to Double arithmetic in this stub,
        // so 1 + 2.5 gives 3.5, unlike DivKit's evaluator, which rejects operands of different
        // types with an error. Comparisons above likewise compare any two numbers as doubles.
        if (left is Long && right is Long) {
            if ((operator == Operator.DIV || operator == Operator.MOD) && right == 0L) throw EvaluableException("Division by zero is not supported.")
            return when (operator) { Operator.ADD -> left + right; Operator.SUB -> left - right; Operator.MUL -> left * right; Operator.DIV -> left / right; else -> left % right }
        }
        val l = left.toDouble(); val r = right.toDouble()
        return when (operator) { Operator.ADD -> l + r; Operator.SUB -> l - r; Operator.MUL -> l * r; Operator.DIV -> l / r; else -> l % r }
    }
}

class Evaluator(private val context: EvaluationContext) {
    fun eval(evaluable: Evaluable): Any = evaluable.eval(context)

    companion object {
        val arithmetic = Arithmetic
    }
}

/** Reads "@{...}" parts (literals, 'strings', variables, function calls, arithmetic, comparison, logic); other text stays text. */
object ExpressionParser {
    fun isExpression(raw: String) = raw.contains("@{")

    fun parse(raw: String): Evaluable {
        val parts = mutableListOf<(EvaluationContext) -> Any>()
        val variables = mutableListOf<String>()
        var i = 0
        while (i < raw.length) {
            val start = raw.indexOf("@{", i)
            if (start < 0) { val text = raw.substring(i); parts.add { text }; break }
            if (start > i) { val text = raw.substring(i, start); parts.add { text } }
            val p = Parser(raw, start + 2)
            parts.add(p.expression())
            p.expect("}")
            variables.addAll(p.variables)
            i = p.pos
        }
        if (parts.isEmpty()) throw EvaluableException("Empty expression: '$raw'")
        return Evaluable(raw, variables.distinct(),
            if (parts.size == 1) parts[0] else { ctx -> parts.joinToString("") { it(ctx).toString() } })
    }

    private class Parser(val text: String, var pos: Int) {
        val variables = mutableListOf<String>()

        fun fail(message: String): Nothing = throw EvaluableException("Error tokenizing '$text': $message")

        fun eat(token: String): Boolean {
            while (pos < text.length && text[pos].isWhitespace()) pos++
            if (!text.startsWith(token, pos)) return false
            pos += token.length
            return true
        }

        fun expect(token: String) { if (!eat(token)) fail("'$token' expected at $pos") }

        fun expression(): (EvaluationContext) -> Any {
            val condition = binary(0)
            if (!eat("?")) return condition
            val a = expression(); expect(":"); val b = expression()
            return { ctx -> if (condition(ctx) as Boolean) a(ctx) else b(ctx) }
        }

        private val levels = listOf(
            listOf("||" to null), listOf("&&" to null),
            listOf("==" to Operator.EQ, "!=" to Operator.NE, "<=" to Operator.LE, ">=" to Operator.GE, "<" to Operator.LT, ">" to Operator.GT),
            listOf("+" to Operator.ADD, "-" to Operator.SUB), listOf("*" to Operator.MUL, "/" to Operator.DIV, "%" to Operator.MOD),
        )

        fun binary(level: Int): (EvaluationContext) -> Any {
            if (level == levels.size) return unary()
            var left = binary(level + 1)
            while (true) {
                val (token, operator) = levels[level].firstOrNull { eat(it.first) } ?: return left
                val l = left; val r = binary(level + 1)
                left = when (token) {
                    "||" -> { ctx -> (l(ctx) as Boolean) || (r(ctx) as Boolean) }
                    "&&" -> { ctx -> (l(ctx) as Boolean) && (r(ctx) as Boolean) }
                    else -> { ctx -> Arithmetic.calculate(operator!!, l(ctx), r(ctx)) }
                }
            }
        }

        fun unary(): (EvaluationContext) -> Any {
            if (eat("-")) { val v = unary(); return { ctx -> Arithmetic.calculate(Operator.SUB, 0L, v(ctx)) } }
            if (eat("!")) { val v = unary(); return { ctx -> !(v(ctx) as Boolean) } }
            return primary()
        }

        fun primary(): (EvaluationContext) -> Any {
            if (eat("(")) { val v = expression(); expect(")"); return v }
            if (eat("'")) {
                val sb = StringBuilder()
                while (pos < text.length && text[pos] != '\'') { if (text[pos] == '\\') pos++; sb.append(text[pos++]) }
                expect("'")
                val s = sb.toString()
                return { s }
            }
            val start = pos
            if (pos < text.length && text[pos].isDigit()) {
                while (pos < text.length && (text[pos].isDigit() || text[pos] == '.')) pos++
                val n = text.substring(start, pos)
                val value: Any = if ('.' in n) n.toDouble() else n.toLong()
                return { value }
            }
            while (pos < text.length && (text[pos].isLetterOrDigit() || text[pos] == '_' || text[pos] == '.')) pos++
            val name = text.substring(start, pos)
            if (name.isEmpty()) fail("unexpected '${text.getOrNull(pos)}' at $pos")
            if (name == "true" || name == "false") { val b = name == "true"; return { b } }
            if (eat("(")) {
                val args = mutableListOf<(EvaluationContext) -> Any>()
                if (!eat(")")) { do args.add(expression()) while (eat(",")); expect(")") }
                return { ctx ->
                    val values = args.map { it(ctx) }
                    ctx.functions.get(name, values.map { ValueType.of(it) })(ctx, ExpressionContext(text), values)
                }
            }
            variables.add(name)
            return { ctx -> toEvaluable(ctx.variables.get(name) ?: throw EvaluableException("Variable '$name' is missing.")) }
        }
    }

    /** A variable's value as the functions take it. */
    fun toEvaluable(value: Any): Any = when (value) {
        is Int -> value.toLong()
        is Float -> value.toDouble()
        is Uri -> Url.from(value.toString())
        else -> value
    }
}

/** A field's value: a constant, or an expression the resolver evaluates. */
abstract class Token<T : Any> {
    abstract val rawValue: Any
    abstract fun evaluate(resolver: ExpressionResolver): T
    open fun observe(resolver: ExpressionResolver, callback: (T) -> Unit): Closeable = Closeable {}

    override fun equals(other: Any?) = other is Token<*> && other.javaClass == javaClass && other.rawValue == rawValue
    override fun hashCode() = rawValue.hashCode()

    class Constant<T : Any>(val value: T) : Token<T>() {
        override val rawValue: Any get() = value
        override fun evaluate(resolver: ExpressionResolver) = value
    }

    class Mutable<T : Any>(
        val key: String,
        override val rawValue: String,
        private val converter: ((Nothing) -> T?)?,
        private val validator: Validator<T>?,
        private val typeHelper: ValidatedValue<T>,
        val logger: ErrorListener,
    ) : Token<T>() {
        val evaluable: Evaluable by lazy { ExpressionParser.parse(rawValue) }

        override fun evaluate(resolver: ExpressionResolver): T = resolver.get(this)

        override fun observe(resolver: ExpressionResolver, callback: (T) -> Unit): Closeable =
            resolver.subscribeToExpression(rawValue) { callback(evaluate(resolver)) }

        /** An evaluated value as this field takes it, else a parsing error. */
        fun accept(value: Any): T {
            val plain = when (value) { is Color -> value.value; is Url -> value.value; else -> value }
            return JsonValues.convert(key, plain, converter, validator, typeHelper)
        }
    }

    companion object {
        fun <T : Any> constant(value: T): Token<T> = Constant(value)
        fun <T : Any> of(value: T): Token<T> = Constant(value)
    }
}

typealias Expression<T> = Token<T>

/** A list of tokens read under one key. */
class ExpressionList<T : Any>(val key: String, val tokens: List<Token<T>>) {
    override fun equals(other: Any?) = other is ExpressionList<*> && other.tokens == tokens
    override fun hashCode() = tokens.hashCode()
}

interface ExpressionResolver {
    fun <T : Any> get(expression: Token.Mutable<T>): T
    fun subscribeToExpression(rawExpression: String, callback: () -> Unit): Closeable

    companion object {
        fun <T> resolve(field: FieldValue<T>, env: ParsingEnvironment, key: String, data: JSONObject, reader: (String, JSONObject, ParsingEnvironment) -> T): T =
            field.resolve(env, key, data, reader)
    }
}

/** Evaluates expressions with the functions and the variables of [context]; subscribes through [variableController]. */
class ExpressionResolverImpl(
    private val context: EvaluationContext,
    private val variableController: VariableController? = null,
) : ExpressionResolver {
    override fun <T : Any> get(expression: Token.Mutable<T>): T {
        try {
            return expression.accept(expression.evaluable.eval(context))
        } catch (e: EvaluableException) {
            throw ParsingException("Value '${expression.rawValue}' for key '${expression.key}' could not be resolved: ${e.message}", e)
        }
    }

    override fun subscribeToExpression(rawExpression: String, callback: () -> Unit): Closeable =
        variableController?.observeVariables(ExpressionParser.parse(rawExpression).variables, false) { callback() } ?: Closeable {}
}

/** Reads a value of the constant type, converted and validated. */
internal object JsonValues {
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> convert(key: String, raw: Any, converter: ((Nothing) -> T?)?, validator: Validator<T>?, typeHelper: ValidatedValue<T>?): T {
        val value: T = when {
            typeHelper != null && typeHelper.validate(raw) -> raw as T
            converter != null -> (try { (converter as (Any) -> T?)(raw) } catch (e: RuntimeException) { null })
                ?.takeIf { typeHelper?.validate(it) ?: true }
                ?: throw ParsingException("Value '$raw' for key '$key' has wrong type ${raw.javaClass.name}")
            typeHelper == null -> raw as T
            else -> throw ParsingException("Value '$raw' for key '$key' has wrong type ${raw.javaClass.name}")
        }
        if (validator != null && !validator.isValid(value)) throw ParsingException("Value '$value' for key '$key' is not valid")
        return value
    }

    fun put(json: JSONObject, key: String, value: Any?) {
        when (value) {
            null -> {}
            is Token<*> -> json.put(key, value.rawValue)
            is JsonSerializable -> json.put(key, value.toJson())
            else -> json.put(key, value)
        }
    }

    fun <T : Any> putToken(json: JSONObject, key: String, token: Token<T>?, converter: (T) -> Any?) {
        when (token) {
            null -> {}
            is Token.Constant -> json.put(key, converter(token.value))
            else -> json.put(key, token.rawValue)
        }
    }
}

fun JSONObject.invalidValue(key: String, value: Any?) = JsonParsers.invalidValue(this, key, value)

object JsonParsers {
    fun invalidValue(json: JSONObject, key: String, value: Any?) = ParsingException("Value '$value' for key '$key' is not valid")
    fun missingValue(json: JSONObject, key: String) = ParsingException("Value for key '$key' is missing")
}
