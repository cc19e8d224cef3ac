// Stand-in for the host: Minecraft's class_437 (Screen): keeps its widgets (children and drawables); the host prints what
// render draws and clicks a widget by its label.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 extends class_362 implements class_4068 {
    protected final class_2561 field_22785; // title
    protected class_310 field_22787; // client
    public int field_22789, field_22790; // width, height
    protected class_327 field_22793; // textRenderer
    private final List<class_364> children = new ArrayList<>();
    private final List<class_4068> drawables = new ArrayList<>();

    protected class_437(class_2561 title) { this.field_22785 = title; }

    public void method_25423(class_310 client, int width, int height) { // init
        field_22787 = client; field_22793 = client.field_1772; field_22789 = width; field_22790 = height;
        method_37067();
        method_25426();
    }

    protected void method_25426() { } // init
    public void method_25393() { } // tick
    public void method_49589() { } // onDisplayed
    public void method_25432() { } // removed
    public void method_25419() { field_22787.method_1507(null); } // close
    public boolean method_25421() { return true; } // shouldPause
    public boolean method_25422() { return true; } // shouldCloseOnEsc
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) { } // renderBackground

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) { // render
        method_25420(context, mouseX, mouseY, delta);
        for (class_4068 d : List.copyOf(drawables)) d.method_25394(context, mouseX, mouseY, delta);
    }

    protected <T extends class_364 & class_4068> T method_37063(T child) { drawables.add(child); children.add(child); return child; } // addDrawableChild
    protected void method_37067() { children.clear(); drawables.clear(); } // clearChildren
    @Override public List<? extends class_364> method_25396() { return children; } // children

    /** Host: the title, the text drawn by one render, then one line per visible widget ("[widget] #n label ..."). */
    public List<String> hostDescribe() {
        class_332 context = new class_332();
        method_25394(context, -1, -1, 1F);
        List<String> lines = new ArrayList<>();
        lines.add("title: " + class_332.plain(field_22785.method_10851()));
        lines.addAll(context.texts);
        List<class_339> widgets = widgets();
        for (int i = 0; i < widgets.size(); i++) lines.add(widgets.get(i).describe(i + 1));
        return lines;
    }

    /** Host: clicks (at its centre) the visible widget "#n", or else the first whose label is the text, or else starts with it. */
    public boolean hostClick(String label) {
        List<class_339> widgets = widgets();
        class_339 found = null;
        if (label.matches("#\\d+")) {
            int n = Integer.parseInt(label.substring(1));
            if (n >= 1 && n <= widgets.size()) found = widgets.get(n - 1);
        }
        for (class_339 w : widgets) if (found == null && w.label().equals(label)) found = w;
        for (class_339 w : widgets) if (found == null && w.label().startsWith(label)) found = w;
        return found != null && method_25402(found.centerX(), found.centerY(), 0);
    }

    private List<class_339> widgets() {
        List<class_339> widgets = new ArrayList<>();
        for (class_364 c : children) if (c instanceof class_339 w && w.field_22764) widgets.add(w);
        return widgets;
    }
}
