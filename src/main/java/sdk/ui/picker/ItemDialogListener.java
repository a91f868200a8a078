/*
 * Callback for an item picker that receives either the chosen item's id or a cancellation.
 */
package sdk.ui.picker;

public interface ItemDialogListener {

    void onItemSelected(long itemId);

    void onDialogCancelled();
}
