/*
 * Shows a DialogX custom dialog whose layout and view binding come from a DialogViewHandler, and
 * wraps it for chained styling and dismissal. show creates the holder first so the handler
 * receives it in bindView.
 */
package dialogs;

import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;
import com.kongzue.dialogx.interfaces.OnBindView;

import dialogcallback.DialogDismissListener;
import dialogcallback.DialogViewHandler;

/**
 * A custom dialog on DialogX's CustomDialog: the handler's layout, bound by the handler.
 */
public class DialogHolder {

    private CustomDialog dialog;

    public static DialogHolder show(DialogViewHandler<DialogHolder> handler) {
        DialogHolder holder = new DialogHolder();
        holder.dialog = CustomDialog.show(new OnBindView<CustomDialog>(handler.getLayoutId()) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                handler.bindView(holder, v);
            }
        });
        return holder;
    }

    public DialogHolder setBackgroundColor(int color) {
        dialog.getCustomView().setBackgroundColor(color);
        // Each setter returns the holder so calls can be chained after show.
        return this;
    }

    public DialogHolder setMaskColor(int color) {
        dialog.setMaskColor(color);
        return this;
    }

    public DialogHolder setDismissListener(DialogDismissListener listener) {
        // Sets the dialog's lifecycle callback, replacing any earlier one, so only the last
        // listener set is called on dismissal.
        dialog.setDialogLifecycleCallback(new DialogLifecycleCallback<CustomDialog>() {
            @Override
            public void onDismiss(CustomDialog dialog) {
                listener.onDismiss();
            }
        });
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
