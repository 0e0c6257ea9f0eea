package app.layout;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;

import java.util.ArrayList;

import solver.SolverCache;

/**
 * Responsible of holding a number of constraint widgets
 */
public class ContainerWidget extends ConstraintWidget {
    public ArrayList<ConstraintWidget> children = new ArrayList<>();

    public ContainerWidget() {
    }

    /**
     * Add a widget to the container
     */
    public void addChild(ConstraintWidget widget) {
        // The widget is appended before leaving its old parent. If that parent is this container,
        // removeChild drops the earlier entry and setParent(this) restores the parent, so the
        // child moves to the end of the list.
        children.add(widget);
        // Remove from the previous parent if necessary
        if (widget.getParent() != null) {
            ((ContainerWidget) widget.getParent()).removeChild(widget);
        }
        widget.setParent(this);
    }

    public void removeAllChildren() {
        children.clear();
    }

    @Override
    public void m(int width, int height) {
        // Children get ucyqfx() and yprigm() from this widget, not the raw width and height.
        super.m(width, height);
        int count = children.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = children.get(i);
            widget.m(ucyqfx(), yprigm());
        }
    }

    public void updateChildren() {
        // x() already handles the direct children. This method then recurses only into nested
        // ContainerWidgets.
        x();
        if (children == null) return;
        int count = children.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = children.get(i);
            if (widget instanceof ContainerWidget) {
                ContainerWidget container = (ContainerWidget) widget;
                container.updateChildren();
            }
        }
    }

    /**
     * Return the root ConstraintContainer of the widget hierarchy
     */
    public androidx.constraintlayout.solver.widgets.cck getTopContainer() {
        // Walks up to the root and keeps the outermost cck it meets, including this one. Returns
        // null when there is none.
        ConstraintWidget container = getParent();
        androidx.constraintlayout.solver.widgets.cck top = null;
        if (this instanceof androidx.constraintlayout.solver.widgets.cck) {
            top = (androidx.constraintlayout.solver.widgets.cck) this;
        }
        while (container != null) {
            ConstraintWidget nextContainer = container.getParent();
            if (container instanceof androidx.constraintlayout.solver.widgets.cck) {
                top = (androidx.constraintlayout.solver.widgets.cck) container;
            }
            container = nextContainer;
        }
        return top;
    }


    @Override
    public void tgg(SolverCache cache) {
        super.tgg(cache);
        // The count is read once, so children must not change while the loop runs.
        int count = children.size();
        for (int i = 0; i < count; i++) {
            children.get(i).tgg(cache);
        }
    }


    public void removeChild(ConstraintWidget widget) {
        children.remove(widget);
        // The parent is cleared even when the widget was not in the list.
        widget.setParent(null);
    }

    @Override
    public void wmza() {
        // Children are dropped before the base reset runs.
        children.clear();
        super.wmza();
    }

    @Override
    public void x() {
        super.x();
        if (children == null) return;
        int count = children.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = children.get(i);
            widget.m(kjewth(), hkeqrih());
            // Children that are cck still get m() but skip x().
            if (widget instanceof androidx.constraintlayout.solver.widgets.cck) continue;
            widget.x();
        }
    }
}
