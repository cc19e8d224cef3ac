// Stand-in for the host: Minecraft's class_7699 (FeatureSet), the feature flags a thing needs.
package net.minecraft;

public final class class_7699 {
}
