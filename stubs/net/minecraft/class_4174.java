// Stand-in for the host: Minecraft's class_4174 (FoodComponent), what eating an item gives.
package net.minecraft;

public record class_4174(int nutrition, float saturation) {
    // FoodComponent.Builder
    public static class class_4175 {
        private int nutrition;
        private float saturationModifier;

        public class_4175 method_19238(int nutrition) { this.nutrition = nutrition; return this; } // nutrition
        public class_4175 method_19237(float modifier) { this.saturationModifier = modifier; return this; } // saturationModifier
        public class_4174 method_19242() { return new class_4174(nutrition, nutrition * saturationModifier * 2.0F); } // build
    }
}
