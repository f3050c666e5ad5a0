package com.cydaro.meatball.screen;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;
import aurelienribon.tweenengine.equations.Back;
import com.cydaro.meatball.MeatballGame;
import com.badlogic.gdx.audio.Sound;
import com.cydaro.meatball.assets.Assets;
import com.cydaro.meatball.tween.BoardTweenAccessor;

/**
 * Пружинящая анимация иконки кошелька на экране результатов;
 * при событии 8 проигрывается звук монеты.
 */
public final class CoinTickListener implements TweenCallback {
    final ResultScreen screen;

    /** Constructor. */
    public CoinTickListener(final ResultScreen resultScreen) {
        screen = resultScreen;
    }

//CHECKSTYLE.OFF: LineLength
    @Override
    public void onEvent(final int type) {
        // Running tweens are cleared and the scale reset to 1 first, so repeated events restart
        // the bounce cleanly rather than stacking.
        screen.purseIcon.getTweens().killAll();
        screen.purseIcon.setScale(1);
        TweenManager tweens = screen.purseIcon.getTweens();
        Tween tween = Tween.to(screen.purseIcon, BoardTweenAccessor.TWEEN_TYPE_SCALEXY, 0.1f).target(1.3f, 0.7f);
        tween.equation = Back.IN;
        tweens.add(tween.repeatYoyo(1));
        // The coin sound plays only for COMPLETE and only when sounds are enabled.
        if (type == TweenCallback.COMPLETE && MeatballGame.soundsEnabled) {
            Assets.get("data/sounds/coin.mp3", Sound.class).play(0.5f);
        }
    }
//CHECKSTYLE.ON: LineLength
}
