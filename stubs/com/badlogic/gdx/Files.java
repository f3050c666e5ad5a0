// Stand-in for libGDX's Files interface; the backend implements it (internal: Android assets, local: the app's files folder).
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

public interface Files {

    FileHandle internal(String path);

    FileHandle local(String path);

}
