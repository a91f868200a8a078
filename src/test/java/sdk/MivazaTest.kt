/*
 * Checks FilterValidator.hasValidFilters on payloads with included and excluded filter groups. A
 * payload passes when its filters are the all-users custom segment or user-attribute filters.
 * Another segment id, another filter type, or only an empty excluded group makes it invalid, and a
 * filter with no filter_type throws.
 */
package sdk

import filter.InvalidFilterException
import mivaza.FilterValidator
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MivazaTest {
    private fun valid(payload: String) = FilterValidator(JSONObject(payload)).hasValidFilters()

    @Test
    fun onlyAllUsersSegmentsAndUserAttributeFiltersPass() {
        val allUsers = """{"filter_type":"custom_segments","id":"moe_all_users"}"""
        val attribute = """{"filter_type":"user_attributes","name":"city"}"""
        assertTrue(valid("""{"included_filters":{"filters":[$allUsers]}}"""))
        // Both groups are checked, so an unsupported type in the excluded group fails the whole
        // payload, as a later case shows.
        assertTrue(valid("""{"included_filters":{"filters":[$attribute]},"excluded_filters":{"filters":[$attribute]}}"""))
        assertFalse(valid("""{"included_filters":{"filters":[{"filter_type":"custom_segments","id":"vip"}]}}"""))
        assertFalse(valid("""{"included_filters":{"filters":[$attribute]},"excluded_filters":{"filters":[{"filter_type":"actions"}]}}"""))
        assertFalse(valid("""{"excluded_filters":{"filters":[]}}"""))
        assertThrows(InvalidFilterException::class.java) { valid("""{"included_filters":{"filters":[{"name":"city"}]}}""") }
    }
}
