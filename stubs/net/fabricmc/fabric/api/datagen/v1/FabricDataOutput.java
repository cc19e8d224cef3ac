// Stand-in for the host: Fabric API's FabricDataOutput, the folder that the generated files go to.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Path;

public class FabricDataOutput {
    public FabricDataOutput(Path path) { }
}
