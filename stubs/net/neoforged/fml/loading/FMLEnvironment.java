// Stand-in for NeoForge's FMLEnvironment: the stand-in host is a development run, not the released game.
package net.neoforged.fml.loading;

public class FMLEnvironment {
    public static boolean production = false;
}
