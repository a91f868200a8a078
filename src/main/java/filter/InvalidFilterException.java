/*
 * Thrown when the filter JSON or data is null, or a condition is malformed.
 */
package filter;

public class InvalidFilterException extends Exception {
    public InvalidFilterException(String message){
        super(message);
    }
}
