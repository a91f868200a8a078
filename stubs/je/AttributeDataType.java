// Stands in for the push SDK's user-attribute data types, which can't be had here; only the type
// the code here names.
package je;

public enum AttributeDataType {
    STRING
}
