// Stand-in for the host: Fabric Loader's Environment annotation. It only marks a class as meant for
// one side; the host loads every class whatever it says.
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}
