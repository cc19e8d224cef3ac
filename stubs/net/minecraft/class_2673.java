// Stand-in for the host: Minecraft's class_2673 (WorldEventS2CPacket), a world event (its id, position and data) for the
// client to play.
package net.minecraft;

public class class_2673 implements class_2596<class_2602> {
    private final int eventId, data;
    private final class_2338 pos;

    public class_2673(int eventId, class_2338 pos, int data) {
        this.eventId = eventId;
        this.pos = pos.method_10062();
        this.data = data;
    }

    public int method_11532() { return eventId; } // getEventId
    public class_2338 method_11531() { return pos; } // getPos
    public int method_11534() { return data; } // getData

    @Override public void method_11054(class_2602 listener) { listener.method_11098(this); }
}
