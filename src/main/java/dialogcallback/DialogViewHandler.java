package dialogcallback;

/**
 * The layout of a custom dialog and what binds its views.
 */
public abstract class DialogViewHandler<D> {

    private final int layoutId;

    public DialogViewHandler(int layoutId) {
        this.layoutId = layoutId;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public abstract void bindView(D dialog, android.view.View v);
}
