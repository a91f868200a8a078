/*
 * Unchecked exception carrying no message or cause.
 */
package query;

public class QueryException extends java.lang.RuntimeException {
    
    public QueryException() {
        super();
    }
}
