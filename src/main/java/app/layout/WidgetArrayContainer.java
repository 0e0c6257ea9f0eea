package app.layout;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;

import java.util.Arrays;

public class WidgetArrayContainer extends ConstraintWidget {
    public ConstraintWidget[] widgets = new ConstraintWidget[4];
    public int count = 0;

    public WidgetArrayContainer() {
    }

    /**
     * Add a widget to the container, doubling the array when it is full.
     *
     * @param widget the widget to add
     */
    public void addWidget(ConstraintWidget widget) {
        // Capacity doubles when full, for example 4, then 8, then 16.
        if (count + 1 > widgets.length) {
            widgets = Arrays.copyOf(widgets, widgets.length * 2);
        }
        widgets[count] = widget;
        count++;
    }

    public void clearWidgets() {
        // Only the count is reset. Old references stay in the array until they are overwritten.
        count = 0;
    }
}
