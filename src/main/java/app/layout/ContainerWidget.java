package app.layout;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.solver.widgets.ConstraintWidgetContainer;

import java.util.ArrayList;

import androidx.constraintlayout.solver.Cache;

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
    public void setOffset(int width, int height) {
        // Children get getRootX() and getRootY() from this widget, not the raw width and height.
        super.setOffset(width, height);
        int count = children.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = children.get(i);
            widget.setOffset(getRootX(), getRootY());
        }
    }

    public void updateChildren() {
        // updateDrawPosition() already handles the direct children. This method then recurses only into nested
        // ContainerWidgets.
        updateDrawPosition();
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
    public ConstraintWidgetContainer getTopContainer() {
        // Walks up to the root and keeps the outermost ConstraintWidgetContainer it meets, including this one. Returns
        // null when there is none.
        ConstraintWidget container = getParent();
        ConstraintWidgetContainer top = null;
        if ((ConstraintWidget) this instanceof ConstraintWidgetContainer) {
            top = (ConstraintWidgetContainer) (ConstraintWidget) this;
        }
        while (container != null) {
            ConstraintWidget nextContainer = container.getParent();
            if (container instanceof ConstraintWidgetContainer) {
                top = (ConstraintWidgetContainer) container;
            }
            container = nextContainer;
        }
        return top;
    }


    @Override
    public void resetSolverVariables(Cache cache) {
        super.resetSolverVariables(cache);
        // The count is read once, so children must not change while the loop runs.
        int count = children.size();
        for (int i = 0; i < count; i++) {
            children.get(i).resetSolverVariables(cache);
        }
    }


    public void removeChild(ConstraintWidget widget) {
        children.remove(widget);
        // The parent is cleared even when the widget was not in the list.
        widget.setParent(null);
    }

    @Override
    public void reset() {
        // Children are dropped before the base reset runs.
        children.clear();
        super.reset();
    }

    @Override
    public void updateDrawPosition() {
        super.updateDrawPosition();
        if (children == null) return;
        int count = children.size();
        for (int i = 0; i < count; i++) {
            ConstraintWidget widget = children.get(i);
            widget.setOffset(getDrawX(), getDrawY());
            // Children that are ConstraintWidgetContainer still get setOffset() but skip updateDrawPosition().
            if (widget instanceof ConstraintWidgetContainer) continue;
            widget.updateDrawPosition();
        }
    }
}
