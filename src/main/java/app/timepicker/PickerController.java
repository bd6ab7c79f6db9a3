/*
 * Control surface for a picker: cancel, confirm, hide and show.
 */
package app.timepicker;

public interface PickerController {

    void onCancel();

    void onConfirm();

    void hide();

    void show();

}
