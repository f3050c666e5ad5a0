/*
 * Empty concrete subclass that lets the abstract scene Actor be instantiated directly.
 */
package com.cydaro.actor;

import com.cydaro.scene.Actor;

public class BaseActor extends Actor {

}
