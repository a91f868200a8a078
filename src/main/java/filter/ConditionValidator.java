/*
 * Checks one FilterCondition, and the data value it will be matched against, before matching runs.
 * validate first checks the data value's type against the condition's data type, then checks the
 * condition's structure and its absolute datetime operands. It throws InvalidInputException for
 * the first failure and InvalidFilterException for the second, and returns true only when both
 * checks pass.
 */
package filter;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class ConditionValidator {
    public FilterCondition condition;
    public Object value;


    public ConditionValidator(FilterCondition condition, Object value) {
        this.condition = condition;
        this.value = value;
    }

    public boolean validate() throws InvalidInputException, InvalidFilterException {
        // The value-type check runs first, so bad data is reported even when the condition is also
        // malformed.
        if (!isValueTypeValid()) throw new InvalidInputException("Given input is not valid");
        if (!areDateValuesValid()) throw new InvalidFilterException("Provided condition filters are not valid");
        return true;
    }

    /**
     * Validates if date conditions are valid date values for format 'yyyy-MM-dd'T'HH:mm:ss'
     */
    public final boolean areDateValuesValid() {
        // isInvalid rejects a missing name, operator or data type, and missing operands; this
        // check also covers conditions that are not datetime.
        if (condition.isInvalid()) return false;
        else if (condition.getDataType().equals("datetime") && condition.getValueType().equals("absolute")) {
            // value and value1 are checked only when present: "exists" needs no value, and
            // "between" already requires value1 through isInvalid.
            boolean valueCorrect = condition.getValue() == null || isDateOrNumeric(condition.getValue());
            if (condition.getValue1() != null)
                valueCorrect = valueCorrect && isDateOrNumeric(condition.getValue1());
            return valueCorrect;
        }
        return true;
    }

    public final boolean isDateOrNumeric(Object dateValue) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            // The argument must be non-null; both callers check for null before they call this.
            formatter.parse(dateValue.toString());
            return true;
        } catch (ParseException e) {
            // A value that is not a date falls back to a number: "1700000000" passes here, while
            // "abc" fails both parses and gives false.
            try {
                Double.parseDouble(dateValue.toString());
                return true;
            } catch (NumberFormatException e2) {
                return false;
            }
        }
    }

    /**
     * Validates if sent value for an attribute is valid value type for that attribute
     **/
    public final boolean isValueTypeValid() {
        // Only the datetime and double data types are checked; null data, or any other data type,
        // passes.
        if (condition.getDataType().equals("datetime") && this.value != null)
            return isDateOrNumeric(value);
        if (condition.getDataType().equals("double") && this.value != null)
            return isNumeric(value);
        return true;
    }

    public final boolean isNumeric(Object numericValue) {
        try {
            Double.parseDouble(numericValue.toString());
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
