/*
 * A help icon at a fixed spot that, when clicked, shows the popup for the DialogType given at
 * construction over the current screen through UnlockPopup.showAlways.
 */
package com.cydaro.meatball.button;

import com.cydaro.meatball.MeatballGame;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.scene.Button;
import com.cydaro.meatball.screen.DialogType;
import com.cydaro.meatball.screen.UnlockPopup;

public final class HelpButton extends Button {

    private DialogType dialogType;

    public HelpButton(DialogType screen) {
        super(7f, 3.5f, 1.5f, 1.5f, Assets.findRegion("icon_help"));

        this.dialogType = screen;
    }

    @Override
    public void onClick() {
        UnlockPopup.showAlways(dialogType, MeatballGame.getInstance().screen);
    }

}
