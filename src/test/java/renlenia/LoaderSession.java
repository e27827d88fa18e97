package renlenia;

import net.fabricmc.loader.Loader;
import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

// Starts the mod through the loader stand-in, so the tests meet it as the game does.
public class LoaderSession implements LauncherSessionListener {

    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            Loader.launch();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
