package app.layout;

import java.util.HashSet;

/**
 * Represents a dependency node used by constraints applied to
 * the layout
 */
public class DependencyNode {

    /**
     * Nodes that depend on this node
     */
    public HashSet<DependencyNode> dependents = new HashSet<>(2);

    /**
     * Current state for this dependency node (0 unresolved, 1 resolved, 2 constant)
     */
    public int state = 0;

    /**
     * Reset this node and its dependents to its initial state
     */
    public void reset() {
        // Recurses through every dependent, so the dependency graph must have no cycles or this
        // never returns.
        state = 0;
        for (DependencyNode dependent : dependents) {
            dependent.reset();
        }
    }

    /**
     * Reset this node to its initial state and clear its dependents
     */
    public void resetAndClear() {
        // Clears only this node; dependents keep their state and lose the link back.
        state = 0;
        dependents.clear();
    }

    public boolean isResolved() {
        return state == 1;
    }

    /**
     * Add a dependent to this node
     */
    public void addDependent(DependencyNode dependent) {
        // A HashSet ignores a dependent that was already added.
        dependents.add(dependent);
    }

    /**
     * Mark this node as resolved and notify its dependents
     */
    public void resolve() {
        // The state is set before notifying, so dependents see this node as resolved in update().
        state = 1;
        for (DependencyNode dependent : dependents) {
            dependent.update();
        }
    }

    /**
     * Does nothing here; subclasses override it to react when a node they depend on resolves.
     */
    public void update() {
    }
}
