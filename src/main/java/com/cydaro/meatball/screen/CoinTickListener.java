package com.cydaro.meatball.screen;

import com.cydaro.meatball.MeatballGame;
import com.cydaro.meatball.assets.Assets;

/**
 * Пружинящая анимация иконки кошелька на экране результатов;
 * при событии 8 проигрывается звук монеты.
 */
public final class CoinTickListener implements a.a.h {
    final ResultScreen screen;

    /** Constructor. */
    public CoinTickListener(final ResultScreen resultScreen) {
        screen = resultScreen;
    }

//CHECKSTYLE.OFF: LineLength
    @Override
    public void a(final int type) {
        // Running tweens are cleared and the scale reset to 1 first, so repeated events restart
        // the bounce cleanly rather than stacking.
        screen.purseIcon.getTweens().a();
        screen.purseIcon.setScale(1);
        a.a.j tweens = screen.purseIcon.getTweens();
        a.a.f tween = a.a.f.a(screen.purseIcon, 3, 0.1f).a(1.3f, 0.7f);
        tween.k = a.a.a.a_2.a;
        tweens.a((a.a.a_2) tween.a(1));
        // The coin sound plays only for event 8 and only when sounds are enabled.
        if (type == 8 && MeatballGame.soundsEnabled) {
            Assets.get("data/sounds/coin.mp3", com.badlogic.gdx.b.c_2.class).a(0.5f);
        }
    }
//CHECKSTYLE.ON: LineLength
}
