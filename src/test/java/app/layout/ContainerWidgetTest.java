/*
 * Unit tests for the container widgets. They cover moving and removing children, how container
 * position and offset add up in a child's draw coordinates, and lookup of the outermost container.
 * They also check that resets reach children and that the array-backed container grows.
 */
package app.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.constraintlayout.solver.Cache;
import androidx.constraintlayout.solver.widgets.ConstraintAnchor;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.solver.widgets.ConstraintWidgetContainer;

import org.junit.Test;

public class ContainerWidgetTest {

    @Test
    public void childMovesBetweenContainersAndIsRemoved() {
        ContainerWidget a = new ContainerWidget();
        ContainerWidget b = new ContainerWidget();
        ConstraintWidget w = new ConstraintWidget();
        a.addChild(w);
        // Adding w to b must detach it from a first, so a widget has one parent at a time.
        b.addChild(w);
        assertTrue(a.children.isEmpty());
        assertSame(b, w.getParent());
        b.removeChild(w);
        assertTrue(b.children.isEmpty());
        assertNull(w.getParent());
    }

    @Test
    public void offsetReachesChildren() {
        ContainerWidget a = new ContainerWidget();
        ConstraintWidget w = new ConstraintWidget(3, 4, 10, 10);
        a.addChild(w);
        a.setX(5);
        a.setY(7);
        a.setOffset(100, 200);
        w.updateDrawPosition();
        // Draw position sums the child, the container and the offset: 3 + 5 + 100 = 108 and 4 + 7
        // + 200 = 211.
        assertEquals(108, w.getDrawX());
        assertEquals(211, w.getDrawY());
    }

    @Test
    public void updateChildrenReachesNestedContainers() {
        ContainerWidget outer = new ContainerWidget();
        ContainerWidget inner = new ContainerWidget();
        ConstraintWidget leaf = new ConstraintWidget(3, 4, 10, 10);
        outer.setX(10);
        outer.setY(20);
        inner.setX(1);
        inner.setY(2);
        outer.addChild(inner);
        inner.addChild(leaf);
        // One call on the outermost container must reach nested leaves: 3 + 1 + 10 = 14 and 4 + 2
        // + 20 = 26.
        outer.updateChildren();
        assertEquals(14, leaf.getDrawX());
        assertEquals(26, leaf.getDrawY());
    }

    @Test
    public void topContainerIsTheOutermostOne() {
        ContainerWidget c = new ContainerWidget();
        // A widget with no parent has no top container, rather than being its own.
        assertNull(c.getTopContainer());
        ConstraintWidgetContainer root = new ConstraintWidgetContainer();
        ConstraintWidgetContainer mid = new ConstraintWidgetContainer();
        mid.setParent(root);
        c.setParent(mid);
        // The lookup goes past the direct parent mid to the outermost root.
        assertSame(root, c.getTopContainer());
    }

    @Test
    public void solverVariablesResetReachesChildren() {
        ContainerWidget a = new ContainerWidget();
        ConstraintWidget w = new ConstraintWidget();
        a.addChild(w);
        a.resetSolverVariables(new Cache());
        // The left anchor serves as a sample: after the reset the child has a solver variable.
        assertNotNull(w.getAnchor(ConstraintAnchor.Type.LEFT).getSolverVariable());
    }

    @Test
    public void resetClearsChildren() {
        ContainerWidget a = new ContainerWidget();
        a.addChild(new ConstraintWidget());
        a.reset();
        assertTrue(a.children.isEmpty());
    }

    @Test
    public void arrayContainerGrowsAndClears() {
        WidgetArrayContainer c = new WidgetArrayContainer();
        ConstraintWidget last = new ConstraintWidget();
        for (int i = 0; i < 4; i++) c.addWidget(new ConstraintWidget());
        c.addWidget(last);
        // Five adds leave a backing array of length 8 with the fifth widget at index 4; clearing
        // sets count to 0.
        assertEquals(8, c.widgets.length);
        assertSame(last, c.widgets[4]);
        c.clearWidgets();
        assertEquals(0, c.count);
    }
}
