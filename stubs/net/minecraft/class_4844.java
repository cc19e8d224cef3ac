// Stand-in for the host: Minecraft's class_4844 (Uuids), its packet codec for a UUID.
package net.minecraft;

import java.util.UUID;

public class class_4844 {
    public static final class_9139<class_2540, UUID> field_48453 = class_9139.method_56438((id, buf) -> buf.method_10797(id), class_2540::method_10790);
}
