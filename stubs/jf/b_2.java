// Stand-in for the push SDK's filter value type (minified jf.b_2; the SDK is not served here): a
// value that filter2's comparisons read.
package jf;

/**
 * A filter value: g() gives it as it was given, getValue() in the form comparisons use (see c_2).
 */
public interface b_2<V> {

    Object g();

    V getValue();
}
