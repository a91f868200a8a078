/*
 * Evaluates segment-filter JSON against one user's attributes with FilterGroup. Each group joins
 * its conditions with and or or, and each condition names an attribute, a data type, an operator
 * and a value. The user has the city Jakarta, 12 orders, premium set to true and a last-seen time
 * two days ago, with no email attribute. The helpers build the filter JSON as text: string values
 * are quoted and other values are written as they print.
 */
package sdk

import filter.FilterGroup
import filter.InvalidFilterException
import filter.InvalidInputException
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class FilterTest {
    private val user = JSONObject()
        .put("city", "Jakarta")
        .put("orders", 12)
        .put("premium", true)
        .put("last_seen", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(Date(System.currentTimeMillis() - 2 * 86_400_000L)))

    /**
     * Wraps condition strings that are already JSON into an object holding filter_operator and a
     * filters array.
     */
    private fun filters(operator: String, vararg conditions: String) =
        JSONObject("""{"filter_operator":"$operator","filters":[${conditions.joinToString(",")}]}""")

    /**
     * The extra text is placed right after the value, so it must begin with a comma, as in the
     * calls below.
     */
    private fun cond(name: String, type: String, op: String, value: Any?, extra: String = "") =
        """{"name":"$name","data_type":"$type","operator":"$op","value":${if (value is String) JSONObject.quote(value) else value.toString()}$extra}"""

    private fun evaluate(filter: JSONObject) = FilterGroup(filter, user).evaluate()

    @Test
    fun segmentFilterIsEvaluatedAgainstUserData() {
        // The is operator matches jakarta against Jakarta, so the comparison ignores case unless
        // case_sensitive is true, as the next check shows.
        assertTrue(evaluate(filters("and", cond("city", "string", "is", "jakarta"), cond("orders", "double", "greaterThan", 10))))
        assertFalse(evaluate(filters("and", cond("city", "string", "is", "jakarta", ""","case_sensitive":true"""), cond("orders", "double", "greaterThan", 10))))
        // The between operator uses value and value1 as bounds. The startsWith condition fails, so
        // the or can only pass if 12 orders count as lying between 10 and 12, which means the
        // upper bound is included here.
        assertTrue(evaluate(filters("or", cond("city", "string", "startsWith", "Band"), cond("orders", "double", "between", 10, ""","value1":12"""))))
        // negate flips contains: karta is found in Jakarta, so the first condition fails, and
        // premium is true, so the second fails as well.
        assertFalse(evaluate(filters("or", cond("city", "string", "contains", "karta", ""","negate":true"""), cond("premium", "boolean", "is", false))))
        // Two days ago lies within the last 3 days, and because the email attribute is missing, a
        // negated exists is true.
        assertTrue(evaluate(filters("and", cond("last_seen", "datetime", "inTheLast", 3, ""","value_type":"relative_past""""), cond("email", "string", "exists", null, ""","negate":true"""))))
        // Two days ago is not today, so the group fails.
        assertFalse(evaluate(filters("and", cond("last_seen", "datetime", "today", 0))))
        // A custom segment with this id matches the user even though no filter_operator is given.
        assertTrue(evaluate(JSONObject("""{"filters":[{"filter_type":"custom_segments","id":"moe_all_users"}]}""")))
        // A date "exists" condition needs no value.
        assertTrue(evaluate(filters("and", """{"name":"last_seen","data_type":"datetime","operator":"exists"}""")))
    }

    @Test
    fun invalidFiltersAndInputsThrow() {
        // between with only one value has no second bound, and a datetime value that cannot be
        // read as a date is also refused as an invalid filter.
        assertThrows(InvalidFilterException::class.java) { evaluate(filters("and", cond("orders", "double", "between", 1))) }
        assertThrows(InvalidFilterException::class.java) { evaluate(filters("and", cond("last_seen", "datetime", "before", "soon"))) }
        // A null filter object is refused when the group is evaluated.
        assertThrows(InvalidFilterException::class.java) { FilterGroup(null, user).evaluate() }
        // Declaring the string city as double is reported as bad input, not as a bad filter.
        assertThrows(InvalidInputException::class.java) { evaluate(filters("and", cond("city", "double", "is", 3))) }
    }
}
