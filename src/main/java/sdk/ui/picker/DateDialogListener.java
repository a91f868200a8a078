/*
 * Callback for a date dialog that receives either the chosen day, month and year or a
 * cancellation.
 */
package sdk.ui.picker;

public interface DateDialogListener {
    void onDateSelected(int day, int month, int year);

    void onDateDialogCancelled();
}
