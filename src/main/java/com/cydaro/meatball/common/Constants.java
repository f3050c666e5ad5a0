/*
 * Empty final class that declares no fields or methods.
 */
package com.cydaro.meatball.common;

public final class Constants {
}
