// Stand-in for Broccoli: show() paints each registered view with its placeholder colour (text
// hidden); removing a placeholder restores the view's own background and text colour.
package me.samlss.broccoli;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class Broccoli {
    private final Map<View, PlaceholderParameter> parameters = new LinkedHashMap<>();
    private final Map<View, Drawable> savedBackgrounds = new LinkedHashMap<>();
    private final Map<View, ColorStateList> savedTextColors = new LinkedHashMap<>();

    public Broccoli addPlaceholder(PlaceholderParameter parameter) {
        if (parameter != null && parameter.getView() != null) {
            parameters.put(parameter.getView(), parameter);
        }
        return this;
    }

    public Broccoli addPlaceholders(PlaceholderParameter... parameters) {
        if (parameters != null) {
            for (PlaceholderParameter parameter : parameters) {
                addPlaceholder(parameter);
            }
        }
        return this;
    }

    public void show() {
        for (PlaceholderParameter parameter : parameters.values()) {
            View view = parameter.getView();
            if (!savedBackgrounds.containsKey(view)) {
                savedBackgrounds.put(view, view.getBackground());
                if (view instanceof TextView) {
                    savedTextColors.put(view, ((TextView) view).getTextColors());
                }
            }
            view.setBackground(new ColorDrawable(parameter.getColor()));
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(Color.TRANSPARENT);
            }
        }
    }

    public void removePlaceholder(View view) {
        restore(view);
        parameters.remove(view);
    }

    public void removeAllPlaceholders() {
        for (View view : new ArrayList<>(parameters.keySet())) {
            removePlaceholder(view);
        }
    }

    private void restore(View view) {
        if (savedBackgrounds.containsKey(view)) {
            view.setBackground(savedBackgrounds.remove(view));
        }
        ColorStateList textColors = savedTextColors.remove(view);
        if (textColors != null && view instanceof TextView) {
            ((TextView) view).setTextColor(textColors);
        }
    }
}
