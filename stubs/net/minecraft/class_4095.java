// Stand-in for the host: Minecraft's class_4095 (Brain): keeps the activity its entity is doing.
package net.minecraft;

public class class_4095 {
    private class_4168 activity = class_4168.field_18595;

    public void method_24526(class_4168 activity) { this.activity = activity; } // doExclusively
    public java.util.Optional<class_4168> method_24538() { return java.util.Optional.of(activity); } // getFirstPossibleNonCoreActivity
}
