// Stand-in for the host: Minecraft's class_465 (HandledScreen), a screen over a screen handler: background, widgets,
// then its title and the inventory title; it runs handledScreenTick each tick. The host lists its filled slots and
// shift-clicks one by number.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 implements class_3936<T> {
    protected final T field_2797; // handler
    protected int field_2792 = 176, field_2779 = 166; // backgroundWidth, backgroundHeight
    protected int field_2776, field_2800; // x, y
    protected int field_25270; // playerInventoryTitleY

    public class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
        this.field_25270 = field_2779 - 94;
    }

    @Override public T method_17577() { return field_2797; }

    @Override
    protected void method_25426() { field_2776 = (field_22789 - field_2792) / 2; field_2800 = (field_22790 - field_2779) / 2; }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        method_2388(context, mouseX, mouseY);
    }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) { method_2389(context, delta, mouseX, mouseY); }

    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY); // drawBackground

    protected void method_2388(class_332 context, int mouseX, int mouseY) { // drawForeground
        context.method_25303(field_22793, field_22785.method_10851(), 8, 6, 0x404040);
        context.method_25303(field_22793, "Inventory", 8, field_25270, 0x404040);
    }

    protected void method_2380(class_332 context, int mouseX, int mouseY) { } // drawMouseoverTooltip

    protected void method_37432() { } // handledScreenTick

    @Override public void method_25393() { method_37432(); }

    /** Host: the screen as class_437 prints it, then one line per slot that holds something ("slot #n 1 minecraft:stone"). */
    @Override
    public java.util.List<String> hostDescribe() {
        java.util.List<String> lines = super.hostDescribe();
        for (class_1735 slot : field_2797.field_7761) if (slot.method_7681()) lines.add("slot #" + (slot.field_7874 + 1) + " " + slot.method_7677());
        return lines;
    }

    /** Host: "slot #n" shift-clicks the n-th slot (the server's handler quick-moves it); any other label clicks a widget. */
    @Override
    public boolean hostClick(String label) {
        if (!label.matches("slot #\\d+")) return super.hostClick(label);
        class_1657 player = ((class_746) field_22787.field_1724).source();
        int index = Integer.parseInt(label.substring(6)) - 1;
        if (player.field_7512 == null || index < 0 || index >= player.field_7512.field_7761.size()) return false;
        player.field_7512.method_7601(player, index);
        return true;
    }

    @Override public boolean method_25421() { return false; }
}
