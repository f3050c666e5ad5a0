// Stand-in for BaseGameUtils' GameHelper.GameHelperListener (obfuscated name b_2): the game implements none of its callbacks.
package com.google.example.games.basegameutils;

public interface b_2 {
}
