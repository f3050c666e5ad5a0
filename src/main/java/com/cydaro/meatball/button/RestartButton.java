/*
 * A restart control that replaces the current screen with the screen given at construction and
 * disposes the one it replaced.
 */
package com.cydaro.meatball.button;

import com.badlogic.gdx.Screen;
import com.cydaro.meatball.MeatballGame;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.scene.Button;

public final class RestartButton extends Button {

    private Screen screen;

    public RestartButton(Screen screen) {
        super(-8.5f, -4.5f, 2f, 2f, Assets.findRegion("icon_restart"));
        if (screen == null)
            throw new IllegalArgumentException("screen was null");

        this.screen = screen;
    }

    @Override
    public void onClick() {
        super.onClick();

        Screen prev = MeatballGame.getInstance().screen;

        MeatballGame.getInstance().changeScreen(screen);
        // The previous screen is read before the switch and disposed after it, so the new screen
        // is already set when the old one is freed.
        prev.dispose();
    }

}
