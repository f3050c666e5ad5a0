/*
 * A toggle that flips the global MeatballGame.soundsEnabled flag, starts or pauses the looping
 * background track to match, stores the setting in Configuration and swaps the icon to show the
 * new state.
 */
package com.cydaro.meatball.button;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.cydaro.meatball.Configuration;
import com.cydaro.meatball.MeatballGame;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.scene.Button;

public final class SoundButton extends Button {

    private TextureRegion soundOffIcon, soundOnIcon;

    public SoundButton() {
        super(0f, 4.2f, 2f, 2f);

        soundOffIcon = Assets.findRegion("icon_sound_off");
        soundOnIcon = Assets.findRegion("icon_sound_on");

        // Sets the starting icon from the current flag, since the base constructor is given none.
        refreshIcon();
    }

    private void refreshIcon() {
        if (MeatballGame.soundsEnabled) {
            icon = soundOnIcon;
        } else {
            icon = soundOffIcon;
        }
    }

    @Override
    public void onClick() {
        MeatballGame.soundsEnabled = !MeatballGame.soundsEnabled;

        if (MeatballGame.soundsEnabled) {
            Music sound = Assets.get("data/sounds/ballby.mp3", Music.class);
            sound.setLooping();
            sound.play();
        } else {
            // Paused rather than stopped, so play resumes the track when sound is turned back on.
            Assets.get("data/sounds/ballby.mp3", Music.class).pause();
        }

        Configuration.get().setSounds(MeatballGame.soundsEnabled);
        Configuration.store();

        refreshIcon();
    }

}
