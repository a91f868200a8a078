/*
 * Holds one filter rule parsed from JSON: the attribute name, operator, data type, value type,
 * case sensitivity, negation and up to two operands. setValue and setValueType read the operator,
 * so parseFromJson sets the operator first; calling them before the operator is set throws
 * NullPointerException. isInvalid reports the structural problems that ConditionValidator turns
 * into InvalidFilterException.
 */
package filter;

import org.json.JSONException;
import org.json.JSONObject;

public class FilterCondition {
    public String name;
    public String dataType;
    public boolean caseSensitive;
    public String operator;
    public boolean negate;
    public Object value;
    public String valueType;
    public Object value1;

    public void parseFromJson(JSONObject jsonObject) throws JSONException {
        // getString throws JSONException when name, operator or data_type is absent, so these
        // three keys are required.
        setName(jsonObject.getString("name"));
        setOperator(jsonObject.getString("operator"));
        setDataType(jsonObject.getString("data_type"));
        // A missing value_type arrives as null and becomes "absolute" in setValueType.
        setValueType(jsonObject.optString("value_type", null));
        setCaseSensitive(jsonObject.optBoolean("case_sensitive", false));
        setNegate(jsonObject.optBoolean("negate", false));
        // opt returns null for absent keys, and isInvalid later rejects that for most operators.
        setValue(jsonObject.opt("value"));
        setValue1(jsonObject.opt("value1"));
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public Boolean getCaseSensitive() {
        return caseSensitive;
    }

    public void setCaseSensitive(Boolean caseSensitive) {
        this.caseSensitive = caseSensitive;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public Boolean getNegate() {
        return negate;
    }

    public void setNegate(Boolean negate) {
        this.negate = negate;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        // The "today" operator always stores 0, whatever the JSON gave, so it never fails the
        // missing-value check.
        this.value = this.operator.equals("today") ? 0 : value;
    }

    public Object getValue1() {
        return value1;
    }

    public void setValue1(Object value1) {
        this.value1 = value1;
    }

    public String getValueType() {
        return valueType;
    }

    public void setValueType(String valueType) {
        String defaultValue = "absolute";
        if (valueType != null) {
            defaultValue = valueType;
        }
        // "inTheNext" always becomes "relative_future"; otherwise the given type is used, or
        // "absolute" when it is null.
        this.valueType = this.operator.equals("inTheNext") ? "relative_future" : defaultValue;
    }

    public boolean isInvalid() {
        if (this.getOperator() == null || this.getDataType() == null || this.getName() == null)
            return true;
        // Every operator except "exists" needs value, and "between" also needs value1.
        if (!this.getOperator().equals("exists") && this.getValue() == null)
            return true;
        return this.getOperator().equals("between") && this.getValue1() == null;
    }
}
