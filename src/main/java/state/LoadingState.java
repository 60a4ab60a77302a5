package state;

import androidx.core.splashscreen.SplashScreen;

/**
 * Keeps the splash screen up for as long as isLoading answers true.
 */
public interface LoadingState extends SplashScreen.KeepOnScreenCondition {

    boolean isLoading();

    @Override
    default boolean shouldKeepOnScreen() {
        return isLoading();
    }
}
