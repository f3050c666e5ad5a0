/*
 * Jackson type token that captures HashMap<String, LevelProgress>, so map values deserialize with
 * their generic type.
 */
package com.cydaro.meatball;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.HashMap;

final class LevelProgressMapType extends TypeReference<HashMap<String, LevelProgress>> { }
