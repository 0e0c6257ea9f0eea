/*
 * Keeps a float value on a dependency node, and setting a changed value resolves the node and
 * notifies its dependents.
 */
package app.layout;

public class ValueNode extends DependencyNode {
    public float value = 0;

    @Override
    public void resetAndClear() {
        super.resetAndClear();
        value = 0;
    }

    public void markConstant() {
        state = 2;
    }

    public void setValue(int value) {
        // Only update when unresolved or when the value actually changes
        if (state == 0 || this.value != value) {
            this.value = value;
            // A constant node (state 2) skips this reset but still becomes resolved.
            if (state == 1) {
                reset();
            }
            resolve();
        }
    }


}
