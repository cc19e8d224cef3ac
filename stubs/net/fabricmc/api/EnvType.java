// Stand-in for the host: Fabric Loader's EnvType, the side that a class is meant for.
package net.fabricmc.api;

public enum EnvType {
    CLIENT
}
