// Stand-in for the host: Minecraft's class_1269 (ActionResult), the outcome of a use: pass, success
// (SUCCESS, CONSUME, SUCCESS_SERVER) or pass to the default block action.
package net.minecraft;

public interface class_1269 {
    class_9860 field_5812 = new class_9860("SUCCESS"), field_21466 = new class_9860("CONSUME"), field_52422 = new class_9860("SUCCESS_SERVER");
    class_9859 field_5811 = new class_9859();
    class_9862 field_52423 = new class_9862();

    // ActionResult.Pass
    record class_9859() implements class_1269 {
        @Override public String toString() { return "PASS"; }
    }

    // ActionResult.Success
    record class_9860(String name) implements class_1269 {
        @Override public String toString() { return name; }
    }

    // ActionResult.PassToDefaultBlockAction
    record class_9862() implements class_1269 {
        @Override public String toString() { return "PASS_TO_DEFAULT_BLOCK_ACTION"; }
    }
}
