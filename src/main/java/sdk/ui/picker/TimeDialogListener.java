/*
 * Callback for a time dialog that receives either the chosen hour and minute or a cancellation.
 */
package sdk.ui.picker;

public interface TimeDialogListener {
    void onTimeSelected(int hour, int minute);

    void onTimeDialogCancelled();
}
