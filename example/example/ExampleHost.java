/*
 * Runs the mod outside the game. The constructor makes a Minecraft for a game directory, and that
 * object becomes the instance Minecraft.getInstance returns; it then makes a ModContainer with the
 * mod's id and builds the mod on that container. main shows a title screen, waits, and prints it;
 * then, for each further argument, it opens the config screen or clicks a widget by index, and
 * prints again. press, openConfig and render all read minecraft.screen, so a screen must be set
 * first. openConfig also needs the mod to have registered an IConfigScreenFactory, or orElseThrow
 * throws.
 */
package example;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import lantevel.oneclickplay.Oneclickplay;
import lantevel.oneclickplay.mixin.MixinTitleScreen;

// The example: plays the host (NeoForge, Mixin, Minecraft) on the stand-in in stubs/.
// Arguments: a game directory, then in turn a widget number to press or "config" to open the mod's config screen.
public class ExampleHost {
    public final Minecraft minecraft;
    public final ModContainer container;

    // What NeoForge does for the mod
    public ExampleHost(File gameDirectory) {
        minecraft = new Minecraft(gameDirectory);
        // getAnnotation returns null, and this line then throws, if Oneclickplay has no @Mod
        // annotation.
        container = new ModContainer(Oneclickplay.class.getAnnotation(Mod.class).value());
        new Oneclickplay(BusBuilder.builder().build(), container);
    }

    // The title screen with MixinTitleScreen's injections applied as Mixin would
    public static Screen titleScreen() {
        return new MixinTitleScreen(Component.literal("Minecraft")) {
            @Override
            protected void init() {
                // onInit runs after super.init, so it sees the widgets init added; onRemoved runs
                // before super.removed.
                super.init();
                inject(this, "onInit");
            }

            @Override
            public void removed() {
                inject(this, "onRemoved");
                super.removed();
            }
        };
    }

    private static void inject(Screen screen, String handler) {
        try {
            // Finds the handler by name with a single CallbackInfo parameter, and setAccessible
            // lets a private handler be called. Any reflective failure, such as a renamed handler,
            // becomes an IllegalStateException.
            Method method = MixinTitleScreen.class.getDeclaredMethod(handler, CallbackInfo.class);
            method.setAccessible(true);
            // The CallbackInfo carries the handler's name and is not cancellable.
            method.invoke(screen, new CallbackInfo(handler, false));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // What the Mods list's Config button does
    public void openConfig() {
        // The current screen is passed as the parent, so the config screen can return to it.
        minecraft.setScreen(container.getCustomExtension(IConfigScreenFactory.class).orElseThrow()
            .createScreen(container, minecraft.screen));
    }

    public void press(int widget) {
        AbstractWidget w = minecraft.screen.children().get(widget);
        // Clicks the widget's centre with button 0; for example, x 425 and width 180 give mouse x
        // 515. The screen hands the click to the first widget that contains that point.
        minecraft.screen.mouseClicked(w.getX() + w.width / 2.0, w.getY() + w.height / 2.0, 0);
    }

    public List<String> render() {
        GuiGraphics guiGraphics = new GuiGraphics();
        // The mouse at -1,-1 lies outside any widget placed at non-negative coordinates.
        minecraft.screen.render(guiGraphics, -1, -1, 0);
        return guiGraphics.drawn;
    }

    private void print() {
        Screen screen = minecraft.screen;
        System.out.println("== " + (screen == null ? "no screen" : screen.getTitle().getString()));
        if (screen == null) {
            return;
        }
        for (int i = 0; i < screen.children().size(); i++) {
            AbstractWidget w = screen.children().get(i);
            System.out.printf("[%d] %d,%d %dx%d \"%s\"%s%n", i, w.getX(), w.getY(), w.width, w.height, w.getMessage().getString(),
                w.getTooltip() == null ? "" : " tooltip \"" + w.getTooltip().message().getString() + "\"");
        }
        render().forEach(line -> System.out.println("  " + line));
    }

    public static void main(String[] args) throws InterruptedException {
        ExampleHost host = new ExampleHost(new File(args[0]));
        host.minecraft.setScreen(titleScreen());
        Thread.sleep(1000); // the pings run in the background
        host.print();
        // Arguments after the directory run in order; anything other than config must parse as an
        // integer, or parseInt throws.
        for (int i = 1; i < args.length; i++) {
            if (args[i].equals("config")) {
                host.openConfig();
            } else {
                host.press(Integer.parseInt(args[i]));
            }
            host.print();
        }
    }
}
