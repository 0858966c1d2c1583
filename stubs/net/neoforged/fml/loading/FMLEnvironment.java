// Stand-in for NeoForge's FMLEnvironment: the stand-in host is a development run.
package net.neoforged.fml.loading;

public class FMLEnvironment {
    public static boolean production = false;
}
