/*
 * Thrown by ConditionValidator when a data value doesn't fit its condition's data type.
 */
package filter;

public class InvalidInputException extends Exception {
    public InvalidInputException(String message){
        super(message);
    }
}
