// Stand-in for the push SDK's filter value type (the SDK is not served here): a value that the
// filter comparisons read.
package jf;

/**
 * A filter value: getRawValue() gives it as it was given, getValue() in the form comparisons use
 * (see ComparableFilterValue).
 */
public interface FilterValue<V> {

    Object getRawValue();

    V getValue();
}
