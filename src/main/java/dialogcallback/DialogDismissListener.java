/*
 * Callback run when a DialogHolder's dialog is dismissed.
 */
package dialogcallback;

public interface DialogDismissListener {
    boolean onDismiss();
}
