/*
 * Checks how nodes notify each other. Resolving a node calls update on its dependents, and reset
 * also resets them. resetAndClear drops the dependents and the value, setValue resolves again only
 * when the value changes, and markConstant leaves a node unresolved.
 */
package app.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DependencyNodeTest {

    /**
     * Counts update calls, so a test can tell how often a node notified it.
     */
    static class Counting extends DependencyNode {
        int updates;

        @Override
        public void update() {
            updates++;
        }
    }

    @Test
    public void resolveNotifiesDependentsAndResetReachesThem() {
        DependencyNode node = new DependencyNode();
        Counting dependent = new Counting();
        node.addDependent(dependent);
        // The same dependent is registered twice yet gets one update on resolve, so a duplicate
        // registration is not notified twice.
        node.addDependent(dependent);
        node.resolve();
        assertTrue(node.isResolved());
        assertEquals(1, dependent.updates);
        // The dependent's state is set by hand so the next assertions can show that reset on the
        // node reaches it and sets it back to 0.
        dependent.state = 1;
        node.reset();
        assertEquals(0, node.state);
        assertEquals(0, dependent.state);
    }

    @Test
    public void resetAndClearDropsDependentsAndValue() {
        ValueNode node = new ValueNode();
        node.addDependent(new Counting());
        node.setValue(7);
        node.resetAndClear();
        assertEquals(0, node.state);
        // The third argument is the delta of a floating-point comparison, and 0 demands an exact
        // match.
        assertEquals(0, node.value, 0);
        assertTrue(node.dependents.isEmpty());
    }

    @Test
    public void setValueResolvesAgainOnlyOnChange() {
        ValueNode node = new ValueNode();
        Counting dependent = new Counting();
        node.addDependent(dependent);
        node.setValue(5);
        // A second setValue with the same 5 leaves the count at 1, and the change to 6 then raises
        // it to 2.
        node.setValue(5);
        assertEquals(1, dependent.updates);
        node.setValue(6);
        assertEquals(2, dependent.updates);
        assertEquals(6, node.value, 0);
        assertTrue(node.isResolved());
    }

    @Test
    public void markConstantIsNotResolved() {
        ValueNode node = new ValueNode();
        node.markConstant();
        // markConstant puts the node in state 2, which isResolved does not count as resolved.
        assertEquals(2, node.state);
        assertFalse(node.isResolved());
    }
}
