// Stand-in for the host: Minecraft's class_2622 (BlockEntityUpdateS2CPacket), a block entity's position,
// type and sync NBT.
package net.minecraft;

public class class_2622 implements class_2596<class_2602> {
    private final class_2338 pos;
    private final class_2591<?> blockEntityType;
    private final class_2487 nbt;

    public class_2622(class_2338 pos, class_2591<?> blockEntityType, class_2487 nbt) {
        this.pos = pos;
        this.blockEntityType = blockEntityType;
        this.nbt = nbt;
    }

    // create: the block entity's initial chunk data NBT
    public static class_2622 method_38585(class_2586 blockEntity) {
        class_1937 world = blockEntity.method_10997();
        return new class_2622(blockEntity.method_11016(), blockEntity.method_11017(), blockEntity.method_16887(world == null ? null : world.method_30349()));
    }


    @Override public void method_11054(class_2602 listener) { listener.method_11094(this); }
}
