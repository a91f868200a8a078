/*
 * Exercises the range, string and date comparison helpers on ComparableFilterValue arguments, each
 * of which carries a raw value, a value type and an operator name. Range checks treat numbers of
 * different types as equal by value, and string checks are case-sensitive. Date checks accept
 * either epoch milliseconds or date-time strings in the same local format, and compare either by
 * calendar day or by a number of days before or after now.
 */
package sdk

import filter.comparison.DateFilter
import filter.comparison.RangeFilter
import filter.comparison.StringFilter
import jf.ComparableFilterValue
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Date

class FilterComparisonTest {
    /**
     * One day in milliseconds, held as a Double so it can be added to the millisecond values
     * below.
     */
    private val day = 86_400_000.0
    /**
     * Every absolute argument is built here with the absolute value type; only the operator name
     * changes.
     */
    private fun num(value: Any?, op: String = "is") = ComparableFilterValue<Double>(value, "absolute", op)
    private fun text(value: String) = ComparableFilterValue<String>(value, "absolute", "contains")

    @Test
    fun rangeAndStringComparisons() {
        val range = RangeFilter<ComparableFilterValue<Double>>()
        assertTrue(range.isEqual(num(5), num(5.0)))
        assertTrue(range.isGreater(num(6), num(5)) && range.isLess(num(4), num(5)))
        assertTrue(range.isInRange(num(5), num(5), num(9)) && range.isInRange(num(7), num(5), num(9)))
        // The upper bound is excluded: 5 and 7 lie in the range 5 to 9, but 9 does not.
        assertFalse(range.isInRange(num(9), num(5), num(9)))
        // Zero counts as a value; only a null value counts as missing.
        assertTrue(range.hasValue(num(0)))
        assertFalse(range.hasValue(num(null)))

        val strings = StringFilter<ComparableFilterValue<String>>()
        assertTrue(strings.contains(text("cashier app"), text("hier")))
        assertTrue(strings.startsWith(text("cashier app"), text("cash")) && strings.endsWith(text("cashier app"), text("app")))
        assertFalse(strings.contains(text("cashier app"), text("Cash")))
    }

    @Test
    fun dateComparisonsMixMillisAndDateStrings() {
        val dates = DateFilter<ComparableFilterValue<Double>>()
        val now = System.currentTimeMillis().toDouble()
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val dayStart = format.parse("2024-05-01T00:00:00")!!.time.toDouble()

        // Five hours after midnight is still the same day, so it matches the midnight string,
        // while a full day later does not match.
        assertTrue(dates.isOn(num(dayStart + 5 * 3_600_000, "on"), num("2024-05-01T00:00:00", "on")))
        assertFalse(dates.isOn(num(dayStart + day, "on"), num(dayStart, "on")))
        assertTrue(dates.isBefore(num("2024-04-30T23:59:59", "before"), num(dayStart, "before")))
        assertTrue(dates.isAfter(num(format.format(Date()), "after"), num("2024-05-01T00:00:00", "after")))
        // With a window of 3 relative_past days, now minus 2 days falls inside it and now minus 4
        // days falls outside it.
        assertTrue(dates.isInTheLast(num(now - 2 * day, "inTheLast"), ComparableFilterValue(3, "relative_past", "inTheLast")))
        assertFalse(dates.isInTheLast(num(now - 4 * day, "inTheLast"), ComparableFilterValue(3, "relative_past", "inTheLast")))
        assertTrue(dates.isInTheNext(num(now + 2 * day, "inTheNext"), ComparableFilterValue(3, "relative_future", "inTheNext")))
        // A past time is not within the next 3 days, so the future window only runs forward from
        // now.
        assertFalse(dates.isInTheNext(num(now - day, "inTheNext"), ComparableFilterValue(3, "relative_future", "inTheNext")))
    }
}
