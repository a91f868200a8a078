/*
 * Declares no members of its own; isEqual and hasValue come from BaseFilter.
 */
package filter.comparison;

public class ValueFilter<T extends java.lang.Comparable<T>> extends BaseFilter {
}
